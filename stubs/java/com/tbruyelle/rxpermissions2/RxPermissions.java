// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by the registry).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Runtime permissions as observables. The state is read from Android when subscribed; permissions
 * not yet granted are asked for through the system dialog, whose answer counts from the next
 * request on (the result of this one is the state at the time of asking).
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean all = true;
                for (Permission permission : check(permissions)) {
                    all &= permission.granted;
                }
                return all;
            }
        });
    }

    /** Emits one Permission per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new java.util.concurrent.Callable<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return Observable.fromIterable(check(permissions));
            }
        });
    }

    private List<Permission> check(String... permissions) {
        List<Permission> result = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = isGranted(name);
            if (!granted) {
                missing.add(name);
            }
            result.add(new Permission(name, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return result;
    }
}
