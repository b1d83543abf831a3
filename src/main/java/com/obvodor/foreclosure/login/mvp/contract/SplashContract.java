/*
 * Declares empty view and model contracts for the splash screen, so the screen still fits the
 * IView/IModel wiring.
 */
package com.obvodor.foreclosure.login.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SplashContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }
}
