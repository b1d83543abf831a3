package com.obvodor.foreclosure.aboratory.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The environment switch screen works on local settings only, so neither side has a method.
 */
public interface EnvironmentSwitchContract {

    /**
     * Supplied through the component builder's view(), which rejects null.
     */
    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
