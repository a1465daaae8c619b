/*
 * Lets the user pick an Excel (.xls) or KML file and import the gas devices in it into the local
 * database, or copy a bundled Excel template to a chosen folder. The format radio group drives
 * most of the screen: it toggles which widgets show, which extension the file browser filters on,
 * and which branch importFile runs. The picked file, the picked line and the template folder come
 * back through onActivityResult and are stored in folderPath and mSelectedGasLine. Imports and
 * template copies run on an RxJava IO thread, carry their inputs and outcomes in small context
 * objects, and report through a dialog on the main thread. Each imported record becomes a
 * found-or-created line, a point, a device and a network record via actionAddDevice.
 */
package com.lib.gas.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.dialog.ProgressDialog;
import com.lib.comm.utils.FileUtils;
import com.lib.commui.filebrowser.FolderBrowser;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.gas.R;
import com.lib.gas.model.GasDaoEntityUtils;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.gas.utils.MyConstants;
import com.lib.map.bean.CommKmlDeviceInfo;
import com.lib.map.utils.ModuleSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * 燃气导入
 */
public class GasImportActivity extends BaseActivity {

    /**
     * 导入格式-模板类型（Execl表格）
     */
    private final static int IMPORT_TYPE_BY_EXCEL = 1;

    /**
     * 导入格式-文件类型（KML文件）
     */
    private final static int IMPORT_TYPE_BY_KML = 2;


    /**
     * Request codes tell apart the three child screens whose results arrive in onActivityResult,
     * so each must differ from the others.
     */
    private final static int REQUEST_CODE_SELECT_IMPORT_FILE = 201;
    private final static int REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE = 202;
    /**
     * 选择管线
     */
    public final static int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    /**
     * View references are filled by findView and stay null until onCreate has called it, so
     * initView and every listener depend on that order.
     */
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    Button btnImport;
    TextView tvSaveFolderLable;
    TextView tvSaveFolder;
    ImageView ivScanFolder;
    ConstraintLayout clTop1;
    TextView tvSaveFileNameLable;
    EditText edtSaveFileName;
    TextView tvSaveFileNameSubfix;
    TextView tv_download_template;
    ConstraintLayout cl_line;
    TextView tv_line_name;
    ImageView iv_line_scan_folder;
    RadioGroup radio_group_device_type;
    RadioGroup radio_group_file_format;

    /**
     * Created in onCreate and reused. It is shown before each background job and cancelled in both
     * the success and the error callback.
     */
    ProgressDialog progressDialog;

    /**
     * Holds the full path of the file picked in the browser, not a folder. It is null until a file
     * is chosen, which importCheck treats as nothing selected.
     */
    String folderPath = null;
    /**
     * 管线
     */
    GasLine mSelectedGasLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findView, or every findViewById lookup returns null.
        setContentView(R.layout.activity_gas_import);
        findView();
        initView();
        progressDialog = new ProgressDialog(this);
    }

    private void initView() {
        layoutStatusBarTitle.setText("燃气数据导入");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the browser's start folder when no file has been picked yet.
                String defPath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox";

                if (!TextUtils.isEmpty(folderPath)) {
                    // Reopens the browser in the folder of the last picked file, e.g.
                    // "/d/gas/data.xls" gives "/d/gas".
                    defPath = folderPath.substring(0, folderPath.lastIndexOf(File.separator));
                }

                // The extension filter follows the format radio. If neither button is checked,
                // getTemplateType returns -1 and no browser opens.
                if (getTemplateType() == IMPORT_TYPE_BY_EXCEL) {
                    ModuleSettings.getInstance().openFileBrowser(getActivity(), REQUEST_CODE_SELECT_IMPORT_FILE, defPath, "xls");
                } else if (getTemplateType() == IMPORT_TYPE_BY_KML) {
                    ModuleSettings.getInstance().openFileBrowser(getActivity(), REQUEST_CODE_SELECT_IMPORT_FILE, defPath, "kml");
                }
            }
        });

        btnImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importCheck();
            }
        });

        tv_download_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FolderBrowser returns the chosen directory in the "path" extra, which is handled
                // under REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE.
                Toast.makeText(getContext(), "选择保存位置", Toast.LENGTH_LONG).show();

                Intent intent = new Intent();
                intent.setClass(getContext(), FolderBrowser.class);
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
                startActivityForResult(intent, REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE);
            }
        });

        radio_group_file_format.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Excel mode shows the template link and hides the line and device-type choices,
                // because each sheet row names its own line and device type. KML mode needs both
                // to be picked on this screen.
                if (checkedId == R.id.radio_excel) {
                    tv_download_template.setVisibility(View.VISIBLE);
                    cl_line.setVisibility(View.GONE);
                    radio_group_device_type.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_kml) {
                    tv_download_template.setVisibility(View.GONE);
                    cl_line.setVisibility(View.VISIBLE);
                    radio_group_device_type.setVisibility(View.VISIBLE);

                    // Restores the name of a previously picked line when the user switches back to
                    // KML.
                    if (mSelectedGasLine != null){
                        tv_line_name.setText(mSelectedGasLine.getName());
                    }
                }
            }
        });
        iv_line_scan_folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
    }

    /**
     * 选择燃气管线
     */
    void onClickChooseTransline(){
        // Opens GasLinesActivity in pick mode. Its reply comes back with "number" and "name"
        // extras, handled under REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), GasLinesActivity.class);
        intent.putExtra("pick",true);
        intent.putExtra("type",2);
        startActivityForResult(intent,REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }


    /**
     * Must run after setContentView. It binds every view field used by initView and the import
     * code.
     */
    void findView() {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        tvSaveFolderLable = findViewById(R.id.tv_save_folder_lable);
        tvSaveFolder = findViewById(R.id.tv_save_folder);
        ivScanFolder = findViewById(R.id.iv_scan_folder);
        clTop1 = findViewById(R.id.cl_top_1);
        tvSaveFileNameLable = findViewById(R.id.tv_save_file_name_lable);
        edtSaveFileName = findViewById(R.id.edt_save_file_name);
        tvSaveFileNameSubfix = findViewById(R.id.tv_save_file_name_subfix);
        btnImport = findViewById(R.id.btn_import);
        tv_download_template = findViewById(R.id.tv_download_template);
        cl_line = findViewById(R.id.cl_line);
        tv_line_name = findViewById(R.id.tv_line_name);
        iv_line_scan_folder = findViewById(R.id.iv_line_scan_folder);
        radio_group_device_type = findViewById(R.id.radio_group_device_type);
        radio_group_file_format = findViewById(R.id.radio_group_file_format);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the file label each time the screen becomes visible, including after returning
        // from the file browser.
        freshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, because result data is read only on RESULT_OK.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMPORT_FILE:
                try {
                    String path = data.getStringExtra("files");

                    if (TextUtils.isEmpty(path))
                        return;

                    // The browser may return several paths joined by commas, and only the first is
                    // kept. For example, "/d/a.xls,/d/b.xls" selects "/d/a.xls".
                    String[] patharr = path.split(",");

                    folderPath = patharr[0];

                    freshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE:
                try {
                    String path = data.getStringExtra("path");

                    if (TextUtils.isEmpty(path))
                        return;

                    // The copy and its result dialog are handled by downloadTemplates in the
                    // background.
                    downloadTemplates(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode==RESULT_OK){
                    Log.d(TAG,"onActivityResult REQUEST_CODE_PICK_TRANS_LINE_INFO");
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // The label shows the returned name, but the line object itself is reloaded
                    // from the database by its number. If that lookup yields null, importCheck
                    // will ask for a line again in KML mode.
                    tv_line_name.setText(name);

                    mSelectedGasLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(number);

                }
                break;
            default:

        }
    }

    private void freshData() {
        // Shows only the file-name part of folderPath, e.g. "/d/gas.kml" shows "gas.kml". While
        // folderPath is null, the substring call throws, the catch swallows it and the label keeps
        // its previous text.
        try {
            // 截取选择的文件名称
            String fileName = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
            this.tvSaveFolder.setText(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 校验并导入数据
     */
    private void importCheck() {
        // The checks run in order: a file is chosen, it still exists, and in KML mode a target
        // line is picked. Each failure shows a toast and returns before any import starts.
        if (TextUtils.isEmpty(folderPath)) {
            ToastUtils.showToast("请先选择需要导入的数据文件");
            return;
        }
        AnalyzeDatabase.getInstance().increaseProcessing("gas_import");
        try {
            File file = new File(folderPath);
            if (!file.exists()) {
                ToastUtils.showToast("数据文件不存在，请先选择需要导入的数据文件");
                return;
            }

            // KML placemarks carry no line number, so every KML device is attached to the line
            // picked on this screen.
            if (getTemplateType() == IMPORT_TYPE_BY_KML && mSelectedGasLine==null){
                ToastUtils.showToast("请选择片区");
                return;
            }

            // The template type is read here on the UI thread and carried in ImportContext, so the
            // background step chooses its branch from that stored value.
            importFile(new ImportContext(getContext(), file, getTemplateType()));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("数据文件错误");
        }
    }

    /**
     * 获取类型(xls/kml)
     */

    private int getTemplateType() {

        // -1 means no format button is checked, and callers then match neither import branch.
        int type = -1;

        if (radio_group_file_format.getCheckedRadioButtonId()==R.id.radio_excel)type=IMPORT_TYPE_BY_EXCEL;
        if (radio_group_file_format.getCheckedRadioButtonId()==R.id.radio_kml)type=IMPORT_TYPE_BY_KML;

        return type;
    }

    /**
     * Builds one device per valid data row and counts each saved one in importContext. It returns
     * false only when the sheet has too few columns, so a sheet whose rows are all skipped still
     * ends as a success with 0 imported.
     */
    private boolean actionReadSheetData(Sheet sheet, ImportContext importContext) {
        Log.d(TAG, "actionReadData sheet rows = " + sheet.getRows() + "  columns = " + sheet.getColumns());
        int columns = sheet.getColumns();

        // 列: 0 片区编号, 1 片区电子标识, 2 设备类型, 3 设备名称, 4 经度, 5 纬度, 6 埋深, 7 电流, 8 描述, 9 描述2, 10 描述3
        if (columns < 11) {
            importContext.setSuccess(false);
            importContext.setErrMsg("'" + sheet.getName() + "'" + "工作表不符合规范(列数不对)");
            // A false return leaves success unset, so the result dialog shows this errMsg.
            return false;
        }

        // Row 0 is the header row, so data starts at row 1.
        for (int rowIndex = 1; rowIndex < sheet.getRows(); ++rowIndex) {
            Cell[] rows = sheet.getRow(rowIndex);
            // Rows with no cells are skipped without logging.
            if (rows == null || rows.length == 0)
                continue;

            // Any exception inside one row, such as an index past the cells of a short row, drops
            // only that row, and the loop goes on with the next one.
            try {

                // 跳过隐藏行
                if (rows[0].isHidden())
                    continue;

                // 片区编号
                String regionNumberStr = rows[0].getContents();
                // Columns 0 to 5 are required. A row missing any of them is logged and skipped,
                // never partly imported.
                if (TextUtils.isEmpty(regionNumberStr)) {
                    Log.w(TAG, "actionReadSheetData rowIndex = " + rowIndex + " regionNumber == null, so ignore.");
                    continue;
                }

                // 片区电子标识
                String regionNameStr = rows[1].getContents();
                if (TextUtils.isEmpty(regionNameStr)) {
                    Log.w(TAG, "actionReadSheetData rowIndex = " + rowIndex + " regionName == null, so ignore.");
                    continue;
                }

                // 设备类型
                String deviceTypeName = rows[2].getContents();
                if (TextUtils.isEmpty(deviceTypeName)) {
                    Log.w(TAG, "actionReadSheetData rowIndex = " + rowIndex + " deviceTypeName == null, so ignore.");
                    continue;
                }

                // -1 marks a type name the utility does not recognise, and such rows are skipped.
                int deviceType = GasDaoEntityUtils.getDeviceTypeByApparatusTypeName(deviceTypeName);
                if (deviceType == -1) {
                    Log.w(TAG, "actionReadSheetData rowIndex = " + rowIndex + " deviceType == -1, so ignore.");
                    continue;
                }

                // 设备名称
                String deviceName = rows[3].getContents();
                if (TextUtils.isEmpty(deviceName)) {
                    Log.w(TAG, "actionReadSheetData rowIndex = " + rowIndex + " deviceName == null, so ignore.");
                    continue;
                }

                // 经度
                String lng = rows[4].getContents();
                if (TextUtils.isEmpty(lng)) {
                    Log.w(TAG, "actionReadSheetData rowIndex = " + rowIndex + " lng == null, so ignore.");
                    continue;
                }

                // 纬度
                String lat = rows[5].getContents();
                if (TextUtils.isEmpty(lat)) {
                    Log.w(TAG, "actionReadSheetData rowIndex = " + rowIndex + " lat == null, so ignore.");
                    continue;
                }

                // 以下非必填项
                DeviceNormalPoint deviceNormalPoint = GasDaoEntityUtils.createDeviceObject(deviceType);
                // Latitude and longitude stay as text here. They are parsed in actionAddDevice,
                // where an unparseable value makes the row fail.
                deviceNormalPoint.setName(deviceName);
                deviceNormalPoint.setLocalTime(System.currentTimeMillis());

                if (columns > 6) {
                    // 埋深
                    try {
                        // Parsing and reformatting normalises the depth text, e.g. "1.50" is
                        // stored as "1.5". A non-numeric cell leaves the depth unset instead of
                        // dropping the row.
                        deviceNormalPoint.setBurialDepth(String.valueOf(Float.parseFloat(rows[6].getContents())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                if (columns > 7) {
                    // 电流
                    try {
                        // The current must be a whole number. "12" is stored as 12, while "12.0"
                        // fails parsing and leaves the field unset.
                        deviceNormalPoint.setElectricCurrent(Integer.parseInt(rows[7].getContents()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // 描述
                if (columns > 8) {
                    // Description cells are copied as plain text without checks.
                    deviceNormalPoint.setDesc(rows[8].getContents());
                }

                // 描述2
                if (columns > 9) {
                    deviceNormalPoint.setDesc2(rows[9].getContents());
                }

                // 描述3
                if (columns > 10) {
                    deviceNormalPoint.setDesc3(rows[10].getContents());
                }

                // The line is keyed by the row's region number, so all rows that share a number
                // land on one line.
                if (!actionAddDevice(regionNumberStr, regionNameStr, lng, lat, null, deviceType, deviceNormalPoint)) {
                    Log.e(TAG, "actionReadSheetData rowIndex = " + rowIndex + " actionAddDevice failure.");
                    continue;
                }

                // A row is counted only after its line, point, device and network records were all
                // saved.
                importContext.setImportSize(importContext.getImportSize() + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * 添加设备
     *
     * @param regionNumberStr 片区编号
     * @param regionNameStr   片区电子标识
     * @param lng             经度
     * @param lat             纬度
     * @param superDeviceName 父设备的名称
     * @param deviceType      设备类型
     * @param device          设备对象
     */
    private boolean actionAddDevice(String regionNumberStr, String regionNameStr, String lng, String lat,
                                    String superDeviceName, int deviceType, DeviceBaseInfo device) {
        try {
            // One timestamp is shared by the line, point and network records written for this
            // device.
            long timeMillis = System.currentTimeMillis();
            // 获取指定编号的管线, 没有则创建一个
            GasLine line = ModuleDataSource.getInstance(getContext()).getLineByNumber(regionNumberStr);
            // A new line takes its name from the first row that uses its number. Later rows with
            // the same number but a different name reuse the stored line unchanged.
            if (line == null) {
                line = new GasLine();
                line.setNumber(regionNumberStr);
                line.setName(regionNameStr);
                line.setType(1);
                line.setLineColor(MyConstants.LINE_DEFAULT_COLOR_VALUE);
                line.setLineWidth(MyConstants.LINE_WIDTH);
                line.setLocalTime(timeMillis);
                ModuleDataSource.getInstance(getContext()).save(line);
            }

            // 保存点
            GasPoint point = new GasPoint();
            // Only a 2D position is imported, so altitude and accuracy are set to zero.
            point.setType(deviceType);
            // A parse failure here returns false from the catch. By that point a new line may
            // already be saved, but no point, device or network has been saved for this row.
            point.setLat(Double.parseDouble(lat));
            point.setLon(Double.parseDouble(lng));
            point.setAlt(0.0D);
            point.setAccuracy(0.0F);
            point.setLocalTime(timeMillis);
            // The point is saved before the device and the network, which both link to it through
            // point.getId().
            ModuleDataSource.getInstance(getContext()).save(point);

            // 保存设备
            device.setPointId(point.getId());
            ModuleDataSource.getInstance(getContext()).save(device);

            // 保存管网关系
            GasNetwork network = new GasNetwork();
            // 设置关联的线路
            network.setLineId(line.getId());
            // 设置关联的点
            network.setPointId(point.getId());

            // Parent links are set only when a parent name is given and both the parent device and
            // its network record are found. Otherwise the network keeps no super line or super
            // point.
            if (!TextUtils.isEmpty(superDeviceName)) {
                // 从设备表中获取父设备
                DeviceBaseInfo superDevice = ModuleDataSource.getInstance(getContext()).getDeviceByName(superDeviceName);
                if (superDevice != null) {
                    GasNetwork superNetwork = ModuleDataSource.getInstance(getContext()).getNetworkByPointIdLimit(superDevice.getPointId());
                    if (superNetwork != null) {
                        // 设置主线路
                        network.setSuperLineId(superNetwork.getLineId());
                        // 设置主点
                        network.setSuperPointId(superDevice.getPointId());
                    }
                }
            }

            network.setLocalTime(timeMillis);
            ModuleDataSource.getInstance(getContext()).save(network);
            // Only NumberFormatException is caught here, and other exceptions reach the caller. In
            // Excel import they drop one row; in KML import they end the whole job in the error
            // callback.
            return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs the import on an IO thread and shows the result dialog on the main thread. The same
     * ImportContext flows through both steps, so the background step reports only by setting its
     * fields.
     */
    private void importFile(final ImportContext context) {
        progressDialog.show();
        Observable.just(context).subscribeOn(Schedulers.io()).doOnNext(new Consumer<ImportContext>() {
            public void accept(ImportContext importContext) throws Exception {
                // With a type of -1 neither branch runs, success stays false, and the result
                // dialog reports failure with no message text.
                if (importContext.templateType == IMPORT_TYPE_BY_EXCEL) {
                    Sheet sheet = null;
                    FileInputStream is = null;

                    try {
                        is = new FileInputStream(importContext.file);
                        // Only the first sheet is read, and any further sheets are ignored.
                        Workbook wb = Workbook.getWorkbook(is);
                        if (wb.getSheets().length > 0) {
                            sheet = wb.getSheet(0);
                        }

                        if (sheet == null) {
                            importContext.setSuccess(false);
                            importContext.setErrMsg("未找到工作表");
                            return;
                        }

                        // Excel success is set only here. A false return keeps the column-count
                        // errMsg set by actionReadSheetData.
                        if (actionReadSheetData(sheet, importContext)) {
                            importContext.setSuccess(true);
                        }
                    } catch (Exception e) {
                        // Workbook open or parse errors end here with a generic message. The
                        // finally block closes the stream whether or not reading succeeded.
                        e.printStackTrace();
                        importContext.setSuccess(false);
                        importContext.setErrMsg("无法处理表格");
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (importContext.templateType == IMPORT_TYPE_BY_KML) {
                    List<CommKmlDeviceInfo> list = ModuleSettings.getInstance().getKmlData(importContext.file);

                    if (null != list && list.size() > 0) {

                        // Each device type button carries its DeviceConstants.DeviceType code as its tag.
                        int deviceType = Integer.parseInt((String) findViewById(radio_group_device_type.getCheckedRadioButtonId()).getTag());

                        for (CommKmlDeviceInfo deviceInfo : list) {

                            DeviceBaseInfo device = GasDaoEntityUtils.createDeviceObject(deviceType);
                            // A null device means the type code has no matching device class, so
                            // that placemark is skipped.
                            if (device==null){
                                Log.e(TAG, "IMPORT_TYPE_BY_KML actionAddDevice failure , device == null ");
                                continue;
                            }
                            device.setName(deviceInfo.getName());
                            device.setDesc(deviceInfo.getDesc());
                            device.setDesc2(deviceInfo.getDesc2());
                            device.setDesc3(deviceInfo.getDesc3());
                            device.setLocalTime(System.currentTimeMillis());

                            // Coordinates are turned into text because actionAddDevice parses
                            // strings. Every placemark uses the selected line's number and name.
                            if (!actionAddDevice(mSelectedGasLine.getNumber(), mSelectedGasLine.getName(), String.valueOf(deviceInfo.getLon()), String.valueOf(deviceInfo.getLat()), null, deviceType, device)) {
                                Log.e(TAG, "IMPORT_TYPE_BY_KML  actionAddDevice failure , deviceName = " + deviceInfo.getName());
                                continue;
                            }

                            importContext.setImportSize(importContext.getImportSize() + 1);
                        }

                        // KML import counts as a success whenever the list was non-empty, even if
                        // every placemark failed. The count then shows how many were actually
                        // saved.
                        importContext.setSuccess(true);

                    } else {
                        importContext.setSuccess(false);
                        importContext.setErrMsg("kml文件没有标记点数据");
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImportContext>() {
            public void accept(ImportContext importContext) throws Exception {
                // Runs on the main thread, and errMsg may be null when no branch set one.
                progressDialog.cancle();
                String msg = "";
                String title = "";
                if (!importContext.isSuccess()) {
                    msg = importContext.errMsg;
                    title = "导入失败";
                } else {
                    // Locale.ROOT fixes the number format, so 25 saved devices show "共导入25个".
                    msg = String.format(Locale.ROOT, "共导入%d个", importContext.getImportSize());
                    title = "导入完成";
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(msg);
                builder.setTitle(title);
                // The dialog cannot be cancelled, so the user must dismiss it with the button.
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }, new Consumer<Throwable>() {
            // Reached when the background step throws past its own catch blocks, e.g. in the KML
            // branch.
            public void accept(Throwable throwable) throws Exception {
                progressDialog.cancle();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("导入失败");
                builder.setTitle("很抱歉，数据导入失败，请检查sd卡存储。");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }, new Action() {
            // Completion needs no action, because the dialogs are already shown in the next-item
            // and error callbacks.
            public void run() throws Exception {
            }
        });
    }

    /**
     * Copies the bundled template from assets into saveDirPath on an IO thread and reports the
     * outcome in a dialog, following the same pattern as importFile.
     */
    private void downloadTemplates(String saveDirPath) {
        progressDialog.show();
        final DownloadTemplateContext context = new DownloadTemplateContext(getContext(), saveDirPath);
        Observable<DownloadTemplateContext> observable = Observable.just(context);
        observable.subscribeOn(Schedulers.io()).doOnNext(new Consumer<DownloadTemplateContext>() {
            public void accept(DownloadTemplateContext context) throws Exception {
                String saveDir = context.getSaveDir();

                try {
                    String assetPath = "templates" + "/" + "燃气模板" + ".xls";
                    InputStream open = context.getContext().getAssets().open(assetPath);

                    // Any IOException from opening or copying the asset is caught below, which
                    // leaves success false so the dialog reports a failed download.
                    FileUtils.copy(open, saveDir + File.separator + "燃气模板" + ".xls", true);
                    open.close();
                    context.setSuccess(true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadTemplateContext>() {
            public void accept(DownloadTemplateContext context) throws Exception {
                progressDialog.cancle();
                String msg = "";
                String title = "";
                if (!context.isSuccess()) {
                    msg = "请检查SD卡存储。";
                    title = "下载失败";
                } else {
                    // The storage root is replaced with "SD卡" for display, e.g. "<root>/Download"
                    // shows as "SD卡/Download/燃气模板.xls".
                    msg = "模板已下载至：" + context.getSaveDir().replace(Environment.getExternalStorageDirectory().getPath(), "SD卡") + "/" + "燃气模板" + ".xls";
                    title = "下载完成";
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(msg);
                builder.setTitle(title);
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                progressDialog.cancle();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("下载失败");
                builder.setTitle("很抱歉，下载模板失败，请检查sd卡存储。");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }, new Action() {
            public void run() throws Exception {
            }
        });
    }

    /**
     * Carries one import's inputs, the file and template type, from the UI thread into the
     * background step. It carries the outcome, success, errMsg and importSize, back to the result
     * dialog.
     */
    private static class ImportContext {
        private Context context;
        private File file;
        /**
         * Starts false, and only an import branch that finishes sets it to true.
         */
        private boolean success = false;
        private int templateType;
        private int errCode = 0;
        private String errMsg;
        /**
         * Incremented once for each device whose records were fully saved.
         */
        private int importSize = 0;
        private int importSubSize = 0;

        public ImportContext(Context context, File file, int templateType) {
            this.context = context;
            this.file = file;
            this.templateType = templateType;
        }

        public Context getContext() {
            return this.context;
        }

        public int getTemplateType() {
            return this.templateType;
        }

        public File getFile() {
            return this.file;
        }

        public int getImportSize() {
            return this.importSize;
        }

        public void setImportSize(int importSize) {
            this.importSize = importSize;
        }

        public int getImportSubSize() {
            return this.importSubSize;
        }

        public void setImportSubSize(int importSubSize) {
            this.importSubSize = importSubSize;
        }

        public int getErrCode() {
            return this.errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public String getErrMsg() {
            return this.errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Plays the same role for the template copy: it carries the target folder in and the success
     * flag out.
     */
    private static class DownloadTemplateContext {
        private Context context;
        private String saveDir;
        /**
         * Starts false and is set to true only after the asset copy has completed.
         */
        private boolean success = false;

        public DownloadTemplateContext(Context context, String saveDir) {
            this.context = context;
            this.saveDir = saveDir;
        }

        public Context getContext() {
            return this.context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getSaveDir() {
            return this.saveDir;
        }

        public void setSaveDir(String saveDir) {
            this.saveDir = saveDir;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
