/*
 * Shows a small action popup next to a list card and runs the chosen action against the server. A
 * caller builds it with the card's anchor and item view, then calls showWithHomeItem, show or
 * showNotLikeOnly. Those calls store the delivery, wish or home wrapper in fields and wire the two
 * buttons. The push button sends a push request and updates the card. The other button opens a
 * confirmation dialog and then a delete request. A successful delete is posted as an
 * ItemDeleteEvent on the default EventBus, so subscribers can drop the card.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.api.request.PushHRRequest;
import com.i.api.request.base.BaseCallback;
import com.i.api.request.wish.WishDeliveryDeleteRequest;
import com.i.core.utils.AppUtil;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.ItemDeleteEvent;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.wish.card.CardJobWithProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import de.greenrobot.event.EventBus;

public class ItemPopupWindow extends PopupWindow {
    private final int DEDUCTED_XOFFSET = 10;
    View itemView;
    View anchorView;
    View actionsView;
    TextView pushTextView, notLikeBtn;
    /**
     * Set by show(Delivery); pushHr and deleteDeliveryConfirm read it, so those actions only work
     * after a show call has stored a delivery.
     */
    Delivery delivery;
    /**
     * Set by showNotLikeOnly and read by deleteWishConfirm when it builds the delete request.
     */
    Wish wish;
    /**
     * Set only by showWithHomeItem; when it is null, delete events carry the bare delivery or wish
     * instead of the wrapper.
     */
    HomeItemWrap itemWrap;

    /**
     * The superclass receives anchorView as its content, but initLayout replaces it with the
     * inflated menu layout before any show call.
     */
    public ItemPopupWindow(View anchorView, View itemView) {
        super(anchorView);
        this.itemView = itemView;
        this.anchorView = anchorView;
        initLayout(this.anchorView);
    }

    public void deleteDeliveryConfirm() {
        // The progress dialog opens before the request and is hidden in the callback on both
        // success and failure.
        UIManager.getInstance().showProgressDialog(actionsView.getContext());
        // Deletes this delivery with the type string "application"; the result objects are ignored
        // and only the exception decides success.
        new WishDeliveryDeleteRequest(delivery.getId(), "application").run(getContext(), new BaseCallback<BaseStatus>() {
            @Override
            public void onCompleted(Exception e, BaseStatus obj, BaseStatus raw) {
                if (e == null) {
                    // Subscribers get the wrapper if the popup was opened through
                    // showWithHomeItem, otherwise the delivery, together with the card view to
                    // remove.
                    if (itemWrap != null)
                        EventBus.getDefault().post(new ItemDeleteEvent<>(itemWrap, itemView));
                    else EventBus.getDefault().post(new ItemDeleteEvent<>(delivery, itemView));
                } else UIManager.getInstance().showNoticeWithEx(e);

                UIManager.getInstance().hiddenProgressDialog();
            }
        });
        // The popup closes at once without waiting for the response; the callback uses only fields
        // and the UI manager singleton.
        dismiss();
    }

    public void deleteJobConfirm() {
        Context c = actionsView.getContext();
        // Asks first: either button closes the popup, and only the positive one goes on to the
        // delete request.
        new MaterialDialog.Builder(actionsView.getContext()).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                dismiss();
                deleteDeliveryConfirm();
            }

        }).title(R.string.delete_confirm_job).content(R.string.delete_rcmd_job_confirm_info).positiveText(R.string.delete).negativeText(R.string.cancel).show();
    }

    public void deleteWishConfirm() {
        // Captured before the dialog opens, so the progress dialog and request still have a
        // context after the popup is dismissed.
        final Context context = actionsView.getContext();
        new MaterialDialog.Builder(actionsView.getContext()).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                dismiss();
                UIManager.getInstance().showProgressDialog(context);
                // Same flow as deleteDeliveryConfirm, but for the wish id with the type "wishes";
                // here the progress dialog appears only after the user confirms.
                new WishDeliveryDeleteRequest(wish.getId(), "wishes").run(context, new BaseCallback<BaseStatus>() {
                    @Override
                    public void onCompleted(Exception e, BaseStatus obj, BaseStatus raw) {
                        if (e == null) {
                            if (itemWrap != null)
                                EventBus.getDefault().post(new ItemDeleteEvent<>(itemWrap, itemView));
                            else EventBus.getDefault().post(new ItemDeleteEvent<>(wish, itemView));
                        } else UIManager.getInstance().showNoticeWithEx(e);
                        UIManager.getInstance().hiddenProgressDialog();
                    }
                });
            }

        }).title(R.string.delete_confirm_wish).content(R.string.delete_job_confirm_info).positiveText(R.string.delete).negativeText(R.string.cancel).show();
    }

    /**
     * This is the anchor's context, because initLayout inflates the menu from it; it is available
     * only after the constructor has run initLayout.
     */
    public Context getContext() {
        return actionsView.getContext();
    }

    public void initLayout(View anchorView) {
        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        // Inflated without a parent; its size comes from the popup height set below and the width
        // set in the show methods.
        View layout = inflater.inflate(R.layout.window_pop_item, null);
        actionsView = layout;

        pushTextView = (TextView) actionsView.findViewById(R.id.push_hr);
        notLikeBtn = (TextView) actionsView.findViewById(R.id.not_like_btn);

        // Setting contents
        this.setContentView(layout);
        this.setAnimationStyle(R.style.ItemPopupAnimation);
        layout.setBackgroundResource(R.drawable.bg_menu_pop_window);
        // 4dp of horizontal padding, e.g. 12px on each side at density 3, with no vertical
        // padding.
        int padding = DensityUtil.dip2px(anchorView.getContext(), 4f);
        layout.setPadding(padding, 0, padding, 0);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // An empty background drawable gives the window a background, which older PopupWindow
        // releases need before they dismiss on back press.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(false);
    }

    /**
     * The delivery is marked as prompted before the request, so reopening today shows the button
     * disabled. A failed request restores the earlier state.
     */
    public void pushHr() {
        final Context c = actionsView.getContext();
        // The analytics click event is logged first, so it counts even when the request later
        // fails.
        MobclickAgent.onEvent(c, "home_pushbuttonclick");
        // Both old values are saved, so a rollback restores them exactly, including a null prompt
        // date.
        final Date previousPromptAt = delivery.getPromptAt();
        final boolean previousIsPrompt = delivery.isPrompt();
        delivery.setPromptAt(new Date());
        delivery.setIsPrompt(true);
        new PushHRRequest(delivery.getId()).run(c, new BaseCallback<BaseStatus>() {
            @Override
            public void onCompleted(Exception e, BaseStatus obj, BaseStatus raw) {
                if (e == null) {
                    // Hops to the top activity's UI thread because this block changes the card
                    // view and dismisses the window.
                    AppUtil.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a CardJobWithProgress card shows the push; other item views
                            // just see the popup close.
                            if (itemView instanceof CardJobWithProgress) {
                                ((CardJobWithProgress) itemView).pushHR();
                            }
                            dismiss();
                        }
                    });
                } else {
                    delivery.setPromptAt(previousPromptAt);
                    delivery.setIsPrompt(previousIsPrompt);
                    dismiss();
                    UIManager.getInstance().showNoticeWithEx(e);
                }
            }
        });
    }

    public void show(Delivery delivery) {
        // Kept for pushHr and deleteDeliveryConfirm, which the buttons wired below call.
        this.delivery = delivery;
        // The popup is positioned against the anchor's parent, not the anchor itself.
        ViewGroup container = (ViewGroup) anchorView.getParent();
        // Distance in dp subtracted from the screen width; it drops to 165 when the push button is
        // hidden.
        int offsetX = 205;
        if (delivery.isProgressFinished()) {
            offsetX = 165;
            pushTextView.setVisibility(View.GONE);
        } else if (delivery.isPrompt() && DateUtils.isToday(delivery.getPromptAt().getTime())) {
            pushTextView.setEnabled(false);
            pushTextView.setVisibility(View.VISIBLE);
            pushTextView.setText(container.getResources().getString(R.string.pushed));
            pushTextView.setEnabled(false);
            pushTextView.setAlpha(0.5f);
        } else {
            pushTextView.setEnabled(true);
            pushTextView.setVisibility(View.VISIBLE);
            pushTextView.setText(container.getResources().getString(R.string.push_hr));
        }
        pushTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushHr();
            }
        });

        notLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteJobConfirm();
            }
        });
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // x is the screen width minus offsetX dp, e.g. 1080px at density 3 gives 1080 − 615 =
        // 465px for 205dp or 1080 − 495 = 585px for 165dp; y lifts the popup from the container's
        // bottom edge by the anchor's height plus 10dp.
        this.showAsDropDown(container, DensityUtil.getScreenWidth(container.getContext()) - DensityUtil.dip2px(container.getContext(), offsetX), -anchorView.getHeight() - DensityUtil.dip2px(container.getContext(), 10));
    }

    public void showNotLikeOnly(Wish wish) {
        this.wish = wish;
        // Only this wish mode makes the wish_line view visible.
        actionsView.findViewById(R.id.wish_line).setVisibility(View.VISIBLE);

        // The push button is reused here: for a wish it opens the update dialog instead of sending
        // a push.
        pushTextView.setText("编辑");
        pushTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes itemWrap, so this mode expects to be reached through showWithHomeItem.
                new DialogWishUpdate.Builder(pushTextView.getContext())
                        .homeItem(itemWrap)
                        .show();
            }
        });

        ViewGroup container = (ViewGroup) anchorView.getParent();
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        notLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteWishConfirm();
            }
        });
        // Same placement rule as show with a fixed 190dp, e.g. 1080 − 570 = 510px at density 3.
        this.showAsDropDown(container, DensityUtil.getScreenWidth(container.getContext()) - DensityUtil.dip2px(container.getContext(), 190), -anchorView.getHeight() - DensityUtil.dip2px(container.getContext(), 10));
    }

    public void showWithHomeItem(HomeItemWrap itemWrap) {
        // Stored before dispatch so delete events and the edit dialog get the wrapper.
        this.itemWrap = itemWrap;
        HomeItemWrap wrap = itemWrap;
        wrap.getWish();
        // A wrapper with a wish opens the wish menu; otherwise it is treated as a delivery, which
        // must then be non-null.
        if (wrap.getWish() != null) showNotLikeOnly(wrap.getWish());
        else show(wrap.getDelivery());
    }

}
