/*
 * Shows one recommended job as a card with two actions: applying to it, or marking it as not liked
 * after a confirmation dialog. bindItem must run before either action, because both handlers read
 * the job it stores. Each action shows a progress dialog, runs a request with the job id and hides
 * the dialog when the callback completes. On success it posts an ItemDeleteEvent carrying the job
 * and this view on the default EventBus; on failure it shows a notice built from the exception
 * instead.
 */
package com.i.jianzhao.ui.details;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.job.Job;
import com.i.api.model.wish.Delivery;
import com.i.api.request.ApplyJobRequest;
import com.i.api.request.WishRcmdDeleteRequest;
import com.i.api.request.base.BaseCallback;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.ItemDeleteEvent;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.card.CardJobView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 推荐的职位
 */
public class ItemViewRcmdJob extends BaseItemView<Job> {
    @Bind(R.id.card_job_view)
    CardJobView cardJobView;
    /**
     * Set only by bindItem and read by both click handlers, so a job must be bound before any
     * click arrives.
     */
    Job job;

    public ItemViewRcmdJob(Context context) {
        super(context);
    }

    public ItemViewRcmdJob(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewRcmdJob(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemViewRcmdJob(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @OnClick(R.id.btn_apply)
    public void apply() {
        MobclickAgent.onEvent(getContext(), "rcmd_job_apply");
        UIManager.getInstance().showProgressDialog(getContext(), false);
        new ApplyJobRequest(job.getId()).run(getContext(), new BaseCallback<Delivery>() {
            @Override
            public void onCompleted(Exception e, Delivery result, BaseStatus rawResult) {
                UIManager.getInstance().hiddenProgressDialog();
                if (e == null) {
                    // Apply posts two events: the delete event first, then the returned Delivery
                    // on its own, so any subscriber to Delivery also learns of the new
                    // application.
                    EventBus.getDefault().post(new ItemDeleteEvent(job, ItemViewRcmdJob.this));
                    EventBus.getDefault().post(result);
                } else {
                    UIManager.getInstance().showNoticeWithEx(e);
                }
            }
        });
    }

    @Override
    public void bindItem(Job item) {
        this.job = item;
        // The card receives the same job twice, once for its content and once for its tag.
        cardJobView.bindItem(item);
        cardJobView.showTag(item);
    }

    @OnClick(R.id.img_not_like)
    public void notLike() {
        MobclickAgent.onEvent(getContext(), "rcmd_job_not_like");
        new MaterialDialog.Builder(getContext()).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                // Cancel adds nothing to the default behaviour; autoDismiss closes the dialog on
                // either button.
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                // Only the positive button sends the delete request; unlike apply, nothing but the
                // delete event is posted on success.
                UIManager.getInstance().showProgressDialog(getContext());
                new WishRcmdDeleteRequest(job.getId()).run(getContext(), new BaseCallback<BaseStatus>() {
                    @Override
                    public void onCompleted(Exception e, BaseStatus result, BaseStatus rawResult) {
                        UIManager.getInstance().hiddenProgressDialog();
                        if (e == null) {
                            EventBus.getDefault().post(new ItemDeleteEvent(job, ItemViewRcmdJob.this));
                        } else {
                            UIManager.getInstance().showNoticeWithEx(e);
                        }
                    }
                });
            }
        }).title(R.string.wish_rcmd_nolike_title).content(R.string.wish_rcmd_delete_hint).cancelable(true).autoDismiss(true)
                .positiveText(R.string.ok).negativeText(R.string.cancel).show();
    }
}
