/*
 * Binds one offline map download entry to a collapsible list row. onBindContentView fills the
 * texts and switches between two layouts: a finished one showing size, and an unfinished one
 * showing a progress bar, a percent and a start/pause button. It also wires every button to its
 * listener. Tapping the top area toggles the bottom button panel through switchState. The
 * start/pause button flips the entry's own pause flag before notifying, so the listener sees the
 * new state.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class OfflineListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<OfflineDownloadInfo, OfflineListViewHolder>, OfflineDownloadInfo> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.btnStartStop)
    TextView btnStartStop;
    @BindView(R.id.btnView)
    TextView btnView;
    @BindView(R.id.btnSend)
    TextView btnSend;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.layoutTop)
    ConstraintLayout layoutTop;
    @BindView(R.id.layoutButtom)
    LinearLayout layoutButtom;
    /**
     * Each listener is optional; a null one leaves its button without effect.
     */
    private ResultListener<OfflineDownloadInfo> lookListener;
    private ResultListener<OfflineDownloadInfo> shareListener;
    private ResultListener<OfflineDownloadInfo> delListener;
    private ResultListener<OfflineDownloadInfo> pauselListener;

    private View itemView;

    /**
     * The parameter order is look, pause, share, delete, which differs from the field order, so
     * callers must pass the pause callback second.
     */
    public OfflineListViewHolder(BusinessBaseAdapter<OfflineDownloadInfo, OfflineListViewHolder> adapter, ResultListener<OfflineDownloadInfo> lookListener,  ResultListener<OfflineDownloadInfo> pauselListener, ResultListener<OfflineDownloadInfo> shareListener, ResultListener<OfflineDownloadInfo> delListener) {
        super(adapter);
        this.lookListener = lookListener;
        this.pauselListener = pauselListener;
        this.shareListener = shareListener;
        this.delListener = delListener;
    }

    @Override
    public void onBindContentView(final int position, final OfflineDownloadInfo data) {
        tvTitle.setText(data.getName());
        tvTime.setText(data.getTime());
        tvPath.setText(data.getPathHint());
        tvLevel.setText(data.getZoom());

        // Finished entries show their size and hide the progress bar and start/pause button. The
        // bottom panel and arrow keep whatever state the view already had.
        if (data.isComplete()) {
            progressBar.setVisibility(View.GONE);
            btnStartStop.setVisibility(View.GONE);

            tvSize.setText(data.getSize());
        } else {
            // Unfinished entries always open with the bottom panel expanded and the arrow pointing
            // up, so the start/pause button is in view.
            ivArrow.setImageResource(R.drawable.arraw_up);
            layoutButtom.setVisibility(View.VISIBLE);
            btnStartStop.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(data.getProgress());

            // Progress is shown as a percentage; for example, a progress of 42 shows as "42%".
            tvSize.setText(data.getProgress() + "%");
        }

        // The label shows the action a tap would take: "开始" (start) when paused, "暂停" (pause) when
        // running.
        if (data.isPause()) {
            btnStartStop.setText("开始");
        } else {
            btnStartStop.setText("暂停");
        }

        layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchState();
            }
        });

        btnStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed on the shared data object and the label is updated at once,
                // without rebinding, before the listener acts on the new state.
                data.setPause(!data.isPause());
                if (data.isPause()) {
                    btnStartStop.setText("开始");
                } else {
                    btnStartStop.setText("暂停");
                }
                if (pauselListener != null) {
                    // position is the one captured when this row was bound.
                    pauselListener.onCallback(position, data);
                }
            }
        });

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookListener != null) {
                    lookListener.onCallback(position, data);
                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onCallback(position, data);
                }
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.onCallback(position, data);
                }
            }
        });

    }

    /**
     * Uses the bottom panel's current visibility as the state, so it works whether the panel was
     * opened by binding or by an earlier tap.
     */
    private void switchState() {
        if (layoutButtom.getVisibility() == View.VISIBLE) {
            layoutButtom.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.arraw_down);
        } else {
            ivArrow.setImageResource(R.drawable.arraw_up);
            layoutButtom.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.offline_list_item;
    }
}
