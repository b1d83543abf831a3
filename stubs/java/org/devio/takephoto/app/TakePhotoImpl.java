// Stand-in for TakePhoto (org.devio.takephoto; no registry serves it). A device stand-in: no
// camera, gallery or crop screen is opened. Each take hands back the files a test put in
// nextPaths (consumed by that take): a camera shot is copied into the output Uri the caller
// gave, a crop is copied into its output Uri, a multiple pick returns up to `limit` files; then
// the Luban-style compression set by onEnableCompress writes a smaller JPEG into the cache dir
// when a file is over maxSize. With nextFailure set the take fails (takeFail); with nothing set
// the user "cancels" (takeCancel). Results arrive on the next main-loop turn.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    /** Test seam: files the "device" returns for the next take; null or empty = the user cancels. */
    public static volatile List<String> nextPaths;
    /** Test seam: when set, the next take fails with this message. */
    public static volatile String nextFailure;
    /** What the last take asked for: capture, captureWithCrop, gallery, galleryWithCrop, multiple:N, crop. */
    public static volatile String lastRequest;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        take("multiple:" + limit, limit, null, null, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGallery() {
        take("gallery", 1, null, null, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take("galleryWithCrop", 1, null, outPutUri, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take("capture", 1, outPutUri, null, TImage.FromType.CAMERA);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take("captureWithCrop", 1, outPutUri, outPutUri, TImage.FromType.CAMERA);
    }

    @Override
    public void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException {
        lastRequest = "crop";
        if (imageUri == null || imageUri.getPath() == null || !new File(imageUri.getPath()).exists()) {
            throw new TException("裁剪的图片不存在");
        }
        if (outPutUri == null || outPutUri.getPath() == null) throw new TException("裁剪输出路径无效");
        main.post(() -> {
            ArrayList<TImage> images = new ArrayList<>();
            try {
                images.add(TImage.of(copy(imageUri.getPath(), outPutUri), TImage.FromType.OTHER));
            } catch (IOException e) {
                listener.takeFail(TResult.of(images), e.getMessage());
                return;
            }
            compress(images);
            listener.takeSuccess(TResult.of(images));
        });
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    // No camera/gallery activity is ever started, so there is no pending state to save or
    // restore and no activity result to read.
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void take(String request, int limit, Uri cameraOut, Uri cropOut, TImage.FromType from) {
        lastRequest = request;
        final List<String> given = nextPaths;
        final String failure = nextFailure;
        nextPaths = null;
        nextFailure = null;
        main.post(() -> {
            ArrayList<TImage> images = new ArrayList<>();
            if (failure != null) {
                listener.takeFail(TResult.of(images), failure);
                return;
            }
            if (given == null || given.isEmpty()) {
                listener.takeCancel();
                return;
            }
            try {
                for (int i = 0; i < Math.min(Math.max(limit, 1), given.size()); i++) {
                    String path = given.get(i);
                    if (cameraOut != null) path = copy(path, cameraOut);
                    if (cropOut != null) path = copy(path, cropOut);
                    images.add(TImage.of(path, from));
                }
            } catch (IOException e) {
                listener.takeFail(TResult.of(images), e.getMessage());
                return;
            }
            compress(images);
            listener.takeSuccess(TResult.of(images));
        });
    }

    private static String copy(String src, Uri target) throws IOException {
        File from = new File(src);
        File to = new File(target.getPath());
        if (from.getAbsolutePath().equals(to.getAbsolutePath())) return to.getPath();
        if (!from.exists()) throw new IOException("图片不存在: " + src);
        if (to.getParentFile() != null) to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to.getPath();
    }

    /** Luban-style: files within maxSize are used as they are; larger ones are re-encoded smaller. */
    private void compress(List<TImage> images) {
        if (compressConfig == null) return;
        int maxSize = compressConfig.getMaxSize();
        for (TImage image : images) {
            File src = new File(image.getOriginalPath());
            String out = image.getOriginalPath();
            if (maxSize > 0 && src.length() > maxSize) {
                try {
                    String written = shrink(src, maxSize);
                    if (written != null) out = written;
                } catch (Exception ignored) {
                    // undecodable file: keep the original
                }
            }
            image.setCompressPath(out);
            image.setCompressed(true);
        }
    }

    private String shrink(File src, int maxSize) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), opts);
        if (bitmap == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxSize || quality <= 10) break;
            quality -= 10;
        }
        File dir = new File(contextWrap.getActivity().getCacheDir(), "takephoto_cache");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + src.getName());
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getPath();
    }
}
