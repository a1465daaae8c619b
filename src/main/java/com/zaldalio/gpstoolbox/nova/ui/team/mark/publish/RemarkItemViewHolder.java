/*
 * Binds one RemarkItemInfo into a list row and writes what the user enters straight back into that
 * item. contentType chooses the layout: 1 is a tap-only time field, 2 a radio group, 3 a row of
 * checkboxes, and any other value a free-text field; options come from contentOption split on ";".
 * Typed text is captured by TextWatchers that are attached when a field gains focus. Each watcher
 * writes only while the focused-field and focused-position fields still point at its row. The
 * "other" radio option stores its extra text after a "!!" separator, both in content and in the
 * option text in contentOption. isEnable and isPreview decide which controls respond and whether
 * the add area appears on the last row.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.publish;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.XRadioView;
import com.lib.comm.utils.DensityUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class RemarkItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder>, RemarkItemInfo> {

    private static final String TAG = "RemarkItemViewHolder";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.rg_option)
    RadioGroup rgOption;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * Row callbacks, each called with the bound position and item; any of them may be null, and
     * the preview constructor passes null for all three.
     */
    private ResultListener<RemarkItemInfo> moreListener;
    private ResultListener<RemarkItemInfo> itemListener;
    private ResultListener<RemarkItemInfo> addListener;
    /**
     * When true, stored content is shown and options respond to taps; when false, the time field
     * shows only its hint, the text field uses the add_t hint, and the last row shows the add
     * area.
     */
    private boolean isEnable;
    /**
     * Set only by the preview constructor; it makes the text field and option views
     * non-interactive even though isEnable is true.
     */
    private boolean isPreview;

    /**
     * The text field that currently has focus and its adapter position, or null and -1 when none;
     * title watchers compare against these before writing.
     */
    private EditText mHasFocusEditText;
    private int mHasFocusEditTextPosition = -1;

    /**
     * Label of the special radio option whose free text follows "!!", both in the option string
     * and in the stored content.
     */
    private String otherText = StringUtils.getString(R.string.other_text);
    /**
     * Same focus tracking as above, but for the edit box inside the "other" radio option.
     */
    private EditText mHasFocusOtherEditText;
    private int mHasFocusOtherEditTextPosition = -1;

    /**
     * Row root saved at inflation; supplies the Context for drawables and new option views and
     * receives the row click.
     */
    View itemView;

    public RemarkItemViewHolder(BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> adapter, ResultListener<RemarkItemInfo> moreListener,
            ResultListener<RemarkItemInfo> itemListener, ResultListener<RemarkItemInfo> addListener, boolean enable) {
        super(adapter);
        this.moreListener = moreListener;
        this.itemListener = itemListener;
        this.addListener = addListener;
        this.isEnable = enable;
    }

    /**
     * Preview rows are enabled but have no listeners, so taps on the row, the more button or the
     * add area do nothing.
     */
    public RemarkItemViewHolder(BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> adapter, boolean isPreview) {
        this(adapter, null, null, null, true);
        this.isPreview = isPreview;
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_mark_item;
    }

    /**
     * Rebinds every control on each call, because a recycled row may still carry the previous
     * item's icon, options, listeners or visibility.
     */
    @Override
    public void onBindContentView(int position, RemarkItemInfo data) {
        tvTitle.setText(data.getTitle());
        if (data.isMust()) {
            Drawable rightDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_must_option);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the intrinsic
            // size is set first.
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }

        //清空复用时残留的选项控件
        llOption.removeAllViews();
        rgOption.removeAllViews();

        if (data.getContentType() == 1) {
            //时间选择
            etTitle.setHint(R.string.select_time);
            // Not focusable, so no keyboard opens and the tap reaches the click listener below,
            // which hands the item to itemListener.
            etTitle.setFocusable(false);
            etTitle.setEnabled(true);
            if (isEnable) {
                etTitle.setText(data.getContent());
            } else {
                etTitle.setText(null);
            }

            etTitle.setVisibility(View.VISIBLE);
            llOption.setVisibility(View.GONE);
            rgOption.setVisibility(View.GONE);
            etTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onCallback(position, data);
                    }
                }
            });
        } else if (data.getContentType() == 2) {
            //单选
            etTitle.setVisibility(View.GONE);
            etTitle.setEnabled(false);
            llOption.setVisibility(View.GONE);
            rgOption.setVisibility(View.VISIBLE);

            // Each ";"-separated entry becomes one radio; for example "Yes;No" yields two, and
            // trailing empty entries are dropped by split.
            String[] radios = data.getContentOption().split(";");

            for (String name : radios) {
                rgOption.addView(createLabel(position, name, data, true));
            }
        } else if (data.getContentType() == 3) {
            //多选
            etTitle.setVisibility(View.GONE);
            etTitle.setEnabled(false);
            llOption.setVisibility(View.VISIBLE);
            rgOption.setVisibility(View.GONE);

            // Same splitting as the radio case, but each entry becomes an independent checkbox
            // inside llOption.
            String[] radios = data.getContentOption().split(";");

            for (String name : radios) {
                llOption.addView(createLabel(position, name, data, false));
            }
        } else {
            //输入框
            etTitle.setEnabled(isEnable);
            etTitle.setFocusable(isEnable);

            if (isEnable) {
                etTitle.setClickable(true);
                etTitle.setText(data.getContent());
                etTitle.setHint(StringUtils.getString(R.string.input_desc, data.getTitle()));
            } else {
                etTitle.setHint(StringUtils.getString(R.string.add_t, data.getTitle()));
            }

            if (isPreview) {
                etTitle.setEnabled(false);
                etTitle.setFocusable(false);
            }

            etTitle.setVisibility(View.VISIBLE);
            llOption.setVisibility(View.GONE);
            rgOption.setVisibility(View.GONE);
            // Drops a click listener that a recycled time-type row may have left on this field.
            etTitle.setOnClickListener(null);

            //获得焦点时记录当前输入框及其位置，并开始监听输入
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
        }

        // With isEnable true, the more button is hidden and llAdd is left as it was; otherwise
        // only the last row shows llAdd, for example position 4 of 5 items.
        if (isEnable) {
            ivMore.setVisibility(View.GONE);
        } else {
            if (position == getAdapter().getItemCount() - 1) {
                llAdd.setVisibility(View.VISIBLE);
                llAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addListener != null) {
                            addListener.onCallback(position, data);
                        }
                    }
                });
            } else {
                llAdd.setVisibility(View.GONE);
            }
        }


        // Listeners are reassigned on every bind so that their closures capture this bind's
        // position and item, not those of a recycled row.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    moreListener.onCallback(position, data);
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onCallback(position, data);
                }
            }
        });


    }

    /**
     * Attaches a watcher to the focused field; if focus was lost before this runs, nothing is
     * attached.
     */
    private void addTitleTextChangedListener(int position, RemarkItemInfo data) {
        XLog.d(TAG, "addTitleTextChangedListener afterTextChanged position = " + position + " itemPosition = " + getAdapter().getItemPosition(data) + " mHasFocusEditText = " + mHasFocusEditText);
        if (mHasFocusEditText == null) return;
        mHasFocusEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus has moved away, so this watcher stays silent until its field is focused
                // again.
                if (mHasFocusEditText == null) {
                    XLog.d(TAG, "addTitleTextChangedListener afterTextChanged mHasFocusEditText == null , so ignore . position = " + position + " mHasFocusEditTextPosition = " + mHasFocusEditTextPosition);
                    return;
                }
                //只处理当前获得焦点的位置
                if (position != mHasFocusEditTextPosition) {
                    XLog.d(TAG, "addTitleTextChangedListener afterTextChanged position != mHasFocusEditTextPosition , so ignore . position = " + position + " mHasFocusEditTextPosition = " + mHasFocusEditTextPosition);
                    return;
                }
                XLog.d(TAG, "addTitleTextChangedListener afterTextChanged position = " + position + " itemPosition = " + getAdapter().getItemPosition(data) + " value = " + s.toString() + " mHasFocusEditText = " + mHasFocusEditText + " mHasFocusEditTextPosition = " + mHasFocusEditTextPosition);
                // Stores the raw text; an empty field stores an empty string, not null.
                data.setContent(s.toString());
            }
        });
    }

    /**
     * Builds one option view with 12dp padding: an XRadioView with an "other" edit box when
     * isRadio is true, otherwise a CheckBox. Both use a custom left drawable in place of the
     * default button.
     */
    private View createLabel(int position, String title, RemarkItemInfo info, boolean isRadio) {
        int padding = DensityUtil.dip2px(12);
        if (isRadio) {
            Drawable rightDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.remark_radio_style);
            XRadioView radioView = new XRadioView(itemView.getContext());

            // Matches a bare "other" option or one already carrying text; with the label "Other",
            // the option "Other!!late" shows the label "Other" and the edit text "late", and a
            // bare "Other" leaves the edit text empty.
            if (TextUtils.equals(title, otherText) || TextUtils.indexOf(title, otherText + "!!") != -1) {
                radioView.setText(otherText);

                String value = title.replace(otherText + "!!", "");
                // Removing the "!!" form first, then only the first bare label, means a label
                // typed inside the extra text survives.
                value = value.replaceFirst(otherText, ""); //只替换第一个 【其他】 特殊情况：【其他】文本内部有【其他】
                radioView.setRadioEditText(value);
                radioView.setRadioEditVisibility(View.VISIBLE);
            } else {
                radioView.setText(title);
                radioView.setRadioEditVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.getContent())) {
                if (TextUtils.indexOf(info.getContent(), otherText) != -1) {
                    // Stored content overrides the option's text; "Other!!late" splits into two
                    // parts and shows "late", while "Other!!" yields one part because split drops
                    // the trailing empty string, so nothing changes.
                    String[] others = info.getContent().split("!!");
                    if (others.length >= 2) {
                        radioView.setRadioEditText(others[1]);
                    }
                }
                // The radio is checked when content equals the option text exactly, or when a bare
                // "other" option was checked with an empty edit box. That is
                // why typing into "other" also rewrites the option text in contentOption.
                if (TextUtils.equals(info.getContent(), title)
                        || (TextUtils.equals(title, otherText) && TextUtils.equals(info.getContent(), title + "!!"))) {
                    radioView.setRadioTitleChecked(true);
                } else {
                    radioView.setRadioTitleChecked(false);
                }
            }

            // Focusing the edit box records it and attaches the watcher that keeps content and
            // contentOption in step with the typing.
            radioView.getRadioEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    XLog.d(TAG, "createLabel onFocusChange position = " + position + " hasFocus = " + hasFocus);
                    if (hasFocus) {
                        mHasFocusOtherEditText = radioView.getRadioEditTextView();
                        mHasFocusOtherEditTextPosition = position;
                        addOtherTextChangedListener(position, info);
                    } else {
                        mHasFocusOtherEditTextPosition = -1;
                        mHasFocusOtherEditText = null;
                    }
                }
            });

            // Checking the bare "other" option stores "Other!!" plus the current edit text, any
            // other option stores its own title, and unchecking stores null; the full rebind then
            // redraws every row from the updated items.
            radioView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (TextUtils.equals(title, otherText)) {
                            info.setContent(title + "!!" + radioView.getRadioEditText());
                        } else {
                            info.setContent(title);
                        }
                    } else {
                        info.setContent(null);
                    }
                    getAdapter().notifyDataSetChanged();
                }
            });
            XRadioView radioButton = radioView;

            // Enabled state follows isEnable; preview also blocks clicks.
            radioButton.setEnabled(isEnable);
            if (isPreview) {
                radioButton.setClickable(false);
            }
            // The default button is removed; the style drawable goes in the left compound slot and
            // needs bounds to be drawn.
            radioButton.setButtonDrawable(null);
            radioButton.setPadding(padding, padding, padding, padding);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            radioButton.setCompoundDrawables(rightDrawable, null, null, null);
            radioButton.setCompoundDrawablePadding(DensityUtil.dip2px(6));
            return radioButton;
        } else {
            CheckBox checkBox;
            Drawable rightDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.remark_multiple_style);
            checkBox = new CheckBox(itemView.getContext());
            // The initial checked state is set before the listener is attached, so restoring it
            // does not write back into content.
            if (!TextUtils.isEmpty(info.getContent())) {
                String[] split = info.getContent().split(";");
                for (String item : split) {
                    if (item.equals(title)) {
                        checkBox.setChecked(true);
                    }
                }
            }

            // Content holds the checked titles joined by ";": checking "B" when content is "A"
            // gives "A;B". Unchecking "B" from "A;B;C" builds "A;C;", drops the last character to
            // get "A;C", and sets null once nothing is left. Every entry equal to the title is
            // removed.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (TextUtils.isEmpty(info.getContent())) {
                            info.setContent(title);
                        } else {
                            info.setContent(info.getContent() + ";" + title);
                        }
                    } else {
                        if (!TextUtils.isEmpty(info.getContent())) {
                            String[] split = info.getContent().split(";");
                            String newContent = "";
                            for (String item : split) {
                                if (!item.equals(title)) {
                                    newContent += item + ";";
                                }
                            }

                            if (!TextUtils.isEmpty(newContent)) {
                                newContent = newContent.substring(0, newContent.length() - 1);
                                info.setContent(newContent);
                            } else {
                                info.setContent(null);
                            }
                        }
                    }
                }
            });

            // Enabled state follows isEnable; preview rows also ignore clicks.
            checkBox.setEnabled(isEnable);

            if (isPreview) {
                checkBox.setClickable(false);
            }
            checkBox.setButtonDrawable(null);
            checkBox.setText(title);
            checkBox.setTextSize(14);
            checkBox.setPadding(padding, padding, padding, padding);
            checkBox.setTextColor(ColorUtils.getColor(R.color.text_black_444));
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            checkBox.setCompoundDrawables(rightDrawable, null, null, null);
            checkBox.setCompoundDrawablePadding(DensityUtil.dip2px(6));
            return checkBox;
        }
    }

    /**
     * Attaches a watcher to the focused "other" edit box; if focus is already gone, nothing is
     * attached.
     */
    private void addOtherTextChangedListener(int position, RemarkItemInfo data) {
        XLog.d(TAG, "addOtherTextChangedListener afterTextChanged position = " + position + " itemPosition = " + getAdapter().getItemPosition(data) + " mHasFocusOtherEditText = " + mHasFocusOtherEditText);
        if (mHasFocusOtherEditText == null) return;
        mHasFocusOtherEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus has left this edit box or moved to another row, so the keystroke is not
                // recorded.
                if (mHasFocusOtherEditText == null) {
                    XLog.d(TAG, "addOtherTextChangedListener afterTextChanged mHasFocusOtherEditText == null , so ignore . position = " + position + " mHasFocusOtherEditTextPosition = " + mHasFocusOtherEditTextPosition);
                    return;
                }
                if (position != mHasFocusOtherEditTextPosition) {
                    XLog.d(TAG, "addOtherTextChangedListener afterTextChanged position != mHasFocusOtherEditTextPosition , so ignore . position = " + position + " mHasFocusOtherEditTextPosition = " + mHasFocusOtherEditTextPosition);
                    return;
                }

                XLog.d(TAG, "addOtherTextChangedListener afterTextChanged position = " + position + " itemPosition = " + getAdapter().getItemPosition(data) + " value = " + s.toString() + " mHasFocusOtherEditText = " + mHasFocusOtherEditText + " mHasFocusOtherEditTextPosition = " + mHasFocusOtherEditTextPosition);
                // Content always becomes the label, "!!" and the text, even when the text is
                // empty.
                String content = otherText + "!!" + s.toString();
                data.setContent(content);


                // Without options there is no "other" entry to rewrite, so only content is
                // updated.
                if (TextUtils.isEmpty(data.getContentOption())) {
                    XLog.e(TAG, "addOtherTextChangedListener afterTextChanged content option null!");
                    return;
                }

                //获取到其他选项
                String[] split = data.getContentOption().split(";");

                String targetOtherOption = null;
                // The first bare or "!!" option is the target; with options "Yes;Other", typing
                // "late" turns them into "Yes;Other!!late", and the next keystroke matches that
                // new form again.
                for (String option : split) {
                    if (TextUtils.equals(option, otherText) || TextUtils.indexOf(option, otherText + "!!") != -1) {
                        targetOtherOption = option;
                        break;
                    }
                }
                XLog.d(TAG, "addOtherTextChangedListener afterTextChanged targetOtherOption = " + targetOtherOption);
                if (targetOtherOption != null) {
                    data.setContentOption(data.getContentOption().replace(targetOtherOption, content));
                }
            }
        });
    }

}
