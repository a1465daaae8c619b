/*
 * Loads the invite rules and share settings through the page view model, then lets a signed-in
 * user share an invite link to WeChat friends, WeChat moments or QQ. The view model is created in
 * onDependencyInject. onInitView shows a loading dialog and commits an empty RequestBase. A
 * successful response fills the share fields in onShowSuccessView. The share handler in onClick
 * then reads those fields and appends the current user id to every link it sends.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.share;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invite.InviteDescInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * 邀请分享
 */
public class InviteShareFragment extends PageFragment<RequestBase, InviteDescInfo, Object> {

    @BindView(
            R.id.iv_share
    )
    ImageView ivShare;
    @BindView(
            R.id.tv_go
    )
    TextView tvGo;
    @BindView(
            R.id.tv_invite_desc
    )
    TextView tvInviteDesc;
    /**
     * Base link for the WeChat friends (link mode) and moments shares; the user id is appended
     * with no separator.
     */
    private String shareUrl;
    // 分享标题
    private String shareTitle;
    /**
     * Title and base link used only by the QQ option (dialog index 2).
     */
    private String qqShareTitle;
    private String qqShareUrl;
    /**
     * Created in onInitView with the hosting activity; every share option in onClick goes through
     * it.
     */
    private ShareHelper shareHelper;
    @BindView(
            R.id.iv_back
    )
    ImageView ivBack;

    private InviteShareViewModel mViewModel;
    /**
     * Stays false until a response says otherwise, so the WeChat friends option shares the mini
     * program page by default.
     */
    private boolean isShareTypeUrl = false;

    @Override
    protected PageViewModel<RequestBase, InviteDescInfo, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onShowErrorView(String err) {
        ToastUtils.showToast(err);
    }

    @Override
    protected void onShowSuccessView(Resource<InviteDescInfo> resource) {
        // An ERROR status shows its message. A SUCCESS status copies the share settings only when
        // data is present, so a null payload keeps the earlier values. Any other status is
        // ignored.
        switch (resource.getStatus()) {
            case ERROR:
                ToastUtils.showToast(resource.getMessage());
                break;
            case SUCCESS:
                InviteDescInfo info = resource.getData();
                if (info != null) {
                    isShareTypeUrl = info.isShareUrl();
                    // The rule text is shown at once; the remaining fields are only stored for the
                    // share dialog.
                    tvInviteDesc.setText(info.getRule());
                    shareUrl = info.getUrl();
                    shareTitle = info.getTitle();
                    qqShareTitle = info.getQq_title();
                    qqShareUrl = info.getQq_url();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    public void onDependencyInject() {
        // mViewModel stays null until this runs; getViewModel and onInitView both read it.
        mViewModel = new ViewModelProvider(this).get(InviteShareViewModel.class);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        shareHelper = new ShareHelper(getLifecycleActivity());
        // The loading dialog is shown before the request is committed, so it is up while the
        // invite description loads.
        showLoadingView(StringUtils.getString(R.string.dialog_requesting));
        mViewModel.commitPageData(new RequestBase());
        ivShare.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.btn_share));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_share;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @OnClick({
            R.id.iv_back,
            R.id.iv_share,
            R.id.tv_go
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getLifecycleActivity().finish();
                break;
            case R.id.iv_share:
                // A rapid second tap is dropped before the sign-in check, so it cannot open a
                // second share dialog.
                if (UIUtils.isDoubleClick()) {
                    return;
                }

                // Sharing needs a signed-in user because each share target appends that user's id
                // to the link.
                if (UserManager.getInstance(getContext()).isSignIn()) {
                    mDialog.showShareSelectDialog(new ResultListener<Boolean>() {
                        @Override
                        public void onCallback(int index, Boolean isWeixin) {
                            // Index 0 is WeChat friends, 1 is WeChat moments and 2 is QQ; the
                            // Boolean argument is not read.
                            if (index == 0) {
                                if (isShareTypeUrl) {
                                    InviteShareFragment.this.shareHelper.shareUrlToWeixinFriends(InviteShareFragment.this.shareUrl + UserManager.getInstance(InviteShareFragment.this.getContext()).getUserId(), InviteShareFragment.this.shareTitle, "");
                                } else {
                                    // Mini program mode passes the user id as a query parameter,
                                    // e.g. user id 42 gives "pages/index/main?user_id=42", and
                                    // uses the title as both title and description.
                                    shareHelper.shareUrlToWeixinMini("pages/index/main?user_id=" + UserManager.getInstance(InviteShareFragment.this.getContext()).getUserId(), InviteShareFragment.this.shareTitle, InviteShareFragment.this.shareTitle);
                                }
                            } else if (1 == index) {
                                shareHelper.shareUrlToWeixinCircle(InviteShareFragment.this.shareUrl + UserManager.getInstance(InviteShareFragment.this.getContext()).getUserId(), InviteShareFragment.this.shareTitle, "");
                            } else if (2 == index) {
                                // QQ uses its own link and title and also needs the activity
                                // passed in.
                                shareHelper.shareUrlToQQ(InviteShareFragment.this.qqShareUrl + UserManager.getInstance(InviteShareFragment.this.getContext()).getUserId(), InviteShareFragment.this.qqShareTitle, "", getLifecycleActivity());
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(R.string.login_to);
                }

                break;
            case R.id.tv_go:
                // Opens the invite list page; no sign-in check is made here.
                CommonActivity.startPageByInviteList(getContext());
                break;
            default:
                break;
        }
    }
}
