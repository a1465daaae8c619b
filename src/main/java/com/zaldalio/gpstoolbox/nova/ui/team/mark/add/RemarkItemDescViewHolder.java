/*
 * Binds one option row of the remark editor: an editable title, a delete icon, and, on the last
 * row only, an add bar with an add-option button and, for content type 2, an add-other button.
 * Under type 2, a row whose title equals the other_text string is an "other" row: its box is
 * cleared and disabled, while that string stays as its title. Typed text reaches the bound
 * RemarkItemInfo through a watcher attached when the box gains focus, and is also copied over when
 * an add button is pressed. Because holders are reused, the focus fields and mBoundData let
 * watchers from earlier binds tell that they are stale.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.add;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.XLog;
import com.lib.highvoltage.utils.JsonPrinter;

public class RemarkItemDescViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<RemarkItemInfo, RemarkItemDescViewHolder>, RemarkItemInfo> {
    private static final String TAG = "RemarkItemDescViewHolder";
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_add_other)
    TextView tvAddOther;
    @BindView(R.id.tv_other_text)
    TextView tvOtherText;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * Set to the inflated row view in onInflateContentView.
     */
    View itemView;

    /**
     * The title that marks an "other" row; it is compared with TextUtils.equals, so the comparison
     * handles a null title.
     */
    private String otherText = StringUtils.getString(R.string.other_text);
    /**
     * Adapter position of the row whose box has focus, or -1 when this holder's box has none.
     */
    private int mHasFocusEditTextPosition = -1;
    private EditText mHasFocusEditText;
    /**
     * The data from the latest bind; watchers compare against it to reject an older bind's item.
     */
    private RemarkItemInfo mBoundData;

    public RemarkItemDescViewHolder(BusinessBaseAdapter<RemarkItemInfo, RemarkItemDescViewHolder> adapter) {
        super(adapter);
    }

    @Override
    public void onBindContentView(final int position, final RemarkItemInfo data) {

        XLog.d(TAG, "onBindContentView position = " + position + " " + JsonPrinter.printf(data));
        mBoundData = data;
        // Under type 3 the same title shows as ordinary editable text, because only type 2 gets
        // the disabled "other" form.
        if (TextUtils.equals(data.getTitle(), otherText) && data.getContentType() == 2) {
            tvOtherText.setVisibility(View.VISIBLE);
            etTitle.setHint(R.string.other_person_complete_text);
            // Under type 2 the box is cleared rather than showing the marker string, so the text
            // typed in it stays separate from the title that identifies the row.
            etTitle.setText(null);
            etTitle.setEnabled(false);
        } else {
            tvOtherText.setVisibility(View.GONE);
            etTitle.setHint(R.string.input_option_title);
            etTitle.setText(data.getTitle());
            etTitle.setEnabled(true);
        }
        // This replaces the previous bind's focus listener, but each focus gain adds another text
        // watcher; the checks inside those watchers filter out the older ones.
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                XLog.d(TAG, "onBindContentView onFocusChange position = " + position + " hasFocus = " + hasFocus);
                if (hasFocus) {
                    mHasFocusEditText = etTitle;
                    mHasFocusEditTextPosition = position;
                    addTitleTextChangedListener(position, data);
                } else {
                    mHasFocusEditTextPosition = -1;
                    mHasFocusEditText = null;
                }
            }
        });

        // Only the last row shows the add bar, so new rows are always requested from the end of
        // the list.
        int size = getAdapter().getItemCount();
        if (position == size - 1) {
            llAdd.setVisibility(View.VISIBLE);
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the typed text into the item before a new row is requested, so it
                    // survives the re-bind that follows. An "other" row is skipped so that its
                    // empty box does not overwrite the marker title.
                    if (!TextUtils.equals(data.getTitle(), otherText)) {
                        data.setTitle(etTitle.getText().toString());
                    }
                    RemarkItemInfo info = new RemarkItemInfo();
                    info.setContentType(data.getContentType());
                    getAdapter().updateListItem(info);
                }
            });
            if (data.getContentType() == 2) {
                tvAddOther.setVisibility(View.VISIBLE);
            } else
                tvAddOther.setVisibility(View.GONE);

            // Works like add, but the new row's title is the marker string, so it binds as an
            // "other" row when the type is 2.
            tvAddOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.equals(data.getTitle(), otherText)) {
                        data.setTitle(etTitle.getText().toString());
                    }
                    RemarkItemInfo info = new RemarkItemInfo();
                    info.setContentType(data.getContentType());
                    info.setTitle(otherText);
                    getAdapter().updateListItem(info);
                }
            });
        } else
            llAdd.setVisibility(View.GONE);


        // The only row has no delete icon, so this button cannot empty the list.
        if (position == 0 && size == 1) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAdapter().deleteListItem(data);
                }
            });
        }
    }

    /**
     * Attaches a watcher to the focused box that writes its text into data; it does nothing if
     * focus was cleared before this call.
     */
    private void addTitleTextChangedListener(final int position, final RemarkItemInfo data) {
        XLog.d(TAG, "addTitleTextChangedListener afterTextChanged position = " + position + " itemPosition = " + getAdapter().getItemPosition(data) + " mHasFocusEditText = " + mHasFocusEditText);
        if (mHasFocusEditText == null)
            return;
        mHasFocusEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText during a later bind also fires every attached watcher; these two checks
                // stop that text from overwriting a title unless this watcher's position and item
                // are the ones currently focused and bound.
                if (mHasFocusEditText == null) {
                    XLog.d(TAG, "addTitleTextChangedListener afterTextChanged mHasFocusEditText == null , so ignore . position = " + position + " mHasFocusEditTextPosition = " + mHasFocusEditTextPosition);
                    return;
                }
                // Watchers from an earlier bind of this reused holder carry a stale position or
                // data and are ignored here.
                if (position != mHasFocusEditTextPosition || data != mBoundData) {
                    XLog.d(TAG, "addTitleTextChangedListener afterTextChanged position != mHasFocusEditTextPosition , so ignore . position = " + position + " mHasFocusEditTextPosition = " + mHasFocusEditTextPosition);
                    return;
                }

                XLog.d(TAG, "addTitleTextChangedListener afterTextChanged position = " + position + " itemPosition = " + getAdapter().getItemPosition(data) + " value = " + s.toString() + " mHasFocusEditText = " + mHasFocusEditText + " mHasFocusEditTextPosition = " + mHasFocusEditTextPosition);
                data.setTitle(s.toString());
            }
        });
    }

    @Override
    public void onInflateContentView(View contentView) {
        // ButterKnife.bind fills the @BindView fields and must run before any bind uses them.
        ButterKnife.bind(this, contentView);
        itemView = contentView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_custom_remark;
    }
}
