/*
 * Hosts a CommonMapFragment in the shared fragment container and passes back presses to it first.
 * Each time the activity starts without fine-location permission, it asks for it. When granted, it
 * starts GpsService with the open_gps flag; when refused, it sends the user to the app settings.
 * The fragment reference is looked up again after recreation, and one RxPermissions instance is
 * created lazily per activity.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.lib.commui.nova.ui.XBaseActivity;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

public class CommonMapActivity extends XBaseActivity {
    CommonMapFragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_lib_activity_common);

        XLog.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        // On first creation the fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is found by container id instead of adding a
        // second copy.
        if (savedInstanceState == null) {
            mFragment = new CommonMapFragment();
            replaceFragment(R.id.layout_fragment_container, mFragment);
        } else {
            // The cast assumes the container holds a CommonMapFragment, as placed by the branch
            // above.
            mFragment = (CommonMapFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        }
    }

    /**
     * Created on first use by getRxPermissions and reused for later requests from this activity.
     */
    private RxPermissions rxPermissions;

    @Override
    public void onBackPressed() {
        // The fragment returns true when it consumed the press. Only otherwise does the default
        // back handling run.
        if (mFragment.onBackPressed()) {
            // 已处理
            return;
        }

        super.onBackPressed();
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(CommonMapActivity.this);
        }
        return rxPermissions;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from the settings screen checks again. When
        // permission is already held, this method starts nothing.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // requestEachCombined emits one combined Permission. With a single permission
            // requested, granted reflects just fine location.
            getRxPermissions()
                    .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Throwable {
                            if (permission.granted) {
                                Intent intent = new Intent();
                                intent.setClass(Utils.getContext(), GpsService.class);
                                //开启GPS标志
                                intent.putExtra("open_gps", true);
                                //8.0及以上使用startForegroundService
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // A service started this way must call startForeground soon
                                    // after, or the system stops it.
                                    getApplicationContext().startForegroundService(intent);
                                } else {
                                    getApplicationContext().startService(intent);
                                }
                            } else {
                                //权限被拒绝
                                PermissionUtils.openSettingActivity(CommonMapActivity.this, getString(R.string.hint_permiss));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {

                        }
                    });
        }
    }
}
