/*
 * Base for listeners that only need the single-image result: subclasses must implement it, the
 * list callback does nothing, and a failure passes the error text to ToasCustUtils.showText.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;

import java.util.List;

public abstract class SelectImageSingleListener implements SelectImageListener {

    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> imagePathList) {
    }

    @Override
    public abstract void onSelectImageSuccessSingle(PASImage image);

    @Override
    public void onSelectImageFail(String error) {
        ToasCustUtils.showText(error, 3);
    }
}
