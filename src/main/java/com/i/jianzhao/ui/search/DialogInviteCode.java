package com.i.jianzhao.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.i.api.model.InviteState;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.User;
import com.i.api.request.base.BaseCallback;
import com.i.api.request.base.BaseRequest;
import com.i.api.request.invite.InviteCodeSendRequest;
import com.i.api.request.invite.InviteCodeUpdateRequest;
import com.i.api.request.invite.InviteStateRequest;
import com.i.jianzhao.R;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;

/**
 * Asks for the invite code of the friend who brought the user here, and binds it to the account.
 * Two kinds, made through Builder.show():
 * - isCreate(true), from the referral page: shown at once with the code bound so far (defaultCode);
 *   the code is sent as an update, which may replace a bound one.
 * - otherwise a one-time prompt: shown only while the server says the user has not bound a code
 *   (InviteState), and the code is sent as the first binding.
 * After the server accepts the code the dialog closes and the listener gets the code as sent.
 */
public class DialogInviteCode {

    MaterialDialog mDialog;
    Builder builder;

    protected DialogInviteCode(Builder builder) {
        this.builder = builder;
    }

    public void showDialog() {
        if (builder.isCreate) {
            showInput();
            return;
        }
        User user = AccountStore.getCurrentUser(builder.context);
        new InviteStateRequest(user == null ? null : user.getMobile()).run(builder.context, new BaseCallback<InviteState>() {
            @Override
            public void onCompleted(Exception e, InviteState state, BaseStatus status) {
                // No prompt when the question fails or the user already has a code.
                if (e == null && state != null && state.showInviteCode) {
                    showInput();
                }
            }
        });
    }

    void showInput() {
        mDialog = new MaterialDialog.Builder(builder.context)
                .title(builder.isCreate ? R.string.edit_invite_code : R.string.input_invite_code)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .input(builder.context.getString(R.string.input_invite_code), builder.defaultCode, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        sendCode(input.toString().trim());
                    }
                })
                .positiveText(R.string.ok)
                .negativeText(builder.isCreate ? R.string.cancel : R.string.no_invite_code)
                // Stays open until the server has accepted the code, so a wrong one can be mended.
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    void sendCode(final String code) {
        if (code.length() == 0) {
            return;
        }
        User user = AccountStore.getCurrentUser(builder.context);
        String userId = user == null ? null : user.getId();
        BaseRequest<BaseStatus> request = builder.isCreate
                ? new InviteCodeUpdateRequest(userId, code)
                : new InviteCodeSendRequest(userId, code);
        UIManager.getInstance().showProgressDialog(builder.context);
        request.run(builder.context, new BaseCallback<BaseStatus>() {
            @Override
            public void onCompleted(Exception e, BaseStatus result, BaseStatus status) {
                UIManager.getInstance().hiddenProgressDialog();
                if (e != null) {
                    UIManager.getInstance().showNoticeWithEx(e);
                    return;
                }
                mDialog.dismiss();
                if (builder.listener != null) {
                    // The requests send the code upper-cased; the listener gets it as bound.
                    builder.listener.onCodeCreate(code.toUpperCase());
                }
            }
        });
    }

    /**
     * Told the invite code once the server has bound it.
     */
    public interface InviteCodeCreateListener {
        void onCodeCreate(String code);
    }

    public static class Builder {
        protected Context context;
        protected boolean isCreate;
        protected String defaultCode;
        protected InviteCodeCreateListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isCreate(boolean isCreate) {
            this.isCreate = isCreate;
            return this;
        }

        /**
         * The code the input starts with.
         */
        public Builder defaultCode(String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        public Builder listener(InviteCodeCreateListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogInviteCode show() {
            DialogInviteCode dialog = new DialogInviteCode(this);
            dialog.showDialog();
            return dialog;
        }
    }
}
