/*
 * Builds OkHttp request bodies: multipart image parts, plain JSON bodies serialized with Gson, and
 * signed JSON envelopes. Each envelope carries apiCode, appId, an empty token, a timestamp, the
 * params and an MD5 sign. The three signed variants differ only in how params is turned into text:
 * an org.json object, a Gson string, or a string the caller passes in. Each signature is computed
 * over that exact text.
 */
package com.obvodor.foreclosure.app.utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpBodyUtils {

    private static final String appIdSplash = "YOUR_SPLASH_APP_ID";
    private static final String appId = "YOUR_APP_ID";

    private static final String appSecretSplash = "YOUR_SPLASH_APP_SECRET";
    private static final String appSecret = "YOUR_APP_SECRET";

    //上传文件
    public static MultipartBody.Part prepareImagePart(String partName, File file) {
        // MultipartBody.Part is used to send also the actual file name
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);

        // 加工文件名，这里直接使用上传时间的毫秒值加上文件后缀，以保证文件名唯一
        int dot = file.getName().lastIndexOf(".");
        // Names the upload after the current millisecond plus the original extension, so a file
        // "photo.jpg" sent at 12345 ms becomes "12345.jpg". A name without a dot gets no
        // extension.
        String fileName = System.currentTimeMillis() + (dot >= 0 ? file.getName().substring(dot) : "");
        return MultipartBody.Part.createFormData(partName, fileName, requestFile);
    }

    /**
     * 构造请求body，使用gson
     */
    public static RequestBody getBodyRequestBase(String mediaType, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse(mediaType), new Gson().toJson(body));
    }

    public static RequestBody getBodyRequest(String paramsMapJson) {
        return RequestBody.create(MediaType.parse("application/json"), paramsMapJson.toString());
    }
    public static Map<String,Object> getMapRequest(String paramMap) {
        Map<String,Object>  mParam=new HashMap<>();
        // Wraps a ready-made string under the single key "params".
        mParam.put("params",paramMap);
        return mParam;
    }
    /**
     * 构造请求body——application/json
     */
    public static RequestBody getBodyRequest(Map<String, Object> body) {
       return  getBodyRequestBase("application/json",body);
    }


    /**
     * 构造请求body——无token
     */
    public static RequestBody getBodyRequestNoToken(String apiCode, Map<String, Object> params) {
        // Sends the envelope as its compact JSON text.
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonNoToken(apiCode, params).toString());
    }

    public static RequestBody getBodyRequestNoTokenG(String apiCode, Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonNoTokenG(apiCode, params).toString());
    }

    //支付宝上传
    public static RequestBody getBodyRequestNoTokenAlipay(String apiCode, String params) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonNoTokenAlipay(apiCode, params).toString());
    }

    /**
     * 构造请求body-json
     */
    private static JSONObject getBodyJson(String apiCode, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiCode", apiCode);
            jsonObject.put("appId", appId);
            jsonObject.put("timeStamp", TimeUtils.getNowString());
            // This envelope has neither a token nor a sign.
            jsonObject.put("params", new JSONObject(params));

        } catch (JSONException e) {
            // On failure the exception is only printed, so the returned object may lack the fields
            // after the one that failed.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 构造请求body-json-无token的
     */
    private static JSONObject getBodyJsonNoToken(String apiCode, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiCode", apiCode);
            jsonObject.put("appId", appId);
            jsonObject.put("token", "");
            String time = TimeUtils.getNowString();
            jsonObject.put("timeStamp", time);

            // The same object's text is both embedded and signed, so the server sees params as a
            // nested JSON object whose serialization matches the signed string.
            JSONObject obj = new JSONObject(params);
            jsonObject.put("params", obj);
            // The token argument is empty, matching the empty token field above.
            jsonObject.put("sign", signParms(apiCode, obj.toString(), "", time));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 构造请求body-json-无token的,用于gson
     */
    private static JSONObject getBodyJsonNoTokenG(String apiCode, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiCode", apiCode);
            jsonObject.put("appId", appId);
            jsonObject.put("token", "");
            String time = TimeUtils.getNowString();
            jsonObject.put("timeStamp", time);

            String paramsJson = new Gson().toJson(params);
            // Here params is stored as a string, so in the outer JSON it appears as one escaped
            // string rather than a nested object. The sign covers Gson's output.
            jsonObject.put("params", paramsJson);
            jsonObject.put("sign", signParms(apiCode, paramsJson, "", time));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //支付宝上传
    private static JSONObject getBodyJsonNoTokenAlipay(String apiCode, String params) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiCode", apiCode);
            jsonObject.put("appId", appId);
            jsonObject.put("token", "");
            String time = TimeUtils.getNowString();
            jsonObject.put("timeStamp", time);

            // The caller's string is embedded and signed unchanged, so it must already be in the
            // form the server expects.
            jsonObject.put("params", params);
            jsonObject.put("sign", signParms(apiCode, params, "", time));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 构造请求body-json-splash
     */
    private static JSONObject getBodyJsonSplash(String apiCode, Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiCode", apiCode);
            // Uses the splash appId, and the envelope has no token or sign.
            jsonObject.put("appId", appIdSplash);
            jsonObject.put("timeStamp", TimeUtils.getNowString());
            jsonObject.put("params", new JSONObject(params));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 签名MD5
     */
    private static String signParms(String apiCode, String params, String token, String time) {
        // Builds the signing input as the secret, then each field name followed by its value in
        // alphabetical order of name, then the secret again. With apiCode "A", params "{}", time T
        // and an empty token, the input is secret + "apiCodeA" + "appId" + appId + "params{}" +
        // "timeStamp" + T + "token" + secret.
        String sb = appSecret +
                "apiCode" + apiCode +
                "appId" + appId +
                "params" + params +
                "timeStamp" + time +
                "token" + token +
                appSecret;
        // The MD5 hex digest is lowercased, so the sign is always 32 lowercase hex characters.
        return EncryptUtils.encryptMD5ToString(sb).toLowerCase();
    }

    /**
     * 签名MD5
     */
    private static String signParmsSplash(String apiCode, String params, String token, String time) {
        // Follows the same scheme as signParms, but uses the splash id and secret.
        String sb = appSecretSplash +
                "apiCode" + apiCode +
                "appId" + appIdSplash +
                "params" + params +
                "timeStamp" + time +
                "token" + token +
                appSecretSplash;
        return EncryptUtils.encryptMD5ToString(sb).toLowerCase();
    }
}
