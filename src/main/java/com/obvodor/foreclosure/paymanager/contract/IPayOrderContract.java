/*
 * Groups a view-refresh callback and a result callback for payment orders; in each, success
 * carries an Object payload and failure carries nothing.
 */
package com.obvodor.foreclosure.paymanager.contract;

public interface IPayOrderContract {

    interface IPayViewCallBack {
        void paySuccessRefresh(Object obj);

        void payFailefresh();
    }

    interface IPayResultCallBack {
        void paySuccessResult(Object obj);

        void payFailResult();
    }
}
