/*
 * Shows the stored details of one farmer client together with its map point, and offers editing,
 * navigation and a check list for it. onCreate binds the views and runs initView, which reads the
 * "id" and "type" extras and sets up the adapters that later steps fill. Each onStart loads the
 * point, client and family members from FarmerDatabase. When no local point exists and type is 2,
 * fillClient builds them from a server ClientBody instead. initMap and initData then read the
 * shared point and client fields to draw a one-marker map and fill every text view.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.adapter.FarmerInfoFamilyAdapter;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerDatabase;
import com.zaldalio.gpstoolbox.farmers.db.FarmerFamilyMember;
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

public class FarmerClientInfoActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_root)
    RelativeLayout fragmentRoot;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_latlon)
    TextView tvLatlon;
    @BindView(R.id.tvAlt)
    TextView tvAlt;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.listFooter)
    LinearLayout listFooter;
    @BindView(R.id.btnNavi)
    TextView btnNavi;
    @BindView(R.id.rv_photo)
    RecyclerView rvImage;

    private PointImageAdapter imageAdapter;
    /**
     * Marker drawables indexed by the point's marker style; getMarker falls back to index 0 for
     * styles at or past the twelfth entry.
     */
    private int[] markers = {R.drawable.ic_bank_0, R.drawable.ic_bank_1, R.drawable.ic_bank_2,
            R.drawable.ic_bank_3, R.drawable.ic_bank_4, R.drawable.ic_bank_5, R.drawable.ic_bank_6,
            R.drawable.ic_bank_7, R.drawable.ic_bank_8, R.drawable.ic_bank_9,
            R.drawable.ic_bank_10, R.drawable.ic_bank_11};
    @BindView(R.id.btnEdit)
    TextView btnEdit;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_agri_car_quantity)
    TextView etAgriCarQuantity;
    @BindView(R.id.et_agri_car_price)
    TextView etAgriCarPrice;
    @BindView(R.id.et_car_quantity)
    TextView etCarQuantity;
    @BindView(R.id.et_car_price)
    TextView etCarPrice;
    @BindView(R.id.et_agri_machinery_quantity)
    TextView etAgriMachineryQuantity;
    @BindView(R.id.et_agri_machinery_price)
    TextView etAgriMachineryPrice;
    @BindView(R.id.et_loan)
    TextView etLoan;
    @BindView(R.id.et_guarantee)
    TextView etGuarantee;
    @BindView(R.id.et_farming_income)
    TextView etFarmingIncome;
    @BindView(R.id.et_plant_income)
    TextView etPlantIncome;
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
    @BindView(R.id.rv_family)
    RecyclerView rvFamily;

    private FarmerInfoFamilyAdapter adapter;
    @BindView(R.id.et_commercial_house_price)
    TextView etCommercialHousePrice;
    @BindView(R.id.et_commercial_house_area)
    TextView etCommercialHouseArea;
    @BindView(R.id.et_commodity_house_price)
    TextView etCommodityHousePrice;
    @BindView(R.id.et_commodity_house_area)
    TextView etCommodityHouseArea;
    @BindView(R.id.et_rural_house_area)
    TextView etRuralHouseArea;
    @BindView(R.id.et_rural_house_price)
    TextView etRuralHousePrice;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    /**
     * Read from the "type" intent extra, 0 when absent: 1 shows the check button, and 2 allows a
     * server record to stand in when no local point matches id.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_client_info);
        // Binding has to follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        // initView runs here, before the first onStart, because onStart needs the id, the type and
        // the family adapter that it sets.
        initView();
    }

    /**
     * Point id from the "id" extra, 0 when absent; used both for the database lookup and for
     * matching server records.
     */
    private int id;

    /**
     * Both are replaced on every onStart, either from the database or by fillClient, and initData,
     * the map callback and the click handlers all read them afterwards.
     */
    private TPoint point;
    private FarmerClient client;

    /**
     * Server record that fillClient copied from; null until fillClient finds one.
     */
    private ClientBody body = null;

    /**
     * Runs on first show and again after returning from the edit screen, so the point, client,
     * family list and map are rebuilt from the database (or, for a type 2 server record with no
     * local point, from that record) each time; with no point the screen closes.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Reloading in onStart rather than onCreate means changes saved on the edit screen show
        // when the user comes back.
        point = FarmerDatabase.getInstance(getContext()).pointDao().selectById(id);
        if (point == null) {
            if (type == 2)
                fillClient(id);
            // Checked again because fillClient may have found no body; in that case it already
            // called finish and left point null.
            if (point == null) {
                finish();
                return;
            }
        } else {
            client = FarmerDatabase.getInstance(getContext()).clientDao().selectByPointId(point.getId());
            // The family members are looked up by the client's own id, with 1 passed as the second
            // argument, not by the point id.
            List<FarmerFamilyMember> list = FarmerDatabase.getInstance(getContext()).familyMemberDao().selectByClientId(client.getId(), 1);

            adapter.setData(list);
        }

        // A new map fragment is built on each start and replaces the previous one in
        // fragment_root.
        initMap(new LatLng(point.getLat(), point.getLon()), false);

        initData();
    }

    private void initView() {
        tvTitle.setText("用户详情");
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);

        adapter = new FarmerInfoFamilyAdapter();
        rvFamily.setItemAnimator(new DefaultItemAnimator());
        rvFamily.setLayoutManager(new LinearLayoutManager(this));
        rvFamily.setHasFixedSize(true);
        rvFamily.setAdapter(adapter);

        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImage.setHasFixedSize(true);
        imageAdapter = new PointImageAdapter(getBaseActivity());
        rvImage.setAdapter(imageAdapter);

        // Tapping a thumbnail opens the browser on the whole image list, starting at the tapped
        // position, with sharing turned off.
        imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", imageAdapter.getDataList());
                intent.putExtra("position", position);
                intent.putExtra("closeShare", true);
                startActivity(intent);
            }
        });

        // The check button stays hidden for every type except 1.
        if(type == 1){
            tvCheck.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // This local array of state labels hides the drawable field of the same name; only the
        // labels are indexed here.
        String[] markers = getResources().getStringArray(R.array.bank_marker);
        String state = markers[0];
        // A negative style is written back to the point as 0, so the label lookup below and the
        // later getMarker call never see a negative index.
        if (point.getMarkerStyle() < 0) {
            point.setMarkerStyle(0);
        }
        // A style beyond the label array falls back to the first label; for example, with 12
        // labels a style of 15 shows markers[0].
        state = point.getMarkerStyle() < markers.length ? markers[point.getMarkerStyle()] : state;
        tvState.setText(state);

        String latlon = point.getLat() + "," + point.getLon();
        tvLatlon.setText(latlon);
        tvAlt.setText(point.getAlt() + "m");
        tvTime.setText(DateUtils.getDateEN(point.getLocalTime()));

        tvName.setText(client.getName());
        etNation.setText(client.getNation());
        etTown.setText(client.getTown());
        etCountry.setText(client.getCountry());
        etCardId.setText(client.getCardId());
        String[] edus = getResources().getStringArray(R.array.education);
        // Education, marriage and rating are used directly as indexes, so each stored value must
        // lie within its string array.
        spnEducation.setText(edus[client.getEducation()]);
        String[] marry = getResources().getStringArray(R.array.marriage);
        spnMarriage.setText(marry[client.getMarriage()]);
        String[] ratings = getResources().getStringArray(R.array.bank_rating);
        etRating.setText(ratings[client.getRating()]);
        etMateCardId.setText(client.getMateCardId());
        etMateName.setText(client.getMateName());
        etAddress.setText(client.getAddress());
        etTelephone.setText(client.getTelephone());
        etNumber.setText(client.getNumber());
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

        // Images are kept as one semicolon-joined string, so "a.jpg;b.jpg" becomes two thumbnails;
        // when the string is empty or null the image adapter is left unchanged.
        String imgs = client.getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            String[] imgArray = imgs.split(";");
            imageAdapter.setData(Arrays.asList(imgArray));
        }

        // Called after the clamp above, so the style passed here is never negative.
        imgView.setImageDrawable(getMarker(point.getMarkerStyle()));
    }

    private Drawable getMarker(int id) {
        // Only the upper bound is checked here, which is why callers must pass a style of 0 or
        // more.
        int markerId = id < markers.length ? markers[id] : markers[0];
        return ResourcesCompat.getDrawable(getResources(), markerId, null);
    }

    private MyOverlayItem layItem;
    private IMapActivity fragment;
    private IMapActivity.MapType mMapType;

    public void initMap(LatLng latLng, boolean savePoint) {
        // The map type comes from the P_MAP_TYPE preference, which defaults to Baidu.
        mMapType = IMapActivity.MapType.valueOf(
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                        "P_MAP_TYPE", IMapActivity.MapType.Baidu.name()));
        // Both Baidu types are replaced by TiandiSatellite before the fragment is built, so
        // OpenMapFragment is never given a Baidu type.
        if (mMapType == IMapActivity.MapType.Baidu || mMapType == IMapActivity.MapType.BaiduSatellite) {
            mMapType = IMapActivity.MapType.TiandiSatellite;
        }
        fragment = new OpenMapFragment(mMapType);
        // Centres on the point, converted through getLocalLatLng, at zoom 17.
        fragment.initMap(false, fragment.getLocalLatLng(latLng), 17, false);
        // commitAllowingStateLoss lets this run from onStart even after the activity's state has
        // been saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_root, (Fragment) fragment).commitAllowingStateLoss();
        fragment.setScrollEnable(false);
        // The marker is added only once the map reports it has loaded. Clearing first keeps a
        // single marker, and the three map buttons are hidden even when point is null.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem overlayItem, int type) {
                if (point != null) {
                    layItem = getMyOverlayItem();
                    fragment.clearDatas();
                    fragment.addMarker(layItem);
                }
                fragment.setButtonVisible(View.GONE, View.GONE, View.GONE);
            }
        });
    }

    @OnClick({R.id.btnEdit, R.id.btnNavi, R.id.btn_back, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnEdit:
                Intent intent = new Intent(getContext(), FarmerSiteAddClientActivity.class);
                // The point id is narrowed to int for the edit screen, and type is passed on
                // unchanged; the edited data appears because onStart reloads on return.
                intent.putExtra("id", (int) point.getId());
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.btnNavi:
                startNavi();
                break;
            // Opens the check list by the client's cloud id and name; reachable only when type is
            // 1, as that is the only case that shows this button.
            case R.id.tv_check:
                CommonActivity.startPageByFarmerCheckList(getContext(), client.getCloudId(), client.getName());
                break;
        }
    }

    /**
     * With no point, an empty item is returned with none of its fields set.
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
            // The style field is fixed at 5, while the drawable itself still follows the point's
            // own marker style.
            item.markerStyle = 5;
            // A visible point is flagged with 1 and a hidden one with 0.
            item.isFav = point.isVisible() ? 1 : 0;
            item.desc = "";
        }
        return item;
    }

    /**
     * Offers two navigation targets in a list dialog; it does nothing when no point is loaded.
     */
    void startNavi() {
        if (point == null)
            return;
        new AlertDialog.Builder(getActivity())
                .setAdapter(new BaseAdapter() {
                    // The two labels pair with the two icons by position, and getCount follows the
                    // label array, so both arrays must keep the same length.
                    String[] items = new String[]{"导航到此位置[百度]", "导航到此位置[高德]"};
                    int[] drawables = new int[]{R.drawable.ic_dlg_nav, R.drawable.ic_dlg_nav};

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
                    public View getView(int position, View convertView,
                                        ViewGroup parent) {
                        // Reuses a recycled row view when the list supplies one and inflates a new
                        // row only otherwise.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getActivity()).inflate(
                                    R.layout.dialog_list_item_layout, null);
                        }
                        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
                        txtTitle.setText(items[position]);

                        ImageView img = (ImageView) convertView.findViewById(R.id.img);
                        img.setImageResource(drawables[position]);
                        return convertView;
                    }

                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list position picks the provider: 0 for Baidu and 1 for Gaode.
                        if (which == 0) {
                            // Converts the stored coordinates with BMapUtil.convertToBaidu before
                            // handing them to Baidu navigation.
                            BMapUtil.startNavi(BMapUtil.convertToBaidu(new LatLng(
                                    point.getLat(), point.getLon())), getActivity());
                        } else if (which == 1) {
                            LatLng coor = new LatLng(point.getLat(), point.getLon());
                            double[] latlon = new double[2];
                            // GpsCorrect.transform writes its result into the two-slot array,
                            // which is read back as latitude at index 0 and longitude at index 1.
                            GpsCorrect.transform(coor.latitude, coor.longitude, latlon);
                            LatLng latLng_gaode = new LatLng(latlon[0],
                                    latlon[1]);
                            BMapUtil.startNaviGaode(latLng_gaode, getActivity());
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            // Left empty because the dialog closes itself when its button is pressed.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    @BindView(R.id.et_card_id)
    TextView etCardId;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.et_country)
    TextView etCountry;
    @BindView(R.id.et_town)
    TextView etTown;
    @BindView(R.id.et_nation)
    TextView etNation;
    @BindView(R.id.et_telephone)
    TextView etTelephone;
    @BindView(R.id.et_mate_name)
    TextView etMateName;
    @BindView(R.id.et_mate_card_id)
    TextView etMateCardId;
    @BindView(R.id.spn_marriage)
    TextView spnMarriage;
    @BindView(R.id.spn_education)
    TextView spnEducation;
    @BindView(R.id.et_rating)
    TextView etRating;
    @BindView(R.id.et_farmland_area)
    TextView etFarmlandArea;

    /**
     * Builds an in-memory point and client from a server record so that the rest of onStart can
     * run as if a local row existed. Nothing is written to the database.
     */
    private void fillClient(int id) {
        switch (type) {
            case 2:
                // Type 2 takes whichever record the helper holds as current and ignores the id
                // passed in.
                body = FarmerServerDataSelectHelper.getInstance().getCurBody();
                break;
            default:
                // Otherwise the first record in the helper's list whose id equals the requested id
                // is used.
                for (ClientBody body : FarmerServerDataSelectHelper.getInstance().getBodyList()) {
                    if (body.getId() == id) {
                        this.body = body;
                        break;
                    }
                }
                break;
        }

        // With no record the screen closes, and point stays null, so onStart also stops.
        if (body == null) {
            finish();
            return;
        }

        // point is set before any copying, so even when copying fails below, onStart still sees a
        // non-null point and the screen opens.
        point = new TPoint();
        client = new FarmerClient();

        // Any exception ends the copy where it occurs. Fields not yet copied keep the defaults of
        // the new objects.
        try {

            point.setLon(strToDouble(body.getLon()));
            point.setLat(strToDouble(body.getLat()));
            point.setAlt(strToDouble(body.getAlt()));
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

            List<String> imgs = body.getImgs();
            if (imgs != null && imgs.size() > 0) {
                String img = null;
                // Joins the list with semicolons to match the split in initData: ["a","b","c"]
                // gives "a;b;c".
                for (String im :
                        imgs) {
                    if (TextUtils.isEmpty(img)) {
                        img = im;
                    } else {
                        img = img + ";" + im;
                    }
                }
                client.setImgs(img);
            }

            List<ClientBody.EntityInfos> infos = body.getInfos();
            List<FarmerFamilyMember> members = new ArrayList<>();
            String[] kinship = getResources().getStringArray(R.array.kinship);
            for (ClientBody.EntityInfos info : infos) {
                // Ship -2 carries the client's own address, ID card, town and committee fields.
                if (info.getShip() == -2) {
                    client.setAddress(info.getAddress());
                    client.setCardId(info.getCard_id());
                    client.setTown(info.getCompany_name());
                    client.setCountry(info.getCommittee());
                } else if (info.getShip() == -1) {
                    client.setMateCardId(info.getCard_id());
                    client.setMateName(info.getName());
                } else {
                    FarmerFamilyMember farmerFamilyMember = new FarmerFamilyMember();
                    farmerFamilyMember.setName(info.getName());
                    farmerFamilyMember.setCardId(info.getCard_id());
                    farmerFamilyMember.setKinshipId(info.getShip());
                    // Any other ship becomes a family member; the kinship label is set only when
                    // ship falls inside the kinship array, while the raw id is always kept.
                    if (info.getShip() < kinship.length) {
                        farmerFamilyMember.setKinship(kinship[info.getShip()]);
                    }
                    members.add(farmerFamilyMember);
                }
            }
            // The adapter is filled here because onStart skips its own database family load when
            // the point came from the server.
            adapter.setData(members);

            List<ClientBody.EntityValues> values = body.getValues();
            for (ClientBody.EntityValues value: values) {
                // Types 0 to 2 carry a house area and price, types 3 to 5 a vehicle or machinery
                // count and price; any other type is skipped.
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
                        // Counts go through strToInteger, so a data value such as "2.5" fails
                        // integer parsing and is stored as 0.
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
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 for null, empty or non-numeric input: "12" gives 12, while "abc" or null gives 0.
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
     * Returns 0 when parsing fails, including for null, which Double.parseDouble rejects with an
     * exception that the catch absorbs: "12.5" gives 12.5, "" gives 0.
     */
    private double strToDouble(String str) {
        double value = 0;
        try {
            value = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return value;
    }
}
