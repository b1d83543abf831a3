package com.obvodor.foreclosure.app.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the parameters sorted by name, joined as k=v&k=v, MD5 in lower-case hex.
 */
public class SignatureUtils {

    public static String getSign(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural order, and null values sign as empty: {b=2, a=null} gives
        // "a=&b=2".
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        // Lower-cased to match the stated format.
        return EncryptUtils.encryptMD5ToString(sb.toString()).toLowerCase();
    }
}
