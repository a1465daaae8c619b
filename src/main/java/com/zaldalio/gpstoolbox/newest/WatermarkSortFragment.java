/*
 * Shows the watermark items as a reorderable list and saves the new order when the page stops. The
 * saved order is one string of keys joined by "!". initList() splits it into WatermarkSortEntity
 * rows with localized labels. onInitView() hands those rows to WatermarkSortAdapter and enables
 * drag reordering through ItemMoveCallback. onStop() asks the adapter for its order string and
 * writes it back to AppPreferences.
 */
package com.zaldalio.gpstoolbox.newest;

import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ItemMoveCallback;
import com.zaldalio.gpstoolbox.newest.adapters.WatermarkSortAdapter;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkSortEntity;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.lib.commui.nova.util.StringUtils;
import com.lib.communication.utils.ColorItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WatermarkSortFragment extends SimplePageFragment {

    /**
     * Rows in display order; each pairs a stored key such as "gps" with its label, and the adapter
     * is built over this list.
     */
    private List<WatermarkSortEntity> watermarkEntityList = new ArrayList<>();
    /**
     * Created in onInitView() and read in onStop(), so the view must have been set up before the
     * fragment stops.
     */
    private WatermarkSortAdapter adapter;

    /**
     * Filled in by the generated WatermarkSortFragment_ViewBinding when the layout is bound.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Override
    public void onInitData() {
        initList();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        ColorItemDecoration dividerItemDecoration = new ColorItemDecoration();
        // Draws 1-unit light grey separators between rows.
        dividerItemDecoration.setColor(0xFFCCCCCC);
        dividerItemDecoration.setLineWidth(1);
        rvData.addItemDecoration(dividerItemDecoration);
        adapter = new WatermarkSortAdapter(watermarkEntityList);
        rvData.setAdapter(adapter);

        // Routes drag gestures through ItemMoveCallback, which works on the adapter, so rows can
        // be reordered by touch.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvData);
    }

    /**
     * Rebuilds the rows from the saved preference string: tokens keep their saved order, each
     * known key adds one row, and a repeated key adds a repeated row.
     */
    private void initList(){
        String watermarkSort = AppPreferences.getWatermarkSort();
        // make sure the week entry is always part of the order
        if (!watermarkSort.contains("week")) {
            // Example: "gps!alt" has no "week", so it becomes "gps!alt!week" and splits into gps,
            // alt, week, giving three rows with week last.
            watermarkSort = watermarkSort + "!week";
        }
        String[] strings = watermarkSort.split("!");
        for (String string : strings) {
            // Tokens that match no case add no row, so unknown keys are dropped from the list.
            switch (string) {
                case "gps":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.gps)));
                    break;
                case "alt":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.altitude)));
                    break;
                case "pitch":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.pitch)));
                    break;
                case "title":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.name)));
                    break;
                case "time":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.time)));
                    break;
                case "desc1":
                    // The three description entries share one label string and are told apart only
                    // by the appended digit 1, 2 or 3.
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.desc) + "1"));
                    break;
                case "desc2":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.desc) + "2"));
                    break;
                case "desc3":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.desc) + "3"));
                    break;
                case "week":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.week_weaterremark)));
                    break;
                case "place":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.place)));
                    break;
                case "accuracy":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.accuracy)));
                    break;
                case "azimuth":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.azimuth)));
                    break;
                case "weather":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.weather)));
                    break;
                case "custom":
                    watermarkEntityList.add(new WatermarkSortEntity(string, StringUtils.getString(R.string.custom)));
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter builds the string from the current row order, in the same "!"-joined key
        // form that initList() parses.
        String sortString = adapter.getSortString();
        // Saving in onStop() writes the order each time the page leaves view, not only when a drag
        // ends.
        AppPreferences.saveWatermarkSort(sortString);
        Log.i("xxx", "-->" + sortString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark_sort;
    }
}
