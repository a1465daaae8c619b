/*
 * Shows the current team's members, each with a switch for the member's map flag. The list loads
 * once through the view model using the current team id, with pull refresh and load more turned
 * off. Toggling a switch shows a saving dialog and sends the inverted flag. The response observer
 * then flips the flag on the row at the adapter's mSelectedPosition on success, or only redraws on
 * error so the switch falls back to the stored value. onDependencyInject must run before onObserve
 * and onInitView, which both use mViewModel.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map.deploy;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class TeamMapDeployFragment extends
    ListPageFragment<Object, MemberBody, Object, MemberMapDeployViewHolder> {

  /**
   * Assigned in onDependencyInject; null before then.
   */
  private TeamMapDeployViewModel mViewModel;
  @BindView(R.id.title_view)
  TitleView titleView;

  @Override
  protected ListViewModel<MemberBody, Object> getListViewModel() {
    return mViewModel;
  }

  @Override
  protected BusinessBaseAdapter<MemberBody, MemberMapDeployViewHolder> getListAdapter() {
    return new BusinessBaseAdapter<MemberBody, MemberMapDeployViewHolder>() {
      @Override
      public MemberMapDeployViewHolder onCreateContentViewHolder() {
        // Sends !data.isMap(), the requested new state, because the model is not updated until the
        // server confirms the change.
        return new MemberMapDeployViewHolder(this, new ResultListener<MemberBody>() {
          @Override
          public void onCallback(int position, MemberBody data) {
            // Dismissed in the response observer, whatever status arrives.
            showLoadingView(getString(R.string.dialog_saving));
            mViewModel.setCommitMapDeploy(
                TeamManager.getInstance(getContext()).getCurTeamId(), data.getUser_id(),
                !data.isMap());
          }
        });
      }
    };
  }

  @Override
  public void onDependencyInject() {
    mViewModel = new ViewModelProvider(this).get(TeamMapDeployViewModel.class);
  }

  @Override
  public void onObserve() {
    super.onObserve();
    mViewModel.commitMapDeployResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
      @Override
      public void onChanged(Resource<Object> objectResource) {
        dismissLoadingView();
        // A status other than SUCCESS or ERROR only dismisses the loading view.
        switch (objectResource.getStatus()) {
          case SUCCESS:
            ToastUtils.showToast(objectResource.getMessage());
            // Relies on the holder having set mSelectedPosition before invoking the callback, so
            // it points at the row that was toggled.
            MemberBody body = (MemberBody) mDataAdapter.getListData().get(mDataAdapter.mSelectedPosition);
            // Example: a row stored as off sent true, and on success is set to true here so the
            // next bind shows it as on.
            body.setIs_map(!body.isMap());
            mDataAdapter.notifyDataSetChanged();
            break;
          case ERROR:
            ToastUtils.showToast(objectResource.getMessage());
            // The model is unchanged, so redrawing sets the switch back to its previous state.
            mDataAdapter.notifyDataSetChanged();
            break;
        }
      }
    });
  }

  @Override
  public void onInitView() {
    super.onInitView();
    titleView.setRightTextListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonActivity.startPageByMapObtain(getContext());
      }
    });
    // Must come before autoRefresh, because onRequestDataService reads this request.
    mViewModel.setRequestByGroupId(TeamManager.getInstance(getContext()).getCurTeamId());
    autoRefresh();
    // Disabled after the first automatic refresh is started, so the list loads only once.
    setPullRefreshEnabled(false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_map_deploy;
  }

  @Override
  public boolean isLoadMoreEnabled() {
    return false;
  }
}
