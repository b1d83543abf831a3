package com.obvodor.foreclosure.app.widget.imagepickermanager;

/**
 * A picked picture: the file chosen or shot, and its compressed copy.
 */
public class PASImage {
    /**
     * Either path may stay null until it is set. Nothing here checks that both paths refer to the
     * same picture.
     */
    private String originalPath;
    private String compressPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
