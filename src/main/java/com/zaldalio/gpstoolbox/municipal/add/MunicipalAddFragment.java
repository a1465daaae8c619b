/*
 * Collects and edits one municipal well record. The form is filled either from the point whose id
 * arrives in the host activity's intent, or from the first history row plus the current GPS fix.
 * On save it writes a TPoint and a linked MunicipalInfo to MunicipalDatabase. onInitView prepares
 * the image folder, the photo list and the visibility rules for the blind and net groups, then
 * calls loadData, which needs imageAdapter to exist already. Radio groups map to stored integers
 * through each button's hint text: selectRadioButton on load and getSelectRadioButtonHint on save.
 * Photos come from the camera watermark activity or the album and are kept by file name until
 * saveInfo joins them.
 */
package com.zaldalio.gpstoolbox.municipal.add;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.MunicipalDatabase;
import com.zaldalio.gpstoolbox.db_new.MunicipalInfo;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.municipal.model.RequestSaveMunicipal;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.SiteImageAdapter;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MunicipalAddFragment extends PageFragment<RequestSaveMunicipal, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.tv_calibrate)
    TextView tvCalibrate;
    @BindView(R.id.et_unit)
    EditText etUnit;
    @BindView(R.id.et_road)
    EditText etRoad;
    @BindView(R.id.sp_well_type)
    Spinner spWellType;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.rb_private)
    RadioButton rbPrivate;
    @BindView(R.id.rb_shape_no)
    RadioButton rbShapeNo;
    @BindView(R.id.rb_circular)
    RadioButton rbCircular;
    @BindView(R.id.rb_square_cir)
    RadioButton rbSquareCir;
    @BindView(R.id.rb_square)
    RadioButton rbSquare;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.tv_net)
    TextView tvNet;
    @BindView(R.id.rb_net_no)
    RadioButton rbNetNo;
    @BindView(R.id.rb_net_single)
    RadioButton rbNetSingle;
    @BindView(R.id.rb_net_double)
    RadioButton rbNetDouble;
    @BindView(R.id.et_material)
    EditText etMaterial;
    @BindView(R.id.et_standard)
    EditText etStandard;
    @BindView(R.id.et_grade)
    EditText etGrade;
    @BindView(R.id.et_manufacturer)
    EditText etManufacturer;
    @BindView(R.id.et_ascription)
    EditText etAscription;
    @BindView(R.id.rg_shape)
    RadioGroup rgShape;
    @BindView(R.id.rg_height)
    RadioGroup rgHeight;
    @BindView(R.id.rg_net)
    RadioGroup rgNet;
    @BindView(R.id.group_net)
    Group groupNet;
    @BindView(R.id.rg_bearing)
    RadioGroup rgBearing;
    @BindView(R.id.rg_area_type)
    RadioGroup rgAreaType;
    @BindView(R.id.rg_well)
    RadioGroup rgWell;
    @BindView(R.id.tv_well_property)
    TextView tvWellProperty;
    @BindView(R.id.iv_capture)
    ImageView ivCapture;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.btn_photo)
    Button btnPhoto;
    @BindView(R.id.btn_browser)
    Button btnBrowser;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.tv_well_type)
    TextView tvWellType;
    @BindView(R.id.tv_bearing)
    TextView tvBearing;
    @BindView(R.id.tv_shape)
    TextView tvShape;
    @BindView(R.id.rb_south)
    RadioButton rbSouth;
    @BindView(R.id.rb_west)
    RadioButton rbWest;
    @BindView(R.id.rb_east)
    RadioButton rbEast;
    @BindView(R.id.rb_north)
    RadioButton rbNorth;
    @BindView(R.id.rb_middle)
    RadioButton rbMiddle;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_material)
    TextView tvMaterial;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.et_date)
    TextView etDate;
    @BindView(R.id.tv_ascription)
    TextView tvAscription;
    @BindView(R.id.rb_well_check)
    RadioButton rbWellCheck;
    @BindView(R.id.rb_well_collect)
    RadioButton rbWellCollect;
    @BindView(R.id.group_blind)
    Group groupBlind;
    @BindView(R.id.layButton)
    LinearLayout layButton;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.tv_area_type)
    TextView tvAreaType;
    @BindView(R.id.sp_location_type)
    Spinner spLocationType;
    @BindView(R.id.rb_blind_no)
    RadioButton rbBlindNo;
    @BindView(R.id.rb_blind_yes)
    RadioButton rbBlindYes;
    @BindView(R.id.rg_blind)
    RadioGroup rgBlind;
    @BindView(R.id.tv_blind)
    TextView tvBlind;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    /**
     * Holds photo names in display order, either plain file names or entries containing "upload";
     * saveInfo joins them into the stored imgs string.
     */
    private SiteImageAdapter imageAdapter;
    /**
     * Folder under external storage where captured photos are written and album picks are copied.
     * It is set in onInitView before any capture or deletion uses it.
     */
    private String imgRootPath;
    /**
     * Created lazily by getRxPermissions, so the permission request is bound to this fragment.
     */
    private RxPermissions rxPermissions;
    /**
     * Passed to the capture activity and matched again in onActivityResult to recognise its
     * result.
     */
    private final int REQUEST_CODE_CAPTURE_PHOTO = 1001;
    /**
     * The record being edited. loadData sets it, and saveInfo overwrites its fields from the form
     * before saving.
     */
    private MunicipalInfo infoTable;
    /**
     * Holds the coordinates, fix quality and marker style. It is saved first, so its id can link
     * infoTable.
     */
    private TPoint pointInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_municipal_add;
    }

    @Override
    public void onInitData() {

    }

    @OnClick({R.id.btn_browser, R.id.btn_photo, R.id.btn_save, R.id.iv_capture, R.id.tv_calibrate, R.id.et_date})
    public void onClick(View view) {
        // Ignores a repeated tap inside the double-click window, so a save or a capture is not
        // started twice.
        if (UIUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_browser:
                ImageUtils.startPhotoAlbum(getLifecycleActivity());
                break;
            case R.id.btn_photo:
            case R.id.iv_capture:
                capture();
                break;
            case R.id.tv_calibrate:
                // Replaces the typed position with the live fix, in the same "lat,lon,alt" text
                // form that saveInfo parses back. Unlike loadData, these values are not rounded.
                String strPos = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
                etLocation.setText(strPos);
                break;
            case R.id.btn_save:
                saveInfo();
                break;
            case R.id.et_date:
                selectTime();
                break;
        }
    }

    @Override
    public void onInitView() {
        //配置图片根目录
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        // Creates the folder and any missing parents, so later photo writes and copies have a
        // parent directory.
        File parentDir = new File(imgRootPath);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_location_site, 16);

        // setCompoundDrawables uses the drawable's existing bounds, unlike the WithIntrinsicBounds
        // variant, so the drawable must already be sized.
        tvCalibrate.setCompoundDrawables(drawable, null, null, null);

        // Must run before loadData, which fills imageAdapter with the stored image names.
        initImageRecycle();

        spLocationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every selection resets the blind answer to "no". Only position 2 shows the blind
                // question; any other position hides it.
                rbBlindNo.setChecked(true);
                if (2 == i)
                    groupBlind.setVisibility(View.VISIBLE);
                else
                    groupBlind.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rgHeight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first height option hides the net question and forces "no net". Any other
                // height shows the net question and defaults it to single net.
                if (checkedId == R.id.rb_one) {
                    groupNet.setVisibility(View.GONE);
                    rbNetNo.setChecked(true);
                } else {
                    groupNet.setVisibility(View.VISIBLE);
                    rbNetSingle.setChecked(true);
                }
            }
        });
        // Runs after both listeners are attached, so the radio and spinner selections made in
        // loadData also trigger them.
        loadData();
    }

    private void loadData() {
        // Uses -1 when the intent has no id extra. The else branch runs whenever hasKey returns 0
        // or less for the id.
        long id = getLifecycleActivity().getIntent().getLongExtra("id", -1);
        if (MunicipalDatabase.getInstance().pointDao().hasKey(id) > 0) {
            // For an existing point, both the info row and the point row are loaded and later
            // saved again.
            infoTable = MunicipalDatabase.getInstance().infoDao().selectByPointId(id);
            pointInfo = MunicipalDatabase.getInstance().pointDao().selectById(id);
        } else {
            // Only element 0 serves as a template. A null or empty list falls back to a blank
            // MunicipalInfo.
            List<MunicipalInfo> historyInfoTables = MunicipalDatabase.getInstance().infoDao().selectAllHistory();
            if (historyInfoTables != null && historyInfoTables.size() > 0) {
                infoTable = historyInfoTables.get(0);
            } else {
                infoTable = new MunicipalInfo();
            }
            // A new entry reuses only the field values of the latest history row. The copied id is
            // reset to 0, the history type 2 to a local entry's 0, and a fresh TPoint is built
            // from the current fix.
            infoTable.setId(0L);
            infoTable.setType(0);
            // Photos are not carried over from the template row, so the image list starts empty.
            infoTable.setImgs(null);
            pointInfo = new TPoint();
            pointInfo.setType(1);
            // Latitude and longitude are rounded to 8 decimals and altitude to 2, the same
            // precision capturePhoto prints into the watermark.
            pointInfo.setLat(StringTools.nround(MainFrmtActivity.latitude, 8));
            pointInfo.setLon(StringTools.nround(MainFrmtActivity.longitude, 8));
            pointInfo.setAlt(StringTools.nround(MainFrmtActivity.altitude, 2));
            pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
            pointInfo.setAccuracy(MainFrmtActivity.accuracy);
            pointInfo.setLocalTime(System.currentTimeMillis());
        }
        // Shown in the comma-separated form that saveInfo splits again when saving.
        String strPos = pointInfo.getLat() + "," + pointInfo.getLon() + "," + pointInfo.getAlt();
        etLocation.setText(strPos);
        etUnit.setText(infoTable.getUnit());
        etRoad.setText(infoTable.getRoad());
        // Skips a stored index beyond the spinner's entries. In that case the default selection
        // stays and the blind group stays hidden.
        if (infoTable.getLocationType() < spLocationType.getAdapter().getCount()) {
            spLocationType.setSelection(infoTable.getLocationType());
            if (infoTable.getLocationType() == 2)
                groupBlind.setVisibility(View.VISIBLE);
        }
        // Stored ints are turned into strings and matched against button hints. For example,
        // bearing 3 checks the button whose hint is "3"; if no hint matches, nothing changes.
        selectRadioButton(rgBearing, String.valueOf(infoTable.getBearing()));
        // The boolean is mapped to hint "1" or "0", the inverse of saveInfo's "== 1" test.
        selectRadioButton(rgBlind, infoTable.isBlind() ? "1" : "0");
        selectRadioButton(rgAreaType, String.valueOf(infoTable.getAreaType()));
        // Applies the same range guard as the location spinner, so an unknown well type keeps the
        // spinner's default.
        if (infoTable.getWellType() < spWellType.getAdapter().getCount())
            spWellType.setSelection(infoTable.getWellType());
        selectRadioButton(rgWell, String.valueOf(infoTable.getWellProperty()));
        selectRadioButton(rgShape, String.valueOf(infoTable.getShape()));
        etSize.setText(infoTable.getSize());
        // A stored count of 0 appears as "0", not as an empty field.
        etCount.setText(String.valueOf(infoTable.getCount()));
        // Checking a height button fires the rgHeight listener, which resets the net choice.
        // Restoring rgNet after this call keeps the stored net value.
        selectRadioButton(rgHeight, String.valueOf(infoTable.getHeight()));
        // Any stored height above 0 also shows the net group directly.
        if (infoTable.getHeight() > 0)
            groupNet.setVisibility(View.VISIBLE);
        selectRadioButton(rgNet, String.valueOf(infoTable.getNet()));
        etMaterial.setText(infoTable.getMaterial());
        etStandard.setText(infoTable.getStandard());
        etGrade.setText(infoTable.getGrade());
        etManufacturer.setText(infoTable.getManufacturer());
        etDate.setText(infoTable.getDate());
        etAscription.setText(infoTable.getAscription());

        String imgs = infoTable.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            // Images are stored as one semicolon-separated string. For example, "a.jpg;b.jpg"
            // gives two items, while a null or empty string leaves the adapter empty.
            String[] imgArray = imgs.split(";");
            imageAdapter.setDataList(Arrays.asList(imgArray));
        }
    }

    /**
     * Caches the instance, so repeated captures reuse one RxPermissions.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    private void initImageRecycle() {
        rvImages.setItemAnimator(new DefaultItemAnimator());
        // A single vertical column, so the staggered grid acts as a plain vertical list.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvImages.setLayoutManager(linearLayoutManager);
        rvImages.setHasFixedSize(true);
        imageAdapter = new SiteImageAdapter(getContext());
        rvImages.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                // Tapping a photo offers to view it, retake it or delete it.
                new AlertDialog.Builder(getContext()).setMessage("请选择您想要的操作").setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String imgName = imageAdapter.getItemData(position);
                                ArrayList<String> imgList = new ArrayList<>();
                                // Names containing "upload" go to the browser unchanged. Other
                                // names are resolved to a local file through
                                // FileTools.getSiteImgPath, and if that file is missing, a toast
                                // is shown and the browser does not open.
                                if (!imgName.contains("upload")) {
                                    String imgPath = FileTools.getSiteImgPath(imgName);
                                    if (new File(imgPath).exists()) {
                                        imgList.add(imgPath);
                                    } else {
                                        Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    imgList.add(imgName);
                                }
                                Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imgList);
                                // Only this one image is passed, so the browser starts at index 0.
                                intent.putExtra("position", 0);
                                intent.putExtra("closeShare", true);
                                startActivity(intent);
                            }
                        }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retaking starts a new capture. onActivityResult adds the new name; it
                        // does not replace the tapped entry.
                        capture();
                    }
                }).setPositiveButton("删除照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion goes through a second confirmation dialog in deleteHint.
                        deleteHint(position);
                    }
                }).show();
            }
        });
    }


    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    //保存数据
    private void saveInfo() {
        // An empty position stops the save without a message and keeps the screen open.
        String location = etLocation.getText().toString();
        if (TextUtils.isEmpty(location)) {
            return;
        }
        double lat, lon, alt;
        try {
            // A full-width comma is turned into an ASCII comma, so either separator works. For
            // example, "30.5，120.1" gives lat 30.5, lon 120.1 and alt 0, while "30.5" alone throws
            // ArrayIndexOutOfBounds and shows the format toast.
            String[] posArray = location.replace("，", ",").split(",");
            //保存坐标信息
            lat = Double.parseDouble(posArray[0].trim());
            lon = Double.parseDouble(posArray[1].trim());
            // Altitude is optional and defaults to 0 when only two values are given.
            alt = posArray.length > 2 ? Double.parseDouble(posArray[2].trim()) : 0f;
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
            showToast(R.string.gps_format_err);
            return;
        }

        // The point takes the parsed field values, so a hand edit or a calibrate tap replaces the
        // loaded coordinates.
        pointInfo.setLat(lat);
        pointInfo.setLon(lon);
        pointInfo.setAlt(alt);

        //保存结构信息
        infoTable.setUnit(etUnit.getText().toString());
        infoTable.setRoad(etRoad.getText().toString());
        infoTable.setLocationType(spLocationType.getSelectedItemPosition());
        // Only hint 1 means blind. An unchecked group or an unparsable hint yields 0 and so false.
        infoTable.setBlind(getSelectRadioButtonHint(rgBlind) == 1);
        infoTable.setBearing(getSelectRadioButtonHint(rgBearing));
        infoTable.setAreaType(getSelectRadioButtonHint(rgAreaType));
        infoTable.setWellType(spWellType.getSelectedItemPosition());
        // The well type index also becomes the point's marker style.
        pointInfo.setMarkerStyle(spWellType.getSelectedItemPosition());
        infoTable.setWellProperty(getSelectRadioButtonHint(rgWell));
        infoTable.setShape(getSelectRadioButtonHint(rgShape));
        infoTable.setSize(etSize.getText().toString());
        String countStr = etCount.getText().toString();
        // A blank or non-numeric count is stored as 0.
        try {
            int tempCount = Integer.parseInt(countStr);
            infoTable.setCount(tempCount);
        } catch (Exception e) {
            infoTable.setCount(0);
        }
        infoTable.setHeight(getSelectRadioButtonHint(rgHeight));
        infoTable.setNet(getSelectRadioButtonHint(rgNet));
        infoTable.setMaterial(etMaterial.getText().toString());
        infoTable.setStandard(etStandard.getText().toString());
        infoTable.setGrade(etGrade.getText().toString());
        infoTable.setManufacturer(etManufacturer.getText().toString());
        infoTable.setAscription(etAscription.getText().toString());
        // Joins the names with ';'. For example, ["a.jpg","b.jpg"] gives "a.jpg;b.jpg", and an
        // empty list leaves imgs null.
        List<String> images = imageAdapter.getDataList();
        String imagesPath = null;
        for (String name : images) {
            if (TextUtils.isEmpty(imagesPath)) {
                imagesPath = name;
            } else {
                imagesPath = imagesPath + ';' + name;
            }
        }
        infoTable.setImgs(imagesPath);

        pointInfo.setLocalTime(System.currentTimeMillis());
        // The point must be saved first, because its returned id becomes infoTable's pointId.
        long id = MunicipalDatabase.getInstance().save(pointInfo);
        infoTable.setPointId(id);
        MunicipalDatabase.getInstance().save(infoTable);
        // The record is also written to history, so the next new entry can start from these
        // values.
        MunicipalDatabase.getInstance().saveHistory(infoTable);
        // RESULT_OK tells the caller that a record was saved; the host activity then closes.
        getLifecycleActivity().setResult(Activity.RESULT_OK);
        getLifecycleActivity().finish();
    }

    /**
     * Checks each radio button whose hint equals the given hint. A null group or an empty hint
     * changes nothing.
     */
    private void selectRadioButton(RadioGroup radioGroup, String hint) {
        if (radioGroup != null && !TextUtils.isEmpty(hint)) {
            int count = radioGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = radioGroup.getChildAt(i);
                if (view instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) view;
                    // The hint text doubles as the stored value, and the cast assumes the hint is
                    // a String.
                    String tag = (String) radioButton.getHint();
                    if (hint.equals(tag)) {
                        radioButton.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Returns the first checked button's hint parsed as an int. It returns 0 for a null group or
     * when nothing is checked; a checked button with a non-numeric hint is skipped and the search
     * continues.
     */
    private int getSelectRadioButtonHint(RadioGroup radioGroup) {
        if (radioGroup == null) {
            return 0;
        }
        int count = radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = radioGroup.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                if (radioButton.isChecked()) {
                    try {
                        return Integer.parseInt((String) radioButton.getHint());
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return 0;
    }

    private void selectTime() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar now = Calendar.getInstance();
                // The picker's month is zero-based like Calendar's, so it is passed through
                // unchanged. The hour and minute stay at the current time.
                now.set(i, i1, i2);
                Calendar toddy = Calendar.getInstance();
                // A date after now is rejected with a toast. Today or any earlier day is accepted.
                if (toddy.before(now)) {
                    showToast(R.string.date_in_toddy);
                    return;
                }
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // The date is stored on infoTable here, because saveInfo never reads etDate. This
                // listener is the only place the date gets set.
                infoTable.setDate(formatter.format(now.getTime()));
                etDate.setText(formatter.format(now.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    private void deleteHint(int position) {
        // Uses the base fragment's dialog to confirm before anything is deleted.
        mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_photo), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read by position when the user confirms, not when the dialog opens.
                String imgName = imageAdapter.getItemData(position);
                if (imgName != null) {
                    try {
                        // Deletes the file under imgRootPath and ignores both a false result and
                        // any exception. The list entry is removed either way.
                        new File(imgRootPath + "/" + imgName).delete();
                    } catch (Exception ignored) {
                    }
                    imageAdapter.remove(position);
                }
            }
        });
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }

    @Override
    protected PageViewModel<RequestSaveMunicipal, Object, Object> getViewModel() {
        return null;
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String message) {

    }


    private void capture() {
        // requestEachCombined emits one combined Permission for the camera request.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        // Both denial cases open the settings screen with the same message.
                        if (permission.granted) {
                            capturePhoto();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), StringUtils.getString(R.string.request_photo));
                        } else {
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), StringUtils.getString(R.string.request_photo));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }


    public void capturePhoto() {
        //位置
        String gps = String.format(Locale.ROOT, "%.8f,%.8f,%.2f", pointInfo.getLat(), pointInfo.getLon(), pointInfo.getAlt());
        //配置存储路径  采集模块
        Date currentTime = new Date();
        // Minute-precision time, used only in the file name.
        String timeStr = StringTools.sdf_ymdhm.format(currentTime);
        String title = etUnit.getText().toString();
        //文件名   物主名_日期(精确到分钟)
        String fileName = String.format(Locale.ROOT, "%s_%s.jpg", title, timeStr);

        WatermarkConfig config = new WatermarkConfig();
        // The watermark shows the full-format time, while the file name keeps the minute format.
        timeStr = StringTools.sdf_full.format(currentTime);
        config.setTitle(title);
        config.setLocation(gps);
        config.setSysTime(timeStr);
        config.setPath(imgRootPath + "/" + fileName);
        // The watermarked photo is written to config's path under imgRootPath, and the result
        // returns with REQUEST_CODE_CAPTURE_PHOTO.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getLifecycleActivity();
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                try {
                    String path = data.getStringExtra("path");
                    // Only the text after the last slash is kept, because the list stores names
                    // and local lookups resolve them under the site folder.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    imageAdapter.addImage(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3333) {
                String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                if (!TextUtils.isEmpty(path)) {
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    // A file outside imgRootPath is copied in under the same name, so the stored
                    // name resolves in the site folder. Files already inside that folder are used
                    // where they are.
                    if (TextUtils.indexOf(path, imgRootPath) == -1) {
                        FileUtils.copy(path, imgRootPath + "/" + name);
                    }
                    imageAdapter.addImage(name);
                }
            }

        }
    }
}
