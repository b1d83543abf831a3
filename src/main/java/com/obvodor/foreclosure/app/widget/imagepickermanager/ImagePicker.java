/*
 * Starts image, video and ID-card capture flows and hands results back through the caller. The
 * PictureSelector path reports to a supplied result callback, while the TakePhoto paths drive the
 * TakePhoto instance owned by a PASelectImageActivity or PASelectImageFragment. The init,
 * initIDCard and initCameraID pickers build a timestamped temp JPEG URI and may show a three-item
 * bottom sheet whose item tags are the labels themselves, then route the tapped tag to camera or
 * gallery. Every TakePhoto pick or crop is preceded by configCompress, and every pick also by
 * configTakePhotoOption. The ID-card camera paths check storage and camera permissions first, and
 * a denial ends in a dialog that leads to the app's settings page.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.qmui.QMUIDialogBuilderShow;
import com.obvodor.foreclosure.app.utils.GlideEngine;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.app.widget.camera.CameraActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import kernal.idcard.camera.CardOcrRecogConfigure;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * Declared as an enum with no fields, so INSTANCE is the one shared entry point and every call
 * takes its state only from its arguments.
 */
public enum ImagePicker {

    /**
     * Sole constant; callers reach every method through ImagePicker.INSTANCE.
     */
    INSTANCE;

    /**
     * 选择图片或视频：isSelected 为 true 时先弹出拍照/相册选择，否则直接打开相册
     */
    public void initPictureSelector(Activity activity, boolean isSelected,

                                    boolean isVideo, int maxSelectNum,OnResultCallbackListener onResultCallbackListener) {
        // With isSelected the user first chooses camera or album in a bottom sheet; otherwise the
        // gallery opens at once.
        if(isSelected){
            // Each item's tag is set to its own label text below, so onClick identifies the choice
            // by comparing the tag with these strings rather than by position.
            String strCamera = activity.getResources().getString(R.string.dialog_camera);
            String strSys = activity.getResources().getString(R.string.dialog_album);
            String strCancle = activity.getResources().getString(R.string.dialog_cancle);
            // The sheet uses the default skin manager and centred items, added in camera, album,
            // cancel order.
            new QMUIBottomSheet.BottomListSheetBuilder(activity)
                    .setSkinManager(QMUISkinManager.defaultInstance(activity))
                    .addItem(0,strCamera, strCamera,false,false)
                    .addItem(0,strSys, strSys ,false,false)
                    .addItem(0,strCancle, strCancle,false,false)
                    .setGravityCenter(true)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        // The cancel item matches neither branch and only reaches dismiss; the
                        // result callback is not called for it.
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            if (strCamera.equals(tag)) {//拍照
                                // Uses the library's custom camera. With isVideo the capture
                                // button also allows recording, capped at 15 seconds; otherwise it
                                // only captures. Compression is on.
                                PictureSelector.create(activity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .isUseCustomCamera(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .setButtonFeatures(isVideo ? CustomCameraView.BUTTON_STATE_BOTH : CustomCameraView.BUTTON_STATE_ONLY_CAPTURE)
                                        .recordVideoSecond(15)
                                        .isCompress(true)
                                        .forResult(onResultCallbackListener);
                            } else if (strSys.equals(tag)) {//本地
                                // The gallery shows images and videos when isVideo is set,
                                // otherwise images only. It allows at most one video and
                                // maxSelectNum items in all, and the in-gallery camera tile is
                                // hidden.
                                PictureSelector.create(activity)
                                        .openGallery(isVideo ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                                        .maxVideoSelectNum(1)
                                        .videoMaxSecond(15)
                                        .maxSelectNum(maxSelectNum)
                                        .isCamera(false)
                                        .isCompress(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .forResult(onResultCallbackListener);
                            }
                            // Runs after either launch and also for cancel, so the sheet always
                            // closes on a tap.
                            dialog.dismiss();
                        }
                    }).build().show();
        }else{
            // The direct gallery path applies the same type filter and limits as the sheet's album
            // branch, but it does not call isCompress(true).
            PictureSelector.create(activity)
                    .openGallery(isVideo ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .maxVideoSelectNum(1)
                    .isCamera(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(onResultCallbackListener);
        }
    }

    /**
     * TakePhoto-based picker for an activity. isSingle chooses single versus multiple pick, isCrop
     * adds cropping at widthRatio:aspectRatioY for single picks only, and limit caps a multiple
     * pick. Results arrive through the activity's TakePhoto handling, not through a return value.
     */
    public void init(PASelectImageActivity activity, boolean isSelected, boolean isSingle, boolean isCrop, int widthRatio, int aspectRatioY, int limit) {
        // Each call gets a fresh name from the current millisecond under the external storage temp
        // folder. The URI is built even when the chosen branch, such as a plain gallery pick or a
        // multiple pick, never uses it.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The parent folder is created on demand; the mkdirs result is not checked.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
       if(isSelected){
            String strCamera = activity.getResources().getString(R.string.dialog_camera);
            String strSys = activity.getResources().getString(R.string.dialog_album);
            String strCancle = activity.getResources().getString(R.string.dialog_cancle);
            new QMUIBottomSheet.BottomListSheetBuilder(activity)
                    .setSkinManager(QMUISkinManager.defaultInstance(activity))
                    .addItem(0,strCamera, strCamera,false,false)
                    .addItem(0,strSys, strSys ,false,false)
                    .addItem(0,strCancle, strCancle,false,false)
                    .setGravityCenter(true)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // Compression and options are set on the TakePhoto instance before
                            // each launch, because the pick uses whatever configuration the
                            // instance holds at that moment.
                            if (strCamera.equals(tag)) {//拍照
                                configCompress(activity.getTakePhoto());
                                configTakePhotoOption(activity.getTakePhoto());
                                // Cropping applies only to a single pick; without it the captured
                                // photo is written straight to imageUri.
                                if (isSingle) {
                                    if (isCrop) {
                                        activity.getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(widthRatio, aspectRatioY));
                                    } else activity.getTakePhoto().onPickFromCapture(imageUri);
                                } else {
                                    // Multiple mode still captures just one photo from the camera;
                                    // limit only affects the album branch.
                                    activity.getTakePhoto().onPickFromCapture(imageUri);
                                }
                            } else if (strSys.equals(tag)) {//本地
                                configCompress(activity.getTakePhoto());
                                configTakePhotoOption(activity.getTakePhoto());
                                if (isSingle) {
                                    if (isCrop) {
                                        activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(widthRatio, aspectRatioY));
                                    } else activity.getTakePhoto().onPickFromGallery();
                                } else {
                                    // Opens multi-select; for example, initMultiple(activity, 9)
                                    // reaches this line with limit 9.
                                    activity.getTakePhoto().onPickMultiple(limit);
                                }
                            } else {
                                // Unlike the fragment version, cancel notifies the activity
                                // through takeCancel so it can react to the user backing out.
                                activity.takeCancel();
                            }
                            dialog.dismiss();
                        }
                    }).build().show();
       }else{
           // Without the sheet only the album route exists, under the same single, crop and
           // multiple rules as the sheet's album branch.
           configCompress(activity.getTakePhoto());
           configTakePhotoOption(activity.getTakePhoto());
           if (isSingle) {
               if (isCrop) {
                   activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(widthRatio, aspectRatioY));
               } else activity.getTakePhoto().onPickFromGallery();
           } else {
               activity.getTakePhoto().onPickMultiple(limit);
           }
       }
    }
    /**
     * 身份证
     *
     * @param activity
     * @param isCrop
     */
    public void initIDCard(PASelectImageActivity activity, boolean isCrop) {
        // ID-card picker with the front side fixed. The camera choice goes to the card-recognition
        // camera through getIDCard(activity); the album choice makes a TakePhoto gallery pick with
        // a 1:1 crop when isCrop is set. This sheet sets no skin manager, unlike init.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        String strCamera = activity.getResources().getString(R.string.dialog_camera);
        String strSys = activity.getResources().getString(R.string.dialog_album);
        String strCancle = activity.getResources().getString(R.string.dialog_cancle);
        new QMUIBottomSheet.BottomListSheetBuilder(activity)
                .addItem(0,strCamera, strCamera,false,false)
                .addItem(0,strSys, strSys ,false,false)
                .addItem(0,strCancle, strCancle,false,false)
                .setGravityCenter(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // Cancel falls through to dismiss without any callback.
                        if (strCamera.equals(tag)) {//拍照
                            getIDCard(activity);
                        } else if (strSys.equals(tag)) {//本地
                            configCompress(activity.getTakePhoto());
                            configTakePhotoOption(activity.getTakePhoto());
                            if (isCrop) {
                                activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions( 1, 1));
                            } else activity.getTakePhoto().onPickFromGallery();
                        }
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     *
     * @param activity
     * @param isCrop
     * @param type 2.反面，1正面
     */
    public void initIDCard(PASelectImageActivity activity, boolean isCrop,int type) {
        // Same as the two-argument overload, except type (1 front, 2 back per its doc) is passed
        // on to the recognition camera so either side can be captured.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        String strCamera = activity.getResources().getString(R.string.dialog_camera);
        String strSys = activity.getResources().getString(R.string.dialog_album);
        String strCancle = activity.getResources().getString(R.string.dialog_cancle);
        new QMUIBottomSheet.BottomListSheetBuilder(activity)
                .addItem(0,strCamera, strCamera,false,false)
                .addItem(0,strSys, strSys ,false,false)
                .addItem(0,strCancle, strCancle,false,false)
                .setGravityCenter(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        if (strCamera.equals(tag)) {//拍照
                            // Carries the requested side into the camera launch, or into the
                            // permission request when a permission is missing.
                            getIDCard(activity,type);
                        } else if (strSys.equals(tag)) {//本地
                            configCompress(activity.getTakePhoto());
                            configTakePhotoOption(activity.getTakePhoto());
                            if (isCrop) {
                                activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions( 1, 1));
                            } else activity.getTakePhoto().onPickFromGallery();
                        }
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * Launches the card-recognition camera for side type with request code 1, so the result
     * reaches the activity's onActivityResult. Without both permissions it defers to
     * requestPermission, which runs the same setup after a grant.
     */
    public void getIDCard(PASelectImageActivity activity,int type){
        //调用相机前判断是否有存储和相机权限，没有的话先去请求
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            // The configuration is fetched from getInstance() and set in full before each launch,
            // so the side flag used is always this call's type.
            CardOcrRecogConfigure.getInstance()
                    .initLanguage(activity.getApplicationContext())//初始化
                    .setSaveCut(true)//是否保存裁剪图像
                    .setnMainId(2)    //设置识别种类，身份证（2），银行卡（1）
                    .setnSubID(0)//身份证正面
                    .setFlag(type)//2是反面，1是正面
                    .setnCropType(0)//裁剪类型
                    .setSavePath(new DefaultPicSavePath(activity, false));//指定存储位置
            Intent intent = new Intent(activity, CardsCameraActivity.class);
            // Request code 1 is used by every card-camera launch in this enum, including the one
            // made after a permission grant.
            activity.startActivityForResult(intent, 1);
        } else {
            // Once permission is granted, requestPermission opens the camera for the same side.
            requestPermission(activity, type);
        }
    }

    /**
     * Front-side variant used by the two-argument initIDCard. It matches getIDCard(activity, type)
     * with type fixed at 1, and its permission fallback also requests side 1.
     */
    private void getIDCard(PASelectImageActivity activity){
        //调用相机前判断是否有存储和相机权限，没有的话先去请求
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            CardOcrRecogConfigure.getInstance()
                    .initLanguage(activity.getApplicationContext())//初始化
                    .setSaveCut(true)//是否保存裁剪图像
                    .setnMainId(2)    //设置识别种类，身份证（2），银行卡（1）
                    .setnSubID(0)//身份证正面
                    .setFlag(1)//2是反面，1是正面
                    .setnCropType(0)//裁剪类型
                    .setSavePath(new DefaultPicSavePath(activity, false));//指定存储位置
            Intent intent = new Intent(activity, CardsCameraActivity.class);
            activity.startActivityForResult(intent, 1);
        } else {
            requestPermission(activity, 1);
        }
    }

    /**
     * Like initIDCard(activity, isCrop, type), but the camera choice opens the app's own
     * CameraActivity through takePhoto instead of the card-recognition camera, and the sheet uses
     * the default skin manager.
     */
    public void initCameraID(PASelectImageActivity activity, boolean isCrop,int type) {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        String strCamera = activity.getResources().getString(R.string.dialog_camera);
        String strSys = activity.getResources().getString(R.string.dialog_album);
        String strCancle = activity.getResources().getString(R.string.dialog_cancle);
        new QMUIBottomSheet.BottomListSheetBuilder(activity)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addItem(0,strCamera, strCamera,false,false)
                .addItem(0,strSys, strSys ,false,false)
                .addItem(0,strCancle, strCancle,false,false)
                .setGravityCenter(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        if (strCamera.equals(tag)) {//拍照
                            // takePhoto is declared for USBaseActivity, and the
                            // PASelectImageActivity is passed to it directly.
                            takePhoto(activity,type);
                        } else if (strSys.equals(tag)) {//本地
                            configCompress(activity.getTakePhoto());
                            configTakePhotoOption(activity.getTakePhoto());
                            if (isCrop) {
                                activity.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions( 1, 1));
                            } else activity.getTakePhoto().onPickFromGallery();
                        }
                        dialog.dismiss();
                    }
                }).build().show();
    }
    /**
     *
     * @param activity
     * @param type 1身份证正面，2反面
     */
    private void takePhoto(USBaseActivity activity, int type){
        //调用相机前判断是否有存储和相机权限，没有的话先去请求
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            // Storage and camera are checked one by one, and both must be granted to open
            // CameraActivity for side type; otherwise both are requested together.
            CameraActivity.navToCamera(activity, type);
        } else {
            // After a grant the same navigation runs. A plain denial and a never-ask-again denial
            // both end in the settings dialog.
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    CameraActivity.navToCamera(activity, type);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }
            }, new RxPermissions(activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    /**
     * Requests storage and camera only if at least one is missing; when both are already granted
     * it does nothing. Its callers reach it only from getIDCard's else branch.
     */
    private void requestPermission(Activity activity, int type){
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            // The RxPermissions argument needs a FragmentActivity, so activity must be one;
            // otherwise the cast below throws ClassCastException.
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // The success path repeats the configuration from getIDCard for the side
                    // asked for and starts the camera with the same request code 1.
                    CardOcrRecogConfigure.getInstance()
                            .initLanguage(activity.getApplicationContext())//初始化
                            .setSaveCut(true)//是否保存裁剪图像
                            .setnMainId(2)    //设置识别种类，身份证（2），银行卡（1）
                            .setnSubID(0)//身份证正面
                            .setFlag(type)//2是反面，1是正面
                            .setnCropType(0)//裁剪类型
                            .setSavePath(new DefaultPicSavePath(activity, false));//指定存储位置
                    Intent intent = new Intent(activity, CardsCameraActivity.class);
                    activity.startActivityForResult(intent, 1);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    // A denial, with or without never-ask-again, shows the settings dialog and the
                    // camera is not opened.
                    showDialogStoragePermission(activity);
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }
            }, new RxPermissions((FragmentActivity) activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    /**
     * Explains why the camera is needed and offers cancel or a jump to this app's details settings
     * page. There the user can grant permissions the system prompt can no longer ask for after
     * never-ask-again.
     */
    private void showDialogStoragePermission(Activity activity) {
        QMUIDialogBuilderShow dialogBuilder = new QMUIDialogBuilderShow(activity);
        dialogBuilder.setActionDivider(1, R.color.qmui_divider, 0, 0);
        dialogBuilder.addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
            dialog.dismiss();
        });
        dialogBuilder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
            // The dialog is dismissed before leaving for settings, so it is not still open when
            // the user returns.
            dialog.dismiss();
            PermissionUtils.launchAppDetailsSettings();//打开应用程序详情页
        });
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage(AppUtils.getAppName() + "想访问您的相机，需要您的同意，才能扫描二维码或上传图片");
        QMUIDialog requestPermissionDialog = dialogBuilder.create(R.style.DialogTheme);
        requestPermissionDialog.show();
    }

    /**
     * 单选本地相册图片或者拍摄
     *
     * @param activity
     * @param isCrop   是否裁剪
     * @param width    裁剪宽高比的宽
     * @param height   裁剪宽高比的高
     */
    public void initSingle(PASelectImageActivity activity, boolean isSelected, boolean isCrop, int width, int height) {
        // Single pick with limit 1, since limit is read only for multiple picks anyway.
        init(activity, isSelected, true, isCrop, width, height, 1);
    }

    /**
     * Defaults to showing the sheet with a 1:1 ratio; for example, initSingle(a, true) becomes
     * init(a, true, true, true, 1, 1, 1).
     */
    public void initSingle(PASelectImageActivity activity, boolean isCrop) {
        initSingle(activity,true, isCrop, 1, 1);
    }

    /**
     * The sheet is shown and cropping is always on at width:height; for example, 16 and 9 give a
     * 16:9 frame.
     */
    public void initSingle(PASelectImageActivity activity, int width, int height) {
        initSingle(activity,true, true, width, height);
    }

    /**
     * Fully defaulted: sheet shown, crop on, square frame.
     */
    public void initSingle(PASelectImageActivity activity) {
        initSingle(activity,true, true, 1, 1);
    }

    /**
     * 多选本地相册图片或拍摄（不裁剪）
     *
     * @param activity
     * @param limit    最多选择图片个数
     */
    public void initMultiple(PASelectImageActivity activity,boolean isSelected, int limit) {
        // Multiple picks never crop; the 1, 1 ratio only fills the signature and is not read on
        // this path.
        init(activity,isSelected, false, false, 1, 1, limit);
    }

    /**
     * Shows the sheet by default.
     */
    public void initMultiple(PASelectImageActivity activity, int limit) {
        initMultiple(activity,true, limit);
    }

    /**
     * 裁剪和压缩
     *
     * @param activity
     * @param takeFile
     * @param targetFile
     * @param width
     * @param height
     */
    public void cropAndCompress(PASelectImageActivity activity, File takeFile, File targetFile, int width, int height) {
        // Crops an existing file into targetFile at width:height with the same Luban settings;
        // configTakePhotoOption is not applied here.
        try {
            configCompress(activity.getTakePhoto());
            activity.getTakePhoto().onCrop(Uri.fromFile(takeFile), Uri.fromFile(targetFile), getCropOptions(width, height));

        } catch (TException e) {
            // A crop that fails to start is reported to the user as a toast with the exception's
            // detail message instead of being propagated.
            e.printStackTrace();
            ToasCustUtils.showText(e.getDetailMessage(), 3);
        }
    }

    /**
     * Square-crop shortcut.
     */
    public void cropAndCompress(PASelectImageActivity activity, File takeFile, File targetFile) {
        cropAndCompress(activity, takeFile, targetFile,1, 1);
    }

    /**
     * PASelectImageFragment
     */

    public void init(PASelectImageFragment fragment, boolean isSelected, boolean isSingle, boolean isCrop, int widthRatio, int aspectRatioY, int limit) {
        // Fragment counterpart of the activity init, with the same temp file, sheet and branching.
        // Resources and context come from the fragment, and the cancel item only dismisses the
        // sheet.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        if(isSelected){
            String strCamera = fragment.getResources().getString(R.string.dialog_camera);
            String strSys = fragment.getResources().getString(R.string.dialog_album);
            String strCancle = fragment.getResources().getString(R.string.dialog_cancle);
            // The fragment must be attached when this runs, because getResources and getContext
            // depend on its host.
            new QMUIBottomSheet.BottomListSheetBuilder(fragment.getContext())
                    .setSkinManager(QMUISkinManager.defaultInstance(fragment.getContext()))
                    .addItem(0,strCamera, strCamera,false,false)
                    .addItem(0,strSys, strSys ,false,false)
                    .addItem(0,strCancle, strCancle,false,false)
                    .setGravityCenter(true)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            if (strCamera.equals(tag)) {//拍照
                                configCompress(fragment.getTakePhoto());
                                configTakePhotoOption(fragment.getTakePhoto());
                                if (isSingle) {
                                    if (isCrop) {
                                        fragment.getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions(widthRatio, aspectRatioY));
                                    } else fragment.getTakePhoto().onPickFromCapture(imageUri);
                                } else {
                                    // As in the activity version, multiple mode takes a single
                                    // camera photo.
                                    fragment.getTakePhoto().onPickFromCapture(imageUri);
                                }
                            } else if (strSys.equals(tag)) {//本地
                                configCompress(fragment.getTakePhoto());
                                configTakePhotoOption(fragment.getTakePhoto());
                                if (isSingle) {
                                    if (isCrop) {
                                        fragment.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(widthRatio, aspectRatioY));
                                    } else fragment.getTakePhoto().onPickFromGallery();
                                } else {
                                    fragment.getTakePhoto().onPickMultiple(limit);
                                }
                            }
                            // There is no takeCancel here, so cancel only closes the sheet.
                            dialog.dismiss();
                        }
                    }).build().show();
        }else{
            // Direct album path under the same single, crop and multiple rules.
            configCompress(fragment.getTakePhoto());
            configTakePhotoOption(fragment.getTakePhoto());
            if (isSingle) {
                if (isCrop) {
                    fragment.getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions(widthRatio, aspectRatioY));
                } else fragment.getTakePhoto().onPickFromGallery();
            } else {
                fragment.getTakePhoto().onPickMultiple(limit);
            }
        }
    }
    /**
     * 单选本地相册图片或者拍摄
     *
     * @param isCrop   是否裁剪
     * @param width    裁剪宽高比的宽
     * @param height   裁剪宽高比的高
     */
    public void initSingle(PASelectImageFragment fragment,boolean isSelected, boolean isCrop, int width, int height) {
        // Single pick for a fragment, with limit fixed at 1.
        init(fragment,isSelected, true, isCrop, width, height, 1);
    }

    /**
     * Sheet shown, square ratio.
     */
    public void initSingle(PASelectImageFragment fragment,boolean isCrop) {
        initSingle(fragment,true, isCrop, 1, 1);
    }

    /**
     * Sheet shown, crop forced on at width:height.
     */
    public void initSingle(PASelectImageFragment fragment, int width, int height) {
        initSingle(fragment,true, true, width, height);
    }

    /**
     * Sheet, crop and square frame, all defaulted.
     */
    public void initSingle(PASelectImageFragment fragment) {
        initSingle(fragment,true, true, 1, 1);
    }

    /**
     * 多选本地相册图片或拍摄（不裁剪）
     *
     * @param fragment
     * @param limit    最多选择图片个数
     */
    public void initMultiple(PASelectImageFragment fragment,boolean isSelected, int limit) {
        // Multiple pick for a fragment, never cropped; the ratio arguments are unused here.
        init(fragment,isSelected, false, false, 1, 1, limit);
    }

    public void initMultiple(PASelectImageFragment fragment, int limit) {
        // Shows the sheet by default.
        initMultiple(fragment,true, limit);
    }

    /**
     * 裁剪和压缩
     *
     * @param fragment
     * @param takeFile 裁剪原图资源
     * @param targetFile 目标资源
     * @param width
     * @param height
     */
    public void cropAndCompress(PASelectImageFragment fragment,File takeFile, File targetFile, int width, int height) {
        // Same as the activity version, using the fragment's TakePhoto instance.
        try {
            configCompress(fragment.getTakePhoto());
            fragment.getTakePhoto().onCrop(Uri.fromFile(takeFile), Uri.fromFile(targetFile), getCropOptions(width, height));

        } catch (TException e) {
            e.printStackTrace();
            ToasCustUtils.showText(e.getDetailMessage(), 3);
        }
    }

    /**
     * 按1:1裁剪并压缩
     *
     * @param takeFile
     * @param targetFile
     */
    public void cropAndCompress(PASelectImageFragment fragment,File takeFile, File targetFile) {
        cropAndCompress(fragment,takeFile, targetFile, 1, 1);
    }

    /**
     * TakePhoto压缩配置
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // Luban compression with setMaxSize given 200 * 1024, which is 204800.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxSize(200 * 1024)
                .create());
        // enableReserveRaw(true) keeps the uncompressed original next to the compressed result.
        config.enableReserveRaw(true);
        // Installs the config on this TakePhoto instance, with false turning off the library's
        // compress progress dialog. Every pick and crop path calls this first, so compression is
        // always on.
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * TakePhotoOption
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // Rebuilt on every call so each pick starts from the same options, whatever was set
        // before.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses TakePhoto's own gallery rather than the system picker, and corrects the image
        // orientation below.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * CropOptions配置
     *
     * @param widthRatio
     * @param heightRatio
     * @return
     */
    private CropOptions getCropOptions(int widthRatio, int heightRatio) {
        CropOptions.Builder builder = new CropOptions.Builder();
        // The ratio fixes the frame's shape: (1, 1) gives a square and (3, 4) gives a 3:4 frame.
        builder.setAspectX(widthRatio).setAspectY(heightRatio);
        // Uses TakePhoto's built-in crop tool rather than the system crop activity.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

}
