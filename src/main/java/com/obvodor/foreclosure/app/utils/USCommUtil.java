package com.obvodor.foreclosure.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvodor.foreclosure.app.api.AppTypeTags;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * App helpers: links, prices, dates and QR codes.
 */
public class USCommUtil {
    /**
     * Its length (10) is also the cut-off in getFormatDate4.
     */
    private static final String DAY = "yyyy-MM-dd";

    /**
     * The intent that opens a link: a web page in the app's web view, an app link (sh://, fc://)
     * on the screen that handles it. For an ordinary jump (AppTypeTags.JUMP_ORDINARY) the screen is
     * opened too; a push (JUMP_PUSH) only wants the intent for its notification. An empty link
     * leads nowhere (null).
     */
    public static Intent routerJump(Context context, String url, int from) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent;
        // Only http and https go to the web view. Every other scheme becomes a VIEW intent limited
        // to this package.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Postcard web = ARouter.getInstance().build("/webview/uswebview").withString("url", url);
            // completion resolves the route to its activity class for the plain Intent; nothing is
            // navigated here.
            LogisticsCenter.completion(web);
            intent = new Intent(context, web.getDestination()).putExtras(web.getExtras());
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage(context.getPackageName());
        }
        // Any other from value only builds the intent.
        if (from == AppTypeTags.JUMP_ORDINARY) {
            context.startActivity(intent);
        }
        return intent;
    }

    /**
     * Yuan in units of 万, with at most two decimals.
     */
    public static String getWan(double yuan) {
        // 123456 yuan gives "12.35" and 50000 gives "5". toPlainString turns 100000 into "10", not
        // "1E+1". NaN or infinity throw.
        return BigDecimal.valueOf(yuan).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String getNowDay() {
        return TimeUtils.getNowString(new SimpleDateFormat(DAY, Locale.CHINA));
    }

    public static String addDay(int days) {
        // The L keeps the product a long. As an int, 25 days (2,160,000,000 ms) would already
        // overflow.
        return TimeUtils.millis2String(TimeUtils.getNowMills() + days * 86400000L, new SimpleDateFormat(DAY, Locale.CHINA));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to its day.
     */
    public static String getFormatDate4(String createTime) {
        // Null and strings shorter than a day come back unchanged. Otherwise the first 10
        // characters are kept.
        if (createTime == null || createTime.length() < DAY.length()) {
            return createTime;
        }
        return createTime.substring(0, DAY.length());
    }

    public static Bitmap createQRImage(Context context, String content) {
        // 200 dp in pixels: at density 3 this is 600x600.
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix is read as get(x, y). Pixels are stored row by row.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Content the encoder rejects gives null instead of a bitmap.
            return null;
        }
    }
}
