/*
 * Does the network and SDK work for PayManager. Each of the three request methods gets
 * PayManagerService from the app component's repository manager, runs on the io scheduler and
 * delivers on the main thread. It then turns a BaseResponse into a success call (code 0) or a
 * failure call on the callback from the matching setter. pay() picks the SDK by type: the UnionPay
 * plugin for 1 and 2, Alipay on a worker thread with its result posted back through mHandler, or
 * the WeChat open SDK for 7. Each callback is a single field, so a later setter call replaces the
 * listener for any request still in flight.
 */
package com.obvodor.foreclosure.paymanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.Loggers;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.paymanager.contract.IPayOrderContract;
import com.obvodor.foreclosure.paymanager.contract.IPayResultContract;
import com.obvodor.foreclosure.paymanager.contract.IQueryResultConstract;
import com.obvodor.foreclosure.paymanager.contract.IRefundConstract;
import com.obvodor.foreclosure.paymanager.entity.PayCreatEntity;
import com.obvodor.foreclosure.paymanager.entity.PayResult;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManagerPresenter {

    private IPayOrderContract.IPayResultCallBack payResultCallBack;
    private IQueryResultConstract.IQueryResultCallBack queryResultCallBack;
    private IRefundConstract.IRefundResultCallBack refundResultCallBack;
    private IPayResultContract payResultContract;
    private int payType;

    /**
     * Replaces any earlier listener; replies to older order requests go to whichever listener is
     * current.
     */
    public void setPayOrderCallBack(IPayOrderContract.IPayResultCallBack payResultCallBack) {
        this.payResultCallBack = payResultCallBack;

    }



    public void setQueryResultCallBack(IQueryResultConstract.IQueryResultCallBack queryResultCallBack) {
        this.queryResultCallBack = queryResultCallBack;
    }

    public void setRefundResultCallBack(IRefundConstract.IRefundResultCallBack refundResultCallBack) {
        this.refundResultCallBack = refundResultCallBack;
    }

    public void setPayResultContract(IPayResultContract payResultContract) {
        this.payResultContract = payResultContract;
    }




    /**
     * 获取支付信息
     *@param orderUrl  支付订单接口地址
     * @param params 请求参数
     */
    public void getPayOrder(Context context, String orderUrl, Map<String, Object> params) {

        // When subscribeOn appears twice, RxJava uses the one nearest the source, so the request
        // runs on io, and observeOn then moves the results to the main thread.
        getPayManager(context).getPayOrder(orderUrl, params)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayCreatEntity>>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse<PayCreatEntity> result) {
                        // A non-zero code counts as failure even when the HTTP call worked; the
                        // server's message is shown in a toast.
                        if (result.getCode() != 0) {
                                PayManager.isBillPay = true;
                                payResultCallBack.payFailResult();
                                ToasCustUtils.showText(result.getMsg(), 3);
                        } else {
                                PayManager.isBillPay = true;
                                payResultCallBack.paySuccessResult(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        // super.onError runs first, so the shared RxErrorHandler sees the error
                        // before PayManager is told about the failure.
                        super.onError(t);
                            PayManager.isBillPay = true;
                            payResultCallBack.payFailResult();

                    }
                });
    }

    /**
     * 查询支付结果
     * @param orderUrl  查询接口地址
     * @param params
     */
    public void getQueryResult(Context context, String orderUrl, Map<String, Object> params) {
        // Follows the same path as getPayOrder, but leaves isBillPay alone and passes the raw data
        // object on success.
        getPayManager(context).getQueryResult(orderUrl, params)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse result) {
                        // Code 0 passes getData() on as is; any other code reports failure and
                        // shows the server's message.
                        if (result.getCode() != 0) {
                                queryResultCallBack.queryFaliResult();
                                ToasCustUtils.showText(result.getMsg(), 3);
                        } else {
                            queryResultCallBack.querySuccessResult(result.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Loggers.i("查询失败", t + "");
                            queryResultCallBack.queryFaliResult();
                    }
                });
    }

    /**
     * 退款
     * @param orderUrl  退款接口地址
     * @param params
     */
    public void getRefund(Context context, String orderUrl, Map<String, Object> params) {
        // Follows the same path as getQueryResult, but the result goes to the refund callback.
        getPayManager(context).getRefund(orderUrl, params)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()) //指定主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse result) {
                        if (result.getCode() != 0) {
                            refundResultCallBack.refundFailResult();
                            ToasCustUtils.showText(result.getMsg(), 3);
                        } else {
                            refundResultCallBack.refundSuccessResult(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the order and query paths, the failure callback runs before
                        // super.onError.
                        refundResultCallBack.refundFailResult();
                        super.onError(t);
                    }
                });
    }

    /**
     * 支付渠道（1、银联支付宝 2、银联微信 5、支付宝 7、微信）
     * @param payType
     * @param activity
     */
    public void pay(int payType, String payData, Activity activity) {
        // A type outside 1, 2, 5 and 7 falls through without starting an SDK or reporting any
        // result.
        switch (payType) {
            case PayManager.PAY_UNIFYPAY_ALIPAY:
            case PayManager.PAY_UNIFYPAY_WECHAT:
                unifyPay(payType, payData, activity);
                break;
            case PayManager.PAY_ALIPAY:
                aliPay(payData, activity);
                break;
            case PayManager.PAY_WECHAT:
                wetchatPay(payData, activity);
                break;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that creates this presenter. Messages with what 1 come only from aliPay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝支付结果
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The status is compared as a string, and a null status counts as failure.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Loggers.i("支付宝", "成功" + resultInfo);
                        payResultContract.paySuccessResult(payResult);

                    } else {
                        Loggers.i("支付宝", "失败" + resultStatus + resultInfo);
                        payResultContract.payFaliResult();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * 调用支付宝支付
     *
     * @param orderInfo
     */
    public void aliPay(final String orderInfo, Activity activity) {

        // payV2 blocks until the Alipay flow returns, so it runs on its own thread and the result
        // map is handed to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // Must match the case label in mHandler's switch, or the result is dropped.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付，结果通过mHandler回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调用微信APP
     *
     * @param payInfo
     */
    private void wetchatPay(String payInfo, Activity activity) {
        // payInfo must be a JSON object with appid, partnerid, prepayid, noncestr, timestamp,
        // package and sign. If any key is missing, a JSONException is printed and no request is
        // sent.
        IWXAPI wxapi;
        wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        try {
            JSONObject json = new JSONObject(payInfo);

            PayReq request = new PayReq();

            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");

            request.prepayId = json.getString("prepayid");

            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");

            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            request.extData = "app data";

            wxapi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用银联支付插件
     *
     * @param payData
     */
    private void unifyPay(int type, String payData, Activity activity) {
        LogUtils.i("支付结果监听", "成功11");

        // Stored so the listener below can choose the toast text.
        payType = type;
        //调用微信支付的payChannel为“01”；调用支付宝支付的payChannel为“02”
        UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(activity);
        UnifyPayRequest unifyPayRequest = new UnifyPayRequest();
        // Example: type 2 gives payChannel "01". pay() sends only types 1 and 2 here, so one of
        // the two branches always sets the channel.
        if (type == PayManager.PAY_UNIFYPAY_WECHAT) {
            unifyPayRequest.payChannel = "01";
        } else if (type == PayManager.PAY_UNIFYPAY_ALIPAY) {
            unifyPayRequest.payChannel = "02";
        }
        unifyPayRequest.payData = payData;
        // The listener is set before sendPayRequest, so the plugin's result comes here. Code
        // "1003" only shows a toast and fires no result callback, and success passes an empty
        // string instead of a payload.
        unifyPayPlugin.setListener(new UnifyPayListener() {
            public void onResult(String resultCode, String resultMsg) {

                switch (resultCode) {
                    case "1003":// 未安装支付app
                        if (type == PayManager.PAY_UNIFYPAY_WECHAT) {
                            ToasCustUtils.showText("请安装微信，再尝试支付", 3);
                        } else if (type == PayManager.PAY_UNIFYPAY_ALIPAY) {
                            ToasCustUtils.showText("请安装支付宝，再尝试支付",3);
                        }
                        break;
                    case "0000":// 支付成功
                        payResultContract.paySuccessResult("");
                        break;
                    default:// 支付失败
                        payResultContract.payFaliResult();
                        ToasCustUtils.showText("支付失败，请重新支付",3);
                        break;
                }

            }
        });

        unifyPayPlugin.sendPayRequest(unifyPayRequest);
    }


    /**
     * Looked up from the app component on each call; the subscribers hand errors to it.
     */
    private RxErrorHandler getRxErrorHandler(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }

    /**
     * 获取接口
     *
     * @param context
     * @return
     */
    private PayManagerService getPayManager(Context context) {
        // Each call gets the Retrofit service for PayManagerService through the app component's
        // repository manager.
        return ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(PayManagerService.class);
    }
}
