/*
 * Shows the installed version name and lets the user start a version check. A click goes to the
 * presenter, and the result comes back through updateVersionSuccess or updateVersionFail. The
 * component is built with this activity as the view the presenter reports to.
 */
package com.obvodor.foreclosure.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.mine.di.component.DaggerAboutUsComponent;
import com.obvodor.foreclosure.mine.mvp.contract.AboutUsContract;
import com.obvodor.foreclosure.mine.mvp.presenter.AboutUsPresenter;
import com.obvodor.foreclosure.usermanager.UserManager;

/**
 * About us: the installed version and a version check (codes 1 no update, 2 recommended, 3 forced).
 */
public class AboutUsActivity extends USBaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    /**
     * Both builder inputs are given before build(), and this activity serves as the
     * AboutUsContract.View.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutUsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tvVersion)).setText("V" + AppUtils.getAppVersionName());
        // mPresenter is read at click time, so it must be set by the first click, not when the
        // listener is attached.
        findViewById(R.id.tvCheckVersion).setOnClickListener(v -> mPresenter.checkUpdate());
    }

    @Override
    public void updateVersionSuccess(int code, CheckVersionEntity checkVersionEntity) {
        // Every code except the no-update one opens the dialog. Only the forced code makes it
        // forced, so the recommended code, or any other value, opens a dialog that is not forced.
        if (code == AppTypeTags.UPDATE_TYPE_NO) {
            ToasCustUtils.showText("已是最新版本", 1);
        } else {
            UserManager.INSTANCE.updateDialog(code == AppTypeTags.UPDATE_TYPE_FORCE, checkVersionEntity);
        }
    }

    @Override
    public void updateVersionFail() {
        // Also shown when the presenter reports that there is no result for any other reason.
        ToasCustUtils.showText("检查更新失败", 3);
    }
}
