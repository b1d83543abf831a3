package com.obvodor.foreclosure.app.api;

import com.blankj.utilcode.util.Utils;
import com.obvodor.foreclosure.app.utils.USSPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Server addresses of the environment chosen on the environment switch screen (stored under
 * url_env_changed: 0 test, 1 pre, 2 pro, 3 dev; pro when none is stored). The addresses of each
 * environment come from the shipped setting assets/env.properties.
 */
public class ENVApi {
    public static final int ENV_PRO = 2;
    /**
     * Read once, at class load; a newly stored environment takes effect only in a new process.
     */
    public static final int ENV = USSPUtil.getInt("url_env_changed", ENV_PRO);
    /**
     * Declared before the URLs because static fields initialize in text order; after them SETTING
     * would still be null.
     */
    private static final Properties SETTING = load();

    /**
     * Key is the environment number plus a suffix, for example ENV 2 gives "2.app"; null when the
     * file lacks the key.
     */
    public static final String APP_URL = SETTING.getProperty(ENV + ".app");
    public static final String APP_PIC = SETTING.getProperty(ENV + ".pic");
    public static final String H5_URL = SETTING.getProperty(ENV + ".h5");

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = Utils.getApp().getAssets().open("env.properties")) {
            properties.load(in);
        } catch (IOException e) {
            // Surfaces as ExceptionInInitializerError on first use of ENVApi.
            throw new IllegalStateException("assets/env.properties", e);
        }
        return properties;
    }
}
