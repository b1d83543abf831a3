/*
 * Runs a full-width filter dropdown with five chip grids (area, stage, house type, time, nature)
 * and a start/end date range. It edits a deep copy of the caller's groups, so nothing changes
 * outside until confirm or reset hands that copy to OnPopuListener. The list must keep a fixed
 * order: index 0 "area", 1 "stage", 2 "houseType", 3 "time", 4 "nature", each map holding that
 * key. Picking a time chip clears the dates, and picking a date deselects every time chip, so the
 * two never hold a value together.
 */
package com.obvodor.foreclosure.index.mvp.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.UIPickerView;
import com.obvodor.foreclosure.index.mvp.model.entity.ChooseEntity;
import com.obvodor.foreclosure.index.mvp.ui.adapter.ChoosePriceAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChooseMorePopup extends PopupWindow {

    private Activity activity;
    /**
     * The listener must be set before the popup is shown, because dismiss, confirm and reset call
     * it without a null check.
     */
    private OnPopuListener onPopuListener;
    private List<Map<String, List<ChooseEntity>>> list;
    /**
     * startTime and endTime are shown as the starting date text only when non-empty.
     */
    private String startTime;
    private String endTime;

    public ChooseMorePopup(Activity activity, List<Map<String, List<ChooseEntity>>> list, String startTime, String endTime) {
        this.activity = activity;
        this.list = new ArrayList<>();
        // The Gson round trip builds new ChooseEntity objects, so toggling selections here leaves
        // the caller's objects unchanged until the copy is passed back.
        this.list.addAll(new Gson().fromJson(new Gson().toJson(list), new TypeToken<List<Map<String, List<ChooseEntity>>>>() {
        }.getType()));
        this.startTime = startTime;
        this.endTime = endTime;
        initPop();
    }

    private void initPop() {
        View view = activity.getLayoutInflater().inflate(R.layout.choose_more_dialog, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the popup dismiss it.
        setFocusable(true);
        RecyclerView rvArea = view.findViewById(R.id.rvArea);
        RecyclerView rvStage = view.findViewById(R.id.rvStage);
        RecyclerView rvState = view.findViewById(R.id.rvState);
        RecyclerView rvTime = view.findViewById(R.id.rvTime);
        RecyclerView rvNature = view.findViewById(R.id.rvNature);

        TextView tvStartTime = view.findViewById(R.id.tvStartTime);
        TextView tvEndTime = view.findViewById(R.id.tvEndTime);

        TextView tvSure = view.findViewById(R.id.tvSure);
        TextView tvReset = view.findViewById(R.id.tvReset);
        View viewNull = view.findViewById(R.id.viewNull);
        setOutsideTouchable(true);
        if (!TextUtils.isEmpty(startTime)) {
            tvStartTime.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tvEndTime.setText(endTime);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, including the ones that follow confirm and reset,
                // so onDismissClick always comes after those callbacks.
                onPopuListener.onDismissClick();
            }
        });
        // The empty area under the panel also closes the popup.
        viewNull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The flags make time single-choice and also clear the dates on a tap, nature
        // single-choice only, and the other three groups multi-select with the "不限" rule in
        // setAdapter.
        ChoosePriceAdapter areaAdapter = setAdapter(rvArea, list.get(0).get("area"), tvStartTime, tvEndTime, false, false);
        ChoosePriceAdapter stageAdapter = setAdapter(rvStage, list.get(1).get("stage"), tvStartTime, tvEndTime, false, false);
        ChoosePriceAdapter houseTypeAdapter = setAdapter(rvState, list.get(2).get("houseType"), tvStartTime, tvEndTime, false, false);
        ChoosePriceAdapter timeAdapter = setAdapter(rvTime, list.get(3).get("time"), tvStartTime, tvEndTime, true, true);
        ChoosePriceAdapter natureAdapter = setAdapter(rvNature, list.get(4).get("nature"), tvStartTime, tvEndTime, false, true);

        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the current field text, and picking a date deselects
                // every time chip in timeAdapter's list.
                selectDay(true, activity, tvStartTime, tvEndTime, list.get(3).get("time"), timeAdapter);
            }
        });

        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDay(false, activity, tvStartTime, tvEndTime, list.get(3).get("time"), timeAdapter);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates are passed as displayed text, which may be empty after a time-chip
                // pick or a reset.
                onPopuListener.onConfirmClick(tvStartTime.getText().toString(), tvEndTime.getText().toString(), list);
                dismiss();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置 区域
                List<ChooseEntity> area = list.get(0).get("area");
                // In each group, reset selects only entries named "不限", so a group without that
                // entry ends with nothing selected.
                for (ChooseEntity areaItem : area) {
                    if (areaItem.getAreaName().equals("不限")) {
                        areaItem.setSelect(true);
                    } else {
                        areaItem.setSelect(false);
                    }
                }
                areaAdapter.notifyDataSetChanged();
                //重置 阶段
                List<ChooseEntity> stage = list.get(1).get("stage");
                for (ChooseEntity stageItem : stage) {
                    if (stageItem.getAreaName().equals("不限")) {
                        stageItem.setSelect(true);
                    } else {
                        stageItem.setSelect(false);
                    }
                }
                stageAdapter.notifyDataSetChanged();
                //重置 房源状态
                List<ChooseEntity> houseType = list.get(2).get("houseType");
                for (ChooseEntity houseTypeItem : houseType) {
                    if (houseTypeItem.getAreaName().equals("不限")) {
                        houseTypeItem.setSelect(true);
                    } else {
                        houseTypeItem.setSelect(false);
                    }
                }
                houseTypeAdapter.notifyDataSetChanged();
                //重置 时间轴
                List<ChooseEntity> time = list.get(3).get("time");
                for (ChooseEntity timeItem : time) {
                    if (timeItem.getAreaName().equals("不限")) {
                        timeItem.setSelect(true);
                    } else {
                        timeItem.setSelect(false);
                    }
                }
                timeAdapter.notifyDataSetChanged();
                //重置 房屋性质
                List<ChooseEntity> nature = list.get(4).get("nature");
                for (ChooseEntity natureItem : nature) {
                    if (natureItem.getAreaName().equals("不限")) {
                        natureItem.setSelect(true);
                    } else {
                        natureItem.setSelect(false);
                    }
                }
                natureAdapter.notifyDataSetChanged();
                // Clearing the date texts makes selectDay open on today the next time.
                tvStartTime.setText("");
                tvEndTime.setText("");

                // The listener receives the reset copy before dismiss triggers onDismissClick.
                onPopuListener.onResetClick(list);
                dismiss();
            }
        });
    }

    /**
     * The adapter shows the same list object that the click handler changes, so changing entities
     * and then calling notifyDataSetChanged redraws the chips in three columns.
     */
    private ChoosePriceAdapter setAdapter(RecyclerView recyclerView, List<ChooseEntity> list, TextView tvStartTime, TextView tvEndTime, boolean isTime, boolean isSingleChoose) {
        ChoosePriceAdapter chooseAdapter = new ChoosePriceAdapter();
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(activity, 3));

        recyclerView.setAdapter(chooseAdapter);
        chooseAdapter.setNewInstance(list);
        chooseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //单选 并且 不是可以多选的项
                if (isSingleChoose) {//单选
                    // A time chip replaces any custom date range.
                    if (isTime) {//时间轴的类型，时间置空
                        tvStartTime.setText("");
                        tvEndTime.setText("");
                    }
                    //点击的条目进行效果处理
                    for (ChooseEntity chooseEntity : list) {
                        // Matching is by name, so entries with duplicate names are selected
                        // together.
                        if (chooseEntity.getAreaName().equals(list.get(position).getAreaName())) {
                            chooseEntity.setSelect(true);
                        } else {
                            chooseEntity.setSelect(false);
                        }
                    }
                } else {
                    //条目内容是 不限
                    if (list.get(position).getAreaName().equals("不限")) {
                        for (ChooseEntity chooseEntity : list) {
                            if (chooseEntity.getAreaName().equals(list.get(position).getAreaName())) {
                                chooseEntity.setSelect(true);
                            } else {
                                chooseEntity.setSelect(false);
                            }
                        }
                    } else {//如果条目不是 不限
                        if (!list.get(position).isSelect()) {//当前条目未选择
                            list.get(position).setSelect(true);
                            //把列表 不限取消
                            for (ChooseEntity chooseEntity : list) {
                                // Only the first "不限" entry is turned off.
                                if (chooseEntity.getAreaName().equals("不限")) {
                                    chooseEntity.setSelect(false);
                                    break;
                                }
                            }
                        } else {
                            // The count includes the tapped entry, so a size of 1 means it is the
                            // last selection and it stays selected.
                            List<ChooseEntity> lists = new ArrayList<>();
                            for (ChooseEntity chooseEntity : list) {
                                if (chooseEntity.isSelect()) {
                                    lists.add(chooseEntity);
                                }
                            }
                            if (lists.size() == 1) {
                                list.get(position).setSelect(true);
                            } else {
                                list.get(position).setSelect(false);
                            }
                        }
                    }
                }
                chooseAdapter.notifyDataSetChanged();
            }
        });
        return chooseAdapter;
    }

    public void setOnPopuListener(OnPopuListener onPopuListener) {
        this.onPopuListener = onPopuListener;
    }

    /**
     * 时间选择器
     */
    private void selectDay(boolean isStart, Activity activity, TextView tvStartDate, TextView tvEndDate, List<ChooseEntity> list, ChoosePriceAdapter chooseAdapter) {
        Calendar c = Calendar.getInstance();

        //选中的日期
        int nowYear = c.get(Calendar.YEAR);
        // The date starts at today. The month is moved to 1-based here to match the parsed text
        // and moved back to 0-based for the picker.
        int initYear = c.get(Calendar.YEAR);
        int initMonth = c.get(Calendar.MONTH) + 1;
        int initDay = c.get(Calendar.DATE);
        String title = "";

        String beforeDate = "";
        if (isStart) {
            // The text has the form "yyyy-MM-dd HH:mm:ss": the part before the space is kept, then
            // split on "-" into year, month and day.
            beforeDate = tvStartDate.getText().toString().trim().split(" ")[0];
            title = "开始时间";
        } else {
            beforeDate = tvEndDate.getText().toString().trim().split(" ")[0];
            title = "结束时间";
        }

        if (!TextUtils.isEmpty(beforeDate)) {
            try {
                String[] strings = beforeDate.split("-");
                initYear = Integer.parseInt(strings[0]);
                initMonth = Integer.parseInt(strings[1]);
                // If parsing fails partway, fields already parsed keep their new values and the
                // rest stay at today.
                initDay = Integer.parseInt(strings[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UIPickerView uiPickerView = new UIPickerView(activity);
        // The picker offers years from the current year up to 100 years ahead, so earlier years
        // cannot be chosen.
        uiPickerView.initTimePicker(nowYear, nowYear + 100, initYear, initMonth - 1, initDay, title, new boolean[]{true, true, true, true, true, true});
        uiPickerView.setSelectTimeListener(new UIPickerView.SelectTimeListener() {
            @Override
            public void onSelectTimeListener(Date date) {
                if (date != null) {
                    if (isStart) {
                        // The date is written in the same full pattern that the parsing above
                        // expects.
                        tvStartDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)));
                        TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
                    } else {
                        tvEndDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)));
                        TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
                    }
                    // An explicit date deselects every time chip, including "不限".
                    for (ChooseEntity chooseEntity : list) {
                        chooseEntity.setSelect(false);
                    }
                    chooseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The host receives the edited copy on confirm and reset, and a plain notice on every
     * dismissal.
     */
    public interface OnPopuListener {
        void onConfirmClick(String start, String end, List<Map<String, List<ChooseEntity>>> list);

        void onDismissClick();

        void onResetClick(List<Map<String, List<ChooseEntity>>> list);
    }
}
