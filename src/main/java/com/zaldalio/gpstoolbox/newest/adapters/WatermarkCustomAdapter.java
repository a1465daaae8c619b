/*
 * Binds a list of key/value rows to pairs of EditText fields and writes what the user types back
 * into the row objects. One adapter instance is the touch and focus listener for every field. A
 * touch or a focus gain records the row position and which field was picked (key or value) in
 * shared fields, and getView uses them to put focus back on that field when rows are rebound. Text
 * watchers are attached only while a field has focus, and they write each edit into the row at the
 * recorded position, so getData returns the edited entities.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkCustomsEntity;

import java.util.ArrayList;
import java.util.List;

public class WatermarkCustomAdapter extends BaseAdapter implements View.OnTouchListener, View.OnFocusChangeListener {

    private Context mContext;
    private List<WatermarkCustomsEntity> mList;
    /**
     * Row of the field last touched or focused; -1 until the user picks one. Both text watchers
     * write into this row.
     */
    private int selectedEditTextPosition = -1;
    /**
     * True when the picked field is the key field, false for the value field; getView reads it to
     * decide which field of the row regains focus.
     */
    private boolean isKeyEt;

    public WatermarkCustomAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Replaces the current rows instead of appending, then redraws the list. The list holds the
     * caller's entity objects themselves, so edits made through the fields change those objects.
     */
    public void add(List<WatermarkCustomsEntity> list) {
        this.mList.clear();
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so it already contains every edit written by the
     * text watchers.
     */
    public List<WatermarkCustomsEntity> getData() {
        return mList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final WatermarkCustomsEntity item = (WatermarkCustomsEntity) getItem(i);

        ViewHolder viewHolder;

        // A row view is inflated only when no recycled view is offered; the holder caches both
        // fields in the view's tag so later binds skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_watermark_custom, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.etKey = view.findViewById(R.id.et_key);
            viewHolder.etValue = view.findViewById(R.id.et_value);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Log.d("xxx", "--key-->" + item.getKey());

        // Position tags are set on every bind because a recycled EditText may still carry an older
        // position. They are set before requestFocus below, whose focus callback reads them.
        viewHolder.etKey.setTag(i);
        viewHolder.etValue.setTag(i);

        if (item.isKeyEditable()) {
            viewHolder.etKey.setInputType(InputType.TYPE_CLASS_TEXT);
            viewHolder.etKey.setEnabled(true);
            viewHolder.etKey.setBackgroundResource(R.drawable.camera_edit_item_bg);

            // Only the field the user last picked gets focus back after a rebind. For example,
            // after a touch on the key field of row 2, binding row 2 focuses its key field while
            // every other row clears key focus. Clearing matters because a recycled view may still
            // hold focus from the row it showed before.
            if (selectedEditTextPosition != -1 && i == selectedEditTextPosition && isKeyEt) {
                viewHolder.etKey.requestFocus();
            } else {
                viewHolder.etKey.clearFocus();
            }

        } else {
            // A non-editable key takes no keyboard input and is disabled so a touch cannot focus
            // it; it shows a plain color instead of the edit background.
            viewHolder.etKey.setInputType(InputType.TYPE_NULL);
            viewHolder.etKey.setEnabled(false);
            viewHolder.etKey.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
        }

        if (item.isValueEditable()) {
            viewHolder.etValue.setInputType(InputType.TYPE_CLASS_TEXT);
            viewHolder.etValue.setEnabled(true);

            // Same rule for the value field, using the case where isKeyEt is false.
            if (selectedEditTextPosition != -1 && i == selectedEditTextPosition && !isKeyEt) {
                viewHolder.etValue.requestFocus();
            } else {
                viewHolder.etValue.clearFocus();
            }
        } else {
            viewHolder.etValue.setInputType(InputType.TYPE_NULL);
            viewHolder.etValue.setEnabled(false);
        }

        // Listeners are set on every bind.
        viewHolder.etKey.setOnTouchListener(this);
        viewHolder.etKey.setOnFocusChangeListener(this);
        viewHolder.etValue.setOnTouchListener(this);
        viewHolder.etValue.setOnFocusChangeListener(this);

        // Text is set after focus is restored. If this field now has focus and its watcher is
        // attached, setText fires the watcher, which writes the row's own text back into the same
        // row.
        viewHolder.etKey.setText(item.getKey());
        viewHolder.etValue.setText(item.getValue());


        // Stored under a resource key so it sits beside the ViewHolder tag instead of replacing
        // it.
        view.setTag(R.id.item_root, i);

        return view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP records the pick; the position comes from the Integer tag that getView
        // set on the field.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

            EditText editText = (EditText) view;
            if (editText.getId() == R.id.et_key) {
                isKeyEt = true;
            } else {
                isKeyEt = false;
            }
            selectedEditTextPosition = (Integer) editText.getTag();
        }
        // Returning false leaves the event to the EditText, so it still takes focus and places the
        // cursor.
        return false;
    }

    class ViewHolder {
        EditText etKey;
        EditText etValue;
    }

    /**
     * Writes key edits into the entity at selectedEditTextPosition; it is attached only to a key
     * field that has focus.
     */
    private TextWatcher mKeyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The edit is written to the row whose field last gained focus or was last touched.
            if (selectedEditTextPosition >= 0) {
                WatermarkCustomsEntity wcEntity = (WatermarkCustomsEntity) getItem(selectedEditTextPosition);
                wcEntity.setKey(editable.toString());
            }
        }
    };

    /**
     * Same as the key watcher but writes the value; while no field has been picked the position is
     * negative and the edit is not stored.
     */
    private TextWatcher mValueTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (selectedEditTextPosition >= 0) {
                WatermarkCustomsEntity wcEntity = (WatermarkCustomsEntity) getItem(selectedEditTextPosition);
                wcEntity.setValue(editable.toString());
            }
        }
    };

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // This listener is registered only on the key and value fields, so the view is always an
        // EditText carrying an Integer position tag.
        EditText editView = (EditText) view;

        if (hasFocus) {
            // A focus gain without a touch, such as the requestFocus in getView, also updates the
            // row and field the watchers write to.
            selectedEditTextPosition = (Integer) editView.getTag();
            isKeyEt = editView.getId() == R.id.et_key;
            // 获得焦点后加入文本监听
            if (editView.getId() == R.id.et_key) {
                // Paired with the removal on focus loss: a field carries its watcher only while
                // focused, so setText on unfocused rebound fields writes nothing into the model.
                editView.addTextChangedListener(mKeyTextWatcher);
            } else {
                editView.addTextChangedListener(mValueTextWatcher);
            }
        } else {
            // 失去焦点后移除文本监听
            if (editView.getId() == R.id.et_key) {
                editView.removeTextChangedListener(mKeyTextWatcher);
            } else {
                editView.removeTextChangedListener(mValueTextWatcher);
            }
        }

    }
}
