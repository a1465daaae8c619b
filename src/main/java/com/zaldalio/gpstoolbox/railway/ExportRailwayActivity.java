/*
 * Reads the point ids handed over in the Intent and lets the user pick a folder, a file name and
 * whether to copy photos. It then writes a jxl workbook, reusing the power export's static helpers
 * for folder choice, naming, rows, time formatting, image copying and running the job with the
 * progress dialog. The work sits in a Function passed to ExportPowerActivity.run, which returns
 * the written file. Each id is looked up in RailwayPowerDataSource, and ids with no point are
 * skipped.
 */
package com.zaldalio.gpstoolbox.railway;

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

import com.lib.commui.nova.util.ToastUtils;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.electricpower.ExportPowerActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.functions.Function;
import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Exports the railway power points chosen on the data list ("ids": long[] of point ids) to an Excel
 * file with one row a point: type, position and time.
 */
public class ExportRailwayActivity extends BaseActivity {
    /**
     * Shared with the power export, so both screens append the same extension to the name the user
     * types.
     */
    private static final String SUFFIX = ExportPowerActivity.SUFFIX;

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
     * Read once in onCreate. It is null when the Intent has no such extra, which export() checks
     * before doing anything.
     */
    private long[] ids;
    /**
     * Default target folder under external storage; it is replaced when a folder is picked in
     * onActivityResult.
     */
    private String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export";
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the power export layout, so every id bound above must exist in that layout.
        setContentView(R.layout.activity_export_power);
        ButterKnife.bind(this);
        ids = getIntent().getLongArrayExtra("ids");
        msgDialog = new ProgressMsgDialog(this);
        tvTitle.setText("铁路电力数据导出");
        tvSaveFolder.setText(folderPath);
        tvSaveFileNameSubfix.setText(SUFFIX);
        // The default name is a fixed prefix plus ExportPowerActivity.timeName(), and the user may
        // edit it before exporting.
        edtSaveFileName.setText("铁路电力数据_" + ExportPowerActivity.timeName());
        radioNoImg.setChecked(true);
    }

    @OnClick({R.id.btn_back, R.id.iv_scan_folder, R.id.btn_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_scan_folder:
                ExportPowerActivity.selectFolder(this);
                break;
            case R.id.btn_export:
                export();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path leaves the current folder and its label unchanged.
        String path = ExportPowerActivity.folderResult(requestCode, resultCode, data);
        if (path != null) {
            folderPath = path;
            tvSaveFolder.setText(path);
        }
    }

    private void export() {
        // Nothing is exported when no ids arrived or the array is empty. The user gets a toast and
        // no file is created.
        if (ids == null || ids.length == 0) {
            ToastUtils.showToast("没有选择需要导出的数据");
            return;
        }
        final String name = edtSaveFileName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入文件名");
            return;
        }
        // The name, photo option and folder are read now, while the click is handled, and captured
        // as finals, so the export body never touches the widgets.
        final boolean copyImg = radioCopyImg.isChecked();
        final File folder = new File(folderPath);
        ExportPowerActivity.run(this, msgDialog, new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                File file = new File(ExportPowerActivity.mkdirs(folder), name + SUFFIX);
                RailwayPowerDataSource db = RailwayPowerDataSource.getInstance(getContext());
                WritableWorkbook workbook = Workbook.createWorkbook(file);
                // The finally block closes the workbook even when a query or a write throws, so it
                // is released before the error reaches run.
                try {
                    WritableSheet sheet = workbook.createSheet("铁路电力设备", 0);
                    // Row 0 holds six headers, and each data row below fills the same six columns
                    // in the same order.
                    ExportPowerActivity.writeRow(sheet, 0, "编号", "类型", "经度", "纬度", "高程", "时间");
                    // The row counter advances only for points that were found, so missing ids
                    // leave no gaps. For ids {5, 7, 9} with 7 absent, points 5 and 9 land in rows
                    // 1 and 2.
                    int row = 1;
                    for (long id : ids) {
                        PowerPoint point = db.powerPointDao().selectById(id);
                        if (point == null) {
                            continue;
                        }
                        ExportPowerActivity.writeRow(sheet, row++, String.valueOf(point.getId()), String.valueOf(point.getType()), String.valueOf(point.getLon()),
                                String.valueOf(point.getLat()), String.valueOf(point.getAlt()), ExportPowerActivity.formatTime(point.getLocalTime()));
                        if (copyImg) {
                            // Photos belong to the physical pole of the point.
                            long phyPoleId = 0;
                            // phyPoleId starts at 0, meaning none. A pole record for the point
                            // supplies its physical pole id, and a physical pole record for the
                            // point itself overrides that, so the latter wins when both exist.
                            PowerPole pole = db.powerPoleDao().selectByPointId(id);
                            if (pole != null) {
                                phyPoleId = pole.getPhyPoleId();
                            }
                            PowerPhyPole phyPole = db.powerPhyPoleDao().selectByPointId(id);
                            if (phyPole != null) {
                                phyPoleId = phyPole.getId();
                            }
                            List<String> photos = new ArrayList<>();
                            // Only a positive id is queried. Otherwise photos stays empty, and
                            // copyImages is still called with the empty list.
                            if (phyPoleId > 0) {
                                for (PowerPicture picture : db.powerPictureDao().selectByPoleId(phyPoleId)) {
                                    photos.add(picture.getUrl());
                                }
                            }
                            // Photos of every exported point go into one folder, the name plus
                            // _images, inside the chosen folder.
                            ExportPowerActivity.copyImages(photos, new File(folder, name + "_images"), false);
                        }
                    }
                    // All rows stay in the workbook until this single write, so a failure inside
                    // the loop skips it and only close runs.
                    workbook.write();
                } finally {
                    workbook.close();
                }
                return file;
            }
        });
    }
}
