/*
 * Launches the system camera once, saves the returned photo as a JPEG in the cache directory and
 * finishes. It returns the file path and the requested side to the caller that started it with
 * REQUEST_CODE_CAMERA.
 */
package com.obvodor.foreclosure.app.widget.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.obvodor.foreclosure.app.base.USBaseActivity;

import java.io.File;

/**
 * Takes a photo of an ID card side (type 1 front, 2 back) with the camera and hands its file back
 * to the caller ("path", "type").
 */
public class CameraActivity extends USBaseActivity<IPresenter> {
    public static final int REQUEST_CODE_CAMERA = 3;
    private static final int REQUEST_CAPTURE = 1;
    private int type;

    public static void navToCamera(USBaseActivity activity, int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class).putExtra("type", type), REQUEST_CODE_CAMERA);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        setTitle(type == 2 ? "拍摄身份证反面" : "拍摄身份证正面");
        // Skipped when the activity is recreated, so the camera is not opened a second time while
        // its result is pending.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output file, the capture intent returns only a small Bitmap in the "data"
        // extra.
        Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photo != null) {
            // The type and current time in the name keep successive captures from overwriting each
            // other.
            File file = new File(getCacheDir(), "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
            if (ImageUtils.save(photo, file, Bitmap.CompressFormat.JPEG)) {
                setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()).putExtra("type", type));
            }
        }
        // Finishes in every case; when the capture is cancelled, yields no photo or fails to save,
        // no result is set and the caller gets RESULT_CANCELED.
        finish();
    }
}
