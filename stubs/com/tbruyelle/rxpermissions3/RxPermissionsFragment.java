// Part of the RxPermissions 3 stand-in: a view-less fragment that asks Android for permissions and
// hands the answers back to the waiting emitters.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsFragment extends Fragment {
    static final int REQUEST_CODE = 42;

    private static class Pending {
        final String[] asked;
        final List<Permission> known;
        final ObservableEmitter<Permission> emitter;

        Pending(String[] asked, List<Permission> known, ObservableEmitter<Permission> emitter) {
            this.asked = asked;
            this.known = known;
            this.emitter = emitter;
        }
    }

    private final List<Pending> pending = new ArrayList<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] asked, List<Permission> known, ObservableEmitter<Permission> emitter) {
        pending.add(new Pending(asked, known, emitter));
        requestPermissions(asked, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending.isEmpty()) {
            return;
        }
        // An answer goes to the oldest waiting request, in the order the requests were made,
        // whereas RxPermissions routes answers by permission name through one subject per
        // permission.
        Pending p = pending.remove(0);
        List<Permission> results = new ArrayList<>(p.known);
        for (String name : p.asked) {
            boolean granted = false;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (name.equals(permissions[i])) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            results.add(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
        }
        p.emitter.onNext(Permission.combine(results));
        p.emitter.onComplete();
    }
}
