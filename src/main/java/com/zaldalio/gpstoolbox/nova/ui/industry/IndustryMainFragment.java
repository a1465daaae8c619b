/*
 * Builds the industry home screen: a bottom radio-button tab bar paired with a non-swipeable pager
 * whose pages depend on the page-type argument. onInitView fills the tab icons and titles, builds
 * the page adapter, and links tab checks to pager positions and status-bar colors. onStart runs on
 * every start of the fragment. It makes sure fine-location permission is held and the GPS service
 * is started. The map button and the task tab refresh only act in the POWER_SYSTEM mode.
 */
package com.zaldalio.gpstoolbox.nova.ui.industry;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFragmentAdapter;
import com.zaldalio.gpstoolbox.newest.update.AppUpdateManager;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.industry.power.PowerSystemMainFragment;
import com.zaldalio.gpstoolbox.nova.ui.industry.power.PowerSystemTaskFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.XMeFragment;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;
import com.lib.commui.nova.util.BarUtils;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndustryMainFragment extends SimplePageFragment<Object, Object, String> {
    /**
     * Pages are added in a fixed order, and the tab listener below depends on those positions:
     * home 0, task 1, me 2.
     */
    private MainFragmentAdapter mFragmentAdapter;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.pager)
    NoSwipeViewPager viewPager;
    @BindView(R.id.tv_tab_task_tips_new)
    TextView tvTabTaskTipsNew;
    /**
     * Assigned only when the page type is POWER_SYSTEM and stays null otherwise, so every use must
     * sit behind the same page-type check.
     */
    PowerSystemTaskFragment mPowerSystemTaskFragment;
    /**
     * Read from the fragment argument in onInitView; it decides which pages exist and whether the
     * map button does anything.
     */
    private String mPageType;
    private RxPermissions rxPermissions;

    public interface PageType {
        String POWER_SYSTEM = "POWER_SYSTEM";
    }

    /**
     * Parallel lists indexed by the radio group's child position: entry i styles child i.
     */
    private List<String> tab_titles = new ArrayList<>();
    private List<Integer> tab_icons = new ArrayList<>();

    @Override
    public void onInitView() {
        super.onInitView();
        // The string array needs an entry for every child index that is a RadioButton, or the
        // title lookup below goes out of range.
        String[] arr = getResources().getStringArray(R.array.tab_industry_main_txt);
        tab_titles.addAll(Arrays.asList(arr));

        tab_icons.add(R.drawable.main_tab_home);
        tab_icons.add(R.drawable.team_tab_cooperate);
        tab_icons.add(R.drawable.icon_tab_map);
        tab_icons.add(R.drawable.main_tab_me);

        int childCount = rgTab.getChildCount();
        // The index i counts every child, not only radio buttons, so a non-button child still uses
        // up one slot of the icon and title lists; four icons are added, so a RadioButton at child
        // index 4 or above goes out of range.
        for (int i = 0; i < childCount; i++) {
            View child = rgTab.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) child;
                Drawable drawable = getResources().getDrawable(tab_icons.get(i));
                // setCompoundDrawables draws a drawable at its bounds rather than its intrinsic
                // size, so each icon is given a 20dp by 20dp box first.
                drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 20));
                radioButton.setCompoundDrawables(null, drawable, null, null);
                radioButton.setText(tab_titles.get(i));
            }
        }

        mPageType = (String) getArgumentData();
        mFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager());
        // POWER_SYSTEM gives three pages (home, task, me); any other type, including a null
        // argument, gives only the me page at position 0.
        if (TextUtils.equals(mPageType, PageType.POWER_SYSTEM)) {
            mFragmentAdapter.addFragment(PowerSystemMainFragment.newInstance(), StringUtils.getString(R.string.home_page));
            mPowerSystemTaskFragment = PowerSystemTaskFragment.newInstance(this);
            mFragmentAdapter.addFragment(mPowerSystemTaskFragment, StringUtils.getString(R.string.task));
        }

        mFragmentAdapter.addFragment(XMeFragment.newInstance(), StringUtils.getString(R.string.me_title));

        viewPager.setAdapter(mFragmentAdapter);
        viewPager.setCurrentItem(0);
        // Swiping is turned off, so the tab bar is the only way to change pages.
        viewPager.setCanSwipe(false);
        // A limit of 3 keeps up to three pages on each side in memory; with at most three pages,
        // none is destroyed when tabs change.
        viewPager.setOffscreenPageLimit(3);

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The home tab uses a blue status bar and the other two use white; the color
                    // changes at the same moment as the page.
                    case R.id.rb_tab_home:
                        BarUtils.setStatusBarColor(getLifecycleActivity(), ColorUtils.getColor(R.color.main_bg_blue));
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_tab_task://1
                        BarUtils.setStatusBarColor(getLifecycleActivity(), ColorUtils.getColor(R.color.main_bg_white));
                        viewPager.setCurrentItem(1);
                        // The task page is refreshed each time its tab is checked, and only in
                        // POWER_SYSTEM mode, the only mode where the field is set.
                        if (TextUtils.equals(mPageType, PageType.POWER_SYSTEM)) {
                            mPowerSystemTaskFragment.actionRefreshView();
                        }
                        break;
                    case R.id.rb_tab_me://2
                        BarUtils.setStatusBarColor(getLifecycleActivity(), ColorUtils.getColor(R.color.main_bg_white));
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });

        // Starts a version-update check each time the view is initialised, with no callback
        // passed.
        AppUpdateManager.getInstance().loadVersionUpdate(null);
    }

    @OnClick(R.id.iv_map)
    public void onClick() {
        // Outside POWER_SYSTEM mode, tapping the map button does nothing.
        if (TextUtils.equals(mPageType, PageType.POWER_SYSTEM)) {
            Intent intent = new Intent(getContext(), PowerMapActivity.class);
            // The map activity is opened with the extra key_mode set to 1.
            intent.putExtra("key_mode", 1);
            startActivity(intent);
        }
    }

    /**
     * Takes one of the View visibility constants (VISIBLE, INVISIBLE or GONE) and passes it
     * straight to the task tab's new-item badge.
     */
    public void setTabTaskTipsNewView(int visible) {
        tvTabTaskTipsNew.setVisibility(visible);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every onStart, so a user who denied the permission is asked again each
        // time the fragment comes back.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // requestEachCombined emits one Permission that stands for all the names requested;
            // here there is only fine location.
            getRxPermissions().requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Throwable {
                            if (permission.granted) {
                                Intent intent = new Intent();
                                intent.setClass(Utils.getContext(), GpsService.class);
                                // Only this just-granted path sets open_gps; the already-granted
                                // path below starts the service without it.
                                intent.putExtra("open_gps", true);
                                // From Android O on, the service is started as a foreground
                                // service; older versions use a plain startService.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    getContext().startForegroundService(intent);
                                } else {
                                    getContext().startService(intent);
                                }
                            } else {
                                // On denial, the user is pointed to the system settings with a
                                // hint text.
                                PermissionUtils.openSettingActivity(getLifecycleActivity(), getString(R.string.hint_permiss));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {

                        }
                    });
        } else {
            // With permission already held, the service is started only if it is not already
            // running, judged by its class name.
            if (!SystemUtils.isWorked(GpsService.class.getName())) {
                Intent intent = new Intent();
                intent.setClass(getContext(), GpsService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Android O and later, the foreground start happens only while the
                    // application reports itself as in the foreground; otherwise nothing is
                    // started until a later onStart.
                    if (MainApplication.isForeground()) {
                        getContext().startForegroundService(intent);
                    }
                } else {
                    getContext().startService(intent);
                }
            }
        }
    }

    /**
     * Created lazily, bound to this fragment, and then reused, so every request goes through a
     * single instance.
     */
    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_industry_main;
    }

    @Override
    public boolean preInitStatusBarColor() {
        return false;
    }
}
