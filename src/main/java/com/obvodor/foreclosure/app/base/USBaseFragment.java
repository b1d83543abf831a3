/*
 * Shared fragment base. It records the host context on attach, finds an optional LoadingLayout
 * once the view exists, and turns three Fragment signals into one onFragmentVisibleChange hook.
 * The first visible report comes from onActivityCreated. Later reports come from
 * setUserVisibleHint for pager tabs and from onHiddenChanged for show and hide transactions. The
 * dialog helpers need the host activity, so they work only while the fragment is attached.
 */
package com.obvodor.foreclosure.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.LoadingLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Base of the app's fragments: the LoadingLayout states, the common dialogs and a visibility hook
 * for tab pages.
 */
public abstract class USBaseFragment<P extends IPresenter> extends BaseFragment<P> implements USBaseIView {

    protected Context mContext;
    protected LoadingLayout mLoadingLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * A page's layout may hold a LoadingLayout (R.id.loadingLayout) for its states.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingLayout = view.findViewById(R.id.loadingLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first report is sent only if the page is both the pager's current page and not
        // hidden. Outside a pager, the hint defaults to true.
        if (getUserVisibleHint() && !isHidden()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the view exists. It is skipped in that case, and
        // onActivityCreated reports the state once the view is ready.
        if (getView() != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This also fires on hide and show transactions, independently of the user-visible hint,
        // so a subclass can receive the same value more than once.
        onFragmentVisibleChange(!hidden);
    }

    /**
     * Called each time the page is shown to or hidden from the user.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Called by the error layout's retry button.
     */
    protected void retryLoad() {

    }

    /**
     * setData is ignored here; a page that accepts data overrides it.
     */
    @Override
    public void setData(@Nullable Object data) {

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
            mLoadingLayout.setRetryListener(v -> retryLoad()).showError();
        }
    }

    /**
     * The host screen's dialog; the app's fragments live in USBaseActivity screens.
     */
    public void showDialog(String message, String okText, String cancelText, QMUIDialogAction.ActionListener onOk) {
        ((USBaseActivity<?>) getActivity()).showDialog(message, okText, cancelText, onOk);
    }

    /**
     * The button labels are fixed Chinese texts for cancel and confirm. getActivity() must not be
     * null, so call this only while the fragment is attached.
     */
    public void showTitleDialog(String title, String message, QMUIDialogAction.ActionListener onOk) {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, onOk)
                .create(R.style.DialogTheme)
                .show();
    }
}
