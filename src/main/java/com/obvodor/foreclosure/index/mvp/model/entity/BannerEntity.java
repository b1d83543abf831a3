package com.obvodor.foreclosure.index.mvp.model.entity;

import com.obvodor.foreclosure.app.entity.ListWrap;

/**
 * The home banners: each an image and the link it opens.
 */
public class BannerEntity extends ListWrap<BannerEntity.ListBean> {

    /**
     * Getters only: the fields get their values by reflection from the response, so field names
     * must stay as they are.
     */
    public static class ListBean {
        private String imageUrl;
        private String targetUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }
}
