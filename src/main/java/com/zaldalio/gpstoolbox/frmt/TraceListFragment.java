/*
 * Shows the saved GPS traces read through TraceDBHelper in a list, filters them by memo text, and
 * lets the user tick traces to view on a map, delete, or add to by importing KML files. refresh()
 * waits 300 ms on the main-thread handler, then loads every trace on a background thread into
 * cacheTraceList and sends message 50. The handler copies that cache into traceList, which backs
 * the adapter. The search box rebuilds traceList from the same cache. The ticked ids live in the
 * shared idLines set, which the checkboxes, select-all, view and delete actions all read or
 * change, and activity results lead on to import, map screens or another refresh.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.ContentActivity;
import com.zaldalio.gpstoolbox.ImportActivity;
import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.adapter.LineTypeAdapter;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.ShowHelper;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TraceListFragment extends BaseFragment {

    protected static final String TAG = "TraceListFragment";
    private View rootView;
    private DialogHelper dialogHelper;
    private LinearLayout empty_layout;
    private Button btnViewLine, btnImportKml;
    private List<TraceMain> traceList = new ArrayList<>();
    private List<TraceMain> cacheTraceList = new ArrayList<>();
    private TraceListAdapter adapter;
    private ListView listHot;
    private ProgressDialog pd;
    private boolean isActivity = false;
    private View layTopAction;
    /**
     * Bound to the main looper, so each branch may touch views even when the message comes from
     * the loader thread. It returns early once the fragment is detached. Codes: 0 reports an
     * exported file path, 50 applies a finished reload, -1 shows an error text, and 100 updates
     * the progress dialog text.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            if (isDetached()) {
                return;
            } else if (msg.what == 0) {
                if (pd != null) {
                    pd.dismiss();
                }
                String filepath = msg.obj != null ? msg.obj.toString() : "";
                // Swaps the external storage root for a readable label, e.g.
                // "<root>/GPSToolBox/export/a.kml" becomes "<label>/GPSToolBox/export/a.kml".
                filepath = filepath.replace(Environment.getExternalStorageDirectory().getPath(), getString(R.string.mobile_storage));
                String tips = StringUtils.format(StringUtils.getString(R.string.export_file_path_hint), filepath);
                dialogHelper.showTipsDialog(getString(R.string.hint_txt), tips);
            } else if (msg.what == 50) {
                // A reload replaces traceList with the whole cache, whatever text is in the search
                // box.
                if (cacheTraceList != null) {
                    traceList.clear();
                    traceList.addAll(cacheTraceList);
                }
                checkList();
                adapter.notifyDataSetChanged();
            } else if (msg.what == -1) {
                if (pd != null) {
                    pd.dismiss();
                }
                String errorMsg = "" + (msg.obj != null ? msg.obj.toString() : "") + "";
                dialogHelper.showTipsDialog(getString(R.string.hint_txt), errorMsg);
            } else if (msg.what == 100) {
                if (pd != null) {
                    pd.setMessage("" + msg.obj);
                }
            }
        }
    };

    /**
     * Reads the view through findViewById, which needs rootView, so call this only after
     * onCreateView has run. When true, a close button is shown, and the view-line action hands its
     * ids back to the host activity instead of opening a map.
     */
    public void setIsActivity(boolean isActivity) {
        this.isActivity = isActivity;
        if (isActivity) {
            Button btnClose = (Button) findViewById(R.id.btnClose);
            btnClose.setVisibility(View.VISIBLE);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getLifecycleActivity().finish();
                }
            });
        }
    }

    public static TraceListFragment newInstance() {
        return new TraceListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks only inside the inflated layout; it is valid only after onCreateView has assigned
     * rootView.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.trace_list, container, false);
        dialogHelper = new DialogHelper(getChildFragmentManager());
        empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
        layTopAction = findViewById(R.id.layTopAction);
        btnViewLine = (Button) findViewById(R.id.btnViewLine);
        btnImportKml = (Button) findViewById(R.id.btnImportKml);
        btnImportKml.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Importing is allowed only when UserManager allows data export; otherwise its
                // dialog is shown and nothing else happens.
                if (!UserManager.getInstance(Utils.getApp()).isOpenExportData()) {
                    UserManager.getInstance(getContext()).showNoVipDialog(getLifecycleActivity());
                    return;
                }
                //从内层文件打开
                String state = Environment.getExternalStorageState();
                // The file browser reads shared storage, so it is not opened when the external
                // storage state is anything other than mounted.
                if (!state.equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtils.showToastLong(R.string.read_storage_fail);
                    return;
                }
                System.gc();

                Intent intent = new Intent();
                intent.setClass(getLifecycleActivity(), FileBrowser.class);

                //构建文件目录
                String filepath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/export";
                intent.putExtra("path", filepath);
                intent.putExtra("ext", "kml");
                // Request code 201 is handled in onActivityResult, which passes the chosen "files"
                // on to ImportActivity.
                startActivityForResult(intent, 201);

            }
        });

        btnViewLine.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Needs at least one ticked trace. ShowHelper first clears every shown line and
                // then shows just the ticked ids, so lines from earlier views do not stay visible.
                if (getShowLineSize() < 1) {
                    return;
                }
                Intent data = new Intent();
                data.putIntegerArrayListExtra("ids", getShowLines());

                ShowHelper.getInstance().hideAllLine();
                ShowHelper.getInstance().showLine(getShowLines());

                if (isActivity) {
                    getLifecycleActivity().setResult(Activity.RESULT_OK, data);
                    getLifecycleActivity().finish();
                } else {

                    // The MapActivity result uses code 101, which reaches the final else branch of
                    // onActivityResult and reloads the list on RESULT_OK.
                    data.setClass(getLifecycleActivity(), MapActivity.class);
                    startActivityForResult(data, 101);
                }
            }
        });

        findViewById(R.id.btnSelAll).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The button's tag tracks its state. With no tag yet, the first tap takes the
                // clear branch and sets "0", so the next tap ticks every visible trace and sets
                // "1". Only traces in the current, possibly filtered, traceList are ticked.
                if (v.getTag() != null && v.getTag().equals("1") == false) {
                    for (TraceMain lineInfo : traceList) {
                        showLine(lineInfo.id);
                    }
                    v.setTag("1");
                } else {
                    hideAllLine();
                    v.setTag("0");
                    layTopAction.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (getShowLineSize() < 1) {
                    return;
                }

                // Runs only after the user confirms. Each ticked id is deleted through one helper,
                // which is then closed. The selection and action bar are then reset before the
                // reload, so no deleted id stays ticked.
                dialogHelper.showOperationDialog(getString(R.string.hint_txt)
                        , getString(R.string.delete_select_line_hint)
                        , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TraceDBHelper dbhelper = new TraceDBHelper(getLifecycleActivity());
                        for (Integer id : getShowLines()) {
                            dbhelper.deleteMain(id);
                        }
                        dbhelper.close();
                        hideAllLine();
                        layTopAction.setVisibility(View.GONE);
                        refresh();
                    }
                });

            }
        });

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layTopAction.setVisibility(View.GONE);
            }
        });


        // initList must run here, because the adapter and header it builds are used by the handler
        // and click listeners above.
        initList();
        initAd();

        return rootView;
    }

    /**
     * No banner is loaded when MainFrmtActivity.IS_CLOSE_MM is set.
     */
    private void initAd() {
        if (MainFrmtActivity.IS_CLOSE_MM) {
            return;
        }
        LinearLayout linearLayoutTarget = (LinearLayout) findViewById(R.id.AdLinearLayout);
        ADPlatformManager.getInstance(getContext()).showBanner(getLifecycleActivity(), linearLayoutTarget);
    }

    private void initList() {
        listHot = (ListView) findViewById(R.id.listHot);
        View header = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.trace_list_header, null);
        // The search header becomes list position 0, so ListOnItemClick subtracts one to index
        // traceList. It is added before setAdapter, which older ListView versions require.
        listHot.addHeaderView(header);

        listHot.setOnItemClickListener(new ListOnItemClick());
        adapter = new TraceListAdapter();
        listHot.setAdapter(adapter);
        registerForContextMenu(listHot);
        final EditText etSearch = (EditText) header.findViewById(R.id.etSearch);
        final View btnSearchCancel = header.findViewById(R.id.btnSearchCancel);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // An empty box restores the full cached list and hides the cancel button.
                if (TextUtils.isEmpty(arg0)) {
                    btnSearchCancel.setVisibility(View.GONE);
                    traceList.clear();
                    traceList.addAll(cacheTraceList);
                    adapter.notifyDataSetChanged();
                } else {
                    btnSearchCancel.setVisibility(View.VISIBLE);
                    // search text is matched literally
                    Pattern pattern = Pattern.compile(Pattern.quote(arg0.toString()));
                    traceList.clear();
                    for (int i = 0; i < cacheTraceList.size(); i++) {
                        TraceMain main = cacheTraceList.get(i);
                        Matcher matcher = pattern.matcher(main.memo);
                        if (matcher.find()) {
                            traceList.add(main);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        btnSearchCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with empty input, which restores the full
                // list; the keyboard is then hidden.
                etSearch.setText("");
                InputMethodManager imm = (InputMethodManager) getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Called only when a reload is applied, so the empty placeholder follows the loaded list and
     * not the search results.
     */
    private void checkList() {
        if (traceList.size() > 0) {
            empty_layout.setVisibility(View.GONE);
        } else {
            empty_layout.setVisibility(View.VISIBLE);
        }
    }

    public void onClickClose(View v) {
        getLifecycleActivity().finish();
    }

    /**
     * Runs on the loader thread. It returns an empty list when the fragment has no activity, so a
     * late reload shows the empty state instead of opening the database without a context.
     */
    private List<TraceMain> initDataList() {
        List<TraceMain> list = new ArrayList<TraceMain>();
        Activity activity = getLifecycleActivity();
        if (activity == null) {
            return list;
        }
        TraceDBHelper dbhelper = new TraceDBHelper(getLifecycleActivity());
        List<TraceMain> traceList = dbhelper.getMainAll();
        dbhelper.close();
        list.addAll(traceList);
        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu item id 2 opens ContentActivity in trace mode. The method always returns false,
        // even after handling that item.
        switch (item.getItemId()) {
            case 2: {
                Intent intent = new Intent();
                intent.putExtra("INT_type", "INT_TYPE_TRACE");
                intent.setClass(getLifecycleActivity(), ContentActivity.class);
                startActivity(intent);
                break;
            }
        }
        return false;
    }

    /**
     * Holds the last posted load so refresh can cancel it if another refresh comes first.
     */
    Runnable delay;

    /**
     * Debounces reloads: calls at 0 ms and 200 ms cancel the first runnable, so only one load
     * runs, at about 500 ms. The database read runs on a new thread, and only message 50 touches
     * traceList, on the main thread.
     */
    public void refresh() {
        Log.d("wgg", "refresh:  getActivity() == null?" + (getLifecycleActivity() == null));

        if (delay != null) {
            mHandler.removeCallbacks(delay);
        }
        mHandler.postDelayed(delay = new Runnable() {
            @Override
            public void run() {
                //刷新列表
                new Thread() {
                    @Override
                    public void run() {
                        cacheTraceList = initDataList();
                        mHandler.sendEmptyMessage(50);
                    }
                }.start();
            }
        }, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);

        // Only RESULT_OK results are acted on; cancelled screens leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                // "files" comes back from FileBrowser and is passed on unchanged. The
                // IntentFormInner flag marks the import as started from inside the app.
                String files = data.getStringExtra("files");
                Intent intent = new Intent(getContext(), ImportActivity.class);
                intent.putExtra("IntentFormInner", true);
                intent.putExtra("files", files);
                startActivity(intent);
            } else if (requestCode == 100) {
                // Code 100 comes from TraceInfoActivity or SiteAddActivity. When a "line_id" is
                // returned, that single trace is shown at once, either by returning it to the host
                // or by opening MapTraceActivity, and the list is not reloaded.
                if (data != null && data.hasExtra("line_id")) {
                    Intent callData = new Intent();
                    ArrayList<Integer> showIds = new ArrayList<Integer>();
                    showIds.add(data.getIntExtra("line_id", 0));
                    callData.putIntegerArrayListExtra("ids", showIds);

                    if (isActivity) {
                        getLifecycleActivity().setResult(Activity.RESULT_OK, callData);
                        getLifecycleActivity().finish();
                    } else {
                        callData.setClass(getLifecycleActivity(), MapTraceActivity.class);
                        startActivityForResult(callData, 101);
                    }
                    return;
                }
                refresh();
            } else {
                refresh();
            }
        }
    }

    /**
     * The ids of ticked traces. As a set, ticking the same trace twice keeps one entry, and it is
     * not cleared when the list is filtered or reloaded.
     */
    private Set<Integer> idLines = new HashSet<Integer>();


    public void showLine(Integer id) {
        idLines.add(id);
    }

    public void showLine(List<Integer> ids) {
        idLines.addAll(ids);
    }


    public void hideLine(Integer id) {
        idLines.remove(id);
    }

    public void hideLine(List<Integer> ids) {
        idLines.removeAll(ids);
    }

    public void hideAllLine() {
        idLines.clear();
    }


    public boolean isShowLine(Integer id) {
        return idLines.contains(id);
    }

    public boolean isShowLine(List<Integer> ids) {
        return idLines.containsAll(ids);
    }


    /**
     * Returns a fresh list, so callers may change it without touching idLines. Its order follows
     * HashSet iteration, not list order.
     */
    public ArrayList<Integer> getShowLines() {
        return new ArrayList<>(idLines);
    }

    public int getShowLineSize() {
        return idLines.size();
    }


    /**
     * Reads traceList directly, so any change to that list must be followed by
     * notifyDataSetChanged on the main thread. Item ids are just positions.
     */
    class TraceListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return traceList.size();
        }

        @Override
        public TraceMain getItem(int arg0) {
            return traceList.get(arg0);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int position, View cacheview, ViewGroup arg2) {
            ViewHolder holder;

            // Inflates a row only when no recycled view is given and caches its child views in a
            // ViewHolder tag, so scrolling does not repeat findViewById.
            if (cacheview == null) {
                cacheview = LayoutInflater.from(arg2.getContext()).inflate(R.layout.trace_list_item_layout, null);
                holder = new ViewHolder();
                holder.txtTitle = (TextView) cacheview.findViewById(R.id.txtTitle);
                holder.txtContent = (TextView) cacheview.findViewById(R.id.txtContent);
                holder.txtSaveTime = (TextView) cacheview.findViewById(R.id.txtSaveTime);
                holder.img = (ImageView) cacheview.findViewById(R.id.img);
                holder.checkBox = (CheckBox) cacheview.findViewById(R.id.checkBox);
                holder.txtTime = (TextView) cacheview.findViewById(R.id.txtTime);
                holder.txtSpeed = (TextView) cacheview.findViewById(R.id.txtSpeed);
                cacheview.setTag(holder);
            } else {
                holder = (ViewHolder) cacheview.getTag();
            }
            final TraceMain item = getItem(position);
            // The row icon depends on the trace's lineType.
            int drawResId = LineTypeAdapter.getDrawableResId(item.lineType);
            holder.img.setImageResource(drawResId);
            holder.txtTitle.setText(item.memo);
            String usedTime = StringUtils.format(StringUtils.getString(R.string.line_used_time), "--");
            String timeAvgSpeed = StringUtils.format(StringUtils.getString(R.string.average_speed), "--");
            double result = 0.0;
            String contentMi;
            try {
                // mi is read as metres and shown in kilometres to two places, e.g. "12345" becomes
                // 12.345 before StringTools.nround(…, 2). If it does not parse, the raw text is
                // shown instead, and result stays 0.
                result = Double.parseDouble(item.mi.trim());
                String mi_S = "" + StringTools.nround((result / 1000.0), 2);
                contentMi = StringUtils.format(StringUtils.getString(R.string.line_length_km), mi_S);
            } catch (Exception e) {
                contentMi = StringUtils.format(StringUtils.getString(R.string.line_length_km), String.valueOf(item.mi));
            }

            try {
                // Both times must be present. Parse failures fall to the catch, so the time and
                // speed fields keep their "--" placeholders.
                if (TextUtils.isEmpty(item.beginTime) == false && TextUtils.isEmpty(item.endTime) == false) {
                    Date startDate = MyConstants.SDF.parse(item.beginTime);
                    Date endDate = MyConstants.SDF.parse(item.endTime);
                    // Splits the elapsed seconds into parts. For example, 93784 s gives 1 day, 2
                    // h, 3 min and 4 s, shown as " 1d 2: 3′ 4″ ". Day and hour are left out when
                    // they are zero; minutes and seconds always appear.
                    long time = (endDate.getTime() - startDate.getTime()) / 1000;
                    long day = time / (24 * 3600);
                    long hour = time % (24 * 3600) / 3600;
                    long minute = time % (3600) / 60;
                    long second = time % 60;
                    String timeStr = "";
                    String dayStr = day == 0 ? "" : day + "d ";
                    String hourStr = hour == 0 ? "" : hour + ": ";
                    String minuteStr = minute + "′ ";
                    String secondStr = second + "″ ";
                    timeStr = " " + dayStr + hourStr + minuteStr + secondStr;
                    usedTime = timeStr;
                    // Average speed is kilometres divided by hours, e.g. 12000 m over 3600 s gives
                    // 12.0. It is skipped when the length is zero or did not parse.
                    if (result != 0) {
                        timeAvgSpeed = StringUtils.format(StringUtils.getString(R.string.average_speed), String.valueOf(StringTools.nround((result / 1000.0 / (time / 60.0 / 60.0)), 2)));
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "开始结束日期格式错误.");
            }

            holder.txtContent.setText(contentMi);
            holder.txtTime.setText(usedTime);
            holder.txtSpeed.setText(timeAvgSpeed);


            // The placeholder stays unless beginTime is present and DateUtils.parseFull does not
            // return -1 for it.
            String saveTime = "0000-00-00 00:00:00";
            if (TextUtils.isEmpty(item.beginTime) == false && DateUtils.parseFull(item.beginTime) != -1) {
                saveTime = item.beginTime;
                Log.d("wgg", "  saveTime= " + saveTime);
            }
            holder.txtSaveTime.setText(saveTime);
            // Rows are recycled, so the tick is reset from idLines on every bind instead of being
            // kept by the view.
            holder.checkBox.setChecked(isShowLine(item.id));
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts only while the view is pressed, so clicks that do not come from a touch
                    // are ignored.
                    if (!v.isPressed()) {
                        return;
                    }
                    CheckBox checkBox = (CheckBox) v;
                    Integer id = (Integer) checkBox.getTag();
                    boolean isChecked = checkBox.isChecked();
                    Log.d(TAG, "buttonView.getTag()=" + id + ", isChecked=" + isChecked);
                    if (isChecked) {
                        // Uses the trace captured for this bind, not the checkbox tag, to decide
                        // which id to add or remove.
                        showLine(item.id);
                    } else {
                        hideLine(item.id);
                    }
                    // The action bar slides in when the first trace is ticked and is hidden once
                    // none are left. The check on GONE stops the animation from replaying on every
                    // further tick.
                    if (getShowLineSize() > 0) {
                        if (layTopAction.getVisibility() == View.GONE) {
                            layTopAction.setVisibility(View.VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.anim_show_in);
                            layTopAction.setAnimation(animation);
                            animation.startNow();
                        }
                    } else {
                        layTopAction.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                }
            });

            return cacheview;
        }

    }

    /**
     * Caches one row's child views so getView can fill a recycled row without looking them up
     * again.
     */
    static class ViewHolder {
        public TextView txtTitle;
        public TextView txtContent;
        public TextView txtSaveTime;
        public ImageView img;
        public CheckBox checkBox;
        public TextView txtTime;
        public TextView txtSpeed;
    }


    public class BtnReturnOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Opens SiteAddActivity with empty location and name under code 100. Its result goes through
     * the same branch as the trace detail screen.
     */
    public class BtnRefreshOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("editLocation", "");
            intent.putExtra("editName", "");
            intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
            startActivityForResult(intent, 100);
        }

    }


    private class ListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View v, final int position,
                                long id) {

            // Position 0 is the search header, so it is ignored and the rest are shifted by one.
            // For example, position 1 opens traceList[0].
            if (position < 1) {
                return;
            }
            final TraceMain site = traceList.get(position - 1);

            Intent data = new Intent();
            data.putExtra("id", site.id);
            data.setClass(getLifecycleActivity(), TraceInfoActivity.class);
            // Uses code 100, so a "line_id" returned by the detail screen shows that trace on the
            // map; any other OK result reloads the list.
            startActivityForResult(data, 100);
        }
    }
}
