// Stand-in for TakePhoto (no registry serves it): compression settings (max file size in bytes,
// keep the raw file) that TakePhotoImpl applies to each picked image.
package org.devio.takephoto.compress;

import org.devio.takephoto.model.LubanOptions;

public class CompressConfig {
    private final int maxSize;
    private boolean enableReserveRaw = true;

    private CompressConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options.getMaxSize());
    }

    /**
     * The flag is never read here, so original files are always kept, unlike TakePhoto, where
     * false drops the raw photo after compression.
     */
    public CompressConfig enableReserveRaw(boolean enableReserveRaw) {
        this.enableReserveRaw = enableReserveRaw;
        return this;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
