/*
 * One callback interface: its success method passes an Object payload and its failure method
 * passes nothing.
 */
package com.obvodor.foreclosure.paymanager.contract;

/**
 * 预支付结果接口
 */
public interface IUnifyPayResultContract {

    interface IUnifyPayResultCallBack {
        void unifyPaySuccessResult(Object obj);

        void unifyPayFaliResult();
    }
}
