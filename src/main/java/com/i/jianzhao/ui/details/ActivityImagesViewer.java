/*
 * Shows a full-screen, swipeable gallery of images passed as JSON in the launch URI, starting at a
 * given index and optionally offering deletion. onCreate reads the URI through initData, feeds the
 * list to SamplePagerAdapter, and tracks the shown page in selectIndex so removeImage knows which
 * image to act on. Deletion is not done here: the confirmed choice is posted on the EventBus as an
 * ImageContentDeleteEvent and the viewer closes. The pager's lock state survives recreation
 * through the saved-instance bundle.
 */
package com.i.jianzhao.ui.details;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.job.ImageWrap;
import com.i.api.utils.ImagePathUtil;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.base.event.ImageContentDeleteEvent;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.HackyViewPager;
import de.greenrobot.event.EventBus;

import java.util.List;

import static android.os.Build.VERSION_CODES.KITKAT;
import static android.os.Build.VERSION_CODES.LOLLIPOP;
import static android.view.View.GONE;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
import static android.view.View.VISIBLE;

public class ActivityImagesViewer extends BaseActivity {
    /**
     * Declared as ViewPager but assigned a HackyViewPager in onCreate, so the lock calls cast it
     * back.
     */
    private ViewPager mViewPager;
    private static final String ISLOCKED_ARG = "isLocked";

    private SamplePagerAdapter pagerAdapter;

    List<ImageWrap> images;

    @Bind(R.id.iv_close)
    ImageView closeButton;

    @Bind(R.id.iv_remove)
    TextView btnDelete;

    /**
     * Index of the page on screen: set from image_index, clamped by the pager, then updated on
     * every page change.
     */
    int selectIndex = 0;

    /**
     * Set in initData from image_could_remove; it shows the delete button and is passed to each
     * page view.
     */
    boolean removeSupport = false;

    private boolean isViewPagerActive() {
        return (mViewPager != null && mViewPager instanceof HackyViewPager);
    }

    private void toggleViewPagerScrolling() {
        if (isViewPagerActive()) {
            ((HackyViewPager) mViewPager).toggleLock();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);

        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);

        // If initData finds no images it calls finish, but onCreate still runs on, so the adapter
        // may get a null list, which getCount reports as zero pages.
        initData();

        if (pagerAdapter == null) {
            pagerAdapter = new SamplePagerAdapter(images);
        }

        mViewPager.setAdapter(pagerAdapter);
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
            ((HackyViewPager) mViewPager).setLocked(isLocked);
        }

        // setCurrentItem clamps an out-of-range index, so reading it back keeps selectIndex valid:
        // image_index 5 with three images becomes 2.
        mViewPager.setCurrentItem(selectIndex);
        selectIndex = mViewPager.getCurrentItem();
        // Removal acts on selectIndex, so it follows the page shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndex = position;
            }
        });

        // Binding must come before the uses of closeButton and btnDelete below, which stay null
        // until then.
        ButterKnife.bind(this);

        // On Lollipop and later the layout extends under transparent status and navigation bars,
        // which is why the close button is pushed down next.
        if (Build.VERSION.SDK_INT >= LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= KITKAT) {
            // keep the close button below the status bar
            ((RelativeLayout.LayoutParams) closeButton.getLayoutParams()).setMargins(0, config.getStatusBarHeight(), 0, 0);
        }

        if (removeSupport) {
            btnDelete.setVisibility(VISIBLE);
        } else {
            btnDelete.setVisibility(GONE);
        }
    }

    /**
     * Any non-empty image_could_remove value other than "false" enables deletion. Whenever a data URI is present,
     * image_index must be a decimal integer, because Integer.parseInt throws on null or other
     * text.
     */
    public void initData() {
        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                Uri uri_appPath = getIntent().getData();
                String imgsStr = uri_appPath.getQueryParameter("images");
                String selectIndexStr = uri_appPath.getQueryParameter("image_index");

                String imageSupport = uri_appPath.getQueryParameter("image_could_remove");
                // For example, "true" or "1" enables deletion, while "false", an empty value or a
                // missing parameter leave it off.
                if (!TextUtils.isEmpty(imageSupport) && !"false".equals(imageSupport)) {
                    removeSupport = true;
                }

                if (!StringUtil.isEmpty(imgsStr)) {
                    images = JsonUtil.getInstance().fromJson(imgsStr, new TypeToken<List<ImageWrap>>() {
                    }.getType());
                }
                selectIndex = Integer.parseInt(selectIndexStr);
            }
        }
        if (images == null) {
            finish();
            UIManager.getInstance().showNoticeToastId(R.string.pic_not_exist);
        }
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    @OnClick(R.id.iv_remove)
    public void removeImage() {

        new MaterialDialog.Builder(this)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Uses the index of the page on screen; the event carries that image's
                        // file URL, and listeners of the event do the actual removal.
                        ImageWrap image = images.get(selectIndex);
                        EventBus.getDefault().post(new ImageContentDeleteEvent(image.getFileUrl(), image.getFileUrl()));
                        finishWithAnim(TransactionUtil.Transaction.GROW_FADE);
                    }
                })
                .title(R.string.action_remove)
                .cancelable(true)
                .autoDismiss(true)
                .positiveText(R.string.tips_remove_company_image)
                .negativeText(R.string.cancel)
                .show()
        ;
    }


    @Override
    public void onBackPressed() {
        finishWithAnim(TransactionUtil.Transaction.GROW_FADE);
    }

    /**
     * Builds one ImageViewerView per page on demand and drops it when the pager discards that
     * page.
     */
    class SamplePagerAdapter extends PagerAdapter {

        public List<ImageWrap> images;

        SamplePagerAdapter(List<ImageWrap> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageViewerView photoView = ImageViewerView.newInstance(container.getContext(), removeSupport);
            // Requests a path sized to the screen height through getMaxSizePath, so the
            // full-screen view loads an image of fitting size.
            photoView.setImageUrl(ImagePathUtil.getMaxSizePath(images.get(position).getFileUrl(), DensityUtil.getScreenHeight(container.getContext())));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returned the page view itself as the key, so the key can be removed
            // from the container directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because each page's key object is its own view.
            return view == object;
        }
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.black);
    }

    @Override
    public void finish() {
        // Overridden so every exit, including the one triggered from initData, goes through
        // finishWithAnim with the grow-fade transition.
        finishWithAnim(TransactionUtil.Transaction.GROW_FADE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isViewPagerActive()) {
            // Saved here and read back in onCreate after the adapter is set, so a locked pager
            // stays locked across recreation.
            outState.putBoolean(ISLOCKED_ARG, ((HackyViewPager) mViewPager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }
}
