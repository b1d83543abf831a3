// Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2, not served by any registry): reports
// runtime permissions as Rx streams. No system dialog is shown: a permission is granted when
// ContextCompat.checkSelfPermission grants it, otherwise denied, with
// ActivityCompat.shouldShowRequestPermissionRationale telling a plain denial from "never ask again".
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
        this.mFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.mActivity = null;
        this.mFragment = fragment;
    }

    private FragmentActivity activity() {
        return mActivity != null ? mActivity : mFragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return !isGranted(permission);
    }

    /** One Permission per requested permission, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        // Only the current grant state is reported and the user is never asked, unlike
        // RxPermissions, which shows the system dialog for permissions not yet granted.
        return Observable.fromArray(permissions).map(p -> {
            boolean granted = isGranted(p);
            return new Permission(p, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity(), p));
        });
    }

    /** true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }
}
