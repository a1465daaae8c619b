/*
 * Shows the basic feature toggles as a four-column grid and writes each change back through
 * MoudlesManagerActivity. onInitView builds the grid in initRecyclerView, which creates the
 * adapter from getListAdapter and fills it with getDataList. Each FunInfo entry pairs a string, an
 * icon and a module key. Its starting select state is read with isModuleOn when the list is built,
 * and its listener calls setModuleOn with the same key when the item holder reports a toggle. The
 * list is built once per onInitView, so a state changed elsewhere shows only after the view is set
 * up again.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.MoudlesManagerActivity;
import com.zaldalio.gpstoolbox.newest.adapters.GridSpacingItemDecoration;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 基础功能设置界面
 **/
public class BasicFunSetFragment extends XBaseFragment {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic_fun_set;
    }

    @Override
    public void onInitView() {
       initRecyclerView();
    }

    @Override
    public void onObserve() {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onDependencyInject() {

    }

    /**
     * Each holder receives this adapter as its parent, and FunInfoItemViewHolder renders the
     * item_fun_info cell and handles the click toggle.
     */
    private BusinessBaseAdapter<FunInfo, FunInfoItemViewHolder> getListAdapter(){
        return new BusinessBaseAdapter<FunInfo, FunInfoItemViewHolder>() {
            @Override
            public FunInfoItemViewHolder onCreateContentViewHolder() {
                return new FunInfoItemViewHolder(this);
            }
        };
    }

    /**
     * Builds eleven entries in the order they appear in the grid. For each entry, the key passed
     * to isModuleOn must match the key in its listener's setModuleOn call, or the state read and
     * the state written refer to different keys. The int argument of onCallback, which the item
     * holder fills with the adapter position, is ignored, and only the Boolean is stored. Example:
     * tapping an entry that started on calls setModuleOn with its key and false.
     */
    private List<FunInfo> getDataList(){
        List<FunInfo> list = new ArrayList<>();
        list.add(new FunInfo(StringUtils.getString(R.string.site_map), R.drawable.ic_home_map, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_SITE_MAP"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_SITE_MAP", result);
            }
        }));
        list.add(new FunInfo(StringUtils.getString(R.string.area_hand), R.drawable.ic_home_measure_area, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_AREA"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_AREA", result);
            }
        }));

        list.add(new FunInfo(StringUtils.getString(R.string.lines_trace), R.drawable.ic_home_trace, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_TRACE"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_TRACE", result);
            }
        }));

        list.add(new FunInfo(StringUtils.getString(R.string.lines_hand), R.drawable.ic_home_measure_line, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_TRACE_HAND"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_TRACE_HAND", result);
            }
        }));

        list.add(new FunInfo(StringUtils.getString(R.string.add_site), R.drawable.ic_home_mark_site,MoudlesManagerActivity.isModuleOn(getContext(), "KEY_SITE_ADD"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_SITE_ADD", result);
            }
        }));
        list.add(new FunInfo(StringUtils.getString(R.string.gps_camera), R.drawable.ic_home_gps_camera, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_CAMERA"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_CAMERA", result);

            }
        }));
        list.add(new FunInfo(StringUtils.getString(R.string.cooperate_cloud), R.drawable.ic_home_cooperate, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_COOPERATE"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_COOPERATE", result);

            }
        }));

        list.add(new FunInfo(StringUtils.getString(R.string.compass), R.drawable.ic_home_compass,MoudlesManagerActivity.isModuleOn(getContext(), "KEY_COMPASS"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_COMPASS", result);

            }
        }));
        list.add(new FunInfo(StringUtils.getString(R.string.gps_speed), R.drawable.ic_home_speed,MoudlesManagerActivity.isModuleOn(getContext(), "KEY_GPS_SPEED"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_GPS_SPEED", result);

            }
        }));

        list.add(new FunInfo(StringUtils.getString(R.string.online_map), R.drawable.ic_home_offline_map, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_OFFLINE_MAP"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_OFFLINE_MAP", result);

            }
        }));

        list.add(new FunInfo(StringUtils.getString(R.string.magnetic_field), R.drawable.ic_home_dianci, MoudlesManagerActivity.isModuleOn(getContext(), "KEY_RADIO"), new ResultListener<Boolean>() {
            @Override
            public void onCallback(int type, Boolean result) {
                MoudlesManagerActivity.setModuleOn(getContext(), "KEY_RADIO", result);

            }
        }));

        return list;
    }
    /**
     * Span count 4 is given both to the GridLayoutManager and to GridSpacingItemDecoration. Both
     * must change together, or the spacing is computed for a different column count. The layout
     * manager and decoration are set before the adapter, so the first layout already uses them.
     */
    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4,
                RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // measuring itself again on item updates.
        recyclerView.setHasFixedSize(true);
        // The spacing passed to the decoration is what DensityUtil.dip2px returns for 15f against
        // this fragment's context.
        int padding = DensityUtil.dip2px(getContext(),15f);

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, padding, false);
        recyclerView.addItemDecoration(itemDecoration);
        BusinessBaseAdapter<FunInfo, FunInfoItemViewHolder> mAdapter = getListAdapter();
        // getDataList reads every module state through getContext at this point, so the grid shows
        // the states as of view setup.
        mAdapter.setListData(getDataList());
        recyclerView.setAdapter(mAdapter);


    }

}
