package com.obvodor.foreclosure.app.utils.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts; type 1 is a success, 2 a warning and 3 an error or notice. Successes show in the
 * middle of the screen, the others at the default place.
 */
public class ToasCustUtils {

    public static void showText(String msg, int type) {
        // The application context lets any code show a toast. Type 2, 3 or any other value keeps
        // the default position.
        Toast toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        if (type == 1) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
