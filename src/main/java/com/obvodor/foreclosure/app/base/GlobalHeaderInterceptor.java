/*
 * Signs requests bound for the app's own servers. It gathers fixed client fields, the token and
 * the request's query or form parameters into one map. SignatureUtils computes a signature over
 * that map, and the fields plus the signature are appended to the URL. Requests to other hosts
 * pass through untouched.
 */
package com.obvodor.foreclosure.app.base;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.utils.SignatureUtils;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        HttpUrl.Builder urlBuilder = original.url().newBuilder();
        String method = original.method().toLowerCase().trim();
        HttpUrl httpUrl  = original.url();
        String uri = httpUrl.scheme()+"://"+httpUrl.host();
        uri = uri.trim();
        // These headers land on requestBuilder, which is used only on the signed path; the else
        // branch below sends the original request without them.
        requestBuilder.addHeader("x-userId-header", LoginInfoManager.INSTANCE.getUserId());
        requestBuilder.addHeader("x-user-header", LoginInfoManager.INSTANCE.getUserName());
        if (Api.APP_URL.startsWith(uri)||Api.APP_PIC.startsWith(uri)) {

            HashMap<String, String> params = new HashMap<>();
            // 实现公共的参数添加
            params.put("client_id", "customer");
            params.put("timestamp", TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss")));
            params.put("os", "app");
            params.put("version", AppUtils.getAppVersionName());
            params.put("token", LoginInfoManager.INSTANCE.getToken());

            // Request parameters are put after the common ones, so a same-named query or form
            // field replaces the common value; a repeated query name keeps only its first value.
            if (method.equals("get")) {
                for (String name : httpUrl.queryParameterNames()) {
                    params.put(name, httpUrl.queryParameter(name));
                }
            } else if (method.equals("post")) {
                // Only form-encoded bodies are read; JSON or multipart POST bodies, and other
                // methods, are signed over the common fields alone.
                if (original.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) original.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        params.put(formBody.name(i), formBody.value(i));
                    }
                }
            }
            String sign = SignatureUtils.getSign(params);
            params.put("sign", sign);
            // Paths under APP_URL+"login", such as login/app and login/valid when resolved against
            // APP_URL, get every field except token appended; all other signed requests also carry
            // token.
            if (httpUrl.toString().startsWith(Api.APP_URL+"login")
                    || httpUrl.toString().startsWith(Api.APP_URL+"send_verify_code")) {
                requestBuilder.url(urlBuilder
                        .addQueryParameter("client_id", params.get("client_id"))
                        .addQueryParameter("os", params.get("os"))
                        .addQueryParameter("version", params.get("version"))
                        .addQueryParameter("timestamp", params.get("timestamp"))
                        .addQueryParameter("sign", params.get("sign"))
                        .build());
            } else {
                requestBuilder.url(urlBuilder
                        .addQueryParameter("token", params.get("token"))
                        .addQueryParameter("client_id", params.get("client_id"))
                        .addQueryParameter("os", params.get("os"))
                        .addQueryParameter("version", params.get("version"))
                        .addQueryParameter("timestamp", params.get("timestamp"))
                        .addQueryParameter("sign", params.get("sign"))
                        .build());

            }
        } else {
            // 非本应用服务器的请求原样发出
            return chain.proceed(original);
        }
        return chain.proceed(requestBuilder.build());
    }
}
