/*
 * Screen where a user resets the password with a phone number, an SMS code and a new password.
 * onCreate binds the views and reads optional mobile, password and snnumber values from the
 * launching URI through initData. It then prefills the fields, wires keyboard navigation and ties
 * the confirm button's enabled state to the password text. sendCode asks the server for a code
 * and, on success, starts a countdown built with 60 * 1000. When that countdown ends it may report
 * a missing SMS and shows a tip that opens ActivityCiaAuthor through openCIA. confirm validates
 * the three fields in turn and sends the reset request, logging the user in when the result
 * reports a password.
 */
package com.i.jianzhao.ui.author;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.AuthorUser;
import com.i.api.model.base.BaseModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.SMSDetectRequest;
import com.i.api.request.UserEditPasswordRequest;
import com.i.api.request.VerifyCodeRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.ui.ProgressWheel;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.ui.view.CountDownController;
import com.i.jianzhao.ui.view.DialogAsyncTask;
import com.umeng.analytics.MobclickAgent;

/**
 * 密码重置
 */
public class PasswordResetActivity extends BaseAuthorActivity {
    @Bind(R.id.btn_send_code)
    TextView btnSendCode;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.baseToolBar)
    BaseToolbar baseToolBar;
    @Bind(R.id.verify_code_content)
    LinearLayout verifyCodeContent;
    @Bind(R.id.verify_fail_tips)
    TextView verifyFailTipsView;
    @Bind(R.id.confirm)
    TextView confirmView;
    @Bind(R.id.view_password)
    ImageView viewPassword;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * All three values are filled only by initData from the launching URI and stay null otherwise.
     * SNNumber is also passed as-is to the reset request.
     */
    private String phoneNumber;
    private String passWord;
    private String SNNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        // Binding must precede every use of the bound views below.
        ButterKnife.bind(this);
        // initData runs before the prefill checks at the end of onCreate, which read the fields it
        // sets.
        initData();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.password_reset);

        // The stored account's mobile is filled in first. A mobile from the URI, applied further
        // down, overwrites it.
        if (AccountStore.getInstance().getCurrentAccount(this) != null) {
            editPhone.setText(AccountStore.getInstance().getCurrentAccount(this).getUser().getMobile());
        }

        // Keyboard Next moves focus from phone to code and from code to password. Any other action
        // returns false, so the default handling goes on.
        editPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    editVerify.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });
        editVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    editPassword.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });
        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    confirm();
                    handled = true;
                }
                return handled;
            }
        });

        //完成
        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // GO submits through confirm. For any other action, an Enter key event is reported
                // as handled without submitting, while a null event returns false.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    confirm();
                    return true;
                }
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        // Color.alpha(0) is 0, so the toolbar background becomes fully transparent.
        baseToolBar.setBackgroundColor(Color.alpha(0));

        // The confirm button starts disabled at 70% opacity, and the watcher below toggles it. An
        // empty password disables it, and any character enables it at full opacity. Prefilling a
        // password later with setText fires the watcher too.
        confirmView.setEnabled(false);
        confirmView.setAlpha(0.7f);
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    confirmView.setEnabled(false);
                    confirmView.setAlpha(0.7f);

                } else {
                    confirmView.setAlpha(1f);
                    confirmView.setEnabled(true);
                }
            }
        });


        // With an snnumber from the URI, the code row is hidden and the code field gets a fixed
        // value, because confirm still validates that field before sending.
        if (!TextUtils.isEmpty(SNNumber)) {
            verifyCodeContent.setVisibility(View.GONE);
            editVerify.setText("6666");

        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            editPhone.setText(phoneNumber);
        }
        if (!TextUtils.isEmpty(passWord)) {
            editPassword.setText(passWord);
        }
        // The password starts masked with the toggle selected, and viewPassword treats the
        // selected state as masked.
        editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewPassword.setSelected(true);
    }


    public void initData() {
        // A launch without a data URI leaves all three fields null. A query parameter missing from
        // the URI also yields null, and the TextUtils.isEmpty checks in onCreate treat both cases
        // as absent.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            phoneNumber = uri.getQueryParameter("mobile");
            passWord = uri.getQueryParameter("password");
            SNNumber = uri.getQueryParameter("snnumber");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.verify_fail_tips)
    public void openCIA() {
        // Passes the current phone and password text into the URL opened with ActivityCiaAuthor.
        UrlMap.startActivityWithUrl(UrlMap.getUrlCIAVerify(editPhone.getText().toString(), editPassword.getText().toString(), true), ActivityCiaAuthor.class);
    }

    CountDownController countDownController;

    @OnClick(R.id.btn_send_code)
    public void sendCode() {
        // The controller is built once on the first tap and reused, so its listener is set only
        // once. It is created even if the number check below then fails.
        if (countDownController == null) {
            countDownController = new CountDownController(60 * 1000L, btnSendCode);
            countDownController.listener = new CountDownController.finishedCountListener() {
                @Override
                public void finishedCount() {
                    // Runs when the countdown ends. If no code was typed, it logs an analytics
                    // event and sends an SMS detect request with the current time less 5000 ms and
                    // the phone text, ignoring the reply. The tip becomes visible either way.
                    if (TextUtils.isEmpty(editVerify.getText())) {
                        MobclickAgent.onEvent(PasswordResetActivity.this, "sms_send_password_reset_fail");
                        SMSDetectRequest smsDetectRequest = new SMSDetectRequest(System.currentTimeMillis() - 5000, editPhone.getText().toString());
                        smsDetectRequest.run(PasswordResetActivity.this, new BaseCallback<BaseStatus>() {
                            @Override
                            public void onCompleted(Exception e1, BaseStatus newInstance, BaseStatus baseStatus) {

                            }
                        });

                    }
                    verifyFailTipsView.setVisibility(View.VISIBLE);
                }
            };
        }
        // Concatenating with an empty string turns the Editable into a String before the mobile
        // check.
        if (StringUtil.isMobileNO("" + editPhone.getText())) {
            // While the request runs, the button is disabled and its label blanked so the progress
            // wheel shows in its place. The callback re-enables the button in both outcomes.
            btnSendCode.setEnabled(false);
            btnSendCode.setText("   ");
            progressWheel.setVisibility(View.VISIBLE);

            VerifyCodeRequest request = new VerifyCodeRequest(true, "" + editPhone.getText());
            request.run(this, new BaseCallback<BaseModel>() {
                @Override
                public void onCompleted(Exception e, BaseModel baseModel, BaseStatus baseStatus) {
                    progressWheel.setVisibility(View.GONE);
                    btnSendCode.setEnabled(true);
                    // On failure the label returns to 发送 and the error is shown. On success the
                    // countdown takes over the button.
                    if (e != null) {
                        btnSendCode.setText("发送");
                        UIManager.getInstance().showNoticeWithEx(e);
                    } else {
                        countDownController.startCount();
                    }
                }
            });
        } else {
            UIManager.getInstance().showNoticeToastId(R.string.mobile_number_error, 0);
        }
    }

    @Bind(R.id.progressWheel)
    ProgressWheel progressWheel;

    @OnClick(R.id.confirm)
    public void confirm() {
        // Checks run in order and stop at the first failure, each with its own toast: phone, then
        // code, then password length. For example, a 5-character password passes the first two
        // checks but is rejected here and never sent.
        if (!StringUtil.isMobileNO("" + editPhone.getText())) {
            UIManager.getInstance().showNoticeToastId(R.string.mobile_number_error, 0);

        } else if (!StringUtil.isValidateCode("" + editVerify.getText())) {
            UIManager.getInstance().showNoticeToastId(R.string.verify_code_error, 0);

        } else if (editPassword.getText().length() < 6) {
            UIManager.getInstance().showNoticeToastId(R.string.password_too_short_six, 0);

        } else {
            UserEditPasswordRequest userEditPasswordRequest = new UserEditPasswordRequest(editPhone.getText() + "",
                    editVerify.getText() + "", editPassword.getText() + "", SNNumber);
            new DialogAsyncTask<AuthorUser>(this, userEditPasswordRequest) {

                @Override
                protected void onException(Exception e) {
                    super.onException(e);
                    UIManager.getInstance().showNoticeWithEx(e);
                }

                @Override
                protected void onSuccess(AuthorUser result) {
                    super.onSuccess(result);
                    // Only a result whose isHasPass is true shows the success toast and logs in
                    // through loginSuccessWithAuthorUser with false. Otherwise no further step is
                    // taken here.
                    if (result.isHasPass()) {
                        UIManager.getInstance().showNoticeToastId(R.string.password_reset_success);
                        loginSuccessWithAuthorUser(result, false);
                    }
                }
            }.execute();
        }
    }


    @OnClick(R.id.view_password)
    public void viewPassword() {
        // A selected toggle means masked, so tapping it shows the text and deselects it. Tapping
        // it while deselected masks the text again and reselects it.
        if (viewPassword.isSelected()) {
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            viewPassword.setSelected(false);
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            viewPassword.setSelected(true);
        }
        // Puts the cursor back at the end of the text after the switch.
        editPassword.setSelection(editPassword.getText().length());
    }
}
