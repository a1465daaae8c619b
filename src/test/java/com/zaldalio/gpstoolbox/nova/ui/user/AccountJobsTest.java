package com.zaldalio.gpstoolbox.nova.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.Backend;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.user.login.WXAndCodeLoginFragment;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Jobs 6.1 to 6.4 from their screens through the replacement of the app's backend: register,
 * log in with password or SMS code, reset and change the password, log out, change the bound
 * phone, delete the account, devices; and the error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AccountJobsTest {
    private static final String PHONE = "13800138000";

    @Rule
    public final Backend backend = new Backend();
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        TeamSyncTest.forget(UserManager.class, "instance");
        // a device has an id, and this user lets the app read the phone state
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity a starter opens from the current screen. */
    private Activity open(Activity from, Consumer<Context> starter) {
        starter.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opens", intent);
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen a tap opens. */
    private Activity tapOpens(Activity on, int id) throws Exception {
        return open(on, context -> {
            try {
                FreshTaps.tap(on.findViewById(id));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static void type(Activity on, int id, String text) {
        ((EditText) on.findViewById(id)).setText(text);
    }

    private static void tap(Activity on, int id) throws Exception {
        FreshTaps.tap(on.findViewById(id));
    }

    /** Runs the main looper, a frame at a time, until the answer of the replacement has come back. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out waiting: " + what);
    }

    /** Waits until a toast with this text has shown since the last reset: the answers of earlier calls may toast in between. */
    private static void waitForToast(String text) throws InterruptedException {
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    private UserManager user() {
        return UserManager.getInstance(app);
    }

    /** The latest dialog's view of id (the app's dialogs are InfoDialogFragments). */
    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Registers on the sign-up screen with the picture code and the SMS code the replacement "sent". */
    private void register(String phone, String password) throws Exception {
        Activity register = tapOpens(open(host, CommonActivity::startPageByPasswordLogin), R.id.tv_sign_up);
        waitFor("the picture code", () -> ((ImageView) register.findViewById(R.id.iv_captcha)).getDrawable() != null);
        type(register, R.id.edt_phone, phone);
        type(register, R.id.edt_image_code, backend.server.pictureCode());
        tap(register, R.id.btn_get_code);
        waitFor("the SMS code", () -> backend.server.smsCode(phone) != null);
        type(register, R.id.edt_code, backend.server.smsCode(phone));
        type(register, R.id.edt_password, password);
        tap(register, R.id.ct_agreement);
        tap(register, R.id.btn_sign_up);
        waitFor("registered", register::isFinishing);
        waitForToast(app.getString(R.string.register_success));
    }

    /** Logs in on the password screen; the screen closes once the user's profile has come. */
    private Activity logIn(String phone, String password) throws Exception {
        Activity login = open(host, CommonActivity::startPageByPasswordLogin);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        tap(login, R.id.ct_agreement);
        ShadowToast.reset();
        tap(login, R.id.tv_login);
        // an earlier call's answer may still toast: only the login's own answer ends the wait
        waitFor("the answer to the login", () -> login.isFinishing() || ShadowToast.showedToast("账号或密码错误"));
        return login;
    }

    private void signUpAndLogIn() throws Exception {
        register(PHONE, "secret1");
        assertTrue(logIn(PHONE, "secret1").isFinishing());
    }

    @Test
    public void registerWithThePrintedCodeThenLogInWithPassword() throws Exception {
        register(PHONE, "secret1");
        assertNotNull(backend.server.account(PHONE));

        Activity refused = logIn(PHONE, "secret2");
        waitForToast("账号或密码错误");
        assertFalse(refused.isFinishing());
        assertFalse(user().isSignIn());

        assertTrue(logIn(PHONE, "secret1").isFinishing());
        assertTrue(user().isSignIn());
        assertEquals(backend.server.account(PHONE).userId(), user().getUserId());
        assertEquals(PHONE, user().getUser().getPhonenumber());
    }

    @Test
    public void aNewNumberLogsInWithItsSmsCodeAfterThePictureCode() throws Exception {
        Activity login = open(host, CommonActivity::startPageByWXAndCodeLogin);
        type(login, R.id.et_phone, PHONE);
        tap(login, R.id.tv_send);
        // the number has no account: the app asks for the picture code and registers by SMS
        waitFor("the picture code", () -> ((ImageView) login.findViewById(R.id.iv_captcha)).getDrawable() != null);
        assertNull(backend.server.smsCode(PHONE));
        type(login, R.id.et_image_code, backend.server.pictureCode());
        ShadowToast.reset();
        tap(login, R.id.tv_send);
        waitFor("the SMS code", () -> backend.server.smsCode(PHONE) != null);
        tap(login, R.id.ct_agreement);

        String code = backend.server.smsCode(PHONE);
        type(login, R.id.et_code, code.equals("123456") ? "654321" : "123456");
        ShadowToast.reset();
        tap(login, R.id.tv_login);
        waitForToast("验证码错误");
        assertFalse(user().isSignIn());

        type(login, R.id.et_code, code);
        tap(login, R.id.tv_login);
        waitFor("signed in", login::isFinishing);
        assertTrue(user().isSignIn());
        assertEquals(backend.server.account(PHONE).userId(), user().getUserId());
    }

    @Test
    public void resettingThePasswordEndsTheSessionOfBefore() throws Exception {
        signUpAndLogIn();
        Activity find = tapOpens(open(host, CommonActivity::startPageByPasswordLogin), R.id.tv_forgot_pwd);
        type(find, R.id.edt_phone, PHONE);
        tap(find, R.id.btn_get_code);
        waitFor("the SMS code", () -> backend.server.smsCode(PHONE) != null);
        type(find, R.id.edt_code, backend.server.smsCode(PHONE));
        type(find, R.id.edt_password, "secret2");
        tap(find, R.id.btn_set_password);
        waitFor("reset", find::isFinishing);
        waitForToast(app.getString(R.string.pwd_reset));

        // the token of the session before is no longer good: the Me tab's profile call gets 401
        ShadowChoreographer.setPaused(true); // the home page animates until the clock moves: one frame lays it out
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        tap(main, R.id.rb_tab_me);
        waitFor("the expired session", () -> !user().isSignIn());
        AlertDialog expired = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(expired.isShowing());
        assertEquals(app.getString(R.string.login_disabled), shadowOf(expired).getTitle().toString());
        FreshTaps.tap(expired.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("logged out", () -> user().getUserId() == 0);
        assertEquals(WXAndCodeLoginFragment.class.getSimpleName(),
                shadowOf(main).getNextStartedActivity().getStringExtra("KEY_PAGE_NAME"));

        assertTrue(logIn(PHONE, "secret2").isFinishing());
    }

    @Test
    public void logOutEndsTheSessionOnTheDevice() throws Exception {
        signUpAndLogIn();
        Activity personal = open(host, CommonActivity::startPageByPersonalCenter);
        tap(personal, R.id.tv_confirm);
        FreshTaps.tap(inDialog(R.id.tv_confirm));
        assertFalse(user().isSignIn());
        assertEquals(0, user().getUserId());
        assertNull(user().getUser());
    }

    @Test
    public void changeThePasswordThenLogInWithTheNewOne() throws Exception {
        signUpAndLogIn();
        Activity change = open(host, CommonActivity::startPageByChangePassword);
        type(change, R.id.et_old_password, "wrong1");
        type(change, R.id.et_new_password, "secret2");
        type(change, R.id.et_confirm_password, "secret2");
        ShadowToast.reset();
        tap(change, R.id.tv_confirm);
        waitForToast("原密码错误");
        assertTrue(user().isSignIn());

        type(change, R.id.et_old_password, "secret1");
        tap(change, R.id.tv_confirm);
        waitFor("changed", () -> !user().isSignIn());
        assertFalse(logIn(PHONE, "secret1").isFinishing());
        assertTrue(logIn(PHONE, "secret2").isFinishing());
    }

    @Test
    public void moveTheAccountToANewPhone() throws Exception {
        String newPhone = "13900139000";
        signUpAndLogIn();
        Activity show = open(host, CommonActivity::startPageByShowBindPhone);
        Activity unbind = tapOpens(show, R.id.tv_change);
        assertEquals(PHONE, ((EditText) unbind.findViewById(R.id.et_phone)).getText().toString());
        tap(unbind, R.id.tv_send);
        waitFor("the code to the old number", () -> backend.server.smsCode(PHONE) != null);
        type(unbind, R.id.et_code, backend.server.smsCode(PHONE));
        Activity bind = tapOpens(unbind, R.id.tv_bind);
        type(bind, R.id.et_phone, newPhone);
        tap(bind, R.id.tv_send);
        waitFor("the code to the new number", () -> backend.server.smsCode(newPhone) != null);
        type(bind, R.id.et_code, backend.server.smsCode(newPhone));
        tap(bind, R.id.tv_bind);
        waitFor("bound", bind::isFinishing);
        assertNull(backend.server.account(PHONE));
        assertEquals(user().getUserId(), backend.server.account(newPhone).userId());
        assertEquals(newPhone, user().getUser().getPhonenumber());
    }

    @Test
    public void deleteTheAccountWithTheCodeSentToItsPhone() throws Exception {
        signUpAndLogIn();
        Activity delete = open(host, CommonActivity::startPageByDeleteAccount);
        tap(delete, R.id.tv_delete);
        tap(delete, R.id.tv_send);
        waitFor("the SMS code", () -> backend.server.smsCode(PHONE) != null);
        type(delete, R.id.et_code, backend.server.smsCode(PHONE));
        tap(delete, R.id.tv_del);
        waitFor("deleted", () -> !user().isSignIn());
        assertEquals("账号已注销", ((TextView) inDialog(R.id.tv_message)).getText().toString());
        assertNull(backend.server.account(PHONE));
    }

    @Test
    public void devicesListTheDeviceTheUserLoggedInOn() throws Exception {
        signUpAndLogIn();
        Activity devices = open(host, CommonActivity::startPageByDeviceManager);
        waitFor("the device list", () -> devices.findViewById(R.id.tv_sub_title) != null);
        assertEquals(app.getString(R.string.device_number_desc, "9774D56D682E549C"),
                ((TextView) devices.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    @Test
    public void aRepackagedAppsSignIsRefused() throws Exception {
        register(PHONE, "secret1");
        // the app signs its package name with its key: another package's request is refused
        Utils.init(new Application() {
            {
                attachBaseContext(app);
            }

            @Override
            public String getPackageName() {
                return "com.example.repackaged";
            }
        });
        try {
            Activity login = open(host, CommonActivity::startPageByWXAndCodeLogin);
            type(login, R.id.et_phone, PHONE);
            ShadowToast.reset();
            tap(login, R.id.tv_send);
            waitForToast("签名错误");
            assertNull(backend.server.smsCode(PHONE));
        } finally {
            Utils.init(app);
        }
    }
}
