/*
 * Keeps the platform progress as an integer offset from mMin, so the shown value is mMin plus
 * getProgress() and the platform max is the span mMax minus mMin. A ConfigBuilder, seeded from the
 * current state, collects new settings, and build() clamps and applies them. The constructor
 * installs a platform change listener that forwards to the single OnProgressChangedListener.
 * onDraw adds the labels only when the below-mark position is set.
 */
package com.zaldalio.gpstoolbox.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over whole steps from min to max, with its value written at each section mark
 * below the track. It is set up through getConfigBuilder() and reports changes, the end of a
 * change and the lifting of the finger.
 */
public class SignSeekBar extends AppCompatSeekBar {

    /**
     * sectionTextPosition value that writes the section values below the track.
     */
    public static final int TEXT_POSITION_BELOW_SECTION_MARK = 2;

    /**
     * Every callback gets the rounded value and the float on the min..max scale. onProgressChanged
     * and getProgressOnFinally fire together, in that order, on each change, and
     * getProgressOnActionUp fires when tracking stops.
     */
    public interface OnProgressChangedListener {

        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private float mMin = 0;

    private float mMax = 100;

    /**
     * The number of equal parts the range is split into for labels. apply() keeps it at least 1,
     * so onDraw never divides by zero.
     */
    private int mSectionCount = 1;

    /**
     * It is -1 by default, so no labels are drawn and no padding is added until a builder sets the
     * below-mark position.
     */
    private int mSectionTextPosition = -1;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnProgressChangedListener mListener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The relay goes into the platform listener slot through super. Both reported values come
        // from this bar, not from the raw progress argument.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    mListener.onProgressChanged(SignSeekBar.this, getProgressValue(), getProgressFloat(), fromUser);
                    mListener.getProgressOnFinally(SignSeekBar.this, getProgressValue(), getProgressFloat(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.getProgressOnActionUp(SignSeekBar.this, getProgressValue(), getProgressFloat());
                }
            }
        });
    }

    /**
     * Each call returns a new builder holding the current settings; nothing changes until build().
     */
    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder(this);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    /**
     * The value on the min..max scale, rounded to a whole step.
     */
    public int getProgressValue() {
        // Rounding matters only when mMin is not whole: with mMin 0.5 and progress 2, the float is
        // 2.5 and the value is 3.
        return Math.round(getProgressFloat());
    }

    public float getProgressFloat() {
        return mMin + getProgress();
    }

    private void apply(ConfigBuilder builder) {
        mMin = builder.min;
        // A max below min collapses the range to zero rather than inverting it.
        mMax = Math.max(builder.min, builder.max);
        mSectionCount = Math.max(1, builder.sectionCount);
        mSectionTextPosition = builder.sectionTextPosition;
        // The platform max is the span, so min 10 and max 50 give setMax(40). Fractional spans are
        // rounded.
        setMax(Math.round(mMax - mMin));
        // Progress is clamped to the range, then shifted: with min 10 and max 50, a requested 60
        // becomes 50, so setProgress(40) is called.
        setProgress(Math.round(Math.min(mMax, Math.max(mMin, builder.progress)) - mMin));
        // A color of 0 counts as not set and leaves the tints alone. Otherwise the one color tints
        // both thumb and track.
        if (builder.thumbColor != 0) {
            setThumbTintList(ColorStateList.valueOf(builder.thumbColor));
            setProgressTintList(ColorStateList.valueOf(builder.thumbColor));
        }
        mTextPaint.setColor(builder.sectionTextColor);
        // sectionTextSize is in sp and is converted to pixels with the display metrics.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.sectionTextSize,
                getResources().getDisplayMetrics()));
        if (mSectionTextPosition == TEXT_POSITION_BELOW_SECTION_MARK) {
            // Bottom padding grows by 1.5 times the text size to make room for the labels. It is
            // added to whatever bottom padding is already there.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    getPaddingBottom() + (int) (mTextPaint.getTextSize() * 1.5f));
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSectionTextPosition != TEXT_POSITION_BELOW_SECTION_MARK) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The baseline sits one descent above the bottom edge, so descenders stay inside the view.
        float y = getHeight() - mTextPaint.descent();
        for (int i = 0; i <= mSectionCount; i++) {
            // Labels are evenly spaced: min 0, max 100 and 4 sections give 0, 25, 50, 75 and 100,
            // each at i quarters of the padded width.
            float value = mMin + (mMax - mMin) * i / mSectionCount;
            // Whole values print without a decimal part: min 0, max 10 and 4 sections print 0,
            // 2.5, 5, 7.5 and 10.
            String text = value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
            // Each label is centred on its mark because the paint was set to CENTER alignment in
            // the constructor.
            canvas.drawText(text, left + width * i / mSectionCount, y, mTextPaint);
        }
    }

    /**
     * Collects the settings of a SignSeekBar; build() applies them.
     */
    public static class ConfigBuilder {

        private final SignSeekBar seekBar;

        private float min;

        private float max;

        private float progress;

        private int sectionCount;

        private int thumbColor;

        private int sectionTextColor;

        private int sectionTextSize;

        private int sectionTextPosition;

        /**
         * Starts from the bar's current state except for two fields: sectionTextSize resets to 14
         * sp, and thumbColor starts at 0, which build() treats as unset.
         */
        ConfigBuilder(SignSeekBar seekBar) {
            this.seekBar = seekBar;
            this.min = seekBar.mMin;
            this.max = seekBar.mMax;
            this.progress = seekBar.getProgressFloat();
            this.sectionCount = seekBar.mSectionCount;
            this.sectionTextColor = seekBar.mTextPaint.getColor();
            this.sectionTextSize = 14;
            this.sectionTextPosition = seekBar.mSectionTextPosition;
        }

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public ConfigBuilder sectionCount(int sectionCount) {
            this.sectionCount = sectionCount;
            return this;
        }

        public ConfigBuilder thumbColor(int thumbColor) {
            this.thumbColor = thumbColor;
            return this;
        }

        public ConfigBuilder sectionTextColor(int sectionTextColor) {
            this.sectionTextColor = sectionTextColor;
            return this;
        }

        public ConfigBuilder sectionTextSize(int sectionTextSize) {
            this.sectionTextSize = sectionTextSize;
            return this;
        }

        public ConfigBuilder sectionTextPosition(int sectionTextPosition) {
            this.sectionTextPosition = sectionTextPosition;
            return this;
        }

        public void build() {
            seekBar.apply(this);
        }
    }
}
