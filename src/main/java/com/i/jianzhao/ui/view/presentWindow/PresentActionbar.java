/*
 * Title bar for sliding-up panels, with a title text, a cancel control and a confirm control.
 * ButterKnife binds the views and click handlers when inflation finishes; taps on cancel and
 * confirm are passed to the ActionListener set by the owner, and are ignored while none is set.
 */
package com.i.jianzhao.ui.view.presentWindow;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.i.jianzhao.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PresentActionbar extends RelativeLayout {

    @Bind({R.id.text})
    TextView textView;
    @Bind({R.id.confirm})
    TextView confirmTextView;

    ActionListener actionListener;

    String title;

    public PresentActionbar(Context context) {
        super(context);
    }

    public PresentActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PresentActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PresentActionbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds textView and confirmTextView and hooks cancel() and confirm() to their ids;
        // setTitle needs this to have run, since it uses textView.
        ButterKnife.bind(this);
        // Shows a title stored before binding, if any.
        if (title != null) {
            textView.setText(title);
        }

    }


    @OnClick({R.id.cancel})
    public void cancel() {
        if (actionListener != null) {
            actionListener.onCancel();
        }
    }

    @OnClick({R.id.confirm})
    public void confirm() {
        if (actionListener != null) {
            actionListener.onConfirm();
        }
    }


    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * An empty or null title hides the text view; a non-empty one only sets the text and leaves
     * its visibility as it is.
     */
    public void setTitle(String title) {
        this.title = title;
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(title);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Callbacks for the two buttons; the owner decides what each one does.
     */
    public interface ActionListener {
        public void onCancel();

        public void onConfirm();
    }
}
