/*
 * Hosts the screens of one team as four fragments in a ViewPager that cannot be swiped, each tied
 * to a TabLayout tab with a custom icon and title view. The team is the one TeamManager holds as
 * current, and the starting tab comes from the PAGE_INDEX extra. The status bar turns transparent
 * on the first tab and white on the others. On create it asks the server for pending join
 * requests, unless the current team's grade is 3, and shows a badge if any exist. Fragments can
 * switch tabs and toggle the badge through the public methods.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.team.map.TeamCommonMapFragment;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.PageAdapter;
import com.zaldalio.gpstoolbox.team.beans.JoinApplyBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;
import com.lib.commui.nova.util.BarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 团队主页面
 *
 */

public class TeamMainActivity extends BaseActivity {

    /**
     * Swiping is off, so pages change only through the tabs or setCurrentPage.
     */
    @BindView(R.id.pager)
    NoSwipeViewPager pager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private PageAdapter adapter;

    /**
     * Tab titles; setTabLayoutItem loops over their length and indexes icons and tabs with the
     * same position.
     */
    private String[] titles;

    private boolean isBlack;

    private int teamid;

    /**
     * Tab icons by page position, in the order the fragments are added in onCreate.
     */
    private int[] icons = {
            R.drawable.team_tab_datas,
            R.drawable.team_tab_member,
            R.drawable.team_tab_work,
            R.drawable.team_tab_manage,
    };
    // 默认打开首页
    private int mPageIndex = 0;

    /**
     * Badge for pending join requests, set by loadTipData or switchTipStatus.
     */
    @BindView(R.id.tv_tips_new)
    TextView tvTipsNew;

    /**
     * Position of TeamManageFragment, the fourth fragment added in onCreate.
     */
    public static final int TEAM_MANAGE_PAGE_INDEX = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_main);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        // 获取要显示的页面
        mPageIndex = getIntent().getIntExtra("PAGE_INDEX", 0);
        // The team id comes from TeamManager, not from the intent's teamid extra.
        teamid = TeamManager.getInstance(getContext()).getCurTeamId();
        titles = getResources().getStringArray(R.array.tab_txt);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed.
        adapter = new PageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The add order fixes the page positions used by icons, titles and TEAM_MANAGE_PAGE_INDEX.
        adapter.addFragment(new TeamCommonMapFragment());
        adapter.addFragment(new TeamMemberFragment());
        adapter.addFragment(new TeamWorkFragment());
        adapter.addFragment(new TeamManageFragment());
        pager.setAdapter(adapter);
        // 设置默认显示页面
        pager.setCurrentItem(mPageIndex);
        // A limit of 3 keeps all four pages alive from any tab.
        pager.setOffscreenPageLimit(3);
        pager.setCanSwipe(false);
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    BarUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.transparent));
                } else {
                    BarUtils.setStatusBarColor(getWindow(), getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must run after setupWithViewPager, which creates the tabs that getTabAt returns.
        setTabLayoutItem();
        loadTipData();
    }

    private void setTabLayoutItem() {
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setCustomView(makeTabView(i));
        }
    }

    private View makeTabView(int position) {
        // Each tab gets its own inflated item view holding the title and icon at the same
        // position.
        View view = LayoutInflater.from(this).inflate(R.layout.team_tab_item, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        tv_title.setText(titles[position]);
        iv_icon.setImageResource(icons[position]);
        return view;
    }

    public void setCurrentPage(int pageIndex) {
        // Indexes that are not below the pager's child count are ignored.
        if (pageIndex < pager.getChildCount()) {
            pager.setCurrentItem(pageIndex);
        }
    }

    public void switchTipStatus(boolean open) {
        if (open) {
            tvTipsNew.setVisibility(View.VISIBLE);
        } else {
            tvTipsNew.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果分发给各 Fragment
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0){
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment frag : fragments) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // 查询是否有待处理的入队申请
    private void loadTipData() {
        // Members of a grade 3 team skip the request entirely.
        if (3 == TeamManager.getInstance(getContext()).getCurTeam().getGrade()) {
            return;
        }
        TeamIdReq req = new TeamIdReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        // The group id is the team id read from TeamManager in onCreate.
        req.setGroup_id(teamid);
        HttpServiceManager.getInstance().getGpsToolServer().getJoinApplyList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<JoinApplyBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<JoinApplyBody>> listBaseRespBody) throws Exception {
                                   if (listBaseRespBody == null) {
                                       Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                                       return;
                                   }
                                   // Only a 200 response changes the badge; other codes and errors
                                   // are ignored.
                                   if (listBaseRespBody.getCode() == 200) {
                                       List<JoinApplyBody> list = listBaseRespBody.getData();
                                       if (list != null && list.size() > 0) {
                                           tvTipsNew.setVisibility(View.VISIBLE);
                                       } else {
                                           tvTipsNew.setVisibility(View.GONE);
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                );
    }
}
