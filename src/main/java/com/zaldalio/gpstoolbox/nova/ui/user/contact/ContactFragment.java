/*
 * Builds the contact page: a menu list with notice, contact-us and team-WeChat rows, plus a
 * separate WeChat block. Both the team-WeChat row and the block open a WeChat customer-service
 * chat after a confirmation dialog. onInitView registers the WeChat API and attaches an empty
 * adapter. onResume then fills it, so the rows and the notice flag are rebuilt each time the page
 * comes back to the foreground. goWeixin checks the installed WeChat's supported API level and
 * picks a VIP or default customer-service link from the user's VIP flag.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.contact;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.SystemNoticeListActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends SimplePageFragment<Object, Object, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    public BusinessBaseAdapter mDataAdapter;
    /**
     * Created in onInitView; goWeixin depends on it being set before any click reaches it.
     */
    private IWXAPI api;

    @Override
    public void onInitView() {
        // The same app id is used to create the API object and to register it, and registration
        // happens before any request is sent through it.
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        initMenuRecyclerView();
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.contact_weixin_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goWeixin();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDataAdapter != null) {
            mDataAdapter.setListData(getMenuList());
            mDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Raw BusinessBaseAdapter whose rows are LabelInfo items drawn by LabelItemViewHolder; it
     * holds no data until onResume calls setListData.
     */
    private BusinessBaseAdapter getListAdapter() {
        BusinessBaseAdapter adapter = new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {
            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                return new LabelItemViewHolder(this);
            }
        };
        return adapter;
    }

    private void initMenuRecyclerView() {
        // Tells RecyclerView that changes to its content do not change its own size, so it can
        // skip relayout of the container.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mDataAdapter = getListAdapter();
        recyclerView.setAdapter(mDataAdapter);
    }

    /**
     * Returns a new list on each call. The first row uses the long LabelInfo constructor and
     * passes UserManager's isNewTips() as its last argument, read at the moment the list is built.
     */
    private List<LabelInfo> getMenuList() {
        List<LabelInfo> itemList = new ArrayList<>();
        itemList.add(new LabelInfo(-1, StringUtils.getString(R.string.item_notice), null, -1, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SystemNoticeListActivity.class));
            }
        }, false, UserManager.getInstance(getContext()).isNewTips()));
        itemList.add(new LabelInfo(StringUtils.getString(R.string.contact_us), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.showContactUSDialog();
            }
        }));
        itemList.add(new LabelInfo(StringUtils.getString(R.string.team_weixin), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation-then-goWeixin flow as the standalone WeChat block wired in
                // onInitView.
                mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.contact_weixin_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goWeixin();
                    }
                });
            }
        }));
        return itemList;
    }

    /**
     * Each request carries a fixed corp id and a customer-service URL: the VIP link when isVip()
     * is true, the default link otherwise. A lower supported level only shows the failure toast.
     */
    private void goWeixin() {
        // Minimum WeChat API level that supports opening customer service chats
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "WX_CORP_ID_PLACEHOLDER";
            String kId;
            if (UserManager.getInstance(Utils.getContext()).isVip()) {
                kId = "https://work.weixin.qq.com/kfid/KF_ID_VIP_PLACEHOLDER";
            } else {
                kId = "https://work.weixin.qq.com/kfid/KF_ID_DEFAULT_PLACEHOLDER";
            }

            req.url = kId;
            api.sendReq(req);
        } else {
            ToastUtils.showToast(R.string.contact_weixin_fail);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
