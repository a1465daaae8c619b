/*
 * Form screen for creating or editing an invoice title, either enterprise or personal, chosen by a
 * radio group that swaps two field groups. When the page opens with an existing title in mArgData,
 * onInitView fills the form from it. On confirm, onClick checks the required fields, shows a
 * loading view and sends one of two requests. An add request goes through the base page flow,
 * whose result arrives in onShowSuccessView or onShowErrorView. An edit request goes through a
 * separate LiveData that onObserve watches. Both success paths toast the server message and close
 * the activity.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice.title.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestAddInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invoice.RequestEditInvoiceTitle;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.XLog;

public class AddInvoiceTitleFragment extends PageFragment<RequestAddInvoiceTitle, Object, InvoiceTitleListItemInfo> {
    @BindView(R.id.group_company)
    Group           groupCompany;
    @BindView(R.id.group_personal)
    Group           groupPersonal;
    @BindView(R.id.radio_group_head_up_type)
    RadioGroup      radioGroupHeadUpType;
    @BindView(R.id.et_company_name)
    EditText        etCompanyName;
    @BindView(R.id.et_company_duty_number)
    EditText        etCompanyDutyNumber;
    @BindView(R.id.et_company_address)
    EditText        etCompanyAddress;
    @BindView(R.id.et_company_tel)
    EditText        etCompanyTel;
    @BindView(R.id.et_company_deposit_bank)
    EditText        etCompanyDepositBank;
    @BindView(R.id.et_company_bank_account)
    EditText        etCompanyBankAccount;
    @BindView(R.id.et_personal_name)
    EditText        etPersonalName;
    @BindView(R.id.et_personal_phone)
    EditText        etPersonalPhone;
    @BindView(R.id.switch_default_head_up)
    Switch          switchDefaultHeadUp;
    @BindView(R.id.tv_confirm)
    TextView        tvConfirm;
    /**
     * Created in onDependencyInject and returned from getViewModel, so this fragment and the base
     * class use the same instance.
     */
    private   AddInvoiceTitleViewModel mViewModel;

    @Override
    protected void onShowErrorView(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> objectResource) {
        // Add succeeded, so the host activity is closed along with this page.
        ToastUtils.showToast(objectResource.getMessage());
        getLifecycleActivity().finish();
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(AddInvoiceTitleViewModel.class);
    }

    @Override
    public void onObserve() {
        // super runs first so the base page observers for the add flow are registered alongside
        // the edit observer below.
        super.onObserve();
        mViewModel.commitEditDataResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                XLog.d(TAG, "commitEditDataResponseDataLiveData onChanged " + objectResource);
                // Only ERROR and SUCCESS act; any other status leaves the loading view showing.
                switch (objectResource.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(objectResource.getMessage());
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        ToastUtils.showToast(objectResource.getMessage());
                        getLifecycleActivity().finish();
                        break;
                }
            }
        });
    }

    @Override
    protected PageViewModel<RequestAddInvoiceTitle, Object, InvoiceTitleListItemInfo> getViewModel() {
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_invoice_add_title;
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // 2 = default title, 1 = not default
        int isDefault;
        if (switchDefaultHeadUp.isChecked()) {
            isDefault = 2;
        } else {
            isDefault = 1;
        }

        // If neither radio button is checked, neither branch runs and nothing is sent.
        if (radioGroupHeadUpType.getCheckedRadioButtonId() == R.id.rb_enterprise) {
            String companyName = etCompanyName.getText().toString();
            // Name and tax number are required. Address, phone, bank and account may be empty and
            // are sent as typed.
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.showToast("请填写公司名称");
                return;
            }
            String companyDeyNumber = etCompanyDutyNumber.getText().toString();
            if (TextUtils.isEmpty(companyDeyNumber)) {
                ToastUtils.showToast("请填写纳税人识别号");
                return;
            }
            String companyAddress = etCompanyAddress.getText().toString();
            String companyTel = etCompanyTel.getText().toString();
            String companyDepositBank = etCompanyDepositBank.getText().toString();
            String companyBankAccount = etCompanyBankAccount.getText().toString();
            showLoadingView(StringUtils.getString(R.string.save_ing));

            // invoice type: 1 = company, 2 = personal
            InvoiceTitleListItemInfo data = getViewModel().mArgData;
            // An edit happens only when a title was passed in and it is not type 2. With no title
            // passed in, a new one is added. A type 2 title switched to enterprise is also saved
            // as a new title rather than updated by id.
            if (data != null && data.getInvoiceType() != 2) {
                mViewModel.commitEditData(RequestEditInvoiceTitle.buildBodyByCompany(companyName, companyTel, companyDeyNumber,
                        companyAddress, companyDepositBank, companyBankAccount, isDefault, data.getId()));
            } else {
                mViewModel.commitPageData(RequestAddInvoiceTitle.buildBodyByCompany(companyName, companyTel, companyDeyNumber,
                        companyAddress, companyDepositBank, companyBankAccount, isDefault));
            }
        } else if (radioGroupHeadUpType.getCheckedRadioButtonId() == R.id.rb_personal) {
            String personalName = etPersonalName.getText().toString();
            if (TextUtils.isEmpty(personalName)) {
                ToastUtils.showToast("请填写个人名称");
                return;
            }
            String personalPhone = etPersonalPhone.getText().toString();
            if (TextUtils.isEmpty(personalPhone)) {
                ToastUtils.showToast("请填个人手机号");
                return;
            }
            showLoadingView(StringUtils.getString(R.string.save_ing));
            InvoiceTitleListItemInfo data = getViewModel().mArgData;
            // Mirrors the enterprise case. A type 1 title switched to personal is saved as a new
            // title. A title of any other type is updated by its id.
            if (data != null && data.getInvoiceType() != 1) {
                mViewModel.commitEditData(RequestEditInvoiceTitle.buildBodyByPersonal(personalName, personalPhone, isDefault, data.getId()));
            } else {
                mViewModel.commitPageData(RequestAddInvoiceTitle.buildBodyByPersonal(personalName, personalPhone, isDefault));
            }
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The listener is set before the check() calls below, so pre-filling an existing title
        // also shows the matching field group.
        radioGroupHeadUpType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_enterprise) {
                    groupCompany.setVisibility(View.VISIBLE);
                    groupPersonal.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_personal) {
                    groupCompany.setVisibility(View.GONE);
                    groupPersonal.setVisibility(View.VISIBLE);
                }
            }
        });

        InvoiceTitleListItemInfo data = getViewModel().mArgData;
        if (data != null) {
            // Type 1 fills the enterprise fields; any other type is treated as personal.
            if (data.getInvoiceType() == 1) {
                radioGroupHeadUpType.check(R.id.rb_enterprise);
                etCompanyName.setText(data.getName());
                etCompanyDutyNumber.setText(data.getBuyerTaxNum());
                etCompanyAddress.setText(data.getAddress());
                etCompanyTel.setText(data.getPhone());
                etCompanyDepositBank.setText(data.getBank());
                etCompanyBankAccount.setText(data.getBankNum());
            } else {
                radioGroupHeadUpType.check(R.id.rb_personal);
                etPersonalName.setText(data.getName());
                etPersonalPhone.setText(data.getPhone());
            }
            // Uses the same encoding as onClick, where 2 means default, so saving without touching
            // the switch keeps the flag.
            switchDefaultHeadUp.setChecked(data.getIsDefault() == 2);
        }
    }
}
