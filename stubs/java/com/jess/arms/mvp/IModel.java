// Stand-in for MVPArms (com.jess.arms, not served by any registry): the model side of MVP.
package com.jess.arms.mvp;

public interface IModel {
    /** Called when the presenter is destroyed; release resources here. */
    void onDestroy();
}
