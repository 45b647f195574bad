/*
 * Shows one job in a list with a header, lets the user apply for it and nudge the recruiter, and
 * shows how far the application has progressed. initData reads the job from the launching Uri, and
 * onCreate builds the list, the toolbar and pull-to-refresh. onViewAppearedFirstTime starts
 * reloadJob, which fetches the job and also calls reloadDeliverState. That delivery state decides
 * whether the apply button or the progress panel is visible. applyJob and pushHim send requests
 * and post BaseTypeChangedEvent on the default EventBus. The fields job, itemWrap and
 * currentDelivery are shared by all these callbacks, and pushHim relies on currentDelivery from a
 * successful reloadDeliverState.
 */
package com.i.jianzhao.ui.details;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.job.Job;
import com.i.api.model.job.JobComment;
import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.request.ApplyJobRequest;
import com.i.api.request.DeliverDetailRequest;
import com.i.api.request.JobDetailRequest;
import com.i.api.request.PushHRRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.base.event.BaseTypeChangedEvent;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.ui.view.ProgressButton;
import com.i.jianzhao.ui.wish.ViewApplyProgress;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityJobDetail extends BaseSwipeBackActivity {
    /**
     * Comment rows under the header; after each successful fetch, reloadJob replaces its items
     * with an empty list.
     */
    AdapterJobComments adapter;
    @Bind(R.id.base_toolbar)
    BaseToolbar baseToolBar;
    @Bind(R.id.toolbar)
    Toolbar toolBar;
    @Bind(R.id.list_detail)
    ListView listView;
    @Bind(R.id.swiper)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.pb_apply_resume)
    ProgressButton progressButton;
    /**
     * List header built from the initial job in onCreate; reloadJob pushes fresh job data into it.
     */
    HeaderJobDetail header;
    /**
     * Set once by initData and read for its id by every request on this screen.
     */
    Job job;
    /**
     * Only set when the screen is opened with home_item_wrap; applyJob then posts it instead of
     * the job, and pushHim posts it as well as the delivery.
     */
    HomeItemWrap itemWrap;
    @Bind(R.id.deliver_progress)
    ViewApplyProgress deliverProgress;
    /**
     * Null until reloadDeliverState succeeds; pushHim changes its prompt time in place.
     */
    Delivery currentDelivery;
    @Bind(R.id.progress_content)
    LinearLayout progressContent;
    @Bind(R.id.push_him)
    TextView pushTextView;

    /**
     * Picks the job source by priority: a home_item_wrap JSON wins, then a job JSON, then a bare
     * job_id. For example, a Uri carrying both job and job_id builds the job from the JSON and
     * ignores the id.
     */
    public void initData() {
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (null != uri) {
                String jobJson = uri.getQueryParameter("job");
                String jobId = uri.getQueryParameter("job_id");
                String homeItemWrap = uri.getQueryParameter("home_item_wrap");

                if (!TextUtils.isEmpty(homeItemWrap)) {
                    itemWrap = JsonUtil.getInstance().fromJson(homeItemWrap, HomeItemWrap.class);
                    // The job is taken from the wrap's delivery, so the wrap's JSON must include a
                    // delivery with a job.
                    job = itemWrap.getDelivery().getJob();
                } else if (!StringUtil.isEmpty(jobJson)) {
                    job = JsonUtil.getInstance().fromJson(jobJson, Job.class);
                    // Only the job parsed from JSON is decorated here; the id-only job below holds
                    // nothing but its id until reloadJob fills the header.
                    job.decorate(this);
                } else if (!TextUtils.isEmpty(jobId)) {
                    job = new Job();
                    job.setId(jobId);
                }
            }
        }

        // With no usable parameter the screen closes and shows an error toast; onCreate checks job
        // again so that it stops before building any views.
        if (job == null) {
            finish();
            UIManager.getInstance().showNoticeToastId(R.string.error_args_failure);
        }
    }

    /**
     * Called once from onCreate after the list is set up, and does nothing.
     */
    public void initScrollListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);
        initData();
        // initData() has already finished the activity when no job was passed
        if (job == null) {
            return;
        }
        header = HeaderJobDetail.newInstance(job, this);

        // Blank footer row 44 dp tall, converted to pixels for this screen's density.
        RelativeLayout footView = new RelativeLayout(this);
        footView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 44)));
        adapter = new AdapterJobComments(this);

        // The header is added before setAdapter, which ListView requires on older Android
        // releases.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        listView.addFooterView(footView);

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_job_detail_wap);
        adapter.notifyDataSetChanged();
        // Pulling down reruns reloadJob, which also refreshes the delivery state.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadJob();
            }
        });
        refreshLayout.setColorSchemeResources(R.color.swip_color_1, R.color.swip_color_2,
                R.color.swip_color_3, R.color.swip_color_4);

        initScrollListener();
        if (job.isApplied()) {
            progressButton.setDefaultText(getString(R.string.has_been_delivered));
            // Clears the listener attached by ButterKnife.bind above, so an already applied job
            // cannot be applied for again; this only works because bind ran first.
            progressButton.setOnClickListener(null);
        }
        // Keeps loading until a reloadDeliverState callback stops it.
        progressButton.startLoadingAnimation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fetches the job by id, then updates the header and the comment list. reloadDeliverState
     * starts right after without waiting, so the two callbacks can arrive in either order.
     */
    public void reloadJob() {
        JobDetailRequest request = new JobDetailRequest(job.getId());
        request.run(this, new BaseCallback<Job>() {
            @Override
            public void onCompleted(Exception e, Job job, BaseStatus baseStatus) {
                if (e == null) {
                    job.decorate(ActivityJobDetail.this);
                    header.setJob(job);
                    List<JobComment> items = new ArrayList<>();
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                } else {
                    UIManager.getInstance().showNoticeWithEx(e);
                }
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                };
                // The refresh spinner stops one second after the callback, whether the fetch
                // succeeded or failed.
                handler.postDelayed(runnable, 1000);
            }
        });
        reloadDeliverState();
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                reloadJob();
            }
        };
        handler.postDelayed(runnable, 500);
    }

    @OnClick(R.id.pb_apply_resume)
    public void applyJob() {
        if (AccountStore.isAnonymousUser(this)) {
            UrlMap.startActivityWithUrl(UrlMap.getUrlRegisterOrLogin(UrlMap.getUrlJobDetail(job)));

            // The button reset runs 10 ms later on the main thread, after this click handler has
            // returned.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    progressButton.stopLoadingAnimation();
                    progressButton.setEnabled(true);
                    progressButton.setDefaultText(getString(R.string.apply_for_the_job));
                }
            };
            handler.postDelayed(runnable, 10);
            return;
        }
        if (AccountStore.isEmptyUser(this)) {
            new MaterialDialog.Builder(this)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // The positive button opens the profile editor, presented upward.
                            UrlMap.startActivityWithUrl("com.want.you://profile_info_edit",
                                    TransactionUtil.Transaction.PRESENT_UP);
                        }
                    })
                    .title(R.string.please_complete_profile)
                    .content(R.string.no_resume_finish_it)
                    .cancelable(true)
                    .autoDismiss(true)
                    .positiveText(R.string.go_finish_resume)
                    .negativeText(R.string.not_after)
                    .show();


            // Same delayed reset as the anonymous path; nothing is sent to the server.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    progressButton.stopLoadingAnimation();
                    progressButton.setEnabled(true);
                    progressButton.setDefaultText(getString(R.string.apply_for_the_job));
                }
            };
            handler.postDelayed(runnable, 10);
        } else {
            ApplyJobRequest applyRequest = new ApplyJobRequest(job.getId());
            applyRequest.run(this, new BaseCallback<Delivery>() {
                @Override
                public void onCompleted(Exception e, Delivery resp, BaseStatus baseStatus) {
                    if (e == null) {
                        // On success the delivery state is reloaded, which swaps the apply button
                        // for the progress panel; the button keeps loading until that callback
                        // stops it.
                        reloadDeliverState();
                        if (itemWrap != null) {
                            EventBus.getDefault().post(
                                    new BaseTypeChangedEvent<HomeItemWrap>(itemWrap, ActivityJobDetail.this));
                        } else {
                            EventBus.getDefault().post(
                                    new BaseTypeChangedEvent<Job>(job, ActivityJobDetail.this));
                        }

                    } else {
                        // On failure the button is enabled again and fades in over 300 ms while
                        // the progress panel fades out.
                        progressButton.stopLoadingAnimation();
                        progressButton.setEnabled(true);
                        ViewPropertyAnimator.animate(progressContent).setDuration(300).alpha(0);
                        ViewPropertyAnimator.animate(progressButton).setDuration(300).alpha(1);
                        UIManager.getInstance().showNoticeWithEx(e);
                    }
                }
            });
        }
    }

    @OnClick(R.id.push_him)
    public void pushHim() {
        pushTextView.setEnabled(false);
        pushTextView.setText(getResources().getString(R.string.has_prompt));
        deliverProgress.addProgress();
        // The previous prompt time is kept so that the failure branch can restore it.
        final Date previousPromptAt = currentDelivery.getPromptAt();
        currentDelivery.setPromptAt(new Date());
        PushHRRequest push = new PushHRRequest(currentDelivery.getId());
        push.run(this, new BaseCallback<BaseStatus>() {
            @Override
            public void onCompleted(Exception e, BaseStatus baseStatus, BaseStatus baseStatus2) {
                if (e == null) {
                    if (itemWrap != null) {
                        EventBus.getDefault()
                                .post(new BaseTypeChangedEvent<HomeItemWrap>(itemWrap, ActivityJobDetail.this));
                    }
                    // The delivery event is posted on every success; the itemWrap event is posted
                    // only when the screen was opened from one.
                    EventBus.getDefault()
                            .post(new BaseTypeChangedEvent<Delivery>(currentDelivery, ActivityJobDetail.this));
                } else {
                    currentDelivery.setPromptAt(previousPromptAt);
                    deliverProgress.setDelivery(currentDelivery);
                    pushTextView.setEnabled(true);
                    pushTextView.setText(getResources().getString(R.string.push_him));
                    UIManager.getInstance().showNoticeWithEx(e);
                }
            }
        });
    }

    /**
     * Looks up the delivery for this job by job_id. On success the progress panel replaces the
     * apply button; on error the apply button returns and the panel fades out.
     */
    public void reloadDeliverState() {
        progressButton.startLoadingAnimation();
        DeliverDetailRequest detailRequest = new DeliverDetailRequest(job.getId(), "job_id");
        detailRequest.run(this, new BaseCallback<Delivery>() {
            @Override
            public void onCompleted(Exception e, Delivery resp, BaseStatus baseStatus) {
                if (e == null) {
                    currentDelivery = resp;
                    deliverProgress.setDelivery(resp);
                    progressContent.setVisibility(View.VISIBLE);
                    // Alpha is set to 0 at once and then animated to 0.8 over 300 ms, so the panel
                    // always fades in from transparent.
                    ViewPropertyAnimator.animate(progressContent).setDuration(0).alpha(0);
                    ViewPropertyAnimator.animate(progressContent).setDuration(300).alpha(0.8f);
                    ViewPropertyAnimator.animate(progressButton).setDuration(300).alpha(0);
                    // The button is faded to alpha 0 but still laid out, so disabling it stops
                    // taps on the invisible button.
                    progressButton.setEnabled(false);
                    // Chooses the push link state. A finished progress hides it. A prompt made
                    // today shows it disabled as has_prompt. A prompt time of today without a
                    // prompt hides it but leaves it enabled. Anything else shows it enabled, so a
                    // delivery prompted yesterday falls to the last branch.
                    if (currentDelivery.isProgressFinished()) {
                        pushTextView.setVisibility(View.GONE);
                    } else if (resp.isPrompt()
                            && DateUtils.isToday(resp.getPromptAt().getTime())) {
                        pushTextView.setEnabled(false);
                        pushTextView.setVisibility(View.VISIBLE);
                        pushTextView.setText(getResources().getString(R.string.has_prompt));
                    } else if (DateUtils.isToday(resp.getPromptAt().getTime())) {
                        pushTextView.setEnabled(true);
                        pushTextView.setVisibility(View.GONE);
                        pushTextView.setText(getResources().getString(R.string.push_him));
                    } else {
                        pushTextView.setEnabled(true);
                        pushTextView.setVisibility(View.VISIBLE);
                        pushTextView.setText(getResources().getString(R.string.push_him));
                    }
                } else {
                    progressButton.setEnabled(true);
                    ViewPropertyAnimator.animate(progressContent).setDuration(300).alpha(0);
                    ViewPropertyAnimator.animate(progressButton).setDuration(300).alpha(1);
                }
                // Runs on both outcomes, ending the animation started at the top of this method.
                progressButton.stopLoadingAnimation();
            }
        });
    }

}
