// Stand-in for MVPArms (com.jess.arms, not served by any registry): an image loading back end.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    /**
     * No clear method, unlike MVPArms.
     */
    void loadImage(@Nullable Context ctx, @Nullable T config);
}
