/*
 * Lists the stored point records in a searchable RecyclerView and lets the user select, delete or
 * export them. On each start, initData reads every record from PointDatabase on an IO thread and
 * hands the list to the adapter on the main thread. The adapter owns the list, the search filter
 * and the selection. It reports changes back through its listener, which drives the edit menu and
 * writes visibility toggles to the database. Deletion runs in the background and then reloads the
 * list. Export passes the selected ids to ExportVnetPointExcelActivity, sometimes after a
 * free-export quota check kept in UserManager.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.electricpower.adapters.PowerBoxDataVisiableRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.highvoltage.activitys.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

public class PowerBoxDatasVisiableActivity extends BaseActivity implements IMyLocationConsumer {

    /**
     * Started in onStart, stopped in onStop and destroyed in onDestroy, so it delivers fixes only
     * while the activity is visible.
     */
    GpsMyLocationProvider myLocationProvider;
    /**
     * Latest latitude and longitude from the location provider; each fix overwrites both, and they
     * stay 0.0 until the first one arrives.
     */
    double lat;
    double lon;
    View rootView;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    TextView tvExport;
    TextView tvEditUpload;
    TextView tvImport;
    TextView tvNew;
    TextView tvCreate;
    TextView btnSort;
    RelativeLayout rlSortParent;
    LinearLayout llBottomMenus;
    RelativeLayout rlBottomToolbar;
    RecyclerView rcylDatas;
    ImageView ivEditDone;
    TextView tvEdtSelectedSize;
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditExport;
    TextView tvEditMove;
    TextView tvEditDelete;
    LinearLayout llEditTopMenus;
    /**
     * Created in initView; every listener in this class and initData dereference it, so none of
     * them may run before initView.
     */
    PowerBoxDataVisiableRecyAdapter adapter;
    /**
     * A single dialog reused for each delete: it is shown before the background work and closed
     * once the count comes back.
     */
    ProgressMsgDialog progressMsgDialog;
    LinearLayout ll_search_bar;
    EditText edt_search;
    ImageView iv_search;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Called by the location provider each time it gets a new fix.
        lat = location.getLatitude();
        lon = location.getLongitude();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powerbox_datas);

        myLocationProvider = new GpsMyLocationProvider(this);
        progressMsgDialog = new ProgressMsgDialog(getActivity());

        // The order matters: findView fills the view fields that initView and initClicklistener
        // dereference, and initView creates the adapter used by the click handlers.
        findView();
        initView();
        initClicklistener();
    }

    @Override
    protected void onStart() {
        super.onStart();

        myLocationProvider.startLocationProvider(this);

        // Reloads from the database on every start, not just in onCreate, so records changed
        // elsewhere show up when the user returns.
        initData();
    }

    @Override
    protected void onStop() {
        myLocationProvider.stopLocationProvider();

        super.onStop();
    }

    @Override
    protected void onDestroy() {

        myLocationProvider.destroy();
        // Nulled after destroy so that no later call can reach a destroyed provider.
        myLocationProvider = null;

        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no child view consumed, so tapping
        // empty space closes the soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        layoutStatusBarTitle.setText("叠加数据显示");
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText("搜索");
        layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the search bar; hiding it also closes the keyboard. The current filter
                // text stays in the adapter until the text changes again.
                if (ll_search_bar.getVisibility() == View.VISIBLE) {
                    ll_search_bar.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(rootView);
                } else {
                    ll_search_bar.setVisibility(View.VISIBLE);
                }

            }
        });
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, reading the whole field rather than the changed
                // span, so the adapter always gets the full query, including an empty string once
                // the field is cleared.
                String s1 = edt_search.getText().toString();
                adapter.search(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The event argument can be null when the IME sends an action instead of a key
                // event, so it is checked before reading the key code. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {


                    KeyboardUtils.hideKeyboard(rootView);
                    String s1 = edt_search.getText().toString();
                    adapter.search(s1);

                    return true;
                }
                return false;
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edt_search.getText().toString();
                adapter.search(s);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        rcylDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Tells the RecyclerView that its size does not depend on the adapter contents, so content
        // changes do not trigger a relayout of the list itself.
        rcylDatas.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        // Colour of the divider drawn between rows.
        decoration.setColor(Color.parseColor("#e1e1e1"));
        rcylDatas.addItemDecoration(decoration);

        adapter = new PowerBoxDataVisiableRecyAdapter();
        rcylDatas.setAdapter(adapter);

        adapter.setOnItemClickListener(new PowerBoxDataVisiableRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(VnetPoint entity) {

            }

            @Override
            public void onSelectChanged() {
                // Called whenever the adapter's selection changes, so the edit menu and its count
                // stay in step with it.
                freshCheckMode();
            }

            @Override
            public void onVisiableChange(VnetPoint entity) {
                // Writes the toggled record straight back to the database on the thread that calls
                // this listener, without reloading the list.
                PointDatabase.getInstance(getContext()).vnetPointDao().update(entity);
            }
        });
    }


    private void findView() {
        rootView = findViewById(R.id.rootView);
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        tvExport = (TextView) findViewById(R.id.tv_export);
        tvEditUpload = (TextView) findViewById(R.id.tv_edit_upload);
        tvImport = (TextView) findViewById(R.id.tv_import);
        tvNew = (TextView) findViewById(R.id.tv_new);
        tvCreate = (TextView) findViewById(R.id.tv_create);
        btnSort = (TextView) findViewById(R.id.btnSort);
        rlSortParent = (RelativeLayout) findViewById(R.id.rl_sort_parent);
        llBottomMenus = (LinearLayout) findViewById(R.id.ll_bottom_menus);
        rlBottomToolbar = (RelativeLayout) findViewById(R.id.rl_bottom_toolbar);
        rcylDatas = (RecyclerView) findViewById(R.id.recy_datas);
        ivEditDone = (ImageView) findViewById(R.id.iv_edit_done);
        tvEdtSelectedSize = (TextView) findViewById(R.id.tv_edt_selected_size);
        tvEditSelectAll = (TextView) findViewById(R.id.tv_edit_select_all);
        tvEditReverseSelect = (TextView) findViewById(R.id.tv_edit_reverse_select);
        tvEditExport = (TextView) findViewById(R.id.tv_edit_export);
        tvEditMove = (TextView) findViewById(R.id.tv_edit_move);
        tvEditDelete = (TextView) findViewById(R.id.tv_edit_delete);
        llEditTopMenus = (LinearLayout) findViewById(R.id.ll_edit_top_menus);
        // No casts are needed here because findViewById infers its return type from the target
        // field.
        ll_search_bar = findViewById(R.id.ll_search_bar);
        edt_search = findViewById(R.id.edt_search);
        iv_search = findViewById(R.id.iv_search);
    }

    private void initClicklistener() {

        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter decides whether this selects or clears all; the resulting
                // onSelectChanged callback updates the menu.
                adapter.selectAllOrNot();
            }
        });

        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the edit menu. The adapter's selection is not cleared, and the next
                // selection change shows the menu again.
                llEditTopMenus.setVisibility(View.GONE);
            }
        });

        tvEditExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportCheck();
            }
        });


        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button performs the delete and the neutral button dismisses the
                // dialog without doing anything.
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除所选内容吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectData();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
    }

    private void initData() {

        // Fetches all records on an IO thread, then switches to the main thread before touching
        // the adapter, because the adapter drives views.
        Observable.just(getContext())
                .subscribeOn(Schedulers.io())
                .map(new Function<Context, List<VnetPoint>>() {
                    @Override
                    public List<VnetPoint> apply(Context context) throws Exception {
                        List<VnetPoint> all = PointDatabase.getInstance(context).vnetPointDao().selectAll();
                        return all;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<VnetPoint>>() {
                    @Override
                    public void accept(List<VnetPoint> allVnetPoints) throws Exception {
                        // Replaces the adapter's whole list, so a reload after a delete drops the
                        // removed rows.
                        adapter.replace(allVnetPoints);
                    }
                })
                .subscribe();
    }


    void freshCheckMode() {
        // Shows the edit menu with the selected count while at least one row is checked. For
        // example, three checked rows show "3"; clearing them hides the menu.
        if (adapter.getCheckedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText("" + adapter.getCheckedSize());
        } else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }

    private void deleteSelectData() {

        final ArrayList<Integer> checkedIds = adapter.getCheckedIds();

        // Returns before the progress dialog is shown, so an empty or null selection opens no
        // dialog and starts no work.
        if (checkedIds == null || checkedIds.size() == 0) {
            return;
        }
        progressMsgDialog.show("正在删除..");

        Observable.just(checkedIds)
                .subscribeOn(Schedulers.io())
                .map(new Function<ArrayList<Integer>, Integer>() {
                    @Override
                    public Integer apply(ArrayList<Integer> ids) throws Exception {
                        int count = 0;
                        // Deletes one id at a time and adds up what each deleteById call returns.
                        // The total reported to the user is that sum, not the size of the id list.
                        for (Integer id : ids) {
                            count += PointDatabase.getInstance(getContext()).vnetPointDao().deleteById(id);
                        }
                        return count;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) throws Exception {

                        progressMsgDialog.success(String.format("共删除 %d 个数据", count));
                        progressMsgDialog.cancel(1500);

                        // Selection is cleared before the reload so that old checked ids do not
                        // carry over to the fresh list.
                        adapter.unselectAll();


                        // Re-queries the database instead of removing rows locally, so the list
                        // shows whatever the deletes actually left.
                        initData();
                    }
                }).subscribe();
    }

    // Without VIP access, at most 10 boxes in total may be exported for free.
    void exportCheck() {
        // The quota applies only when isOpenModule is true; otherwise the export starts at once
        // and the counter is not touched.
        if (UserManager.getInstance(getContext()).isOpenModule()) {
            // The saved count is the number of records already exported for free, and 10 minus it
            // is what remains. For example, with 7 used the dialog offers 3.
            if (UserManager.getInstance(getContext()).getVknetPointExportSize() < 10) {
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage(String.format("需要VIP及以上才可导出。您可以免费导出 %d个电表箱。", 10
                                - UserManager.getInstance(getContext()).getVknetPointExportSize()))
                        .setPositiveButton("免费导出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Checks the selection against what remains. With 7 used,
                                // selecting 2 saves 9 and exports; selecting 4 opens the
                                // over-limit dialog, which shows 3. An empty selection passes and
                                // adds nothing to the counter.
                                if (adapter.getSelectedEntiry().size() <= 10
                                        - UserManager.getInstance(getContext()).getVknetPointExportSize()) {

                                    // The new total is saved before export() starts the next
                                    // screen, so those records are counted as soon as the export
                                    // is launched.
                                    UserManager.getInstance(getContext()).saveVknetPointExportSize(
                                            UserManager.getInstance(getContext()).getVknetPointExportSize()
                                                    + adapter.getSelectedEntiry().size());

                                    export();
                                } else {
                                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                            .setTitle("提示信息")
                                            .setMessage(String.format("超出数量！！您还可以免费导出 %d个电表箱。", 10
                                                    - UserManager.getInstance(getContext()).getVknetPointExportSize()))
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

            } else {
                // Reached when the free allowance is used up, i.e. the saved count is 10 or more;
                // this dialog only informs the user.
                new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                        .setTitle("提示信息")
                        .setMessage("需要VIP及以上才可导出")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        } else {
            export();
        }
    }

    void export() {
        // Builds the id list from the adapter's selected records; the export screen receives only
        // these ids.
        ArrayList<Integer> ids = new ArrayList<>();
        for (VnetPoint vnetPoint : adapter.getSelectedEntiry()) {
            // The cast narrows each id to int so that it fits the Integer list that
            // putIntegerArrayListExtra requires.
            ids.add((int) vnetPoint.getId());
        }
        Intent intent = new Intent(getContext(), ExportVnetPointExcelActivity.class);
        // The receiving activity must read the list under the same "ids" key.
        intent.putIntegerArrayListExtra("ids", ids);
        startActivity(intent);
    }
}
