/*
 * Base for listeners that only need the list result: subclasses must implement it, the single
 * callback does nothing, and a failure passes the error text to ToasCustUtils.showText.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;

import java.util.List;

public abstract class SelectImageMultipleListener implements SelectImageListener {

    @Override
    public abstract void onSelectImageSuccessMultiple(List<PASImage> imagePathList);

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
    }

    @Override
    public void onSelectImageFail(String error) {
        ToasCustUtils.showText(error, 3);
    }
}
