/*
 * Shows an offline map on which KML files can be previewed and then imported. onCreate may queue a
 * path from the "path" extra. initMap builds the map fragment and, once the map reports it has
 * loaded, draws the first queued KML or else switches to offline mode. Files picked in the file
 * browser come back through onActivityResult, where they are queued in kmlPaths and drawn.
 * onClickImport joins the queue into one comma-separated string for ImportDataTask, which imports
 * the files in order, stops at the first failure and empties the queue only on success.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.frmt.KmlManager;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.lib.commui.nova.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线地图选点
 */
public class OffLineSelectorActivity extends BaseActivity {
    private static final String TAG = "OffLineSelectorActivity";
    /**
     * Reassigned on every initMap call from the "mapType" extra.
     */
    private IMapActivity.MapType mMapType;

    private OpenMapFragment fragment;
    /**
     * Paths drawn on the map and waiting for import; entries are appended as given, without
     * checking for repeats, and the list is emptied by onClickClean or a successful import.
     */
    private List<String> kmlPaths = new ArrayList<>();
    Button btnImport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.offline_selector_activity);
        btnImport = findViewById(R.id.btnImport);

        String kmlPath = "";
        if (getIntent() != null) {
            if (getIntent().getStringExtra("path") != null) {
                kmlPath = getIntent().getStringExtra("path");
                Log.d(TAG, "kmlPath=" + kmlPath);
                if (kmlPath != null) {
                    TextView wvTitle = findViewById(R.id.txtTitle);
                    wvTitle.setText("查看kml文件");
                    findViewById(R.id.layImport).setVisibility(View.VISIBLE);
                    // Queued here so the map-loaded callback in initMap draws this file once the
                    // map is ready.
                    kmlPaths.add(kmlPath);
                    btnImport.setText(R.string.import_txt);
                }
            }
        }
        // On first creation fragment is still null, so the map starts with no center and zoom 0.
        initMap(null);
    }

    /**
     * A null moveTo with an existing fragment reuses that fragment's center and zoom, so
     * rebuilding keeps the current view; each call creates a new fragment that replaces the old
     * one in R.id.fragment1.
     */
    public void initMap(LatLng moveTo) {
        int zoom = 0;
        if (moveTo == null) {
            if (fragment != null) {
                moveTo = fragment.getMapCenter();
                zoom = (int) fragment.getZoom();
            }
        }

        String mapName = getIntent().getStringExtra("mapType");
        Log.d(TAG, "mapName=" + mapName);
        if (mapName == null) {
            mMapType = IMapActivity.MapType.GoogleSatellite;
        } else {
            // Enum valueOf throws IllegalArgumentException if the extra matches no MapType
            // constant.
            mMapType = IMapActivity.MapType.valueOf(mapName);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new OpenMapFragment(mMapType);
        fragment.initMap(true, fragment.getLocalLatLng(moveTo), zoom, false);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        fragmentManager.beginTransaction().replace(R.id.fragment1, fragment).commitAllowingStateLoss();
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int index) {
                Log.d(TAG, "fragment.setOnMapLoaded onClick............");
                // Only the first queued path is drawn here; later files are drawn as they are
                // picked.
                if (kmlPaths.size() > 0) {
                    showkml(new String[]{kmlPaths.get(0)});
                } else {
                    fragment.openOfflineMode(true, false);
                }
            }
        });

        fragment.setOnClickMap(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    public void onClickClose(View v) {
        finish();
    }

    /**
     * The paths are joined with a trailing comma, e.g. ["a.kml","b.kml"] becomes "a.kml,b.kml,",
     * and String.split drops the empty last piece; a path that contains a comma would be cut in
     * two.
     */
    public void onClickImport(View v) {
        if (kmlPaths.size() == 0) {
            ToastUtils.showToastLong(R.string.kml_read_err);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String kml : kmlPaths) {
            sb.append(kml);
            sb.append(",");
        }
        Log.d(TAG, "onClickImport files=" + sb.toString());
        new ImportDataTask().execute(sb.toString());
    }

    // 打开文件浏览器
    public void onClickOpen(View v) {
        Intent intent = new Intent();
        intent.setClass(this, FileBrowser.class);
        // The browser opens in GPSToolBox/export on external storage and is filtered to kml; the
        // request code 0xc9 is matched again in onActivityResult.
        intent.putExtra("path", Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/export");
        intent.putExtra("ext", "kml");
        startActivityForResult(intent, 0xc9);
    }

    // 清理选点记录
    public void onClickClean(View v) {
        // Clears the drawn KML and the queue together so the button count (now 0) matches what
        // will be imported.
        fragment.clearLoadKml();
        kmlPaths.clear();
        btnImport.setText(String.format(getString(R.string.import_gpstool), kmlPaths.size()));
    }

    /**
     * Loading runs on a plain background thread, not tied to the activity lifecycle or to
     * ImportDataTask; null and empty entries are skipped.
     */
    private void showkml(final String[] paths) {
        new Thread() {
            @Override
            public void run() {
                for (String path : paths) {
                    if (path != null && !path.equals("")) {
                        fragment.loadKmlFile(path);
                    }
                }
            }
        }.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
        switch (resultCode) {
            // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
            case -1:
                switch (requestCode) {
                    case 0xc9:
                        String files = data.getStringExtra("files");
                        if (files == null || files.length() <= 0) {
                            break;
                        }
                        // The browser returns the chosen files as one comma-separated string.
                        String[] fileArray = files.split(",");
                        for (String s : fileArray) {
                            if (!TextUtils.isEmpty(s)) {
                                kmlPaths.add(s);
                            }
                        }
                        // Passes the raw array, empty pieces included, because showkml filters
                        // them itself.
                        showkml(fileArray);
                        // Shows the total queued, e.g. 1 path from the intent plus 2 picked gives
                        // 3.
                        btnImport.setText(String.format(getString(R.string.import_gpstool), kmlPaths.size()));
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private class ImportDataTask extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancellable; the same dialog is handed to KmlManager.
            pd = ProgressDialog.show(OffLineSelectorActivity.this, null, getString(R.string.import_ing), true, false);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String files = "";
            if (params != null && params.length > 0) {
                files = params[0];
            }
            String[] fileArray = files.split(",");

            KmlManager data = new KmlManager(OffLineSelectorActivity.this, pd);
            // Starts true, so an input with no non-empty paths reports success and clears the
            // queue.
            boolean ret = true;
            for (String f : fileArray) {
                if (!TextUtils.isEmpty(f)) {
                    ret = data.importKML(f);
                    Log.d(TAG, "ImportDataTask f=" + f + ", ret=" + ret);
                    // The first failed file ends the loop and the task reports failure, leaving
                    // kmlPaths unchanged.
                    if (!ret) {
                        break;
                    }
                }
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) {
                pd.dismiss();
            }
            if (result) {
                ToastUtils.showToast(R.string.import_success);
                // Only the queue is cleared; the KML drawn on the map stays until onClickClean.
                kmlPaths.clear();
                btnImport.setText(String.format(getString(R.string.import_gpstool), kmlPaths.size()));
            } else {
                ToastUtils.showToast(R.string.import_fail);
            }
            super.onPostExecute(result);
        }
    }
}
