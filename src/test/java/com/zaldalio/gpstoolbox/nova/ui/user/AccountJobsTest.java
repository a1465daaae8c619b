/*
 * Robolectric tests that run account jobs through the app's own screens against the backend
 * replacement that BackendTestBase supplies, through its backend, host, app, PHONE and user(). The
 * private helpers pass these fields to Screens for registering and logging in. Each test types
 * into views by id, taps, waits with waitFor or waitForToast, and then checks two things. One is
 * the app's signed-in user and the other is the server's records of accounts, SMS codes and the
 * picture code. The error cases assert that the session or account stays as it was after a
 * refusal.
 */
package com.zaldalio.gpstoolbox.nova.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zaldalio.gpstoolbox.Screens.open;
import static com.zaldalio.gpstoolbox.Screens.tap;
import static com.zaldalio.gpstoolbox.Screens.tapOpens;
import static com.zaldalio.gpstoolbox.Screens.type;
import static com.zaldalio.gpstoolbox.Screens.waitFor;
import static com.zaldalio.gpstoolbox.Screens.waitForToast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.BackendTestBase;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.Screens;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.user.login.WXAndCodeLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * From their screens through the replacement of the app's backend: register,
 * log in with password or SMS code, reset and change the password, log out, change the bound
 * phone, delete the account, devices; and the error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AccountJobsTest extends BackendTestBase {
    /** The latest dialog's view of id (the app's dialogs are InfoDialogFragments). */
    private static View inDialog(int id) {
        // Only the most recently shown dialog is searched, so call this right after the dialog
        // opens.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void register(String phone, String password) {
        Screens.register(backend, host, phone, password);
    }

    private Activity logIn(String phone, String password) {
        return Screens.logIn(host, phone, password);
    }

    /**
     * Fixes the password at "secret1"; the change and reset tests rely on it as the old password.
     */
    private void signUpAndLogIn() {
        Screens.signUpAndLogIn(backend, host, PHONE, "secret1");
    }

    @Test
    public void registerWithThePrintedCodeThenLogInWithPassword() throws Exception {
        register(PHONE, "secret1");
        assertNotNull(backend.server.account(PHONE));

        Activity refused = logIn(PHONE, "secret2");
        waitForToast("账号或密码错误");
        // A refused login leaves the login activity open and no user signed in; a good one
        // finishes the activity.
        assertFalse(refused.isFinishing());
        assertFalse(user().isSignIn());

        assertTrue(logIn(PHONE, "secret1").isFinishing());
        assertTrue(user().isSignIn());
        // The signed-in user id must match the id the server stored for that number.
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
        // No SMS code is sent until the picture code is entered.
        assertNull(backend.server.smsCode(PHONE));
        type(login, R.id.et_image_code, backend.server.pictureCode());
        tap(login, R.id.tv_send);
        waitFor("the SMS code", () -> backend.server.smsCode(PHONE) != null);
        tap(login, R.id.ct_agreement);

        String code = backend.server.smsCode(PHONE);
        // Picks a code that surely differs from the real one: 654321 when the server sent 123456,
        // otherwise 123456.
        type(login, R.id.et_code, code.equals("123456") ? "654321" : "123456");
        // Clears the toasts shown so far, so only a toast raised after this tap can satisfy the
        // wait.
        ShadowToast.reset();
        tap(login, R.id.tv_login);
        // the toast of the code sent may come late: the answer to the login is the one awaited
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
        // tapOpens returns the activity started by tapping the forgot-password link.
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
        // A fresh main activity is built so that opening its Me tab makes the profile call with
        // the old token.
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        tap(main, R.id.rb_tab_me);
        waitFor("the expired session", () -> !user().isSignIn());
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(expired.isShowing());
        assertEquals(app.getString(R.string.login_disabled), shadowOf(expired).getTitle().toString());
        // Confirming the expired-session dialog logs out and starts the code login page, named by
        // the KEY_PAGE_NAME extra.
        FreshTaps.tap(expired.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("logged out", () -> user().getUserId() == 0);
        assertEquals(WXAndCodeLoginFragment.class.getSimpleName(),
                shadowOf(main).getNextStartedActivity().getStringExtra("KEY_PAGE_NAME"));

        // The session ended, but the account now accepts the new password.
        assertTrue(logIn(PHONE, "secret2").isFinishing());
    }

    @Test
    public void theMeTabCardShowsTheSignedInUsersNumber() throws Exception {
        signUpAndLogIn();
        ShadowChoreographer.setPaused(true);
        MainFrmtActivity main = Robolectric.buildActivity(MainFrmtActivity.class).setup().get();
        tap(main, R.id.rb_tab_me);
        // the card the tab fills is the one shown: the number comes in its name line, with no written 手机号
        waitFor("the profile", () -> main.findViewById(R.id.user_info_layout) != null
                && FreshTaps.shown(main.findViewById(R.id.user_info_layout), PHONE) != null);
        assertNull(FreshTaps.shown(main.findViewById(R.id.user_info_layout), "手机号"));
    }

    @Test
    public void logOutEndsTheSessionOnTheDevice() throws Exception {
        signUpAndLogIn();
        Activity personal = open(host, CommonActivity::startPageByPersonalCenter);
        tap(personal, R.id.tv_confirm);
        FreshTaps.tap(inDialog(R.id.tv_confirm));
        // Logging out clears all three: the signed-in flag, the user id (to 0) and the stored
        // user.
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
        // Clears earlier toasts so that only the answer to this change request is awaited.
        ShadowToast.reset();
        tap(change, R.id.tv_confirm);
        waitForToast("原密码错误");
        // A wrong old password leaves the session untouched.
        assertTrue(user().isSignIn());

        type(change, R.id.et_old_password, "secret1");
        tap(change, R.id.tv_confirm);
        // A successful change ends the session, so the app signs out before the new password is
        // tried.
        waitFor("changed", () -> !user().isSignIn());
        // After the change the old password is refused and the new one accepted.
        assertFalse(logIn(PHONE, "secret1").isFinishing());
        assertTrue(logIn(PHONE, "secret2").isFinishing());
    }

    @Test
    public void moveTheAccountToANewPhone() throws Exception {
        String newPhone = "13900139000";
        signUpAndLogIn();
        Activity show = open(host, CommonActivity::startPageByShowBindPhone);
        Activity unbind = tapOpens(show, R.id.tv_change);
        // The unbind page opens with the current bound number already filled in.
        assertEquals(PHONE, ((EditText) unbind.findViewById(R.id.et_phone)).getText().toString());
        tap(unbind, R.id.tv_send);
        // The first code goes to the old number and proves ownership before the new number is
        // bound.
        waitFor("the code to the old number", () -> backend.server.smsCode(PHONE) != null);
        type(unbind, R.id.et_code, backend.server.smsCode(PHONE));
        Activity bind = tapOpens(unbind, R.id.tv_bind);
        type(bind, R.id.et_phone, newPhone);
        tap(bind, R.id.tv_send);
        waitFor("the code to the new number", () -> backend.server.smsCode(newPhone) != null);
        type(bind, R.id.et_code, backend.server.smsCode(newPhone));
        tap(bind, R.id.tv_bind);
        waitFor("bound", bind::isFinishing);
        // The same user id now sits under the new number and the old number has no account.
        assertNull(backend.server.account(PHONE));
        assertEquals(user().getUserId(), backend.server.account(newPhone).userId());
        assertEquals(newPhone, user().getUser().getPhonenumber());
    }

    @Test
    public void deleteTheAccountWithTheCodeSentToItsPhone() throws Exception {
        signUpAndLogIn();
        Activity delete = open(host, CommonActivity::startPageByDeleteAccount);
        // tv_delete comes first; the code is sent and the deletion confirmed only after it.
        tap(delete, R.id.tv_delete);
        tap(delete, R.id.tv_send);
        waitFor("the SMS code", () -> backend.server.smsCode(PHONE) != null);
        type(delete, R.id.et_code, backend.server.smsCode(PHONE));
        tap(delete, R.id.tv_del);
        waitFor("deleted", () -> !user().isSignIn());
        // The final notice is read from the latest dialog after the session has ended.
        assertEquals("账号已注销", ((TextView) inDialog(R.id.tv_message)).getText().toString());
        assertNull(backend.server.account(PHONE));
    }

    @Test
    public void devicesListTheDeviceTheUserLoggedInOn() throws Exception {
        signUpAndLogIn();
        Activity devices = open(host, CommonActivity::startPageByDeviceManager);
        // The subtitle view appears only once the device list has loaded, so its presence is the
        // wait condition.
        waitFor("the device list", () -> devices.findViewById(R.id.tv_sub_title) != null);
        // The expected subtitle is the app's own resource formatted with the fixed device id
        // string.
        assertEquals(app.getString(R.string.device_number_desc, "9774D56D682E549C"),
                ((TextView) devices.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    @Test
    public void aRepackagedAppsSignIsRefused() throws Exception {
        // The account is registered under the real package first, so the later refusal cannot come
        // from an unknown number.
        register(PHONE, "secret1");
        // the app signs its package name with its key: another package's request is refused
        Utils.init(new Application() {
            {
                // The anonymous Application wraps the real app and changes only the package name
                // it reports to Utils.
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
            // The refused request leaves no SMS code on the server.
            assertNull(backend.server.smsCode(PHONE));
        } finally {
            // Restores the real application in finally, so later tests sign with the real package
            // name even if this one fails.
            Utils.init(app);
        }
    }
}
