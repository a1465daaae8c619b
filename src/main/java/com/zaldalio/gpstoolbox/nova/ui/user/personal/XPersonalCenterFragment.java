/*
 * Builds the personal center page as four fixed menu rows in a vertical RecyclerView, plus a
 * logout button. The rows are device manager, change password, bind phone and delete account. Each
 * row's listener first checks the login state and, when the user is signed out, shows the
 * login-tips dialog instead of navigating. When signed in, it opens the matching page through
 * CommonActivity. The page loads no data of its own: the PageFragment data hooks are empty and
 * getViewModel returns null, so the list comes only from getMenuList.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class XPersonalCenterFragment extends PageFragment<Object, LabelInfo, Object> {
    private static final String TAG = "XPersonalCenterFragment";

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initMenuRecyclerView and null until onInitView has run.
     */
    public BusinessBaseAdapter mDataAdapter;
    @BindView(R.id.tv_confirm)
    TextView tvLogout;

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        // The logout tips dialog gets a single listener, which calls refreshView when it fires.
        mDialog.showTipsLogoutDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
            }
        });
    }

    private void refreshView() {
        UserManager.getInstance(Utils.getContext()).isSignIn();
    }

    /**
     * Rows are added in display order, and a new list with new listeners is built on each call;
     * each listener refers back to this fragment through getContext and mDialog.
     */
    private List<LabelInfo> getMenuList() {
        final List<LabelInfo> list = new ArrayList<>();
        final LabelInfo deviceManagerInfo = new LabelInfo(StringUtils.getString(R.string.device_manager), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotLogin()) {
                    mDialog.showTipsLoginDialog(getContext());
                    return;
                }
                CommonActivity.startPageByDeviceManager(getContext());
            }
        });
        list.add(deviceManagerInfo);

        LabelInfo updatePasswordInfo = new LabelInfo(StringUtils.getString(R.string.modify_password), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotLogin()) {
                    mDialog.showTipsLoginDialog(getContext());
                    return;
                }
                CommonActivity.startPageByChangePassword(getContext());
            }
        });
        list.add(updatePasswordInfo);

        final LabelInfo bindPhoneInfo = new LabelInfo(StringUtils.getString(R.string.bind_phone), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotLogin()) {
                    mDialog.showTipsLoginDialog(getContext());
                    return;
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a user with no stored
                // phone number goes to the bind page and anyone else goes to the ShowBindPhone
                // page.
                if (TextUtils.isEmpty(UserManager.getInstance(getContext()).getPhoneNumber())) {
                    CommonActivity.startPageByBindPhone(getContext());
                } else {
                    CommonActivity.startPageByShowBindPhone(getContext());
                }
            }
        });
        list.add(bindPhoneInfo);

        // This row is built the same way as the others but passes an extra true argument to
        // LabelInfo, which then decides how the row differs.
        LabelInfo deleteAccountInfo = new LabelInfo(StringUtils.getString(R.string.delete_account), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotLogin()) {
                    mDialog.showTipsLoginDialog(getContext());
                    return;
                }
                CommonActivity.startPageByDeleteAccount(getContext());
            }
        }, true);
        list.add(deleteAccountInfo);

        return list;
    }

    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter() {
        // The adapter only has to supply a view holder factory; inside this anonymous class "this"
        // is the adapter, and that adapter is what LabelItemViewHolder receives.
        BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> listAdapter = new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {

            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                return new LabelItemViewHolder(this);
            }

        };
        return listAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_personal_center;
    }

    /**
     * No ViewModel is injected or observed, because the menu listeners navigate directly instead
     * of loading data.
     */
    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    @Override
    protected void onShowSuccessView(Resource<LabelInfo> resp) {

    }

    @Override
    public void onInitData() {

    }

    @Override
    protected PageViewModel<Object, LabelInfo, Object> getViewModel() {
        return null;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The menu is filled once, when the view is initialised after the base class setup.
        initMenuRecyclerView();
    }

    private void initMenuRecyclerView() {
        // 设定为true，可使每个item大小类型一致
        recyclerView.setHasFixedSize(true);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A LinearLayoutManager with default settings lays the rows out vertically.
        recyclerView.setLayoutManager(layoutManager);
        mDataAdapter = getListAdapter();
        // The list data is set before the adapter is attached, so the first layout already
        // contains all four rows.
        mDataAdapter.setListData(getMenuList());
        // 设置Adapter
        recyclerView.setAdapter(mDataAdapter);
    }
}
