/*
 * Lists stored electric-power points (VnetPoint rows) and lets the user act on one point or on a
 * multi-selection. Data flows from PointDatabase through refreshData into an activity-scoped
 * ElectircPowerListViewModel, whose LiveData observer hands the list to VknetDataRecyAdapter.
 * Reloads happen on start, after deletions, and whenever the view model reports this fragment as
 * shown. Tapping an item opens an action menu, and selections drive the edit bar for delete,
 * export and map view. Adding a point goes through MainHandler, which polls the static location in
 * MainFrmtActivity every 300 ms until it is nonzero.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SitePictureViewActivity;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.electricpower.adapters.VknetDataRecyAdapter;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.viewmodels.ElectircPowerListViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * ButterKnife.bind in onCreateView injects the BindView fields, and unbind in onDestroyView sets
 * them back to null, so code that reaches them outside that window may see null.
 */
public class ElectircPowerListFragment extends Fragment {
    @BindView(R.id.recy_datas)
    RecyclerView recyDatas;
    @BindView(R.id.btn_add_site)
    Button btnAddSite;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;

    @BindView(R.id.tv_edit_reverse_select)
    TextView tvEditReverseSelect;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_export)
    TextView tvEditExport;
    @BindView(R.id.tv_edt_view_in_map)
    TextView tvEdtViewInMap;

    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.cl_bottom_menu_bar)
    ConstraintLayout clBottomMenuBar;
    /**
     * Created in initView. It holds the displayed list, the selection set and the edit-mode state
     * that the click handlers read.
     */
    VknetDataRecyAdapter adapter;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.tv_chooses)
    TextView tvChooses;
    @BindView(R.id.btnFav)
    Button btnFav;
    @BindView(R.id.tv_open_map)
    TextView tvOpenMap;


    /**
     * Created lazily by waitingDialog and reused afterwards. MainHandler dismisses it once a
     * location is available.
     */
    private ProgressDialog mProgressDialog;
    private Unbinder unbinder;
    /**
     * Created in onActivityCreated on the main looper. The add-site button posts to it, so it must
     * exist before that click.
     */
    MainHandler mainHandler;
    /**
     * Created in initView. It shows the progress and the result of bulk deletion.
     */
    ProgressMsgDialog progressMsgDialog;

    public ElectircPowerListFragment() {
        // Required empty public constructor
    }

    public static ElectircPowerListFragment newInstance() {
        return new ElectircPowerListFragment();
    }

    /**
     * Single dispatcher for all bound buttons. Adding a site goes through MainHandler instead of
     * starting the activity directly, so that it can wait for a location fix.
     */
    @OnClick({R.id.btn_add_site, R.id.iv_done, R.id.tv_edit_delete, R.id.tv_edit_export, R.id.tv_edit_select_all, R.id.tv_edt_view_in_map,R.id.tv_open_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_site:
                mainHandler.sendEmptyMessage(MainHandler.MSG_ADD_SITE_ELECTRIC_POWER);
                break;
            case R.id.iv_done:
                adapter.unselectAll();

                break;

            case R.id.tv_edit_delete:
                // Deletion cannot be undone, so it is confirmed first. The selected set is read
                // when the user confirms, not when the dialog opens.
                new AlertDialog.Builder(getLifecycleActivity())
                        .setTitle("提示信息")
                        .setMessage("选择的数据将被彻底删除，是否确认？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelected(adapter.getSelectedEntiry());
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

                break;

            case R.id.tv_edit_export:
                exportCheck();
                break;

            case R.id.tv_edit_select_all:
                // Whether this selects everything or clears the selection is decided inside the
                // adapter.
                adapter.selectAllOrNot();
                break;

            case R.id.tv_edt_view_in_map:
                // Ids are narrowed from long to int because they travel as an Integer list under
                // 'idList'. An empty selection still opens the map with an empty list.
                ArrayList<Integer> list = new ArrayList<>();
                Set<VnetPoint> selectedEntiry = adapter.getSelectedEntiry();
                for (VnetPoint point : selectedEntiry) {
                    list.add((int) point.getId());
                }
                Intent intent1 = new Intent(getContext(), ElectricViewInMapActivity.class);
                intent1.putIntegerArrayListExtra("idList", list);
                startActivity(intent1);
                break;

            case R.id.tv_open_map:
                Intent intent=new Intent(getContext(), ElectricViewInMapActivity.class);
                // No id list is sent here, only the 'all' extra set to '1', unlike the
                // selected-points case above.
                intent.putExtra("all","1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Export quota. When isOpenModule is false, export proceeds with no limit. Otherwise at most
     * 10 points may be exported free in total, counted across calls by the number stored in
     * UserManager. Example: a stored count of 4 leaves 6. Exporting 6 stores 10, and later exports
     * get the VIP-only dialog. Trying to export 7 shows the over-limit dialog and stores nothing.
     */
    void exportCheck() {
        if (UserManager.getInstance(getContext()).isOpenModule()) {
            if (UserManager.getInstance(getContext()).getVknetPointExportSize() < 10) {

                new AlertDialog.Builder(getLifecycleActivity())
                        .setTitle("提示信息")
                        .setMessage(String.format("需要VIP及以上才可导出。您可以免费导出 %d个电表箱。", 10 - UserManager.getInstance(getContext()).getVknetPointExportSize()))
                        .setPositiveButton("免费导出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The remaining allowance is recomputed when the button is
                                // pressed. The new total is saved before export() is called.
                                if (adapter.getSelectedEntiry().size() <= 10 - UserManager.getInstance(getContext()).getVknetPointExportSize()) {
                                    UserManager.getInstance(getContext()).saveVknetPointExportSize(UserManager.getInstance(getContext()).getVknetPointExportSize() + adapter.getSelectedEntiry().size());
                                    export();
                                } else {
                                    //超过导出上限
                                    new AlertDialog.Builder(getLifecycleActivity())
                                            .setTitle("提示信息")
                                            .setMessage(String.format("超出数量！！您还可以免费导出 %d个电表箱。", 10 - UserManager.getInstance(getContext()).getVknetPointExportSize()))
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
                //超过免费导出上限
                new AlertDialog.Builder(getLifecycleActivity())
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
            //免费导出
            export();
        }
    }

    /**
     * Passes the selected ids, narrowed to int, as the 'ids' extra. An empty selection still
     * starts the activity, with an empty list.
     */
    void export() {
        ArrayList<Integer> list = new ArrayList<>();
        Set<VnetPoint> selectedEntiry = adapter.getSelectedEntiry();
        for (VnetPoint point : selectedEntiry) {
            list.add((int) point.getId());
        }
        Intent intent = new Intent(getContext(), ExportVnetPointExcelActivity.class);
        intent.putIntegerArrayListExtra("ids", list);
        startActivity(intent);
    }

    /**
     * Deletes one point after confirmation, on the thread that runs the dialog callback. Child
     * item rows keyed by the point id are removed through deleteByMid before the point itself, and
     * then refreshData reloads the list.
     */
    void deleteSingle(final VnetPoint site) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("提示信息")
                .setMessage("该数据将被彻底删除，是否确认？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //1.将下级的site数据删掉
                        PointDatabase.getInstance(getContext()).vnetPointItemDao().deleteByMid(site.getId());
                        //2. 将本条数据删除
                        PointDatabase.getInstance(getContext()).vnetPointDao().deleteById(site.getId());
                        //3.刷新内存数据
                        refreshData();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

    }

    /**
     * Bulk delete: shows progress, deletes each selected point on AsyncTask.THREAD_POOL_EXECUTOR,
     * and finishes on the main thread.
     */
    void deleteSelected(Set<VnetPoint> selected) {
        //3.1 提示
        progressMsgDialog.show("正在删除..");

        // Emission starts on the caller thread. observeOn moves each point onto the pool, so the
        // database calls in doOnNext run off the main thread.
        Observable.fromIterable(selected)
                .observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .doOnNext(new Consumer<VnetPoint>() {
                    @Override
                    public void accept(VnetPoint entity) throws Exception {
                        // Failures are caught per point. One failing delete is printed and the
                        // stream continues with the remaining points instead of ending in an
                        // error.
                        try {
                            Log.d("wgg", "deleteSelected()#    name=" + entity.getName());

                            //1.将下级的site数据删掉
                            PointDatabase.getInstance(getContext()).vnetPointItemDao().deleteByMid(entity.getId());

                            //2. 将本条数据删除
                            PointDatabase.getInstance(getContext()).vnetPointDao().deleteById(entity.getId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VnetPoint>() {
                               @Override
                               public void accept(VnetPoint localDataEntity) throws Exception {

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                //4.1 隐藏提示,提示成功结果
                                progressMsgDialog.success("已删除");

                                //4.3 刷新
                                progressMsgDialog.cancel(1500);
                                // The database is read again, so the list shows whichever
                                // deletions succeeded. An empty selection completes at once and
                                // still reports success.
                                refreshData();
                            }
                        });


    }

    /**
     * Menu for one point. The eight labels and eight icons are parallel arrays, and which in the
     * click listener indexes both. Reordering one array therefore means reordering the other and
     * the if chain below.
     */
    private void showPointClickDialog(final VnetPoint site) {
        double lat = site.getLat();
        double lon = site.getLon();
        double alt = site.getAlt();
        String coor = String.format("%.6f,%.6f,%.2f", lat, lon, alt);
        String name = site.getName();

        new android.app.AlertDialog.Builder(getLifecycleActivity()).setAdapter(new BaseAdapter() {
            String[] items = {"导航到此位置[百度]", "导航到此位置[高德]", "在地图上查看此标记", "查看照片", "编辑", "查看详情", "发送此坐标", "删除"};
            int[] drawables = {R.drawable.ic_dlg_nav, R.drawable.ic_dlg_nav, R.drawable.ic_dlg_view, R.drawable.ic_dlg_img, R.drawable.ic_dlg_edit, R.drawable.ic_dlg_edit, R.drawable.ic_menu_send, R.drawable.ic_dlg_del};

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

                // A recycled row is reused when one is given; only a fresh row is inflated.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getLifecycleActivity());
                    View view = inflater.inflate(R.layout.dialog_list_item_layout, null);
                    convertView = view;
                }

                TextView t = (TextView) convertView.findViewById(R.id.txtTitle);
                t.setText(items[position]);
                ImageView v = (ImageView) convertView.findViewById(R.id.img);
                v.setImageResource(drawables[position]);
                return convertView;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0: Baidu navigation, using the stored coordinate after
                // BMapUtil.convertToBaidu.
                if (which == 0) {
                    LatLng latLng = new LatLng(lat, lon);
                    BMapUtil.startNavi(BMapUtil.convertToBaidu(latLng), getLifecycleActivity());
                } else if (which == 1) {
                    // Index 1: Gaode navigation. GpsCorrect.transform writes the adjusted latitude
                    // and longitude into pp[0] and pp[1].
                    LatLng latLng = new LatLng(lat, lon);
                    double[] pp = new double[2];
                    GpsCorrect.transform(latLng.latitude, latLng.longitude, pp);
                    latLng = new LatLng(pp[0], pp[1]);//校正为真实坐标
                    BMapUtil.startNaviGaode(latLng, getLifecycleActivity());
                } else if (which == 2) {//查看此位置
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add((int) site.getId());
                    Intent intent = new Intent(getContext(), ElectricViewInMapActivity.class);
                    intent.putIntegerArrayListExtra("idList", list);
                    // Started for result with request code 101; the edit and details entries below
                    // use 100.
                    startActivityForResult(intent, 101);

                } else if (which == 3) {

                    try {
                        // imgs holds one or more paths separated by ';'. Several paths go
                        // unchanged to SitePictureViewActivity, and a single path is opened in an
                        // external image viewer.
                        String imgs = site.getImgs();
                        if (imgs == null || imgs.equals("")) {
                            Toast.makeText(getLifecycleActivity(), "没有找到该位置的照片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String[] split = imgs.split(";");
                        if (split.length > 1) {
                            Intent intent = new Intent();
                            intent.setClass(getLifecycleActivity(), SitePictureViewActivity.class);
                            intent.putExtra("imgPath", imgs);
                            startActivity(intent);
                        } else {
                            String path = split[0];
                            String path_site_default = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";//default
                            // A bare name such as 'a.jpg' becomes <external
                            // storage>/GPSToolBox/site/a.jpg. If that file is missing,
                            // '/GPSToolBox/site' is replaced, giving <external
                            // storage>/GPSToolBox/a.jpg.
                            if (!path.contains("/")) {
                                //文件名的形式，前面应补上默认路径
                                path = path_site_default + "/" + path;
                            }

                            File file = new File(path);
                            if (!file.exists()) {
                                path = path.replace("/GPSToolBox/site", "/GPSToolBox");
                            }

                            // The file is exposed as a content URI through the app's FileProvider
                            // authority, with read and write grants for the viewer. Any exception
                            // in this branch is swallowed, and nothing is shown.
                            Uri uri = FileProvider.getUriForFile(getContext(), "com.zaldalio.gpstoolbox.fileprovider", new File(path));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            //给目标应用一个临时授权
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.setDataAndType(uri, "image/*");
                            startActivity(intent);
                        }

                    } catch (Exception e) {
                    }

                } else if (which == 4) {//编辑

                    Intent intent = new Intent();
                    // Here SiteAddNewActivity receives an 'id' extra, whereas the add flow in
                    // MainHandler passes 'editLocation' instead.
                    intent.putExtra("id", (int) site.getId());
                    intent.setClass(getLifecycleActivity(), SiteAddNewActivity.class);
                    startActivityForResult(intent, 100);
                } else if (which == 5) {//详情

                    Intent intent = new Intent();
                    intent.putExtra("id", (int) site.getId());
                    intent.setClass(getLifecycleActivity(), SiteDetailActivity.class);
                    startActivityForResult(intent, 100);

                } else if (which == 6) {//发送此坐标
                    sharePoint(site);

                } else if (which == 7) {
                    deleteSingle(site);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Builds the waiting dialog only once. Its cancel button and a back-cancel both remove the
     * pending add-site message, which ends MainHandler's 300 ms retry loop.
     */
    protected void waitingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getLifecycleActivity());
            mProgressDialog.setTitle("请稍候");
            mProgressDialog.setMessage("正在连接GPS卫星，根据当前环境因素及GPS芯片性能不同或许要等待几十秒...");
            mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    mainHandler.removeMessages(MainHandler.MSG_ADD_SITE_ELECTRIC_POWER);
                }
            });
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mainHandler.removeMessages(MainHandler.MSG_ADD_SITE_ELECTRIC_POWER);
                }
            });
        }

        // MainHandler calls this on every retry, so the isShowing check stops the dialog from
        // being shown again each time.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();

        }
    }

    /**
     * Shares the name and coordinates as text. %f prints six decimals, so latitude 30.5 becomes
     * 30.500000. Any exception here, for example from ShareHelper, shows a retry toast instead.
     */
    private void sharePoint(VnetPoint point) {
        try {
            String message = String.format("您的朋友通过'GPS工具箱'与您分享一个位置: %s,坐标: %f,%f .\n[复制内容,打开GPS工具箱可直接查看]", point.getName(), point.getLat(), point.getLon());
            ShareHelper.ShareText(getLifecycleActivity(), "", message);
            Toast.makeText(getLifecycleActivity(), "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getLifecycleActivity(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, because initView uses the bound views.
        View view = inflater.inflate(R.layout.electirc_power_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Sets up the list and the progress dialog. The item listener sends taps to the action menu,
     * and selection changes to the edit bar and the selected-count text.
     */
    private void initView() {
        progressMsgDialog = new ProgressMsgDialog(getLifecycleActivity());
        recyDatas.setItemAnimator(new DefaultItemAnimator());
        recyDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyDatas.setHasFixedSize(true);
        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(Color.parseColor("#e1e1e1"));
        recyDatas.addItemDecoration(itemDecoration);

        adapter = new VknetDataRecyAdapter();
        recyDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new VknetDataRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(VnetPoint entity) {
                showPointClickDialog(entity);
            }

            @Override
            public void onSelectChanged() {
                refreshEditModeView();

                //更新显示选择的数量
                tvEdtSelectedSize.setText(String.valueOf(adapter.getSelectedEntiry().size()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields to null; the catch in refreshEditModeView covers
        // calls that arrive after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model comes from the host activity, so every fragment of that activity shares
        // the same instance and its LiveData.
        mainHandler = new MainHandler(Looper.getMainLooper());
        ElectircPowerListViewModel listViewModel = ViewModelProviders.of(getLifecycleActivity()).get(ElectircPowerListViewModel.class);
        // The shared string names the fragment currently shown. A match with this class's simple
        // name triggers a reload.
        listViewModel.getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (ElectircPowerListFragment.class.getSimpleName().equals(s)) {
                    refreshData();
                }
            }
        });

        // Each posted list replaces the adapter contents, and then the top bars are synced with
        // the adapter's edit mode.
        listViewModel.getVknets().observe(getViewLifecycleOwner(), new Observer<List<VnetPoint>>() {
            @Override
            public void onChanged(@Nullable List<VnetPoint> vnetPoints) {
                adapter.replace(vnetPoints);
                refreshEditModeView();
            }
        });
    }

    @Override
    public void onStart() {
        // Reloads on every start, so changes made while the fragment was stopped appear.
        super.onStart();
        refreshData();
    }

    /**
     * Swaps the normal top bar for the edit menu while the adapter is in edit mode. The
     * NullPointerException catch absorbs calls made while the bound views are null.
     */
    void refreshEditModeView() {
        try {
            if (adapter.isEditMode()) {
                llTopBar.setVisibility(View.GONE);
                llEditTopMenus.setVisibility(View.VISIBLE);
            } else {
                llTopBar.setVisibility(View.VISIBLE);
                llEditTopMenus.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns early when there is no context, i.e. when the fragment is detached. The query runs
     * on the calling thread, and postValue delivers the list to the view model's observers on the
     * main thread, which fill the adapter.
     */
    public void refreshData() {
        Context context = getContext();
        Log.d("wgg", "电力refreshData()  context == null?  " + (context == null));
        if (context == null) return;

        List<VnetPoint> vname = PointDatabase.getInstance(getContext()).vnetPointDao().selectAll();
        ViewModelProviders.of(getLifecycleActivity()).get(ElectircPowerListViewModel.class).getVknets().postValue(vname);
    }

    /**
     * Runs on the main looper and drives the add-site flow started by btn_add_site.
     */
    class MainHandler extends Handler {

        public static final int MSG_ADD_SITE_ELECTRIC_POWER = 1111;
        public static final int MSG_DELAY_INIT = 1;//延迟初始化

        public MainHandler(Looper myLooper) {
            super(myLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops work once the fragment is detached, because getLifecycleActivity would return
            // null from then on.
            if (ElectircPowerListFragment.this.isDetached()) return;
            if (msg.what == MSG_ADD_SITE_ELECTRIC_POWER) {
                try {
                    // A zero latitude or longitude counts as no fix: the waiting dialog is shown
                    // and the message is posted again after 300 ms. This repeats until both are
                    // nonzero or the dialog is cancelled. With a fix, the dialog is dismissed and
                    // SiteAddNewActivity gets 'editLocation' as 'lat,lon,alt', for example
                    // '30.5,114.3,20.0'.
                    if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {

                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        Intent intent = new Intent();
                        String coor = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
                        intent.putExtra("editLocation", coor);
                        intent.setClass(getLifecycleActivity(), SiteAddNewActivity.class);
                        startActivity(intent);

                    } else {
                        waitingDialog();
                        sendEmptyMessageDelayed(MSG_ADD_SITE_ELECTRIC_POWER, 300);
                    }
                } catch (Exception e) {
                }

            }
        }
    }

    // The host activity, named as XBaseFragment names it.
    public FragmentActivity getLifecycleActivity() {
        // getActivity returns null while the fragment is not attached. Callers that build dialogs
        // or intents with this value therefore rely on the fragment being attached.
        return getActivity();
    }
}
