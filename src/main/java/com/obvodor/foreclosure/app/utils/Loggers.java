package com.obvodor.foreclosure.app.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Info logs under a tag.
 */
public class Loggers {

    public static void i(String tag, Object... contents) {
        // The contents are passed to LogUtils as they are, under the tag.
        LogUtils.iTag(tag, contents);
    }
}
