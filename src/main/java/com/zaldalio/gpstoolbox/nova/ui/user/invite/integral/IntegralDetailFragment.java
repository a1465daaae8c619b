/*
 * Shows the user's points balance and a paged history list that can be filtered to all, income or
 * expenditure. The radio group sets the filter request on IntegralDetailViewModel and then calls
 * autoRefresh. The view model keeps that request and adds page numbers to it whenever the list
 * base asks it for data.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.integral;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.invite.RequestIntegralDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.IntegralDetailInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.TitleView;

public class IntegralDetailFragment extends ListPageFragment<Object, IntegralDetailInfo, Object, IntegralDatailViewHolder> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_income)
    RadioButton rbIncome;
    @BindView(R.id.rb_expenditure)
    RadioButton rbExpenditure;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    private IntegralDetailViewModel mViewModel;

    @Override
    protected ListViewModel<IntegralDetailInfo, Object> getListViewModel() {
        return mViewModel;
    }

    @Override
    protected BusinessBaseAdapter<IntegralDetailInfo, IntegralDatailViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<IntegralDetailInfo, IntegralDatailViewHolder>() {
            @Override
            public IntegralDatailViewHolder onCreateContentViewHolder() {
                return new IntegralDatailViewHolder(this);
            }
        };
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(IntegralDetailViewModel.class);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The balance comes from the cached user once, at init. It is not updated when the list
        // reloads or the filter changes.
        tvIntegralCount.setText(String.valueOf(UserManager.getInstance(getContext()).getUser().getIntegral()));

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each recognised button replaces the request with a freshly built body. An
                // unknown id keeps the previous filter but still reaches autoRefresh below.
                switch (checkedId) {
                    default:
                        break;
                    case R.id.rb_all:
                        mViewModel.setRequestIntegralDetailType(RequestIntegralDetail.buildBodyByAll());
                        break;
                    case R.id.rb_income:
                        mViewModel.setRequestIntegralDetailType(RequestIntegralDetail.buildBodyByIncome());
                        break;
                    case R.id.rb_expenditure:
                        mViewModel.setRequestIntegralDetailType(RequestIntegralDetail.buildBodyByExpenditure());
                        break;
                }
                autoRefresh();
            }
        });
        // The default filter must be set before the first load, because onRequestDataService calls
        // into the stored request and would fail on null. The checked-change listener does not run
        // at init, so the first request is built here instead.
        mViewModel.setRequestIntegralDetailType(RequestIntegralDetail.buildBodyByAll());
        autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_detail;
    }
}
