/*
 * Empty MVP contract pairing a view type and a model type for the leak zone screen.
 */
package com.obvodor.foreclosure.leak.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LeakZoneContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
