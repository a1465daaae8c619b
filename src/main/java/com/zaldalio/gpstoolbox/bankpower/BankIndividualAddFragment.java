/*
 * Creates or edits a bank individual client record tied to a map point, with photos. onInitData
 * either loads the point and its individual by the SELECTED_POINT_ID extra, or builds a new point
 * from the live fix held in MainFrmtActivity's static fields. onInitView then sets up the image
 * strip and copies the record into the form. Images live in the adapter as bare file names behind
 * a placeholder at index 0, and the camera and album results append to that list. save parses the
 * location text, copies the form back, joins the image names with ";", and writes the point and
 * then the individual. After that it either finishes with RESULT_OK or, when DATA_TYPE is 1,
 * uploads the point.
 */
package com.zaldalio.gpstoolbox.bankpower;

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
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.BankIndividual;
import com.zaldalio.gpstoolbox.db_new.TPoint;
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
 * PageFragment with Object type arguments and a null view model. The shown code reads and writes
 * records directly through BankDatabase.
 */
public class BankIndividualAddFragment extends PageFragment<Object, Object, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rg_mark_style)
    RadioGroup rgMarkStyle;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_client_type)
    EditText etClientType;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.spn_marriage)
    Spinner spnMarriage;
    @BindView(R.id.et_phone)
    EditText etPhone;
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
    @BindView(R.id.et_unit_type)
    EditText etUnitType;
    @BindView(R.id.et_unit_address)
    EditText etUnitAddress;
    @BindView(R.id.et_unit_staff)
    EditText etUnitStaff;
    @BindView(R.id.et_unit_house)
    EditText etUnitHouse;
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
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.et_unit_code)
    EditText etUnitCode;
    @BindView(R.id.btnPhoto)
    Button btnPhoto;
    @BindView(R.id.btnBrowser)
    Button btnBrowser;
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
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.tv_calibration)
    TextView tvCalibration;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    /**
     * Holds image file names for the horizontal strip. Index 0 is always the "null" placeholder
     * added in initImageRecycle, so real images start at index 1.
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> mAdapter;

    /**
     * The point is saved before the individual, and the id it gets back becomes the individual's
     * pointId.
     */
    private TPoint pointInfo;
    private BankIndividual individual;


    /**
     * Passed to the watermark capture activity and matched again in onActivityResult to recognise
     * the returned photo.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1044;
    /**
     * -1 means the next captured photo is appended. A positive value is the strip index being
     * re-shot, and onActivityResult deletes that entry before appending the new one.
     */
    private int currentImagePosition;

    private RxPermissions rxPermissions;
    /**
     * Read from the DATA_TYPE extra. Only the value 1 makes save upload the point after writing it
     * locally.
     */
    private int dataType;

    /**
     * Created lazily on first use, then reused by every later capture request from this fragment.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public void onInitData() {
        // A missing extra defaults to 0, which fails the > 0 test and so creates a new record
        // instead of loading one.
        long pointId = getLifecycleActivity().getIntent().getLongExtra("SELECTED_POINT_ID", 0);
        dataType = getLifecycleActivity().getIntent().getIntExtra("DATA_TYPE", 0);
        if (pointId > 0) {
            // Both lookups use the same point id; if either returns null, fillView leaves the form
            // empty.
            this.pointInfo = BankDatabase.getInstance(Utils.getApp()).pointDao().selectById(pointId);
            this.individual = BankDatabase.getInstance(Utils.getApp()).individualDao().selectByPointId(pointId);
        } else {
            // A new point starts with type 3 and marker style 21 (the first radio button). It
            // takes its coordinates from the current fix, passing 8 digits for lat/lon and 2 for
            // altitude to StringTools.nround.
            this.pointInfo = new TPoint();
            pointInfo.setType(3);
            pointInfo.setMarkerStyle(21);
            pointInfo.setLat(StringTools.nround(MainFrmtActivity.latitude, 8));
            pointInfo.setLon(StringTools.nround(MainFrmtActivity.longitude, 8));
            pointInfo.setAlt(StringTools.nround(MainFrmtActivity.altitude, 2));
            pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
            pointInfo.setAccuracy(MainFrmtActivity.accuracy);
            pointInfo.setLocalTime(System.currentTimeMillis());
            this.individual = new BankIndividual();
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The adapter has to exist before fillView runs, because fillView appends stored image
        // names to mAdapter.
        initImageRecycle();
        fillView();
        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_location_site, 20);
        tvCalibration.setCompoundDrawables(drawable, null, null, null);
        // The listener is attached after fillView, so the radio check made while filling does not
        // fire it. Later taps parse the checked button's tag as an int and store it as the marker
        // style; a non-numeric tag leaves the style unchanged.
        rgMarkStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (pointInfo == null) return;
                RadioButton rdoButton = (RadioButton) findViewById(checkedId);
                String markerStyle = rdoButton.getTag().toString();
                try {
                    int markerStyleInt = Integer.parseInt(markerStyle);
                    pointInfo.setMarkerStyle(markerStyleInt);
                } catch (Exception e) {
                }
            }
        });
    }

    private void fillView() {
        if (pointInfo == null || individual == null) {
            return;
        }
        etName.setText(individual.getName());
        etClientType.setText(individual.getClientType());
        try {
            // Style 21 maps to the first radio child, so the index is style - 21. For example,
            // style 23 checks child 2. A negative style is first reset to 21. A style with no
            // matching child yields null, and the resulting exception is caught, so no button is
            // checked.
            if (pointInfo.getMarkerStyle() < 0) {
                pointInfo.setMarkerStyle(21);
            }
            int position = (pointInfo.getMarkerStyle() - 21);
            RadioButton rdoButton = (RadioButton) rgMarkStyle.getChildAt(position);
            rdoButton.setChecked(true);
        } catch (Exception e) {
        }
        // Shown as "lat,lon,alt", the same comma-separated form that save parses back.
        String loc = pointInfo.getLat() + "," + pointInfo.getLon() + "," + pointInfo.getAlt();
        etLocation.setText(loc);
        etCardId.setText(individual.getCardId());
        etPhone.setText(individual.getPhone());
        // The stored marriage value is used directly as the spinner position. Only value 1 reveals
        // the mate name and card-id rows.
        spnMarriage.setSelection(individual.getMarriage());
        if (individual.getMarriage() == 1) {//已婚
            llMateName.setVisibility(View.VISIBLE);
            llMateCardId.setVisibility(View.VISIBLE);
        } else {
            llMateName.setVisibility(View.GONE);
            llMateCardId.setVisibility(View.GONE);
        }
        etMateName.setText(individual.getMateName());
        etMateCardId.setText(individual.getMateCardId());
        // Boolean fields map to spinner position 1 for true and 0 for false; save applies the
        // reverse mapping.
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
        // Numeric fields are shown with String.valueOf, so an unset zero appears as "0", not as
        // blank text.
        etUnitStaff.setText(String.valueOf(individual.getUnitStaff()));
        etUnitIncome.setText(String.valueOf(individual.getUnitIncome()));
        etUnitTime.setText(String.valueOf(individual.getUnitTime()));
        etOtherIncome.setText(String.valueOf(individual.getOtherIncome()));
        etCreditInfo.setText(individual.getCreditInfo());
        etUse.setText(individual.getUse());
        etRepayment.setText(individual.getRepayment());
        etFamilyAssets.setText(String.valueOf(individual.getFamilyAssets()));
        etRealEstate.setText(individual.getRealEstate());
        etRealEstateValue.setText(String.valueOf(individual.getRealEstateValue()));
        etMovables.setText(individual.getMovables());
        etMovablesValue.setText(String.valueOf(individual.getMovablesValue()));
        etOtherAssets.setText(individual.getOtherAssets());
        etInventory.setText(individual.getInventory());
        spnRating.setSelection(individual.getRating());
        etQuota.setText(String.valueOf(individual.getQuota()));
        etDesc.setText(individual.getDesc());
        // Image names are stored as one ";"-joined string and appended after the placeholder. For
        // example, "a.jpg;b.jpg" gives the list ["null", "a.jpg", "b.jpg"].
        String imgs = individual.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            String[] imgArr = imgs.split(";");
            this.mAdapter.addListData(Arrays.asList(imgArr));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_individual_add;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }


    @OnClick({2131299359, 2131296461, 2131296448, 2131296400, 2131298932})
    public void onClick(View v) {
        // Handles taps on the browse, photo, save and calibration views. The album and camera
        // results both come back through onActivityResult.
        switch (v.getId()) {
            case R.id.btnBrowser:
                ImageUtils.startPhotoAlbum(getLifecycleActivity());
                break;
            case R.id.btnPhoto:
                // -1 tells onActivityResult to append the new photo instead of replacing an
                // existing one.
                currentImagePosition = -1;
                capture();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.tv_calibration:
                //校准GPS
                String loc = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
                etLocation.setText(loc);
                pointInfo.setAccuracy(StringTools.nroundF(MainFrmtActivity.accuracy, 2));
                pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
                showToast("已更新为当前坐标");
                break;
        }
    }

    /**
     * Builds the strip adapter. Every view holder reports a tap as a position plus data. Position
     * 0 is the placeholder and starts a fresh capture. Any other position opens a list dialog from
     * R.array.image_click_item, where index 0 browses, 1 re-shoots and 2 deletes.
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> getImageAdapter() {
        return new BusinessBaseAdapter<String, ImageAddViewHolder>() {
            @Override
            public ImageAddViewHolder onCreateContentViewHolder() {
                return new ImageAddViewHolder(this, new ResultListener<String>() {
                    @Override
                    public void onCallback(int position, String data) {
                        if (position == 0) {
                            currentImagePosition = -1;//重置为-1,表示新增
                            capture();
                        } else {
                            String[] mInfoList = getResources().getStringArray(R.array.image_click_item);
                            mDialog.showListDialog(Arrays.asList(mInfoList), new ResultListener<String>() {
                                @Override
                                public void onCallback(int positionCallback, String data) {
                                    switch (positionCallback) {
                                        case 0://browse
                                            // Names without "upload" are local files, resolved to
                                            // a full path with FileTools.getSiteImgPath and
                                            // checked for existence; a missing file shows a toast
                                            // and stops. Names containing "upload" go to the
                                            // browser unchanged.
                                            String str = mAdapter.getListData().get(position);
                                            ArrayList<String> list = new ArrayList<>();
                                            if (!str.contains("upload")) {
                                                str = FileTools.getSiteImgPath(str);
                                                File file = new File(str);
                                                if (!file.exists()) {
                                                    Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                list.add(str);
                                            } else {
                                                list.add(str);
                                            }
                                            // Opens the browser on a one-image list starting at
                                            // index 0, with sharing turned off via closeShare.
                                            Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                                            intent.putStringArrayListExtra("imgs", list);
                                            intent.putExtra("position", 0);
                                            intent.putExtra("closeShare", true);
                                            startActivity(intent);
                                            break;
                                        case 1://re shoot
                                            // Remembering the tapped index lets the capture result
                                            // delete this entry before adding its replacement.
                                            currentImagePosition = position;//重新记录
                                            capture();
                                            break;
                                        case 2://delete
                                            // The item is removed only after the user confirms in
                                            // the operation dialog.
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
     * Horizontal, fixed-size strip. The "null" entry is added first so it stays at index 0: later
     * additions append after it, and save skips it when joining names.
     */
    private void initImageRecycle() {
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvImage.setHasFixedSize(true);
        mAdapter = getImageAdapter();
        rvImage.setAdapter(mAdapter);
        mAdapter.addDataToFirst("null");
    }

    @Override
    protected void onShowSuccessView(Resource<Object> response) {
    }

    @Override
    protected void onShowErrorView(String message) {
    }

    @Override
    public void onObserve() {
    }

    @Override
    public void onDependencyInject() {
    }

    /**
     * With no view model, the empty callbacks above never receive data from this fragment's own
     * code.
     */
    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    /**
     * Validates and writes the form. The location must parse before the name is checked, and the
     * point must be saved before the individual, because the individual stores the point's new id.
     */
    private void save() {
        // An empty location field returns silently, without a toast.
        String gpsStr = etLocation.getText().toString();
        if (TextUtils.isEmpty(gpsStr)) {
            return;
        }
        double lat;
        double lon;
        double alt = 0;
        try {
            // Full-width commas are normalised first, so "30.5，114.3,20" parses to lat 30.5, lon
            // 114.3, alt 20. With only two parts, alt stays 0. With fewer than two parts, the
            // index exception is caught and the format-error toast is shown.
            gpsStr = gpsStr.replace("，", ",");
            String[] latLonArr = gpsStr.split(",");
            lat = Double.parseDouble(latLonArr[0].trim());
            lon = Double.parseDouble(latLonArr[1].trim());
            if (latLonArr.length > 2) {
                alt = Double.parseDouble(latLonArr[2].trim());
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            showToast(R.string.gps_format_err);
            return;
        }
        // The coordinates are set on pointInfo before the name check, so a missing name returns
        // with pointInfo changed in memory but nothing written.
        pointInfo.setLat(lat);
        pointInfo.setLon(lon);
        pointInfo.setAlt(alt);

        String clientName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(clientName)) {
            showToast(R.string.client_name_not_null);
            return;
        }
        individual.setName(clientName);
        individual.setClientType(etClientType.getText().toString().trim());
        individual.setCardId(etCardId.getText().toString().trim());
        individual.setPhone(this.etPhone.getText().toString().trim());
        // Spinner positions are stored as ints or as "position == 1" booleans, mirroring how
        // fillView selects them.
        individual.setMarriage(this.spnMarriage.getSelectedItemPosition());
        individual.setMateName(this.etMateName.getText().toString().trim());
        individual.setMateCardId(this.etMateCardId.getText().toString().trim());
        individual.setChileAdult(this.spnChileAdult.getSelectedItemPosition() == 1);
        individual.setCommunity(this.etCommunity.getText().toString().trim());
        individual.setAddress(this.etLiveAddress.getText().toString().trim());
        individual.setLivingState(this.etLivingState.getText().toString().trim());
        individual.setIndividual(spnIndividual.getSelectedItemPosition() == 1);
        individual.setUnitName(this.etUnitName.getText().toString().trim());
        individual.setUnitCode(this.etUnitCode.getText().toString().trim());
        individual.setUnitType(this.etUnitType.getText().toString().trim());
        individual.setUnitAddress(this.etUnitAddress.getText().toString().trim());
        individual.setUnitHouse(this.etUnitHouse.getText().toString().trim());
        individual.setUnitStaff(StringUtils.stringToInt(this.etUnitStaff.getText().toString().trim()));
        individual.setUnitIncome(StringUtils.stringToDouble(this.etUnitIncome.getText().toString().trim()));
        individual.setUnitTime(StringUtils.stringToInt(this.etUnitTime.getText().toString().trim()));
        individual.setOtherIncome(StringUtils.stringToDouble(this.etOtherIncome.getText().toString().trim()));
        individual.setCreditInfo(this.etCreditInfo.getText().toString().trim());
        individual.setUse(this.etUse.getText().toString().trim());
        individual.setRepayment(this.etRepayment.getText().toString().trim());
        individual.setFamilyAssets(StringUtils.stringToDouble(this.etFamilyAssets.getText().toString().trim()));
        individual.setRealEstate(this.etRealEstate.getText().toString());
        individual.setRealEstateValue(StringUtils.stringToDouble(this.etRealEstateValue.getText().toString().trim()));
        individual.setMovables(this.etMovables.getText().toString());
        individual.setMovablesValue(StringUtils.stringToDouble(this.etMovablesValue.getText().toString().trim()));
        individual.setOtherAssets(this.etOtherAssets.getText().toString().trim());
        individual.setInventory(this.etInventory.getText().toString());
        individual.setRating(this.spnRating.getSelectedItemPosition());
        individual.setQuota(StringUtils.stringToDouble(this.etQuota.getText().toString().trim()));
        individual.setDesc(etDesc.getText().toString());
        individual.setCardId(this.etCardId.getText().toString().trim());
        // Joins names from index 1 so the placeholder is skipped. For example, ["null", "a.jpg",
        // "b.jpg"] becomes "a.jpg;b.jpg". A list holding only the placeholder stores "".
        List<String> imgs = mAdapter.getListData();
        if (imgs.size() > 1) {
            String str = null;
            for (int i = 1; i < imgs.size(); i++) {
                if (TextUtils.isEmpty(str)) {
                    str = imgs.get(i);
                } else {
                    str += ";" + imgs.get(i);
                }
            }
            individual.setImgs(str);
        } else {
            individual.setImgs("");
        }
        // The local time is refreshed on every save, including edits of an existing point.
        pointInfo.setLocalTime(System.currentTimeMillis());
        // The id returned by saving the point links the individual to it. onInitData later looks
        // the individual up by this pointId.
        long pointId = BankDatabase.getInstance(getContext()).save(pointInfo);
        individual.setPointId(pointId);
        BankDatabase.getInstance(getContext()).save(individual);
        // The upload path finishes the activity itself, only after a successful upload and without
        // setting RESULT_OK. The local-only path sets RESULT_OK and finishes at once.
        if (dataType == 1) {
            upload();
        } else {
            getLifecycleActivity().setResult(Activity.RESULT_OK);
            getLifecycleActivity().finish();
        }
    }

    /**
     * Asks for CAMERA through RxPermissions and opens the camera only if permission is granted.
     * Both denial cases open the settings screen with the same message, and the error consumer
     * ignores failures.
     */
    private void capture() {
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            capturePhoto();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), StringUtils.getString(R.string.request_photo));
                        } else {
                            //没有权限，引导用户去设置。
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
     * Builds the watermark config and starts the capture activity; the saved path comes back in
     * onActivityResult under REQUEST_CODE_CAPTURE_PHOTO. The title comes from the name field as
     * typed at capture time. The location is the current fix with 8, 8 and 2 decimals, and
     * Locale.ROOT keeps '.' as the decimal separator.
     */
    public void capturePhoto() {
        String locSrt = String.format(Locale.ROOT, "%.8f,%.8f,%.2f", MainFrmtActivity.latitude, MainFrmtActivity.longitude,
                MainFrmtActivity.altitude);
        Date date = new Date();
        String simpleDateFormat = System.currentTimeMillis() + "";
        String sysTime = StringTools.sdf_full.format(date);
        WatermarkConfig config = new WatermarkConfig();
        // The file name is the current time in milliseconds plus ".jpg", placed under the site
        // image directory.
        String name = String.format(Locale.ROOT, "%s.jpg", simpleDateFormat);
        config.setTitle(etName.getText().toString());
        config.setLocation(locSrt);
        config.setSysTime(sysTime);
        config.setPath(FileTools.getSiteImageDir() + "/" + name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO, config);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getLifecycleActivity();
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_PHOTO:
                    try {
                        String path = data.getStringExtra("path");
                        // Only the file name after the last "/" is kept, so "/dir/123.jpg" becomes
                        // "123.jpg". The browse action later rebuilds the full path with
                        // FileTools.getSiteImgPath.
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        Log.d("wgg", "path=" + path + "   name=" + name);
                        // The test is > 0, so both -1 (new photo) and the placeholder index skip
                        // deletion. A re-shot photo is removed and its replacement appended at the
                        // end of the strip.
                        if (this.currentImagePosition > 0) {
                            mAdapter.deleteListItem(currentImagePosition);
                        }
                        mAdapter.addListData(Collections.singletonList(name));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3333://选择图片
                    // Album picks outside the site image directory are copied into it under the
                    // same name, so the stored name resolves the same way as camera photos. Paths
                    // already inside that directory are used as they are.
                    String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    if (!TextUtils.isEmpty(path)) {
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        if (TextUtils.indexOf(path, FileTools.getSiteImageDir()) == -1) {
                            FileUtils.copy(path, FileTools.getSiteImageDir() + "/" + name);
                        }
                        mAdapter.addListData(Collections.singletonList(name));
                    }
                    break;
            }
        }
    }


    /**
     * Runs after the local save. Without a signed-in user it shows a toast and returns, leaving
     * the activity open and the record stored only locally.
     */
    private void upload() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        showLoadingView(StringUtils.getString(R.string.save_ing));
        // Uploads a single-element list holding this point's id. The anonymous listener keeps its
        // own counters across the callbacks.
        BankUploadManager.getInstance(getContext()).upload(Arrays.asList(new Long[]{pointInfo.getId()}), new BankUploadManager.OnUploadListener() {
            int progress = 0;
            int failed = 0;
            int total = 0;

            @Override
            public void onPreInit() {

            }

            @Override
            public void onStart(int total) {
                this.total = total;
            }

            @Override
            public void onProgress() {

            }

            @Override
            public void onProgressFailed() {
                // Counts item failures, which onFinish checks to decide between the success and
                // failure outcomes.
                failed++;
            }

            // An error closes the loading view and shows the message, leaving the activity open.
            @Override
            public void onError(String msg) {
                Log.e("wgg", msg);
                dismissLoadingView();
                showToast(msg);
            }

            @Override
            public void onFinish() {
                // With any counted failure the fail toast is shown and the activity stays open.
                // With none, the success toast is shown and the activity finishes.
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
