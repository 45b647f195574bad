/*
 * Shows one album's images in a four-column grid, lets the user pick up to six, and mirrors the
 * picks in a horizontal strip with a running count on the confirm view. The starting selection
 * arrives as a JSON list of ImageContent in the intent extras and is matched against the queried
 * images by path. Picks are added directly by the grid click handler but removed only in
 * onEventMainThread, which handles ImageContentDeleteEvent posted by grid deselection and by strip
 * items. Confirm posts ImagesChooseEvent and returns RESULT_OK; any other finish returns
 * RESULT_CANCELED with the current selection as JSON.
 */
package com.i.jianzhao.ui.album;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.i.api.model.job.ImageWrap;
import com.i.api.model.wish.ImageContent;
import com.i.core.ui.HorizontalListView;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.base.event.ImageContentDeleteEvent;
import com.i.jianzhao.base.event.ImagesChooseEvent;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.album.adapter.AlbumContentAdapter;
import com.i.jianzhao.ui.album.adapter.AlbumSelectAdapter;
import com.i.jianzhao.ui.album.base.AssetsManager;
import com.i.jianzhao.ui.album.base.model.ImageEntity;
import com.i.jianzhao.ui.details.ActivityImagesViewer;

import java.util.ArrayList;
import java.util.List;

public class ActivityAlbumDetail extends BaseSwipeBackActivity {
    public static final int RESULT_CANCEL = -100 - 100;
    public final static String KEY_ALBUM_ID = "KEY_ALBUM_ID";
    public final static String KEY_ALBUM_NAME = "KEY_ALBUM_NAME";
    /**
     * The same key carries the JSON array of ImageContent in both the incoming extras and the
     * intent returned by popToAlbum.
     */
    public final static String KEY_ALBUM_SELECT_IMAGES = "KEY_ALBUM_SELECT_IMAGES";

    AlbumContentAdapter mAdapter;
    @Bind(R.id.mGridView)
    GridView mGridView;
    @Bind(R.id.horizontalListView)
    HorizontalListView horizontalListView;
    AlbumSelectAdapter mSelectAdapter;
    @Bind(R.id.confirmTextView)
    TextView confirmTextView;
    /**
     * Replaced in onCreate by the list AlbumManager-style query returns; its ImageEntity objects
     * are the grid adapter's items, so flipping isSelect on them changes what the grid draws.
     */
    private ArrayList<ImageEntity> imageEntities = new ArrayList<>();

    private String actionTitle;

    /**
     * The current picks, shared by the grid handler, the strip handler, the delete handler and
     * both exit paths. onEventMainThread replaces the list instead of editing it, which is why the
     * strip adapter is handed the list again after every change.
     */
    List<ImageContent> selectImages;

    /**
     * 返回时
     */
    private void popToAlbum() {
        // Only sets the result; the caller must still finish the activity.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        String images = JsonUtil.getInstance().toJson(selectImages);
        bundle.putString(KEY_ALBUM_SELECT_IMAGES, images);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_CANCELED, intent);
    }

    /**
     * With three picks this writes "(3/6) 确定". onCreate does not call it, so the label keeps the
     * layout's text until the first pick or removal.
     */
    final void resetImageCount() {
        confirmTextView.setText("(" + selectImages.size() + "/6) 确定");
    }

    /**
     * Posts the selection list itself on EventBus and sets RESULT_OK without data. It calls
     * super.finish() so the overriding finish() does not overwrite the result with
     * RESULT_CANCELED.
     */
    @OnClick(R.id.confirmTextView)
    public void confirm() {
        EventBus.getDefault().post(new ImagesChooseEvent(selectImages));
        setResult(Activity.RESULT_OK);
        super.finish();

    }

    @Override
    public void finish() {
        // Every call to this finish() reports RESULT_CANCELED together with the current selection;
        // confirm() and onActivityResult() bypass it.
        popToAlbum();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a child activity started with request code 100 returns RESULT_OK, this screen also
        // closes with RESULT_OK, again through super.finish() so the cancel result is not written.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            super.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();

        // Stays -20000 when the intent has no extras and is passed to AssetsManager.queryImg as
        // is; if extras exist but lack KEY_ALBUM_ID, Bundle.getInt yields 0 instead.
        int dirId= -20000;

        String selectImagesStr = bundle != null ? bundle.getString(KEY_ALBUM_SELECT_IMAGES) : null;
        if (bundle != null) {
            String actionTitle = bundle.getString(KEY_ALBUM_NAME);
            // A missing or empty name becomes "", which onPostCreate then sets as the action bar
            // title.
            if (!StringUtil.isEmpty(actionTitle))
                this.actionTitle = actionTitle;
            else
                this.actionTitle = "";

            //Dir Id;
            dirId = bundle.getInt(KEY_ALBUM_ID);
        }

        // A null or empty JSON string leaves selectImages null, which the branch below turns into
        // an empty list.
        if (!TextUtils.isEmpty(selectImagesStr)) {
            selectImages = JsonUtil.getInstance().fromJson(selectImagesStr, new TypeToken<List<ImageContent>>() {
            }.getType());
        }

        imageEntities = (ArrayList<ImageEntity>) AssetsManager.queryImg(this, dirId);
        if(selectImages==null)
        {
            selectImages=new ArrayList<>();
        }else{
            // An image counts as selected when its path occurs as a substring of the joined
            // selection text, so the match depends on how StringUtil.join renders each
            // ImageContent. With no incoming selection the isSelect flags are left as queryImg set
            // them.
            String isSelectImages= StringUtil.join(selectImages,",");
            for (ImageEntity item:imageEntities) {
                if(isSelectImages.contains(item.getPath())) {
                    item.isSelect = true;
                } else{
                    item.isSelect = false;
                }
            }

        }

        if (mSelectAdapter == null) {
            mSelectAdapter = new AlbumSelectAdapter(this);
        }
        horizontalListView.setAdapter(mSelectAdapter);
        mSelectAdapter.setItems(selectImages);
        mSelectAdapter.notifyDataSetChanged();

        mAdapter = new AlbumContentAdapter(this);
        mAdapter.setData(imageEntities);
        mGridView.setAdapter(mAdapter);
        // Four columns match AlbumItemContentView, which sizes each cell to a quarter of the
        // screen width.
        mGridView.setNumColumns(4);
        mGridView.setHorizontalSpacing(2);
        mGridView.setVerticalSpacing(2);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ImageEntity ie = mAdapter.getItem(position);

                // Deselecting does not touch selectImages here. It passes an
                // ImageContentDeleteEvent, with the path as both URLs, to EventBus.getDefault().post; only
                // onEventMainThread removes entries and updates the count.
                if (ie.isSelect) {
                    ie.isSelect = false;
                    EventBus.getDefault().post(new ImageContentDeleteEvent(ie.getPath(),ie.getPath()));
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (null == selectImages) {
                        selectImages = new ArrayList<ImageContent>();
                    }
                    // With six picks already, a seventh tap only shows a toast and changes neither
                    // the grid nor the strip.
                    if (selectImages.size() >= 6) {
                        UIManager.getInstance().showNoticeToastStr("最多选择6张图片");
                    } else {
                        ie.isSelect = true;
                        mAdapter.notifyDataSetChanged();
                        // New picks get sync state 0 and the file path as local URL; the strip and
                        // the viewer read the local URL whenever sync state is 0.
                        ImageContent imageContent = new ImageContent();
                        imageContent.setSyncState(0);
                        imageContent.setLocalUrl(ie.getPath());
                        selectImages.add(imageContent);
                        mSelectAdapter.setItems(selectImages);
                        mSelectAdapter.notifyDataSetChanged();
                        resetImageCount();
                    }
                }
            }
        });
        // Scrolls the grid to the last queried image.
        mGridView.setSelection(imageEntities.size() - 1);

        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rebuilds the viewer list in strip order, using local or remote URL by sync
                // state, so the tapped position opens the same image in ActivityImagesViewer.
                ArrayList<ImageWrap> list = new ArrayList<>();
                for (ImageContent imageEntity : selectImages) {
                    ImageWrap imageWrap = new ImageWrap();
                    if(imageEntity.getSyncState() == 0)
                        imageWrap.setFileUrl(imageEntity.getLocalUrl());
                    else
                        imageWrap.setFileUrl(imageEntity.getRemoteUrl());
                    list.add(imageWrap);
                }
                String url = UrlMap.getUrlImages(list, position,true);
                UrlMap.startActivityWithUrl(url,ActivityImagesViewer.class, TransactionUtil.Transaction.GROW_FADE);
            }
        });
    }

    /**
     * Drops every entry whose remote or local URL matches either URL in the event, using
     * isSameImage. For a grid deselection both event URLs are the file path, so the entry added
     * with that local URL is removed; the strip and count are then refreshed.
     */
    public void onEventMainThread(ImageContentDeleteEvent event) {
        List<ImageContent> tempImages = new ArrayList<>();
        for (ImageContent item : selectImages) {
            if (item.isSameImage(event.getRemoteUrl()) || item.isSameImage(event.getLocalUrl())) {
                continue;
            }
            tempImages.add(item);
        }
        selectImages = tempImages;
        mSelectAdapter.setItems(selectImages);
        mSelectAdapter.notifyDataSetChanged();
        resetImageCount();
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so actionTitle is already set from the extras or is "".
        getSupportActionBar().setTitle(actionTitle);
    }
}
