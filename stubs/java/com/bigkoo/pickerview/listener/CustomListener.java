// Stand-in for Android-PickerView (no registry serves it): gets the inflated custom layout so the
// app can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
