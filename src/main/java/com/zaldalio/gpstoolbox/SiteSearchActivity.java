/*
 * Searches the locally stored points, lines, areas and folders for a typed key, and lets the user
 * open, plan, move, copy or hide what it finds. A search saves the key into a short history kept
 * in default SharedPreferences, runs the database queries on a background pool, and fills
 * LocalDataEntity rows into the adapter on the main thread. Selected rows are expanded into three
 * de-duplicated id lists (points, lines, areas), which go to MapActivity or back to the caller as
 * the result. Move and copy pass the selection through LargeLocalDataSelectHelper, the same store
 * the folder-scoped search mode reads its folder uuids from.
 */
package com.zaldalio.gpstoolbox;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.MoveIntoFolderActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.adapters.LocalDataRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.commui.nova.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class SiteSearchActivity extends BaseActivity {
    protected static final String TAG = "SiteSearchActivity";
    private RecyclerView mRvDatas;
    private LocalDataRecyAdapter adapter;
    private TextView tvEditSelectAll, tvEditReview, tvEditDelete, tvEditMove, tvEditCopy;
    private TextView btnLookSelect, btnPlan;
    private View layButtom, layTopAction, txtMsg;
    private EditText etKey;
    private TextView txtSelSize;
    private ProgressMsgDialog progressMsgDialog;
    /**
     * Point ids gathered by lookData and readFolderData. The three id lists are reused between
     * calls and cleared at the start of each lookData. Every add is guarded by contains, so each
     * id appears at most once.
     */
    private ArrayList<Integer> idList = new ArrayList<Integer>();
    private ArrayList<Integer> lineIdList = new ArrayList<Integer>();
    private ArrayList<Integer> areaIdList = new ArrayList<>();
    /**
     * Copied from the isOpen extra. When true, lookData and openPlanLine start MapActivity and
     * finish; when false, they return the id lists to the caller through setResult and finish.
     */
    private boolean isOpen = false;
    /**
     * Copied from the is_specify_search extra. When true, searchByKey searches only inside the
     * folders listed by LargeLocalDataSelectHelper and their subfolders, instead of all data.
     */
    private boolean isSpecifySearch = false;
    View rootView;
    SharedPreferences settings;
    ListView listHis;
    private PointDatabase mPointDatabase;
    private AreaDatabase mAreaDatabase;
    private LineDatabase mLineDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set. Placing it ahead of
        // super.onCreate and setContentView keeps it before the layout is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        setContentView(R.layout.site_search);
        rootView = findViewById(R.id.rootView);
        layTopAction = findViewById(R.id.layTopAction);
        txtSelSize = (TextView) findViewById(R.id.txtSelSize);
        layButtom = findViewById(R.id.layButtom);
        txtMsg = findViewById(R.id.txtMsg);
        etKey = (EditText) findViewById(R.id.etKey);
        listHis = (ListView) findViewById(R.id.listHis);
        mRvDatas = (RecyclerView) findViewById(R.id.rv_datas);
        tvEditSelectAll = (TextView) findViewById(R.id.tv_edit_select_all);
        tvEditReview = (TextView) findViewById(R.id.tv_edt_view_in_map);
        tvEditDelete = (TextView) findViewById(R.id.tv_edit_delete);
        tvEditMove = (TextView) findViewById(R.id.tv_edit_move);
        tvEditCopy = (TextView) findViewById(R.id.tv_edit_copy);

        btnLookSelect = (TextView) findViewById(R.id.btn_look_select);
        btnPlan = (TextView) findViewById(R.id.btn_plan);

        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to false when absent, which means a global search whose results
            // are returned with setResult.
            isSpecifySearch = intent.getBooleanExtra("is_specify_search", false);
            isOpen = intent.getBooleanExtra("isOpen", false);
        }
        mPointDatabase = PointDatabase.getInstance(getContext());
        mAreaDatabase = AreaDatabase.getInstance(getContext());
        mLineDatabase = LineDatabase.getInstance(getContext());
        // Nothing is selected yet, so the label starts at 0. onSelectChanged rewrites it with the
        // live count.
        btnLookSelect.setText(StringUtils.format(StringUtils.getString(R.string.look_select), 0));

        // loadHistory fills hisKeys and uses that same array to back listHis. The item click
        // listener set up next indexes hisKeys by list position, so the two must come from the
        // same call.
        loadHistory();
        initListView();
        initButtons();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty
        // space dismisses the soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initListView() {
        listHis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hisKeys is the array given to the list's ArrayAdapter, so the clicked position
                // maps straight onto the stored key.
                String key = hisKeys[position];
                Log.d(TAG, "onItemClick key=" + key);
                etKey.setText(key);
                // Runs the normal search path. Because the key is already in the stored history,
                // onClickSearch writes the history back unchanged rather than adding the key
                // again.
                onClickSearch(null);
            }
        });


        mRvDatas.setItemAnimator(new DefaultItemAnimator());
        mRvDatas.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows never change the RecyclerView's own size, so a layout pass is not needed each time
        // the adapter content changes.
        mRvDatas.setHasFixedSize(true);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        mRvDatas.addItemDecoration(decoration);

        adapter = new LocalDataRecyAdapter();
        adapter.showDesc();
        adapter.showFolderPath();
        mRvDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new LocalDataRecyAdapter.OnItemClickListener() {
            @Override
            public void onLongClickItem(LocalDataEntity entity) {
            }

            @Override
            public void onClickItem(LocalDataEntity entity) {
                int type = entity.getType();
                Intent intent;
                switch (type) {
                    // Tapping a folder toggles its selection instead of opening it.
                    case LocalDataEntity.TYPE_FOLDER:
                        adapter.selectEntity(entity);
                        break;
                    // Points, lines and areas open their own detail screen. The long id is cast to
                    // int for the "id" extra.
                    case LocalDataEntity.TYPE_POINT:
                        intent = new Intent();
                        intent.putExtra("id", (int) entity.getPoint().getId());
                        intent.setClass(getActivity(), PointInfoActivity.class);
                        startActivity(intent);
                        break;
                    case LocalDataEntity.TYPE_LINE:
                        intent = new Intent();
                        intent.putExtra("id", (int) entity.getLine().getId());
                        intent.setClass(getActivity(), TraceInfoActivity.class);
                        startActivity(intent);
                        break;
                    case LocalDataEntity.TYPE_AREA:
                        intent = new Intent();
                        intent.putExtra("id", (int) entity.getArea().getId());
                        intent.setClass(getActivity(), AreaInfoActivity.class);
                        startActivity(intent);
                        break;

                default:
                    break;
                }
            }

            @Override
            public void onSelectChanged() {
                try {
                    // The adapter decides edit mode from the selection. Both the top action bar
                    // and the bottom bar show only while it is on.
                    if (adapter.isEditMode()) {
                        layTopAction.setVisibility(View.VISIBLE);
                        layButtom.setVisibility(View.VISIBLE);
                    } else {
                        layTopAction.setVisibility(View.GONE);
                        layButtom.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                }

                // The button label shows the count from getContactSelectedEntity, while txtSelSize
                // shows the size of getSelectedEntiry. These are two different sets from the
                // adapter.
                btnLookSelect.setText(StringUtils.format(StringUtils.getString(R.string.look_select), adapter.getContactSelectedEntity().size()));
                txtSelSize.setText(String.valueOf(adapter.getSelectedEntiry().size()));
            }

            @Override
            public void onFavoriteChanged(Point point) {
                // The adapter passes a point whose favorite flag it has already toggled. The point
                // is saved first, and the toast then reflects the new state.
                PointDatabase.getInstance(getContext()).save(point);
                if (point.isFavorite()) {
                    Toast.makeText(getContext(), "加入收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "取消收藏", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 底部button区域
     */
    private void initButtons() {
        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter toggles between selecting everything and clearing the selection. Its
                // listener then calls onSelectChanged to refresh the bars and counts.
                adapter.selectAllOrNot();
            }
        });
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the top action bar is hidden here. deleteSelected also triggers this button
                // with performClick once a deletion completes.
                layTopAction.setVisibility(View.GONE);
            }
        });
        tvEditCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               actionMoveOrCopyData(true);
            }
        });
        tvEditMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionMoveOrCopyData(false);
            }
        });
        tvEditReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null selects the branch of onClickShowSel that uses getSelectedEntiry,
                // the full selection, rather than getContactSelectedEntity.
                onClickShowSel(null);
            }
        });
        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only from the confirm listener of this dialog, and it acts on the
                // selection as it is at the moment of confirming.
                mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.delete_to_backup), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       deleteSelected(adapter.getSelectedEntiry());
                    }
                });
            }
        });
        btnPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route planning is limited to VIP users. Others get a prompt whose action opens
                // the VIP page, and the plan is not started.
                if (!UserManager.getInstance(getContext()).isVip()) {
                    mDialog.showOperationDialog(StringUtils.getString(R.string.prompt_info), StringUtils.getString(R.string.need_vip_access), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonActivity.startPageByVip(getContext());
                        }
                    });
                    return;
                }
                // Planning uses the contact-selected set with isPlan true. lookData then keeps
                // only point ids and caps them at ten.
                lookData(adapter.getContactSelectedEntity(), true);
            }
        });
        findViewById(R.id.btn_continue_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layTopAction.setVisibility(View.GONE);
                // Clearing the key fires afterTextChanged, which hides the no-result message. The
                // result list itself stays as it was.
                etKey.setText(null);
            }
        });
        btnLeftIconSet(tvEditSelectAll, R.drawable.icon_team_data_all);
        btnLeftIconSet(tvEditMove, R.drawable.icon_team_data_move);
        btnLeftIconSet(tvEditDelete, R.drawable.icon_team_data_delete);
        btnLeftIconSet(tvEditReview, R.drawable.icon_team_data_preview);
        btnLeftIconSet(tvEditCopy, R.drawable.ic_team_data_copy);

        etKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field switches the screen to search history: the results, the bottom
                // bar and the message are hidden, and the history is reloaded from preferences.
                listHis.setVisibility(View.VISIBLE);
                mRvDatas.setVisibility(View.GONE);
                layButtom.setVisibility(View.GONE);
                txtMsg.setVisibility(View.GONE);
                loadHistory();
            }
        });
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the no-result message, so it never stays on screen for a key that
                // has not been searched yet.
                txtMsg.setVisibility(View.GONE);
            }
        });
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same path as the search button. Returning
                // true consumes the action, while other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickSearch(null);
                    return true;
                }
                return false;
            }
        });
    }

    private void btnLeftIconSet(TextView textView, @DrawableRes int iconres) {
        // Each icon is sized to 16dp on a side, converted to pixels for the current screen
        // density.
        int width = DensityUtil.dip2px(getContext(), 16);
        int height = DensityUtil.dip2px(getContext(), 16);
        Drawable drawable = getResources().getDrawable(iconres);
        // setCompoundDrawables draws with the drawable's own bounds, so these bounds decide the
        // icon size. Without them the icon would have no size.
        drawable.setBounds(0, 0, width, height);
        textView.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Keys split from the stored history string. loadHistory sets the array, and the history list
     * click reads it by position.
     */
    String[] hisKeys;

    private void loadHistory() {
        // History is one preference string with entries joined by "!!", newest first. An empty
        // string means no history.
        String hisStr = settings.getString("hisKeys", "");
        if (!TextUtils.isEmpty(hisStr)) {
            hisKeys = hisStr.split("!!");
            // A stored string with no "!!" is split on commas instead. This covers comma-joined
            // history and also a single stored key.
            if (!hisStr.contains("!!"))
                hisKeys = hisStr.split(",");

            ArrayAdapter<String> hisKeysAdapter = new ArrayAdapter<String>(this, R.layout.site_search_his_list_item_layout, R.id.txtTitle, hisKeys);
            listHis.setAdapter(hisKeysAdapter);

            // With more than five entries, only the first five (the newest) are written back.
            // Example: seven stored keys are still all listed this time, but the preference keeps
            // five, so the next load shows five.
            if (hisKeys.length > 5) {
                String newStr = hisKeys[0];
                for (int i = 1; i < 5; i++) {
                    newStr += "!!" + hisKeys[i];
                }
                settings.edit().putString("hisKeys", newStr).apply();
            }
        } else {
            // With no history, the adapter is removed so the list shows no rows.
            listHis.setAdapter(null);
        }
    }


    public void onClickClear(View v) {
        // Clearing the stored string makes the next loadHistory take its empty branch.
        settings.edit().putString("hisKeys", "").apply();
        listHis.setVisibility(View.GONE);
    }

    public void onClickSearch(View v) {
        String key = etKey.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            // Full-width commas are turned into ASCII commas before the key is saved and searched.
            String cnKeyDouHao = key.replace("，", ",");
            String newKey = cnKeyDouHao.replace("，", ",");
            String hisStr = settings.getString("hisKeys", "");
            // Comma-joined history is converted to the "!!" form before the new key is added, so
            // the stored string keeps one separator.
            if (!hisStr.contains("!!"))
                hisStr = hisStr.replace(",", "!!");
            String saveStr;
            // A new key is put in front. Example: with empty history and key "park", "park!!" is
            // stored; the split in loadHistory drops the trailing empty piece and yields ["park"].
            if (!hisStr.contains(newKey)) {
                saveStr = newKey + "!!" + hisStr;
            } else {
                saveStr = hisStr;
            }
            settings.edit().putString("hisKeys", saveStr).apply();

            // The search always runs with the normalized key, whether or not the history changed.
            searchByKey(newKey);
        }
    }

    private void searchByKey(String key) {
        // The screen switches from history to results before the query starts, and the keyboard is
        // closed.
        listHis.setVisibility(View.GONE);
        mRvDatas.setVisibility(View.VISIBLE);
        com.lib.commui.nova.util.KeyboardUtils.hideSoftInput(getActivity(), etKey);

        // map runs on the AsyncTask thread pool because observeOn comes before it. The adapter
        // update runs after the switch back to the main thread. No error consumer is passed to
        // subscribe.
        Observable.just(key).observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR)).map(new Function<String, List<LocalDataEntity>>() {
            @Override
            public List<LocalDataEntity> apply(String key) throws Exception {
                List<LocalDataEntity> localDataEntities = new ArrayList<>();
                // A global search queries every table by the key. Specify mode delegates to
                // specifySearch once for each pre-export folder uuid.
                if (!isSpecifySearch) {
                    List<Point> points = mPointDatabase.pointDao().searchByNameDesc(key);
                    List<Line> lines = mLineDatabase.lineDao().searchByNameDesc(key);
                    List<Area> areas = mAreaDatabase.areaDao().searchByNameDesc(key);
                    List<Folder> folders = mPointDatabase.folderDao().searchByName(key);

                    // When locsToGps returns a non-empty string for the key, points are also
                    // matched by location. Those rows are added before all other results.
                    String gpsKey = GPSFormatUtil.locsToGps(key);
                    if (!TextUtils.isEmpty(gpsKey)) {
                        List<Point> pointList = mPointDatabase.pointDao().queryByLocationLike(gpsKey);
                        for (Point point : pointList) {
                            LocalDataEntity entity = new LocalDataEntity(point, FolderManager.getInstance().getFolderPathByUUid(point.getFolderUuid()));
                            localDataEntities.add(entity);
                        }
                    }


                    // The rows are built in a fixed order: location matches, then folders, points,
                    // lines and areas. Folders carry their child count and their parent's path,
                    // while other items carry the path of their own folder.
                    for (Folder f : folders) {
                        LocalDataEntity entity = new LocalDataEntity(f, FolderManager.getInstance().getFolderChildsCount(f.getUuid(), false,false), FolderManager.getInstance().getFolderPathByUUid(f.getParentUuid()));
                        localDataEntities.add(entity);
                    }

                    for (Point point : points) {
                        LocalDataEntity entity = new LocalDataEntity(point, FolderManager.getInstance().getFolderPathByUUid(point.getFolderUuid()));
                        localDataEntities.add(entity);
                    }

                    for (Line line : lines) {
                        LocalDataEntity entity = new LocalDataEntity(line, FolderManager.getInstance().getFolderPathByUUid(line.getFolderUuid()));
                        localDataEntities.add(entity);
                    }

                    for (Area area : areas) {
                        LocalDataEntity entity = new LocalDataEntity(area, FolderManager.getInstance().getFolderPathByUUid(area.getFolderUuid()));
                        localDataEntities.add(entity);
                    }
                } else {
                    // These folder uuids come from the store that actionMoveOrCopyData writes
                    // into. A null or empty list gives an empty result.
                    List<String> folderUUids = LargeLocalDataSelectHelper.getInstance(getContext()).getPreExportFolderUUids();
                    if (folderUUids != null && folderUUids.size() > 0) {
                        for (String folderUUid : folderUUids) {
                            specifySearch(localDataEntities, key, folderUUid);
                        }
                    }
                }

                return localDataEntities;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<LocalDataEntity>>() {
            @Override
            public void accept(List<LocalDataEntity> localDataEntities) throws Exception {
                // Old rows and any previous selection are dropped before the new results are
                // added, so no selection carries over between searches.
                adapter.clear();
                adapter.unselectAll();

                adapter.add(localDataEntities);
                // The no-result message is shown only when the query returned nothing.
                if (localDataEntities.size() > 0) {
                    txtMsg.setVisibility(View.GONE);
                } else {
                    txtMsg.setVisibility(View.VISIBLE);
                }
            }
        }).subscribe();
    }


    public void onClickClose(View v) {
        finish();
    }

    /**
     * 在指定文件夹及其子文件夹内搜索
     */
    private void specifySearch(List<LocalDataEntity> LocalDataEntitys, String key, String folderUUid) {
        // These are the same queries as in the global search, each limited to a single folder
        // uuid. Results are appended to the caller's list in the same order.
        List<Point> points = mPointDatabase.pointDao().searchSpecifyByNameDesc(key, folderUUid);
        List<Line> lines = mLineDatabase.lineDao().searchSpecifyByNameDesc(key, folderUUid);
        List<Area> areas = mAreaDatabase.areaDao().searchSpecifyByNameDesc(key, folderUUid);
        List<Folder> folders = mPointDatabase.folderDao().searchSpecifyByName(key, folderUUid);

        String gpsKey = GPSFormatUtil.locsToGps(key);
        if (!TextUtils.isEmpty(gpsKey)) {
            List<Point> pointList = mPointDatabase.pointDao().querySpecifyByLocationLike(gpsKey,folderUUid);
            for (Point point : pointList) {
                LocalDataEntity entity = new LocalDataEntity(point, FolderManager.getInstance().getFolderPathByUUid(point.getFolderUuid()));
                LocalDataEntitys.add(entity);
            }
        }

        for (Folder f : folders) {
            LocalDataEntity folderEntity = new LocalDataEntity(f, FolderManager.getInstance().getFolderChildsCount(f.getUuid(), false,false), FolderManager.getInstance().getFolderPathByUUid(f.getParentUuid()));
            LocalDataEntitys.add(folderEntity);
        }

        for (Point point : points) {
            LocalDataEntity entity = new LocalDataEntity(point, FolderManager.getInstance().getFolderPathByUUid(point.getFolderUuid()));
            LocalDataEntitys.add(entity);
        }

        for (Line line : lines) {
            LocalDataEntity entity = new LocalDataEntity(line, FolderManager.getInstance().getFolderPathByUUid(line.getFolderUuid()));
            LocalDataEntitys.add(entity);
        }

        for (Area area : areas) {
            LocalDataEntity entity = new LocalDataEntity(area, FolderManager.getInstance().getFolderPathByUUid(area.getFolderUuid()));
            LocalDataEntitys.add(entity);
        }
        // After its own contents, each folder's children are searched in the same way, depth
        // first. A uuid that FolderManager does not know ends the recursion for that branch.
        Folder folder = FolderManager.getInstance().getFolderById(folderUUid);
        List<Folder> childFolders = folder != null ? folder.getChilds() : null;
        if (childFolders != null) {
            // The recursion iterates over a copy of the child list, not over the list held by the
            // folder object.
            childFolders = new ArrayList<>(childFolders);
            for (Folder child : childFolders) {
                specifySearch(LocalDataEntitys, key, child.getUuid());
            }
        }
    }


    /**
     * 移动到文件夹、复制到文件夹
     */
    private void actionMoveOrCopyData(boolean isCopy) {
        // Folders are handed on by uuid and all other items as entities. Both lists
        // travel through LargeLocalDataSelectHelper, not through the Intent, and earlier
        // pre-export entries are cleared first.
        Set<LocalDataEntity> localDataEntities = adapter.getSelectedEntiry();
        ArrayList<String> folderUUids = new ArrayList<>();
        ArrayList<LocalDataEntity> localDataEntityList = new ArrayList<>();
        for(LocalDataEntity entity:localDataEntities){
            if(entity.getType() ==LocalDataEntity.TYPE_FOLDER){
                folderUUids.add(entity.getFolder().getUuid());
            }else {
                localDataEntityList.add(entity);
            }
        }

        //保存需导出的图层和数据
        LargeLocalDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(localDataEntityList);
        LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUUids);

        Intent intent = new Intent(getContext(), MoveIntoFolderActivity.class);
        // The flag tells MoveIntoFolderActivity whether to copy (true, from tvEditCopy) or move
        // (false, from tvEditMove).
        intent.putExtra("PARAM_IS_COPY_DATA", isCopy);
        startActivity(intent);
    }

    public void onClickShowAll(View v) {
        // An empty result shows a toast and stops. Otherwise every row is selected and all of them
        // are shown on the map, not planned.
        if (adapter.getItemCount() == 0) {
            Toast.makeText(this, "抱歉，搜索结果为空", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.selectAll();
        lookData(adapter.getSelectedEntiry(), false);
    }

    public void onClickShowSel(View v) {
        // A non-null view uses the contact-selected set, while null (from tvEditReview) uses the
        // full selection. An empty set leaves the screen unchanged.
        if (v != null) {
            if (adapter.getContactSelectedEntity().size() == 0)
                return;
            lookData(adapter.getContactSelectedEntity(), false);
        } else {
            if (adapter.getSelectedEntiry().size() == 0)
                return;
            lookData(adapter.getSelectedEntiry(), false);
        }
    }

    private void lookData(Set<LocalDataEntity> entityList, boolean isPlan) {
        // A null set does nothing. An empty set still runs through and sends three empty id lists.
        if (entityList == null) {
            return;
        }
        // The ids are gathered on an io thread, and the intent is built after observeOn switches
        // to the main thread. The Activity emitted here is not used for anything else.
        Observable.just(getContext()).observeOn(Schedulers.io()).doOnNext(new Consumer<Activity>() {
            @Override
            public void accept(Activity activity) throws Exception {
                // The lists are member fields reused from the last call, so they are emptied
                // first. Otherwise old ids would be mixed into the new result.
                idList.clear();
                lineIdList.clear();
                areaIdList.clear();
                int type;
                for (LocalDataEntity entity : entityList) {
                    type = entity.getType();
                    switch (type) {
                        // A selected folder adds every point, line and area under it and under its
                        // subfolders, through readFolderData.
                        case LocalDataEntity.TYPE_FOLDER:
                            readFolderData(entity.getFolder().getUuid());
                            break;
                        case LocalDataEntity.TYPE_POINT:
                            // Ids are added only if absent. A point that is selected both directly
                            // and inside a selected folder is therefore sent once.
                            if (!idList.contains((int) entity.getPoint().getId())) {
                                idList.add((int) entity.getPoint().getId());
                            }
                            break;
                        case LocalDataEntity.TYPE_LINE:
                            if (!lineIdList.contains((int) entity.getLine().getId())) {
                                lineIdList.add((int) entity.getLine().getId());
                            }
                            break;
                        case LocalDataEntity.TYPE_AREA:
                            if (!areaIdList.contains((int) entity.getArea().getId())) {
                                areaIdList.add((int) entity.getArea().getId());
                            }
                            break;
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Activity>() {
            @Override
            public void accept(Activity entity) throws Exception {
                // Viewing sends all three id lists. Planning, in the else branch, uses point ids
                // only.
                if (!isPlan) {
                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("idList", idList);
                    intent.putIntegerArrayListExtra("lineIdList", lineIdList);
                    intent.putIntegerArrayListExtra("areaIdList", areaIdList);
                    // With isOpen the map is started here and this screen is finished. Otherwise
                    // the caller receives the lists as an OK result.
                    if (isOpen) {
                        intent.setClass(SiteSearchActivity.this, MapActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // A plan takes at most ten points. Over ten, the dialog is shown, and only its
                    // confirm listener trims the list and opens the plan.
                    if (idList.size() > 10) {
                        mDialog.showOperationDialog(getString(R.string.hint_txt), getString(R.string.plan_waypoint_limit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //超过十个WP点，截取前十个点
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // Keeps the first ten ids in list order. Example: with 13 ids,
                                    // the ids at indexes 0 to 9 stay and the last three are
                                    // dropped.
                                    List<Integer> l = idList.stream().skip(0).limit(10).collect(Collectors.toList());
                                    idList.clear();
                                    idList.addAll(l);
                                    Log.i("xxx", "-size l-->" + idList.size());
                                } else {
                                    // Streams need API 24 (N). Below that, the same first ten ids
                                    // are copied with a loop.
                                    List<Integer> cache = new ArrayList<>();
                                    for (int i = 0; i < 10; i++) {
                                        cache.add(idList.get(i));
                                    }
                                    idList.clear();
                                    idList.addAll(cache);
                                }

                                openPlanLine();
                            }
                        });
                    } else {
                        openPlanLine();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    private void openPlanLine() {
        // A plan carries only the point ids and the is_plan_line flag. Delivery follows the same
        // isOpen rule as viewing.
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("idList", idList);
        intent.putExtra("is_plan_line", true);
        if (isOpen) {
            intent.setClass(SiteSearchActivity.this, MapActivity.class);
            startActivity(intent);
            finish();
        } else {
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void planLine() {
    }

    // 依次读取文件夹中的所有数据
    private void readFolderData(String fuuid) {
        // Adds each id not already listed for points, lines and areas. A null list from a query is
        // skipped.
        List<Point> poitnList = PointDatabase.getInstance(getApplicationContext()).pointDao().selectByFolderUuid(fuuid, 0);
        if (poitnList != null) {
            for (Point p : poitnList) {
                if (!idList.contains((int) p.getId())) {
                    idList.add((int) p.getId());
                }
            }
        }
        List<Line> lineList = LineDatabase.getInstance(getApplicationContext()).lineDao().selectByFolderUuid(fuuid, 0);
        if (lineList != null) {
            for (Line line : lineList) {
                if (!lineIdList.contains((int) line.getId())) {
                    lineIdList.add((int) line.getId());
                }
            }
        }
        List<Area> areaList = AreaDatabase.getInstance(getApplicationContext()).areaDao().selectByFolderUuid(fuuid, 0);
        if (areaList != null) {
            for (Area area : areaList) {
                if (!areaIdList.contains((int) area.getId())) {
                    areaIdList.add((int) area.getId());
                }
            }
        }
        // 递归文件夹内的子文件夹内的数据
        Folder folder = FolderManager.getInstance().getFolderById(fuuid);
        // A uuid that FolderManager cannot find, or a folder with no child list, ends this branch.
        // Children are read depth first.
        if (folder != null) {
            List<Folder> folderList = folder.getChilds();
            if (folderList != null) {
                for (Folder f : folderList) {
                    readFolderData(f.getUuid());
                }
            }
        }
    }


    /**
     * 删除/批量删除
     */
    private void deleteSelected(final Set<LocalDataEntity> localDataEntities) {
        // The progress dialog stays up until the complete action below replaces it with the done
        // message.
        progressMsgDialog.show("正在删除..");
        // Each selected entity is handled on an io thread. Items are not removed; each is marked
        // hidden in its own store, with folders marked through FolderManager.
        Observable.fromIterable(localDataEntities).subscribeOn(Schedulers.io()).doOnNext(new Consumer<LocalDataEntity>() {
            @Override
            public void accept(LocalDataEntity localDataEntity) throws Exception {
                try {
                    Log.d("wgg", "deleteSelected()#    name=" + localDataEntity.getName());
                    int type = localDataEntity.getType();
                    switch (type) {
                        case LocalDataEntity.TYPE_FOLDER:
                            Folder folder = localDataEntity.getFolder();
                            FolderManager.getInstance().changeHideFolder(folder, true);
                            break;
                        case LocalDataEntity.TYPE_POINT:
                            Point point = localDataEntity.getPoint();
                            PointDatabase.getInstance(getContext()).changeHidePoint(point.getId(), true);
                            break;
                        case LocalDataEntity.TYPE_LINE:
                            Line line = localDataEntity.getLine();
                            LineDatabase.getInstance(getContext()).changeHideLine(line.getId(), true);
                            break;
                        case LocalDataEntity.TYPE_AREA:
                            Area area = localDataEntity.getArea();
                            AreaDatabase.getInstance(getContext()).changeHideArea(area.getId(), true);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LocalDataEntity>() {
            @Override
            public void accept(LocalDataEntity localDataEntity) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Runs after every item has been processed: shows the done message and closes the
                // dialog after the given delay.
                progressMsgDialog.success("已删除");
                progressMsgDialog.cancel(1500);
                // Clicking btnDone hides the top action bar. The search is then re-run with the
                // text still in etKey, so the list is rebuilt from the database.
                findViewById(R.id.btnDone).performClick();
                onClickSearch(null);
            }
        });
    }

}
