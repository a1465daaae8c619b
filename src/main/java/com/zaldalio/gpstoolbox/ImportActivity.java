/*
 * Lets the user import one or more data files into a chosen folder. onCreate collects file paths
 * from the "files" extra and from the intent's data URI, resolving content URIs to a readable file
 * or to a copy in a temp directory; onStart then colors each path by whether its extension is
 * supported and shows the target folder. The folder picker result and the coordinate radio group
 * set saveFolderUUid and mCoordinateType, which onClickImport hands to ImportDataNewHelper. Its
 * listener counts successes and failures and ends in a summary dialog whose confirm button either
 * just closes or opens the start screen, depending on how the activity was launched.
 */
package com.zaldalio.gpstoolbox;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.ImportDataNewHelper;
import com.zaldalio.gpstoolbox.newest.PickLocalFolderActivity;
import com.zaldalio.gpstoolbox.newest.StarterActivity;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.util.StringUtils;
import com.tbruyelle.rxpermissions3.Permission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);

        setStatusBarTextBlackColor(true);
        tvTips = findViewById(R.id.txtTips);
        tvPath = findViewById(R.id.tv_path);
        btnImport = findViewById(R.id.button);
        tvSaveFolder = findViewById(R.id.tv_save_folder);
        ivScanFolder = findViewById(R.id.iv_scan_folder);
        ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), PickLocalFolderActivity.class);
                intent.putExtra("currentFolderUUid", saveFolderUUid);
                startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_FOLDER);
            }
        });
        rgGpsType = findViewById(R.id.rg_gps_type);
        rgGpsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to the coordinate type code given to the importer:
                // 0, 1 or 2; any other id leaves the previous value, which starts at 0.
                switch (checkedId) {
                    case R.id.rb_wgs84:
                        mCoordinateType = 0;
                        break;
                    case R.id.rb_gcj02:
                        mCoordinateType = 1;
                        break;
                    case R.id.rb_bd09:
                        mCoordinateType = 2;
                        break;
                }
            }
        });

        tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();

        // "files" is a comma-separated list of paths; a file resolved from the data URI is
        // appended after another comma so freshView can split them the same way.
        files = intent.getStringExtra("files");
        isIntentFormInner = intent.getBooleanExtra("IntentFormInner", false);

        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            String portStr = port + "";
            String path = uri.getPath();
            String query = uri.getQuery();

            // Null when the URI scheme is neither file nor content or the content could not be
            // resolved, in which case files stays as the extra gave it.
            File file = getFileFromUri(uri, this);
            if (file != null) {
                if (TextUtils.isEmpty(files)) {
                    files = file.getPath();
                } else {
                    files = files + "," + file.getPath();
                }
            }
        }

        initView();

        // Without write storage permission a dialog explains why it is needed; only its
        // open-permission button starts the runtime request.
        if (!com.lib.comm.utils.PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title), StringUtils.getString(R.string.dialog_per_import), StringUtils.getString(R.string.cancel),
                    StringUtils.getString(R.string.open_permission), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkPermission();
                        }
                    }, true);
        }
    }

    private void checkPermission() {
        getRxPermissions()
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        // On denial the user is sent to the app settings screen with a hint
                        // instead of being asked again in-app.
                        if (!permission.granted) {
                            PermissionUtils.openSettingActivity(getActivity(), getString(R.string.hint_permiss));
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the path list and folder label also refresh after returning from
        // the folder picker.
        freshView();
        freshSaveFolderView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PICK_LOCAL_FOLDER:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The picked folder's uuid replaces the current one; any failure reading
                        // the result, such as null data, is ignored and the previous folder is
                        // kept.
                        saveFolderUUid = data.getStringExtra("folderUUid");
                        freshSaveFolderView();
                    } catch (Exception e) {

                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void initView() {

    }

    private void freshView() {
        // files is null only when neither the extra nor the data URI supplied a path.
        if (files != null) {
            String[] pathArr = files.split(",");

            // The joined text shows one path per line; spans below are placed by finding each path
            // in it with indexOf, which returns the first occurrence, so a path listed twice is
            // colored only at its first place.
            String extstr = files.replace(",", "\n").trim();
            if (TextUtils.isEmpty(extstr)) {
                tvTips.setText("不支持的文件类型,无法执行导入!");
                tvTips.setVisibility(View.VISIBLE);
                btnImport.setEnabled(false);
            } else {
                SpannableString spannableString = new SpannableString(extstr);
                tvTips.setVisibility(View.GONE);
                // Green for supported file types, red for unsupported ones
                for (String ext : pathArr) {
                    if (TextUtils.isEmpty(ext)) {
                        continue;
                    }

                    String extension = "";
                    if (ext.contains(".")) {
                        // Takes the text from the last dot, lowercased; for example
                        // "/sdcard/Track.GPX" gives ".gpx".
                        extension = ext.substring(ext.lastIndexOf(".")).toLowerCase();
                    }
                    // Membership is a substring search in exts, so ".gpx" or ".kmz" is found and
                    // ".doc" is not; unsupported or extensionless paths turn red and show the tip.
                    if (TextUtils.isEmpty(extension) || !exts.contains(extension)) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),
                                extstr.indexOf(ext), extstr.indexOf(ext) + ext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTips.setText("不支持的文件类型,无法执行导入!");
                        tvTips.setVisibility(View.VISIBLE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00FF00")),
                                extstr.indexOf(ext), extstr.indexOf(ext) + ext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                tvPath.setText(spannableString);
                // The button is enabled whenever the joined text is non-empty, whatever colors the
                // paths got.
                btnImport.setEnabled(true);
            }
        } else {
            tvTips.setText("读取文件错误,无法执行导入!");
            tvTips.setVisibility(View.VISIBLE);
            btnImport.setEnabled(false);
        }
    }

    void freshSaveFolderView() {
        if (TextUtils.isEmpty(saveFolderUUid)) {
            // An empty uuid falls back to the root folder, so a folder label is shown before
            // anything is picked.
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }
        tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.showCheckAllFilesPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onClickImport(View v) {
        // Counts this import under the "local_import" key before starting it.
        AnalyzeDatabase.getInstance().increaseProcessing("local_import");
        Folder folder = FolderManager.getInstance().getFolderById(saveFolderUUid);
        // A uuid that no longer matches any folder also falls back to the root.
        if (folder == null) {
            folder = FolderManager.getInstance().getRoot();
        }

        ImportDataNewHelper importDataNewHelper = new ImportDataNewHelper(getContext());
        importDataNewHelper.setImportCoordinateType(mCoordinateType);
        importDataNewHelper.importFile(folder, files, new ImportDataNewHelper.ImportListener() {
            // The counters live in this listener instance, so each click starts from zero; the
            // summary reports successes out of successes plus failures, e.g. 3 of 4 when one file
            // failed.
            int success = 0;
            int failed = 0;
            ProgressDialog pd;

            @Override
            public void onStart() {
                // Indeterminate, non-cancelable progress dialog kept until onFinish dismisses it.
                pd = ProgressDialog.show(getActivity(), null, "正在导入数据,请耐心等待...", true, false);
            }

            @Override
            public void onSuccess() {
                success++;
            }

            @Override
            public void onError() {
                failed++;
            }

            @Override
            public void onFinish() {
                if (pd != null) {
                    pd.dismiss();
                }
                String tips = String.format("导入文件完成。成功：%d 个， 共：%d 个", success, success + failed);
                commonDialog(tips);
            }
        });
    }

    private void commonDialog(String tips) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(tips);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When launched from inside the app, finishing returns to the caller; otherwise
                // the start screen is opened first and then this activity finishes.
                if (isIntentFormInner) {
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ImportActivity.this, StarterActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(final Message msg) {

            final ImportActivity act = ImportActivity.this;
            // Messages arriving after the activity is destroyed are dropped, since a dialog then
            // has no live window to attach to.
            if (act.isDestroyed()) {
                return;
            }

            // Only what 51 is handled; its obj text, when present, replaces the default error
            // message in the dialog.
            if (msg.what == 51) {
                String tips = "抱歉，发生内部错误，请重试！";
                if (msg.obj != null) {
                    tips = msg.obj.toString();
                }
                commonDialog(tips);
            }
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    TextView tvTips;
    TextView tvPath;
    RadioGroup rgGpsType;
    Button btnImport;
    TextView tvSaveFolder;
    ImageView ivScanFolder;
    private int mCoordinateType;
    TextView tvBack;
    /**
     * Supported extensions concatenated with their dots, searched as one string by freshView.
     */
    private String exts = ".txt.csv.kml.kmz.plt.shp.ovkml.ovkmz.gpx";

    /**
     * Request code matched in onActivityResult to recognise the folder picker's result.
     */
    public static final int REQUEST_CODE_PICK_LOCAL_FOLDER = 233;
    String saveFolderUUid;

    String files = null;
    boolean isIntentFormInner = false;


    /**
     * A file URI becomes a File from its path directly, a content URI is resolved through the
     * content resolver, and android.resource or any other scheme gives null.
     */
    public static File getFileFromUri(final Uri uri, final Context context) {
        if (uri == null) {
            return null;
        }
        File file = null;
        String scheme = uri.getScheme();
        switch (scheme) {
            case ContentResolver.SCHEME_FILE:
                file = new File(uri.getPath());
                break;
            case ContentResolver.SCHEME_CONTENT:
                file = getFileFromContentUri(uri, context);
                break;
            case ContentResolver.SCHEME_ANDROID_RESOURCE:
                break;
            default:
                break;
        }
        return file;
    }

    private static File getFileFromContentUri(Uri contentUri, Context context) {
        if (contentUri == null) {
            return null;
        }
        File file = null;
        String filePath = "";
        String fileName = null;
        // Asks for the stored file path and the display name; the name is kept for naming a copy
        // if the path is unusable.
        String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor;
        cursor = contentResolver.query(contentUri, filePathColumn, null, null, null);
        if (cursor != null) {
            // Reads only the first row; a missing column or empty cursor makes the reads throw,
            // which is swallowed, leaving filePath empty or fileName null.
            cursor.moveToFirst();
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                columnIndex = cursor.getColumnIndex(filePathColumn[1]);
                fileName = cursor.getString(columnIndex);
            } catch (Exception e) {
            }
            cursor.close();
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
            // Fall back to copying the stream when no readable file path is available
            if (file == null || !file.exists() || file.length() <= 0 || TextUtils.isEmpty(filePath)) {
                // The copy is named from the display name, or from the URI path when that name is
                // null.
                filePath = getPathFromInputStreamUri(context, contentUri, fileName);
            }
            // When copying also fails, filePath is null and file keeps whatever the column path
            // produced, possibly null.
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
        }
        return file;
    }

    public static String getPathFromInputStreamUri(Context context, Uri uri, String filename) {
        InputStream inputStream = null;
        String filePath = null;

        // A URI with no authority returns null without opening any stream.
        if (uri.getAuthority() != null) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri);

                if (filename == null) {
                    String path = uri.getPath();
                    // The fallback name keeps the leading slash, e.g. "/document/track.gpx" gives
                    // "/track.gpx"; createTemporalFileFrom strips it with getName.
                    filename = path.substring(path.lastIndexOf("/"));
                    Log.d("tag", "filename=" + filename);
                }
                File file = createTemporalFileFrom(context, inputStream, filename);

                filePath = file.getPath();
            } catch (Exception e) {
                Log.e("tag", "", e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        Log.e("tag", "", e);
                    }
                }
            }
        }

        return filePath;
    }

    private static File createTemporalFileFrom(Context context, InputStream inputStream, String fileName)
            throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            // Copies go into GPSToolBox/temp under the external storage root, created if absent; a
            // file with the same name there is overwritten, since FileOutputStream truncates it.
            String path = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/temp";
            File dir = new File(path);
            dir.mkdirs();
            // Keep only the last name segment so the copy stays inside the temp directory
            targetFile = new File(path, new File(fileName).getName());
            Log.d("tag", "targetFile=" + targetFile);
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Null when the input stream is null, otherwise the filled copy.
        return targetFile;
    }

}
