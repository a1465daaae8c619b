/*
 * Sets up the electric-power data collection screen. onCreate inflates the layout, binds the
 * annotated view fields through ButterKnife, fills in the status bar, and shows the list fragment
 * from ElectircPowerListFragment in the container. Clicks on the back icon and the share icon
 * arrive at onViewClicked: back closes the activity, and share passes a fixed text to ShareHelper.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.utils.ShareHelper;

public class ModleActivity extends BaseActivity {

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
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modle);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout. initView has to come after binding, or its fields would still be null.
        ButterKnife.bind(this);
        initView();
        // This runs on every onCreate, including recreation, so each call puts a new list fragment
        // instance into the container.
        replaceFragment(ElectircPowerListFragment.newInstance());
    }

    private void initView() {
        layoutStatusBarTitle.setText("营销GIS数据采集");
        // Only the icon slot on the right is changed here; the text slot next to it keeps whatever
        // the layout sets.
        layoutStatusBarRightMenuIv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuIv.setImageResource(R.drawable.ic_menu_share);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment that R.id.container already holds before it adds the new
        // one.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @OnClick({R.id.layout_status_bar_back, R.id.layout_status_bar_right_menu_iv})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this method; any other id would match no case
        // and do nothing.
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.layout_status_bar_right_menu_iv:
                // The literal has no format arguments, so s is the text exactly as written.
                String s = String.format("gps工具箱针对电力系统推出电力行业营销gis采集功能，提高十倍工作效率。可至应用市场搜“gps工具箱”下载，到自定义功能中勾选电力营销采集功能模块即可体验。");
                ShareHelper.ShareText(getActivity(), "", s);
                break;
        }
    }
}
