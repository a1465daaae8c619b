/*
 * Shows the current team's custom marks as a selectable list, with a built-in default entry always
 * placed first. The view model is created in onDependencyInject, handed to the list base class
 * through getListViewModel, and loaded in onInitData with the current team id. Each loaded page,
 * and the error case too, passes through a step that prepends the default entry. Tapping any row
 * stores that row's id as the last chosen marker, then redraws the rows so each checkbox shows the
 * new choice.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.setting;

import androidx.lifecycle.ViewModelProvider;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.CustomMarkViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class SwitchCustomMarkFragment extends ListPageFragment<Object, CustomMarkItemInfo, Integer, SwitchCustomMarkViewHolder> {

    private CustomMarkViewModel mViewModel;
    /**
     * Shared by every view holder the adapter creates. resultCode receives the tapped row's
     * position but is not used. Only the id is saved; the refresh makes each holder compare its
     * row with the saved id again.
     */
    private ResultListener<CustomMarkItemInfo> mViewListener = new ResultListener<CustomMarkItemInfo>() {
        @Override
        public void onCallback(int resultCode, CustomMarkItemInfo data) {
            AppPreferences.saveLastCustomMarkerId(data.getId());
            refreshAdapterItemView();
        }
    };

    @Override
    protected ListViewModel<CustomMarkItemInfo, Integer> getListViewModel() {
        return mViewModel;
    }

    @Override
    protected BusinessBaseAdapter<CustomMarkItemInfo, SwitchCustomMarkViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<CustomMarkItemInfo, SwitchCustomMarkViewHolder>() {
            @Override
            public SwitchCustomMarkViewHolder onCreateContentViewHolder() {
                return new SwitchCustomMarkViewHolder(this, mViewListener);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_switch_custom_mark;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onDependencyInject() {
        // Must run before getListViewModel is first used, because that method only returns this
        // field.
        mViewModel = new ViewModelProvider(this).get(CustomMarkViewModel.class);
    }

    @Override
    public void showAbnormalView(String errorMsg) {
        // After the base error view is shown, a list holding just the default entry (id 0) is
        // still delivered, so the user can pick it when loading fails.
        super.showAbnormalView(errorMsg);
        List<CustomMarkItemInfo> tmp = new ArrayList<>();
        CustomMarkItemInfo defaultItemInfo = new CustomMarkItemInfo();
        defaultItemInfo.setId(0);
        defaultItemInfo.setName(getString(R.string.add_site));
        defaultItemInfo.setCreateAt(getString(R.string.hint_default_site));
        tmp.add(0, defaultItemInfo);
        super.onSuccessByRefreshView(tmp);
    }

    @Override
    public void onSuccessByRefreshView(List<CustomMarkItemInfo> data) {
        CustomMarkItemInfo defaultItemInfo = new CustomMarkItemInfo();
        defaultItemInfo.setId(0);
        defaultItemInfo.setName(getString(R.string.add_site));
        defaultItemInfo.setCreateAt(getString(R.string.hint_default_site));
        // Mutates the caller's list, so data must be modifiable. With loaded marks [A, B] the rows
        // become [default, A, B]. The view holder relies on this order for its section headers.
        data.add(0, defaultItemInfo);
        super.onSuccessByRefreshView(data);
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The load is keyed by the team currently selected in TeamManager.
        getListViewModel().initData(TeamManager.getInstance(Utils.getContext()).getCurTeamId());
    }

    @Override
    public void onInitView() {
        super.onInitView();
    }
}
