/*
 * Shows a team's custom marks as a paged list, taking the team id and mark type from the launching
 * intent and handing them to CustomMarkViewModel, which either queries the server or, for team id
 * -1, reads a locally saved list. Each row gets two listeners: tapping a row stores the item in
 * LargeServerDataSelectHelper and opens the details page, while its delete button asks for
 * confirmation, shows a loading view and sends a delete request. The delete result is observed
 * here to hide the loading view, toast the message and refresh the list on success. Successful
 * refreshes for the current team are cached in AppPreferences.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

public class CustomMarkFragment extends ListPageFragment<Object, CustomMarkItemInfo, Integer, CustomMarkListItemViewHolder> {
    /**
     * Created in onDependencyInject and also returned by getListViewModel, so the list base class
     * and this fragment's own calls work on one shared instance.
     */
    private CustomMarkViewModel mViewModel;
    @BindView(R.id.title_view)
    TitleView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_team_custom_mark;
    }

    @Override
    protected BusinessBaseAdapter<CustomMarkItemInfo, CustomMarkListItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<CustomMarkItemInfo, CustomMarkListItemViewHolder>() {
            @Override
            public CustomMarkListItemViewHolder onCreateContentViewHolder() {
                // Every row holder gets the same two fragment-level listeners, so all row clicks
                // end up in mDeleteListener and mViewListener below.
                return new CustomMarkListItemViewHolder(this, mDeleteListener, mViewListener);
            }
        };
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(CustomMarkViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // LOADING is ignored because the loading view is already shown when the delete is
        // confirmed. Both end states hide it and toast the resource message, and only SUCCESS
        // reloads the list so that the removed mark disappears.
        mViewModel.deleteWorkOrderResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> respData) {
                switch (respData.getStatus()) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        autoRefresh();
                        break;
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    protected ListViewModel<CustomMarkItemInfo, Integer> getListViewModel() {
        return mViewModel;
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A missing extra yields 0, while -1 switches the view model to the locally saved list.
        // The value is boxed before the call, so initData's null guard never applies on this path.
        int teamid = getLifecycleActivity().getIntent().getIntExtra("teamid", 0);
        getListViewModel().initData(teamid);
        // Type 0 is the default. A type of 1 makes isCustomArea true, which swaps the title below,
        // and the type is also passed on to the publish page.
        int type = getLifecycleActivity().getIntent().getIntExtra("type", 0);
        mViewModel.setCustomType(type);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        if (mViewModel.isCustomArea()){
            titleView.setTitleText(StringUtils.getString(R.string.custom_area));
        }
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagAutoRefresh();
                // Clearing the shared selected marker means the publish page starts with no
                // marker, unlike the details path below, which stores the tapped item.
                LargeServerDataSelectHelper.getInstance(Utils.getContext()).setCustomMarker(null);
                CommonActivity.startPageByPublishCustomMark(getContext(),getListViewModel().getArgData(),mViewModel.getCustomType());
            }
        });
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    int mDeleteItemPosition = -1;

    private ResultListener<CustomMarkItemInfo> mDeleteListener = new ResultListener<CustomMarkItemInfo>() {
        @Override
        public void onCallback(int position, CustomMarkItemInfo data) {
            // Nothing is sent until the user confirms, and the item's name fills the description
            // text.
            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_this_desc, data.getName()),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDeleteItemPosition = position;
                            showLoadingView(StringUtils.getString(R.string.submit_ing));
                            mViewModel.requestDeleteCustomMark(data.getId());
                        }
                    });
        }
    };

    private ResultListener<CustomMarkItemInfo> mViewListener = new ResultListener<CustomMarkItemInfo>() {
        @Override
        public void onCallback(int position, CustomMarkItemInfo data) {
            flagAutoRefresh();
            // The tapped item is stored in the shared helper as well as being passed to the
            // details page.
            LargeServerDataSelectHelper.getInstance(Utils.getContext()).setCustomMarker(data);
            CommonActivity.startPageByCustomMarkDetails(getContext(),data);
        }
    };

    @Override
    public void onSuccessByRefreshView(List<CustomMarkItemInfo> items) {
        super.onSuccessByRefreshView(items);
        TeamManager teamManager = TeamManager.getInstance(Utils.getContext());
        // 保存最近一次自定义覆盖物列表数据
        if (String.valueOf(getListViewModel().getArgData()).equals(String.valueOf(teamManager.getCurTeamId()))) {
            AppPreferences.saveCustomMarkTaskList(teamManager.getCurTeamId(), items);
        }
    }

    @Override
    public void onSuccessByRefreshNoData() {
        TeamManager teamManager = TeamManager.getInstance(Utils.getContext());
        // 保存最近一次自定义覆盖物列表数据
        if (String.valueOf(getListViewModel().getArgData()).equals(String.valueOf(teamManager.getCurTeamId()))) {
            // An empty result saves null, so the cached list for the current team is cleared
            // rather than left stale.
            AppPreferences.saveCustomMarkTaskList(teamManager.getCurTeamId(), null);
        }
    }

}
