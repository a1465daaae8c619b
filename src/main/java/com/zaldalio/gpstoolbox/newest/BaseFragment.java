/*
 * Base fragment that reports page start and end to MobclickAgent, using the class's simple name,
 * on resume and pause, and disposes the work held in disposables when its view is destroyed. It
 * also offers a team-membership pay prompt and a back-press hook that the host activity can query.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;

public class BaseFragment extends Fragment {

    /** The requests this fragment's view started; they are disposed when the view goes. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // clear disposes every held request but leaves the container open to new adds, so the same
        // field can be used when the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 团队会员失效时提示去开通
     */
    public void showTeamPayDialog(Context context) {
        ListDialog dialog = new ListDialog.Builder()
            .setTitle(context.getString(R.string.dialog_pay_vip_title))
            .setMessage(context.getString(R.string.dialog_team_vip_invalid))
            .setCancelText(getString(R.string.cancel))
            .setConfirmText(getString(R.string.go_pay_svip))
            .setConfirmTextColor(R.color.text_orange)
            .create();
        dialog.setDialogClickListener(new ListDialog.OnDialogClick() {
            @Override
            public void clickItem(int pos) {

            }

            @Override
            public void status(boolean needPay) {
                // The dialog closes on either answer; the team membership page opens only when
                // needPay is true.
                dialog.dismiss();
                if (needPay) {
                    CommonActivity.startPageByTeamVip(getContext());
                }
            }
        });
        dialog.show(getChildFragmentManager(), "pay");
    }

    /**
     * 提供给fragment中传递给activity使用
     *
     * @return
     */
    public boolean onBackPressed() {
        // Returns false by default, meaning the fragment did not handle back; subclasses return
        // true to consume it.
        return false;
    }

    /**
     * The activity this fragment is attached to, null when detached.
     */
    public FragmentActivity getLifecycleActivity() {
        // Returns the same value as getActivity.
        return getActivity();
    }
}
