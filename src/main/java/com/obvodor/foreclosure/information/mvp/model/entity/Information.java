package com.obvodor.foreclosure.information.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One information article; itemType picks its row layout (AppTypeTags.INFORMATION_*), value is
 * the label of its type and imageUrl holds comma-separated URLs for the three-picture row.
 */
public class Information implements MultiItemEntity {
    /**
     * There are no setters or constructor, so these fields keep their defaults unless filled
     * reflectively. Callers must handle null strings and an itemType of 0.
     */
    private String id;
    private int itemType;
    private String title;
    private String value;
    private String createTime;
    private String imageUrl;
    private String content;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }
}
