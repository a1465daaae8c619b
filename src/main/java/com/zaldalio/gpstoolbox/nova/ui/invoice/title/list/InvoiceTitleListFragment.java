/*
 * Shows the user's invoice titles as a list page and routes the actions on each row. Delete and
 * set-as-default go through InvoiceTitleListViewModel, while edit and add open other pages through
 * CommonActivity. Each delete or set-default click shows a loading view and pushes a request into
 * the view model. The matching LiveData observer in onObserve then dismisses that view and either
 * toasts the error or calls autoRefresh. flagRefreshInvoiceTitleList is set before leaving for the
 * edit or add page and is checked in onResume, so the list is refreshed once when the user comes
 * back.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice.title.list;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestEditInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * <pre>
 *     desc   : 发票抬头 列表
 *
 * </pre>
 */

public class InvoiceTitleListFragment extends ListPageFragment<Object, InvoiceTitleListItemInfo, Object, InvoiceTitleListViewHolder> {

    /**
     * Created in onDependencyInject. The row callbacks and onObserve dereference it, so they rely
     * on that method having run first, or they hit a null.
     */
    private InvoiceTitleListViewModel mViewModel;
    /**
     * Set to true just before navigating to the add or edit page, so onResume calls autoRefresh
     * only after one of those navigations.
     */
    boolean flagRefreshInvoiceTitleList = false;

    @Override
    protected BusinessBaseAdapter<InvoiceTitleListItemInfo, InvoiceTitleListViewHolder> getListAdapter() {
        // Each view holder gets three callbacks in the order delete, set default, edit, which
        // matches the parameter order of the InvoiceTitleListViewHolder constructor.
        return new BusinessBaseAdapter<InvoiceTitleListItemInfo, InvoiceTitleListViewHolder>() {
            @Override
            public InvoiceTitleListViewHolder onCreateContentViewHolder() {
                return new InvoiceTitleListViewHolder(this,

                        new ResultListener<InvoiceTitleListItemInfo>() {// 删除
                            @Override
                            public void onCallback(int position, InvoiceTitleListItemInfo data) {
                                //删除发票抬头
                                showLoadingView(StringUtils.getString(R.string.submit_ing));
                                // The loading view shown above is dismissed by the delete observer
                                // in onObserve once the result is ERROR or SUCCESS.
                                mViewModel.commitDeleteInvoiceTitle(data.getId());
                            }
                        },
                        new ResultListener<InvoiceTitleListItemInfo>() {// 设为默认
                            @Override
                            public void onCallback(int position, InvoiceTitleListItemInfo data) {
                                //设为默认发票抬头
                                showLoadingView(StringUtils.getString(R.string.submit_ing));

                                // Copies every field of the row into the request, with 2 as the
                                // eighth argument; 2 is the value InvoiceTitleListViewHolder
                                // checks with getIsDefault() == 2 to show the default badge.
                                RequestEditInvoiceTitle ReqData = new RequestEditInvoiceTitle(data.getInvoiceType()
                                        , data.getName()
                                        , data.getPhone()
                                        , data.getBuyerTaxNum()
                                        , data.getAddress()
                                        , data.getBank()
                                        , data.getBankNum()
                                        , 2
                                        , data.getId()
                                );

                                mViewModel.commitInvoiceTitleSettingDefault(ReqData);

                            }
                        },
                        new ResultListener<InvoiceTitleListItemInfo>() {// 编辑
                            @Override
                            public void onCallback(int position, InvoiceTitleListItemInfo data) {

                                // The flag is set before starting the edit page, so onResume
                                // refreshes the list when that page closes.
                                flagRefreshInvoiceTitleList = true;
                                CommonActivity.startPageByEditInvoiceTitle(InvoiceTitleListFragment.this.getContext(), data);

                            }
                        });
            }
        };
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(InvoiceTitleListViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();

        //删除
        mViewModel.commitDeleteInvoiceTitleResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> respData) {

                // LOADING is ignored because the click callback already showed the loading view;
                // both ERROR and SUCCESS dismiss it.
                switch (respData.getStatus()) {
                    case LOADING:
                        break;
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        autoRefresh();
                        break;
                    default:
                        break;
                }

            }
        });

        //设为默认
        mViewModel.commitEditInvoiceTitleResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> respData) {

                // Mirrors the delete observer: the error message is toasted and success triggers
                // autoRefresh.
                switch (respData.getStatus()) {
                    case LOADING:
                        break;
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        autoRefresh();
                        break;
                    default:
                        break;
                }

            }
        });

    }

    @Override
    protected ListViewModel<InvoiceTitleListItemInfo, Object> getListViewModel() {
        // The base list page gets the same instance that handles delete and set-default, so list
        // loading and row actions share one view model.
        return mViewModel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_invoice_title_list;
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // Bound to tv_confirm by the generated binding. The flag is set before the add page opens,
        // so the new title can appear after the user returns.
        flagRefreshInvoiceTitleList = true;
        CommonActivity.startPageByAddInvoiceTitle(getContext());
    }


    /**
     * 页面可见时候调用。
     */
    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before autoRefresh, so each trip to the add or edit page causes at
        // most one refresh here.
        if (flagRefreshInvoiceTitleList) {
            flagRefreshInvoiceTitleList = false;
            autoRefresh();
        }
    }

}
