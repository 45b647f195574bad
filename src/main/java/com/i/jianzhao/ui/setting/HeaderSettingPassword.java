/*
 * Header view showing the phone number of a user. newInstance inflates the layout, and inflation
 * runs onFinishInflate, which binds phoneTextView through ButterKnife before the number is set.
 */
package com.i.jianzhao.ui.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.User;
import com.i.jianzhao.R;

public class HeaderSettingPassword extends RelativeLayout{
    @Bind(R.id.phone_textView)
    TextView phoneTextView;

    public HeaderSettingPassword(Context context) {
        super(context);
    }

    public HeaderSettingPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderSettingPassword(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderSettingPassword(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates with no parent, so the root is not attached. The layout's root must be a
     * HeaderSettingPassword for the cast to work, and binding has already happened by the time
     * setPhoneText runs.
     */
    public static HeaderSettingPassword newInstance (Context context, User user){
        HeaderSettingPassword headerSettingPassword = (HeaderSettingPassword)inflate(context, R.layout.header_setting_password,null);
        headerSettingPassword.setPhoneText(user.getMobile());
        return headerSettingPassword;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setPhoneText(String phoneText) {
        this.phoneTextView.setText(phoneText);
    }
}
