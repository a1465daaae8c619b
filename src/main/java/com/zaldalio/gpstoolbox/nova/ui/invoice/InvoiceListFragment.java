/*
 * Shows a paged list of invoice items under three filter tabs, lets the user select items not yet
 * invoiced, submits them for invoicing, then fetches the resulting invoice details, downloads
 * their PDFs and offers to share them. Selection lives on each InvoiceItemInfo, and
 * updateAmountView rebuilds mSelectedItemList and mTotalAmount from the adapter's data after every
 * change. The confirm button hands both to commitOpenInvoice; that observer collects serial
 * numbers and calls requestInvoiceInfo, whose observer builds file paths, starts downloads and
 * shows the save dialog. An item's second callback reaches requestInvoiceInfo directly, and
 * onDependencyInject must run before onObserve and getListViewModel, which both use mViewModel.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestInvoiceList;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.InvoiceFileInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.InvoiceItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.OpenInvoiceInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.ResultInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.details.InvoiceDetailsInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.details.ResultItem;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.download.DownloadManagerHelper;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceListFragment extends ListPageFragment<Object, InvoiceItemInfo, Object, InvoiceListItemViewHolder> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_not_invoiced)
    TextView tvNotInvoiced;
    @BindView(R.id.tv_invoiced)
    TextView tvInvoiced;

    private InvoiceListViewModel mViewModel;

    /**
     * Stays null until updateAmountView runs; because that same call fills mSelectedItemList, a
     * non-empty selection always comes with a formatted total.
     */
    private String mTotalAmount = null;
    /**
     * Rebuilt from scratch by updateAmountView, and cleared on a real tab change and after a
     * successful submission.
     */
    private List<InvoiceItemInfo> mSelectedItemList = new ArrayList<>();

    @Override
    protected BusinessBaseAdapter<InvoiceItemInfo, InvoiceListItemViewHolder> getListAdapter() {
        // Each row holder gets two callbacks: the first only recomputes the totals, the second
        // requests invoice details for that row.
        return new BusinessBaseAdapter<InvoiceItemInfo, InvoiceListItemViewHolder>() {
            @Override
            public InvoiceListItemViewHolder onCreateContentViewHolder() {
                return new InvoiceListItemViewHolder(this,
                        new ResultListener<InvoiceItemInfo>() {
                            @Override
                            public void onCallback(int position, InvoiceItemInfo data) {
                                updateAmountView();
                            }
                        }, new ResultListener<InvoiceItemInfo>() {
                    @Override
                    public void onCallback(int position, InvoiceItemInfo data) {
                        // A row with no invoice number shows a toast and sends no request.
                        if (TextUtils.isEmpty(data.getInvoiceNum())) {
                            ToastUtils.showToast(StringUtils.getString(R.string.data_exception));
                            return;
                        }
                        // split never returns null, and it gives zero length only when the text is
                        // made of commas, e.g. "," splits to an empty array because trailing empty
                        // strings are dropped; "A,B" gives two numbers.
                        String[] invoiceNums = data.getInvoiceNum().split(",");
                        if (invoiceNums == null || invoiceNums.length == 0) {
                            ToastUtils.showToast(StringUtils.getString(R.string.data_exception));
                            return;
                        }
                        // Copied into an ArrayList because Arrays.asList returns a fixed-size list
                        // backed by the array.
                        List<String> invoiceNumList = new ArrayList<>();
                        invoiceNumList.addAll(Arrays.asList(invoiceNums));
                        // The loading view is dismissed by the invoice-detail observer on both
                        // SUCCESS and ERROR.
                        showLoadingView(StringUtils.getString(R.string.loading));
                        mViewModel.requestInvoiceInfo(invoiceNumList);
                    }
                });
            }
        };
    }

    /**
     * Sums the amounts of selected rows that are not invoiced and tracks whether every such row is
     * selected. For example, uninvoiced rows "10.5" selected, "4" selected and "3" unselected give
     * a total of 14.5 and leave select-all off. An empty list, or one whose rows are all invoiced,
     * keeps isSelectAll true with a total of 0. A null or non-numeric amount makes
     * Float.parseFloat throw, leaving mTotalAmount null and the selection partly rebuilt.
     */
    private void updateAmountView() {
        List<InvoiceItemInfo> dataList = mDataAdapter.getListData();
        mTotalAmount = null;
        mSelectedItemList.clear();
        float totalAmount = 0;
        boolean isSelectAll = true;
        for (InvoiceItemInfo itemInfo : dataList) {
            // items that are already invoiced cannot be selected
            if (itemInfo.getIsInvoice() == 1) {
                continue;
            }
            if (itemInfo.isSelected()) {
                totalAmount += Float.parseFloat(itemInfo.getAmount());
                mSelectedItemList.add(itemInfo);
            } else {
                isSelectAll = false;
            }
        }
        tvSelectAll.setSelected(isSelectAll);
        // The format pattern comes from the amount_default string resource, the same resource
        // onInitView shows as the starting amount.
        mTotalAmount = new DecimalFormat(StringUtils.getString(R.string.amount_default))
                .format(totalAmount);
        tvConfirm.setText(StringUtils.format(StringUtils.getString(R.string.apply_invoice_desc),
                mTotalAmount));
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(InvoiceListViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        mViewModel.requestInvoiceInfoResponseDataLiveData.observe(this, new Observer<Resource<List<InvoiceDetailsInfo>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<InvoiceDetailsInfo>> respData) {
                // Only SUCCESS and ERROR are handled; any other status leaves the loading view
                // shown.
                switch (respData.getStatus()) {
                    case SUCCESS:
                        dismissLoadingView();
                        List<InvoiceDetailsInfo> infoList = respData.getData();
                        if (infoList == null || infoList.isEmpty()) {
                            ToastUtils.showToast(StringUtils.getString(R.string.data_exception));
                            return;
                        }
                        List<InvoiceFileInfo> invoiceFileInfoList = new ArrayList<>();
                        // The whole batch must succeed: the first entry with no result, or with a
                        // first result whose status is not "2", ends the handler with a toast or
                        // tips dialog and no save dialog. Downloads already started for earlier
                        // entries keep running.
                        for (InvoiceDetailsInfo invoiceDetailsInfo : infoList) {
                            List<ResultItem> resultList = invoiceDetailsInfo.getResult();
                            if (resultList == null || resultList.isEmpty()) {
                                ToastUtils.showToast(StringUtils.getString(R.string.invoice_data_exception));
                                return;
                            }

                            ResultItem resultItem = resultList.get(0);
                            if (!TextUtils.equals(resultItem.getStatus(), "2")) {
                                mDialog.showTipsDialog(resultItem.getStatusMsg(), resultItem.getFailCause());
                                return;
                            }
                            // The file name is the serial number plus ".pdf" inside
                            // PATH_INVOICE_DIR, e.g. serial "123" gives a file named 123.pdf
                            // there. An existing file is reused, so asking for the same invoice
                            // again does not download it again.
                            String downloadPath = MyConstants.PATH_INVOICE_DIR + File.separator + resultItem.getSerialNo() + ".pdf";
                            InvoiceFileInfo invoiceFileInfo = new InvoiceFileInfo(resultItem.getSerialNo(), resultItem.getPdfUrl(), downloadPath);
                            invoiceFileInfoList.add(invoiceFileInfo);
                            if (!FileUtils.isFileExists(downloadPath)) {
                                // The download title is a fixed text followed by the serial
                                // number.
                                DownloadManagerHelper.startDownload(invoiceFileInfo.getPdfUrl(), invoiceFileInfo.getSaveFilePath(),
                                        "\u53d1\u7968" + invoiceFileInfo.getInvoiceSerialNum(), null);
                            }
                        }
                        // The dialog text is one header line holding the file count, then one
                        // save-path line per file, each ending in a newline.
                        StringBuilder savePathBuilder = new StringBuilder();
                        savePathBuilder.append(StringUtils.format(StringUtils.getString(R.string.total_invoice_desc), invoiceFileInfoList.size())).append("\n");
                        for (InvoiceFileInfo invoiceFileInfo : invoiceFileInfoList) {
                            savePathBuilder.append(
                                    StringUtils.format(StringUtils.getString(R.string.save_path), invoiceFileInfo.getSaveFilePath()))
                                    .append("\n");
                        }
                        mDialog.showInvoiceSaveDialog(savePathBuilder.toString(), new View.OnClickListener() {
                            @SuppressWarnings("ConstantConditions")
                            @Override
                            public void onClick(View v) {
                                // Files are checked when the button is clicked, not when the
                                // dialog opens, because downloads run in the background; if any
                                // file is still missing, nothing is shared.
                                ArrayList<Uri> contentUriList = new ArrayList<>();
                                for (InvoiceFileInfo invoiceFileInfo : invoiceFileInfoList) {
                                    String savePath = invoiceFileInfo.getSaveFilePath();
                                    if (!FileUtils.isFileExists(savePath)) {
                                        ToastUtils.showToast("\u6587\u4ef6\u6b63\u5728\u4e0b\u8f7d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                                        return;
                                    }
                                    File file = new File(savePath);
                                    // The authority string must match a FileProvider declared for
                                    // the app, and getUriForFile throws IllegalArgumentException
                                    // for a file outside that provider's configured paths.
                                    Uri uri = FileProvider.getUriForFile(InvoiceListFragment.this.getContext(),
                                            "com.zaldalio.gpstoolbox.fileprovider", file);
                                    contentUriList.add(uri);
                                }
                                showToast("\u6b63\u5728\u6253\u5f00\u5206\u4eab\uff0c\u8bf7\u7a0d\u5019...");
                                // The list is never empty here, since the dialog is only reached
                                // when every detail entry added one file. One file is sent with
                                // ACTION_SEND and a single stream extra; two or more use
                                // ACTION_SEND_MULTIPLE with the whole list.
                                boolean isMultiFiles = contentUriList.size() > 1;
                                Intent shareIntent = new Intent(isMultiFiles ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
                                if (isMultiFiles) {
                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, contentUriList);
                                } else {
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUriList.get(0));
                                }
                                shareIntent.setType("application/pdf");
                                // The grant flags let the app chosen in the chooser open the
                                // content URIs.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, "\u8bf7\u9009\u62e9\u5206\u4eab\u65b9\u5f0f"));
                            }
                        });
                        break;
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                }
            }
        });

        mViewModel.commitOpenInvoiceResponseDataLiveData.observe(
                this, new Observer<Resource<List<OpenInvoiceInfo>>>() {
                    @Override
                    public void onChanged(@Nullable Resource<List<OpenInvoiceInfo>> respData) {
                        switch (respData.getStatus()) {
                            case SUCCESS:
                                dismissLoadingView();
                                // The list reloads as soon as the submission succeeds, even if the
                                // response below turns out unusable.
                                autoRefresh();
                                List<OpenInvoiceInfo> infoList = respData.getData();
                                if (infoList == null || infoList.isEmpty()) {
                                    ToastUtils.showToast(StringUtils.getString(R.string.data_exception));
                                    return;
                                }
                                List<String> invoiceNumList = new ArrayList<String>();
                                // Every opened invoice needs a serial number; the first one
                                // without it shows that item's describe text and stops before the
                                // selection is cleared or details are requested.
                                for (OpenInvoiceInfo item : infoList) {
                                    ResultInfo resultItem = item.getResult();
                                    if (resultItem == null || TextUtils.isEmpty(resultItem.getInvoiceSerialNum())) {
                                        ToastUtils.showToast(item.getDescribe());
                                        return;
                                    }

                                    invoiceNumList.add(resultItem.getInvoiceSerialNum());
                                }
                                // Invoiced now, so the submitted selection is dropped.
                                mSelectedItemList.clear();

                                showLoadingView(StringUtils.getString(R.string.loading));
                                // Goes through the same detail request as a row's callback, so
                                // downloading and sharing happen in the first observer.
                                mViewModel.requestInvoiceInfo(invoiceNumList);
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
    protected ListViewModel<InvoiceItemInfo, Object> getListViewModel() {
        return mViewModel;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Sets the flag before opening the invoice title list so onResume reloads the list when
        // the user comes back.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEnterAddInvoiceTitle = true;
                CommonActivity.startPageByInvoiceTitleList(getContext());
            }
        });
        // Until the first selection, the confirm text shows the amount_default resource as its
        // amount.
        tvConfirm.setText(StringUtils.format(StringUtils.getString(R.string.apply_invoice_desc),
                StringUtils.getString(R.string.amount_default)));
        // mCurrentTabView is still null here, so this call passes its guard, sets the first
        // request body and triggers the first load.
        switchTabView(tvAll);
    }


    /**
     * Cleared on the first resume after it is set, so only that one return triggers a reload.
     */
    boolean isEnterAddInvoiceTitle = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isEnterAddInvoiceTitle) {
            isEnterAddInvoiceTitle = false;
            autoRefresh();
        }
    }

    @OnClick({R.id.tv_select_all, R.id.tv_confirm, R.id.tv_all, R.id.tv_not_invoiced, R.id.tv_invoiced})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_all:
                // If every row is already invoiced, this toggle is undone by updateAmountView,
                // which finds no unselected uninvoiced row and sets select-all back on.
                tvSelectAll.setSelected(!tvSelectAll.isSelected());
                List<InvoiceItemInfo> dataList = mDataAdapter.getListData();
                for (InvoiceItemInfo itemInfo : dataList) {
                    // Invoiced rows keep their selection state and are never counted in the total.
                    if (itemInfo.getIsInvoice() == 1) {
                        continue;
                    }
                    itemInfo.setSelected(tvSelectAll.isSelected());
                }
                // The adapter is refreshed before the totals so the rows show the new selection.
                mDataAdapter.notifyDataSetChanged();
                updateAmountView();
                break;
            case R.id.tv_confirm:
                // An empty selection blocks the submit, so commitOpenInvoice never receives a null
                // mTotalAmount.
                if (mSelectedItemList.isEmpty()) {
                    ToastUtils.showToast(StringUtils.getString(R.string.please_select_need_open_invoice));
                    return;
                }
                // The loading view is dismissed by the submission observer on SUCCESS or ERROR.
                this.showLoadingView(StringUtils.getString(R.string.submit_ing));
                mViewModel.commitOpenInvoice(mTotalAmount, mSelectedItemList);
                break;
            case R.id.tv_all:
                switchTabView(tvAll);
                break;
            case R.id.tv_not_invoiced:
                switchTabView(tvNotInvoiced);
                break;
            case R.id.tv_invoiced:
                switchTabView(tvInvoiced);
                break;
        }
    }

    /**
     * Compared by identity in switchTabView; null until the first switch.
     */
    TextView mCurrentTabView;

    private void switchTabView(TextView newTabView) {
        // Tapping the tab that is already active does nothing and does not reload.
        if (mCurrentTabView == newTabView) {
            return;
        }
        // All three tabs are cleared first so exactly one ends up selected.
        tvAll.setSelected(false);
        tvNotInvoiced.setSelected(false);
        tvInvoiced.setSelected(false);
        newTabView.setSelected(true);
        mCurrentTabView = newTabView;
        if (newTabView == tvAll) {
            mViewModel.setRequestDataType(RequestInvoiceList.buildBodyByAll());
        } else if (newTabView == tvNotInvoiced) {
            mViewModel.setRequestDataType(RequestInvoiceList.buildBodyByNotInvoiced());
        } else if (newTabView == tvInvoiced) {
            mViewModel.setRequestDataType(RequestInvoiceList.buildBodyByInvoiced());
        }
        // Every real tab change sets a new request body, drops the selection and reloads the list.
        mSelectedItemList.clear();
        autoRefresh();
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_invoice_open;
    }
}
