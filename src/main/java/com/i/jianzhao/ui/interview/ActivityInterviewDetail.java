/*
 * Shows one interview invitation and lets the user accept or refuse it. onCreate binds the views,
 * hides the stamp, and calls initData. initData builds a first InterView from the launching URI
 * and starts a reload of the delivery detail. initView renders whatever interView holds now, and
 * runs again when the reload succeeds with the server's copy. The accept and refuse buttons send a
 * confirm request and change the views on success; the first appearance reports the invite as
 * viewed. The interView field is the shared state that every handler reads.
 */
package com.i.jianzhao.ui.interview;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.i.api.InviteViewedRequest;
import com.i.api.model.InterView;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.Delivery;
import com.i.api.request.DeliverDetailRequest;
import com.i.api.request.InterViewConfirmRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.DateUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.LogUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.core.utils.animation.ZKInterpolator;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.DialogAsyncTask;
import com.i.jianzhao.util.CircleTransformation;

/**
 * 面试详情
 */
public class ActivityInterviewDetail extends BaseSwipeBackActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and must not be touched before
     * it runs.
     */
    @Bind(R.id.view_user_name)
    TextView userNameView;

    @Bind(R.id.view_text_time_detail)
    TextView timeView;
    @Bind(R.id.view_text_location)
    TextView locationView;
    @Bind(R.id.view_contact_info)
    RelativeLayout contactInfoView;
    @Bind(R.id.view_text_interviewer)
    TextView contactNameView;


    @Bind(R.id.view_image_stamp)
    ImageView stampView;
    @Bind(R.id.view_image_mask)
    ImageView maskView;
    @Bind(R.id.view_image_company_logo)
    ImageView companyLogo;
    @Bind(R.id.view_text_company_name)
    TextView companyTitleView;
    @Bind(R.id.view_text_job_name)
    TextView jobTitleView;
    @Bind(R.id.view_text_company_name_stamp)
    TextView companyNameStampView;
    @Bind(R.id.view_text_notice)
    TextView textContentView;
    @Bind(R.id.view_text_notice_info)
    TextView textTipsInfoView;
    @Bind(R.id.view_text_interview_detail_publish_time)
    TextView interviewPublishTime;
    @Bind(R.id.view_layout_action_content)
    LinearLayout actionContentView;

    @Bind(R.id.view_text_info)
    TextView infoView;

    @Bind(R.id.view_scrollview)
    ScrollView scrollView;


    /**
     * Holds the current invitation: it is first taken from the intent, then replaced by the reload
     * result; accept mutates it, and the click handlers and the viewed report read its id.
     */
    InterView interView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_detail);
        // Binding must come before the stamp alpha call and initView, since both use bound views.
        ButterKnife.bind(this);


        // hide the stamp until the interview is known to be accepted
        ViewPropertyAnimator.animate(stampView).alpha(0.0F);

        // initData must run first, because initView reads interView's create time.
        initData();
        initView();
    }

    public void initData() {
        // The URI is parsed only when the intent carries data; when both parameters are present,
        // the JSON wins.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();

            String interviewJSON = uri.getQueryParameter("interview");
            String interviewId = uri.getQueryParameter("application_id");

            // For example, a URI with only application_id=42 gives an InterView with just the id
            // set, so its create time is null and initView keeps the content hidden until the
            // reload fills it in.
            if (!StringUtil.isEmpty(interviewJSON)) {
                interView = JsonUtil.getInstance().fromJson(interviewJSON, InterView.class);
            } else if (!TextUtils.isEmpty(interviewId)) {
                interView = new InterView();
                interView.setId(interviewId);
            }
        }
        //重新加载
        reloadDeliverState();
    }

    //根据已有的面试邀请进行初始化
    public void initView() {
        // A null create time marks an invitation known only by id; the scroll view stays invisible
        // rather than showing empty fields.
        if (interView.getCreateTime() == null) {
            scrollView.setVisibility(View.INVISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);


            // load the company logo as a circle, with a default placeholder
            Ion.with(companyLogo)
                    .placeholder(R.drawable.image_company_default_logo)
                    .resize(200, 200)
                    .transform(new CircleTransformation(1000, Color.alpha(0)))
                    .load(interView.getJob().getCompany().getLogoUrlByWidth(200));

            // The header reads the company name, two spaces, then the fixed invitation text.
            companyTitleView.setText(interView.getJob().getCompany().getName() + "  " + "邀您面试");
            jobTitleView.setText(interView.getJob().getTitle());

            userNameView.setText(getString(R.string.current_user_name) + ": " + AccountStore.getCurrentUser(this).getName());
            // The contact line is HTML: the contact name, three non-breaking spaces, then the
            // mobile number coloured #FF5050 by TextRenderUtil.
            contactNameView.setText(Html.fromHtml(interView.getContactUser() + "&nbsp;&nbsp;&nbsp;" +
                    TextRenderUtil.stringWithColor(interView.getContactMobile(), "#FF5050")));

            companyNameStampView.setText(interView.getJob().getCompany().getName());

            // The creation date is shown in the pattern yyyy年MM月dd日.
            interviewPublishTime.setText(DateUtil.date2str(interView.getCreateTime(), "yyyy年MM月dd日"));

            textContentView.setText(Html.fromHtml(interView.getInviteContent()));


            // The tips view is hidden when there is no invite info, but the state branches below
            // can set its visibility again.
            if (TextUtils.isEmpty(interView.getInviteInfo())) {
                textTipsInfoView.setVisibility(View.GONE);
            } else {
                textTipsInfoView.setVisibility(View.VISIBLE);
                textTipsInfoView.setText(interView.getInviteInfo());
            }
            // The three states exclude each other. Accepted shows the stamp, hides the mask and
            // the buttons, and forces the tips visible. Rejected hides the stamp, tips and
            // buttons. Pending shows the mask and the accept/refuse buttons.
            if (interView.isApplied()) {
                stampView.setVisibility(View.VISIBLE);
                ViewPropertyAnimator.animate(stampView).alpha(1.0F);

                infoView.setText(getString(R.string.str_already_accept));
                textTipsInfoView.setVisibility(View.VISIBLE);

                maskView.setVisibility(View.GONE);

                actionContentView.setVisibility(View.GONE);


            } else if (interView.isReject()) {
                ViewPropertyAnimator.animate(stampView).alpha(0.0F);
                infoView.setText(getString(R.string.str_already_reject));
                textTipsInfoView.setVisibility(View.GONE);

                actionContentView.setVisibility(View.GONE);

            } else {
                ViewPropertyAnimator.animate(stampView).alpha(0.0F);

                maskView.setVisibility(View.VISIBLE);

                textTipsInfoView.setVisibility(View.GONE);
                actionContentView.setVisibility(View.VISIBLE);
            }


            // InterView builds the time and location strings with this context, and they are
            // rendered as HTML.
            timeView.setText(Html.fromHtml(interView.getTimeViewText(this)));
            locationView.setText(Html.fromHtml(interView.getLocationViewText(this)));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No options menu is created for this screen.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; any other item goes to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.header_view)
    public void openJob() {
        // Tapping the header opens the job detail through its UrlMap URL, but only when the
        // invitation has a job.
        if (interView.getJob() != null) {
            UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(interView.getJob()));
        }
    }

    @OnClick(R.id.view_button_accept)
    public void accept() {
        //发送同意的请求
        InterViewConfirmRequest request = new InterViewConfirmRequest(interView.getId(), "accept");
        // DialogAsyncTask runs the confirm request; on failure, UIManager shows a notice built
        // from the exception.
        new DialogAsyncTask<BaseStatus>(this, request) {
            @Override
            protected void onException(Exception ex) {
                super.onException(ex);
                UIManager.getInstance().showNoticeWithEx(ex);
            }

            @Override
            protected void onSuccessStatus(BaseStatus status) {
                super.onSuccess(status);


                // Marks the invitation accepted locally, so later reads of interView see it
                // without another reload.
                interView.setApplied(true);

                // Reveals the contact info, then scrolls to the bottom so it comes into view.
                contactInfoView.setVisibility(View.VISIBLE);
                scrollView.fullScroll(View.FOCUS_DOWN);

                textTipsInfoView.setVisibility(View.VISIBLE);

                actionContentView.setVisibility(View.GONE);

                infoView.setText(getString(R.string.str_already_accept));

                // start the stamp invisible, enlarged and shifted down
                stampView.setVisibility(View.VISIBLE);
                ViewPropertyAnimator.animate(stampView).alpha(0.0F);
                // This start pose, with alpha 0, scale 8 and a 30 px downward shift, is what the
                // delayed animation returns from.
                ViewPropertyAnimator.animate(stampView).alpha(0.0F)
                        .scaleX(8.0F)
                        .scaleY(8.0F)
                        .translationY(30.0F);


                // The 300 ms delay lets the enlarged start pose apply before the 400 ms stamp-in
                // animation runs; Handler() posts the task to the looper of the thread that
                // creates it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // fade the stamp in and scale it back to its normal place
                        ViewPropertyAnimator.animate(stampView).setDuration(400L)
                                .alpha(1.0F)
                                .scaleX(1.0F)
                                .scaleY(1.0F)
                                .translationY(0.0F)
                                .setInterpolator(new ZKInterpolator("EaseInEaseOut"));

                        // The mask is removed as the stamp starts to land.
                        maskView.setVisibility(View.GONE);
                    }
                }, 300);


            }
        }.execute();
    }

    @OnClick(R.id.view_button_reject)
    public void reject() {
        // The same confirm request as accept, but with the action string "refuse".
        InterViewConfirmRequest request = new InterViewConfirmRequest(interView.getId(), "refuse");
        new DialogAsyncTask<BaseStatus>(this, request) {
            @Override
            protected void onException(Exception ex) {
                super.onException(ex);
                UIManager.getInstance().showNoticeWithEx(ex);
            }

            @Override
            protected void onSuccessStatus(BaseStatus status) {
                super.onSuccess(status);

                // Refusing only hides the buttons and updates the info text; interView itself is
                // left unchanged.
                actionContentView.setVisibility(View.GONE);

                infoView.setText(getString(R.string.str_already_reject));


                scrollView.fullScroll(ScrollView.FOCUS_DOWN);


            }
        }.execute();
    }

    public void reloadDeliverState() {
        // Fetches the delivery detail by the interview id, passing the key string
        // "application_id".
        DeliverDetailRequest request = new DeliverDetailRequest(interView.getId(), "application_id");
        new DialogAsyncTask<Delivery>(this, request) {
            @Override
            protected void onException(Exception ex) {
                super.onException(ex);
                UIManager.getInstance().showNoticeWithEx(ex);
            }

            @Override
            protected void onSuccess(Delivery delivery) {
                super.onSuccess(delivery);
                // The server's interview replaces the local one, including any applied flag set by
                // accept, and the screen is re-rendered from it.
                interView = delivery.getInterView();
                initView();
            }
        }.execute();
    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        new InviteViewedRequest(interView.getId())
                .run(this, new BaseCallback<BaseStatus>() {
                    @Override
                    public void onCompleted(Exception e, BaseStatus baseStatus, BaseStatus baseStatus2) {
                        if (e != null) {
                            LogUtil.d("error" + e.getMessage());
                        }
                    }
                });
    }
}
