/*
 * Shows one bank client's record read-only: its map point, personal details, family members,
 * assets, income and photos. Each onStart reloads the point from the local database by the id
 * passed in the intent, along with its client and family members. When no local point exists and
 * the type extra is 2, fillClient instead builds an unsaved point and client from the server
 * record held by BankServerDataSelectHelper. initMap then places a fixed map with a single marker,
 * and initData copies the record's fields into the bound views. The buttons open the editor, a
 * navigation app or the check list, or close the screen.
 */
package com.zaldalio.gpstoolbox.bankpower;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.adapter.InfoFamilyAdapter;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankDatabase;
import com.zaldalio.gpstoolbox.db_new.BankFamilyMember;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.PointImageAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.SiteImageAdapter;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.BMapUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the current point and client as fields, and onStart must have set both before initData
 * runs, since initData reads them without null checks.
 */
public class BankClientInfoActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_latlon)
    TextView tvLatlon;
    @BindView(R.id.tvAlt)
    TextView tvAlt;

    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Map point being shown; it is null until onStart and replaced on every start.
     */
    private TPoint point;
    /**
     * Client for point, either loaded by the point's id or built by fillClient from a server
     * record.
     */
    private BankClient client;
    /**
     * Intent extra "id", 0 when absent; it is looked up in the point table and passed to
     * fillClient.
     */
    private int id;
    /**
     * Intent extra "type", 0 when absent: 1 shows the check button, 2 enables the server-record
     * fallback in onStart, and the value is forwarded to the editor.
     */
    private int type;
    @BindView(R.id.et_country)
    TextView etCountry;
    @BindView(R.id.et_town)
    TextView etTown;
    @BindView(R.id.et_nation)
    TextView etNation;
    @BindView(R.id.rv_family)
    RecyclerView rvFamily;
    @BindView(R.id.spn_education)
    TextView spnEducation;
    @BindView(R.id.spn_marriage)
    TextView spnMarriage;
    @BindView(R.id.et_rating)
    TextView etRating;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_telephone)
    TextView etTelephone;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.et_card_id)
    TextView etCardId;
    @BindView(R.id.et_mate_card_id)
    TextView etMateCardId;
    @BindView(R.id.et_mate_name)
    TextView etMateName;
    @BindView(R.id.et_farmland_area)
    TextView etFarmlandArea;
    @BindView(R.id.et_rural_house_price)
    TextView etRuralHousePrice;
    @BindView(R.id.et_rural_house_area)
    TextView etRuralHouseArea;
    @BindView(R.id.et_commodity_house_price)
    TextView etCommodityHousePrice;
    @BindView(R.id.et_commodity_house_area)
    TextView etCommodityHouseArea;
    @BindView(R.id.et_commercial_house_price)
    TextView etCommercialHousePrice;
    @BindView(R.id.et_commercial_house_area)
    TextView etCommercialHouseArea;
    @BindView(R.id.et_agri_car_price)
    TextView etAgriCarPrice;
    @BindView(R.id.et_agri_car_quantity)
    TextView etAgriCarQuantity;
    @BindView(R.id.et_car_price)
    TextView etCarPrice;
    @BindView(R.id.et_car_quantity)
    TextView etCarQuantity;
    @BindView(R.id.et_agri_machinery_price)
    TextView etAgriMachineryPrice;
    @BindView(R.id.et_agri_machinery_quantity)
    TextView etAgriMachineryQuantity;
    @BindView(R.id.et_loan)
    TextView etLoan;
    @BindView(R.id.et_guarantee)
    TextView etGuarantee;
    @BindView(R.id.et_plant_income)
    TextView etPlantIncome;
    @BindView(R.id.et_farming_income)
    TextView etFarmingIncome;
    @BindView(R.id.et_contract_area)
    TextView etContractArea;
    @BindView(R.id.et_labor_income)
    TextView etLaborIncome;
    @BindView(R.id.et_other_income)
    TextView etOtherIncome;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.et_farming)
    TextView etFarming;
    @BindView(R.id.et_ouota)
    TextView etOuota;
    @BindView(R.id.rv_photo)
    RecyclerView rvImage;

    /**
     * Family list adapter, fed either from the database in onStart or from the server record in
     * fillClient.
     */
    private InfoFamilyAdapter adapter;
    /**
     * Horizontal photo strip adapter, filled from the client's ';'-separated image paths.
     */
    private PointImageAdapter imageAdapter;
    @BindView(R.id.btnEdit)
    TextView btnEdit;
    @BindView(R.id.btnNavi)
    TextView btnNavi;
    @BindView(R.id.listFooter)
    LinearLayout listFooter;
    @BindView(R.id.fragment_root)
    RelativeLayout fragmentRoot;
    /**
     * Server record copied into point and client by fillClient; it stays null for records found
     * locally.
     */
    private ClientBody body = null;


    @OnClick({R.id.btnEdit, R.id.btnNavi, R.id.tv_check, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                // The editor receives the point id cast to int plus the same type, so it opens the
                // same record in the same mode.
                Intent intent = new Intent(getContext(), SiteAddClientActivity.class);
                intent.putExtra("id", (int) point.getId());
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.btnNavi:
                startNavi();
                break;
            case R.id.tv_check:
                // Uses the client's cloud id and name; client is set whenever onStart returns
                // without finishing.
                CommonActivity.startPageByBankCheckList(getContext(), client.getCloudId(), client.getName());
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐去标题栏（应用程序的名字）
        // The layout must be set before ButterKnife.bind so the annotated views exist, and
        // initView needs them bound.
        setContentView(R.layout.activity_client_info);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both records are reloaded on every start, from the database or, for a server record with
        // no local point, from that record, so the screen never shows stale data after an edit.
        this.point = BankDatabase.getInstance(getContext()).pointDao().selectById(id);
        // No local point: only type 2 tries the server record, and fillClient sets point unless it
        // finds no body.
        if (point == null) {
            if (2 == type)
                fillClient(id);
            // Still null means neither source had the record, so the screen closes before initMap
            // or initData dereference point.
            if (point == null) {
                finish();
                return;
            }
        } else {
            // The client is found through the point's id, and the family members through that
            // client's id.
            this.client = BankDatabase.getInstance(getContext()).clientDao().selectByPointId(point.getId());
            List<BankFamilyMember> list = BankDatabase.getInstance(getContext())
                    .familyMemberDao().selectByClientId(client.getId(),1);
            adapter.setData(list);
        }
        // A new map fragment centred on the point replaces the previous one on every start.
        initMap(new LatLng(point.getLat(), point.getLon()),false);
        initData();
    }

    private void initView() {
        tvTitle.setText("用户详情");
        // Both extras default to 0 when the launching intent omits them.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);

        this.adapter = new InfoFamilyAdapter();
        // Family members are listed vertically.
        rvFamily.setItemAnimator(new DefaultItemAnimator());
        rvFamily.setLayoutManager(new LinearLayoutManager(this));
        rvFamily.setHasFixedSize(true);
        rvFamily.setAdapter(adapter);

        rvImage.setItemAnimator(new DefaultItemAnimator());
        // Photos scroll horizontally in a single row.
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImage.setHasFixedSize(true);
        imageAdapter = new PointImageAdapter(getBaseActivity());
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                // The browser receives the whole path list plus the tapped index, so it can page
                // through all photos; closeShare is set to true.
                Intent imgIntent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                imgIntent.putStringArrayListExtra("imgs", imageAdapter.getDataList());
                imgIntent.putExtra("position", position);
                imgIntent.putExtra("closeShare", true);
                startActivity(imgIntent);
            }
        });
        // Only type 1 shows the check-list entry; it keeps its layout visibility otherwise.
        if (type == 1)
            tvCheck.setVisibility(View.VISIBLE);
    }

    private void initData() {
        String[] texts = getResources().getStringArray(R.array.bank_marker);
        // falls back to the first marker text when the style is out of range
        String a1 = texts[0];
        // Writing 0 back into point also guards the later getMarker calls, which do not check for
        // negative values; for example, a style of -3 becomes 0 and shows texts[0].
        if (point.getMarkerStyle() < 0)
            point.setMarkerStyle(0);
        // A style at or past the array length keeps the texts[0] fallback.
        if (point.getMarkerStyle() < texts.length)
            a1 = texts[point.getMarkerStyle()];
        tvState.setText(a1);
        String ft = point.getLat() + "," + point.getLon();
        tvLatlon.setText(ft);
        // Altitude is shown with an "m" suffix, for example 35.0 becomes "35.0m".
        tvAlt.setText(point.getAlt() + "m");
        tvTime.setText(DateUtils.getDateEN(point.getLocalTime()));
        tvName.setText(client.getName());
        etNation.setText(client.getNation());
        etTown.setText(client.getTown());
        etCountry.setText(client.getCountry());
        etCardId.setText(client.getCardId());

        String[] tmp = getResources().getStringArray(R.array.education);
        // Education, marriage and rating index their arrays directly, so these stored values must
        // lie within each array's range.
        spnEducation.setText(tmp[client.getEducation()]);
        tmp = getResources().getStringArray(R.array.marriage);
        spnMarriage.setText(tmp[client.getMarriage()]);
        tmp = getResources().getStringArray(R.array.bank_rating);
        etRating.setText(tmp[client.getRating()]);
        etMateCardId.setText(client.getMateCardId());
        etMateName.setText(client.getMateName());
        etAddress.setText(client.getAddress());
        etTelephone.setText(client.getTelephone());
        etNumber.setText(client.getNumber());
        // Numbers are shown in String.valueOf form, with no rounding or units added.
        etFarmlandArea.setText(String.valueOf(client.getFarmlandArea()));
        etRuralHouseArea.setText(String.valueOf(client.getRuralHouseArea()));
        etRuralHousePrice.setText(String.valueOf(client.getRuralHousePrice()));
        etCommodityHouseArea.setText(String.valueOf(client.getCommodityHouseArea()));
        etCommodityHousePrice.setText(String.valueOf(client.getCommodityHousePrice()));
        etCommercialHouseArea.setText(String.valueOf(client.getCommercialHouseArea()));
        etCommercialHousePrice.setText(String.valueOf(client.getCommercialHousePrice()));
        etAgriCarQuantity.setText(String.valueOf(client.getAgriCarQuantity()));
        etAgriCarPrice.setText(String.valueOf(client.getAgriCarPirce()));
        etCarQuantity.setText(String.valueOf(client.getCarQuantity()));
        etCarPrice.setText(String.valueOf(client.getCarPrice()));
        etAgriMachineryQuantity.setText(String.valueOf(client.getAgriMachineryQuantity()));
        etAgriMachineryPrice.setText(String.valueOf(client.getAgriMachineryPrice()));

        etLoan.setText(String.valueOf(client.getLoan()));
        etGuarantee.setText(String.valueOf(client.getGuarantee()));
        etPlantIncome.setText(String.valueOf(client.getPlantIncome()));
        etFarmingIncome.setText(String.valueOf(client.getFarmingIncome()));
        etContractArea.setText(String.valueOf(client.getContractArea()));
        etLaborIncome.setText(String.valueOf(client.getLaborIncome()));
        etOtherIncome.setText(String.valueOf(client.getOtherIncome()));

        etDesc.setText(client.getDesc());
        etFarming.setText(client.getFarming());
        etOuota.setText(String.valueOf(client.getOuota()));
        String imgs = client.getImgs();
        // Paths are stored joined by ';', for example "a.jpg;b.jpg" gives two items. An empty or
        // null value leaves the adapter's current list as it was.
        if (!TextUtils.isEmpty(imgs)) {
            String[] items = imgs.split(";");
            imageAdapter.setData(Arrays.asList(items));
        }
        imgView.setImageDrawable(getMarker(point.getMarkerStyle()));
    }

    /**
     * Twelve marker icons indexed by the point's marker style.
     */
    private int[] markers = {
            R.drawable.ic_bank_0, R.drawable.ic_bank_1, R.drawable.ic_bank_2, R.drawable.ic_bank_3
            , R.drawable.ic_bank_4, R.drawable.ic_bank_5, R.drawable.ic_bank_6, R.drawable.ic_bank_7
            , R.drawable.ic_bank_8, R.drawable.ic_bank_9, R.drawable.ic_bank_10, R.drawable.ic_bank_11};

    /**
     * Styles at or above 12 fall back to the first icon, so 15 gives ic_bank_0. Negative styles
     * are not checked here; initData clamps them first.
     */
    private Drawable getMarker(int markerStyle) {
        int markerId = markers[0];
        if (markerStyle < markers.length)
            markerId = markers[markerStyle];
        return ResourcesCompat.getDrawable(getResources(), markerId, null);
    }

    private IMapActivity fragment;
    private IMapActivity.MapType mMapType;
    private MyOverlayItem layItem;

    public void initMap(LatLng curPoint, boolean isSetCenterPoint) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored map type name defaults to GaodeMap. MapType.valueOf throws
        // IllegalArgumentException if the preference holds a string that is not a MapType name.
        String t = prefs.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
        this.mMapType = IMapActivity.MapType.valueOf(t);
        // Baidu maps are not supported by the open map fragment
        if (this.mMapType == IMapActivity.MapType.Baidu || this.mMapType == IMapActivity.MapType.BaiduSatellite)
            this.mMapType = IMapActivity.MapType.TiandiSatellite;
        // The fragment is placed at zoom 17 on the point converted by the fragment's own
        // getLocalLatLng.
        fragment = new OpenMapFragment(mMapType);
        fragment.initMap(false, fragment.getLocalLatLng(curPoint), 17, false);
        // commitAllowingStateLoss lets this commit proceed even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, (Fragment) fragment).commitAllowingStateLoss();
        // Scrolling is disabled so the map stays fixed on the point.
        fragment.setScrollEnable(false);
        // Once the map loads, it clears its data before adding the one marker, so the map shows a
        // single marker for the point. Its three buttons are then hidden.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem info, int type) {
                if (point != null) {
                    layItem = getMyOverlayItem();
                    fragment.clearDatas();
                    fragment.addMarker(layItem);
                }
                fragment.setButtonVisible(View.GONE, View.GONE, View.GONE);
            }
        });

    }

    /**
     * Builds the single map marker from point; it returns an item with no fields set when point is
     * null.
     */
    public MyOverlayItem getMyOverlayItem() {
        MyOverlayItem item = new MyOverlayItem();
        if (point != null) {

            item.id = (int) point.getId();
            item.content = "";
            item.alt = point.getAlt();
            item.lat = point.getLat();
            item.lon = point.getLon();
            item.markerDra = getMarker(point.getMarkerStyle());
            item.photoPath = "";
            item.pType = "p";
            item.time = "";
            // The drawable follows the point's style, while markerStyle is always set to 5 here.
            item.markerStyle = 5;
            // isFav is 1 for a visible point and 0 otherwise.
            item.isFav = point.isVisible() ? 1 : 0;
            item.desc = "";
        }
        return item;
    }

    /**
     * Does nothing without a point; otherwise it offers two navigation targets in a dialog.
     */
    void startNavi() {
        if (point == null) {
            return;
        }
        // The dialog calls only getCount and getView here; getItem and getItemId return
        // placeholders. Each position indexes both two-element arrays.
        new AlertDialog.Builder(getActivity()).setAdapter(new BaseAdapter() {
            String[] items = {"导航到此位置[百度]",
                    "导航到此位置[高德]",};
            int[] drawables = {
                    R.drawable.ic_dlg_nav,
                    R.drawable.ic_dlg_nav
            };

            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, and only the title and icon are rebound.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity())
                            .inflate(R.layout.dialog_list_item_layout, null);
                }
                TextView txtTitle = (TextView) convertView
                        .findViewById(R.id.txtTitle);
                txtTitle.setText(items[position]);
                ImageView img = (ImageView) convertView.findViewById(R.id.img);
                img.setImageResource(drawables[position]);
                return convertView;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the tapped row: 0 is the first item, 1 the second.
                if (i == 0) {
                    // The stored coordinates go through BMapUtil.convertToBaidu before the
                    // navigation call.
                    BMapUtil.startNavi(BMapUtil.convertToBaidu(new com.zaldalio.gpstoolbox.map.LatLng(point.getLat(), point.getLon()))
                            , getActivity());
                } else if (i == 1) {
                    com.zaldalio.gpstoolbox.map.LatLng latLng = new com.zaldalio.gpstoolbox.map.LatLng(point.getLat(), point.getLon());
                    // GpsCorrect.transform fills outLatLng, which is read back as latitude at
                    // index 0 and longitude at index 1 before launching.
                    double[] outLatLng = new double[2];
                    GpsCorrect.transform(latLng.latitude, latLng.longitude, outLatLng);
                    latLng = new com.zaldalio.gpstoolbox.map.LatLng(outLatLng[0], outLatLng[1]);
                    BMapUtil.startNaviGaode(latLng, getActivity());
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();
    }

    /**
     * Returns 0 when parsing fails for any reason: "7" gives 7, while "7.5", "" and null all give
     * 0.
     */
    private int strToInteger(String str) {
        int value = 0;
        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Returns 0 on any failure: "12.5" gives 12.5, while "abc" and null give 0.
     */
    private double strToDouble(String str) {
        double value = 0;
        try {
            value = Double.parseDouble(str);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Builds point, client and the family list from a server record without writing anything to
     * the database.
     */
    private void fillClient(int bodyId) {
        // Other types look the body up by id in the helper's list, while type 2 takes the helper's
        // current body.
        if (2 != type) {
            List<ClientBody> bodyList = BankServerDataSelectHelper.getInstance().getBodyList();
            for (ClientBody clientBody : bodyList) {
                if (clientBody.getId() == bodyId) {
                    this.body = clientBody;
                    break;
                }
            }
        } else {
            this.body = BankServerDataSelectHelper.getInstance().getCurBody();
        }
        // With no body the activity finishes; point stays null, so onStart also returns before
        // using it.
        if (this.body == null) {
            finish();
            return;
        }
        // Both objects are created before the try block, so a failure partway through still leaves
        // a non-null point with the fields set so far.
        point = new TPoint();
        client = new BankClient();
        // Any exception ends filling silently, and the screen then shows whatever had been copied.
        try {

            // Unparsable or missing coordinates become 0 through strToDouble.
            point.setLon(strToDouble(body.getLon()));
            point.setLat(strToDouble(body.getLat()));
            point.setAlt(strToDouble(body.getAlt()));
            // The server's updated_at string is used as the point's local time.
            point.setLocalTime(DateUtils.parseFull(body.getUpdated_at()));
            point.setMarkerStyle(body.getMarkerStyle());

            client.setNumber(body.getNumber());
            client.setName(body.getName());
            client.setNation(body.getEthnic());
            client.setEducation(body.getEducation());
            client.setMarriage(body.getMarriage());
            client.setTelephone(body.getMobile());
            client.setLoan(strToDouble(body.getLoan()));
            client.setGuarantee(strToDouble(body.getGuarantee()));
            client.setPlantIncome(strToDouble(body.getPlanting_income()));
            client.setFarmingIncome(strToDouble(body.getFarming_income()));
            client.setLaborIncome(strToDouble(body.getLabor_income()));
            client.setOtherIncome(strToDouble(body.getOther_income()));

            client.setFarmlandArea(strToDouble(body.getFarmland_area()));
            client.setContractArea(strToDouble(body.getContract_area()));

            {
                // Paths are joined with ';' to match the split in initData, so ["a","b","c"]
                // becomes "a;b;c". An empty running value is replaced by the next item rather than
                // prefixed.
                List<String> imgs = body.getImgs();
                if (imgs != null && imgs.size() > 0) {
                    String items = null;
                    for (String item : imgs) {
                        if (TextUtils.isEmpty(items))
                            items = item;
                        else
                            items = items + ";" + item;
                    }
                    client.setImgs(items);
                }
            }
            // Each info entry's ship value selects its role: -2 is the client's own address, id
            // card, town and committee data, -1 is the spouse, and any other value is a family
            // member.
            List<ClientBody.EntityInfos> infos = body.getInfos();
            List<BankFamilyMember> fms = new ArrayList<>();
            String[] kinship = getResources().getStringArray(R.array.kinship);
            for (ClientBody.EntityInfos info : infos) {
                if (info.getShip() == -2) {
                    client.setAddress(info.getAddress());
                    client.setCardId(info.getCard_id());
                    client.setTown(info.getCompany_name());
                    client.setCountry(info.getCommittee());
                    continue;
                }
                if (info.getShip() == -1) {
                    client.setMateCardId(info.getCard_id());
                    client.setMateName(info.getName());
                    continue;
                }
                BankFamilyMember fm = new BankFamilyMember();
                fm.setName(info.getName());
                fm.setCardId(info.getCard_id());
                fm.setKinshipId(info.getShip());
                // Kinship text is looked up only for ids below the array length; otherwise the
                // member keeps just its kinship id.
                if (info.getShip() < kinship.length)
                    fm.setKinship(kinship[info.getShip()]);
                fms.add(fm);
            }
            // The family list is set here, because onStart skips its database query for server
            // records.
            this.adapter.setData(fms);

            //itemType:  0 固定资产-农村住房 1 经营性资产-商品房  2 经营性资产-营业用房  3 生产资料-农用车
            // 4 生活资料-生活车 5 生产资料-农用机械
            for (ClientBody.EntityValues value : body.getValues()) {
                // Types 0 to 5 map to the asset pairs described above, and other types are
                // ignored. getData holds an area or quantity and getValue the price; quantities go
                // through strToInteger, so "2.0" becomes 0.
                switch (value.getType()) {
                    case 0:
                        client.setRuralHouseArea(strToDouble(value.getData()));
                        client.setRuralHousePrice(strToDouble(value.getValue()));
                        break;
                    case 1:
                        client.setCommodityHouseArea(strToDouble(value.getData()));
                        client.setCommodityHousePrice(strToDouble(value.getValue()));
                        break;
                    case 2:
                        client.setCommercialHouseArea(strToDouble(value.getData()));
                        client.setCommercialHousePrice(strToDouble(value.getValue()));
                        break;
                    case 3:
                        client.setAgriCarQuantity(strToInteger(value.getData()));
                        client.setAgriCarPirce(strToDouble(value.getValue()));
                        break;
                    case 4:
                        client.setCarQuantity(strToInteger(value.getData()));
                        client.setCarPrice(strToDouble(value.getValue()));
                        break;
                    case 5:
                        client.setAgriMachineryQuantity(strToInteger(value.getData()));
                        client.setAgriMachineryPrice(strToDouble(value.getValue()));
                        break;
                }
            }
        } catch (Exception ex) {

        }
    }
}
