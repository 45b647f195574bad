/*
 * Login screen for an account that is already known: it shows that account's avatar and mobile
 * number and asks only for the password. initData must run before onCreate reads account. Confirm
 * is enabled only while the password field has text. confirm then requires at least 6 characters,
 * sends the login request through a dialog task, and on success passes the result to
 * loginSuccessWithAuthorUser. The other buttons open the register, other-account login and
 * password reset screens.
 */
package com.i.jianzhao.ui.author;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.ion.Ion;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.i.api.model.AuthorUser;
import com.i.api.request.UserLoginRequest;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil.Transaction;
import com.i.jianzhao.R;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.DialogAsyncTask;
import com.i.jianzhao.util.CircleTransformation;

public class UserLoginActivity extends BaseAuthorActivity {

    /**
     * View fields filled by ButterKnife.bind in onCreate; code must not touch them before that
     * call.
     */
    @Bind(R.id.password_edit)
    EditText editPassword;
    @Bind(R.id.avatar)
    ImageView avatarView;
    @Bind(R.id.default_number)
    TextView defaultNumber;
    @Bind(R.id.title)
    TextView titleView;
    @Bind(R.id.close)
    ImageView btnClose;
    @Bind(R.id.confirm)
    TextView confirmView;
    @Bind(R.id.show_password)
    ImageView viewPassword;

    /**
     * Account whose mobile number is shown and sent; set in initData and then dereferenced in
     * onCreate and confirm, so one of its two sources must supply it.
     */
    Account account;

    public void initData() {
        if (getIntent() != null && getIntent().getData() != null) {
            // The "account" query parameter of the launching intent's data URI holds the account
            // as JSON.
            String jsonAccount = getIntent().getData().getQueryParameter("account");
            if (!StringUtil.isEmpty(jsonAccount)) {
                account = JsonUtil.getInstance().fromJson(jsonAccount, Account.class);
            }
        }
        // Missing or empty intent data falls back to the account stored as current.
        if (account == null) {
            account = AccountStore.getInstance().getCurrentAccount(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before the avatar and number below, which read account.
        initData();
        // Views are looked up in the layout set just above, so binding must follow setContentView
        // and precede every use of the view fields.
        ButterKnife.bind(this);
        editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // A selected eye icon means the text is masked; viewPassword toggles both together.
        viewPassword.setSelected(true);
        Ion.with(avatarView)
                .placeholder(R.drawable.default_avatar2)
                .error(R.drawable.default_avatar2)
                .centerCrop()
                .resize(DensityUtil.dip2px(this, 60), DensityUtil.dip2px(this, 60))
                .transform(new CircleTransformation(1000))
                .load(account.getUser().getAvatarUrl());
        defaultNumber.setText(account.getUser().getMobile());
        editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME "Go" action submits; any other action returns false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    confirm();
                    handled = true;
                }
                return handled;
            }
        });
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Move the title below the status bar
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            // Top margin equals the status bar height and the side and bottom margins become zero,
            // replacing any from the layout.
            layoutParams.setMargins(0, tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
        confirmView.setEnabled(false);
        editPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables confirm and dims it to 0.7 alpha; any character restores
                // full alpha and enables it.
                if (s.length() == 0) {
                    confirmView.setEnabled(false);
                    confirmView.setAlpha(0.7f);
                } else {
                    confirmView.setAlpha(1.0f);
                    confirmView.setEnabled(true);
                }
            }
        });
        // The watcher fires only on later edits, so the initial empty state is set by hand to
        // match its empty branch.
        confirmView.setEnabled(false);
        confirmView.setAlpha(0.7f);
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }

    @OnClick(R.id.confirm)
    public void confirm() {
        // The button enables at 1 character, so this check catches 1 to 5; for example, a
        // 5-character password shows the hint and sends nothing.
        if (editPassword.getText().length() < 6) {
            UIManager.getInstance().showNoticeToastId(R.string.password6charsHint, Toast.LENGTH_SHORT);
            return;
        }
        // Appending "" turns the mobile value and the Editable into Strings for the request.
        UserLoginRequest userLoginRequest = new UserLoginRequest(account.getUser().getMobile() + "", editPassword.getText() + "");
        new DialogAsyncTask<AuthorUser>(UserLoginActivity.this, userLoginRequest) {
            // super runs the base task's handling before the error is shown as a notice.
            @Override
            protected void onException(Exception exception) {
                super.onException(exception);
                UIManager.getInstance().showNoticeWithEx(exception);
            }

            @Override
            protected void onSuccess(AuthorUser authorUser) {
                super.onSuccess(authorUser);
                loginSuccessWithAuthorUser(authorUser, false);
            }
        }.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_posit is consumed with no action.
        if (item.getItemId() == R.id.action_posit) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Hide the keyboard first while it is set to be shown
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
            KeyBoardUtil.hideSoftKeyboardNotAlways(this);
        } else {
            finishWithAnim(Transaction.GROW_FADE);
        }
    }

    @OnClick(R.id.show_password)
    public void viewPassword() {
        // Masked text becomes plain through HideReturnsTransformationMethod, and the icon's
        // selection flips to match.
        if (viewPassword.isSelected()) {
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            viewPassword.setSelected(false);
        } else {
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            viewPassword.setSelected(true);
        }
        // Puts the cursor back at the end of the text after the transformation swap.
        editPassword.setSelection(editPassword.getText().length());
    }

    @OnClick(R.id.login_register)
    public void register() {
        // Each navigation button opens its target screen by class through UrlMap.
        UrlMap.startActivityWithUrl(RegisterActivity.class);
    }

    @OnClick(R.id.login_new)
    public void loginNew() {
        UrlMap.startActivityWithUrl(LoginActivity.class);
    }

    @OnClick(R.id.forget_password)
    public void forgetPassword() {
        UrlMap.startActivityWithUrl(PasswordResetActivity.class);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Dragging is turned off through the base activity after super.onPostCreate has run.
        setDragEnable(false, 0);
    }

}
