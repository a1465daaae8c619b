/*
 * Edits and stores one transformer survey point: a map point with coordinates, description and
 * marker style, plus a linked transformer record holding a name, line/station text, type, customer
 * and three labelled photos. onCreate loads the point by id from the database or builds it from
 * intent extras, then fills the form. Between onStart and onStop a GPS provider keeps the latest
 * location, which the refresh icon copies into the coordinate field. Photos are taken with the
 * system camera into one folder, optionally stamped with a text watermark by a background task,
 * and attached to the adapter slot that started the capture. save() parses and normalises the
 * coordinate text, writes the point and then the transformer record, and returns name, location,
 * id and marker style to the caller.
 */
package com.lib.highvoltage.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.utils.DateUtils;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter.PhotoItem;
import com.lib.highvoltage.db.HighvoltageChanger;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Point;
import com.lib.highvoltage.utils.ImageUtil;
import com.lib.highvoltage.utils.PermissionUtils;
import com.lib.highvoltage.utils.StringTools;
import com.lib.map.utils.HighvoltageSettings;
import com.tbruyelle.rxpermissions3.Permission;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkPosition;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * Implements IMyLocationConsumer so the GPS provider created in onCreate can push locations into
 * the location field; the form reads that field only when the user taps the refresh icon.
 */
public class HighVoltageChangerAddActivity extends BaseActivity implements IMyLocationConsumer
{
    /**
     * Tag for all debug and error logging here, including the capture file path and the MediaStore
     * URI.
     */
    private static String logTag = "wgg";
    
    /**
     * Request code for the camera intent; onActivityResult uses it with
     * REQUEST_CODE_SELECT_CUSTOMER to tell the two results apart, so the two values must differ.
     */
    protected final static int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 0xd4;
    
    protected final static int REQUEST_CODE_SELECT_CUSTOMER = 0xd5;
    
    ConstraintLayout layoutStatusBarRoot;
    
    TextView layoutStatusBarTitle;
    
    ImageView layoutStatusBarBack;
    
    TextView layoutStatusBarRightMenuTv;
    
    ImageView layoutStatusBarRightMenuIv;
    
    View layoutStatusBarBottomLine;
    
    Guideline toolbarTopGuideline;
    
    Button btnSave;
    
    EditText editName;
    
    EditText edtTransLine;
    
    RadioButton radioType0;
    
    RadioButton radioType1;
    
    RadioGroup radioGroupType;
    
    TextView tvCustomerLable;
    
    TextView tvCustomer;
    
    ImageView ivScanCustomer;
    
    RadioButton radio0;
    
    RadioButton radio1;
    
    RadioButton radio2;
    
    RadioButton radio3;
    
    RadioButton radio4;
    
    RadioGroup radioGroup1;
    
    ImageView ivFreshLocation;
    
    EditText editLocation;
    
    EditText editDesc;
    
    EditText editDesc2;
    
    EditText editDesc3;
    
    EditText editSatelliteCount;
    
    EditText editAccuracy;
    
    LinearLayout llBottom;
    
    Button btnDelete;
    
    LinearLayout layInfoMore;
    
    /**
     * Name of the private preferences file used by the six default-value helpers at the end of the
     * class; last-used name, station and customer id are kept there as defaults for new records.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";
    
    RecyclerView recyPhotos;
    
    TextView tvCopyright;
    
    /**
     * The point being edited: set in initIntentData, shown by initData, and overwritten from the
     * form only in save(). An id of 0 marks a point not yet stored, which hides the delete button.
     */
    Point site;
    
    /**
     * Marker style index 0 to 4, matched one-to-one to radio0 through radio4.
     */
    int markerStyle;
    
    /**
     * Becomes true only after a camera result and is never reset; while true, the back icon asks
     * before leaving. Text edits alone do not set it.
     */
    private boolean isSave = false;
    
    /**
     * Customer linked to the transformer; replaced by a database lookup after a pick in the
     * selection screen, and its id is copied into the transformer record on save.
     */
    HighvoltageCustomer highvoltageCustomer;
    
    /**
     * Transformer record tied to site by site id; loaded or created in initCustomerData and filled
     * from the form in save().
     */
    HighvoltageChanger highvoltageChanger = null;
    
    /**
     * Latest location delivered by the GPS provider; null until the first one arrives, in which
     * case refreshLocation writes zeros.
     */
    Location location;
    
    /**
     * Started in onStart and stopped in onStop so GPS runs only while the screen is visible;
     * destroyed and nulled in onDestroy.
     */
    GpsMyLocationProvider myLocationProvider;
    
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    
    /**
     * Adapter slot that started the current capture; set just before the camera launches and
     * cleared once the new file name is attached, so a second result cannot overwrite the same
     * slot.
     */
    private PhotoItem capturingSpecialPhoto;
    
    /**
     * Target file handed to the camera; the watermark task overwrites this same file, and its name
     * becomes the slot's stored image name.
     */
    private File capturingSpecialPhotoFile;
    
    /**
     * Watermark text built when the capture starts and read in onActivityResult, since the camera
     * result arrives in a later callback.
     */
    String waterMarkText = null;
    
    /**
     * Folder for all photos of this screen; stored image names are relative to it and are joined
     * with '/' when an old file is deleted.
     */
    String imgRootPath;
    
    /**
     * Progress dialog shown while the watermark task runs and dismissed in its onPostExecute.
     */
    ProgressDialog pd;
    
    private int id_2;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters: initIntentData sets site before initData reads it, findView binds views
        // before initView configures them, and initView creates the photo adapter that
        // initCustomerData fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_voltage_changer_add);
        // Created here but started only in onStart, so no locations arrive before the activity is
        // visible.
        myLocationProvider = new GpsMyLocationProvider(this);
        initIntentData(getIntent());
        findView();
        initView();
        initData();
        initCustomerData();
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // initData runs once in onCreate, so edits to location, description and marker style
        // survive returning from the camera or other screens. site changes only in save().
    }
    
    @Override
    protected void onStop()
    {
        // Stopped before super.onStop, so GPS does not run while the camera or customer screen is
        // in front; the last stored location remains for later refreshes.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
        // Nulled after destroy so no further calls reach a released provider.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }
    
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source)
    {
        // Only stores the location; the coordinate field changes when the user taps refresh, so a
        // typed location is not overwritten by GPS.
        this.location = location;
    }
    
    void refreshLocation()
    {
        // With no location yet, all three values fall back to 0, and the field shows
        // 0.000000,0.000000,0.00.
        double lat = location == null ? 0 : location.getLatitude();
        double lon = location == null ? 0 : location.getLongitude();
        double alt = location == null ? 0 : location.getAltitude();
        setLocView(lat, lon, alt);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or customer screen returns here, leaving the previous photo and
        // customer untouched; capturingSpecialPhoto then stays set until the next capture replaces
        // it.
        if (resultCode != RESULT_OK)
        {
            return;
        }
        switch (requestCode)
        {
            case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO:
                // With watermarking on, the task stamps the captured file and attaches it in
                // onPostExecute; without it, the file is attached here directly, with the same
                // old-file cleanup.
                if (HighvoltageSettings.getInstance().needCameraWatermark())
                {// 需要添加水印
                    (new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile)).execute();
                }
                else
                {
                    
                    if (capturingSpecialPhoto != null)
                    {
                        try
                        {
                            // The old name is joined to imgRootPath in the same form that
                            // captureSpecialPhoto uses, so equals can compare the two paths.
                            File oldFile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                            // The old photo is removed only if it is a different file; if a retake
                            // produces the same name as the current photo, this check keeps the
                            // fresh file from being deleted. Failures are ignored so the new name
                            // is still attached.
                            if (oldFile.exists() && !oldFile.equals(capturingSpecialPhotoFile))
                                
                                oldFile.delete();
                        }
                        catch (Exception e)
                        {
                        }
                        
                        // Only the file name is stored, relative to imgRootPath; the database
                        // record is written later, in save().
                        capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                        // Cleared so a repeated or stray result cannot attach a file to this slot
                        // again.
                        capturingSpecialPhoto = null;
                        specialPhotoRcylAdapter.notifyDataSetChanged();
                    }
                }
                // Set even while the watermark task is still running, so leaving now prompts for
                // confirmation.
                isSave = true;
                break;
            case REQUEST_CODE_SELECT_CUSTOMER:
                // A value of 0 means no customer came back, and the current one is kept.
                long customerId = data.getLongExtra("customerId", 0);
                if (customerId != 0)
                {
                    highvoltageCustomer =
                        HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(customerId);
                    // The chosen id is remembered as the default customer for the next new
                    // transformer.
                    this.saveCustomerId(highvoltageCustomer.getId());
                    freshCustomerData();
                }
                break;
        }
    }
    
    private void initIntentData(Intent data)
    {
        // Photos live in a fixed folder under the external storage root; mkdirs also creates any
        // missing parent folders.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File newDir = new File(imgRootPath);
        if (!newDir.exists())
            newDir.mkdirs();
        
        site = new Point();
        // A non-zero id loads an existing point; otherwise a new point is built from the extras,
        // each missing extra falling back to 0 or null.
        long siteId = data.getLongExtra("id", 0);
        if (siteId != 0)
        {
            site = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(siteId);
        }
        else
        {
            site.setLat(data.getDoubleExtra("lat", 0));
            site.setLon(data.getDoubleExtra("lon", 0));
            site.setAlt(data.getDoubleExtra("alt", 0));
            
            site.setSateliteCount(data.getIntExtra("satelliteCount", 0));
            site.setAccuracy(data.getFloatExtra("accuracy", 0));
            
            site.setName(data.getStringExtra("name"));
            site.setDesc(data.getStringExtra("desc"));
            
            site.setImgs(data.getStringExtra("imgPath"));
            
            site.setMarkerStyle(data.getIntExtra("markerStyle", 0));
        }
    }
    
    private void findView()
    {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnSave = findViewById(R.id.btnSave);
        llBottom = findViewById(R.id.ll_bottom);
        editName = (EditText)findViewById(R.id.editName);
        edtTransLine = (EditText)findViewById(R.id.edt_trans_line);
        radioType0 = (RadioButton)findViewById(R.id.radio_type_0);
        radioType1 = (RadioButton)findViewById(R.id.radio_type_1);
        radioGroupType = (RadioGroup)findViewById(R.id.radio_group_type);
        tvCustomerLable = (TextView)findViewById(R.id.tv_customer_lable);
        tvCustomer = (TextView)findViewById(R.id.tv_customer);
        ivScanCustomer = (ImageView)findViewById(R.id.iv_scan_customer);
        radio0 = (RadioButton)findViewById(R.id.radio0);
        radio1 = (RadioButton)findViewById(R.id.radio1);
        radio2 = (RadioButton)findViewById(R.id.radio2);
        radio3 = (RadioButton)findViewById(R.id.radio3);
        radio4 = (RadioButton)findViewById(R.id.radio4);
        radioGroup1 = (RadioGroup)findViewById(R.id.radioGroup1);
        ivFreshLocation = (ImageView)findViewById(R.id.iv_fresh_location);
        editLocation = (EditText)findViewById(R.id.editLocation);
        editDesc = (EditText)findViewById(R.id.editDesc);
        editDesc2 = (EditText)findViewById(R.id.editDesc2);
        editDesc3 = (EditText)findViewById(R.id.editDesc3);
        editSatelliteCount = (EditText)findViewById(R.id.editSatelliteCount);
        editAccuracy = (EditText)findViewById(R.id.editAccuracy);
        layInfoMore = (LinearLayout)findViewById(R.id.layInfoMore);
        recyPhotos = (RecyclerView)findViewById(R.id.recy_photos);
        tvCopyright = (TextView)findViewById(R.id.tv_copyright);
        
        // The current customer's id, or 0 when there is none, is passed to the selection screen as
        // the customerId extra.
        findViewById(R.id.iv_scan_customer).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getContext(), HighvoltageCustomerListSelectActivity.class);
                intent.putExtra("customerId", highvoltageCustomer == null ? 0 : highvoltageCustomer.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_CUSTOMER);
            }
        });
        
        btnSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                save();
            }
        });
        ivFreshLocation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                refreshLocation();
            }
        });
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // After a capture, leaving asks for confirmation; otherwise the activity closes at
                // once without setting a result.
                if (isSave)
                {
                    showtips();
                }
                else
                {
                    capturingSpecialPhotoFile = null;
                    finish();
                }
            }
        });
        
        btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Points never stored have id 0 and nothing to delete; initData also hides the
                // button for them.
                if (site.getId() == 0)
                    return;
                
                new AlertDialog.Builder(getActivity())
                    .setMessage("确定要删除吗？")
                    .setTitle("提示信息")
                    .setNegativeButton("删除", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                            // Transformer rows are removed by site id before the point itself, and
                            // the caller receives deleted=true instead of a location.
                            HighvoltageDatabase.getInstance(getContext()).highvoltageChangerDao().deleteBySiteId(site.getId());
                            HighvoltageDatabase.getInstance(getContext()).pointDao().deleteById(site.getId());
                            Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("deleted", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i)
                        {
                        }
                    })
                    .show();
            }
        });
    }
    
    private void initView()
    {
        layoutStatusBarTitle.setText("变压器采集");
        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three-column vertical grid, so the three photo slots sit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyPhotos.setLayoutManager(gridLayoutManager);
        recyPhotos.setHasFixedSize(true);
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener()
        {
            @Override
            public void onClickItem(final int position, final PhotoItem entity)
            {
                // A name is required first because it goes into both the photo file name and the
                // watermark text built in captureSpecialPhoto.
                if (TextUtils.isEmpty(editName.getText().toString()))
                {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty slot goes straight to the camera; a filled one offers viewing or
                // retaking.
                if (TextUtils.isEmpty(entity.getImg()))
                {
                    captureSpecialPhoto(entity);
                }
                else
                {
                    new AlertDialog.Builder(getActivity())
                        .setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                String imgPath = entity.getImg();
                                String fullPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgPath);
                                File imgFile = new File(fullPath);
                                // A local image whose file is gone is reported instead of opened;
                                // paths starting with http are not checked on disk.
                                if (imgPath != null && !imgPath.startsWith("http") && !imgFile.exists())
                                {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The viewer gets the full path of every slot and starts at the
                                // tapped position.
                                ArrayList<String> images = specialPhotoRcylAdapter.getImgsFullPath();
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", images);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        })
                        .setNeutralButton("重新拍照", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                captureSpecialPhoto(entity);
                            }
                        })
                        .show();
                }
            }
        });
        
        // Every keystroke writes the name to preferences, so a new transformer starts with the
        // last name typed. The watchers are registered before initCustomerData calls setText, so
        // loading an existing record also writes its name and station into these defaults.
        editName.addTextChangedListener(new TextWatcher()
        {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                saveChangerName(editName.getText().toString());
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        
        // Same pattern as the name watcher, applied to the line/station text.
        edtTransLine.addTextChangedListener(new TextWatcher()
        {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                saveChangerStation(edtTransLine.getText().toString());
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }
    
    private void initData()
    {
        // Shows the stored or passed-in coordinates; later GPS locations reach the field only
        // through refreshLocation.
        setLocView(site.getLat(), site.getLon(), site.getAlt());
        if (site.getId() == 0)
        {
            btnDelete.setVisibility(View.GONE);
        }
        else
        {
            btnDelete.setVisibility(View.VISIBLE);
        }
        editDesc.setText(site.getDesc());
        editAccuracy.setText(site.getAccuracy() + "");
        editSatelliteCount.setText(site.getSateliteCount() + "");
        // A style outside 0 to 4 leaves id at radio0, so the first button is checked.
        markerStyle = site.getMarkerStyle();
        int id = R.id.radio0;
        switch (markerStyle)
        {
            case 0:
                id = R.id.radio0;
                break;
            case 1:
                id = R.id.radio1;
                break;
            case 2:
                id = R.id.radio2;
                break;
            case 3:
                id = R.id.radio3;
                break;
            case 4:
                id = R.id.radio4;
                break;
        }
        radioGroup1.check(id);
        // Selecting all on focus lets a prefilled default name be replaced by typing.
        editName.setSelectAllOnFocus(true);
    }
    
    private void setLocView(double lat, double lon, double alt)
    {
        // Locale.ROOT keeps '.' as the decimal separator; with a locale that uses ',', the output
        // would split into extra parts in save(). %f prints six decimals, for example 30.5, 114.3,
        // 12.3 shows as 30.500000,114.300000,12.30.
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, alt));
    }
    
    void initCustomerData()
    {
        // When no transformer record exists for the site, a fresh one takes the remembered default
        // customer id.
        highvoltageChanger = HighvoltageDatabase.getInstance(getContext()).highvoltageChangerDao().selectBySiteId(site.getId());
        if (highvoltageChanger == null)
        {
            highvoltageChanger = new HighvoltageChanger();
            highvoltageChanger.setCustomerId(getCustomerId());
        }
        
        highvoltageCustomer =
            HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(highvoltageChanger.getCustomerId());
        // When no customer is found, an empty customer object is used so later reads of name,
        // number and id have an object to call.
        if (highvoltageCustomer == null)
        {
            highvoltageCustomer = new HighvoltageCustomer();
        }
        
        // Id 0 means the record is not stored yet, so the last typed name and station from
        // preferences prefill the form.
        if (highvoltageChanger.getId() == 0)
        {
            editName.setText(getChangerName());
            edtTransLine.setText(getChangerStation());
        }
        else
        {
            editName.setText(highvoltageChanger.getName());
            edtTransLine.setText(highvoltageChanger.getLineStation());
        }
        
        // Type 1 checks the second type button; every other value checks the first.
        if (highvoltageChanger.getType() == 1)
        {
            radioType1.setChecked(true);
        }
        else
        {
            radioType0.setChecked(true);
        }
        
        // Creates the three photo slots in a fixed order, each starting with the stored image name
        // or null.
        initCustomerSpecialPhotoData(highvoltageChanger.getPhotoFull(), highvoltageChanger.getPhotoNamePlate(), highvoltageChanger.getPhotoStation());
        
        freshCustomerData();
    }
    
    void initCustomerSpecialPhotoData(String full, String namePlate, String station)
    {
        // save() maps slots back to record fields by these exact label strings, so the labels here
        // and there must match.
        PhotoItem photoItem = new PhotoItem("全貌", full);
        specialPhotoRcylAdapter.add(photoItem);
        photoItem = new PhotoItem("铭牌", namePlate);
        specialPhotoRcylAdapter.add(photoItem);
        photoItem = new PhotoItem("站房", station);
        specialPhotoRcylAdapter.add(photoItem);
    }
    
    void freshCustomerData()
    {
        // Id 0 marks no selected customer and shows empty text; otherwise name and number appear
        // on two lines.
        if (highvoltageCustomer == null || highvoltageCustomer.getId() == 0)
        {
            tvCustomer.setText(null);
        }
        else
        {
            tvCustomer.setText(String.format("%s\n编号:%s", highvoltageCustomer.getName(), highvoltageCustomer.getCustomerNumber()));
        }
    }
    
    /**
     * 申请相机权限后拍摄专项照片，并准备水印文字
     */
    @SuppressLint("CheckResult")
    private void captureSpecialPhoto(final PhotoItem entity)
    {
        // requestEachCombined emits one combined Permission result for the camera permission; the
        // error consumer ignores failures.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>()
        {
            @Override
            public void accept(Permission permission) throws Throwable
            {
                if (permission.granted)
                {
                    // 用户已经同意该权限
                    try
                    {
                        capturingSpecialPhoto = entity;
                        String customerName = highvoltageCustomer.getName();
                        String customerNumber = highvoltageCustomer.getCustomerNumber();
                        String changerName = editName.getText().toString();
                        String changerType = "柱上变";
                        if (radioGroupType.getCheckedRadioButtonId() == R.id.radio_type_1)
                        {
                            changerType = "箱变";
                        }
                        String photoType = entity.getName();
                        Date date = new Date();
                        String timeShort = StringTools.sdf_ymdhm.format(date);
                        String timeFull = StringTools.sdf_full.format(date);
                        // Joins customer name, customer number, transformer name, type, slot label
                        // and short time with '-' and '_', for example
                        // A-001-T1-type-label_time.jpg; the field values go into the name
                        // unchanged.
                        String imgFilename = String.format("%s-%s-%s-%s-%s_%s.jpg", customerName, customerNumber, changerName, changerType, photoType, timeShort);
                        String tempTxt;
                        // This local hides the field of the same name; it is copied to the field
                        // below so onActivityResult can hand it to the watermark task.
                        String waterMarkText = null;
                        waterMarkText = String.format("户名：%s\n", customerName);
                        tempTxt = String.format("户号：%s\n", customerNumber);
                        waterMarkText += tempTxt;
                        tempTxt = String.format("变压器：%s\n", changerName);
                        waterMarkText += tempTxt;
                        tempTxt = String.format("类型：%s\n", changerType);
                        waterMarkText += tempTxt;
                        // The last line has no newline, so the watermark text ends without a blank
                        // line.
                        tempTxt = String.format("时间：%s", timeFull);
                        waterMarkText += tempTxt;
                        HighVoltageChangerAddActivity.this
                            .waterMarkText = waterMarkText;
                        capturingSpecialPhotoFile =
                            new File(imgRootPath, imgFilename);
                        Log.d(logTag, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());
                        // The camera writes into a MediaStore entry whose DATA column points at
                        // the target file, so the photo lands in imgRootPath under the chosen
                        // name.
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, capturingSpecialPhotoFile.getAbsolutePath());
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Log.d(logTag, "uri=" + uri);
                        
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                    }
                    catch (Exception e)
                    {
                        // Any exception while building the names or inserting the entry is logged
                        // and shown as a toast, and the camera is not started.
                        Log.e(logTag, "capture is error.", e);
                        Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (permission.shouldShowRequestPermissionRationale)
                {
                    // 用户拒绝了该权限，没有选中『不再询问』,此刻需要提醒用户
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                }
                else
                {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable
            {
            }
        });
    }
    
    private void showtips()
    {
        // Only the negative button exits, without setting a result; the positive button just
        // closes the dialog.
        new android.app.AlertDialog.Builder(this).setTitle("提示信息")
            .setMessage("您还没有保存,是否继续退出?")
            .setNegativeButton("继续退出", new DialogInterface.OnClickListener()
            {
                
                public void onClick(DialogInterface dialog, int which)
                {
                    
                    finish();
                }
            })
            .setPositiveButton("取消", new DialogInterface.OnClickListener()
            {
                
                public void onClick(DialogInterface dialog, int which)
                {
                    
                }
            })
            .show();
    }
    
    private void save()
    {
        // Spaces and quotes are removed and full-width commas become ASCII commas, so '30.5，
        // 114.3' becomes '30.5,114.3'.
        String dwLocation =
            editLocation.getText()
                .toString()
                .replace(" ", "")
                .replace("，", ",")
                .replace("\"", "");
        // Checked after stripping, so a field holding only spaces is also rejected.
        if (dwLocation.equals(""))
        {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A doubled comma between two values is collapsed before the parts are counted.
        dwLocation = dwLocation.replace(",,", ",");
        String[] tmpStrings = dwLocation.split(",");
        // Two parts get a zero altitude appended, three are kept, and one or more than three are
        // rejected.
        if (tmpStrings.length < 2)
        {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }
        else if (tmpStrings.length > 3)
        {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }
        else if (tmpStrings.length == 2)
        {
            dwLocation += ",0";
        }
        // Needed because String.split drops trailing empty parts: '30.5,114.3,' splits into two
        // parts, becomes '30.5,114.3,,0' after the append, and is collapsed here to
        // '30.5,114.3,0'.
        dwLocation = dwLocation.replace(",,", ",");
        // Degree, minute, second or colon marks select degree-minute-second parsing. The marks
        // become ':' and seconds marks are dropped, so 30°30′0″,114°18′0″,5 becomes
        // 30:30:0,114:18:0,5. Location.convert turns these into 30.5 and 114.3, rewritten as
        // 30.50000000,114.30000000,5, with altitude kept as text.
        if (dwLocation.contains(":") || dwLocation.contains("°") || dwLocation.contains("′") || dwLocation.contains("″") || dwLocation.contains("："))
        {
            Log.d(logTag, "用户输入为度分标格式,进行替换");
            dwLocation = dwLocation.replace("°", ":").replace("。", ":").replace("′", ":").replace("'", ":").replace("″", "").replace("：", ":");
            try
            {
                tmpStrings = dwLocation.split(",");
                double lat = Location.convert(tmpStrings[0]);
                double lon = Location.convert(tmpStrings[1]);
                String strFormat = "%.8f,%.8f,%s";
                dwLocation = String.format(Locale.ROOT, strFormat, lat, lon, tmpStrings[2]);
            }
            catch (Exception e)
            {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        
        double newLat = 0;
        double newLon = 0;
        double newAlt = 0;
        String[] strPoints;
        // A part that fails to parse, or a missing part, rejects the input with a message.
        // "abc,114,5" is not saved.
        try
        {
            // Decimal input skips the conversion above and is parsed here directly; a leading
            // comma, as in ',30,114', leaves an empty first part and is rejected.
            strPoints = dwLocation.split(",");
            newLat = Double.parseDouble(strPoints[0].trim());
            newLon = Double.parseDouble(strPoints[1].trim());
            newAlt = Double.parseDouble(strPoints[2].trim());
        }
        catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException numberFormatException)
        {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // With no radio button checked, markerStyle keeps the value loaded in initData.
        int id = radioGroup1.getCheckedRadioButtonId();
        if (id == R.id.radio0)
        {
            markerStyle = 0;
        }
        else if (id == R.id.radio1)
        {
            markerStyle = 1;
        }
        else if (id == R.id.radio2)
        {
            markerStyle = 2;
        }
        else if (id == R.id.radio3)
        {
            markerStyle = 3;
        }
        else if (id == R.id.radio4)
        {
            markerStyle = 4;
        }
        // Type 3 is set on every save, and the time comes from DateUtils.
        site.setType(3);
        site.setMarkerStyle(markerStyle);
        site.setLat(newLat);
        site.setLon(newLon);
        site.setAlt(newAlt);
        site.setName(editName.getText().toString());
        site.setTime(DateUtils.getDateEN());
        
        // ASCII commas in the description become full-width commas, so the stored text has none.
        String desc = editDesc.getText().toString().replace(",", "，");
        site.setDesc(desc);
        
        // The point is saved first because the transformer record takes its site id from it in the
        // next step.
        HighvoltageDatabase.getInstance(getContext()).save(site);
        
        highvoltageChanger.setSiteId(site.getId());
        highvoltageChanger.setCustomerId(highvoltageCustomer.getId());
        highvoltageChanger.setLineStation(edtTransLine.getText().toString());
        highvoltageChanger.setName(site.getName());
        highvoltageChanger.setType(radioType1.isChecked() ? 1 : 0);
        
        // Each slot's current image name, possibly null, is written to the field named by its
        // label.
        for (PhotoItem photoItem : specialPhotoRcylAdapter.getItems())
        {
            if ("全貌".equals(photoItem.getName()))
            {
                highvoltageChanger.setPhotoFull(photoItem.getImg());
            }
            else if ("铭牌".equals(photoItem.getName()))
            {
                highvoltageChanger.setPhotoNamePlate(photoItem.getImg());
            }
            else if ("站房".equals(photoItem.getName()))
            {
                highvoltageChanger.setPhotoStation(photoItem.getImg());
            }
        }
        HighvoltageDatabase.getInstance(getContext()).save(highvoltageChanger);
        
        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("name", editName.getText().toString()); // name
        // sloc carries the normalised text, for example '30.5,114.3,0' for the input '30.5，114.3'.
        intent.putExtra("sloc", dwLocation); // location
        intent.putExtra("id", site.getId()); // id
        intent.putExtra("markerStyle", markerStyle);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    private void saveChangerName(String info)
    {
        // Each helper reopens the preferences file; apply updates the in-memory values at once and
        // writes to disk in the background.
        SharedPreferences preferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit(); //获取编辑器
        editor.putString("sp_key_default_changer_name", info);
        editor.apply();
    }
    
    private String getChangerName()
    {
        SharedPreferences preferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        // Returns an empty string when no name has been stored.
        Object res = preferences.getString("sp_key_default_changer_name", "");
        return (String)res;
    }
    
    private void saveChangerStation(String info)
    {
        SharedPreferences preferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit(); //获取编辑器
        editor.putString("sp_key_default_changer_station", info);
        editor.apply();
    }
    
    private String getChangerStation()
    {
        SharedPreferences preferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        // Returns an empty string when no station has been stored.
        Object res = preferences.getString("sp_key_default_changer_station", "");
        return (String)res;
    }
    
    private void saveCustomerId(long customerId)
    {
        SharedPreferences preferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit(); //获取编辑器
        editor.putLong("sp_key_default_customer_id", customerId);
        editor.apply();
    }
    
    private long getCustomerId()
    {
        SharedPreferences preferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        // Returns 0 when no customer was stored; freshCustomerData shows 0 as no customer.
        Object res = preferences.getLong("sp_key_default_customer_id", 0);
        return (long)res;
    }
    
    /**
     * Stamps the watermark text onto the captured photo in place, then attaches the file to the
     * capturing slot, showing a progress dialog meanwhile.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean>
    {
        
        TextView markView;
        
        String text;
        
        private File file;
        
        int screenWidth;
        
        int screenHeight;
        
        private boolean isUserBill = false;
        
        /**
         * Runs on the calling thread: creates the TextView used to render the text and records
         * screen size, which sets both the wrap width and the scale factor.
         */
        public ImageTaskNew1(String msg, boolean isbox, File savefile)
        {
            super();
            text = msg;
            isUserBill = isbox;
            file = savefile;
            markView = new TextView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(params);
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels; // 屏幕宽
            screenHeight = displayMetrics.heightPixels; // 屏幕高
            
        }
        
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Indeterminate dialog with no title; dismissed in onPostExecute.
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
            
        }
        
        @Override
        protected Boolean doInBackground(Void... params)
        {
            try
            {
                // 给水印TextView设置参数
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                // 30 px of left and bottom padding keep the text off the photo's edges.
                markView.setPadding(30, 0, 0, 30);
                // Text wraps at screen width at most and may take any height; layout() gives the
                // view the size that the bitmap below is created with.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                markView.measure(widthSpec, heightSpec);
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                
                // 文字转为图片
                Bitmap bitmap =
                    Bitmap.createBitmap(markView.getWidth(),
                        markView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                markView.draw(canvas);
                // Detaches the bitmap from the canvas once the text is drawn.
                canvas.setBitmap(null);
                
                // 水印容器高
                int hbh = bitmap.getHeight();
                // 水印容器宽
                int biw = bitmap.getWidth();
                // 获取原图
                Bitmap originBitmap = ImageUtil.getOriginBitmap(file.getAbsolutePath());// 获取原图
                int oHeight = originBitmap.getHeight(); // 原图高
                int oWidth = originBitmap.getWidth(); // 原图宽
                
                // 根据屏幕、原图及水印容器大小比例，计算水印的实际应有高
                float wXs = 1.0f * oWidth / screenWidth;// 屏幕与原图宽比
                float waterMarkHeight = hbh * wXs; // （水印容器）根据屏幕与原图宽比 计算（水印容器）实际应有高
                
                // 加载水印
                WatermarkPosition atb = new WatermarkPosition(
                    0,
                    (oHeight - waterMarkHeight) / oHeight
                );
                WatermarkImage wMarkImage = new WatermarkImage(bitmap, atb);
                wMarkImage.setImageAlpha(255);
                // Size is the text width as a fraction of screen width, for example 600 / 1080 ≈
                // 0.556, the same screen-based ratio used for the height above.
                wMarkImage.setSize(biw * 1.0f / screenWidth);
                
                // 添加水印到原图，生成水印图片
                WatermarkBuilder watermarkBuilder = WatermarkBuilder.create(getApplicationContext(), originBitmap).loadWatermarkImage(wMarkImage);
                Bitmap outputImage = watermarkBuilder.getWatermark().getOutputImage();// 生成的水印图片
                
                // 保存水印图片
                try
                {
                    // The camera's file is overwritten with the stamped image at JPEG quality 100.
                    FileOutputStream fos = new FileOutputStream(file);
                    if (outputImage.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                    {
                        fos.flush();
                        fos.close();
                    }
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                
                // 回收
                try
                {
                    // The text and output bitmaps are recycled once the file is written.
                    bitmap.recycle();
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
                try
                {
                    outputImage.recycle();
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception | OutOfMemoryError e)
            {
                return false;
            }
            
            return true;
        }
        
        @Override
        protected void onPostExecute(Boolean result)
        {
            super.onPostExecute(result);
            // Dismissed before any check, so the dialog closes on every outcome.
            if (pd != null)
                pd.dismiss();
            // A missing file ends here with a toast and leaves capturingSpecialPhoto set; a failed
            // watermark with an existing file falls through and attaches the unstamped photo.
            if (!FileUtils.isFileExists(file))
            {
                ToastUtils.showToastByImagePath();
                return;
            }
            if (!result)
            {
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }
            
            if (capturingSpecialPhoto != null)
            {
                try
                {
                    File oldFile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    // Same cleanup rule as the unwatermarked path: a different old file is
                    // deleted, and a same-named one is kept.
                    if (oldFile.exists() && !oldFile.equals(file))
                        
                        oldFile.delete();
                }
                catch (Exception e)
                {
                }
                
                // The slot takes the new name and is cleared, and the grid redraws to show the
                // photo.
                capturingSpecialPhoto.setImg(file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }
}
