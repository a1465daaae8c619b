/*
 * Lets the user pick a map marker icon from a ten-column grid split into two tabs, and returns the
 * chosen icon's style id to the caller as the "markerStyle" extra. The first tab shows built-in
 * icons plus database rows stored under user id 0. The second shows the signed-in user's custom
 * icons, first from the local database and then refreshed from the server. That refresh downloads
 * each missing image, saves the icon rows on an IO thread, then redraws the grid on the main
 * thread. The isLoad flag stops repeat requests once a response has arrived, until adding a new
 * icon clears it.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.IconsRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.VertialColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.icon.IconEntity;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.NetHelper;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.MarkerStyleIconBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.beans.UserIdReq;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.MarkerIcon;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IconSelectorActivity extends BaseActivity {

    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;

    @BindView(R.id.rcyl_icons)
    RecyclerView rcylIcons;
    @BindView(R.id.tv_custom)
    TextView tvGo;
    /**
     * Both fill methods replace this adapter's whole contents, and the confirm button reads the
     * current selection back from it.
     */
    IconsRecyAdapter adapter;
    @BindView(R.id.tl_title)
    TabLayout tlTitle;
    /**
     * Read from the "type" intent extra in initView, defaulting to 0. When it is 1 and the user
     * lacks the isOpenExportExcel flag, confirming a selection shows a pay dialog instead of
     * returning a result.
     */
    private int type = 0;
    /**
     * Guards loadCustomIconList. It becomes true once any server response reaches the main thread,
     * and onActivityResult resets it so that a newly added icon forces a fresh request.
     */
    private boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon_selector);

        ButterKnife.bind(this);
        initView();
        initTab();

        // The custom-icon button is only visible on the custom tab. It checks sign-in first, then
        // VIP status, before it opens the add-icon page.
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (!UserManager.getInstance(Utils.getContext()).isSignIn()) {
                    ToastUtils.showToast("请先登录");
                    return;
                }

                //判断是否是VIP
                if (UserManager.getInstance(Utils.getContext()).isSelfVip() || UserManager.getInstance(Utils.getContext()).isGVip()) {
                    // Request code 10001 is matched in onActivityResult, which reloads the custom
                    // icons once the add page returns RESULT_OK.
                    CommonActivity.startPageByAddMarkerIcon(getContext(), 10001);
                    return;
                }

                // Signed-in users without either VIP status get a dialog instead, and its confirm
                // button opens the VIP page.
                mDialog.showOperationDialog(getString(R.string.hint_txt),
                        getString(R.string.dialog_menu_need_vip),
                        getString(R.string.cancel),
                        getString(R.string.go_pay_svip),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonActivity.startPageByVip(getContext());
                            }
                        }, true);
            }
        });
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        layoutStatusBarTitle.setText(R.string.select_marker);
        layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv.setText(R.string.confirm);
        rcylIcons.setItemAnimator(new DefaultItemAnimator());
        // Ten columns in a vertical grid. The vertical decoration below takes this same manager,
        // so it works from the same column layout.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 10, RecyclerView.VERTICAL, false);
        rcylIcons.setLayoutManager(manager);
        rcylIcons.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#d2d2d2"));
        decoration.setLineWidth(1);
        decoration.setDrawTop(false);
        decoration.setDrawBottom(true);
        rcylIcons.addItemDecoration(decoration);

        VertialColorItemDecoration decoration1 = new VertialColorItemDecoration(manager);
        decoration1.setColor(Color.parseColor("#d2d2d2"));
        decoration1.setLineWidth(1);
        decoration1.setDrawLeft(false);
        decoration1.setDrawRight(false);
        rcylIcons.addItemDecoration(decoration1);

        adapter = new IconsRecyAdapter(getBaseActivity());
        rcylIcons.setAdapter(adapter);
        // The first tab is selected by default and selecting it here fires no tab event, so the
        // system icons are filled directly at startup.
        fillSystemIcon();

        String iconPath = StorageMaster.getMarkerStyleIconPath(Utils.getContext()) + File.separator;
        FileUtils.copy(iconPath + "409.png", iconPath + "430.png");
    }

    private void test() {
        String iconPath = StorageMaster.getMarkerStyleIconPath(Utils.getContext()) + File.separator;
        MarkerIcon markerIcon = new MarkerIcon();
        markerIcon.setMarkerStyle(430);
        markerIcon.setAnchorU(0.5);
        markerIcon.setAnchorV(1);
        markerIcon.setTint(false);
        markerIcon.setName("");
        markerIcon.setUserId(UserManager.getInstance(Utils.getContext()).getUserId());
        AnalyzeDatabase.getInstance().saveCustomMarkerIcon(markerIcon);

        MarkerIcon markerIcon2 = new MarkerIcon();
        markerIcon2.setMarkerStyle(431);
        markerIcon2.setAnchorU(0.5);
        markerIcon2.setAnchorV(1);
        markerIcon2.setTint(false);
        markerIcon2.setName("");
        markerIcon2.setUserId(UserManager.getInstance(Utils.getContext()).getUserId());
        AnalyzeDatabase.getInstance().saveCustomMarkerIcon(markerIcon2);

        MarkerIcon markerIcon3 = new MarkerIcon();
        markerIcon3.setMarkerStyle(432);
        markerIcon3.setAnchorU(0.5);
        markerIcon3.setAnchorV(1);
        markerIcon3.setTint(false);
        markerIcon3.setName("");
        markerIcon3.setUserId(UserManager.getInstance(Utils.getContext()).getUserId());
        AnalyzeDatabase.getInstance().saveCustomMarkerIcon(markerIcon3);

        FileUtils.copy(iconPath + "409.png", iconPath + "430.png");
        FileUtils.copy(iconPath + "1757489047431.png", iconPath + "431.png");
        FileUtils.copy(iconPath + "1757489181619.png", iconPath + "432.png");
    }

    /**
     * Takes the built-in entries from IconManager and appends one entity per database row stored
     * under user id 0. The double anchors are narrowed to float and the row name is used as the
     * image path. For example, a row with marker style 5 and anchors 0.5 and 1 becomes an entity
     * with id 5 anchored at (0.5f, 1f).
     */
    private void fillSystemIcon() {
        List<MarkerIcon> markerIconList = AnalyzeDatabase.getInstance().markerIconDao().selectByUserId(0);
        List<IconEntity> list = IconManager.getInstance().getIconEntityList();
        // A null or empty query result leaves just the built-in entries in the grid.
        if (markerIconList != null && markerIconList.size() > 0) {
            for (MarkerIcon markerIcon : markerIconList) {
                IconEntity entity = new IconEntity();
                entity.setAnchor((float) markerIcon.getAnchorU(), (float) markerIcon.getAnchorV());
                entity.setId(markerIcon.getMarkerStyle());
                entity.setPath(markerIcon.getName());
                entity.setTint(markerIcon.isTint());
                entity.setWeight(markerIcon.getWeight());
                entity.setTintColor(markerIcon.getTintColor());
                list.add(entity);
            }
        }
        adapter.replace(list);
    }

    /**
     * Shows only the current user's rows. The list starts empty, so no built-in icons appear, and
     * no rows clears the grid. Unlike fillSystemIcon, it also copies the database row id, cast to
     * int, into the entity's mid.
     */
    private void fillCustomIcon() {
        List<MarkerIcon> markerIconList = AnalyzeDatabase.getInstance().markerIconDao().selectByUserId(UserManager.getInstance(Utils.getContext()).getUserId());
        List<IconEntity> list = new ArrayList<>();
        if (markerIconList != null && markerIconList.size() > 0) {
            for (MarkerIcon markerIcon : markerIconList) {
                IconEntity entity = new IconEntity();
                entity.setAnchor((float) markerIcon.getAnchorU(), (float) markerIcon.getAnchorV());
                entity.setId(markerIcon.getMarkerStyle());
                entity.setPath(markerIcon.getName());
                entity.setTint(markerIcon.isTint());
                entity.setWeight(markerIcon.getWeight());
                entity.setTintColor(markerIcon.getTintColor());
                entity.setMid((int) markerIcon.getId());
                list.add(entity);
            }
        }
        adapter.replace(list);
    }

    /**
     * Tab titles come from a string array in resource order. The listener treats position 1 as the
     * custom tab and every other position as system icons.
     */
    private void initTab() {
        String[] menus = getResources().getStringArray(R.array.icon_title);
        for (int i = 0; i < menus.length; i++) {
            tlTitle.addTab(tlTitle.newTab().setText(menus[i]));
        }
        tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Local rows are drawn first so cached icons show at once. The server request then
                // runs only if isLoad is still false.
                if (tab.getPosition() == 1) {//自定义
                    tvGo.setVisibility(View.VISIBLE);
                    fillCustomIcon();
                    loadCustomIconList();
                } else {
                    // Hides the add button, because custom icons can only be added from the custom
                    // tab.
                    tvGo.setVisibility(View.GONE);
                    fillSystemIcon();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Bound by the view binding class to the back and confirm views. Taps reach this method
     * through a debouncing listener.
     */
    @OnClick({R.id.layout_status_bar_back, R.id.layout_status_bar_right_menu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.layout_status_bar_right_menu_tv:
                // With nothing selected, the activity finishes without calling setResult, so the
                // caller gets Android's default cancelled result.
                IconEntity entity = adapter.getSelectedEntity();
                if (entity != null) {
                    // Both conditions must hold for the pay dialog. It returns early, so the
                    // activity stays open and no result is set.
                    if (!UserManager.getInstance(getContext()).isOpenExportExcel() && type == 1) {
                        ListDialog listDialog = new ListDialog.Builder()
                                .setTitle(getString(R.string.hint_txt))
                                .setMessage(getString(R.string.dialog_pay_vip))
                                .setCancelText(getString(R.string.cancel))
                                .setConfirmText(getString(R.string.go_pay))
                                .setConfirmTextColor(R.color.text_blue_m)
                                .create();
                        listDialog.setDialogClickListener(new ListDialog.OnDialogClick() {
                            @Override
                            public void status(boolean b) {
                                // true means the confirm button was pressed. A cancel press passes
                                // false and only closes the dialog.
                                if (b) {
                                    //去开通vip
                                    CommonActivity.startPageByVip(getContext());
                                }
                            }

                            @Override
                            public void clickItem(int position) {
                            }
                        });
                        listDialog.show(getSupportFragmentManager(), "showPay");

                        return;
                    }
                    Intent intent = new Intent();
                    // The id is the marker style, both for built-in icons and for database rows,
                    // so the caller receives a style number rather than a database row id.
                    intent.putExtra("markerStyle", entity.getId());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and 10001 is the only request code acted on.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 10001:
                    // Clears the guard so the reload below is not skipped after the user has added
                    // an icon.
                    isLoad = false;
                    loadCustomIconList();
                    break;
            }
        }
    }

    /**
     * Fetches the user's custom icons from the server, caches their images, and stores them as
     * database rows. Nothing runs while isLoad is true.
     */
    private void loadCustomIconList() {
        if (isLoad) {
            return;
        }
        showLoadingView("加载中");
        // The request carries the current user's id and token.
        UserIdReq req = new UserIdReq();
        req.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        req.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        //获取
        HttpServiceManager.getInstance().getGpsToolServer().getCustomMarkerIcon(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<List<MarkerStyleIconBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MarkerStyleIconBody>> listBaseRespBody) throws Exception {
                        // Rows are stored only for code 200 with a non-empty list. Any other
                        // response skips storage but still reaches the main-thread consumer.
                        if (listBaseRespBody.getCode() == 200 && listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                            for (MarkerStyleIconBody body : listBaseRespBody.getData()) {
                                // Each image is cached as <icon directory>/<id>.png, so an icon
                                // with id 431 is stored as 431.png.
                                String iconPath = StorageMaster.getMarkerStyleIconPath(Utils.getContext()) + File.separator + body.getId() + ".png";
                                if (!com.zaldalio.gpstoolbox.newest.utils.FileUtils.exists(iconPath)) {
                                    // Runs only when the image file is absent, so icons already
                                    // cached are not downloaded again.
                                    NetHelper.getInstance().reqFileGet("https://res.example/" + body.getPath(), iconPath, true);

                                }
                                // Default anchor is (0.5, 1). If anchorU fails to parse, both keep
                                // their defaults. If only anchorV fails, the parsed U is kept, so
                                // "0.3" and "abc" give (0.3, 1).
                                double u = 0.5, v = 1;
                                try {
                                    u = Double.parseDouble(body.getAnchorU());
                                    v = Double.parseDouble(body.getAnchorV());
                                } catch (Exception e) {
                                }
                                MarkerIcon markerIcon = new MarkerIcon();
                                markerIcon.setMarkerStyle(body.getId());
                                markerIcon.setAnchorU(u);
                                markerIcon.setAnchorV(v);
                                markerIcon.setTint(body.isTint());
                                // The server path is stored as the row's name, which
                                // fillCustomIcon later passes to setPath.
                                markerIcon.setName(body.getPath());
                                markerIcon.setTintColor(body.getTintColor());
                                markerIcon.setWeight(body.getWeight());
                                markerIcon.setUserId(UserManager.getInstance(Utils.getContext()).getUserId());
                                // Saved under the current user's id so that fillCustomIcon's query
                                // by that id finds these rows. This runs in doOnNext on the IO
                                // thread, so the rows exist before the main-thread consumer
                                // redraws the grid.
                                AnalyzeDatabase.getInstance().saveCustomMarkerIcon(markerIcon);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MarkerStyleIconBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<MarkerStyleIconBody>> listBaseRespBody) throws Exception {
                                   // Set for any delivered response, even one that is not code
                                   // 200, so later tab selections do not request again. The grid
                                   // is redrawn only on 200.
                                   isLoad = true;
                                   dismissLoadingView();
                                   if (listBaseRespBody.getCode() == 200) {
                                       //刷新自定义数据
                                       fillCustomIcon();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            // On an error isLoad stays false, so the next selection of the custom
                            // tab sends the request again.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
    }
}
