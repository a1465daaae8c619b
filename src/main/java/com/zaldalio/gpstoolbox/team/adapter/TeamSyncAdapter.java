/*
 * Shows a list of TeamInfo as check boxes in a BaseAdapter and writes each toggle straight into
 * the matching TeamInfo object. The owner fills it with setDatas and later reads the edited
 * objects back with getDatas.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's teams with a check box each; checking one turns the team's auto sync on in the list
 * held here (not in the database).
 */
public class TeamSyncAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Holds the caller's TeamInfo objects themselves, so a toggle changes them wherever else they
     * are referenced.
     */
    private final List<TeamInfo> datas = new ArrayList<>();

    public TeamSyncAdapter(Context context) {
        this.mContext = context;
    }

    public void setDatas(List<TeamInfo> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so it carries the user's toggles.
     */
    public List<TeamInfo> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public TeamInfo getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a team across setDatas calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sync_team, parent, false);
        }
        final TeamInfo info = datas.get(position);
        CheckBox cbTeam = convertView.findViewById(R.id.cb_team);
        // The old listener is removed before setChecked. Otherwise a recycled view would write
        // this row's state into the previous row's TeamInfo.
        cbTeam.setOnCheckedChangeListener(null);
        cbTeam.setText(info.getName());
        cbTeam.setChecked(info.isAutoSync());
        cbTeam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.setAutoSync(isChecked);
            }
        });
        return convertView;
    }
}
