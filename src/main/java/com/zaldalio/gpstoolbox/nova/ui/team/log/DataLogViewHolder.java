/*
 * Binds one member row of the daily data-log list: an avatar image or a two-character name badge,
 * a line with the add count coloured, and an optional nested list of edit logs. Name and info taps
 * go to the listener passed in by the fragment. When a member has more than two logs, a
 * more/collapse toggle switches the nested adapter between a short and a full view. That choice is
 * remembered per position in logMap.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.log;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.team.adapter.EditLogAdapter;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

public class DataLogViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<MemberLogBody, DataLogViewHolder>, MemberLogBody> {
    View itemView;

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    @BindView(R.id.rl_edit_log)
    RelativeLayout rlEditLog;
    @BindView(R.id.rv_edit_log)
    RecyclerView rvEditLog;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private EditLogAdapter editLogAdapter;
    private ResultListener<MemberLogBody> listener;
    /**
     * Expanded state keyed by adapter position. A missing key means collapsed, and it is filled in
     * as false on the first bind of that position.
     */
    private Map<Integer, Boolean> logMap;

    public DataLogViewHolder(BusinessBaseAdapter<MemberLogBody, DataLogViewHolder> businessBaseAdapter,
                             ResultListener<MemberLogBody> listener) {
        super(businessBaseAdapter);
        this.listener = listener;
        logMap = new HashMap<>();
    }

    @Override
    public void onBindContentView(int position, MemberLogBody data) {
        tvName.setText(data.getGroup_nick_name());
        // With no avatar URL, the badge text view is shown instead, tinted and holding at most the
        // first two characters of the nickname. A nickname of two characters or fewer, or an empty
        // one, is used unchanged.
        if (TextUtils.isEmpty(data.getAvatar())) {
            Drawable drawable = Utils.getResources().getDrawable(R.drawable.header_bg);
            tvIcon.setVisibility(View.VISIBLE);
            String name = data.getGroup_nick_name();
            if (!TextUtils.isEmpty(name) && name.length() > 2) {
                name = name.substring(0, 2);
            }
            tvIcon.setBackground(MainFrmtActivity.tint(drawable, Color.parseColor("#FF48B4D8")));
            tvIcon.setText(name);
        } else {
            tvIcon.setVisibility(View.GONE);
            // Glide uses the context of itemView, which is saved in onInflateContentView, so
            // inflation must happen before any bind.
            Glide.with(itemView.getContext())
                    .load(data.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivAvatar);
        }
        String all = String.format(StringUtils.getString(R.string.data_log_info), data.getAdd_count());
        // The count is found by its text inside the formatted line so that only the number is
        // coloured. For a line reading "Added 12 items", begin is 6 and end is 8. indexOf takes
        // the first place the digits appear.
        int begin = all.indexOf(data.getAdd_count() + "");
        int end = begin + String.valueOf(data.getAdd_count()).length();

        SpannableStringBuilder style = new SpannableStringBuilder(all);
        style.setSpan(new ForegroundColorSpan(Utils.getResources().getColor(R.color.text_blue_n)), begin, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvInfo.setText(style);
        tvTime.setVisibility(View.GONE);

        // Name and info both report the same position and item, so the fragment handles a single
        // kind of tap.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });

        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });

        if (data.getLogs() != null && data.getLogs().size() > 0) {
            rlEditLog.setVisibility(View.VISIBLE);
            rvEditLog.setItemAnimator(new DefaultItemAnimator());
            rvEditLog.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            rvEditLog.setHasFixedSize(true);
            // A new adapter is created on every bind, so the expanded state has to live in logMap
            // rather than in the adapter.
            editLogAdapter = new EditLogAdapter(itemView.getContext());
            rvEditLog.setAdapter(editLogAdapter);

            editLogAdapter.setData(data.getLogs());
            // Only lists longer than two get the toggle. With two or fewer logs everything is
            // shown and tvMore is hidden.
            if (data.getLogs().size() > 2) {
                tvMore.setVisibility(View.VISIBLE);

                if (logMap.get(position) == null) {
                    logMap.put(position, false);
                }
                // The stored value sets the label and showAllItem here. The click below toggles it
                // and updates both at once.
                final boolean isShowAll = logMap.get(position);
                editLogAdapter.showAllItem(isShowAll);
                if (!isShowAll) {
                    tvMore.setText(R.string.more_text);
                } else {
                    tvMore.setText(R.string.pack_text);
                }
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored state is read at click time rather than the captured
                        // isShowAll, so repeated clicks keep flipping it. false becomes true and
                        // shows all items with the collapse label, and the next click goes back.
                        boolean showAll = !logMap.get(position);
                        logMap.put(position, showAll);
                        editLogAdapter.showAllItem(showAll);
                        tvMore.setText(showAll ? R.string.pack_text : R.string.more_text);
                    }
                });
            } else {
                tvMore.setVisibility(View.GONE);
            }
        } else {
            // The nested list and the toggle are both hidden when there are no logs, so a reused
            // row shows none of the previous member's entries.
            rlEditLog.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInflateContentView(View view) {
        // Fields are bound from the inflated row here, before onBindContentView uses them.
        ButterKnife.bind(this, view);
        this.itemView = view;
    }


    @Override
    public int onGetContentResId() {
        return R.layout.item_data_log_info;
    }
}
