/*
 * Shows the current team's members and lets the user toggle each member's data-download
 * permission. onInitView builds the list adapter, reads the current team id and requests the
 * member list. The observer in onObserve fills the adapter or shows an error toast. Tapping a row
 * stores that member in memberBody and commits a request with the inverted status. On success,
 * onShowSuccessView reads memberBody back to update the row, and for the signed-in user also the
 * saved current team. onDependencyInject must run before the other callbacks, because they all use
 * viewModel.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.MemberDownloadAdapter;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.SetDataDownloadReq;
import com.zaldalio.gpstoolbox.team.viewmodel.SetDataDownloadViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.ToastUtils;

import java.util.List;

public class TeamUpdateDataDownloadFragment extends PageFragment<SetDataDownloadReq, Object, Object> {
    /**
     * Null until onDependencyInject; getViewModel hands it to the PageFragment base, which drives
     * commit results into onShowSuccessView and onShowErrorView.
     */
    private SetDataDownloadViewModel viewModel;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Read once in onInitView; every request from this screen uses this id even if the current
     * team changes later.
     */
    private int teamId;
    private MemberDownloadAdapter adapter;

    /**
     * Shared between the click handler and the success callback. A second tap before the first
     * response arrives replaces it, so that response is applied to the later member.
     */
    private MemberBody memberBody;

    @Override
    protected PageViewModel<SetDataDownloadReq, Object, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String message) {
        // A failed toggle only shows a toast; the adapter row keeps its old state.
        ToastUtils.showToast(message);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {
        // memberBody is the last member tapped and still holds the pre-toggle flag, so the new
        // state is its inverse: is_download 0 means download is now on. It is read once, before
        // updateStatus changes the flag.
        if (memberBody != null) {
            boolean downloadOn = memberBody.getIs_download() == 0;
            // Only the signed-in user's own toggle is mirrored into the current TeamInfo, which is
            // saved to the database and set again as the current team.
            if (memberBody.getUser_id() == UserManager.getInstance(getContext()).getUserId()) {
                TeamInfo teamInfo = TeamManager.getInstance(getContext()).getCurTeam();
                teamInfo.setDownload(downloadOn);
                TeamDatabase.getInstance(getContext()).saveInfo(teamInfo);
                TeamManager.getInstance(getContext()).setCurrentTeam(teamInfo);
            }
            adapter.updateStatus(String.valueOf(memberBody.getUser_id()), downloadOn);
        }
    }

    @Override
    public void onObserve() {
        super.onObserve();
        viewModel.requestMemberListResponseDataLiveData.observe(this, new Observer<Resource<List<MemberBody>>>() {
            @Override
            public void onChanged(Resource<List<MemberBody>> listResource) {
                // Statuses other than ERROR and SUCCESS fall through with no action, so the
                // loading view stays up for them.
                switch (listResource.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(listResource.getMessage());
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        // Replaces the whole list with the response data.
                        adapter.setDataList(listResource.getData());
                        break;
                }
            }
        });
    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(SetDataDownloadViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_updata_data_download;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        tvTitle.setText(R.string.data_download);
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        adapter = new MemberDownloadAdapter(getContext());
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        adapter.setDeleteOrAddClick(new MemberDownloadAdapter.DeleteOrAddClick() {
            @Override
            public void click(int position) {
                Log.i("xxx", "-->" + position);
                // The position indexes the adapter's current data list, so the member is the one
                // on screen at that row.
                memberBody = adapter.getDataList().get(position);
                SetDataDownloadReq setDataDownloadReq = new SetDataDownloadReq();
                setDataDownloadReq.setGroup_id(teamId);
                // Asks for the opposite of the current flag: is_download 1 sends status 0, and 0
                // (or any other value) sends status 1.
                setDataDownloadReq.setStatus(memberBody.getIs_download() == 1 ? 0 : 1);
                setDataDownloadReq.setUid(String.valueOf(memberBody.getUser_id()));
                viewModel.commitPageData(setDataDownloadReq);
            }
        });
        // The result is not returned here; it arrives through the observer registered in
        // onObserve.
        viewModel.getMemberList(teamId);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // Back finishes the whole host activity, not just this fragment.
        getLifecycleActivity().finish();
    }
}
