/*
 * Imports communication devices into the module's database from an Excel (.xls) sheet or a KML
 * file, and copies a bundled Excel template into a folder the user picks. Click handlers open
 * pickers with startActivityForResult. onActivityResult stores the chosen file in folderPath or
 * the chosen area in mSelectedCommLine, or it starts the template copy. importCheck validates that
 * state and passes an ImportContext to importFile. importFile parses on an io scheduler and calls
 * actionAddDevice for each row or placemark, which saves a line, point, device and network record.
 * The outcome travels back in the context object and is shown in a dialog on the main thread.
 */
package com.lib.communication.activitys;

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
import com.lib.communication.R;
import com.lib.communication.model.CommDaoEntityUtils;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.utils.MyConstants;
import com.lib.map.bean.CommKmlDeviceInfo;
import com.lib.map.utils.CommunicationSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * Holds the picked file path and picked area as state shared by the click handlers,
 * onActivityResult and the background import.
 */
public class CommImportActivity extends BaseActivity {



    /**
     * Request codes that tell results apart in onActivityResult: 201 is the import file picker and
     * 202 is the folder picker for the template copy.
     */
    private static final int REQUEST_CODE_SELECT_IMPORT_FILE = 201;
    private static final int REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE = 202;


    /**
     * Values returned by getTemplateType and carried in ImportContext; getTemplateType returns -1
     * when neither format button is checked, and -1 matches no branch in the file browser handler
     * or importFile.
     */
    private static final int IMPORT_TYPE_BY_EXCEL = 1;
    private static final int IMPORT_TYPE_BY_KML = 2;


    /**
     * Request code for picking an area from CommunicationLinesActivity; its result carries
     * "number" and "name" extras.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    TextView tvSaveFolderLable;
    TextView tvSaveFolder;
    ImageView ivScanFolder;
    ConstraintLayout clTop1;
    TextView tvSaveFileNameLable;
    EditText edtSaveFileName;
    TextView tvSaveFileNameSubfix;
    Button btnImport;
    ProgressDialog progressDialog;
    TextView tv_download_template;
    RadioGroup radio_group_device_type;
    ImageView iv_line_scan_folder;
    TextView tv_line_name;
    ConstraintLayout cl_line;
    RadioGroup radio_group_file_format;
    /**
     * Full path of the file to import, null until a file is picked; freshData shows its last
     * segment and the scan button reopens the browser in its parent folder.
     */
    String folderPath = null;

    /**
     * Area that every KML placemark is attached to; it is loaded from the line DAO by number when
     * the area picker returns.
     */
    CommLine mSelectedCommLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_import);

        // findView must run before initView, because initView attaches listeners to the view
        // fields that findView assigns.
        findView();

        initView();

        progressDialog = new ProgressDialog(this);
    }

    private void initView() {
        layoutStatusBarTitle.setText("通信数据导入");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The browser starts in GPSToolBox under external storage until a file has been
                // chosen, then in that file's folder, e.g. "/sdcard/GPSToolBox/a.xls" gives
                // "/sdcard/GPSToolBox".
                String defDir = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox";
                if (!TextUtils.isEmpty(folderPath)) {
                    defDir = folderPath.substring(0, folderPath.lastIndexOf(File.separator));
                }
                // The browser's extension filter follows the selected format; with no format
                // checked no browser opens.
                if (getTemplateType() == IMPORT_TYPE_BY_EXCEL) {
                    CommunicationSettings.getInstance().openFileBrowser(getActivity(), REQUEST_CODE_SELECT_IMPORT_FILE, defDir, "xls");
                } else if (getTemplateType() == IMPORT_TYPE_BY_KML) {
                    CommunicationSettings.getInstance().openFileBrowser(getActivity(), REQUEST_CODE_SELECT_IMPORT_FILE, defDir, "kml");
                }
            }
        });
        btnImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                importCheck();
            }
        });
        tv_download_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder browser returns the chosen directory as the "path" extra under
                // REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE, which starts downloadTemplates.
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
                // Excel shows the template link and hides the area and device-type pickers; KML
                // does the reverse and, if an area was picked earlier, shows its name again.
                if (checkedId == R.id.radio_excel) {
                    tv_download_template.setVisibility(View.VISIBLE);
                    cl_line.setVisibility(View.GONE);
                    radio_group_device_type.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_kml) {
                    tv_download_template.setVisibility(View.GONE);
                    cl_line.setVisibility(View.VISIBLE);
                    radio_group_device_type.setVisibility(View.VISIBLE);
                    if (mSelectedCommLine != null) {
                        tv_line_name.setText(mSelectedCommLine.getName());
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

    void onClickChooseTransline() {
        // Opens the line list in pick mode with type 2; the picked line's number and name return
        // under REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), CommunicationLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the file label each time the activity becomes visible, including on return
        // from the pickers.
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
        // Cancelled or failed results are dropped here, so none of the cases below run for them.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMPORT_FILE:
                try {
                    // The browser returns a comma-separated list in "files" and only the first
                    // entry is kept, e.g. "/a/x.xls,/a/y.xls" gives "/a/x.xls".
                    String path = data.getStringExtra("files");
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    String[] split = path.split(",");
                    folderPath = split[0];
                    // Shows the new file name at once.
                    freshData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_DOWNLOAD_TEMPLATE_FILE:
                try {
                    String path = data.getStringExtra("path");
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    downloadTemplates(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != RESULT_OK) return;
                Log.d(TAG, "onActivityResult REQUEST_CODE_PICK_TRANS_LINE_INFO");

                // The label shows the returned name, but mSelectedCommLine comes from a DAO lookup
                // by number; if that lookup gives null, importCheck still refuses a KML import.
                String number = data.getStringExtra("number");
                String name = data.getStringExtra("name");

                tv_line_name.setText(name);


                mSelectedCommLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(number);


                break;

        }
    }

    /**
     * Shows the part after the last separator, e.g. "/sdcard/GPSToolBox/devices.xls" gives
     * "devices.xls"; while folderPath is null the substring call throws and the catch leaves the
     * label unchanged.
     */
    private void freshData() {
        try {
            String folderName = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
            tvSaveFolder.setText(folderName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void importCheck() {
        // An import needs a picked file; without one the user only gets a toast.
        if (TextUtils.isEmpty(folderPath)) {
            ToastUtils.showToast("请先选择需要导入的数据文件");
            return;
        }
        // Reported to AnalyzeDatabase under "communication_import" for every attempt that has a
        // path, before the file and area checks run.
        AnalyzeDatabase.getInstance().increaseProcessing("communication_import");
        try {
            File source = new File(folderPath);
            if (!source.exists()) {
                ToastUtils.showToast("数据文件不存在，请先选择需要导入的数据文件");
                return;
            }

            // A KML import needs a picked area because every placemark is filed under it; Excel
            // rows carry their own area columns.
            if (getTemplateType() == IMPORT_TYPE_BY_KML && mSelectedCommLine == null) {
                ToastUtils.showToast("请选择片区");
                return;
            }

            // importFile returns as soon as the work is scheduled, so this catch only covers
            // building and scheduling, not parsing or saving.
            ImportContext context = new ImportContext(getContext(), source, getTemplateType());
            importFile(context);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("数据文件错误");
        }
    }

    private int getTemplateType() {

        // Maps the checked format button to IMPORT_TYPE_BY_EXCEL or IMPORT_TYPE_BY_KML.
        if (radio_group_file_format.getCheckedRadioButtonId() == R.id.radio_excel) {
            return IMPORT_TYPE_BY_EXCEL;
        }

        if (radio_group_file_format.getCheckedRadioButtonId() == R.id.radio_kml) {
            return IMPORT_TYPE_BY_KML;
        }
        return -1;
    }

    private boolean actionReadSheetData(Sheet sheet, ImportContext context) {
//            1    0  区域编号
//            1    1  区域名称
//            1    2  设备类型名称
//            1    3  设备名称
//            1    4  经度
//            1    5  纬度
//            1    6  描述
//            1    7  描述2
//            1    8  描述3
        Log.d(TAG, "actionReadData sheet rows = " + sheet.getRows() + "  columns = " + sheet.getColumns());
        // Row 0 is treated as a header and columns 0 to 5 are required, so fewer than six columns
        // fails the whole sheet; afterwards the method returns true even if no row was imported,
        // and the count is in importSize.
        if (sheet.getColumns() < 6) {
            context.setSuccess(false);
            context.setErrMsg("'" + sheet.getName() + "'工作表不符合规范(列数不对)");
            return false;
        }
        for (int i = 1; i < sheet.getRows(); i++) {
            Cell[] cells = sheet.getRow(i);
            // Each row has its own try, so an exception in one row is logged and the loop goes on;
            // a row with fewer than six cells throws on index access and is skipped.
            if ((cells != null) && (cells.length != 0)) {
                try {
                    // Only the first cell's hidden flag is checked to decide whether the row is
                    // hidden.
                    if (cells[0].isHidden()) {
                        //忽略隐藏的行
                        continue;
                    }
                    int cls = cells.length;
                    String regionNumber = cells[0].getContents();
                    if (TextUtils.isEmpty(regionNumber)) {
                        Log.w(TAG, "actionReadSheetData rowIndex = " + i + " regionNumber == null, so ignore.");
                        continue;
                    }
                    String regionName = cells[1].getContents();
                    if (TextUtils.isEmpty(regionName)) {
                        Log.w(TAG, "actionReadSheetData rowIndex = " + i + " regionName == null, so ignore.");
                        continue;
                    }

                    String deviceTypeName = cells[2].getContents();
                    if (TextUtils.isEmpty(deviceTypeName)) {
                        Log.w(TAG, "actionReadSheetData rowIndex = " + i + " deviceTypeName == null, so ignore.");
                        continue;
                    }
                    // Turns the type name in column 2 into a device type code; -1 means the name
                    // is not recognised and the row is skipped.
                    int deviceType = CommDaoEntityUtils.getDeviceTypeByApparatusTypeName(deviceTypeName);
                    if (deviceType == -1) {
                        Log.w(TAG, "actionReadSheetData rowIndex = " + i + " deviceType == -1, so ignore.");
                        continue;
                    }

                    String deviceName = cells[3].getContents();
                    if (TextUtils.isEmpty(deviceName)) {
                        Log.w(TAG, "actionReadSheetData rowIndex = " + i + " deviceName == null, so ignore.");
                        continue;
                    }
                    String lng = cells[4].getContents();
                    if (TextUtils.isEmpty(lng)) {
                        Log.w(TAG, "actionReadSheetData rowIndex = " + i + " lng == null, so ignore.");
                        continue;
                    }
                    String lat = cells[5].getContents();
                    if (TextUtils.isEmpty(lat)) {
                        Log.w(TAG, "actionReadSheetData rowIndex = " + i + " lat == null, so ignore.");
                        continue;
                    }

                    // Optional description columns are read only when the row has that many cells,
                    // e.g. a 7-cell row sets only desc.
                    DeviceBaseInfo device = CommDaoEntityUtils.createDeviceObject(deviceType);
                    device.setName(deviceName);
                    device.setLocalTime(System.currentTimeMillis());
                    if (cls > 6) {
                        device.setDesc(cells[6].getContents());
                    }
                    if (cls > 7) {
                        device.setDesc2(cells[7].getContents());
                    }
                    if (cls > 8) {
                        device.setDesc3(cells[8].getContents());
                    }
                    // No parent device is passed; a row that fails to save, for example because of
                    // bad coordinates, is not counted.
                    boolean actionResult = actionAddDevice(regionNumber, regionName, lng, lat, null, deviceType, device);
                    if (!actionResult) {
                        Log.e(TAG, "actionReadSheetData rowIndex = " + i + " actionAddDevice failure.");
                        continue;
                    } else {
                        context.setImportSize(context.getImportSize() + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return true;
    }

    /**
     * Finds or creates the area line by number, then saves the point, then the device with that
     * point's id, then a network record linking line and point. The device and network read
     * point.getId() only after the point is saved, and the network reads line.getId() only after
     * the line is found or saved. Returns false only for unparsable coordinates.
     */
    private boolean actionAddDevice(String regionNumberStr, String regionNameStr, String lng, String lat, String superDeviceName, int deviceType, DeviceBaseInfo device) {
        try {
            long currentTimeMillis = System.currentTimeMillis();

            //检测区域是否存在.
            CommLine line = ModuleDataSource.getInstance(getContext()).getLineByNumber(regionNumberStr);
            // A new area gets type 1 and the default line colour and width; later rows with the
            // same number reuse it.
            if (line == null) {
                line = new CommLine();
                line.setNumber(regionNumberStr);
                line.setName(regionNameStr);
                line.setType(1);
                line.setLineColor(MyConstants.LINE_DEFAULT_COLOR_VALUE);
                line.setLineWidth(MyConstants.LINE_WIDTH);
                line.setLocalTime(currentTimeMillis);
                ModuleDataSource.getInstance(getContext()).save(line);
            }
            CommPoint point = new CommPoint();
            point.setType(deviceType);
            // Latitude is parsed first, so "abc" in either field fails here; an area created just
            // above stays saved even though no point follows.
            point.setLat(Double.parseDouble(lat));
            point.setLon(Double.parseDouble(lng));
            point.setAlt(0);
            point.setAccuracy(0);
            point.setLocalTime(currentTimeMillis);
            ModuleDataSource.getInstance(getContext()).save(point);

            device.setPointId(point.getId());
            ModuleDataSource.getInstance(getContext()).save(device);


            CommNetwork network = new CommNetwork();
            network.setLineId(line.getId());
            network.setPointId(point.getId());
            // A parent link is set only when a device with that name exists and its point has a
            // network record; both callers in this class pass null.
            if (!TextUtils.isEmpty(superDeviceName)) {
                DeviceBaseInfo superDev = ModuleDataSource.getInstance(getContext()).getDeviceByName(superDeviceName);
                if (superDev != null) {
                    CommNetwork superNetWork = ModuleDataSource.getInstance(getContext()).getNetworkByPointIdLimit(superDev.getPointId());
                    if (superNetWork != null) {
                        network.setSuperLineId(superNetWork.getLineId());
                        network.setSuperPointId(superDev.getPointId());
                    }
                }
            }
            network.setLocalTime(currentTimeMillis);
            ModuleDataSource.getInstance(getContext()).save(network);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Shows the progress dialog on the main thread, runs the parse in doOnNext on an io thread,
     * then returns to the main thread to read the result from the same ImportContext that the io
     * thread filled in.
     */
    private void importFile(final ImportContext context) {
        progressDialog.show();

        Observable.just(context).subscribeOn(Schedulers.io()).doOnNext(new Consumer<ImportContext>() {
            @Override
            public void accept(ImportContext importContext) throws Exception {
                // Reads the captured context, which is the same object as importContext.
                if (context.getTemplateType() == IMPORT_TYPE_BY_EXCEL) {
                    Workbook wb = null;
                    Sheet sheet = null;
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(context.getFile());
                        wb = Workbook.getWorkbook(fis);

                        // Only the first sheet is imported.
                        if (wb.getSheets().length > 0) {
                            sheet = wb.getSheet(0);
                        }

                        if (sheet == null) {
                            context.setSuccess(false);
                            context.setErrMsg("未找到工作表");
                            return;
                        }

                        // success stays false when the sheet check fails, and actionReadSheetData
                        // has already set the message for that case.
                        boolean result = actionReadSheetData(sheet, context);
                        if (result) {
                            context.setSuccess(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.setSuccess(false);
                        context.setErrMsg("无法处理表格");
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }
                    }
                } else if (context.getTemplateType() == IMPORT_TYPE_BY_KML) {
                    // A null or empty placemark list is reported as a failure; otherwise every
                    // placemark is filed under mSelectedCommLine.
                    List<CommKmlDeviceInfo> mList = CommunicationSettings.getInstance().getKmlData(context.getFile());
                    if (mList != null && mList.size() > 0) {
                        int deviceType = -1;

                        // The checked device-type button chooses one type code, 1 to 11, for all
                        // placemarks; with no button checked it stays -1, and a null device from
                        // createDeviceObject skips the placemark.
                        int checkId = radio_group_device_type.getCheckedRadioButtonId();
                        if (checkId == R.id.radio_EngineRoom) {
                            //机房
                            deviceType = 1;
                        } else if (checkId == R.id.radio_OpticalBox) {
                            //室外机箱
                            deviceType = 2;
                        } else if (checkId == R.id.radio_FiberBox) {
                            //光纤箱
                            deviceType = 3;
                        } else if (checkId == R.id.radio_IronTower) {
                            //铁塔
                            deviceType = 4;
                        } else if (checkId == R.id.radio_OpticalConnectorBox) {
                            //光接头盒
                            deviceType = 5;
                        } else if (checkId == R.id.radio_BaseStation) {
                            //基站
                            deviceType = 6;
                        } else if (checkId == R.id.radio_Cover) {
                            //井盖
                            deviceType = 7;
                        } else if (checkId == R.id.radio_WarnSign) {
                            //警示标识
                            deviceType = 8;
                        } else if (checkId == R.id.radio_Stake) {
                            //标桩
                            deviceType = 9;
                        } else if (checkId == R.id.radio_Other) {
                            //其他点设备
                            deviceType = 10;
                        } else if (checkId == R.id.radio_Customer) {
                            //客户
                            deviceType = 11;
                        }
                        for (Iterator<CommKmlDeviceInfo> iterator = mList.iterator(); iterator.hasNext(); ) {
                            CommKmlDeviceInfo kmlDeviceInfo = iterator.next();
                            DeviceBaseInfo device = CommDaoEntityUtils.createDeviceObject(deviceType);
                            if (device == null) {
                                Log.e(TAG, "IMPORT_TYPE_BY_KML actionAddDevice failure , device == null ");
                                continue;
                            }
                            device.setName(kmlDeviceInfo.getName());
                            device.setDesc(kmlDeviceInfo.getDesc());
                            device.setDesc2(kmlDeviceInfo.getDesc2());
                            device.setDesc3(kmlDeviceInfo.getDesc3());
                            device.setLocalTime(System.currentTimeMillis());

                            // Coordinates are turned into strings because actionAddDevice parses
                            // them back to doubles.
                            boolean actionResult = actionAddDevice(mSelectedCommLine.getNumber(), mSelectedCommLine.getName(), String.valueOf(kmlDeviceInfo.getLon()), String.valueOf(kmlDeviceInfo.getLat()), null, deviceType, device);
                            if (!actionResult) {
                                Log.e(TAG, "IMPORT_TYPE_BY_KML  actionAddDevice failure , deviceName = " + kmlDeviceInfo.getName());
                                continue;
                            } else {
                                context.setImportSize(context.getImportSize() + 1);
                            }

                        }
                        // Marked as success even when every placemark failed, in which case the
                        // dialog shows a count of 0.
                        context.setSuccess(true);
                    } else {
                        context.setSuccess(false);
                        context.setErrMsg("kml文件没有标记点数据");
                    }


                }


            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImportContext>() {
            @Override
            public void accept(ImportContext importContext) throws Exception {
                // Shows the count or the stored message, e.g. importSize 12 gives "共导入12个";
                // Locale.ROOT keeps the digits ASCII.
                progressDialog.cancle();
                String message;
                String title;
                if (context.isSuccess()) {

                    String importSizeStr = String.format(Locale.ROOT, "共导入%d个", context.getImportSize());
                    message = importSizeStr;
                    title = "导入完成";

                } else {
                    // If no error message was set, getErrMsg returns null and the dialog has an
                    // empty message.
                    message = context.getErrMsg();
                    title = "导入失败";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Runs when an exception escapes doOnNext, such as a non-number error from the KML
                // path.
                progressDialog.cancle();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("导入失败");
                builder.setTitle("很抱歉，数据导入失败，请检查sd卡存储。");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }, new Action() {
            // Nothing is done on completion; the dialogs are shown in the success and error
            // handlers.
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * Copies the asset templates/通信模板.xls into the chosen folder on an io thread and reports the
     * result on the main thread with a dialog.
     */
    private void downloadTemplates(String saveDirPath) {
        progressDialog.show();
        DownloadTemplateContext context = new DownloadTemplateContext(getContext(), saveDirPath);
        Observable.just(context).subscribeOn(Schedulers.io()).doOnNext(new Consumer<DownloadTemplateContext>() {
            @Override
            public void accept(DownloadTemplateContext downloadTemplateContext) throws Exception {
                String saveDir = context.getSaveDir();
                try {
                    String file = "templates/" + "通信模板.xls";
                    InputStream inputStream = context.getContext().getAssets().open(file);
                    FileUtils.copy(inputStream, saveDir + File.separator + "通信模板.xls", true);
                    inputStream.close();
                    context.setSuccess(true);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadTemplateContext>() {
            @Override
            public void accept(DownloadTemplateContext downloadTemplateContext) throws Exception {
                progressDialog.cancle();
                String message;
                String title;
                if (context.isSuccess()) {

                    // The external storage root is shown as "SD卡", e.g.
                    // "/storage/emulated/0/Download" gives "SD卡/Download/通信模板.xls".
                    message = "模板已下载至：" + context.getSaveDir().replace(Environment.getExternalStorageDirectory().getPath(), "SD卡") + "/通信模板.xls";
                    title = "下载完成";

                } else {
                    message = "请检查SD卡存储。";
                    title = "下载失败";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(message);
                builder.setTitle(title);
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Runs only for exceptions other than IOException that escape doOnNext.
                progressDialog.cancle();
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("下载失败");
                builder.setTitle("很抱歉，下载模板失败，请检查sd卡存储。");
                builder.setCancelable(false);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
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
     * Carries the inputs and results of one import through the Observable; the io thread writes to
     * it and the main-thread subscriber reads it after observeOn.
     */
    private static class ImportContext {
        private Context context;
        //模板类型 1-excel  2-kml
        private int templateType;
        private File file;

        /**
         * The default is failure, so any path that never sets success reports failure with
         * whatever errMsg holds.
         */
        private boolean success = false;
        private int errCode = 0;
        private String errMsg;
        /**
         * Incremented once for each row or placemark saved by actionAddDevice.
         */
        private int importSize = 0;
        private int importSubSize = 0;

        public ImportContext(Context context, File file, int templateType) {
            this.context = context;
            this.file = file;
            this.templateType = templateType;
        }

        public Context getContext() {
            return context;
        }

        public int getTemplateType() {
            return templateType;
        }

        public File getFile() {
            return file;
        }

        public int getImportSize() {
            return importSize;
        }

        public void setImportSize(int importSize) {
            this.importSize = importSize;
        }

        public int getImportSubSize() {
            return importSubSize;
        }

        public void setImportSubSize(int importSubSize) {
            this.importSubSize = importSubSize;
        }

        public int getErrCode() {
            return errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

    /**
     * Carries the target folder and result of one template copy from the io thread to the
     * main-thread dialog.
     */
    private static class DownloadTemplateContext {
        private Context context;
        private String saveDir;
        /**
         * Becomes true only after the copy and stream close finish without an IOException.
         */
        private boolean success = false;

        public DownloadTemplateContext(Context context, String saveDir) {
            this.context = context;
            this.saveDir = saveDir;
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
    }

}
