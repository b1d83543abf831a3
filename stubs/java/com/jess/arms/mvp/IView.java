// Stand-in for MVPArms (com.jess.arms, not served by any registry): the view side of MVP.
// Every method has a working default, so a view only overrides what it wants to change.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** Shows the message as a toast when the view is an Activity or an attached Fragment. */
    default void showMessage(@NonNull String message) {
        // MVPArms leaves showMessage abstract; this stub gives it a default toast.
        Context context = this instanceof Activity ? (Context) this
                : this instanceof Fragment ? ((Fragment) this).getContext() : null;
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the activity from the view when it is an Activity or an attached Fragment. */
    default void launchActivity(@NonNull Intent intent) {
        if (this instanceof Activity) {
            ((Activity) this).startActivity(intent);
        } else if (this instanceof Fragment && ((Fragment) this).getActivity() != null) {
            ((Fragment) this).startActivity(intent);
        }
    }

    /** Finishes the view when it is an Activity. */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }
}
