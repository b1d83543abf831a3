/*
 * Rounds the corners of images loaded through Glide by first center-cropping the bitmap to the
 * requested size, then redrawing it through a bitmap shader as an anti-aliased rounded rectangle.
 * The radius is set once from a dp value and the screen density, and it also feeds the disk cache
 * key.
 */
package com.obvodor.foreclosure.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 10);
    }

    public GlideRoundTransform(Context context, int dp) {
        super();
        // Converts dp to pixels with the system display density; for example, a density of 2.0 and
        // the default 10 dp give a 20 px radius.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the rounded rectangle is drawn on a bitmap that already has the
        // output size.
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Falls back to allocating a fresh bitmap of the source size when the pool yields none to
        // reuse.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only pixels inside the rounded rectangle are painted, and CLAMP never takes effect
        // because the shader bitmap and the canvas have the same size.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * Writes the id into the digest, so instances with different radii get different disk cache
     * keys.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    public String getId() {
        // Rounding gives a whole-number key, so a 20.0 px radius yields the class name followed by
        // 20.
        return this.getClass().getName() + Math.round(radius);
    }

}
