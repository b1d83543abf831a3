/*
 * Loads images into ImageViews along two paths. Avatars go through the ArmsUtils app component's
 * ImageLoader as circles, with a default header shown on error. Pictures go straight to Glide with
 * GlideRoundTransform. The loadPic overloads chain down to the six-argument form and fill in
 * defaults along the way: a 2 dp radius, default_img as placeholder, and the error image equal to
 * the placeholder.
 */
package com.obvodor.foreclosure.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvodor.foreclosure.R;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class ImgUtils {

    /** 加载(头像) */
    public static void loadHeader(Context appCtx, String url, ImageView imageView) {
        // The context must belong to an application that provides the ArmsUtils app component,
        // since the loader is obtained from it.
        ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(appCtx).imageLoader();
        mImageLoader.loadImage(  appCtx,
                ImageConfigImpl.builder()
                        .url(url)
                        .errorPic(R.drawable.default_header)
                        .isCircle(true)
                        .imageView(imageView)
                        .build());
    }

    /**
     * 加载(图片)
     */
    public static void loadPic(Context appCtx, String url, ImageView imageView) {
        // The radius is in dp; GlideRoundTransform converts it to pixels.
        loadPic(appCtx,url,2,imageView,R.drawable.default_img);
    }
    public static void loadPic(Context appCtx, String url, int radius, ImageView imageView) {
        loadPic(appCtx,url,radius,imageView,R.drawable.default_img);
    }
    public static void loadPic(Context appCtx, String url, int radius, ImageView imageView, int resourceId) {
        // Passing the same resource twice makes the placeholder double as the error image.
        loadPic(appCtx,url,radius,imageView,resourceId,resourceId);
    }

    //此方法加载图片可以传递error图片
    public static void loadPic(Context appCtx, String url, int radius, ImageView imageView, int resourceId, int errorResourceId)  {
        //加载圆角图片
        RequestOptions options=new RequestOptions()
                .transform(new GlideRoundTransform(appCtx,radius))
                .placeholder(resourceId)
                .error(errorResourceId);
        // Glide.with ties the request to the passed context's lifecycle. An application context
        // keeps the load running until it completes, even after the screen closes.
        Glide.with(appCtx)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
