/*
 * Full-screen view that shows a wish card and animates, one line at a time, the jobs the wish was
 * delivered to. setWish turns each delivery into a text line and builds an adapter that splits
 * that line into a status and a title. It then starts an ApplyCountDownController, which inserts
 * the lines and finally calls the listener. The bound child views are only set after inflation, so
 * setWish must come after onFinishInflate.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.wish.Delivery;
import com.i.api.model.wish.HomeItemWrap;
import com.i.api.model.wish.Wish;
import com.i.core.utils.DensityUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.ui.view.CircleProgress;
import com.i.jianzhao.ui.wish.card.CardWishView;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.nhaarman.listviewanimations.itemmanipulation.animateaddition.AnimateAdditionAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewWishJobsApply extends RelativeLayout {
	@Bind(R.id.sendList)
	DynamicListView sendList;
	@Bind(R.id.circleProgress)
	CircleProgress circleProgress;
	@Bind(R.id.groupView)
	CardWishView groupView;
	@Bind(R.id.fadeContentView)
	RelativeLayout fadeContentView;
	@Bind(R.id.planeView)
	ImageView planeView;
	@Bind(R.id.textSendView)
	TextView textSendView;

	/**
	 * Read by the countdown when it finishes; it is hidden only when it is an ActivityWishCompose.
	 */
	Activity activity;
	ArrayAdapter<String> adapter;
	List<String> resultArrays;
	/**
	 * Read only when the countdown finishes, so it may be set after setWish has started the timer.
	 */
	onSendFinishedListener listener;
	Wish wish;
	/**
	 * Lines built by setWish, one per delivery in delivery order; the countdown inserts them from
	 * index 0 upward.
	 */
	List<String> arrays;

	public interface onSendFinishedListener {
		void sendFinished();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);

		groupView.setBottomViewHidden();
	}

	public ViewWishJobsApply(Context context) {
		super(context);
	}

	public ViewWishJobsApply(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewWishJobsApply(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ViewWishJobsApply(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
		// groupView 顶部留出状态栏的高度
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) groupView.getLayoutParams();
			// The cast means the activity must be a BaseActivity on KitKat and later; the top
			// margin places the card below the status bar.
			layoutParams.setMargins(0, ((BaseActivity) activity).getStatusBarHeight(), 0, 0);
		}
	}

	public void setListener(onSendFinishedListener listener) {
		this.listener = listener;
	}

	public void setWish(Wish wish) {
		HomeItemWrap itemWrap = new HomeItemWrap();
		itemWrap.setWish(wish);
		groupView.bindItem(itemWrap);
		arrays = new ArrayList<>();
		// A null delivery list is replaced with an empty one on the wish itself, which gives zero
		// lines and a count of 0 in the text.
		if(wish.getDeliveries() == null)
		{
			wish.setDeliveries(new ArrayList<Delivery>());
		}
		for( Delivery delivery : wish.getDeliveries())
		{
			// Each line is a reason part, a comma, then a job part. getView splits where the job
			// part starts to fill the status and the title.
			String str = "";
			if(!TextUtils.isEmpty(delivery.getRcmdReason()))
			{
				str += "根据"+"\""+delivery.getRcmdReason()+"\"";
			}else{
				str += "根据您的需求";
			}
			if(!TextUtils.isEmpty(delivery.getJob().getTitle()))
			{
				str += ",成功投递 " + "\"" + delivery.getJob().getTitle() + "\"";
			}else {
				str += ",成功投递了职位";
			}
			arrays.add(str);
		}
		resultArrays = new ArrayList<>();
		adapter = new ArrayAdapter<String>() {
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View root = convertView;
				if (root == null) {
					root = LayoutInflater.from(ViewWishJobsApply.this.getContext()).inflate(R.layout.view_wish_apply_progress, parent, false);
				}
				TextView textTitle = (TextView) root.findViewById(R.id.textTitle);
				TextView textStatus = (TextView) root.findViewById(R.id.textStatus);
				String string = getItem(position);
				// Limit 2 keeps everything after the first separator in the second part, including
				// any later commas in the job title. The first part, the reason, goes to
				// textStatus, and the removed prefix is added back for textTitle.
				String[] separated = string.split(",成功投递", 2);
				if( separated.length > 1 ) {
					textTitle.setText("成功投递" + separated[1]);
					textStatus.setText(""+separated[0]);
				}
				return root;
			}
		};

		sendList.setDividerHeight(DensityUtil.dip2px(getContext(), 5));
		sendList.setOverScrollMode(View.OVER_SCROLL_NEVER);

		setAlphaAdapter();

		// One 1200 ms tick per line plus one extra interval: 3 deliveries give 4800 ms, with
		// onFinish coming after the last line.
		int onfinishTime = (arrays.size()+1)*1200;

		textSendView.setText("已为您匹配到"+arrays.size()+"个职位，正在投递...");
		ApplyCountDownController controller = new ApplyCountDownController(this,onfinishTime,1200);
		controller.start();
	}

	private void setAlphaAdapter() {
		final AnimateAdditionAdapter<String> animAdapter = new AnimateAdditionAdapter<String>(
				adapter);
		// 插入动画时长
		animAdapter.setInsertionAnimationDuration(1000L);
		if (sendList instanceof ListView) {
			animAdapter.setListView((ListView) sendList);
		} else {
			throw new IllegalArgumentException("AnimateAdditionAdapter requires a ListView!");
		}
		sendList.setAdapter(animAdapter);
	}
}
