/*
 * Drives RegisterActivity with no server answering. The test types a phone number, a code with
 * letters and a password, ticks the agreement and taps sign-up, then waits on the latest dialog.
 * The code field keeps only "12" from "12ab". Once the 正在注册... text is gone, the dialog shows the
 * request error and the activity stays open.
 */
package com.zaldalio.gpstoolbox.newest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.commui.nova.util.Utils;
import com.zaldalio.gpstoolbox.FreshTaps;
import com.zaldalio.gpstoolbox.NoServer;
import com.zaldalio.gpstoolbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Register: the SMS code field takes digits only, so a typed "12ab" is sent as 12 and answered. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public NoServer noServer = new NoServer();

    /** Types as the keyboard does, through the field's input connection. */
    private static void type(EditText field, String text) {
        // Focus moves to the field first, as a tap would before typing.
        field.requestFocus();
        // commitText inserts at the cursor, and 1 puts the cursor after the inserted text.
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    @Test
    public void lettersInTheCodeAreRefusedAndTheRegisterIsAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity.findViewById(R.id.edt_phone), "13800138000");
        type(activity.findViewById(R.id.edt_code), "12ab");
        type(activity.findViewById(R.id.edt_password), "secret1");
        ((CheckedTextView) activity.findViewById(R.id.ct_agreement)).setChecked(true);
        // The field kept the digits and dropped "ab".
        assertEquals("12", ((EditText) activity.findViewById(R.id.edt_code)).getText().toString());

        FreshTaps.tap(activity.findViewById(R.id.btn_sign_up));
        // The latest dialog after the tap shows the progress text first and changes it later.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Polls up to 100 times at 50 ms (about 5 s), running main-looper work each round, while
        // the description still reads 正在注册....
        for (int i = 0; i < 100 && "正在注册...".contentEquals(description(dialog)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No server answers here, so the register is refused with the request's error.
        assertTrue(dialog.isShowing());
        // The same dialog now reports the request error.
        assertEquals("请求异常！", description(dialog).toString());
        // A refused register leaves the screen open so the user can try again.
        assertTrue(!activity.isFinishing());
    }

    private static CharSequence description(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_description)).getText();
    }
}
