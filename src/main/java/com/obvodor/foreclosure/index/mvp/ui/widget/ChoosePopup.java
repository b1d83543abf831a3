/*
 * Shows a full-width drop-down list of ChooseEntity options and reports the user's picks through
 * OnPopuListener. The constructor deep-copies the given list, and initPop wires the RecyclerView
 * and the Sure and Reset buttons to that copy, so the caller sees changes only through the lists
 * passed to the listener. In single-choice mode a tap selects one entry, confirms and closes. In
 * multi-choice mode taps toggle entries around an exclusive "不限" entry until Sure or Reset is
 * pressed. setOnPopuListener must be called before the popup is shown, since every handler calls
 * the listener directly.
 */
package com.obvodor.foreclosure.index.mvp.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.ChooseEntity;
import com.obvodor.foreclosure.index.mvp.ui.adapter.ChooseAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopup extends PopupWindow {
    private Activity activity;
    /**
     * Working copy shared with the adapter; click handlers change isSelect on these entries in
     * place and pass this same list to the listener.
     */
    private List<ChooseEntity> list;
    private boolean isSingleChoose;
    private OnPopuListener onPopuListener;
    /**
     * When true, Reset selects the "正在拍卖" entry instead of the "不限" entry.
     */
    private boolean isState;

    public ChoosePopup(Activity activity, List<ChooseEntity> list, boolean isSingleChoose, boolean isState) {
        this.activity = activity;
        this.list = new ArrayList<>();
        // Serializing to JSON and parsing back builds new ChooseEntity objects, so toggling
        // selections here does not touch the entities the caller passed in.
        List<ChooseEntity> mlist = new Gson().fromJson(new Gson().toJson(list), new TypeToken<List<ChooseEntity>>() {
        }.getType());
        this.list.addAll(mlist);
        this.isSingleChoose = isSingleChoose;
        this.isState = isState;
        initPop();
    }

    private void initPop() {
        View view = activity.getLayoutInflater().inflate(R.layout.index_choose_dialog, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        RecyclerView recyclerView = view.findViewById(R.id.rvChoose);
        LinearLayout llBtn = view.findViewById(R.id.llBottom);
        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvReset = view.findViewById(R.id.tvReset);
        View viewNull = view.findViewById(R.id.viewNull);
        setOutsideTouchable(true);
        // Single-choice mode hides the button bar because a tap confirms at once.
        if (isSingleChoose) {
            llBtn.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }

        // Runs on every dismissal, including after confirm, reset or an outside touch, so
        // onDismissClick always follows onConfirmClick or onResetClick.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopuListener.onDismissClick();
            }
        });
        // Closing through viewNull reports only onDismissClick, with no confirm or reset callback.
        viewNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ChooseAdapter chooseAdapter = new ChooseAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(activity));
        recyclerView.setAdapter(chooseAdapter);
        // The adapter holds the same list reference, so setSelect followed by notifyDataSetChanged
        // is enough to redraw.
        chooseAdapter.setNewInstance(list);
        chooseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (isSingleChoose) {
                    for (ChooseEntity entitiy : list) {
                        if (entitiy.getAreaName() == (list.get(position).getAreaName())) {
                            entitiy.setSelect(true);
                        } else {
                            entitiy.setSelect(false);
                        }
                    }
                    chooseAdapter.notifyDataSetChanged();
                    // The whole list is sent right away, and the popup closes without waiting for
                    // Sure.
                    onPopuListener.onConfirmClick(list);
                    dismiss();
                } else {
                    // Tapping "不限" leaves it as the only selected entry.
                    if (list.get(position).getAreaName().equals("不限")) {
                        for (ChooseEntity entitiy : list) {
                            if (entitiy.getAreaName() == (list.get(position).getAreaName())) {
                                entitiy.setSelect(true);
                            } else {
                                entitiy.setSelect(false);
                            }
                        }
                    } else if (!list.get(position).isSelect()) {
                        // Selecting a specific entry clears "不限", since the two cannot both be on;
                        // the loop stops at the first "不限" it finds.
                        list.get(position).setSelect(true);
                        for (ChooseEntity entitiy : list) {
                            if (entitiy.getAreaName().equals("不限")) {
                                entitiy.setSelect(false);
                                break;
                            }
                        }
                    } else {
                        // Tapping a selected entry deselects it unless it is the only one
                        // selected, so at least one entry stays on; e.g. with A and B selected,
                        // tapping A leaves only B, and tapping B then keeps B selected.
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
                    // Multi-choice taps only redraw; the listener hears nothing until Sure or
                    // Reset.
                    chooseAdapter.notifyDataSetChanged();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the current selections in the working copy.
                onPopuListener.onConfirmClick(list);
                dismiss();
            }
        });


        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重置哪个则选中哪个
                if (isState) {
                    for (ChooseEntity entitiy : list) {
                        if (entitiy.getAreaName().equals("正在拍卖")) {
                            entitiy.setSelect(true);
                        } else {
                            entitiy.setSelect(false);
                        }
                    }
                } else {
                    for (ChooseEntity entitiy : list) {
                        if (entitiy.getAreaName().equals("不限")) {
                            entitiy.setSelect(true);
                        } else {
                            entitiy.setSelect(false);
                        }
                    }
                }
                chooseAdapter.notifyDataSetChanged();

                // A reset is reported through onResetClick rather than onConfirmClick, and the
                // popup then closes.
                onPopuListener.onResetClick(list);
                dismiss();
            }
        });
    }

    /**
     * Callbacks for the popup's outcomes; each list argument is the popup's own working copy.
     */
    public interface OnPopuListener {
        void onResetClick(List<ChooseEntity> list);

        void onConfirmClick(List<ChooseEntity> list);

        void onDismissClick();
    }

    public void setOnPopuListener(OnPopuListener onPopuListener) {
        this.onPopuListener = onPopuListener;
    }
}
