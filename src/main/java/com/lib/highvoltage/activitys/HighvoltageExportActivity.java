/*
 * Exports the high-voltage points whose ids arrive in the "ids" extra. onCreate fills in a default
 * file name and folder, and the folder browser's reply can replace folderPath. The export button
 * checks the input, reads the image mode on the main thread, and runs export on an io thread
 * through RxJava. export writes one Excel workbook with one row per found point on the sheet for
 * its type. It also gathers each point's photo names for handleImages to copy or move.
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
import com.lib.highvoltage.databinding.ActivityHighExportFileBinding;
import com.lib.highvoltage.db.HighvoltageChanger;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.HighvoltagePole;
import com.lib.highvoltage.db.Point;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
 * Exports the high-voltage sites chosen on the data list ("ids": point ids) to an Excel file:
 * one sheet each for customers, poles and changers. Their photos can be copied or moved into a
 * folder beside the file, or left out.
 */
public class HighvoltageExportActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to pick out the folder browser's reply.
     */
    private static final int REQUEST_CODE_SELECT_FOLDER = 301;

    /**
     * Values returned by getImageMode; export touches photos only for IMAGE_COPY and IMAGE_MOVE.
     */
    public static final int IMAGE_NONE = 0;
    public static final int IMAGE_COPY = 1;
    public static final int IMAGE_MOVE = 2;

    static final String SUFFIX = ".xls";
    /**
     * Folder that handleImages resolves the stored photo names against.
     */
    static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";

    private ActivityHighExportFileBinding binding;
    private ProgressDialog progressDialog;
    private Disposable exportDisposable;
    /**
     * Filled once from the intent; if it stays empty, onClickExport refuses to start.
     */
    private final List<Integer> ids = new ArrayList<>();
    /**
     * Default export folder. The folder browser's reply replaces it, and the background step reads
     * it when it runs.
     */
    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHighExportFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new ProgressDialog(this);
        // A missing extra leaves ids empty instead of failing here.
        ArrayList<Integer> extra = getIntent().getIntegerArrayListExtra("ids");
        if (extra != null) {
            ids.addAll(extra);
        }
        binding.statusBar.layoutStatusBarTitle.setText("高压数据导出");
        binding.statusBar.layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSaveFileNameSubfix.setText(SUFFIX);
        // A timestamp to the second in yyyyMMddHHmmss; Locale.ROOT keeps the output independent of
        // the device locale.
        binding.edtSaveFileName.setText("高压数据_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()));
        binding.radioNoImg.setChecked(true);
        binding.tvSaveFolder.setText(folderPath);
        binding.ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FolderBrowser.class);
                // The browser opens at the storage root, and its reply is read back under the same
                // "path" key in onActivityResult.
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
        // A cancelled browser, missing data or an empty path keeps the current folder.
        if (requestCode == REQUEST_CODE_SELECT_FOLDER && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                folderPath = path;
                binding.tvSaveFolder.setText(path);
            }
        }
    }

    int getImageMode() {
        // When no button is checked, or the id is any other value, the mode falls back to
        // IMAGE_NONE.
        int checkedId = binding.radioGroupConfig.getCheckedRadioButtonId();
        if (checkedId == binding.radioCopyImg.getId()) {
            return IMAGE_COPY;
        } else if (checkedId == binding.radioMoveImg.getId()) {
            return IMAGE_MOVE;
        }
        return IMAGE_NONE;
    }

    private void onClickExport() {
        if (ids.isEmpty()) {
            ToastUtils.showToast("没有选择需要导出的数据");
            return;
        }
        // Trimmed first, so a name made only of spaces counts as empty.
        final String name = binding.edtSaveFileName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入文件名");
            return;
        }
        // Read here on the main thread because the mapped step runs on an io thread and must not
        // touch views.
        final int imageMode = getImageMode();
        progressDialog.show();
        // Any exception from export, such as a folder that cannot be created, reaches the error
        // consumer, which closes the dialog and shows the message. The disposable is kept so
        // onDestroy can cancel it.
        exportDisposable = Observable.just(name).subscribeOn(Schedulers.io()).map(new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                return export(new File(folderPath), s, imageMode);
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

    /**
     * Writes the chosen sites to folder/name.xls and handles their photos as imageMode says. Ids
     * whose point no longer exists are skipped. Returns the written file.
     */
    File export(File folder, String name, int imageMode) throws Exception {
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("无法创建文件夹 " + folder.getAbsolutePath());
        }
        File file = new File(folder, name + SUFFIX);
        // Created by handleImages only once a photo file is actually found, so an export without
        // photos leaves no empty folder.
        File imageFolder = new File(folder, name + "_images");
        HighvoltageDatabase db = HighvoltageDatabase.getInstance(getContext());
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        try {
            WritableSheet customerSheet = workbook.createSheet("用户点", 0);
            WritableSheet poleSheet = workbook.createSheet("杆塔", 1);
            WritableSheet changerSheet = workbook.createSheet("变压器", 2);
            // Six shared columns head every sheet, and each type's own columns follow from column
            // 6 on.
            String[] base = {"名称", "经度", "纬度", "高程", "时间", "描述"};
            writeRow(customerSheet, 0, base, new String[]{"用户名称", "用户编号", "照片"});
            writeRow(poleSheet, 0, base, new String[]{"杆号", "全貌照片", "杆头照片", "铭牌照片"});
            writeRow(changerSheet, 0, base, new String[]{"变压器名称", "类型", "所属线路", "全貌照片", "台区照片", "铭牌照片"});
            // One counter per sheet, starting under the header row, so each sheet's rows stay
            // contiguous whatever the order of the ids.
            int customerRow = 1, poleRow = 1, changerRow = 1;
            for (Integer id : ids) {
                Point point = db.pointDao().selectById(id);
                // A point that no longer exists is skipped without advancing any counter.
                if (point == null) {
                    continue;
                }
                // Longitude comes before latitude, matching the header order.
                String[] values = {point.getName(), String.valueOf(point.getLon()), String.valueOf(point.getLat()),
                        String.valueOf(point.getAlt()), point.getTime(), point.getDesc()};
                List<String> photos = new ArrayList<>();
                // Type 1 goes to the customer sheet, 2 to poles and 3 to changers. Any other type
                // writes no row, and its photos are not handled.
                if (point.getType() == 1) {
                    HighvoltageCustomer c = db.highvoltageCustomerDao().selectBySiteId(point.getId());
                    // Without a customer record, the row has only the six shared columns.
                    String[] more = c == null ? new String[0] : new String[]{c.getName(), c.getCustomerNumber(), c.getPhotoCustomer()};
                    writeRow(customerSheet, customerRow++, values, more);
                    if (c != null) photos.add(c.getPhotoCustomer());
                } else if (point.getType() == 2) {
                    HighvoltagePole p = db.highvoltagePoleDao().selectBySiteId(point.getId());
                    String[] more = p == null ? new String[0] : new String[]{p.getNumber(), p.getPhotoFull(), p.getPhotoPoleHead(), p.getPhotoNamePlate()};
                    writeRow(poleSheet, poleRow++, values, more);
                    if (p != null) {
                        photos.add(p.getPhotoFull());
                        photos.add(p.getPhotoPoleHead());
                        photos.add(p.getPhotoNamePlate());
                    }
                } else if (point.getType() == 3) {
                    HighvoltageChanger c = db.highvoltageChangerDao().selectBySiteId(point.getId());
                    // Changer type 0 is written as 柱上变, and every other value as 箱变.
                    String[] more = c == null ? new String[0] : new String[]{c.getName(), c.getType() == 0 ? "柱上变" : "箱变",
                            c.getLineStation(), c.getPhotoFull(), c.getPhotoStation(), c.getPhotoNamePlate()};
                    writeRow(changerSheet, changerRow++, values, more);
                    if (c != null) {
                        photos.add(c.getPhotoFull());
                        photos.add(c.getPhotoStation());
                        photos.add(c.getPhotoNamePlate());
                    }
                } else {
                    continue;
                }
                // imgs holds extra photo names joined by commas; empty pieces and surrounding
                // spaces are dealt with in handleImages.
                if (!TextUtils.isEmpty(point.getImgs())) {
                    for (String img : point.getImgs().split(",")) {
                        photos.add(img);
                    }
                }
                if (imageMode != IMAGE_NONE) {
                    // Runs per point inside the loop. An IOException here skips workbook.write(),
                    // though the finally block still closes the workbook.
                    handleImages(photos, imageFolder, imageMode == IMAGE_MOVE);
                }
            }
            workbook.write();
        } finally {
            workbook.close();
        }
        return file;
    }

    /**
     * Writes first and then second into one row with a running column index, turning nulls into
     * empty cells. With six shared values and a customer's three, columns 0 to 8 are filled.
     */
    private static void writeRow(WritableSheet sheet, int row, String[] first, String[] second) throws Exception {
        int col = 0;
        for (String s : first) {
            sheet.addCell(new Label(col++, row, s == null ? "" : s));
        }
        for (String s : second) {
            sheet.addCell(new Label(col++, row, s == null ? "" : s));
        }
    }

    /**
     * Copies (or moves) each named photo from the site image folder into target. Missing files
     * are skipped.
     */
    private static void handleImages(List<String> names, File target, boolean move) throws IOException {
        for (String name : names) {
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            // Names are trimmed, so spaces left by the comma split in export do not break the
            // lookup.
            File src = new File(IMAGE_DIR, name.trim());
            // A missing file or a directory is skipped. In move mode, this also covers a name
            // listed twice, whose file was already moved away.
            if (!src.isFile()) {
                continue;
            }
            // Created only when the first real photo is found.
            if (!target.exists() && !target.mkdirs()) {
                throw new IOException("无法创建文件夹 " + target.getAbsolutePath());
            }
            // Only the file name is kept, so a later photo with the same name writes to the same
            // destination file.
            File dst = new File(target, src.getName());
            // A move tries a rename first. If that fails, for example across storage volumes, the
            // copy below runs and the source is deleted afterwards.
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
            if (move) {
                // Deleted only after the whole copy has finished, so a failed copy leaves the
                // original in place.
                src.delete();
            }
        }
    }
}
