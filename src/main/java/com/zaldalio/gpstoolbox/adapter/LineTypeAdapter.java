/*
 * Feeds an adapter-based list with seven line types, each a fixed label and an icon at the same
 * array index. The static getDrawableResId maps a stored type number to its icon.
 */
package com.zaldalio.gpstoolbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;

/**
 * 描述:线路类型适配
 */

public class LineTypeAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * names and imgs must keep the same length and order, because getCount uses names while
     * getView indexes both arrays by position.
     */
    private String[] names = {"综合", "徒步", "骑行", "驾车", "航海", "空中", "手绘"};
    private static int[] imgs = {R.drawable.ic_linetype_0, R.drawable.ic_linetype_1, R.drawable.ic_linetype_2, R.drawable.ic_linetype_3, R.drawable.ic_linetype_4, R.drawable.ic_linetype_5, R.drawable.ic_linetype_6};

    public LineTypeAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Numbers of 7 or more fall back to index 0, e.g. 9 returns ic_linetype_0; the value must not
     * be negative.
     */
    public static int getDrawableResId(int lineType) {
        if (lineType >= imgs.length) {
            lineType = 0;
        }
        return imgs[lineType];
    }


    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the recycled row when one is given and inflates a new one, with no parent,
            // only when none exists.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.dialog_list_item_layout, null);
        }
        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        txtTitle.setText(names[position]);
        ImageView img = convertView.findViewById(R.id.img);
        img.setImageResource(imgs[position]);
        return convertView;
    }
}
