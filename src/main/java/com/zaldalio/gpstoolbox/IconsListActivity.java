/*
 * Shows a grid of marker icon drawables looked up by name through reflection and returns the
 * user's pick to the caller. onCreate builds a list of maps, each holding one drawable id under
 * "image", and hands it to MyAdapter. Tapping a cell records its position in the adapter and
 * redraws the grid so the chosen cell is highlighted. The confirm handler turns the stored
 * position back into an icon number and returns it as the "markerStyle" result before finishing.
 */
package com.zaldalio.gpstoolbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.zaldalio.gpstoolbox.newest.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class IconsListActivity extends BaseActivity {

    ArrayList<HashMap<String, Object>> arrayList;
    GridView gridView;
    MyAdapter myAdapter;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_icons_list);

        gridView = findViewById(R.id.gridView);
        arrayList = new ArrayList<>();
        // Looks up marker_icon_6 through marker_icon_98 as static fields of the generated drawable
        // class; a name with no matching field throws, is logged and skipped, so the grid holds
        // only icons that exist.
        for (int i = 6; i <= 98; i++) {
            try {
                Field field = R.drawable.class.getDeclaredField("marker_icon_" + i);
                HashMap hashMap = new HashMap();
                hashMap.put("image", Integer.parseInt(field.get(null).toString()));
                arrayList.add(hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Continues the same lookup for marker_icon_99 through marker_icon_101, appending after
        // the first range so positions keep ascending icon order.
        for (int i = 99; i < 99 + 3; i++) {
            try {
                Field field = R.drawable.class.getDeclaredField("marker_icon_" + i);
                HashMap hashMap = new HashMap();
                hashMap.put("image", Integer.parseInt(field.get(null).toString()));
                arrayList.add(hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        myAdapter = new MyAdapter(arrayList, this);
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the adapter's selection changes here; notifyDataSetChanged makes the grid
                // call getView again so the green background moves to the new cell.
                myAdapter.setSelection(position);
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onClickClose(View v) {
        finish();
    }

    public void onClickSure(View v) {
        Intent intent = new Intent();
        // Adds 6 because position 0 holds the first icon looked up, marker_icon_6; for example the
        // third cell, position 2, is sent as 8.
        intent.putExtra("markerStyle", myAdapter.selectItem + 6);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * -1 means no cell has been chosen yet, so no position matches it in getView.
         */
        int selectItem = -1;
        ArrayList<HashMap<String, Object>> arrayList;
        Context context;
        HashMap<String, Object> hashMap;

        public MyAdapter(ArrayList<HashMap<String, Object>> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        public void setSelection(int index) {
            selectItem = index;
        }

        @Override
        public int getCount() {
            return arrayList == null ? 0 : arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call and is also stored in the activity's view
            // field.
            view = LayoutInflater.from(context).inflate(R.layout.activity_icons_list_item, parent, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            hashMap = (HashMap<String, Object>) getItem(position);
            imageView.setImageResource((Integer) hashMap.get("image"));
            // Each icon is tinted blue; only the cell whose position equals selectItem gets the
            // green background.
            imageView.setColorFilter(Color.BLUE);
            if (selectItem == position) {
                view.setBackgroundColor(Color.GREEN);
            }
            return view;
        }
    }
}
