/*
 * Edits one custom remark field (its title, content type, required flag and, for choice types, its
 * option list) and then hands it back to the calling activity as a result. The item comes in as
 * the "DATA" parcelable extra or is created fresh. The listeners set up in onInitView write
 * straight into that shared itemInfo. Option rows live in mDataAdapter as RemarkItemInfo entries
 * whose titles are the option texts. save checks the input, joins those titles with ";" into
 * contentOption, puts the item back under "DATA" with RESULT_OK, and finishes the activity.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AddCustomMarkDescFragment extends SimplePageFragment {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.rb_txt)
    RadioButton rbTxt;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_radio)
    RadioButton rbRadio;
    @BindView(R.id.rb_multiple)
    RadioButton rbMultiple;
    @BindView(R.id.title_view)
    TitleView titleView;

    /**
     * True when an item was passed in; here it only switches the page title to the edit string.
     */
    private boolean isEditMark = false;

    /**
     * Holds one RemarkItemInfo per option row; it is created in initRecyclerView, so it is null
     * until onInitView has run.
     */
    public BusinessBaseAdapter<RemarkItemInfo, RemarkItemDescViewHolder> mDataAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_custom_mark_desc;
    }

    /**
     * The item being edited; every listener in this fragment writes into it, and save returns it.
     */
    public RemarkItemInfo itemInfo;
    @BindView(R.id.rb_is_must)
    Button rbIsMust;

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getLifecycleActivity().getIntent();
        if (intent != null){
            itemInfo = intent.getParcelableExtra("DATA");
        }
        // A missing intent or a missing extra both lead to a blank item, so itemInfo is non-null
        // once this method returns.
        if (itemInfo == null){
            itemInfo=new RemarkItemInfo();
            isEditMark=false;
        }
        else
        isEditMark=true;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Must run before the radio listener and setChecked below, because the choice branches
        // read mDataAdapter.
        initRecyclerView();
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Codes 0 and 1 hide the option list. Codes 2 and 3 show it with a matching
                // heading and stamp the new code on every option row, so the rows re-render for
                // the new type; for example, only code 2 shows the add-other button.
                if (R.id.rb_txt == checkedId) {
                    itemInfo.setContentType(0);
                    tvOption.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                } else if (R.id.rb_time == checkedId) {
                    itemInfo.setContentType(1);
                    tvOption.setVisibility(View.GONE);
                    rvList.setVisibility(View.GONE);
                } else if (R.id.rb_radio == checkedId) {
                    itemInfo.setContentType(2);
                    tvOption.setVisibility(View.VISIBLE);
                    tvOption.setText(R.string.setting_radio_option_title);
                    rvList.setVisibility(View.VISIBLE);
                    List<RemarkItemInfo> list = mDataAdapter.getListData();
                    for (RemarkItemInfo item:list) {
                        item.setContentType(2);
                        mDataAdapter.notifyDataSetChanged();
                    }
                }else if (R.id.rb_multiple == checkedId){
                    itemInfo.setContentType(3);
                    tvOption.setVisibility(View.VISIBLE);
                    tvOption.setText(R.string.setting_multiple_option_title);
                    rvList.setVisibility(View.VISIBLE);
                    List<RemarkItemInfo> list = mDataAdapter.getListData();
                    for (RemarkItemInfo item:list) {
                        item.setContentType(3);
                        mDataAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        // The listener is registered first, so checking a button here also runs it and sets the
        // list visibility for the starting type; any other code falls back to the text button.
        if (itemInfo.getContentType() ==1){ // 0 : 文本 1：时间 2：单选 3：多选
            rbTime.setChecked(true);
        }else if (itemInfo.getContentType() == 2){
            rbRadio.setChecked(true);
        }else if (itemInfo.getContentType() == 3){
            rbMultiple.setChecked(true);
        }else
            rbTxt.setChecked(true);

        // This is set before the watcher below is attached, so the initial fill does not pass
        // through it.
        etTitle.setText(itemInfo.getTitle());
        if (isEditMark){
            titleView.setTitleText(StringUtils.getString(R.string.edit_mark));
        }

        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemInfo.setTitle(s.toString());
            }
        });

        // The activated state of this button is the on-screen copy of the required flag.
        rbIsMust.setActivated( itemInfo.isMust());

        showMustOptionView();
        rbIsMust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips both the view state and itemInfo, then refreshes the marker, which reads
                // the new activated state.
                boolean isChecked = rbIsMust.isActivated();
                XLog.d(TAG, "setOnClickListener onClick isChecked = " + isChecked);
                rbIsMust.setActivated(!isChecked);
                itemInfo.setMust(!isChecked);
                showMustOptionView();
            }
        });
    }

    /**
     * Puts the required icon at the left of the title box while the toggle is activated; setBounds
     * is needed because setCompoundDrawables draws with the drawable's own bounds.
     */
    private void showMustOptionView() {
        boolean isChecked = rbIsMust.isActivated();
        XLog.d(TAG, "showMustOptionView isChecked = " + isChecked);
        if (isChecked) {
            Drawable dra = ContextCompat.getDrawable(getContext(), R.drawable.ic_must_option);
            dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
            etTitle.setCompoundDrawables(dra, null, null, null);
        } else {
            etTitle.setCompoundDrawables(null, null, null, null);
        }
    }



    private void initRecyclerView() {
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        mDataAdapter = getListAdapter();
        rvList.setAdapter(mDataAdapter);
        // Stored options are split on ";" into one row each, each carrying the item's content
        // type; for example, "Yes;No;Maybe" gives three rows. A new item instead gets two empty
        // rows, matching the two-option minimum that save enforces.
        if (!TextUtils.isEmpty(itemInfo.getContentOption())){
            String[] srtArr = itemInfo.getContentOption().split(";");
            List<RemarkItemInfo> list = new ArrayList<>();
            for (String s: srtArr){
                RemarkItemInfo info = new RemarkItemInfo();
                info.setTitle(s);
                info.setContentType(itemInfo.getContentType());
                list.add(info);
            }
            mDataAdapter.setListData(list);
        }else {
            RemarkItemInfo info = new RemarkItemInfo();
            info.setContentType(itemInfo.getContentType());
            mDataAdapter.updateListItem(info);
            RemarkItemInfo info2 = new RemarkItemInfo();
            info2.setContentType(itemInfo.getContentType());
            mDataAdapter.updateListItem(info2);
        }

    }

    /**
     * Each holder gets this adapter, so its buttons can add or delete rows in the same list.
     */
    protected BusinessBaseAdapter<RemarkItemInfo, RemarkItemDescViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<RemarkItemInfo, RemarkItemDescViewHolder>() {

            @Override
            public RemarkItemDescViewHolder onCreateContentViewHolder() {
                return new RemarkItemDescViewHolder(this);
            }
        };
    }

    private void save() {
        // The checks run in this order and stop at the first failure with a toast.
        if (TextUtils.isEmpty(itemInfo.getTitle())) {
            showToast(R.string.input_desc_title);
            return;
        }
        // Only choice types rebuild contentOption; for codes 0 and 1 the existing value is passed
        // back unchanged.
        if (itemInfo.getContentType() == 2 || itemInfo.getContentType() == 3){
            if (mDataAdapter.getListData().size()<2){
                showToast(R.string.option_need_multiple);
                return;
            }
            // Appends each title plus ";" and then drops the last character; for example, rows "A"
            // and "B" give "A;B;" and then "A;B". The size check above guarantees sb is not empty
            // at this point.
            StringBuilder sb = new StringBuilder();
            boolean isNull = false;
            // Every row is appended even after an empty title is found; the flag decides
            // afterwards whether to abort.
            for (RemarkItemInfo info:mDataAdapter.getListData()) {
                if (TextUtils.isEmpty(info.getTitle())) {
                    isNull = true;
                }
                sb.append(info.getTitle()).append(";");
            }
            if (isNull){
                showToast(R.string.option_not_null);
                return;
            }
            String result = sb.substring(0, sb.length() - 1);
            itemInfo.setContentOption(result);
        }
        Log.i("xxx","-->"+itemInfo.getTitle()+"-->"+itemInfo.getContentType()+"-->"+itemInfo.getContentOption());
        // The caller reads the edited item from the same "DATA" key that was used for input.
        Intent data = new Intent();
        data.putExtra("DATA",itemInfo);
        getLifecycleActivity().setResult(Activity.RESULT_OK,data);
        getLifecycleActivity().finish();
    }
}
