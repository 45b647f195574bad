/*
 * Wraps a job card with an apply-progress view and a show-more button, keeping the Delivery it
 * shows. A click on the card opens that job's detail page, and the button opens a popup menu. It
 * can be bound from a HomeItemWrap, which also keeps the wrap for the popup and for events, or
 * from a bare Delivery. pushHR marks the delivery as prompted, advances the progress view and
 * posts a change event on the default EventBus.
 */
package com.i.jianzhao.ui.wish.card;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.HomeItemWrap;
import com.i.jianzhao.R;
import com.i.jianzhao.base.event.BaseTypeChangedEvent;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.base.BaseItemView;
import com.i.jianzhao.ui.wish.ItemPopupWindow;
import com.i.jianzhao.ui.wish.ViewApplyProgress;

public class CardJobWithProgress extends BaseItemView<HomeItemWrap> {
	@Bind(R.id.cardJobView)
	CardJobView cardJobView;
	@Bind(R.id.progressView)
	ViewApplyProgress progressView;
	@Bind(R.id.btn_show_more)
	ImageView btnShowMore;

	HomeItemWrap itemWrap;
	Delivery delivery;

	public CardJobWithProgress(Context context) {
		super(context);
	}

	public CardJobWithProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CardJobWithProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CardJobWithProgress(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void bindItem(Delivery item) {
		this.delivery = item;
		cardJobView.bindItem(item);
		progressView.setDelivery(item);
		// Only the bare Delivery path sets this background; the HomeItemWrap path leaves the
		// view's current background.
		setBackgroundResource(R.drawable.bg_card_job_with_no_progress);
	}

	@Override
	public void bindItem(HomeItemWrap item) {
		this.itemWrap = item;
		this.delivery = itemWrap.getDelivery();
		cardJobView.bindItem(delivery);
		progressView.setDelivery(delivery);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The card's click reads delivery at click time, so a bind must happen before the first
		// tap.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				UrlMap.startActivityWithUrl(UrlMap.getUrlJobDetail(delivery.getJob()));
			}
		});
	}

	public void pushHR() {
		delivery.setIsPrompt(true);
		progressView.addProgress();
		BaseTypeChangedEvent<HomeItemWrap> event = new BaseTypeChangedEvent<>(itemWrap,
				getContext());
		EventBus.getDefault().post(event);
	}

	@OnClick(R.id.btn_show_more)
	public void showMore() {
		ItemPopupWindow wdp = new ItemPopupWindow(btnShowMore, this);
		// When a wrap has been bound the home-item popup is used; otherwise the popup works from
		// the delivery alone.
		if (itemWrap != null) {
			wdp.showWithHomeItem(itemWrap);
		} else {
			wdp.show(delivery);
		}
	}

}
