/*
 * Shows each shared dialog fragment in a bare AppCompatActivity, reads its views, and checks that
 * clicks and checks reach the listener. Several tests share the recorder, which writes the
 * reported position and value into result. show() commits the fragment transaction and idles the
 * main looper, so the dialog's view exists before it is read. The title view is built from an
 * attribute set. The progress dialog's delayed closes run when the looper is advanced. The
 * download dialog is driven by setting the status of the request in the shadowed DownloadManager.
 */
package com.lib.commui.nova.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lib.commui.R;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.DownloadDialog;
import com.lib.commui.nova.widget.dialog.InfoDialogFragment;
import com.lib.commui.nova.widget.dialog.InputEditDialog;
import com.lib.commui.nova.widget.dialog.ListDialog;
import com.lib.commui.nova.widget.dialog.LoadingDialog;
import com.lib.commui.nova.widget.dialog.RadioDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.zaldalio.gpstoolbox.newest.dialog.MutilProgressMsgDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/**
 * The shared dialogs and the title bar inflate with their layouts and report the user's choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsAndTitleViewTest {

    private AppCompatActivity activity;
    /**
     * Slot 0 holds the reported position or download outcome, slot 1 the reported value. Both stay
     * null until a callback fires, which the tests use to prove that none did.
     */
    private final Object[] result = new Object[2];

    private final ResultListener<String> recorder = new ResultListener<String>() {
        @Override
        public void onCallback(int position, String data) {
            result[0] = position;
            result[1] = data;
        }
    };

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * executePendingTransactions runs the show synchronously, so the dialog and its view exist
     * before the assertions.
     */
    private View show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    @Test
    public void infoDialogShowsTextAndRunsConfirm() {
        final boolean[] confirmed = {false};
        InfoDialogFragment dialog = new InfoDialogFragment.Builder()
                .setTitle("Delete")
                .setMessage("Delete 3 sites?")
                .setConfirmText("OK")
                .setConfirmTextColor(R.color.dialog_btn_confirm)
                .setConfirmListener(v -> confirmed[0] = true)
                .setIsCancelable(false)
                .create();
        View root = show(dialog);
        assertEquals("Delete", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Delete 3 sites?", ((TextView) root.findViewById(R.id.tv_message)).getText().toString());
        // No cancel text: the cancel button is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(dialog.isCancelable());
        root.findViewById(R.id.tv_confirm).performClick();
        assertTrue(confirmed[0]);
    }

    @Test
    public void inputEditDialogReturnsTrimmedTextWithinLength() {
        InputEditDialog dialog = new InputEditDialog.Builder()
                .setTitle("Folder")
                .setEditText("old")
                .setEditInputType(InputType.TYPE_CLASS_TEXT)
                .setEditTextLength(5)
                .setConfirmText("OK")
                .setConfirmListener(recorder)
                .create();
        View root = show(dialog);
        EditText et = root.findViewById(R.id.et_input);
        assertEquals("old", et.getText().toString());
        // The 5-character limit cuts the text as it is entered, leaving " new ", and confirm trims
        // that to "new"; trimming first would have given "new n".
        et.setText(" new name ");
        root.findViewById(R.id.tv_confirm).performClick();
        assertEquals(InputEditDialog.CODE_CONFIRM, result[0]);
        assertEquals("new", result[1]);
    }

    @Test
    public void radioDialogChecksDefaultAndReportsPickedValue() {
        RadioDialogFragment dialog = new RadioDialogFragment.Builder()
                .setTitle("Unit")
                .setItemArray(new String[]{"Metre", "Kilometre"})
                .setItemValueArray(new String[]{"m", "km"})
                .setDefaultValue("km")
                .setSelectedListener(recorder)
                .create();
        View root = show(dialog);
        RadioGroup group = root.findViewById(R.id.rg_items);
        assertEquals(2, group.getChildCount());
        // The default value km matches the second value, so button 1 starts checked without a
        // callback, as the null result shows.
        assertTrue(((RadioButton) group.getChildAt(1)).isChecked());
        assertNull(result[1]);
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        // Checking button 0 reports index 0 and its value m, not its label.
        assertEquals(0, result[0]);
        assertEquals("m", result[1]);
    }

    @Test
    public void listDialogReportsClickedItem() {
        ListDialog<String> dialog = new ListDialog.Builder<String>()
                .setListData(Arrays.asList("View", "Take photo", "Album"))
                .setItemClickListener(recorder)
                .setBottomButton("Cancel")
                .create();
        View root = show(dialog);
        ListView list = root.findViewById(R.id.lv_items);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Cancel", ((TextView) root.findViewById(R.id.tv_bottom)).getText().toString());
        // No item view is passed; position 2 alone selects Album from the list data.
        list.performItemClick(null, 2, 2);
        assertEquals(2, result[0]);
        assertEquals("Album", result[1]);
    }

    @Test
    public void loadingDialogShowsMessage() {
        LoadingDialog dialog = new LoadingDialog.Builder().setMessage("Saving...").setCancelable(false).create();
        View root = show(dialog);
        assertEquals("Saving...", ((TextView) root.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(dialog.isCancelable());
    }

    @Test
    public void titleViewTakesAttributesAndBackClosesActivity() {
        // The texts are checked right after the constructor, with no layout pass in between.
        TitleView titleView = new TitleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title_view_text, "Sites")
                .addAttribute(R.attr.title_view_right_text, "Edit")
                .build());
        TextView title = titleView.findViewById(R.id.tv_title_text);
        TextView right = titleView.findViewById(R.id.tv_title_right);
        assertEquals("Sites", title.getText().toString());
        // The right text is shown because the attribute gave it text; setRightText(null) below
        // hides it.
        assertEquals(View.VISIBLE, right.getVisibility());

        final boolean[] clicked = {false};
        titleView.setRightTextListener(v -> clicked[0] = true);
        right.performClick();
        assertTrue(clicked[0]);
        titleView.setTitleText("Lines");
        assertEquals("Lines", title.getText().toString());
        titleView.setRightText(null);
        assertEquals(View.GONE, right.getVisibility());

        assertNotNull(titleView.findViewById(R.id.iv_title_back));
        // The back arrow finishes the hosting activity.
        titleView.findViewById(R.id.iv_title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressMessageDialogClosesOnceEachShowHasItsDelayedCancel() {
        MutilProgressMsgDialog dialog = new MutilProgressMsgDialog(activity);
        // Two shows need two delayed cancels before the dialog closes; one second of looper time
        // covers both 100 ms delays.
        dialog.show("Uploading sites");
        dialog.show("Uploading traces");
        dialog.cancel(100);
        dialog.cancel(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShow());
    }

    @Test
    public void downloadDialogClosedByTheUserReportsNoLaterOutcome() {
        DownloadDialog dialog = showDownloadDialog();
        // This cancels the dialog as the user would, and a later successful download must leave
        // result[0] null.
        dialog.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        finishDownload();
        assertNull(result[0]);
    }

    @Test
    public void downloadDialogReportsTheFinishedDownloadWhenTheAppIsInTheBackground() {
        // A fresh controller replaces the activity from setUp, so this test can move the host into
        // the background.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        showDownloadDialog();
        // The dialog is still showing while the activity is paused, has its state saved and is
        // stopped; after the save, fragment transactions can no longer be committed.
        controller.pause().saveInstanceState(new Bundle()).stop();

        finishDownload();
        // The outcome still arrives while the activity is stopped.
        assertEquals(true, result[0]);
    }

    private DownloadDialog showDownloadDialog() {
        // Only the outcome flag is kept; the position argument is ignored.
        DownloadDialog dialog = new DownloadDialog.Builder()
                .setDownloadUrl("http://app-backend.example/app.apk")
                .setSavePath(activity.getCacheDir() + "/app.apk")
                .setStatusListener((position, ok) -> result[0] = ok)
                .create();
        show(dialog);
        return dialog;
    }

    private void finishDownload() {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Marks the first request enqueued with the system DownloadManager as successful, then
        // gives the dialog one second of main-looper time to see it.
        shadowOf(shadowOf(dm).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
