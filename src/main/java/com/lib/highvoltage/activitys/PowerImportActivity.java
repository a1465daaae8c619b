/*
 * Lets the user pick an .xls file and a data type, then stores the sheet's rows through
 * PowerDataSource off the main thread and reports how many were stored. onCreate wires three
 * actions: browsing for the import file (kept in filePath), saving an empty template whose header
 * matches the checked type, and starting the import. importCheck reads the type on the main
 * thread, runs importFile on an io thread, and shows the count or the error message in a dialog
 * back on the main thread. importFile turns each sheet row into a padded string array for
 * importRow, which upserts a line or customer, or builds a point, its device and a network link to
 * the device's line.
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
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.databinding.ActivityPowerImportBinding;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.utils.MyConstants;
import com.lib.map.utils.HighvoltageSettings;

import java.io.File;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Imports power data from the first sheet of an Excel (.xls) file. The checked type says what
 * the rows hold: regions or lines (number, name, description), low-voltage customers, or one
 * kind of device (line number, line name, device name, longitude, latitude, description). A
 * device row creates its line when no line has that number. Row 0 is the header; a row with an
 * empty required cell or a bad coordinate is skipped.
 */
public class PowerImportActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the file-picker result from the template-folder
     * result.
     */
    private static final int REQUEST_CODE_SELECT_IMPORT_FILE = 201;
    private static final int REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE = 202;

    /**
     * Import types for rows that are not devices; device types come from each entity's TYPE
     * constant, so these values must differ from all of them for getImportType, header and
     * importRow to tell the cases apart.
     */
    static final int TYPE_REGION = 100;
    static final int TYPE_LINE = 101;
    static final int TYPE_CUSTOMER = 102;

    /**
     * Template headers; their lengths also set how many cells importFile copies from each row (3,
     * 6 and 6).
     */
    private static final String[] HEADER_LINE = {"编号", "名称", "描述"};
    private static final String[] HEADER_CUSTOMER = {"用户编号", "用户名称", "电表号", "地址", "手机", "描述"};
    private static final String[] HEADER_DEVICE = {"线路编号", "线路名称", "设备名称", "经度", "纬度", "描述"};

    private ActivityPowerImportBinding binding;
    private ProgressDialog progressDialog;
    /**
     * Path of the chosen import file; null until a file is picked, and reused to open the browser
     * again in that file's folder.
     */
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPowerImportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = new ProgressDialog(this);
        binding.statusBar.layoutStatusBarTitle.setText("电力数据导入");
        binding.statusBar.layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSaveFileNameSubfix.setText(".xls");
        binding.radioLine.setChecked(true);
        binding.ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the app folder under external storage when no file has been picked
                // yet.
                String defDir = Environment.getExternalStorageDirectory().getPath() + MyConstants.PATH;
                if (!TextUtils.isEmpty(filePath)) {
                    defDir = new File(filePath).getParent();
                }
                HighvoltageSettings.getInstance().openFileBrowser(getActivity(), REQUEST_CODE_SELECT_IMPORT_FILE, defDir, "xls");
            }
        });
        binding.tvDownloadTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The template is written to the folder picked here, for the type that is checked
                // when the result comes back.
                Intent intent = new Intent(getContext(), FolderBrowser.class);
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
                startActivityForResult(intent, REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE);
            }
        });
        binding.btnImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importCheck();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one returning no data leaves the current choice unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_IMPORT_FILE) {
            String path = data.getStringExtra("files");
            if (!TextUtils.isEmpty(path)) {
                // The picker returns a comma-separated list; the first file is imported.
                filePath = path.split(",")[0];
                binding.tvSaveFolder.setText(new File(filePath).getName());
            }
        } else if (requestCode == REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                try {
                    // A failure while writing the workbook only shows a toast; nothing else
                    // changes.
                    File file = writeTemplate(new File(path), getImportType());
                    ToastUtils.showToast("模板已保存到：" + file.getAbsolutePath());
                } catch (Exception e) {
                    ToastUtils.showToast("模板保存失败");
                }
            }
        }
    }

    /**
     * The device types are the TYPE of their entity (the type of the point they stand on).
     */
    int getImportType() {
        // Returns -1 when none of the listed buttons is checked; header then gives the device
        // layout, and in importRow saveDevice matches no case, so no row is counted.
        int id = binding.radioGroupConfig.getCheckedRadioButtonId();
        if (id == binding.radioRegion.getId()) return TYPE_REGION;
        if (id == binding.radioLine.getId()) return TYPE_LINE;
        if (id == binding.radioCustomer.getId()) return TYPE_CUSTOMER;
        if (id == binding.radioBox.getId()) return PowerBox.TYPE;
        if (id == binding.radioPole.getId()) return PowerPole.TYPE;
        if (id == binding.radioChanger.getId()) return PowerChanger.TYPE;
        if (id == binding.radioDistributor.getId()) return PowerDistributor.TYPE;
        if (id == binding.radioRingDistributor.getId()) return PowerRingDistributor.TYPE;
        if (id == binding.radioSwitcher.getId()) return PowerSwitcher.TYPE;
        if (id == binding.radioBracket.getId()) return PowerBracket.TYPE;
        if (id == binding.radioBreakPoint.getId()) return PowerBreakPoint.TYPE;
        if (id == binding.radioHighCustomer.getId()) return PowerHighCustomerPoint.TYPE;
        return -1;
    }

    static String[] header(int type) {
        // Every other type, including -1, gets the six device columns.
        if (type == TYPE_REGION || type == TYPE_LINE) return HEADER_LINE;
        if (type == TYPE_CUSTOMER) return HEADER_CUSTOMER;
        return HEADER_DEVICE;
    }

    File writeTemplate(File folder, int type) throws Exception {
        // The file name does not depend on the type, so templates for different types share one
        // name in a folder.
        File file = new File(folder, "电力导入模板.xls");
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        try {
            WritableSheet sheet = workbook.createSheet("数据", 0);
            String[] header = header(type);
            for (int i = 0; i < header.length; i++) {
                sheet.addCell(new Label(i, 0, header[i]));
            }
            workbook.write();
        } finally {
            // Closing in finally releases the file even when addCell or write throws.
            workbook.close();
        }
        return file;
    }

    private void importCheck() {
        // Also checks that the path still names an existing regular file, as it may have been
        // removed after it was picked.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            ToastUtils.showToast("请先选择需要导入的数据文件");
            return;
        }
        // The radio state is read here on the main thread and captured for the io thread, where
        // importFile must not touch views.
        final int type = getImportType();
        progressDialog.show();
        Observable.just(new File(filePath)).subscribeOn(Schedulers.io()).map(new Function<File, Integer>() {
            @Override
            public Integer apply(File file) throws Exception {
                return importFile(file, type);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer size) throws Exception {
                progressDialog.cancle();
                // Locale.ROOT keeps the count in plain ASCII digits.
                showResult("导入完成", String.format(Locale.ROOT, "共导入%d个", size));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                progressDialog.cancle();
                // Shows the thrown exception's message, such as the sheet or column-count errors
                // from importFile or a jxl error for a file that is not a valid .xls.
                showResult("导入失败", throwable.getMessage());
            }
        });
    }

    private void showResult(String title, String message) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", null).show();
    }

    /**
     * Returns how many rows were stored. Throws when the file has no sheet or the sheet has
     * fewer columns than the type needs.
     */
    int importFile(File file, int type) throws Exception {
        Workbook wb = Workbook.getWorkbook(file);
        try {
            if (wb.getSheets().length == 0) {
                throw new Exception("未找到工作表");
            }
            Sheet sheet = wb.getSheet(0);
            String[] header = header(type);
            // One column fewer than the header is accepted, so a sheet without the trailing
            // description column still passes: for devices the header has 6 columns, a 5-column
            // sheet is read and a 4-column sheet throws.
            if (sheet.getColumns() < header.length - 1) {
                throw new Exception("'" + sheet.getName() + "'工作表不符合规范(列数不对)");
            }
            int count = 0;
            // Starts at 1 to skip the header row.
            for (int i = 1; i < sheet.getRows(); i++) {
                Cell[] cells = sheet.getRow(i);
                // Rows with no cells or a hidden first cell are skipped and not counted.
                if (cells == null || cells.length == 0 || cells[0].isHidden()) {
                    continue;
                }
                String[] v = new String[header.length];
                for (int c = 0; c < v.length; c++) {
                    // Missing trailing cells become "" so importRow can index every column; for
                    // example, a device row of 4 cells gets v[4] = "" and v[5] = "", and the empty
                    // latitude then fails parsing so the row is skipped.
                    v[c] = c < cells.length ? cells[c].getContents().trim() : "";
                }
                if (importRow(type, v)) {
                    count++;
                }
            }
            return count;
        } finally {
            wb.close();
        }
    }

    private boolean importRow(int type, String[] v) {
        PowerDataSource ds = PowerDataSource.getInstance(getContext());
        // One timestamp per row, shared by every record the row creates.
        long time = System.currentTimeMillis();
        if (type == TYPE_REGION || type == TYPE_LINE) {
            if (TextUtils.isEmpty(v[0]) || TextUtils.isEmpty(v[1])) return false;
            // Lines are matched by number; an existing line keeps its type and only its name and
            // description are overwritten, so importing a row as a region does not turn a line
            // into a region.
            PowerLine line = ds.getLineByNumber(v[0]);
            if (line == null) {
                // A new line gets type 1 for a region and 0 for a line.
                line = newLine(v[0], v[1], type == TYPE_REGION ? 1 : 0);
            }
            line.setName(v[1]);
            line.setDesc(v[2]);
            line.setLocalTime(time);
            ds.save(line);
            return true;
        }
        if (type == TYPE_CUSTOMER) {
            if (TextUtils.isEmpty(v[0]) || TextUtils.isEmpty(v[1])) return false;
            // Customers are matched by customer number; an existing one has every other column
            // overwritten, with empty cells stored as "".
            PowerCustomer customer = ds.powerCustomerDao().selectByNumber(v[0]);
            if (customer == null) {
                customer = new PowerCustomer();
                customer.setCustomerNumber(v[0]);
            }
            customer.setName(v[1]);
            customer.setMeterNumber(v[2]);
            customer.setAddress(v[3]);
            customer.setMobile(v[4]);
            customer.setDesc(v[5]);
            customer.setLocalTime(time);
            ds.save(customer);
            return true;
        }
        // A device row needs a line number and a device name; the line name is optional.
        if (TextUtils.isEmpty(v[0]) || TextUtils.isEmpty(v[2])) return false;
        double lon;
        double lat;
        try {
            // An empty or non-numeric cell throws NumberFormatException; parsing happens before
            // any save so a bad row leaves nothing behind.
            lon = Double.parseDouble(v[3]);
            lat = Double.parseDouble(v[4]);
        } catch (NumberFormatException e) {
            return false;
        }
        // An existing line is reused without changes; a missing one is created and saved at once,
        // named after its number when the name cell is empty, e.g. number L01 with an empty name
        // gives a line named L01.
        PowerLine line = ds.getLineByNumber(v[0]);
        if (line == null) {
            line = newLine(v[0], TextUtils.isEmpty(v[1]) ? v[0] : v[1], 0);
            line.setLocalTime(time);
            ds.save(line);
        }
        PowerPoint point = new PowerPoint();
        point.setType(type);
        point.setLat(lat);
        point.setLon(lon);
        point.setVisible(true);
        point.setLocalTime(time);
        // The point is saved before saveDevice and the network row read point.getId().
        ds.save(point);
        if (!saveDevice(ds, type, point, v[2], v[5], time)) {
            // When no device case matches, the point just saved is removed; a line created above
            // for this row stays.
            ds.powerPointDao().deleteById(point.getId());
            return false;
        }
        PowerNetwork network = new PowerNetwork();
        // The network row ties the device's point to its line.
        network.setLineId(line.getId());
        network.setPointId(point.getId());
        network.setLocalTime(time);
        ds.save(network);
        return true;
    }

    private static PowerLine newLine(String number, String name, int type) {
        PowerLine line = new PowerLine();
        line.setNumber(number);
        line.setName(name);
        line.setType(type);
        // Every line created here gets the same color and the width from MyConstants.
        line.setLineColor("#78F443");
        line.setLineWidth(MyConstants.LINE_WIDTH);
        return line;
    }

    private boolean saveDevice(PowerDataSource ds, int type, PowerPoint point, String name, String desc, long time) {
        // Each case label uses an entity's TYPE, so these must be compile-time constants with
        // distinct values.
        switch (type) {
            case PowerBox.TYPE: {
                PowerBox o = new PowerBox();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerPole.TYPE: {
                // The pole stands on a physical pole at the same place.
                PowerPoint phyPoint = new PowerPoint();
                // A pole row also creates a physical-pole point at the same coordinates, so it
                // saves two points, a physical pole and the pole.
                phyPoint.setType(PowerPhyPole.TYPE);
                phyPoint.setLat(point.getLat());
                phyPoint.setLon(point.getLon());
                phyPoint.setVisible(true);
                phyPoint.setLocalTime(time);
                ds.save(phyPoint);
                PowerPhyPole phyPole = new PowerPhyPole();
                phyPole.setPointId(phyPoint.getId());
                phyPole.setLocalTime(time);
                ds.save(phyPole);
                PowerPole o = new PowerPole();
                // The device-name column becomes the pole's number, while other devices store it
                // as a name.
                o.setPointId(point.getId()); o.setPhyPoleId(phyPole.getId()); o.setNumber(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerChanger.TYPE: {
                PowerChanger o = new PowerChanger();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerDistributor.TYPE: {
                PowerDistributor o = new PowerDistributor();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerRingDistributor.TYPE: {
                PowerRingDistributor o = new PowerRingDistributor();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerSwitcher.TYPE: {
                PowerSwitcher o = new PowerSwitcher();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerBracket.TYPE: {
                PowerBracket o = new PowerBracket();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerBreakPoint.TYPE: {
                PowerBreakPoint o = new PowerBreakPoint();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            case PowerHighCustomerPoint.TYPE: {
                PowerHighCustomerPoint o = new PowerHighCustomerPoint();
                o.setPointId(point.getId()); o.setName(name); o.setDesc(desc); o.setLocalTime(time);
                ds.save(o);
                return true;
            }
            default:
                // Any other type returns false, which makes importRow delete the point and not
                // count the row.
                return false;
        }
    }
}
