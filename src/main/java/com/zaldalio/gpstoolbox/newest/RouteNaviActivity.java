package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.zaldalio.gpstoolbox.databinding.ActivityRouteNaviBinding;

/**
 * Turn-by-turn navigation along the route NavigationManager has calculated, on the AMap navi
 * view. Leaving the screen stops the navigation.
 */
public class RouteNaviActivity extends BaseActivity {
    private ActivityRouteNaviBinding binding;
    /**
     * Guidance from the real GPS position (AMap's NaviType.GPS).
     */
    private static final int NAVI_TYPE_GPS = 1;
    private AMapNavi aMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRouteNaviBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.naviView.onCreate(savedInstanceState);
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        aMapNavi.startNavi(NAVI_TYPE_GPS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.naviView.onDestroy();
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
        }
    }
}
