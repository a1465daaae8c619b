/*
 * Lists TeamVipBenefitsBody plans through BusinessBaseAdapter. Before showing them it marks plans
 * below the current member count as not actionable, and it forwards holder callbacks to one
 * listener.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import com.zaldalio.gpstoolbox.team.beans.TeamVipBenefitsBody;
import com.zaldalio.gpstoolbox.team.ui.TeamVipViewHolder;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

/**
 * The team VIP plans in a row. A plan for fewer members than the team's current plan cannot be
 * picked; a tap on it reports position -1.
 */
public class TeamVipAdapter extends BusinessBaseAdapter<TeamVipBenefitsBody, TeamVipViewHolder> {
    private ResultListener<TeamVipBenefitsBody> listener;
    /**
     * Current plan size; it is 0 until setNum is called, which disables no plan with a
     * non-negative count.
     */
    private int num;

    public void setOnItemClickListener(ResultListener<TeamVipBenefitsBody> listener) {
        this.listener = listener;
    }

    /**
     * Call this before setData, which reads the value: with num 10, of plans for 5, 10 and 20
     * members only the 5 is marked false.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setData(List<TeamVipBenefitsBody> data) {
        for (TeamVipBenefitsBody body : data) {
            if (body.getNum() < num) {
                body.setAction(false);
            }
        }
        // Clears any earlier selection, since the list is being replaced.
        mSelectedPosition = -1;
        setListData(data);
    }

    @Override
    public TeamVipViewHolder onCreateContentViewHolder() {
        // The holder gets a forwarding listener that reads the field at tap time, so a listener
        // set after holders exist still receives taps.
        return new TeamVipViewHolder(this, new ResultListener<TeamVipBenefitsBody>() {
            @Override
            public void onCallback(int position, TeamVipBenefitsBody data) {
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });
    }
}
