// Stand-in for Android-PickerView (no registry serves it). A date/time picker: inflates the
// app's custom layout (setLayoutRes) and hands it to CustomListener.customLayout; one
// android.widget.NumberPicker per shown field (setType: year, month, day, hour, minute, second),
// tagged "year", "month", "day", "hour", "min", "second", placed in the layout's ViewGroup with
// id "timepicker" when it has one, otherwise below the layout. Months and days follow the
// calendar and the range (setRangDate); returnData() hands the chosen date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Android-PickerView draws its own WheelView widgets, whereas this stub uses one
 * android.widget.NumberPicker per field, found by the tags in NAMES rather than by the library's
 * view ids.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start, end;
    private final View contentView;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar s = options.startDate != null ? (Calendar) options.startDate.clone() : at(1900, 0, 1, 0, 0, 0);
        Calendar e = options.endDate != null ? (Calendar) options.endDate.clone() : at(2100, 11, 31, 23, 59, 59);
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        start = s;
        end = e;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(column);
        ViewGroup holder = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, column, false);
            column.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View found = id != 0 ? custom.findViewById(id) : null;
            if (found instanceof ViewGroup) holder = (ViewGroup) found;
        }
        if (holder == null) {
            holder = new LinearLayout(context);
            column.addView(holder);
        }
        contentView = column;

        boolean[] type = options.type != null && options.type.length == 6 ? options.type : new boolean[]{true, true, true, false, false, false};
        for (int i = 0; i < 6; i++) {
            NumberPicker np = new NumberPicker(context);
            np.setTag(NAMES[i]);
            np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Labels appear here only when isCenterLabel is off, appended to every value;
            // Android-PickerView with isCenterLabel on still draws the label once beside the
            // centre item, which this stub leaves out.
            if (!options.isCenterLabel) {
                final String label = LABELS[i];
                np.setFormatter(v -> v + label);
            }
            np.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            wheels[i] = np;
            if (type[i]) {
                holder.addView(np, holder instanceof LinearLayout
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        Calendar init = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (init.before(start)) init = (Calendar) start.clone();
        if (init.after(end)) init = (Calendar) end.clone();
        range(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        range(wheels[1], 1, 12);
        range(wheels[2], 1, 31);
        range(wheels[3], 0, 23);
        range(wheels[4], 0, 59);
        range(wheels[5], 0, 59);
        wheels[0].setValue(init.get(Calendar.YEAR));
        wheels[1].setValue(init.get(Calendar.MONTH) + 1);
        wheels[2].setValue(init.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(init.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(init.get(Calendar.MINUTE));
        wheels[5].setValue(init.get(Calendar.SECOND));
        updateRanges();
    }

    /** Hands the selected date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(selectedDate(), contentView);
    }

    private Date selectedDate() {
        int y = wheels[0].getValue(), m = wheels[1].getValue();
        int d = Math.min(wheels[2].getValue(), daysIn(y, m));
        Calendar c = at(y, m - 1, d, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (c.before(start)) c = start;
        if (c.after(end)) c = end;
        return c.getTime();
    }

    /** Limits month and day wheels to the calendar and to the start/end of the range. */
    private void updateRanges() {
        int sy = start.get(Calendar.YEAR), ey = end.get(Calendar.YEAR);
        int sm = start.get(Calendar.MONTH) + 1, em = end.get(Calendar.MONTH) + 1;
        int y = wheels[0].getValue();
        range(wheels[1], y == sy ? sm : 1, y == ey ? em : 12);
        int m = wheels[1].getValue();
        int dMin = (y == sy && m == sm) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int dMax = daysIn(y, m);
        if (y == ey && m == em) dMax = Math.min(dMax, end.get(Calendar.DAY_OF_MONTH));
        range(wheels[2], dMin, Math.max(dMin, dMax));
    }

    private void range(NumberPicker np, int min, int max) {
        np.setMinValue(0);
        np.setMaxValue(max);
        np.setMinValue(min);
        np.setWrapSelectorWheel(options.cyclic);
    }

    private static int daysIn(int year, int month) {
        Calendar c = at(year, month - 1, 1, 0, 0, 0);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar at(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, min, s);
        return c;
    }
}
