/*
 * A confirm or text-input dialog whose nested Builder writes settings straight into the fields of
 * one CommonDialog, and create() returns that instance. Calling show() first runs super.show(),
 * which makes the platform run onCreate once: it inflates the layout, hides every optional view
 * and sizes the window. The private show(CommonDialog) then reads the stored fields and reveals or
 * styles views to match them. Settings must therefore be made through the Builder before show() is
 * called, because they are only read during show(). Confirm and cancel clicks close the dialog and
 * then pass the click on to a listener, which by default just cancels.
 */
package com.obvodor.foreclosure.app.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.obvodor.foreclosure.R;

/**
 * 公共Dialog
 */
public class CommonDialog extends AlertDialog {

    private ImageView ivDel;
    private TextView tvTitle;
    private TextView tvTips;
    private TextView tvCancel;
    private TextView tvConfirm;
    private EditText etContent;
    private TextView tvContent;
    private View line;
    private LinearLayout llInput;
    private String mTitle;
    private String mTips;
    private String mContent;
    private String contentHint;
    private String confirmText;
    private String cancelText;
    private boolean isInput;
    private boolean showClose;
    /**
     * Called on confirm in input mode with the current text, which may be empty.
     */
    private onInputConifrmListener onInputConifrmListener;
    private boolean hiddenCancel;
    /**
     * Zero means no length filter; the Builder only ever stores positive values here.
     */
    private int maxLength;
    /**
     * Must be an Activity, because onCreate casts it to read the display size.
     */
    private Context context;

    public CommonDialog(Context context) {
        super(context, R.style.Common_Dialog_Style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All optional views start GONE, and show(CommonDialog) makes visible only those whose
        // settings are present.
        setContentView(R.layout.app_dialog_common);
        tvTips = findViewById(R.id.tvTips);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        llInput = findViewById(R.id.llInput);
        tvTips = findViewById(R.id.tvTips);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        ivDel = findViewById(R.id.ivDel);
        etContent = findViewById(R.id.etContent);
        line = findViewById(R.id.line);
        tvContent.setVisibility(View.GONE);
        llInput.setVisibility(View.GONE);
        ivDel.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);

        // A non-Activity context causes a ClassCastException here.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is two thirds of the shorter screen side, so it is the same in portrait and
        // landscape; for example, a 1080x1920 display gives 1080 * 2 / 3 = 720 px.
        attributes.width =  (int)(Math.min(defaultDisplay.getWidth(),defaultDisplay.getHeight()) * 2.0f / 3.0f);
        getWindow().setAttributes(attributes);
        // Clearing this flag lets the soft keyboard open for etContent in input mode.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), so the views found in onCreate already exist when the
        // settings are applied.
        show(this);
    }

    /**
     * Each call adds a new TextWatcher and replaces the click listeners, so repeated show() calls
     * stack watchers on etContent.
     */
    private void show(final CommonDialog mDialog) {

        //title 配置
        if (!TextUtils.isEmpty(mDialog.mTitle)) {
            // With a title, the message sits just below it in smaller, normal-weight text; without
            // one, the message itself acts as the heading, larger and bold, with wider top and
            // bottom margins (41dp and 28dp).
            mDialog.tvTitle.setText(mDialog.mTitle);
            mDialog.tvTitle.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.setMargins(ConvertUtils.dp2px(13), ConvertUtils.dp2px(7), ConvertUtils.dp2px(13), 0);
            params1.gravity = Gravity.CENTER_HORIZONTAL;
            mDialog.tvContent.setLayoutParams(params1);
            mDialog.tvContent.setTextColor(context.getResources().getColor(R.color.app_gray33));
            mDialog.tvContent.setTextSize(12.0f);
            mDialog.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else {
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(ConvertUtils.dp2px(13), ConvertUtils.dp2px(41), ConvertUtils.dp2px(13), ConvertUtils.dp2px(28));
            params2.gravity = Gravity.CENTER_HORIZONTAL;
            mDialog.tvContent.setLayoutParams(params2);
            mDialog.tvContent.setTextColor(context.getResources().getColor(R.color.app_gray33));
            mDialog.tvContent.setTextSize(16.0f);
            mDialog.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        //构建消息呈现方式
        if (hiddenCancel) {
            mDialog.tvCancel.setVisibility(View.GONE);
            mDialog.line.setVisibility(View.GONE);
        }
        if (mDialog.isInput) {
            if (maxLength > 0) {
                // This replaces any filters already on etContent with a single length cap.
                mDialog.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            mDialog.llInput.setVisibility(View.VISIBLE);
            mDialog.tvContent.setVisibility(View.GONE);
            mDialog.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // The clear icon shows only while there is text, so it hides again when the user
                // deletes everything by hand.
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        mDialog.ivDel.setVisibility(View.VISIBLE);
                    } else {
                        mDialog.ivDel.setVisibility(View.GONE);
                    }
                }
            });
            mDialog.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text also fires afterTextChanged, which hides the icon as well.
                    mDialog.etContent.setText("");
                    mDialog.ivDel.setVisibility(View.GONE);
                }
            });
            if (!TextUtils.isEmpty(mDialog.contentHint)) {
                mDialog.etContent.setHint(contentHint);
            }


        } else {
            // If no content is set, tvContent stays GONE as onCreate left it, and the dialog shows
            // only the title, tips and buttons.
            mDialog.llInput.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDialog.mContent)) {
                mDialog.tvContent.setText(mDialog.mContent);
                mDialog.tvContent.setVisibility(View.VISIBLE);
            }
        }
        //confirm 配置
        mDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isInput) {
                    // In input mode the dialog closes only when text was entered, but the listener
                    // below is still called with an empty string, so callers must handle "".
                    if (!TextUtils.isEmpty(CommonDialog.this.etContent.getText().toString())) {
                        mDialog.cancel();
                    }
                    if (mDialog.onInputConifrmListener != null) {
                        mDialog.onInputConifrmListener.onInputConfirm(CommonDialog.this.etContent.getText().toString());
                    }
                } else {
                    // Cancelling first means any DialogInterface.OnCancelListener set through the
                    // Builder runs before this button listener.
                    mDialog.cancel();
                    if (mDialog.onConfirmListener != null) {
                        mDialog.onConfirmListener.onClick(v);
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(mDialog.confirmText)) {
            mDialog.tvConfirm.setText(mDialog.confirmText);
        }

        //cancel 配置
        mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel runs first, then the button listener, in the same order as the non-input
                // confirm path.
                mDialog.cancel();
                if (mDialog.onCancelListener != null) {
                    mDialog.onCancelListener.onClick(v);
                }
            }
        });
        if (!TextUtils.isEmpty(mDialog.cancelText)) {
            mDialog.tvCancel.setText(mDialog.cancelText);
        }

        //Dialog提示
        if (!TextUtils.isEmpty(mDialog.mTips)) {
            mDialog.tvTips.setText(mDialog.mTips);
            mDialog.tvTips.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Receives the entered text when confirm is pressed in input mode.
     */
    public interface onInputConifrmListener {
        public void onInputConfirm(String name);
    }


    /**
     * Every setter changes the same CommonDialog, so create() returns that one instance each time
     * it is called, and later setter calls still affect it until show() reads the fields.
     */
    public static class Builder {
        private CommonDialog mDialog;

        public Builder(Context context) {
            this.mDialog = new CommonDialog(context);
        }

        /**
         * 标题
         */
        public Builder setTitle(String title) {
            this.mDialog.mTitle = title;
            return this;
        }

        /**
         * 内容
         */
        public Builder setContent(String content) {
            this.mDialog.mContent = content;
            return this;
        }

        /**
         * 内容的hint
         */
        public Builder setContentHint(String content) {
            this.mDialog.contentHint = content;
            return this;
        }

        /**
         * 输入的最大长度
         */
        public Builder setMaxLength(int max) {
            // A zero or negative value is ignored, and any earlier positive maximum is kept.
            if (max > 0) {
                this.mDialog.maxLength = max;
            }
            return this;
        }


        /**
         * 提示
         */
        public Builder setTips(String tips) {
            this.mDialog.mTips = tips;
            return this;
        }

        /**
         * 监听
         */
        public Builder setOnInputConifrmListener(onInputConifrmListener listener) {
            this.mDialog.onInputConifrmListener = listener;
            return this;
        }

        /**
         * 监听
         */
        public Builder setConfirmButton(View.OnClickListener listener) {
            // Passing null removes the default listener, so the confirm button then only cancels,
            // with no callback.
            this.mDialog.onConfirmListener = listener;
            return this;
        }

        /**
         * 换名称
         */
        public Builder setConfirmButton(String text, View.OnClickListener listener) {
            this.mDialog.confirmText = text;
            this.mDialog.onConfirmListener = listener;
            return this;
        }

        /**
         * 监听
         */
        public Builder setCancelButton(View.OnClickListener listener) {
            this.mDialog.onCancelListener = listener;
            return this;
        }

        /**
         * 换名称
         */
        public Builder setCancelButton(String text, View.OnClickListener listener) {
            // An empty text keeps the label from the layout, because show(CommonDialog) only sets
            // non-empty text.
            this.mDialog.cancelText = text;
            this.mDialog.onCancelListener = listener;
            return this;

        }

        public Builder setCancelable(boolean cancelable) {
            // This goes straight to the dialog's own setting, which controls whether Back closes
            // the dialog.
            this.mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            // This listener fires on every cancel, including the ones run by the confirm and
            // cancel buttons.
            this.mDialog.setOnCancelListener(onCancelListener);
            return this;
        }


        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mDialog.setOnDismissListener(onDismissListener);
            return this;

        }

        public Builder setIsInput(boolean isInput) {
            // This chooses between the edit field and the static message; the two are never shown
            // together.
            this.mDialog.isInput = isInput;

            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.mDialog.showClose = showClose;

            return this;
        }

        public Builder setHiddenCancel(boolean hiddenCancel) {
            // This hides the cancel button and its divider line.
            this.mDialog.hiddenCancel = hiddenCancel;

            return this;
        }

        public CommonDialog create() {

            return this.mDialog;
        }
    }

    /**
     * Fallback for both buttons, so an unconfigured button still closes the dialog.
     */
    private View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    };

    /**
     * Both buttons start with the same default listener, and the Builder's button setters replace
     * it.
     */
    private View.OnClickListener onConfirmListener = onDefaultClickListener;
    private View.OnClickListener onCancelListener = onDefaultClickListener;
}
