/*
 * Edits one company record tied to a map point, with its images and six related people, and stores
 * them through FarmerDatabase. onInitData loads the point and company from the point id passed in
 * the host activity's intent, or builds new ones from the live position held in MainFrmtActivity's
 * static fields. onInitView creates the image adapter before fillView copies the records into the
 * form, because fillView adds saved image names to that adapter. save reads the form back, writes
 * the point, then the company with the new point id, then six member rows keyed by the company id.
 * It then either finishes the activity or, when the intent's DATA_TYPE is 1, uploads the point.
 * Photos come back through onActivityResult and are kept in the adapter as bare file names after a
 * placeholder at index 0.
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
import com.zaldalio.gpstoolbox.farmers.db.FarmerCompany;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.farmers.db.FarmerFamilyMember;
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
 * Form page for a company record. The page fields pointInfo, company and mAdapter are shared by
 * the view setup, the click handlers, the activity results and save.
 */
public class FarmerCompanyAddFragment extends PageFragment<Object, Object, Object> {

    @BindView(R.id.rg_mark_style)
    RadioGroup rgMarkStyle;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.tv_calibration)
    TextView tvCalibration;
    @BindView(R.id.et_location)
    EditText etLocation;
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
    @BindView(R.id.et_guarantee)
    EditText etGuarantee;
    @BindView(R.id.et_credit_info)
    EditText etCreditInfo;
    @BindView(R.id.et_quota)
    EditText etQuota;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.btnBrowser)
    Button btnBrowser;
    @BindView(R.id.btnPhoto)
    Button btnPhoto;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.title_view)
    TitleView titleView;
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
     * Index of the image that the next captured photo replaces. -1 means the photo is appended. A
     * value above 0 makes onActivityResult delete that item before appending.
     */
    private int currentImagePosition;//点击删除图片position
    /**
     * Map point that owns the company. Its lat, lon and alt are only written from the location
     * text when save runs.
     */
    private TPoint pointInfo;
    /**
     * Company being edited. fillView and save only touch it after onInitData has set it.
     */
    private FarmerCompany company;
    /**
     * Image list. Index 0 always holds the placeholder "null" that opens the camera, and every
     * later entry is an image file name or path.
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> mAdapter;
    private RxPermissions rxPermissions;

    /**
     * Creates the RxPermissions helper on first use and reuses it after that, so every camera
     * request goes through one instance bound to this fragment.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        return rxPermissions;
    }


    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    public void onInitData() {
        // A missing SELECTED_POINT_ID extra gives 0, which the check below treats as a new record.
        long id = getLifecycleActivity().getIntent().getLongExtra("SELECTED_POINT_ID", 0);
        // Stored in dataType. After a save, the value 1 starts an upload and any other value
        // simply finishes the activity.
        dataType = getLifecycleActivity().getIntent().getIntExtra("DATA_TYPE", 0);

        // For an existing point, the company is looked up by the point id, which is the link that
        // save writes with setPointId.
        if (id > 0) {
            pointInfo = FarmerDatabase.getInstance(Utils.getApp()).pointDao().selectById(id);
            company = FarmerDatabase.getInstance(Utils.getApp()).companyDao().selectByPointId(id);
        } else {
            // New point: type 4 and marker style 31, which is the first radio button in the
            // mapping used by fillView. The current fix comes from MainFrmtActivity's static
            // fields, with lat and lon rounded to 8 decimals and alt to 2.
            pointInfo = new TPoint();
            pointInfo.setType(4);
            pointInfo.setMarkerStyle(31);
            pointInfo.setLat(StringTools.nround(MainFrmtActivity.latitude, 8));
            pointInfo.setLon(StringTools.nround(MainFrmtActivity.longitude, 8));
            pointInfo.setAlt(StringTools.nround(MainFrmtActivity.altitude, 2));
            pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
            pointInfo.setAccuracy(MainFrmtActivity.accuracy);
            pointInfo.setLocalTime(System.currentTimeMillis());
            company = new FarmerCompany();
        }
    }

    @Override
    public void onObserve() {

    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_company_add;
    }


    @Override
    public void onInitView() {
        super.onInitView();

        initImageRecycle();
        fillView();

        Drawable drawable = ImageUtil.getDrawable(getContext(), R.drawable.icon_location_site, 20);
        tvCalibration.setCompoundDrawables(drawable, null, null, null);

        // The listener is attached after fillView has checked the saved style, so that first check
        // does not go through the tag parsing. From then on, each user choice writes the button's
        // numeric tag into the point's marker style.
        rgMarkStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (pointInfo == null) return;
                // A tag that does not parse as an integer is ignored and leaves the marker style
                // unchanged.
                RadioButton radioButton = findViewById(checkedId);
                String tag = radioButton.getTag().toString();
                try {
                    int style = Integer.parseInt(tag);
                    pointInfo.setMarkerStyle(style);
                } catch (Exception e) {
                }
            }
        });
    }


    @OnClick({R.id.tv_calibration, R.id.btnBrowser, R.id.btnPhoto, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_calibration:
                // Writes the raw, unrounded current position into the location text only. The
                // point's coordinates change when save parses this text.
                String location = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
                etLocation.setText(location);
                // Accuracy and satellite count are updated on the point right away, unlike the
                // coordinates, which wait for save.
                pointInfo.setAccuracy(StringTools.nroundF(MainFrmtActivity.accuracy, 2));
                pointInfo.setSatelliteCount(MainFrmtActivity.useTotal);
                showToast("已更新为当前坐标");
                break;
            case R.id.btnBrowser:
                // onActivityResult handles request code 3333 as an album result, copying the file
                // into the site image directory if needed.
                ImageUtils.startPhotoAlbum(getLifecycleActivity());
                break;
            case R.id.btnPhoto:
                // -1 makes the new photo append to the list instead of replacing an existing
                // image.
                currentImagePosition = -1;
                capture();
                break;
            case R.id.btnSave:
                save();
                break;
        }
    }


    /**
     * 填充数据到界面
     */
    private void fillView() {
        // Returns without filling anything when either record is missing, for example when a point
        // id was given but no company row matches it.
        if (pointInfo == null || company == null) return;

        try {
            if (pointInfo.getMarkerStyle() < 0) {
                pointInfo.setMarkerStyle(31);
            }
            // Marker styles are numbered from 31 and map onto the radio group children by offset.
            // For example, style 33 checks child 2. A negative style is first reset to 31. Any
            // failure here, such as no child at that index, is swallowed and leaves the radio
            // group as it was.
            int index = pointInfo.getMarkerStyle() - 31;
            RadioButton child = (RadioButton) rgMarkStyle.getChildAt(index);
            child.setChecked(true);
        } catch (Exception e) {
        }


        // Shown as "lat,lon,alt", the same form that save splits on commas.
        String location = pointInfo.getLat() + "," + pointInfo.getLon() + "," + pointInfo.getAlt();
        etLocation.setText(location);   //坐标

        etCompanyName.setText(company.getCompanyName());
        etCompanyType.setText(company.getCompanyType());
        etCompanyIndustry.setText(company.getIndustry());
        etCompanyAddress.setText(company.getCompanyAddress());
        // Spinner position 1 means an account was created and position 0 means it was not. save
        // reads the flag back the same way.
        spnCreateAccount.setSelection(company.isCreateAccount() ? 1 : 0);
        etAccount.setText(company.getAccount());
        etAccountName.setText(company.getAccountName());
        etCreateBank.setText(company.getCreateBank());
        etCreateTime.setText(company.getCreateTime());
        etFinanceName.setText(company.getFinanceName());
        etTelephone.setText(company.getPhone());
        etBusinessAddress.setText(company.getBusinessAddress());
        etCompanyHouse.setText(company.getCompanyHouse());
        // Numeric fields are shown through String.valueOf, so a new company shows "0" instead of
        // an empty field.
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

        // 法定代表人、实际控制人及股东信息
        List<FarmerFamilyMember> members = FarmerDatabase.getInstance(Utils.getContext())
                .familyMemberDao().selectByClientId(company.getId(), 4);
        // Members are matched by company id and type 4, the same pair save writes. Kinship ids 11
        // to 16 each fill one name and card-id pair. Other ids are ignored, and if two members
        // share an id the later one in the list wins.
        if (members != null && members.size() > 0) {
            for (FarmerFamilyMember familyMember : members) {
                switch (familyMember.getKinshipId()) {
                    case 11:
                        etLegalPerson.setText(familyMember.getName());
                        etLegalPersonCardId.setText(familyMember.getCardId());
                        break;
                    case 12:
                        etLegalMateName.setText(familyMember.getName());
                        etLegalMateCardId.setText(familyMember.getCardId());
                        break;
                    case 13:
                        etController.setText(familyMember.getName());
                        etControllerCardId.setText(familyMember.getCardId());
                        break;
                    case 14:
                        etControllerMateName.setText(familyMember.getName());
                        etControllerMateCardId.setText(familyMember.getCardId());
                        break;
                    case 15:
                        etShareholderName1.setText(familyMember.getName());
                        etShareholderCardId1.setText(familyMember.getCardId());
                        break;
                    case 16:
                        etShareholderName2.setText(familyMember.getName());
                        etShareholderCardId2.setText(familyMember.getCardId());
                        break;
                }
            }
        }

        // Saved images are one string joined with ";", for example "a.jpg;b.jpg". Splitting it
        // appends two items after the placeholder at index 0.
        String images = company.getImgs();
        if (!TextUtils.isEmpty(images)) {// 从已保存的拼接显示
            String[] split = images.split(";");
            mAdapter.addListData(Arrays.asList(split));
        }
    }


    /**
     * Builds the adapter for the horizontal image list. Tapping position 0 (the placeholder)
     * appends a new photo. Tapping any other item opens a menu to preview, retake or delete that
     * image.
     */
    private BusinessBaseAdapter<String, ImageAddViewHolder> getImageAdapter() {
        return new BusinessBaseAdapter<String, ImageAddViewHolder>() {
            @Override
            public ImageAddViewHolder onCreateContentViewHolder() {
                return new ImageAddViewHolder(this, new ResultListener<String>() {
                    @Override
                    public void onCallback(int position, String data) {
                        // Position 0 is the placeholder added by initImageRecycle, so tapping it
                        // always captures a new photo to append.
                        if (position == 0) {
                            //添加图片到最后面
                            currentImagePosition = -1;
                            capture();
                        } else {
                            //已添加图片
                            String[] array = getResources().getStringArray(R.array.image_click_item);
                            // The menu entries come from R.array.image_click_item. Their order
                            // must match the cases below: 0 previews, 1 retakes and 2 deletes.
                            mDialog.showListDialog(Arrays.asList(array), new ResultListener<String>() {
                                @Override
                                public void onCallback(int itemPosition, String data) {
                                    switch (itemPosition) {
                                        case 0://预览
                                            String path = mAdapter.getListData().get(position);
                                            ArrayList<String> paths = new ArrayList<>();
                                            // A path containing "upload" is passed to the browser
                                            // unchanged. Any other entry is taken as a local file
                                            // name and resolved to a full path in the site image
                                            // folder.
                                            if (!path.contains("upload")) {//上传失败的预览
                                                path = FileTools.getSiteImgPath(path);//获取全路径

                                                // A local image whose file is gone shows a toast and
                                                // does not open the browser.
                                                if (!new File(path).exists()) {
                                                    Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                paths.add(path);
                                            } else {
                                                paths.add(path);
                                            }
                                            // The browser gets a one-item list starting at index
                                            // 0, with sharing turned off through the closeShare
                                            // extra.
                                            Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                                            intent.putStringArrayListExtra("imgs", paths);
                                            intent.putExtra("position", 0);
                                            intent.putExtra("closeShare", true);
                                            startActivity(intent);
                                            break;
                                        case 1://拍照
                                            // Remembering the tapped position makes
                                            // onActivityResult delete this item and append the new
                                            // photo. The replacement therefore ends up at the end
                                            // of the list, not in the old slot.
                                            currentImagePosition = position;
                                            capture();
                                            break;
                                        case 2://删除
                                            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_photo), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Removes the item only after the user confirms,
                                                    // using the position captured when the menu was
                                                    // opened.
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
     * Must run before fillView, which adds saved image names to mAdapter.
     */
    private void initImageRecycle() {
        rvImage.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvImage.setLayoutManager(linearLayoutManager);
        // The placeholder added below keeps the camera icon at index 0. save skips that index when
        // it joins the image names.
        rvImage.setHasFixedSize(true);
        mAdapter = getImageAdapter();
        rvImage.setAdapter(mAdapter);
        // 添加一个默认图标（去拍照的图标）
        mAdapter.addDataToFirst("null");
    }


    private void save() {
        String location = etLocation.getText().toString();
        // An empty location aborts the save with no message.
        if (TextUtils.isEmpty(location)) {
            return;
        }

        // 先检查坐标
        double lat;
        double lon;
        double alt;
        try {
            // Full-width commas are changed to ASCII commas first. For example "30.5，120.1"
            // becomes "30.5,120.1", giving lat 30.5, lon 120.1 and alt 0 because no third part is
            // given. A missing part or non-numeric text shows the format error toast and saves
            // nothing.
            String replace = location.replace("，", ",");
            String[] split = replace.split(",");
            lat = Double.parseDouble(split[0].trim());
            lon = Double.parseDouble(split[1].trim());
            alt = (split.length > 2) ? Double.parseDouble(split[2].trim()) : 0;
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            showToast(R.string.gps_format_err);
            return;
        }
        // The parsed coordinates are put on the point before the name check. An empty name
        // therefore leaves them set in memory without writing anything.
        pointInfo.setLat(lat);
        pointInfo.setLon(lon);
        pointInfo.setAlt(alt);

        // 检查公司名称是否为空
        String companyName = etCompanyName.getText().toString().trim();
        // The company name is the only required company field. Every other field may be empty.
        if (TextUtils.isEmpty(companyName)) {
            showToast(R.string.bank_company_name_not_null);
            return;
        }

        company.setCompanyName(companyName);
        company.setCompanyType(etCompanyType.getText().toString().trim());
        company.setIndustry(etCompanyIndustry.getText().toString().trim());
        company.setCompanyAddress(etCompanyAddress.getText().toString().trim());

        // Stores true only for spinner position 1, matching how fillView selects it.
        company.setCreateAccount(spnCreateAccount.getSelectedItemPosition() == 1);
        company.setAccount(etAccount.getText().toString().trim());
        company.setAccountName(etAccountName.getText().toString().trim());
        company.setCreateBank(etCreateBank.getText().toString().trim());
        company.setCreateTime(etCreateTime.getText().toString().trim());
        company.setFinanceName(etFinanceName.getText().toString().trim());
        company.setPhone(etTelephone.getText().toString().trim());

        company.setBusinessAddress(etBusinessAddress.getText().toString().trim());
        company.setCompanyHouse(etCompanyHouse.getText().toString().trim());
        // Numeric fields are converted with the StringUtils helpers, and text fields are trimmed.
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

        // The description is stored untrimmed, unlike the other text fields.
        company.setDesc(etDesc.getText().toString());

        // Joins every entry after the placeholder with ";". For example ["null", "a.jpg", "b.jpg"]
        // gives "a.jpg;b.jpg". A list holding only the placeholder stores "".
        List<String> logs = mAdapter.getListData();
        if (logs.size() > 1) {
            String path = null;
            for (int i = 1; i < logs.size(); i++) {
                if (TextUtils.isEmpty(path)) {
                    path = logs.get(i);
                } else {
                    path = path + ";" + logs.get(i);
                }
            }
            company.setImgs(path);
        } else {
            company.setImgs("");
        }
        pointInfo.setLocalTime(System.currentTimeMillis());
        // The point is saved first because the company stores the id that save returns. The
        // company is then saved with that link, which onInitData uses to find it again.
        long pointId = FarmerDatabase.getInstance(getContext()).save(pointInfo);
        company.setPointId(pointId);
        FarmerDatabase.getInstance(getContext()).save(company);

        // 法定代表人、实际控制人及股东信息
        String legalName = etLegalPerson.getText().toString().trim();
        // Six member rows are written after the company, each built new with client id
        // company.getId(), type 4 and a kinship id from 11 to 16. These are the same keys fillView
        // reads back. Each row is saved even when its name and card id are empty.
        String legalCardId = etLegalPersonCardId.getText().toString().trim();
        FarmerFamilyMember legal = new FarmerFamilyMember();
        legal.setClientId(company.getId());
        legal.setType(4);
        legal.setCardId(legalCardId);
        legal.setName(legalName);
        legal.setKinshipId(11);
        legal.setKinship(StringUtils.getString(R.string.bank_kinship_legal));
        FarmerDatabase.getInstance(getContext()).save(legal);

        String lMateName = etLegalMateName.getText().toString().trim();
        String lMateCardId = etLegalMateCardId.getText().toString().trim();
        FarmerFamilyMember lMate = new FarmerFamilyMember();
        lMate.setClientId(company.getId());
        lMate.setType(4);
        lMate.setCardId(lMateCardId);
        lMate.setName(lMateName);
        lMate.setKinshipId(12);
        lMate.setKinship(StringUtils.getString(R.string.bank_kinship_legal_mate));
        FarmerDatabase.getInstance(getContext()).save(lMate);

        String controllerName = etController.getText().toString().trim();
        String controllerCardId = etControllerCardId.getText().toString().trim();
        FarmerFamilyMember controller = new FarmerFamilyMember();
        controller.setClientId(company.getId());
        controller.setType(4);
        controller.setCardId(controllerCardId);
        controller.setName(controllerName);
        controller.setKinshipId(13);
        controller.setKinship(StringUtils.getString(R.string.bank_kinship_controller));
        FarmerDatabase.getInstance(getContext()).save(controller);

        String cMateName = etControllerMateName.getText().toString().trim();
        String cMateCardId = etControllerMateCardId.getText().toString().trim();
        FarmerFamilyMember cMate = new FarmerFamilyMember();
        cMate.setClientId(company.getId());
        cMate.setType(4);
        cMate.setCardId(cMateCardId);
        cMate.setName(cMateName);
        cMate.setKinshipId(14);
        cMate.setKinship(StringUtils.getString(R.string.bank_kinship_controller_mate));
        FarmerDatabase.getInstance(getContext()).save(cMate);


        String shareholderName1 = etShareholderName1.getText().toString().trim();
        String shareholderCardId1 = etShareholderCardId1.getText().toString().trim();
        FarmerFamilyMember shareholder1 = new FarmerFamilyMember();
        shareholder1.setClientId(company.getId());
        shareholder1.setType(4);
        shareholder1.setCardId(shareholderCardId1);
        shareholder1.setName(shareholderName1);
        shareholder1.setKinshipId(15);
        shareholder1.setKinship(StringUtils.getString(R.string.bank_kinship_shareholder));
        FarmerDatabase.getInstance(getContext()).save(shareholder1);

        String shareholderName2 = etShareholderName2.getText().toString().trim();
        String shareholderCardId2 = etShareholderCardId2.getText().toString().trim();
        FarmerFamilyMember shareholder2 = new FarmerFamilyMember();
        shareholder2.setClientId(company.getId());
        shareholder2.setType(4);
        shareholder2.setCardId(shareholderCardId2);
        shareholder2.setName(shareholderName2);
        shareholder2.setKinshipId(16);
        shareholder2.setKinship(StringUtils.getString(R.string.bank_kinship_shareholder));
        FarmerDatabase.getInstance(getContext()).save(shareholder2);


        // For dataType 1, upload decides whether the activity finishes. Otherwise the host gets
        // RESULT_OK and closes.
        if (dataType == 1) {
            upload();
        } else {
            getLifecycleActivity().setResult(Activity.RESULT_OK);
            getLifecycleActivity().finish();
        }
    }


    private void capture() {
        // Asks for the camera permission and opens the camera only when it is granted. Both denial
        // cases, with or without "never ask again", send the user to the settings page with the
        // same message.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {// 用户已经同意该权限
                            capturePhoto();
                        } else if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), StringUtils.getString(R.string.request_photo));
                        } else {// 用户拒绝了该权限，并且选中『不再询问』
                            PermissionUtils.openSettingActivity(getLifecycleActivity(), StringUtils.getString(R.string.request_photo));
                        }
                    }
                }, new Consumer<Throwable>() {//权限请求失败
                    // A failed permission request is ignored, so the camera is not opened.
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }


    /**
     * Starts the camera through HighvoltageSettings with a watermark of the company name typed at
     * that moment, the current position and the time. The photo is written to the site image
     * directory, and the result returns to onActivityResult under REQUEST_CODE_CAPTURE_PHOTO.
     */
    public void capturePhoto() {
        // Locale.ROOT keeps '.' as the decimal mark, giving 8 decimals for lat and lon and 2 for
        // alt.
        String watermarkLocation = String.format(Locale.ROOT, "%.8f,%.8f,%.2f", MainFrmtActivity.latitude, MainFrmtActivity.longitude, MainFrmtActivity.altitude);
        Date date = new Date();
        // The file name is the current time in milliseconds plus ".jpg", so two captures in the
        // same millisecond would get the same name.
        String picName = System.currentTimeMillis() + "";
        String sysTimeStr = StringTools.sdf_full.format(date);

        WatermarkConfig config = new WatermarkConfig();
        String imageName = String.format(Locale.ROOT, "%s.jpg", picName);
        config.setTitle(etCompanyName.getText().toString());
        config.setLocation(watermarkLocation);
        config.setSysTime(sysTimeStr);
        config.setPath(FileTools.getSiteImageDir() + "/" + imageName);//绝对路径

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(getLifecycleActivity(), REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    /**
     * Request code passed to the camera screen and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1044;

    /**
     * Results other than RESULT_OK are ignored, so a cancelled camera or album leaves the image
     * list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String fileName;
            String photoPath;
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_PHOTO:   //拍照
                    try {
                        // Only the part after the last '/' is kept. For example "/dir/123.jpg" is
                        // stored as "123.jpg", which the preview later resolves with
                        // FileTools.getSiteImgPath.
                        photoPath = data.getStringExtra("path");//绝对路径
                        fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);

                        Log.d("wgg", "path=" + photoPath + "   name=" + fileName);
                        //删除相同的元素
                        if (currentImagePosition > 0) {
                            // A retake from the menu deletes the old entry before the new one is
                            // appended. The check for a value above 0 means a -1 from the camera
                            // button or the placeholder never deletes anything.
                            mAdapter.deleteListItem(currentImagePosition);
                        }
                        // Any exception here, such as a result with no data, is printed and the
                        // list stays unchanged.
                        mAdapter.addListData(Collections.singletonList(fileName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The album result is turned into a file path by ImageUtils. An empty path adds
                // nothing.
                case 3333:   //相册
                    photoPath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    if (!TextUtils.isEmpty(photoPath)) {
                        fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);

                        // A picture from outside the site image directory is copied into it under
                        // the same name, so that the bare file name kept in the list resolves
                        // there later.
                        if (TextUtils.indexOf(photoPath, FileTools.getSiteImageDir()) == -1) {
                            //不在app内部目录，需要复制到app内部目录
                            FileUtils.copy(photoPath, FileTools.getSiteImageDir() + "/" + fileName);
                        }

                        mAdapter.addListData(Collections.singletonList(fileName));
                    }
                    break;
            }
        }
    }


    /**
     * Set from the DATA_TYPE intent extra in onInitData. save compares it with 1.
     */
    private int dataType;

    /**
     * 上传到服务器
     */
    private void upload() {
        // Runs after the local save has already happened. When no user is signed in, it only shows
        // a toast and leaves the activity open.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }

        // The loading view is dismissed in onError or onFinish.
        showLoadingView(StringUtils.getString(R.string.save_ing));
        List<Long> pointIds = new ArrayList<>();
        // Only the point just saved is uploaded. Its id is read from pointInfo after the database
        // save.
        pointIds.add(pointInfo.getId());

        FarmerUploadManager.getInstance(getContext()).upload(pointIds, new FarmerUploadManager.OnUploadListener() {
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
                // Counts items that failed, and onFinish checks this count to pick the result.
                failed++;
            }

            @Override
            public void onError(String msg) {
                // An error dismisses the loading view and shows the message. The activity stays
                // open.
                Log.e("wgg", msg);
                dismissLoadingView();
                showToast(msg);
            }

            @Override
            public void onFinish() {
                dismissLoadingView();
                // Any failed item shows the failure toast and keeps the page open for another try.
                // Only an upload with no failures closes the activity.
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
