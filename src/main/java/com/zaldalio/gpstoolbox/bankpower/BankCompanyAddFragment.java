/*
 * Provides a form that creates or edits a company record tied to a map point. The form also holds
 * photos and six related people: the legal person, the controller, their spouses and two
 * shareholders. onInitData loads the point and its company using the point id passed in the
 * activity intent, or builds new ones from the live GPS fix held statically in MainFrmtActivity.
 * onInitView then builds the image strip and copies both objects into the fields. Photos come from
 * the camera, after a runtime permission check, or from the album, and return through
 * onActivityResult as names appended to the adapter. save parses the form back into the point,
 * company and member rows, writes them to BankDatabase, and then either finishes with RESULT_OK or
 * starts an upload, depending on the DATA_TYPE intent extra.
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
import com.zaldalio.gpstoolbox.db_new.BankCompany;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.BankFamilyMember;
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

public class BankCompanyAddFragment extends PageFragment<Object, Object, Object> {
    /**
     * Request code passed to the capture activity and matched in onActivityResult to tell a camera
     * result from the other result branch.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1044;
    @BindView(R.id.title_view)
    TitleView titleView;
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
    @BindView(R.id.rg_mark_style)
    RadioGroup rgMarkStyle;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_type)
    EditText etCompanyType;
    @BindView(R.id.et_company_industry)
    EditText etCompanyIndustry;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.spn_create_account)
    Spinner spnCreateAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_create_bank)
    EditText etCreateBank;
    @BindView(R.id.et_create_time)
    EditText etCreateTime;
    @BindView(R.id.et_finance_name)
    EditText etFinanceName;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_business_address)
    EditText etBusinessAddress;
    @BindView(R.id.et_company_house)
    EditText etCompanyHouse;
    @BindView(R.id.et_company_staff)
    EditText etCompanyStaff;
    @BindView(R.id.et_business_info)
    EditText etBusinessInfo;
    @BindView(R.id.et_business_income)
    EditText etBusinessIncome;
    @BindView(R.id.et_income)
    EditText etIncome;
    @BindView(R.id.et_sales_income)
    EditText etSalesIncome;
    @BindView(R.id.et_assets)
    EditText etAssets;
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
    @BindView(R.id.et_financing)
    EditText etFinancing;
    @BindView(R.id.et_taxes)
    EditText etTaxes;
    @BindView(R.id.et_credit_info)
    EditText etCreditInfo;
    @BindView(R.id.et_guarantee)
    EditText etGuarantee;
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
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.et_legal_person_card_id)
    EditText etLegalPersonCardId;
    @BindView(R.id.et_legal_mate_name)
    EditText etLegalMateName;
    @BindView(R.id.et_legal_mate_card_id)
    EditText etLegalMateCardId;
    @BindView(R.id.et_controller)
    EditText etController;
    @BindView(R.id.et_controller_card_id)
    EditText etControllerCardId;
    @BindView(R.id.et_controller_mate_name)
    EditText etControllerMateName;
    @BindView(R.id.et_controller_mate_card_id)
    EditText etControllerMateCardId;
    @BindView(R.id.et_shareholder_name1)
    EditText etShareholderName1;
    @BindView(R.id.et_shareholder_card_id1)
    EditText etShareholderCardId1;
    @BindView(R.id.et_shareholder_name2)
    EditText etShareholderName2;
    @BindView(R.id.et_shareholder_card_id2)
    EditText etShareholderCardId2;
    /**
     * Point being edited or created; it holds the coordinates, marker style and accuracy, and is
     * saved before the company so that its id can be stored on the company.
     */
    private TPoint pointInfo;
    /**
     * Company row for the point; fillView reads it, and save overwrites each form field on it
     * before storing it.
     */
    private BankCompany company;
    private RxPermissions rxPermissions;
    /**
     * Adapter index that the next camera result replaces: -1 appends a new image, and a value
     * above 0 removes that item first; index 0 is never replaced because it holds the add cell.
     */
    private int currentImagePosition;
    /**
     * Image strip data: index 0 is the placeholder string "null" added in initImageRecycle, which
     * acts as the add button; later entries are image file names or strings containing "upload".
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> mAdapter;
    private int dataType;// 0：默认  1：采集完成后上传

    /**
     * Creates the RxPermissions helper on first use and reuses it afterwards, so every camera
     * request made through capture shares one instance.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_company_add;
    }

    @Override
    public void onDependencyInject() {

    }

    /**
     * Chooses between edit and create mode from the SELECTED_POINT_ID extra. A positive id loads
     * the stored point and the company that references it, while 0 (the default when the extra is
     * missing) or a negative id starts a fresh pair. DATA_TYPE, defaulting to 0, is kept so that
     * save can decide between finishing and uploading.
     */
    @Override
    public void onInitData() {
        long pointId = getLifecycleActivity().getIntent().getLongExtra("SELECTED_POINT_ID", 0L);
        dataType = getLifecycleActivity().getIntent().getIntExtra("DATA_TYPE", 0);
        if (pointId > 0) {
            pointInfo = BankDatabase.getInstance(Utils.getApp()).pointDao().selectById(pointId);
            company = BankDatabase.getInstance(Utils.getApp()).companyDao().selectByPointId(pointId);
        } else {
            // A new point takes its position from the static fix in MainFrmtActivity, rounded by
            // StringTools.nround to 8 decimals for latitude and longitude and to 2 for altitude.
            // The same value 4 set as its type is also used for this fragment's family-member
            // rows, and marker style 31 maps to the first radio button in fillView.
            pointInfo = new TPoint();
            pointInfo.setType(4);
            pointInfo.setMarkerStyle(31);
            pointInfo.setLat(StringTools.nround(MainFrmtActivity.latitude, 8));
            pointInfo.setLon(StringTools.nround(MainFrmtActivity.longitude, 8));
            pointInfo.setAlt(StringTools.nround(MainFrmtActivity.altitude, 2));
            pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
            pointInfo.setAccuracy(MainFrmtActivity.accuracy);
            pointInfo.setLocalTime(System.currentTimeMillis());
            company = new BankCompany();

        }
    }

    /**
     * Order matters here: initImageRecycle must create mAdapter and its placeholder before
     * fillView appends stored images after it. Otherwise fillView's addListData would run on a
     * null adapter, and the placeholder would not sit at index 0.
     */
    @Override
    public void onInitView() {
        super.onInitView();
        initImageRecycle();
        fillView();
        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_location_site, 20);
        tvCalibration.setCompoundDrawables(drawable, null, null, null);
        // Each radio button carries its marker style as a numeric tag; choosing one writes the
        // parsed number into pointInfo at once, and a tag that does not parse leaves the style
        // unchanged.
        rgMarkStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (pointInfo == null) {
                    return;
                }
                RadioButton rb = (RadioButton) findViewById(checkedId);
                String tag = rb.getTag().toString();
                try {
                    int markerStyle = Integer.parseInt(tag);
                    pointInfo.setMarkerStyle(markerStyle);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onObserve() {

    }

    /**
     * One handler serves four views bound by ButterKnife: album, camera, save and calibrate.
     */
    @OnClick({R.id.btnBrowser, R.id.btnPhoto, R.id.btnSave, R.id.tv_calibration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBrowser:
                ImageUtils.startPhotoAlbum(getLifecycleActivity());
                break;
            case R.id.btnPhoto:
                // 拍照
                currentImagePosition = -1;
                capture();
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.tv_calibration:
                // 校准
                String gps = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
                etLocation.setText(gps);
                pointInfo.setAccuracy(StringTools.nroundF(MainFrmtActivity.accuracy, 2));
                pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
                showToast("已更新为当前坐标");
                break;
            default:
                break;
        }
    }

    /**
     * Copies pointInfo and company into the form, and does nothing if either is null. Numeric
     * fields are shown with String.valueOf and read back in save through StringUtils.stringToInt
     * or stringToDouble.
     */
    private void fillView() {
        if (pointInfo != null && company != null) {
            try {
                // A negative style is reset to 31, the first button, before the index is computed.
                if (pointInfo.getMarkerStyle() < 0) {
                    pointInfo.setMarkerStyle(31);
                }
                // Marker styles map onto the radio group's children starting at 31, e.g. style 33
                // checks the third button. An index with no child throws, the exception is caught,
                // and no button is checked.
                int index = pointInfo.getMarkerStyle() - 31;
                RadioButton radioButton = (RadioButton) rgMarkStyle.getChildAt(index);
                radioButton.setChecked(true);
            } catch (Exception e) {

            }
            // Location is written as "lat,lon,alt", the same comma-separated form that save splits
            // apart.
            String gps = pointInfo.getLat() + "," + pointInfo.getLon() + "," + pointInfo.getAlt();
            etLocation.setText(gps);
            etCompanyName.setText(company.getCompanyName());
            etCompanyType.setText(company.getCompanyType());
            etCompanyIndustry.setText(company.getIndustry());
            etCompanyAddress.setText(company.getCompanyAddress());
            // Spinner position 1 means an account was opened and position 0 means it was not; save
            // reads the selection with the same mapping.
            spnCreateAccount.setSelection(company.isCreateAccount() ? 1 : 0);
            etAccount.setText(company.getAccount());
            etAccountName.setText(company.getAccountName());
            etCreateBank.setText(company.getCreateBank());
            etCreateTime.setText(company.getCreateTime());
            etFinanceName.setText(company.getFinanceName());
            etTelephone.setText(company.getPhone());
            etBusinessAddress.setText(company.getBusinessAddress());
            etCompanyHouse.setText(company.getCompanyHouse());
            etCompanyStaff.setText(String.valueOf(company.getStaff()));
            etBusinessInfo.setText(company.getBusinessInfo());
            etBusinessIncome.setText(String.valueOf(company.getBusinessIncome()));
            etIncome.setText(String.valueOf(company.getIncome()));
            etSalesIncome.setText(String.valueOf(company.getSalesIncome()));
            etAssets.setText(String.valueOf(company.getAssets()));
            etRealEstate.setText(company.getRealEstate());
            etRealEstateValue.setText(String.valueOf(company.getRealEstateValue()));
            etMovables.setText(company.getMovables());
            etMovablesValue.setText(String.valueOf(company.getMovablesValue()));
            etTaxes.setText(company.getTaxes());
            etCreditInfo.setText(company.getCreditInfo());
            etRealEstate.setText(company.getRealEstate());
            etFinancing.setText(company.getFinancing());
            etOtherAssets.setText(company.getOtherAssets());
            etInventory.setText(company.getInventory());
            etGuarantee.setText(company.getGuarantee());
            etQuota.setText(String.valueOf(company.getQuota()));
            etDesc.setText(company.getDesc());

            // Loads the members stored for this company with type 4 and fills the pair of fields
            // that matches each kinship id from 11 to 16. Ids outside that range are ignored, and
            // if two rows share an id the later one in the list wins.
            List<BankFamilyMember> list = BankDatabase.getInstance(Utils.getContext()).familyMemberDao().selectByClientId(company.getId(), 4);
            if (list != null && list.size() > 0) {
                for (BankFamilyMember member : list) {
                    switch (member.getKinshipId()) {
                        case 11:
                            // 法定代表人
                            etLegalPerson.setText(member.getName());
                            etLegalPersonCardId.setText(member.getCardId());
                            break;
                        case 12:
                            // 法定代表人配偶
                            etLegalMateName.setText(member.getName());
                            etLegalMateCardId.setText(member.getCardId());
                            break;
                        case 13:
                            // 实际控制人
                            etController.setText(member.getName());
                            etControllerCardId.setText(member.getCardId());
                            break;
                        case 14:
                            // 实际控制人配偶
                            etControllerMateName.setText(member.getName());
                            etControllerMateCardId.setText(member.getCardId());
                            break;
                        case 15:
                            // 股东
                            etShareholderName1.setText(member.getName());
                            etShareholderCardId1.setText(member.getCardId());
                            break;
                        case 16:
                            // 股东2
                            etShareholderName2.setText(member.getName());
                            etShareholderCardId2.setText(member.getCardId());
                            break;
                    }
                }
            }

            // Stored images are one string joined with ";" by save; for example "a.jpg;b.jpg"
            // becomes two entries appended after the placeholder at index 0.
            String imgs = company.getImgs();
            if (!TextUtils.isEmpty(imgs)) {
                String[] imgsArray = imgs.split(";");
                List<String> images = Arrays.asList(imgsArray);
                mAdapter.addListData(images);
            }
        }
    }

    /**
     * Builds the image adapter. A tap on position 0, the placeholder, starts a new capture; a tap
     * on any other item opens a list dialog whose items 0, 1 and 2 view, replace or delete that
     * image.
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> getImageAdapter() {
        return new BusinessBaseAdapter<String, ImageAddViewHolder>() {
            @Override
            public ImageAddViewHolder onCreateContentViewHolder() {
                return new ImageAddViewHolder(this, new ResultListener<String>() {
                    @Override
                    public void onCallback(int position, String data) {
                        if (position == 0) {
                            currentImagePosition = -1;
                            capture();
                        } else {
                            // 选择
                            String[] strings = getResources().getStringArray(R.array.image_click_item);
                            mDialog.showListDialog(Arrays.asList(strings), new ResultListener<String>() {
                                @Override
                                public void onCallback(int itemPosition, String data) {
                                    switch (itemPosition) {
                                        case 0: {
                                            // 查看大图
                                            String s = mAdapter.getListData().get(position);
                                            ArrayList<String> list = new ArrayList<>();
                                            if (!s.contains("upload")) {
                                                s = FileTools.getSiteImgPath(s);
                                                if (!new File(s).exists()) {
                                                    Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                list.add(s);
                                            } else {
                                                list.add(s);
                                            }
                                            // The browser gets a one-element list, so position 0
                                            // is always the tapped image.
                                            Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                                            intent.putStringArrayListExtra("imgs", list);
                                            intent.putExtra("position", 0);
                                            intent.putExtra("closeShare", true);
                                            startActivity(intent);
                                        }
                                        break;
                                        case 1: {
                                            // 替换
                                            currentImagePosition = position;
                                            capture();
                                        }
                                        break;
                                        case 2: {
                                            // 删除
                                            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_photo),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The item is removed only after the user confirms
                                                            // in the operation dialog.
                                                            mAdapter.deleteListItem(position);
                                                        }
                                                    });
                                        }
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
     * Sets up a horizontal, fixed-size strip. The "null" string added first is the placeholder
     * that save skips and that the adapter callback treats as the add cell.
     */
    private void initImageRecycle() {
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvImage.setHasFixedSize(true);
        mAdapter = getImageAdapter();
        rvImage.setAdapter(mAdapter);
        mAdapter.addDataToFirst("null");
    }

    /**
     * Validates the location text first and the company name second; either failure shows a toast
     * and returns before anything is written to the database.
     */
    private void save() {
        String gps = etLocation.getText().toString();
        if (TextUtils.isEmpty(gps)) {
            return;
        }

        double lat;
        double lon;
        double alt = 0;
        try {
            // Full-width commas are normalised, so "30.5，114.3" parses like "30.5,114.3", giving
            // lat 30.5, lon 114.3 and alt 0, because a third part is optional.
            gps = gps.replace("，", ",");
            String[] location = gps.split(",");
            lat = Double.parseDouble(location[0].trim());
            lon = Double.parseDouble(location[1].trim());
            if (location.length > 2) {
                alt = Double.parseDouble(location[2].trim());
            }
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            showToast(R.string.gps_format_err);
            return;
        }

        pointInfo.setLat(lat);
        pointInfo.setLon(lon);
        pointInfo.setAlt(alt);
        String companyName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showToast(R.string.bank_company_name_not_null);
            return;
        }
        company.setCompanyName(companyName);
        company.setCompanyType(etCompanyType.getText().toString().trim());
        company.setIndustry(etCompanyIndustry.getText().toString().trim());
        company.setCompanyAddress(etCompanyAddress.getText().toString().trim());
        company.setCreateAccount(spnCreateAccount.getSelectedItemPosition() == 1);
        company.setAccount(etAccount.getText().toString().trim());
        company.setAccountName(etAccountName.getText().toString().trim());
        company.setCreateBank(etCreateBank.getText().toString().trim());
        company.setCreateTime(etCreateTime.getText().toString().trim());
        company.setFinanceName(etFinanceName.getText().toString().trim());
        company.setPhone(etTelephone.getText().toString().trim());
        company.setBusinessAddress(etBusinessAddress.getText().toString().trim());
        company.setCompanyHouse(etCompanyHouse.getText().toString().trim());
        company.setStaff(StringUtils.stringToInt(etCompanyStaff.getText().toString().trim()));
        company.setBusinessInfo(etBusinessInfo.getText().toString().trim());
        company.setBusinessIncome(StringUtils.stringToDouble(etBusinessIncome.getText().toString().trim()));
        company.setIncome(StringUtils.stringToDouble(etIncome.getText().toString().trim()));
        company.setSalesIncome(StringUtils.stringToDouble(etSalesIncome.getText().toString().trim()));
        company.setAssets(StringUtils.stringToDouble(etAssets.getText().toString().trim()));
        company.setRealEstate(etRealEstate.getText().toString().trim());
        company.setRealEstateValue(StringUtils.stringToDouble(etRealEstateValue.getText().toString().trim()));
        company.setMovables(etMovables.getText().toString().trim());
        company.setMovablesValue(StringUtils.stringToDouble(etMovablesValue.getText().toString().trim()));
        company.setOtherAssets(etOtherAssets.getText().toString().trim());
        company.setInventory(etInventory.getText().toString().trim());
        company.setFinancing(etFinancing.getText().toString().trim());
        company.setTaxes(etTaxes.getText().toString().trim());
        company.setGuarantee(etGuarantee.getText().toString().trim());
        company.setCreditInfo(etCreditInfo.getText().toString().trim());
        company.setQuota(StringUtils.stringToDouble(etQuota.getText().toString().trim()));
        company.setDesc(etDesc.getText().toString());

        // Skips index 0, the placeholder, and joins the rest with ";": ["null","a.jpg","b.jpg"]
        // gives "a.jpg;b.jpg". When only the placeholder is left, the field becomes an empty
        // string.
        List<String> images = mAdapter.getListData();
        if (images.size() > 1) {
            String imgs = null;
            for (int i = 1; i < images.size(); i++) {
                if (TextUtils.isEmpty(imgs)) {
                    imgs = images.get(i);
                } else {
                    imgs = imgs + ";" + images.get(i);
                }
            }
            company.setImgs(imgs);
        } else {
            company.setImgs("");
        }

        // The point is saved first because the id returned for it is stored on the company; the
        // members then take company.getId(), which is read after the company has been saved.
        pointInfo.setLocalTime(System.currentTimeMillis());
        long pointId = BankDatabase.getInstance(getContext()).save(pointInfo);
        company.setPointId(pointId);
        BankDatabase.getInstance(getContext()).save(company);


        // Each of the six people is written as a BankFamilyMember with type 4 and a fixed kinship
        // id from 11 to 16, the same ids that fillView switches on.
        String legalPerson = etLegalPerson.getText().toString().trim();
        String legalPersonCardId = etLegalPersonCardId.getText().toString().trim();
        BankFamilyMember member = new BankFamilyMember();
        member.setClientId(company.getId());
        member.setType(4);
        member.setCardId(legalPersonCardId);
        member.setName(legalPerson);
        member.setKinshipId(11);
        member.setKinship(StringUtils.getString(R.string.bank_kinship_legal));
        BankDatabase.getInstance(getContext()).save(member);

        String legalMate = etLegalMateName.getText().toString().trim();
        String legalMateCardId = etLegalMateCardId.getText().toString().trim();
        BankFamilyMember member2 = new BankFamilyMember();
        member2.setClientId(company.getId());
        member2.setType(4);
        member2.setCardId(legalMateCardId);
        member2.setName(legalMate);
        member2.setKinshipId(12);
        member2.setKinship(StringUtils.getString(R.string.bank_kinship_legal_mate));
        BankDatabase.getInstance(getContext()).save(member2);

        String controller = etController.getText().toString().trim();
        String controllerCardId = etControllerCardId.getText().toString().trim();
        BankFamilyMember member3 = new BankFamilyMember();
        member3.setClientId(company.getId());
        member3.setType(4);
        member3.setCardId(controllerCardId);
        member3.setName(controller);
        member3.setKinshipId(13);
        member3.setKinship(StringUtils.getString(R.string.bank_kinship_controller));
        BankDatabase.getInstance(getContext()).save(member3);

        String controllerMate = etControllerMateName.getText().toString().trim();
        String controllerMateCardId = etControllerMateCardId.getText().toString().trim();
        BankFamilyMember member4 = new BankFamilyMember();
        member4.setClientId(company.getId());
        member4.setType(4);
        member4.setCardId(controllerMateCardId);
        member4.setName(controllerMate);
        member4.setKinshipId(14);
        member4.setKinship(StringUtils.getString(R.string.bank_kinship_controller_mate));
        BankDatabase.getInstance(getContext()).save(member4);

        String shareholder1 = etShareholderName1.getText().toString().trim();
        String shareholderCardId1 = etShareholderCardId1.getText().toString().trim();
        BankFamilyMember member5 = new BankFamilyMember();
        member5.setClientId(company.getId());
        member5.setType(4);
        member5.setCardId(shareholderCardId1);
        member5.setName(shareholder1);
        member5.setKinshipId(15);
        member5.setKinship(StringUtils.getString(R.string.bank_kinship_shareholder));
        BankDatabase.getInstance(getContext()).save(member5);

        String shareholder2 = etShareholderName2.getText().toString().trim();
        String shareholderCardId2 = etShareholderCardId2.getText().toString().trim();
        BankFamilyMember member6 = new BankFamilyMember();
        member6.setClientId(company.getId());
        member6.setType(4);
        member6.setCardId(shareholderCardId2);
        member6.setName(shareholder2);
        member6.setKinshipId(16);
        // Both shareholder rows use the same kinship label string and are told apart only by
        // kinship ids 15 and 16.
        member6.setKinship(StringUtils.getString(R.string.bank_kinship_shareholder));
        BankDatabase.getInstance(getContext()).save(member6);

        // DATA_TYPE 1 sends the saved point through upload, which finishes the activity itself
        // when nothing failed; otherwise the caller receives RESULT_OK.
        if (dataType == 1) {
            upload();
        } else {
            getLifecycleActivity().setResult(Activity.RESULT_OK);
            getLifecycleActivity().finish();
        }
    }

    /**
     * Asks for the camera permission on every call, and only a grant opens the camera. Both
     * refusal cases send the user to the settings screen with the same R.string.request_photo
     * message, and errors from the request are swallowed.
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
     * Starts the watermarking capture activity with a file named from System.currentTimeMillis()
     * plus ".jpg" in the site image directory. The watermark gets the company name as typed, the
     * live fix formatted with Locale.ROOT so that decimals always use '.', and the time from
     * StringTools.sdf_full.
     */
    public void capturePhoto() {
        String thisgps = String.format(Locale.ROOT, "%.8f,%.8f,%.2f", MainFrmtActivity.latitude, MainFrmtActivity.longitude, MainFrmtActivity.altitude);
        Date thisdate = new Date();
        String title = System.currentTimeMillis() + "";
        String sysTime = StringTools.sdf_full.format(thisdate);
        WatermarkConfig config = new WatermarkConfig();
        String imageName = String.format(Locale.ROOT, "%s.jpg", title);
        config.setTitle(etCompanyName.getText().toString());
        config.setLocation(thisgps);
        config.setSysTime(sysTime);
        config.setPath(FileTools.getSiteImageDir() + "/" + imageName);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    /**
     * Only RESULT_OK results are handled. Both branches keep just the file name after the last
     * '/', e.g. "/dir/a.jpg" becomes "a.jpg", because entries are resolved against the site image
     * directory when viewed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getLifecycleActivity();
        if (resultCode == activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                try {
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);

                    // Both -1 (append) and 0 (the placeholder) skip removal, so a capture result
                    // can never delete the add cell.
                    if (currentImagePosition > 0) {
                        mAdapter.deleteListItem(currentImagePosition);
                    }
                    mAdapter.addListData(Collections.singletonList(name));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3333) {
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
     * Needs a signed-in user; otherwise it shows a toast and returns, leaving the locally saved
     * data in place and the activity open.
     */
    private void upload() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }

        showLoadingView(StringUtils.getString(R.string.save_ing));
        // The listener counts failed items, and onFinish finishes the activity only when none
        // failed; onError only dismisses the loading view and shows the message.
        BankUploadManager.getInstance(getContext()).upload(Arrays.asList(pointInfo.getId()), new BankUploadManager.OnUploadListener() {
            int progress;
            int failed;
            int total;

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
                failed++;
            }

            @Override
            public void onError(String error) {
                Log.e("wgg", error);
                dismissLoadingView();
                showToast(error);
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

    /**
     * There is no view model: data is read and written through BankDatabase directly, so the
     * PageFragment result callbacks below stay empty.
     */
    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String error) {

    }
}
