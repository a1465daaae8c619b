/*
 * Captures or edits one bank customer record tied to a GPS point. On creation it binds the views,
 * sets up the family, photo and marker widgets, then loads the point, client and family members
 * from the local database. When no point is found it builds a new point from the current fix held
 * in MainFrmtActivity's static fields. The user edits the form and attaches photos, or fills it
 * from a householder lookup whose family list comes from the server. save validates the input,
 * then writes the point, the client with the new point id, and the family members with the new
 * client id. It then finishes with RESULT_OK or, when the intent's type extra is 1, uploads the
 * point, so point and client are shared state that listeners and activity results change before
 * save writes them.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.Manifest;
import android.app.Activity;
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
import com.zaldalio.gpstoolbox.bankpower.adapter.SiteFamilyAdapter;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyInfoBody;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyReq;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.BankFamilyMember;
import com.zaldalio.gpstoolbox.db_new.TPoint;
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

import io.reactivex.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SiteAddClientActivity extends BaseActivity {
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.editLocation)
    EditText editLocation;
    @BindView(R.id.editAccuracy)
    EditText editAccuracy;
    @BindView(R.id.editSatelliteCount)
    EditText editSatelliteCount;
    @BindView(R.id.radioGroup1)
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.spn_education)
    Spinner spnEducation;
    @BindView(R.id.spn_marriage)
    Spinner spnMarriage;
    @BindView(R.id.spn_rating)
    Spinner spnRating;
    @BindView(R.id.et_town)
    EditText etTown;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_mate_name)
    EditText etMateName;
    @BindView(R.id.et_mate_card_id)
    EditText etMateCardId;
    @BindView(R.id.et_farmland_area)
    EditText etFarmlandArea;
    @BindView(R.id.et_contract_area)
    EditText etContractArea;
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
    @BindView(R.id.et_car_quantity)
    EditText etCarQuantity;
    @BindView(R.id.et_car_price)
    EditText etCarPrice;
    @BindView(R.id.et_agri_machinery_quantity)
    EditText etAgriMachineryQuantity;
    @BindView(R.id.et_agri_machinery_price)
    EditText etAgriMachineryPrice;
    @BindView(R.id.et_loan)
    EditText etLoan;
    @BindView(R.id.et_guarantee)
    EditText etGuarantee;
    @BindView(R.id.et_plant_income)
    EditText etPlantIncome;
    @BindView(R.id.et_farming_income)
    EditText etFarmingIncome;
    @BindView(R.id.et_labor_income)
    EditText etLaborIncome;
    @BindView(R.id.et_other_income)
    EditText etOtherIncome;
    @BindView(R.id.et_ouota)
    EditText etOuota;
    @BindView(R.id.et_farming)
    EditText etFarming;
    @BindView(R.id.et_living_state)
    EditText etLivingState;
    @BindView(R.id.et_business_income)
    EditText etBusinessIncome;
    @BindView(R.id.et_business_address)
    EditText etBusinessAddress;
    @BindView(R.id.et_business_number)
    EditText etBusinessNumber;
    @BindView(R.id.et_business_scale)
    EditText etBusinessScale;
    @BindView(R.id.et_business_type)
    EditText etBusinessType;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.spn_individual)
    Spinner spnIndividual;
    @BindView(R.id.spn_chile_adult)
    Spinner spnChileAdult;
    @BindView(R.id.layButtom)
    LinearLayout layButtom;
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
    @BindView(R.id.et_real_estate)
    EditText etRealEstate;
    @BindView(R.id.et_real_estate_value)
    EditText etRealEstateValue;
    @BindView(R.id.et_vehicle)
    EditText etVehicle;
    @BindView(R.id.et_vehicle_value)
    EditText etVehicleValue;
    @BindView(R.id.et_nation)
    EditText etNation;
    @BindView(R.id.et_card_id)
    EditText etCardId;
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
    @BindView(R.id.btn_select_country)
    Button btnSelectCountry;
    /**
     * Null until initData runs, and the marker listener ignores changes while it is null.
     * Afterwards it holds the coordinates and marker style that save writes.
     */
    private TPoint point;
    /**
     * Read from the "type" intent extra with default 0. Only the value 1 makes save upload the
     * point instead of returning RESULT_OK.
     */
    private int type;
    private SiteFamilyAdapter adapter;
    private SiteImageAdapter imageAdapter;
    /**
     * Loaded by the point's id or created new. Its townId changes only from the two selection
     * results or from the stored record, never from typing in the town field.
     */
    private BankClient client;
    private ProgressMsgDialog msgDialog;
    /**
     * Directory holding all photos. The image adapter stores only file names, so deleteHint and
     * capturePhoto build full paths by joining this root with a name.
     */
    private String imgRootPath;
    /**
     * Request codes for the four activities started here, matched by the switch in
     * onActivityResult.
     */
    private final int REQUEST_CODE_CAPTURE_PHOTO = 1001;
    private final int REQUEST_CODE_SELECT_PHOTO = 1002;
    private final int REQUEST_CODE_SELECT_HOUSEHOLDER = 1003;
    private final int REQUEST_CODE_SELECT_COUNTRY = 1004;

    /**
     * initData reads this key as the default nation of a new client, and save writes it after
     * every successful save.
     */
    private final String SP_LAST_NATION = "last_bank_nation";//最近一次录入的民族
    private final String SP_LAST_TOWN = "last_bank_town";
    private final String SP_LAST_COUNTRY = "last_bank_country";

    /**
     * ButterKnife.bind must run after setContentView and before initView, since initView uses the
     * bound views. initView must also precede initData, which fills the adapters and radio buttons
     * that initView creates and wires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, otherwise Android throws when
        // setContentView has already added content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_site_add_client);
        ButterKnife.bind(this);

        initView();

        initData();
    }

    /**
     * ButterKnife routes clicks from the six listed view ids to this one method, which dispatches
     * on the id.
     */
    @OnClick({R.id.btnSave, R.id.btnPhoto, R.id.imgView,R.id.btn_back,R.id.btn_select,R.id.btn_select_country})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                save();
                break;
            case R.id.btnPhoto:
            case R.id.imgView:
                // The client name is required before taking a photo because capturePhoto uses it
                // as both the watermark title and the start of the file name.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(getContext(), "请先输入客户名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                capture();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_select:
                // The chosen householder comes back under REQUEST_CODE_SELECT_HOUSEHOLDER. It
                // fills the client and form, then loads the family list from the server.
                Intent i = new Intent(getContext(), SelectClientActivity.class);
                startActivityForResult(i, REQUEST_CODE_SELECT_HOUSEHOLDER);
                break;
            case R.id.btn_select_country:
                // The result sets the client's townId, which save requires whenever needBankTown
                // is on.
                Intent i2 = new Intent(getContext(), SelectCountryActivity.class);
                startActivityForResult(i2, REQUEST_CODE_SELECT_COUNTRY);
                break;
        }
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        msgDialog = new ProgressMsgDialog(this);
        // Photos go under the external storage root. mkdirs also creates missing parent folders,
        // and its result is not checked.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File file = new File(imgRootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        tvTitle.setText("用户采集");

        //家庭成员
        adapter = new SiteFamilyAdapter();
        // rvFamily is declared further down but is bound by the same ButterKnife.bind call, so it
        // is ready here.
        rvFamily.setItemAnimator(new DefaultItemAnimator());
        rvFamily.setLayoutManager(new LinearLayoutManager(this));
        rvFamily.setHasFixedSize(true);
        rvFamily.setAdapter(adapter);
        adapter.addNullItem();

        // 点标志样式
        rgMarker.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // initData checks a radio button after point is set, and that check fires this
                // listener. Any earlier change is ignored here.
                if (point == null) {
                    return;
                }
                String hint = ((RadioButton) findViewById(checkedId)).getHint().toString();
                try {
                    int style = Integer.parseInt(hint);
                    point.setMarkerStyle(style);
                } catch (Exception e) {
                }
            }
        });

        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        // A staggered grid with one span laid out vertically gives a single column of photos.
        rvPhoto.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvPhoto.setHasFixedSize(true);
        imageAdapter = new SiteImageAdapter(getContext());
        rvPhoto.setAdapter(imageAdapter);
        // Tapping a photo offers three actions: view it, take a new photo, or delete it. The
        // position is captured when the dialog is shown.
        imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
            @Override
            public void click(final int position) {
                new AlertDialog.Builder(SiteAddClientActivity.this)
                        .setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String name = imageAdapter.getItemData(position);
                                ArrayList<String> imgs = new ArrayList<>();
                                // Entries containing "upload" go to the browser unchanged. Any
                                // other entry is resolved to a local path by
                                // FileTools.getSiteImgPath and must exist, otherwise a toast is
                                // shown and nothing opens.
                                if (!name.contains("upload")) {
                                    String path = FileTools.getSiteImgPath(name);
                                    if (new File(path).exists()) {
                                        imgs.add(path);
                                    } else {
                                        Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    imgs.add(name);
                                }
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imgs);
                                // The browser receives a one-item list, so index 0 is always the
                                // tapped photo.
                                intent.putExtra("position", 0);
                                intent.putExtra("closeShare", true);
                                startActivity(intent);
                            }
                        })
                        .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This adds a new photo through capture. The old entry stays in
                                // the list unless it is deleted separately.
                                capture();
                            }
                        }).setPositiveButton("删除照片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteHint(position);
                    }
                }).show();
            }
        });

        // Gives each of the twelve marker buttons its own icon.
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

        // Each red star marks a field that save treats as required, driven by the same
        // AppPreferences flag that save checks.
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

        // One flag controls both the town and the country star. save enforces it through
        // client.getTownId(), not through the text fields.
        if (AppPreferences.needBankTown()) {
            tvStarCountry.setVisibility(View.VISIBLE);
            tvStarTown.setVisibility(View.VISIBLE);
        } else {
            tvStarCountry.setVisibility(View.GONE);
            tvStarTown.setVisibility(View.GONE);
        }
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set first.
     * The size of 12 by 18 dp is converted to pixels for the screen density.
     */
    private void setIcon(RadioButton rb, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 18));
        rb.setCompoundDrawables(drawable, null, null, null);
    }
    @BindView(R.id.rv_family)
    RecyclerView rvFamily;

    /**
     * Asks for confirmation. On confirm it deletes the file and removes the list entry at the
     * position captured when the dialog opened.
     */
    private void deleteHint(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("删除照片");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String name = imageAdapter.getItemData(position);
                if (name != null) {
                    try {
                        // File.delete returns false rather than throwing when the file is missing.
                        // The list entry is removed either way.
                        new File(imgRootPath + "/" + name).delete();
                    } catch (Exception e) {
                    }
                    imageAdapter.remove(position);
                }
            }
        });
        builder.show();
    }

    /**
     * The id extra defaults to 0. When no point has that id, a new point is built from the live
     * fix.
     */
    private void initData() {
        int id = getIntent().getIntExtra("id", 0);
        point = BankDatabase.getInstance(getContext()).pointDao().selectById(id);
        if (point == null) {
            point = new TPoint();
            point.setType(1);
            // Latitude and longitude are passed through nround with 8 places and altitude with 2,
            // using the static fix values last stored in MainFrmtActivity.
            point.setLat(StringTools.nround(MainFrmtActivity.latitude, 8));
            point.setLon(StringTools.nround(MainFrmtActivity.longitude, 8));
            point.setAlt(StringTools.nround(MainFrmtActivity.altitude, 2));
            point.setSatelliteCount(MainFrmtActivity.useTotal);
            point.setAccuracy(MainFrmtActivity.accuracy);
            point.setLocalTime(System.currentTimeMillis());
        }
        // Shown as "lat,lon,alt", the same format that save parses back into the point.
        setLocView(point.getLat() + "," + point.getLon() + "," + point.getAlt());
        editAccuracy.setText(String.valueOf(StringTools.nround(point.getAccuracy(), 2)));
        editSatelliteCount.setText(String.valueOf(point.getSatelliteCount()));
        try {
            // A negative style is clamped to 0 so getChildAt receives a valid index. An index past
            // the last child returns null, and the resulting exception is swallowed, leaving no
            // button checked.
            if (point.getMarkerStyle() < 0) point.setMarkerStyle(0);
            RadioButton rb = (RadioButton) rgMarker.getChildAt(point.getMarkerStyle());
            // Checking the button fires the marker listener, which sets markerStyle again from
            // that button's hint.
            rb.setChecked(true);
        } catch (Exception e) {
        }

        client = BankDatabase.getInstance(getContext()).clientDao().selectByPointId(point.getId());
        if (client == null) {
            client = new BankClient();
            // A new client starts with the nation from the last save, or the literal default when
            // none has been stored yet.
            String nation = SPUtil.getStringValue(getContext(), SP_LAST_NATION, "汉");
            client.setNation(nation);
        }

        List<BankFamilyMember> members = BankDatabase.getInstance(getContext()).familyMemberDao().selectByClientId(client.getId(), 1);
        adapter.setData(members);

        etName.setText(client.getName());
        etTown.setText(client.getTown());
        etNumber.setText(client.getNumber());
        etCountry.setText(client.getCountry());
        etNation.setText(client.getNation());
        etCardId.setText(client.getCardId());
        // Education, marriage and rating are stored as spinner positions, and save reads the
        // positions back the same way.
        spnEducation.setSelection(client.getEducation());
        spnMarriage.setSelection(client.getMarriage());
        spnRating.setSelection(client.getRating());

        etMateCardId.setText(client.getMateCardId());
        etMateName.setText(client.getMateName());

        etAddress.setText(client.getAddress());
        etTelephone.setText(client.getTelephone());

        // Numeric fields go through getEditFilltext, so zero and negative stored values show as
        // empty rather than "0.0".
        etFarmlandArea.setText(getEditFilltext(client.getFarmlandArea()));
        etContractArea.setText(getEditFilltext(client.getContractArea()));
        etRuralHouseArea.setText(getEditFilltext( client.getRuralHouseArea()));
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
        // These booleans map to spinner positions 1 and 0. save maps position 1 back to true.
        spnIndividual.setSelection(client.isIndividual() ? 1 : 0);
        spnChileAdult.setSelection(client.isChileAdult() ? 1 : 0);
        etVehicle.setText(client.getVehicle());
        etVehicleValue.setText(getEditFilltext(client.getVehicleValue()));

        //图片
        String imgs = client.getImgs();
        // save joins the photo names with ";", so "a.jpg;b.jpg" becomes two entries here. An empty
        // or null value leaves the photo list as it is.
        if (!TextUtils.isEmpty(imgs)) {
            String[] array = imgs.split(";");
            imageAdapter.setDataList(Arrays.asList(array));
        }
    }

    /**
     * Validates the input in a fixed order and stops at the first failure with a toast, before any
     * database write. Fields already copied onto point and client stay changed in memory.
     */
    private void save() {
        String sloc = editLocation.getText().toString();
        // An empty location returns without any message.
        if (TextUtils.isEmpty(sloc)) {
            return;
        }
        // If the text has only two parts, alt stays 0. NumberFormatException, NullPointerException
        // and ArrayIndexOutOfBoundsException are turned into the format toast.
        double lat, lon, alt = 0L;
        try {
            // Full-width commas are normalised first, so "34.1，114.2" parses the same as
            // "34.1,114.2".
            String tmp = sloc.replace("，", ",");
            String[] array = tmp.split(",");
            lat = Double.parseDouble(array[0].trim());
            lon = Double.parseDouble(array[1].trim());
            if (array.length > 2)
                alt = Double.parseDouble(array[2].trim());
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            Toast.makeText(getContext(), "经纬度格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        point.setLat(lat);
        point.setLon(lon);
        point.setAlt(alt);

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
        }
        // The 18-character length is checked only when the card id is required. Otherwise any
        // length, including empty, is accepted.
        if (cardId.length() != 18 && AppPreferences.needBankCardId()) {
            Toast.makeText(getContext(), "客户身份证号格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        client.setCardId(cardId.toUpperCase());//大写X

        String number = etNumber.getText().toString();
        client.setNumber(number);

        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address) && AppPreferences.needBankAddress()) {
            Toast.makeText(getContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        client.setAddress(address);

        String telephone = etTelephone.getText().toString();
        // The town requirement checks townId, which only the selection results or the loaded
        // record set. Typing a town name alone does not satisfy it. The telephone has no
        // validation.
        if (client.getTownId()==0 && AppPreferences.needBankTown()){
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
        // The spouse card id is optional, but when entered it must be exactly 18 characters.
        if (!TextUtils.isEmpty(mateCardId) && mateCardId.length() != 18) {
            Toast.makeText(getContext(), "配偶身份证号格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        client.setMateCardId(mateCardId.toUpperCase());
        //财产
        client.setFarmlandArea(getEditValue(etFarmlandArea));
        client.setContractArea(getEditValue(etContractArea));
        client.setRuralHouseArea(getEditValue(etRuralHouseArea));
        client.setRuralHousePrice(getEditValue(etRuralHousePrice));
        client.setCommodityHouseArea(getEditValue(etCommodityHouseArea));
        client.setCommodityHousePrice(getEditValue(etCommodityHousePrice));
        client.setCommercialHouseArea(getEditValue(etCommercialHouseArea));
        client.setCommercialHousePrice(getEditValue(etCommercialHousePrice));
        // Quantities are truncated to int, so "2.7" is stored as 2.
        client.setAgriCarQuantity((int)getEditValue(etAgriCarQuantity));
        client.setAgriCarPirce(getEditValue(etAgriCarPrice));
        client.setCarQuantity((int)getEditValue(etCarQuantity));
        client.setCarPrice(getEditValue(etCarPrice));
        client.setAgriMachineryQuantity((int)getEditValue(etAgriMachineryQuantity));
        client.setAgriMachineryPrice(getEditValue(etAgriMachineryPrice));

        client.setLoan(getEditValue(etLoan));
        client.setGuarantee(getEditValue(etGuarantee));

        //家庭经营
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

        //图片
        String imgs = null;
        List<String> list = imageAdapter.getDataList();
        // Joins the names with ";". For ["a.jpg","b.jpg"] the loop gives "a.jpg" and then
        // "a.jpg;b.jpg". An empty list leaves imgs null.
        for (String str : list) {
            if (TextUtils.isEmpty(imgs)) {
                imgs = str;
            } else {
                imgs += ";" + str;
            }
        }
        client.setImgs(imgs);

        point.setLocalTime(System.currentTimeMillis());
        // The point is saved first because its returned id becomes the client's pointId. The
        // client's returned id is then stamped onto each family member.
        long pointId = BankDatabase.getInstance(getContext()).save(point);
        client.setPointId(pointId);
        long clientId = BankDatabase.getInstance(getContext()).save(client);

        List<BankFamilyMember> members = adapter.getFamilyMembers();
        // Each member's kinship text is looked up in the kinship string array by kinshipId. An id
        // outside the array throws.
        String[] array = getResources().getStringArray(R.array.kinship);
        for (BankFamilyMember fm : members) {
            // Members missing either a card id or a name are skipped and never saved.
            if (TextUtils.isEmpty(fm.getCardId()) || TextUtils.isEmpty(fm.getName()))
                continue;
            fm.setClientId(clientId);
            fm.setKinship(array[fm.getKinshipId()]);
            BankDatabase.getInstance(getContext()).save(fm);
        }
        // Remembers the nation so the next new client starts with it.
        SPUtil.saveString(getContext(), SP_LAST_NATION, client.getNation());
        //直接上传
        if (type == 1) {
            upload();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Uploads only this point. The listener counts failed items and decides in onFinish whether to
     * report failure or close the screen.
     */
    private void upload() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        BankUploadManager.getInstance(getContext()).upload(Arrays.asList(point.getId()), new BankUploadManager.OnUploadListener() {
            int progress = 0;
            int failed = 0;
            int total = 0;

            @Override
            public void onPreInit() {
            }

            @Override
            public void onStart(int count) {
                // total is set from the count reported when the upload starts.
                total = count;
                msgDialog.show("正在保存...");
            }

            @Override
            public void onProgressFailed() {
                // Each failed item is counted, and onFinish reports failure when the count is
                // above zero.
                failed++;
            }

            @Override
            public void onProgress() {
            }

            @Override
            public void onError(String msg) {
                Log.e("wgg", msg);
                msgDialog.fail(msg);
                msgDialog.cancel(1500);
            }

            @Override
            public void onFinish() {
                // A single failed item is enough to show the failure message and keep the screen
                // open.
                if (failed > 0) {
                    msgDialog.fail("保存失败！");
                    msgDialog.cancel(1500);
                } else {
                    ToastUtils.showToast("保存成功");
                    msgDialog.cancel();
                    // Finishes without setResult, so the caller receives the default
                    // RESULT_CANCELED even though the record was saved.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Parses the field as a double. "12.5" gives 12.5, while "" or "abc" gives 0 because the parse
     * error is swallowed.
     */
    private double getEditValue(EditText editText) {
        double money=0;
        try {
            String value = editText.getText().toString();
            if (!TextUtils.isEmpty(value)) {
                money = Double.parseDouble(value);
            }
        } catch (NumberFormatException e) {
        }
        return money;
    }

    /**
     * Only positive values are shown: 3.0 becomes "3.0", while 0 or -1 becomes "". A stored 0 and
     * an empty field therefore look the same.
     */
    public String getEditFilltext(double value) {
        if(value>0){
            return String.valueOf(value);
        }
        return "";
    }

    /**
     * Shows the expected coordinate format, WGS84 latitude then longitude separated by a comma, in
     * a dismissible dialog.
     */
    public void onClickHelp(View view) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle("经纬度格式");
        dialog.setMessage("WGS84(例:34.777631,114.25465)");
        dialog.setOnYesListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 更新点坐标
    public void onClickRef(View view) {
        // Uses the raw static fix values without nround. save parses only the location text, so
        // the accuracy and satellite fields here are display only and do not reach the point.
        setLocView(MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude);
        editAccuracy.setText("" + StringTools.nround(MainFrmtActivity.accuracy, 2));
        editSatelliteCount.setText("" + MainFrmtActivity.useTotal);
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_LONG).show();
    }

    // 显示经纬度
    private void setLocView(String sloc) {
        editLocation.setText(sloc);
    }

    //选择图片
    public void onClickBrowser(View v) {
        // Opens a chooser for images from external media. The pick returns under
        // REQUEST_CODE_SELECT_PHOTO.
        Intent it = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        it.setType("image/*");
        startActivityForResult(Intent.createChooser(it, null), REQUEST_CODE_SELECT_PHOTO);
    }

    /**
     * requestEachCombined emits one combined Permission for the camera request. When it is granted
     * the camera opens; when it is denied, with or without a rationale, the settings screen opens
     * with the same message. Errors are ignored.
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

    public void capturePhoto() {
        String title = etName.getText().toString();
        String place = etAddress.getText().toString();
        // Locale.ROOT keeps '.' as the decimal separator on every device. For example 34.777631,
        // 114.25465, 0 becomes "34.77763100,114.25465000,0.00".
        String location = String.format(Locale.ROOT, "%.8f,%.8f,%.2f", point.getLat(), point.getLon(), point.getAlt());// 固定格式
        Date date = new Date();
        String path = com.lib.railway.utils.StringTools.sdf_ymdhm.format(date);
        String sysTime = com.lib.railway.utils.StringTools.sdf_full.format(date);

        WatermarkConfig config = new WatermarkConfig();
        // The file name is the client name plus a timestamp formatted to the minute. When that
        // file already exists, a numeric suffix is added so an earlier photo is not overwritten.
        String name = String.format(Locale.ROOT, "%s_%s.jpg", title, path);
        int seq = 1;
        // For example, if "Li_T.jpg" exists the name becomes "Li_T_1.jpg", then "Li_T_2.jpg",
        // until a free name is found.
        while (new File(imgRootPath, name).exists()) {
            name = String.format(Locale.ROOT, "%s_%s_%d.jpg", title, path, seq++);
        }
        config.setTitle(title);
        config.setLocation(location);
        config.setSysTime(sysTime);
        config.setPlace(place);
        config.setPath(imgRootPath + "/" + name);

        // The capture result comes back under REQUEST_CODE_CAPTURE_PHOTO with the saved file in
        // the "path" extra.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    /**
     * Only RESULT_OK results are handled. Cancelled pickers and cameras change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_PHOTO:
                    try {
                        String path = data.getStringExtra("path");
                        // Only the file name is kept, so "/…/site/a.jpg" adds "a.jpg". Any
                        // exception, such as a missing path extra, is printed and no photo is
                        // added.
                        String name = path.substring(path.lastIndexOf("/") + 1);
                        Log.d("wgg", "path=" + path + "   name=" + name);
                        imageAdapter.addImage(name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case REQUEST_CODE_SELECT_PHOTO:
                    Uri uri = data.getData();
                    String suri = data.getDataString();
                    Log.d("xxx", uri + "=" + uri + ", suri=" + suri + ",uri.getScheme()=" + uri.getScheme());
                    String picturePath = "";
                    // A file URI gives its path directly. Other URIs are resolved through the
                    // MediaStore DATA column, and a failed lookup becomes null and shows the same
                    // toast.
                    if (uri.getScheme().equals("file")) {
                        picturePath = uri.getPath();
                    } else {
                        try {
                            picturePath = getAbsoluteImagePath(data.getData());
                        } catch (Exception e) {
                            picturePath = null;
                        }
                    }
                    Log.d("xxx", "picturePath=" + picturePath);
                    if (TextUtils.isEmpty(picturePath)) {
                        Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    File f = new File(picturePath);

                    // The picked image is copied into imgRootPath under its own name. If a file
                    // with that name already exists, no copy is made and the existing file is
                    // referenced.
                    File tar = new File(imgRootPath, f.getName());
                    Log.d("xxx", "tar=" + tar.getPath());
                    if (!tar.exists()) {
                        FileTools.copy(f.getPath(), tar.getPath());
                    }
                    imageAdapter.addImage(tar.getName());
                    break;
                case REQUEST_CODE_SELECT_HOUSEHOLDER:
                    if (data != null) {
                        // The selected householder overwrites the client's name, card id, address
                        // and number, and both the model and the form are updated together.
                        FamilyInfoBody param = data.getParcelableExtra("body");
                        if (param != null) {
                            client.setNumber(param.getNumber());
                            client.setAddress(param.getAddress());
                            client.setCardId(param.getCard_id());
                            client.setName(param.getName());
                            // The company id becomes the townId, which satisfies the town
                            // requirement in save.
                            client.setTownId(param.getCompany_id());
                            etName.setText(param.getName());
                            etCardId.setText(param.getCard_id());
                            etAddress.setText(param.getAddress());
                            etNumber.setText(param.getNumber());
                            etTown.setText(param.getCompany_name());
                            etCountry.setText(param.getCommittee());//村
                            loadFamilyList(param.getNumber());
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_COUNTRY:
                    if (data != null) {
                        String town = data.getStringExtra("town");
                        String country = data.getStringExtra("country");
                        // The id defaults to 0 when missing, and save treats 0 as no town
                        // selected.
                        int id = data.getIntExtra("id", 0);
                        client.setTownId(id);
                        etCountry.setText(country);
                        etTown.setText(town);
                    }
                    break;
            }
        }
    }

    /**
     * Returns the first row's DATA column for the URI, or null when the cursor has no rows.
     */
    public String getAbsoluteImagePath(Uri uri) {
        String imagePath = null;
        String[] proj = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);

        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            imagePath = cursor.getString(column_index);
        }
        cursor.close();
        return imagePath;
    }

    /**
     * Requests the family list for a householder number, sending the signed-in user's id and
     * token. The call runs on the io scheduler and delivers results on the main thread.
     */
    private void loadFamilyList(String paramNo) {
        FamilyReq req = new FamilyReq();
        req.setNumber(paramNo);
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());

        HttpServiceManager.getInstance().getGpsToolServer().getFamilyList(req.buildHttpBody())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseRespBody<List<FamilyInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<FamilyInfoBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody != null) {
                            if (listBaseRespBody.getCode() == 200) {
                                msgDialog.cancel();
                                List<FamilyInfoBody> dataBeans = listBaseRespBody.getData();
                                if (dataBeans != null && dataBeans.size() > 0) {
                                    List<BankFamilyMember> members=new ArrayList<>();
                                    for (FamilyInfoBody data : dataBeans) {

                                        // A ship value of -1 fills the spouse fields and sets
                                        // marriage to position 1. Values 0 and up become family
                                        // members with that value as kinshipId, and other negative
                                        // values are ignored.
                                        if (-1 == data.getShip()) {//配偶
                                            etMateName.setText(data.getName());
                                            etMateCardId.setText(data.getCard_id());
                                            spnMarriage.setSelection(1);
                                        } else if(data.getShip()>=0){
                                            BankFamilyMember member=new BankFamilyMember();//不保存客户，靠保存时自动关联
                                            member.setKinshipId(data.getShip());//和户主直系关系
                                            member.setCardId(data.getCard_id());
                                            member.setName(data.getName());
                                            members.add(member);
                                        }
                                    }
                                    // The family list is replaced only when the response carries
                                    // at least one entry. These members are saved later, when save
                                    // stamps them with the client id.
                                    adapter.setData(members);
                                }
                            } else {
                                // A response code other than 200 shows the server's message as a
                                // failure.
                                msgDialog.fail(listBaseRespBody.getMsg());
                                msgDialog.cancel(1500);
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unknown host error shows the network error string, and any other
                        // error shows the throwable's own message.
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

    @OnClick({R.id.btn_query_town, R.id.btn_query_number, R.id.btn_query_number_deep, R.id.btn_query_card, R.id.btn_query_name})
    public void onClick(View view) {
        view.getId();
    }
}
