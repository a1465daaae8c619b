package com.zaldalio.gpstoolbox.frmt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zaldalio.gpstoolbox.MainApplication;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.RemoveBoyActivity;
import com.zaldalio.gpstoolbox.databinding.MainFrmtBinding;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.event.LoginSuccessEvent;
import com.zaldalio.gpstoolbox.newest.event.MainSwitchEvent;
import com.zaldalio.gpstoolbox.newest.event.TeamSyncHintEvent;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.VersionReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.GoteleMapUrlBody;
import com.zaldalio.gpstoolbox.newest.update.AppUpdateManager;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.map.CommonMapFragment;
import com.zaldalio.gpstoolbox.nova.ui.map.XMapFragment;
import com.zaldalio.gpstoolbox.nova.ui.user.XMeFragment;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.map.utils.HighvoltageSettings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen: a bottom bar over a pager of tabs (home, map, data, team, me). It also holds
 * the last GPS fix and the app-wide display settings as statics: GpsService writes the fix, the
 * settings screens write the settings, and every screen that records a position reads them.
 */
public class MainFrmtActivity extends BaseActivity {
    private static final String TAG = "MainFrmtActivity";

    // Last fix, written by GpsService. Zero until the first fix.
    public static double latitude;
    public static double longitude;
    public static double altitude;
    public static float accuracy;
    // Satellites used in the fix, and satellites in view.
    public static int useTotal;
    public static int total;

    // Settings (P_DATA_XIAOSHUWEI, P_INTERVAL, P_REQUEST_LOC_INTERVAL, P_IS_DMS), with the defaults
    // that the settings screens use.
    public static int P_DATA_ACCURACY = 6;
    public static int interval = 2;
    public static int reqLocInterval = 30;
    public static boolean isdms = false;

    // Ads closed (RemoveBoyActivity.P_IS_CLOSE_AD or the audit whitelist); SHOWMM "1" shows the
    // activation entries, set from the app config by UserManager.
    public static boolean IS_CLOSE_MM = false;
    public static String SHOWMM = "1";

    // Weather text of the current place, set by the home page.
    public static String weather = "";

    // The running main screen, null when there is none.
    public static MainFrmtActivity instance;

    // Pager positions. MainSwitchEvent carries one of these.
    public static final int TAB_HOME = 0;
    public static final int TAB_MAP = 1;
    public static final int TAB_DATA = 2;
    public static final int TAB_TEAM = 3;
    public static final int TAB_ME = 4;
    public static final int TAB_COOPERATE = 5;

    private MainFrmtBinding binding;
    private MainFragmentAdapter mAdapter;
    private long lastBackTime;

    /**
     * The icon of a marker style, scaled to the marker size; unknown styles get style 0.
     */
    public static Drawable getIconsDrawable(int markerStyle, Context context) {
        return IconManager.getInstance().getDrawableById(markerStyle);
    }

    /**
     * A copy of the drawable tinted with the colour.
     */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return ImageUtils.drawableToBitmap(drawable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        binding = MainFrmtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadPreferences();

        mAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(MainFragment.newInstance(), getString(R.string.home_page));
        mAdapter.addFragment(new CommonMapFragment(), getString(R.string.tab_map_start));
        mAdapter.addFragment(DatasFragment.newInstance(), getString(R.string.tab_data_start));
        mAdapter.addFragment(TeamFragment.newInstance(), getString(R.string.tab_team_start));
        mAdapter.addFragment(XMeFragment.newInstance(), getString(R.string.me_title));
        mAdapter.addFragment(CooperateFragment.newInstance(), getString(R.string.tab_team_start));
        binding.pager.setAdapter(mAdapter);
        binding.pager.setCanSwipe(false);
        // Every tab stays alive, so switching never rebuilds one.
        binding.pager.setOffscreenPageLimit(mAdapter.getCount());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                postShowed(position);
            }
        });

        binding.rbTabHome.setOnClickListener(v -> switchTo(TAB_HOME));
        binding.rbTabData.setOnClickListener(v -> switchTo(TAB_DATA));
        binding.rbTabTeam.setOnClickListener(v -> switchTo(TAB_COOPERATE));
        binding.rbTabMe.setOnClickListener(v -> switchTo(TAB_ME));
        binding.rlTabMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTo(TAB_MAP);
            }
        });
        binding.btnGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTo(TAB_HOME);
            }
        });
        binding.tvTeamTips.setVisibility(View.GONE);

        switchTo(TAB_HOME);
        AppUpdateManager.getInstance().loadVersionUpdate(null);
        loadGoteleUrls();
    }

    /**
     * The offline map's tile servers (Gotele) come from the backend at start and when the user
     * signs in, fetched as the power edition's home (PowerSystemMainFragment.loadGoteleMap) fetches
     * them; the offline download reads them back from AppPreferences.
     */
    private void loadGoteleUrls() {
        UserManager user = UserManager.getInstance(this);
        if (user.isSignIn()) {
            VersionReqBody req = new VersionReqBody();
            req.setUser_id(user.getUserId());
            req.setToken(user.getUserToken());
            req.setVersion(SystemUtils.getVersionCode(this));
            HttpServiceManager.getInstance().getGpsToolServer().getGoteleMapUrl(req.buildHttpBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> {
                        GoteleMapUrlBody body = resp.getCode() == 200 ? resp.getData() : null;
                        AppPreferences.saveMapGoteleState(body == null ? 0 : body.getStatus());
                        if (body != null && body.getStatus() == 1 && body.getUrl() != null && !body.getUrl().isEmpty()) {
                            HighvoltageSettings.getInstance().setUserId(user.getUserId());
                            HighvoltageSettings.getInstance().setGoteleMapUrls(body.getUrl());
                            AppPreferences.saveMapGoteleUrls(TextUtils.join(";", body.getUrl()));
                        }
                    }, error -> Log.w(TAG, "Gotele map urls: " + error));
        }
    }

    /**
     * Shows the tab at the pager position and checks its button in the bottom bar; the map has no
     * radio button, so the bar is cleared for it.
     */
    public void switchTo(int index) {
        if (index < 0 || index >= mAdapter.getCount()) {
            return;
        }
        int buttonId;
        switch (index) {
            case TAB_HOME:
                buttonId = R.id.rb_tab_home;
                break;
            case TAB_DATA:
                buttonId = R.id.rb_tab_data;
                break;
            case TAB_TEAM:
            case TAB_COOPERATE:
                buttonId = R.id.rb_tab_team;
                break;
            case TAB_ME:
                buttonId = R.id.rb_tab_me;
                break;
            default:
                buttonId = View.NO_ID;
        }
        if (buttonId == View.NO_ID) {
            binding.rgTab.clearCheck();
        } else if (binding.rgTab.getCheckedRadioButtonId() != buttonId) {
            binding.rgTab.check(buttonId);
        }
        showTab(index);
    }

    private void showTab(int index) {
        binding.rlTabMap.setSelected(index == TAB_MAP);
        if (binding.pager.getCurrentItem() != index) {
            binding.pager.setCurrentItem(index, false);
        } else {
            postShowed(index);
        }
    }

    // Tells the tabs which one is shown; each refreshes when it sees its own class name.
    private void postShowed(int position) {
        Fragment fragment = mAdapter.getItem(position);
        new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(MainActivityViewModel.class)
                .getShowedFragmentClassName().setValue(fragment.getClass().getSimpleName());
    }

    private void loadPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(RemoveBoyActivity.P_IS_CLOSE_AD, false)) {
            IS_CLOSE_MM = true;
        }
        isdms = prefs.getBoolean("P_IS_DMS", false);
        try {
            interval = Integer.parseInt(prefs.getString("P_INTERVAL", "2").trim());
            reqLocInterval = Integer.parseInt(prefs.getString("P_REQUEST_LOC_INTERVAL", "30").trim());
            P_DATA_ACCURACY = Integer.parseInt(prefs.getString("P_DATA_XIAOSHUWEI", "6").trim());
        } catch (NumberFormatException e) {
            Log.e(TAG, "loadPreferences", e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainSwitchEvent(MainSwitchEvent event) {
        switchTo(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        loadGoteleUrls();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSyncHintEvent(TeamSyncHintEvent event) {
        binding.tvTeamTips.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }

    /**
     * With location permission granted, starts GpsService when it is not running; without it, the
     * home page asks for the permission and starts the service once granted.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && !SystemUtils.isWorked(GpsService.class.getName())) {
            Intent intent = new Intent(this, GpsService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (MainApplication.isForeground()) {
                    startForegroundService(intent);
                }
            } else {
                startService(intent);
            }
        }
    }

    /** Back on the main screen, the shown tab refreshes (a tool switched on elsewhere shows). */
    @Override
    protected void onResume() {
        super.onResume();
        postShowed(binding.pager.getCurrentItem());
    }

    /**
     * The tabs start screens for a result through this activity, so each result is handed on to
     * them (the data tab hands it on to its pages).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = (Fragment) mAdapter.instantiateItem(binding.pager, binding.pager.getCurrentItem());
        mAdapter.finishUpdate(binding.pager);
        if (current instanceof BaseFragment && ((BaseFragment) current).onBackPressed()) {
            return;
        }
        if (current instanceof XMapFragment && ((XMapFragment) current).onBackPressed()) {
            return;
        }
        if (binding.pager.getCurrentItem() != TAB_HOME) {
            switchTo(TAB_HOME);
            return;
        }
        // A second back within two seconds leaves the app.
        long now = System.currentTimeMillis();
        if (now - lastBackTime > 2000) {
            lastBackTime = now;
            Toast.makeText(this, R.string.press_again_exit_start, Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
