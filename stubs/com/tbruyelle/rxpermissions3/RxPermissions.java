// Stand-in for RxPermissions 3: asks Android for runtime permissions through a view-less fragment
// and emits the answer as an rxjava3 Observable. Call from the main thread.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentManager fragmentManager() {
        return fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
    }

    private FragmentActivity host() {
        return fragment != null ? fragment.requireActivity() : activity;
    }

    RxPermissionsFragment getPermissionsFragment() {
        FragmentManager fm = fragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(host(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions not yet granted and emits one Permission for all of them: granted
     * when every one is granted (see Permission.combine).
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<Permission> known = new ArrayList<>();
            List<String> asked = new ArrayList<>();
            for (String name : permissions) {
                // Each name that is not granted yet is asked for, whereas RxPermissions first
                // reports a permission revoked by device policy as denied without asking for it.
                if (isGranted(name)) {
                    known.add(new Permission(name, true, false));
                } else {
                    asked.add(name);
                }
            }
            if (asked.isEmpty()) {
                emitter.onNext(Permission.combine(known));
                emitter.onComplete();
                return;
            }
            getPermissionsFragment().request(asked.toArray(new String[0]), known, emitter);
        });
    }
}
