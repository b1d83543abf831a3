/*
 * Pairs an empty model contract with a view that gets either a version-check result with its code
 * or a bare failure callback.
 */
package com.obvodor.foreclosure.mine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.elrolix.checkversion.entity.CheckVersionEntity;

public interface AboutUsContract {
    interface Model extends IModel{}
    interface View extends IView{
        void updateVersionSuccess(int code,CheckVersionEntity checkVersionEntity);
        void updateVersionFail();
    }
}
