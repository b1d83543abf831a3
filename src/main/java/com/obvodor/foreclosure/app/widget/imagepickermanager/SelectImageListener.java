/*
 * Receives picking results: a failure message, a list of images or a single image.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import java.util.List;

public interface SelectImageListener {
    void onSelectImageFail(String error);

    void onSelectImageSuccessMultiple(List<PASImage> imagePathList);

    void onSelectImageSuccessSingle(PASImage image);
}
