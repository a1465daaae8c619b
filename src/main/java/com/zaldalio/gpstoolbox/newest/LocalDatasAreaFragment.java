/*
 * Lists trace records loaded from the local area database in a ListView. Each row shows a type
 * icon, the memo, the length, the area in two units, the start time and a checkbox. Checkbox state
 * is not kept in the records but in idAreas, a set of record ids. Ticking a single row or calling
 * selectAll updates that set and notifies the host activity through onFragmentInteraction with a
 * URI ending in QUERY_CHECK_UPDATE. The host must implement OnFragmentInteractionListener, or
 * onAttach throws. Callers read the chosen ids through getShowAreas or getShowAreaSize.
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
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activities that contain this fragment must implement
 * OnFragmentInteractionListener to handle interaction events.
 * Use the {@link LocalDatasAreaFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Deprecated
public class LocalDatasAreaFragment extends BaseFragment {

    /**
     * Last path segment of the URI sent to the host whenever the shown set changes.
     */
    public static final String QUERY_CHECK_UPDATE = "check_updates";

    private ListView listHot;

    public static LocalDatasAreaFragment newInstance() {
        LocalDatasAreaFragment fragment = new LocalDatasAreaFragment();
        return fragment;
    }

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while detached.
     */
    private OnFragmentInteractionListener mListener;

    public LocalDatasAreaFragment() {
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
        View view = inflater.inflate(R.layout.fragment_local_datas_area, container, false);
        // initView must run first because initData attaches the adapter to listHot.
        initView(view);
        initData(view);
        return view;
    }

    private void initView(View root) {
        listHot = (ListView) root.findViewById(R.id.listHot);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    private void initData(View root) {
        adapter = new TraceListAdapter();
        listHot.setAdapter(adapter);
        refresh(root.getContext());
    }

    public void refresh(Context context) {
        // Skips the reload if the list or the adapter is not ready yet.
        if (traceList == null || adapter == null)
            return;
        // The whole list is reloaded, and the same traceList object is refilled because the
        // adapter reads that field directly.
        List<TraceMain> data = loadData(context);
        traceList.clear();
        traceList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Toggles the whole list. If every listed id is already shown, all are hidden; otherwise all
     * are shown. For example, ids {1,2,3} with {1} shown become {1,2,3} shown. An empty list
     * counts as all shown, and removing nothing is a no-op.
     */
    public void selectAll() {
        List<Integer> areas = new ArrayList<>();
        for (TraceMain tmp : traceList) {
            areas.add(tmp.id);
        }
        if (isShowArea(areas)) {
            hideArea(areas);
        } else {
            showArea(areas);
        }
        adapter.notifyDataSetChanged();
        onButtonPressed(Uri.parse("fragment://net.gotele/" + QUERY_CHECK_UPDATE));
    }

    private List<TraceMain> traceList = new ArrayList<>();
    TraceListAdapter adapter;

    private List<TraceMain> loadData(Context context) {
        List<TraceMain> data = new ArrayList<>();
        // With no activity the method returns an empty list, so refresh empties the rows.
        if (getLifecycleActivity() == null) {
            return data;
        }
        //读取本地数据库
        AreaDBHelper log = new AreaDBHelper(getLifecycleActivity());
        List<TraceMain> dblist = log.getMainAll();
        log.close();
        data.addAll(dblist);
        return data;
    }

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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates and caches child views only for new rows. Recycled rows reuse the
            // ViewHolder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trace_list_item_layout, null);
                vh = new ViewHolder();
                vh.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
                vh.txtContent = (TextView) convertView.findViewById(R.id.txtContent);
                vh.txtSaveTime = (TextView) convertView.findViewById(R.id.txtSaveTime);
                vh.img = (ImageView) convertView.findViewById(R.id.img);
                vh.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                vh.txtTime = (TextView) convertView.findViewById(R.id.txtTime);
                vh.txtSpeed = (TextView) convertView.findViewById(R.id.txtSpeed);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            final TraceMain item = getItem(position);

            int res = LineTypeAdapter.getDrawableResId(item.lineType);
            vh.img.setImageResource(res);
            vh.txtTitle.setText(item.memo);

            String first = "";
            try {
                // The value is treated as metres, divided by 1000 and rounded to 2 places: "2500"
                // shows 2.5 KM. If parsing fails, including on null, the raw text is shown with
                // the metre label.
                first = "长度:" + StringTools.nround((Double.parseDouble(item.mi.trim()) / 1000), 2) + " KM";
            } catch (Exception e) {
                first = "长度:" + item.mi + "米";
            }

            String second = "";
            try {
                // The second figure is the area divided by 666.66666. For example, 1333.33333
                // gives 2.0. A value that cannot be parsed is shown raw with the ㎡ label only.
                double area = Double.parseDouble(item.area.trim());
                second = "面积:" + StringTools.nround(area, 2) + " ㎡  / "
                        + StringTools.nround(area / 666.66666d, 2) + " 亩";
            } catch (Exception e) {
                second = "面积:" + item.area + " ㎡";
            }

            vh.txtContent.setText(first);
            vh.txtTime.setText(second);
            vh.txtSpeed.setVisibility(View.GONE);

            // This placeholder is used when beginTime is empty or DateUtils.parseFull returns -1
            // for it.
            String startTime = "0000-00-00 00:00:00";
            if (!TextUtils.isEmpty(item.beginTime) && DateUtils.parseFull(item.beginTime) != -1) {
                startTime = item.beginTime;
            }

            vh.txtSaveTime.setText(startTime);
            // The checked state is set from idAreas on every bind, so recycled rows never carry
            // another record's state.
            vh.checkBox.setChecked(isShowArea(item.id));
            vh.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks arriving while the view is not in the pressed state are ignored.
                    if (!view.isPressed()) {
                        return;
                    }
                    CheckBox checkBox = (CheckBox) view;
                    Integer position = (Integer) checkBox.getTag();
                    // The CheckBox has already toggled when onClick runs, so isChecked gives the
                    // new state.
                    if (checkBox.isChecked()) {
                        showArea(item.id);
                    } else {
                        hideArea(item.id);
                    }
                    onButtonPressed(Uri.parse("fragment://net.gotele/" + QUERY_CHECK_UPDATE));
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }
    }

    static class ViewHolder {
        public ImageView img;
        public TextView txtTitle;
        public TextView txtContent;
        public TextView txtSaveTime;
        public TextView txtSpeed;
        public TextView txtTime;
        public CheckBox checkBox;
    }

    /**
     * Ids whose checkbox is ticked. Refresh never prunes this set, so ids of records no longer
     * listed stay in it until hidden or cleared.
     */
    private Set<Integer> idAreas = new HashSet<>();

    public void showArea(Integer id) {
        idAreas.add(id);
    }

    public void showArea(List<Integer> ids) {
        idAreas.addAll(ids);
    }

    public void hideArea(Integer id) {
        idAreas.remove(id);
    }

    public void hideArea(List<Integer> ids) {
        idAreas.removeAll(ids);
    }

    public void hideAllArea() {
        idAreas.clear();
    }

    public boolean isShowArea(Integer id) {
        return idAreas.contains(id);
    }

    /**
     * Returns true for an empty list, because containsAll of nothing is true.
     */
    public boolean isShowArea(List<Integer> ids) {
        return idAreas.containsAll(ids);
    }

    /**
     * Returns a copy, so callers cannot change the set. Its order follows HashSet iteration and is
     * not sorted.
     */
    public ArrayList<Integer> getShowAreas() {
        return new ArrayList<>(idAreas);
    }

    public int getShowAreaSize() {
        return idAreas.size();
    }
}
