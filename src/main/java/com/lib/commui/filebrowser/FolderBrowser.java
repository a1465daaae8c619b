/*
 * Drives a folder picker around one list: browseTo sets currentDir and refills folders, the
 * adapter draws that list, row clicks call browseTo again, and the select button returns
 * currentDir. A null entry in the list is the up row, so each reader of folders handles null.
 */
package com.lib.commui.filebrowser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lib.commui.R;
import com.lib.commui.nova.ui.XBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a folder. Starts in the "path" extra (external storage when absent or missing), lists the
 * sub-folders of the current folder with a row to go up, and returns the current folder as the
 * "path" extra with RESULT_OK.
 */
public class FolderBrowser extends XBaseActivity {

    public static final String EXTRA_PATH = "path";

    /**
     * Folder on screen; only browseTo assigns it, and only with a directory.
     */
    private File currentDir;
    /**
     * Row i of the ListView is entry i here; a null entry is the up row.
     */
    private final List<File> folders = new ArrayList<>();
    private TextView tvPath;
    private FolderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_lib_activity_folder_browser_commui);
        tvPath = findViewById(R.id.tv_path);
        ListView lvFolders = findViewById(R.id.lv_folders);
        adapter = new FolderAdapter();
        lvFolders.setAdapter(adapter);
        lvFolders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File folder = folders.get(position);
                // The up row opens the parent folder; a folder row opens itself.
                browseTo(folder == null ? currentDir.getParentFile() : folder);
            }
        });
        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(EXTRA_PATH, currentDir.getAbsolutePath());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fallback when the extra is absent or is not a directory, e.g. a path naming a plain
        // file.
        File start = Environment.getExternalStorageDirectory();
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null && new File(path).isDirectory()) {
            start = new File(path);
        }
        browseTo(start);
    }

    /**
     * Lists the visible sub-folders of dir by name; a null entry first stands for the parent.
     */
    private void browseTo(File dir) {
        // Leaves currentDir and the rows unchanged when the target is null, gone or not a folder.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        currentDir = dir;
        tvPath.setText(dir.getAbsolutePath());
        folders.clear();
        // A root has no parent, so it gets no up row.
        if (dir.getParentFile() != null) {
            folders.add(null);
        }
        // listFiles gives null when the folder can't be read; then only the up row shows.
        File[] children = dir.listFiles();
        if (children != null) {
            List<File> subDirs = new ArrayList<>();
            for (File child : children) {
                // Plain files, and folders whose names start with a dot, are left out.
                if (child.isDirectory() && !child.getName().startsWith(".")) {
                    subDirs.add(child);
                }
            }
            File[] sorted = subDirs.toArray(new File[0]);
            // Siblings share one parent path, so File's path order sorts them by name.
            Arrays.sort(sorted);
            folders.addAll(Arrays.asList(sorted));
        }
        // Needed after every list change, or the ListView keeps drawing the old rows.
        adapter.notifyDataSetChanged();
    }

    private class FolderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is an IconTextView.
            IconTextView row = convertView instanceof IconTextView ? (IconTextView) convertView : new IconTextView(parent.getContext());
            File folder = folders.get(position);
            // Rows here are never checkable; hiding the box on every bind also resets recycled
            // rows.
            row.getCheckBoxSelect().setVisibility(View.GONE);
            row.getImageViewIcon().setImageResource(folder == null ? R.drawable.basic_lib_ic_folder_up_commui : R.drawable.basic_lib_ic_folder_commui);
            row.getTextViewName().setText(folder == null ? getString(R.string.lib_folder_up) : folder.getName());
            return row;
        }
    }
}
