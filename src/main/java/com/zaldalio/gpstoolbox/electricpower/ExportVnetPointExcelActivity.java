/*
 * Same flow as ExportPowerActivity, using its static helpers: selectFolder and folderResult pick
 * the folder, and export() passes a workbook-writing function to ExportPowerActivity.run. Each id
 * is read from PointDatabase's VNet point table and written as one twelve-column row. The point's
 * photo field holds names separated by semicolons, and copyImages resolves them to files. The
 * radio group decides whether photos are left in place, copied, or moved into "<name>_images"
 * beside the file.
 */
package com.zaldalio.gpstoolbox.electricpower;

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

import com.lib.commui.nova.util.ToastUtils;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.functions.Function;
import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Exports the VNet box points chosen on the list ("ids": Integer list of point ids) to an Excel
 * file, one row a box. Their photos can be copied or moved into a folder beside the file.
 */
public class ExportVnetPointExcelActivity extends BaseActivity {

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
    @BindView(R.id.radio_no_img)
    RadioButton radioNoImg;
    @BindView(R.id.radio_copy_img)
    RadioButton radioCopyImg;
    @BindView(R.id.radio_move_img)
    RadioButton radioMoveImg;
    @BindView(R.id.btn_export)
    Button btnExport;
    @BindView(R.id.tv_config_lable)
    TextView tvConfigLable;
    @BindView(R.id.radio_group_config)
    RadioGroup radioGroupConfig;

    /**
     * Never null. It stays empty when the intent has no extra, and export() then refuses to run.
     */
    private final List<Integer> ids = new ArrayList<>();
    private String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export";
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_vknet_file);
        ButterKnife.bind(this);
        // The ids come as an Integer list, not the long array that ExportPowerActivity reads.
        ArrayList<Integer> extra = getIntent().getIntegerArrayListExtra("ids");
        if (extra != null) {
            ids.addAll(extra);
        }
        msgDialog = new ProgressMsgDialog(this);
        layoutStatusBarTitle.setText("表箱数据导出");
        tvSaveFolder.setText(folderPath);
        tvSaveFileNameSubfix.setText(ExportPowerActivity.SUFFIX);
        edtSaveFileName.setText("表箱数据_" + ExportPowerActivity.timeName());
        radioNoImg.setChecked(true);
    }

    @OnClick({R.id.layout_status_bar_back, R.id.iv_scan_folder, R.id.btn_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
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
        String path = ExportPowerActivity.folderResult(requestCode, resultCode, data);
        if (path != null) {
            folderPath = path;
            tvSaveFolder.setText(path);
        }
    }

    private void export() {
        if (ids.isEmpty()) {
            ToastUtils.showToast("没有选择需要导出的数据");
            return;
        }
        final String name = edtSaveFileName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入文件名");
            return;
        }
        // Each radio state maps to one combination: no images gives withImg false; copy gives
        // withImg true and move false; move gives both true.
        final boolean withImg = !radioNoImg.isChecked();
        final boolean move = radioMoveImg.isChecked();
        final File folder = new File(folderPath);
        ExportPowerActivity.run(this, msgDialog, new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                // mkdirs throws IOException when the folder cannot be created, and run shows that
                // message as a toast.
                File file = new File(ExportPowerActivity.mkdirs(folder), name + ExportPowerActivity.SUFFIX);
                // Only a path at this point. copyImages creates the folder when it copies the
                // first photo that exists.
                File imageFolder = new File(folder, name + "_images");
                WritableWorkbook workbook = Workbook.createWorkbook(file);
                try {
                    WritableSheet sheet = workbook.createSheet("表箱", 0);
                    // Twelve columns. The last one repeats the stored photo string unchanged.
                    ExportPowerActivity.writeRow(sheet, 0, "名称", "台区", "表箱编号", "二维码", "行", "列", "经度", "纬度", "高程", "时间", "描述", "照片");
                    int row = 1;
                    for (Integer id : ids) {
                        VnetPoint point = PointDatabase.getInstance(getContext()).vnetPointDao().selectById(id);
                        // Missing points are skipped, and row advances only on a real write, so
                        // the sheet has no gaps.
                        if (point == null) {
                            continue;
                        }
                        // Numbers are turned into text with String.valueOf. Time and photos are
                        // written as stored, and null fields become empty cells.
                        ExportPowerActivity.writeRow(sheet, row++, point.getName(), point.getBoxAreaName(), point.getBoxNumber(), point.getQrcode(),
                                String.valueOf(point.getRow()), String.valueOf(point.getCol()), String.valueOf(point.getLon()),
                                String.valueOf(point.getLat()), String.valueOf(point.getAlt()), point.getTime(), point.getDesc(), point.getImgs());
                        if (withImg && !TextUtils.isEmpty(point.getImgs())) {
                            // "a.jpg;b.jpg" gives two names, and empty parts such as those from
                            // ";;" are skipped by copyImages. After a move, the photo column still
                            // shows the names as they were stored.
                            ExportPowerActivity.copyImages(Arrays.asList(point.getImgs().split(";")), imageFolder, move);
                        }
                    }
                    // Written once, after all rows. The finally block then closes the workbook
                    // even if a row failed.
                    workbook.write();
                } finally {
                    workbook.close();
                }
                return file;
            }
        });
    }
}
