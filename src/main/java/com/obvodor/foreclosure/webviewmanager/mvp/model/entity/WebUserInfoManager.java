package com.obvodor.foreclosure.webviewmanager.mvp.model.entity;

import com.google.gson.Gson;
import com.obvodor.foreclosure.app.api.APPSPKeys;
import com.obvodor.foreclosure.app.utils.USSPUtil;

/**
 * Keeps the token grants of the web pages (APPSPKeys.WEB_USER_INFO), one per domain.
 */
public enum WebUserInfoManager {
    INSTANCE;

    /**
     * Parses the stored JSON on every call, so each result is a separate copy that must be written
     * back to keep changes. Gson gives null when nothing is stored, which setWebUserInfoEntity
     * checks for.
     */
    public WebUserInfoEntity getWebUserInfoEntity() {
        return new Gson().fromJson(USSPUtil.getString(APPSPKeys.WEB_USER_INFO), WebUserInfoEntity.class);
    }

    /**
     * Adds the grant, replacing an earlier one of the same domain.
     */
    public void setWebUserInfoEntity(WebUserInfoEntity.WebUserInfo info) {
        WebUserInfoEntity entity = getWebUserInfoEntity();
        if (entity == null) {
            entity = new WebUserInfoEntity();
        }
        // Removes only the first entry with the same domain, then stops before the index shift
        // matters. The new grant is appended last.
        for (int i = 0; i < entity.getList().size(); i++) {
            if (entity.getList().get(i).getDomain().equals(info.getDomain())) {
                entity.getList().remove(i);
                break;
            }
        }
        entity.getList().add(info);
        // Saves the whole list again, replacing what was stored.
        USSPUtil.putString(APPSPKeys.WEB_USER_INFO, new Gson().toJson(entity));
    }
}
