package com.obvodor.foreclosure.mine.mvp.presenter;

import com.elrolix.checkversion.entity.CheckVersionEntity;

/**
 * Result of UserManager.checkUpdate.
 */
public interface IUpdateVersion {

    /**
     * @param code 1 no update, 2 recommended, 3 forced
     */
    void onUpdateVersionSuccess(int code, CheckVersionEntity entity);

    /**
     * No update to show, or the check failed.
     */
    void onNext();
}
