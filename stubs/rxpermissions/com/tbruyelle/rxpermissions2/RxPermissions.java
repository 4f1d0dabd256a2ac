// Stand-in for RxPermissions (rxpermissions2): checks permissions and asks the activity, through a headless fragment, for the missing ones.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * May be made before the activity's onCreate: the activity is only used when a request is
 * subscribed, and then on the main thread.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits once: true when every permission is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /**
     * Asks again for every upstream item and emits the combined answer.
     */
    public <T> ObservableTransformer<T, Permission> ensureEachCombined(final String... permissions) {
        return upstream -> upstream.flatMap(item -> requestEachCombined(permissions));
    }

    /**
     * Emits once, on the main thread, one Permission that is granted when all of them are.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> requestMissing(permissions)).subscribeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Permission> requestMissing(String[] permissions) {
        final String name = TextUtils.join(", ", permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(new Permission(name, true));
        }
        return getFragment().request(missing.toArray(new String[0]))
                .map(granted -> new Permission(name, granted));
    }

    private PermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks the activity and receives the answers.
     */
    public static class PermissionsFragment extends Fragment {
        private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        Observable<Boolean> request(String[] permissions) {
            PublishSubject<Boolean> subject = PublishSubject.create();
            int requestCode = nextRequestCode++;
            pending.put(requestCode, subject);
            requestPermissions(permissions, requestCode);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<Boolean> subject = pending.get(requestCode);
            pending.remove(requestCode);
            // An empty answer means the request was cancelled.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
