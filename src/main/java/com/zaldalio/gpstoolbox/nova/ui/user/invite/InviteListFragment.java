/*
 * Shows the user's invite records as a paged list under a header with two summary figures.
 * onDependencyInject creates the view model, getListViewModel hands it to the list base, and
 * onInitView starts both the list refresh and the summary request. The summary comes back through
 * the LiveData observed in onObserve, where each figure is put into a string resource and
 * getStyleString highlights its number.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteIntegralInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;

public class InviteListFragment extends ListPageFragment<Object, InviteInfo, Object, InviteListViewHolder> {
    /**
     * Null until onDependencyInject runs, and getListViewModel, onObserve and onInitView all read
     * it, so injection has to come first.
     */
    private InviteListViewModel mViewModel;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @Override
    protected BusinessBaseAdapter<InviteInfo, InviteListViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<InviteInfo, InviteListViewHolder>() {
            @Override
            public InviteListViewHolder onCreateContentViewHolder() {
                return new InviteListViewHolder(this);
            }
        };
    }

    @Override
    protected ListViewModel<InviteInfo, Object> getListViewModel() {
        return mViewModel;
    }


    @Override
    public void onObserve() {
        super.onObserve();

        // The fragment is the lifecycle owner, so updates stop once it is destroyed. Statuses
        // other than SUCCESS and ERROR fall through and leave the header as it is.
        mViewModel.requestInviteIntegralCountDataLiveData.observe(this, inviteIntegralInfoResource -> {
            switch (inviteIntegralInfoResource.getStatus()) {
                case SUCCESS:
                    InviteIntegralInfo inviteIntegralInfo = inviteIntegralInfoResource.getData();
                    // A successful response with no data keeps the previous texts.
                    if (inviteIntegralInfo!=null) {
                        // The number is passed twice, once into the format string and once as the
                        // text to highlight, so the styled range is the first place that number
                        // appears in the formatted text.
                        tvNumber.setText(getStyleString(StringUtils.format(StringUtils.getString(R.string.invite_success_count), inviteIntegralInfo.getIntegral_count()),String.valueOf(inviteIntegralInfo.getIntegral_count())));
                        tvIntegral.setText(getStyleString(StringUtils.format(StringUtils.getString(R.string.invite_integral_count), inviteIntegralInfo.getIntegral_sum()),String.valueOf(inviteIntegralInfo.getIntegral_sum())));

                    }
                    break;
                case ERROR:
                    ToastUtils.showToast(inviteIntegralInfoResource.getMessage());
                    break;
            }
        });
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(InviteListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_list;
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // The list load and the summary request are independent, and both start when the view is
        // set up.
        autoRefresh();
        mViewModel.requestIntegralInfo();
    }

    /**
     * Styles the first occurrence of children inside format with a 20 dp size, the orange color
     * and bold, and children must occur in format for the range to be valid. For example, format
     * "Invited 12 people" with children "12" gives start 8 and end 10, so only "12" is styled.
     */
    public SpannableString getStyleString(String format,String children) {
        SpannableString spannableString = new SpannableString(format);
        int startLocation = format.indexOf(children);//开始位置,包括该位置
        int endLocation = startLocation + children.length();//结束位置,不包括该位置
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), startLocation,
                endLocation, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange_b)), startLocation,
                endLocation, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startLocation,
                endLocation, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
