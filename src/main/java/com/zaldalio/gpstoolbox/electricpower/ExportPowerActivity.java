/*
 * The screen gathers a target folder, a file name and an image option. export() then hands a
 * workbook-writing function to run, which executes it on an io thread while the progress dialog is
 * shown and reports the file or the error on the main thread. For each selected id the code looks
 * up the point, takes the line from the point's network row, and lets nameAndDesc turn the device
 * entity into the name and description columns. The folder is picked through selectFolder, and
 * onActivityResult accepts it through folderResult. ExportVnetPointExcelActivity calls the same
 * static helpers.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lib.commui.filebrowser.FolderBrowser;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;

import java.io.File;
import java.util.ArrayList;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Exports the power-grid points chosen on the data list ("ids": long[] of point ids) to an Excel
 * file with one row a point: first the columns that PowerImportActivity reads back (line number,
 * line name, the device's name or a pole's number, longitude, latitude, description), then its
 * type, altitude and time. The static helpers are shared with the other export screens.
 */
public class ExportPowerActivity extends BaseActivity {
    /**
     * selectFolder starts the browser with this code, and folderResult accepts only results
     * carrying it. Any screen using both helpers must not use this value for another request.
     */
    public static final int REQUEST_CODE_SELECT_FOLDER = 301;

    public static final String SUFFIX = ".xls";
    /**
     * copyImages looks here when a photo name is not itself an existing file path.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save_folder_lable)
    TextView tvSaveFolderLable;
    @BindView(R.id.tv_save_folder)
    TextView tvSaveFolder;
    @BindView(R.id.iv_scan_folder)
    ImageView ivScanFolder;
    @BindView(R.id.tv_save_file_name_lable)
    TextView tvSaveFileNameLable;
    @BindView(R.id.edt_save_file_name)
    EditText edtSaveFileName;
    @BindView(R.id.tv_save_file_name_subfix)
    TextView tvSaveFileNameSubfix;
    @BindView(R.id.tv_config_lable)
    TextView tvConfigLable;
    @BindView(R.id.radio_no_img)
    RadioButton radioNoImg;
    @BindView(R.id.radio_copy_img)
    RadioButton radioCopyImg;
    @BindView(R.id.radio_group_config)
    RadioGroup radioGroupConfig;
    @BindView(R.id.btn_export)
    Button btnExport;

    /**
     * Null when the intent has no "ids" extra. export() checks for both null and empty.
     */
    private long[] ids;
    /**
     * Replaced by onActivityResult when a folder is picked, and read only when export starts.
     */
    private String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export";
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_power);
        ButterKnife.bind(this);
        ids = getIntent().getLongArrayExtra("ids");
        msgDialog = new ProgressMsgDialog(this);
        tvTitle.setText("电力数据导出");
        tvSaveFolder.setText(folderPath);
        tvSaveFileNameSubfix.setText(SUFFIX);
        // The 14-digit timestamp from timeName makes the default name differ for each second, so
        // repeated exports do not overwrite one another unless the user edits the name.
        edtSaveFileName.setText("电力数据_" + timeName());
        radioNoImg.setChecked(true);
    }

    @OnClick({R.id.btn_back, R.id.iv_scan_folder, R.id.btn_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_scan_folder:
                selectFolder(this);
                break;
            case R.id.btn_export:
                export();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for every result that is not a usable folder pick, so other results leave
        // the current folder unchanged.
        String path = folderResult(requestCode, resultCode, data);
        if (path != null) {
            folderPath = path;
            tvSaveFolder.setText(path);
        }
    }

    private void export() {
        if (ids == null || ids.length == 0) {
            ToastUtils.showToast("没有选择需要导出的数据");
            return;
        }
        // A name of only spaces trims to empty and is rejected by the check below.
        final String name = edtSaveFileName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入文件名");
            return;
        }
        // The option and the File are captured here on the main thread, because apply runs on an
        // io thread and must not read views.
        final boolean copyImg = radioCopyImg.isChecked();
        final File folder = new File(folderPath);
        run(this, msgDialog, new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                // mkdirs throws IOException when the folder cannot be created. run's error handler
                // then shows the message as a toast.
                File file = new File(mkdirs(folder), name + SUFFIX);
                PowerDataSource db = PowerDataSource.getInstance(getContext());
                WritableWorkbook workbook = Workbook.createWorkbook(file);
                // close runs even when a lookup or cell write throws. The exception still
                // propagates to run's error handler.
                try {
                    WritableSheet sheet = workbook.createSheet("电力设备", 0);
                    // The header has nine columns, and each data row below writes the same nine in
                    // the same order.
                    writeRow(sheet, 0, "线路编号", "线路名称", "设备名称", "经度", "纬度", "描述", "类型", "高程", "时间");
                    // row advances only when a row is actually written, so skipped ids leave no
                    // blank lines.
                    int row = 1;
                    for (long id : ids) {
                        PowerPoint point = db.powerPointDao().selectById(id);
                        // An id whose point no longer exists is skipped. The file can therefore
                        // have fewer rows than ids.
                        if (point == null) {
                            continue;
                        }
                        // Only one network row is read. A point with no network row, or whose line
                        // is gone, gets empty line number and name columns.
                        PowerNetwork network = db.powerNetworkDao().selectByPointIdLimit(id);
                        PowerLine line = network == null ? null : db.powerLineDao().selectById(network.getLineId());
                        String[] device = nameAndDesc(db.getPointEntity(point));
                        writeRow(sheet, row++, line == null ? "" : line.getNumber(), line == null ? "" : line.getName(), device[0],
                                String.valueOf(point.getLon()), String.valueOf(point.getLat()), device[1],
                                PowerDaoEntityUtils.getApparatusTypeName(point.getType()), String.valueOf(point.getAlt()), formatTime(point.getLocalTime()));
                        if (copyImg) {
                            // Photos belong to the physical pole of the point.
                            long phyPoleId = 0;
                            PowerPole pole = db.powerPoleDao().selectByPointId(id);
                            if (pole != null) {
                                phyPoleId = pole.getPhyPoleId();
                            }
                            // When the point is itself a physical pole, its own id takes
                            // precedence over the one found through a pole. For example, a pole
                            // pointing to physical pole 7 with no physical-pole row of its own
                            // uses 7.
                            PowerPhyPole phyPole = db.powerPhyPoleDao().selectByPointId(id);
                            if (phyPole != null) {
                                phyPoleId = phyPole.getId();
                            }
                            List<String> photos = new ArrayList<>();
                            if (phyPoleId > 0) {
                                for (PowerPicture picture : db.powerPictureDao().selectByPoleId(phyPoleId)) {
                                    photos.add(picture.getUrl());
                                }
                            }
                            // All points share one "<name>_images" folder beside the file, and
                            // photos are always copied, not moved. Two photos with the same file
                            // name end up as one file, the later copy replacing the earlier one.
                            copyImages(photos, new File(folder, name + "_images"), false);
                        }
                    }
                    // The sheet is written only after every row has been added.
                    workbook.write();
                } finally {
                    workbook.close();
                }
                return file;
            }
        });
    }

    /**
     * The name the user gave a device (a pole's number) and its description, as the import
     * stores them.
     */
    static String[] nameAndDesc(Object device) {
        // The first matching type wins. Poles give their number in place of a name. Every branch
        // returns a two-element array, which export indexes as [0] and [1].
        if (device instanceof PowerPole) return new String[]{((PowerPole) device).getNumber(), ((PowerPole) device).getDesc()};
        if (device instanceof PowerBox) return new String[]{((PowerBox) device).getName(), ((PowerBox) device).getDesc()};
        if (device instanceof PowerChanger) return new String[]{((PowerChanger) device).getName(), ((PowerChanger) device).getDesc()};
        if (device instanceof PowerDistributor) return new String[]{((PowerDistributor) device).getName(), ((PowerDistributor) device).getDesc()};
        if (device instanceof PowerRingDistributor) return new String[]{((PowerRingDistributor) device).getName(), ((PowerRingDistributor) device).getDesc()};
        if (device instanceof PowerSwitcher) return new String[]{((PowerSwitcher) device).getName(), ((PowerSwitcher) device).getDesc()};
        if (device instanceof PowerBracket) return new String[]{((PowerBracket) device).getName(), ((PowerBracket) device).getDesc()};
        if (device instanceof PowerBreakPoint) return new String[]{((PowerBreakPoint) device).getName(), ((PowerBreakPoint) device).getDesc()};
        if (device instanceof PowerHighCustomerPoint) return new String[]{((PowerHighCustomerPoint) device).getName(), ((PowerHighCustomerPoint) device).getDesc()};
        // Any other object falls through to the generic name and an empty description.
        return new String[]{PowerDaoEntityUtils.getName(device), ""};
    }

    public static String timeName() {
        // Locale.ROOT keeps the digits ASCII whatever the device language, giving 14 digits, year
        // first.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
    }

    public static String formatTime(long time) {
        // Times of 0 or below mean no time was recorded, so they become an empty cell. Other
        // values are milliseconds since the epoch.
        return time <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    public static void selectFolder(Activity activity) {
        Intent intent = new Intent(activity, FolderBrowser.class);
        // The browser opens at the external storage root. The chosen folder comes back to the
        // calling activity's onActivityResult.
        intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_FOLDER);
    }

    /**
     * The folder picked in FolderBrowser, or null for any other result.
     */
    public static String folderResult(int requestCode, int resultCode, Intent data) {
        // The result must come from this request, be confirmed, and carry data. Otherwise it is
        // treated as no choice.
        if (requestCode != REQUEST_CODE_SELECT_FOLDER || resultCode != RESULT_OK || data == null) {
            return null;
        }
        String path = data.getStringExtra(FolderBrowser.EXTRA_PATH);
        // An empty path counts as no choice, just like a missing one.
        return TextUtils.isEmpty(path) ? null : path;
    }

    public static File mkdirs(File folder) throws IOException {
        // An existing path is returned as is. Otherwise the whole chain of parents is created, and
        // failure becomes an IOException.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("无法创建文件夹 " + folder.getAbsolutePath());
        }
        return folder;
    }

    /**
     * Runs the export off the main thread with the progress dialog shown, then tells where the
     * file went, or why it failed.
     */
    public static void run(final Activity activity, final ProgressMsgDialog dialog, Function<String, File> export) {
        // Both consumers below cancel the dialog, so it closes whether the export succeeds or
        // fails.
        dialog.show("正在导出...");
        // The single dummy item makes map run export exactly once, on an io thread. The result or
        // error is then delivered on the main thread, where the dialogs can be shown.
        Observable.just("").subscribeOn(Schedulers.io()).map(export).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                dialog.cancel();
                new AlertDialog.Builder(activity).setTitle("导出完成").setMessage("文件已保存到：" + file.getAbsolutePath())
                        .setPositiveButton("确定", null).show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dialog.cancel();
                ToastUtils.showToast("导出失败：" + throwable.getMessage());
            }
        });
    }

    public static void writeRow(WritableSheet sheet, int row, String... values) throws Exception {
        for (int col = 0; col < values.length; col++) {
            // Column c of the given row receives values[c]. Null values become empty cells, so
            // callers can pass entity fields directly.
            sheet.addCell(new Label(col, row, values[col] == null ? "" : values[col]));
        }
    }

    /**
     * Copies (or moves) each photo into target. A name is a path, or a file of the site image
     * folder. Missing files are skipped.
     */
    public static void copyImages(List<String> names, File target, boolean move) throws IOException {
        for (String name : names) {
            // Null, empty or blank names are skipped, which covers empty parts of a split photo
            // list.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
                continue;
            }
            // The name is first tried as a path. For example, "a.jpg" that is not a file there is
            // then looked up as IMAGE_DIR/a.jpg.
            File src = new File(name.trim());
            if (!src.isFile()) {
                src = new File(IMAGE_DIR, name.trim());
            }
            if (!src.isFile()) {
                continue;
            }
            // The target folder is created only when a real photo is about to be copied, so an
            // empty or all-missing list creates no folder. The copy keeps the source file name.
            File dst = new File(mkdirs(target), src.getName());
            // A move first tries a rename. If the rename fails, it falls back to copying the bytes
            // and then deleting the source.
            if (move && src.renameTo(dst)) {
                continue;
            }
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the file, which ends the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            // The source is deleted only after the copy has finished.
            if (move) {
                src.delete();
            }
        }
    }
}
