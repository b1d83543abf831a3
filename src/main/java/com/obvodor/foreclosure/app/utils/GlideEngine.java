/*
 * Implements PictureSelector's image engine with Glide, with one shared instance serving every
 * load. Plain, GIF, grid and folder loads go straight to Glide with fixed sizes and placeholders.
 * The two loads that also get a SubsamplingScaleImageView decode a Bitmap and pass it to
 * showBitmap, which shows it in one of the two views depending on its proportions. The variant
 * with a callback also reports the loading state.
 */
package com.obvodor.foreclosure.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.obvodor.foreclosure.R;

/**
 * PictureSelector's pictures through Glide: long pictures go to the picker's scaling view.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created lazily by createGlideEngine and then returned on every later call.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads as a Bitmap rather than a Drawable because showBitmap needs its width and height
        // and hands the Bitmap itself to either view.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Glide's ImageViewTarget also calls setResource with null when a load starts, fails
            // or is cleared, so this runs then too and showBitmap ignores the null.
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                showBitmap(resource, imageView, longImageView);
            }
        });
    }

    /**
     * Returns on null and leaves both views as they are; otherwise one view becomes visible and
     * the other GONE, so the picker never shows both.
     */
    private static void showBitmap(Bitmap resource, ImageView imageView, SubsamplingScaleImageView longImageView) {
        if (resource == null) {
            return;
        }
        boolean longImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
        imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
        if (longImage) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
            longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
            // The view gets the decoded Bitmap directly, with an initial state of scale 0, centre
            // (0, 0) and orientation 0.
            longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers: the 180 by 180 target with sizeMultiplier 0.5 asks Glide for about 90 by
        // 90 pixels, center-cropped, with the picker's placeholder until the bitmap arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replaces the target's default setImageBitmap so the cover shows with
                        // rounded corners; the radius of 8 is in pixels.
                        RoundedBitmapDrawable circular = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circular.setCornerRadius(8);
                        imageView.setImageDrawable(circular);
                    }
                });
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells load at 200 by 200, center-cropped, through the ordinary Drawable path
        // because no long-picture check is needed here.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }
}
