package com.zaldalio.gpstoolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamSyncTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.app.Account;

/** Steps a user takes on the app's screens, for the tests that go through the replacement of its backend. */
public final class Screens {
    private Screens() {
    }

    /**
     * A fresh install (no user signed in) on a device that has an id, whose user lets the app
     * read the phone state; returns an empty screen to start the app's pages from.
     */
    public static Activity freshDevice(Application app) throws Exception {
        Utils.init(app);
        TeamSyncTest.forget(UserManager.class, "instance");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity a starter opens from the current screen. */
    public static Activity open(Activity from, Consumer<Context> starter) {
        starter.accept(from);
        return next(from);
    }

    /** The activity the screen started last, created and shown. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opens", intent);
        return start(intent);
    }

    /** Builds and shows the activity of an intent, as Android would start it. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen a tap opens. */
    public static Activity tapOpens(Activity on, int id) {
        return open(on, context -> tap(on, id));
    }

    public static void type(Activity on, int id, String text) {
        ((EditText) on.findViewById(id)).setText(text);
    }

    public static void tap(Activity on, int id) {
        tap(on.getWindow().getDecorView(), id);
    }

    /** Taps the view of id inside a page's view. */
    public static void tap(View page, int id) {
        try {
            FreshTaps.tap(page.findViewById(id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, a frame at a time, until the answer of the replacement has come back. */
    public static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, done, Duration.ofMillis(10));
    }

    /** The same, with the screen's clock going on by step each time (for pages that ask again after a delay). */
    public static void waitFor(String what, BooleanSupplier done, Duration step) {
        try {
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(step);
                if (done.getAsBoolean()) {
                    return;
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting: " + what);
    }

    /** The view of id in the newest showing dialog that has one, once it shows. */
    public static void waitForToast(String text) {
        // a toast with this text since the last reset: the answers of earlier calls may toast in between
        waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    public static View inDialog(int id) {
        View[] found = new View[1];
        waitFor("a dialog with " + id, () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Registers on the sign-up screen with the picture code and the SMS code the replacement "sent". */
    public static void register(Backend backend, Activity host, String phone, String password) {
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
        // the screen closes, and the success toast is posted to the main thread
        String success = register.getString(R.string.register_success);
        waitFor("registered", () -> register.isFinishing() && ShadowToast.showedToast(success));
    }

    /** Logs in on the password screen; the screen closes once the user's profile has come. */
    public static Activity logIn(Activity host, String phone, String password) {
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

    /** A new user of the phone, registered and logged in through the screens. */
    public static void signUpAndLogIn(Backend backend, Activity host, String phone, String password) {
        register(backend, host, phone, password);
        assertTrue(logIn(host, phone, password).isFinishing());
    }

    /** A new user of the phone, signed in, who bought the VIP level (the test's own call sets it on the replacement). */
    public static Account vip(Backend backend, Activity host, String phone, String password) {
        signUpAndLogIn(backend, host, phone, password);
        Account account = backend.server.account(phone);
        account.is_vip = 1;
        account.vip_id = 2;
        UserManager user = UserManager.getInstance(host.getApplication());
        user.getUserInfo(null);
        waitFor("the VIP level", user::isOpenCloud);
        return account;
    }

    /** The row of a list whose title reads text, scrolled into view once the list shows it. */
    public static View row(RecyclerView list, String text) {
        return row(list, R.id.tv_title, text);
    }

    /** The row of a list whose view of titleId reads text, scrolled into view once the list shows it. */
    public static View row(RecyclerView list, int titleId, String text) {
        View[] found = new View[1];
        waitFor("a row " + text, () -> {
            for (int position = 0; position < list.getAdapter().getItemCount() && found[0] == null; position++) {
                View row = shownRow(list, position);
                TextView title = row == null ? null : row.findViewById(titleId);
                found[0] = title != null && text.contentEquals(title.getText()) ? row : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row at a position of the list, once scrolled into view. */
    public static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The titles of every row of the list. */
    public static List<String> titles(RecyclerView list) {
        return titles(list, R.id.tv_title);
    }

    /** The texts of the view of titleId in every row of the list. */
    public static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = shownRow(list, position);
            TextView title = row == null ? null : row.findViewById(titleId);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** A finger on the box, then the tap (the list takes only pressed taps). */
    public static void check(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    /** The page of the class that a pager keeps in the fragment manager, once it is made and resumed. */
    public static Fragment shown(FragmentManager pages, Class<? extends Fragment> type) {
        Fragment[] page = new Fragment[1];
        waitFor("the page " + type.getSimpleName(), () -> {
            for (Fragment each : pages.getFragments()) {
                page[0] = type.isInstance(each) && each.isResumed() ? each : page[0];
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Sends a call to the replacement as the signed-in app does (its user's id and token added); returns the answer, which must be 200. */
    public static JsonObject post(Application app, String path, String json) throws Exception {
        JsonObject answer = postAnswer(app, path, json);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer;
    }

    /** Sends a call to the replacement as the signed-in app does (its user's id and token added); returns the answer. */
    public static JsonObject postAnswer(Application app, String path, String json) throws Exception {
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        body.addProperty("user_id", UserManager.getInstance(app).getUserId());
        body.addProperty("token", UserManager.getInstance(app).getUserToken());
        HttpURLConnection call = (HttpURLConnection) new URL(Backend.HOST + "app/" + path).openConnection();
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        call.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
