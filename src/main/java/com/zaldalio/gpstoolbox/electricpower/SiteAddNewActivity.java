/*
 * Records or edits one surveyed site: its coordinates, name and number, descriptions, marker icon,
 * a set of box photos, and a grid of meter cells that each hold a barcode and their own photos.
 * onCreate runs initView (widgets, adapters, listeners), then initData (loads the stored VnetPoint
 * or seeds a new one from MainFrmtActivity's static GPS fields), then initVkNetView (rebuilds the
 * meter grid), and that order matters because each step reads fields the previous one set. Camera,
 * gallery and scanner results come back through onActivityResult, which updates the photo adapters
 * directly or hands the file to ImageTaskNew to be watermarked first. The fields reCaptureEntity
 * and reCaptureBoxUserEntity mark which photo a pending capture replaces, and isSave marks unsaved
 * changes for the exit prompt. Saving validates the coordinate text, writes the point and all grid
 * items to PointDatabase, and stamps GPS EXIF tags into the box photos.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaldalio.gpstoolbox.IconsListActivity;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteCategoryActivity;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.BoxPhotoRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.BoxUserGridAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.ShowImageRecyAdapter;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.newest.view.BoxUserGridView;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.activitys.ScannerActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SiteAddNewActivity extends BaseActivity {

    /**
     * Request code for the box-photo camera intent; onActivityResult switches on these codes,
     * together with the literals 101 and 103 used by onClickCategory and onClickMore.
     */
    protected static final int ACTIVITY_GET_CAMERA_IMAGE = 0;
    /**
     * Gallery pick for box photos; 212 and 213 are the camera and gallery requests for the photos
     * of the selected meter cell.
     */
    protected static final int REQUEST_CODE_PICK_IMAGE_BOX = 102;
    protected static final int REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER = 212;
    protected static final int REQUEST_CODE_PICK_IMAGE_BOX_USER = 213;


    /**
     * Barcode scanner requests for the box code and for the selected meter's code; both read the
     * scanned text from the "result" extra.
     */
    protected static final int REQUEST_CODE_CAPTURE_BOX_QRCODE = 1005;
    protected static final int REQUEST_CODE_CAPTURE_BOX_USER_QRCODE = 1006;

    /**
     * Private preferences file that remembers the last typed area name and number, so a new site
     * opens with them prefilled.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";
    private static final String LOG_TAG = "wgg";
    /**
     * Default shared preferences, holding P_LAST_MARKSTYLE and P_SITE_SHOW_MORE_INFO; assigned
     * first in initView because initData reads it.
     */
    SharedPreferences settings;
    /**
     * Target file of the pending box-photo capture; imgFilePath keeps the same path as a string so
     * onActivityResult can rebuild the File if this field is null.
     */
    private File imgFile;
    /**
     * Same pair for the pending meter-cell capture, used through
     * REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER.
     */
    private File imgFileBoxuser;
    private String imgFilePath;
    private String imgFileBoxuserPath;
    /**
     * Folder that holds every photo; the adapters, the grid items and the database store only file
     * names relative to it.
     */
    String imgRootPath;
    View rootView;

    private EditText editDesc, editDesc2, editDesc3;
    private EditText editSatelliteCount, editAccuracy;
    /**
     * rcyl_photos shows the fixed box photo slots in a 4-column grid; rcyl_boxuser_photos shows
     * the photos of the currently selected meter cell.
     */
    RecyclerView rcyl_photos, rcyl_boxuser_photos;//照片显示控件
    BoxPhotoRecyAdapter boxImageAdapter;
    ShowImageRecyAdapter boxuserShowImageAdapter;
    //数据库对象
    VnetPoint site;
    /**
     * Grid of meter cells with box_col columns; its adapter owns one VnetPointItem per cell and
     * tracks which one is selected.
     */
    BoxUserGridView gridViewBoxUser;
    BoxUserGridAdapter gridBoxUserAdapter;
    private EditText editLocation,edtBoxNumber;//位置，编号
    EditText edtBoxQRcode;//台区条码
    EditText edt_box_row, edt_box_col;
    EditText edt_box_user_qrcode_info;//电能表条码
    private EditText editName;//台区名称

    /**
     * Timestamp taken when a capture starts; it is part of the file name and is also drawn as the
     * bottom watermark line by ImageTaskNew.
     */
    String boxPhothSaveTime;//拍照时间
    String boxUserPhothSaveTime;//拍照时间,电能表照片
    /**
     * Set whenever a photo, barcode, icon or grid size changes; onClickClose and the back key then
     * ask before leaving.
     */
    private boolean isSave = false;

    private Button btnSave;
    private RadioGroup radioGroup1;

    private LinearLayout layInfoMore;
    private Button btnIcMore, btnInfoMore;
    private String oldName = "";

    /**
     * Progress dialog shown by ImageTaskNew.onPreExecute and dismissed in onPostExecute; kept on
     * the activity so the task can reach it.
     */
    ProgressDialog pd;
    /**
     * Styles 0 to 4 map to radio0 to radio4; values above 5 come from the icon selector and are
     * shown as a drawable on btnIcMore instead.
     */
    int markerStyle;
    /**
     * The site's stored image list string, passed to boxImageAdapter.setImgs at the end of
     * initData.
     */
    String memo;

    /**
     * Box photo slot that the next camera result fills; both capture paths set it before launching
     * the camera, and it is cleared once the result is applied.
     */
    BoxPhotoRecyAdapter.PhotoItem reCaptureEntity = null;//重新拍摄照片
    /**
     * Meter photo being replaced; null means the next meter capture adds a new photo instead of
     * replacing one.
     */
    ShowImageRecyAdapter.ImgPathEntity reCaptureBoxUserEntity = null;//重新拍摄照片

    /**
     * Grid size currently applied, defaulting to 3 by 3; saveSite stores it as the site's row and
     * column counts.
     */
    int box_row = 3, box_col = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, which uses settings and the adapters, and initData
        // must run before initVkNetView, which reads the loaded site.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_add_new);

        initView();

        initData();
        initVkNetView();
    }

    /**
     * 保存默认台区名称
     */
    private void saveDefaultBoxAreaName(String info) {
        // Mode 0 is a private preferences file and apply writes in the background; the name
        // field's text watcher calls this on every change, including setText calls made while
        // loading.
        SharedPreferences.Editor idsp = (getSharedPreferences(SP_CONFIG_FLIE, 0)).edit();
        idsp.putString("sp_key_default_box_area", info);
        idsp.apply();
    }

    /**
     * 获取默认台区名称
     */
    private String getDefaultBoxAreaName() {
        // Returns an empty string when no name has been remembered yet.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, 0);
        return sp.getString("sp_key_default_box_area", "");
    }

    /**
     * 保存默认编号
     */
    private void saveDefaultBoxNumber(String info) {
        // Same pattern as the area name, driven by the number field's text watcher.
        SharedPreferences.Editor idsp = (getSharedPreferences(SP_CONFIG_FLIE, 0)).edit();
        idsp.putString("sp_key_default_box_number", info);
        idsp.apply();
    }

    /**
     * 获取默认编号
     */
    private String getDefaultBoxNumber() {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, 0);
        return sp.getString("sp_key_default_box_number", "");
    }

    /**
     * Builds the site model from the launching intent before any field is filled from it.
     */
    private void initData() {
        Intent intent = getIntent();

        //进行数据库查询
        site = new VnetPoint();
        // An "id" of 0 means a new site; a nonzero id whose row is not found leaves a blank
        // VnetPoint that is not seeded with the current GPS fix.
        int siteId = intent.getIntExtra("id", 0);
        if (siteId != 0) {
            VnetPoint siteTmp = PointDatabase.getInstance(this).vnetPointDao().selectById(siteId);
            if (siteTmp != null) {
                site = siteTmp;
            }
        } else {
            // New sites start from the current fix, accuracy and satellite count held in
            // MainFrmtActivity's static fields, plus the name, desc and markerStyle extras.
            site.setLat(MainFrmtActivity.latitude);
            site.setLon(MainFrmtActivity.longitude);
            site.setAlt(MainFrmtActivity.altitude);

            site.setName(intent.getStringExtra("editName"));
            site.setDesc(intent.getStringExtra("desc"));
            site.setMarkerStyle(intent.getIntExtra("markerStyle", 0));

            site.setAccuracy(MainFrmtActivity.accuracy);
            site.setSateliteCount(MainFrmtActivity.useTotal);
            // Style 0 falls back to the last style saved under P_LAST_MARKSTYLE by the save
            // button, so new points reuse the previous icon.
            if (site.getMarkerStyle() == 0) {
                int m;
                m = settings.getInt("P_LAST_MARKSTYLE", 0);
                site.setMarkerStyle(m);
            }
        }

        // Restores the expanded or collapsed state of the extra-info panel that onClickInfoMore
        // persists.
        if (settings.getBoolean("P_SITE_SHOW_MORE_INFO", false)) {
            layInfoMore.setVisibility(View.VISIBLE);
            btnInfoMore.setText("\u25B3收起");
        } else {
            layInfoMore.setVisibility(View.GONE);
            btnInfoMore.setText("\u25BD更多");
        }

        // In view mode the layButtom layout is hidden.
        if (intent.getBooleanExtra("flag_view", false)) {
            findViewById(R.id.layButtom).setVisibility(View.GONE);
        }

        // Photo folder under external storage; mkdirs also creates missing parent folders, and its
        // result is not checked.
        imgRootPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/GPSToolBox/site";
        File dir = new File(imgRootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // For example lat 34.7776, lon 113.6 and alt 101.237 give "34.7776,113.6,101.24";
        // setLocView may then rewrite the first two parts in degree-minute-second form.
        setLocView(String.format(Locale.US, "%s,%s,%.2f", site.getLat(), site.getLon(), site.getAlt()));
        // Name and number always start from the remembered values; initVkNetView replaces them
        // with a stored site's own values when those are non-empty.
        editName.setText(getDefaultBoxAreaName());
        edtBoxNumber.setText(getDefaultBoxNumber());
        editDesc.setText(site.getDesc());
        editDesc2.setText(site.getDesc2());
        editDesc3.setText(site.getDesc3());
        editAccuracy.setText(String.valueOf(site.getAccuracy()));
        editSatelliteCount.setText(String.valueOf(site.getSateliteCount()));

        // Read before the save handler is attached; it is pushed to the photo adapter as the last
        // step of initData.
        memo = site.getImgs();

        markerStyle = site.getMarkerStyle();


        // Styles 0 to 4 select their radio button and any other value leaves radio0; only a value
        // above 5 then clears the group and shows the icon on btnIcMore.
        int selId = R.id.radio0;
        switch (markerStyle) {
            case 0:
                selId = R.id.radio0;
                break;
            case 1:
                selId = R.id.radio1;
                break;
            case 2:
                selId = R.id.radio2;
                break;
            case 3:
                selId = R.id.radio3;
                break;
            case 4:
                selId = R.id.radio4;
                break;
            default:
                break;
        }
        radioGroup1.check(selId);

        if (markerStyle > 5) {
            radioGroup1.clearCheck();
            btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(markerStyle, this), null);
        }

        editName.setSelectAllOnFocus(true);

        // The save handler validates and normalises the coordinate text, records the chosen style,
        // saves, and returns RESULT_OK to the caller.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces and double quotes are removed and full-width commas become commas, so
                // "34.1， 113.2" becomes "34.1,113.2".
                String content = editLocation.getText().toString().replace(" ", "").replace("，", ",").replace("\"", "");

                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(SiteAddNewActivity.this,
                            "抱歉，坐标位置不能为空.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                String[] strs = content.split(",");

                // Between two and three comma-separated parts are accepted: latitude, longitude
                // and an optional altitude.
                if (strs.length < 2) {
                    Toast.makeText(SiteAddNewActivity.this,
                            "抱歉，坐标输入不完整(至少包含纬度,经度).",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                if (strs.length > 3) {
                    Toast.makeText(SiteAddNewActivity.this,
                            "抱歉，坐标输入不合法(格式：纬度,经度,高度).",
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // A missing altitude is filled with zero, so "34.1,113.2" becomes "34.1,113.2,0",
                // which gives saveSite and saveExif three parts to read.
                if (strs.length == 2) {
                    content = content + ",0";
                }

                // A doubled comma is collapsed to one and the cleaned text is written back into
                // the field.
                content = content.replace(",,", ",");
                editLocation.setText(content);

                // With no radio checked, for example after onClickMore cleared the group, the
                // default branch keeps the markerStyle returned by the icon selector.
                int checkId = radioGroup1.getCheckedRadioButtonId();
                switch (checkId) {
                    case R.id.radio0:
                        markerStyle = 0;
                        break;
                    case R.id.radio1:
                        markerStyle = 1;
                        break;
                    case R.id.radio2:
                        markerStyle = 2;
                        break;
                    case R.id.radio3:
                        markerStyle = 3;
                        break;
                    case R.id.radio4:
                        markerStyle = 4;
                        break;
                    default:
                        break;
                }

                // Remembered so the next new site without a style extra starts with this icon.
                settings.edit().putInt("P_LAST_MARKSTYLE", markerStyle).apply();

                // A colon, degree sign, prime, double prime or full-width colon means the user
                // typed degrees, minutes and seconds rather than decimal degrees.
                if (content.contains(":") || content.contains("°") || content.contains("′") || content.contains("\u2033") || content.contains("："))
                {
                    Log.d(LOG_TAG, "用户输入为度分标格式,进行替换");
                    // All separators become colons for Location.convert, so
                    // "34°46′39.4716″,113°0′0″,0" becomes "34:46:39.4716,113:0:0,0" and latitude
                    // converts to about 34.777631.
                    String content2 = content.replace("°", ":").replace("。", ":").replace("′", ":").replace("'", ":").replace("\u2033", "").replace("：", ":");
                    try
                    {
                        String[] strs2 = content2.split(",");
                        double lat2 = Location.convert(strs2[0]);
                        double lon2 = Location.convert(strs2[1]);

                        // Latitude and longitude are rounded with StringTools.nround using
                        // MainFrmtActivity.P_DATA_ACCURACY; the altitude part is kept as typed.
                        // Any parse or index error shows a toast and stops the save.
                        content = StringTools.nround(lat2, MainFrmtActivity.P_DATA_ACCURACY) + ","
                                + StringTools.nround(lon2, MainFrmtActivity.P_DATA_ACCURACY) + "," + strs2[2];
                        Log.d(LOG_TAG, "locs=" + content);
                    } catch (Exception e) {
                        Toast.makeText(SiteAddNewActivity.this,
                                "抱歉，坐标格式输入有误.",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // saveSite reports its own failures only with a toast, so the result and finish
                // below run either way.
                saveSite(markerStyle, content);

                // Hands the launching intent back as the result data.
                setResult(RESULT_OK, intent);

                finish();
            }
        });

        // Fills the box photo slots from the stored image string; the adapter was created in
        // initView.
        boxImageAdapter.setImgs(memo);
    }

    private void initView() {
        // Loaded first because initData and the handlers below read it.
        settings = PreferenceManager.getDefaultSharedPreferences(this);

        //注册控件
        rootView = findViewById(R.id.rootView);
        editLocation = (EditText) findViewById(R.id.editLocation);
        edtBoxNumber = (EditText) findViewById(R.id.edt_box_number);
        editName = (EditText) findViewById(R.id.editName);

        editDesc = (EditText) findViewById(R.id.editDesc);
        editDesc2 = (EditText) findViewById(R.id.editDesc2);
        editDesc3 = (EditText) findViewById(R.id.editDesc3);

        editSatelliteCount = (EditText) findViewById(R.id.editSatelliteCount);
        editAccuracy = (EditText) findViewById(R.id.editAccuracy);

        btnSave = (Button) findViewById(R.id.btnSave);

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        layInfoMore = (LinearLayout) findViewById(R.id.layInfoMore);
        btnIcMore = (Button) findViewById(R.id.btnIcMore);
        btnInfoMore = (Button) findViewById(R.id.btnInfoMore);

        // Persists the area name on every change so the next new site opens with it.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveDefaultBoxAreaName(editName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Persists the number the same way under sp_key_default_box_number.
        edtBoxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveDefaultBoxNumber(edtBoxNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rcyl_photos = findViewById(R.id.rcyl_photos);
        rcyl_boxuser_photos = findViewById(R.id.rcyl_boxuser_photos);
        edtBoxQRcode = findViewById(R.id.edt_box_qrcode_info);

        gridViewBoxUser = findViewById(R.id.grid_box_user);
        edt_box_row = findViewById(R.id.edt_box_row);
        edt_box_col = findViewById(R.id.edt_box_col);
        edt_box_user_qrcode_info = findViewById(R.id.edt_box_user_qrcode_info);

        // Copies the meter barcode into the selected grid item as it is typed;
        // freshSelectedEntityView sets this text on selection changes, which also passes through
        // here.
        edt_box_user_qrcode_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                gridBoxUserAdapter.getSelectedItem().setQrcode(edt_box_user_qrcode_info.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rcyl_photos.setItemAnimator(new DefaultItemAnimator());
        // Box photo slots are laid out four per row; a fixed size lets RecyclerView skip relayout
        // when items change.
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcyl_photos.setLayoutManager(manager);
        rcyl_photos.setHasFixedSize(true);
        //使用适配器
        boxImageAdapter = new BoxPhotoRecyAdapter();
        rcyl_photos.setAdapter(boxImageAdapter);

        // Area name and number are required first because capture builds the photo file name from
        // them.
        boxImageAdapter.setOnClickItemListener(new BoxPhotoRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final BoxPhotoRecyAdapter.PhotoItem entity) {

                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写台区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edtBoxNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写编号名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty slot goes straight to the camera; a filled one offers view or retake.
                if (TextUtils.isEmpty(entity.getImg())) {
                    //拍摄照片
                    reCaptureEntity = entity;
                    capture(entity);
                } else {
                    new AlertDialog.Builder(SiteAddNewActivity.this).setMessage("请选择您想要的操作")
                            .setTitle("提示信息").setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    String imgName = entity.getImg();
                                    String path = String.format("%s/%s", imgRootPath, imgName);
                                    File file = new File(path);

                                    // Names starting with "http" skip the local existence check;
                                    // any other name must exist under imgRootPath before the
                                    // browser opens.
                                    if (imgName != null && !imgName.startsWith("http")) {
                                        if (!file.exists()) {
                                            Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                    // The browser receives every slot's full path and starts at
                                    // the tapped position.
                                    ArrayList<String> stringList = boxImageAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", stringList);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //重新拍照
                                    reCaptureEntity = entity;
                                    capture(entity);
                                }
                            }).show();
                }
            }
        });


        rcyl_boxuser_photos.setItemAnimator(new DefaultItemAnimator());
        // Meter photos scroll horizontally in a single row.
        rcyl_boxuser_photos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcyl_boxuser_photos.setHasFixedSize(true);
        //使用适配器
        boxuserShowImageAdapter = new ShowImageRecyAdapter(getBaseActivity());
        rcyl_boxuser_photos.setAdapter(boxuserShowImageAdapter);
        // The adapter's browse and camera actions start a gallery pick or a capture for the
        // selected meter cell.
        boxuserShowImageAdapter.setOnClickActionListener(new ShowImageRecyAdapter.OnClickActionListener() {
            @Override
            public void onClickBrowser() {
                //浏览图片
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                Intent destIntent = Intent.createChooser(intent, null);
                startActivityForResult(destIntent, REQUEST_CODE_PICK_IMAGE_BOX_USER);
            }

            @Override
            public void onClickCamera() {
                // Area name, number and meter barcode are all required because captureBoxUser puts
                // each of them in the file name.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写台区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edtBoxNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写编号名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edt_box_user_qrcode_info.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "电能表条码未填写", Toast.LENGTH_SHORT).show();
                    return;
                }
                //拍摄照片
                captureBoxUser();
            }
        });

        // Tapping a meter photo offers view, retake or delete.
        boxuserShowImageAdapter.setOnClickItemListener(new ShowImageRecyAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int index, final ShowImageRecyAdapter.ImgPathEntity entity) {
                new AlertDialog.Builder(SiteAddNewActivity.this).setMessage("请选择您想要的操作")
                        .setTitle("提示信息").setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                String imgName = entity.getImg();
                                String path = String.format("%s/%s", imgRootPath, imgName);
                                File file = new File(path);
                                if (imgName != null && !imgName.startsWith("http")) {
                                    if (!file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                ArrayList<String> stringList = boxuserShowImageAdapter.getImgsFullPath();
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", stringList);
                                intent.putExtra("position", index);
                                startActivity(intent);


                            }
                        })
                        .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //重新拍照
                                reCaptureBoxUserEntity = entity;
                                captureBoxUser();
                            }
                        })
                        .setPositiveButton("删除照片", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //删除照片
                                boxuserShowImageAdapter.remove(entity);
                                new File(imgRootPath + "/" + entity.getImg()).delete();
                            }
                        }).show();
            }
        });


        // A selection change in the grid reloads the barcode field and photo list for the newly
        // selected cell.
        gridBoxUserAdapter = new BoxUserGridAdapter(gridViewBoxUser);
        gridBoxUserAdapter.setOnItemSelectListener(new BoxUserGridAdapter.OnItemSelectListener() {


            @Override
            public void onItemSelect(VnetPointItem entity) {
                freshSelectedEntityView();
            }
        });
        gridViewBoxUser.setAdapter(gridBoxUserAdapter);

    }

    private void initVkNetView() {
        // A site without a stored id gets a fresh grid from whatever the row and column fields
        // hold; passing null skips the confirm dialog and leaves isSave unchanged.
        if (site.getId() < 1) {
            Log.e(LOG_TAG, "initVkNetView id< 1");
            onClickFreshGridView(null);

            return;
        }

        // Stored values override the remembered defaults only when they are non-empty.
        if (!TextUtils.isEmpty(site.getBoxAreaName())) {
            editName.setText(site.getBoxAreaName());
        }

        if (!TextUtils.isEmpty(site.getBoxNumber())) {
            edtBoxNumber.setText(site.getBoxNumber());
        }

        edtBoxQRcode.setText(site.getQrcode());

        // Grid size comes from the stored site and is echoed into the row and column fields so a
        // later refresh compares against it.
        box_col = site.getCol();
        box_row = site.getRow();

        edt_box_row.setText(String.valueOf(box_row));
        edt_box_col.setText(String.valueOf(box_col));

        gridViewBoxUser.setNumColumns(box_col);

        // Loads the cells saved under this site id and pads with blank cells up to rows times
        // columns, so 3 by 3 with 5 stored cells adds 4 blanks; extra stored cells are kept.
        List<VnetPointItem> items = PointDatabase.getInstance(getContext()).vnetPointItemDao().selectByMid(site.getId());
        int need = box_row * box_col;
        for (int i = items.size(); i < need; i++) {
            items.add(new VnetPointItem());
        }
        gridBoxUserAdapter.replace(items);

        // Shows the barcode and photos of whichever cell the adapter has selected after replace.
        freshSelectedEntityView();
    }

    /**
     * 刷新选中实体的显示信息
     */
    void freshSelectedEntityView() {
        // Returns quietly when the adapter has no selected cell.
        VnetPointItem selectedEntity = gridBoxUserAdapter.getSelectedItem();
        if (selectedEntity == null) {
            return;
        }
        edt_box_user_qrcode_info.setText(selectedEntity.getQrcode());
        String imgs = selectedEntity.getImgs();
        boxuserShowImageAdapter.setImgs(imgs);
    }

    /**
     * Builds rows times columns blank cells, so 2 by 4 gives 8, and replaces the adapter list;
     * database rows are removed only by the confirm dialog in onClickFreshGridView.
     */
    private void createData(int row, int col) {
        gridViewBoxUser.setNumColumns(col);
        List<VnetPointItem> entities = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                VnetPointItem tmp = new VnetPointItem();
                entities.add(tmp);
            }
        }

        gridBoxUserAdapter.replace(entities);
    }

    /**
     * Toggles the extra-info panel and persists the new state for initData to restore.
     */
    public void onClickInfoMore(View v) {
        int vis = layInfoMore.getVisibility();
        boolean b;
        String t;
        if (vis == View.VISIBLE) {
            layInfoMore.setVisibility(View.GONE);
            t = "\u25BD更多";
            b = false;
        } else {
            layInfoMore.setVisibility(View.VISIBLE);
            t = "\u25B3收起";
            b = true;
        }
        btnInfoMore.setText(t);
        settings.edit().putBoolean("P_SITE_SHOW_MORE_INFO", b).apply();
    }

    public void onClickClose(View v) {
        // With unsaved changes the user is asked first; otherwise the screen closes at once.
        if (isSave) {
            showtips();
        } else {
            imgFile = null;
            finish();
        }
    }

    /*
     *  标注符选择
     * */
    public void onClickMore(View v) {
        // Clearing the radio group lets the save handler's default branch keep the style returned
        // by the selector.
        radioGroup1.clearCheck();
        Intent intent = new Intent();
        intent.setClass(this, IconsListActivity.class);
        // The second setClass replaces the first, so IconSelectorActivity is launched; its
        // markerStyle comes back under request code 103.
        intent.setClass(this, IconSelectorActivity.class);
        intent.putExtra("markerStyle", markerStyle);
        startActivityForResult(intent, 103);
    }

    public void onClickFreshGridView(View view1) {

        // A non-null view means the user pressed refresh, which counts as an unsaved change.
        if (view1 != null) {
            isSave = true;
        }

        int row = 0, col = 0;

        // Text that fails to parse leaves 0, which the range check below rejects.
        String srow = edt_box_row.getText().toString();
        try {
            row = Integer.valueOf(srow);
        } catch (NumberFormatException e) {

        }

        String scol = edt_box_col.getText().toString();
        try {
            col = Integer.valueOf(scol);
        } catch (NumberFormatException e) {

        }

        // Rows and columns must each be from 1 to 10, so at most 100 cells.
        if (row < 1 || col < 1) {
            Toast.makeText(this, "请输入行列数", Toast.LENGTH_LONG).show();
            return;
        }

        if (row > 10 || col > 10) {
            Toast.makeText(this, "最多支持10行10列", Toast.LENGTH_LONG).show();
            return;
        }

        // From the button, a rebuild happens only when the size differs from box_row and box_col
        // and the user confirms; the same size does nothing.
        if (view1 != null) {
            //刷新时进行提示
            if (box_row != row || box_col != col) {
                //提示
                final int f_row = row, f_col = col;
                new AlertDialog.Builder(getBaseActivity())
                        .setTitle("提示信息")
                        .setMessage("刷新会删除原来行列数据，确定？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //删除框台区下所有点
                                if (site != null && site.getId() > 0) {
                                    // On confirm, a saved site's cells are deleted from the
                                    // database before the blank grid replaces them.
                                    PointDatabase.getInstance(getBaseContext()).vnetPointItemDao().deleteByMid(site.getId());
                                }

                                box_row = f_row;
                                box_col = f_col;

                                createData(f_row, f_col);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                            }
                        }).show();
            }
        } else {
            // Programmatic calls apply the size directly without a prompt.
            box_row = row;
            box_col = col;

            createData(row, col);
        }

    }

    public void onClickScanBoxQRcode(View view) {
        // requestEachCombined emits one combined Permission for the camera; when granted the
        // scanner opens in mode 0, and both refusal branches open the settings screen with the
        // same message.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Throwable {
                if (permission.granted) {
                    Intent intent = new Intent(getContext(), ScannerActivity.class);
                    intent.putExtra("key_mode", 0);
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_QRCODE);
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        //需要再次提示
                        PermissionUtils.openSettingActivity(getActivity(), "扫码需要授权相机权限");
                    } else {
                        //禁止
                        PermissionUtils.openSettingActivity(getActivity(), "扫码需要授权相机权限");
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
    }

    public void onClickScanBoxUserQRcode(View view) {
        // Same flow as onClickScanBoxQRcode, but the result fills the selected meter's barcode.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Throwable {
                if (permission.granted) {
                    Intent intent = new Intent(getContext(), ScannerActivity.class);
                    intent.putExtra("key_mode", 0);
                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_USER_QRCODE);
                } else {
                    if (permission.shouldShowRequestPermissionRationale) {
                        //需要再次提示
                        PermissionUtils.openSettingActivity(getActivity(), "扫码需要授权相机权限");
                    } else {
                        //禁止
                        PermissionUtils.openSettingActivity(getActivity(), "扫码需要授权相机权限");
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });

    }

    private void setLocView(String t) {
        // Null or empty text is ignored and leaves the field unchanged.
        if (t != null && !t.equals("")) {
            // In degree-minute-second mode, decimal latitude and longitude are converted by
            // StringTools.convertDMS and the altitude part is appended unchanged, so
            // "34.7776,113.6,101.24" keeps ",101.24" at the end.
            if (MainFrmtActivity.isdms) {
                if (!t.contains("°")) {
                    String[] ss = t.split(",");
                    try {
                        if (ss.length > 1) {
                            t = StringTools.convertDMS(Double.parseDouble(ss[0])) + "," + StringTools.convertDMS(Double.parseDouble(ss[1]));
                        }
                    } catch (Exception e) {
                    }
                    if (ss.length > 2) {
                        t += "," + ss[2];
                    }
                }
            }
            editLocation.setText(t);
        }
    }

    public void onClickRef(View v) {
        // Reloads the current fix from MainFrmtActivity's static fields; accuracy is rounded to
        // two decimals.
        setLocView(MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
        editAccuracy.setText("" + StringTools.nround(MainFrmtActivity.accuracy, 2));
        editSatelliteCount.setText(MainFrmtActivity.useTotal + "");
        Toast.makeText(SiteAddNewActivity.this, "已更新为当前坐标", Toast.LENGTH_LONG).show();
    }

    /**
     * Requests the camera permission, then launches the camera writing into a new file under
     * imgRootPath.
     */
    private void capture(BoxPhotoRecyAdapter.PhotoItem entity) {
        Log.d(LOG_TAG, "capture ");
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            try {
                                String areaName = editName.getText().toString();
                                String boxNumber = edtBoxNumber.getText().toString();
                                String qrCode = edtBoxQRcode.getText().toString();

                                boxPhothSaveTime = StringTools.sdf_ymdhm.format(new Date());
                                // The file name is area name, number, slot name, an underscore and
                                // the capture time, for example "A区05东面_" followed by the
                                // timestamp and ".jpg".
                                String imgName = String.format("%s%s%s_%s.jpg", areaName, boxNumber, entity.getName(), boxPhothSaveTime);
                                imgFile = new File(imgRootPath, imgName);

                                imgFilePath = imgFile.getPath();

                                Log.d(LOG_TAG, "imgFile=" + imgFile.getAbsolutePath());
                                // A MediaStore row whose DATA column is the target path supplies
                                // the content Uri that the camera app writes the photo to.
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
                                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                Log.d(LOG_TAG, "uri=" + uri);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                // The result returns as ACTIVITY_GET_CAMERA_IMAGE; any exception
                                // while preparing shows a toast and no camera is launched.
                                startActivityForResult(intent, SiteAddNewActivity.ACTIVITY_GET_CAMERA_IMAGE);
                            } catch (Exception e) {
                                Log.e(LOG_TAG, "capture is error.", e);
                                Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                //需要再次提示
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            } else {
                                //禁止
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            }
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Same capture flow as capture, but names the file after the selected meter cell and returns
     * as REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER.
     */
    private void captureBoxUser() {
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            try {

                                String areaName = editName.getText().toString();
                                String boxNumber = edtBoxNumber.getText().toString();

                                boxUserPhothSaveTime = StringTools.sdf_ymdhm.format(new Date());
                                // The name joins area and number, then the cell's row and column
                                // and the meter barcode separated by hyphens, then an underscore
                                // and the capture time.
                                String imgName = String.format("%s%s-%s-%s_%s.jpg", areaName, boxNumber,
                                        gridBoxUserAdapter.getSelectedItemRowCol(),
                                        edt_box_user_qrcode_info.getText().toString(),
                                        boxUserPhothSaveTime);

                                imgFileBoxuser = new File(imgRootPath, imgName);

                                imgFileBoxuserPath = imgFileBoxuser.getPath();

                                Log.d(LOG_TAG, "imgFile=" + imgFileBoxuser.getAbsolutePath());
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, imgFileBoxuser.getAbsolutePath());
                                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                Log.d(LOG_TAG, "uri=" + uri);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(intent, SiteAddNewActivity.REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER);

                            } catch (Exception e) {
                                Log.e(LOG_TAG, "capture is error.", e);
                                Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                //需要再次提示
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            } else {
                                //禁止
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            }
                        }
                    }
                },
                new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    private void saveSite(int mStyle, String content) {

        try {
            // The site name is area name plus number, with comma, &, < and > swapped for
            // full-width forms, so "A,区" and "05" give "A，区05".
            String siteName = String.format("%s%s", editName.getText().toString(),
                    edtBoxNumber.getText().toString())
                    .replace(",", "，").replace("&", "＆").replace("<", "＜").replace(">", "＞");
            site.setName(siteName);//台区+编号名称
            site.setBoxAreaName(editName.getText().toString());//台区名称
            site.setBoxNumber(edtBoxNumber.getText().toString());//编号

            site.setMarkerStyle(mStyle);
            // Parsing stops at the first bad part and leaves the rest at 0, so "34.1,abc,0" saves
            // latitude 34.1, longitude 0 and altitude 0.
            double la = 0, lo = 0, al = 0;
            String[] ss = content.split(",");
            try {
                la = Double.parseDouble(ss[0].trim());
                lo = Double.parseDouble(ss[1].trim());
                al = Double.parseDouble(ss[2].trim());

            } catch (NumberFormatException e) {
            }
            site.setLat(la);//纬度
            site.setLon(lo);
            site.setAlt(al);
            // saveExif stamps EXIF into each box photo and returns their names joined by
            // semicolons, which become the stored image list.
            site.setImgs(saveExif(content, siteName));
            site.setTime(DateUtils.getDateEN());
            // Commas in the description fields are swapped for full-width commas.
            String siteDesc = editDesc.getText().toString().replace(",", "，");
            site.setDesc(siteDesc);//描述信息
            site.setDesc2(editDesc2.getText().toString().replace(",", "，"));//备用字段
            site.setDesc3(editDesc3.getText().toString().replace(",", "，"));//备用字段
            float accuracy = 0;
            try {
                // A comma in accuracy becomes a full-width comma, so "3,5" fails to parse and 0 is
                // saved; an empty field also gives 0.
                accuracy = Float.parseFloat(editAccuracy.getText().toString().replace(",", "，"));
            } catch (NullPointerException | NumberFormatException e) {
            }
            site.setAccuracy(accuracy);
            int SateliteCount = 0;
            try {
                SateliteCount = Integer.parseInt(editSatelliteCount.getText().toString().replace(",", "，"));
            } catch (NullPointerException | NumberFormatException e) {
            }
            site.setSateliteCount(SateliteCount);

            site.setQrcode(edtBoxQRcode.getText().toString());//台区条码
            //行列数据
            site.setRow(box_row);
            site.setCol(box_col);

            // A stored id means update; otherwise the new row id is kept so the cells below can
            // point at it and a later save updates instead of inserting again.
            if (site.getId() > 0) {
                //已经存在，则更新
                PointDatabase.getInstance(getContext()).vnetPointDao().update(site);
            } else {
                long id = PointDatabase.getInstance(getContext()).vnetPointDao().insert(site);
                site.setId(id);
            }

            Log.d(LOG_TAG, "saveVkNet=" + new Gson().toJson(site));
            //保存台区下点
            List<VnetPointItem> itemList = gridBoxUserAdapter.getItemList();
            for (VnetPointItem entity1 : itemList) {
                entity1.setMid(site.getId());
                if (entity1.getId() > 0) {
                    PointDatabase.getInstance(getContext()).vnetPointItemDao().update(entity1);
                } else {
                    long id = PointDatabase.getInstance(getContext()).vnetPointItemDao().insert(entity1);
                    entity1.setId(id);
                }
            }

            Toast.makeText(SiteAddNewActivity.this, "位置保存成功！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(LOG_TAG, "save site error.", e);
            Toast.makeText(SiteAddNewActivity.this, "保存数据时出错.", Toast.LENGTH_SHORT).show();
        }


    }

    private String saveExif(String content, String siteName) {
        // Longitude is parsed before latitude, so a failure on either leaves both at 0 and the
        // altitude at 0; the error is only logged.
        String[] ss = content.split(",");
        double lon = 0, lat = 0, alt = 0;
        try {
            lon = Double.parseDouble(ss[1]);
            lat = Double.parseDouble(ss[0]);
            alt = Double.parseDouble(ss[2]);
        } catch (Exception e) {
            Log.e(LOG_TAG, "解析坐标错误.", e);
        }

        String imgs = "";
        List<BoxPhotoRecyAdapter.PhotoItem> items = boxImageAdapter.getItems();
        // Each box photo slot is stamped in turn; a failure on one photo is logged and the loop
        // continues with the next.
        for (BoxPhotoRecyAdapter.PhotoItem item : items) {
            try {
                String fn = item.getImg();
                String nfName = fn;
                // Files are renamed only when oldName is non-empty and differs from the new site
                // name; if the rename fails the old name is kept.
                if (!TextUtils.isEmpty(oldName)) {
                    if (!siteName.equals(oldName)) {
                        nfName = fn.replace(oldName, siteName);
                        boolean b = StringTools.renameFile(imgRootPath + "/" + fn,
                                imgRootPath + "/" + nfName);
                        if (!b) {
                            nfName = fn;
                        }
                    }
                }

                String fullName = imgRootPath + "/" + nfName;

                // The name is added to the list before any EXIF work, so a photo whose EXIF write
                // fails is still listed.
                imgs += nfName + ";";
                ExifInterface exif = new ExifInterface(fullName);

                // Latitude and longitude are written in the form produced by
                // StringTools.gpsExifInfoConvert.
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, StringTools.gpsExifInfoConvert(lat));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, StringTools.gpsExifInfoConvert(lon));
                // Altitude is written as an unsigned rational in thousandths, so -5.5 gives
                // "5500/1000", with the sign carried by ALTITUDE_REF "1".
                exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, Math.round(Math.abs(alt) * 1000) + "/1000");
                // Zero counts as south and west, since each test is strictly "> 0".
                exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, alt < 0 ? "1" : "0");
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lat > 0 ? "N" : "S");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lon > 0 ? "E" : "W");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, siteName);
                    exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "GPS工具箱");
                }
                // saveAttributes rewrites the JPEG in place; the file is then reopened only to log
                // the latitude read back.
                exif.saveAttributes();
                exif = new ExifInterface(fullName);
                Log.d(LOG_TAG, "经纬度：" + content);
                Log.d(LOG_TAG, "读取写入的lat：" + exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            } catch (Exception e) {
                Log.e(LOG_TAG, "写入exif信息错误.", e);
            }
        }

        return imgs;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With unsaved changes the back key shows the prompt and skips super, so the default back
        // handling does not run for this press.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && isSave) {
            showtips();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes hide the soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void showtips() {
        // "继续退出" closes the screen without saving; the other button only dismisses the dialog.
        new AlertDialog.Builder(SiteAddNewActivity.this).setTitle("提示信息").setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void onClickHelp(View view) {
        // Shows the accepted coordinate formats: decimal degrees, or degrees, minutes and seconds
        // with symbols or colons.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle("经纬度格式");
        dialog.setMessage("WGS84(例:34.777631)或 度分秒(例:34°46′39.4716″ 或 34:46:39.4716)格式,使用逗号分割.");
        dialog.setOnYesListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 从相册选取
    public void onClickBrowser(View view) {
        // Opens a chooser over the gallery; the picked image is copied into imgRootPath when the
        // result arrives.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent destIntent = Intent.createChooser(intent, null);
        startActivityForResult(destIntent, REQUEST_CODE_PICK_IMAGE_BOX);
    }

    public void onClickCategory(View view) {
        Intent intent = new Intent();
        intent.setClass(this, SiteCategoryActivity.class);
        // Request code 101 has no case in onActivityResult, so its result falls through to the
        // default branch.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dispatched by request code inside one try block, so any exception is logged
        // and dropped and super still runs.
        Log.d(LOG_TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
        try {
            switch (requestCode) {
                case ACTIVITY_GET_CAMERA_IMAGE://台区拍照
                    // Only RESULT_OK is handled; a cancelled camera leaves the MediaStore row and
                    // the pending fields as they were.
                    if (resultCode == RESULT_OK) {
                        //是否带标注
                        boolean isMarkWater = PreferencesActivity.getBoolean(SiteAddNewActivity.this, "P_IS_IMG_SHUIYIN", true);
                        boolean isMarkWaterTitle = PreferencesActivity.getBoolean(SiteAddNewActivity.this, "P_IS_IMG_SHUIYIN_TITLE", true);

                        if (isMarkWater || isMarkWaterTitle) {
                            // The title line is area name, number and the slot name, matching the
                            // start of the file name.
                            String title = String.format("%s%s%s", editName.getText().toString(),
                                    edtBoxNumber.getText().toString(), reCaptureEntity.getName());
                            // If imgFile is null the file is rebuilt from the path string saved in
                            // capture.
                            if (imgFile == null) {
                                imgFile = new File(imgFilePath);
                            }
                            // The capture timestamp becomes the bottom watermark line.
                            new ImageTaskNew(title, boxPhothSaveTime, false, imgFile).execute();
                        } else {
                            if (reCaptureEntity != null) {
                                //替换后，显示最后的新照片
                                try {
                                    File oldFile = new File(imgRootPath + "/" + reCaptureEntity.getImg());
                                    // The old photo is deleted only when its name differs from the
                                    // new one, so a retake that produced the same file name does
                                    // not delete the new photo.
                                    if (oldFile.exists() && !oldFile.getName().equals(imgFile.getName())) {
                                        oldFile.delete();
                                    }
                                } catch (Exception e) {

                                }
                                reCaptureEntity.setImg(imgFile.getName());
                                reCaptureEntity = null;
                                boxImageAdapter.notifyDataSetChanged();
                            } else {
                                // Reached only when no slot was marked for the capture; the photo
                                // is appended as a new slot.
                                boxImageAdapter.add(imgFile.getName());
                            }
                        }
                        isSave = true;
                    }
                    break;
                case REQUEST_CODE_PICK_IMAGE_BOX://台区浏览相册
                    if (resultCode == RESULT_OK) {
                        // 获取返回的图片
                        Uri uri = data.getData();
                        String suri = data.getDataString();
                        Log.d(LOG_TAG, uri + "=" + uri + ", suri=" + suri + ",uri.getScheme()=" + uri.getScheme());
                        String picturePath;//图片路径

                        String path;
                        // A file Uri gives its path directly; any other scheme is resolved through
                        // the MediaStore DATA column.
                        if (uri.getScheme().equals("file")) {
                            path = uri.getPath();
                            picturePath = path;
                        } else {
                            // 获取图片路径
                            picturePath = getAbsoluteImagePath(data.getData());
                        }
                        Log.d(LOG_TAG, "picturePath=" + picturePath);

                        // The picked file is copied into imgRootPath under its own name; if a file
                        // with that name already exists there, it is reused without copying.
                        File src = new File(picturePath);
                        File tar = new File(imgRootPath, src.getName());
                        Log.d(LOG_TAG, "tar=" + tar.getPath());
                        if (!tar.exists()) {
                            FileTools.copy(src.getPath(), tar.getPath());
                        }
                        boxImageAdapter.add(tar.getName());
                        isSave = true;
                    }
                    break;
                case REQUEST_CODE_GET_CAMERA_IMAGE_BOX_USER://电能表拍照
                    if (resultCode == RESULT_OK) {
                        //获取标注规则
                        boolean isMarkWater = PreferencesActivity.getBoolean(SiteAddNewActivity.this, "P_IS_IMG_SHUIYIN", true);
                        boolean isMarkWaterTitle = PreferencesActivity.getBoolean(SiteAddNewActivity.this, "P_IS_IMG_SHUIYIN_TITLE", true);

                        // The title is area name and number, then the cell's row and column and
                        // the meter barcode, separated by hyphens.
                        if (isMarkWater || isMarkWaterTitle) {
                            //台区名+编号名称+电能表条码
                            String title = String.format("%s%s-%s-%s", editName.getText().toString(),
                                    edtBoxNumber.getText().toString(), gridBoxUserAdapter.getSelectedItemRowCol(), edt_box_user_qrcode_info.getText().toString());
                            if (imgFileBoxuser == null) {
                                imgFileBoxuser = new File(imgFileBoxuserPath);
                            }
                            new ImageTaskNew(title, boxUserPhothSaveTime, true, imgFileBoxuser).execute();
                        } else {
                            // A retake first deletes the old file when its name differs, then
                            // swaps in the new one.
                            if (reCaptureBoxUserEntity != null) {
                                //先删掉旧照片
                                try {
                                    File oldFile = new File(imgRootPath + "/" + reCaptureBoxUserEntity.getImg());
                                    if (oldFile.exists() && !oldFile.getName().equals(imgFileBoxuser.getName())) {
                                        oldFile.delete();
                                    }
                                } catch (Exception e) {

                                }

                                //替换后，显示最后的新照片
                                reCaptureBoxUserEntity.setImg(imgFileBoxuser.getName());
                                reCaptureBoxUserEntity = null;
                                boxuserShowImageAdapter.notifyDataSetChanged();
                                //update list
                                try {
                                    // The replaced entry lives in the display adapter, so the
                                    // selected cell's imgs string is rebuilt from that adapter to
                                    // stay in step.
                                    String imgs = boxuserShowImageAdapter.getImgsToSaveInDb();
                                    gridBoxUserAdapter.getSelectedItem().setImgs(imgs);
                                } catch (Exception e) {

                                }

                            } else {
                                // A new photo is added both to the selected cell's data and to the
                                // displayed list, which keeps them in step.
                                gridBoxUserAdapter.getSelectedItem().addImg(imgFileBoxuser.getName());
                                boxuserShowImageAdapter.add(imgFileBoxuser.getName());
                            }

                        }
                        isSave = true;
                    }
                    break;
                // Same copy-into-folder steps as the box pick, but the photo is added to the
                // selected meter cell.
                case REQUEST_CODE_PICK_IMAGE_BOX_USER://电能表浏览相册
                    if (resultCode == RESULT_OK) {
                        // 获取返回的图片
                        Uri uri = data.getData();
                        String suri = data.getDataString();
                        String picturePath;//图片路径

                        String path;
                        if (uri.getScheme().equals("file")) {
                            path = uri.getPath();
                            picturePath = path;
                        } else {
                            // 获取图片路径
                            picturePath = getAbsoluteImagePath(data.getData());
                        }
                        Log.d(LOG_TAG, "picturePath=" + picturePath);

                        File src = new File(picturePath);
                        File tar = new File(imgRootPath, src.getName());
                        Log.d(LOG_TAG, "tar=" + tar.getPath());
                        if (!tar.exists()) {
                            FileTools.copy(src.getPath(), tar.getPath());
                        }
                        gridBoxUserAdapter.getSelectedItem().addImg(tar.getName());
                        boxuserShowImageAdapter.add(tar.getName());

                        isSave = true;
                    }
                    break;
                case SiteAddNewActivity.REQUEST_CODE_CAPTURE_BOX_QRCODE://台区扫条码
                    if (resultCode == RESULT_OK) {
                        // The scanned text replaces the box barcode field.
                        String data2 = data.getStringExtra("result");
                        edtBoxQRcode.setText(data2);
                        isSave = true;
                    }
                    break;
                case SiteAddNewActivity.REQUEST_CODE_CAPTURE_BOX_USER_QRCODE://电能表扫条码
                    if (resultCode == RESULT_OK) {
                        String data2 = data.getStringExtra("result");
                        // Setting this field also fires its text watcher, which copies the barcode
                        // into the selected cell.
                        edt_box_user_qrcode_info.setText(data2);
                        isSave = true;
                    }
                    break;

                case 103:
                    //点击更多标识类型
                    int type = data.getIntExtra("markerStyle", 0);
                    markerStyle = type;
                    if (type > 5) {
                        //更新图标到去更多处
                        radioGroup1.clearCheck();
                        btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(type, this), null);
                        isSave = true;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "onActivityResult error.", e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries the DATA column for the Uri and returns the first row's path, or null when the query
     * returns no rows; the cursor is closed before returning.
     */
    public String getAbsoluteImagePath(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        String picturePath;
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            picturePath = cursor.getString(column_index);

        } else {
            picturePath = null;
        }
        cursor.close();
        return picturePath;
    }

    /**
     * 给照片添加水印并更新照片列表
     */
    private class ImageTaskNew extends AsyncTask<Void, Void, Boolean> {
        /**
         * The photo file, which is overwritten in place with the watermarked image.
         */
        private File file;
        /**
         * name is the title line drawn above; location is the text drawn on the bottom line, here
         * the capture timestamp.
         */
        private String name;
        private String location;
        /**
         * Chooses whether onPostExecute updates the meter-cell lists or the box photo slots.
         */
        private boolean isBoxUser = false;

        public ImageTaskNew(String name, String location, boolean isBoxUser,File file) {
            this.name = name;
            this.location = location;
            this.isBoxUser = isBoxUser;
            this.file=file;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // An indeterminate dialog stays up until onPostExecute dismisses it through the pd
            // field.
            pd = ProgressDialog.show(SiteAddNewActivity.this, null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            try {

                List<WatermarkText> watermarkTextList = new ArrayList<>();

                Bitmap src_bitmap = ImageUtil.getBitmap(file.getAbsolutePath());

                int bitmapHeight = src_bitmap.getHeight();
                int bitmapWidth = src_bitmap.getWidth();

                DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();

                int widthPixels = dm.widthPixels;

                //算出当前bitmap与widthPixels缩放比例
                float scale = (bitmapWidth * 1.0f) / widthPixels;

                //以图片实际像素尺寸缩放像素
                float textSizeInDip = 16 * scale;
                //屏幕分辨率上的水印缩放尺寸
                int textSizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeInDip, dm);

                Log.d(LOG_TAG, "widthPixelsl=" + widthPixels + "   bitmapWidth=" + bitmapWidth + "   scale=" + scale + "  textSizeInDip=" + textSizeInDip);

                float y0_percent = 0, y1_percent = 0;

                Rect bounds = new Rect();
                TextPaint textPaint = new TextPaint();

                //是否带标注
                boolean isMarkWater = PreferencesActivity.getBoolean(SiteAddNewActivity.this, "P_IS_IMG_SHUIYIN", true);
                boolean isMarkWaterTitle = PreferencesActivity.getBoolean(SiteAddNewActivity.this, "P_IS_IMG_SHUIYIN_TITLE", true);

                if (isMarkWater) {
                    textPaint.setTextSize(textSizeInPixels);
                    String coordTxt = location;
                    textPaint.getTextBounds(coordTxt, 0, coordTxt.length(), bounds);
                    // Each line takes 1.5 times its measured text height; a 130 px bound on a 3000
                    // px tall photo gives 195 px, so y0_percent is 0.065 and the line sits at
                    // 0.935.
                    float txt_height = bounds.height() * 1.5f;

                    y0_percent = txt_height * 1.0f / bitmapHeight;

                    Log.d(LOG_TAG, "txt height=" + txt_height + "  y0=" + y0_percent);

                    WatermarkText watermarkText = new WatermarkText(location)
                            .setPositionX(0.02)
                            .setPositionY(1 - y0_percent)
                            .setTextColor(Color.WHITE)
                            .setTextShadow(0.1f, 5, 5, Color.BLUE)
                            .setTextAlpha(255)
                            .setRotation(0)
                            .setTextSize(textSizeInDip);

                    watermarkTextList.add(watermarkText);

                }

                if (isMarkWaterTitle) {
                    textPaint.setTextSize(textSizeInPixels);
                    String title = name;
                    textPaint.getTextBounds(title, 0, title.length(), bounds);
                    // The title is placed one line above the coordinate line; when the coordinate
                    // line is off, y0_percent stays 0 and the title takes the bottom position.
                    float txt_height = bounds.height() * 1.5f;
                    y1_percent = txt_height * 1.0f / bitmapHeight;

                    Log.d(LOG_TAG, "txt height=" + txt_height + "  y1=" + y1_percent);

                    WatermarkText watermarkText = new WatermarkText(name)
                            .setPositionX(0.02)
                            .setPositionY(1 - y1_percent - y0_percent)
                            .setTextColor(Color.WHITE)
                            .setTextShadow(0.1f, 5, 5, Color.BLUE)
                            .setTextAlpha(255)
                            .setRotation(0)
                            .setTextSize(textSizeInDip);

                    watermarkTextList.add(watermarkText);
                }

                // WatermarkBuilder draws all collected text lines onto the source bitmap and
                // returns the new image.
                Bitmap sourceBitmap = WatermarkBuilder
                        .create(getApplicationContext(), src_bitmap)
                        .loadWatermarkTexts(watermarkTextList)
                        .getWatermark()
                        .getOutputImage();

                Log.d(LOG_TAG, "bitmapHeight=" + sourceBitmap.getHeight());

                try {
                    // Writes a JPEG at quality 100 over the original file; the stream is flushed
                    // and closed only when compress reports success.
                    FileOutputStream fos = new FileOutputStream(file);
                    if (sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        fos.flush();
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Both bitmaps are recycled to free their pixel memory before returning.
                try {
                    src_bitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                try {
                    sourceBitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // True means the watermark was written; any exception in the steps above is logged
                // and returns false.
                return true;

            } catch (Exception e) {
                Log.wtf(LOG_TAG, e);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The progress dialog is dismissed first so it does not stay up on any of the paths
            // below.
            if (pd != null) {
                pd.dismiss();
            }

            // A missing file shows a toast and stops without touching either list.
            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }

            // A failed watermark still adds the unmarked photo to the lists below.
            if (!aBoolean) {
                Toast.makeText(SiteAddNewActivity.this, "添加水印失败.", Toast.LENGTH_SHORT).show();
            }

            // Mirrors the direct path in onActivityResult: a retake replaces the marked photo and
            // rebuilds the cell's imgs string, otherwise the photo is added to the cell and to the
            // list.
            if (isBoxUser) {
                if (reCaptureBoxUserEntity != null) {
                    //先删掉旧照片
                    try {
                        File oldFile = new File(imgRootPath + "/" + reCaptureBoxUserEntity.getImg());
                        if (oldFile.exists() && !oldFile.getName().equals(file.getName())) {
                            oldFile.delete();
                        }
                    } catch (Exception e) {

                    }

                    //替换后，显示最后的新照片
                    reCaptureBoxUserEntity.setImg(file.getName());
                    reCaptureBoxUserEntity = null;
                    boxuserShowImageAdapter.notifyDataSetChanged();

                    //update list
                    try {
                        String imgs = boxuserShowImageAdapter.getImgsToSaveInDb();
                        gridBoxUserAdapter.getSelectedItem().setImgs(imgs);
                    } catch (Exception e) {

                    }
                } else {
                    gridBoxUserAdapter.getSelectedItem().addImg(file.getName());
                    boxuserShowImageAdapter.add(file.getName());
                }
            } else {
                // For box photos a retake replaces the marked slot's photo, deleting the old file
                // only if its name differs; otherwise the photo is appended as a new slot.
                if (reCaptureEntity != null) {
                    //先删掉旧照片
                    try {
                        File oldFile = new File(imgRootPath + "/" + reCaptureEntity.getImg());
                        if (oldFile.exists() && !oldFile.getName().equals(file.getName())) {
                            oldFile.delete();
                        }
                    } catch (Exception e) {

                    }

                    //替换后，显示最后的新照片
                    reCaptureEntity.setImg(file.getName());
                    reCaptureEntity = null;
                    boxImageAdapter.notifyDataSetChanged();
                } else {
                    boxImageAdapter.add(file.getName());
                }
            }
        }
    }

}
