package com.obvodor.foreclosure.newlyadd.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Today's auctions: the screen only hosts the two list tabs, so neither side exposes any calls.
 */
public interface NewlyHouseContract {
    interface View extends IView {
    }

    /**
     * Empty on purpose: the model offers the presenter no calls.
     */
    interface Model extends IModel {
    }
}
