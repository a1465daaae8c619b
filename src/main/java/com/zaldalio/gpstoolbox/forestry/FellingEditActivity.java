/*
 * Edits one felling record: it loads the record by the "id" extra or creates a new one stamped
 * with the current time and a random UUID, fills the form, and shows the record's photos as
 * thumbnails in layImages, each tagged with its file name under imgRootPath. Photos come from the
 * system camera, whose result a background task watermarks in place, from Camera2Activity, or from
 * the gallery, which copies picked files into the photo folder. Picking a related point (request
 * 103) copies its fields into the record. Saving validates the form, renames photos and writes
 * their EXIF, stores the names joined by ";", persists the record and returns its id to the
 * caller. The isSave flag, imgFile, oldName and watermarkEntity are shared between the capture,
 * result and save paths.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Felling;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.Camera2Activity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.utils.PickUtils;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.zaldalio.gpstoolbox.view.CustomDatePicker;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.railway.utils.ImageUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkPosition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FellingEditActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btnPhoto)
    Button btnPhoto;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(R.id.btnBrowser)
    Button btnBrowser;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.layImages)
    LinearLayout layImages;
    @BindView(R.id.et_fnum)
    EditText etFnum;
    @BindView(R.id.et_species)
    EditText etSpecies;
    @BindView(R.id.et_cfad)
    EditText etCfad;
    @BindView(R.id.et_ufg)
    EditText etUfg;
    @BindView(R.id.et_aac)
    EditText etAac;
    @BindView(R.id.et_saw)
    EditText etSaw;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_feller)
    EditText etFeller;
    @BindView(R.id.et_found)
    EditText etFound;
    @BindView(R.id.et_aide)
    EditText etAide;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.layButtom)
    LinearLayout layButtom;

    /**
     * The record being edited; form values reach it only when save runs, while a point picked for
     * request 103 is written into it directly.
     */
    private Felling felling;
    /**
     * Feller text captured at the last system-camera shot; empty until then, and
     * captureWithCustomCamera does not set it. saveExif compares it with the current feller to
     * decide on renaming photo files.
     */
    private String oldName = "";
    /**
     * True once photos have been captured or deleted, so leaving by the back button or back key
     * asks for confirmation; no shown path sets it back to false, and save finishes the activity.
     */
    private boolean isSave;
    /**
     * Folder holding every photo of this screen; thumbnail tags keep only file names, and those
     * names are resolved against this folder when viewing, deleting or writing EXIF.
     */
    private String imgRootPath;
    /**
     * Target file of the latest capture, read when request 101 returns and by the watermark task's
     * onPostExecute.
     */
    private File imgFile;
    /**
     * Row id of the record; 0 means new. save replaces it with the id returned by insertFelling
     * and hands it back in the result intent.
     */
    private long id;
    /**
     * Id of the related point, taken from the stored fid or from the request 103 result, and
     * passed with the number to hasFnum in the duplicate check.
     */
    private long mid;
    private SharedPreferences settings;
    /**
     * Progress dialog shown while ImageTaskNew1 runs and dismissed in its onPostExecute.
     */
    private ProgressDialog pd;
    /**
     * Request code for the system camera; gallery (102) and point selection (103) use literals in
     * the code.
     */
    private final int ACTIVITY_GET_CAMERA_IMAGE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, and ButterKnife.bind must
        // follow it so the bound views exist.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_felling_edit);
        ButterKnife.bind(this);
        // A missing extra yields 0, which takes the new-record branch.
        id = getIntent().getLongExtra("id", 0);
        if (id > 0) {
            // For an existing record the related point id comes from the stored fid, so the
            // duplicate check in save has a point even if no new one is picked.
            felling = ForestryDatabase.getInstance(getContext()).getFellingById(id);
            mid = felling.getFid();
        } else {
            felling = new Felling();
            String stime = StringTools.sdf_full.format(new Date());
            felling.setTime(stime);
            felling.setUuid(UUID.randomUUID().toString());
        }
        // The folder is created up front so captures and gallery copies have a target.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File savepath = new File(imgRootPath);
        if (!savepath.exists()) {
            savepath.mkdirs();
        }
        // The watermark settings get the record's time; showDateDialog updates it again when the
        // user changes the time.
        watermarkEntity = WatermarkEntity.getLocalEntity(this);
        watermarkEntity.setSysTime(felling.getTime());
        initData();
    }

    private void initData() {
        // A number of 0 means no point is related yet and is shown as a blank after the prefix.
        tvRelated.setText("编号：" + (felling.getNumber() == 0 ? "" : felling.getNumber()));
        etCfad.setText(felling.getCfad());
        etUfg.setText(felling.getUfg());
        etAac.setText(felling.getAac());
        tvTime.setText(felling.getTime());
        // 0 is shown as an empty field, any other value as its digits, e.g. 57 gives "57".
        etFnum.setText(String.valueOf(felling.getForNum() != 0 ? felling.getForNum() : ""));
        etSpecies.setText(felling.getSpecies());
        etFeller.setText(felling.getFeller());
        etSaw.setText(felling.getSawNumber());
        etFound.setText(felling.getFound());
        etAide.setText(felling.getAide());
        etDesc.setText(felling.getDesc());
        String imgs = felling.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            // split drops trailing empty strings, so a stored "a.jpg;b.jpg;" yields exactly two
            // entries.
            String[] fs = imgs.split(";");
            for (String f : fs) {
                // 优先使用 getSiteImgPath 返回的路径，否则按原路径加载
                String result = FileTools.getSiteImgPath(f);
                File file;
                if (TextUtils.isEmpty(result)) {
                    file = new File(f);
                } else {
                    file = new File(result);
                }
                showImage(file);
            }
        }
    }

    /**
     * Back button mirrors onKeyDown; the photo button and the preview image both start a capture,
     * and the related label and its icon both open point selection with request 103.
     */
    @OnClick({R.id.btnBrowser, R.id.btnPhoto, R.id.imgView, R.id.btnSave, R.id.btn_back, R.id.iv_select, R.id.tv_related, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (isSave) {
                    showtips();
                } else {
                    // With no unsaved photo changes the capture target is dropped and the screen
                    // closes at once.
                    imgFile = null;
                    finish();
                }
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.tv_related:
            case R.id.iv_select:
                Intent intent = new Intent(this, SelectCollectionActivity.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.tv_time:
                showDateDialog();
                break;
            case R.id.btnPhoto:
            case R.id.imgView:
                capture();
                break;
            case R.id.btnBrowser:
                onClickBrowser();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast; values that passed
     * earlier are already written into felling. A related point (non-zero number) is required
     * before anything else.
     */
    private void save() {
        if (felling.getNumber() == 0) {
            Toast.makeText(this, "请选择关联编号！", Toast.LENGTH_SHORT).show();
            return;
        }
        String fnum = etFnum.getText().toString().trim();
        if (TextUtils.isEmpty(fnum)) {
            Toast.makeText(this, "森调号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                // Non-numeric input such as "12a" throws NumberFormatException and is rejected; a
                // hasFnum count above 0 rejects the number as a duplicate.
                Integer num = Integer.parseInt(fnum);
                int cc = ForestryDatabase.getInstance(getContext()).pointDao().hasFnum(num, mid);
                if (cc > 0) {
                    Toast.makeText(this, "森调号已存在！", Toast.LENGTH_SHORT).show();
                    return;
                }
                felling.setForNum(num);
            } catch (NumberFormatException ignored) {
                Toast.makeText(this, "非法森调号！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String species = etSpecies.getText().toString().trim();
        if (TextUtils.isEmpty(species)) {
            Toast.makeText(this, "树种不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            felling.setSpecies(species);
        }
        String saw = etSaw.getText().toString().trim();
        if (TextUtils.isEmpty(saw)) {
            Toast.makeText(this, "油锯号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            felling.setSawNumber(saw);
        }
        String feller = etFeller.getText().toString().trim();
        if (TextUtils.isEmpty(feller)) {
            Toast.makeText(this, "砍伐人不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            felling.setFeller(feller);
        }
        String aide = etAide.getText().toString().trim();
        if (TextUtils.isEmpty(aide)) {
            Toast.makeText(this, "助手不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            felling.setAide(aide);
        }
        String found = etFound.getText().toString().trim();
        if (TextUtils.isEmpty(found)) {
            Toast.makeText(this, "敲号人不能为空！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            felling.setFound(found);
        }
        // The description is only written when non-empty, so clearing the field keeps the record's
        // previous description.
        String desc = etDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(desc)) {
            felling.setDesc(desc);
        }
        // Coordinates are joined as "lan,lon,alt" and parsed back by saveExif in that field order.
        String locs = felling.getLan() + "," + felling.getLon() + "," + felling.getAlt();
        // The photo list is rebuilt from the thumbnails now in layImages, with the feller as the
        // rename target and EXIF description.
        String saveImgs = saveExif(locs, feller);
        felling.setImgs(saveImgs);
        try {
            // Existing rows (id > 0) are updated; otherwise the insert's new id is kept for the
            // result.
            if (felling.getId() > 0)
                ForestryDatabase.getInstance(getContext()).updateFelling(felling);
            else
                id = ForestryDatabase.getInstance(getContext()).insertFelling(felling);
            Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(this, "保存数据时出错.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The caller receives the row id, including a freshly inserted one.
        Intent data = new Intent();
        data.putExtra("id", id);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void showDateDialog() {
        // The picked time goes to the label, the record and the watermark settings, so later
        // custom-camera photos carry it.
        CustomDatePicker datePicker = CustomDatePicker.newInstance(null, true);
        datePicker.show(getSupportFragmentManager(), "time");
        datePicker.setDialogClickListener(new CustomDatePicker.OnDialogClick() {
            @Override
            public void selectTime(String time) {
                tvTime.setText(time);
                felling.setTime(time);
                watermarkEntity.setSysTime(felling.getTime());
            }
        });
    }

    /**
     * Opens a picker for one or more images; the result arrives as request 102.
     */
    public void onClickBrowser() {
        Intent intent = new Intent();
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                102);
    }

    /**
     * Walks the thumbnails, skipping untagged views and "renew" placeholders, renames files when
     * the feller changed, appends each name plus ";" to the returned string and writes GPS EXIF
     * into each file. Two photos give e.g. "a.jpg;b.jpg;".
     */
    private String saveExif(String locs, String name) {
        String[] tmp = locs.split(",");
        String locStr = "";
        // The first field is parsed into lng and written as latitude, the second into lon as
        // longitude, the third as altitude. E.g. "30.5,114.3,25.8" gives latitude 30.5 N,
        // longitude 114.3 E, altitude 25.
        double lon = 0, lng = 0, alt = 0;
        try {
            lon = Double.parseDouble(tmp[1]);
            lng = Double.parseDouble(tmp[0]);
            alt = Double.parseDouble(tmp[2]);

        } catch (Exception ex) {
            // On a parse error or a short string the values that failed stay 0, and the loop still
            // writes EXIF with them.
            Log.e("xxx", "解析坐标错误.", ex);
        }
        for (int i = 0; i < layImages.getChildCount(); i++) {
            View v = layImages.getChildAt(i);
            Object imgo = v.getTag();
            // showImage tags every thumbnail with its file name; "renew" marks one whose file was
            // deleted for a retake.
            if (imgo != null && !"renew".equals(imgo)) {
                try {
                    String img = imgo.toString();
                    // Renaming happens only when a system-camera shot recorded a feller and it
                    // differs now: every occurrence of oldName in the file name is replaced, e.g.
                    // oldName "abc" and feller "xyz" turn "abc_1.jpg" into "xyz_1.jpg". If the
                    // rename fails the old name is kept.
                    if (!"".equals(oldName) && !name.equals(oldName)) {
                        String newImg = img.replace(oldName, name);
                        String oldFile = imgRootPath + "/" + img;
                        // 重命名文件
                        if (StringTools.renameFile(oldFile, imgRootPath + "/" + newImg)) {
                            img = newImg;
                        }
                    }
                    // The name is appended before the EXIF write, so a photo whose EXIF fails is
                    // still kept in the saved list.
                    String imgloc = imgRootPath + "/" + img;
                    img += ";";
                    locStr += img;

                    // 写入exif信息
                    ExifInterface exif = new ExifInterface(imgloc);
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
                            StringTools.gpsExifInfoConvert(lng));
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
                            StringTools.gpsExifInfoConvert(lon));
                    // Altitude is cut to whole units; 123.7 is written as "123/1".
                    int a = (int) alt;
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, Math.abs(a) + "/1");
                    // Only a whole part above 0 counts as above sea level; 0.9 truncates to 0 and
                    // gets ref "1", like negatives.
                    String ref = a > 0 ? "0" : "1";
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, ref);
                    // Zero coordinates count as S and W, since the tests use > 0.
                    String bo = lng > 0 ? "N" : "S";
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, bo);
                    bo = lon > 0 ? "E" : "W";
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, bo);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // 自定义信息
                        exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, name);
                        exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "GPS工具箱");
                    }
                    exif.saveAttributes();

                    exif = new ExifInterface(imgloc);
                    String tmp2 = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                } catch (Exception ex) {
                    Log.e("xxx", "写入exif信息错误.", ex);
                }
            }
        }
        return locStr;
    }

    /**
     * Decodes at half size (inSampleSize 2, e.g. 4000x3000 to 2000x1500) in RGB_565 and appends a
     * thumbnail; a "renew" placeholder left by a retake is removed first, so the new shot takes
     * its place at the end of the list.
     */
    private void showImage(File file) {
        if (file != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            final Bitmap bitmap = BitmapFactory.decodeFile(
                    file.getAbsolutePath(), options);
            final View oldImage = layImages.findViewWithTag("renew");
            if (oldImage != null) {
                layImages.removeView(oldImage);
            }
            ImageView newImage = new ImageView(FellingEditActivity.this);
            // A failed decode still adds a tagged thumbnail with a load-failed icon, so it can be
            // deleted and is still saved by name.
            if (null == bitmap) {
                newImage
                        .setImageResource(R.drawable.ic_picture_loadfailed);
            } else {
                newImage.setImageBitmap(bitmap);
            }
            newImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            newImage.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 4, 4, 4);
            newImage.setLayoutParams(params);
            // Only the file name is kept, and the handlers below rebuild the full path under
            // imgRootPath.
            newImage.setTag(file.getName());
            final ImageView viewTmp = newImage;
            newImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // Three choices: view, retake, or delete after confirmation.
                    new AlertDialog.Builder(FellingEditActivity.this)
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Viewing is refused when the bitmap could not be
                                            // decoded.
                                            if (null == bitmap) {
                                                Toast.makeText(getContext(),
                                                        "图片已损坏", Toast.LENGTH_SHORT)
                                                        .show();
                                                return;
                                            }
                                            String imgName = viewTmp.getTag().toString();
                                            File file = new File(imgRootPath + "/" + imgName);
                                            ViewHelper.showImage(FellingEditActivity.this, file);
                                        }
                                    })
                            .setNeutralButton("重新拍照",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Retake deletes the file at once and marks the view
                                            // "renew"; saveExif skips any view still tagged that
                                            // way.
                                            if (v.getTag() != null) {
                                                String name = v.getTag().toString();
                                                File file = new File(imgRootPath + "/" + name);
                                                file.delete();
                                                v.setTag("renew");
                                                capture();
                                            }
                                        }
                                    })
                            .setPositiveButton("删除照片",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            deleteHint(v);
                                        }
                                    }).show();
                }
            });
            layImages.addView(newImage);
        }
    }

    /**
     * After confirmation the file is deleted, its thumbnail removed and the screen marked as
     * changed.
     */
    private void deleteHint(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FellingEditActivity.this).setTitle("删除照片");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (v.getTag() != null) {
                    String name = v.getTag().toString();
                    File file = new File(imgRootPath + "/" + name);
                    file.delete();
                    layImages.removeView(v);
                    isSave = true;
                }
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With unsaved photo changes the dialog is shown and super is skipped, so the default back
        // handling does not start.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (isSave) {
                showtips();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * "Continue exit" finishes without saving; the other button only closes the dialog.
     */
    private void showtips() {
        new AlertDialog.Builder(this).setTitle("提示信息")
                .setMessage("照片已经发生变化,您还没有保存,是否继续退出?")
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

    /**
     * Asks for the camera permission through RxPermissions; when granted, the system camera is
     * used below Lollipop or when the preference says so, otherwise Camera2Activity. Both denial
     * cases open the settings prompt, and stream errors are only logged.
     */
    private void capture() {
        getRxPermissions()
                .requestEachCombined(
                        Manifest.permission.CAMERA
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                captureWithSystemCamera();
                            } else {
                                boolean use_system = PreferencesActivity.getBoolean(FellingEditActivity.this, "P_USE_SYSTEM_CAMERA", false);
                                if (use_system) {
                                    captureWithSystemCamera();
                                } else {
                                    captureWithCustomCamera();
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied, but may be asked again.
                            PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                        } else {
                            // Don't ask again, so show settings dialog.
                            PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("xxx", throwable.getMessage());
                    }
                });
    }

    private void captureWithSystemCamera() {
        // Remembers the feller for later renames and builds the watermark text; a non-empty
        // waterMarkText is what makes request 101 run the watermark task.
        isSave = true; // 拍照即表示有改变
        String relate = tvRelated.getText().toString().trim();
        String user = etFeller.getText().toString().trim();
        oldName = user;
        Date date = new Date();
        String fdTime = com.lib.railway.utils.StringTools.sdf_ymdhm.format(date);
        String time = com.lib.railway.utils.StringTools.sdf_full.format(date);
        // The related label includes its prefix text, so the name looks like "<feller>_<label
        // text>_<minute stamp>.jpg".
        String imgFileName = String.format("%s_%s_%s.jpg", user, relate, fdTime);
        waterMarkText = String.format("砍伐人：%s\n", user) +
                String.format("时间：%s\n", time);
        imgFile = new File(imgRootPath, imgFileName);
        // A MediaStore row with the target path yields the content uri the camera app writes the
        // photo to.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(MediaStore.Images.Media.DATA,
                imgFile.getAbsolutePath());// 保存拍照后的图片绝对路径
        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues);
        Log.d("xxx", "uri=" + uri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, ACTIVITY_GET_CAMERA_IMAGE);
    }

    /**
     * Request code for Camera2Activity, whose result carries the saved file in the "path" extra.
     */
    private final int ACTIVITY_GET_CAMERA_IMAGE_2 = 1001;
    /**
     * Replaced in onCreate by the locally stored settings.
     */
    private WatermarkEntity watermarkEntity = new WatermarkEntity();
    /**
     * Null until a system-camera capture sets it.
     */
    private String waterMarkText = null;

    /**
     * Passes the target path, the system-time flag and a single custom feller entry to
     * Camera2Activity, which returns the saved path. oldName is not updated here.
     */
    private void captureWithCustomCamera() {
        isSave = true; // 拍照即表示有改变
        String user = etFeller.getText().toString().trim();
        String relate = tvRelated.getText().toString().trim();
        Date date = new Date();
        String fdTime = com.lib.railway.utils.StringTools.sdf_ymdhm.format(date);
        String imgFileName = String.format("%s_%s_%s.jpg", user, relate, fdTime);
        imgFile = new File(imgRootPath, imgFileName);
        Intent intent = new Intent(getContext(), Camera2Activity.class);
        watermarkEntity.setPath(imgFile.getAbsolutePath());
        watermarkEntity.setNeedSysTime(true);
        watermarkEntity.clearCustomData();
        watermarkEntity.addCustomData("砍伐人", user, false, false);
        intent.putExtra("entity", watermarkEntity);
        startActivityForResult(intent, ACTIVITY_GET_CAMERA_IMAGE_2);
    }

    /**
     * Renders the text into a TextView bitmap, overlays it on the photo at the left edge with its
     * bottom at the photo's bottom, and overwrites the photo as JPEG at quality 100. Returns false
     * on any exception.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
        int screenWidth;
        int screenHeight;
        TextView markView;
        private boolean isUserBill = false;
        String text;
        private File file;

        public ImageTaskNew1(String text, boolean isBoxUser, File file) {
            this.text = text;
            this.isUserBill = isBoxUser;
            this.file = file;

            markView = new TextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(layoutParams);
            // Screen size drives the text layout width and the scaling of the mark onto the photo.
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            Boolean bool = true;
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                markView.setPadding(30, 0, 0, 30);

                //首先对各种bitmap进行生成
                int unspecified = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
                // Width is capped at the screen width and height unspecified, so long lines wrap
                // and the view grows downward; layout then gives getWidth and getHeight the
                // measured size.
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int width2, height2;
                markView.measure(unspecified, h);
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                width2 = markView.getWidth();
                height2 = markView.getHeight();

                Bitmap rect = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(rect);
                markView.draw(canvas);
                // Detaching the bitmap ends drawing; the text bitmap itself stays in use as the
                // watermark.
                canvas.setBitmap(null);

                int markWidth = rect.getWidth();
                int markHeight = rect.getHeight();

                Bitmap image = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                int height = image.getHeight();
                int width = image.getWidth();
                // scaleMark maps screen pixels to photo pixels and scaleWidth is the mark's share
                // of the screen width, used as its size. With a 4000x3000 photo, a 1080-wide
                // screen and a 540x120 mark: scaleWidth 0.5, scaleMark about 3.70, scaled mark
                // height about 444, so y = (3000 - 444) / 3000, about 0.852.
                float scaleMark = (float) ((width) * 1.0 / (float) screenWidth);
                float scaleWidth = (float) ((markWidth) * 1.0 / (float) screenWidth);

                double x = 0;
                double y = (height - markHeight * scaleMark) / (double) height;

                WatermarkPosition rightBottomPosition = new WatermarkPosition(x, y);
                WatermarkImage watermarkImage = new WatermarkImage(rect, rightBottomPosition);
                watermarkImage.setImageAlpha(255);
                watermarkImage.setSize(scaleWidth * 1.0f);

                WatermarkBuilder watermarkBuilder = WatermarkBuilder
                        .create(getApplicationContext(), image)
                        .loadWatermarkImage(watermarkImage);
                Bitmap watermark = watermarkBuilder.getWatermark().getOutputImage();

                // The watermarked image overwrites the captured file; flush and close only run
                // when compress succeeds.
                FileOutputStream fos = null;
                File myCaptureFile = null;
                try {
                    myCaptureFile = file;

                    fos = new FileOutputStream(myCaptureFile);

                    if (watermark.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        fos.flush();
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Both bitmaps are released once written.
                try {
                    rect.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                try {
                    watermark.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                bool = false;
            }
            return bool;
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (pd != null) pd.dismiss();
            if (!FileUtils.isFileExists(file)) {
                //此处可判断为文件不存在，则提示"拍摄失败，请重拍"
                ToastUtils.showToastByImagePath();
                return;
            }
            if (aBoolean) {
            } else {
                Toast.makeText(FellingEditActivity.this, "添加水印失败.", Toast.LENGTH_SHORT).show();
            }
            showImage(imgFile);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Log.d("xxx", "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
        // Any result other than OK stops here for every request code, before the switch runs.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            switch (requestCode) {
                case ACTIVITY_GET_CAMERA_IMAGE:
                    if (resultCode == RESULT_OK) {
                        // System-camera shots get the watermark task, which shows the thumbnail
                        // when it finishes; with no watermark text the file is shown right away.
                        if (!TextUtils.isEmpty(waterMarkText)) {
                            new ImageTaskNew1(waterMarkText, false, imgFile).execute();
                            isSave = true;
                        } else {
                            showImage(imgFile);
                        }
                    } else {
                        imgFile.delete();
                    }
                    break;
                case 102:
                    if (resultCode == RESULT_OK) {
                        // Multiple picks arrive as ClipData and a single one as getData; each uri
                        // is turned into a file path by PickUtils.
                        List<String> filePath = new ArrayList<>();
                        final ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                filePath.add(PickUtils.getPath(clipData.getItemAt(i).getUri(), this));
                            }
                        } else {
                            filePath.add(PickUtils.getPath(data.getData(), this));
                        }
                        if (filePath.size() > 0) {
                            copyImage(filePath);
                        }
                    }
                    break;
                // Camera2Activity reports the saved file in the "path" extra.
                case ACTIVITY_GET_CAMERA_IMAGE_2:
                    if (resultCode == RESULT_OK && data != null) {
                        String imagePath = data.getStringExtra("path");
                        File file = new File(imagePath);
                        showImage(file);
                    }
                    break;
                case 103:
                    // mid takes the returned id even when no point is found; only a found point
                    // updates the record and refreshes the form.
                    mid = data.getLongExtra("id", 0);
                    ForestryPoint forestryPoint = ForestryDatabase.getInstance(getContext()).pointDao().selectById(mid);
                    if (forestryPoint != null) {
                        felling.setFid(mid);
                        felling.setCfad(forestryPoint.getCfad());
                        felling.setUfg(forestryPoint.getUfg());
                        felling.setAac(forestryPoint.getAac());
                        felling.setNumber(forestryPoint.getNumber());
                        felling.setForNum(forestryPoint.getForNum());
                        felling.setSpecies(forestryPoint.getSpecies());
                        initData();
                    }
                    break;
            }
        } catch (Exception e) {
            // An exception in any branch is logged and the rest of that branch is skipped.
            Log.e("xxx", "onActivityResult error.", e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On an IO thread each picked file is copied into imgRootPath under its own name unless a file
     * with that name already exists, which is then reused; the main thread then adds a thumbnail
     * for each. The error and completion callbacks do nothing, so a failure ends the batch with no
     * thumbnails.
     */
    private void copyImage(List<String> filePath) {
        Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .doOnNext(new io.reactivex.functions.Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> fileList) throws Exception {
                        List<String> newFilePath = new ArrayList<>();
                        for (int i = 0; i < fileList.size(); i++) {
                            File old = new File(fileList.get(i));
                            File newFile = new File(imgRootPath, old.getName());
                            if (!newFile.exists()) {
                                FileTools.copy(old.getPath(), newFile.getPath());
                            }
                            newFilePath.add(newFile.getAbsolutePath());
                        }
                        // The list is rewritten in place because Observable.just passes that same
                        // list object on to the subscriber, which then sees the copied paths.
                        fileList.clear();
                        fileList.addAll(newFilePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<String>>() {
                               @Override
                               public void accept(List<String> fileList) throws Exception {
                                   for (String s : fileList) {
                                       File old = new File(s);
                                       showImage(old);
                                   }
                               }
                           }, new io.reactivex.functions.Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }
                        , new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }
}
