/*
 * Lets the user browse external storage, filter files by extension, mark files and return their
 * paths to the calling activity. onCreate narrows the allowed extensions from the "ext" extra,
 * picks a start directory from the "path" extra and calls browseToWhere. browseToWhere sorts the
 * directory's children and passes them to fill, which rebuilds mDirectoryList and rebinds the
 * adapter. Item clicks move up a level, enter a subdirectory or toggle a file's selection flag,
 * and the file button returns the selected matching paths and finishes. A long press stores a path
 * in MyConstants.FILE_PATH for the delete dialog, which deletes that file and then relists
 * mCurrentDirectory.
 */
package com.zaldalio.gpstoolbox.filebrowser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.ContentActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.lib.commui.nova.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileBrowser extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "FileBrowser";
    private TextView title;
    /**
     * Backs the list view, and item ids from clicks and long presses are used directly as indices
     * into it. It must therefore stay in the order the adapter was last given.
     */
    private List<IconText> mDirectoryList = new ArrayList<>();
    /**
     * Replaced by browseToWhere whenever it is given a directory. Entry names are joined onto it
     * to form the click target, the delete path and the returned paths.
     */
    private File mCurrentDirectory = new File("/sdcard/");
    public static final String AUTO_FLAG = "AUTO_FLAG";
    private final DISPLAYMODE mDisplayMode = DISPLAYMODE.RELATIVE;
    private static List<IconText> listFileBrowserAutoContent = new ArrayList<>();
    private IconTextListAdapter mDirectoryListAdapter;
    private View emptyLayout1;
    private View btnReturn;
    private View btnFileAuto;
    private Button btnSelect;
    private ListView listFileBrowser;
    private static final int DELETEFILE = 2;
    /**
     * Default extension filter used by fill and by the file button, and onCreate may replace it.
     * Entries need a leading dot and lowercase letters, because checkEnds lowercases only the file
     * name.
     */
    private String[] fileEnds = new String[]{".txt", ".kml", ".csv", ".kmz", ".plt", ".shp", ".ovkml", ".ovkmz", ".gpx", ".xlsx"};
    private ProgressDialog progressDialog;
    private static boolean IS_CONTINUE = true;
    private static final int searchCount = 60;

    private enum DISPLAYMODE {
        ABSOLUTE,
        RELATIVE
    }

    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
                                       long id) {
            // Stored in a shared static field rather than passed along, so that the delete
            // dialog's confirm handler can read it later. The path is the current directory plus
            // the entry's display text.
            MyConstants.FILE_PATH = mCurrentDirectory.getAbsolutePath() + "/" + mDirectoryList.get((int) id).getText();
            showDialog(DELETEFILE);
            return true;
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.files_list);

        title = (TextView) this.findViewById(R.id.title);

        mDirectoryListAdapter = new IconTextListAdapter(this);
        listFileBrowser = (ListView) this.findViewById(R.id.listFileBrowser);
        listFileBrowser.setOnItemClickListener(new ListOnItemClick());
        listFileBrowser.setOnItemLongClickListener(onItemLongClickListener);

        emptyLayout1 = findViewById(R.id.empty1_layout);

        btnReturn = findViewById(R.id.btnReturn);
        btnReturn.setOnClickListener(new BtnReturnOnClickListener());
        btnFileAuto = findViewById(R.id.btnFileAuto);
        btnFileAuto.setOnClickListener(new BtnFileAutoOnClickListener());
        btnSelect = (Button) this.findViewById(R.id.btnSelect);
        btnSelect.setOnClickListener(new BtnSelectOnClickListener());

        String sdState = Environment.getExternalStorageState();

        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showToast(R.string.read_storage_fail);
        }
        // Maps the "ext" extra to a filter. For example, "txt" gives {".txt", ".csv"} and
        // "gpx,kml" gives {".gpx", ".kml"}. Any other single value, such as "shp", becomes
        // {".shp"}.
        if (getIntent() != null && getIntent().getStringExtra("ext") != null) {
            String extStr = getIntent().getStringExtra("ext");
            if ("txt".equals(extStr)) {
                fileEnds = new String[]{".txt", ".csv"};
            } else if ("kml".equals(extStr)) {
                fileEnds = new String[]{".kml", ".kmz"};
            } else if ("zip".equals(extStr)) {
                fileEnds = new String[]{".zip"};
            }else if ("json".equals(extStr)) {
                fileEnds = new String[]{".zip",".json"};
            } else {
                if (extStr.contains(",")) {
                    String[] extArray = extStr.split(",");
                    fileEnds = new String[extArray.length];
                    for (int i = 0; i < extArray.length; i++) {
                        fileEnds[i] = "." + extArray[i];
                    }
                } else
                    fileEnds = new String[]{"." + extStr};
            }
        }

        try {
            File fpath = Environment.getExternalStorageDirectory();
            // The "path" extra is used only when it is non-empty and exists on disk; otherwise
            // browsing starts at the external storage root.
            if (getIntent() != null && getIntent().getStringExtra("path") != null) {
                String p = getIntent().getStringExtra("path");
                if (!"".equals(p)) {
                    File f = new File(p);
                    if (f.exists()) {
                        fpath = f;
                    }
                }
            }
            Log.d(TAG, "fpath=" + fpath.getPath());
            browseToWhere(fpath);
        } catch (Exception e) {
            Log.e(TAG, "onCreate read sd card error.", e);
            // Shows the exception text in a dialog whose button only dismisses it, so the activity
            // stays open with whatever state was set before the failure.
            new AlertDialog.Builder(this)
                    .setMessage("step:" + 7 + ", " + e.getMessage() + ", /n" + e.toString())
                    .setPositiveButton(getString(R.string.next_step),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                }
                            }
                    ).show();
        }
    }

    /**
     * Shortcut buttons jump to fixed subpaths under external storage, chosen by view id. An
     * unmatched id leaves destpath empty. If the target is not a directory, browseToWhere only
     * updates the title and keeps the current listing.
     */
    public void onClickQuick(View v) {
        String sd = Environment.getExternalStorageDirectory().getPath();
        String destpath = "";
        if (v.getId() == R.id.btnSDCard) {
            destpath = sd;
        } else if (v.getId() == R.id.btnWeixin) {
            destpath = sd + "/Android/data/com.tencent.mm/MicroMsg/Download";
        } else if (v.getId() == R.id.btnQq) {
            destpath = sd + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv";
        } else if (v.getId() == R.id.btnTim) {
            destpath = sd + "/tencent/TIMfile_recv";
        }
        File destfile = new File(destpath);
        browseToWhere(destfile);
    }

    public void onClickHelp(View v) {
        Intent i = new Intent();
        i.putExtra("INT_type", "INT_TYPE_IMPORT_HELP");
        i.setClass(this, ContentActivity.class);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void upOneLevel() {
        // Refuses to climb once the parent is the filesystem root. For example, from
        // /storage/emulated/0 it goes up to /storage/emulated, but from /sdcard, whose parent is
        // "/", it does nothing.
        if (!"/".equals(mCurrentDirectory.getParent()))

            this.browseToWhere(mCurrentDirectory.getParentFile());
    }

    private void browseToWhere(final File aDirectory) {
        if (mDisplayMode == DISPLAYMODE.RELATIVE)
            this.setTitle(aDirectory.getAbsolutePath() + " - " + getString(R.string.app_name));
        // The title shows the path with the external storage prefix replaced by a short label. The
        // window title set just above keeps the full absolute path.
        String path = aDirectory.getPath().replace(Environment.getExternalStorageDirectory().getPath(), "SD卡");
        Log.d(TAG, "path=" + path + ", sd=" + Environment.getExternalStorageDirectory().getPath());
        title.setText(path);

        try {
            if (aDirectory.isDirectory()) {
                mCurrentDirectory = aDirectory;
                // If listFiles returns null for an unreadable directory, Arrays.asList throws a
                // NullPointerException. The catch below logs it, and the previous list stays on
                // screen.
                List<File> filesList = Arrays.asList(aDirectory.listFiles());
                Collections.sort(filesList, new Comparator<File>() {

                    @Override
                    public int compare(File o1, File o2) {
                        // Directories sort before files, and within each group names compare with
                        // case-sensitive String.compareTo, so "B" comes before "a".
                        if (o1.isDirectory() && o2.isFile()) {
                            return -1;
                        } else if (o1.isFile() && o2.isDirectory()) {
                            return 1;
                        }
                        return o1.getName().compareTo(o2.getName());
                    }
                });
                fill(filesList);
            }
        } catch (NullPointerException e) {
            Log.e(TAG, "--文件目录不存在--");
        }
    }

    private void fill(List<File> files) {
        if (files == null)
            return;
        // The list is cleared before refilling, so every browse replaces the entries rather than
        // adding to them. The upper-level entry uses the same root check as upOneLevel.
        mDirectoryList.clear();

        // add the "back to upper level" entry unless the parent is the root
        if (!"/".equals(mCurrentDirectory.getParent()))
            mDirectoryList.add(new IconText(getString(R.string.back_upper_level), getResources()
                    .getDrawable(R.drawable.ic_menu_revert), 0, "", false));

        for (File file : files) {
            String fileName = file.getName();
            if (dotStart(fileName))
                continue;// 过滤点开头的目录 例如 .com.qihoo.appstore
            Drawable drawable = null;
            String absolutePath = "";
            if (file.isDirectory()) {
                drawable = getResources().getDrawable(R.drawable.folder32);
            } else {
                // Directories are always listed, while files appear only if their name ends with
                // an allowed extension. Hidden names starting with a dot were already skipped
                // above.
                if (!checkEnds(fileName, fileEnds))
                    continue;
                drawable = getResources().getDrawable(R.drawable.category_icon_document);
                // Only file entries get an absolute path and type 1. Directories get an empty path
                // and type 0.
                absolutePath = file.getAbsolutePath();
            }

            switch (mDisplayMode) {
                case ABSOLUTE:
                    mDirectoryList.add(new IconText(file.getPath(), drawable, file.isDirectory() ? 0 : 1, absolutePath, file.isDirectory()));
                    break;
                case RELATIVE:
                    mDirectoryList.add(new IconText(file.getName(), drawable, file.isDirectory() ? 0 : 1, absolutePath, file.isDirectory()));
                    break;
            }

        }
        // A final sort runs with IconText's own ordering after the sort done in browseToWhere, and
        // that ordering decides the displayed positions.
        Collections.sort(mDirectoryList);
        mDirectoryListAdapter.setListItems(mDirectoryList);
        listFileBrowser.setAdapter(mDirectoryListAdapter);
    }

    private boolean dotStart(String fileChecked) {
        return fileChecked.startsWith(".");
    }

    /**
     * Reached only from AutoListOnItemClick. It records the path in MyConstants.FILE_PATH and, for
     * a file whose name ends with an entry of the imageEnds resource array, starts an activity
     * with a "fileName" extra. Other files only get a toast.
     */
    private void openFile(File file) {
        MyConstants.FILE_PATH = file.getAbsolutePath();
        if (file.isFile()) {
            if (checkEnds(MyConstants.FILE_PATH, getResources().getStringArray(R.array.imageEnds))) {
                setProgressBarIndeterminateVisibility(false);
                Intent it = new Intent();
                it.putExtra("fileName", file.getPath());
                startActivity(it);
                setProgressBarIndeterminateVisibility(true);

            } else
                ToastUtils.showToastLong(R.string.unable_read_file_format);
        }
    }

    /**
     * The lowercasing sits inside the loop, so an empty endings array returns false at once. For
     * example, "Track.KML" becomes "track.kml" and matches ".kml".
     */
    private boolean checkEnds(String checkItsEnd,
                              String[] fileEndings) {
        for (String aEnd : fileEndings) {
            checkItsEnd = checkItsEnd.toLowerCase();
            if (checkItsEnd.endsWith(aEnd))
                return true;
        }
        return false;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DELETEFILE:
                // The activity caches this dialog after its first creation. The confirm handler
                // reads MyConstants.FILE_PATH at click time, so a reused dialog deletes whichever
                // entry was long-pressed last. After deleting, it relists the current directory.
                return new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.delete_file))
                        .setMessage(getString(R.string.delete_file_hint))
                        .setPositiveButton(getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        setProgressBarIndeterminateVisibility(false);
                                        File delFile = new File(MyConstants.FILE_PATH);
                                        delFile.delete();
                                        setProgressBarIndeterminateVisibility(true);
                                        browseToWhere(mCurrentDirectory);
                                    }
                                })
                        .setNeutralButton(getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                    }
                                })
                        .create();
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Each matching orientation or keyboard state relists the current directory. When both an
        // orientation and a keyboard state match, the directory is listed more than once.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            browseToWhere(mCurrentDirectory);
        }

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            browseToWhere(mCurrentDirectory);
        }

        if (this.getResources().getConfiguration().keyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {

            browseToWhere(mCurrentDirectory);
        }

        if (this.getResources().getConfiguration().keyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {

            browseToWhere(mCurrentDirectory);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d(TAG, "onCheckedChanged buttonView=" + buttonView.getId() + ", isChecked=" + isChecked);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "start onResume");
        // Hides the title-bar progress indicator whenever the activity returns to the foreground.
        setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public class ListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long id) {
            int clickedIndex = (int) id;
            try {
                // Special entries are recognised by comparing their display text with the
                // localized labels.
                final String no = mDirectoryList.get(clickedIndex).getText();
                if (getString(R.string.current_catalog).equals(no)) {
                    browseToWhere(mCurrentDirectory);
                } else if (getString(R.string.back_upper_level).equals(no)) {
                    upOneLevel();
                } else {
                    File checkedFile = null;
                    switch (mDisplayMode) {
                        case RELATIVE:
                            // In relative mode, the click target is the current directory joined
                            // with the entry's name.
                            checkedFile = new File(mCurrentDirectory.getAbsolutePath()
                                    + "/"
                                    + mDirectoryList.get(clickedIndex).getText());
                            break;
                        case ABSOLUTE:
                            checkedFile = new File(mDirectoryList.get(clickedIndex)
                                    .getText());
                            MyConstants.FILE_PATH = checkedFile.getAbsolutePath();
                            break;
                    }
                    if (checkedFile != null && checkedFile.isFile()) {
                        IconText selIcon = mDirectoryList.get(clickedIndex);
                        // Clicking a file flips its selection flag in place and refreshes the
                        // adapter. The list itself is not rebuilt.
                        selIcon.setSelect(selIcon.isSelect() ? false : true);
                        mDirectoryListAdapter.notifyDataSetChanged();
                    }
                    // For a directory this navigates into it. For a file, browseToWhere only sets
                    // the titles to the file's path, because isDirectory is false.
                    if (checkedFile != null) browseToWhere(checkedFile);

                }
            } catch (Exception e) {
                Log.e(TAG, "ListOnItemClick error.", e);
            }
        }
    }

    class BtnSelectOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            for (IconText iconText : mDirectoryList) {
                // Inverts every entry's flag, including directories and the upper-level entry.
                // Those entries are ignored later unless their name happens to end with an allowed
                // extension.
                iconText.setSelect(iconText.isSelect() ? false : true);
            }
            mDirectoryListAdapter.notifyDataSetChanged();
        }

    }

    public class AutoListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long id) {
            // Looks up listFileBrowserAutoContent by the clicked id and opens that entry's text as
            // a file path through openFile.
            final String filePath = listFileBrowserAutoContent.get((int) id)
                    .getText();
            File checkedFile = new File(filePath);
            openFile(checkedFile);
        }
    }

    public class BtnFileAutoOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            String res = "";
            for (IconText iconText : mDirectoryList) {
                String fileName = iconText.getText();
                // Only selected entries whose lowercased name passes the current extension filter
                // are collected.
                if (!iconText.isSelect()) continue;
                String lowerName = fileName.toLowerCase();
                if (checkEnds(lowerName, fileEnds)) {
                    // Each collected path is followed by a comma. For example, a.kml and b.kml
                    // selected in /sdcard/x give "/sdcard/x/a.kml,/sdcard/x/b.kml,".
                    res += mCurrentDirectory.getAbsolutePath() + "/" + fileName + ",";
                }
            }
            Log.d(TAG, "res=" + res);
            // With nothing collected, the activity shows a toast and stays open instead of
            // returning an empty result.
            if ("".equals(res)) {
                ToastUtils.showToast(R.string.please_select_file);
                return;
            }
            Intent it = new Intent();
            it.putExtra("files", res);
            // The caller receives RESULT_OK with the comma-joined paths in the "files" extra.
            setResult(RESULT_OK, it);
            finish();
        }
    }

    public class BtnReturnOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {
            // Closes the activity without calling setResult.
            finish();
        }
    }

}
