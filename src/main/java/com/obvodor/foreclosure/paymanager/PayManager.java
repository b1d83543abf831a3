/*
 * Handles one payment flow for an activity. payOrder shows a blocking loading dialog and asks the
 * presenter to create an order. The reply reaches iPayResultCallBack, which stores the order body
 * and number and passes the body to payMent, which starts the SDK chosen by payType. The SDK's
 * outcome comes back through iPayResultContract to the page's IPayViewCallBack. Refunds and
 * queries are relayed through their own adapters to the matching view callbacks. isCreateOrderSuc
 * and isBillPay are static, so every instance shares them.
 */
package com.obvodor.foreclosure.paymanager;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.foreclosure.paymanager.contract.IPayOrderContract;
import com.obvodor.foreclosure.paymanager.contract.IPayResultContract;
import com.obvodor.foreclosure.paymanager.contract.IQueryResultConstract;
import com.obvodor.foreclosure.paymanager.contract.IRefundConstract;
import com.obvodor.foreclosure.paymanager.di.component.DaggerPayManagerComponent;
import com.obvodor.foreclosure.paymanager.di.module.PayManagerModule;
import com.obvodor.foreclosure.paymanager.entity.PayCreatEntity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Map;

import javax.inject.Inject;

/**
 * 支付管理
 */
public class PayManager {
    /**
     * Filled by the component that the constructor builds.
     */
    @Inject
    PayManagerPresenter payManagerPresenter;
    /**
     * 支付type 1银联支付宝 2银联微信 5支付宝官方 7微信
     */
    private int payType;
    /**返回的订单号*/
    private String orderId;
    /**
     * Static: this class only ever sets it to true, once an order reply has a non-empty body.
     */
    public static boolean isCreateOrderSuc = false;
    /**
     * Static: the presenter sets it to true on every order reply and every order error.
     */
    public static boolean isBillPay = true;
    /**返回的订单信息*/
    private String payDatas;
    /**
     * Used as the context for the dialog and passed to the presenter for network and SDK calls.
     */
    private Activity activity;

    /**
     * Created on the first showLoading call and reused after that.
     */
    protected QMUITipDialog mDialogLoading;

    private IPayOrderContract.IPayViewCallBack payViewCallBack;
    private IRefundConstract.IRefundViewCallBack refundViewCallBack;
    private IQueryResultConstract.IQueryViewCallBack queryViewCallBack;

    /**
     * 银联 支付宝支付
     */
    public static final int PAY_UNIFYPAY_ALIPAY = 1;
    /**
     * 银联 微信支付
     */
    public static final int PAY_UNIFYPAY_WECHAT = 2;
    /**
     * 支付宝官方
     */
    public static final int PAY_ALIPAY = 5;

    /**
     * 微信
     */
    public static final int PAY_WECHAT = 7;

    /**
     * Injection runs before activity is assigned; nothing injected here reads activity.
     */
    public PayManager(Activity activity) {
        DaggerPayManagerComponent
                .builder()
                .payManagerModule(new PayManagerModule())
                .build()
                .inject(this);
        this.activity=activity;
    }

    public void showLoading() {

        if (mDialogLoading == null) {
            mDialogLoading = new QMUITipDialog.Builder(activity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        // The dialog cannot be cancelled, so only hideLoading closes it, and every order callback
        // path calls hideLoading.
        mDialogLoading.setCancelable(false);//屏蔽点击取消
        mDialogLoading.show();
        mDialogLoading.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing if the dialog was never created or has already been dismissed.
     */
    public void hideLoading() {
        if (mDialogLoading != null) {
            if (mDialogLoading.isShowing()) {
                mDialogLoading.dismiss();
            }
        }
    }

    /**
     * Must be one of the PAY_ constants; for any other value, the presenter's pay() starts no SDK.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }



    public int getPayType() {
        return payType;
    }


    /**
     * 获取返回的订单号
     * @return
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 支付返回页面的接口回调
     * @param payViewCallBack
     */
    public void setPayViewCallBack(IPayOrderContract.IPayViewCallBack payViewCallBack) {
        this.payViewCallBack=payViewCallBack;
    }

    /**
     * 退款
     * @param refundViewCallBack
     */
    public void setRefundViewCallBack(IRefundConstract.IRefundViewCallBack refundViewCallBack) {
        this.refundViewCallBack = refundViewCallBack;
    }

    /**
     * 查询
     * @param queryViewCallBack
     */

    public void setQueryViewCallBack(IQueryResultConstract.IQueryViewCallBack queryViewCallBack) {
        this.queryViewCallBack = queryViewCallBack;
    }


    /**
     * 自己订单支付返回的页面TO 支付管理层
     */

    IPayOrderContract.IPayResultCallBack iPayResultCallBack = new IPayOrderContract.IPayResultCallBack() {
        @Override
        public void paySuccessResult(Object object) {
            // A payload that is not a PayCreatEntity, or an order without a body, is reported as
            // a failed payment once the loading dialog is hidden.
            try {
                PayCreatEntity payCreatEntity = (PayCreatEntity) object;
                LogUtils.i("返回结果", payCreatEntity.getBody() + "");
                payDatas = payCreatEntity.getBody();
                if (!TextUtils.isEmpty(payDatas)) {
                    isCreateOrderSuc = true;
                }
                // orderId is stored even when the body is empty, so getOrderId reflects the most
                // recent reply. For example, a reply with merchOrderNo "A1" and body "x" sets
                // orderId to A1 and sends "x" to payMent.
                orderId = payCreatEntity.getMerchOrderNo();
                if (TextUtils.isEmpty(payDatas)) {
                    hideLoading();
                    // Reports failure through the page-facing adapter, so the page's payFailefresh
                    // runs.
                    iPayResultContract.payFaliResult();
                    return;
                }
                // The dialog is hidden only after the SDK call starts.
                payMent(payDatas);
                hideLoading();
            }catch (Exception e){
                e.printStackTrace();
                hideLoading();
                iPayResultContract.payFaliResult();
            }

        }

        // Only closes the dialog; the page callback is not told. When the code is non-zero, the
        // presenter has already shown the server's message.
        @Override
        public void payFailResult() {
            hideLoading();
        }
    };


    /**
     * 支付界面的回调 从支付管理层到控制层
     */
    IPayResultContract iPayResultContract = new IPayResultContract() {

        // Calls setPayViewCallBack's listener directly, so that listener must be set before
        // payOrder or payMent.
        @Override
        public void paySuccessResult(Object result) {
            payViewCallBack.paySuccessRefresh(result);
        }

        @Override
        public void payFaliResult() {
            payViewCallBack.payFailefresh();
        }
    };

    /**
     * 退款 返回的结果
     */
    IRefundConstract.IRefundResultCallBack iRefundResultCallBack = new IRefundConstract.IRefundResultCallBack() {
        // Calls setRefundViewCallBack's listener directly, so that listener must be set before
        // payRefund.
        @Override
        public void refundSuccessResult(Object o) {
            refundViewCallBack.refundSuccessRefresh(o);
        }

        @Override
        public void refundFailResult() {
            refundViewCallBack.refundFailRefresh();
        }


    };

    /**
     * 查询结果
     */
    IQueryResultConstract.IQueryResultCallBack iQueryResultCallBack = new IQueryResultConstract.IQueryResultCallBack() {
        // Calls setQueryViewCallBack's listener directly, so that listener must be set before
        // payResult.
        @Override
        public void querySuccessResult(Object queryResult) {
            queryViewCallBack.querySuccessRefresh(queryResult);
        }

        @Override
        public void queryFaliResult() {
            queryViewCallBack.queryFailRefresh();
        }


    };


    /*================================= 外部直接操作接口 =============================================*/

    /**
     * 支付接口
     */
    public void payOrder(String url, Map<String, Object> params) {
        // The callback is registered after the request is sent. Replies are posted to the main
        // thread, so when payOrder runs on it, the setter finishes before any reply arrives.
        showLoading();
        payManagerPresenter.getPayOrder(activity,url,params);
        payManagerPresenter.setPayOrderCallBack(iPayResultCallBack);
    }


    /**
     * 支付
     * @param payInfo
     */
    public void payMent(String payInfo) {
        // The result contract is set after pay() returns. Alipay and UnionPay outcomes arrive
        // later, through the handler or the SDK listener.
        payManagerPresenter.pay(getPayType(),payInfo,activity);
        payManagerPresenter.setPayResultContract(iPayResultContract);
    }

    /**
     * 退款
     * @param url 退款接口
     * @param params 参数
     */
    public void payRefund(String url, Map<String, Object> params) {
        // Unlike payOrder, this shows no loading dialog.
        payManagerPresenter.getRefund(activity,url,params);
        payManagerPresenter.setRefundResultCallBack(iRefundResultCallBack);
    }
    /**
     * 支付查询
     * @param url 查询接口
     * @param params 参数
     */

    public void payResult(String url, Map<String, Object> params) {
        // Shows no loading dialog; the outcome reaches queryViewCallBack through
        // iQueryResultCallBack.
        payManagerPresenter.getQueryResult(activity,url,params);
        payManagerPresenter.setQueryResultCallBack(iQueryResultCallBack);
    }

}
