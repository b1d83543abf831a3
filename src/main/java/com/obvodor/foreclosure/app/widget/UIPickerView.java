/*
 * Builds and shows pickers from the pickerview library: a date-time picker and a three-level
 * linked options picker. Every initTimePicker overload fills in defaults and delegates to
 * initTime. initTime builds a TimePickerView with a custom title bar and restyles its dialog as a
 * full-width bottom panel; both initOptionPicker overloads delegate to initOption. Results go out
 * through three optional listener fields: the selected Date, a cancel notice, or the three strings
 * at the chosen indices. Each call builds and shows a new picker.
 */
package com.obvodor.foreclosure.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.obvodor.foreclosure.R;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * describe:公共pickerview
 */
public class UIPickerView {


    /**
     * The context is passed to every picker builder and is held for the lifetime of this object.
     */
    private Context context;
    /**
     * Each listener is null-checked and read only when its event fires, so one set after a picker
     * is shown still takes effect.
     */
    private CancleTimeListener cancleTimeListener;
    private SelectTimeListener selectTimeListener;
    private SelectOptionListener selectOptionListener;

    public UIPickerView(Context context) {
        this.context = context;
    }

    /**
     * This is a field rather than a local so that the title-bar click handlers built inside
     * initTime can reach the picker; each initTime call replaces it.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    public void setCancleTimeListener(CancleTimeListener cancleTimeListener) {
        this.cancleTimeListener = cancleTimeListener;
    }

    public void setSelectOptionListener(SelectOptionListener selectOptionListener) {
        this.selectOptionListener = selectOptionListener;
    }


    //所选时间
    public interface SelectTimeListener {
        /**
         * Receives the wheel date when the submit text in the title bar is tapped.
         */
        void onSelectTimeListener(Date Date);
    }

    //取消时间
    public interface CancleTimeListener {
        /**
         * Called only from the cancel text handler, after dismiss; outside taps that close the
         * picker do not call it.
         */
        void onCancleTimeListener();
    }

    //完成返回的数据
    public interface SelectOptionListener {
        /**
         * Receives the province name, then the city and district strings at the selected
         * positions.
         */
        void onSelectOptionListener(String option1, String option2, String option3);
    }

    /**
     * @param initStartYear 起始设置年份
     * @param initEndYear   结束设置年份
     * @param startDay      开始日期设置
     * @param initYear      初始化设置年份
     * @param centerText    标题文字
     * @param gone          点击外部是否取消
     * @param type          时分秒
     * @param cyclic        循环与否
     */
    public void initTime(int initStartYear
            , int initEndYear
            , int startDay
            , int initYear
            , int initMonth
            , int initDay
            , int initHour
            , int initMunute
            , String cancelText
            , String submitText
            , String centerText
            , final boolean gone
            , boolean cyclic
            , boolean isCenterLabel
            , boolean dialog
            , boolean[] type) {
        // Calendar months are zero-based. The range therefore runs from January startDay 00:59 of
        // initStartYear to December 31 23:59 of initEndYear. initMonth is used as given, so 5
        // selects June.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //设置起始时间
        startDate.set(initStartYear, 0, startDay, 0, 59);
        //设置结束时间
        endDate.set(initEndYear, 11, 31, 23, 59);
        // Fields not passed to set, such as seconds, keep the values getInstance took from the
        // current time.
        selectedDate.set(initYear, initMonth, initDay, initHour, initMunute);
        //时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The library calls this callback from returnData in the submit handler below; it
                // forwards only when a listener is set.
                if (selectTimeListener != null) {
                    selectTimeListener.onSelectTimeListener(date);
                }
            }
        })
                .setType(type)// 默认全部显示
                .setOutSideCancelable(gone)// 点击外部dismiss default true
                .isCyclic(cyclic)// 是否循环滚动
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setContentTextSize(16)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // tvSure, tvCancel and tvTitle must exist in pickerview_custom_time, since
                        // their setText calls have no null check.
                        final TextView tvSure = v.findViewById(R.id.tvSure);
                        final TextView tvCancel = v.findViewById(R.id.tvCancel);
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvSure.setText(submitText);
                        tvCancel.setText(cancelText);
                        tvTitle.setText(centerText);
                        // The handlers read pvTime when tapped, by which time build has assigned
                        // it.
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData reads the wheels and fires the OnTimeSelectListener
                                // before the picker is dismissed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                                if (cancleTimeListener != null) {
                                    cancleTimeListener.onCancleTimeListener();
                                }
                            }
                        });
                    }
                })
                .isCenterLabel(isCenterLabel)
                .isDialog(dialog)
                .build();

        // When getDialog returns null the restyling block is skipped and the picker keeps the
        // library's own layout.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Zero side margins with MATCH_PARENT let the content span the dialog's full width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The dialog window is set to the full screen width, given the slide animation
                // style and anchored at the bottom.
                dialogWindow.getAttributes().width = ScreenUtils.getScreenWidth();
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Every call shows a freshly built picker; an earlier picker is not dismissed here.
        pvTime.show();
    }

    /**
     * 时间选择器
     *
     * @param initStartYear 起始设置年份
     * @param initEndYear   结束设置年份
     * @param initYear      初始化设置年份
     */
    public void initTimePicker(int initStartYear
            , int initEndYear
            , int initYear
            , int initMonth
            , int initDay
            , int initHour
            , int initMinute
            , String cancelText
            , String submitText
            , String centerText
            , final boolean gone
            , boolean cyclic
            , boolean isCenterLabel
            , boolean dialog
            , boolean[] type) {
        // The range starts on day 1 of January of initStartYear; the caller's texts and flags pass
        // through unchanged.
        initTime(initStartYear, initEndYear, 1, initYear, initMonth, initDay, initHour, initMinute, cancelText, submitText,
                centerText, gone, cyclic, isCenterLabel, dialog, type);
    }

    /**
     * 时间选择器
     *
     * @param initStartYear 起始设置年份
     * @param initEndYear   结束设置年份
     * @param startDay      起始开始日期
     * @param initYear      初始化设置年份
     */
    public void initTimePicker(int initStartYear
            , int initEndYear
            , int startDay
            , int initYear
            , int initMonth
            , int initDay
            , String centerText
            , boolean[] type) {
        // Defaults used here and in the shorter overloads are hour 1, minute 59, the texts 取消 and
        // 确定, and outside-tap cancel on. They also set cyclic wheels, a label on every item and
        // dialog style.
        initTime(initStartYear, initEndYear, startDay, initYear, initMonth, initDay, 1, 59, "取消", "确定",
                centerText, true, true, false, true, type);
    }


    /**
     * 时间选择器
     *
     * @param initStartYear 起始设置年份
     * @param initEndYear   结束设置年份
     * @param initYear      初始化设置年份
     */
    public void initTimePicker(int initStartYear
            , int initEndYear
            , int initYear
            , int initMonth
            , int initDay
            , String centerText
            , boolean[] type) {
        // These are the same defaults as above, with the range starting January 1.
        initTime(initStartYear, initEndYear, 1, initYear, initMonth, initDay, 1, 59, "取消", "确定",
                centerText, true, true, false, true, type);
    }

    /**
     * 时间选择器
     *
     * @param initStartYear 起始设置年份
     * @param initEndYear   结束设置年份
     * @param initYear      初始化设置年份
     */
    public void initTimePicker(int initStartYear
            , int initEndYear
            , int initYear
            , int initMonth
            , int initDay
            , String centerText
            , boolean[] type, String topLeftText) {
        // Only the cancel-side text differs from the defaults: topLeftText replaces 取消.
        initTime(initStartYear, initEndYear, 1, initYear, initMonth, initDay, 1, 59, topLeftText, "确定",
                centerText, true, true, false, true, type);
    }

    /**
     * 时间选择器
     *
     * @param initStartYear 起始设置年份
     * @param initEndYear   结束设置年份
     * @param initYear      初始化设置年份
     */
    public void initTimePicker(int initStartYear
            , int initEndYear
            , int initYear
            , int initMonth
            , int initDay
            , int initHour
            , int initMinute
            , String centerText
            , boolean[] type) {
        // The caller's hour and minute are used; every other value is the default.
        initTime(initStartYear, initEndYear, 1, initYear, initMonth, initDay, initHour, initMinute, "取消", "确定",
                centerText, true, true, false, true, type);
    }

    /**
     * 时间选择器
     *
     * @param initStartYear 起始设置年份
     * @param initEndYear   结束设置年份
     * @param initYear      初始化设置年份
     */
    public void initTimePicker(int initStartYear
            , int initEndYear
            , int initYear
            , int initMonth
            , String centerText
            , boolean[] type) {
        // The day defaults to the 1st, so the wheels open on the first day of initMonth.
        initTime(initStartYear, initEndYear, 1, initYear, initMonth, 1, 1, 59, "取消", "确定",
                centerText, true, true, false, true, type);
    }


    /**
     * The three lists must line up because the callback indexes them with the same positions.
     * options2Items holds one city list for each entry of options1Items, and options3Items holds
     * one district list for each city.
     */
    public void initOption(ArrayList<ProvinceBean> options1Items//option1
            , ArrayList<ArrayList<String>> options2Items                 //option2
            , ArrayList<ArrayList<ArrayList<String>>> options3Items    //option3
            , String submitText
            , String cancelText
            , String titleText
            , boolean isCenterLabel
            , boolean cyclic1
            , boolean cyclic2
            , boolean cyclic3
            , boolean gone
            , boolean isDialog
            , boolean isRestoreItem) {

        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置(pvOptions 索引)
                if (selectOptionListener != null) {
                    // Positions become strings by nested lookup. With options1 2, option2 0 and
                    // options3 3, the result is the name of the third province, that province's
                    // first city and that city's fourth district.
                    selectOptionListener.onSelectOptionListener(options1Items.get(options1).getName(),
                            options2Items.get(options1).get(option2),
                            options3Items.get(options1).get(option2).get(options3));
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {

                    // Wheel changes are not reported; only the confirmed selection reaches the
                    // listener.
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitText(submitText)//确定按钮文字
                .setCancelText(cancelText)//取消按钮文字
                .setTitleText(titleText)//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色 Night mode
                .setBgColor(0xFF000000)//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("省", "市", "区")//设置选择的三级单位
                .isCenterLabel(isCenterLabel) //是否只显示中间选中项的 label 文字，false则每项item全部都带有label
                .setCyclic(cyclic1, cyclic2, cyclic3)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(gone)//点击外部dismiss default true
                .isDialog(isDialog)//是否显示为对话框样式 是否显示为对话框样式
                .isRestoreItem(isRestoreItem)//是否重置位置
                .build();

        // setPicker supplies the nested data after build, so the second and third wheels follow
        // the item chosen on the first.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        // The picker is shown at once and held only in a local, so this object keeps no handle to
        // it.
        pvOptions.show();
    }

    /**
     * 三级联动
     *
     * @param options1Items     option1
     * @param options2Items     option2
     * @param options3Items     option3
     * @param submitText        确定按钮文字
     * @param cancelText        取消按钮文字
     * @param titleText         标题
     * @param isCenterLabel     是否只显示中间选中项的 label 文字，false则每项item全部都带有label
     * @param cyclic1           option1循环与否
     * @param cyclic2           option2循环与否
     * @param cyclic3           option3循环与否
     * @param outSideCancelable 点击外部dismiss default true
     * @param isDialog          是否显示为对话框样式 是否显示为对话框样式
     * @param isRestoreItem     是否重置位置
     */
    public void initOptionPicker(ArrayList<ProvinceBean> options1Items//option1
            , ArrayList<ArrayList<String>> options2Items                 //option2
            , ArrayList<ArrayList<ArrayList<String>>> options3Items
            , String submitText
            , String cancelText
            , String titleText
            , boolean isCenterLabel
            , boolean cyclic1
            , boolean cyclic2
            , boolean cyclic3
            , boolean outSideCancelable
            , boolean isDialog
            , boolean isRestoreItem) {
        // Every argument passes through unchanged.
        initOption(options1Items, options2Items, options3Items, submitText, cancelText, titleText,
                isCenterLabel, cyclic1, cyclic2, cyclic3, outSideCancelable, isDialog, isRestoreItem);
    }

    /**
     * 选项选择器
     *
     * @param options1Items //option1
     * @param options2Items //option2
     * @param options3Items //option3
     * @param centerText    标题
     */
    public void initOptionPicker(ArrayList<ProvinceBean> options1Items//option1
            , ArrayList<ArrayList<String>> options2Items                 //option2
            , ArrayList<ArrayList<ArrayList<String>>> options3Items//option3
            , String centerText) {
        // The defaults are the texts 确定 and 取消, a label on the centre item only, all three wheels
        // cyclic and outside taps not cancelling. They also set dialog style and reset positions
        // on.
        initOption(options1Items, options2Items, options3Items, "确定", "取消", centerText, true, true, true, true, false, true, true);
    }


}
