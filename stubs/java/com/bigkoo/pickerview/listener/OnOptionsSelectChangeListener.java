// Stand-in for Android-PickerView (no registry serves it): told whenever a wheel of the option
// picker changes.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
