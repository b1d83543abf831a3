/*
 * Refund callbacks in two roles, view refresh and result delivery; success hands over an Object
 * payload and failure carries no data.
 */
package com.obvodor.foreclosure.paymanager.contract;

/**
 * 退款结果接口
 */
public interface IRefundConstract {

    interface IRefundViewCallBack {
        void refundSuccessRefresh(Object obj);

        void refundFailRefresh();
    }

    interface IRefundResultCallBack {
        void refundSuccessResult(Object obj);

        void refundFailResult();
    }

}
