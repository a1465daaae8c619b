/*
 * Exports the forestry records chosen in SelectHelper. export reads the point and felling ids,
 * checks the file name, and hands ExportPowerActivity.run a function that loads each record from
 * ForestryDatabase. That function writes either pretty-printed JSON or a two-sheet .xls file,
 * optionally copies the photos, and returns the file. The target folder starts at a default and is
 * replaced through ExportPowerActivity.selectFolder and the path that onActivityResult receives.
 * The radio group decides both the file format and the suffix shown next to the name.
 */
package com.zaldalio.gpstoolbox.forestry;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.gson.GsonBuilder;
import com.lib.commui.nova.util.ToastUtils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Felling;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.electricpower.ExportPowerActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.functions.Function;
import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Exports the collection points and felling records selected in SelectHelper to an Excel (.xls) or
 * JSON file, with or without their photos (copied into a folder beside the file).
 */
public class ForestryExportActivity extends BaseActivity {

    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.tv_save_folder_lable)
    TextView tvSaveFolderLable;
    @BindView(R.id.tv_save_folder)
    TextView tvSaveFolder;
    @BindView(R.id.iv_scan_folder)
    ImageView ivScanFolder;
    @BindView(R.id.cl_top_1)
    ConstraintLayout clTop1;
    @BindView(R.id.tv_save_file_name_lable)
    TextView tvSaveFileNameLable;
    @BindView(R.id.edt_save_file_name)
    EditText edtSaveFileName;
    @BindView(R.id.tv_save_file_name_subfix)
    TextView tvSaveFileNameSubfix;
    @BindView(R.id.cl_top_2)
    ConstraintLayout clTop2;
    @BindView(R.id.tv_config_lable)
    TextView tvConfigLable;
    @BindView(R.id.rb_excel)
    RadioButton rbExcel;
    @BindView(R.id.rb_excel_img)
    RadioButton rbExcelImg;
    @BindView(R.id.rb_json)
    RadioButton rbJson;
    @BindView(R.id.rb_json_img)
    RadioButton rbJsonImg;
    @BindView(R.id.radio_group_config)
    RadioGroup radioGroupConfig;
    @BindView(R.id.btn_export)
    Button btnExport;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;

    /**
     * Default target folder under external storage; it is replaced only by a folder picked through
     * iv_scan_folder.
     */
    private String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export";
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forestry_export);
        ButterKnife.bind(this);
        msgDialog = new ProgressMsgDialog(this);
        layoutStatusBarTitle.setText("林业数据导出");
        tvSaveFolder.setText(folderPath);
        // The default name gets the suffix from ExportPowerActivity.timeName, so each visit
        // proposes a new name.
        edtSaveFileName.setText("林业数据_" + ExportPowerActivity.timeName());
        // Excel is checked before the listener is attached, so the suffix label is set once here
        // and then again on every radio change.
        rbExcel.setChecked(true);
        tvSaveFileNameSubfix.setText(getSuffix());
        radioGroupConfig.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tvSaveFileNameSubfix.setText(getSuffix());
            }
        });
    }

    private String getSuffix() {
        // Both JSON options give ".json"; both Excel options give ExportPowerActivity.SUFFIX.
        return rbJson.isChecked() || rbJsonImg.isChecked() ? ".json" : ExportPowerActivity.SUFFIX;
    }

    @OnClick({R.id.layout_status_bar_back, R.id.iv_scan_folder, R.id.btn_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.iv_scan_folder:
                // Opens the folder picker; the picked path comes back through onActivityResult.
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
        final List<Long> pointIds = SelectHelper.getInstance().getSelectIds(SelectHelper.TYPE_POINT);
        final List<Long> fellingIds = SelectHelper.getInstance().getSelectIds(SelectHelper.TYPE_FELLING);
        // Stops only when both selections are empty; either kind alone is enough to export.
        if (pointIds.isEmpty() && fellingIds.isEmpty()) {
            ToastUtils.showToast("没有选择需要导出的数据");
            return;
        }
        // The name is trimmed, so a name of only spaces counts as empty.
        final String name = edtSaveFileName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入文件名");
            return;
        }
        // The four radio options reduce to two flags: rbJsonImg, for example, gives json true and
        // withImg true, while rbExcel gives both false.
        final boolean json = rbJson.isChecked() || rbJsonImg.isChecked();
        final boolean withImg = rbExcelImg.isChecked() || rbJsonImg.isChecked();
        final String suffix = getSuffix();
        // Every screen value is read here, before run is called, so the function uses these
        // captured locals rather than touching the views.
        final File folder = new File(folderPath);
        ExportPowerActivity.run(this, msgDialog, new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                ForestryDatabase db = ForestryDatabase.getInstance(getContext());
                List<ForestryPoint> points = new ArrayList<>();
                for (Long id : pointIds) {
                    ForestryPoint point = db.pointDao().selectById(id);
                    // Ids with no matching row are skipped, so deleted records drop out of the
                    // export without an error.
                    if (point != null) {
                        points.add(point);
                    }
                }
                List<Felling> fellings = new ArrayList<>();
                for (Long id : fellingIds) {
                    Felling felling = db.fellingDao().selectById(id);
                    if (felling != null) {
                        fellings.add(felling);
                    }
                }
                // The file goes into the File that ExportPowerActivity.mkdirs returns for the
                // chosen folder, named name plus the suffix.
                File file = new File(ExportPowerActivity.mkdirs(folder), name + suffix);
                if (json) {
                    // Both lists go under the keys "points" and "fellings". A HashMap does not fix
                    // the key order, so the two keys may appear in either order in the file.
                    Map<String, Object> data = new HashMap<>();
                    data.put("points", points);
                    data.put("fellings", fellings);
                    // The charset is set to UTF-8 explicitly, and the finally closes the writer
                    // even if Gson fails partway.
                    Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                    try {
                        new GsonBuilder().setPrettyPrinting().create().toJson(data, writer);
                    } finally {
                        writer.close();
                    }
                } else {
                    writeExcel(file, points, fellings);
                }
                if (withImg) {
                    // Photos from points and fellings share one folder next to the file, named
                    // after the export file plus "_images".
                    File imageFolder = new File(folder, name + "_images");
                    for (ForestryPoint point : points) {
                        copyImages(point.getImgs(), imageFolder);
                    }
                    for (Felling felling : fellings) {
                        copyImages(felling.getImgs(), imageFolder);
                    }
                }
                // The returned file is what run receives as the result of the work.
                return file;
            }
        });
    }

    private static void copyImages(String imgs, File imageFolder) throws Exception {
        // A null or empty string is skipped. Otherwise the paths are split on ";", so
        // "a.jpg;b.jpg" gives two paths and "a.jpg;" gives one, because split drops trailing empty
        // strings.
        if (!TextUtils.isEmpty(imgs)) {
            ExportPowerActivity.copyImages(Arrays.asList(imgs.split(";")), imageFolder, false);
        }
    }

    private static void writeExcel(File file, List<ForestryPoint> points, List<Felling> fellings) throws Exception {
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        try {
            // Points go on sheet 0 and fellings on sheet 1. Row 0 of each sheet holds the headers,
            // and data starts at row 1.
            WritableSheet sheet = workbook.createSheet("采集点", 0);
            ExportPowerActivity.writeRow(sheet, 0, "林班", "小班", "细班", "编号", "株数", "树种", "树高", "胸径", "面积",
                    "经度", "纬度", "高程", "时间", "描述", "照片");
            int row = 1;
            for (ForestryPoint p : points) {
                // The 15 values must stay in the order of the 15 headers above; numbers are passed
                // in as strings.
                ExportPowerActivity.writeRow(sheet, row++, p.getCfad(), p.getUfg(), p.getAac(), String.valueOf(p.getNumber()),
                        String.valueOf(p.getForNum()), p.getSpecies(), String.valueOf(p.getHeight()), String.valueOf(p.getDiam()),
                        String.valueOf(p.getArea()), String.valueOf(p.getLon()), String.valueOf(p.getLat()), String.valueOf(p.getAlt()),
                        p.getTime(), p.getDesc(), p.getImgs());
            }
            sheet = workbook.createSheet("采伐记录", 1);
            // This header has 16 columns, and the felling values below follow it one for one,
            // ending with the photo string.
            ExportPowerActivity.writeRow(sheet, 0, "林班", "小班", "细班", "编号", "株数", "树种", "采伐证号", "采伐人", "协助人", "发现",
                    "经度", "纬度", "高程", "时间", "描述", "照片");
            row = 1;
            for (Felling f : fellings) {
                ExportPowerActivity.writeRow(sheet, row++, f.getCfad(), f.getUfg(), f.getAac(), String.valueOf(f.getNumber()),
                        String.valueOf(f.getForNum()), f.getSpecies(), f.getSawNumber(), f.getFeller(), f.getAide(), f.getFound(),
                        String.valueOf(f.getLon()), String.valueOf(f.getLan()), String.valueOf(f.getAlt()), f.getTime(), f.getDesc(), f.getImgs());
            }
            // write stores the sheets, and the finally closes the workbook even when writing
            // throws.
            workbook.write();
        } finally {
            workbook.close();
        }
    }
}
