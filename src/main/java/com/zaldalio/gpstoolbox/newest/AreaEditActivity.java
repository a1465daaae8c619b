/*
 * Lets the user view and edit an area's attributes in one of two layouts: name, times, measured
 * distance, description, fill and line colour, line width and fill transparency. When the
 * "is_area_style_edit" extra is set, only the style widgets are bound, and saving returns a locked
 * AreaItemInfo in the result intent. Otherwise onCreate either loads an existing area by its "id"
 * extra from the local, team or cloud store chosen by "type", or prefills a new one. onClickSave
 * writes local areas straight to AreaDatabase, but team and cloud areas go to the server first and
 * are stored only after a 200 response. onCreate must set the shared fields id, type,
 * saveFolderUUid, bgTran, bgColor and mCustomMarkItemInfo before any click handler reads them.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.mummyding.colorpickerdialog.ColorPickerDialog;
import com.github.mummyding.colorpickerdialog.OnColorChangedListener;
import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.AreaItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.map.MeasureAreaViewHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.publish.RemarkItemViewHolder;
import com.zaldalio.gpstoolbox.seekbar.SignSeekBar;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamAreaReq;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.utils.DensityUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 区域 信息编辑
 */
public class AreaEditActivity extends BaseActivity {
    private static final String logTag = "TraceEditActivity";
    /**
     * Request code used when starting PickLocalFolderActivity; onActivityResult reads the
     * "folderUUid" extra only for this code.
     */
    public static final int REQUEST_CODE_PICK_LOCAL_FOLDER = 233;
    /**
     * Request code for SiteAddActivity, started from the centre point icon; onActivityResult takes
     * no action for this code.
     */
    private static final int REQUEST_CODE_EDIT_CENTER_POINT = 30;
    Button btnSave;
    Button btnDelete;
    TextView editColor;
    EditText edt_line_width;
    /**
     * Seek bar for fill transparency on a 0 to 10 scale; initSeekbar maps it to and from the 0 to
     * 255 alpha held in bgTran.
     */
    SignSeekBar SssbBgtran;
    TextView editLineColor;
    EditText editContent;
    EditText editStartTime;
    EditText editEndTime;
    EditText editMi;
    EditText editDesc;
    /**
     * Row id of the edited area. A value of 0 means a new area: freshSaveFolderView then shows the
     * subfolder that will be created, and onClickSave records the last-used folder.
     */
    int id;
    // 0: local data, 1: team data, 2: cloud data
    private int type;
    ImageView ivScanFolder;
    TextView tvSaveFolder;
    private ConstraintLayout clSaveFolder;
    /**
     * UUID of the folder the area is saved under. It is seeded from the stored area, the last-used
     * folder or the custom mark's default folder, and freshSaveFolderView resets it to the root
     * when it is empty or unknown.
     */
    String saveFolderUUid;

    /**
     * Progress dialog for the network saves; it is created only in the full layout, and the
     * style-only save path returns before any code that shows it.
     */
    private ProgressMsgDialog msgDialog;
    /**
     * Palette for the fill colour picker; the line colour picker uses the same array without its
     * first entry, so yellow is offered only for fill.
     */
    int[] colors = new int[] {
            Color.YELLOW, Color.BLACK, Color.BLUE, Color.GRAY,
            Color.GREEN, Color.CYAN, Color.RED, Color.DKGRAY,
            Color.LTGRAY, Color.MAGENTA, 0xFF641621, 0xFF52B602, 0xFF7A200C, 0xFF520C02, 0xFF5917C8,
            0xFF0DDE17, 0xFFDE1602, 0xFF0216DE
    };
    private ImageView ivCenterPointIcon;
    private TextView tvCenterPoint;
    /**
     * Centre point of the area as a map item, loaded together with the area. It is null when none
     * exists, and the icon click then tries to create one in the local area database.
     */
    private MyOverlayItem centerPointOverlay;
    /**
     * Fill alpha from 0 to 255, kept apart from bgColor so that a newly picked fill colour keeps
     * the current transparency.
     */
    private int bgTran;
    /**
     * Current fill colour including its alpha; the seek bar rewrites only its alpha, while the
     * colour picker replaces it whole.
     */
    private int bgColor;
    /**
     * Custom mark template. When it is non-null, the area counts as custom: the plain description
     * is hidden, the remark list is used, the style may be locked, and a new area is handed to
     * MapAreaActivity instead of being saved.
     */
    private CustomMarkItemInfo mCustomMarkItemInfo;

    /**
     * List of editable remark items, shown only for custom areas once initCustomDescAdapter
     * attaches the adapter.
     */
    private RecyclerView rvDesc;
    private BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> descAdapter;
    //区域样式编辑标识
    private boolean isEditAreaStyle = false;

    /**
     * Stores the name under the "lastSiteName" key of the default shared preferences; apply writes
     * in the background.
     */
    private void saveLastSiteName(String siteName) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lastSiteName", siteName).apply();
    }

    /**
     * Reads the remember-last-site-name switch, which counts as off when it was never set.
     */
    private boolean checkSaveLastSiteName() {
        return PreferencesActivity.getBoolean(getContext(), "P_IS_REMENBER_LAST_SITE_NAME", false);
    }

    /**
     * Returns the remembered name only while that switch is on, and null otherwise; it is also
     * null when nothing was stored.
     */
    private String getLastSiteName() {
        if (!PreferencesActivity.getBoolean(getContext(), "P_IS_REMENBER_LAST_SITE_NAME", false))
            return null;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return sp.getString("lastSiteName", null);
    }

    /**
     * Stores the folder UUID that onCreate reuses as the starting folder for the next new area.
     */
    private void saveLastFolderUuid(String folderUuid) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lastFolderUuid", folderUuid).apply();
    }

    /**
     * Returns null when nothing was stored; freshSaveFolderView then falls back to the root
     * folder.
     */
    private String getLastFolderUuid() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        return sp.getString("lastFolderUuid", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which both branches below call, because the framework
        // rejects window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Selects the style-only layout; the same flag also switches off the lock check in
        // isLockAreaStyle.
        isEditAreaStyle = getIntent().getBooleanExtra("is_area_style_edit", false);

        // The "DATA" extra is kept as the custom mark only when it is a CustomMarkItemInfo; any
        // other type leaves the field null.
        Parcelable parcelable = getIntent().getParcelableExtra("DATA");
        if (parcelable instanceof CustomMarkItemInfo) {
            mCustomMarkItemInfo = (CustomMarkItemInfo) parcelable;
        }

        if (isEditAreaStyle) {
            setContentView(R.layout.activity_area_style_edit_layout);

            editLineColor = (TextView) findViewById(R.id.editLineColor);
            editColor = (TextView) findViewById(R.id.editColor);
            edt_line_width = (EditText) findViewById(R.id.edt_line_width);
            SssbBgtran = (SignSeekBar) findViewById(R.id.Ssb_bgtran);
            // Here the same "DATA" extra is read as an AreaItemInfo. Each style value is applied
            // only when non-zero, so a zero keeps the layout's default for that widget.
            AreaItemInfo areaInfo = (AreaItemInfo) getIntent().getParcelableExtra("DATA");
            if (areaInfo != null) {
                if (areaInfo.getLineColor() != 0) {
                    editLineColor.setBackgroundColor(areaInfo.getLineColor());
                }
                if (areaInfo.getFillColor() != 0) {
                    editColor.setBackgroundColor(areaInfo.getFillColor());
                    // The fill colour's alpha seeds bgTran so the seek bar starts at the stored
                    // transparency; for example, alpha 0x80 = 128 gives progress 128/255*10, about
                    // 5.0.
                    bgTran = Color.alpha(areaInfo.getFillColor());
                    bgColor = areaInfo.getFillColor();
                }
                if (areaInfo.getLineWidth() != 0) {
                    edt_line_width.setText(String.valueOf(areaInfo.getLineWidth()));
                }
            }
            // The style layout sets up its seek bar here and returns, so the initSeekbar call at
            // the end of onCreate runs only for the full layout.
            initSeekbar();
            return;
        } else {
            setContentView(R.layout.activity_area_edit_layout);

            msgDialog = new ProgressMsgDialog(this);
            editContent = (EditText) findViewById(R.id.editContent);
            tvCenterPoint = findViewById(R.id.tvCenterPoint);
            ivCenterPointIcon = findViewById(R.id.ivCenterPointIcon);
            // Team (1) and cloud (2) areas refuse centre point editing with a toast. Local areas
            // open SiteAddActivity for the centre point, first inserting one if none was loaded.
            ivCenterPointIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == type) {
                        ToastUtils.showToast(R.string.current_no_edit);
                        return;
                    } else if (2 == type) {
                        ToastUtils.showToast(R.string.current_no_edit);
                        return;
                    }
                    // When no centre point was loaded, one is inserted for this area id and read
                    // back; if that read still yields null, an error toast is shown and nothing
                    // opens.
                    if (centerPointOverlay == null) {
                        AreaDBHelper dbHelper = new AreaDBHelper(Utils.getContext());
                        MeasureAreaViewHelper.insertCenterPoint(dbHelper, id);
                        centerPointOverlay = dbHelper.getCenterPointByMainId(id);
                    }
                    if (centerPointOverlay == null) {
                        ToastUtils.showToast(R.string.go_edit_err);
                        return;
                    }
                    // SiteAddActivity receives the point's id and its temp type, so it opens that
                    // existing row rather than a new site.
                    Intent intent = new Intent();
                    intent.putExtra("id", centerPointOverlay.id);
                    intent.putExtra("type", centerPointOverlay.tempType);
                    intent.setClass(getContext(), SiteAddActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_CENTER_POINT);
                }
            });
            editStartTime = (EditText) findViewById(R.id.editStartTime);
            editEndTime = (EditText) findViewById(R.id.editEndTime);
            editDesc = (EditText) findViewById(R.id.editDesc);
            editMi = (EditText) findViewById(R.id.editMi);
            btnSave = (Button) findViewById(R.id.btnSave);
            btnDelete = (Button) findViewById(R.id.btnDelete);
            clSaveFolder = (ConstraintLayout) findViewById(R.id.cl_save_folder);
            editColor = (TextView) findViewById(R.id.editColor);
            edt_line_width = (EditText) findViewById(R.id.edt_line_width);
            editContent.setSelectAllOnFocus(true);
            editLineColor = (TextView) findViewById(R.id.editLineColor);

            tvSaveFolder = (TextView) findViewById(R.id.tv_save_folder);
            ivScanFolder = (ImageView) findViewById(R.id.iv_scan_folder);
            SssbBgtran = (SignSeekBar) findViewById(R.id.Ssb_bgtran);
            // The folder picker receives the current folder as its starting point; the chosen UUID
            // comes back through onActivityResult.
            ivScanFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getBaseContext(), PickLocalFolderActivity.class);
                    intent.putExtra("currentFolderUUid", saveFolderUUid);
                    startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_FOLDER);
                }
            });

            // For a new area the displayed save path ends with the name being typed, so each
            // change refreshes it; existing areas keep their folder path.
            editContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (id == 0) {
                        freshSaveFolderView();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // The list has a fixed size and nested scrolling is off, so it scrolls with the outer
            // page; the adapter is attached later, and only for custom areas.
            rvDesc = findViewById(R.id.rv_desc);
            rvDesc.setItemAnimator(new DefaultItemAnimator());
            rvDesc.setLayoutManager(new LinearLayoutManager(this));
            rvDesc.setHasFixedSize(true);
            rvDesc.setNestedScrollingEnabled(false);
            descAdapter = getListAdapter();

            // type is read before the id check because both loading branches and the click
            // handlers switch on it; a missing extra counts as local (0).
            type = getIntent().getIntExtra("type", 0);
            // An absent or zero "id" extra means a new area; any other value loads the stored area
            // below.
            if (getIntent() == null || getIntent().getIntExtra("id", 0) == 0) {
                // A new custom area without its custom block cannot be set up, so an error toast
                // is shown and the activity closes.
                if (isCustomArea()) {
                    if (mCustomMarkItemInfo.getCustom() == null) {
                        ToastUtils.showToast("数据异常，请检查");
                        finish();
                        return;
                    }
                    // In preview mode the save button is hidden. Otherwise the buttons read as
                    // cancel and start-collecting, which onClickDelete and onClickSave handle as
                    // closing and as handing off to MapAreaActivity, because id is still 0.
                    boolean isPreview = getIntent().getBooleanExtra("IS_PREVIEW_DATA", false);
                    // Both time fields and their hints are emptied; onClickSave hands this case
                    // off before it validates any dates.
                    editStartTime.setText(null);
                    editStartTime.setHint(null);
                    editEndTime.setText(null);
                    editEndTime.setHint(null);
                    if (isPreview) {
                        btnSave.setVisibility(View.GONE);
                    } else {
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setText("取消");
                        btnSave.setVisibility(View.VISIBLE);
                        btnSave.setText("开始采集");
                    }
                    AreaItemInfo areaItemInfo = mCustomMarkItemInfo.getCustom().getAreaItemInfo();
                    if (areaItemInfo != null) {
                        if (areaItemInfo.getLineColor() != 0) {
                            editLineColor.setBackgroundColor(areaItemInfo.getLineColor());
                        }
                        if (areaItemInfo.getFillColor() != 0) {
                            editColor.setBackgroundColor(areaItemInfo.getFillColor());
                            bgTran = Color.alpha(areaItemInfo.getFillColor());
                            bgColor = areaItemInfo.getFillColor();
                        }
                        if (areaItemInfo.getLineWidth() != 0) {
                            edt_line_width.setText(String.valueOf(areaItemInfo.getLineWidth()));
                        }
                    }
                    // A locked style makes the width field non-focusable; the colour clicks and
                    // the seek bar check the same lock on their own.
                    if (isLockAreaStyle()) {
                        setEditTextCannotEdited(edt_line_width);
                    }
                    CustomInfo custom = mCustomMarkItemInfo.getCustom();
                    if (custom != null && custom.getCustomRemark() != null) {
                        // The template's remark items fill the list so they can be edited before
                        // collecting.
                        descAdapter.setListData(custom.getCustomRemark());
                    }
                } else {
                    // A plain new area gets an auto name built from the current time, a start time
                    // of now, width 3, and red fill at the stored transparency. With no stored
                    // value bgTran is 0, so the fill starts fully transparent.
                    String currentTime = StringTools.sdf_full.format(new Date());
                    editContent.setText(String.format(getString(R.string.line_name_auto), DateUtils.getDateMillisecondEN()));
                    editStartTime.setText(currentTime);
                    edt_line_width.setText("3");
                    id = 0;
                    bgTran = PreferencesActivity.getInteger(getContext(), "P_AREA_BG_TRAN", 0);
                    // For example, a stored transparency of 128 gives red with alpha 0x80, that is
                    // 0x80FF0000.
                    bgColor = ColorUtils.setAlphaComponent(Color.RED, bgTran);
                    editColor.setBackgroundColor(bgColor);
                }
            } else {
                id = getIntent().getIntExtra("id", 0);
                TraceMain traceMain = null;
                // Team (1) and cloud (2) areas come from their own databases and show their stored
                // width. The folder row is hidden because only the local save path assigns a
                // folder.
                if (1 == type) {
                    traceMain = TeamDatabase.getInstance(getContext()).getAreaMainById(id);
                    centerPointOverlay = TeamDatabase.getInstance(getContext()).getCenterPointByMainId(id);
                    edt_line_width.setText(String.valueOf(traceMain.lineWidth));
                    clSaveFolder.setVisibility(View.GONE);
                } else if (2 == type) {
                    traceMain = CloudDatabase.getInstance(getContext()).getAreaMainById(id);
                    centerPointOverlay = CloudDatabase.getInstance(getContext()).getCenterPointByMainId(id);
                    edt_line_width.setText(String.valueOf(traceMain.lineWidth));
                    clSaveFolder.setVisibility(View.GONE);
                } else {
                    // Local areas read the main record and centre point through AreaDBHelper, then
                    // take the folder and stroke width from the AreaDatabase entry when one
                    // exists.
                    AreaDBHelper dbHelper = new AreaDBHelper(this);
                    traceMain = dbHelper.getMainById(id);
                    centerPointOverlay = dbHelper.getCenterPointByMainId(id);
                    dbHelper.close();
                    Area area = AreaDatabase.getInstance(getContext()).areaDao().selectById(id);
                    if (area != null) {
                        saveFolderUUid = area.getFolderUuid();
                        edt_line_width.setText(String.valueOf(area.getStrokeWidth()));
                    }
                }

                // The id must exist in the store chosen by type, because traceMain is used
                // directly from here on.
                editContent.setText(traceMain.memo);
                editStartTime.setText(traceMain.beginTime);
                editEndTime.setText(traceMain.endTime);
                editMi.setText(traceMain.mi);
                editDesc.setText(traceMain.desc);
                // A zero fill colour means none was stored, so the default red at the stored
                // transparency is used instead.
                if (traceMain.fillColor != 0) {
                    editColor.setBackgroundColor(traceMain.fillColor);
                    bgTran = Color.alpha(traceMain.fillColor);
                    bgColor = traceMain.fillColor;
                } else {
                    bgTran = PreferencesActivity.getInteger(getContext(), "P_AREA_BG_TRAN", 0);
                    bgColor = ColorUtils.setAlphaComponent(Color.RED, bgTran);
                    editColor.setBackgroundColor(bgColor);
                }
                if (traceMain.color != 0) {
                    editLineColor.setBackgroundColor(traceMain.color);
                }
                // The centre point is shown as formatted latitude and longitude, or as "--,--"
                // when the area has none.
                if (centerPointOverlay != null) {
                    tvCenterPoint.setText(GPSFormatUtil.formatGPS(centerPointOverlay.lat) + ","
                            + GPSFormatUtil.formatGPS(centerPointOverlay.lon));
                } else {
                    tvCenterPoint.setText("--,--");
                }
                // The custom mark now comes from the stored area and replaces any passed in
                // "DATA". Its style values, applied below, override the plain colours and width
                // set above.
                mCustomMarkItemInfo = traceMain.getCustomMark();
                if (isCustomArea()) {
                    CustomInfo custom = null;
                    custom = mCustomMarkItemInfo.getCustom();
                    if (custom != null && custom.getCustomRemark() != null) {
                        descAdapter.setListData(custom.getCustomRemark());
                    }
                    AreaItemInfo areaItemInfo = custom != null ? custom.getAreaItemInfo() : null;
                    if (areaItemInfo != null) {
                        if (areaItemInfo.getLineColor() != 0) {
                            editLineColor.setBackgroundColor(areaItemInfo.getLineColor());
                        }
                        if (areaItemInfo.getFillColor() != 0) {
                            editColor.setBackgroundColor(areaItemInfo.getFillColor());
                            bgTran = Color.alpha(areaItemInfo.getFillColor());
                            bgColor = areaItemInfo.getFillColor();
                        }
                        if (areaItemInfo.getLineWidth() != 0) {
                            edt_line_width.setText(String.valueOf(areaItemInfo.getLineWidth()));
                        }
                    }
                    if (isLockAreaStyle()) {
                        setEditTextCannotEdited(edt_line_width);
                    }
                }
            }
            // New areas start in the last-used folder; for custom areas the next block overrides
            // this with the mark's default folder, looked up by the mark's name.
            if (id == 0) {
                saveFolderUUid = getLastFolderUuid();
            }
            if (isCustomArea()) {
                saveFolderUUid = FolderManager.getInstance().getDefaultFolder(mCustomMarkItemInfo.getName()).getUuid();
                editDesc.setVisibility(View.GONE);
                initCustomDescAdapter();
            }

            // The delete button appears only when the caller asks for it with the "showDelete"
            // extra.
            if (getIntent() != null) {
                if (getIntent().getBooleanExtra("showDelete", false)) {
                    btnDelete.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached only by the full layout, after bgTran has been settled by one of the branches
        // above.
        initSeekbar();
    }

    /**
     * Attaches the remark adapter and an 8 dp divider in the team background colour. It is called
     * once from onCreate, and each further call would add another divider decoration.
     */
    private void initCustomDescAdapter() {
        rvDesc.setVisibility(View.VISIBLE);
        rvDesc.setAdapter(descAdapter);
        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(getResources().getColor(R.color.team_main_bg));
        itemDecoration.setLineWidth(DensityUtil.dip2px(8));
        rvDesc.addItemDecoration(itemDecoration);
    }

    /**
     * Builds the remark list adapter; each row holder it creates reports clicks to itemListener.
     */
    private BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder>() {
            @Override
            public RemarkItemViewHolder onCreateContentViewHolder() {
                return new RemarkItemViewHolder(
                        this,
                        null,
                        itemListener,
                        null,
                        true
                );
            }
        };
    }

    /**
     * Only date-time remarks open a picker; clicks on other content types are ignored here.
     */
    private ResultListener<RemarkItemInfo> itemListener = new ResultListener<RemarkItemInfo>() {
        @Override
        public void onCallback(int position, RemarkItemInfo data) {
            // content type 1 is a date-time remark
            if (data.getContentType() == 1) {
                onYearMonthDayTime(position, data);
            }
        }
    };

    /**
     * Shows a date-time wheel limited to the span from now to ten years ahead. The chosen value is
     * written back into the remark at the given position as a zero-padded "yyyy-MM-dd HH:mm:ss"
     * string.
     */
    public void onYearMonthDayTime(int currentPosition, RemarkItemInfo data) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Each part below 10 gets a leading zero; for example, month 3, day 7, hour 9,
                // minute 5 and second 0 become 03, 07, 09, 05 and 00.
                String yearS, monthS, dayS, hourS, minuteS, secondS;
                yearS = String.valueOf(year);
                if (month < 10) {
                    monthS = "0" + month;
                } else {
                    monthS = String.valueOf(month);
                }
                if (day < 10) {
                    dayS = "0" + day;
                } else {
                    dayS = String.valueOf(day);
                }
                if (hour < 10) {
                    hourS = "0" + hour;
                } else {
                    hourS = String.valueOf(hour);
                }
                if (minute < 10) {
                    minuteS = "0" + minute;
                } else {
                    minuteS = String.valueOf(minute);
                }
                if (second < 10) {
                    secondS = "0" + second;
                } else {
                    secondS = String.valueOf(second);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(yearS)
                        .append("-")
                        .append(monthS)
                        .append("-")
                        .append(dayS)
                        .append(" ")
                        .append(hourS)
                        .append(":")
                        .append(minuteS)
                        .append(":")
                        .append(secondS);
                // The changed item is pushed back so its row redraws; onClickSave later copies the
                // adapter's list into the custom info.
                data.setContent(sb.toString());
                descAdapter.updateListItem(currentPosition, data);
            }
        });
        //自定义 WheelLayout 的时间模式
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        // Earlier times cannot be picked, because the range starts at the current moment.
        wheelLayout.setRange(
                DatimeEntity.now(),
                DatimeEntity.yearOnFuture(10)
        );
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    /**
     * Rebuilds the save path each time the activity becomes visible; the style layout skips this
     * because its folder views are never bound.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isEditAreaStyle) {
            return;
        }
        freshSaveFolderView();
    }

    /**
     * Cancelled results are ignored; only the folder picker's result is applied, after which the
     * displayed path is rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_LOCAL_FOLDER) {
            saveFolderUUid = data.getStringExtra("folderUUid");
            freshSaveFolderView();
        }
    }

    /**
     * Custom areas show the folder path as it is. Otherwise an empty or unknown folder UUID falls
     * back to the root, and for a new area the path is followed directly by the typed name and a
     * slash (path P and name Field show "PField/"), matching the subfolder onClickSave creates.
     */
    void freshSaveFolderView() {
        if (isCustomArea()) {
            tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
            return;
        }
        if (TextUtils.isEmpty(saveFolderUUid)) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }
        if (FolderManager.getInstance().getFolderById(saveFolderUUid) == null) {
            saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
        }
        if (id == 0) {
            tvSaveFolder.setText(String.format("%s%s/", FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid),
                    editContent.getText().toString()));
        } else {
            tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
        }
    }

    /**
     * Refused when the custom style is locked. A picked fill colour keeps the current
     * transparency, except that a bgTran of 0 becomes 255 so the colour shows; picking blue with
     * bgTran 0 gives opaque 0xFF0000FF.
     */
    public void onClickColor(View v) {
        if (isLockAreaStyle()) {
            ToastUtils.showToast("已指定样式，不可修改");
            return;
        }
        new ColorPickerDialog(this, colors).setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (bgTran == 0) {
                    bgTran = 255;
                }
                bgColor = ColorUtils.setAlphaComponent(color, bgTran);
                Toast.makeText(getApplicationContext(), "Color " + color, Toast.LENGTH_SHORT).show();
                editColor.setBackgroundColor(bgColor);
            }
        }).build().show();
    }

    /**
     * Refused when the style is locked. The line colour is applied exactly as picked, with no
     * transparency handling, from the palette minus its first entry.
     */
    public void onClickLineColor(View view) {
        if (isLockAreaStyle()) {
            ToastUtils.showToast("已指定样式，不可修改");
            return;
        }
        // Copies entries 1 to the end, leaving 17 of the 18 colours.
        int[] pickColors = Arrays.copyOfRange(colors, 1, colors.length);
        new ColorPickerDialog(this, pickColors).setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                Toast.makeText(getApplicationContext(), "Color " + color, Toast.LENGTH_SHORT).show();
                editLineColor.setBackgroundColor(color);
            }
        }).build().show();
    }

    /**
     * True only outside the style layout, when the custom mark carries an AreaItemInfo flagged as
     * locked; a missing object at any level yields false.
     */
    private boolean isLockAreaStyle() {
        if (!isEditAreaStyle && mCustomMarkItemInfo != null && mCustomMarkItemInfo.getCustom() != null
                && mCustomMarkItemInfo.getCustom().getAreaItemInfo() != null) {
            return mCustomMarkItemInfo.getCustom().getAreaItemInfo().isLock();
        }
        return false;
    }

    /**
     * Set in onCreate from the "DATA" extra or from the stored area's custom mark.
     */
    private boolean isCustomArea() {
        return (mCustomMarkItemInfo != null);
    }

    /**
     * Clearing both focus flags stops the field from taking touch or keyboard focus, so its text
     * stays visible but cannot be edited.
     */
    private void setEditTextCannotEdited(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
    }

    /**
     * Double clicks within UIUtils' window are dropped, so one tap cannot start two saves or two
     * network requests.
     */
    public void onClickSave(View v) {
        if (UIUtils.isDoubleClick()) {
            return;
        }
        // The style layout returns the colours read back from the two views' backgrounds, which
        // setBackgroundColor sets as ColorDrawable instances.
        if (isEditAreaStyle) {
            ColorDrawable editLineColorDrawable = (ColorDrawable) editLineColor.getBackground();
            ColorDrawable fillColor = (ColorDrawable) editColor.getBackground();

            // Width stays 1 when the field is empty or not an integer; for example, "2.5" fails to
            // parse and gives 1.
            int width = 1;
            try {
                width = Integer.parseInt(edt_line_width.getText().toString());
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

            AreaItemInfo areaItemInfo = new AreaItemInfo();
            areaItemInfo.setLineColor(editLineColorDrawable.getColor());
            areaItemInfo.setFillColor(fillColor.getColor());
            areaItemInfo.setLineWidth(width);
            // The style is returned locked, so a custom area built from it cannot change its
            // colours, width or transparency in this screen.
            areaItemInfo.setLock(true);

            Intent intent = new Intent();
            intent.putExtra("DATA", areaItemInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // A name is required in the full layout; an empty field stops the save with a toast.
            if (TextUtils.isEmpty(editContent.getText().toString())) {
                ToastUtils.showToast(R.string.line_name_not_null);
                return;
            }
            // A new custom area is not stored here: the mark and the typed name go to
            // MapAreaActivity, and this screen closes.
            if (id == 0 && isCustomArea()) {
                Intent intent = new Intent(getContext(), MapAreaActivity.class);
                intent.putExtra("DATA", mCustomMarkItemInfo);
                intent.putExtra("area_name", editContent.getText().toString());
                startActivity(intent);
                finish();
                return;
            }
            //校验日期
            try {
                // The start time must parse with MyConstants.SDF; the end time is checked only
                // when non-empty, so an area may have no end time.
                MyConstants.SDF.parse(editStartTime.getText().toString());
                if (!"".equals(editEndTime.getText().toString())) {
                    MyConstants.SDF.parse(editEndTime.getText().toString());
                }
            } catch (Exception e) {
                ToastUtils.showToast(R.string.date_err);
                return;
            }

            ColorDrawable fillColor = (ColorDrawable) editColor.getBackground();
            // As in the style path, a width that cannot be parsed quietly becomes 1.
            int width = 1;
            try {
                width = Integer.parseInt(edt_line_width.getText().toString());
            } catch (NumberFormatException nfe) {

            }
            ColorDrawable lineColor = null;
            Area area = null;
            // An existing area is loaded from the store chosen by type; with id 0 nothing is
            // looked up.
            if (id > 0) {
                if (1 == type) {
                    area = TeamDatabase.getInstance(getContext()).areaDao().selectById(id);
                } else if (2 == type) {
                    area = CloudDatabase.getInstance(getContext()).areaDao().selectById(id);
                } else {
                    area = AreaDatabase.getInstance(getContext()).areaDao().selectById(id);
                }
            }
            // When no stored area is found, the area gets a fresh UUID, and a new folder named
            // after it is created under the chosen parent. saveFolderUUid moves to that folder
            // only if creation succeeds; otherwise the area stays in the parent.
            if (area == null) {
                area = new Area();
                area.setUuid(UUID.randomUUID().toString());
                String name = editContent.getText().toString();
                Folder newFolder = new Folder();
                newFolder.setUuid(UUID.randomUUID().toString());
                newFolder.setName(name);
                newFolder.setSaveTime(DateUtils.getDateEN());

                Folder parent = FolderManager.getInstance().getFolderById(saveFolderUUid);
                if (FolderManager.getInstance().createFolder(parent, newFolder)) {
                    saveFolderUUid = newFolder.getUuid();
                }
            }
            if (!TextUtils.isEmpty(editContent.getText().toString())) {
                area.setName(editContent.getText().toString());
            }
            lineColor = (ColorDrawable) editLineColor.getBackground();

            // Both colours are stored as strings through colorAsAndroidString, and the local
            // result later parses the stroke colour back to an int.
            area.setStrokeWidth(width);
            area.setFillColor(UIUtils.colorAsAndroidString(fillColor.getColor()));
            area.setStrokeColor(UIUtils.colorAsAndroidString(lineColor.getColor()));
            // An empty optional field leaves the stored value unchanged instead of clearing it.
            if (!TextUtils.isEmpty(editStartTime.getText().toString())) {
                area.setBeginTime(editStartTime.getText().toString());
            }
            if (!TextUtils.isEmpty(editEndTime.getText().toString())) {
                area.setEndTime(editEndTime.getText().toString());
            }
            if (!TextUtils.isEmpty(editMi.getText().toString())) {
                area.setDistanceStr(editMi.getText().toString());
            }
            // For custom areas the edited remarks replace the template's remarks only when the
            // counts match, and the whole mark is saved as JSON in the description. Plain areas
            // store the free text instead.
            if (isCustomArea()) {
                List<RemarkItemInfo> remarkItemInfoList = descAdapter.getListData();
                CustomInfo customInfo = mCustomMarkItemInfo.getCustom();
                if (customInfo != null && customInfo.getCustomRemark() != null && customInfo.getCustomRemark().size() == remarkItemInfoList.size()) {
                    customInfo.setCustomRemark(remarkItemInfoList);
                }
                area.setDesc(JsonUtils.toJson(mCustomMarkItemInfo));
            } else {
                if (!TextUtils.isEmpty(editDesc.getText().toString())) {
                    area.setDesc(editDesc.getText().toString());
                }
            }
            // Team and cloud areas finish asynchronously in the network callbacks; local areas are
            // saved and the screen closes right here.
            if (1 == type) {
                saveArea(area);
            } else if (2 == type) {
                saveServerArea(area);
            } else {
                // Only local areas get their folder assigned here; a new area also records it as
                // the last-used folder for the next new one.
                area.setFolderUuid(saveFolderUUid);
                if (id == 0) {
                    saveLastFolderUuid(area.getFolderUuid());
                }
                AreaDatabase.getInstance(getContext()).save(area);
                Intent intent = new Intent();
                // The result carries the area's id, its stroke colour parsed back to an int (0 if
                // parsing fails) and the type.
                intent.putExtra("area_id", (int) area.getId());
                int mainLineColor = 0;
                try {
                    mainLineColor = Color.parseColor(area.getStrokeColor());
                } catch (Exception e) {
                }
                intent.putExtra("mainLineColor", mainLineColor);
                // Local totals are recounted, and a sync entry is queued for this id with kind 3,
                // the same kind passed to the team relation lookup in saveArea.
                UserManager.getInstance(getContext()).totalLocalData();
                TeamManager.getInstance(getContext()).addSyncData(getContext(), id, 3);
                intent.putExtra("line_type", type);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * For a new custom area the button works as cancel. Otherwise the inherited mDialog asks for
     * confirmation, then the main record with this id is deleted through AreaDBHelper and the
     * screen closes.
     */
    public void onClickDelete(View v) {
        if (id == 0 && isCustomArea()) {
            finish();
            return;
        }
        mDialog.showOperationDialog(
                getString(R.string.hint_txt),
                getString(R.string.delete_line_hint),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AreaDBHelper dbHelper = new AreaDBHelper(AreaEditActivity.this);
                        dbHelper.deleteMain(id);
                        dbHelper.close();
                        Toast.makeText(AreaEditActivity.this,
                                "线路已删除！",
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Closes without saving; no result is set, so the caller gets the default cancelled result.
     */
    public void onClickClose(View v) {
        finish();
    }

    /**
     * Maps bgTran (0 to 255) onto the 0 to 10 seek bar, clamped at 10; for example, 128 gives
     * 128/255*10, about 5.02. On release the progress is mapped back to an alpha and applied.
     */
    private void initSeekbar() {
        float tran = (float) bgTran / 255f;
        SssbBgtran.getConfigBuilder()
                .min(0)
                .max(10)
                .progress(tran * 10 > 10 ? 10 : tran * 10)
                .sectionCount(3)
                .thumbColor(ContextCompat.getColor(this, R.color.img_mark_blue))
                .sectionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .sectionTextSize(12)
                .sectionTextPosition(2)
                .build();

        // Only the release callback acts, so the fill colour and the preference change once per
        // drag, not on every step.
        SssbBgtran.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                // Truncating conversion: progress 5 gives (int)(0.5*255) = 127, and progress 10
                // gives 255.
                bgTran = (int) (progress / 10f * 255f);
                Log.d("xxx", "--bgTran-->" + bgTran);
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The value becomes the default transparency that onCreate uses for new areas and
                // for areas without a stored fill.
                sp.edit()
                        .putInt("P_AREA_BG_TRAN", bgTran).apply();
                bgColor = ColorUtils.setAlphaComponent(bgColor, bgTran);
                editColor.setBackgroundColor(bgColor);
            }
        });

        // A locked custom style disables the seek bar, matching the locked colour pickers and
        // width field.
        if (isLockAreaStyle()) {
            SssbBgtran.setEnabled(false);
        }
    }

    /**
     * Sends the area to the current team's server endpoint and saves it in TeamDatabase by UUID
     * only after a 200 response, then returns its id and type. Any other code, a null body or an
     * error shows the message and closes the dialog after 1500 ms, leaving the screen open.
     */
    private void saveArea(Area area) {
        SaveTeamAreaReq req = new SaveTeamAreaReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUuid(area.getUuid());
        // A blank name is sent as a single space.
        req.setName(TextUtils.isEmpty(area.getName()) ? " " : area.getName());
        req.setFolder_id(area.getFolderUuid());
        req.setVisible(1);
        // A time that fails DateUtils.checkFullTime is replaced with the current time on the area
        // itself, so the copy saved after success matches what was sent.
        if (!DateUtils.checkFullTime(area.getBeginTime())) {
            area.setBeginTime(DateUtils.getDateEN());
        }
        req.setStart_time(area.getBeginTime());
        if (!DateUtils.checkFullTime(area.getEndTime())) {
            area.setEndTime(DateUtils.getDateEN());
        }
        req.setEnd_time(area.getEndTime());
        req.setArea(area.getArea());
        req.setStroke_color(area.getStrokeColor());
        req.setStroke_width(area.getStrokeWidth());
        req.setExt(area.getExt());
        req.setDesc(area.getDesc());
        // An empty fill colour is sent as "#00000000", which is fully transparent.
        req.setFill_color(TextUtils.isEmpty(area.getFillColor()) ? "#00000000" : area.getFillColor());
        req.setImgs("");
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId() + "");

        req.setIs_move(2);
        // A team relation for this UUID, the current team and kind 3 supplies the server id for
        // the request; without one, no id is set.
        TeamRelation relation = TeamDatabase.getInstance(getContext()).relationDao().selectByUuidAndTeamid(area.getUuid(),
                TeamManager.getInstance(getContext()).getCurTeamId() + "",
                3);
        if (relation != null) {
            req.setId(relation.getServerId());
        }
        // The dialog is shown before the request, and each outcome of the request either cancels
        // it or shows a failure message.
        msgDialog.show(getString(R.string.dialog_saving));
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // dialog, the result and finish may be used.
        HttpServiceManager.getInstance().getGpsToolServer().changeTeamArea(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody != null) {
                            if (objectBaseRespBody.getCode() == 200) {
                                msgDialog.cancel();
                                // The stored copy's ext is set to the current team id before it is
                                // saved by UUID.
                                area.setExt(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                                TeamDatabase.getInstance(getContext()).saveAreaByUuid(area);
                                Intent intent = new Intent();
                                intent.putExtra("area_id", (int) area.getId());
                                intent.putExtra("line_type", type);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                msgDialog.fail(objectBaseRespBody.getMsg());
                                msgDialog.cancel(1500);
                            }
                        } else {
                            msgDialog.fail(getString(R.string.save_fail));
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        msgDialog.fail(throwable.getMessage());
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Follows the same flow as saveArea for the cloud store: build the request, post it, and save
     * to CloudDatabase by UUID only on a 200 response. Unlike the team path, no team or server id
     * is attached and the fill colour is sent exactly as stored.
     */
    private void saveServerArea(Area area) {
        AddAreaReqBody req = new AddAreaReqBody();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUuid(area.getUuid());
        req.setName(TextUtils.isEmpty(area.getName()) ? " " : area.getName());
        req.setFolder_id(area.getFolderUuid());
        req.setVisible(1);
        // Invalid times are replaced with the current time on the area, as in saveArea, so the
        // cloud copy matches the request.
        if (!DateUtils.checkFullTime(area.getBeginTime())) {
            area.setBeginTime(DateUtils.getDateEN());
        }
        req.setStart_time(area.getBeginTime());
        if (!DateUtils.checkFullTime(area.getEndTime())) {
            area.setEndTime(DateUtils.getDateEN());
        }
        req.setEnd_time(area.getEndTime());
        req.setArea(area.getArea());
        req.setStroke_color(area.getStrokeColor());
        req.setStroke_width(area.getStrokeWidth());
        req.setExt(area.getExt());
        req.setDesc(area.getDesc());
        req.setFill_color(area.getFillColor());
        req.setImgs("");
        req.setIs_move(2);
        req.buildHttpBody();
        msgDialog.show(getString(R.string.dialog_saving));
        // Runs on the io scheduler with callbacks on the main thread; failures keep the screen
        // open after the dialog closes 1500 ms later.
        HttpServiceManager.getInstance().getGpsToolServer().saveAreaSyncs(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody != null) {
                            if (objectBaseRespBody.getCode() == 200) {
                                CloudDatabase.getInstance(getContext()).saveAreaByUuid(area);
                                msgDialog.cancel();
                                Intent intent = new Intent();
                                intent.putExtra("area_id", (int) area.getId());
                                intent.putExtra("line_type", type);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                msgDialog.fail(objectBaseRespBody.getMsg());
                                msgDialog.cancel(1500);
                            }
                        } else {
                            msgDialog.fail(getString(R.string.save_fail));
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        msgDialog.fail(throwable.getMessage());
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
