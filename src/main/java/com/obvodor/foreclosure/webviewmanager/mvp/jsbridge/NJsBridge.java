/*
 * Enum singleton holding a private helper that packs an action name, a needCallBack flag, a
 * message and a parameter object into one JSONObject, using an empty object when parameter is
 * null.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public enum NJsBridge {
    INSTANCE;
    private JSONObject getJsonObject(String action, int needCallBack, String message, JSONObject parameter) {
        JSONObject response = new JSONObject();
        try {
            response.put("action", action);
            response.put("needCallBack", needCallBack);
            response.put("message", message);
            response.put("parameter", null == parameter ? new JSONObject() : parameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

}
