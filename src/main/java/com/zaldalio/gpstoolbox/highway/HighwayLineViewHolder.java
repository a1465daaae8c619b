/*
 * Renders one stored Line as a list row showing its name, begin time and length in kilometers.
 * Rows report back to the owning list through an optional ResultListener. A tap passes the row
 * position, and in select mode a checkbox change passes -1 after saving the line's new visible
 * flag to LineDatabase. onInflateContentView binds the views once, and onBindContentView fills
 * them and replaces the listeners each time the row shows another line.
 */
package com.zaldalio.gpstoolbox.highway;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class HighwayLineViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<Line, HighwayLineViewHolder>, Line> {
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    /**
     * Set in onInflateContentView. It is used as the click target and as the Context source for
     * LineDatabase.
     */
    View itemView;

    private boolean showSelect;
    /**
     * May be null, so each callback below checks it first.
     */
    private ResultListener<Line> listener;

    public HighwayLineViewHolder(BusinessBaseAdapter<Line, HighwayLineViewHolder> adapter, ResultListener<Line> listener, boolean showSelect) {
        super(adapter);
        this.listener = listener;
        this.showSelect = showSelect;
    }

    @Override
    public void onBindContentView(final int position, final Line data) {
        tvTitle.setText(data.getName());
        String distance;
        try {
            // The distance is treated as meters and divided by 1000 before rounding to two places;
            // for example, 12345 becomes 12.345 before nround runs.
            distance = " 长度:" + StringTools.nround(data.getDistance() / 1000f, 2) + " KM";
        } catch (Exception e) {
            // If the kilometer formatting throws, the raw value is shown with a meter label
            // instead.
            distance = " 长度:" + data.getDistance() + "米";
        }
        tvTime.setText(data.getBeginTime());
        tvDistance.setText(distance);

        // Outside select mode the checkbox is not touched here and keeps whatever visibility the
        // layout gives it.
        if (showSelect) {
            cbSelect.setVisibility(View.VISIBLE);
            // A recycled row still carries the previous line's listener, and setChecked would fire
            // it, saving the wrong line; detaching it first prevents that.
            cbSelect.setOnCheckedChangeListener(null);
            cbSelect.setChecked(data.isVisible());
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    data.setVisible(isChecked);
                    // Each toggle saves the whole line at once, and -1 tells the list that this
                    // was a checkbox change, not a row tap.
                    LineDatabase.getInstance(itemView.getContext()).save(data);
                    if (listener != null) {
                        listener.onCallback(-1, data);
                    }
                }
            });
        }

        // Replaced on every bind so the captured position and data always match the line currently
        // shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        this.itemView = itemView;
        // Fills the @BindView fields, so it must run before onBindContentView.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_highway_line_info;
    }
}
