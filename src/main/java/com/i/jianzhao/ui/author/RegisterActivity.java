/*
 * Registration screen where the user enters a mobile number, an SMS verify code and a password.
 * sendCode checks the number's format, asks the server whether the number already exists, and only
 * for a new number calls sendVCode to request the code and start a 60 second countdown. confirm
 * validates the three inputs, confirms the code, then sets the password using the returned user's
 * id, then logs in. The two requests are nested, so the second runs only after the first succeeds.
 * Intent query parameters can prefill the number and password and supply SNNumber, which both
 * confirm requests carry and which hides the code input.
 */
package com.i.jianzhao.ui.author;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.AuthorUser;
import com.i.api.model.UserExist;
import com.i.api.model.base.BaseModel;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.SMSDetectRequest;
import com.i.api.request.UserExistRequest;
import com.i.api.request.UserPasswordSetRequest;
import com.i.api.request.VerifyCodeConfirmRequest;
import com.i.api.request.VerifyCodeRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.ui.ProgressWheel;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TextRenderUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.ui.view.CountDownController;
import com.i.jianzhao.ui.view.DialogAsyncTask;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseAuthorActivity {
    @Bind(R.id.btn_send_code)
    TextView btnSendCode;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.verify_code_content)
    LinearLayout verifyCodeContent;
    @Bind(R.id.verify_fail_tips)
    TextView verifyFailTipsView;
    @Bind(R.id.edit_verify)
    EditText editVerify;

    @Bind(R.id.base_toolbar)
    BaseToolbar baseToolBar;
    @Bind(R.id.confirm)
    TextView confirmView;
    @Bind(R.id.tips_agreement)
    TextView agreeTextView;
    @Bind(R.id.progress_register)
    ProgressWheel progressWheel;
    @Bind(R.id.view_password)
    ImageView viewPassword;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until the first tap on the send button, where sendCode creates it. sendVCode calls
     * startCount on it and is reached only through sendCode.
     */
    CountDownController countDownController;
    /**
     * Holds the intent's "snnumber" query parameter, or null when none was given.
     */
    String SNNumber;
    private String phoneNumber;
    private String passWord;


    /**
     * Requests an SMS code for the current number with the send button disabled. It hides the
     * progress wheel that sendCode showed.
     */
    final void sendVCode() {
        VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(false, "" + editPhone.getText());
        btnSendCode.setEnabled(false);
        verifyCodeRequest.run(this, new BaseCallback<BaseModel>() {
            @Override
            public void onCompleted(Exception e, BaseModel result, BaseStatus rawResponse) {
                progressWheel.setVisibility(View.GONE);
                // On failure the button is re-enabled and its text reset so the user can retry. On
                // success the countdown starts instead.
                if (e != null) {
                    UIManager.getInstance().showNoticeWithEx(e);
                    btnSendCode.setEnabled(true);
                    btnSendCode.setText("发送");
                } else {
                    btnSendCode.setEnabled(true);
                    countDownController.startCount();
                }
            }
        });
    }

    /**
     * Checks, in order, the mobile format, the code format and a password of at least 6
     * characters. Only the first failing check shows a toast. For example, a valid number and code
     * with password "abc12" (length 5) gives error_password_is_short, and no request is sent.
     */
    @OnClick(R.id.confirm)
    public void confirm() {
        if (!StringUtil.isMobileNO("" + editPhone.getText())) {
            UIManager.getInstance().showNoticeToastId(R.string.input_normal_mobile_tips, Gravity.NO_GRAVITY);
        } else if (!StringUtil.isValidateCode("" + editVerify.getText())) {
            UIManager.getInstance().showNoticeToastId(R.string.tips_verify_code, Gravity.NO_GRAVITY);
        } else if (editPassword.getText().length() < 6) {
            UIManager.getInstance().showNoticeToastId(R.string.error_password_is_short, Gravity.NO_GRAVITY);
        } else {
            VerifyCodeConfirmRequest codeConfirmRequest = new VerifyCodeConfirmRequest(editPhone.getText() + "", editVerify.getText() + "", SNNumber);

            new DialogAsyncTask<AuthorUser>(this, codeConfirmRequest) {
                @Override
                protected void onException(Exception e) {
                    super.onException(e);
                    UIManager.getInstance().showNoticeWithEx(e);
                }

                @Override
                protected void onSuccess(AuthorUser user) {
                    super.onSuccess(user);
                    // Uses the id of the user returned by the code confirmation, together with the
                    // same code and SNNumber.
                    UserPasswordSetRequest userPasswordSetRequest = new UserPasswordSetRequest(user.getId(), "" + editPassword.getText(), editVerify.getText().toString(), SNNumber);

                    new DialogAsyncTask<AuthorUser>(RegisterActivity.this, userPasswordSetRequest) {
                        @Override
                        protected void onException(Exception e) {
                            super.onException(e);
                            UIManager.getInstance().showNoticeWithEx(e);
                        }

                        @Override
                        protected void onSuccess(AuthorUser user) {
                            super.onSuccess(user);
                            loginSuccessWithAuthorUser(user, true);
                        }
                    }.execute();
                }
            }.execute();
        }
    }

    /**
     * Returns early without intent data, so phoneNumber, passWord and SNNumber stay null and
     * onCreate's isEmpty checks skip the prefill.
     */
    public void initData() {
        if (getIntent() == null || getIntent().getData() == null) return;

        Uri uri = getIntent().getData();
        phoneNumber = uri.getQueryParameter("mobile");
        passWord = uri.getQueryParameter("password");
        SNNumber = uri.getQueryParameter("snnumber");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run before initData and any use of the bound fields below.
        ButterKnife.bind(this);
        initData();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.register);

        // Prefills the current account's mobile. A "mobile" intent parameter applied further down
        // overwrites it.
        if (AccountStore.getInstance().getCurrentAccount(this) != null) {
            editPhone.setText(AccountStore.getInstance().getCurrentAccount(this).getUser().getMobile());
        }
        // The IME "next" action moves focus from phone to code to password.
        editPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handel = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    editVerify.requestFocus();
                    handel = true;
                }
                return handel;
            }
        });

        editVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handel = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    editPassword.requestFocus();
                    handel = true;
                }
                return handel;
            }
        });

        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handel = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    confirm();
                    handel = true;
                }
                return handel;
            }
        });

        // Returning true for an Enter key event consumes it even when the action was not GO. Only
        // GO calls confirm.
        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    confirm();
                    return true;
                }
                if (event != null) {
                    return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                }
                return false;
            }
        });

        // Color.alpha(0) is 0, which as a color is fully transparent.
        baseToolBar.setBackgroundColor(Color.alpha(0));
        // Confirm starts dimmed and disabled. The watcher below enables it once the password is
        // non-empty, and an empty password disables it again.
        confirmView.setEnabled(false);
        confirmView.setAlpha(0.7f);

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    confirmView.setEnabled(false);
                    confirmView.setAlpha(0.7f);
                } else {
                    confirmView.setAlpha(1f);
                    confirmView.setEnabled(true);
                }
            }
        });

        String agreement = "点击注册表示同意" + TextRenderUtil.stringWithColor("《见招用户协议》", "#E04948");
        agreeTextView.setText(Html.fromHtml(agreement));


        // With a serial number no SMS code is needed: fill a dummy code and hide the input
        if (!TextUtils.isEmpty(SNNumber)) {
            editVerify.setText("1234");
            verifyCodeContent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            editPhone.setText(phoneNumber);
        }

        // Setting the text fires the watcher, so a prefilled password enables confirm.
        if (!TextUtils.isEmpty(passWord)) {
            editPassword.setText(passWord);
        }

        // The field starts masked. viewPassword's selected state tracks masking: selected means
        // the password is hidden.
        editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewPassword.setSelected(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.tips_agreement)
    public void openAgreement() {
        UrlMap.startActivityWithUrl(UrlMap.getUrlWebViewByUrl("http://app.example/statement/"));
    }

    @OnClick(R.id.verify_fail_tips)
    public void openCIA() {
        // Passes the current number and password into the URL, then opens ActivityCiaAuthor with
        // it.
        UrlMap.startActivityWithUrl(UrlMap.getUrlCIAVerify(editPhone.getText().toString(), editPassword.getText().toString(), false), ActivityCiaAuthor.class);
    }

    @OnClick(R.id.btn_send_code)
    public void sendCode() {
        if (countDownController == null) {
            // 60 * 1000 = 60000 ms countdown shown on btnSendCode.
            countDownController = new CountDownController(60 * 1000, btnSendCode);
            countDownController.listener = new CountDownController.finishedCountListener() {
                @Override
                public void finishedCount() {
                    // If no code has been typed when the countdown ends, the code counts as
                    // failed: an analytics event is logged and an SMSDetectRequest is sent whose
                    // response is ignored. The fail-tips view is shown in every case.
                    if (TextUtils.isEmpty(editVerify.getText())) {
                        MobclickAgent.onEvent(RegisterActivity.this, "sms_send_register_fail");
                        new SMSDetectRequest(System.currentTimeMillis() - 5, editPhone.getText().toString()).run(RegisterActivity.this, new BaseCallback<BaseStatus>() {
                            @Override
                            public void onCompleted(Exception e, BaseStatus data, BaseStatus rawResponse) {

                            }
                        });
                    }
                    verifyFailTipsView.setVisibility(View.VISIBLE);
                }
            };
        }
        // For a valid number the button is blanked and disabled and the progress wheel shown while
        // the server checks whether the number exists.
        if (StringUtil.isMobileNO("" + editPhone.getText())) {
            MobclickAgent.onEvent(this, "funnel_register_verify_code_send");
            btnSendCode.setEnabled(false);
            btnSendCode.setText("   ");
            progressWheel.setVisibility(View.VISIBLE);
            UserExistRequest existRequest = new UserExistRequest(editPhone.getText().toString());
            existRequest.run(this, new BaseCallback<UserExist>() {
                @Override
                public void onCompleted(Exception e, UserExist userExist, BaseStatus rawResponse) {
                    if (e == null) {
                        // An existing number gets a dialog whose positive button opens login with
                        // this number, and the send button is restored. No code is sent.
                        if (userExist.isExist()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new MaterialDialog.Builder(RegisterActivity.this).callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            UrlMap.startActivityWithUrl(UrlMap.getUrlLoginByMobile(editPhone.getText().toString()));
                                        }
                                    }).title(R.string.tips).content(R.string.phone_is_exist).cancelable(true).autoDismiss(true).positiveText(R.string.login).negativeText(R.string.cancel).show();
                                    progressWheel.setVisibility(View.GONE);
                                    btnSendCode.setText("发送");
                                    btnSendCode.setEnabled(true);
                                }
                            });
                        } else {
                            // A new number goes on to sendVCode, which keeps the progress wheel
                            // visible until its own callback.
                            sendVCode();
                        }
                    } else {
                        btnSendCode.setEnabled(true);
                        progressWheel.setVisibility(View.GONE);
                        btnSendCode.setText("发送");
                        UIManager.getInstance().showNoticeWithEx(e);
                    }
                }
            });
        } else {
            UIManager.getInstance().showNoticeToastId(R.string.input_normal_mobile_tips, Gravity.NO_GRAVITY);
        }
    }

    /**
     * Toggles between masked and plain text and flips the selected state to match.
     */
    @OnClick(R.id.view_password)
    public void viewPassword() {
        if (viewPassword.isSelected()) {
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            viewPassword.setSelected(false);
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            viewPassword.setSelected(true);
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        editPassword.setSelection(editPassword.getText().length());
    }
}
