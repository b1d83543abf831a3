package com.obvodor.foreclosure.webviewmanager.mvp.model.entity;

/**
 * An uploaded file's address.
 */
public class UploadPicEntity {
    /**
     * There is no setter here, so getUrl() returns null unless the field was filled from outside
     * this class's code.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
