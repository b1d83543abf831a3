/*
 * Banner-library image loader that turns each banner item into a load through the app's shared
 * Glide-backed image loader.
 */
package com.obvodor.foreclosure.app.widget;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.foreclosure.index.mvp.model.entity.BannerEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Each path passed by the banner must be a BannerEntity.ListBean, or this cast throws
        // ClassCastException; its image URL is logged and then loaded into the banner's image
        // view.
        BannerEntity.ListBean bean = (BannerEntity.ListBean) path;
        LogUtils.i("轮播图111%s",bean.getImageUrl());
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        com.jess.arms.http.imageloader.ImageLoader imageLoader = appComponent.imageLoader();
        imageLoader.loadImage(context,ImageConfigImpl
                .builder()
                .url(bean.getImageUrl())
                .imageView(imageView)
                .build());
    }
}
