/*
 * Phone-and-password login screen. onCreate binds the views, fills the phone from the launch URI's
 * mobile parameter, and wires the keyboard's Go action to confirm. confirm checks the phone format
 * and a six-character minimum password before running UserLoginRequest in a DialogAsyncTask, whose
 * success passes the user to loginSuccessWithAuthorUser. viewPassword toggles the password between
 * masked and plain text, using the eye icon's selected state as the flag.
 */
package com.i.jianzhao.ui.author;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.AuthorUser;
import com.i.api.request.UserLoginRequest;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.DialogAsyncTask;

/**
 * 手机号 + 密码登录. Reached by URL "login" (with an optional mobile query parameter, e.g. from the
 * register screen's "phone exists" dialog), from the intro screen and from UserLoginActivity's
 * "log in with another account".
 */
public class LoginActivity extends BaseAuthorActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.view_password)
    ImageView viewPassword;
    @Bind(R.id.confirm)
    TextView confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mobile);
        // Binding must come after setContentView because the @Bind fields are looked up in the
        // inflated layout, and toolbar is used right after.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.login);

        // Both the intent and its data can be null on a plain launch; the phone field then stays
        // empty.
        if (getIntent() != null && getIntent().getData() != null) {
            String mobile = getIntent().getData().getQueryParameter("mobile");
            if (!TextUtils.isEmpty(mobile)) {
                editPhone.setText(mobile);
                // With the phone already filled, focus moves straight to the password field.
                editPassword.requestFocus();
            }
        }
        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go action submits; returning false for any other action leaves it to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    confirm();
                    return true;
                }
                return false;
            }
        });
        // Starts masked with the icon selected; viewPassword reads "selected" as "currently
        // hidden".
        editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewPassword.setSelected(true);
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // Prefixing "" turns the Editable into a String, and StringUtil.isMobileNO decides whether
        // the format is valid.
        if (!StringUtil.isMobileNO("" + editPhone.getText())) {
            UIManager.getInstance().showNoticeToastId(R.string.input_normal_mobile_tips, Gravity.NO_GRAVITY);
            return;
        }
        // The check counts characters: "12345" (5) is rejected and "123456" (6) passes.
        if (editPassword.getText().length() < 6) {
            UIManager.getInstance().showNoticeToastId(R.string.password6charsHint, Gravity.NO_GRAVITY);
            return;
        }
        UserLoginRequest userLoginRequest = new UserLoginRequest(editPhone.getText() + "", editPassword.getText() + "");
        new DialogAsyncTask<AuthorUser>(this, userLoginRequest) {
            @Override
            protected void onException(Exception e) {
                super.onException(e);
                // the server's message, e.g. a wrong password
                UIManager.getInstance().showNoticeWithEx(e);
            }

            @Override
            protected void onSuccess(AuthorUser user) {
                super.onSuccess(user);
                loginSuccessWithAuthorUser(user, false);
            }
        }.execute();
    }

    @OnClick(R.id.forget_password)
    public void forgetPassword() {
        // Passes the typed phone, which may be empty, to the reset-password URL and leaves the
        // other two arguments empty.
        UrlMap.startActivityWithUrl(UrlMap.getUrlResetPassword(editPhone.getText().toString(), "", ""));
    }

    @OnClick(R.id.view_password)
    public void viewPassword() {
        // Selected means masked. In that case the text switches to plain and the flag is cleared;
        // otherwise the text is masked again and the flag is set.
        if (viewPassword.isSelected()) {
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            viewPassword.setSelected(false);
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            viewPassword.setSelected(true);
        }
        // After the switch, the cursor is placed after the last character again.
        editPassword.setSelection(editPassword.getText().length());
    }
}
