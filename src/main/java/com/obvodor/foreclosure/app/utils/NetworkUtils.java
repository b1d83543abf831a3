package com.obvodor.foreclosure.app.utils;

import android.net.Uri;

/**
 * Network helpers of the app's own (the util library's NetworkUtils has no getDomain).
 */
public class NetworkUtils {

    /**
     * The host of a page's address, e.g. "h5.example.com" for "https://h5.example.com/a?b=c".
     */
    public static String getDomain(String url) {
        String host = Uri.parse(url).getHost();
        // A relative or unparsable address has no host and gives "", never null.
        return host == null ? "" : host;
    }
}
