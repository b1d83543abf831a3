// Stand-in for TakePhoto (no registry serves it): one picked image (original and compressed path).
package org.devio.takephoto.model;

public class TImage {
    public enum FromType { CAMERA, OTHER }

    private String originalPath;
    private String compressPath;
    private boolean compressed;
    private final FromType fromType;

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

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

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public FromType getFromType() {
        return fromType;
    }
}
