/*
 * An editor for a wish's text that keeps a live count against a limit of 164 units and sends the
 * text through WishUpdateRequest. setWish must be called first, since saveWish reads the wish id
 * and, on success, writes the new text back into that same Wish object. Once the limit is passed,
 * the count turns red and reads 0/164, both while typing and when a wish is loaded.
 */
package com.i.jianzhao.ui.wish;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.base.BaseStatus;
import com.i.api.model.wish.Wish;
import com.i.api.request.base.BaseCallback;
import com.i.api.request.wish.WishUpdateRequest;
import com.i.core.utils.StringUtil;
import com.i.core.utils.animation.AnimationUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.DialogAsyncTask;

public class ViewWishEdit extends CustomInsetsFrameLayout {

	@Bind(R.id.contentInput) EditText contentInput;
	@Bind(R.id.textCountView) TextView textCountView;
	
	Wish wish; 
	
	public ViewWishEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewWishEdit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ViewWishEdit(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * Halves the StringUtil.length result, rounding up: 7 gives 4, 8 gives 4, and 0 gives 0.
	 */
	final int countStringLength(String text){
		int length = StringUtil.length(text);
		
		return length%2 > 0 ? length/2+1 : length/2 ; 
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
		contentInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				int length = countStringLength(s.toString());
				// Over the limit, the label shows 0/164 in opaque red instead of the real count.
				if(length>164) {
					textCountView.setTextColor(0xFFFF0000);
					length = 0;
				} else {
					textCountView.setTextColor(getResources().getColor(R.color.grey_medium));
				}
				textCountView.setText(length+"/164");
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	public void saveWish(final BaseCallback<BaseStatus> callback){
		// Length is checked before emptiness. Over-long text only shows a toast and never reaches
		// the request or the callback, and empty text only shakes the input, also without calling
		// back.
		if(countStringLength(contentInput.getText().toString())>164){
			UIManager.getInstance().showNoticeToastId(R.string.error_wish_length);
		} else if(TextUtils.isEmpty(contentInput.getText())){
			AnimationUtil.shakeView(contentInput);
		} else {
			WishUpdateRequest request = new WishUpdateRequest(contentInput.getText().toString(), wish.getId());
			(new DialogAsyncTask<BaseStatus>(getContext(), request){
				@Override
				protected void onException(Exception exception) {
					super.onException(exception);
					// The callback receives the exception with null results; on success below, it
					// gets the status twice and no exception.
					callback.onCompleted(exception, null, null);
				}
				@Override
				protected void onSuccess(BaseStatus result) {
					super.onSuccess(result);
					wish.setContent(contentInput.getText().toString()); // 本地同步修改信息
					callback.onCompleted(null, result, result);
				}
			}).execute();
		}
	}
	
	public void setWish(Wish wish) {
		this.wish = wish;
		
		contentInput.setText(wish.getContent());
		//提交数据时已限制提交内容的长度（包括换行），但没有限制输入的长度，故在此处加以判断
		int length = countStringLength(contentInput.getText().toString());
		if(length>164) {
			textCountView.setTextColor(0xFFFF0000);
			length = 0;
		} else {
			textCountView.setTextColor(getResources().getColor(R.color.grey_medium));
		}
		textCountView.setText(length+"/164");
	}

}
