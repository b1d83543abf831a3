/*
 * Confirmation dialog with optional title, message, icon and two buttons, configured through its
 * Builder and laid out when shown. Builder setters write straight into the dialog's private
 * fields. show() first lets Dialog run onCreate, which on first show inflates the layout, hides
 * title, message and icon and sizes the window. It then binds the stored fields to those views.
 * Because binding happens on every show, values set through a held Builder after creation take
 * effect at the next show.
 */
package com.obvodor.foreclosure.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvodor.foreclosure.R;

public class HomeCommonDialog extends Dialog {

    private Context context;
    private String mTitle;  //弹窗标题
    private TextView tvTitle;
    private String mContent; //弹窗内容
    private TextView tvContent;
    private String cancelText;  //左边取消按钮文字
    private TextView tvCancel;
    private String confirmText; //右边确定按钮文字
    private TextView tvConfirm;
    private int iconRes;
    private boolean hideCancel; //是否隐藏取消按钮
    private boolean isCancleDialog = false;
    private ImageView ivIcon;

    /**
     * Default for both buttons when no listener is given: it just cancels the dialog.
     */
    private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cancel();
        }
    };

    private View.OnClickListener onConfirmListener = onDefaultClickListener;

    private View.OnClickListener onCancelListener = onDefaultClickListener;

    public HomeCommonDialog(Context context) {
        super(context, R.style.Common_Dialog_Style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_home);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivIcon = findViewById(R.id.ivIcon);

        tvContent.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);

        // The context must be an Activity for this cast. The width is 9/10 of the display in
        // integer math, e.g. 1080 * 9 / 10 = 972 px.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 9 / 10;
        getWindow().setAttributes(p);
    }

    @Override
    public void show() {
        // super.show() must come first: it runs onCreate on the first show, and the view fields
        // used by show(this) are null until then.
        super.show();
        show(this);
    }


    private void show(HomeCommonDialog mDialog) {
        // Title, message and icon are only ever switched to visible here, never back to gone, so
        // empty values leave them as hidden by onCreate. An iconRes of 0 means no icon.
        if (!TextUtils.isEmpty(mDialog.mTitle)) {
            mDialog.tvTitle.setText(mDialog.mTitle);
            mDialog.tvTitle.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mDialog.mContent)) {
            mDialog.tvContent.setText(mDialog.mContent);
            mDialog.tvContent.setVisibility(View.VISIBLE);
        }

        if (iconRes != 0) {
            mDialog.ivIcon.setImageResource(mDialog.iconRes);
            mDialog.ivIcon.setVisibility(View.VISIBLE);
        }
        // Confirm cancels the dialog unless the builder set isCancleDialog to true, which keeps it
        // open, and then calls the confirm listener.
        mDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCancleDialog) {
                    mDialog.cancel();
                }
                if (mDialog.onConfirmListener != null) {
                    mDialog.onConfirmListener.onClick(v);
                }
            }
        });

        // Empty confirm or cancel text keeps whatever the layout defines.
        if (!TextUtils.isEmpty(mDialog.confirmText)) {
            mDialog.tvConfirm.setText(mDialog.confirmText);
        }
        // Cancel always closes the dialog before calling its listener, so the listener runs with
        // the dialog already cancelled.
        mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                if (mDialog.onCancelListener != null) {
                    mDialog.onCancelListener.onClick(v);
                }
            }
        });

        // hideCancel wins over any cancel text.
        if (hideCancel) {
            mDialog.tvCancel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mDialog.cancelText)) {
            mDialog.tvCancel.setText(mDialog.cancelText);
            mDialog.tvCancel.setVisibility(View.VISIBLE);
        }

        // Reapplied on each show. The field stays null unless the Builder's setOnKeyListener was
        // called with true, so otherwise no key listener is set.
        mDialog.setOnKeyListener(onKeyListener);
    }

    /**
     * Collects settings into a single dialog created up front. Every setter returns the builder
     * for chaining, and create() hands back that same instance, so calling create() twice returns
     * one dialog.
     */
    public static class Builder {

        private HomeCommonDialog mDialog;

        public Builder(Context context) {
            mDialog = new HomeCommonDialog(context);
        }

        public Builder setTitle(String title) {
            this.mDialog.mTitle = title;
            return this;
        }

        /**
         * 设置弹窗文本内容
         */
        public Builder setContent(String content) {
            this.mDialog.mContent = content;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.mDialog.iconRes = iconRes;
            return this;
        }

        /**
         * listen to user information entry listener
         */
        public HomeCommonDialog.Builder setOnInputConifrmListener(HomeCommonDialog.onInputConifrmListener listener) {
            this.mDialog.onInputConifrmListener = listener;
            return this;
        }

        /**
         * 设置确定按钮点击事件
         */
        public Builder setConfirmButton(View.OnClickListener onConfirmListener) {
            this.mDialog.onConfirmListener = onConfirmListener;
            return this;
        }

        /**
         * 设置确定按钮文字
         */
        public Builder setConfirmButton(String confirmText, View.OnClickListener onConfirmListener) {
            this.mDialog.confirmText = confirmText;
            this.mDialog.onConfirmListener = onConfirmListener;
            return this;
        }

        /**
         * 设置确定按钮文字
         */
        public Builder setConfirmButton(boolean isCancleDialog, String confirmText, View.OnClickListener onConfirmListener) {
            this.mDialog.isCancleDialog = isCancleDialog;
            this.mDialog.confirmText = confirmText;
            this.mDialog.onConfirmListener = onConfirmListener;
            return this;
        }

        /**
         * 设置取消按钮点击事件
         */
        public Builder setCancelButton(View.OnClickListener onCancelListener) {
            this.mDialog.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * 设置取消按钮文字
         */
        public Builder setCancelButton(String cancelText, View.OnClickListener onCancelListener) {
            this.mDialog.cancelText = cancelText;
            this.mDialog.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * 是否隐藏取消按钮
         */
        public Builder setHideCancelButton(boolean bool) {
            this.mDialog.hideCancel = bool;
            return this;
        }

        /**
         * The listener is stored only when bool is true; false leaves any earlier listener in
         * place.
         */
        public Builder setOnKeyListener(boolean bool, DialogInterface.OnKeyListener onKeyListener) {
            if (bool) {
                this.mDialog.onKeyListener = onKeyListener;
            }

            return this;
        }

        /**
         * Unlike the other setters, this and the two listener setters below act on the dialog at
         * once through Dialog's own methods rather than at show time.
         */
        public Builder setCancelable(boolean bool) {
            this.mDialog.setCancelable(bool);

            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mDialog.setOnCancelListener(onCancelListener);

            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mDialog.setOnDismissListener(onDismissListener);

            return this;
        }

        public HomeCommonDialog create() {
            return mDialog;
        }
    }

    private DialogInterface.OnKeyListener onKeyListener;
    private onInputConifrmListener onInputConifrmListener;

    public interface onInputConifrmListener {
        void onInputConfirm(String inputText);
    }

}
