// Stand-in for TakePhoto (no registry serves it). Checks the runtime permissions a pick needs
// (camera shots: CAMERA + WRITE_EXTERNAL_STORAGE; gallery picks: WRITE_EXTERNAL_STORAGE),
// requests the missing ones from the activity/fragment (request code 2000), and when the answer
// comes re-runs the held call (granted) or reports takeFail (denied).
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType { GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED }

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] needed = method.getName().contains("Capture")
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String p : needed) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED;
        String[] request = missing.toArray(new String[0]);
        if (contextWrap.getFragment() != null) contextWrap.getFragment().requestPermissions(request, REQUEST_CODE);
        else ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return TPermissionType.NOT_NEED;
        boolean cameraDenied = false, storageDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            if (Manifest.permission.CAMERA.equals(permissions[i])) cameraDenied = true;
            else storageDenied = true;
        }
        if (cameraDenied && storageDenied) return TPermissionType.DENIED;
        if (cameraDenied) return TPermissionType.ONLY_CAMERA_DENIED;
        if (storageDenied) return TPermissionType.ONLY_STORAGE_DENIED;
        return TPermissionType.GRANTED;
    }

    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String tip;
        switch (type) {
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                    } catch (Exception e) {
                        listener.takeFail(TResult.of(new ArrayList<>()), String.valueOf(e.getMessage()));
                    }
                }
                return;
            case DENIED:
                tip = "没有相机和存储权限";
                break;
            case ONLY_CAMERA_DENIED:
                tip = "没有相机权限";
                break;
            case ONLY_STORAGE_DENIED:
                tip = "没有存储权限";
                break;
            default:
                return;
        }
        listener.takeFail(TResult.of(new ArrayList<>()), tip);
        if (activity != null) Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
    }
}
