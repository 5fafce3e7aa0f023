// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by the registry).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Runtime permissions as observables. The state is read from Android when subscribed; permissions
 * not yet granted are asked for through the system dialog, and their answer is emitted when the
 * user gives it (through a headless fragment, as the library does). Outside a FragmentActivity the
 * answer counts from the next request on (the result of this one is the state at the time of
 * asking).
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(Math.max(1, permissions.length))
                .map(new Function<List<Permission>, Boolean>() {
                    @Override
                    public Boolean apply(List<Permission> list) {
                        boolean all = true;
                        for (Permission permission : list) {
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
                return ask(permissions);
            }
        });
    }

    private Observable<Permission> ask(String... permissions) {
        RxPermissionsFragment fragment = fragment();
        List<Observable<Permission>> result = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = isGranted(name);
            if (granted) {
                result.add(Observable.just(new Permission(name, true, false)));
            } else {
                missing.add(name);
                result.add(fragment == null
                        ? Observable.just(new Permission(name, false,
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, name)))
                        : fragment.answerOf(name));
            }
        }
        if (!missing.isEmpty()) {
            String[] names = missing.toArray(new String[0]);
            if (fragment == null) {
                ActivityCompat.requestPermissions(activity, names, REQUEST_CODE);
            } else {
                fragment.requestPermissions(names, REQUEST_CODE);
            }
        }
        return Observable.concat(result);
    }

    /**
     * The activity's headless fragment that receives the answers, or null outside a
     * FragmentActivity or while its fragments cannot be changed.
     */
    private RxPermissionsFragment fragment() {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            try {
                fm.beginTransaction().add(fragment, TAG).commitNow();
            } catch (IllegalStateException busy) {
                // asked from within a fragment transaction (or after the state was saved)
                return null;
            }
        }
        return fragment;
    }
}
