/*
 * Base activity that wires up two ways of picking media. The first is a lazily created TakePhoto
 * instance, whose results become PASImage objects passed to the SelectImageListener callbacks. The
 * second is an optional three-column grid of LocalMedia items in R.id.rvPic, filled through
 * ImagePicker. Lifecycle, activity-result and permission-result calls are forwarded to TakePhoto,
 * and a permission request it waits on is parked in invokeParam until the result arrives. The
 * grid's add action picks up to maxPic items in total, deletions made in preview come back through
 * a registered broadcast, and both adding and deleting end in notifyPicList for subclasses.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.utils.GlideEngine;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.jess.arms.mvp.IPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;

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

public abstract class PASelectImageActivity<P extends IPresenter> extends USBaseActivity<P> implements TakePhoto.TakeResultListener, InvokeListener, SelectImageListener {
    private TakePhoto takePhoto;
    /**
     * Holds the request TakePhoto is waiting on after invoke returns WAIT;
     * onRequestPermissionsResult hands it back to PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * Total item limit for the grid; each add click subtracts the current item count from it to
     * get the picker's limit.
     */
    private int maxPic = 9;
    /**
     * An add click with a non-empty grid clears this, and this class never sets it back to true
     * except through setShowVideo.
     */
    private boolean isShowVideo = true;//显示视频

    /**
     * Stays null when the layout has no rvPic view.
     */
    protected GridImageAdapter picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The first getTakePhoto call builds the TakePhoto here, before the base onCreate runs,
        // and passes it the saved state.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it looks up rvPic among the activity's views.
        initPicRecy();
    }

    private void initPicRecy() {
        RecyclerView rvPic = findViewById(R.id.rvPic);
        // Without the grid view nothing below is set up, including registration of the delete
        // broadcast receiver.
        if (rvPic == null) {
            return;
        }
        rvPic.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // Spacing of 15dp is converted to pixels, with a span count matching the three columns of
        // the layout manager.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 15), false);
        rvPic.addItemDecoration(itemDecoration);
        picAdapter = new GridImageAdapter(this, () -> {
            //选择照片
            if (isShowVideo) {
                // 已有图片时不再显示视频
                isShowVideo = picAdapter.getData().size() <= 0 ? true : false;
            }
            boolean isCamera = true;//显示相机
            // Remaining capacity: with maxPic 9 and 4 items already shown, the picker may return
            // at most 5.
            int maxValue = maxPic - picAdapter.getData().size();
            ImagePicker.INSTANCE.initPictureSelector(PASelectImageActivity.this, isCamera, isShowVideo, maxValue, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // Picked items are appended after the existing ones, then subclasses are told
                    // through notifyPicList.
                    picAdapter.getData().addAll(result);
                    picAdapter.notifyDataSetChanged();
                    notifyPicList();
                }

                @Override
                public void onCancel() {
                }
            });
        });
        picAdapter.setSelectMax(maxPic);
        rvPic.setAdapter(picAdapter);
        //自定义选择器样式
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        pictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;//外部预览可删除
        //注册删除预览图片广播
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
        //图片点击回调
        picAdapter.setOnItemClickListener((v, position) -> {
            // The position indexes the adapter data directly; the size check skips the lookup when
            // the list is empty.
            List<LocalMedia> data = picAdapter.getData();
            if (data.size() > 0) {
                LocalMedia media = data.get(position);
                // Maps the item's MIME string to a PictureConfig type; anything other than video
                // or audio falls through to the image preview.
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    // Opens the whole list at the tapped item with the style that allows deletes
                    // in preview; those deletes come back through broadcastReceiver.
                    default:
                        // 预览图片
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style)// xml设置主题
                                .setPictureStyle(pictureParameterStyle)// 动态自定义相册主题
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, data);
                        break;
                    // Plays the Android Q path when it is set, otherwise the original path.
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style)// xml设置主题
                                .setPictureStyle(pictureParameterStyle)// 动态自定义相册主题
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    // For a content URI the Android Q path is played, otherwise the plain path.
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(this).externalPictureAudio(
                                PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                }
            }
        });
    }

    /**
     * Reaches the adapter's limit only if called before initPicRecy runs; later calls still change
     * the remaining count computed on each add click.
     */
    protected void setMaxPic(int maxPic) {
        this.maxPic = maxPic;
    }

    public int getMaxPic() {
        return maxPic;
    }

    /**
     * Setting this to true only holds until the next add click made while the grid has items.
     */
    protected void setShowVideo(boolean showVideo) {
        isShowVideo = showVideo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same action string that initPicRecy registered.
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its pending state in the bundle before the base class saves its
        // own.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the result first and reports it through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Converts the raw grant result into a TakePhoto permission type, then lets
        // PermissionManager resume or drop the parked invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResult);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes TakePhoto calls through invoke below for permission checks, and
            // TakePhotoImpl reports its results back to this activity.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Both callbacks always fire, each posted with runOnUiThread: first the list, which is
        // empty when there are no images, then the single image, which is an empty PASImage when
        // there is none.
        List<PASImage> paImages = new ArrayList<>();
        if (result.getImages() == null || result.getImages().size() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessMultiple(paImages);
                }
            });
        } else {
            for (TImage img : result.getImages()) {
                PASImage paImage = new PASImage();
                paImage.setOriginalPath(img.getOriginalPath());
                paImage.setCompressPath(img.getCompressPath());
                paImages.add(paImage);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessMultiple(paImages);
                }
            });
        }
        PASImage paImage = new PASImage();
        if (result.getImage() == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessSingle(paImage);
                }
            });
        } else {
            TImage img = result.getImage();
            paImage.setOriginalPath(img.getOriginalPath());
            paImage.setCompressPath(img.getCompressPath());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessSingle(paImage);
                }
            });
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
        // WAIT means a runtime permission request is pending, so the call is stored and resumed
        // from onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSelectImageFail(String error) {
        // Shows a fixed message instead of the error text; the text itself goes only to the log.
        ToasCustUtils.showText("未正确选择图片或照片格式不正确", 3);
        LogUtils.i("onSelectImageFail%s", error);
    }

    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> imagePathList) {
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
    }

    //刷新图片列表
    public void notifyPicList() {

    }

    /**
     * Created during field initialization, so it is non-null by the time initPicRecy registers it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 预览图片删除回调
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                if (picAdapter == null) {
                    return;
                }
                // The preview reports the deleted item's index in the "position" extra; it matches
                // the adapter index because preview was opened with the full data list.
                int position = bundle.getInt("position");
                picAdapter.remove(position);
                picAdapter.notifyItemRemoved(position);
                // Rebinds items from the removed index onward so their positions update; the count
                // passed is the list size after removal.
                picAdapter.notifyItemRangeChanged(position, picAdapter.getData().size());
                notifyPicList();
            }
        }
    };
}
