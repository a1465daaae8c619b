/*
 * Builds a settings page of on/off feature toggles split into groups, with each group shown in its
 * own four-column grid. onInitView pairs each grid with a new adapter and a list from one of the
 * get...List builders. initRecyclerView then applies the same layout, spacing and data setup to
 * every grid. Each list entry carries a label, an icon, a toggle state read through
 * MoudlesManagerActivity.isModuleOn for a string key, and a listener that writes a changed state
 * back through setModuleOn under that same key. States are read only while the lists are built, so
 * the grids show the values stored when the view was initialised.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.MoudlesManagerActivity;
import com.zaldalio.gpstoolbox.newest.adapters.GridSpacingItemDecoration;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多功能（弃用）
 */
@Deprecated
public class HighFunSetFragment extends SimplePageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_ele)
    RecyclerView rvEle;
    @BindView(R.id.lh_ele)
    LabelHeaderView lhEle;
    @BindView(R.id.lh_railway)
    LabelHeaderView lhRailway;
    @BindView(R.id.rv_railway)
    RecyclerView rvRailway;
    @BindView(R.id.lh_forestry)
    LabelHeaderView lhForestry;
    @BindView(R.id.rv_forestry)
    RecyclerView rvForestry;
    @BindView(R.id.lh_bank)
    LabelHeaderView lhBank;
    @BindView(R.id.rv_bank)
    RecyclerView rvBank;
    @BindView(R.id.lh_municipal)
    LabelHeaderView lhMunicipal;
    @BindView(R.id.rv_municipal)
    RecyclerView rvMunicipal;
    @BindView(R.id.lh_communication)
    LabelHeaderView lhCommunication;
    @BindView(R.id.rv_communication)
    RecyclerView rvCommunication;
    @BindView(R.id.rv_deliver)
    RecyclerView rvDeliver;
    @BindView(R.id.rv_highway)
    RecyclerView rvHighway;

    /**
     * Wires seven of the grids, each with its own adapter instance. Sharing one adapter would not
     * work, because initRecyclerView stores the list in the adapter: the last setListData would
     * win and every grid would show that same list.
     */
    @Override
    public void onInitView() {
        initRecyclerView(rvEle, getListAdapter(), getEleList());
        initRecyclerView(rvRailway, getListAdapter(), getRailwayList());
        initRecyclerView(rvCommunication, getListAdapter(), getCommunicationList());
        initRecyclerView(rvForestry, getListAdapter(), getForestryList());
        initRecyclerView(rvBank, getListAdapter(), getBankList());
        initRecyclerView(rvMunicipal, getListAdapter(), getMunicipalList());
        initRecyclerView(rvDeliver, getListAdapter(), getDeliverList());
    }

    /**
     * Returns a new adapter on every call. Its only customisation is creating a
     * FunInfoItemViewHolder tied to that adapter for each content row.
     */
    private BusinessBaseAdapter<FunInfo, FunInfoItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<FunInfo, FunInfoItemViewHolder>() {
            @Override
            public FunInfoItemViewHolder onCreateContentViewHolder() {
                return new FunInfoItemViewHolder(this);
            }
        };
    }

    /**
     * Applies the shared grid setup: four columns laid out vertically, a spacing decoration built
     * for the same four columns, and the data handed to the adapter before the adapter is attached
     * to the list.
     */
    private void initRecyclerView(RecyclerView recy, BusinessBaseAdapter adapter, List<FunInfo> data) {
        recy.setItemAnimator(new DefaultItemAnimator());
        recy.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        // Declares that adapter content changes do not change the RecyclerView's own size, so item
        // updates do not force a full relayout of the parent.
        recy.setHasFixedSize(true);
        // A 15 dp gap is converted to pixels for the current screen density so it looks alike
        // across devices; the decoration's column count of 4 has to match the layout manager's
        // span count.
        int pxSize = DensityUtil.dip2px(getContext(), 15.0F);
        recy.addItemDecoration(new GridSpacingItemDecoration(4, pxSize, false));
        adapter.setListData(data);
        recy.setAdapter(adapter);
    }

    /**
     * Electric group with four toggles, each bound to its own module key.
     */
    private List<FunInfo> getEleList() {
        List<FunInfo> list = new ArrayList<>();
        // The arguments are the label, the icon resource, the initial state read from the stored
        // flag, and the callback run on change. The key passed to isModuleOn and to setModuleOn
        // has to be identical, otherwise the toggle would show one flag and write another.
        list.add(new FunInfo(StringUtils.getString(R.string.ele_low),
                R.drawable.ic_electric_low, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_ELECTRIC"),
                new ResultListener<Boolean>() {
                    // The position argument is ignored; the reported Boolean is written straight
                    // to this entry's key.
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_ELECTRIC", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.ele_high),
                R.drawable.ic_electric_high, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_HIGHVOLTAGE"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_HIGHVOLTAGE", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.ele_distribute),
                R.drawable.ic_electric_deliver, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_PRODUCT"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_PRODUCT", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.ele_power),
                R.drawable.ic_electric_2, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_POWER"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_POWER", result);
                    }
                }));
        return list;
    }

    /**
     * Railway group with three toggles, built the same way as getEleList with one key per entry.
     */
    private List<FunInfo> getRailwayList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.railway_ele),
                R.drawable.ic_main_railway_ele, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RAILWAY_ELE"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_RAILWAY_ELE", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.railway_water),
                R.drawable.ic_main_railway_water, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RAILWAY_WATER"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_RAILWAY_WATER", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.railway_eles),
                R.drawable.ic_main_railway_eles, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RAILWAY_ELES"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_RAILWAY_ELES", result);
                    }
                }));

        return list;
    }

    /**
     * One-entry list for the communication toggle; onInitView still gives even a single toggle its
     * own grid.
     */
    private List<FunInfo> getCommunicationList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.communication),
                R.drawable.ic_menu_communication, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_COMMUNICATION"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_COMMUNICATION", result);
                    }
                }));

        return list;
    }

    /**
     * Same one-entry pattern, keyed by KEY_FORESTRY.
     */
    private List<FunInfo> getForestryList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.forestry_dis),
                R.drawable.icon_main_forestry, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_FORESTRY"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_FORESTRY", result);
                    }
                }));

        return list;
    }

    /**
     * Same one-entry pattern, keyed by KEY_BANK.
     */
    private List<FunInfo> getBankList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.bank_info),
                R.drawable.icon_main_bank, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_BANK"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_BANK", result);
                    }
                }));

        return list;
    }

    /**
     * Same one-entry pattern, keyed by KEY_MUNICIPAL.
     */
    private List<FunInfo> getMunicipalList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.municipal_info),
                R.drawable.ic_municipal, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_MUNICIPAL"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_MUNICIPAL", result);
                    }
                }));

        return list;
    }

    /**
     * Same one-entry pattern, keyed by KEY_DELIVER, shown in rvDeliver.
     */
    private List<FunInfo> getDeliverList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.deliver_title),
                R.drawable.ic_main_deliver, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_DELIVER"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_DELIVER", result);
                    }
                }));

        return list;
    }

    /**
     * One-entry list for the KEY_HIGHWAY toggle, built like the other single-toggle groups.
     */
    private List<FunInfo> getHighwayList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.highway_info),
                R.drawable.icon_main_highway, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_HIGHWAY"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_HIGHWAY", result);
                    }
                }));

        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_high_fun_set;
    }
}
