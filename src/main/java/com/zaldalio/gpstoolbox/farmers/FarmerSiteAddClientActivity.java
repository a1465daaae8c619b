/*
 * Collects or edits one farmer client record tied to a GPS point, along with its family members
 * and photos. onCreate binds the views, then initView wires the widgets. After that, initData
 * loads the point, client and members from FarmerDatabase by the "id" extra, or builds defaults
 * from MainFrmtActivity's live fix, and fills the form. save validates the form and copies it into
 * the shared point and client objects. It then writes the point, the client (linked by point id)
 * and each complete member (linked by client id). When the "type" extra is 1, it also uploads the
 * point. Photos are shot with a watermark camera or picked from the gallery into imgRootPath, and
 * the adapter keeps only their file names.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyInfoBody;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyReq;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerSiteFamilyAdapter;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.farmers.db.FarmerFamilyMember;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.SiteImageAdapter;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The point and client fields hold the records being edited; initData makes both non-null, and
 * save, capturePhoto and the result handlers all read or change those same objects.
 */
public class FarmerSiteAddClientActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the returning screens apart; the four
     * values must stay distinct.
     */
    private final int REQUEST_CODE_CAPTURE_PHOTO = 1001;
    private final int REQUEST_CODE_SELECT_PHOTO = 1002;
    private final int REQUEST_CODE_SELECT_HOUSEHOLDER = 1003;
    private final int REQUEST_CODE_SELECT_COUNTRY = 1004;

    /**
     * SharedPreferences keys; initData reads SP_LAST_NATION as the default nation for a new
     * client, and save writes it back after each successful local save.
     */
    private final String SP_LAST_NATION = "last_bank_nation";
    private final String SP_LAST_TOWN = "last_bank_town";
    private final String SP_LAST_COUNTRY = "last_bank_country";

    /**
     * Folder under external storage, set in initView; photo names in imageAdapter are relative to
     * it, and capture, delete and gallery copy all build full paths from it.
     */
    private String imgRootPath;

    /**
     * Loaded or created in initData; the marker radio listener ignores changes while this is still
     * null.
     */
    private TPoint point;
    /**
     * Client row for the point; save fills it from the form, and the country and householder
     * results write townId straight into it.
     */
    private FarmerClient client;

    /**
     * Progress dialog shared by the upload and family-list calls to show progress, failures and
     * network errors.
     */
    private ProgressMsgDialog msgDialog;

    /**
     * Each entry is either a file name under imgRootPath or, when it contains "upload", a remote
     * URL shown as is.
     */
    private SiteImageAdapter imageAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.btn_select)
    Button btnSelect;

    @BindView(R.id.rv_family)
    RecyclerView rvFamily;

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.layButtom)
    LinearLayout layButtom;

    /**
     * 基本信息
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.et_living_state)
    EditText etLivingState;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.spn_education)
    Spinner spnEducation;
    @BindView(R.id.spn_marriage)
    Spinner spnMarriage;
    @BindView(R.id.et_mate_name)
    EditText etMateName;
    @BindView(R.id.et_town)
    EditText etTown;
    @BindView(R.id.et_mate_card_id)
    EditText etMateCardId;
    @BindView(R.id.btn_select_country)
    Button btnSelectCountry;
    @BindView(R.id.et_address)
    EditText etAddress;


    /**
     * 财产信息
     */
    @BindView(R.id.et_farmland_area)
    EditText etFarmlandArea;
    @BindView(R.id.et_contract_area)
    EditText etContractArea;
    @BindView(R.id.et_guarantee)
    EditText etGuarantee;
    @BindView(R.id.et_loan)
    EditText etLoan;
    @BindView(R.id.et_car_quantity)
    EditText etCarQuantity;
    @BindView(R.id.et_car_price)
    EditText etCarPrice;
    @BindView(R.id.et_plant_income)
    EditText etPlantIncome;
    @BindView(R.id.et_farming_income)
    EditText etFarmingIncome;
    @BindView(R.id.et_labor_income)
    EditText etLaborIncome;
    @BindView(R.id.et_other_income)
    EditText etOtherIncome;
    @BindView(R.id.et_rural_house_area)
    EditText etRuralHouseArea;
    @BindView(R.id.et_rural_house_price)
    EditText etRuralHousePrice;
    @BindView(R.id.et_commodity_house_area)
    EditText etCommodityHouseArea;
    @BindView(R.id.et_commodity_house_price)
    EditText etCommodityHousePrice;
    @BindView(R.id.et_commercial_house_area)
    EditText etCommercialHouseArea;
    @BindView(R.id.et_commercial_house_price)
    EditText etCommercialHousePrice;
    @BindView(R.id.et_agri_car_quantity)
    EditText etAgriCarQuantity;
    @BindView(R.id.et_agri_car_price)
    EditText etAgriCarPrice;
    @BindView(R.id.et_agri_machinery_quantity)
    EditText etAgriMachineryQuantity;
    @BindView(R.id.et_agri_machinery_price)
    EditText etAgriMachineryPrice;
    @BindView(R.id.spn_rating)
    Spinner spnRating;
    @BindView(R.id.et_ouota)
    EditText etOuota;
    @BindView(R.id.et_farming)
    EditText etFarming;
    @BindView(R.id.et_business_income)
    EditText etBusinessIncome;
    @BindView(R.id.et_business_type)
    EditText etBusinessType;
    @BindView(R.id.et_business_number)
    EditText etBusinessNumber;
    @BindView(R.id.et_business_address)
    EditText etBusinessAddress;
    @BindView(R.id.et_business_scale)
    EditText etBusinessScale;
    @BindView(R.id.et_subsidy_income)
    EditText etSubsidyIncome;
    @BindView(R.id.et_profit)
    EditText etProfit;
    @BindView(R.id.et_next_invest)
    EditText etNextInvest;
    @BindView(R.id.et_family_assets)
    EditText etFamilyAssets;
    @BindView(R.id.et_other_assets)
    EditText etOtherAssets;

    /**
     * 资产信息
     */
    @BindView(R.id.spn_individual)
    Spinner spnIndividual;

    @BindView(R.id.spn_chile_adult)
    Spinner spnChileAdult;

    @BindView(R.id.et_real_estate)
    EditText etRealEstate;
    @BindView(R.id.et_real_estate_value)
    EditText etRealEstateValue;
    @BindView(R.id.et_vehicle)
    EditText etVehicle;
    @BindView(R.id.et_vehicle_value)
    EditText etVehicleValue;


    /**
     * Holds "lat,lon,alt" text; save parses it back into the point, so this field, not the point,
     * is the source of the saved coordinates.
     */
    @BindView(R.id.editLocation)
    EditText editLocation;/*WGS84经纬度*/
    @BindView(R.id.editAccuracy)
    EditText editAccuracy;
    @BindView(R.id.editSatelliteCount)
    EditText editSatelliteCount;
    /**
     * Each radio's hint text is parsed as a marker style number, while initData selects the radio
     * at child index markerStyle, so child order and hint values must agree.
     */
    @BindView(R.id.radioGroup1)//标记
            RadioGroup rgMarker;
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
    @BindView(R.id.radio5)
    RadioButton radio5;
    @BindView(R.id.radio6)
    RadioButton radio6;
    @BindView(R.id.radio7)
    RadioButton radio7;
    @BindView(R.id.radio8)
    RadioButton radio8;
    @BindView(R.id.radio9)
    RadioButton radio9;
    @BindView(R.id.radio10)
    RadioButton radio10;
    @BindView(R.id.radio11)
    RadioButton radio11;

    /**
     * Required-field stars, shown only when AppPreferences flags the field; save uses the same
     * flags for its empty checks.
     */
    @BindView(R.id.tv_star_nation)
    TextView tvStarNation;
    @BindView(R.id.tv_star_card_id)
    TextView tvStarCardId;
    @BindView(R.id.tv_star_education)
    TextView tvStarEducation;
    @BindView(R.id.tv_star_marriage)
    TextView tvStarMarriage;
    @BindView(R.id.tv_star_address)
    TextView tvStarAddress;
    @BindView(R.id.tv_star_town)
    TextView tvStarTown;
    @BindView(R.id.tv_star_country)
    TextView tvStarCountry;

    /**
     * Family member rows; initView calls addNullItem before any data, then initData and
     * loadFamilyList replace the content via setData.
     */
    private FarmerSiteFamilyAdapter adapter;

    /**
     * 1 保存后上传
     */
    private int type;


    /**
     * Click dispatcher bound by ButterKnife for the back, select, save, country and photo views.
     */
    @OnClick({R.id.btn_back, R.id.btn_select, R.id.btnSave, R.id.btn_select_country, R.id.btnPhoto, R.id.imgView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_select:
                // The chosen householder comes back in onActivityResult under
                // REQUEST_CODE_SELECT_HOUSEHOLDER.
                startActivityForResult(new Intent(getContext(), FarmerSelectClientActivity.class), REQUEST_CODE_SELECT_HOUSEHOLDER);
                break;
            case R.id.btnSave:
                save();
                break;
            case R.id.btn_select_country:
                // Town and country names plus the town id come back under
                // REQUEST_CODE_SELECT_COUNTRY.
                startActivityForResult(new Intent(getContext(), FarmerSelectCountryActivity.class), REQUEST_CODE_SELECT_COUNTRY);
                break;

            case R.id.btnPhoto:
            case R.id.imgView:
                // A name is required first because capturePhoto uses it both as the watermark
                // title and as the start of the file name.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(getContext(), "请先输入客户名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                capture();
                break;
        }
    }


    /**
     * Must run after ButterKnife.bind and before initData, since initData uses the adapters and
     * the marker listener created here.
     */
    private void initView() {
        // A value of 1 makes save call upload after the local write; any other value, including
        // the default 0, just finishes.
        type = getIntent().getIntExtra("type", 0);
        msgDialog = new ProgressMsgDialog(this);
        // The photo folder is created up front so that the camera and the gallery copy can write
        // into it.
        File root = Environment.getExternalStorageDirectory();
        imgRootPath = root.getAbsolutePath() + "/GPSToolBox/site";
        File dir = new File(imgRootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        tvTitle.setText("用户采集");
        adapter = new FarmerSiteFamilyAdapter();
        rvFamily.setItemAnimator(new DefaultItemAnimator());
        rvFamily.setLayoutManager(new LinearLayoutManager(this));
        rvFamily.setHasFixedSize(true);
        rvFamily.setAdapter(adapter);
        adapter.addNullItem();
        //RadioButton 监听
        rgMarker.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // initView wires this listener before initData has set point, so early events are
                // ignored.
                if (point == null) {
                    return;
                }
                // The hint is parsed as an int; a missing or non-numeric hint throws, the
                // exception is swallowed, and the marker style keeps its old value.
                RadioButton rb = findViewById(checkedId);
                CharSequence hdesc = rb.getHint();
                String sdesc = hdesc.toString();
                try {
                    int markerStyle = Integer.parseInt(sdesc);
                    point.setMarkerStyle(markerStyle);
                } catch (Exception e) {

                }
            }
        });

        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        // One row scrolling horizontally, so the photos show as a single strip.
        rvPhoto.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.HORIZONTAL));
        rvPhoto.setHasFixedSize(true);
        imageAdapter = new SiteImageAdapter(getContext());
        rvPhoto.setAdapter(imageAdapter);

        // Tapping a photo offers three actions: view it, retake it (adding a new photo), or delete
        // it after confirmation.
        imageAdapter.setItemClickListener((position) -> {
            AlertDialog.Builder dlg = new AlertDialog.Builder(FarmerSiteAddClientActivity.this)
                    .setMessage("请选择您想要的操作")
                    .setTitle("提示信息")
                    .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String url = imageAdapter.getItemData(position);
                            ArrayList<String> imgs = new ArrayList<>();
                            // Entries without "upload" are local names resolved through
                            // FileTools.getSiteImgPath; if that file is gone, a toast is shown and
                            // the browser is not opened.
                            if (!url.contains("upload")) {
                                String imgPath = FileTools.getSiteImgPath(url);
                                File file = new File(imgPath);
                                if (!file.exists()) {
                                    Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                imgs.add(imgPath);
                            } else {
                                imgs.add(url);
                            }
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", imgs);
                            // Position 0 because the list passed to the browser holds just this
                            // one image.
                            intent.putExtra("position", 0);
                            intent.putExtra("closeShare", true);
                            FarmerSiteAddClientActivity.this.startActivity(intent);
                        }
                    })
                    .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            capture();
                        }
                    })
                    .setPositiveButton("删除照片", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteHint(position);
                        }
                    });
            dlg.show();
        });
        // Gives each marker radio its own icon, in the same order as the radio children.
        setIcon(radio0, R.drawable.ic_bank_0);
        setIcon(radio1, R.drawable.ic_bank_1);
        setIcon(radio2, R.drawable.ic_bank_2);
        setIcon(radio3, R.drawable.ic_bank_3);
        setIcon(radio4, R.drawable.ic_bank_4);
        setIcon(radio5, R.drawable.ic_bank_5);
        setIcon(radio6, R.drawable.ic_bank_6);
        setIcon(radio7, R.drawable.ic_bank_7);
        setIcon(radio8, R.drawable.ic_bank_8);
        setIcon(radio9, R.drawable.ic_bank_9);
        setIcon(radio10, R.drawable.ic_bank_10);
        setIcon(radio11, R.drawable.ic_bank_11);


        // Each star follows its AppPreferences flag, so the form shows the same required fields
        // that save enforces.
        if (AppPreferences.needBankNation()) {
            tvStarNation.setVisibility(View.VISIBLE);
        } else {
            tvStarNation.setVisibility(View.GONE);
        }
        if (AppPreferences.needBankCardId()) {
            tvStarCardId.setVisibility(View.VISIBLE);
        } else {
            tvStarCardId.setVisibility(View.GONE);
        }
        if (AppPreferences.needBankEducation()) {
            tvStarEducation.setVisibility(View.VISIBLE);
        } else {
            tvStarEducation.setVisibility(View.GONE);
        }
        if (AppPreferences.needBankMarriage()) {
            tvStarMarriage.setVisibility(View.VISIBLE);
        } else {
            tvStarMarriage.setVisibility(View.GONE);
        }
        if (AppPreferences.needBankAddress()) {
            tvStarAddress.setVisibility(View.VISIBLE);
        } else {
            tvStarAddress.setVisibility(View.GONE);
        }
        // One flag governs both town and country, because a single country selection sets both
        // texts and the townId that save checks.
        if (AppPreferences.needBankTown()) {
            tvStarCountry.setVisibility(View.VISIBLE);
            tvStarTown.setVisibility(View.VISIBLE);
        } else {
            tvStarCountry.setVisibility(View.GONE);
            tvStarTown.setVisibility(View.GONE);
        }

    }

    /**
     * setCompoundDrawables draws with the bounds already set on the drawable, so the 12 by 18 dp
     * size is converted to pixels and applied first.
     */
    private void setIcon(RadioButton rb, int icon) {
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 18));
        rb.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Asks for confirmation, then deletes imgRootPath/name and removes the entry; File.delete
     * signals failure by returning false, which is ignored, so the entry is removed either way.
     */
    private void deleteHint(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("删除照片");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = imageAdapter.getItemData(position);
                        if (name != null) {
                            try {
                                File file = new File(imgRootPath + "/" + name);
                                file.delete();
                            } catch (Exception e) {

                            }
                            imageAdapter.remove(position);
                        }
                    }
                }
        );
        builder.show();
    }

    /**
     * A missing "id" extra means 0. When selectById finds no point, a new one is built from
     * MainFrmtActivity's static fix, with lat and lon passed through nround with 8 digits and
     * altitude with 2, stamped with the current time.
     */
    private void initData() {
        int pid = getIntent().getIntExtra("id", 0);
        point = FarmerDatabase.getInstance(getContext()).pointDao().selectById(pid);
        if (point == null) {
            point = new TPoint();
            point.setType(1);
            point.setLat(StringTools.nround(MainFrmtActivity.latitude, 8));
            point.setLon(StringTools.nround(MainFrmtActivity.longitude, 8));
            point.setAlt(StringTools.nround(MainFrmtActivity.altitude, 2));
            point.setSatelliteCount(MainFrmtActivity.useTotal);
            point.setAccuracy(MainFrmtActivity.accuracy);
            point.setLocalTime(System.currentTimeMillis());
        }
        // Written in the same comma-separated lat,lon,alt order that save splits apart.
        setLocView(point.getLat() + "," + point.getLon() + "," + point.getAlt());
        editAccuracy.setText(String.valueOf(StringTools.nround(point.getAccuracy(), 2)));
        editSatelliteCount.setText(String.valueOf(point.getSatelliteCount()));
        try {
            // A negative style is clamped to 0. An index past the last radio makes getChildAt
            // return null, the resulting exception is caught, and no radio is checked.
            if (point.getMarkerStyle() < 0) {
                point.setMarkerStyle(0);
            }
            RadioButton rd = (RadioButton) rgMarker.getChildAt(point.getMarkerStyle());
            rd.setChecked(true);
        } catch (Exception e) {

        }

        // A client is looked up by the point's id; when none exists, a new one gets the last saved
        // nation, defaulting to "汉" when nothing has been stored yet.
        client = FarmerDatabase.getInstance(getContext()).clientDao().selectByPointId(point.getId());
        if (client == null) {
            client = new FarmerClient();
            String nation = SPUtil.getStringValue(getContext(), SP_LAST_NATION, "汉");
            client.setNation(nation);
        }

        List<FarmerFamilyMember> members = FarmerDatabase.getInstance(getContext()).familyMemberDao().selectByClientId(client.getId(), 1);
        adapter.setData(members);


        etName.setText(client.getName());
        etTown.setText(client.getTown());
        etNumber.setText(client.getNumber());
        etCountry.setText(client.getCountry());
        etNation.setText(client.getNation());
        etCardId.setText(client.getCardId());
        // Education, marriage and rating are stored as spinner positions, and save reads them back
        // with getSelectedItemPosition.
        spnEducation.setSelection(client.getEducation());
        spnMarriage.setSelection(client.getMarriage());
        spnRating.setSelection(client.getRating());
        etMateCardId.setText(client.getMateCardId());
        etMateName.setText(client.getMateName());
        etAddress.setText(client.getAddress());
        etTelephone.setText(client.getTelephone());
        // Numeric fields go through getEditFilltext, so a stored 0 shows as an empty box rather
        // than "0.0".
        etFarmlandArea.setText(getEditFilltext(client.getFarmlandArea()));
        etContractArea.setText(getEditFilltext(client.getContractArea()));
        etRuralHouseArea.setText(getEditFilltext(client.getRuralHouseArea()));
        etRuralHousePrice.setText(getEditFilltext(client.getRuralHousePrice()));
        etCommodityHouseArea.setText(getEditFilltext(client.getCommodityHouseArea()));
        etCommodityHousePrice.setText(getEditFilltext(client.getCommodityHousePrice()));
        etCommercialHouseArea.setText(getEditFilltext(client.getCommercialHouseArea()));
        etCommercialHousePrice.setText(getEditFilltext(client.getCommercialHousePrice()));
        etAgriCarQuantity.setText(getEditFilltext(client.getAgriCarQuantity()));
        etAgriCarPrice.setText(getEditFilltext(client.getAgriCarPirce()));
        etCarQuantity.setText(getEditFilltext(client.getCarQuantity()));
        etCarPrice.setText(getEditFilltext(client.getCarPrice()));
        etAgriMachineryQuantity.setText(getEditFilltext(client.getAgriMachineryQuantity()));
        etAgriMachineryPrice.setText(getEditFilltext(client.getAgriMachineryPrice()));
        etLoan.setText(getEditFilltext(client.getLoan()));
        etGuarantee.setText(getEditFilltext(client.getGuarantee()));
        etPlantIncome.setText(getEditFilltext(client.getPlantIncome()));
        etFarmingIncome.setText(getEditFilltext(client.getFarmingIncome()));
        etLaborIncome.setText(getEditFilltext(client.getLaborIncome()));
        etOtherIncome.setText(getEditFilltext(client.getOtherIncome()));
        etDesc.setText(client.getDesc());

        etFarming.setText(client.getFarming());

        etOuota.setText(getEditFilltext(client.getOuota()));

        etBusinessIncome.setText(getEditFilltext(client.getBusinessIncome()));
        etBusinessType.setText(client.getBusinessType());
        etBusinessNumber.setText(client.getBusinessNumber());
        etBusinessAddress.setText(client.getBusinessAddress());
        etBusinessScale.setText(client.getBusinessScale());

        etSubsidyIncome.setText(getEditFilltext(client.getSubsidy()));

        etProfit.setText(getEditFilltext(client.getProfit()));

        etNextInvest.setText(getEditFilltext(client.getNextInvest()));

        etFamilyAssets.setText(getEditFilltext(client.getFamilyAssets()));

        etOtherAssets.setText(client.getOtherAssets());

        etRealEstate.setText(client.getRealEstate());
        etRealEstateValue.setText(getEditFilltext(client.getRealEstateValue()));
        // Booleans map to spinner index 1 for true and 0 for false, mirroring the checks in save.
        spnIndividual.setSelection(client.isIndividual() ? 1 : 0);
        spnChileAdult.setSelection(client.isChileAdult() ? 1 : 0);
        etVehicle.setText(client.getVehicle());
        etVehicleValue.setText(getEditFilltext(client.getVehicleValue()));

        // Photos are stored as one ";"-joined string, the inverse of the join in save; an empty
        // value leaves the adapter unchanged.
        String imgs = client.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            String[] img = imgs.split(";");
            imageAdapter.setDataList(Arrays.asList(img));
        }
    }

    /**
     * Each check returns early after showing a toast. Fields already copied into client stay
     * changed in memory, but nothing is written to the database until every check has passed.
     */
    private void save() {
        String config = editLocation.getText().toString();
        if (TextUtils.isEmpty(config)) {
            return;
        } else {
            String[] locs;
            try {
                //全角逗号转为半角逗号
                config = config.replace("，", ",");
                // Example: "34.77,114.25" splits into two parts, giving lat 34.77, lon 114.25 and
                // alt 0, because a third part is optional.
                locs = config.split(",");
                double lat = Double.parseDouble(locs[0].trim());
                double lon = Double.parseDouble(locs[1].trim());
                double alt = locs.length > 2 ? Double.parseDouble(locs[2].trim()) : 0;
                point.setLat(lat);
                point.setLon(lon);
                point.setAlt(alt);
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "经纬度格式错误", Toast.LENGTH_SHORT).show();
                return;
            } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                Toast.makeText(getContext(), "经纬度格式错误", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), "客户名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        client.setName(name);

        String nation = etNation.getText().toString();
        if (TextUtils.isEmpty(nation) && AppPreferences.needBankNation()) {
            Toast.makeText(getContext(), "客户民族不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        client.setNation(nation);

        String cardId = etCardId.getText().toString();
        if (TextUtils.isEmpty(cardId) && AppPreferences.needBankCardId()) {
            Toast.makeText(getContext(), "客户身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (cardId.length() != 18 && AppPreferences.needBankCardId()) {
            Toast.makeText(getContext(), "客户身份证号格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uppercasing makes a trailing lowercase x match the stored form, for example ...123x
        // becomes ...123X.
        cardId = cardId.toUpperCase();
        client.setCardId(cardId);


        String number = etNumber.getText().toString();
        client.setNumber(number);

        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address) && AppPreferences.needBankAddress()) {
            Toast.makeText(getContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        client.setAddress(address);

        String telephone = etTelephone.getText().toString();
        // The town check looks at client.getTownId, which only the country or householder results
        // set; typing into etTown alone does not satisfy it.
        if (client.getTownId() == 0 && AppPreferences.needBankTown()) {
            Toast.makeText(getContext(), "请选择村镇", Toast.LENGTH_SHORT).show();
            return;
        }
        client.setTelephone(telephone);

        client.setDesc(etDesc.getText().toString());

        client.setEducation(spnEducation.getSelectedItemPosition());
        client.setMarriage(spnMarriage.getSelectedItemPosition());
        client.setMateName(etMateName.getText().toString().trim());
        client.setTown(etTown.getText().toString());
        client.setCountry(etCountry.getText().toString());

        String mateCardId = etMateCardId.getText().toString();
        // The spouse card id is optional, but once filled in it must be 18 characters.
        if (!TextUtils.isEmpty(mateCardId) && mateCardId.length() != 18) {
            Toast.makeText(getContext(), "配偶身份证号格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        mateCardId = mateCardId.toUpperCase();
        client.setMateCardId(mateCardId);

        // Blank or unparsable numeric boxes are saved as 0 by getEditValue.
        client.setFarmlandArea(getEditValue(etFarmlandArea));
        client.setContractArea(getEditValue(etContractArea));
        client.setRuralHouseArea(getEditValue(etRuralHouseArea));
        client.setRuralHousePrice(getEditValue(etRuralHousePrice));
        client.setCommodityHouseArea(getEditValue(etCommodityHouseArea));
        client.setCommodityHousePrice(getEditValue(etCommodityHousePrice));
        client.setCommercialHouseArea(getEditValue(etCommercialHouseArea));
        client.setCommercialHousePrice(getEditValue(etCommercialHousePrice));
        // Quantities are cut to int, so "3.7" is stored as 3.
        client.setAgriCarQuantity((int) getEditValue(etAgriCarQuantity));
        client.setAgriCarPirce(getEditValue(etAgriCarPrice));
        client.setCarQuantity((int) getEditValue(etCarQuantity));
        client.setCarPrice(getEditValue(etCarPrice));
        client.setAgriMachineryQuantity((int) getEditValue(etAgriMachineryQuantity));
        client.setAgriMachineryPrice(getEditValue(etAgriMachineryPrice));
        client.setLoan(getEditValue(etLoan));
        client.setGuarantee(getEditValue(etGuarantee));
        client.setPlantIncome(getEditValue(etPlantIncome));
        client.setFarmingIncome(getEditValue(etFarmingIncome));
        client.setLaborIncome(getEditValue(etLaborIncome));
        client.setOtherIncome(getEditValue(etOtherIncome));


        client.setRating(spnRating.getSelectedItemPosition());
        client.setOuota(getEditValue(etOuota));
        client.setFarming(etFarming.getText().toString().trim());

        client.setBusinessIncome(getEditValue(etBusinessIncome));
        client.setBusinessType(etBusinessType.getText().toString().trim());
        client.setBusinessNumber(etBusinessNumber.getText().toString().trim());
        client.setBusinessAddress(etBusinessAddress.getText().toString().trim());
        client.setBusinessScale(etBusinessScale.getText().toString().trim());

        client.setSubsidy(getEditValue(etSubsidyIncome));

        client.setProfit(getEditValue(etProfit));

        client.setNextInvest(getEditValue(etNextInvest));

        client.setFamilyAssets(getEditValue(etFamilyAssets));
        client.setOtherAssets(etOtherAssets.getText().toString().trim());

        client.setIndividual(spnIndividual.getSelectedItemPosition() == 1);
        client.setChileAdult(spnChileAdult.getSelectedItemPosition() == 1);
        client.setRealEstate(etRealEstate.getText().toString().trim());
        client.setRealEstateValue(getEditValue(etRealEstateValue));
        client.setVehicle(etVehicle.getText().toString().trim());
        client.setVehicleValue(getEditValue(etVehicleValue));


        //拼接图片
        String imgs = null;
        List<String> list = imageAdapter.getDataList();
        for (String item : list) {
            if (TextUtils.isEmpty(imgs)) {
                imgs = item;
            } else {
                imgs += (";" + item);
            }
        }
        client.setImgs(imgs);

        point.setLocalTime(System.currentTimeMillis());
        // The point is saved first because its returned id becomes the client's pointId, and the
        // client id in turn links each member.
        long pointId = FarmerDatabase.getInstance(getContext()).save(point);


        client.setPointId(pointId);
        long clientId = FarmerDatabase.getInstance(getContext()).save(client);


        List<FarmerFamilyMember> members = adapter.getFamilyMembers();
        String[] kinship = getResources().getStringArray(R.array.kinship);
        // Rows missing a card id or a name are skipped. The kinship text is looked up by kinshipId
        // in the kinship string array, so the id must be a valid index there.
        for (FarmerFamilyMember member : members) {
            if (TextUtils.isEmpty(member.getCardId()) || TextUtils.isEmpty(member.getName())) {
                continue;
            }
            member.setClientId(clientId);
            String strKinship = kinship[member.getKinshipId()];
            member.setKinship(strKinship);
            FarmerDatabase.getInstance(getContext()).save(member);
        }
        SPUtil.saveString(getContext(), SP_LAST_NATION, client.getNation());
        // A type of 1 uploads the saved point and leaves closing to the upload listener; otherwise
        // the activity returns RESULT_OK and closes.
        if (type == 1) {
            upload();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Without sign-in, only a toast is shown and the screen stays open; the local save has already
     * happened.
     */
    private void upload() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }

        // Uploads just this point's id. The anonymous listener counts failed items and closes the
        // activity in onFinish only when none failed.
        FarmerUploadManager.getInstance(getContext()).upload(Arrays.asList(point.getId()), new FarmerUploadManager.OnUploadListener() {
            int progress = 0;
            int failed = 0;
            int total = 0;

            @Override
            public void onPreInit() {

            }

            @Override
            public void onStart(int total) {
                this.total = total;
                msgDialog.show("正在保存...");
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
                // A fatal upload error shows its message in the dialog and closes the dialog after
                // 1500 ms, keeping the form open.
                Log.e("wgg", msg);
                msgDialog.fail(msg);
                msgDialog.cancel(1500);
            }

            @Override
            public void onFinish() {
                // Any failed item shows a failure and keeps the screen; otherwise a toast confirms
                // the save and the activity finishes.
                if (failed > 0) {
                    msgDialog.fail("保存失败！");
                    msgDialog.cancel(1500);
                } else {
                    ToastUtils.showToast("保存成功");
                    msgDialog.cancel();
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Example: "12.5" gives 12.5, while "" and "abc" both give 0 because the parse error is
     * swallowed.
     */
    private double getEditValue(EditText et) {
        try {
            String t = et.getText().toString();
            if (!TextUtils.isEmpty(t)) {
                return Double.parseDouble(t);
            }
        } catch (NumberFormatException e) {

        }
        return 0;
    }

    /**
     * Only positive values are shown, for example 3 shows as "3.0"; zero and negatives show as
     * empty, so they read as blank boxes when edited.
     */
    public String getEditFilltext(double value) {
        if (value > 0) {
            return String.valueOf(value);
        }
        return "";
    }


    /**
     * Shows a dialog with the expected WGS84 "lat,lon" example format; the button only dismisses
     * it.
     */
    public void onClickHelp(View view) {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle("经纬度格式");
        dialog.setMessage("WGS84(例:34.777631,114.25465)");
        dialog.setOnYesListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only the text boxes are refreshed with the live fix; point keeps its old coordinates until
     * save parses editLocation, and save never reads the accuracy or satellite boxes.
     */
    public void onClickRef(View view) {
        String LonLat = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
        setLocView(LonLat);
        editAccuracy.setText("" + StringTools.nround(MainFrmtActivity.accuracy, 2));
        editSatelliteCount.setText("" + MainFrmtActivity.useTotal);
        Toast.makeText(FarmerSiteAddClientActivity.this, "已更新为当前坐标", Toast.LENGTH_LONG).show();
    }


    private void setLocView(String loc) {
        editLocation.setText(loc);
    }

    /**
     * The picked image is handled under REQUEST_CODE_SELECT_PHOTO, where it is copied into
     * imgRootPath.
     */
    public void onClickBrowser(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_SELECT_PHOTO);
    }


    /**
     * Requests the camera permission. When granted, it opens the camera via capturePhoto; when
     * refused, it sends the user to the settings screen with a prompt. Errors from the request are
     * ignored.
     */
    private void capture() {
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            capturePhoto();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                        } else {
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
     * The watermark uses the name, the address and the point's stored coordinates formatted with
     * Locale.ROOT so the decimal mark is a dot; unsaved edits in editLocation are not used.
     */
    public void capturePhoto() {
        String title = etName.getText().toString();//客户名称
        String place = etAddress.getText().toString();//拍摄地点
        String location = String.format(Locale.ROOT, "%.8f,%.8f,%.2f",
                point.getLat(),
                point.getLon(),
                point.getAlt()
        );
        Date now = new Date();
        String nowtime = com.lib.railway.utils.StringTools.sdf_ymdhm.format(now);
        String systime = com.lib.railway.utils.StringTools.sdf_full.format(now);
        WatermarkConfig config = new WatermarkConfig();
        // The file name is the client name plus the sdf_ymdhm time. When that file already
        // exists, a numeric suffix is added so an earlier photo is not overwritten.
        String filename = String.format(Locale.ROOT, "%s_%s.jpg", title, nowtime);
        // Example: if name_T.jpg exists, name_T_1.jpg is tried next, then name_T_2.jpg, until a
        // free name is found.
        int seq = 1;
        while (new File(imgRootPath, filename).exists()) {
            filename = String.format(Locale.ROOT, "%s_%s_%d.jpg", title, nowtime, seq++);
        }
        config.setTitle(title);
        config.setLocation(location);
        config.setSysTime(systime);
        config.setPlace(place);
        String fullpath = imgRootPath + "/" + filename;
        config.setPath(fullpath);
        // The camera screen returns the written path in the "path" extra, handled under
        // REQUEST_CODE_CAPTURE_PHOTO.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    /**
     * Only RESULT_OK results are handled; cancelled screens leave the form untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_COUNTRY:
                    if (data != null) {
                        String town = data.getStringExtra("town");
                        String country = data.getStringExtra("country");
                        int townId = data.getIntExtra("id", 0);
                        // townId is stored on client directly, while the boxes only show the
                        // names; save's town check depends on this id.
                        client.setTownId(townId);
                        etCountry.setText(country);
                        etTown.setText(town);
                    }
                    break;
                case REQUEST_CODE_SELECT_HOUSEHOLDER:
                    if (data != null) {
                        // Fills client and the form from the chosen householder, then fetches that
                        // household's family list by its number.
                        FamilyInfoBody body = data.getParcelableExtra("body");
                        if (body != null) {
                            client.setNumber(body.getNumber());
                            client.setAddress(body.getAddress());
                            client.setCardId(body.getCard_id());
                            client.setName(body.getName());
                            client.setTownId(body.getCompany_id());
                            etName.setText(body.getName());
                            etCardId.setText(body.getCard_id());
                            etAddress.setText(body.getAddress());
                            etNumber.setText(body.getNumber());
                            etTown.setText(body.getCompany_name());
                            etCountry.setText(body.getCommittee());
                            loadFamilyList(body.getNumber());

                        }
                    }
                    break;
                case REQUEST_CODE_CAPTURE_PHOTO:
                    try {
                        // Only the file name is kept, on the basis that the camera wrote into
                        // imgRootPath. Any failure, such as null data or no "path" extra, is
                        // logged and skipped.
                        String fullpath = data.getStringExtra("path");
                        String name = fullpath.substring(fullpath.lastIndexOf("/") + 1);
                        Log.d("wgg", "path=" + fullpath + "   name=" + name);
                        imageAdapter.addImage(name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CODE_SELECT_PHOTO:
                    Uri uri = data.getData();
                    String suri = data.getDataString();
                    Log.d("xxx", "" + uri + "=" + uri + ", suri=" + suri + ",uri.getScheme()=" + uri.getScheme());
                    String picturePath;
                    // A file URI gives its path directly; other URIs are resolved through
                    // MediaStore's DATA column by getAbsoluteImagePath.
                    if (uri.getScheme().equals("file")) {
                        picturePath = uri.getPath();
                    } else {
                        picturePath = getAbsoluteImagePath(data.getData());
                    }
                    Log.d("xxx", "picturePath=" + picturePath);
                    if (picturePath == null) {
                        Toast.makeText(getContext(), "无法读取所选图片", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    File src = new File(picturePath);
                    // The copy keeps the source name. If a file with that name already exists in
                    // imgRootPath, it is reused and not overwritten.
                    File dst = new File(imgRootPath, src.getName());
                    Log.d("xxx", "tar=" + dst.getPath());
                    if (!dst.exists()) {
                        FileTools.copy(src.getPath(), dst.getPath());
                    }
                    imageAdapter.addImage(dst.getName());
                    break;
            }


        }
    }

    /**
     * Returns null when the query yields no cursor, no row or no path column.
     */
    public String getAbsoluteImagePath(Uri uri) {
        // Reads the DATA column from the first row the resolver returns, closing the cursor before
        // returning.
        String imagePath = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index >= 0) {
                imagePath = cursor.getString(column_index);
            }
        }
        cursor.close();
        return imagePath;
    }

    /**
     * Sends the household number with the signed-in user's id and token. The request runs on the
     * io scheduler, and results are handled on the main thread.
     */
    private void loadFamilyList(String number) {

        FamilyReq req = new FamilyReq();
        req.setNumber(number);
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());

        HttpServiceManager.getInstance()
                .getGpsToolServer()
                .getFarmerFamilyList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseRespBody<List<FamilyInfoBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<FamilyInfoBody>> listBaseRespBody) throws Exception {
                                   if (listBaseRespBody != null) {
                                       // On code 200, a ship of -1 fills the spouse fields and
                                       // sets marriage position 1. Values of 0 or more become
                                       // member rows, and values below -1 are ignored. The adapter
                                       // is replaced only when the list is non-empty.
                                       if (listBaseRespBody.getCode() == 200) {
                                           msgDialog.cancel();
                                           List<FamilyInfoBody> data = listBaseRespBody.getData();
                                           if (data != null && data.size() > 0) {

                                               List<FarmerFamilyMember> members = new ArrayList<>();
                                               for (FamilyInfoBody item : data) {
                                                   // -1 表示配偶
                                                   if (-1 == item.getShip()) {
                                                       etMateName.setText(item.getName());
                                                       etMateCardId.setText(item.getCard_id());
                                                       spnMarriage.setSelection(1);
                                                   } else if (item.getShip() >= 0) {
                                                       FarmerFamilyMember member = new FarmerFamilyMember();
                                                       member.setKinshipId(item.getShip());
                                                       member.setCardId(item.getCard_id());
                                                       member.setName(item.getName());
                                                       members.add(member);
                                                   }
                                               }
                                               adapter.setData(members);
                                           }
                                       } else {
                                           // A non-200 code shows the server message and closes
                                           // the dialog after 1500 ms.
                                           msgDialog.fail(listBaseRespBody.getMsg());
                                           msgDialog.cancel(1500);
                                       }
                                   }


                               }
                           }
                        , new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An unknown host shows the network-error string; any other
                                // failure shows the exception's message.
                                if (throwable instanceof UnknownHostException) {
                                    msgDialog.fail(getString(R.string.dialog_net_err));
                                } else {
                                    msgDialog.fail(throwable.getMessage());
                                }
                                msgDialog.cancel(1500);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }

    /**
     * The order matters: the layout is set before ButterKnife.bind, and bind runs before initView
     * and initData, which use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_site_add_client);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @OnClick({2131299384, 2131299380, 2131299382, 2131299383, 2131299379})
    public void onClick(View view) {
        view.getId();
    }
}
