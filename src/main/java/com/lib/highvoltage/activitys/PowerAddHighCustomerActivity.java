/*
 * Creates or edits one customer record (`PowerAssetsOwner`) and saves it. The record is either
 * loaded by id through the DAO or built new from latitude, longitude and altitude extras. Text
 * watchers copy name, number, coordinates and description straight into that one object, so it is
 * always what gets saved or deleted. A four-column grid adapter holds a single photo slot. The
 * slot is filled by a watermarked camera capture or an album pick, and `onActivityResult` writes
 * the returned file name into the slot held in `capturingPhoto`. Every view setup step reads
 * `powerAssetsOwner`, so `initInputData` must run first in `onCreate`.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.power.beans.PowerAssetsOwner;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.utils.StringTools;
import com.lib.highvoltage.view.ExpandRecyclerView;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// 高压客户新增/编辑activity
public class PowerAddHighCustomerActivity extends BaseActivity {

    /**
     * Used only as the target for hiding the soft keyboard when a touch reaches the activity.
     */
    View rootView;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    EditText edtName;
    EditText edtNumber;
    EditText edtLocation;
    EditText edtDesc;
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    ExpandRecyclerView rcylPhotos;
    /**
     * Photo slot that the pending camera or album request will fill. It is set just before
     * launching, and `onActivityResult` writes the new file name into it.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;
    PowerAssetsOwner powerAssetsOwner; //当前正在操作的用户


    /**
     * Preference keys under which a new record's name and number are cached on save.
     */
    public static String KEY_HIGH_CUSTOMER_NAME = "s_high_customer_name";
    public static String KEY_HIGH_CUSTOMER_NUMBER = "s_high_customer_number";

    /**
     * Camera request code; album results are instead recognised by code 3333 in the default branch
     * of `onActivityResult`.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0 means "new record". If `selectById` finds nothing, the code also falls
        // through to building a new record below.
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {
            powerAssetsOwner = PowerDataSource.getInstance(getContext()).powerAssetsOwnerDao().selectById(id);
        }

        if (powerAssetsOwner == null) {
            double latitude = intent.getDoubleExtra("lat", 0);
            double longitude = intent.getDoubleExtra("lon", 0);
            double altitude = intent.getDoubleExtra("alt", 0);
            // The accuracy extra is read but the value is discarded, so the record never stores
            // it.
            intent.getFloatExtra("accuracy", 0);

            powerAssetsOwner = new PowerAssetsOwner();
            powerAssetsOwner.setLat(latitude);
            powerAssetsOwner.setLon(longitude);
            powerAssetsOwner.setAlt(altitude);
            // New records get coordinates from the intent extras (0 when absent) and the current
            // time as local time.
            powerAssetsOwner.setLocalTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view setup because `initView`, the watchers and `initPhotoData` all
        // dereference `powerAssetsOwner`.
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_high_customer);

        findView();
        initView();
        // Watchers are attached before `onStart`. The `setText` in `showLocationData` therefore
        // fires the location watcher, which parses the text back into the record.
        initTextWatcher();
        // The adapter is created here and must exist before `initPhotoData` fills it.
        initPhotosRcylView();
        initPhotoData();
    }

    /**
     * 保存正在拍摄的照片
     */
    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        // Returns the pending slot so the base class can keep it across recreation;
        // `onGetTempCapturingSpecialPhoto` hands it back later.
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    /**
     * 保存照片列表
     */
    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        // Returns the adapter's item list, which includes the image names chosen so far.
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including return from camera or album. The field is re-rendered
        // from the record, and because the watcher re-parses it, altitude is rounded to two
        // decimals (e.g. 12.3456 becomes 12.35).
        showLocationData();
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
    protected void onDestroy() {
        super.onDestroy();
    }

    //键盘自动隐藏
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the keyboard for touches that no child view consumed, then lets the default
        // handling run.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        // An id above 0 means an existing record, so the screen shows edit mode and the delete
        // button.
        if(powerAssetsOwner.getId() > 0) {
            layoutStatusBarTitle.setText("高压用户编辑");
            btnDelete.setVisibility(View.VISIBLE);
        }else{
            layoutStatusBarTitle.setText("新增高压用户");
            btnDelete.setVisibility(View.GONE);
        }
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);
        edtLocation = findViewById(R.id.edt_location);
        edtDesc = findViewById(R.id.edt_desc);
        rcylPhotos = findViewById(R.id.rcyl_photos);
        edtName = findViewById(R.id.edt_name);
        edtNumber = findViewById(R.id.edt_number);
    }

    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Clearing the field leaves the previous coordinates in the record unchanged.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                double lat = 0.0D;
                double lon = 0.0D;
                double alt = 0.0D;
                try {
                    // Components are parsed in order and the first failure stops the rest.
                    // Example: "30.5,120.1" sets lat 30.5 and lon 120.1, then `array[2]` throws,
                    // so alt becomes 0.
                    String[] array = text.split(",");
                    lat = Double.parseDouble(array[0].trim());
                    lon = Double.parseDouble(array[1].trim());
                    alt = Double.parseDouble(array[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // 解析失败的分量保持为0
                }
                // All three values are written even after a partial parse, so an unparsed
                // component overwrites the stored one with 0.
                powerAssetsOwner.setLat(lat);
                powerAssetsOwner.setLon(lon);
                powerAssetsOwner.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Description, name and number are copied verbatim on every edit, with no trimming
                // or validation.
                powerAssetsOwner.setDesc(text);
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                powerAssetsOwner.setName(text);
            }
        });
        edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                powerAssetsOwner.setNumber(text);
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four columns, vertical, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty image name marks an empty slot. Name and number are required before
                // capture because both go into the photo file name and the watermark.
                if (TextUtils.isEmpty(entity.getImg())) {

                    //添加图片时，需要判断客户名称和客户编号是否填写
                    if (TextUtils.isEmpty(powerAssetsOwner.getName())) {
                        Toast.makeText(getBaseActivity(), "客户名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(powerAssetsOwner.getNumber())) {
                        Toast.makeText(getBaseActivity(), "客户编号未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    // The four callbacks, in order: browse all photos, retake with the camera,
                    // pick from the album, delete the photo.
                    showImageOptionDialog(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  String imageName = entity.getImg();
                                                  // Builds the full path from the shared
                                                  // external-storage folder and the stored bare file
                                                  // name.
                                                  String imagePath = String.format("%s/%s",
                                                          Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imageName);
                                                  File imageFile = new File(imagePath);
                                                  // Names starting with "http" skip the local
                                                  // existence check and are browsed as given.
                                                  if (imageName != null && !imageName.startsWith("http") && !imageFile.exists()) {
                                                      Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                                  } else {
                                                      // The browser receives every photo's full path plus
                                                      // the tapped index, so it opens on this photo.
                                                      ArrayList<String> photoUrls = boxPhotoAdapter.getImgsFullPath();
                                                      Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                                      intent.putStringArrayListExtra("imgs", photoUrls);
                                                      intent.putExtra("position", position);
                                                      startActivity(intent);
                                                  }
                                              }
                                          },

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    capturePhoto(entity);
                                }
                            },

                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Remembers the slot before the album opens so the result
                                    // handler knows which slot to fill.
                                    capturingPhoto = entity;
                                    ImageUtils.startPhotoAlbum(PowerAddHighCustomerActivity.this);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Removes the file first, then clears the name so the slot
                                    // turns back into an empty "add" slot.
                                    onDeletePhoto(entity.getImg());
                                    entity.setImg(null);
                                    boxPhotoAdapter.notifyDataSetChanged();
                                }
                            }
                    );
                }
            }
        });
    }

    void initPhotoData() {
        // Clears first so a repeated call cannot duplicate slots.
        boxPhotoAdapter.clear();
        // A temporarily saved list (after recreation) wins over the record's stored nameplate
        // image.
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> list = onGetTempSpecialPhotoList();
        if (list != null && list.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(list);
        } else {
            //高压用户记录默认只有一张用户点照片
            SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem("用户点", powerAssetsOwner.getImageNameplate());
            // The slot name "用户点" is the key `onClickSave` matches to copy the image back into the
            // record.
            boxPhotoAdapter.add(item);
        }
    }

    void showLocationData() {
        // `Locale.ROOT` forces '.' as the decimal mark, so commas appear only as separators and
        // the watcher's `split(",")` yields three parts.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerAssetsOwner.getLat()),
                String.valueOf(powerAssetsOwner.getLon()),
                powerAssetsOwner.getAlt()
        ));
    }

    //更新为当前的位置
    public void onClickFreshLocation(View view) {
        // With no known location, the tap does nothing and shows no message.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }

        powerAssetsOwner.setLat(location.getLatitude());
        powerAssetsOwner.setLon(location.getLongitude());
        powerAssetsOwner.setAlt(location.getAltitude());
        // Setting the text also triggers the location watcher, which rewrites the same values with
        // altitude rounded to two decimals.
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * 删除高压用户记录
     */
    public void onClickDelete(final View view) {
        // The negative button performs the delete; the neutral "cancel" button only closes the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage("确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by the record's id, then returns `RESULT_OK` with `deleted=true`
                        // so the caller can tell a delete from a save.
                        PowerDataSource.getInstance(getBaseContext()).powerAssetsOwnerDao().deleteById(powerAssetsOwner.getId());

                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    // 保存高压用户记录
    public void onClickSave(View view) {
        // 防止重复点击
        if (Utils.isDoubleClick(1000)) {
            // Ignores a second tap within 1000 ms so the record is not saved twice.
            return;
        }

        //新增时将客户名称和客户编号缓存在本地
        if (powerAssetsOwner.getId() == 0) {
            SPUtil.saveString(getContext(), KEY_HIGH_CUSTOMER_NAME, powerAssetsOwner.getName());
            SPUtil.saveString(getContext(), KEY_HIGH_CUSTOMER_NUMBER, powerAssetsOwner.getNumber());
        }

        //遍历照片
        for (SpecialPhotoRcylAdapter.PhotoItem photo : boxPhotoAdapter.getItems()) {
            // Copies the slot's image name, which is null if the photo was deleted, so saving also
            // clears a removed nameplate.
            if ("用户点".equals(photo.getName())) {
                powerAssetsOwner.setImageNameplate(photo.getImg());
            }
        }

        // 存入数据库
        PowerDataSource.getInstance(getContext()).save(powerAssetsOwner);
        Toast.makeText(getContext(), "数据保存成功！", Toast.LENGTH_SHORT).show();
        // Closes without setting a result, unlike the delete path.
        finish();
    }

    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;
        // The watermark uses six-decimal `%f` coordinates, unlike the on-screen `String.valueOf`
        // form.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerAssetsOwner.getLat(), powerAssetsOwner.getLon(), powerAssetsOwner.getAlt());
        Date now = new Date();
        String nowYmdhm = StringTools.sdf_ymdhm.format(now);
        String nowSysTime = StringTools.sdf_full.format(now);
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        // Pattern name-number-slot_time.jpg, e.g. "A-01-用户点_<time>.jpg", before
        // `StringUtils.transformName` adjusts it.
        String fileName = String.format(Locale.ROOT, "%s-%s-%s_%s.jpg", powerAssetsOwner.getName(), powerAssetsOwner.getNumber(), entity.getName(), nowYmdhm);
        fileName = StringUtils.transformName(fileName);
        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户名", powerAssetsOwner.getName(), false, false));
        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户号", powerAssetsOwner.getNumber(), false, false));
        watermarkConfig.setTitle(entity.getName());
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(nowSysTime);
        // Saves into the same folder that the browse check and the album copy use, so only the
        // bare file name needs storing.
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site" + "/" + fileName);
        // The result arrives in `onActivityResult` under `REQUEST_CODE_CAPTURE_PHOTO` with the
        // saved file's path in the "path" extra.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {

            case REQUEST_CODE_CAPTURE_PHOTO:
                // A cancelled capture returns here and skips the `super.onActivityResult` call at
                // the end.
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Null data or a null path throws inside the try; the error is only printed,
                    // so the slot stays unchanged.
                    String imagePath = data.getStringExtra("path");
                    // Keeps only the part after the last '/', since slots store bare file names.
                    String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + imagePath + "   name=" + name);
                    if (capturingPhoto == null) {
                        // After the activity is recreated the field is null, so the slot saved by
                        // `onSaveCapturingSpecialPhoto` is restored.
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    String oldImageName = capturingPhoto.getImg();

                    //先删除原先老的
                    if (!name.equals(oldImageName)) {
                        onDeletePhoto(oldImageName);
                    }

                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                // 从相册选取的照片
                if(requestCode == 3333) {
                    try {
                        String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                        Log.d("wgg", " path =" +imagePath);
                        String  destinationFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                        if (!TextUtils.isEmpty(imagePath)) {
                            // -1 means the picked path does not contain the storage folder, so the
                            // file must be copied there first.
                            int flag = imagePath.indexOf(destinationFolder);
                            String name;
                            if (flag == -1) {//如果为true，则图片不在指定位置，先copy到此文件夹下
                                name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                                String newPath = destinationFolder + File.separator + name;
                                Log.d("wgg", "imagePath = " + imagePath + "   name = " + name);
                                // On a failed copy the slot keeps its old image and a toast is
                                // shown.
                                boolean result = FileUtils.copy(imagePath, newPath);
                                Log.d("wgg", "imageNewPath = " + newPath + "   name = " + name + " copyResult = " + result);
                                if (result) {
                                    capturingPhoto.setImg(name);
                                    boxPhotoAdapter.notifyDataSetChanged();
                                }else{
                                    ToastUtils.showToast("照片复制失败，请稍后再试");
                                }
                            } else { //如果为false，则图片在文件夹下面，直接使用
                                // The file already lives in the folder, so only its name is
                                // recorded.
                                name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                                Log.d("wgg", "path = " + imagePath + "   name=" + name);
                                capturingPhoto.setImg(name);
                                boxPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // 选图失败时忽略
                    }
                }
                break;
        }
        // Reached for every request code except a non-OK camera result, which returned earlier.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
