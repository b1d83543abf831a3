/*
 * View contract that adds switching between the content, empty and error layouts.
 */
package com.obvodor.foreclosure.app.base;

import com.jess.arms.mvp.IView;

public interface USBaseIView extends IView {

    void showContentLayout();

    void showEmptyLayout();

    void showErrorLayout();
}
