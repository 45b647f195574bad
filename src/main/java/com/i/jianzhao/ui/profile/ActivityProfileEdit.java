/*
 * Shows and edits the signed-in user's profile. onCreate loads the current AuthorUser, snapshots
 * it as JSON, fills the form and wires pickers that write each choice straight into user and its
 * field. Saving validates the form, copies the typed name, email and intro into user and sends a
 * UserUpdateRequest. On success user is posted on EventBus and stored in the current account, or
 * on the registration path passed to loginSuccessWithAuthorUser. Avatars come back through
 * onActivityResult and are saved to a file and uploaded. Experience and tag events update user,
 * and leaving compares its JSON with the snapshot.
 */
package com.i.jianzhao.ui.profile;

import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andreabaccega.widget.FormEditText;
import com.koushikdutta.ion.Ion;
import com.i.api.model.AuthorUser;
import com.i.api.model.EnumModel;
import com.i.api.model.UserExp;
import com.i.api.model.base.BaseStatus;
import com.i.api.model.base.UploadModel;
import com.i.api.request.EmailVerifyRequest;
import com.i.api.request.PushRegisterRequest;
import com.i.api.request.UploadFileRequest;
import com.i.api.request.UserUpdateRequest;
import com.i.api.request.base.BaseCallback;
import com.i.core.utils.CameraUtil;
import com.i.core.utils.DateUtil;
import com.i.core.utils.DensityUtil;
import com.i.core.utils.ImageUtils;
import com.i.core.utils.KeyBoardUtil;
import com.i.core.utils.LogUtil;
import com.i.core.utils.ResUtil;
import com.i.core.utils.StringUtil;
import com.i.core.utils.TransactionUtil;
import com.i.core.utils.animation.AnimationUtil;
import com.i.jianzhao.R;
import com.i.jianzhao.WApplication;
import com.i.jianzhao.base.BaseActivity;
import com.i.jianzhao.base.event.EventRemoveUserExp;
import com.i.jianzhao.base.event.FinishEvent;
import com.i.jianzhao.base.event.TagEditEvent;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.ConfigFileStore;
import com.i.jianzhao.system.UIManager;
import com.i.jianzhao.system.UrlMap;
import com.i.jianzhao.ui.view.BaseToolbar;
import com.i.jianzhao.ui.view.DialogAsyncTask;
import com.i.jianzhao.ui.view.PresentDatePickerDialog;
import com.i.jianzhao.ui.view.presentWindow.PresentUpSelectItemWindow;
import com.i.jianzhao.ui.view.presentWindow.PresentUpWindow;
import com.i.jianzhao.util.CircleTransformation;
import com.i.jianzhao.util.FadingToolBar.view.ObservableScrollView;
import com.i.jianzhao.util.FadingToolBar.view.OnScrollChangedCallback;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ActivityProfileEdit extends BaseActivity {

    /**
     * The profile being edited, taken from AccountStore in onCreate. Pickers, the avatar upload
     * and EventBus handlers change it in place, and saveInfo sends it.
     */
    AuthorUser user;
    @Bind(R.id.base_toolbar)
    BaseToolbar baseToolbar;
    @Bind(R.id.avatar_view)
    ImageView avatarView;
    @Bind(R.id.verify_email_content)
    LinearLayout verifyEmailContent;

    @Bind(R.id.tags_view)
    TextView tagsView;
    @Bind(R.id.intro_text_view)
    FormEditText introTextView;
    @Bind(R.id.intro_text_number_view)
    TextView introTextNumberView;

    @Bind(R.id.prj_exp_view)
    ItemViewUserExpWrap prjExpView;
    @Bind(R.id.begin_text_view)
    TextView beginTextView;
    /**
     * Set from CameraUtil.mCropAvatar each time a crop result arrives. setPicToView writes the
     * JPEG there and uploads that same file.
     */
    private File mTempFile;
    /**
     * Height of the scroll view in pixels, recorded once in onViewAppearedFirstTime. It is 0 until
     * then.
     */
    int layoutHeight = 0;

    @Bind(R.id.name_edit_text)
    FormEditText nameEditText;

    @Bind(R.id.gender_edit_text)
    FormEditText genderEditText;

    @Bind(R.id.birth_day_edit_text)
    FormEditText birthDayEditText;

    @Bind(R.id.education_edit_text)
    FormEditText educationEditText;

    @Bind(R.id.major_edit_text)
    FormEditText majorEditText;

    @Bind(R.id.graduation_time_edit_text)
    FormEditText graduationTimeEditText;

    @Bind(R.id.email_edit_text)
    FormEditText emailEditText;

    @Bind(R.id.school_edit_text)
    FormEditText schoolEditText;

    @Bind(R.id.scroll_view)
    ObservableScrollView scrollView;
    @Bind(R.id.btn_save)
    TextView btnSave;

    /**
     * onCreate sets this to true. When true, the screen runs in edit mode: the save button, the
     * email-verify row and back asking before discarding. When false, it shows the begin button
     * and blocks back with a toast.
     */
    Boolean hasUser;
    /**
     * The bitmap currently shown in avatarView after a crop. setPicToView recycles the previous
     * one before taking a new one, so only one is held.
     */
    private Bitmap showAvatarImage;
    /**
     * JSON of user as loaded in onCreate, which close compares against to detect unsaved changes.
     * It stays null if no user was found.
     */
    private String initUserString;


    @OnClick(R.id.btn_save)
    public void save() {
        // Saves in edit mode, so a success updates the stored account and closes the screen rather
        // than logging in.
        saveInfo(true);
    }

    final void close() {
        // Leaves without asking when there is no user or no snapshot. Otherwise identical JSON
        // leaves at once, and any difference shows a confirm dialog.
        if (user != null && !TextUtils.isEmpty(initUserString)) {
            // Pickers write into user immediately. For example, choosing a new gender alone
            // already makes this comparison fail and brings up the dialog.
            if (user.toJson().equals(initUserString)) {
                finish();
            } else {
                // Only the positive button leaves. Cancel, or dismissing the dialog, keeps the
                // screen and its edits.
                new MaterialDialog.Builder(this)
                        .callback(
                                new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        finish();
                                    }
                                }
                        )
                        .title(R.string.input_alter_continue)
                        .cancelable(true)
                        .autoDismiss(true)
                        .positiveText(R.string.input_alter_have_changed)
                        .negativeText(R.string.text_cancel)
                        .show();
            }
        } else {
            finish();
        }
    }

    /**
     * Halves StringUtil.length, rounding up: 5 gives 3, 4 gives 2, 0 gives 0. The intro limit of
     * 140 is checked against this halved count, so up to 280 units of StringUtil.length pass.
     */
    final int countStringLength(String input) {
        int len = StringUtil.length(input);
        if (len % 2 > 0) {
            len = len / 2 + 1;
        } else {
            len = len / 2;
        }
        return len;
    }

    /**
     * Decides where a successful edit-save goes (the main screen or an animated close) and whether
     * the toolbar gets a close icon. onCreate sets it to false.
     */
    boolean isPatchTagAndIntro = false;

    /**
     * Each field whose testValidity() returns false adds a label prefixed by a space, e.g. name and email
     * give " 姓名 邮箱". An empty result means every field passed. validateForm relies on that.
     */
    private String getBasicInvalidText() {
        String invalidText = "";
        if (!nameEditText.testValidity()) {
            invalidText += " 姓名";
        }
        if (!genderEditText.testValidity()) {
            invalidText += " 性别";
        }
        if (!birthDayEditText.testValidity()) {
            invalidText += " 生日";
        }
        if (!educationEditText.testValidity()) {
            invalidText += " 学历";
        }
        if (!majorEditText.testValidity()) {
            invalidText += " 专业";
        }
        if (!graduationTimeEditText.testValidity()) {
            invalidText += " 毕业时间";
        }
        if (!emailEditText.testValidity()) {
            invalidText += " 邮箱";
        }
        if (!schoolEditText.testValidity()) {
            invalidText += " 学校";
        }
        return invalidText;
    }

    /**
     * Copies user's values into the form, skipping null or empty ones so the layout's defaults
     * stay. Gender and education are stored as keys and shown as localized strings looked up with
     * a prefix. Dates are shown in Chinese year-month-day or year-month formats.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(user.getGender())) {
            genderEditText.setText(ResUtil.localizedStringWithPrefix("gender_", user.getGender(), this));
        }
        if (user.getBirthday() != null) {
            birthDayEditText.setText(DateUtil.date2str(user.getBirthday(), "yyyy年MM月dd日"));
        }
        if (user.getGraduateTime() != null) {
            graduationTimeEditText.setText(DateUtil.date2str(user.getGraduateTime(), "yyyy年MM月"));
        }
        if (!TextUtils.isEmpty(user.getMajor())) {
            majorEditText.setText(user.getMajor());
        }
        if (!TextUtils.isEmpty(user.getSchool())) {
            schoolEditText.setText(user.getSchool());
        }
        if (!TextUtils.isEmpty(user.getName())) {
            nameEditText.setText(user.getName());
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            emailEditText.setText(user.getEmail());
        }
        if (!TextUtils.isEmpty(user.getUserIntro())) {
            // Set here by hand because onCreate adds the intro TextWatcher only after initViews
            // runs. For example, an intro with StringUtil.length 9 shows 5/140.
            introTextNumberView.setText(countStringLength(user.getUserIntro()) + "/140");
            introTextView.setText(user.getUserIntro());
        }
        if (!TextUtils.isEmpty(user.getEducation())) {
            educationEditText.setText(ResUtil.localizedStringWithPrefix("education_", user.getEducation(), this));
        }
        // Tags are shown joined by two spaces. A null or empty list leaves the view's default
        // text.
        if (user.getTags() != null && user.getTags().size() > 0) {
            tagsView.setText(StringUtil.join(user.getTags(), "  "));
        }
        // The verify-email row appears only in edit mode, and only while the address is
        // unverified.
        if (hasUser) { // if is edit
            if (user.isEmailVerified()) {
                verifyEmailContent.setVisibility(View.GONE);
            } else {
                verifyEmailContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * isEdit is true from the save button and false from the begin button. Only name, email and
     * intro are read from the fields here, because the other fields reach user through their
     * pickers. Nothing is sent when validateForm fails.
     */
    private void saveInfo(final boolean isEdit) {
        if (validateForm()) {
            user.setName(nameEditText.getText() + "");
            user.setEmail(emailEditText.getText() + "");
            user.setUserIntro(introTextView.getText().toString());
            UserUpdateRequest request = new UserUpdateRequest(user);
            // DialogAsyncTask runs the update request. onException shows the error and leaves the
            // screen open so the user can try again.
            new DialogAsyncTask<BaseStatus>(this, request) {
                @Override
                protected void onException(Exception e) {
                    super.onException(e);
                    UIManager.getInstance().showNoticeWithEx(e);
                }

                @Override
                protected void onSuccess(BaseStatus data) {
                    super.onSuccess(data);
                    // Posting user lets other EventBus subscribers refresh with the saved profile
                    // before this screen closes.
                    EventBus.getDefault().post(user);
                    if (isEdit) {
                        UIManager.getInstance().showNoticeToastId(R.string.alter_success);
                        // The current account gets the saved user, so later reads of the account
                        // see the new values.
                        Account account = AccountStore.getInstance().getCurrentAccount(ActivityProfileEdit.this);
                        account.setUser(user);
                        AccountStore.getInstance().updateAccount(account, ActivityProfileEdit.this);
                        // With isPatchTagAndIntro set, the main screen is opened by URL and this
                        // one finishes. Otherwise the screen closes with the present-down
                        // animation.
                        if (isPatchTagAndIntro) {
                            UrlMap.startActivityWithUrl("com.want.you://main", TransactionUtil.Transaction.GROW_FADE);
                            finish();
                        } else {
                            finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
                        }
                    } else {
                        MobclickAgent.onEvent(ActivityProfileEdit.this, "funnel_register_success");
                        ActivityProfileEdit.this.loginSuccessWithAuthorUser(user, "");
                    }
                }

                @Override
                protected void onSuccessStatus(BaseStatus data) {
                    super.onSuccessStatus(data);
                    EventBus.getDefault().post(user);
                    if (isEdit) {
                        UIManager.getInstance().showNoticeToastId(R.string.alter_success);
                        Account account = AccountStore.getInstance().getCurrentAccount(ActivityProfileEdit.this);
                        account.setUser(user);
                        AccountStore.getInstance().updateAccount(account, ActivityProfileEdit.this);
                        finishWithAnim(TransactionUtil.Transaction.POP_OUT);
                    } else {
                        MobclickAgent.onEvent(ActivityProfileEdit.this, "funnel_register_success");
                        ActivityProfileEdit.this.loginSuccessWithAuthorUser(user, "");
                    }
                }
            }.execute();
        }
    }

    /**
     * After a crop this points to the same bitmap as showAvatarImage, and it is the source the
     * JPEG is written from.
     */
    private Bitmap mCacheBitmap;

    /**
     * Takes the cropped image from the result Intent, shows it, writes it as a JPEG to
     * CameraUtil.mCropAvatar and uploads that file. The returned URL replaces user's avatar URL,
     * and updateAvatarView reloads the round image from it. An Intent without extras changes
     * nothing.
     */
    private void setPicToView(Intent data) {
        mTempFile = CameraUtil.mCropAvatar;

        if (showAvatarImage != null && !showAvatarImage.isRecycled()) {
            showAvatarImage.recycle();
            showAvatarImage = null;
        }

        if (data.getExtras() != null) {
            // The bitmap is looked for under the data extra first. Only when that is absent is it
            // decoded from the path in the filePath extra.
            showAvatarImage = data.getParcelableExtra("data");

            if (showAvatarImage == null) {
                String filePath = data.getStringExtra("filePath");
                if (!TextUtils.isEmpty(filePath)) {
                    showAvatarImage = ImageUtils.decodeBitmap(filePath, 400, false);
                }
            }
            // If the bound field is null, the view is found again by id so the preview can still
            // be set.
            if (avatarView == null) {
                avatarView = (ImageView) findViewById(R.id.avatar_view);
            }
            avatarView.setImageBitmap(showAvatarImage);

            if (showAvatarImage != null) {
                mCacheBitmap = showAvatarImage;
                try {
                    FileOutputStream ostream = new FileOutputStream(mTempFile);
                    // Quality 100 keeps the JPEG as close to the bitmap as the format allows.
                    // Errors opening or writing the file are only printed, and the upload below
                    // still runs on the file.
                    mCacheBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                    ostream.close();
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (mTempFile != null) {
                // The progress dialog stays up until the upload callback hides it, on success and
                // on failure alike.
                UIManager.getInstance().showProgressDialog(this);
                new UploadFileRequest(mTempFile).upload(this, new BaseCallback<UploadModel>() {
                    @Override
                    public void onCompleted(Exception e, UploadModel result, BaseStatus status) {
                        UIManager.getInstance().hiddenProgressDialog();
                        if (e != null) {
                            UIManager.getInstance().showNoticeWithEx(e);
                        } else {
                            // result is read only when e is null. The avatar then reloads from the
                            // server URL instead of the local bitmap.
                            user.setAvatarUrl(result.getFileUrl());
                            updateAvatarView();
                        }
                    }
                }, null);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Skips only a result code of 0 (RESULT_CANCELED) that carries no Intent. CameraUtil
        // handles every other result before the crop result is checked here.
        if (resultCode != 0 || data != null) {
            CameraUtil.onActivityResult(requestCode, resultCode, data);
            // 3: result of cropping the avatar
            if (requestCode == 3 && data != null) {
                setPicToView(data);
            }
        }
    }

    /**
     * Hands the activity to CameraUtil. Its results return through onActivityResult.
     */
    final void startSelectPhotoIntent() {
        CameraUtil.getGallery(this);
    }

    final void startTakePhotoIntent() {
        CameraUtil.getCamera(this);
    }

    final void updateAvatarView() {
        // The URL is requested for a 60dp width in pixels. Ion resizes to that same square and
        // crops to a circle, and the default picture shows while loading and on error.
        String avatarUrl = user.getAvatarUrlByWidth(DensityUtil.dip2px(this, 60.0F));
        Ion.with(avatarView)
                .placeholder(R.drawable.ic_pic_default)
                .error(R.drawable.ic_pic_default)
                .resize(DensityUtil.dip2px(this, 60.0F), DensityUtil.dip2px(this, 60.0F))
                .transform(new CircleTransformation(1000, Color.alpha(0)))
                .load(avatarUrl);
    }

    @OnClick(R.id.avatar_view)
    public void chooseAvatar() {
        new MaterialDialog.Builder(this)
                .title(R.string.text_personal_info_header_select_title)
                .items(R.array.header_select)
                .itemsCallback(
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The first item of header_select takes a photo; any other item
                                // opens the gallery.
                                if (which == 0) {
                                    startTakePhotoIntent();
                                } else {
                                    startSelectPhotoIntent();
                                }
                            }
                        }
                )
                .show();
    }

    /**
     * Hides the keyboard, then checks in order: an avatar URL is set, all basic fields are valid,
     * the intro is at most 140 halved units, and the intro is not empty. The first failure gives
     * feedback, scrolls toward the fault and returns false. True means every check passed.
     */
    private boolean validateForm() {
        KeyBoardUtil.hideSoftKeyboardNotAlways(this);
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
            UIManager.getInstance().showNoticeToastId(R.string.avatar_empty);
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        } else if (!TextUtils.isEmpty(getBasicInvalidText())) {
            UIManager.getInstance().showNoticeToastStr("请先完善" + getBasicInvalidText() + "的内容");
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        } else if (countStringLength(introTextView.getText().toString()) > 140) {
            UIManager.getInstance().showNoticeToastStr("字数超过限制");
            AnimationUtil.shakeView(introTextNumberView);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        } else if (TextUtils.isEmpty(introTextView.getText().toString())) {
            AnimationUtil.shakeView(introTextView);
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Opens a bottom window of gender enums. It receives the field's current text and the name of
     * the EnumModel method that labels each item. A pick shows the localized label and stores the
     * enum key on user.
     */
    public void chooseGender() {

        final List<EnumModel> genderEnumModelList = EnumModel.getGenderList(this);
        new PresentUpSelectItemWindow.Builder<>(this)
                .items(genderEnumModelList, genderEditText.getText().toString(), "getLocalizeString")
                .itemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                EnumModel itemFromDialog = genderEnumModelList.get(position);
                                genderEditText.setText(itemFromDialog.getLocalizeString());
                                user.setGender(itemFromDialog.getKey());
                            }
                        }
                )
                .show();
    }

    public void chooseBirthday() {

        Date birthday = user.getBirthday();
        // Defaults to 1992-01-01 when the user has no birthday, then clamps the date into the
        // picker's range. For example, a stored 1975 date opens at 1980-01-01.
        if (birthday == null) {
            birthday = DateUtil.str2date("1992-01-01", "yyyy-MM-dd");
        }
        Date maxDate = DateUtil.getDateSubDay(-1);
        Date minDate = DateUtil.str2date("1980-01-01", "yyyy-MM-dd");

        if (birthday.getTime() < minDate.getTime()) {
            birthday = minDate;
        }

        if (birthday.getTime() > maxDate.getTime()) {
            birthday = maxDate;
        }

        // Does nothing while UIManager already holds a present-up window, so further taps on the
        // field do not stack pickers.
        if (UIManager.getInstance().presentUpWindow != null) {
            return;
        }

        new PresentDatePickerDialog.Builder(this)
                .maxDate(maxDate)
                .minDate(minDate)
                .defaultDate(birthday)
                .title(getString(R.string.text_profile_info_birthday_select_title))
                .listener(
                        new PresentDatePickerDialog.DateSelectListener() {
                            @Override
                            public void selectDate(Date date, PresentUpWindow window) {
                                birthDayEditText.setText(DateUtil.date2str(date, "yyyy年MM月dd日"));
                                // The choice goes into user directly, so close treats it as a
                                // change even before saving.
                                user.setBirthday(date);
                                window.dismiss();
                            }
                        }
                )
                .show();
    }

    @OnClick(R.id.begin_text_view)
    public void beginJianzhao() {
        saveInfo(false);
    }

    @OnClick(R.id.resend_email)
    public void resendEmail() {
        // Disables the container to block repeated sends. It is enabled again unless the send
        // succeeds.
        verifyEmailContent.setEnabled(false);
        // An invalid address sends nothing and only enables the row again.
        if (emailEditText.testValidity()) {
            EmailVerifyRequest request = new EmailVerifyRequest(emailEditText.getText().toString());
            new DialogAsyncTask<BaseStatus>(this, request) {
                @Override
                protected void onException(Exception e) {
                    super.onException(e);
                    verifyEmailContent.setEnabled(true);
                    UIManager.getInstance().showNoticeWithEx(e);
                }

                @Override
                protected void onSuccessStatus(BaseStatus data) {
                    super.onSuccessStatus(data);
                    // A response code other than 0 leaves the row visible and enabled for another
                    // try.
                    if (data.code == 0) {
                        verifyEmailContent.setVisibility(View.GONE);
                        UIManager.getInstance().showNoticeToastStr("验证邮件已发送,请查收");
                        // The collapse listener sets GONE again at the end, so the row stays
                        // hidden once the animation finishes.
                        AnimationUtil.collapse(
                                verifyEmailContent,
                                new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        verifyEmailContent.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                }
                        );

                    } else {
                        verifyEmailContent.setEnabled(true);
                    }
                }
            }.execute();
        } else {
            verifyEmailContent.setEnabled(true);
        }
    }

    /**
     * Opens a search dialog over the configured majors, starting at the current major. The chosen
     * name goes to both user and the field.
     */
    public void chooseMajor() {
        new SearchChooseDialog.Builder(this)
                .title(getString(R.string.text_profileedit_majoredit))
                .listener(
                        new SearchChooseDialog.SearchChooseListener() {
                            @Override
                            public void searchCreate(String name, String value) {
                                user.setMajor(name);
                                majorEditText.setText(name);
                            }
                        }
                )
                .defaultTag(user.getMajor())
                .show(ConfigFileStore.getInstance().majors());
    }

    /**
     * Works like chooseMajor, but over schools and with no starting value. The value passed back
     * is stored as the school id next to the name.
     */
    public void chooseSchool() {
        new SearchChooseDialog.Builder(this)
                .title(getString(R.string.text_profileedit_schooledit))
                .listener(
                        new SearchChooseDialog.SearchChooseListener() {
                            @Override
                            public void searchCreate(String name, String value) {
                                user.setSchool(name);
                                user.setSchoolId(value);
                                schoolEditText.setText(name);
                            }
                        }
                )
                .show(ConfigFileStore.getInstance().schools());
    }

    /**
     * Options come from R.array.educations with the education_ prefix for their labels. The key is
     * stored on user, and initViews shows it with the same prefix.
     */
    public void chooseEducation() {
        final List<EnumModel> enumModelList = EnumModel.getEnumModelList(this, R.array.educations, "education_");
        new PresentUpSelectItemWindow.Builder<>(this)
                .items(enumModelList, educationEditText.getText().toString(), "getLocalizeString")
                .itemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                EnumModel itemFromDialog = enumModelList.get(position);
                                educationEditText.setText(itemFromDialog.getLocalizeString());
                                user.setEducation(itemFromDialog.getKey());
                            }
                        }
                )
                .show();
    }

    @OnClick(R.id.tags_view)
    public void chooseTags() {
        // Opens the tag editor by URL with the current tags. onEventMainThread(TagEditEvent) below
        // applies an edited list to user and this view.
        UrlMap.startActivityWithUrl(UrlMap.getUrlTagEdit(user.getTags()), TransactionUtil.Transaction.PRESENT_UP);
    }

    /**
     * Defaults to the current date and clamps it between DateUtil.getDateBeforeYear(-20) and
     * getDateBeforeYear(20) before opening the picker. The chosen Date is stored whole but shown
     * only as year and month.
     */
    public void chooseGraduationTime() {
        Date defaultDate = user.getGraduateTime();
        if (defaultDate == null) {
            defaultDate = new Date();
        }
        Date minDate = DateUtil.getDateBeforeYear(-20);
        Date maxDate = DateUtil.getDateBeforeYear(20);

        if (defaultDate.getTime() < minDate.getTime()) {
            defaultDate = minDate;
        }

        if (defaultDate.getTime() > maxDate.getTime()) {
            defaultDate = maxDate;
        }

        if (UIManager.getInstance().presentUpWindow != null) {
            return;
        }

        new PresentDatePickerDialog.Builder(this)
                .maxDate(maxDate)
                .minDate(minDate)
                .defaultDate(defaultDate)
                .title(getString(R.string.text_profile_info_graduation_time_select_title))
                .listener(
                        new PresentDatePickerDialog.DateSelectListener() {
                            @Override
                            public void selectDate(Date date, PresentUpWindow window) {
                                graduationTimeEditText.setText(DateUtil.date2str(date, "yyyy年MM月"));
                                user.setGraduateTime(date);
                                window.dismiss();
                            }
                        }
                )
                .show();
    }

    /**
     * Views are bound before any field is used. The JSON snapshot is taken before any picker can
     * change user, so close compares against the values as loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);
        user = (AuthorUser) AccountStore.getCurrentUser(this);
        if (user != null) {
            initUserString = user.toJson();
        }
        isPatchTagAndIntro = false;
        hasUser = true;

        // Each touch listener opens its picker on ACTION_UP and returns false. The field still
        // receives the touch for its own focus and cursor handling.
        genderEditText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e) {

                touch_flag++;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    chooseGender();
                }
                return false;

            }
        });


        birthDayEditText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e) {

                touch_flag++;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    chooseBirthday();
                }
                return false;

            }
        });


        educationEditText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e) {

                touch_flag++;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    chooseEducation();
                }
                return false;

            }
        });

        majorEditText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e) {

                touch_flag++;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    chooseMajor();
                }
                return false;

            }
        });

        graduationTimeEditText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e) {

                touch_flag++;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    chooseGraduationTime();
                }
                return false;

            }
        });

        schoolEditText.setOnTouchListener(new View.OnTouchListener() {
            int touch_flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e) {

                touch_flag++;
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    chooseSchool();
                }
                return false;

            }
        });


        baseToolbar.setBackgroundColor(Color.TRANSPARENT);
        prjExpView.setTitle("实习及项目经历");
        // In edit mode the begin button is hidden, and the avatar and fields are filled from user.
        // Otherwise the form stays empty and only the begin button shows.
        if (hasUser) { // have sign in user
            beginTextView.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
            updateAvatarView();
            initViews();
        } else {
            verifyEmailContent.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            beginTextView.setVisibility(View.VISIBLE);
        }

        initSystemBar();
        // Puts the cursor after any prefilled name.
        nameEditText.setSelection(nameEditText.getText().length());
        scrollView.setOnScrollChangedCallback(
                new OnScrollChangedCallback() {
                    @Override
                    public void onScroll(int l, int t) {
                        // Scrolling back to the top moves focus to the name field and hides the
                        // keyboard.
                        if (t <= 0) {
                            nameEditText.requestFocus();
                            KeyBoardUtil.hideSoftKeyboardNotAlways(ActivityProfileEdit.this);
                        }
                    }
                }
        );
        //init toolbar

        Toolbar toolbar = (Toolbar) findViewById(R.id.presentToolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Edit mode gets a close icon that goes through close for the unsaved-changes check.
            // Otherwise a back icon is shown, with no click listener set here.
            if (hasUser && !isPatchTagAndIntro) {
                toolbar.setNavigationIcon(R.drawable.ic_action_close);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                    }
                });
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            } else {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                toolbar.setNavigationIcon(R.drawable.ic_action_back_black);
            }
        }

        introTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter stops at the limit and turns red once it is reached. A
                // StringUtil.length of 290 halves to 145 and shows 140/140 in red. A length of 279
                // rounds up to 140 and also turns red.
                int curr = countStringLength(s.toString());
                int max = 140;
                if (curr >= max) {
                    introTextNumberView.setTextColor(Color.RED);
                    curr = max;
                } else {
                    introTextNumberView.setTextColor(getResources().getColor(R.color.text_color_info));
                }
                introTextNumberView.setText(curr + "/" + max);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Draws the user's experience list. The EventBus handlers below call the same method after
        // changing the list.
        prjExpView.bindUser(user, false);
    }

    /**
     * Removes the first entry that matches userExp: both ids set and equal, or else both create
     * times set and equal. Two unsaved items with no ids match on an equal create time. The break
     * right after each remove ends the for-each before its iterator sees the changed list.
     */
    public void removeExpFromList(List<UserExp> exps, UserExp userExp) {
        for (UserExp item : exps) {
            if (item.getId() != null && userExp.getId() != null && item.getId().equals(userExp.getId())) {
                exps.remove(item);
                break;
            } else if (userExp.getCreateTime() != null && item.getCreateTime() != null && item.getCreateTime().equals(userExp.getCreateTime())) {
                exps.remove(item);
                break;
            }
        }
    }

    /**
     * Drops the removed experience from user's list, using an empty list when there is none. The
     * list is stored back, redrawn and scrolled to the bottom.
     */
    public void onEventMainThread(EventRemoveUserExp event) {
        UserExp userExp = event.getUserExp();
        List<UserExp> list = user.getExps();
        if (list == null) {
            list = new ArrayList<>();
        }
        removeExpFromList(list, userExp);
        user.setExps(list);
        prjExpView.bindUser(user, false);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Works as insert-or-replace. Any entry matching by id or create time is removed before the
     * new one is added, then the list is sorted in its natural order. An edited item therefore
     * replaces its old copy instead of appearing twice.
     */
    public void onEventMainThread(UserExp userExp) {
        List list = user.getExps();
        if (list == null) {
            list = new ArrayList<>();
        }
        removeExpFromList(list, userExp);
        list.add(userExp);
        Collections.sort(list);
        user.setExps(list);
        prjExpView.bindUser(user, false);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Replaces user's tags with the edited list and redraws them joined by two spaces.
     */
    public void onEventMainThread(TagEditEvent tagEditEvent) {
        user.setTags(tagEditEvent.getTagLists());
        tagsView.setText(StringUtil.join(user.getTags(), "  "));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save action saves in edit mode, the same as the save button.
        if (item.getItemId() == R.id.action_save) {
            saveInfo(true);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onViewAppearedFirstTime() {
        super.onViewAppearedFirstTime();
        layoutHeight = scrollView.getHeight();
    }

    @Override
    public void finish() {
        finishWithAnim(TransactionUtil.Transaction.PRESENT_DOWN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    /**
     * Builds a new Account from user with the given verify code and makes it current. Without
     * school info, the profile info edit screen opens next. With it, the push alias becomes the
     * user id, a FinishEvent is posted, and the main screen opens with a grow-fade animation.
     */
    protected void loginSuccessWithAuthorUser(AuthorUser user, String verifyCode) {
        Account account = new Account(user);
        account.setVerifyCode(verifyCode);
        AccountStore.getInstance().setCurrentAccount(account, this);
        if (!user.hasSchoolInfo()) {
            UrlMap.startActivityWithUrl("com.want.you://profile_info_edit", TransactionUtil.Transaction.PUSH_IN);
        } else {

            MiPushClient.setAlias(this, user.getId(), null);

            EventBus.getDefault().post(new FinishEvent("EVENT_FINISHED_AUTHOR"));
            UrlMap.startActivityWithUrl(UrlMap.getMainUrlByRegister(), TransactionUtil.Transaction.PRESENT_UP);
            TransactionUtil.doAnimationWith(this, TransactionUtil.Transaction.GROW_FADE);

            String id = MiPushClient.getRegId(WApplication.getContext());
            // Push registration is skipped while the push client has no id. The callback only logs
            // a success and ignores errors.
            if (id != null) {
                PushRegisterRequest request2 = new PushRegisterRequest(id);
                request2.run(
                        WApplication.getContext(), new BaseCallback<BaseStatus>() {
                            @Override
                            public void onCompleted(Exception e, BaseStatus status, BaseStatus data) {
                                if (e == null) {
                                    LogUtil.d("register push id on server");
                                }
                            }
                        }
                );
            }

        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back goes through close. Otherwise leaving is refused with a toast asking
        // the user to complete the profile.
        if (hasUser) {
            close();
        } else {
            UIManager.getInstance().showNoticeToastStr("请先完善您的个人信息");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
