// Stand-in for Banner v1 (com.youth.banner; no registry serves the v1 API): the app's loader
// creates each page's ImageView and fills it from one setImages item.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
