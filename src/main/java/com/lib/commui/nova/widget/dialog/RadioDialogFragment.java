/*
 * Builds a single-choice dialog whose settings the Builder writes straight into the fragment's
 * fields before it is shown. When the base class inflates the layout, initView adds one
 * RadioButton per label, tags each with its index and checks the default, then wires up the group
 * and the bottom button. Both paths turn the checked button back into an index through its tag,
 * and into a value through valueAt, so the label array and the optional value array share one
 * index space.
 */
package com.lib.commui.nova.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lib.commui.R;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * Single choice list. Each item shows itemArray[i] and stands for itemValueArray[i] (the label when
 * no value is given); the item whose value equals defaultValue starts checked.
 * Checking an item reports (index, value) to the selected listener and closes the dialog. The
 * bottom button closes the dialog and reports the checked item to the confirm listener.
 */
public class RadioDialogFragment extends BaseDialogFragment {

    /**
     * A null or empty title hides the title row; cancelText labels the bottom button.
     */
    private String title, cancelText, defaultValue;
    /**
     * Color resource id; 0 keeps the color set by the layout.
     */
    private int cancelTextColor;
    private boolean isCancelable = true;
    private String[] itemArray = new String[0];
    private String[] itemValueArray;
    private ResultListener<String> confirmListener, selectedListener;
    private RadioGroup rgItems;

    @Override
    public int getLayoutId() {
        return R.layout.basic_lib_dialog_radio_commui;
    }

    @Override
    public boolean isDialogCancelable() {
        return isCancelable;
    }

    /**
     * Falls back to the label when the value array is missing or shorter: with items {A, B, C} and
     * values {a, b}, index 1 gives b and index 2 gives C.
     */
    private String valueAt(int index) {
        if (itemValueArray != null && index < itemValueArray.length) {
            return itemValueArray[index];
        }
        return itemArray[index];
    }

    @Override
    public void initView(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        rgItems = rootView.findViewById(R.id.rg_items);
        for (int i = 0; i < itemArray.length; i++) {
            RadioButton rb = new RadioButton(rootView.getContext());
            // Each button needs its own id for the group to track which one is checked.
            rb.setId(View.generateViewId());
            // The tag holds the index that checkedIndex reads back.
            rb.setTag(i);
            rb.setText(itemArray[i]);
            rgItems.addView(rb, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // A null defaultValue checks nothing. Since the buttons share one group, a later match
            // unchecks an earlier one, so the last matching item stays checked.
            if (defaultValue != null && defaultValue.equals(valueAt(i))) {
                rb.setChecked(true);
            }
        }
        // The listener is set only after the loop, so checking the default item above reports
        // nothing and does not close the dialog.
        rgItems.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int index = checkedIndex();
                // Without a selected listener, a check neither reports nor closes the dialog; the
                // choice then waits for the bottom button.
                if (index >= 0 && selectedListener != null) {
                    selectedListener.onCallback(index, valueAt(index));
                    dismiss();
                }
            }
        });
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvCancel.setText(cancelText);
        if (cancelTextColor != 0) {
            tvCancel.setTextColor(ColorUtils.getColor(cancelTextColor));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap closes the dialog, but the confirm listener is called only when an item
                // is checked.
                dismiss();
                int index = checkedIndex();
                if (index >= 0 && confirmListener != null) {
                    confirmListener.onCallback(index, valueAt(index));
                }
            }
        });
    }

    /**
     * getCheckedRadioButtonId gives -1 when nothing is checked, findViewById finds no view for
     * that id, and so -1 is returned.
     */
    private int checkedIndex() {
        View checked = rgItems.findViewById(rgItems.getCheckedRadioButtonId());
        return checked == null ? -1 : (Integer) checked.getTag();
    }

    /**
     * Every setter writes into the one fragment made with the Builder, and create returns that
     * same instance, so calling create twice gives the same dialog.
     */
    public static class Builder {
        private final RadioDialogFragment dialog = new RadioDialogFragment();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCancelText(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setCancelTextColor(int colorRes) {
            dialog.cancelTextColor = colorRes;
            return this;
        }

        public Builder setIsCancelable(boolean cancelable) {
            dialog.isCancelable = cancelable;
            return this;
        }

        public Builder setItemArray(String[] items) {
            // A null array becomes empty, so initView adds no buttons instead of failing on
            // itemArray.length.
            dialog.itemArray = items == null ? new String[0] : items;
            return this;
        }

        public Builder setItemValueArray(String[] values) {
            dialog.itemValueArray = values;
            return this;
        }

        public Builder setDefaultValue(String value) {
            dialog.defaultValue = value;
            return this;
        }

        public Builder setConfirmListener(ResultListener<String> listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setSelectedListener(ResultListener<String> listener) {
            dialog.selectedListener = listener;
            return this;
        }

        public RadioDialogFragment create() {
            return dialog;
        }
    }
}
