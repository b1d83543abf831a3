package com.obvodor.foreclosure.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvodor.foreclosure.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog over a layout of the caller's; clicks on the listed views go to one listener, and
 * getViews() hands those views back in the order of their ids.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final List<View> views = new ArrayList<>();
    private OnDialogItemClickListener listener;

    public interface OnDialogItemClickListener {
        void OnDialogItemClick(CustomDialog dialog, View view);
    }

    /**
     * @param animationStyle window animation style, or -1 for none
     * @param isFullWidth    match the screen width instead of wrapping the layout
     * @param isFullHeight   match the screen height instead of wrapping the layout
     * @param cancelable     whether back and a touch outside close it
     * @param dimBehind      whether the screen behind is dimmed
     */
    public CustomDialog(Activity activity, int layoutResID, int[] listenedItems, int animationStyle,
                        boolean isFullWidth, boolean isFullHeight, int gravity, boolean cancelable, boolean dimBehind) {
        super(activity, R.style.Common_Dialog_Style);
        this.activity = activity;
        setContentView(layoutResID);
        setCancelable(cancelable);
        // Back and touching outside share one flag; neither can be allowed without the other.
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // -1 keeps the style's own window animation.
            if (animationStyle != -1) {
                window.setWindowAnimations(animationStyle);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = isFullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = isFullHeight ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            // Width and height take effect only once the attributes are set back on the window.
            window.setAttributes(params);
            if (dimBehind) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // listenedItems must be non-null and every id must be in the layout; a missing view fails
        // at setOnClickListener.
        for (int id : listenedItems) {
            View view = findViewById(id);
            view.setOnClickListener(this);
            views.add(view);
        }
    }

    /**
     * Returns the internal list itself, in the order of listenedItems.
     */
    public List<View> getViews() {
        return views;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the dialog unless its activity is already going away.
     */
    public void safetyShowDialog() {
        // Showing on a finishing or destroyed activity would fail on its dead window, so both
        // states are checked.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks before a listener is set are dropped.
        if (listener != null) {
            listener.OnDialogItemClick(this, view);
        }
    }
}
