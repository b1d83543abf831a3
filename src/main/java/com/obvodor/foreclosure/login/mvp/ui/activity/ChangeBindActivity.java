/*
 * Screen that asks the platform to verify a phone number on a new device. It shows this device's
 * manufacturer and model, collects a reason, and sends the phone, unique device id and reason to
 * the presenter. The phone comes from an intent extra filled by the autowired injector. The views
 * are bound from the layout returned by initView, and the presenter is supplied by the Dagger
 * component built in setupActivityComponent. applyChangeSuccess is the contract's success
 * callback; it shows a confirmation dialog and then closes the screen.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.DeviceUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.login.di.component.DaggerChangeBindComponent;
import com.obvodor.foreclosure.login.mvp.contract.ChangeBindContract;
import com.obvodor.foreclosure.login.mvp.presenter.ChangeBindPresenter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import butterknife.BindView;

@Route(path = "/loginRegister/changeBind")
public class ChangeBindActivity extends USBaseActivity<ChangeBindPresenter> implements ChangeBindContract.View, View.OnClickListener {

    @Autowired
    String phone;
    @BindView(R.id.tvEquipment)
    TextView tvEquipment;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvApply)
    TextView tvApply;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangeBindComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity_change_bind;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The two parts are joined with no separator, so manufacturer "Abc" and model "X1" display
        // as "AbcX1".
        tvEquipment.setText(String.format("%s%s", DeviceUtils.getManufacturer(), DeviceUtils.getModel()));
        tvApply.setOnClickListener(this);
    }

    @Override
    public void applyChangeSuccess() {
        // The dialog has a single button, which dismisses it and then finishes this activity
        // through killMyself.
        showDialogOnlyOk("换绑验证申请已提交\n验证结果将通过短信形式发送至" + "\n" + phone,
                "知道了", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        killMyself();
                    }
                });
    }

    @Override
    public void applyChangeFail() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvApply:
                // Input that is only whitespace trims to empty, so it is rejected with a toast
                // before any request is made.
                String reason = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToasCustUtils.showText("换绑事由不能为空", 3);
                    return;
                }
                // mPresenter is null until Dagger injection has run; in that case the tap does
                // nothing.
                if (mPresenter != null) {
                    mPresenter.applyChange(phone, DeviceUtils.getUniqueDeviceId(), reason);
                }
                break;
        }
    }
}
