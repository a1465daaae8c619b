/*
 * Hosts two tabbed pages in a ViewPager: the local data tree (SelectDatasInShowFragment) and the
 * cloud folder list (ServerFilterFragment). The bottom menu bar is meant only for the local page,
 * and it is hidden when the cloud page is selected. The select-all button forwards to the local
 * fragment and only does so while that page is showing. The result is set to RESULT_OK as soon as
 * the screen is created and again on the back icon, so every way out reports OK.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Chooses what the map shows: the local data, and the personal cloud's folders. Leaving the
 * screen returns RESULT_OK, so the map reloads.
 */
public class SelectDatasInShowActivity extends BaseActivity {
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_fragments)
    ViewPager vpFragments;
    @BindView(R.id.tv_chooses)
    TextView tvChooses;
    @BindView(R.id.btnSelectAll)
    Button btnSelectAll;
    @BindView(R.id.cl_bottom_menu_bar)
    ConstraintLayout clBottomMenuBar;
    @BindView(R.id.cl_folder_layout)
    FrameLayout clFolderLayout;
    @BindView(R.id.cl_old_pla_layout)
    ConstraintLayout clOldPlaLayout;

    /**
     * Kept pointing at the instance the pager actually displays, because this is the object
     * selectAllOrNot is called on.
     */
    private SelectDatasInShowFragment localFragment;
    private ServerFilterFragment cloudFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_datas_in_show);
        ButterKnife.bind(this);
        layoutStatusBarTitle.setText(R.string.select_show_data_newest);
        layoutStatusBarRightMenuTv.setVisibility(View.GONE);
        localFragment = SelectDatasInShowFragment.newInstance();
        cloudFragment = ServerFilterFragment.newInstance();
        final Fragment[] fragments = {localFragment, cloudFragment};
        final String[] titles = {getString(R.string.local_data_newest), getString(R.string.cloud_data_newest)};
        // With this behaviour only the visible page reaches the resumed state; the other page is
        // held at started.
        vpFragments.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem may return a fragment that the fragment manager restored
                // under this position's tag instead of fragments[0]. Taking that returned item
                // keeps localFragment on the instance that is on screen. Only position 0 is
                // tracked, because only the local fragment is called later.
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    localFragment = (SelectDatasInShowFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(vpFragments);
        vpFragments.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 (local) shows the bottom bar and page 1 (cloud) hides it.
                clBottomMenuBar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Setting the result here means a system back press, which skips onViewClicked, also
        // returns RESULT_OK.
        setResult(RESULT_OK);
    }

    @OnClick({R.id.layout_status_bar_back, R.id.layout_status_bar_right_menu_iv, R.id.btnSelectAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
            // The back icon and the right menu icon behave the same: report OK and close.
            case R.id.layout_status_bar_right_menu_iv:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btnSelectAll:
                // On the cloud page (item 1) the button does nothing.
                if (vpFragments.getCurrentItem() == 0) {
                    localFragment.selectAllOrNot();
                }
                break;
        }
    }
}
