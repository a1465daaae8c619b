/*
 * Lets the user pick a folder and a file name, then exports the given points on an IO thread.
 * onCreate reads the ids and fills in a default folder and a timestamped name; the folder icon
 * opens a file browser whose result comes back through onActivityResult. export checks the input,
 * disables the button and runs writeExcel off the main thread, turning any exception into a
 * message so that the main thread shows either the success dialog or a toast. writeExcel drives
 * the CommunicationSettings writer in a fixed order: start the workbook, create the sheet, write
 * the header, write each row, then save.
 */
package com.lib.communication.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.comm.utils.DateUtils;
import com.lib.communication.R;
import com.lib.communication.model.CommDaoEntityUtils;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.map.utils.CommunicationSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Exports the telecom points whose ids come in the "ids" extra (long[]) to one Excel sheet, one
 * row a point with its device, region line and pictures, through the Excel writer of
 * CommunicationSettings.
 */
public class CommunicationExportActivity extends BaseActivity {

    /**
     * Request code that ties the file browser launched here to its result in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_EXPORT_PATH = 301;
    /**
     * The sheet id given to createSheet must match the one every writeCellData call uses.
     */
    public static final int SHEET_ID = 1;
    public static final String SHEET_TITLE = "通信管线";

    TextView tvTitle;
    TextView tvSaveFolder;
    EditText edtSaveFileName;
    TextView btnExport;

    long[] ids;
    Disposable exportDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_export);
        // Null when the extra is missing; the title then shows 0 and export refuses to run.
        ids = getIntent().getLongArrayExtra("ids");

        tvTitle = findViewById(R.id.tv_title);
        tvSaveFolder = findViewById(R.id.tv_save_folder);
        edtSaveFileName = findViewById(R.id.edt_save_file_name);
        btnExport = findViewById(R.id.btn_export);

        tvTitle.setText(String.format("导出%d个数据", ids == null ? 0 : ids.length));
        // Default folder under external storage; writeExcel creates it if it is absent.
        tvSaveFolder.setText(new File(Environment.getExternalStorageDirectory(), "GPSToolBox/export").getAbsolutePath());
        // The default name is a timestamp, so each visit to this screen proposes a different file
        // name.
        edtSaveFileName.setText("communication_" + DateUtils.getDateyyyyMMddHHmmss());

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_scan_folder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunicationSettings.getInstance().openFileBrowser(getActivity(), REQUEST_CODE_SELECT_EXPORT_PATH, tvSaveFolder.getText().toString(), null);
            }
        });
        btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                export();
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
        // A canceled browser, another request or missing data leaves the folder unchanged, and so
        // does an empty path.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_SELECT_EXPORT_PATH || data == null) {
            return;
        }
        String folder = data.getStringExtra("path");
        if (!TextUtils.isEmpty(folder)) {
            tvSaveFolder.setText(folder);
        }
    }

    void export() {
        // Trimmed, so a name made only of spaces counts as empty.
        String name = edtSaveFileName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), "请输入文件名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ids == null || ids.length == 0) {
            Toast.makeText(getActivity(), "没有可导出的数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // The extension is always appended: the name report gives report.xlsx in the chosen
        // folder.
        final File file = new File(tvSaveFolder.getText().toString(), name + ".xlsx");
        // Disabled for the whole run so a second tap cannot start another export; the subscriber
        // enables it again on both the success and the failure path.
        btnExport.setEnabled(false);
        // just emits on the calling main thread; the first observeOn moves the write to an IO
        // thread, and the second brings the message back to the main thread.
        exportDisposable = Observable.just(file)
                .observeOn(Schedulers.io())
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) throws Exception {
                        // An empty message means success.
                        try {
                            writeExcel(file);
                            return "";
                        } catch (Exception e) {
                            Log.e(TAG, "export failure", e);
                            return "导出失败：" + e.getMessage();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        btnExport.setEnabled(true);
                        if (TextUtils.isEmpty(msg)) {
                            CommunicationSettings.getInstance().showExportSuccessDialog(getActivity(), file.getAbsolutePath());
                        } else {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Writes the header and one row for each id that still has a point; ids without one are
     * skipped.
     */
    void writeExcel(File file) throws Exception {
        // Runs on the IO thread; a missing folder is created along with its parents, and failure
        // to create it aborts before the writer is touched.
        File folder = file.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new Exception("无法创建文件夹 " + folder);
        }
        ModuleDataSource source = ModuleDataSource.getInstance(getActivity());
        CommunicationSettings settings = CommunicationSettings.getInstance();
        // The writer calls follow a fixed order: init, create the sheet, the header row, the point
        // rows, then save to the path.
        settings.initExcel();
        settings.createSheet(SHEET_TITLE, SHEET_ID);
        settings.writeCellData(ExportRow.header(), SHEET_ID);
        for (long id : ids) {
            // Ids whose point no longer exists are skipped, so the sheet may have fewer rows than
            // the count in the title.
            CommPoint point = source.getPointById(id);
            if (point == null) {
                continue;
            }
            Object entity = source.getPointEntity(point);
            // An entity that is not a DeviceBaseInfo leaves device null; that row then keeps only
            // coordinates and time, and no pictures go with it.
            DeviceBaseInfo device = entity instanceof DeviceBaseInfo ? (DeviceBaseInfo) entity : null;
            // The region is reached through the point's network record; without one, the line cell
            // stays unset.
            CommNetwork network = source.getNetworkByPointIdLimit(point.getId());
            CommLine line = network == null ? null : source.commLineDao().selectById(network.getLineId());
            ExportRow row = ExportRow.of(point, device, line);
            // The device's pictures are handed over with the row, or null when there is no device.
            settings.writeCellData(row, SHEET_ID, device == null ? null : device.getImages(), 0);
        }
        settings.writeExcel(file.getAbsolutePath());
    }

    /**
     * One sheet row. The Excel writer reads the fields in this order through their getters.
     */
    public static class ExportRow {
        private String name;
        private String type;
        private String line;
        private String lon;
        private String lat;
        private String alt;
        private String number;
        private String desc;
        private String desc2;
        private String desc3;
        private String time;

        /**
         * Column titles in the same row shape, so the header is written through the same getters
         * as the data.
         */
        static ExportRow header() {
            ExportRow row = new ExportRow();
            row.name = "名称";
            row.type = "类型";
            row.line = "片区";
            row.lon = "经度";
            row.lat = "纬度";
            row.alt = "海拔";
            row.number = "客户编号";
            row.desc = "备注1";
            row.desc2 = "备注2";
            row.desc3 = "备注3";
            row.time = "时间";
            return row;
        }

        static ExportRow of(CommPoint point, DeviceBaseInfo device, CommLine line) {
            ExportRow row = new ExportRow();
            // Coordinates and time are always filled; the other cells depend on the device and
            // line that were found.
            row.lon = String.valueOf(point.getLon());
            row.lat = String.valueOf(point.getLat());
            row.alt = String.valueOf(point.getAlt());
            row.time = DateUtils.getDateEN(point.getLocalTime());
            if (device != null) {
                row.type = CommDaoEntityUtils.getApparatusTypeName(device);
                row.name = device.getName();
                row.desc = device.getDesc();
                row.desc2 = device.getDesc2();
                row.desc3 = device.getDesc3();
            }
            // Only customer devices carry a customer number; for other types that cell stays
            // unset.
            if (device instanceof CommCustomer) {
                row.number = ((CommCustomer) device).getCustomerNumber();
            }
            if (line != null) {
                row.line = line.getName();
            }
            return row;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLine() {
            return line;
        }

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }

        public String getAlt() {
            return alt;
        }

        public String getNumber() {
            return number;
        }

        public String getDesc() {
            return desc;
        }

        public String getDesc2() {
            return desc2;
        }

        public String getDesc3() {
            return desc3;
        }

        public String getTime() {
            return time;
        }
    }
}
