/*
 * Runs phone-number verification through the CIAService SDK: the mobile, password and reset flag
 * come from the launching Intent's data URI, verification starts once the view first appears, and
 * VerificationCallback updates the shared fields and views as the SDK reports back. The user then
 * types the code from the incoming call and goNext submits it to the SDK, with the result
 * returning through the same listener. retry restarts the whole process and is reachable from the
 * progress text, which is enabled only after a failure, and from both buttons of the help dialog.
 * onDestroy cancels any verification still running.
 */
package com.i.jianzhao.ui.author;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrilia.sdk.CIAService;
import cn.alrilia.sdk.VerificationListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.i.jianzhao.R;
import com.i.jianzhao.base.BaseSwipeBackActivity;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.ui.view.CircleProgress;

public class ActivityCiaAuthor extends BaseSwipeBackActivity {
    @Bind(R.id.text_view_phone_call_tips)
    TextView phoneCallTipsView;
    @Bind(R.id.phone_number_simple)
    RelativeLayout simpleView;
    @Bind(R.id.verify_code_content)
    LinearLayout verifyContentView;
    @Bind(R.id.text_view_phone_number)
    TextView phoneNumberView;
    @Bind(R.id.circle_progress)
    CircleProgress circleProgress;
    @Bind(R.id.text_view_progress)
    TextView progressTextView;
    @Bind(R.id.text_view_verify_code)
    TextView verifyCodeTextView;
    @Bind(R.id.text_view_progress_step)
    TextView progressStepTextView;
    /**
     * phoneNumber, passWord and resetPassword are set by initData; SNNumber is filled by
     * VerificationCallback on success and passed on to the next screen.
     */
    String phoneNumber;
    String SNNumber;
    String passWord;
    boolean resetPassword;
    // 验证成功
    private static final int VERIFY_SUCCESS = 100;
    // 验证码发送成功
    private static final int VERIFY_CODE_NEED = 101;
    // 验证失败
    private static final int VERIFY_CODE_FAIL = 102;
    // 验证码过期
    private static final int VERIFY_CODE_EXPIRED = 103;
    // 验证码过期次数超限
    private static final int VERIFY_CODE_EXPIRED_TIMES_OVERRUN = 104;
    // 请求失败
    private static final int REQUEST_FAIL = 110;

    /**
     * A single listener instance holds this activity and is reused for both startVerification and
     * verifySecurityCode.
     */
    private VerificationListener verificationListener = new VerificationCallback (this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_confirm_code)
    public void goNext() {
        // TextUtils.isEmpty treats null and zero-length text alike, so nothing is sent to the SDK
        // until at least one character is typed; the outcome arrives later in
        // VerificationCallback.
        if (TextUtils.isEmpty(verifyCodeTextView.getText())) {
            UIManager.getInstance().showNoticeToastStr("请输入验证码");
            return;
        }
        CIAService.verifySecurityCode(verifyCodeTextView.getText().toString(), verificationListener);
    }


    public void initData() {
        Intent i = getIntent();
        if (i != null && i.getData() != null) {
            Uri u = i.getData();
            phoneNumber = u.getQueryParameter("mobile");
            passWord = u.getQueryParameter("password");
            // Example: a data URI whose query has mobile and password set and reset_password=1
            // gives resetPassword true; any non-empty reset_password value counts, and a missing
            // or empty one gives false.
            resetPassword = !TextUtils.isEmpty(u.getQueryParameter("reset_password"));
        }
        // finish does not stop this method or onCreate, so the remaining setup still runs with
        // phoneNumber null or empty before the activity closes.
        if (TextUtils.isEmpty(phoneNumber)) {
            UIManager.getInstance().showNoticeToastStr("no mobile parameter");
            finish();
        }
    }

    @OnClick(R.id.button_cannot_get_code)
    public void notGetCode() {
        // Both dialog buttons restart verification from scratch through retry; the dialog text
        // embeds the value returned by CIAService.getSecurityCode.
        new MaterialDialog.Builder(this).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                retry();

            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                retry();
            }
        }).title(R.string.check_security_code)
                .content("验证码是格式为" + CIAService.getSecurityCode() + "的呼入电话的后4位，正常情况下，您输入的手机号码会收到上述这样的呼入电话，" +
                        "并记录在未接来电里。如果没有收到，呼入电话可能被安全软件拦截，请查看安全软件的拦截记录；或者点击重试，重新验证")
                .cancelable(true).autoDismiss(true)
                .positiveText(R.string.resend).negativeText(R.string.cia_author_retry)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cia_author);
        // bind must follow setContentView, because the binder requires every id to exist in the
        // inflated layout.
        ButterKnife.bind(this);
        initSystemBar();
        initData();
        CIAService.setEndCallEnable(true);
        phoneNumberView.setText(phoneNumber);
        // The progress text doubles as the retry button, so it starts disabled and is enabled only
        // by VerificationCallback's failure branch.
        progressTextView.setEnabled(false);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any verification still pending with the SDK when the activity is destroyed.
        CIAService.cancelVerification();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Starts the first verification round; progress is 25 here, then 75 when the code is delivered
     * and 100 on success, as set in VerificationCallback.
     */
    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        UIManager.getInstance().showProgressDialog(this);
        CIAService.startVerification(phoneNumber, verificationListener);
        progressStepTextView.setText("验证已经开始，请耐心等待");
        circleProgress.setMainProgress(25);
    }

    /**
     * Repeats the start sequence, and also resets the percentage text and disables the view again
     * so it cannot be tapped while a round is running.
     */
    @OnClick(R.id.text_view_progress)
    public void retry() {
        UIManager.getInstance().showProgressDialog(this);
        CIAService.startVerification(phoneNumber, verificationListener);
        progressStepTextView.setText("验证已经开始，请耐心等待");
        circleProgress.setMainProgress(25);
        progressTextView.setText("25%");
        progressTextView.setEnabled(false);
    }


}
