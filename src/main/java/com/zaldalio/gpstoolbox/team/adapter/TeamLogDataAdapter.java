package com.zaldalio.gpstoolbox.team.adapter;

/**
 * The data rows of a member's change log: the team data list, without a context of its own.
 */
public class TeamLogDataAdapter extends TeamDataAdapter {

    public interface OnItemClickListener extends TeamDataAdapter.OnItemClickListener {
    }

    public TeamLogDataAdapter() {
        super(null);
    }
}
