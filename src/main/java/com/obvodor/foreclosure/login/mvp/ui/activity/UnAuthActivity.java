/*
 * Lets a user who lacks data permission apply for it. Tapping tvApply asks the presenter to submit
 * the request. The presenter then answers through applyAuthSuccess or applyAuthFail. On success, a
 * single-button dialog confirms the request, shows the stored user name as the contact number, and
 * closes the screen once acknowledged.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.login.di.component.DaggerUnAuthComponent;
import com.obvodor.foreclosure.login.mvp.contract.UnAuthContract;
import com.obvodor.foreclosure.login.mvp.presenter.UnAuthPresenter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class UnAuthActivity extends USBaseActivity<UnAuthPresenter> implements UnAuthContract.View, View.OnClickListener {

    @BindView(R.id.tvApply)
    TextView tvApply;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUnAuthComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity_un_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("申请数据权限");
        // The activity is its own click listener, so onClick below handles this button.
        tvApply.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.tvApply) {
            // mPresenter is set during component injection in setupActivityComponent.
            mPresenter.applyAuth();
        }

    }


    @Override
    public void applyAuthSuccess() {
        // The stored user name is appended on its own line after the message.
        showDialogOnlyOk("加盟咨询申请已提交\n平台将尽快与您以下手机号取得联系\n"+ LoginInfoManager.INSTANCE.getUserName(), "知道了", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // The screen closes only after the user dismisses the confirmation.
                killMyself();
            }
        });

    }

    /**
     * A failed application leaves the screen unchanged.
     */
    @Override
    public void applyAuthFail() {

    }
}
