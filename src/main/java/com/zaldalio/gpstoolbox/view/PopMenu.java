/*
 * Builds a popup window holding a list whose rows come from the parallel texts and icons arrays.
 * The inline adapter fills each row, and row clicks go straight to the caller's listener. The
 * popup takes focus and closes on outside touches, but a row click does not close it.
 */
package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

/**
 * A drop-down menu of rows with an icon and a text, widthDp × heightDp in size. A tap on row i
 * goes to the listener with position i; the caller dismisses the menu.
 */
public class PopMenu extends PopupWindow {

    public PopMenu(Context context, final String[] texts, final int[] icons, int widthDp, int heightDp,
                   AdapterView.OnItemClickListener listener) {
        // Sizes arrive in dp and are turned into pixels before the window is created.
        super(DensityUtil.dip2px(context, widthDp), DensityUtil.dip2px(context, heightDp));
        final LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.pop_menu, null);
        ListView listView = root.findViewById(R.id.lv_pop_menu);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return texts.length;
            }

            @Override
            public Object getItem(int position) {
                return texts[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so a new row is inflated only when no old one is offered for
                // reuse.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_pop_menu, parent, false);
                }
                ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
                // icons may be null or shorter than texts, and rows past its end show no icon.
                // Both branches set the visibility, so a recycled row never keeps the previous
                // row's icon.
                if (icons != null && position < icons.length) {
                    ivIcon.setImageResource(icons[position]);
                    ivIcon.setVisibility(View.VISIBLE);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
                ((TextView) convertView.findViewById(R.id.tv_text)).setText(texts[position]);
                return convertView;
            }
        });
        // The listener receives the ListView's own callback, so its position is the index into
        // texts.
        listView.setOnItemClickListener(listener);
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        // With a background set, touches outside the window dismiss it; the transparent colour
        // leaves the layout's own look.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
    }
}
