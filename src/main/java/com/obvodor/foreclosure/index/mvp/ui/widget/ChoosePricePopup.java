/*
 * Shows a price filter with a three-column grid of preset ChooseEntity ranges and two text fields
 * for a low and a high price, and reports the choice through OnPopuListener. It works on a Gson
 * deep copy of the given entities, so the caller's list is not changed in place. Presets and typed
 * prices exclude each other: tapping a preset clears both fields, and typing any non-empty value
 * deselects every preset. The moneyStart and moneyEnd arguments fill the fields at construction,
 * and startPrice and endPrice take the typed values on Sure. The listener must be set before use,
 * since handlers call it directly.
 */
package com.obvodor.foreclosure.index.mvp.ui.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.ChooseEntity;
import com.obvodor.foreclosure.index.mvp.ui.adapter.ChoosePriceAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoosePricePopup extends PopupWindow {
    private Activity activity;
    private List<ChooseEntity> list;
    private OnPopuListener onPopuListener;
    /**
     * Last known low and high price texts; they fill the text fields when initPop runs.
     */
    private String startPrice = "";
    private String endPrice = "";

    public ChoosePricePopup(Activity activity, List<ChooseEntity> list, String moneyStart, String moneyEnd) {
        this.activity = activity;
        this.list = new ArrayList<>();
        // The JSON round trip yields new entity objects, so selections changed here stay out of
        // the caller's list.
        List<ChooseEntity> mlist = new Gson().fromJson(new Gson().toJson(list), new TypeToken<List<ChooseEntity>>() {
        }.getType());
        this.list.addAll(mlist);
        this.startPrice = moneyStart;
        this.endPrice = moneyEnd;
        initPop();
    }

    private void initPop() {
        View view = activity.getLayoutInflater().inflate(R.layout.choose_price_popu_item, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        RecyclerView rvChoosePrice = view.findViewById(R.id.rvChoosePrice);
        EditText etLowPrice = view.findViewById(R.id.etLowPrice);
        EditText etHightPrice = view.findViewById(R.id.etHightPrice);
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvReset = view.findViewById(R.id.tvReset);
        View viewNull = view.findViewById(R.id.viewNull);
        setOutsideTouchable(true);

        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the field
        // blank.
        if (!TextUtils.isEmpty(startPrice)) {
            etLowPrice.setText(startPrice);
        }
        if (!TextUtils.isEmpty(endPrice)) {
            etHightPrice.setText(endPrice);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires after every way of closing, so onDismissClick follows any confirm or reset
                // callback.
                onPopuListener.onDismissClick();
            }
        });
        viewNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ChoosePriceAdapter chooseAdapter = new ChoosePriceAdapter();
        // Presets are laid out three per row.
        ArmsUtils.configRecyclerView(rvChoosePrice, new GridLayoutManager(activity, 3));
        rvChoosePrice.setAdapter(chooseAdapter);
        chooseAdapter.setNewInstance(list);
        chooseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping "不限" clears both typed prices and leaves it as the only selected preset.
                if (list.get(position).getAreaName().equals("不限")) {
                    etLowPrice.setText("");
                    etHightPrice.setText("");
                    for (ChooseEntity entitiy : list) {
                        if (entitiy.getAreaName() == (list.get(position).getAreaName())) {
                            entitiy.setSelect(true);
                        } else {
                            entitiy.setSelect(false);
                        }
                    }
                } else if (!list.get(position).isSelect()) {
                    // Fields are cleared before the preset is selected; the watchers ignore empty
                    // text, so clearing does not undo the new selection.
                    etLowPrice.setText("");
                    etHightPrice.setText("");
                    list.get(position).setSelect(true);
                    for (ChooseEntity entitiy : list) {
                        if (entitiy.getAreaName().equals("不限")) {
                            entitiy.setSelect(false);
                            break;
                        }
                    }
                } else {
                    // Deselecting keeps at least one preset on: the tapped entry stays selected
                    // when it is the only one, e.g. a lone "100-200" cannot be turned off by
                    // tapping it again.
                    List<ChooseEntity> mList = new ArrayList<>();
                    for (ChooseEntity entitiy : list) {
                        if (entitiy.isSelect()) {
                            mList.add(entitiy);
                        }
                    }
                    if (mList.size() == 1) {
                        list.get(position).setSelect(true);
                    } else {
                        list.get(position).setSelect(false);
                    }
                }
                // Redraws the grid; nothing is reported until Sure or Reset.
                chooseAdapter.notifyDataSetChanged();
            }
        });

        etLowPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty typed value clears all presets, including "不限", so the grid can
                // end up with nothing selected; clearing the field to empty leaves selections
                // unchanged.
                if (s.toString().length() > 0) {
                    for (ChooseEntity entitiy : list) {
                        entitiy.setSelect(false);
                    }
                    chooseAdapter.notifyDataSetChanged();
                }
            }
        });

        etHightPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The high-price field applies the same rule as the low-price field.
                if (s.toString().length() > 0) {
                    for (ChooseEntity entitiy : list) {
                        entitiy.setSelect(false);
                    }
                    chooseAdapter.notifyDataSetChanged();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the confirmed texts so the popup's fields match what was last reported.
                startPrice = etLowPrice.getText().toString();
                endPrice = etHightPrice.getText().toString();
                onPopuListener.onConfirmClick(list, etLowPrice.getText().toString(), etHightPrice.getText().toString());
                dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset selects "不限" and then empties both fields; the empty text does not trigger
                // the watchers' deselect, so "不限" stays on.
                for (ChooseEntity entitiy : list) {
                    if (entitiy.getAreaName().equals("不限")) {
                        entitiy.setSelect(true);
                    } else {
                        entitiy.setSelect(false);
                    }
                }
                chooseAdapter.notifyDataSetChanged();
                etLowPrice.setText("");
                etHightPrice.setText("");
                // The reset is reported with the list only; the listener gets no price texts here.
                onPopuListener.onResetClick(list);
                dismiss();
            }
        });
    }

    /**
     * Callbacks for the popup's outcomes; every list argument is the popup's working copy.
     */
    public interface OnPopuListener {
        void onResetClick(List<ChooseEntity> list);

        /**
         * lowPrice and highPrice are the raw input texts, and either may be empty.
         */
        void onConfirmClick(List<ChooseEntity> list, String lowPrice, String highPrice);

        void onDismissClick();
    }

    public void setOnPopuListener(OnPopuListener onPopuListener) {
        this.onPopuListener = onPopuListener;
    }
}
