// Stand-in for Android-PickerView (no registry serves it): the settings both builders collect
// and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;

    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public int textSizeContent = 18;

    // time picker: year, month, day, hour, minute, second
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public Calendar date, startDate, endDate;

    // option picker
    public boolean cyclic1, cyclic2, cyclic3;
    public boolean restoreItem;
    public int option1, option2, option3;
    public String label1, label2, label3;
    public String textContentConfirm = "确定", textContentCancel = "取消", textContentTitle = "";
    public int textSizeSubmitCancel = 17, textSizeTitle = 18;
    public int textColorTitle = 0xFF000000, textColorConfirm = 0xFF057DFF, textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = 0xFFFFFFFF;
}
