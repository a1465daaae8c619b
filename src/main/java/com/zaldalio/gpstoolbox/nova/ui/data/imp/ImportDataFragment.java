/*
 * Lets the user pick data files to import with a chosen coordinate system, and copy a bundled
 * template file into a folder they choose. A file picker returns comma-joined paths into mFiles,
 * which are shown shortened in tvFiles; the import button hands mFiles and mCoordinateType to
 * ImportDataNewHelper, counts per-file results, and ends the hosting activity with RESULT_OK once
 * the user confirms the summary. For templates, downloadTemplateName is set by the template radio
 * group or the CSV/Excel buttons, a folder picker returns a directory, and downloadTemplates
 * copies the matching asset there on an io thread before showing a result dialog on the main
 * thread. Each storage path first checks WRITE_EXTERNAL_STORAGE and, if it is missing, shows a
 * dialog whose confirm button runs checkPer instead of continuing.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.imp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.ImportDataNewHelper;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.utils.FileUtils;
import com.lib.comm.utils.PermissionUtil;
import com.lib.commui.filebrowser.FolderBrowser;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImportDataFragment extends SimplePageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_files)
    TextView tvFiles;
    @BindView(R.id.iv_select_file)
    ImageView ivSelectFile;
    @BindView(R.id.rb_wgs84)
    RadioButton rbWgs84;
    @BindView(R.id.rb_gcj02)
    RadioButton rbGcj02;
    @BindView(R.id.rb_bd09)
    RadioButton rbBd09;
    @BindView(R.id.rg_gps_type)
    RadioGroup rgGpsType;
    @BindView(R.id.rg_template)
    RadioGroup rgTemplate;

    /**
     * Request code that marks the file picker's result in onActivityResult; it must stay different
     * from REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE.
     */
    private final int REQUEST_CODE_SELECT_IMPORT_FILE = 1002;
    /**
     * Optional extension filter taken from the hosting activity's intent; when present the hint is
     * hidden and the value is passed to the picker as the "ext" extra.
     */
    private String mSelectFileFormat;
    /**
     * Comma-separated paths from the last successful pick; null until then, and importData refuses
     * to run while it is empty.
     */
    private String mFiles;
    // 0 = WGS84, 1 = GCJ-02, 2 = BD-09
    private int mCoordinateType;

    /**
     * Request code for the folder picker whose result leads to downloadTemplates.
     */
    private final int REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE = 1003;

    @Override
    public void onInitView() {
        super.onInitView();
        // getStringExtra yields null when the extra is absent, which TextUtils.isEmpty treats as
        // no filter.
        mSelectFileFormat = getLifecycleActivity().getIntent().getStringExtra("file_format");
        // Starts at 0 whatever button the layout checks, because the listener below only fires on
        // a later change.
        mCoordinateType = 0;
        if (!TextUtils.isEmpty(mSelectFileFormat)) {
            tvHint.setVisibility(View.GONE);
        }
        // Maps the checked radio id to the code in the field's comment; an unknown id keeps the
        // previous value.
        rgGpsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                    default:
                        break;
                }
            }
        });
        // Chooses which asset tv_template_download copies; until the selection changes, the field
        // initializer's CSV name is used.
        rgTemplate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_csv:
                        downloadTemplateName = "CSV导入模板.csv";
                        break;
                    case R.id.rb_excel:
                        downloadTemplateName = "标记位置导入模板.xlsx";
                        break;
                    case R.id.rb_kml:
                        downloadTemplateName = "KML导入模板.kml";
                        break;
                    case R.id.rb_gpx:
                        downloadTemplateName = "GPX导入模板.gpx";
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Shows the all-files-access dialog first (Android 11 and up only, without waiting for it),
     * then requests WRITE_EXTERNAL_STORAGE if it is still missing; a refusal opens the app
     * settings page with the hint text, and request errors are ignored.
     */
    private void checkPer() {
        showCheckAllFilesPermission();
        if (ActivityCompat
                .checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            getRxPermissions()
                    .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Throwable {
                            if (!permission.granted) {
                                PermissionUtils.openSettingActivity(getLifecycleActivity(), getString(R.string.hint_permiss));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {

                        }
                    });
        }
    }

    RxPermissions rxPermissions;

    /**
     * Creates the RxPermissions instance on first use and reuses it for every later request from
     * this fragment.
     */
    public RxPermissions getRxPermissions() {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(this);
        }

        return rxPermissions;
    }

    /**
     * Single click handler for the five views that ImportDataFragment_ViewBinding attaches to it.
     */
    @OnClick({R.id.iv_select_file,
            R.id.tv_import, R.id.tv_download_csv,
            R.id.tv_download_excel,
            R.id.tv_template_download
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_file:

                // Without storage permission the picker is not opened; the user grants it through
                // the dialog and then has to tap again.
                if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_import), StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    checkPer();
                                }
                            }, true);
                    return;
                }


                Intent i = new Intent();
                i.setClass(getLifecycleActivity(), FileBrowser.class);
                // The picker starts in a GPSToolBox folder under external storage, e.g.
                // "/storage/emulated/0/GPSToolBox".
                String path = Environment.getExternalStorageDirectory().getPath();
                i.putExtra("path", path + "/" + "GPSToolBox");
                if (!TextUtils.isEmpty(mSelectFileFormat)) {

                    i.putExtra("ext", mSelectFileFormat);
                }
                startActivityForResult(i, REQUEST_CODE_SELECT_IMPORT_FILE);
                break;
            // The CSV and Excel buttons overwrite downloadTemplateName, so any template chosen in
            // the radio group is replaced until it changes again.
            case R.id.tv_download_csv:
                downloadTemplateName = "CSV导入模板.csv";
                downloadTemplate();
                break;
            case R.id.tv_download_excel:
                downloadTemplateName = "标记位置导入模板.xlsx";
                downloadTemplate();
                break;
            // Runs the same steps as downloadTemplate but keeps the current downloadTemplateName
            // instead of setting one.
            case R.id.tv_template_download:
                if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_import), StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    checkPer();

                                }
                            }, true);
                    return;
                }
                Toast.makeText(getContext(), "选择保存位置", Toast.LENGTH_LONG).show();
                Intent intent = new Intent();
                intent.setClass(getContext(), FolderBrowser.class);

                String template_path = Environment.getExternalStorageDirectory().getPath();
                intent.putExtra("path", template_path);
                startActivityForResult(intent, REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE);
                break;
            case R.id.tv_import:
                // Same permission gate as the picker; importData then does its own empty-selection
                // check.
                if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_import), StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    checkPer();
                                }
                            }, true);
                    return;
                }

                importData();
                break;
            default:
                break;
        }
    }


    /**
     * Asset name to copy. It is read on the io thread when the copy runs, so the copy uses the
     * value current at that moment.
     */
    private String downloadTemplateName = "CSV导入模板.csv";

    /**
     * Permission gate followed by the folder picker at the external storage root; the chosen
     * folder comes back through onActivityResult.
     */
    private void downloadTemplate() {
        if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
                    StringUtils.getString(R.string.dialog_per_import), StringUtils.getString(R.string.cancel),
                    StringUtils.getString(R.string.open_permission), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            checkPer();
                        }
                    }, true);
            return;
        }
        Toast.makeText(getContext(), "选择保存位置", Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.setClass(getContext(), FolderBrowser.class);

        String template_path = Environment.getExternalStorageDirectory().getPath();
        intent.putExtra("path", template_path);
        startActivityForResult(intent, REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves mFiles and tvFiles as they were.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_CODE_SELECT_IMPORT_FILE) {
                // Replaces the previous selection; if the extra is missing, mFiles becomes null
                // and tvFiles keeps its old text.
                mFiles = data.getStringExtra("files");
                if (!TextUtils.isEmpty(mFiles)) {
                    // Shows at most two names, each cut at its last '/', which is kept. E.g.
                    // "/a/x.csv,/a/y.kml,/a/z.gpx" becomes "/x.csv", newline, "/y.kml", newline,
                    // "...".
                    if (mFiles.contains(",")) {
                        String[] strings = mFiles.split(",");
                        StringBuilder builder = new StringBuilder();
                        builder.append(strings[0].substring(strings[0].lastIndexOf("/")));
                        // Needed because split drops trailing empty strings: "/a/x.csv," yields a
                        // single element.
                        if (strings.length > 1) {
                            builder.append("\n");
                            builder.append(strings[1].substring(strings[1].lastIndexOf("/")));
                            builder.append("\n");
                            builder.append("...");
                        }
                        tvFiles.setText(builder.toString());
                    } else {
                        String file = mFiles.substring(mFiles.lastIndexOf("/"));
                        tvFiles.setText(file);
                    }

                }
            } else if (requestCode == REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE) {
                // Any exception while reading the result is printed and swallowed, so no copy
                // starts and no dialog appears.
                try {
                    String path = data.getStringExtra("path");

                    if (TextUtils.isEmpty(path)) {
                        return;
                    }

                    downloadTemplates(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Copies the selected template asset into saveDir off the main thread, then reports the
     * outcome in a non-cancelable dialog.
     */
    private void downloadTemplates(String saveDir) {
        DownloadTemplateContext context = new DownloadTemplateContext(getContext(), saveDir);
        // Emits one context; subscribeOn moves the doOnNext copy onto the io scheduler.
        Observable.just(context)
                .subscribeOn(Schedulers.io())
                .doOnNext(new io.reactivex.functions.Consumer<DownloadTemplateContext>() {
                    @Override
                    public void accept(DownloadTemplateContext downloadTemplateContext) throws Exception {
                        // context and downloadTemplateContext are the same object here, because it
                        // is the one passed to Observable.just.
                        String saveDir = context.getSaveDir();
                        InputStream inputStream;
                        try {
                            // The name is recorded before opening the asset so the success message
                            // can show it.
                            downloadTemplateContext.setFileName(downloadTemplateName);
                            inputStream = downloadTemplateContext.getContext().getAssets().open(downloadTemplateName);
                            FileUtils.copy(inputStream, saveDir + File.separator + downloadTemplateName, true);
                            inputStream.close();
                            // Set only after the copy returns. An IOException leaves it false, so
                            // the main-thread consumer shows the failure dialog rather than the
                            // error consumer.
                            downloadTemplateContext.setSuccess(true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<DownloadTemplateContext>() {
                    @Override
                    public void accept(DownloadTemplateContext context) throws Exception {
                        String message;
                        String title;
                        // On success the external storage root in saveDir is shown as a label:
                        // "/storage/emulated/0/Download" with the CSV template becomes label +
                        // "/Download/" + file name.
                        if (!context.isSuccess()) {
                            title = "下载失败";
                            message = "请检查SD卡存储。";
                        } else {
                            title = "下载完成";
                            message = "模板已下载至：" +
                                    (context.getSaveDir()).replace(Environment.getExternalStorageDirectory().getPath(), "SD卡") + "/" +
                                    context.getFileName();

                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                        builder.setMessage(message);
                        builder.setTitle(title);
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String message = "下载失败";
                        String title = "很抱歉，下载模板失败，请检查sd卡存储。";
                        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                        builder.setMessage(message);
                        builder.setTitle(title);
                        builder.setCancelable(false);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Mutable holder passed through the stream: the io step fills fileName and success, and the
     * main-thread step reads them. success stays false unless the copy finishes.
     */
    private static class DownloadTemplateContext {
        private Context context;
        private String saveDir;
        private boolean success = false;
        private String fileName;

        public DownloadTemplateContext(Context context, String saveDir) {
            this.context = context;
            this.saveDir = (saveDir);
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getSaveDir() {
            return saveDir;
        }

        public void setSaveDir(String saveDir) {
            this.saveDir = saveDir;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Does nothing below Android 11. On Android 11 and up without all-files access, it offers a
     * dialog whose button opens the system settings page for this package.
     */
    public void showCheckAllFilesPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                        StringUtils.getString(R.string.high_system_read_file_msg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + Utils.getContext().getApplicationContext().getPackageName()));
                                startActivity(intent);
                            }
                        });
            }
        }
    }


    /**
     * Refuses to start with no selection, then counts the run in AnalyzeDatabase, shows a loading
     * view and imports the selected paths into the root folder with the chosen coordinate code.
     */
    private void importData() {
        if (TextUtils.isEmpty(mFiles)) {
            showToast(R.string.select_import_file_hint);
            return;
        }
        AnalyzeDatabase.getInstance().increaseProcessing("local_import");
        showLoadingView(StringUtils.getString(R.string.import_ing));
        ImportDataNewHelper importDataNewHelper = new ImportDataNewHelper(getContext());
        importDataNewHelper.setImportCoordinateType(mCoordinateType);
        importDataNewHelper.importFile(FolderManager.getInstance().getRoot(), mFiles, new ImportDataNewHelper.ImportListener() {
            // The counters belong to this listener instance, so each import run starts from zero.
            int success = 0;
            int failed = 0;

            @Override
            public void onStart() {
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

                dismissLoadingView();
                // The format gets the success count and the total; e.g. three onSuccess and one
                // onError calls give 3 and 4.
                String content = String.format(StringUtils.getString(R.string.import_success_msg), success, (success + failed));

                mDialog.showTipsDialog(StringUtils.getString(R.string.import_data),
                        content,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming the summary reports RESULT_OK to whoever launched the
                                // hosting activity and closes it.
                                getLifecycleActivity().setResult(Activity.RESULT_OK);
                                getLifecycleActivity().finish();
                            }
                        });
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_import_data;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
