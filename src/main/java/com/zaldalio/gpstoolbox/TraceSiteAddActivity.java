/*
 * Shows a form for adding a marked point to a trace, or editing one, with its location, name,
 * marker style, three description fields and an optional photo, and returns the entered values to
 * the calling activity as the result. onCreate fills the form from intent extras: index -1 means a
 * new point, and any other value loads the stored descriptions through TraceHandDBHelper. The
 * camera, the gallery chooser, the folder picker and the icon selector each report back through
 * onActivityResult, which updates the shared fields imgFile, saveFolderUUid and markerStyle. The
 * save button checks the latitude and longitude, sets the result, and for a new point with the
 * checkbox ticked also stores a Site through DBHelper in the chosen folder. The last site name and
 * the last folder uuid are read from the default shared preferences.
 */
package com.zaldalio.gpstoolbox;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceHandDBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.PickLocalFolderActivity;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.Date;

import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;

public class TraceSiteAddActivity extends BaseActivity {
    private static final String TAG = "SiteAddActivity";
    private EditText editLocation;
    private EditText editName;
    private EditText editMemo;
    private EditText editdesc;
    private EditText editdesc2;
    private EditText editdesc3;
    private Button btnSave;
    private Button btnPhoto;
    private ImageView imgView;
    private CheckBox chk_save;
    private RadioGroup radioGroup1;
    /**
     * The photo attached to the point: set from the "photoPath" extra, by capture() before the
     * camera returns, or by a gallery pick. It is cleared on save, on close and on delete, and
     * only its file name is returned as "photo".
     */
    private File imgFile;
    private Button btnIcMore;
    private Button btnInfoMore;
    private LinearLayout layInfoMore;
    /**
     * Copied from the "index" extra. -1 means add mode; any other value is the id passed to
     * TraceHandDBHelper.getPointById.
     */
    int index;
    protected static final int ACTIVITY_GET_CAMERA_IMAGE = 0;
    /**
     * Values 0 to 4 map to radio0 to radio4. Values above 5 come from the icon selector and are
     * shown as a drawable on btnIcMore instead of a checked radio.
     */
    int markerStyle;
    /**
     * The folder the saved Site goes into. freshSaveFolderView replaces an empty or unknown uuid
     * with the root folder's uuid.
     */
    String saveFolderUUid;
    TextView tvSaveFolder;
    ImageView ivScanFolder;
    /**
     * The row holding the folder path and the folder-picker icon, shown only while chk_save is
     * ticked by the user.
     */
    View cl_save_to_site;
    /**
     * Stored under "lastSiteName", the same key getLastSiteName reads; apply() writes in the
     * background without blocking the UI.
     */
    private void saveLastSiteName(String name){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.edit().putString("lastSiteName",name).apply();
    }
    /**
     * Reads the same "remember last name" flag that getLastSiteName checks, defaulting to false.
     */
    private boolean checkSaveLastSiteName(){
        return PreferencesActivity.getBoolean(getContext(),"P_IS_REMENBER_LAST_SITE_NAME",false);
    }
    /**
     * Returns null when the remember option is off, so onCreate keeps the name from the intent.
     */
    private String getLastSiteName(){
        if(!PreferencesActivity.getBoolean(getContext(),"P_IS_REMENBER_LAST_SITE_NAME",false)){
            return null;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return sp.getString("lastSiteName",null);
    }
    /**
     * Stored under "lastFolderUuid", the key getLastFolderUuid reads.
     */
    private void saveLastFolderUuid(String uuid){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.edit().putString("lastFolderUuid",uuid).apply();
    }
    /**
     * Null when nothing was stored; freshSaveFolderView then falls back to the root folder.
     */
    private String getLastFolderUuid(){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return sp.getString("lastFolderUuid",null);
    }
    /**
     * Binds the views, then fills them from the intent and the preferences, and wires the
     * listeners; add mode and edit mode differ only in the checkbox, the descriptions, the
     * remembered name and the remembered folder.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this must
        // stay above setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.site_add_trace_hand);

        editLocation = (EditText) findViewById(R.id.editLocation);
        editName = (EditText) findViewById(R.id.editName);
        editMemo = (EditText) findViewById(R.id.editMemo);
        editdesc=(EditText)findViewById(R.id.editDesc);
        editdesc2=(EditText)findViewById(R.id.editDesc2);
        editdesc3=(EditText)findViewById(R.id.editDesc3);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnPhoto = (Button) findViewById(R.id.btnPhoto);
        imgView = (ImageView) findViewById(R.id.imgView);
        chk_save=(CheckBox)findViewById(R.id.chk_save);
        radioGroup1 = (RadioGroup)findViewById(R.id.radioGroup1);

        editName.setSelectAllOnFocus(true);
        btnIcMore = (Button) findViewById(R.id.btnIcMore);
        btnInfoMore = (Button) findViewById(R.id.btnInfoMore);
        layInfoMore = (LinearLayout) findViewById(R.id.layInfoMore);
        cl_save_to_site = findViewById(R.id.cl_save_to_site);
        tvSaveFolder = (TextView) findViewById(R.id.tv_save_folder);
        ivScanFolder = (ImageView) findViewById(R.id.iv_scan_folder);
        // Passes the current folder so the picker can start there; the choice returns under
        // REQUEST_CODE_PICK_LOCAL_FOLDER.
        ivScanFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), PickLocalFolderActivity.class);
                intent.putExtra("currentFolderUUid",saveFolderUUid);
                startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_FOLDER);
            }
        });
        // The layout is shared with other site forms; the category and satellite sections are
        // hidden for trace points.
        this.findViewById(R.id.layoutCategory).setVisibility(View.GONE);
        this.findViewById(R.id.ll_satellite).setVisibility(View.GONE);
        Intent intent = this.getIntent();
        index = this.getIntent().getIntExtra("index", -1);

//        进行编辑操作
        if (index == -1) {
            chk_save.setVisibility(View.VISIBLE);
        }else {
            // Edit mode hides and unchecks the box, so no Site is stored. If getPointById returns
            // null, the three description fields stay empty.
            chk_save.setVisibility(View.GONE);
            chk_save.setChecked(false);
            TraceHandDBHelper traceHandDBHelper = new TraceHandDBHelper(getContext());
            MyOverlayItem pointById = traceHandDBHelper.getPointById(index);
            if(pointById != null){
                editdesc.setText(pointById.desc);
                editdesc2.setText(pointById.desc2);
                editdesc3.setText(pointById.desc3);
            }
        }

        // Only add mode restores the remembered folder. In edit mode saveFolderUUid stays null
        // until freshSaveFolderView sets the root uuid.
        if (index == -1) {
            saveFolderUUid = getLastFolderUuid();
        }
        chk_save.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is false for programmatic changes such as setChecked(false) or a
                // restored state, so only a real tap shows or hides the folder row.
                if (!buttonView.isPressed()) {
                    //不是真正的点击
                    return;
                }
                if (isChecked) {
                    cl_save_to_site.setVisibility(View.VISIBLE);
                    freshSaveFolderView();
                }
                else {
                    cl_save_to_site.setVisibility(View.GONE);
                }
            }
        });
        // A missing or empty "editLocation" extra leaves the field as the layout defines it.
        String Location = intent.getStringExtra("editLocation");
        if (Location != null && !Location.equals("")) {
            editLocation.setText(Location);
        }
        String name = intent.getStringExtra("name");
        // In add mode a remembered name overrides the intent's name: with intent name "A" and
        // remembered "B", the field shows "B".
        if (index == -1) {
            String lastName = this.getLastSiteName();
            if (lastName != null){
                name = lastName;
            }
        }

        if (name != null && !name.equals("")) {
            editName.setText(name);
        }
        String photoPath = intent.getStringExtra("photoPath");
        // The path is first tried as given; if no file exists there, it is taken as relative to
        // getImgRootPath, so "x.jpg" becomes "<external storage>/GPSToolBox/trace/x.jpg" when no
        // "imgPath" extra is set.
        if (photoPath != null && !photoPath.equals("")) {
            imgFile = new File(photoPath);
            if (!imgFile.exists()) {
                photoPath = getImgRootPath() + "/" + photoPath;
                imgFile = new File(photoPath);
            }
        }
        // BitmapFactory.decodeFile returns null when the file can't be decoded, and the ImageView
        // then shows nothing.
        if (imgFile != null) {
            editMemo.setText(imgFile.getAbsolutePath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 keeps every fourth pixel in each direction, so a 4000x3000 photo
            // decodes to 1000x750, a sixteenth of the memory.
            options.inSampleSize = 4;
            Bitmap bm= BitmapFactory.decodeFile(imgFile.getAbsolutePath(),options); //decode
            //将照片显示到ImageView里
            imgView.setImageBitmap(bm);
        }
        // A missing extra gives style 0. Any value outside 0 to 4 leaves resId at radio0 before
        // the check below.
        markerStyle = intent.getIntExtra("markerStyle", 0);
        int resId = R.id.radio0;
        switch (markerStyle) {
            case 0:
                resId = R.id.radio0;
                break;
            case 1:
                resId = R.id.radio1;
                break;
            case 2:
                resId = R.id.radio2;
                break;
            case 3:
                resId = R.id.radio3;
                break;
            case 4:
                resId = R.id.radio4;
                break;
        }
        radioGroup1.check(resId);

        // Styles above 5 are selector icons: no radio stays checked, and the icon is drawn at the
        // right of btnIcMore.
        if (markerStyle > 5) {
            radioGroup1.clearCheck();
            this.btnIcMore.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, MainFrmtActivity.getIconsDrawable(markerStyle,this), null);
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the location, builds the result intent, optionally stores a Site, then
                // finishes.
                String location = editLocation.getText().toString();
                if (TextUtils.isEmpty(location)) {
                    Toast.makeText(TraceSiteAddActivity.this, "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 检查经纬度
                double lat = 0, lon = 0;
                // The text is split on ASCII commas as "lat,lon[,alt]". A parse failure is
                // swallowed and leaves that value at 0, so "34.7,abc" gives lat 34.7 and lon 0.
                try {
                    String[] items=location.split(",");
                    lat = Double.parseDouble(items[0]);
                    lon = Double.parseDouble(items[1]);
                } catch (Exception e) {
                }
                // The range checks use the bounds of osmdroid's tile system, not plain geographic
                // limits.
                TileSystem tileSystem = MapView.getTileSystem();
                if (!tileSystem.isValidLatitude(lat)) {
                    Toast.makeText(TraceSiteAddActivity.this.getContext(), "抱歉，纬度不合法！纬度范围-85 ~ 85", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!tileSystem.isValidLongitude(lon)) {
                    Toast.makeText(TraceSiteAddActivity.this.getContext(), "抱歉，经度不合法！经度范围-180 ~ 180", Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = editName.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                // Read again from the intent; it matches the index field set in onCreate.
                int index = TraceSiteAddActivity.this.getIntent().getIntExtra("index", -1);
                intent.putExtra("index", index);

                // Only the file name is returned, not its directory.
                if (imgFile != null) {
                    intent.putExtra("photo", imgFile.getName());
                }
                // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no
                // case here, so markerStyle keeps a selector icon value set earlier.
                int id = TraceSiteAddActivity.this.radioGroup1.getCheckedRadioButtonId();
                switch (id) {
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
                }
                intent.putExtra("markerStyle", markerStyle);
//                半角逗号替换为全角逗号
                intent.putExtra("desc", editdesc.getText().toString().replace(",", "，"));
                intent.putExtra("desc2", editdesc2.getText().toString().replace(",", "，"));
                intent.putExtra("desc3", editdesc3.getText().toString().replace(",", "，"));
                // The result is set before the optional database save. saveSite catches its own
                // errors, so the caller gets RESULT_OK even if storing the Site fails.
                TraceSiteAddActivity.this.setResult(Activity.RESULT_OK, intent);

                //使用了存储数据的选项
                if (index == -1 && chk_save.isChecked()) {
                    // Uses the style just resolved from the radios or the selector.
                    saveSite(markerStyle);
                }
                // Only the reference is dropped; the photo file stays on disk.
                imgFile = null;
                TraceSiteAddActivity.this.finish();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        imgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty memo field means no photo is attached yet, so a tap starts the camera;
                // otherwise the current photo is opened.
                if (TextUtils.isEmpty(editMemo.getText().toString())) {
                    capture();
                } else {
                    ViewHelper.showImage(TraceSiteAddActivity.this, imgFile);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so the folder row also reflects a folder
        // removed while the activity was hidden.
        freshSaveFolderView();
    }

    /**
     * Falls back to the root uuid when the uuid is empty or FolderManager no longer knows it, then
     * shows that folder's path. Example: a remembered uuid of a deleted folder shows the root
     * path.
     */
    void freshSaveFolderView() {
        if (TextUtils.isEmpty(saveFolderUUid)) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }

        if (FolderManager.getInstance().getFolderById(saveFolderUUid) == null) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }
        tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
    }

    public void onClickClose(View v) {
        // Finishes without setResult, so the caller receives Activity.RESULT_CANCELED.
        imgFile = null;
        this.finish();
    }

    public void onClickHelp(View v) {
        // Explains the accepted location formats: decimal WGS84 or degrees-minutes-seconds, comma
        // separated.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle("经纬度格式");
        dialog.setMessage("WGS84(例:34.777631)或 度分秒(例:34°46′39.4716″ 或 34:46:39.4716)格式,使用逗号分割.");
        dialog.setOnYesListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Toggles the extra-info section and swaps the button label between expand and collapse.
     */
    public void onClickInfoMore(View v) {
        String text = "";
        if (layInfoMore.getVisibility() == View.VISIBLE) {
            layInfoMore.setVisibility(View.GONE);
            text = "▽更多";
        } else {
            layInfoMore.setVisibility(View.VISIBLE);
            text = "△收起";
        }
        this.btnInfoMore.setText(text);
    }

    /**
     * Defaults to the trace folder on external storage. An "imgPath" extra is appended directly to
     * the storage root, so it needs a leading slash. The folder is created if missing as a side
     * effect of every call.
     */
    private String getImgRootPath() {
        String imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/trace";
        if (getIntent().getStringExtra("imgPath") != null) {
            imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + getIntent().getStringExtra("imgPath");
        }
        File fileRoot = new File(imgRootPath);
        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        return imgRootPath;
    }

    public void onClickMore(View v) {
        // Clearing the radios makes the save click keep the style the selector returns.
        radioGroup1.clearCheck();
        Intent intent = new Intent();
        intent.setClass(this, IconsListActivity.class);
        // The second setClass replaces the first, so IconSelectorActivity is the one started.
        intent.setClass(this, IconSelectorActivity.class);
        intent.putExtra("markerStyle", markerStyle);
        // Request code 103 is the case onActivityResult handles for the selector's markerStyle.
        startActivityForResult(intent, 103);
    }

    /**
     * When MainFrmtActivity.isdms is set and the text has no degree sign, converts decimal
     * latitude and longitude to DMS and keeps a third item. For "34.5,113.25,100" with both
     * numbers parsing, the result is DMS(34.5) + "," + DMS(113.25) + ",100".
     */
    private void setLocView(String loc) {
        if (loc == null || loc.equals("")) {
            return;
        }
        if (MainFrmtActivity.isdms && !loc.contains("°")) {
            String[] items = loc.split(",");
            try {
                if (items.length > 1) {
                    double lat = Double.parseDouble(items[0]);
                    double lon = Double.parseDouble(items[1]);
                    loc = StringTools.convertDMS(lat) + "," + StringTools.convertDMS(lon);
                }
            } catch (Exception e) {
            }
            if (items.length > 2) {
                loc += "," + items[2];
            }
        }
        editLocation.setText(loc);
    }

    /**
     * Shared by the folder icon's listener and onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_LOCAL_FOLDER = 233;

    public void onClickRef(View v) {
        // Builds "lat,lon,alt" from the latest fix held in MainFrmtActivity's static fields.
        setLocView(MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
        Toast.makeText(this, "已更新坐标", Toast.LENGTH_SHORT).show();
    }

    private void capture() {
        // requestEachCombined emits one Permission combining every requested permission; here that
        // is only CAMERA.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
//                    授权了
                            try {
                                // 加入拍照的操作
                                Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE"); // 设置动作
                                // The name combines the time, the location with its commas turned
                                // into dashes, and the site name: location "34.5,113.2" and name
                                // "home" give "<time>_34.5-113.2_home.jpg".
                                String photoName = StringTools.sdf_ymdhm.format(new Date()) + "_" + (editLocation.getText().toString().replace(",", "-")) + "_" + editName.getText().toString();
                                String imgRootPath = getImgRootPath();
                                // imgFile is set before the camera starts, so onActivityResult can
                                // show this same file.
                                imgFile = new File(imgRootPath, photoName + ".jpg");
                                // 加入uri这句代码,照片就不会被绑定到缩略图上
                                ContentValues contentValues = new ContentValues(1);
                                // Inserts a MediaStore row with the target path and passes the
                                // returned uri as EXTRA_OUTPUT, so the camera app writes the
                                // full-size picture to that location.
                                contentValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath()); // 放入文件的路径
                                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        contentValues);
                                intent2.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 将uri设置进去
                                startActivityForResult(intent2, ACTIVITY_GET_CAMERA_IMAGE); // 开启拍照程序
                            } catch (Exception e) {
                                Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Without the permission, the user is sent toward the app's settings
                            // screen.
                            PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Builds a Site from the form and stores it with DBHelper. Any error is logged and shown as a
     * toast, and the helper is closed in every case.
     */
    private void saveSite(int markerStyle) {
        DBHelper dbHelper = null;
        try {
            dbHelper = new DBHelper(this);
            String memo = "";
            String name = this.editName.getText().toString();
            Date now = new Date();
            String time = MyConstants.SDF.format(now);
            // A blank name is replaced by the save time, so no Site is stored without a name.
            if (name == null || name.trim().equals("")) {
                name = time;
            }
            Site site = new Site();
            // "0" is written as the folder id when no folder uuid is set.
            site.setFolderUUid(TextUtils.isEmpty(saveFolderUUid) ? "0" : saveFolderUUid);
            site.setName(name);
            // Normalizes the location by removing spaces, turning full-width commas into ASCII
            // commas, and removing double and single quotes: "34.7， 113.2" becomes "34.7,113.2".
            site.setLocation(editLocation.getText().toString().replace(" ", "").replace("，", ",").replace("\"", "").replace("'", ""));
            site.setMarkerStyle(markerStyle);

            // The memo holds only the file name; the photo is copied into the site image folder
            // under that same name.
            if (imgFile != null) { // 使用来照片
                memo = imgFile.getName();
                site.setMemo(memo);
                //将图片copy到SD卡
                String tar = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + imgFile.getName();

                FileUtils.copy(imgFile.getPath(), tar, false, false);
            }

            site.setSaveTime(time);

            site.setDesc(editdesc.getText().toString().replace(",", "，"));
            site.setDesc2(editdesc2.getText().toString().replace(",", "，"));
            site.setDesc3(editdesc3.getText().toString().replace(",", "，"));
            // Any exception from here or above is caught below, so one failed save does not crash
            // the form.
            dbHelper.save(site);
            Toast.makeText(this, "位置记录保存成功！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogUtils.e(TAG, "save site error.", e);
            Toast.makeText(this, "保存数据时出错.", Toast.LENGTH_SHORT).show();
        } finally {
            if (dbHelper != null)
                dbHelper.close();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Each branch handles one request code. Exceptions are logged and never escape, and super
        // is called afterwards in all cases.
        LogUtils.d(TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
        try {
            switch (requestCode) {
                case ACTIVITY_GET_CAMERA_IMAGE: {
                    // A cancelled capture shows nothing new; imgFile still holds the path chosen
                    // in capture().
                    if (imgFile != null && RESULT_OK == resultCode) {
                        showImage(imgFile);
                    }
                    break;
                }
                case REQUEST_CODE_PICK_LOCAL_FOLDER: {
                    if (resultCode == RESULT_OK) {
                        // The picker returns the chosen folder under "folderUUid"; the row is
                        // refreshed right away.
                        saveFolderUUid = data.getStringExtra("folderUUid");
                        freshSaveFolderView();
                    }
                    break;
                }
                // Gallery pick: a file uri is used as its path directly, and any other uri is
                // resolved through the MediaStore DATA column.
                case 102: {
                    if (resultCode == Activity.RESULT_OK) {
                        Uri uri = data.getData();
                        String suri = data.getDataString();
                        LogUtils.d(TAG, uri + "=" + uri + ", suri=" + suri + ",uri.getScheme()=" + uri.getScheme());
                        String picturePath = "";
                        if (uri.getScheme().equals("file")) {
                            picturePath = uri.getPath();
                        } else {
                            Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};

                            Cursor cursor = getContentResolver().query(selectedImage,  // 从系统表中查询指定Uri对应的照片
                                    filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);  // 获取照片路径
                            cursor.close();
                        }

                        LogUtils.d(TAG, "picturePath=" + picturePath);
                        File ff = new File(picturePath);
                        File tar = new File(getImgRootPath(), ff.getName());
                        LogUtils.d(TAG, "tar=" + tar.getPath());
                        // An existing file with the same name in the image folder is kept, and the
                        // new photo is not copied over it.
                        if (!tar.exists()) {
                            FileTools.copy(ff.getPath(), tar.getPath());
                        }
                        // The attached photo is the copy in the image folder, not the original.
                        imgFile = tar;

                        this.showImage(tar);

                    }
                    break;
                }
                case 103: {
                    // A missing extra yields style 0. Values of 5 or below leave the radios as
                    // onClickMore cleared them, so the save click keeps this value.
                    markerStyle = data.getIntExtra("markerStyle", 0);
                    if (markerStyle > 5) {
                        radioGroup1.clearCheck();
                        this.btnIcMore.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, MainFrmtActivity.getIconsDrawable(markerStyle,this), null);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Exceptions, including a failed copy or query, are logged and otherwise ignored.
            LogUtils.e(TAG, "onActivityResult error.", e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showImage(File file) {
        // The memo field holds the full path; the imgView click uses it to decide between
        // capturing and viewing.
        editMemo.setText(file.getAbsolutePath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 reduces a 4000x3000 photo to 500x375 for the preview.
        options.inSampleSize = 8;
        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), options); //decode
        //将照片显示到ImageView里
        imgView.setImageBitmap(bm);
    }

    public void onClickBrowser(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), 102);
    }

    private void showDialog() {
        // Offers three actions on the current photo: view it, take a new one, or delete it after a
        // confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("请选择您想要的操作").setTitle("提示信息");
        builder.setNegativeButton("查看", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewHelper.showImage(TraceSiteAddActivity.this, imgFile);
            }
        });
        builder.setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                capture();
            }
        });
        builder.setPositiveButton("删除照片", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteHint();
            }
        });
        builder.show();
    }

    /**
     * Asks for confirmation before deleting the photo file from disk, clearing the memo path and
     * restoring the capture placeholder image.
     */
    private void deleteHint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("删除照片");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The null check covers a preview shown with no file attached.
                if (imgFile != null) {
                    imgFile.delete();
                    imgFile = null;
                }
                editMemo.setText("");
                imgView.setImageResource(R.drawable.capture);
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Logs the destroy; no other state is released here.
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy....");
    }

}
