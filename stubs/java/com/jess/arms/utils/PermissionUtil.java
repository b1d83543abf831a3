// Stand-in for MVPArms (com.jess.arms, not served by any registry): checks/requests runtime
// permissions through RxPermissions and reports success, plain denial (rationale may be shown) or
// denial with "never ask again" to the callback. Stream errors go to the RxErrorHandler.
package com.jess.arms.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Requests only the permissions not yet granted and reports one result for them; when some denials
 * allow a rationale and others are marked never ask again, this stub calls only
 * onRequestPermissionFailure, while MVPArms calls both failure callbacks.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needRequest.add(permission);
            }
        }
        if (needRequest.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needRequest.toArray(new String[0]))
                .buffer(needRequest.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAskAgain = new ArrayList<>();
                        for (Permission p : results) {
                            if (!p.granted) {
                                (p.shouldShowRequestPermissionRationale ? denied : neverAskAgain).add(p.name);
                            }
                        }
                        if (!denied.isEmpty()) {
                            requestPermission.onRequestPermissionFailure(denied);
                        } else if (!neverAskAgain.isEmpty()) {
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(neverAskAgain);
                        } else {
                            requestPermission.onRequestPermissionSuccess();
                        }
                    }
                });
    }
}
