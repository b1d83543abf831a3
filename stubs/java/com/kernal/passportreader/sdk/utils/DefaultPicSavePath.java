// Stand-in for the Kernal ID-card OCR SDK (no registry serves it): where the card camera saves
// the card image (<app files dir>/kernal_idcard).
package com.kernal.passportreader.sdk.utils;

import android.content.Context;

import java.io.File;

public class DefaultPicSavePath {
    private final File dir;
    private final boolean saveFullImage;

    public DefaultPicSavePath(Context context, boolean saveFullImage) {
        this.dir = new File(context.getFilesDir(), "kernal_idcard");
        this.saveFullImage = saveFullImage;
    }

    public File getSaveDir() {
        dir.mkdirs();
        return dir;
    }

    public boolean isSaveFullImage() {
        return saveFullImage;
    }
}
