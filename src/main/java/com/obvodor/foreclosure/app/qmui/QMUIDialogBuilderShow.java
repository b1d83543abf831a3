/*
 * Message dialog builder built from an Activity; it adds no behaviour to QMUI's
 * MessageDialogBuilder.
 */
package com.obvodor.foreclosure.app.qmui;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The app's message dialog builder.
 */
public class QMUIDialogBuilderShow extends QMUIDialog.MessageDialogBuilder {

    public QMUIDialogBuilderShow(Activity activity) {
        super(activity);
    }
}
