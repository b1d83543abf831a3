/*
 * Shared activity base for MVP screens. It implements the USBaseIView methods that presenters
 * call: a QMUI loading tip, toasts, and the states of an optional LoadingLayout found after
 * setContentView. The loading dialog is created once and dismissed in onDestroy before the base
 * class tears down. isAuthAndToAuth lets a screen guard its data work behind LoginInfoManager's
 * auth flag. The dialog helpers build two-button or one-button message dialogs in the app theme.
 */
package com.obvodor.foreclosure.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.app.widget.LoadingLayout;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's screens: the loading dialog, the content/empty/error states of the screen's
 * LoadingLayout, the common QMUI dialogs and the data-access check.
 */
public abstract class USBaseActivity<P extends IPresenter> extends BaseActivity<P> implements USBaseIView {

    protected Activity mContext;
    protected LoadingLayout mLoadingLayout;
    private QMUITipDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set while the base class's onCreate and
        // everything it calls run.
        mContext = this;
        // fills the screen's @Autowired fields from its extras before initData reads them
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * A screen's layout may hold a LoadingLayout (R.id.loadingLayout) for its states.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This is null when the layout has no such view, and the show*Layout methods then do
        // nothing.
        mLoadingLayout = findViewById(R.id.loadingLayout);
    }

    @Override
    public void showLoading() {
        // Built lazily once and reused, so repeated showLoading calls show the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
        }
        // Skipped while the activity is finishing, because showing a dialog on a finishing window
        // can fail.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToasCustUtils.showText(message, 3);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Called by the error layout's retry button.
     */
    protected void retryLoad() {

    }

    @Override
    public void showContentLayout() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        if (mLoadingLayout != null) {
            // The retry listener is set on each call, before showError, so the button always
            // reaches this screen's retryLoad.
            mLoadingLayout.setRetryListener(v -> retryLoad()).showError();
        }
    }

    /**
     * True when the user may see the data; otherwise opens the data-access application screen.
     */
    public boolean isAuthAndToAuth() {
        if (LoginInfoManager.INSTANCE.isAuth()) {
            return true;
        }
        // navigation(this) uses this activity as the context. The method then returns false so the
        // caller can skip its data work.
        ARouter.getInstance().build("/loginRegister/unauth").navigation(this);
        return false;
    }

    public void showDialog(String message, String okText, String cancelText, QMUIDialogAction.ActionListener onOk) {
        // The cancel action only dismisses the dialog. The ok action carries ACTION_PROP_NEGATIVE,
        // QMUI's style for a destructive choice, and runs onOk.
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(message)
                .addAction(cancelText, (dialog, index) -> dialog.dismiss())
                .addAction(0, okText, QMUIDialogAction.ACTION_PROP_NEGATIVE, onOk)
                .create(R.style.DialogTheme)
                .show();
    }

    /**
     * Has only the ok action and no cancel button.
     */
    public void showDialogOnlyOk(String message, String okText, QMUIDialogAction.ActionListener onOk) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(message)
                .addAction(okText, onOk)
                .create(R.style.DialogTheme)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that the dialog does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
