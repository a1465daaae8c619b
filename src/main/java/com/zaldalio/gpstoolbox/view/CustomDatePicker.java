/*
 * Shows a bottom-anchored dialog of scroll wheels for year, month and day, plus hour, minute and
 * second when time is enabled, and returns the chosen value as a formatted string. `newInstance`
 * stores the start date and the mode in the arguments. `onViewCreated` parses them into
 * `selectedCalender`, fills the label arrays and then wires the pickers. Each wheel's listener
 * writes its field back into that shared calendar, and the confirm button formats the calendar for
 * the `OnDialogClick` callback.
 */
package com.zaldalio.gpstoolbox.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * desc:内置滚轮选择器控件
 */

public class CustomDatePicker extends DialogFragment {

    private int minYear = 2000; // 最小年份
    private int maxYear = 2099; // 最大年份
    private int minMonth = 1; // 最小月份
    private int maxMonth = 12; // 最大月份
    private int minDay = 1;
    private int maxDay = 31;
    private int minHour = 0;
    private int maxHour = 23;
    private int minMinute = 0;
    private int maxMinute = 59;
    private int minSecond = 0;
    private int maxSecond = 59;

    NumberPicker year;
    NumberPicker month;
    NumberPicker day;
    NumberPicker hour;
    NumberPicker minute;
    NumberPicker second;

    /**
     * Array sizes follow from the bounds: 100 year labels (2099-2000+1), 12 months and 31 days.
     * Hours, minutes and seconds get max+1 entries (24, 60, 60) because `initData` indexes them by
     * value, so their minimum must stay 0.
     */
    private String[] years = new String[maxYear-minYear+1];
    private String[] months = new String[maxMonth-minMonth+1];
    private String[] days = new String[maxDay-minDay+1];
    private String[] hours = new String[maxHour+1];
    private String[] minutes = new String[maxMinute+1];
    private String[] seconds = new String[maxSecond+1];

    /**
     * Single source of truth for the selection: the listeners write into it and the confirm button
     * reads from it.
     */
    private Calendar selectedCalender;
    private boolean isShowTime;

    /**
     * The date string must match the mode: the `StringTools.sdf_full` pattern when `isShowTime` is
     * true, "yyyy-MM-dd" otherwise; an empty or null string starts at the current time.
     */
    public static CustomDatePicker newInstance(String date,boolean isShowTime){
        CustomDatePicker d = new CustomDatePicker();
        Bundle bundle = new Bundle();
        bundle.putString("date",date);
        bundle.putBoolean("isShowTime",isShowTime);
        d.setArguments(bundle);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is stripped of its title and padding, stretched to full width and pinned to
        // the bottom before the layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0,0,0,0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomDialogAnimation; // 添加动画
        window.setAttributes(params);
        // A `ColorDrawable` built with no colour is transparent, so only the inflated layout is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable());
        return inflater.inflate(R.layout.dialog_datepick,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts at the current time; it stays there if the argument is empty or fails to parse,
        // because the `ParseException` is only printed.
        selectedCalender = Calendar.getInstance();
        String time = getArguments().getString("date");
        isShowTime = getArguments().getBoolean("isShowTime");
        try {
            if(!TextUtils.isEmpty(time)){
                if(isShowTime){ // yyyy-mm-dd hh:mm:ss
                    selectedCalender.setTime(StringTools.sdf_full.parse(time));
                }else { //yyyy-mm-dd
                    // `SimpleDateFormat` is lenient by default, so an out-of-range day such as
                    // "2023-02-30" rolls forward to 2023-03-02 instead of failing.
                    SimpleDateFormat sdf_part = new SimpleDateFormat("yyyy-MM-dd");
                    selectedCalender.setTime(sdf_part.parse(time));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // `initData` must run first because `initView` hands the filled label arrays to
        // `setDisplayedValues`.
        initData();
        initView(view);
    }

    // 初始化控件
    private void initView(View view) {

        year = view.findViewById(R.id.np_year);
        month = view.findViewById(R.id.np_month);
        day = view.findViewById(R.id.np_day);
        hour = view.findViewById(R.id.np_hour);
        minute = view.findViewById(R.id.np_minute);
        second = view.findViewById(R.id.np_second);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);


        year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 禁止编辑
        // Displayed labels are indexed from the minimum value, so year 2000 shows years[0] and
        // month 1 shows months[0].
        year.setDisplayedValues(years);
        year.setMinValue(minYear);
        year.setMaxValue(maxYear);
        month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 禁止编辑
        month.setDisplayedValues(months);
        month.setMinValue(minMonth);
        month.setMaxValue(maxMonth);
        day.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 禁止编辑
        day.setDisplayedValues(days);
        day.setMinValue(minDay);
        // The day range follows the start month, e.g. 29 for February 2024. The 31-entry label
        // array may be longer than the range.
        day.setMaxValue(selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH));
        hour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 禁止编辑
        hour.setDisplayedValues(hours);
        hour.setMinValue(minHour);
        hour.setMaxValue(maxHour);
        minute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 禁止编辑
        minute.setDisplayedValues(minutes);
        minute.setMinValue(minMinute);
        minute.setMaxValue(maxMinute);
        second.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); // 禁止编辑
        second.setDisplayedValues(seconds);
        second.setMinValue(minSecond);
        second.setMaxValue(maxSecond);

        // Values are set only after the ranges, so they land inside the bounds just configured.
        year.setValue(selectedCalender.get(Calendar.YEAR));
        month.setValue(selectedCalender.get(Calendar.MONTH) + 1); // 月份 从0到11 显示需要加1
        day.setValue(selectedCalender.get(Calendar.DAY_OF_MONTH));
        // In date-only mode the time wheels are hidden but the calendar keeps its time fields;
        // they are dropped by the "yyyy-MM-dd" output format.
        if(!isShowTime){
            hour.setVisibility(View.GONE);
            minute.setVisibility(View.GONE);
            second.setVisibility(View.GONE);
        }else {
            hour.setValue(selectedCalender.get(Calendar.HOUR_OF_DAY)); //HOUR_OF_DAY 24小时，HOUR 为12小时
            minute.setValue(selectedCalender.get(Calendar.MINUTE));
            second.setValue(selectedCalender.get(Calendar.SECOND));
        }

        // 为年选择器 设置值变化监听器
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker,int oldVal, int newVal) {
                Log.d("xxx","-year-newVal->"+newVal);
                // The day is reset to 1 before the year changes so a lenient `Calendar` cannot
                // roll 29 Feb into March. After the new maximum is applied, the picker's value,
                // kept within that maximum, is written back. E.g. 2024-02-29 with the year set to
                // 2023 gives a maximum of 28, and the calendar ends at 2023-02-28.
                selectedCalender.set(Calendar.DAY_OF_MONTH,1);
                selectedCalender.set(Calendar.YEAR,newVal);
                day.setMaxValue(selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH));
                selectedCalender.set(Calendar.DAY_OF_MONTH,day.getValue());
            }
        });
        // 为月选择器 设置值变化监听器
        month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker,int oldVal, int newVal) {
                Log.d("xxx","-month-newVal->"+newVal);
                // The same day-1 reset guards the month change; `Calendar.MONTH` is zero-based, so
                // picker value 3 becomes 2 (March).
                selectedCalender.set(Calendar.DAY_OF_MONTH,1);
                selectedCalender.set(Calendar.MONTH,newVal-1);
                if(2 == newVal){ //2月
                    // Within the 2000–2099 range, year % 4 matches the Gregorian leap rule, e.g.
                    // 2024 gives 29 days and 2023 gives 28.
                    if(selectedCalender.get(Calendar.YEAR) % 4 == 0){ // 闰年29天
                        day.setMaxValue(29);
                    }else { //平年28天
                        day.setMaxValue(28);
                    }
                }else if(1 == newVal || 3 == newVal || 5 == newVal || 7 == newVal || 8 == newVal || 10 == newVal || 12 == newVal){ //31天
                    day.setMaxValue(31);
                }else { // 4 6 9 11月 30天
                    day.setMaxValue(30);
                }
                selectedCalender.set(Calendar.DAY_OF_MONTH,day.getValue());
            }
        });
        // 为日选择器 设置值变化监听器
        day.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker,int oldVal, int newVal) {
                Log.d("xxx","-day-newVal->"+newVal);
                selectedCalender.set(Calendar.DAY_OF_MONTH,newVal);
            }
        });
        // 为小时选择器 设置值变化监听器
        hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker,int oldVal, int newVal) {
                selectedCalender.set(Calendar.HOUR_OF_DAY,newVal);
            }
        });
        // 为分钟选择器 设置值变化监听器
        minute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker,int oldVal, int newVal) {
                selectedCalender.set(Calendar.MINUTE,newVal);
            }
        });
        // 为秒选择器 设置值变化监听器
        second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker,int oldVal, int newVal) {
                selectedCalender.set(Calendar.SECOND,newVal);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the dialog just closes. The output uses the same pattern as
                // the input, so the string can be passed back into `newInstance`.
                if(dialogClick != null){
                    if(isShowTime){
                        dialogClick.selectTime(StringTools.sdf_full.format(selectedCalender.getTime()));
                    }else {
                        SimpleDateFormat sdf_part = new SimpleDateFormat("yyyy-MM-dd");
                        dialogClick.selectTime(sdf_part.format(selectedCalender.getTime()));
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // Years become labels like "2000年". Months and days are zero-padded and stored at i-min,
        // e.g. 5 becomes "05月" at index 4.
        for(int i = minYear; i< maxYear + 1; i++){
            years[i-minYear] = i + "年";
        }
        for(int i = minMonth; i< maxMonth + 1; i++){
            if(i < 10){
                months[i-minMonth] = "0"+i + "月";
            }else {
                months[i-minMonth] = i + "月";
            }
        }
        for(int i = minDay; i< maxDay + 1; i++){
            if(i < 10){
                days[i-minDay] = "0"+i + "日";
            }else {
                days[i-minDay] = i + "日";
            }
        }
        // Time labels are stored at index i itself, e.g. 7 becomes "07时" at hours[7], which relies
        // on the minimums being 0.
        for(int i = minHour; i< maxHour + 1; i++){
            if(i < 10){
                hours[i] = "0"+i + "时";
            }else {
                hours[i] = i + "时";
            }
        }
        for(int i = minMinute; i< maxMinute + 1; i++){
            if(i < 10){
                minutes[i] = "0"+i + "分";
            }else {
                minutes[i] = i + "分";
            }
        }
        for(int i = minSecond; i< maxSecond + 1; i++){
            if(i < 10){
                seconds[i] = "0"+i + "秒";
            }else {
                seconds[i] = i + "秒";
            }
        }
    }

    /**
     * Receives the confirmed selection as a formatted string, full date-time or date only
     * depending on the mode.
     */
    public interface OnDialogClick{
        void selectTime(String time);
    }

    /**
     * Stays null until `setDialogClickListener` is called; confirm then only dismisses.
     */
    private OnDialogClick dialogClick;

    public void setDialogClickListener(OnDialogClick dialogClick){
        this.dialogClick = dialogClick;
    };
}
