/*
 * Lets the user pick a place near their current position. onCreate wires the list, the search box
 * and the paging footer, then starts the location client. The first fix is stored in lastLocation,
 * locating stops, and the search provider is asked for places matching the typed keyword around
 * that point. The provider answers through the DataConsumer callbacks, which fill the adapter or
 * show the error. Tapping a row posts a LocationChooseEvent and closes the screen. Later searches
 * from the keyboard reuse the stored fix, and onRestart resumes locating only while no fix has
 * arrived.
 */
package com.i.jianzhao.ui.wish.location;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.engine.ClientEngine;
import com.i.api.model.wish.SearchLocation;
import com.i.core.provider.DataConsumer;
import com.i.core.provider.DataConsumer.LoadingType;
import com.i.core.provider.DataProvider;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.base.event.LocationChooseEvent;
import com.i.jianzhao.provider.SearchLocationProvider;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.AutoLoadListView;
import com.i.jianzhao.ui.view.ClearEditText;
import com.i.jianzhao.ui.view.NoticeFootView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ActivityLocationSelect extends BaseSwipeBackActivity implements DataConsumer<List<SearchLocation>>{
    @Bind(R.id.txt_content)
    ClearEditText textKeyContent;
    @Bind(R.id.listview)
    AutoLoadListView listView;
    @Bind(R.id.search_bar)
    LinearLayout searchBar;

    /**
     * Holds the result rows. The item-click handler reads rows from it by position, and
     * footViewVisible checks its count before paging.
     */
    AdapterSearchLocation adapterSearchLocation;

    HeaderLocationSearch headerSearchView;

    /**
     * Built in onCreate with this activity as its consumer. loadWith starts a search, loadMore
     * fetches the next page, and onDestroy calls clearConsumer.
     */
    SearchLocationProvider searchProvider;
    private long expireTime = 300 * 1000; //5分钟
    private final int MIN_TIME = 1000;
    private final int MIN_DISTANCE = 20;
    LocationClient mLocationClient;

    private String aLocationId;

    /**
     * The most recent fix, and null until the first one arrives. doSearch only issues a request
     * once it is set, and onRestart restarts locating only while it is still null.
     */
    BDLocation lastLocation;

    /**
     * Also reached through the generated binder's click listener. It closes the screen with the
     * present-down transition and posts no event.
     */
    @OnClick(R.id.text_title_right)
    public void cancelSearch(){
        this.finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
    }

    /**
     * The progress dialog is shown on every call, but a request is made only when a fix exists.
     * Before the first fix, the search runs from onReceiveLocation instead, which also reads the
     * keyword at that moment.
     */
    final void doSearch(){
        UIManager.getInstance().showProgressDialog(this);
        if(lastLocation != null){
            loadLocation(lastLocation.latitude, lastLocation.longitude);
        }
    }

    /**
     * Hides the dialog and hands the rows to the adapter, then passes the row count to
     * changeFooterView. data must not be null, because its size is read.
     */
    @Override
    public void didFinishedLoadingData(DataProvider toProvider, List<SearchLocation> data, LoadingType type) {
        UIManager.getInstance().hiddenProgressDialog();
        adapterSearchLocation.setItems(data);
        adapterSearchLocation.notifyDataSetChanged();
        listView.setDisableFooterLoading();
        listView.changeFooterView(data.size());

    }

    /**
     * The list keeps its previous rows, and only the dialog and a toast change.
     */
    @Override
    public void didLoadDataFail(DataProvider toProvider, String errorMsg, LoadingType type) {
        UIManager.getInstance().hiddenProgressDialog();
        UIManager.getInstance().showNoticeToastStr(errorMsg);
    }

    /**
     * ButterKnife.bind must come before any field use. The adapter is attached before the footers
     * and listeners, and the location client is created before initLocation, which reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        ButterKnife.bind(this);

        searchProvider = new SearchLocationProvider(this, this);

        adapterSearchLocation = new AdapterSearchLocation(this);
        listView.setAdapter(adapterSearchLocation);
        adapterSearchLocation.notifyDataSetChanged();
        listView.setDisableFooterLoading();

        textKeyContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // actionId 0 is IME_NULL, which is what the Enter key reports, so Enter searches
                // too. Returning false leaves the default handling in place. The Enter that TextView
                // sends after an unhandled IME action carries FLAG_EDITOR_ACTION; that action has
                // searched already.
                if (keyEvent != null && (keyEvent.getFlags() & KeyEvent.FLAG_EDITOR_ACTION) != 0) return false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                } else if(actionId == 0){
                    doSearch();
                }
                return false;
            }
        });
        // The null check comes before equals, so a missing server setting simply skips the footer.
        if (ConfigFileStore.getInstance().getRemoteConfig().getLocationServer()!=null && ConfigFileStore.getInstance().getRemoteConfig().getLocationServer().equals("dianping")) {
            listView.addFooterView(FooterLocationSearch.newInstance(this));
        }

        // On KitKat and later, the search bar gets a top margin equal to the status bar height.
        // The cast assumes the bar sits inside a RelativeLayout.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT)
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchBar.getLayoutParams();
            layoutParams.setMargins(0, config.getStatusBarHeight(),0,0);
        }

        listView.setFooterListener(new AutoLoadListView.FooterStateListener() {
            @Override
            public void footViewVisible() {
                // Paging starts only when rows already exist, so the footer on an empty list never
                // triggers loadMore.
                if(adapterSearchLocation.getCount()>0){
                    searchProvider.loadMore();
                }
            }

            @Override
            public NoticeFootView getEmptyContentFooter() {
                NoticeFootView noticeFootView = NoticeFootView.newInstance(ActivityLocationSelect.this);
                // The notice quotes the current keyword in red (#FF5050), saying no locations
                // matched it and suggesting a different keyword.
                noticeFootView.setMsgLine1Text("未找到与\"" + TextRenderUtil.stringWithColor(textKeyContent.getText().toString(), "#FF5050") + "\"相关位置<br>换个关键词搜索吧～");
                noticeFootView.setIcon(R.drawable.img_null_content);
                noticeFootView.stopLoading();
                return noticeFootView;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter directly, and the chosen SearchLocation travels
                // to subscribers through the default EventBus.
                EventBus.getDefault().post(new LocationChooseEvent(adapterSearchLocation.getItem(i)));
                finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
            }
        });
        listView.enableFooterLoading();
        //定位
        mLocationClient = new LocationClient(getApplicationContext());
        initLocation();
        // register the location listener with the client
        Message message = mLocationClient.handler.obtainMessage(5);
        // The first fix is saved, locating is stopped so no further fixes trigger searches, and
        // the search runs with the keyword typed at that time.
        message.obj = new BDLocationListener(){
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //请求地址
                lastLocation = bdLocation;
                mLocationClient.stop();
                loadLocation(bdLocation.latitude, bdLocation.longitude);
            }
        };
        message.sendToTarget();
        // The dialog stays up until one of the provider callbacks hides it.
        UIManager.getInstance().showProgressDialog(this);
        // start locating
        mLocationClient.stopped = false;
        // onRestart repeats these two steps when no fix has arrived yet.
        mLocationClient.handler.obtainMessage(1).sendToTarget();
    }
    /**
     * Requests a full address, GPS, a location tag, a POI list and direction, with stats on and
     * the indoor tag off. An engine is created and started only if the client has none, and the
     * same option object is then sent through the client's handler.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();

        LocationClientOption bDLocationClientOption = option;
        bDLocationClientOption.addrType = "all";
        bDLocationClientOption.openGps = true;
        bDLocationClientOption.needLocationTag = true;
        bDLocationClientOption.needPoiList = true;
        bDLocationClientOption.needIndoorTag = false;
        bDLocationClientOption.needDirection = true;
        bDLocationClientOption.statsEnabled = true;
        // apply the option to the client
        if (mLocationClient.engine == null) {
            mLocationClient.engine = new ClientEngine(mLocationClient.context, option, mLocationClient);
            mLocationClient.engine.start();
        }
        Message message = mLocationClient.handler.obtainMessage(3);
        message.obj = option;
        message.sendToTarget();
    }
    /**
     * The keyword is read from the search box on each call, so edits made before a fix arrives are
     * included.
     */
    final void loadLocation(double latitude, double longitude) {
        String keyword = textKeyContent.getText().toString();
        searchProvider.loadWith(keyword, latitude, longitude);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_location_select, menu);
        return true;
    }

    /**
     * Stops locating and calls clearConsumer on the provider, each only if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mLocationClient!= null)
            mLocationClient.stop();
        if(searchProvider != null)
            searchProvider.clearConsumer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The toolbar is hidden but still set as the action bar with a back icon that closes the
     * screen like cancelSearch. setDragEnable is then called with false and the screen width.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(R.drawable.icon_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
                }
            });
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        initSystemBar();
        setDragEnable(false, DensityUtil.getScreenWidth(this));
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Locating stops whenever the screen leaves view, including while still waiting for the
        // first fix.
        mLocationClient.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Once a fix exists it is never refreshed, and later searches reuse that position.
        if (lastLocation == null) {
            mLocationClient.stopped = false;
            mLocationClient.handler.obtainMessage(1).sendToTarget();
        }
    }
}
