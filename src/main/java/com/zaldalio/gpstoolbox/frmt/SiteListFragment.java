/*
 * Shows saved location records grouped by category in an expandable list, with per-record actions,
 * multi-selection, batch deletion and export to TXT, CSV, KML or KMZ. Loading runs through
 * refresh. It waits 300 ms, reads categories and their sites from DBHelper on a worker thread, and
 * passes the result to the main-thread handler, which copies it into the same list the adapter
 * holds. The set idPoints holds the current selection. The check boxes, the delete task, the map
 * button and both exporters read it, the exporters through category code -2. The sort column and
 * direction are stored in default shared preferences and re-read on every load.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zaldalio.gpstoolbox.ContentActivity;
import com.zaldalio.gpstoolbox.ImportActivity;
import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.SitePictureViewActivity;
import com.zaldalio.gpstoolbox.SiteSearchActivity;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.filebrowser.DensityUtil;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.ShowHelper;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.SiteCategory;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ZipHelper;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

@Deprecated
public class SiteListFragment extends BaseFragment {
    /**
     * Preference keys for the sort column and the sort direction. initDataList reads them on every
     * load, and the sort menu writes them.
     */
    private static final String P_SITE_ORDERBY = "P_SITE_ORDERBY";
    private static final String P_SITE_ORDERBY_Sort = "P_SITE_ORDERBY_Sort";

    protected static final String TAG = "SiteListFragment";
    private View rootView;
    private ExpandableAdapter adapter;
    private ExpandableListView listHot;
    /**
     * The adapter is built with this exact list instance. Its contents are replaced in place with
     * clear then addAll, so adapter and fragment keep sharing one object. The exporters also
     * iterate it, so they write whatever the last load produced.
     */
    private List<SiteCategory> dataList;
    /**
     * Hand-off slot between threads. The loader thread writes it, and the message 50 branch
     * consumes it and then sets it to null.
     */
    private List<SiteCategory> tempList;
    private LinearLayout empty_layout;
    private String imgRootPath;
    private TextView txtTitle;
    /**
     * Lets the first non-empty load auto-expand a group. Later loads leave the expanded state as
     * the user set it.
     */
    private boolean isFirst = true;
    /**
     * Favourites toggle. initDataList passes it to the site query as 1 when on and 2 when off.
     */
    private boolean isFav = false;
    private ProgressDialog pd = null;

    /**
     * Current sort column and direction. They are concatenated as "column direction" for the
     * query, e.g. "markerStyle desc", and read by the sort menu to mark the active entry.
     */
    private String orderBy = "id";
    private String orderBySort = "asc";
    /**
     * Static, so the name survives across instances in the same process. It is shown as the title
     * text, and the export dialog overwrites it with the chosen export file name.
     */
    private static String siteFileName = "默认位置记录";
    private View layTopAction;
    private TextView txtSelSize;

    /**
     * Main-thread handler. Message 50 applies the list loaded by refresh, 51 shows msg.obj (or a
     * generic error text) as a long toast, and 52 triggers a reload. Messages are ignored once the
     * fragment is detached, and any exception from touching views is logged rather than thrown.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (isDetached()) {
                return;
            }
            try {
                txtTitle.setText(siteFileName);
                if (msg.what == 50) {
                    if (tempList != null) {
                        // Copying into the existing list, instead of assigning a new one, keeps
                        // dataList and the adapter on the same object. Nulling tempList means a
                        // second message 50 without a fresh load leaves the data as it is.
                        dataList.clear();
                        dataList.addAll(tempList);
                        tempList.clear();
                        tempList = null;
                    }
                    if (dataList.size() > 0) {
                        empty_layout.setVisibility(View.GONE);
                        if (isFirst) {
                            // initDataList always appends the synthetic default category last, so
                            // on the first non-empty load this expands that group.
                            listHot.expandGroup(dataList.size() - 1);
                            isFirst = false;
                        }
                    } else {
                        empty_layout.setVisibility(View.VISIBLE);
                    }
                    Log.d(TAG, "msg.what=50 dataList.size()=" + dataList.size());
                    adapter.notifyDataSetChanged();
                } else if (msg.what == 51) {
                    String message = "抱歉，发生内部错误，请重试！";
                    if (msg.obj != null) {
                        message = msg.obj.toString();
                    }
                    // Shows msg.obj when present. Otherwise the generic internal-error text above
                    // is used.
                    Toast.makeText(getLifecycleActivity(), message, Toast.LENGTH_LONG).show();
                } else if (msg.what == 52) {
                    refresh();
                }
            } catch (Exception e) {
                Log.w(TAG, "fragment is null error.", e);
            }
        }
    };
    /**
     * Held as a field so that the menu's own item listener can dismiss it after a choice.
     */
    PopMenu popMenu;

    public static SiteListFragment newInstance() {
        return new SiteListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observes which fragment the host reports as shown, and reloads whenever that name equals
        // this class's simple name, so returning to this screen refreshes it. The observer is tied
        // to the view lifecycle and stops with the view.
        ViewModelProviders.of(getLifecycleActivity())
                .get(MainActivityViewModel.class)
                .getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (SiteListFragment.class.getSimpleName().equals(s)) {
                    refresh();
                }
            }
        });
    }

    /**
     * Looks up views in rootView, so it works only after onCreateView has inflated the layout.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation must come first because initButton and initList find their views through
        // rootView. imgRootPath, set below, is the folder used for relative photo names when
        // records are deleted or exported.
        rootView = inflater.inflate(R.layout.site_list, container, false);

        initButton();

        empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
        layTopAction = findViewById(R.id.layTopAction);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtSelSize = (TextView) findViewById(R.id.txtSelSize);
        initList();

        txtTitle.setText(siteFileName);
        imgRootPath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/site";

        return rootView;
    }

    /**
     * Wires the toolbar and selection-bar buttons. Several open activities with request codes that
     * onActivityResult handles: 100 for add or edit, 101 for the map and 201 for the file browser.
     */
    private void initButton() {
        findViewById(R.id.btnShowMap).setOnClickListener(new btnShowMapOnClickListener());
        findViewById(R.id.btnRefresh).setOnClickListener(new BtnRefreshOnClickListener());
        findViewById(R.id.btnSort).setOnClickListener(new BtnSortOnClickListener());
        findViewById(R.id.btnExport).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When IS_CLOSE_MM is false and SHOWMM equals "1", export is blocked and
                // UserManager's dialog is shown instead of the format list.
                if (!MainFrmtActivity.IS_CLOSE_MM && MainFrmtActivity.SHOWMM.equals("1")) {
                    UserManager.getInstance(getContext()).showNoVipDialog(getLifecycleActivity());
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

                // The tapped position is handed unchanged to exportFile. The item order must
                // therefore stay 0 txt, 1 csv, 2 kml, 3 kmz, matching the type checks in
                // exportFile and exportDialog, and drawables must stay parallel to items.
                BaseAdapter baseAdapter = new BaseAdapter() {
                    String[] items = {"TXT数据备份", "CSV备份", "谷歌地球KML文件", "kmz完整文件"};
                    int[] drawables = {R.drawable.ic_dlg_txt, R.drawable.ic_dlg_csv, R.drawable.ic_dlg_kml,R.drawable.ic_dlg_kml};

                    @Override
                    public int getCount() {
                        return items.length;
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_list_item_layout, null);
                        }
                        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
                        txtTitle.setText(items[position]);

                        ImageView img = convertView.findViewById(R.id.img);
                        img.setImageResource(drawables[position]);
                        return convertView;
                    }
                };

                builder
                        .setTitle("选择数据导出格式")
                        .setAdapter(baseAdapter, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                exportFile(which);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        });

        findViewById(R.id.btnImport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.gc();
                Intent intent = new Intent();
                intent.setClass(getLifecycleActivity(), FileBrowser.class);
                intent.putExtra("path", Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox");
                // Request 201. On an OK result, onActivityResult forwards the browser's "files"
                // extra to ImportActivity.
                startActivityForResult(intent, 201);
            }
        });
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isOpen", true);
                intent.setClass(getLifecycleActivity(), SiteSearchActivity.class);
                startActivity(intent);
            }
        });

        // 全选/反选
        findViewById(R.id.btnSelAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag starts as null and is treated like "1". The first tap therefore clears
                // the selection, hides the action bar and sets "0", and the next tap adds every
                // site id of every loaded category and sets "1". Select-all does not reveal the
                // action bar by itself.
                if (v.getTag() == null || v.getTag().equals("1")) {
                    hideAllPoint();
                    v.setTag("0");
                    layTopAction.setVisibility(View.GONE);
                } else {
                    for (SiteCategory category : dataList) {
                        showPoint(category.getListSiteIds());
                    }
                    v.setTag("1");
                }
                adapter.notifyDataSetChanged();
                txtSelSize.setText("" + getShowPointSize());
            }
        });

        findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast is shown and no confirmation dialog appears.
                if (getShowPointSize() < 1) {
                    Toast.makeText(getLifecycleActivity(), "抱歉，请选择要删除的数据！", Toast.LENGTH_SHORT).show();
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
                builder.setMessage("确定要删除所选标记？");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes all selected ids on the thread pool. DeleteSite clears the
                        // selection, hides the bar and reloads when it finishes.
                        new DeleteSite().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        });

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layTopAction.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.btnViewMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getLifecycleActivity(), MapActivity.class);
                // The selection reaches the map twice: as the "idList" extra, and through
                // ShowHelper's shared set, which is cleared first so that only the current
                // selection remains there.
                intent.putIntegerArrayListExtra("idList", getShowPoints());
                ShowHelper.getInstance().hideAllPoint();
                ShowHelper.getInstance().showPoint(getShowPoints());
                startActivityForResult(intent, 101);
            }
        });

        final Button btnFav = (Button) findViewById(R.id.btnFav);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the star is given
        // a square of 29 dp converted to pixels before use. The toggle below reuses that same
        // size.
        int w28 = DensityUtil.dip2px(getContext(), 29);
        Drawable drawableOn = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.btn_star_off_focused_holo_dark);
        drawableOn.setBounds(0, 0, w28, w28);
        btnFav.setCompoundDrawables(drawableOn, null, null, null);
        btnFav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The icon is chosen from the old value before the flip, so it ends up showing the
                // new state. refresh then reloads with the changed favourites flag.
                if (isFav) {
                    btnFav.setCompoundDrawables(drawableOn, null, null, null);
                } else {
                    Drawable drawableOff = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.btn_star_on_focused_holo_dark);
                    drawableOff.setBounds(0, 0, w28, w28);
                    btnFav.setCompoundDrawables(drawableOff, null, null, null);
                }
                isFav = !isFav;
                refresh();
            }
        });

    }

    /**
     * dataList is created here and passed to the adapter. The handler's in-place update depends on
     * this shared reference.
     */
    private void initList() {
        dataList = new ArrayList<SiteCategory>();
        listHot = (ExpandableListView) findViewById(R.id.listHot);
        adapter = new ExpandableAdapter(getLifecycleActivity(), dataList);
        listHot.setAdapter(adapter);

        listHot.setOnChildClickListener(new ListOnItemClick());
    }


    /**
     * 列表单击事件
     */
    private class ListOnItemClick implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
            // Group and child positions index dataList directly, the same list the adapter draws
            // from.
            Site clickData = dataList.get(groupPosition).getListSite().get(childPosition);
            showItemClickDIalog(clickData);
            // Returning false leaves the click unconsumed, so the list's default child-click
            // handling still runs.
            return false;
        }

    }

    /**
     * Builds the per-site action dialog. The which index in the click handler follows the order of
     * items, so adding an action means updating items, drawables and the branch chain together.
     * The location is expected as "lat,lng" with optional further parts, and the navigation
     * branches parse the first two parts as doubles.
     */
    private void showItemClickDIalog(final Site site) {
        final String location = site.getLocation();
        final String txtTitle = site.getName();

        BaseAdapter baseAdapter = new BaseAdapter() {
            String[] items = {"导航到此位置[百度]", "导航到此位置[高德]", "在地图上查看此标记", "查看照片", "编辑", "扫描坐标", "发送此坐标", "删除",};
            int[] drawables = {R.drawable.ic_dlg_nav, R.drawable.ic_dlg_nav, R.drawable.ic_dlg_view, R.drawable.ic_dlg_img, R.drawable.ic_dlg_edit, R.drawable.ic_dlg_scan, R.drawable.ic_menu_send, R.drawable.ic_dlg_del};

            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.dialog_list_item_layout, null);
                }
                TextView txtTitle = convertView.findViewById(R.id.txtTitle);
                txtTitle.setText(items[position]);

                ImageView img = convertView.findViewById(R.id.img);
                img.setImageResource(drawables[position]);
                return convertView;
            }
        };

        new AlertDialog.Builder(getLifecycleActivity())
                .setAdapter(baseAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {// 导航
                            // Example: "30.5,114.3,20" gives latitude 30.5 and longitude 114.3.
                            // BMapUtil converts this pair before navigation starts.
                            String[] locStrings = location.split(",");
                            LatLng latLng = new LatLng(Double.parseDouble(locStrings[0]), Double.parseDouble(locStrings[1]));
                            LatLng bdLatLng = BMapUtil.convertToBaidu(latLng);
                            BMapUtil.startNavi(bdLatLng, getLifecycleActivity());
                        } else if (which == 1) {// 导航到高德地图
                            String[] locStrings = location.split(",");
                            double lat = Double.parseDouble(locStrings[0]);
                            double lng = Double.parseDouble(locStrings[1]);
                            LatLng podLatLng = new LatLng(lat, lng);

                            double[] latLng = new double[2];
                            // transform writes its result into the two-element array, latitude at
                            // index 0 and longitude at index 1. Those values are read back into
                            // the LatLng handed to the second navigation call.
                            GpsCorrect.transform(podLatLng.latitude, podLatLng.longitude, latLng);

                            LatLng gdLatLng = new LatLng(latLng[0], latLng[1]);
                            BMapUtil.startNaviGaode(gdLatLng, getLifecycleActivity());
                        } else if (which == 2) {

                            Intent intent = new Intent();
                            intent.setClass(getLifecycleActivity(),
                                    MapActivity.class);
                            Log.d(TAG, "location=" + location);
                            intent.putExtra("location", location);
                            intent.putExtra("txtTitle", txtTitle);
                            intent.putExtra("id", site.getId());
                            intent.putExtra("markerStyle", site.getMarkerStyle());
                            intent.putExtra("photos", site.getMemo());
                            // The "one" extra, together with ShowHelper holding only this id,
                            // opens the map on this single site. Request 101 later hides the
                            // selection bar and reloads the list.
                            intent.putExtra("one", "one");

                            ShowHelper.getInstance().hideAllPoint();
                            ShowHelper.getInstance().showPoint(site.getId());

                            startActivityForResult(intent, 101);
                        } else if (which == 3) {// 查看照片
                            try {
                                String imgPath = site.getMemo();
                                Log.d(TAG, "imgPath=" + imgPath);
                                if (imgPath == null || imgPath.equals("")) {
                                    Toast.makeText(getLifecycleActivity(),
                                            "没有找到该位置的照片", Toast.LENGTH_SHORT)
                                            .show();
                                    return;
                                }
                                // memo holds photo names separated by ";". More than one name
                                // opens the picture viewer with the raw memo, and a single name is
                                // opened through a content URI.
                                String[] imgPaths = imgPath.split(";");
                                if (imgPaths.length > 1) {
                                    Intent intent = new Intent();
                                    intent.setClass(getLifecycleActivity(),
                                            SitePictureViewActivity.class);
                                    intent.putExtra("imgPath", imgPath);
                                    startActivity(intent);
                                } else {
                                    String fileName = imgPaths[0];

                                    String rootPath = Environment
                                            .getExternalStorageDirectory()
                                            .getAbsolutePath()
                                            + "/GPSToolBox/site";
                                    // Example: "a.jpg" becomes "<external>/GPSToolBox/site/a.jpg".
                                    // If no file exists there, the path falls back to
                                    // "<external>/GPSToolBox/a.jpg". A name that already contains
                                    // "/" is used as given.
                                    if (!fileName.contains("/")) {
                                        fileName = rootPath + "/" + fileName;
                                    }
                                    File photoFile = new File(fileName);

                                    if (!photoFile.exists()) {
                                        fileName = fileName.replace(
                                                "/GPSToolBox/site",
                                                "/GPSToolBox");
                                    }
                                    photoFile = new File(fileName);

                                    // The authority must match the FileProvider declared for the
                                    // app. getUriForFile throws for a path outside the provider's
                                    // configured roots, and that exception, like any other in this
                                    // branch, is only logged.
                                    Uri photoURI = FileProvider.getUriForFile(getContext(), "com.zaldalio.gpstoolbox.fileprovider", photoFile);
                                    Log.d(TAG, "photoURI=" + photoURI.toString());

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(photoURI, "image/*");
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "view photo error.", e);
                            }
                        } else if (which == 4) {// 编辑
                            Intent intent = new Intent();
                            intent.putExtra("editLocation", location);
                            intent.putExtra("editName", txtTitle);
                            intent.putExtra("imgPath", site.getMemo());
                            intent.putExtra("id", site.getId());
                            intent.putExtra("category", site.getCategory());
                            intent.putExtra("markerStyle", site.getMarkerStyle());
                            intent.putExtra("desc", site.getDesc());

                            intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
                            // Request 100. Any OK result from the edit screen triggers refresh in
                            // onActivityResult.
                            startActivityForResult(intent, 100);
                        } else if (which == 5) {// 扫描坐标
                            Intent intent = new Intent();
                            intent.putExtra("INT_LOCATION", location);
                            intent.putExtra("INT_NAME", txtTitle);
                            intent.putExtra("INT_IMG", site.getMemo());

                            intent.setClass(getLifecycleActivity(), ScanActivity.class);
                            startActivity(intent);
                        } else if (which == 6) {
                            initSearch(site);
                            String[] locStrings = location.split(",");
                            double lat = Double.parseDouble(locStrings[0]);
                            double lng = Double.parseDouble(locStrings[1]);
                            Log.d(TAG, "showShareSite......");
                            try {
                                // The text embeds the site name and the raw location string and is
                                // passed to ShareHelper. An exception while sharing is reported
                                // with a short toast.
                                String shareStr = "您的朋友通过'GPS工具箱'与您分享一个位置: " + site.getName() + ","
                                        + "坐标: " + site.getLocation() + " .\n[复制内容,打开GPS工具箱可直接查看]";
                                ShareHelper.ShareText(getLifecycleActivity(), "", shareStr);
                                Toast.makeText(getLifecycleActivity(), "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getLifecycleActivity(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
                            }
                        } else if (which == 7) {
                            deleteByid(site);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void initSearch(final Site site) {
    }


    /**
     * After confirmation, deletes every photo named in memo under imgRootPath, then removes the
     * database row and reloads the list.
     */
    private void deleteByid(final Site site) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("提示")
                .setMessage("此数据及图片将被删除，是否确定？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        DBHelper dbHelper = new DBHelper(getLifecycleActivity());

                        //delete photo
                        if (site.getMemo() != null && !site.getMemo().equals("")) {
                            String[] photoArray = site.getMemo().split(";");
                            for (String s : photoArray) {
                                String rPath = imgRootPath + "/" + s;

                                File f = new File(rPath);
                                // File.delete returns false instead of throwing when the file is
                                // missing, so an absent photo does not stop the record from being
                                // deleted.
                                f.delete();
                            }
                        }

                        dbHelper.delete(site.getId());
                        dbHelper.close();

                        Log.d(TAG, "delete id=" + site.getId());
                        refresh();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Empties the table through DBHelper and then clears dataList directly instead of reloading.
     * Photo files are not touched here.
     */
    private void deleteAll() {
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("提示信息")
                .setMessage("现有数据将被全部删除，是否确定？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        DBHelper dbHelper = new DBHelper(getLifecycleActivity());
                        dbHelper.deleteAll();
                        dbHelper.close();

                        dataList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * 获取列表数据
     */
    private List<SiteCategory> initDataList() {
        // Defaults are set first, so if reading preferences fails with the caught
        // NullPointerException, the query still orders by "id asc".
        orderBy = "id";
        orderBySort = "asc";
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
            orderBy = sharedPreferences.getString(P_SITE_ORDERBY, "id");
            orderBySort = sharedPreferences.getString(P_SITE_ORDERBY_Sort, "asc");
        } catch (NullPointerException e) {
        }

        List<SiteCategory> dataList = new ArrayList<SiteCategory>();
        // Without an activity there is nothing to query, and the empty list makes the handler show
        // the empty layout.
        if (getLifecycleActivity() == null) {
            return dataList;
        }

        DBHelper db = new DBHelper(getLifecycleActivity());

        dataList = db.queryCategoryAllObj();
        // Sites with category id 0 are collected under this synthetic group. It is added after the
        // stored categories, so it is always the last group.
        SiteCategory defaultCategory = new SiteCategory();
        defaultCategory.setId(0);
        defaultCategory.setName("默认分类");

        dataList.add(defaultCategory);

        for (SiteCategory category : dataList) {

            // Example order clause: "name COLLATE LOCALIZED  asc". The second argument is 1 when
            // the favourites toggle is on and 2 otherwise. Each category gets its own query, one
            // after another on the same helper, before close.
            List<Site> siteList = db.querySiteByCategoryId(category.getId(), isFav ? 1 : 2, orderBy + " " + orderBySort);

            category.setListSite(siteList);
        }
        db.close();

        Log.d(TAG, "initDataList dataList size=" + dataList.size());

        return dataList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menu item id 2 is handled; it opens ContentActivity. Returning false lets other
        // handlers see the item too.
        if (item.getItemId() == 2) {
            Intent intent = new Intent();
            intent.putExtra("INT_type", "INT_TYPE_TWHERE");
            intent.setClass(getLifecycleActivity(), ContentActivity.class);
            startActivity(intent);
        }
        return false;
    }

    /**
     * @param exportType 0: txt; 1:csv 2:kml 3:kmz
     */
    private void exportDialog(String menuTitle, final int exportType) {
        // The dialog yields a category code for the exporters: -1 for everything, -2 for the
        // selected sites, otherwise a category id, with 0 for the default category. chkAll and
        // chkSelect are kept mutually exclusive, and the spinner is disabled while either box is
        // checked.
        View view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.site_list_export_dialog, null);
        final CheckBox chkAll = view.findViewById(R.id.chkAll);
        final CheckBox chkSelect = view.findViewById(R.id.chkSelect);
        final EditText textName = view.findViewById(R.id.text);
        final Spinner spinner1 = view.findViewById(R.id.spinner1);

        chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                spinner1.setEnabled(!isChecked);
                if (!isChecked) {
                    // The listener is attached only once chkAll is unchecked. From then on,
                    // picking a spinner entry overwrites the file-name field with that category's
                    // name.
                    spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            textName.setText(spinner1.getSelectedItem().toString());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } else {
                    chkSelect.setChecked(false);
                }
            }
        });

        chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking this box clears chkAll, whose own listener then runs. The final line
                // leaves the spinner disabled only while this box is checked.
                if (isChecked) {
                    chkAll.setChecked(false);
                }
                spinner1.setEnabled(!isChecked);
            }
        });

        // Pre-selects "selected" when anything is checked in the list, otherwise "all". These
        // setChecked calls fire the listeners above, so the spinner's enabled state is set up as
        // well.
        if (getShowPointSize() < 1) {
            chkAll.setChecked(true);
            chkSelect.setChecked(false);
        } else {
            chkAll.setChecked(false);
            chkSelect.setChecked(true);
        }

        List<String> data_list = new ArrayList<String>();
        // Spinner position 0 is the default category with id 0. Position n maps to listCategory
        // entry n-1, which the Yes handler relies on.
        data_list.add("默认分类");

        final DBHelper db = new DBHelper(getLifecycleActivity());
        final List listCategory = db.queryCategoryAll();
        db.close();
        for (Object item : listCategory) {
            Map map = (Map) item;
            data_list.add(map.get("name").toString());
        }

        //适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(getLifecycleActivity(), android.R.layout.simple_spinner_item, data_list);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner1.setAdapter(arr_adapter);

        final CustomDialog dlg = new CustomDialog(getLifecycleActivity());
        dlg.setTitleText(menuTitle)
                .setMessageView(view)
                .setOnYesListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String eName = textName.getText().toString();

                        if (TextUtils.isEmpty(eName)) {
                            Toast.makeText(getLifecycleActivity(), "抱歉，无效文件名！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int category = 0;
                        // Example: with stored categories [A id 7, B id 9], choosing position 2
                        // reads listCategory.get(1) and exports category 9. Position 0 keeps
                        // category 0.
                        if (spinner1.getSelectedItemPosition() > 0) {
                            int pos = spinner1.getSelectedItemPosition() - 1;

                            Map map = (Map) listCategory.get(pos);
                            if (map != null) {
                                category = (int) map.get("id");
                            }
                        }

                        // The check boxes override the spinner: all gives -1 and selected gives
                        // -2. Because the boxes are exclusive, at most one of these applies.
                        if (chkAll.isChecked()) {
                            category = -1;
                        }
                        if (chkSelect.isChecked()) {
                            category = -2;
                        }

                        // The export name also becomes the title text, both now and in later
                        // handler updates.
                        siteFileName = eName;
                        txtTitle.setText(siteFileName);
                        String rootPath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/" + eName;

                        String lowerName = eName.toLowerCase();
                        if (exportType == 0) {
                            // The check ignores case: "Trip.TXT" keeps its name, while "trip"
                            // becomes "trip.txt". CSV goes through the same writer; only the added
                            // extension differs.
                            if (!lowerName.endsWith(".txt")) {
                                rootPath += ".txt";
                            }
                            exportTXT(rootPath, category);
                        } else if (exportType == 1) {
                            if (!lowerName.endsWith(".csv")) {
                                rootPath += ".csv";
                            }
                            exportTXT(rootPath, category);
                        } else if (exportType == 2) {// kml
                            // KML and KMZ receive the raw name. ExportKmlTask derives the folder
                            // and file names itself.
                            new ExportKmlTask(eName, category, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else if (exportType == 3) {// kmz
                            new ExportKmlTask(eName, category, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }

                        dlg.dismiss();
                    }
                })
                .setOnNoListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode=" + requestCode
                + ", resultCode=" + resultCode);
        // Cancelled or failed results are ignored. Otherwise 201 forwards the chosen files to the
        // import screen, 101 (map) also hides the selection bar, and every other code, such as 100
        // from add or edit, just reloads.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 201) {
            String selectfileNames = data.getStringExtra("files");
            Intent intent = new Intent(getContext(), ImportActivity.class);
            intent.putExtra("IntentFormInner", true);
            intent.putExtra("files", selectfileNames);
            startActivity(intent);
        } else if (requestCode == 101) {
            layTopAction.setVisibility(View.GONE);
            refresh();
        } else {
            refresh();
        }
    }

    /**
     * Sets the dialog title from the export type and makes sure the GPSToolBox folder exists
     * before the dialog opens. exportTXT writes straight into that folder with FileOutputStream,
     * which does not create directories.
     */
    private void exportFile(final int exportType) {
        String menuTitle = "";

        if (exportType == 0) {
            menuTitle = "导出Txt备份";
        } else if (exportType == 1) {
            menuTitle = "导出CSV";
        } else if (exportType == 2) {
            menuTitle = "导出kml文件";
        } else if (exportType == 3) {
            menuTitle = "kmz完整文件";
        }

        String rootPath = Environment.getExternalStorageDirectory().getPath()
                + "/GPSToolBox";
        File rootFolder = new File(rootPath);
        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }

        exportDialog(menuTitle, exportType);
    }

    /**
     * 导出TXT
     */
    private void exportTXT(final String rootPath, int category) {
        // Builds the whole file in memory and writes it in one call. The output is GBK-encoded
        // with CRLF line endings, and the header line comes first.
        try {
            FileOutputStream fos = new FileOutputStream(rootPath);
            BufferedWriter w = new BufferedWriter(new OutputStreamWriter(fos,
                    "GBK"));
            StringBuilder s = new StringBuilder();

            s.append("#名称,纬度,经度,高度,照片文件名(多个用分号分割),时间,标记样式(0-4),所属类别ID,备注,备注2,备注3,卫星数,精度,收藏" + "\r\n");

            for (SiteCategory siteCategory : dataList) {
                List<Site> siteList = siteCategory.getListSite();

                for (Site site : siteList) {
                    // Row filter: -1 takes every site, -2 takes the sites whose ids are selected,
                    // and any other value requires the site's category to equal it. Only sites
                    // present in dataList are seen, so the current favourites filter applies too.
                    if (category == -1 || site.getCategory() == category || (category == -2 && isShowPoint(site.getId()))) {
                        // Fields are joined with commas. The location is inserted as stored, so
                        // its own comma-separated parts fill the coordinate columns named in the
                        // header.
                        s.append(site.getName() + "," + site.getLocation()
                                + "," + site.getMemo() + "," + site.getSaveTime() + "," + site.getMarkerStyle()
                                + "," + site.getCategory() + "," + site.getDesc() + "," + site.getDesc2() + "," + site.getDesc3() + "," + site.getSatelliteCount() + "," + site.getAccuracy() + "," + site.getIsFav() + "\r\n");
                    }
                }
            }
            w.write(s.toString());
            w.close();

            String msg = "保存路径:" + rootPath + "。\n如需使用对应的标记照片，请将导出文件和site目录同时复制。";

            AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
            builder.setMessage(msg);
            builder.setTitle("导出成功");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // Share sends the written file through FileProvider with read and write grants, via a
            // chooser.
            builder.setNegativeButton("分享", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getLifecycleActivity(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();

                    Uri uri = FileProvider.getUriForFile(getLifecycleActivity(),
                            "com.zaldalio.gpstoolbox.fileprovider", new File(rootPath));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("application/zip");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "请选择分享方式"));
                }
            });
            builder.create().show();
        } catch (Exception ex) {
            // Any failure, from opening the file to showing the result dialog, ends in this toast.
            Toast.makeText(getLifecycleActivity(), "导出数据失败，请检查App权限或SD卡安装是否妥当.",  Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        Log.d("wgg", "refresh:  getActivity() == null?" + (getLifecycleActivity() == null));

        // Debounce: each call cancels the pending runnable and posts a new one 300 ms later, so
        // several calls in quick succession produce one load. The load itself runs on a new
        // thread, and its result is handed over through tempList and message 50.
        if (delay != null) {
            mHandler.removeCallbacks(delay);
        }
        mHandler.postDelayed(delay = new Runnable() {
            @Override
            public void run() {
                new Thread() {
                    public void run() {
                        // tempList is assigned before the message is sent, so the handler's branch
                        // for message 50 finds the new list.
                        tempList = initDataList();
                        mHandler.sendEmptyMessage(50);
                    }
                }.start();
            }
        }, 300);
    }

    /**
     * The most recently posted load runnable, kept so the next refresh can cancel it.
     */
    Runnable delay;

    private class BtnRefreshOnClickListener implements View.OnClickListener {
        /**
         * Opens the add screen with empty location and name. An OK result on request 100 reloads
         * the list.
         */
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("editLocation", "");
            intent.putExtra("editName", "");
            intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
            startActivityForResult(intent, 100);
        }
    }

    private class BtnSortOnClickListener implements View.OnClickListener {
        /**
         * Builds a three-entry sort menu. The active column carries an arrow for its direction and
         * a checked icon. Picking an entry sets the column and flips the direction.
         */
        public void onClick(View v) {

            String[] menuStrings = {"名称", "标记样式", "默认"};

            String txtOrderBySort = "↑";
            if (orderBySort.equals("asc")) {
                txtOrderBySort = "↑";
            } else {
                txtOrderBySort = "↓";
            }

            int[] source2 = {R.drawable.mm_checkbox_mini_normal,
                    R.drawable.mm_checkbox_mini_normal,
                    R.drawable.mm_checkbox_mini_normal};

            // These comparisons must match the exact strings written below, including the trailing
            // space after LOCALIZED. Any other stored value is shown as the default entry.
            if (orderBy.equals("name COLLATE LOCALIZED ")) {
                menuStrings[0] = "名称" + txtOrderBySort;
                source2[0] = R.drawable.mm_checkbox_mini_checked;
            } else if (orderBy.equals("markerStyle")) {
                menuStrings[1] = "标记样式" + txtOrderBySort;
                source2[1] = R.drawable.mm_checkbox_mini_checked;
            } else {
                menuStrings[2] = "默认" + txtOrderBySort;
                source2[2] = R.drawable.mm_checkbox_mini_checked;
            }

            // 初始化菜单
            popMenu = new PopMenu(getContext(), menuStrings, source2,
                    190, 140, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    switch (position) {
                        case 0: // 排序名称
                            orderBy = "name COLLATE LOCALIZED ";
                            PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY, orderBy).apply();
                            break;
                        case 1:
                            orderBy = "markerStyle"; // 标记样式
                            PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY, orderBy).apply();
                            break;
                        case 2:
                            orderBy = "id"; // 默认
                            PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY, orderBy).apply();
                            break;

                        default:
                            break;
                    }

                    // The direction flips on every pick, even when a different column is chosen.
                    // From "id asc", picking name gives "name COLLATE LOCALIZED  desc".
                    if (orderBySort.equals("asc")) {
                        orderBySort = "desc";
                    } else {
                        orderBySort = "asc";
                    }
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the loader, which re-reads these keys, sees the new values.
                    PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY_Sort, orderBySort).apply();

                    refresh();
                    if (popMenu != null) {
                        popMenu.dismiss();
                    }
                }
            });
            popMenu.showAsDropDown(v);
        }

    }

    private class btnShowMapOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the map with no extras. Request 101 later hides the selection bar and reloads.
            Intent intent = new Intent();
            intent.setClass(getLifecycleActivity(), MapActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * View holder shared by group and child rows. Group rows fill only txtTitle, checkBox and
     * txtContent, the last bound to the txtSize view.
     */
    private class ViewCache {
        public TextView txtTitle;
        public TextView txtContent;
        public TextView txtSaveTime;
        public ImageView imgShowPhoto;
        public ImageView imgFav;
        public ImageView flagImg;

        public CheckBox checkBox;
    }

    /**
     * Reads categories and their site lists straight from the list passed in, which is the
     * fragment's dataList. Check box states come from the fragment's idPoints set.
     */
    private class ExpandableAdapter extends BaseExpandableListAdapter {
        private Context ctx;
        private List<SiteCategory> group;

        ExpandableAdapter(Context context, List<SiteCategory> group) {
            this.ctx = context;
            this.group = group;
        }

        /**
         * Replaces the reference held by the adapter. The fragment's own updates edit the shared
         * list in place and do not go through here.
         */
        public void setGroupList(List<SiteCategory> group) {
            this.group = group;
        }

        public List<SiteCategory> getGroupList() {
            return group;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return group.get(groupPosition).getListSite().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids are site ids and group ids are category ids, which is what hasStableIds
            // returning true relies on.
            Site site = group.get(groupPosition).getListSite().get(childPosition);
            return site.getId();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewCache cache;

            // Rows are recycled, so every field below is rebound on each call, and the cache is
            // created only for a freshly inflated row.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                view = inflater.inflate(R.layout.site_list_item_layout, null);
                cache = new ViewCache();
                cache.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
                cache.txtContent = (TextView) view.findViewById(R.id.txtContent);
                cache.txtSaveTime = (TextView) view.findViewById(R.id.txtSaveTime);
                cache.imgShowPhoto = (ImageView) view.findViewById(R.id.imgShowPhoto);
                cache.imgFav = (ImageView) view.findViewById(R.id.imgFav);
                cache.flagImg = (ImageView) view.findViewById(R.id.flagImg);
                cache.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                view.setTag(cache);
            } else {
                cache = (ViewCache) view.getTag();
            }

            final Site site = (Site) getChild(groupPosition, childPosition);
            cache.txtTitle.setText(site.getName());

            cache.txtSaveTime.setText(site.getSaveTime());
            // The tag carries the site id for logging. The listener is recreated on each bind so
            // that it captures the Site currently shown by this recycled row.
            cache.checkBox.setTag(site.getId());
            cache.checkBox.setChecked(isShowPoint(site.getId()));
            cache.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 非用户按下时不处理
                    if (!v.isPressed()) {
                        return;
                    }

                    CheckBox buttonView = (CheckBox) v;

                    Integer isId = (Integer) buttonView.getTag();
                    boolean isChecked = buttonView.isChecked();
                    Log.d(TAG, "buttonView.getTag()=" + isId + ", isChecked=" + isChecked);

                    if (isChecked) {
                        showPoint(site.getId());
                    } else {
                        hidePoint(site.getId());
                    }

                    // The action bar slides in only on the change from hidden to visible. The
                    // count is updated on every click, and the bar hides once the selection is
                    // empty.
                    if (getShowPointSize() > 0) {
                        if (layTopAction.getVisibility() == View.GONE) {

                            layTopAction.setVisibility(View.VISIBLE);
                            Animation slideIn = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.anim_show_in);

                            layTopAction.setAnimation(slideIn);
                            slideIn.startNow();
                        }
                        txtSelSize.setText("" + getShowPointSize());
                    } else {
                        layTopAction.setVisibility(View.GONE);
                    }

                    // Redraws so that group check boxes reflect whether all of their sites are now
                    // selected.
                    notifyDataSetChanged();
                }
            });

            // MainFrmtActivity.getIconsDrawable supplies the marker icon for the site's
            // markerStyle.
            cache.flagImg.setImageDrawable(MainFrmtActivity.getIconsDrawable(site.getMarkerStyle(), getLifecycleActivity()));

            int markerStyle = site.getMarkerStyle();
            if (site.getIsFav() == 1) {
                cache.imgFav.setImageResource(R.drawable.btn_star_on_focused_holo_dark);
            } else {
                cache.imgFav.setImageResource(R.drawable.btn_star_off_focused_holo_dark);
            }

            cache.imgFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    ImageView imgFav = (ImageView) clickedView;

                    // Writes the flipped flag to the database and into the cached Site, then
                    // updates only this icon. The list is not reloaded, so a favourites-filtered
                    // view keeps the row until the next refresh.
                    DBHelper db = new DBHelper(getLifecycleActivity());

                    int isFav = 0;
                    if (site.getIsFav() == 1) {
                        isFav = 0;
                    } else {
                        isFav = 1;
                    }
                    db.updateFav(site.getId(), isFav);
                    site.setIsFav(isFav);

                    if (site.getIsFav() == 1) {
                        imgFav.setImageResource(R.drawable.btn_star_on_focused_holo_dark);
                        Toast.makeText(getContext(), "加入收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        imgFav.setImageResource(R.drawable.btn_star_off_focused_holo_dark);
                        Toast.makeText(getContext(), "取消收藏", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            String location = site.getLocation();

            // In DMS mode, "30.5,114.3,20" is shown as convertDMS(30.5) + "," + convertDMS(114.3)
            // + ",20". If the first two parts do not parse, the stored latitude and longitude text
            // is kept.
            if (MainFrmtActivity.isdms) {
                String[] locStr = location.split(",");
                try {
                    if (locStr.length > 1) {
                        String wdtext = StringTools.convertDMS(Double.parseDouble(locStr[0]));
                        String jdtext = StringTools.convertDMS(Double.parseDouble(locStr[1]));
                        location = wdtext + "," + jdtext;
                    }
                } catch (Exception e) {

                }
                if (locStr.length > 2) {
                    location += "," + locStr[2];
                }
            }
            cache.txtContent.setText(location);

            // The photo icon is hidden only when memo is exactly the empty string.
            if ("".equals(site.getMemo())) {
                cache.imgShowPhoto.setVisibility(View.GONE);
            } else {
                cache.imgShowPhoto.setVisibility(View.VISIBLE);
            }
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return group.get(groupPosition).getListSite().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return group.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return group.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return group.get(groupPosition).getId();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            View view = convertView;
            ViewCache cache;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                view = inflater.inflate(R.layout.site_list_group_item_layout, null);
                cache = new ViewCache();
                cache.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
                cache.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                cache.txtContent = (TextView) view.findViewById(R.id.txtSize);
                view.setTag(cache);
            } else {
                cache = (ViewCache) view.getTag();
            }

            final SiteCategory group = (SiteCategory) getGroup(groupPosition);
            cache.txtTitle.setText(group.getName());
            // The count shows the number of sites loaded for this category under the current
            // favourites filter.
            cache.txtContent.setText("" + group.getListSite().size());
            cache.checkBox.setTag(group.getId());
            // Checked only when every site id of the group is selected. An empty group is never
            // checked, because of the guard in isShowPoint(List).
            cache.checkBox.setChecked(isShowPoint(group.getListSiteIds()));
            cache.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 非用户按下时不处理
                    if (!v.isPressed()) {
                        return;
                    }

                    CheckBox buttonView = (CheckBox) v;

                    Integer isId = (Integer) buttonView.getTag();
                    boolean isChecked = buttonView.isChecked();
                    Log.d(TAG, "buttonView.getTag()=" + isId + ", isChecked=" + isChecked);
                    // Checking selects all of this group's sites and unchecking removes them.
                    // Selections in other groups stay as they are.
                    if (isChecked) {
                        showPoint(group.getListSiteIds());
                    } else {
                        hidePoint(group.getListSiteIds());
                    }
                    if (getShowPointSize() > 0) {
                        if (layTopAction.getVisibility() == View.GONE) {
                            layTopAction.setVisibility(View.VISIBLE);
                            Animation slideIn = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.anim_show_in);
                            layTopAction.setAnimation(slideIn);
                            slideIn.startNow();
                        }
                        txtSelSize.setText("" + getShowPointSize());
                    } else {
                        layTopAction.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition,
                                         int childPosition) {
            return true;
        }
    }

    /**
     * Ids of the selected sites. As a set, it collapses duplicates when group, child and
     * select-all selections overlap. It is cleared by the select-all toggle and after a batch
     * delete.
     */
    private Set<Integer> idPoints = new HashSet<>();

    public void showPoint(Integer id) {
        idPoints.add(id);
    }

    public void showPoint(List<Integer> ids) {
        idPoints.addAll(ids);
    }

    public void hidePoint(Integer id) {
        idPoints.remove(id);
    }

    public void hidePoint(List<Integer> ids) {
        idPoints.removeAll(ids);
    }

    public void hideAllPoint() {
        idPoints.clear();
    }

    public boolean isShowPoint(Integer id) {
        return idPoints.contains(id);
    }

    public boolean isShowPoint(List<Integer> ids) {
        // containsAll on an empty list would return true, so this guard keeps empty or missing
        // groups unchecked.
        if (ids == null || ids.isEmpty()) {
            return false;
        }
        return idPoints.containsAll(ids);
    }

    public int getShowPointSize() {
        return idPoints.size();
    }

    public ArrayList<Integer> getShowPoints() {
        // Returns a new list, so a caller iterating it, such as the delete loop, is unaffected by
        // later changes to the set.
        return new ArrayList<>(idPoints);
    }

    /**
     * Deletes every selected site with its photos inside one database transaction, showing
     * progress as it goes.
     */
    private class DeleteSite extends AsyncTask<Void, Integer, Boolean> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the dialog exists before any
            // progress update arrives.
            pd = ProgressDialog.show(getLifecycleActivity(), null, "正在删除请稍候...\n");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            DBHelper dbHelper = new DBHelper(getLifecycleActivity());
            try {
                // setTransactionSuccessful is reached only after the whole loop finishes.
                // endTransaction and close run in finally on every path. Photo files are removed
                // one record at a time as the loop proceeds.
                dbHelper.beginTransaction();
                int count = 0;
                for (int id : getShowPoints()) {
                    count++;

                    Site siteItem = dbHelper.getSiteById(id);
                    // delete photo
                    if (siteItem.getMemo() != null && !siteItem.getMemo().equals("")) {
                        String[] photoArray = siteItem.getMemo().split(";");
                        for (String s : photoArray) {
                            String rPath = imgRootPath + "/" + s;

                            File f = new File(rPath);
                            f.delete();
                        }
                    }
                    // 执行数据删除
                    dbHelper.delete(id);
                    Log.d(TAG, "delete id=" + id);
                    // Example: with 25 selected, progress is published at 10 and 20, shown as
                    // "10/25" and "20/25". The total stays 25 because the set is cleared only in
                    // onPostExecute.
                    if (count % 10 == 0) {
                        publishProgress(count);
                    }
                }
                dbHelper.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                Log.e(TAG, "", e);
            } finally {
                dbHelper.endTransaction();
                dbHelper.close();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (pd != null) {
                pd.dismiss();
            }
            // Runs whatever the result, so the selection is cleared and the list reloaded even
            // when the background work returned false.
            hideAllPoint();
            layTopAction.setVisibility(View.GONE);
            refresh();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (pd != null) {
                pd.setMessage("正在删除请稍候...\n" + progress[0] + "/" + getShowPointSize());
            }
        }
    }

    /**
     * Writes a KML file, or a KMZ archive with photos, off the main thread. It takes the raw
     * export name and the same category code that exportTXT uses.
     */
    private class ExportKmlTask extends AsyncTask<String, String, String> {
        String ename;
        Integer category;
        boolean isKmz;
        private ProgressDialog pd;

        ExportKmlTask(String ename, Integer category, boolean isKmz) {
            this.ename = ename;
            this.category = category;
            this.isKmz = isKmz;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The arguments make the dialog indeterminate and not cancelable, so it stays until
            // onPostExecute dismisses it.
            pd = ProgressDialog.show(getLifecycleActivity(), null, "正在导出KML,请耐心等待...\n", true, false);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (pd != null) {
                pd.setMessage(values[0]);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // Both exporters return the written path or null, and onPostExecute chooses the
            // success or failure dialog from that value.
            if (isKmz) {
                return exportKMZ(ename, category);
            }
            return exportKML(ename, category);
        }

        @Override
        protected void onPostExecute(final String path) {
            super.onPostExecute(path);
            String msg;
            String title;
            if (pd != null) {
                pd.dismiss();
            }

            if (path != null) {
                title = "导出成功";
                msg = "保存路径:" + path + "。\n如果标记点含有照片，则会自动保存至导出文件夹下，使用时请将照片和导出文件同时复制；如果导出为kmz文件，则kmz内部已经包含所需照片。";
            } else {
                title = "导出失败";
                msg = "很抱歉，数据导出失败，请检查sd卡。";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
            builder.setMessage(msg);
            builder.setTitle(title);
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            // Sharing is offered only on success, since a null path has no file to send.
            if (path != null) {
                builder.setNegativeButton("分享", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getLifecycleActivity(), "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();

                        Uri photoURI = FileProvider.getUriForFile(getLifecycleActivity(), "com.zaldalio.gpstoolbox.fileprovider", new File(path));
                        Log.d(TAG, "photoURI=" + photoURI.toString());
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        intent.setType("application/zip");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, "请选择分享方式"));
                    }
                });
            }
            builder.create().show();
        }

        String exportKMZ(String ename, int category) {
            // Example: ename "trip" writes "<external>/GPSToolBox/trip/trip.kml". It is renamed to
            // doc.kml in the same folder, the folder is compressed by ZipHelper, and
            // "<external>/GPSToolBox/trip.kmz" is returned if compress reports success. The path
            // below is rebuilt with the same rules exportKML uses, so it points at the file just
            // written.
            String kmlPath = exportKML(ename, category);
            if (kmlPath != null) {
                publishProgress("正在压缩为KMZ,请耐心等候...");
                String rootPath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/" + ename;

                rootPath = rootPath.replace(".kml", "");

                String eName = ename.toLowerCase();
                if (!eName.endsWith(".kml")) {
                    eName += ".kml";
                }

                File kmlFile = new File(rootPath + "/" + eName);

                File kmlParent = kmlFile.getParentFile();
                File newKmlFile = new File(kmlParent, "doc.kml");
                // doc.kml is the conventional name for the main document inside a KMZ archive.
                kmlFile.renameTo(newKmlFile);

                if (new ZipHelper().compress(kmlParent.getAbsolutePath(), ".kmz", false)) {
                    return kmlParent.getAbsolutePath() + ".kmz";
                }
            }
            return null;
        }

        private String exportKML(String ename, int category) {
            String exportStr;
            try {
                // The folder is ename with ".kml" removed (case-sensitive), and the file is ename
                // in lowercase with ".kml" added if missing. Example: "Trip" gives folder
                // "<external>/GPSToolBox/Trip" and file "trip.kml". Photos are copied into that
                // folder next to the file.
                String rootPath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/" + ename;

                String eName = ename.toLowerCase();
                if (!eName.endsWith(".kml")) {
                    eName += ".kml";
                }

                rootPath = rootPath.replace(".kml", "");

                File rootFolder = new File(rootPath);
                if (!rootFolder.exists()) {
                    rootFolder.mkdirs();
                }

                FileOutputStream w = new FileOutputStream(rootPath + "/" + eName);

                StringBuilder s = new StringBuilder();
                s.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
                s.append("<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:gx=\"http://www.google.com/kml/ext/2.2\" xmlns:kml=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">\r\n");

                String name;
                String glocation;
                String memo;

                String photos;
                s.append("<Document>");

                for (SiteCategory siteCategory : dataList) {
                    List<Site> siteList = siteCategory.getListSite();

                    for (Site site : siteList) {
                        // The same filter as exportTXT, written as a skip condition: -1 keeps
                        // everything, -2 keeps selected ids, and any other value must equal the
                        // site's category.
                        if (category != -1 && site.getCategory() != category && !(category == -2 && isShowPoint(site.getId()))) {
                            // category==-1 即导出全部
                            continue;
                        }
                        photos = "";
                        // 已有的图片复制到导出文件夹下
                        memo = site.getMemo();
                        if (memo != null && !memo.equals("")) {
                            String[] imgPaths = memo.split(";");
                            for (String imgPath : imgPaths) {
                                String fromFilePath = imgPath;
                                String toFilePath;
                                // Relative photo names resolve under imgRootPath. Each copy is
                                // placed in the export folder under the name as written in memo,
                                // so the hrefs below stay relative to the KML file.
                                if (!imgPath.contains("/")) {
                                    fromFilePath = imgRootPath + "/" + imgPath;
                                }
                                publishProgress("正在复制照片:" + imgPath);
                                toFilePath = rootPath + "/" + imgPath;
                                StringTools.copy(fromFilePath, toFilePath);

                                // Each link is prepended, so photos appear in reverse memo order
                                // inside the description.
                                photos = "<a href=\"" + imgPath + "\" target=\"_balnk\"><img src=\"" + imgPath + "\" width=\"300\"/></a>" + photos;
                            }
                        }

                        // The JSON carries the full record, so the description holds both the
                        // photo links and the raw field values.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("名称", site.getName());
                        jsonObject.put("纬经度", site.getLocation());
                        jsonObject.put("照片", site.getMemo());
                        jsonObject.put("时间", site.getSaveTime());
                        jsonObject.put("标记样式", site.getMarkerStyle());
                        jsonObject.put("分类", site.getCategory());
                        jsonObject.put("是否收藏", site.getIsFav());
                        jsonObject.put("描述", site.getDesc());
                        jsonObject.put("描述2", site.getDesc2());
                        jsonObject.put("描述3", site.getDesc3());
                        jsonObject.put("卫星数", site.getSatelliteCount());
                        jsonObject.put("精度", site.getAccuracy());

                        name = site.getName();
                        glocation = site.getLocation();
                        // KML orders coordinates as longitude, latitude, altitude, so the stored
                        // lat,lng parts are swapped. The location needs at least three parts; with
                        // fewer, the index error ends in the catch and the export returns null.
                        final String[] locs = glocation.split(",");


                        s.append("\n\t<Placemark>" +
                                "\n\t\t<name>" + TextUtils.htmlEncode(String.valueOf(name)) + "</name>" +
                                "\n\t\t<description><![CDATA[::" + photos + "<br/>" +
                                jsonObject.toString() + "]]></description>" +
                                "\n\t\t<Point>" +
                                "\n\t\t<coordinates>" + locs[1] + "," + locs[0] + "," + locs[2] + "</coordinates>" +
                                "\n\t\t</Point>" +
                                "\n\t</Placemark>");

                        Log.d(TAG, "" + site.getLocation());
                    }
                }
                s.append("\n</Document>");
                s.append("\n</kml>");
                // getBytes uses the platform default charset, which on Android is UTF-8, matching
                // the XML declaration.
                w.write(s.toString().getBytes());
                w.close();
                exportStr = rootPath + "/" + eName;
            } catch (Exception ex) {
                Log.e(TAG, "导出kml失败。", ex);
                // Any failure yields null, which onPostExecute turns into the failure dialog and
                // exportKMZ treats as nothing to compress.
                exportStr = null;
            }
            return exportStr;
        }
    }
}
