/*
 * Tests the profile editor and the experience editor it opens, checking the result on the backend
 * or in the local account. `setUp` creates a user and forces ButterKnife's shared click debouncing
 * on, because clicks come one after another with no real time passing. Tests either log in plainly
 * or call `completeUser`, which fills every required field on the local account, then launch the
 * editor with `open`. `touch`, `idle` and the dialog shadows drive pickers that open on touch or
 * in dialogs. `profile` reads the user's JSON back from the server.
 */
package com.i.jianzhao.ui.profile;

import static com.i.jianzhao.AppTestSupport.idleUntil;
import static com.i.jianzhao.AppTestSupport.launch;
import static com.i.jianzhao.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i.api.model.AuthorUser;
import com.i.api.model.UserExp;
import com.i.api.model.base.BaseStatus;
import com.i.api.request.UserUpdateRequest;
import com.i.jianzhao.AppTestSupport;
import com.i.jianzhao.R;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.system.AccountStore;
import com.i.jianzhao.system.UrlMap;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import standin.backend.BackendServer;

/** Editing the profile and its experiences against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    private BackendServer server;
    private String token;
    private String mobile;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.freshApp();
        mobile = "137" + (10000000 + new Random().nextInt(89999999));
        token = server.createUser(mobile, "secret1");
        // The debouncing flag is a static field, so it is set with a null target and affects every
        // listener in the test process.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true); // a click's re-enabling post is lost when a test stops early
    }

    @Test
    public void editedNameAndSchoolPickedFromTheListAreSavedOnTheServer() throws Exception {
        completeUser();
        final ActivityProfileEdit edit = open();
        edit.nameEditText.setText("李雷");
        // The school field reacts to a touch rather than a click, and opens a dialog holding the
        // autocomplete input.
        touch(edit.schoolEditText);
        final AutoCompleteTextView input = (AutoCompleteTextView) ShadowDialog.getLatestDialog().findViewById(R.id.tagTextView);
        input.setText("清华");
        // Suggestions arrive asynchronously after typing, so the wait is for at least one entry
        // before picking the first.
        idleUntil(() -> input.getAdapter().getCount() > 0);
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("清华大学", edit.schoolEditText.getText().toString());

        edit.btnSave.performClick();
        // Saving closes the editor once the server accepts, so `isFinishing` signals that the
        // update went through.
        idleUntil(edit::isFinishing);
        JsonObject saved = profile();
        assertEquals("李雷", saved.get("real_name").getAsString());
        assertEquals("清华大学", saved.get("school").getAsString());
        // The education field was not touched in this test, so the value set by `completeUser`
        // must have been sent along with the edits.
        assertEquals("bachelor", saved.get("education").getAsString());
    }

    @Test
    public void anExperienceAddedOnItsScreenIsListedAndCanBeRemoved() throws Exception {
        AppTestSupport.logIn(mobile, "secret1");
        ActivityProfileEdit edit = open();
        edit.prjExpView.addNewView.performClick();
        ActivityExpEdit exp = launch(nextStarted());
        exp.nameView.setText("云帆科技");
        exp.jobNameView.setText("Android实习生");
        exp.descView.setText("做出行App");
        exp.durationStartView.performClick();
        // Clicking the start field opens a date dialog; the looper is idled so it is shown before
        // its confirm button is clicked.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
        shadowOf(exp).clickMenuItem(R.id.action_save);
        assertTrue(exp.isFinishing());

        ListView list = edit.prjExpView.listView;
        assertEquals(1, list.getAdapter().getCount());
        ItemViewUserExp row = (ItemViewUserExp) list.getAdapter().getView(0, null, list);
        assertEquals("云帆科技", row.titleView.getText().toString());
        // Only a start date was picked, so the row's duration ends with the open-ended label.
        assertTrue(row.durationView.getText().toString().endsWith("至今"));

        list.performItemClick(null, 0, 0);
        MaterialDialog actions = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the row's action dialog is the delete choice, and it must remove the row from
        // the list.
        actions.onItemSelected(actions, new View(edit), 1, "删除", false);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void experiencesStoredOlderFirstOnTheServerAreListedNewestFirst() throws Exception {
        AuthorUser user = AppTestSupport.logIn(mobile, "secret1");
        ArrayList<UserExp> exps = new ArrayList<UserExp>();
        // The older start time (1400000000000 ms) is stored first and the newer (1500000000000 ms)
        // second, so a newest-first list must reverse them.
        for (String[] e : new String[][]{{"旧公司", "1400000000000"}, {"新公司", "1500000000000"}}) {
            UserExp exp = new UserExp();
            exp.setTitle(e[0]);
            exp.setStartTime(new Date(Long.parseLong(e[1])));
            exps.add(exp);
        }
        user.setExps(exps);
        // A one-slot array lets the callback lambda record the outcome; it holds "ok" on success
        // and the exception otherwise.
        final Object[] sent = new Object[1];
        new UserUpdateRequest(user).run(RuntimeEnvironment.getApplication(),
                (Exception e, BaseStatus result, BaseStatus status) -> sent[0] = e == null ? "ok" : e);
        idleUntil(() -> sent[0] != null);
        assertEquals("ok", sent[0]);
        AppTestSupport.logIn(mobile, "secret1"); // the account as the server now holds it

        ListView list = open().prjExpView.listView;
        assertEquals(2, list.getAdapter().getCount());
        ItemViewUserExp row = (ItemViewUserExp) list.getAdapter().getView(0, null, list);
        assertEquals("新公司", row.titleView.getText().toString());
    }

    @Test
    public void saveNeedsAnAvatarWhichComesFromTheGalleryCroppedAndUploaded() throws Exception {
        AppTestSupport.logIn(mobile, "secret1");
        final ActivityProfileEdit edit = open();
        // With no avatar on a freshly logged-in account, save stops with a toast before any
        // request is made.
        edit.btnSave.performClick();
        assertEquals(edit.getString(R.string.avatar_empty), ShadowToast.getTextOfLatestToast());

        // Idling lets the debounced click handler re-enable itself, so the next click is not
        // swallowed.
        idle();
        edit.avatarView.performClick();
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the avatar dialog is the gallery choice, which starts an activity for a
        // result.
        choose.onItemSelected(choose, new View(edit), 1, "从相册选择", false);
        File photo = new File(edit.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // Three arbitrary bytes are enough, since only the file's URI is passed on to the crop
        // step.
        out.write(new byte[]{1, 2, 3});
        out.close();
        ShadowActivity shadow = shadowOf(edit);
        // The pending gallery request gets the file as its result, and the editor must react by
        // starting a crop request.
        shadow.receiveResult(shadow.peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadow.peekNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idleUntil(() -> edit.user.getAvatarUrl() != null);
        // The avatar URL must point to a file stored by this test's server.
        assertTrue(edit.user.getAvatarUrl().startsWith(server.getBaseUrl() + "/files/"));
    }

    @Test
    public void formChecksStopTheSaveAndTheIntroCounterStopsAt140() throws Exception {
        completeUser();
        ActivityProfileEdit edit = open();
        edit.nameEditText.setText("");
        edit.emailEditText.setText("not-an-email");
        edit.btnSave.performClick();
        // Both invalid fields are named in one toast, in form order.
        assertEquals("请先完善 姓名 邮箱的内容", ShadowToast.getTextOfLatestToast());

        edit.nameEditText.setText("李雷");
        edit.emailEditText.setText("lei@example.com");
        // The text is 141 characters, one more than the limit, yet the counter shows 140/140.
        edit.introTextView.setText(new String(new char[141]).replace('\0', '字'));
        assertEquals("140/140", edit.introTextNumberView.getText().toString());
        idle();
        edit.btnSave.performClick();
        // The save is refused even though the counter reads exactly the limit, so the check uses
        // the real text length.
        assertEquals("字数超过限制", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void theVerificationMailIsRequestedForTheTypedAddress() throws Exception {
        completeUser();
        final ActivityProfileEdit edit = open();
        // `completeUser` leaves an email on the account, so the verification row is shown when the
        // editor opens.
        assertEquals(View.VISIBLE, edit.verifyEmailContent.getVisibility());
        edit.emailEditText.setText("li.lei@example.com");
        edit.findViewById(R.id.resend_email).performClick();
        idleUntil(() -> edit.verifyEmailContent.getVisibility() == View.GONE);
        JsonObject saved = profile();
        assertEquals("li.lei@example.com", saved.get("email").getAsString());
        // The server stores the newly typed address and marks it as not yet verified.
        assertFalse(saved.get("email_valid").getAsBoolean());
    }

    @Test
    public void closingAsksFirstOnlyWhenAPickerChangedTheProfile() throws Exception {
        completeUser();
        ActivityProfileEdit unchanged = open();
        // With nothing changed, back finishes at once without asking.
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        ActivityProfileEdit edit = open();
        touch(edit.genderEditText);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        assertEquals("female", edit.user.getGender());
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        // The confirm dialog is shown through the looper, so idling is needed before it can be
        // found.
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(edit.isFinishing());
    }

    /** The logged-in user with every field the form requires, as a complete profile holds them. */
    private void completeUser() throws Exception {
        // Fields are set on the user returned by `logIn` and stored as the current account;
        // nothing in this helper sends them to the server.
        AuthorUser user = AppTestSupport.logIn(mobile, "secret1");
        user.setAvatarUrl(server.getBaseUrl() + "/files/seed/u900.png");
        user.setName("王小明");
        user.setGender("male");
        user.setBirthday(new Date(700000000000L));
        user.setEducation("bachelor");
        user.setSchool("北京大学");
        user.setMajor("软件工程");
        user.setGraduateTime(new Date(1500000000000L));
        user.setEmail("xm@example.com");
        user.setUserIntro("喜欢写代码");
        user.setExps(new ArrayList<UserExp>());
        AccountStore.getInstance().setCurrentAccount(new Account(user), RuntimeEnvironment.getApplication());
    }

    private ActivityProfileEdit open() throws Exception {
        // The editor is opened by its URL, with the activity class given explicitly.
        AppTestSupport.allowNextStart();
        return launch(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlMap.URL_PROFILE_INFO_EDIT),
                RuntimeEnvironment.getApplication(), ActivityProfileEdit.class));
    }

    private JsonObject profile() {
        return JsonParser.parseString(server.authorUserJson(token)).getAsJsonObject();
    }

    private static void touch(View view) {
        // The event is an `ACTION_UP` at (0,0) with zero times, which is enough for views whose
        // pickers open on touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
