/*
 * Shows the mall's saved addresses in a vertical list, built on PageFragment with
 * AddressListViewModel as its ViewModel. onDependencyInject creates the ViewModel that
 * getViewModel returns, and onInitView runs PageFragment's setup before wiring the list. Every
 * AddressListViewHolder the adapter creates shares the fragment's two listeners: one for tapping a
 * row and one for its edit icon.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.address;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.AddressInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class AddressListFragment extends PageFragment<Object, Object, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private BusinessBaseAdapter<AddressInfo, AddressListViewHolder> mAdapter;
    private AddressListViewModel viewModel;

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return viewModel;
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the same ViewModel instance is returned for it on later
        // calls and across configuration changes.
        viewModel = new ViewModelProvider(this).get(AddressListViewModel.class);
    }

    /**
     * Field initializers run at construction, before onInitView, so both listeners exist by the
     * time getAdapter hands them to holders, even though they are declared after
     * onDependencyInject.
     */
    private ResultListener<AddressInfo> listener = new ResultListener<AddressInfo>() {
        @Override
        public void onCallback(int position, AddressInfo data) {

        }
    };
    /**
     * Receives taps on a row's edit icon, kept apart from whole-row taps, with the row position
     * and its AddressInfo.
     */
    private ResultListener<AddressInfo> editListener = new ResultListener<AddressInfo>() {
        @Override
        public void onCallback(int position, AddressInfo data) {

        }
    };

    @Override
    public void onInitView() {
        super.onInitView();
        initRecycleView();
    }

    private void initRecycleView() {
        rvList.setHasFixedSize(true);
        // Vertical and not reversed, so addresses appear top to bottom in adapter order.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mAdapter = getAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    private BusinessBaseAdapter<AddressInfo, AddressListViewHolder> getAdapter() {
        return new BusinessBaseAdapter<AddressInfo, AddressListViewHolder>() {
            @Override
            public AddressListViewHolder onCreateContentViewHolder() {
                // Each created holder gets this adapter, which it reads for the selected id on
                // every bind, plus the shared row and edit listeners.
                return new AddressListViewHolder(this, listener, editListener);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_list;
    }
}
