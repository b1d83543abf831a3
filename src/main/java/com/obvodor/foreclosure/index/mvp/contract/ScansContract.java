/*
 * Empty view and model contracts that add nothing to IView and IModel.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ScansContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
