/*
 * Shows feature toggles as horizontally paged items kept in step with a row of tabs.
 * initRecyclerView sets up a snapping horizontal list fed by getList, and initTab creates one tab
 * for each title in the high_fun_tab string array. mCurrentPosition is shared by the tab listener
 * and the scroll listener. Each side updates it before moving the other, and each returns early
 * when the new position already equals it, which stops a tab change and the scroll it causes from
 * re-triggering each other. Items are matched to tabs by index, so the title array order decides
 * which item each tab reaches.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.MoudlesManagerActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class HighFunSetFragment2 extends SimplePageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    @BindView(R.id.rv_high)
    RecyclerView rvHigh;

    //当前的位置
    private int mCurrentPosition;

    /**
     * The list is set up before the tabs, so rvHigh already has its adapter by the time tab
     * selection can scroll it.
     */
    @Override
    public void onInitView() {
        super.onInitView();
        initRecyclerView();
        initTab();
    }

    /**
     * Creates the adapter for rvHigh; each entry from getList becomes one item, drawn by a
     * HighFunInfoViewHolder tied to this adapter.
     */
    private BusinessBaseAdapter<FunInfo, HighFunInfoViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<FunInfo, HighFunInfoViewHolder>() {
            @Override
            public HighFunInfoViewHolder onCreateContentViewHolder() {
                return new HighFunInfoViewHolder(this);
            }
        };
    }

    private void initTab() {
        // Tab i maps to item i of getList, which has nine entries, so the array's length and order
        // decide which item each tab scrolls to.
        String[] arrayTitle = getResources().getStringArray(R.array.high_fun_tab);
        for (int i = 0; i < arrayTitle.length; i++) {
            tlTitle.addTab(tlTitle.newTab().setText(arrayTitle[i]));
        }
        // The listener is attached only after all tabs exist, so the first tab that TabLayout
        // selects on the first addTab does not fire onTabSelected. mCurrentPosition starts at 0 to
        // match that tab.
        tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tapping the sixth tab gives position 5, so mCurrentPosition becomes 5
                // and rvHigh jumps to the railway group, which is index 5 in getList.
                int position = tab.getPosition();
                // Equal positions mean the scroll listener already set mCurrentPosition before
                // calling selectTab. Returning here keeps a swipe from issuing another
                // scrollToPosition.
                if (mCurrentPosition == position) {
                    return;
                }
                mCurrentPosition = position;
                // scrollToPosition jumps straight to the item with no smooth scrolling.
                rvHigh.scrollToPosition(position);
            }

            // Losing selection or tapping the current tab again leaves the shown item as it is.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecyclerView() {
        // Horizontal and not reversed, so adapter position 0 is the leftmost item.
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvHigh.setLayoutManager(layout);
        rvHigh.setHasFixedSize(true);
        //设置滑动居中 才能准确的去获取 第一个子view的位置
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvHigh);

        // The adapter is attached first and its list is set afterwards.
        BusinessBaseAdapter<FunInfo, HighFunInfoViewHolder> adapter = getListAdapter();
        rvHigh.setAdapter(adapter);
        adapter.setListData(getList());

        // Runs on every scroll state change, because newState is never checked. It takes the
        // adapter position of the first attached child as the current item.
        rvHigh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no children nothing is laid out yet, so there is no position to report.
                if (recyclerView.getChildCount() > 0) {
                    try {
                        View firstView = recyclerView.getChildAt(0);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstView.getLayoutParams();

                        // The absolute position is the index in the adapter's full list; for
                        // example, a first child holding the gas entry reports 8, which matches
                        // the ninth tab.
                        int absoluteAdapterPosition = layoutParams.getAbsoluteAdapterPosition();
                        // Equal means the tabs already match this item, so selectTab is skipped.
                        if (mCurrentPosition == absoluteAdapterPosition) {
                            return;
                        }
                        // mCurrentPosition is updated before selectTab, so the onTabSelected call
                        // it triggers sees an equal position and does not scroll back.
                        mCurrentPosition = absoluteAdapterPosition;
                        // getTabAt returns null for an index with no tab. Any exception in this
                        // block is caught and dropped without logging.
                        tlTitle.selectTab(tlTitle.getTabAt(absoluteAdapterPosition));
                    } catch (Exception e) {

                    }

                }
            }
        });
    }

    /**
     * Builds the nine top-level items in tab order: 0 electric group, 1 communication, 2 deliver,
     * 3 farmer, 4 highway, 5 railway group, 6 forestry, 7 municipal, 8 gas.
     */
    private List<FunInfo> getList() {
        List<FunInfo> list = new ArrayList<>();

        // A group entry carries only its child list of toggles, with no label, icon, state or
        // listener of its own.
        FunInfo info = new FunInfo();
        info.setChildList(getEleList());
        list.add(info);

        // Each single entry reads its current state once here. Its listener ignores the position
        // and writes the new Boolean back under the same key.
        list.add(new FunInfo(StringUtils.getString(R.string.communication),
                R.drawable.ic_home_communication, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_COMMUNICATION"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_COMMUNICATION", result);
                    }
                }));

        list.add(new FunInfo(StringUtils.getString(R.string.deliver_title),
                R.drawable.ic_home_deliver, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_DELIVER"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_DELIVER", result);
                    }
                }));

        list.add(new FunInfo(StringUtils.getString(R.string.farmer_info),
                R.drawable.ic_home_farmer, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_FARMER"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_FARMER", result);
                    }
                }));

        list.add(new FunInfo(StringUtils.getString(R.string.highway_info),
                R.drawable.ic_home_highway, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_HIGHWAY"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_HIGHWAY", result);
                    }
                }));

        // Second group entry, at index 5, holding the three railway toggles.
        FunInfo railwayInfo = new FunInfo();
        railwayInfo.setChildList(getRailwayList());
        list.add(railwayInfo);

        list.add(new FunInfo(StringUtils.getString(R.string.forestry_dis),
                R.drawable.ic_home_forestry, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_FORESTRY"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_FORESTRY", result);
                    }
                }));

        list.add(new FunInfo(StringUtils.getString(R.string.municipal_info),
                R.drawable.ic_home_municipal, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_MUNICIPAL"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_MUNICIPAL", result);
                    }
                }));

        list.add(new FunInfo(StringUtils.getString(R.string.gas_pro),
                R.drawable.ic_home_gas, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_GAS"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_GAS", result);
                    }
                }));

        return list;
    }

    /**
     * The four electric toggles nested under item 0. They use the same keys as HighFunSetFragment,
     * so both fragments read and write the same stored flags through MoudlesManagerActivity.
     */
    private List<FunInfo> getEleList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.ele_low),
                R.drawable.ic_home_electric_low, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_ELECTRIC"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_ELECTRIC", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.ele_high),
                R.drawable.ic_home_electric_high, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_HIGHVOLTAGE"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_HIGHVOLTAGE", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.ele_distribute),
                R.drawable.ic_home_electric_deliver, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_PRODUCT"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_PRODUCT", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.ele_power),
                R.drawable.ic_home_electric, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_POWER"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_POWER", result);
                    }
                }));
        return list;
    }

    /**
     * The three railway toggles nested under item 5, using the ic_home_ icons instead of the
     * ic_main_ set.
     */
    private List<FunInfo> getRailwayList() {
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.railway_ele),
                R.drawable.ic_home_railway_ele, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RAILWAY_ELE"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_RAILWAY_ELE", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.railway_water),
                R.drawable.ic_home_railway_water, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RAILWAY_WATER"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_RAILWAY_WATER", result);
                    }
                }));
        list.add(new FunInfo(StringUtils.getString(R.string.railway_eles),
                R.drawable.ic_home_railway_eles, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RAILWAY_ELES"),
                new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean result) {
                        MoudlesManagerActivity.setModuleOn(getContext(), "KEY_RAILWAY_ELES", result);
                    }
                }));
        return list;
    }

    /**
     * Layout that provides title_view, tl_title and rv_high for the view bindings.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_high_fun_set2;
    }
}
