/*
 * Edits one forestry survey point. onCreate loads the point by the "id" extra, or builds a new one
 * from saved preferences and the current GPS fix. initData fills the form, and save checks each
 * field, writes GPS EXIF tags into the attached photos, inserts or updates the row, and returns
 * its id as the activity result. Photos arrive in three ways: the custom camera (request 1001),
 * the system camera (ACTIVITY_GET_CAMERA_IMAGE, optionally watermarked by ImageTaskNew1), or
 * gallery picks copied into imgRootPath; when they succeed, each way ends in showImage. The field
 * point is shared and changed in place by every step, and the tags of the views in layImages are
 * the image names that save stores.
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
import android.graphics.drawable.Drawable;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.IconsListActivity;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.constants.Constants;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.Camera2Activity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.utils.PickUtils;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.zaldalio.gpstoolbox.view.CustomDatePicker;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.railway.utils.ImageUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkPosition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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

import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;

public class CollectionEditActivity extends BaseActivity {

  /**
   * Holds the text "lat,lon[,alt]" in decimal or degree-minute-second form; getLocationStr is the
   * one parser used before saving or capturing.
   */
  @BindView(R.id.editLocation) EditText editLocation;
  @BindView(R.id.btnIcMore) Button btnIcMore;
  @BindView(R.id.btnPhoto) Button btnPhoto;
  @BindView(R.id.btnBrowser) Button btnBrowser;
  @BindView(R.id.layImages) LinearLayout layImages;
  @BindView(R.id.btnSave) Button btnSave;
  @BindView(R.id.et_cfad) EditText etCfad;
  @BindView(R.id.et_ufg) EditText etUfg;
  @BindView(R.id.et_aac) EditText etAac;
  @BindView(R.id.et_species) EditText etSpecies;
  @BindView(R.id.et_height) EditText etHeight;
  @BindView(R.id.et_diam) EditText etDiam;
  @BindView(R.id.et_area) EditText etArea;
  @BindView(R.id.et_num) EditText etNum;
  @BindView(R.id.et_fnum) EditText etFnum;
  @BindView(R.id.tv_time) TextView tvTime;
  @BindView(R.id.et_desc) EditText etDesc;
  /**
   * radio0 to radio4 stand for marker styles 0 to 4; styles above 5 come from the icon selector
   * and leave the group unchecked.
   */
  @BindView(R.id.radioGroup1) RadioGroup radioGroup1;
  @BindView(R.id.radio0) RadioButton radio0;
  @BindView(R.id.radio1) RadioButton radio1;
  @BindView(R.id.radio2) RadioButton radio2;
  @BindView(R.id.radio3) RadioButton radio3;
  @BindView(R.id.radio4) RadioButton radio4;
  @BindView(R.id.btn_back) Button btnBack;
  @BindView(R.id.imgView) ImageView imgView;

  @BindView(R.id.listFooter) LinearLayout listFooter;
  @BindView(R.id.layButtom) LinearLayout layButtom;
  /**
   * The row being edited. onCreate creates or loads it, calArea and the date picker write into it
   * directly, and save copies the remaining form fields into it before storing it.
   */
  private ForestryPoint point;
  private SharedPreferences settings;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_collection_edit);
    ButterKnife.bind(this);
    settings = PreferenceManager.getDefaultSharedPreferences(this);
    // An id that is missing or not positive (default -1) means a new point, and a positive one
    // loads the stored row. The id is also passed to hasFnum as the row to skip, and an insert in
    // save replaces it with the new row id.
    id = getIntent().getLongExtra("id", -1);
    if (id > 0L) {
      point = ForestryDatabase.getInstance(getContext()).pointDao().selectById(id);
    } else {
      point = new ForestryPoint();
      // A new point is stamped with the current time in sdf_full format; showDateDialog can
      // replace it later.
      String datestr = StringTools.sdf_full.format(new Date());
      point.setTime(datestr);
      // save writes the four SET_FORESTRY_* keys only after a successful database write, so a new
      // point repeats the previous point's CFAD, UFG, AAC and species; each is null until
      // something has been saved.
      int style = settings.getInt("P_LAST_MARKSTYLE", 0);
      point.setMarkerStyle(style);
      String cfad = settings.getString("SET_FORESTRY_CAFD", null);
      String ufg = settings.getString("SET_FORESTRY_UFG", null);
      String aac = settings.getString("SET_FORESTRY_AAC", null);
      String species = settings.getString("SET_FORESTRY_SPECIES", null);

      // Each new point gets a random UUID and folder "0"; the folder UUID also bounds the
      // forest-number uniqueness check in save.
      point.setUuid(UUID.randomUUID().toString());
      point.setFolderUuid("0");
      point.setCfad(cfad);
      point.setUfg(ufg);
      point.setAac(aac);
      point.setSpecies(species);
      // The coordinates are copied from MainFrmtActivity's static fields at the moment the screen
      // opens; onClickRef can refresh the text field later.
      point.setLat(MainFrmtActivity.latitude);
      point.setLon(MainFrmtActivity.longitude);
      point.setAlt(MainFrmtActivity.altitude);
    }
    // Photos live under GPSToolBox/site on external storage. showImage tags each thumbnail with
    // the bare file name only, and the view, retake, delete and EXIF steps rebuild the full path
    // from this root.
    imgRootPath = Environment.getExternalStorageDirectory()
        .getAbsolutePath()
        + "/GPSToolBox/site";
    File dir = new File(imgRootPath);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    // The watermark settings for the custom camera get the point's time, so overlays show the
    // record time; showDateDialog updates it again.
    watermarkEntity = WatermarkEntity.getLocalEntity(this);
    watermarkEntity.setSysTime(point.getTime());
    // initData runs before initView, so its radioGroup1.check and setText calls happen before the
    // listeners exist; otherwise loading height and diameter would fire calArea, and the check
    // would rewrite markerStyle.
    initData();
    initView();
  }

  private void initData() {
    if (point == null) return;
    // Builds a decimal "lat,lon,alt" string; setLocView turns it into degree-minute-second form
    // when the global setting asks for it.
    setLocView(point.getLat() + "," + point.getLon() + "," + point.getAlt());
    this.markerStyle = point.getMarkerStyle();

    // Stored styles 0 to 4 pick their radio button. Any other value falls back to radio0, and only
    // values above 5 then clear the group below.
    int style = R.id.radio0;
    switch (markerStyle) {
      case 0:
        style = R.id.radio0;
        break;
      case 1:
        style = R.id.radio1;
        break;
      case 2:
        style = R.id.radio2;
        break;
      case 3:
        style = R.id.radio3;
        break;
      case 4:
        style = R.id.radio4;
        break;
    }

    radioGroup1.check(style);
    // A custom icon style is shown as a drawable on the right of btnIcMore instead of a checked
    // radio button.
    if (markerStyle > 5) {
      radioGroup1.clearCheck();
      Drawable draw = MainFrmtActivity.getIconsDrawable(markerStyle, this);
      btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
    }

    etCfad.setText(point.getCfad());
    etUfg.setText(point.getUfg());
    etAac.setText(point.getAac());
    tvTime.setText(point.getTime());

    // A forest number of 0 means unset, so the stored row count plus one is offered; for example,
    // 12 rows give 13. save still rejects a number already used in the same folder.
    if (point.getForNum() == 0) {
      int count = ForestryDatabase.getInstance(getContext()).pointDao().count();
      point.setForNum(count + 1);
    }
    etFnum.setText(String.valueOf(point.getForNum()));
    // An unset serial number becomes one more than what hasAac returns for this AAC (4 gives 5),
    // or 1 when the AAC is blank.
    if (point.getNumber() == 0) {
      if (!TextUtils.isEmpty(point.getAac())) {
        int lastNum = ForestryDatabase.getInstance(getContext()).pointDao().hasAac(point.getAac());
        point.setNumber(lastNum + 1);
      } else {
        point.setNumber(1);
      }
    }
    etNum.setText(String.valueOf(point.getNumber()));

    etSpecies.setText(point.getSpecies());
    // Values of zero or less are shown as empty text rather than "0.0", so the user must type
    // them; a positive 12.5 shows as "12.5".
    etHeight.setText(String.valueOf((point.getHeight() > 0) ? point.getHeight() : ""));
    etDiam.setText(String.valueOf((point.getDiam() > 0) ? point.getDiam() : ""));
    etArea.setText(String.valueOf((point.getArea() > 0) ? point.getArea() : ""));
    etDesc.setText(point.getDesc());
    // imgs holds the ';'-joined names written by saveExif, such as "a.jpg;b.jpg;". String.split
    // drops the trailing empty piece, and a name that getSiteImgPath cannot resolve is used as a
    // path as it stands.
    String imgs = point.getImgs();
    if (!TextUtils.isEmpty(imgs)) {
      String[] listImagePath = imgs.split(";");
      for (String path : listImagePath) {
        String imgpath = FileTools.getSiteImgPath(path);
        File imgFile = TextUtils.isEmpty(imgpath) ? new File(path) : new File(imgpath);
        showImage(imgFile);
      }
    }
  }

  private void initView() {
    // Only ids 0 to 4 change markerStyle. clearCheck reports -1, which leaves markerStyle alone,
    // so an icon style chosen through btnIcMore survives the group being cleared.
    radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio0) {
          markerStyle = 0;
        } else if (checkedId == R.id.radio1) {
          markerStyle = 1;
        } else if (checkedId == R.id.radio2) {
          markerStyle = 2;
        } else if (checkedId == R.id.radio3) {
          markerStyle = 3;
        } else if (checkedId == R.id.radio4) {
          markerStyle = 4;
        }
      }
    });
    // When AAC loses focus, the serial number is recomputed for the new AAC, overwriting whatever
    // number was typed.
    etAac.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String aac = etAac.getText().toString().trim();
          if (!TextUtils.isEmpty(aac)) {
            int lastNum = ForestryDatabase.getInstance(getContext()).pointDao().hasAac(aac);
            etNum.setText(String.valueOf(lastNum + 1));
          } else {
            etNum.setText(String.valueOf(1));
          }
        }
      }
    });
    // Height and diameter both recompute the area on every edit, so the area field follows the two
    // values as they are typed.
    etHeight.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        calArea();
      }
    });
    etDiam.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        calArea();
      }
    });
  }

  /**
   * Area is height × diameter × FORESTRY_AREA_PARM, rounded to 4 decimals by round4, and height
   * and diameter are written into point as well. If either field is empty or fails to parse (for
   * example "abc"), the exception is swallowed and the old area stays; "12." parses as 12.0.
   */
  private void calArea() {
    String height = etHeight.getText().toString().trim();
    String diam = etDiam.getText().toString().trim();
    if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(diam)) {
      try {
        double hv = Double.parseDouble(height);
        double cv = Double.parseDouble(diam);
        double area = StringTools.round4(hv * cv * Constants.FORESTRY_AREA_PARM, 4);
        point.setArea(area);
        point.setHeight(hv);
        point.setDiam(cv);
        etArea.setText(String.valueOf(area));
      } catch (Exception ex) {
      }
    }
  }

  /**
   * Converts only when the DMS display is on and the text has no degree sign. Only the first two
   * parts become DMS and a third part is re-appended as it was, so "34.5,113.2,80" becomes DMS
   * latitude, DMS longitude, then ",80".
   */
  private void setLocView(String location) {
    if (location != null && !location.equals("")) {
      if (MainFrmtActivity.isdms && !location.contains("°")) {
        String[] locationSplit = location.split(",");
        try {
          if (locationSplit.length > 1) {
            location = StringTools.convertDMS(Double.parseDouble(locationSplit[0]))
                + ","
                + StringTools.convertDMS(Double.parseDouble(locationSplit[1]));
          }
        } catch (Exception e) {
        }
        if (locationSplit.length > 2) {
          location += "," + locationSplit[2];
        }
      }
      editLocation.setText(location);
    }
  }

  /**
   * One ButterKnife handler serves all seven views. The thumbnail area and the photo button both
   * start a capture, and back asks for confirmation only when isSave shows unsaved photo changes.
   */
  @OnClick({ R.id.btnBrowser, R.id.btnIcMore, R.id.imgView, R.id.btnPhoto, R.id.btnSave,
      R.id.tv_time, R.id.btn_back }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnBrowser:
        onClickBrowser();
        break;
      case R.id.btnIcMore:
        onClickMore();
        break;
      case R.id.imgView:
      case R.id.btnPhoto:
        capture();
        break;
      case R.id.btnSave:
        save();
        break;
      case R.id.tv_time:
        showDateDialog();
        break;
      case R.id.btn_back:
        if (isSave) {
          showtips();
        } else {
          imgFile = null;
          finish();
        }
        break;
    }
  }

  /**
   * Coordinates and marker style are copied into point before the field checks. A failed check
   * therefore leaves point partly updated in memory, but nothing is written to the database.
   */
  private void save() {
    //检查坐标
    String loc = getLocationStr();
    // getLocationStr has already shown the reason in a toast.
    if (loc == null) {
      return;
    }
    double lon = 0;
    double lat = 0;
    double alt = 0;
    // A missing third part or a bad number throws only after the earlier values are assigned, so
    // parsed latitude and longitude are kept and the rest stay 0.
    try {
      String[] loclist = loc.split(",");
      lat = Double.parseDouble(loclist[0]);
      lon = Double.parseDouble(loclist[1]);
      alt = Double.parseDouble(loclist[2]);
    } catch (Exception e) {
    }
    point.setLon(lon);
    point.setLat(lat);
    point.setAlt(alt);

    this.point.setMarkerStyle(this.markerStyle);

    String cfad = etCfad.getText().toString().trim();
    if (TextUtils.isEmpty(cfad)) {
      Toast.makeText(this, "CFAD不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    this.point.setCfad(cfad);

    String ufg = etUfg.getText().toString().trim();
    if (TextUtils.isEmpty(ufg)) {
      Toast.makeText(this, "UFG不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    this.point.setUfg(ufg);

    String aac = etAac.getText().toString().trim();
    if (TextUtils.isEmpty(aac)) {
      Toast.makeText(this, "AAC不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    this.point.setAac(aac);

    String fnum = etFnum.getText().toString().trim();
    if (TextUtils.isEmpty(fnum)) {
      Toast.makeText(this, "森调号不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    try {
      int fnumInt = Integer.parseInt(fnum);
      // The number must be unique among the points of this point's folder except this one
      // (this.id), so re-saving an existing point does not clash with itself.
      int hasFnum = ForestryDatabase.getInstance(getContext()).pointDao()
          .hasFnum(fnumInt, point.getFolderUuid(), this.id);
      // Any other row in the same folder with this forest number blocks the save.
      if (hasFnum > 0) {
        Toast.makeText(this, "森调号已存在！", Toast.LENGTH_SHORT).show();
        return;
      }
      this.point.setForNum(fnumInt);
    } catch (NumberFormatException e) {
      Toast.makeText(this, "非法森调号！", Toast.LENGTH_SHORT).show();
      return;
    }

    // The serial number has no separate empty check: empty text fails parseInt and shows the
    // invalid-number toast.
    String num = etNum.getText().toString().trim();
    try {
      int numInt = Integer.parseInt(num);
      this.point.setNumber(numInt);
    } catch (NumberFormatException e) {
      Toast.makeText(this, "非法编号！", Toast.LENGTH_SHORT).show();
      return;
    }

    String species = etSpecies.getText().toString().trim();
    if (TextUtils.isEmpty(species)) {
      Toast.makeText(this, "树种不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    this.point.setSpecies(species);

    // Height and diameter must be present, must parse, and must be above zero; zero, negative and
    // unparsable input all get the same invalid message.
    String height = etHeight.getText().toString().trim();
    if (TextUtils.isEmpty(height)) {
      Toast.makeText(this, "树高不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    try {
      double heightDouble = Double.parseDouble(height);
      if (heightDouble > 0) {
        this.point.setHeight(heightDouble);
      } else {
        Toast.makeText(this, "非法树高！", Toast.LENGTH_SHORT).show();
        return;
      }
    } catch (NumberFormatException e) {
      Toast.makeText(this, "非法树高！", Toast.LENGTH_SHORT).show();
      return;
    }

    String diam = etDiam.getText().toString().trim();
    if (TextUtils.isEmpty(diam)) {
      Toast.makeText(this, "胸径不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }

    try {
      double diamDouble = Double.parseDouble(diam);
      if (diamDouble > 0) {
        this.point.setDiam(diamDouble);
      } else {
        Toast.makeText(this, "非法胸径！", Toast.LENGTH_SHORT).show();
        return;
      }
    } catch (NumberFormatException e) {
      Toast.makeText(this, "非法胸径！", Toast.LENGTH_SHORT).show();
      return;
    }

    //area
    this.point.setArea(
        this.point.getHeight() * this.point.getDiam() * Constants.FORESTRY_AREA_PARM);

    // An empty description leaves point's previous description in place instead of clearing it.
    String desc = etDesc.getText().toString().trim();
    if (!TextUtils.isEmpty(desc)) {
      this.point.setDesc(desc);
    }

    //保存exif信息。
    String imgs = saveExif(loc, species);
    // The image list is rebuilt from the thumbnails currently shown, so deleted photos drop out
    // and renamed files are stored under their new names.
    this.point.setImgs(imgs);

    // An id above zero means the row exists and is updated. Otherwise insert returns the new row
    // id, which is kept in this.id for the result intent.
    try {
      if (this.point.getId() > 0) {
        ForestryDatabase.getInstance(getContext()).pointDao().update(this.point);
      } else {
        this.id = ForestryDatabase.getInstance(getContext()).pointDao().insert(this.point);
      }
      Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      Toast.makeText(this, "保存数据时出错.", Toast.LENGTH_SHORT).show();
      return;
    }

    // The last-used values are stored only after the database write has succeeded; onCreate reads
    // them back for the next new point.
    settings.edit().putString("SET_FORESTRY_CAFD", cfad).apply();
    settings.edit().putString("SET_FORESTRY_UFG", ufg).apply();
    settings.edit().putString("SET_FORESTRY_AAC", aac).apply();
    settings.edit().putString("SET_FORESTRY_SPECIES", species).apply();

    // The caller gets the saved row's id under "id" together with RESULT_OK.
    Intent intent = new Intent();
    intent.putExtra("id", this.id);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  /**
   * The picked time goes to the label, to point, and to the watermark settings, so the next
   * custom-camera photo carries it.
   */
  private void showDateDialog() {
    CustomDatePicker datePicker = CustomDatePicker.newInstance(null, true);
    datePicker.show(getSupportFragmentManager(), "time");
    datePicker.setDialogClickListener(new CustomDatePicker.OnDialogClick() {
      @Override public void selectTime(String time) {
        tvTime.setText(time);
        point.setTime(time);
        watermarkEntity.setSysTime(point.getTime());
      }
    });
  }

  /**
   * Shown by ImageTaskNew1 while a photo is watermarked and dismissed in its onPostExecute.
   */
  private ProgressDialog pd;
  /**
   * Species text recorded at the last system-camera capture. saveExif renames photos whose names
   * contain it when the species has changed since; it stays empty until such a capture, and then
   * no renaming happens.
   */
  private String oldName = "";

  /**
   * Puts the current GPS fix from MainFrmtActivity back into the location field, converted by
   * setLocView.
   */
  public void onClickRef(View view) {
    setLocView(MainFrmtActivity.latitude
        + ","
        + MainFrmtActivity.longitude
        + ","
        + MainFrmtActivity.altitude);
    Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_LONG).show();
  }

  /**
   * Clears the radio buttons and opens the icon selector with the current style. The choice comes
   * back as request code 103 in onActivityResult; clearing alone does not change markerStyle.
   */
  public void onClickMore() {
    radioGroup1.clearCheck();
    Intent intent = new Intent();
    intent.setClass(this, IconsListActivity.class);
    intent.setClass(this, IconSelectorActivity.class);
    intent.putExtra("markerStyle", this.markerStyle);
    startActivityForResult(intent, 103);
  }

  /**
   * Opens a chooser for gallery images; the picked files are later copied into imgRootPath by
   * copyImage.
   */
  public void onClickBrowser() {
    Intent intent = new Intent();
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    // Several images may be picked. onActivityResult reads them from ClipData under request code
    // ACTIVITY_SELECT_IMAGE.
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    intent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), ACTIVITY_SELECT_IMAGE);
  }

  private String imgRootPath;
  private File imgFile;
  /**
   * Handles each thumbnail whose tag is a file name (views tagged "renew" are waiting for a retake
   * and are skipped). It renames the file if the species changed, appends the name plus ";" to the
   * result, and writes GPS tags into the file, so two photos give "a.jpg;b.jpg;". Coordinates that
   * fail to parse are logged and stay 0.
   */
  private String saveExif(String loc, String sitename) {
    String[] loclist = loc.split(",");
    double lat = 0, lon = 0, alt = 0;
    try {
      lon = Double.parseDouble(loclist[1]);
      lat = Double.parseDouble(loclist[0]);
      alt = Double.parseDouble(loclist[2]);
    } catch (Exception ex) {
      Log.e("xxx", "解析坐标错误.", ex);
    }
    String imgs = "";
    for (int i = 0; i < layImages.getChildCount(); i++) {
      View child = layImages.getChildAt(i);
      Object tag = child.getTag();
      if (tag != null && !"renew".equals(tag)) {
        try {
          String oldimg = tag.toString();
          String newimg = oldimg;
          // With oldName "Pine" and species now "Oak", "Pine_34.5…_1_….jpg" is renamed to
          // "Oak_34.5…_1_….jpg"; replace changes every occurrence of the old name. If the rename
          // fails, the old name is kept.
          if (!"".equals(oldName) && !sitename.equals(oldName)) {
            newimg = oldimg.replace(oldName, sitename);
            //需要修改新名称
            if (!StringTools.renameFile(imgRootPath + "/" + oldimg,
                imgRootPath + "/" + newimg)) {
              newimg = oldimg;
            }
          }
          String path = imgRootPath + "/" + newimg;
          // The name is added before any EXIF work, so a photo whose EXIF write fails is still
          // saved in the list.
          imgs += newimg + ";";
          // Latitude and longitude go through gpsExifInfoConvert. Each ref comes from the sign:
          // only values strictly above 0 give "N" or "E", so exactly 0 gives "S" or "W".
          ExifInterface exif = new ExifInterface(path);
          exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
              StringTools.gpsExifInfoConvert(lat));

          exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
              StringTools.gpsExifInfoConvert(lon));

          // Altitude is written as an unsigned rational in thousandths, e.g. 123.7 becomes
          // "123700/1000". The ref is "1" for a negative altitude, else "0".
          exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE,
              Math.round(Math.abs(alt) * 1000) + "/1000");
          exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, alt < 0 ? "1" : "0");

          exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lat > 0 ? "N" : "S");

          exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lon > 0 ? "E" : "W");

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, sitename);
            exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "GPS工具箱");
          }
          // saveAttributes rewrites the image file in place; any exception here is logged and the
          // loop moves on to the next thumbnail.
          exif.saveAttributes();

          ExifInterface exifv = new ExifInterface(path);
          exifv.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        } catch (Exception ex) {
          Log.e("xxx", "写入exif信息错误.", ex);
        }
      }
    }
    return imgs;
  }

  /**
   * Decodes at half size in RGB_565 to save memory; a 4000×3000 photo becomes 2000×1500. A view
   * tagged "renew" is removed first, so a retaken photo replaces the marked one but is added at
   * the end of the list.
   */
  private void showImage(File file) {
    if (file != null) {
      BitmapFactory.Options option = new BitmapFactory.Options();
      option.inSampleSize = 2;
      option.inPreferredConfig = Bitmap.Config.RGB_565;
      option.inPurgeable = true;
      option.inInputShareable = true;
      final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), option);
      View removeView = layImages.findViewWithTag("renew");
      if (removeView != null) {
        layImages.removeView(removeView);
      }
      ImageView imgView = new ImageView(CollectionEditActivity.this);
      // A file that does not decode still gets a thumbnail, with a failure icon; its tag keeps the
      // name, so save still lists it.
      if (bitmap == null) {
        imgView.setImageResource(R.drawable.ic_picture_loadfailed);
      } else {
        imgView.setImageBitmap(bitmap);
      }
      imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      imgView.setAdjustViewBounds(true);
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(4, 4, 4, 4);
      imgView.setLayoutParams(params);
      // Only the file name is kept, and every later step rebuilds the path as imgRootPath + "/" +
      // tag.
      imgView.setTag(file.getName());
      imgView.setOnClickListener(new View.OnClickListener() {
        // A tap offers three choices: view the full image, delete it and retake, or delete the
        // photo.
        @Override public void onClick(final View v) {
          new AlertDialog.Builder(CollectionEditActivity.this).setMessage("请选择您想要的操作")
              .setTitle("提示信息")
              .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  if (bitmap == null) {
                    Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                    return;
                  }
                  String showimg = v.getTag().toString();
                  File imgFile = new File(imgRootPath + "/" + showimg);
                  ViewHelper.showImage(CollectionEditActivity.this, imgFile);
                }
              })
              .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                // Retake deletes the file and tags the view "renew", so saveExif skips it and
                // showImage removes it when the new photo arrives.
                @Override public void onClick(DialogInterface dialog, int which) {
                  if (v.getTag() != null) {
                    String path = v.getTag().toString();
                    File file = new File(imgRootPath + "/" + path);
                    file.delete();
                    v.setTag("renew");
                    capture();
                  }
                }
              })
              .setPositiveButton("删除照片", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  deleteHint(v);
                }
              })
              .show();
        }
      });
      layImages.addView(imgView);
    }
  }

  /**
   * Asks for confirmation, then deletes the file, removes the thumbnail, and marks the screen as
   * having unsaved changes.
   */
  private void deleteHint(final View iv) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setTitle("删除照片");
    alertDialog.setNegativeButton("取消", null);
    alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

      @Override public void onClick(DialogInterface dialog, int which) {
        if (iv.getTag() != null) {
          String path = iv.getTag().toString();
          File file = new File(imgRootPath + "/" + path);
          file.delete();
          layImages.removeView(iv);
          isSave = true;
        }
      }
    });
    alertDialog.show();
  }

  /**
   * Key code 4 is the back key. While photo changes are unsaved, super is skipped, so the default
   * back handling does not finish the activity and the dialog decides instead.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (4 == event.getKeyCode() && isSave) {
      showtips();
      return false;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * "Continue exit" finishes without saving; cancel just closes the dialog.
   */
  private void showtips() {
    new AlertDialog.Builder(this).setTitle("提示信息")
        .setMessage("照片已经发生变化,您还没有保存,是否继续退出?")
        .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        })
        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
          }
        })
        .show();
  }

  /**
   * Explains the accepted coordinate formats: decimal WGS84, or degrees, minutes and seconds
   * written with symbols or colons, separated by commas.
   */
  public void onClickHelp(View view) {
    final CustomDialog dialog = new CustomDialog(this);
    dialog.setCancelable(true);
    dialog.setTitle("经纬度格式");
    dialog.setMessage("WGS84(例:34.777631)或 度分秒(例:34°46′39.4716″ 或 34:46:39.4716)格式,使用逗号分割.");
    dialog.setOnYesListener("确定", new View.OnClickListener() {
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Set when a capture starts, a watermark task starts, or a photo is deleted; back and the back
   * key then ask before leaving.
   */
  private boolean isSave;
  /**
   * 0 to 4 come from the radio buttons, and values above 5 are icons chosen in the selector.
   */
  private int markerStyle;

  /**
   * Asks for the camera permission through RxPermissions. Once granted, Android versions before
   * Lollipop always use the system camera; later versions use it only when P_USE_SYSTEM_CAMERA is
   * on, and otherwise Camera2Activity. A refusal opens the settings page with the same message in
   * both branches.
   */
  private void capture() {
    RxPermissions rxPermissions = getRxPermissions();
    rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
        .subscribe(new Consumer<Permission>() {
          @Override public void accept(Permission permission) throws Throwable {
            if (permission.granted) {
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                captureWithSystemCamera();
              } else {
                boolean imgSystem = PreferencesActivity.getBoolean(CollectionEditActivity.this,
                    "P_USE_SYSTEM_CAMERA", false);
                if (imgSystem) {
                  captureWithSystemCamera();
                } else {
                  captureWithCustomCamera();
                }
              }
            } else if (permission.shouldShowRequestPermissionRationale) {
              PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
            } else {
              PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Throwable {
          }
        });
  }

  /**
   * Remembers the species for later renaming, turns the location into decimals, builds the file
   * name and watermark text, and starts the camera. The target file is kept in imgFile because the
   * camera result does not say where the picture went.
   */
  private void captureWithSystemCamera() {
    isSave = true;
    String location = editLocation.getText().toString();
    String sitename = etSpecies.getText().toString();
    oldName = sitename;
    // Degree text is rewritten in colon form for Location.convert; "34°46′39.4716″" becomes
    // "34:46:39.4716", which is 34.777631, then rounded to P_DATA_ACCURACY. If conversion fails
    // the text stays as typed, and the parse below leaves zeros.
    if (location.contains(":")
        || location.contains("°")
        || location.contains("′")
        || location.contains("″")
        || location.contains("：")) {
      location = location.replace("°", ":")
          .replace("。", ":")
          .replace("′", ":")
          .replace("'", ":")
          .replace("″", "")
          .replace("：", ":");
      try {
        String[] loc = location.split(",");
        double lon = Location.convert(loc[0]);
        double lat = Location.convert(loc[1]);
        location = StringTools.nround(lon, MainFrmtActivity.P_DATA_ACCURACY)
            + ","
            + StringTools.nround(lat, MainFrmtActivity.P_DATA_ACCURACY)
            + ","
            + loc[2];
      } catch (Exception ex) {
      }
    }
    String[] locList = location.split(",");
    double lon = 0;
    double lat = 0;
    double alt = 0;
    // Altitude is optional here; a missing part or a parse error leaves 0.
    try {
      lat = Double.parseDouble(locList[0]);
      lon = Double.parseDouble(locList[1]);
      if (locList.length > 2) {
        alt = Double.parseDouble(locList[2]);
      }
    } catch (Exception ex) {
    }

    // The sequence number is the thumbnail count plus one. For species "Pine", 34.5, 113.25,
    // altitude 80 and two thumbnails, the name is "Pine_34.50000000-113.25000000-80.00_3_<minute
    // stamp>.jpg".
    String xuhao = (layImages.getChildCount() + 1) + "";
    Date nd = new Date();
    String stimg = com.lib.railway.utils.StringTools.sdf_ymdhm.format(nd);
    String sttmp = com.lib.railway.utils.StringTools.sdf_full.format(nd);
    String filename_base =
        String.format("%s_%.8f-%.8f-%.2f_%s_%s.jpg", sitename, lat, lon, alt, xuhao, stimg);
    // Both watermark preferences default to true. The title line holds the species, and the
    // coordinate lines appear in DMS or to 8 decimals, followed by altitude; the time line is
    // always added. With both off the text is null, and onActivityResult shows the photo without
    // watermarking.
    if (PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN", true) || PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN_TITLE", true)) {
      StringBuilder marktextbuilder = new StringBuilder();
      if (PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN_TITLE", true)) {
        marktextbuilder.append(String.format("%s\n", sitename));
      }
      if (PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN", true)) {
        if (PreferencesActivity.getBoolean(this, "P_IS_DMS",
            false)) {
          marktextbuilder.append(String.format("经度：%s\n", StringTools.convertDMS(lon)))
              .append(String.format("纬度：%s\n", StringTools.convertDMS(lat)));
        } else {
          marktextbuilder.append(String.format("经度：%.8f\n", lon))
              .append(String.format("纬度：%.8f\n", lat));
        }
        marktextbuilder.append(String.format("高程：%.2f\n", alt));
      }
      marktextbuilder.append(String.format("时间：%s", sttmp));
      waterMarkText = marktextbuilder.toString();
    } else {
      waterMarkText = null;
    }

    imgFile = new File(imgRootPath, filename_base);

    //保存到媒体库中。
    ContentValues mediaValues = new ContentValues(1);
    mediaValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
    Uri photoUri =
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaValues);
    Log.d("xxx", "uri=" + photoUri);
    //调用系统相机
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    startActivityForResult(cameraIntent, ACTIVITY_GET_CAMERA_IMAGE);
  }

  private WatermarkEntity watermarkEntity = new WatermarkEntity();

  /**
   * Passes the checked location (null if getLocationStr rejected it) and the description text in
   * the watermark settings; Camera2Activity returns the photo path under request 1001.
   */
  private void captureWithCustomCamera() {
    isSave = true;
    String loc = getLocationStr();
    Intent intent = new Intent(getContext(), Camera2Activity.class);
    watermarkEntity.setSysLocation(loc);
    watermarkEntity.setRemark1(etDesc.getText().toString());
    intent.putExtra("entity", watermarkEntity);
    startActivityForResult(intent, 1001);
  }

  /**
   * Removes spaces and quotes and turns full-width commas into ASCII commas, then checks that
   * there are 2 or 3 parts. For example, "34.5，113.2" becomes "34.5,113.2,0", which is written
   * back to the field. DMS parts become decimals, and latitude and longitude must pass osmdroid's
   * TileSystem checks. Every rejection shows a toast and returns null.
   */
  private String getLocationStr() {
    String location = editLocation.getText().toString();
    location = location.replace(" ", "").replace("，", ",").replace("\"", "");
    if ("".equals(location)) {
      Toast.makeText(this, "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
      return null;
    }
    String[] loc = location.split(",");
    if (loc.length < 2) {
      Toast.makeText(this, "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
      return null;
    }
    if (loc.length > 3) {
      Toast.makeText(this, "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
      return null;
    }

    if (loc.length == 2) {
      location += ",0";
    }
    // Empty fields are collapsed only after the part count has been checked, so "34.5,,113.2"
    // passes as three parts and ends up with two.
    location = location.replace(",,", ",");
    editLocation.setText(location);

    // Converts degree-minute-second text to decimals. The conversion reads a third part, and if it
    // is missing, or any part fails to parse, the format error is shown and null is returned.
    if (location.contains(":")
        || location.contains("°")
        || location.contains("′")
        || location.contains("″")
        || location.contains("：")) {
      location = location.replace("°", ":")
          .replace("。", ":")
          .replace("′", ":")
          .replace("'", ":")
          .replace("″", "")
          .replace("：", ":");
      try {
        String[] tmploc = location.split(",");
        double lon = Location.convert(tmploc[0]);
        double lat = Location.convert(tmploc[1]);
        location = StringTools.nround(lon, MainFrmtActivity.P_DATA_ACCURACY)
            + ","
            + StringTools.nround(lat, MainFrmtActivity.P_DATA_ACCURACY)
            + ","
            + tmploc[2];
      } catch (Exception ex) {
        Toast.makeText(this, "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
        return null;
      }
    }
    String[] locList = location.split(",");
    double lon = 0;
    double lat = 0;
    try {
      lat = Double.parseDouble(locList[0]);
      lon = Double.parseDouble(locList[1]);
    } catch (Exception ex) {
      Toast.makeText(this, "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
      return null;
    }

    // osmdroid's tile system sets the valid range; the messages give it as latitude ±85 and
    // longitude ±180.
    TileSystem tileSys = MapView.getTileSystem();
    if (!tileSys.isValidLatitude(lat)) {
      Toast.makeText(this, "抱歉，纬度不合法！纬度范围-85 ~ 85", Toast.LENGTH_SHORT).show();
      return null;
    }
    if (!tileSys.isValidLongitude(lon)) {
      Toast.makeText(this, "抱歉，经度不合法！经度范围-180 ~ 180", Toast.LENGTH_SHORT).show();
      return null;
    }
    return location;
  }

  private long id;
  /**
   * The request code for the system camera; the custom camera uses 1001, the gallery 102, and the
   * icon selector 103.
   */
  private final int ACTIVITY_GET_CAMERA_IMAGE = 101;
  /**
   * Set by captureWithSystemCamera just before it starts the camera, and read when the photo comes
   * back.
   */
  private String waterMarkText = null;

  /**
   * Sends each result to its handler by request code. The whole block is inside a try, so null
   * data, such as a cancelled icon selector, or a bad path is logged rather than crashing; super
   * is called in every case.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.d("xxx", "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
    try {
      if (requestCode == 1001) {
        if (resultCode == RESULT_OK) {
          if (data != null) {
            String path = data.getStringExtra("path");
            showImage(new File(path));
          }
        }
      } else {
        switch (requestCode) {
          case ACTIVITY_GET_CAMERA_IMAGE:
            if (resultCode == RESULT_OK) {
              // Only a non-empty watermark text starts ImageTaskNew1, which overwrites the file
              // and then shows it; otherwise the photo is shown as taken. A cancelled capture
              // deletes the target file.
              if (!TextUtils.isEmpty(waterMarkText)) {
                //有文字的时候才需要
                new ImageTaskNew1(waterMarkText, false, imgFile).execute();
                isSave = true;
              } else {
                showImage(imgFile);
              }
            } else {
              imgFile.delete();
            }
            break;
          case ACTIVITY_SELECT_IMAGE:
            if (resultCode == RESULT_OK) {
              List<String> listpath = new ArrayList<>();
              //1、判断是单个还是多个
              ClipData mClipData = data.getClipData();
              if (mClipData != null) {//多个
                for (int i = 0; i < mClipData.getItemCount(); i++) {
                  listpath.add(PickUtils.getPath(mClipData.getItemAt(i).getUri(), this));
                }
              } else {//单个
                listpath.add(PickUtils.getPath(data.getData(), this));
              }
              if (listpath.size() > 0) {
                copyImage(listpath);
              }
            }
            break;
          // A chosen style of 5 or less leaves the radio buttons as onClickMore cleared them,
          // while markerStyle still takes the new value.
          case 103:
            markerStyle = data.getIntExtra("markerStyle", 0);
            if (markerStyle > 5) {
              radioGroup1.clearCheck();
              Drawable draw = MainFrmtActivity.getIconsDrawable(markerStyle, this);
              btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, draw, null);
            }
            break;
        }
      }
    } catch (Exception ex) {
      Log.e("xxx", "onActivityResult error.", ex);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private static final int ACTIVITY_SELECT_IMAGE = 102;

  /**
   * On an IO thread, each picked file is copied into imgRootPath under its own name; if a file
   * with that name is already there, it is reused without copying. The main thread then shows the
   * copies. Errors and completion are ignored.
   */
  private void copyImage(List<String> listpath) {
    Observable.just(listpath)
        .subscribeOn(Schedulers.io())
        .doOnNext(new io.reactivex.functions.Consumer<List<String>>() {
          @Override public void accept(List<String> listFile) throws Exception {
            List<String> listpath = new ArrayList<>();
            for (String item : listFile) {
              File file = new File(item);
              File dest = new File(imgRootPath, file.getName());
              if (!dest.exists()) {
                FileTools.copy(file.getPath(), dest.getPath());
              }
              listpath.add(dest.getAbsolutePath());
            }
            // doOnNext cannot replace the emitted item, so the same list object is refilled with
            // the destination paths for the subscriber.
            listFile.clear();
            listFile.addAll(listpath);
          }
        })
 .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new io.reactivex.functions.Consumer<List<String>>() {
 @Override public void accept(List<String> listpath) throws Exception {
            for (String item : listpath) {
              showImage(new File(item));
            }
          }
        }, new io.reactivex.functions.Consumer<Throwable>() {
 @Override public void accept(Throwable throwable) throws Exception {

          }
        }, new io.reactivex.functions.Action() {
          @Override public void run() throws Exception {

          }
        });
  }

  /**
   * Draws the watermark text into an off-screen TextView bitmap, places it at the bottom-left of
   * the photo, scaled to the screen-to-photo width ratio, and overwrites the photo as a
   * quality-100 JPEG.
   */
  private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {

    private boolean isUserBill = false;
    TextView markView;
    String text;
    int screenWidth;//屏幕宽
    int screenHeight;//屏幕高
    private File file;

    /**
     * Runs on the calling thread, where it creates the TextView and reads the screen size that
     * later scales the watermark.
     */
    public ImageTaskNew1(String waterMarkText, boolean isBoxUser, File f) {
      text = waterMarkText;
      isUserBill = isBoxUser;
      file = f;
      markView = new TextView(getContext());
      ViewGroup.LayoutParams lp =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      markView.setLayoutParams(lp);

      //获取屏幕的大小
      DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
      screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
      screenHeight = metric.heightPixels;   // 屏幕高度（像素）
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();

      // An indeterminate progress dialog stays up until onPostExecute dismisses it.
      pd =
          ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
      boolean result;
      try {
        markView.setTextColor(Color.WHITE);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        markView.setText(text);
        markView.setPadding(30, 0, 0, 30);
        //根据水印宽高 布局 进行绘制TextView
        markView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());

        //生成水印背景位图
        Bitmap b1 = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(),
            Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b1);
        markView.draw(c);
        // Detaches the bitmap from the canvas once the text has been drawn.
        c.setBitmap(null);

        int waterMarkWidth = b1.getWidth();
        int waterMarkHeight= b1.getHeight();

        Bitmap bimap = ImageUtil.getOriginBitmap(file.getAbsolutePath());
        int imgHeight = bimap.getHeight();
        int imgWidth = bimap.getWidth();

        //开始计算水印位置
        float realWaterMarkHeight = waterMarkHeight * (imgWidth * 1.0f / screenWidth);
        float y = (imgHeight - realWaterMarkHeight) / (float) imgHeight;
        final WatermarkPosition watermarkPosition = new WatermarkPosition(0, y);
        WatermarkImage watermarkImage = new WatermarkImage(b1, watermarkPosition);
        watermarkImage.setImageAlpha(255);
        watermarkImage.setSize(waterMarkWidth * 1.0f / screenWidth);
        WatermarkBuilder watermark =
            WatermarkBuilder.create(CollectionEditActivity.this.getApplicationContext(),
                bimap).loadWatermarkImage(watermarkImage);
        Bitmap bbb = watermark.getWatermark().getOutputImage();
        //保存处理后的图片
        FileOutputStream fos = null;
        try {
          // The result replaces the original photo file, so the watermark becomes part of the
          // image on disk.
          fos = new FileOutputStream(file);
          if (bbb.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
            fos.flush();
            fos.close();
          }
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
        try {
          b1.recycle();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        try {
          bbb.recycle();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        // Any exception, such as a photo that will not decode, makes the result false.
        result = true;
      }catch (Exception e){
        result = false;
      }
      return result;
    }

    /**
     * Runs on the main thread and dismisses the dialog. If the file is gone it shows a toast and
     * stops; otherwise it shows the photo, without a watermark if the task failed.
     */
    @Override protected void onPostExecute(Boolean aBoolean) {
      super.onPostExecute(aBoolean);
      if (pd != null) {
        pd.dismiss();
      }

      if (!FileUtils.isFileExists(file)) {
        ToastUtils.showToastByImagePath();
        return;
      }

      if (!aBoolean) {
        Toast.makeText(CollectionEditActivity.this, "添加水印失败.", Toast.LENGTH_SHORT).show();
      }
      showImage(imgFile);
    }
  }
}
