package com.zaldalio.gpstoolbox.team.adapter;

/**
 * which tells which control was hit and pos gives the row. TeamAccountAdapter sends 0 for its save
 * button.
 */
public interface OnItemViewClick {

    void onClick(int which, int pos);

    void onChildClick(int which, Object data);
}
