/*
 * Collects and edits one farmer client record tied to a map point, then stores it through
 * FarmerDatabase and can also upload it. onInitData loads the point and record by the point id in
 * the host activity's intent, or builds a new point from the live GPS values held statically on
 * MainFrmtActivity. onInitView then builds the image strip and copies both objects into the form.
 * Photos come from the watermarking camera or from picked files, and are kept in the adapter as
 * file names behind a fixed placeholder at position 0. save() reads the form back, writes the
 * point first and the record with that point's id second, then either finishes the activity or
 * uploads the point.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.farmers.db.FarmerIndividual;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.add.ImageAddViewHolder;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A form page with no view model: the PageFragment view-model, observe and result-view hooks are
 * left empty. All the work happens in the lifecycle callbacks, click handlers and activity results
 * below.
 */
public class FarmerIndividualAddFragment extends PageFragment<Object, Object, Object> {

    /**
     * The map point being edited. Its lat, lon and alt are overwritten from the location text on
     * each save, and its saved id links the record.
     */
    private TPoint pointInfo;
    /**
     * The record saved alongside pointInfo. Its pointId is set only in save(), after the point has
     * been written and given an id.
     */
    private FarmerIndividual individual;

    private RxPermissions rxPermissions;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_client_type)
    EditText etClientType;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.spn_marriage)
    Spinner spnMarriage;
    @BindView(R.id.ll_mate_name)
    LinearLayout llMateName;
    @BindView(R.id.et_mate_name)
    EditText etMateName;
    @BindView(R.id.ll_mate_card_id)
    LinearLayout llMateCardId;
    @BindView(R.id.et_mate_card_id)
    EditText etMateCardId;
    @BindView(R.id.ll_chile_adult)
    LinearLayout llChileAdult;
    @BindView(R.id.spn_chile_adult)
    Spinner spnChileAdult;
    @BindView(R.id.et_community)
    EditText etCommunity;
    @BindView(R.id.et_live_address)
    EditText etLiveAddress;
    @BindView(R.id.et_living_state)
    EditText etLivingState;
    @BindView(R.id.spn_individual)
    Spinner spnIndividual;
    @BindView(R.id.et_unit_name)
    EditText etUnitName;
    @BindView(R.id.et_unit_code)
    EditText etUnitCode;
    @BindView(R.id.et_unit_type)
    EditText etUnitType;
    @BindView(R.id.et_unit_address)
    EditText etUnitAddress;
    @BindView(R.id.et_unit_house)
    EditText etUnitHouse;
    @BindView(R.id.et_unit_staff)
    EditText etUnitStaff;
    @BindView(R.id.et_unit_income)
    EditText etUnitIncome;
    @BindView(R.id.et_unit_time)
    EditText etUnitTime;
    @BindView(R.id.et_other_income)
    EditText etOtherIncome;
    @BindView(R.id.et_credit_info)
    EditText etCreditInfo;
    @BindView(R.id.et_use)
    EditText etUse;
    @BindView(R.id.et_repayment)
    EditText etRepayment;
    @BindView(R.id.et_family_assets)
    EditText etFamilyAssets;
    @BindView(R.id.et_real_estate)
    EditText etRealEstate;
    @BindView(R.id.et_real_estate_value)
    EditText etRealEstateValue;
    @BindView(R.id.et_movables)
    EditText etMovables;
    @BindView(R.id.et_movables_value)
    EditText etMovablesValue;
    @BindView(R.id.et_other_assets)
    EditText etOtherAssets;
    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.spn_rating)
    Spinner spnRating;
    @BindView(R.id.et_quota)
    EditText etQuota;
    @BindView(R.id.et_desc)
    EditText etDesc;

    @BindView(R.id.btnBrowser)
    Button btnBrowser;
    @BindView(R.id.btnPhoto)
    Button btnPhoto;
    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.tv_calibration)
    TextView tvCalibration;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rg_mark_style)
    RadioGroup rgMarkStyle;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;


    /**
     * Image strip data. Index 0 is the placeholder string "null" added in initImageRecycle, and
     * every later entry is a photo file name or path, so real images start at index 1.
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> mAdapter;

    /**
     * Where the next captured photo goes. -1 appends it; a value above 0 makes onActivityResult
     * delete that entry first and then append the new photo at the end.
     */
    private int currentImagePosition;
    /**
     * DATA_TYPE from the launching intent. A value of 1 makes save() upload the point after
     * storing it; any other value finishes the activity with RESULT_OK.
     */
    private int dataType;
    /**
     * Request code passed to the capture activity and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1044;


    /**
     * Creates the RxPermissions helper on first use and reuses it after that, so it is bound to
     * this fragment only once.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_individual_add;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onInitData() {
        // A missing SELECTED_POINT_ID extra yields 0, which takes the new-point branch.
        long pointId = getLifecycleActivity().getIntent().getLongExtra("SELECTED_POINT_ID", 0);
        dataType = getLifecycleActivity().getIntent().getIntExtra("DATA_TYPE", 0);

        if (pointId > 0) {
            pointInfo = FarmerDatabase.getInstance(Utils.getApp()).pointDao().selectById(pointId);
            individual = FarmerDatabase.getInstance(Utils.getApp()).individualDao().selectByPointId(pointId);
        } else {
            // New point: type 3 and marker style 21 are defaults, and fillView maps style 21 to
            // the first marker radio button. Coordinates are snapshotted now from
            // MainFrmtActivity, with lat and lon rounded to 8 decimals and altitude to 2.
            pointInfo = new TPoint();
            pointInfo.setType(3);
            pointInfo.setMarkerStyle(21);

            pointInfo.setLat(StringTools.nround(MainFrmtActivity.latitude, 8));
            pointInfo.setLon(StringTools.nround(MainFrmtActivity.longitude, 8));
            pointInfo.setAlt(StringTools.nround(MainFrmtActivity.altitude, 2));
            pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
            pointInfo.setAccuracy(MainFrmtActivity.accuracy);
            pointInfo.setLocalTime(System.currentTimeMillis());

            individual = new FarmerIndividual();
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The adapter must exist before fillView runs, because fillView appends the stored image
        // names after the placeholder.
        initImageRecycle();
        fillView();

        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_location_site, 20);
        tvCalibration.setCompoundDrawables(drawable, null, null, null);

        // Each marker radio button carries its marker style as a numeric tag, and the chosen value
        // is written straight into pointInfo. A non-numeric tag leaves the style unchanged.
        rgMarkStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (pointInfo == null) {
                    return;
                }
                RadioButton rbt = findViewById(checkedId);
                String style = rbt.getTag().toString();
                try {
                    int markerStyle = Integer.parseInt(style);
                    pointInfo.setMarkerStyle(markerStyle);
                } catch (Exception e) {
                    // tag is not a numeric marker style
                }
            }
        });
    }

    private void fillView() {

        // Nothing is shown if either object is null, for example a point id with no stored record.
        if (pointInfo == null || individual == null) {
            return;
        }


        etName.setText(individual.getName());
        etClientType.setText(individual.getClientType());

        try {
            // Radio buttons are ordered by style starting at 21, so the child index is the style
            // minus 21: style 23 checks the third button. A negative style is reset to 21. A style
            // with no matching child gives a null button, and the caught exception leaves no
            // button checked.
            if (pointInfo.getMarkerStyle() < 0) {
                pointInfo.setMarkerStyle(21);
            }
            int index = pointInfo.getMarkerStyle() - 21;
            RadioButton rbt = (RadioButton) rgMarkStyle.getChildAt(index);
            rbt.setChecked(true);
        } catch (Exception e) {
            // marker style has no matching radio button
        }

        // Shows the stored coordinates as lat,lon,alt, the same comma format that save() parses
        // back.
        String location = pointInfo.getLat() + "," + pointInfo.getLon() + "," + pointInfo.getAlt();
        etLocation.setText(location);
        etCardId.setText(individual.getCardId());
        etPhone.setText(individual.getPhone());
        // Spinner positions are the stored values. Only position 1 of the marriage spinner shows
        // the mate name and mate card id rows.
        spnMarriage.setSelection(individual.getMarriage());
        if (individual.getMarriage() == 1) {
            llMateName.setVisibility(View.VISIBLE);
            llMateCardId.setVisibility(View.VISIBLE);
        } else {
            llMateName.setVisibility(View.GONE);
            llMateCardId.setVisibility(View.GONE);
        }
        etMateName.setText(individual.getMateName());
        etMateCardId.setText(individual.getMateCardId());
        // Boolean fields map to spinner position 1 for true and 0 for false, the same mapping that
        // save() reads back.
        spnChileAdult.setSelection(individual.isChileAdult() ? 1 : 0);
        etCommunity.setText(individual.getCommunity());
        etLiveAddress.setText(individual.getAddress());
        etLivingState.setText(individual.getLivingState());
        spnIndividual.setSelection(individual.isIndividual() ? 1 : 0);
        etUnitName.setText(individual.getUnitName());
        etUnitCode.setText(individual.getUnitCode());
        etUnitType.setText(individual.getUnitType());
        etUnitAddress.setText(individual.getUnitAddress());
        etUnitHouse.setText(individual.getUnitHouse());
        etUnitStaff.setText(String.valueOf(individual.getUnitStaff()));
        etUnitIncome.setText(String.valueOf(individual.getUnitIncome()));
        etUnitTime.setText(String.valueOf(individual.getUnitTime()));
        etOtherIncome.setText(String.valueOf(individual.getOtherIncome()));
        etCreditInfo.setText(individual.getCreditInfo());
        etUse.setText(individual.getUse());
        etRepayment.setText(individual.getRepayment());
        etFamilyAssets.setText(String.valueOf(individual.getFamilyAssets()));
        etRealEstate.setText(individual.getRealEstate());
        etRealEstateValue.setText((String.valueOf(individual.getRealEstateValue())));
        etMovables.setText(individual.getMovables());
        etMovablesValue.setText(String.valueOf(individual.getMovablesValue()));
        etOtherAssets.setText(individual.getOtherAssets());
        etInventory.setText(individual.getInventory());
        spnRating.setSelection(individual.getRating());
        etQuota.setText(String.valueOf(individual.getQuota()));
        etDesc.setText(individual.getDesc());

        // Stored images are a single string of names joined by ';'. For example, "a.jpg;b.jpg"
        // adds two entries after the placeholder.
        String imgs = individual.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            String[] img = imgs.split(";");
            mAdapter.addListData(Arrays.asList(img));
        }
    }


    @Override
    public boolean useBusinessDialog() {
        return true;
    }


    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    public void onObserve() {

    }


    @Override
    protected void onShowErrorView(String msg) {
    }

    @Override
    protected void onShowSuccessView(Resource<Object> objectResource) {
    }


    /**
     * Dispatches the bound view clicks by id; an id without a case does nothing.
     */
    @OnClick({2131299359, 2131296461, 2131296448, 2131296400, 2131298932})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_calibration:
                // Calibration copies the current live coordinates, unrounded, into the text field
                // and refreshes the point's accuracy (2 decimals) and satellite count. The point's
                // lat, lon and alt themselves change only when save() parses this text.
                String location = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
                etLocation.setText(location);
                pointInfo.setAccuracy(StringTools.nroundF(MainFrmtActivity.accuracy, 2));
                pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
                showToast("已更新为当前坐标");
                break;
            case R.id.btnPhoto:
                // -1 means the new photo is appended rather than replacing an entry.
                currentImagePosition = -1;
                capture();
                break;
            case R.id.btnBrowser:
                ImageUtils.startPhotoAlbum(getLifecycleActivity());
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }

    /**
     * Builds the image-strip adapter. Tapping position 0, the placeholder, starts a new capture.
     * Tapping any other item opens a list dialog from R.array.image_click_item, whose choices 0, 1
     * and 2 view, retake and delete that item.
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> getImageAdapter() {
        return new BusinessBaseAdapter<String, ImageAddViewHolder>() {
            @Override
            public ImageAddViewHolder onCreateContentViewHolder() {
                return new ImageAddViewHolder(this, new ResultListener<String>() {
                    @Override
                    public void onCallback(int position, String imgPath) {
                        if (position == 0) {
                            currentImagePosition = -1;
                            capture();
                        } else {
                            String[] strings = getResources().getStringArray(R.array.image_click_item);
                            mDialog.showListDialog(Arrays.asList(strings), new ResultListener<String>() {
                                @Override
                                public void onCallback(int position1, String data) {
                                    switch (position1) {
                                        case 0:
                                            // Entries without "upload" in them are resolved to the
                                            // site image directory. If that file is gone, a toast
                                            // is shown and nothing opens. Other entries are passed
                                            // to the browser unchanged.
                                            String path = mAdapter.getListData().get(position);
                                            ArrayList<String> imgs = new ArrayList<>();
                                            if (!path.contains("upload")) {
                                                path = FileTools.getSiteImgPath(path);
                                                if (!new File(path).exists()) {
                                                    Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                imgs.add(path);
                                            } else {
                                                imgs.add(path);
                                            }
                                            Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                                            intent.putStringArrayListExtra("imgs", imgs);
                                            intent.putExtra("position", 0);
                                            intent.putExtra("closeShare", true);
                                            startActivity(intent);
                                            break;
                                        case 1:
                                            // Remembers which entry to replace; onActivityResult
                                            // removes it before appending the new photo.
                                            currentImagePosition = position;
                                            capture();
                                            break;
                                        case 2:
                                            // Deletion happens only after the user confirms in the
                                            // operation dialog.
                                            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_photo), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mAdapter.deleteListItem(position);
                                                }
                                            });
                                            break;
                                    }
                                }
                            });
                        }
                    }
                });
            }
        };
    }

    /**
     * A horizontal list with the placeholder inserted first, so the add-photo tile stays at index
     * 0 and photos follow it.
     */
    private void initImageRecycle() {
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvImage.setHasFixedSize(true);
        mAdapter = getImageAdapter();
        rvImage.setAdapter(mAdapter);
        mAdapter.addDataToFirst("null");
    }


    /**
     * Validates the form, copies it into pointInfo and individual, then persists both. It returns
     * silently on an empty location, and with a toast on unparsable coordinates or an empty name;
     * nothing is written in those cases.
     */
    private void save() {

        String location = etLocation.getText().toString();
        if (TextUtils.isEmpty(location)) {
            return;
        }

        double lat;
        double lon;
        double alt;
        try {
            // A full-width comma is accepted as a separator, so "30.5，120.1" becomes lat 30.5, lon
            // 120.1, alt 0. Fewer than two parts, or a field that is not a number, lands in the
            // catch and shows the format error.
            location = location.replace("，", ",");
            String[] loc = location.split(",");
            lat = Double.parseDouble(loc[0].trim());
            lon = Double.parseDouble(loc[1].trim());
            alt = 0;
            if (loc.length > 2) {
                alt = Double.parseDouble(loc[2].trim());
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            showToast(R.string.gps_format_err);
            return;
        }
        // Coordinates are set on the in-memory point before the name check, so they stay changed
        // even if the save stops there.
        pointInfo.setLat(lat);
        pointInfo.setLon(lon);
        pointInfo.setAlt(alt);
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.client_name_not_null);
            return;
        }

        individual.setName(name);
        individual.setClientType(etClientType.getText().toString().trim());
        individual.setCardId(etCardId.getText().toString().trim());
        individual.setPhone(etPhone.getText().toString().trim());
        individual.setMarriage(spnMarriage.getSelectedItemPosition());
        individual.setMateName(etMateName.getText().toString().trim());
        individual.setMateCardId(etMateCardId.getText().toString().trim());
        individual.setChileAdult(spnChileAdult.getSelectedItemPosition() == 1);
        individual.setCommunity(etCommunity.getText().toString().trim());
        individual.setAddress(etLiveAddress.getText().toString().trim());
        individual.setLivingState(etLivingState.getText().toString().trim());
        individual.setIndividual(spnIndividual.getSelectedItemPosition() == 1);
        individual.setUnitName(etUnitName.getText().toString().trim());
        individual.setUnitCode(etUnitCode.getText().toString().trim());
        individual.setUnitType(etUnitType.getText().toString().trim());
        individual.setUnitAddress(etUnitAddress.getText().toString().trim());
        individual.setUnitHouse(etUnitHouse.getText().toString().trim());
        // Number fields are converted with the StringUtils helpers, while boolean spinners store
        // true only for position 1.
        individual.setUnitStaff(StringUtils.stringToInt(etUnitStaff.getText().toString().trim()));
        individual.setUnitIncome(StringUtils.stringToDouble(etUnitIncome.getText().toString().trim()));
        individual.setUnitTime(StringUtils.stringToInt(etUnitTime.getText().toString().trim()));
        individual.setOtherIncome(StringUtils.stringToDouble(etOtherIncome.getText().toString().trim()));
        individual.setCreditInfo(etCreditInfo.getText().toString().trim());
        individual.setUse(etUse.getText().toString().trim());
        individual.setRepayment(etRepayment.getText().toString().trim());
        individual.setFamilyAssets(StringUtils.stringToDouble(etFamilyAssets.getText().toString().trim()));
        individual.setRealEstate(etRealEstate.getText().toString());
        individual.setRealEstateValue(StringUtils.stringToDouble(etRealEstateValue.getText().toString().trim()));
        individual.setMovables(etMovables.getText().toString());
        individual.setMovablesValue(StringUtils.stringToDouble(etMovablesValue.getText().toString().trim()));
        individual.setOtherAssets(etOtherAssets.getText().toString().trim());
        individual.setInventory(etInventory.getText().toString());
        individual.setRating(spnRating.getSelectedItemPosition());
        individual.setQuota(StringUtils.stringToDouble(etQuota.getText().toString().trim()));
        individual.setDesc(etDesc.getText().toString());
        individual.setCardId(etCardId.getText().toString().trim());

        // the first item is the "add image" placeholder
        List<String> listData = mAdapter.getListData();
        // Joins every entry after the placeholder with ';', so ["null","a.jpg","b.jpg"] gives
        // "a.jpg;b.jpg". With only the placeholder left, an empty string is stored.
        if (listData.size() > 1) {
            String imgs = null;
            for (int i = 1; i < listData.size(); i++) {
                String path = listData.get(i);
                if (TextUtils.isEmpty(imgs)) {
                    imgs = path;
                } else {
                    imgs += ";" + path;
                }
            }
            individual.setImgs(imgs);
        } else {
            individual.setImgs("");
        }

        // The point's local time is refreshed to the moment of this save.
        pointInfo.setLocalTime(System.currentTimeMillis());

        // The point is saved first because its returned id becomes the record's pointId. Reversing
        // the order would store the record before that id exists.
        long pointId = FarmerDatabase.getInstance(getContext()).save(pointInfo);

        individual.setPointId(pointId);

        FarmerDatabase.getInstance(getContext()).save(individual);

        // dataType 1 uploads the saved point and leaves closing to the upload callback. Otherwise
        // the activity closes with RESULT_OK right away.
        if (dataType == 1) {
            upload();
        } else {
            getLifecycleActivity().setResult(Activity.RESULT_OK);
            getLifecycleActivity().finish();
        }

    }

    /**
     * Asks for the camera permission and starts capture only when it is granted. A denial sends
     * the user to the settings screen with the same message whether or not a rationale should be
     * shown, and errors from the request are ignored.
     */
    private void capture() {
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Throwable {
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

    /**
     * Launches the watermarking camera with REQUEST_CODE_CAPTURE_PHOTO. The file is named from the
     * current time in milliseconds plus ".jpg" inside the site image directory. The watermark
     * carries the client name as typed now, the live position formatted to 8, 8 and 2 decimals
     * (30.123456789 becomes 30.12345679), and the formatted system time.
     */
    public void capturePhoto() {
        String loc = String.format(Locale.ROOT, "%.8f,%.8f,%.2f", MainFrmtActivity.latitude, MainFrmtActivity.longitude, MainFrmtActivity.altitude);
        Date date = new Date();
        String imei = System.currentTimeMillis() + "";
        String sysTime = StringTools.sdf_full.format(date);

        WatermarkConfig config = new WatermarkConfig();

        String name = String.format(Locale.ROOT, "%s.jpg", imei);
        config.setTitle(etName.getText().toString());
        config.setLocation(loc);
        config.setSysTime(sysTime);
        config.setPath(FileTools.getSiteImageDir() + "/" + name);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getLifecycleActivity();

        // Only successful results are handled, so a cancelled capture leaves the list and
        // currentImagePosition as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                try {
                    // Only the file name after the last '/' is kept in the list, and saved names
                    // are later resolved against the site image directory. A null intent or path
                    // throws and is caught, so the photo is not added.
                    String photoPath = data.getStringExtra("path");
                    String photoName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + photoPath + "   name=" + photoName);
                    // A positive position replaces that entry: it is removed and the new name is
                    // appended at the end, so a retaken photo moves to the last place.
                    if (currentImagePosition > 0) {
                        mAdapter.deleteListItem(currentImagePosition);
                    }
                    mAdapter.addListData(Collections.singletonList(photoName));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3333) {
                // Other successful results are resolved to a file path by ImageUtils. A file
                // outside the site image directory is copied into it under the same name, so only
                // the name needs to be stored.
                String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                if (!TextUtils.isEmpty(path)) {
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    if (TextUtils.indexOf(path, FileTools.getSiteImageDir()) == -1) {
                        FileUtils.copy(path, FileTools.getSiteImageDir() + "/" + name);
                    }
                    mAdapter.addListData(Collections.singletonList(name));
                }
            }
        }
    }

    /**
     * Requires a signed-in user; otherwise it only shows a toast and leaves the locally saved data
     * and the open activity in place. It uploads just this point's id and closes the activity only
     * when no item failed.
     */
    private void upload() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }

        showLoadingView(StringUtils.getString(R.string.save_ing));

        FarmerUploadManager.getInstance(getContext()).upload(Arrays.asList(pointInfo.getId()), new FarmerUploadManager.OnUploadListener() {
            // Counters kept by the anonymous listener for this upload. failed is incremented on
            // each failed item and checked in onFinish, and total holds the count reported by
            // onStart.
            int progress = 0;
            int failed = 0;
            int total = 0;

            @Override
            public void onPreInit() {

            }

            @Override
            public void onStart(int num) {
                total = num;
            }

            @Override
            public void onProgress() {
            }

            @Override
            public void onProgressFailed() {
                failed++;
            }

            @Override
            public void onError(String msg) {
                // An error dismisses the loading view and shows the message but keeps the activity
                // open.
                Log.e("wgg", msg);
                dismissLoadingView();
                showToast(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingView();
                if (failed > 0) {
                    showToast(R.string.save_fail);
                } else {
                    showToast(R.string.save_success);
                    getLifecycleActivity().finish();
                }
            }
        });
    }


}
