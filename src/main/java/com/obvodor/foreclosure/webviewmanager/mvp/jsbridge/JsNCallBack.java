/*
 * Enum singleton that keeps pending web-bridge callbacks by handler name and answers each one with
 * a JSON string shaped as code, msg and data. A request first registers its callback through
 * addCallBack; later the matching return method builds a payload, wraps it through the success or
 * error helpers into the envelope, calls the callback stored under its fixed key and then removes
 * that key, so each registration is answered at most once. The lazily created map is the only
 * shared state, so addCallBack must run before the return method or the result is dropped.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.jsbridge;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.hjhrq1991.library.tbs.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import kernal.idcard.android.ResultMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum JsNCallBack {
    INSTANCE;

    private JsNCallBack() {
    }

    /**
     * Created on the first addCallBack; while it is null every return method skips the callback
     * and the removal, sending nothing.
     */
    private Map<String, CallBackFunction> responseCallbacks;
    /**
     * These values are the map keys, so they must match the handler names passed to addCallBack
     * for the return methods to find their callback.
     */
    private final String getPhotoMethod = "jsNGetPhoto";//拍照
    private final String getNImagesPick = "jsNImagesPick";//多张 拍照
    private final String getTokenMethod = "jsNGetToken";//获取token
    private final String getCardMethod = "jsNGetIDCard";//OCR
    private final String getNRealNameAuth = "jsNRealNameAuth";//实名认证
    private final String getNGetCNContact = "jsNGetCNContact";//获取通讯录信息
    private final String getNQRCode = "jsNQRCode";//扫二维码
    private final String getAppInfo = "jsNGetAppInfo";//获取APP的版本号
    private final String getPayPassword = "jsNPayPassword";


    /*
     * 返回App版本号
     * */
    public void jsNReturnAppInfo() {
        LogUtils.i("返回数据", AppUtils.getAppVersionName());
        JSONObject response = new JSONObject();
        try {
            // Each put has its own try block, so a failure on one key does not stop the next keys
            // from being added.
            response.put("version", AppUtils.getAppVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            response.put("systemType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If nothing was registered under this key, get returns null and the resulting exception
        // is caught and printed; removeCallBack still runs afterwards.
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getAppInfo).onCallBack(successObject("返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getAppInfo);
        }

    }

    /*
     * 返回获取token信息
     * */
    public void jsNReturnToken(String token, String userId) {
        // A null or empty token sends the error envelope, code 99 with msg 失败 and data {}, and
        // userId is ignored.
        if (TextUtils.isEmpty(token)) {
            if (responseCallbacks != null) {
                try {
                    responseCallbacks.get(getTokenMethod).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getTokenMethod);
            }
            return;
        }

        JSONObject response = new JSONObject();

        try {
            response.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            response.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getTokenMethod).onCallBack(successObject("token返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getTokenMethod);
        }
    }

    /*
     * 返回图片信息
     * */
    public void jsNReturnImage(String path) {
        if (TextUtils.isEmpty(path)) {
            if (responseCallbacks != null) {
                try {
                    responseCallbacks.get(getPhotoMethod).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getPhotoMethod);
            }
            return;
        }

        JSONObject response = new JSONObject();
        try {
            // The file at path is decoded to a bitmap, compressed as JPEG at quality 100, and sent
            // as a Base64 string under img.
            response.put("img", EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(path), Bitmap.CompressFormat.JPEG, 100)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getPhotoMethod).onCallBack(successObject("img返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getPhotoMethod);
        }

    }

    /*
     * 返回图片信息 多张
     * */
    public void jsNReturnImagesPic(JSONArray response) {
        // Null or zero-length input gives the error envelope; otherwise the array is passed
        // through unchanged as data.
        if (null == response || response.length() <= 0) {
            if (responseCallbacks != null) {
                try {
                    responseCallbacks.get(getNImagesPick).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getNImagesPick);
            }
            return;
        }

        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getNImagesPick).onCallBack(successArray("img返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getNImagesPick);
        }

    }

    /*
     * 返回OCR信息
     * */
    public void jsNReturnCard(ResultMessage cardsBean, String path) {
        if (null == cardsBean) {
            if (responseCallbacks != null) {
                try {
                    responseCallbacks.get(getCardMethod).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getCardMethod);
            }
            return;
        }

        // Gson serializes the OCR result so its fields become top-level keys of the object, and
        // the Base64 image is then added beside them as img.
        String resultMessages = new Gson().toJson(cardsBean);
        JSONObject object = null;
        try {
            object = new JSONObject(resultMessages);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The catch takes any Exception, not only JSONException, so a failure while building the
        // image string is printed and, if the object was built, it is still sent without an img
        // key.
        try {
            object.put("img", EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(path), Bitmap.CompressFormat.JPEG, 100)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getCardMethod).onCallBack(successObject("返回成功", object));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getCardMethod);
        }

    }


    /*
     * 返回实名认证信息
     * */
    public void jsNRealNameAuth(String realNameAuth, String realNameId, String realName, String faceImgUrl, String idFrontUrl, String idBackUrl) {
        // There is no empty check here, so the success envelope is always sent; with org.json a
        // null value is not stored, so null arguments simply leave their key out.
        JSONObject response = new JSONObject();
        try {
            response.put("realNameAuth", realNameAuth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            response.put("realNameId", realNameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            response.put("realName", realName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            response.put("faceImgUrl", faceImgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            response.put("idFrontUrl", idFrontUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            response.put("idBackUrl", idBackUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getNRealNameAuth).onCallBack(successObject("返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getNRealNameAuth);
        }
    }


    /*
     * 返回通讯录
     * */
    public void jsNGetCNContact(String name, String phone[]) {
        JSONObject response = new JSONObject();
        try {
            response.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each number is wrapped in its own object; for name A and phone {1, 2} the payload is
        // {"name":"A","phone":[{"number":"1"},{"number":"2"}]}, and an empty array gives
        // "phone":[].
        JSONArray array = new JSONArray();

        for (int i = 0; i < phone.length; i++) {
            JSONObject json = new JSONObject();
            try {
                json.put("number", phone[i]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }

        try {
            response.put("phone", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("返回数据", response);

        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getNGetCNContact).onCallBack(successObject("返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getNGetCNContact);
        }
    }


    /*
     * QR
     * */
    public void jsNQRCode(String result) {
        JSONObject response = new JSONObject();
        try {
            // The scanned text is sent as given under result, and the callback always gets the
            // success envelope.
            response.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("返回数据", response);

        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getNQRCode).onCallBack(successObject("返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getNQRCode);
        }
    }


    /*
     * 支付密码
     * */
    public void jsNReturnPayPassword(String result) {

        JSONObject response = new JSONObject();
        try {
            // Unlike the QR and contact methods, this payload is not written to the log before
            // sending.
            response.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getPayPassword).onCallBack(successObject("返回成功", response));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getPayPassword);
        }
    }


    /**
     * Every success helper passes code 0 to getJsonObject; the overloads without msg use 成功.
     */
    public String successObject(String msg, JSONObject data) {
        return getJsonObject(0, msg, data);
    }

    public String successArray(String msg, JSONArray data) {
        return getJsonObject(0, msg, data);
    }

    public String successObject(JSONObject data) {
        return successObject("成功", data);
    }

    public String successArray(JSONArray data) {
        return successArray("成功", data);
    }

    /**
     * Every error helper passes code 99; the overloads without msg use 失败.
     */
    public String errorObject(String msg, JSONObject data) {
        return getJsonObject(99, msg, data);
    }

    public String errorArray(String msg, JSONArray data) {
        return getJsonObject(99, msg, data);
    }

    /**
     * The return methods call this with null, which goes to errorObject("失败", null) and then
     * getJsonObject, giving {"code":99,"msg":"失败","data":{}}.
     */
    public String errorObject(JSONObject data) {
        return errorObject("失败", data);
    }

    public String errorArray(JSONArray data) {
        return errorArray("失败", data);
    }

    /**
     * A null data becomes an empty object, so the receiving script always finds a data key.
     */
    public String getJsonObject(int code, String msg, JSONObject data) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            response.put("msg", msg);
            response.put("data", null == data ? new JSONObject() : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // data may hold tokens or passwords, so only code and msg are logged
        LogUtils.i("返回数据", code + " " + msg);
        return response.toString();
    }

    /**
     * Same envelope for array payloads, with a null data replaced by an empty array; this overload
     * writes nothing to the log.
     */
    public String getJsonObject(int code, String msg, JSONArray data) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", code);
            response.put("msg", msg);
            response.put("data", null == data ? new JSONArray() : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response.toString();
    }

    public void addCallBack(String handlerName, CallBackFunction callBack) {
        // The map is built on demand, so the first registration also brings the return methods to
        // life.
        if (responseCallbacks == null) {
            responseCallbacks = new HashMap<>();
        }
        // Any callback already stored under the same handler name is dropped, so only the latest
        // registration is answered.
        responseCallbacks.remove(handlerName);
        responseCallbacks.put(handlerName, callBack);
    }

    public void removeCallBack(String handlerName) {
        // Without any registration there is nothing to remove, so the call does nothing.
        if (responseCallbacks == null) {
            return;
        }
        responseCallbacks.remove(handlerName);
    }
}
