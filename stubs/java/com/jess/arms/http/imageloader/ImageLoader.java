// Stand-in for MVPArms (com.jess.arms, not served by any registry): the app-wide image loader;
// delegates every load to the strategy set in GlobalConfigModule.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

public final class ImageLoader {
    private BaseImageLoaderStrategy<?> mStrategy;

    public ImageLoader(@Nullable BaseImageLoaderStrategy<?> strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        // Throws IllegalStateException, unlike MVPArms, whose null check throws
        // NullPointerException.
        if (mStrategy == null) {
            throw new IllegalStateException("Please set an image loader strategy in GlobalConfigModule.Builder#imageLoaderStrategy");
        }
        ((BaseImageLoaderStrategy<T>) mStrategy).loadImage(context, config);
    }

    public void setLoadImgStrategy(BaseImageLoaderStrategy<?> strategy) {
        this.mStrategy = strategy;
    }

    @Nullable
    public BaseImageLoaderStrategy<?> getLoadImgStrategy() {
        return mStrategy;
    }
}
