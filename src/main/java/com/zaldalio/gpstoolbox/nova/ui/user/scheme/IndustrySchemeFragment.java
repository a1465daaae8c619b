/*
 * Builds a vertical menu of five industry-scheme entries in a RecyclerView. onInitView sets up a
 * LinearLayoutManager and an adapter whose rows are LabelItemViewHolder instances, then fills it
 * with the LabelInfo list from getMenuList and attaches it. Only the first entry opens another
 * page: it checks login and either shows the login tip dialog or opens the power-explain page. The
 * other four entries show a toast with the develop_ing text.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.scheme;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业方案
 */

public class IndustrySchemeFragment extends SimplePageFragment<Object, Object, String> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Public and assigned only in initMenuRecyclerView, so it stays null until onInitView has run.
     */
    public BusinessBaseAdapter mDataAdapter;

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_industry_scheme;
    }

    @Override
    public void onInitView() {
        initMenuRecyclerView();
    }

    private void initMenuRecyclerView() {
        // Tells RecyclerView that adapter changes won't alter its own size, which suits a list
        // that is set once and not changed afterward.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mDataAdapter = getListAdapter();
        // Data is set before the adapter is attached, so the first layout already has all five
        // rows.
        mDataAdapter.setListData(getMenuList());
        recyclerView.setAdapter(mDataAdapter);
    }

    /**
     * Only onCreateContentViewHolder is overridden, and each row holder is given this adapter.
     */
    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {
            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                return new LabelItemViewHolder(this);
            }
        };
    }

    /**
     * Order in this list is the order on screen. Each entry carries its own click listener, and
     * the trailing boolean is true only for the first entry.
     */
    private List<LabelInfo> getMenuList() {
        List<LabelInfo> infoList = new ArrayList<>();
        infoList.add(new LabelInfo(StringUtils.getString(R.string.title_ele),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A user who is not logged in stops here after the login tip is shown, so
                        // the power-explain page opens only for a logged-in user.
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        CommonActivity.startPageByPowerExplain(getContext());
                    }
                }, true));
        // The remaining four entries use the longer constructor, with the develop_ing text plus -1
        // and false arguments, and their clicks only show that same text as a toast.
        infoList.add(new LabelInfo(-1, StringUtils.getString(R.string.title_railway), StringUtils.getString(R.string.develop_ing), -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast(R.string.develop_ing);
                    }
                }, false));
        infoList.add(new LabelInfo(-1, StringUtils.getString(R.string.title_forestry), StringUtils.getString(R.string.develop_ing), -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast(R.string.develop_ing);
                    }
                }, false));
        infoList.add(new LabelInfo(-1, StringUtils.getString(R.string.title_conduit), StringUtils.getString(R.string.develop_ing), -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast(R.string.develop_ing);
                    }
                }, false));
        infoList.add(new LabelInfo(-1, StringUtils.getString(R.string.municipal_title), StringUtils.getString(R.string.develop_ing), -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showToast(R.string.develop_ing);
                    }
                }, false));
        return infoList;
    }
}
