/*
 * Drives FolderBrowser through Robolectric on a temporary folder that holds two visible folders, a
 * hidden folder and a file. It starts the activity at that folder and checks which rows the list
 * shows. It then opens one folder by clicking its row and checks that pressing select finishes
 * with RESULT_OK and that folder's path in EXTRA_PATH.
 */
package com.lib.commui.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.commui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Import's "save template to" picker: browse into a folder and return it.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderBrowserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsVisibleFoldersAndReturnsTheChosenOne() throws Exception {
        File root = tmp.getRoot();
        File docs = tmp.newFolder("docs");
        tmp.newFolder("maps");
        tmp.newFolder(".cache");
        tmp.newFile("notes.txt");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolderBrowser.class)
                .putExtra(FolderBrowser.EXTRA_PATH, root.getPath());
        FolderBrowser activity = Robolectric.buildActivity(FolderBrowser.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_folders);

        // The up row, then docs and maps: no hidden folder, no file.
        assertEquals(3, list.getAdapter().getCount());
        // Row 0 is the up row, and its item is null.
        assertNull(list.getAdapter().getItem(0));
        assertEquals(docs, list.getAdapter().getItem(1));

        // Clicking row 1 opens docs. The path label changes to docs, and docs has no subfolders,
        // so its list shows only the up row.
        list.performItemClick(null, 1, 1);
        assertEquals(docs.getAbsolutePath(), ((TextView) activity.findViewById(R.id.tv_path)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());

        activity.findViewById(R.id.btn_select).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(docs.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra(FolderBrowser.EXTRA_PATH));
    }
}
