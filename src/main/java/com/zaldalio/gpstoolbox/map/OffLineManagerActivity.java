/*
 * Builds two fixed lists of map layers as plain TextView rows; tapping a row opens that layer's
 * offline download list. A RecyclerView below them lists, by name and size, each file in the
 * osmdroid base folder whose extension ArchiveFileFactory has registered. That list is rebuilt on
 * every resume. Rows in both parts come from newRow.
 */
package com.zaldalio.gpstoolbox.map;

import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.openmap.ArchiveFileFactory;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.lib.commui.nova.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.config.Configuration;

/**
 * 离线地图: the map layers whose tiles can be downloaded, each opening that layer's download list,
 * and the offline archives already in the osmdroid folder.
 */
public class OffLineManagerActivity extends BaseActivity {

    /**
     * Array order is the display order of the rows in ll_maps.
     */
    private static final IMapActivity.MapType[] MAPS = {
            IMapActivity.MapType.GaodeSatellite, IMapActivity.MapType.GoogleMap, IMapActivity.MapType.GoogleSatellite,
            IMapActivity.MapType.GoogleSatelliteNoHybrid, IMapActivity.MapType.GoogleTerrain, IMapActivity.MapType.TiandiMap,
            IMapActivity.MapType.TiandiSatellite, IMapActivity.MapType.ArcGisSatellite, IMapActivity.MapType.GoteleMap,
            IMapActivity.MapType.GoteleSatellite, IMapActivity.MapType.GoteleSatelliteNoHybrid,
            IMapActivity.MapType.GoteleTerrain, IMapActivity.MapType.CycleMap};

    /**
     * These rows go into their own container; mapName gives them the same labels as the matching
     * Gotele layers.
     */
    private static final IMapActivity.MapType[] MAPBOX = {
            IMapActivity.MapType.MapBoxMap, IMapActivity.MapType.MapBoxOutdoor, IMapActivity.MapType.MapBoxSatellite,
            IMapActivity.MapType.MapBoxSatelliteStreet};

    /**
     * Filled in onResume and read by the adapter.
     */
    private final List<File> archives = new ArrayList<>();

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_manager_activity);
        addRows((LinearLayout) findViewById(R.id.ll_maps), MAPS);
        addRows((LinearLayout) findViewById(R.id.ll_mapbox), MAPBOX);

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty subclass; the item view is the row
                // TextView itself, which onBindViewHolder casts back.
                return new RecyclerView.ViewHolder(newRow()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                File file = archives.get(position);
                ((TextView) holder.itemView).setText(file.getName() + "  "
                        + Formatter.formatFileSize(OffLineManagerActivity.this, file.length()));
            }

            @Override
            public int getItemCount() {
                return archives.size();
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Downloads finish on the list screens, so the archives are listed again on return.
        archives.clear();
        // Above SDK 29 the osmdroid overload that takes a Context is used to get the base path.
        File base = Build.VERSION.SDK_INT > 29
                ? Configuration.getInstance().getOsmdroidBasePath(Utils.getContext())
                : Configuration.getInstance().getOsmdroidBasePath();
        // A null base path, or a folder that cannot be listed, leaves the archive list empty.
        File[] files = base != null ? base.listFiles() : null;
        if (files != null) {
            for (File f : files) {
                // Directories are skipped, and the extension is matched without its dot.
                if (f.isFile() && ArchiveFileFactory.isFileExtensionRegistered(extension(f))) {
                    archives.add(f);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onClickClose(View v) {
        finish();
    }

    private void addRows(LinearLayout parent, IMapActivity.MapType[] types) {
        for (final IMapActivity.MapType type : types) {
            TextView row = newRow();
            row.setText(mapName(type));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the enum constant's name, not its ordinal.
                    CommonActivity.startPageByOfflineDownloadList(OffLineManagerActivity.this, type.name());
                }
            });
            parent.addView(row);
        }
    }

    private TextView newRow() {
        TextView row = new TextView(this);
        // 14 dp converted to pixels for this screen's density, for example 28 px at a density of
        // 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Example: "world.mbtiles" gives "mbtiles", "a.b.zip" gives "zip", and "noext" gives "".
     */
    private static String extension(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The layer names of the offline list screen: Gotele and MapBox layers of one kind share a name.
     */
    private String mapName(IMapActivity.MapType type) {
        // Every type in MAPS and MAPBOX has a case here, so the default only covers other types. A
        // ...Satellite type gets the satellite-street name and a ...SatelliteNoHybrid type gets
        // the plain satellite name.
        switch (type) {
            case GoteleMap:
            case MapBoxMap:
                return getString(R.string.map_gotele);
            case GoteleSatelliteNoHybrid:
            case MapBoxSatellite:
                return getString(R.string.map_gotele_satellite);
            case GoteleTerrain:
            case MapBoxOutdoor:
                return getString(R.string.map_gotele_outdoor);
            case GoteleSatellite:
            case MapBoxSatelliteStreet:
                return getString(R.string.map_gotele_satellite_street);
            case GoogleMap:
                return getString(R.string.map_google);
            case GoogleSatellite:
                return getString(R.string.map_google_satellite_street);
            case GoogleSatelliteNoHybrid:
                return getString(R.string.map_google_satellite);
            case GoogleTerrain:
                return getString(R.string.map_google_terrain);
            case GaodeSatellite:
                return getString(R.string.map_gaode_satellite);
            case CycleMap:
                return getString(R.string.map_opencycle);
            case ArcGisSatellite:
                return getString(R.string.map_arcgis_satellite);
            case TiandiMap:
                return getString(R.string.map_tiandi);
            case TiandiSatellite:
                return getString(R.string.map_tiandi_satellite);
            default:
                return getString(R.string.map_openstreet);
        }
    }
}
