/*
 * Receives CIAService verification results for ActivityCiaAuthor and applies them to its views on
 * the UI thread. The result code i picks the branch: 100 stores s2 as the serial number and opens
 * either the reset-password or the register screen, 101 shows the code-entry form, and any other
 * value reports failure and enables retry. It reads and writes the activity's package-private
 * fields directly, so those fields must stay visible within this package.
 */
package com.i.jianzhao.ui.author;

import android.view.View;

import cn.alrilia.sdk.CIAService;
import cn.alrilia.sdk.VerificationListener;

import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.LogUtil;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;

class VerificationCallback implements VerificationListener {
    final ActivityCiaAuthor activity;

    VerificationCallback(ActivityCiaAuthor activity) {
        this.activity = activity;
    }

    @Override
    public void afterVerification(final String s, final int i, final String s1, final String s2) {
        // The progress dialog opened by retry or onViewAppearedFirstTime is hidden for every
        // result, before the UI work is posted.
        UIManager.getInstance().hiddenProgressDialog();
        // View updates are posted with runOnUiThread so they happen on the main thread whatever
        // thread the SDK calls from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("s"+s+ " i" + i + "s1" + s1);
                switch (i) {
                    case 100:
                        activity.circleProgress.setMainProgress(100);
                        activity.circleProgress.setMainProgress(100);
                        activity.progressTextView.setText("100%");
                        activity.progressStepTextView.setText("验证完成");
                        activity.SNNumber = s2;
                        // resetPassword, taken from the launching URI, decides which screen
                        // receives the phone number, password and serial number.
                        if (activity.resetPassword){
                            UrlMap.startActivityWithUrl(UrlMap.getUrlResetPassword(activity.phoneNumber, activity.passWord,activity.SNNumber));
                        }else {
                            UrlMap.startActivityWithUrl(UrlMap.getUrlRegister(activity.phoneNumber, activity.passWord,activity.SNNumber));
                        }
                        break;
                    case 101:
                        String securityCode = CIAService.getSecurityCode();
                        // The call-tip text is replaced only when the security code is non-null
                        // and longer than 5 characters; otherwise the layout's text stays.
                        if (securityCode != null && securityCode.length() > 5) {
                            activity.phoneCallTipsView.setText("验证码已经发送到手机："
                                    + activity.phoneNumber + ",是未接来电"
                                    + CIAService.getSecurityCode()+ "电话号码的后四位数字");
                        }
                        activity.progressTextView.setText("75%");
                        activity.circleProgress.setMainProgress(75);
                        activity.progressStepTextView.setText("验证码已送达");
                        // Hides the phone-number panel and shows the code input, then opens the
                        // keyboard on it so the user can type at once.
                        activity.simpleView.setVisibility(View.GONE);
                        activity.verifyContentView.setVisibility(View.VISIBLE);
                        KeyBoardUtil.showSoftKeyboard(activity,activity.verifyCodeTextView);
                        break;
                    // Every other code lands here, e.g. i=103 shows the SDK message s1 as a toast
                    // and turns the progress text into an enabled retry button.
                    default:
                        UIManager.getInstance().showNoticeToastStr(s1);
                        activity.progressTextView.setText("点击重试");
                        activity.progressTextView.setEnabled(true);
                        activity.progressStepTextView.setText("验证失败");
                }
            }
        });
    }
}
