/*
 * Backs a ListView with IconText rows. A row view is inflated from item_icon_text only when none
 * is offered for reuse, and every getView call refills the icon, the text and the check box from
 * the item at that position.
 */
package com.zaldalio.gpstoolbox.filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows IconText rows: the icon, the text and, for files, a check box that mirrors the row's
 * selection.
 */
public class IconTextListAdapter extends BaseAdapter {

    private final Context mContext;

    private List<IconText> mItems = new ArrayList<>();

    public IconTextListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear after the next
     * notifyDataSetChanged.
     */
    public void setListItems(List<IconText> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public IconText getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_icon_text, parent, false);
        }
        IconText item = mItems.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(item.getText());
        CheckBox cbSelect = convertView.findViewById(R.id.cb_select);
        // The visibility is set on every call because a reused view keeps the state of its
        // previous row. Only type 1 rows show the box.
        cbSelect.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
        cbSelect.setChecked(item.isSelect());
        return convertView;
    }
}
