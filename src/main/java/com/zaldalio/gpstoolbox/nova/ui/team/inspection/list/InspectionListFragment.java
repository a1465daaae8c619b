/*
 * Shows the current team's inspections as a paged list with tabs that filter by status, plus entry
 * points to publish an inspection, add inspection data, and open or delete an item. The view model
 * is created in onDependencyInject and given the team id in onInitData; a tab change stores a
 * status on it and reloads. Deletion goes through a confirm dialog, the view model's delete
 * LiveData and the observer registered in onObserve, which reloads on success. Returning from the
 * publish page with RESULT_OK also reloads.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.commui.nova.widget.guide.NewbieGuide;
import com.lib.commui.nova.widget.guide.model.GuidePage;
import com.lib.commui.nova.widget.guide.model.HighlightOptions;

/**
 * 描述：巡检列表
 */
public class InspectionListFragment extends ListPageFragment<Object, InspectionInfo, Integer, InspectionListViewHolder> {

    private InspectionListViewModel mViewModel;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_progress)
    RadioButton rbProgress;
    @BindView(R.id.rb_completed)
    RadioButton rbCompleted;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    /**
     * Id of the last handled tab; it starts at 0, so the first real tab change is always
     * processed.
     */
    private int tabId;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    /**
     * Key passed to NewbieGuide to identify this guide.
     */
    private final String GUIDE_PAGE_LABEL_INSPECTION_USE_EXPLAIN = "GUIDE_PAGE_LABEL_INSPECTION_USE_EXPLAIN";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_inspection_list;
    }

    @Override
    protected BusinessBaseAdapter<InspectionInfo, InspectionListViewHolder> getListAdapter() {
        // Each holder gets the fragment's open and delete callbacks. These fields are set when the
        // fragment is constructed, so they are non-null by the time the adapter creates holders.
        return new BusinessBaseAdapter<InspectionInfo, InspectionListViewHolder>() {
            @Override
            public InspectionListViewHolder onCreateContentViewHolder() {
                return new InspectionListViewHolder(this, mViewListener, mDeleteListener);
            }
        };
    }

    @Override
    protected ListViewModel<InspectionInfo, Integer> getListViewModel() {
        return mViewModel;
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the same instance is kept across configuration changes for
        // as long as the fragment lives.
        mViewModel = new ViewModelProvider(this).get(InspectionListViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Only ERROR and SUCCESS are handled; a loading status passes through without changing the
        // screen.
        mViewModel.deleteInspectResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> respData) {
                switch (respData.getStatus()) {
                    case ERROR: {
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                    }
                    case SUCCESS: {
                        // Both outcomes dismiss the loading view that was shown when the user
                        // confirmed the delete and show the server message; only success reloads
                        // the list.
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        autoRefresh();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The team id must reach the view model before any load, since it goes into every list and
        // delete request.
        int curTeamId = TeamManager.getInstance(getContext()).getCurTeamId();
        getListViewModel().initData(curTeamId);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByInspectionData(getContext());
            }
        });
        rgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reselecting the current tab does nothing, which avoids a duplicate reload.
                if (tabId == checkedId) return;
                if (checkedId == R.id.rb_all) {
                    // Mapping: all gives -1, in progress gives 0, completed gives 1; 0 and 1 are
                    // the same status values the view holder checks.
                    mViewModel.setRequestInspectStatus(-1);
                } else if (checkedId == R.id.rb_progress) {
                    mViewModel.setRequestInspectStatus(0);
                } else if (checkedId == R.id.rb_completed) {
                    mViewModel.setRequestInspectStatus(1);
                }
                tabId = checkedId;
                autoRefresh();
            }
        });
        // First load, made after the listeners are attached; the status is still the view model's
        // default of -1.
        autoRefresh();
        initGuilePage();
    }

    private void initGuilePage() {
        // Tapping the highlighted area opens the same add-data page as the title's right button.
        HighlightOptions option = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonActivity.startPageByInspectionData(getContext());
                    }
                })
                .build();

        GuidePage page = GuidePage.newInstance()
                .addHighLightWithOptions(tvRightBtn, option)
                .setLayoutRes(R.layout.layout_guide_inspection_add_data);

        NewbieGuide.with(this)
                .setLabel(GUIDE_PAGE_LABEL_INSPECTION_USE_EXPLAIN)
                .addGuidePage(page)
                .show();
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    private ResultListener<InspectionInfo> mViewListener = new ResultListener<InspectionInfo>() {
        @Override
        public void onCallback(int position, InspectionInfo data) {
            flagAutoRefresh();
            CommonActivity.startPageByInspectionDetail(getContext(), data);
        }
    };

    private ResultListener<InspectionInfo> mDeleteListener = new ResultListener<InspectionInfo>() {
        @Override
        public void onCallback(int position, InspectionInfo data) {
            // Nothing is sent until the user confirms; confirming shows the loading view that the
            // delete observer later dismisses.
            mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_inspection),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingView(StringUtils.getString(R.string.submit_ing));
                            mViewModel.requestDeleteWorkOrder(data.getId());
                        }
                    });
        }
    };

    @OnClick(R.id.tv_publish)
    public void onClick() {
        CommonActivity.startPageByPublishInspection(getLifecycleActivity(), 1006);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK result reloads the list, not only the
        // one from the publish page started with 1006.
        if (resultCode == Activity.RESULT_OK) {
            autoRefresh();
        }
    }
}
