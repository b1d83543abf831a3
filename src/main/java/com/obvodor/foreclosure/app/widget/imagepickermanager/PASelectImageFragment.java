/*
 * Fragment counterpart of the activity's TakePhoto handling, without the picture grid. Lifecycle,
 * activity-result and permission-result calls go to the lazily created TakePhoto, and a pending
 * permission request is kept in invokeParam until the permission result comes back. Results become
 * PASImage objects passed to the SelectImageListener callbacks on whatever thread delivers them,
 * with no runOnUiThread step.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import android.content.Intent;
import android.os.Bundle;

import com.obvodor.foreclosure.app.base.USBaseFragment;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public abstract class PASelectImageFragment<P extends IPresenter> extends USBaseFragment<P> implements TakePhoto.TakeResultListener, InvokeListener, SelectImageListener {
    private TakePhoto takePhoto;
    /**
     * Set only when invoke returns WAIT; read again in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first call creates TakePhoto before the base onCreate runs and passes it the saved
        // state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its pending state before the base class does.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result first and reports it through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // getActivity() supplies the context PermissionManager needs, and the stored invokeParam
        // is resumed or dropped according to the type.
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Bound to this fragment as both host and result listener; the proxy consults invoke
            // before TakePhoto actions.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Both callbacks always run, called directly rather than posted to the UI thread: first
        // the list, which is empty if there are no images, then the single image, which is an
        // empty PASImage if there is none.
        List<PASImage> paImages = new ArrayList<>();
        if (result.getImages() == null || result.getImages().size() == 0) {
            onSelectImageSuccessMultiple(paImages);
        } else {
            for (TImage img : result.getImages()) {
                PASImage paImage = new PASImage();
                paImage.setOriginalPath(img.getOriginalPath());
                paImage.setCompressPath(img.getCompressPath());
                paImages.add(paImage);
            }
            onSelectImageSuccessMultiple(paImages);
        }
        PASImage paImage = new PASImage();
        if (result.getImage() == null) {
            onSelectImageSuccessSingle(paImage);
        } else {
            TImage img = result.getImage();
            paImage.setOriginalPath(img.getOriginalPath());
            paImage.setCompressPath(img.getCompressPath());
            onSelectImageSuccessSingle(paImage);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only the message is forwarded; the TResult is dropped.
        onSelectImageFail(msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is in flight, so the call is kept for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSelectImageFail(String error) {
        // Shows the error text itself, unlike the activity, which shows a fixed message.
        ToasCustUtils.showText(error, 3);
    }

    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> imagePathList) {
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
    }
}
