/*
 * Base screen for a paged list. It finds an LRecyclerView, wraps the subclass's
 * BusinessBaseAdapter in an LRecyclerViewAdapter, and sends pull-to-refresh and load-more gestures
 * to the ListViewModel returned by getListViewModel. Results come back through the view model's
 * responseListDataLiveData. Their status decides whether rows are replaced or appended, which
 * indicators stop, and whether load-more stays on. An empty first page or an error shows the
 * abnormal layout with the resource message, and any new gesture hides it again. Most handlers
 * skip their work when the recycler view is missing, but onActionRefresh needs the adapters that
 * onInitView creates.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.XLog;

import java.util.List;

/**
 * CVH is the view-holder type of the subclass's adapter. RequestType is only passed on to
 * PageFragment, because list requests are built by the view model from a page index.
 */
public abstract class ListPageFragment<RequestType, ResponseType, ParamType, CVH extends ContentBaseViewHolder> extends PageFragment<RequestType, ResponseType, ParamType> {

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerView mRecyclerView;
    /**
     * Public and raw-typed so subclasses can reach it. It is null until initRecyclerView runs, and
     * it stays null if the layout has no recycler_view.
     */
    public BusinessBaseAdapter mDataAdapter;
    private View abnormalLayout;
    private ImageView ivAbnormalIcon;
    private TextView tvAbnormalDesc;
    /**
     * Set by flagAutoRefresh and used up by the next onResume.
     */
    private boolean flagAutoRefresh = false;

    @Override
    public void onObserve() {
        // Statuses not listed in the switch, including a plain SUCCESS passed through by the view
        // model, are only logged.
        getListViewModel().responseListDataLiveData.observe(this, new Observer<Resource<List<ResponseType>>>() {
            @Override
            public void onChanged(Resource<List<ResponseType>> respData) {
                XLog.d(TAG, "responseListDataLiveData onChanged  " + respData);
                switch (respData.getStatus()) {
                    case SUCCESS_REFRESH: {
                        finishRefreshView();
                        // handelResponse set hasMoreData before this resource was emitted, so
                        // load-more follows the page just received. With the page size of 20, a
                        // page of 20 rows turns load-more on and a page of 7 rows turns it off.
                        handleMoreViewStatus();
                        onSuccessByRefreshView(respData.getData());
                        break;
                    }
                    // Reached when load-more is requested after the last short page. Nothing is
                    // added, both indicators stop, and hasMoreData is false, so load-more switches
                    // off.
                    case NO_LOAD_MORE: {
                        finishRefreshView();
                        finishLoadMoreView();
                        handleMoreViewStatus();
                        break;
                    }
                    case SUCCESS_REFRESH_NO_DATA: {
                        // Shows the view model's no-data text before the subclass hook runs.
                        showAbnormalView(respData.getMessage());
                        onSuccessByRefreshNoData();
                        finishRefreshView();
                        finishLoadMoreView();
                        // Load-more is switched off directly here, because handleMoreViewStatus is
                        // not called for this status.
                        disableLoadMoreView();
                        break;
                    }
                    // Only the load-more indicator stops here, and the new page is appended rather
                    // than swapped in.
                    case SUCCESS_LOAD_MORE: {
                        finishLoadMoreView();
                        handleMoreViewStatus();
                        onSuccessByLoadMoreView(respData.getData());
                        break;
                    }
                    // Errors from a refresh or a load-more both land here and switch load-more
                    // off. A new pull to refresh is what restarts the list.
                    case ERROR: {
                        showAbnormalView(respData.getMessage());
                        finishRefreshView();
                        finishLoadMoreView();
                        disableLoadMoreView();
                        break;
                    }
                }
            }
        });

    }

    public void onSuccessByLoadMoreView(List<ResponseType> data) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mDataAdapter.addListData(data);
    }

    /**
     * Replaces all rows with the first page. onActionRefresh has already cleared the adapter, so
     * this completes a full reset.
     */
    public void onSuccessByRefreshView(List<ResponseType> data) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mDataAdapter.setListData(data);
    }

    /**
     * Hook for subclasses, called when the first page is empty. It does nothing by default.
     */
    public void onSuccessByRefreshNoData() {
    }

    @Override
    public void onRequestData() {
        // After the base request step, this starts a refresh on the recycler view instead of
        // calling the view model directly. autoRefresh does nothing if the view is missing.
        super.onRequestData();
        autoRefresh();
    }

    @Override
    public void onInitData() {
        // Hands the fragment's argument data to the view model before any page is requested.
        getListViewModel().initData(getArgumentData());
    }

    @Override
    public void onInitView() {

        // Must be assigned first, because initRecyclerView and initRefreshLayout both read it and
        // skip all setup when it is null.
        mRecyclerView = (LRecyclerView) findViewById(R.id.recycler_view);

        initRecyclerView();

        initRefreshLayout();

        initAbnormalLayout();
    }

    /**
     * Any of these views may be absent. The show and hide methods check only abnormalLayout, so a
     * layout that has abnormal_layout must also contain both child views.
     */
    private void initAbnormalLayout() {
        abnormalLayout = findViewById(R.id.abnormal_layout);
        tvAbnormalDesc = (TextView) findViewById(R.id.tv_abnormal_desc);
        ivAbnormalIcon = (ImageView) findViewById(R.id.iv_abnormal_icon);
    }

    /**
     * Uses the abnormal layout as a loading state by showing it with empty text and no icon.
     */
    public void showLoadingView() {
        if (abnormalLayout != null) {
            abnormalLayout.setVisibility(View.VISIBLE);
            tvAbnormalDesc.setText(null);
            ivAbnormalIcon.setImageDrawable(null);
        }
    }

    /**
     * Only the text changes here; the icon keeps whatever it last held.
     */
    public void showAbnormalView(String msg) {
        if (abnormalLayout != null) {
            abnormalLayout.setVisibility(View.VISIBLE);
            tvAbnormalDesc.setText(msg);
        }
    }

    /**
     * Clears the text and icon so a later showLoadingView or showAbnormalView starts from empty
     * fields.
     */
    public void hideAbnormalView() {
        if (abnormalLayout != null) {
            abnormalLayout.setVisibility(View.GONE);
            tvAbnormalDesc.setText(null);
            ivAbnormalIcon.setImageDrawable(null);
        }
    }

    public void deleteListItem(int position) {
        mDataAdapter.deleteListItem(position);
    }

    public void updateListItem(ResponseType item) {
        mDataAdapter.updateListItem(item);
    }

    private void initRecyclerView() {

        XLog.d(TAG, "initRecyclerView " + mRecyclerView);

        if (mRecyclerView == null) {
            return;
        }

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        mDataAdapter = getListAdapter();

        // The wrapper is what the recycler view displays. Data calls such as setListData and
        // addListData still go to mDataAdapter, and onActionRefresh notifies the wrapper after
        // clearing.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    /**
     * Notifies the inner adapter, not the wrapper, and returns early when no adapter has been
     * created yet.
     */
    public void refreshAdapterItemView() {
        if (mDataAdapter == null) {
            return;
        }
        mDataAdapter.notifyDataSetChanged();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        if (mRecyclerView != null) {
            mRecyclerView.setPullRefreshEnabled(enabled);
        }
    }

    private void initRefreshLayout() {
        XLog.d(TAG, "initRefreshLayout " + mRecyclerView);
        if (mRecyclerView != null) {
            // Each gesture first asks the view model for data and then hides any error or empty
            // message.
            mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    onActionRefresh();
                    hideAbnormalView();
                }
            });
            mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    onActionLoadMore();
                    hideAbnormalView();
                }
            });
            // These flags only set the starting states. Once results arrive, handleMoreViewStatus
            // and disableLoadMoreView overwrite the load-more state regardless of
            // isLoadMoreEnabled.
            mRecyclerView.setLoadMoreEnabled(isLoadMoreEnabled());
            mRecyclerView.setPullRefreshEnabled(isPullRefreshEnabled());
        }
    }

    /**
     * Returning false only disables load-more until the first result comes in.
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    public void autoRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    public void disableLoadMoreView() {
        if (mRecyclerView != null) {
            mRecyclerView.setLoadMoreEnabled(false);
        }
    }

    private void handleMoreViewStatus() {

        if (mRecyclerView == null) {
            XLog.d(TAG, "handleMoreViewStatus mRecyclerView == null");
            return;
        }

        // The view model sets this value before emitting, so it describes the page just delivered.
        boolean hasMoreData = getListViewModel().hasMoreData();

        isLoadMoreEnabled();

        XLog.d(TAG, "handleMoreViewStatus hasMoreData = " + hasMoreData);

        if (hasMoreData) {
            mRecyclerView.setLoadMoreEnabled(true);
        } else {
            mRecyclerView.setLoadMoreEnabled(false);
        }

    }

    private void finishRefreshView() {
        if (mRecyclerView != null) {
            // Passes the view model's page size, 20 by default, to refreshComplete.
            mRecyclerView.refreshComplete(getListViewModel().getPageDataSize());
        }
    }

    private void finishLoadMoreView() {
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(getListViewModel().getPageDataSize());
        }
    }

    /**
     * Clears the rows and redraws through the wrapper before asking for page one, so old rows are
     * gone while the request runs. Requires initRecyclerView to have created both adapters.
     */
    public void onActionRefresh() {
        mDataAdapter.clearData();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        getListViewModel().actionRefreshList();
    }

    /**
     * The view model chooses the next page index, or the no-more sentinel.
     */
    private void onActionLoadMore() {
        getListViewModel().actionLoadMore();
    }

    @Override
    protected PageViewModel<RequestType, ResponseType, ParamType> getViewModel() {
        return null;
    }

    /**
     * onObserve subscribes to the instance returned here, and the gesture handlers send requests
     * to it, so it has to return the same view model every time.
     */
    protected abstract ListViewModel<ResponseType, ParamType> getListViewModel();

    /**
     * Single-item callbacks from PageFragment. The list reports its results through onObserve
     * instead, so these stay empty.
     */
    @Override
    protected void onShowErrorView(String message) {
    }

    @Override
    protected void onShowSuccessView(Resource<ResponseType> resp) {
    }

    protected abstract BusinessBaseAdapter<ResponseType, CVH> getListAdapter();

    public void flagAutoRefresh(){
        flagAutoRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so each call to flagAutoRefresh causes one
        // refresh.
        if(flagAutoRefresh){
            flagAutoRefresh = false;
            autoRefresh();
        }
    }
}
