/*
 * Query callbacks in two roles, view refresh and result delivery; each success passes an Object
 * payload and each failure passes nothing.
 */
package com.obvodor.foreclosure.paymanager.contract;

/**
 * 查询结果接口
 */
public interface IQueryResultConstract {

    interface IQueryViewCallBack {
        void querySuccessRefresh(Object obj);

        void queryFailRefresh();
    }

    interface IQueryResultCallBack {
        void querySuccessResult(Object obj);

        void queryFaliResult();
    }

}
