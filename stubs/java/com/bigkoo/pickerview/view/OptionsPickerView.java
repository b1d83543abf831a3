// Stand-in for Android-PickerView (no registry serves it). A linked three-level option picker:
// a bar with cancel / title / submit TextViews (tags "cancel", "title", "submit") over three
// android.widget.NumberPicker wheels (tags "options1", "options2", "options3") that list the
// setPicker items (toString, plus the label when labels are not centre-only). Level 2 lists the
// entries under the chosen level-1 item, level 3 those under the chosen level-2 item; submit
// hands the chosen indices to OnOptionsSelectListener and dismisses.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Android-PickerView draws its own WheelView widgets from an inflated layout with view ids,
 * whereas this stub builds android.widget.NumberPicker wheels and tagged TextViews in code, so
 * only the tags name its parts.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView submit;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = text(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, "cancel");
        TextView title = text(options.textContentTitle, options.textColorTitle, options.textSizeTitle, "title");
        title.setGravity(Gravity.CENTER);
        submit = text(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, "submit");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(options.bgColorWheel);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < 3; i++) {
            NumberPicker np = new NumberPicker(context);
            np.setTag("options" + (i + 1));
            np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            np.setWrapSelectorWheel(cyclic[i]);
            final int level = i;
            np.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(level));
            wheels[i] = np;
            row.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        column.addView(bar);
        column.addView(row);
        contentContainer.addView(column);
    }

    private TextView text(String s, int color, int sizeSp, String tag) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTag(tag);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Sets the three levels; options2Items.get(i) lists what is under options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(0);
        wheels[0].setValue(clamp(options.option1, wheels[0]));
        fill(1);
        wheels[1].setValue(clamp(options.option2, wheels[1]));
        fill(2);
        wheels[2].setValue(clamp(options.option3, wheels[2]));
    }

    /** Hands the chosen indices to the OnOptionsSelectListener. */
    public void returnData() {
        returnData(submit);
    }

    private void returnData(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        }
    }

    private void onWheelChanged(int level) {
        if (options.restoreItem) {
            for (int i = level + 1; i < 3; i++) wheels[i].setValue(0);
        }
        for (int i = level + 1; i < 3; i++) fill(i);
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
    }

    /** Loads the entries of one level that belong to the current choices above it. */
    private void fill(int level) {
        List<?> list = null;
        int i1 = wheels[0].getValue(), i2 = wheels[1].getValue();
        if (level == 0) list = items1;
        else if (level == 1 && items2 != null && i1 < items2.size()) list = items2.get(i1);
        else if (level == 2 && items3 != null && i1 < items3.size() && items3.get(i1) != null && i2 < items3.get(i1).size()) {
            list = items3.get(i1).get(i2);
        }
        String label = level == 0 ? options.label1 : level == 1 ? options.label2 : options.label3;
        int n = list == null ? 0 : list.size();
        String[] shown = new String[Math.max(n, 1)];
        shown[0] = "";
        for (int i = 0; i < n; i++) {
            // With isCenterLabel on, this stub shows no label at all, while Android-PickerView
            // draws the label once beside the centre item; only with it off do both put the label
            // after every entry.
            shown[i] = String.valueOf(list.get(i)) + (!options.isCenterLabel && label != null ? label : "");
        }
        NumberPicker np = wheels[level];
        int keep = np.getValue();
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(shown.length - 1);
        np.setDisplayedValues(shown);
        np.setValue(Math.min(keep, shown.length - 1));
        np.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        np.setWrapSelectorWheel(level == 0 ? options.cyclic1 : level == 1 ? options.cyclic2 : options.cyclic3);
    }

    private static int clamp(int value, NumberPicker np) {
        return Math.max(np.getMinValue(), Math.min(value, np.getMaxValue()));
    }
}
