/*
 * Browses the device's folders one level at a time and returns the chosen one to the caller.
 * onCreate wires the list and the select button, then opens the folder from the "path" extra, or
 * "/" when there is none. Every later move goes through browseTo, the only method that changes
 * mCurrent, the title and the mFolders list the adapter shows.
 */
package com.zaldalio.gpstoolbox.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user walk the folders from the "path" extra and pick one. The chosen folder goes back
 * under "path" with RESULT_OK.
 */
public class FolderBrowser extends BaseActivity {

    /**
     * This same list object is handed to the adapter, so a click position indexes exactly the row
     * on screen.
     */
    private final List<IconText> mFolders = new ArrayList<>();

    private IconTextListAdapter mAdapter;

    private TextView mTitle;

    private File mCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_browser);
        mTitle = findViewById(R.id.title);
        ListView listFolder = findViewById(R.id.listFolder);
        mAdapter = new IconTextListAdapter(this);
        listFolder.setAdapter(mAdapter);
        listFolder.setOnItemClickListener((parent, view, position, id) -> {
            // The up row is the only one with a null path; it maps to the parent of the folder on
            // screen.
            IconText item = mFolders.get(position);
            browseTo(item.getAbsolutePath() == null ? mCurrent.getParentFile() : new File(item.getAbsolutePath()));
        });
        Button btnSelect = findViewById(R.id.btnSelectFolder);
        btnSelect.setOnClickListener(v -> {
            // mCurrent stays null when the start path is not a directory, so select then does
            // nothing.
            if (mCurrent == null) {
                return;
            }
            Intent data = new Intent();
            data.putExtra("path", mCurrent.getAbsolutePath());
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        String path = getIntent().getStringExtra("path");
        browseTo(new File(path == null ? "/" : path));
    }

    /**
     * Lists the subfolders of dir, sorted by name, after an entry that goes one level up.
     */
    private void browseTo(File dir) {
        // An invalid target is ignored and the previous listing stays. With a bad start path this
        // leaves an empty list and no title.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        mCurrent = dir;
        mTitle.setText(dir.getAbsolutePath());
        mFolders.clear();
        // There is no up row at the filesystem root, because getParentFile is null there.
        if (dir.getParentFile() != null) {
            mFolders.add(new IconText(getString(R.string.back_upper_level),
                    ContextCompat.getDrawable(this, R.drawable.ic_menu_revert), 0, null, true));
        }
        // listFiles returns null when the folder cannot be listed; only the up row then shows.
        File[] children = dir.listFiles(File::isDirectory);
        if (children != null) {
            // The order ignores case: "b", "A", "c" list as "A", "b", "c".
            Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File child : children) {
                mFolders.add(new IconText(child.getName(), ContextCompat.getDrawable(this, R.drawable.folder32), 0,
                        child.getAbsolutePath(), true));
            }
        }
        mAdapter.setListItems(mFolders);
    }
}
