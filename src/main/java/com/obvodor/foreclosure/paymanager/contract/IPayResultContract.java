/*
 * Success hands over the response body as an Object; failure takes no arguments.
 */
package com.obvodor.foreclosure.paymanager.contract;

/**
 * 支付结果回调
 *
 */

public interface IPayResultContract {


    void paySuccessResult(Object body);

    void payFaliResult();
}
