// Stand-in for MVPArms (com.jess.arms, not served by any registry): loads an ImageConfigImpl with
// Glide (url into imageView, circle crop, placeholder and error drawables).
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(@Nullable Context ctx, @Nullable ImageConfigImpl config) {
        if (ctx == null) {
            throw new NullPointerException("Context is required");
        }
        if (config == null || config.getImageView() == null) {
            throw new NullPointerException("ImageConfigImpl with an ImageView is required");
        }
        // Only circle crop, placeholder and error drawables are applied. MVPArms' strategy also
        // handles settings such as disk cache strategy, rounded corners and blur.
        RequestOptions options = new RequestOptions();
        if (config.isCircle()) {
            options = options.circleCrop();
        }
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            options = options.error(config.getErrorPic());
        }
        Glide.with(ctx).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
