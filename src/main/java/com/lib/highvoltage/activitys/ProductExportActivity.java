/*
 * Writes the points handed over by LargeDataExportHelper to one .xls sheet in a chosen folder, off
 * the main thread. onCreate fills a timestamped default file name and the default folder, and the
 * folder-browser result replaces folderPath. onClickExport checks that there is data and a name,
 * runs export on an io thread, and shows the saved path in a dialog or a toast on failure; the
 * subscription is kept so onDestroy can dispose it. export looks up each point's line and, by the
 * point's type code, its pole or changer.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.lib.comm.dialog.ProgressDialog;
import com.lib.commui.filebrowser.FolderBrowser;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.adapters.ProductDataExpandListAdapter;
import com.lib.highvoltage.databinding.ActivityProductExportFileBinding;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.db.ProductChanger;
import com.lib.highvoltage.db.ProductPole;
import com.lib.highvoltage.utils.LargeDataExportHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Exports the distribution-line points chosen on the data list (handed over through
 * LargeDataExportHelper) to an Excel sheet: one row per point with its line, pole or changer.
 */
public class ProductExportActivity extends BaseActivity {
    private static final int REQUEST_CODE_SELECT_FOLDER = 301;
    static final String SUFFIX = ".xls";

    private ActivityProductExportFileBinding binding;
    private ProgressDialog progressDialog;
    private Disposable exportDisposable;
    /**
     * Default output folder; export creates it if it does not exist.
     */
    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductExportFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new ProgressDialog(this);
        binding.statusBar.layoutStatusBarTitle.setText("配网数据导出");
        binding.statusBar.layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSaveFileNameSubfix.setText(SUFFIX);
        // The yyyyMMddHHmmss pattern gives 14 digits, so default names differ for exports started
        // in different seconds.
        binding.edtSaveFileName.setText("配网数据_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        binding.radioNoImg.setChecked(true);
        binding.tvSaveFolder.setText(folderPath);
        binding.ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FolderBrowser.class);
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
                startActivityForResult(intent, REQUEST_CODE_SELECT_FOLDER);
            }
        });
        binding.btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickExport();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The result of a running export is dropped, so no dialog is shown on the closed screen.
        if (exportDisposable != null) {
            exportDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_FOLDER && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                folderPath = path;
                binding.tvSaveFolder.setText(path);
            }
        }
    }

    private void onClickExport() {
        // The selection is read once on the main thread and captured for the io task.
        final List<ProductDataExpandListAdapter.SubData> datas = LargeDataExportHelper.getInstance(getContext()).getPreExportProductDatas();
        if (datas == null || datas.isEmpty()) {
            ToastUtils.showToast("没有选择需要导出的数据");
            return;
        }
        String name = binding.edtSaveFileName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入文件名");
            return;
        }
        progressDialog.show();
        exportDisposable = Observable.just(name).subscribeOn(Schedulers.io()).map(new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                // folderPath is read when the io task runs, using the folder chosen before the
                // click.
                return export(new File(folderPath), s, datas);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                progressDialog.cancle();
                new AlertDialog.Builder(getActivity()).setTitle("导出完成").setMessage("文件已保存到：" + file.getAbsolutePath())
                        .setPositiveButton("确定", null).show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                progressDialog.cancle();
                ToastUtils.showToast("导出失败：" + throwable.getMessage());
            }
        });
    }

    File export(File folder, String name, List<ProductDataExpandListAdapter.SubData> datas) throws Exception {
        // mkdirs also creates missing parent folders; if it fails the exception reaches the toast
        // through the error consumer.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("无法创建文件夹 " + folder.getAbsolutePath());
        }
        File file = new File(folder, name + SUFFIX);
        HighvoltageDatabase db = HighvoltageDatabase.getInstance(getContext());
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        try {
            WritableSheet sheet = workbook.createSheet("配网数据", 0);
            // Eight columns; the values array below must keep this order.
            String[] header = {"线路", "类型", "名称/编号", "经度", "纬度", "高程", "时间", "描述"};
            for (int i = 0; i < header.length; i++) {
                sheet.addCell(new Label(i, 0, header[i]));
            }
            // row advances only when a row is written, so skipped points leave no blank rows.
            int row = 1;
            for (ProductDataExpandListAdapter.SubData data : datas) {
                LinePoint point = data.getLinePoint();
                if (point == null) {
                    continue;
                }
                // A point whose line is not found is exported with an empty line name.
                Line line = db.lineDao().selectById(point.getLineId());
                String type = "线路点";
                String title = "";
                String desc = "";
                // Type code 1 is a pole and 2 a changer; any other code is exported as a plain
                // line point with empty name and description, and a pole or changer without its
                // record keeps its type label but empty name and description.
                if ("1".equals(point.getType())) {
                    ProductPole pole = db.productPoleDao().selectByLinePointId(point.getId());
                    type = "杆塔";
                    if (pole != null) {
                        title = pole.getNumber();
                        desc = pole.getDesc();
                    }
                } else if ("2".equals(point.getType())) {
                    ProductChanger changer = db.productChangerDao().selectByLinePointId(point.getId());
                    type = "变压器";
                    if (changer != null) {
                        title = changer.getName();
                        desc = changer.getDesc();
                    }
                }
                // Coordinates, altitude and time are written as text labels, not numeric cells.
                String[] values = {line == null ? "" : line.getName(), type, title, String.valueOf(point.getLon()),
                        String.valueOf(point.getLat()), String.valueOf(point.getAlt()), point.getTime(), desc};
                for (int i = 0; i < values.length; i++) {
                    // Null fields become empty strings.
                    sheet.addCell(new Label(i, row, values[i] == null ? "" : values[i]));
                }
                row++;
            }
            workbook.write();
        } finally {
            // Closing in finally releases the file even when addCell or write throws.
            workbook.close();
        }
        return file;
    }
}
