/*
 * Runs a form screen that creates or edits a route line kept in one of three stores: the local
 * line database, a team, or the cloud. onInitData reads the store type, line type and line id from
 * the launching intent, and initInfo branches on those fields to fill the form from the stored
 * line or from defaults. On save, a local line that is being edited first has its highway piles
 * regenerated or renumbered on an IO thread. saveLine then validates the form, builds the Line and
 * either writes it locally or posts it over HTTP, caching it in the team or cloud database only
 * after the server answers 200. Shared state is the line id, store type, target folder id,
 * category index, start distance and the colour held as tvLineColor's background.
 */
package com.zaldalio.gpstoolbox.highway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mummyding.colorpickerdialog.ColorPickerDialog;
import com.github.mummyding.colorpickerdialog.OnColorChangedListener;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.PickLocalFolderActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GisUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLineReq;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 公路定线/修改公路线路
 */
public class HighwayLineEditFragment extends PageFragment<Object, Object, Object> {

    /**
     * Views bound by ButterKnife from fragment_highway_line_edit; saveLine reads the form back
     * from these views, while category, store type and ids come from fields.
     */
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save_folder)
    TextView tvSaveFolder;
    @BindView(R.id.tv_line_type)
    TextView tvLineType;
    @BindView(R.id.tv_line_color)
    TextView tvLineColor;
    @BindView(R.id.et_line_width)
    EditText etLineWidth;
    @BindView(R.id.et_begin_time)
    EditText etBeginTime;
    @BindView(R.id.et_end_time)
    EditText etEndTime;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_desc2)
    EditText etDesc2;

    @BindView(R.id.iv_save_folder)
    ImageView ivSaveFolder;
    @BindView(R.id.tv_save_title)
    TextView tvSaveTitle;
    /**
     * Hidden for team and cloud edits, since only local lines are placed in a local folder here.
     */
    @BindView(R.id.rl_save_folder)
    RelativeLayout rlSaveFolder;
    @BindView(R.id.tv_distance_title)
    TextView tvDistanceTitle;
    @BindView(R.id.et_line_distance)
    EditText etLineDistance;
    @BindView(R.id.tv_update_pile)
    TextView tvUpdatePile;
    @BindView(R.id.et_start_distance)
    EditText etStartDistance;
    @BindView(R.id.tv_start_distance)
    TextView tvStartDistance;
    /**
     * Its visibility also decides whether saveLine writes a start distance, so hiding it for team
     * and cloud lines leaves their stored value untouched.
     */
    @BindView(R.id.rl_start_distance)
    RelativeLayout rlStartDistance;
    @BindView(R.id.tv_end_time_title)
    TextView tvEndTimeTitle;

    private int mStorageType;//0：本地存储  1：团队存储    2：服务器存储
    private boolean mShowLastFolder;
    /**
     * Parent folder id for the saved line; it starts as "highway" and is replaced by the folder of
     * a loaded local line or by the folder picker's result.
     */
    private String saveFolderUUid = "highway";
    /**
     * Comes from the "line_type" extra; for new lines it picks the default name prefix, and 0
     * makes saveLine create a folder named after the line.
     */
    private int mLineType;
    private boolean mCanDelete;
    private long mLineId;//线路ID，大于0代表修改桩
    /**
     * Base for pile labels: each 100 m pile adds 0.1, so with 2.0 the third pile is labelled 2.3.
     * Loaded from the line and replaced by the form value on save.
     */
    private double mStartDistance = 0;


    /**
     * Index shared by mLineCategoryName and mLineCategoryIcon and stored as the line's lineType;
     * it must stay within 0..6, which initInfo enforces on load.
     */
    private int mLineCategory;
    private String[] mLineCategoryName = new String[]{"综合", "徒步", "骑行", "驾车", "航海", "空中", "手绘"};
    /**
     * Same order as mLineCategoryName, so one index from the radio dialog selects both the label
     * and its icon.
     */
    private int[] mLineCategoryIcon = new int[]{
            R.drawable.ic_linetype_0,
            R.drawable.ic_linetype_1,
            R.drawable.ic_linetype_2,
            R.drawable.ic_linetype_3,
            R.drawable.ic_linetype_4,
            R.drawable.ic_linetype_5,
            R.drawable.ic_linetype_6,
    };

    /**
     * Fixed palette offered by the colour picker dialog.
     */
    private int[] colors = {

            Color.YELLOW,
            Color.BLACK,
            Color.BLUE,
            Color.GRAY,
            0xff00ff00,
            0xff00ffff,
            0xffff0000,
            0xff444444,
            0xffcccccc,
            0xffff00ff,
            0xff641621,
            0xff52b602,
            0xff7a200c,
            0xff520c02,
            0xff5917c8,
            0xff0dde17,
            0xffde1602,
            0xff0216de
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_highway_line_edit;
    }

    /**
     * Reads the launch extras; missing extras default to 0, meaning local storage, line type 0 and
     * id 0, which is treated as a new line. Without an intent the activity finishes.
     */
    @Override
    public void onInitData() {

        Intent intent = getLifecycleActivity().getIntent();
        if (intent == null) {
            getLifecycleActivity().finish();
            return;
        }
        mStorageType = intent.getIntExtra("storage_type", 0);
        mLineType = intent.getIntExtra("line_type", 0);
        mLineId = intent.getLongExtra("id", 0l);

    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {
    }


    @Override
    protected void onShowErrorView(String message) {

    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    /**
     * Returns null; this page reads and writes through the databases and HTTP service directly
     * rather than through a PageViewModel.
     */
    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return null;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onInitView() {
        // initInfo runs after super so the bound views exist, and it relies on the fields
        // onInitData has already set.
        super.onInitView();
        // Select-all on focus lets the user replace the generated default name with one keystroke.
        etName.setSelectAllOnFocus(true);
        initInfo();
    }

    /**
     * Fills the form either from the stored line (id above 0) or with defaults for a new one, and
     * sets which rows are visible for each case.
     */
    private void initInfo() {

        if (mLineId > 0) {

            Line line = null;
            // Team and cloud lines are saved remotely, so the folder row, delete button and start
            // distance row are hidden; updateOrAddPile never builds piles for them.
            if (1 == mStorageType) {
                line = TeamDatabase.getInstance(getContext()).lineDao().selectById(mLineId);
                rlSaveFolder.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                rlStartDistance.setVisibility(View.GONE);
            } else if (2 == mStorageType) {
                line = CloudDatabase.getInstance(getContext()).lineDao().selectById(mLineId);
                rlSaveFolder.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                rlStartDistance.setVisibility(View.GONE);

            } else {
                // A local line keeps its current folder unless the picker changes saveFolderUUid
                // before saving.
                line = LineDatabase.getInstance(getContext()).lineDao().selectById(mLineId);

                if (line != null) {
                    saveFolderUUid = line.getFolderUuid();
                }
            }
            if (line != null) {
                etLineWidth.setText(String.valueOf(line.getLineWidth()));
                etName.setText(line.getName());
                etBeginTime.setText(line.getBeginTime());
                etEndTime.setText(line.getEndTime());
                etLineDistance.setText(line.getDistanceStr());
                mLineCategory = line.getLineType();
                // Out-of-range stored types fall back to 0; for example a stored 9 shows "综合" and
                // the first icon.
                if (mLineCategory > 6 || mLineCategory < 0) {
                    mLineCategory = 0;
                }
                ImageUtil.setDrawableToLeft(
                        mLineCategoryIcon[mLineCategory],
                        24,
                        tvLineType
                );
                tvLineType.setText(mLineCategoryName[mLineCategory]);
                // An unparsable or missing colour string leaves the colour view's current
                // background, which saveLine then saves.
                try {
                    int color = Color.parseColor(line.getLineColor());
                    tvLineColor.setBackgroundColor(color);
                } catch (Exception e) {
                }
                etDesc.setText(line.getDesc());
                etDesc2.setText(line.getDesc2());

                mStartDistance = line.getStartDistance();
                etStartDistance.setText(String.valueOf(mStartDistance));
            }
            // The renumber button stays hidden in both branches; renumbering is reached only
            // through the save dialog.
            tvUpdatePile.setVisibility(View.GONE);
        } else {
            // A new line has nothing to delete.
            tvDelete.setVisibility(View.GONE);
            SimpleDateFormat sdf = StringTools.sdf_full;
            String now = sdf.format(new Date());
            // The default name is a prefix chosen by mLineType (1 or anything else) plus a
            // millisecond timestamp.
            if (mLineType == 1) {
                etName.setText(String.format("手动测量_%s", DateUtils.getDateMillisecondEN()));
            } else {
                etName.setText(String.format("自动追踪_%s", DateUtils.getDateMillisecondEN()));

            }
            // Begin time defaults to now; end time is blank and its row hidden, so saveLine's
            // end-time check, which applies only when editing, never blocks a new line.
            etBeginTime.setText(now);
            etEndTime.setText("");
            ImageUtil.setDrawableToLeft(
                    mLineCategoryIcon[0],
                    24,
                    tvLineType
            );
            tvLineType.setText(mLineCategoryName[0]);

            tvUpdatePile.setVisibility(View.GONE);
            tvEndTimeTitle.setVisibility(View.GONE);
            etEndTime.setVisibility(View.GONE);
            tvDistanceTitle.setVisibility(View.GONE);
            etLineDistance.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the form's clickable views; the update-pile id is bound, but its view is always
     * hidden by initInfo.
     */
    @OnClick({R.id.tv_line_color, R.id.tv_save, R.id.tv_line_type, R.id.iv_save_folder, R.id.tv_delete, R.id.tv_update_pile})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_save:
                updateOrAddPile();
                break;
            case R.id.tv_line_type:
                // The values "0" to "6" match category indices; the dialog always preselects "0",
                // whatever the current category is.
                String[] pics = {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6"
                };
                mDialog.showRadioDialog(StringUtils.getString(R.string.type), mLineCategoryName, pics, pics[0], new ResultListener<String>() {
                    @Override
                    public void onCallback(int index, String result) {
                        // The chosen index becomes the category directly, which is valid because
                        // both arrays hold seven entries in the same order.
                        mLineCategory = index;
                        ImageUtil.setDrawableToLeft(
                                mLineCategoryIcon[mLineCategory],
                                24,
                                tvLineType
                        );
                        tvLineType.setText(mLineCategoryName[mLineCategory]);
                    }
                });
                break;
            case R.id.tv_line_color:
                showSelectColor();
                break;
            case R.id.iv_save_folder:
                // Passes the current folder to the picker; the choice comes back through
                // onActivityResult under the same request code.
                Intent intent = new Intent(getContext(), PickLocalFolderActivity.class);
                intent.putExtra("currentFolderUUid", saveFolderUUid);
                startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_FOLDER);
                break;
            case R.id.tv_delete:
                // The delete button is shown only for local edits. It calls changeHideLine with
                // true on the local database, then finishes without setting a result.
                mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_line_hint), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LineDatabase.getInstance(getContext()).changeHideLine(mLineId, true);
                        ToastUtils.showToast(R.string.line_delete_success);
                        getLifecycleActivity().finish();
                    }
                });
                break;


        }

    }

    /**
     * 已有桩时让用户选择追加桩或重新编号，否则直接生成桩
     */
    private void updateOrAddPile() {
        // Piles are built only for an existing local line; the else branch saves without touching
        // points.
        if (mLineId > 0 && 0 == mStorageType) {
            try {
                // If the field does not parse, the value loaded in initInfo is kept.
                mStartDistance = Double.parseDouble(etStartDistance.getText().toString());
            } catch (Exception e) {
            }
            // When piles already exist, the user chooses between regenerating them (addPile) and
            // relabelling them in place (updatePile); otherwise they are generated straight away.
            if (LineDatabase.getInstance(getContext()).linePointDao().hasHighwayPile(mLineId) > 0) {
                mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                        StringUtils.getString(R.string.highway_update_pile_msg),
                        StringUtils.getString(R.string.add_pile), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addPile();
                            }
                        }, StringUtils.getString(R.string.update_pile), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updatePile();
                            }
                        }, true);
            } else {
                addPile();
            }
        } else {
            // A new line has no points yet, and team or cloud lines have no local piles, so it is
            // only saved.
            saveLine();
        }
    }

    /**
     * Regenerates 100 m piles along the line's points on an IO thread, replacing the old ones,
     * then on the main thread shows a result and calls saveLine.
     */
    private void addPile() {
        showLoadingView(StringUtils.getString(R.string.add_pile_ing));
        Observable.just(getContext())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        LineDatabase db = LineDatabase.getInstance(getContext());
                        List<LinePoint> points = db.linePointDao().selectByLineId(mLineId);
                        List<LinePoint> points2 = new ArrayList<>();
                        // Keeps only track points: points of type "p", "bai" and "qian" are
                        // excluded from the distance walk.
                        for (LinePoint point : points) {
                            if (point.getPtype().equals("p") || point.getPtype().equals("bai") || point.getPtype().equals("qian")) {
                            } else {
                                points2.add(point);
                            }
                        }
                        // Old piles are deleted before new ones are inserted, so running this
                        // again does not duplicate them.
                        db.linePointDao().deleteByHighwayPile(mLineId);
                        LinePoint lastPoint = null;
                        int index = 0;
                        // The running distance is never reset, including at "line_e" breaks, so
                        // pile numbering continues across segments.
                        float totalDis = 0;
                        for (LinePoint point : points2) {
                            // The first point of a segment only becomes lastPoint; a distance
                            // needs two points.
                            if (lastPoint == null) {

                            } else {
                                float[] results = new float[1];
                                // Location.distanceBetween writes the great-circle distance in
                                // metres into results[0].
                                Location.distanceBetween(lastPoint.getLat(), lastPoint.getLon(), point.getLat(), point.getLon(), results);
                                totalDis += results[0];

                                // A pile is due each time the running distance passes the next
                                // multiple of 100 m. A long segment may pass several marks, so
                                // each one is placed in turn.
                                while (totalDis > (index + 1) * 100) {
                                    index++;

                                    // The mark's distance back from the current point as a share
                                    // of the segment; for example, with 250 m before a 120 m
                                    // segment, totalDis is 370, index becomes 3 and percent is
                                    // (370-300)/120 ≈ 0.58.
                                    float percent = (totalDis - (index * 100)) / results[0];

                                    LatLng latlng = GisUtils.getInstance().calculateLinePoint(new LatLng(point.getLat(), point.getLon()),
                                            new LatLng(lastPoint.getLat(), lastPoint.getLon())
                                            , new LatLng(point.getLat(), point.getLon()), percent);

                                    // The label grows 0.1 per 100 m pile; with a start of 2.0 and
                                    // index 10, a is 3.0.
                                    double a = mStartDistance + index / 10.0;
                                    LinePoint p = new LinePoint();
                                    int b = Double.valueOf(a).intValue();
                                    // A whole-number label such as 3.0 is typed "qian" and any
                                    // other, such as 2.3, "bai"; updatePile applies the same rule.
                                    if (b - a == 0) {
                                        p.setPtype("qian");
                                    } else {
                                        p.setPtype("bai");
                                    }
                                    p.setUuid(UUID.randomUUID().toString());
                                    p.setLineId(mLineId);
                                    p.setTime(MyConstants.SDF.format(new Date()));
                                    p.setName(String.format("%.1f", (a)));
                                    p.setLat(latlng.latitude);
                                    p.setLon(latlng.longitude);
                                    // The pile takes the altitude of the segment's end point, not
                                    // an interpolated value.
                                    p.setAlt(point.getAlt());
                                    db.linePointDao().insert(p);
                                }
                            }
                            // "line_e" ends a segment, so the gap to the next point adds no
                            // distance and places no piles.
                            if (point.getPtype().equals("line_e")) {
                                lastPoint = null;
                            } else {
                                lastPoint = point;
                            }
                        }
                        Log.i("xxx", "-生成桩数量->" + index);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        // saveLine runs only after the piles are written; if its validation fails,
                        // the new piles stay in place.
                        dismissLoadingView();
                        ToastUtils.showToast(R.string.add_success);
                        saveLine();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingView();
                        ToastUtils.showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Relabels the existing highway sites in their stored order from mStartDistance without moving
     * them, on an IO thread, then saves the line.
     */
    private void updatePile() {
        showLoadingView(StringUtils.getString(R.string.add_pile_ing));
        Observable.just(getContext())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        LineDatabase db = LineDatabase.getInstance(getContext());
                        List<LinePoint> points2 = db.linePointDao().selectHighwaySite(mLineId);
                        int index = 0;
                        for (LinePoint point : points2) {
                            // Points of type "p" are skipped and not counted, so only piles
                            // advance the label.
                            if (point.getPtype().equals("p")) {
                            } else {
                                // The first counted pile gets start + 0.1; from 5.0 the labels run
                                // 5.1, 5.2 and so on, and the tenth, 6.0, becomes "qian".
                                index++;
                                double a = mStartDistance + index / 10.0;

                                int b = Double.valueOf(a).intValue();
                                if (b - a == 0) {
                                    point.setPtype("qian");
                                } else {
                                    point.setPtype("bai");
                                }
                                point.setName(String.format("%.1f", (a)));
                                db.linePointDao().update(point);
                            }
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        dismissLoadingView();
                        ToastUtils.showToast(R.string.update_success);
                        saveLine();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoadingView();
                        ToastUtils.showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 刷新保存位置文件夹展示
     */
    private void freshSaveFolderView() {

        // An empty id or one matching no folder falls back to the root folder.
        if (TextUtils.isEmpty(saveFolderUUid)) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }
        Folder folder = FolderManager.getInstance().getFolderById(saveFolderUUid);
        if (folder == null) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }

        // For a new type-0 line the path ends with the line name and "/", matching the subfolder
        // saveLine will create. The name is read now, so later name edits are not reflected.
        if (mLineId == 0) {
            if (mLineType == 0) {
                tvSaveFolder.setText(String.format("%s%s/", FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid),
                        etName.getText().toString()));
            } else {
                tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
            }
        } else {
            tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
        }
    }

    /**
     * The picked colour is stored only as tvLineColor's background, which saveLine reads back when
     * building the line.
     */
    private void showSelectColor() {
        new ColorPickerDialog(getContext(), colors)
                .setOnColorChangedListener(new OnColorChangedListener() {
                    @Override
                    public void onColorChanged(int newColor) {
                        // Shows the picked colour's raw int value.
                        Toast.makeText(getContext(), "Color " + newColor, Toast.LENGTH_SHORT).show();
                        tvLineColor.setBackgroundColor(newColor);
                    }
                })
                .build()
                .show();
    }

    /**
     * Validates the form, builds or updates the Line and sends it to the store selected by
     * mStorageType. Every validation failure shows a toast and returns without saving.
     */
    private void saveLine() {


        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showToast(R.string.line_name_not_null);
            return;
        }
        try {
            // Begin time must parse with MyConstants.SDF.
            MyConstants.SDF.parse(etBeginTime.getText().toString());
        } catch (Exception e) {
            ToastUtils.showToast(R.string.date_err);
            return;
        }

        // End time is checked only when editing, because its row is hidden for new lines.
        if (mLineId > 0) {
            try {
                MyConstants.SDF.parse(etEndTime.getText().toString());
            } catch (Exception e) {
                ToastUtils.showToast(R.string.date_err);
                return;
            }
        }
        // The saved colour comes from the view's background drawable.
        ColorDrawable colorDrawable = (ColorDrawable) tvLineColor.getBackground();
        // A width that does not parse falls back to 1.
        int lineWidth = 1;
        try {
            lineWidth = Integer.parseInt(etLineWidth.getText().toString());
        } catch (NumberFormatException e) {
        }

        Line line = null;
        if (mLineId > 0) {
            if (1 == mStorageType) {
                line = TeamDatabase.getInstance(getContext()).lineDao().selectById(mLineId);
            } else if (2 == mStorageType) {
                line = CloudDatabase.getInstance(getContext()).lineDao().selectById(mLineId);
            } else {
                line = LineDatabase.getInstance(getContext()).lineDao().selectById(mLineId);
                // Applies the folder that the picker may have changed.
                line.setFolderUuid(saveFolderUUid);
            }
        }
        // A new line, or an id with no stored record, creates a fresh Line with a new uuid.
        if (line == null) {
            line = new Line();
            line.setUuid(UUID.randomUUID().toString());
            line.setType(mLineType);
            // Type 0 gets its own folder named after the line under the chosen parent; if
            // createFolder fails, the line goes straight into the parent.
            if (mLineType == 0) {
                //新建文件夹
                String fileName = etName.getText().toString();
                Folder folder = new Folder();
                folder.setUuid(UUID.randomUUID().toString());
                folder.setName(fileName);
                folder.setSaveTime(DateUtils.getDateEN());
                Folder pFolder = FolderManager.getInstance().getFolderById(saveFolderUUid);
                boolean result = FolderManager.getInstance().createFolder(pFolder, folder);
                if (result) {
                    saveFolderUUid = folder.getUuid();
                }

            }
            line.setFolderUuid(saveFolderUUid);
        }
        line.setName(etName.getText().toString());
        line.setLineWidth(lineWidth);
        line.setLineColor(UIUtils.colorAsAndroidString(colorDrawable.getColor()));
        // Empty begin, end or distance fields leave the line's stored values unchanged rather than
        // clearing them.
        if (!TextUtils.isEmpty(etBeginTime.getText().toString())) {
            line.setBeginTime(etBeginTime.getText().toString());
        }
        if (!TextUtils.isEmpty(etEndTime.getText().toString())) {
            line.setEndTime(etEndTime.getText().toString());
        }
        if (!TextUtils.isEmpty(etLineDistance.getText().toString())) {
            line.setDistanceStr(etLineDistance.getText().toString());

        }
        line.setDesc(etDesc.getText().toString());
        line.setDesc2(etDesc2.getText().toString());
        line.setLineType(mLineCategory);
        // Only local lines show this row; an unparsable value is saved as 0, unlike
        // updateOrAddPile, which keeps the previous value.
        if (rlStartDistance.getVisibility() == View.VISIBLE) {
            double startDis = 0;
            try {
                startDis = Double.parseDouble(etStartDistance.getText().toString());
            } catch (Exception e) {
            }

            line.setStartDistance(startDis);
        }
        if (1 == mStorageType) {
            //保存到团队线路
            saveTeamLine(line);
        } else if (2 == mStorageType) {
            //保存到服务器线路
            saveServerLine(line);
        } else {
            // A local save finishes at once and returns the line's id as "line_id" with RESULT_OK.
            LineDatabase.getInstance(getContext()).save(line);
            Intent data = new Intent();
            data.putExtra("line_id", line.getId());
            mLineId = line.getId();
            Log.i("xxx", "-v->" + mLineId);
            getLifecycleActivity().setResult(Activity.RESULT_OK, data);
            getLifecycleActivity().finish();
        }
    }


    /**
     * Posts the line to the team endpoint for the current team and, on code 200, caches it in
     * TeamDatabase by uuid and finishes with RESULT_OK.
     */
    private void saveTeamLine(final Line line) {
        SaveTeamLineReq body = new SaveTeamLineReq();
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        body.setUuid(line.getUuid());
        // A blank name is sent as a single space.
        body.setName(TextUtils.isEmpty(line.getName()) ? " " : line.getName());
        body.setFolder_id(line.getFolderUuid());
        body.setVisible(1);
        body.setType(line.getType());
        // A begin or end time that fails checkFullTime is replaced by the current date on the line
        // itself, so the cached copy matches what was sent.
        if (!DateUtils.checkFullTime(line.getBeginTime())) {
            line.setBeginTime(DateUtils.getDateEN());
        }
        body.setStart_time(line.getBeginTime());
        if (!DateUtils.checkFullTime(line.getEndTime())) {
            line.setEndTime(DateUtils.getDateEN());
        }
        body.setEnd_time(line.getEndTime());
        body.setDistance(line.getDistance());
        body.setLine_color(line.getLineColor());
        body.setLine_width(line.getLineWidth());
        body.setExt(line.getExt());
        body.setDesc(line.getDesc());
        body.setImgs("");
        // The team comes from TeamManager's current team id, sent as a string.
        body.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId() + "");
        showLoadingView(getString(R.string.dialog_saving));
        HttpServiceManager.getInstance().getGpsToolServer()
                .saveTeamLine(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> baseRespBody) {
                        dismissLoadingView();
                        // A null body shows save_fail and a non-200 code shows the server's
                        // message; in both cases the screen stays open for a retry.
                        if (baseRespBody != null) {
                            if (baseRespBody.getCode() == 200) {
                                // ext is set to the current team id before the line is cached.
                                line.setExt(TeamManager.getInstance(getContext()).getCurTeamId() + "");
                                TeamDatabase.getInstance(getContext()).saveLineByUuid(line);
                                getLifecycleActivity().setResult(Activity.RESULT_OK);
                                getLifecycleActivity().finish();
                            } else {
                                ToastUtils.showToast(baseRespBody.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(R.string.save_fail);
                        }
                    }
                }, error -> {
                    ToastUtils.showToast(error.getMessage());
                    dismissLoadingView();
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * 保存到服务器
     */
    private void saveServerLine(final Line line) {


        AddLineReqBody body = new AddLineReqBody();
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        body.setUuid(line.getUuid());
        body.setName(TextUtils.isEmpty(line.getName()) ? " " : line.getName());
        body.setFolder_id(line.getFolderUuid());
        body.setVisible(1);
        body.setType(line.getType());
        if (!DateUtils.checkFullTime(line.getBeginTime())) {
            line.setBeginTime(DateUtils.getDateEN());
        }
        body.setStart_time(line.getBeginTime());
        if (!DateUtils.checkFullTime(line.getEndTime())) {
            line.setEndTime(DateUtils.getDateEN());
        }
        body.setEnd_time(line.getEndTime());
        body.setDistance(line.getDistance());
        body.setLine_color(line.getLineColor());
        body.setLine_width(line.getLineWidth());
        body.setExt(line.getExt());
        body.setDesc(line.getDesc());
        body.setImgs("");

        showLoadingView(getString(R.string.dialog_saving));
        HttpServiceManager.getInstance().getGpsToolServer()
                .saveLineSyncs(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> baseRespBody) {
                        dismissLoadingView();
                        if (baseRespBody != null) {
                            if (baseRespBody.getCode() == 200) {
                                // ext receives the current team id here too.
                                line.setExt(TeamManager.getInstance(getContext()).getCurTeamId() + "");
                                CloudDatabase.getInstance(getContext()).saveLineByUuid(line);
                                getLifecycleActivity().setResult(Activity.RESULT_OK);
                                getLifecycleActivity().finish();
                            } else {
                                ToastUtils.showToast(baseRespBody.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(R.string.save_fail);
                        }
                    }
                }, error -> {
                    ToastUtils.showToast(error.getMessage());
                    dismissLoadingView();
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }


    /**
     * Ties the folder picker started in onClick to its result in onActivityResult.
     */
    private final int REQUEST_CODE_PICK_LOCAL_FOLDER = 1002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_LOCAL_FOLDER) {
            // Only a RESULT_OK from the folder picker reaches here. The returned id is shown and
            // used when saving, falling back to the root folder if unknown.
            saveFolderUUid = data.getStringExtra("folderUUid");
            freshSaveFolderView();
        }
    }
}
