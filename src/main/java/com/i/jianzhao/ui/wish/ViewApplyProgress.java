/*
 * Shows a delivery's application progress as four steps (send, view, save, invite) with a progress
 * bar. newInstance inflates the layout, and inflation binds the fields. setDelivery then picks
 * selection, visibility and the bar value from the delivery's last recorded state, and addProgress
 * later moves the bar forward.
 */
package com.i.jianzhao.ui.wish;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.wish.Delivery;
import com.i.jianzhao.R;
import com.i.jianzhao.ui.view.AnimatingProgressBar;

public class ViewApplyProgress  extends RelativeLayout {

	public ViewApplyProgress(Context context) {
		super(context);
	}
	@Bind(R.id.progressBar) ProgressBar progressBar;
	@Bind(R.id.btnSend) ImageView btnSend;
	@Bind(R.id.btnView) ImageView btnView;
	@Bind(R.id.btnSave) ImageView btnSave;
	@Bind(R.id.btnInvite) ImageView btnInvite;
	@Bind(R.id.textSend) TextView textSend;
	@Bind(R.id.textView) TextView textView;
	@Bind(R.id.textSave) TextView textSave;
	@Bind(R.id.textInvite) TextView textInvite;
	@Bind(R.id.lineSave)LinearLayout lineSave;
	@Bind(R.id.lineSave1)LinearLayout lineSave1;
	@Bind(R.id.progressContentView)LinearLayout progressContentView;
	
	public ViewApplyProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewApplyProgress(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ViewApplyProgress(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * Inflates with no parent; the layout's root must be a ViewApplyProgress and its progress bar
	 * an AnimatingProgressBar for the casts here and in setDelivery to hold.
	 */
	public static ViewApplyProgress newInstance(Context context, Delivery delivery){
		ViewApplyProgress view = (ViewApplyProgress) ViewApplyProgress.inflate(context, R.layout.view_apply_progress, null);
		view.setDelivery(delivery);
		return view;
	}
	private void setAllSelect(boolean bool){
		textSave.setSelected(bool);
		textInvite.setSelected(bool);
		textSend.setSelected(bool);
		textView.setSelected(bool);
		btnSave.setSelected(bool);
		btnInvite.setSelected(bool);
		btnSend.setSelected(bool);
		btnView.setSelected(bool);
	}
	/**
	 * 隐藏保存按钮
	 */
	private void setHiddenSaveBtn(boolean hide) {
		// The save icon, its label and both separators always change visibility together.
		if(hide){
			textSave.setVisibility(GONE);
			btnSave.setVisibility(GONE);
			lineSave.setVisibility(GONE);
			lineSave1.setVisibility(GONE);
		}else{
			textSave.setVisibility(VISIBLE);
			btnSave.setVisibility(VISIBLE);
			lineSave.setVisibility(VISIBLE);
			lineSave1.setVisibility(VISIBLE);
		}
	}
	/**
	 * 对deilvery添加进度
	 */
	public void addProgress(){
		int progress = 15;
		// ProgressBar clamps at its maximum, so repeated calls stop growing the bar there.
		progressBar.incrementProgressBy(progress);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}
	private Delivery delivery;
	public void setDelivery(Delivery delivery) {
		int progress = 0;
		// Prompted deliveries start 15 points ahead; for example, a prompted viewed delivery shows
		// 65 and an unprompted one shows 50.
		if(delivery.isPrompt()) progress = 15;
		this.delivery = delivery;
		// The states list must be non-empty; only its last entry decides the display.
		String lastState = delivery.getStates().get(delivery.getStates().size() - 1);
		// The invite label, icon and save visibility are reset first so styling from a previously
		// shown delivery does not remain.
		textInvite.setText(getResources().getString(R.string.invite));
		btnInvite.setImageResource(R.drawable.ic_apply_invite_remix);
		setHiddenSaveBtn(false);
		// Refused falls through to the bar at 100, with the refused invite label and icon.
		if(lastState.equals("refused")){//已拒绝面试
			setAllSelect(true);
			textInvite.setText(getResources().getString(R.string.refuseInvite));
			btnInvite.setImageResource(R.drawable.ic_apply_refuseinvite_remix);
		}else if(lastState.equals("applied")){//已投简历
			setAllSelect(false);
			setHiddenSaveBtn(true);
			((AnimatingProgressBar) progressBar).setProgressNoAnimation(progress);
			textSend.setSelected(true);
			return;
		}else if(lastState.equals("held")){
			setHiddenSaveBtn(false);
			setAllSelect(true);
			btnInvite.setSelected(false);
			textInvite.setSelected(false);
			progress = progress + 66;
			((AnimatingProgressBar) progressBar).setProgressNoAnimation(progress);
			return;
		}else if(lastState.equals("viewed")){
			setAllSelect(true);
			setHiddenSaveBtn(true);
			btnInvite.setSelected(false);
			textInvite.setSelected(false);
			progress = progress + 50;			
			((AnimatingProgressBar) progressBar).setProgressNoAnimation(progress);
			return;
		}else if(lastState.equals("invited")){
			btnInvite.setImageResource(R.drawable.ic_apply_printplate_remix);
			// The save step stays visible only when exactly four states are recorded.
			if(delivery.getStates().size() == 4){
				setAllSelect(true);
				setHiddenSaveBtn(false);
			}else{
				setHiddenSaveBtn(true);
				setAllSelect(true);
			}
		}else{
			// Unknown states leave selection and the bar value as they were, with only the reset
			// above applied.
			return;
		}
		((AnimatingProgressBar) progressBar).setProgressNoAnimation(100);

	}

}
