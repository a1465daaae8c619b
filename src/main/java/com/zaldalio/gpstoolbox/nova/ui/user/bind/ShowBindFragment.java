/*
 * Shows the phone number bound to the signed-in user. Tapping the change link opens the
 * change-bind-phone page and finishes the current activity, so going back skips this screen.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

public class ShowBindFragment extends SimplePageFragment {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change)
    TextView tvChange;

    @Override
    public void onInitView() {
        super.onInitView();
        String phone = UserManager.getInstance(Utils.getContext()).getPhoneNumber();
        // The stored phone is put into the cur_bind_phone text without any check for an empty
        // value.
        tvPhone.setText(StringUtils.getString(R.string.cur_bind_phone, phone));
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByChangeBindPhone(getContext());
                getLifecycleActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_bind;
    }

}
