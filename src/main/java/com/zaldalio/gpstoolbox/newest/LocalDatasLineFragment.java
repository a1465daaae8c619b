/*
 * Shows each trace stored in the trace database as a list row with a type icon, memo, length,
 * duration, average speed and start time, and keeps an in-memory set of the trace ids the user has
 * ticked to show. onCreateView binds a TraceListAdapter to traceList and calls refresh, which
 * reloads from the database and redraws the list. Row checkboxes and selectAll change idLines
 * through showLine and hideLine, redraw the list and send a check_updates URI to the host. The
 * host must implement OnFragmentInteractionListener and can read the selection through
 * getShowLines or getShowLineSize.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.adapter.LineTypeAdapter;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class LocalDatasLineFragment extends BaseFragment {

    /**
     * Set in initView, so it is null until onCreateView has run.
     */
    private ListView listHot;

    public static LocalDatasLineFragment newInstance() {
        return new LocalDatasLineFragment();
    }

    /**
     * The adapter reads this same list object, so refresh clears and refills it in place instead
     * of assigning a new list.
     */
    private List<TraceMain> traceList = new ArrayList<>();
    TraceListAdapter adapter;

    /**
     * Ids of the traces ticked to show. As a set, adding an id twice keeps one copy. It is held
     * only in memory, so each new fragment instance starts with nothing selected.
     */
    private Set<Integer> idLines = new HashSet<Integer>();

    public LocalDatasLineFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_local_datas_line, container, false);

        // initView must run before initData, because initData sets the adapter on listHot.
        initView(view);
        initData(view);
        return view;
    }

    private void initView(View contenView) {
        listHot = (ListView) contenView.findViewById(R.id.listHot);
    }

    private void initData(View contenView) {
        adapter = new TraceListAdapter();
        listHot.setAdapter(adapter);

        refresh(contenView.getContext());
    }

    public void refresh(Context context) {
        // Before onCreateView the adapter is still null, so a refresh from the host at that point
        // does nothing.
        if (traceList == null || adapter == null) return;
        // The database read finishes before the shared list is cleared.
        List<TraceMain> temp = loadData(context);
        traceList.clear();
        traceList.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    public void selectAll() {

        //获取当前所有的
        List<Integer> all = new ArrayList<>();
        for (TraceMain item : traceList) {
            all.add(item.id);
        }

        // Works as a toggle. Example: traces 1, 2 and 3, with 1 and 2 shown: containsAll is false,
        // so all three become shown, and a second press hides all three. With no traces,
        // containsAll of an empty list is true and hideLine removes nothing.
        if (isShowLine(all)) {// 如果全选了。就全部隐藏
            hideLine(all);

        } else {
            showLine(all);
        }

        adapter.notifyDataSetChanged();
        // Tells the host that the selection changed.
        onButtonPressed(Uri.parse("fragment://net.gotele/" + QUERY_CHECK_UPDATE));
    }

    /**
     * Reads through getLifecycleActivity rather than the context argument, and returns an empty
     * list while the fragment has no activity. The helper is closed as soon as getMainAll returns.
     */
    private List<TraceMain> loadData(Context context) {
        List<TraceMain> datas = new ArrayList<>();
        if (getLifecycleActivity() == null) {
            return datas;
        }

        TraceDBHelper dbHelper = new TraceDBHelper(getLifecycleActivity());
        List<TraceMain> all = dbHelper.getMainAll();
        dbHelper.close();

        datas.addAll(all);
        return datas;
    }

    public static final String QUERY_CHECK_UPDATE = "check_updates";

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws, so every host must
        // implement it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that any onButtonPressed call after detach is a no-op.
        mListener = null;
    }


    /***
     * 更改一些线路状态
     */

    public void showLine(Integer lineId) {

        idLines.add(lineId);

    }

    public void showLine(List<Integer> list) {
        idLines.addAll(list);
    }


    public void hideLine(Integer lineId) {

        // Removing an id that is not in the set changes nothing.
        idLines.remove(lineId);

    }

    public void hideLine(List<Integer> list) {
        idLines.removeAll(list);
    }

    public void hideAllLine() {
        idLines.clear();
    }


    public boolean isShowLine(Integer lineId) {
        return idLines.contains(lineId);
    }

    public boolean isShowLine(List<Integer> list) {
        return idLines.containsAll(list);
    }


    public ArrayList<Integer> getShowLines() {
        // Returns a copy, so changes the caller makes do not reach idLines.
        return new ArrayList<Integer>(idLines);
    }

    public int getShowLineSize() {
        return idLines.size();
    }

    /**
     * Reads the enclosing fragment's traceList directly. Item ids are just list positions.
     */
    class TraceListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return traceList.size();
        }

        @Override
        public TraceMain getItem(int position) {
            return traceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View toolView = null;
            ViewHolder hoder = null;
            // Inflates and caches child views only for new rows. Recycled rows get their
            // ViewHolder back from the view tag.
            if (convertView == null) {
                toolView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trace_list_item_layout, null);
                hoder = new ViewHolder();
                hoder.txtTitle = (TextView) toolView.findViewById(R.id.txtTitle);
                hoder.txtContent = (TextView) toolView.findViewById(R.id.txtContent);
                hoder.txtSaveTime = (TextView) toolView.findViewById(R.id.txtSaveTime);
                hoder.img = (ImageView) toolView.findViewById(R.id.img);
                hoder.checkBox = (CheckBox) toolView.findViewById(R.id.checkBox);
                hoder.txtTime = (TextView) toolView.findViewById(R.id.txtTime);
                hoder.txtSpeed = (TextView) toolView.findViewById(R.id.txtSpeed);
                toolView.setTag(hoder);
            } else {
                toolView = convertView;
                hoder = (ViewHolder) toolView.getTag();
            }

            final TraceMain item = getItem(position);
            int resId = LineTypeAdapter.getDrawableResId(item.lineType);
            hoder.img.setImageResource(resId);

            hoder.txtTitle.setText(item.memo);

            String time = "用时:--";
            String speed = "均速:--";
            String length;
            double mi = 0;
            try {
                // item.mi is taken as metres. Example: "2534" gives 2.534 km, which is passed to
                // nround with 2. On any failure the raw text is shown with 米, and mi stays 0, so
                // no speed is computed.
                mi = Double.parseDouble(item.mi.trim());
                length = "长度:" + StringTools.nround(mi / 1000, 2) + " KM";
            } catch (Exception e) {
                length = "长度:" + item.mi + "米";
            }

            try {
                // Both timestamps are needed to compute a duration. Otherwise the placeholders
                // remain.
                if (!TextUtils.isEmpty(item.beginTime) && !TextUtils.isEmpty(item.endTime)) {
                    Date beginDate = MyConstants.SDF.parse(item.beginTime);
                    Date endDate = MyConstants.SDF.parse(item.endTime);

                    // 计算时间间隔
                    long diff = endDate.getTime() - beginDate.getTime();
                    long diffSec = diff / 1000;
                    long diffDay = diff / (24 * 60 * 60 * 1000);
                    long diffHour = diff / (60 * 60 * 1000) - diffDay * 24;
                    long diffMin = diff / (60 * 1000) - diffDay * 24 * 60 - diffHour * 60;
                    long diffSec2 = diff / 1000 - diffDay * 24 * 60 * 60 - diffHour * 60 * 60 - diffMin * 60;
                    String zn_day = (diffDay == 0) ? "" : diffDay + "d "; // 天
                    String zn_hour = (diffHour == 0) ? "" : diffHour + ": "; // 小时

                    String zn_min = diffMin + "′ "; // 分

                    String zn_sec = diffSec2 + "″ "; // 秒

                    time = " " + zn_day + zn_hour + zn_min + zn_sec;

                    if (mi != 0) {

                        // m--->km 速度km/h
                        double spped2 = mi / 1000 / (diffSec / 60.0 / 60.0);
                        try {
                            speed = "均速:" + StringTools.nround(spped2, 2) + " km/h";
                        } catch (Exception e) {
                            speed = "均速:--";
                        }
                    }
                } else {
                    time = "用时:--";
                    speed = "均速:--";
                }
            } catch (Exception e) {
                time = "用时:--";
                speed = "均速:--";
            }

            hoder.txtContent.setText(length);
            hoder.txtTime.setText(time);
            hoder.txtSpeed.setText(speed);

            String saveTime = item.beginTime;
            // Falls back to the all-zero text when the begin time is empty or DateUtils.parseFull
            // returns -1.
            if (TextUtils.isEmpty(saveTime) || DateUtils.parseFull(saveTime) == -1) {
                saveTime = "0000-00-00 00:00:00";
            }
            hoder.txtSaveTime.setText(saveTime);

            // Recycled rows keep the previous row's state, so the checkbox is reset from idLines
            // on every bind.
            hoder.checkBox.setChecked(isShowLine(item.id));
            hoder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Only clicks made while the view is in the pressed state change the
                    // selection.
                    if (!v.isPressed())
                        return;

                    CheckBox checkBox = (CheckBox) v;
                    Integer tag = (Integer) checkBox.getTag();
                    // Acts on the item captured in this bind, which matches the row the user sees.
                    if (checkBox.isChecked())
                        showLine(item.id);
                    else
                        hideLine(item.id);

                    onButtonPressed(Uri.parse("fragment://net.gotele/" + QUERY_CHECK_UPDATE));
                    notifyDataSetChanged();
                }

            });
            return toolView;
        }


    }

    /**
     * Holds the row's child views so that rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        public TextView txtTitle;
        public TextView txtContent;
        public TextView txtSaveTime;
        public ImageView img;

        public CheckBox checkBox;

        public TextView txtTime; // 用时
        public TextView txtSpeed; // 均速
    }


}
