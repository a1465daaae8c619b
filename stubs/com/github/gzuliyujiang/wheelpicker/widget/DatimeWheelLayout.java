// Stand-in for AndroidPicker's date-time wheel: six NumberPicker wheels (year, month, day, hour,
// minute, second) with their labels, kept inside the range set with setRange.
// Date mode 0 shows year-month-day, time mode 0 shows hour:minute:second (24 h); -1 hides the part.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

import java.util.Calendar;

public class DatimeWheelLayout extends LinearLayout {
    public static final int MODE_NONE = -1;

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final TextView[] labels = new TextView[6];
    private DatimeEntity start;
    private DatimeEntity end;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int[] max = {9999, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(i < 3 ? 1 : 0);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fitDays();
                }
            });
            labels[i] = new TextView(context);
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(labels[i]);
        }
        setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
    }

    public void setDateMode(int mode) {
        for (int i = 0; i < 3; i++) {
            setShown(i, mode != MODE_NONE);
        }
    }

    public void setTimeMode(int mode) {
        for (int i = 3; i < 6; i++) {
            setShown(i, mode != MODE_NONE);
        }
    }

    private void setShown(int i, boolean shown) {
        wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        labels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Limits the wheels to [startValue, endValue] and selects startValue. */
    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        start = startValue;
        end = endValue;
        wheels[0].setMinValue(start.getYear());
        wheels[0].setMaxValue(Math.max(start.getYear(), end.getYear()));
        setSelected(start);
    }

    private void setSelected(DatimeEntity v) {
        wheels[0].setValue(v.getYear());
        wheels[1].setValue(v.getMonth());
        fitDays();
        wheels[2].setValue(v.getDay());
        wheels[3].setValue(v.getHour());
        wheels[4].setValue(v.getMinute());
        wheels[5].setValue(v.getSecond());
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDateLabel(String year, String month, String day) {
        labels[0].setText(year);
        labels[1].setText(month);
        labels[2].setText(day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        labels[3].setText(hour);
        labels[4].setText(minute);
        labels[5].setText(second);
    }

    /** The picked value, moved into the range when the wheels point outside it. */
    public DatimeEntity getSelectedValue() {
        DatimeEntity v = new DatimeEntity(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (start != null && v.toTimeInMillis() < start.toTimeInMillis()) {
            return start;
        }
        if (end != null && v.toTimeInMillis() > end.toTimeInMillis()) {
            return end;
        }
        return v;
    }
}
