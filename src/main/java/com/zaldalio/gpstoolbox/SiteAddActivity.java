/*
 * Creates or edits one map point, with its name, coordinates, remarks, marker icon and photos, and
 * saves it to the store chosen by the "type" extra: line points, area points, a team server, a
 * cloud server or the local point database. onCreate builds the views and then runs initData,
 * which reads the launch intent, loads an existing record when an id is given and sets the shared
 * fields that every later handler branches on (tempType, id, saveFolderUUid, markerStyle,
 * mCustomMarkInfo). The save button checks the coordinate text with getLocationStr and writes the
 * record through saveSite. Team and cloud points then go to updateTeamPoint or updateCloudPoint,
 * which upload photos and the point on an IO thread and finish with a result intent. Photos arrive
 * through onActivityResult from the system camera, Camera2Activity, the gallery or the image
 * editor, and are kept as file names in imageAdapter; saveSite joins them with ";" into the memo.
 */
package com.zaldalio.gpstoolbox;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDao;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.models.FolderVisibaleController;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.Camera2Activity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.MoveIntoServerFolderActivity;
import com.zaldalio.gpstoolbox.newest.PickLocalFolderActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.SiteCustomDescAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.SiteImageAdapter;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetFileIdByUrlReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.SavePointReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.PickUtils;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.zxing.activity.CaptureActivity;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.publish.RemarkItemViewHolder;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.UploadTeamManager;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.ui.MoveTeamDataActivity;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.SPMainUtils;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.comm.utils.PermissionUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.railway.view.BottomSheet;
import com.tbruyelle.rxpermissions3.Permission;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkPosition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;

import retrofit2.Call;
import retrofit2.Response;

public class SiteAddActivity extends BaseActivity {
	public static final String PARAM_KEY_IS_HIDE_CALIBRATION = "isHideCalibration";
	public static final String PARAM_KEY_WORK_ORDER_TYPE = "PARAM_KEY_WORK_ORDER_TYPE";
	/**
	 * Request codes for startActivityForResult. onActivityResult also switches on the literal
	 * codes 0, 102, 103 and 1001, and 101 is sent by two callers, so a new code must not reuse any
	 * of these values.
	 */
	private static final int REQUEST_CODE_CAPTURE_LOGIN_QRCODE = 266;
	public static final int REQUEST_CODE_EDIT_IMG = 244;
	public static final int REQUEST_CODE_PICK_LOCAL_FOLDER = 233;
	public static final int REQUEST_CODE_SWITCH_CUSTOM_MARK = 255;
	private static final String TAG = "app_SiteAddActivity";

	/** 位置 */
	private EditText editLocation;
	/** 站点名称 */
	private EditText editName;
	private EditText editMemo;
	/** 描述 */
	private EditText editDesc;
	private EditText editDesc2;
	private EditText editDesc3;

	private EditText editSatelliteCount;
	private EditText editAccuracy;
	/** 分类 */
	private Spinner spinner1;
	private Button btnInfoMore;
	private Button btnIcMore;
	private LinearLayout layInfoMore;

	private RadioGroup radioGroup1;
	private LinearLayout layImages;
	private CheckBox cbAutoNumber;

	/** 是否保存成功 */
	private boolean isSave = false;
	private String oldName = "";
	/**
	 * File the system camera is asked to write into. onActivityResult case 0 checks it, watermarks
	 * it or deletes it if the capture was cancelled.
	 */
	private File imgFile;
	/**
	 * Set in initData to the GPSToolBox/site folder on external storage. Names held in
	 * imageAdapter are relative to this folder: saveExif, deleteImage and copyImage all join it
	 * with the name.
	 */
	String imgRootPath;
	SharedPreferences settings;
	/**
	 * True when the screen opened without an id. updateTeamPoint and updateCloudPoint use it to
	 * pick the save call over the change call and to also keep a local copy after a successful
	 * upload.
	 */
	private boolean isAddData;
	private TextView tvTitle;
	private LinearLayout llMarkerStyle;
	private View lineMarkerStyle;
	private TextView tvTitleRight;
	protected static final int ACTIVITY_GET_CAMERA_IMAGE = 0;
	/**
	 * Record id from the intent, where 0 means a new point. For a line point with the "also save"
	 * box ticked, saveSite sets it back to 0 so that the second write inserts a new local point.
	 */
	private int id;
	/**
	 * Store selector read from the "type" extra. 1 uses LineDatabase, 6 AreaDatabase, 2
	 * TeamDatabase, 4 CloudDatabase, and any other value PointDatabase. saveSite, the save button,
	 * site2Point and freshSaveFolderView all branch on it.
	 */
	private int tempType;
	/**
	 * Line the point belongs to; -1 when the intent gives none. saveSite refuses to add a line
	 * point while it is still -1.
	 */
	private int lineId;
	private int areaId;
	List<Map<String, Object>> listCategory;
	/**
	 * Category of the loaded point. initSpinner replaces it with the stored "categoryId"
	 * preference when no record was loaded.
	 */
	private int categoryId;
	/**
	 * Icon index chosen for the point. It is set from the loaded site, the radio buttons or the
	 * icon selector result, and saved both with the point and as the last-used icon preference.
	 */
	int markerStyle;
	/**
	 * Id of the line point that saveSite inserted or updated; for line type it is returned in
	 * place of the site id.
	 */
	private int lineMarkId;
	private ConstraintLayout clStorage;
	private CheckBox chkSave;

	private RecyclerView rvDesc;
	private TextView tvAddDesc;
	TextView tvSaveFolder;
	ImageView ivScanFolder;
	/**
	 * Folder the point is saved into. Depending on tempType it names a local, team or cloud
	 * folder, and freshSaveFolderView falls back to the root when it is empty or no longer exists.
	 */
	String saveFolderUUid;
	/**
	 * Index of the image opened in the image browser, so the edited result can replace the same
	 * entry.
	 */
	private int currentPosition;
	private int currentImage;
	ProgressDialog pd;
	/**
	 * Read from PARAM_KEY_WORK_ORDER_TYPE. isWorkOrder is true only for the values 1 and 2, which
	 * hide the marker-style row and set work type 2 on team uploads.
	 */
	private int mWorkOrderType = -1;
	/**
	 * Custom category of the point; null for an ordinary point. When set, the remark list comes
	 * from the category, the three plain description fields are hidden and the save folder is
	 * fixed to the category's folder.
	 */
	private CustomMarkItemInfo mCustomMarkInfo;
	/**
	 * Remark row of the ordinary remark list whose QR icon was tapped; the scan result is appended
	 * to it.
	 */
	private CustomDescEntity customDescEntity;
	private RecyclerView rvImage;
	private SiteImageAdapter imageAdapter;
	private ImageView ivQr1, ivQr2, ivQr3;
	/**
	 * Which field receives the next QR scan: 0 to 2 are the three description fields, and 3 plus a
	 * row index is a row of the ordinary remark list.
	 */
	private int qrPosition;
	private SiteCustomDescAdapter normalDescAdapter;
	private BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> descAdapter;
	private BottomSheet selectCameraBottomSheet;
	private DialogHelper dialogHelper;
	/**
	 * Text burned into system-camera photos; null when both watermark preferences are off, in
	 * which case photos are added without watermarking.
	 */
	String waterMarkText = null;

	/**
	 * 保存最后一次点击的站点名称
	 */
	private void saveLastSiteName(String level) {
		// Kept in default shared preferences under "lastSiteName", which getLastSiteName reads
		// back when a new point is opened.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putString("lastSiteName", level).apply();
	}

	/**
	 * 是否缓存上次点击的站点名称
	 */
	private boolean checkSaveLastSiteName() {
		// Off by default; when on, a new point starts with the last saved name and its name field
		// does not select all on focus.
		return PreferencesActivity.getBoolean(getContext(), "P_IS_REMENBER_LAST_SITE_NAME", false);
	}

	/**
	 * 获取最后一次点击的站点名称
	 */
	private String getLastSiteName() {
		// Returns null when remembering is off, even if a name was stored earlier, so turning the
		// option off takes effect at once.
		if (!PreferencesActivity.getBoolean(getContext(), "P_IS_REMENBER_LAST_SITE_NAME", false)) {
			return null;
		}
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String name = preferences.getString("lastSiteName", null);
		return name;
	}


	/**
	 * 保存最后一次选择的文件夹id
	 */
	private void saveLastFolderUuid(String level) {
		SPMainUtils.saveString(this, "lastFolderUuid", level);
	}

	/**
	 * 获取最后一次点击的文件夹id，云端数据单独保存。
	 */
	private String getLastFolderUuid() {
		// Cloud points keep their last folder in AppPreferences, apart from local and team points,
		// because those folder ids name different folder trees.
		if (4 == tempType) {
			return AppPreferences.getLastCloudFolderUuid();
		}
		String name = SPMainUtils.getStringValue(this, "lastFolderUuid", null);
		return name;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView runs before initData, so view lookups and listeners exist when initData starts
		// to show or hide views and fill fields.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.site_add);
		dialogHelper = new DialogHelper(getSupportFragmentManager());
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		initView();
		initData(getIntent());
	}


	private WatermarkEntity watermarkEntity;
	private List<Integer> markList = new ArrayList<Integer>();

	private void initView() {
		// Placeholder only; initData replaces it with the custom category's watermark or the local
		// one before any capture can run.
		watermarkEntity = new WatermarkEntity();
		tvTitle = findViewById(R.id.tv_title);
		tvTitleRight = findViewById(R.id.tv_title_right);
		tvTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new team point (id 0, type 2) opens the custom-category switcher for a result.
				// Every other case opens the local custom-category page, which needs a VIP level
				// of 3 or more; otherwise a dialog points to the VIP page.
				if (id == 0 && 2 == tempType) {
					CommonActivity.startPageBySwitchCustomMark(getActivity(), REQUEST_CODE_SWITCH_CUSTOM_MARK);
				} else {
					if (UserManager.getInstance(Utils.getContext()).getVipLevel() >= 3) {
						CommonActivity.startPageByLocalCustomMark(getContext());
					} else {
						dialogHelper.showOperationDialog(getString(R.string.prompt_info),
								getString(R.string.custom_need_vip), new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										CommonActivity.startPageByVip(getContext());
									}
								});
					}

				}
			}
		});
		editLocation = (EditText) this.findViewById(R.id.editLocation);
		editName = (EditText) this.findViewById(R.id.editName);
		editMemo = (EditText) this.findViewById(R.id.editMemo);
		editDesc = (EditText) this.findViewById(R.id.editDesc);
		editDesc2 = (EditText) this.findViewById(R.id.editDesc2);
		editDesc3 = (EditText) this.findViewById(R.id.editDesc3);
		editSatelliteCount = (EditText) this.findViewById(R.id.editSatelliteCount);
		editAccuracy = (EditText) this.findViewById(R.id.editAccuracy);
		Button btnSave = (Button) this.findViewById(R.id.btnSave);
		Button btnPhoto = (Button) this.findViewById(R.id.btnPhoto);
		ImageView imgView = (ImageView) this.findViewById(R.id.imgView);
		radioGroup1 = (RadioGroup) this.findViewById(R.id.radioGroup1);
		layImages = (LinearLayout) this.findViewById(R.id.layImages);
		cbAutoNumber = findViewById(R.id.cb_auto_number);
		int width = DensityUtil.dip2px(getContext(), 16);
		Drawable drawable = getResources().getDrawable(R.drawable.cb_selector);
		drawable.setBounds(0, 0, width, width);
		cbAutoNumber.setCompoundDrawables(drawable, null, null, null);
		// While checked, the current name is stored as the auto title. initData derives the next
		// new point's name from it with autoAddOne2, and saveSite stores each saved name again, so
		// consecutive points follow on from the last one.
		cbAutoNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					AppPreferences.saveSiteAutoTitle(editName.getText().toString());
				} else {
					AppPreferences.saveSiteAutoTitle(null);
				}
			}
		});
		ivQr1 = findViewById(R.id.iv_qr1);
		ivQr2 = findViewById(R.id.iv_qr2);
		ivQr3 = findViewById(R.id.iv_qr3);

		rvImage = findViewById(R.id.rv_image);
		layInfoMore = (LinearLayout) this.findViewById(R.id.layInfoMore);
		clStorage = (ConstraintLayout) this.findViewById(R.id.cl_top_1);
		spinner1 = (Spinner) this.findViewById(R.id.spinner1);
		btnIcMore = (Button) this.findViewById(R.id.btnIcMore);
		btnInfoMore = (Button) this.findViewById(R.id.btnInfoMore);
		chkSave = (CheckBox) this.findViewById(R.id.chk_save);

		rvDesc = findViewById(R.id.rv_desc);
		tvAddDesc = findViewById(R.id.tv_add_desc);
		tvSaveFolder = findViewById(R.id.tv_save_folder);
		ivScanFolder = findViewById(R.id.iv_scan_folder);
		// Chooses the folder picker for the store: the cloud and team pickers first clear any
		// pending export selection and are opened in select-folder mode, and the local picker
		// starts at the current folder. All three return under REQUEST_CODE_PICK_LOCAL_FOLDER.
		ivScanFolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (4 == tempType) {
					LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
					intent = new Intent(getContext(), MoveIntoServerFolderActivity.class);
					intent.putExtra("select_cloud_folder", true);
				} else if (2 == tempType) {
					LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
					intent = new Intent(getContext(), MoveTeamDataActivity.class);
					intent.putExtra("select_cloud_folder", true);
				} else {
					intent = new Intent(getBaseContext(), PickLocalFolderActivity.class);
					intent.putExtra("currentFolderUUid", saveFolderUUid);
				}

				startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_FOLDER);
			}
		});

		llMarkerStyle = findViewById(R.id.ll_marker_style);
		lineMarkerStyle = findViewById(R.id.line_marker_style);

		rvImage.setItemAnimator(new DefaultItemAnimator());
		// One-column vertical staggered grid, so photos are stacked in a single column.
		rvImage.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		rvImage.setHasFixedSize(true);
		imageAdapter = new SiteImageAdapter(getContext());
		rvImage.setAdapter(imageAdapter);

		rvDesc.setItemAnimator(new DefaultItemAnimator());
		rvDesc.setLayoutManager(new LinearLayoutManager(this));
		rvDesc.setHasFixedSize(true);
		normalDescAdapter = new SiteCustomDescAdapter(getContext());
		// Both remark adapters are built here, but only one is attached to rvDesc: initData
		// attaches the custom one for custom-category points and the ordinary one otherwise.
		descAdapter = getListAdapter();

		// Both lists sit inside a scrolling page; nested scrolling is turned off so the page, not
		// the lists, handles the scroll.
		rvImage.setNestedScrollingEnabled(false);
		rvDesc.setNestedScrollingEnabled(false);

		// initData has not run yet, so id is still 0 here and the result depends only on the
		// remember-last-name preference.
		boolean defaultSelectAll = false;
		if (id == 0 && !checkSaveLastSiteName()) {
			defaultSelectAll = true;
		}
		editName.setSelectAllOnFocus(defaultSelectAll);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rapid double taps are ignored so that one tap cannot write or upload the point
				// twice.
				if (UIUtils.isDoubleClick()) {
					return;
				}
				// Radio i stands for markList[i]. If no radio is checked, markerStyle keeps the
				// value chosen in the icon selector.
				int checkId = radioGroup1.getCheckedRadioButtonId();
				switch (checkId) {
					case R.id.radio0:
						markerStyle = markList.get(0);
						break;
					case R.id.radio1:
						markerStyle = markList.get(1);
						break;
					case R.id.radio2:
						markerStyle = markList.get(2);
						break;
					case R.id.radio3:
						markerStyle = markList.get(3);
						break;
					case R.id.radio4:
						markerStyle = markList.get(4);
						break;
					default:
						break;
				}
				// Moves the chosen icon to the front of the recent list. For example, [3,0,1,2,4]
				// with icon 2 chosen becomes [2,3,0,1,4] and is stored as "2!3!0!1!4". Only the
				// first five entries are written.
				if (markList.contains(markerStyle)) {
					markList.remove(Integer.valueOf(markerStyle));
				}
				markList.add(0, markerStyle);
				String temp = "";
				for (int i = 0; i < 5; i++) {
					int ii = markList.get(i);
					if (TextUtils.isEmpty(temp)) {
						temp = String.valueOf(ii);
					} else {
						temp = temp + "!" + ii;
					}
				}
				settings.edit().putString("P_RECENT_MARKSTYLE", temp).apply();
				settings.edit().putInt("P_LAST_MARKSTYLE", markerStyle).apply();

				// An invalid coordinate text stops the save here; getLocationStr has already shown
				// the reason.
				String locStr = getLocationStr();
				if (TextUtils.isEmpty(locStr)) {
					return;
				}
				int originalTempType = tempType;
				// originalTempType is captured before the check so the team branch below can
				// switch tempType temporarily and restore it.
				if (!checkCustomMarkCompliant()) {
					return;
				}

				// A new team point with a custom category is first written as a local point
				// (tempType 0 makes saveSite use DBHelper), then uploaded from that local record
				// by uploadTeam. tempType is restored before the upload starts.
				if (id == 0 && tempType == 2 && isCustomMarkSite()) {
					//兼容处理,本地分类上传到团队.
					tempType = 0;
					Site site = saveSite(markerStyle, locStr);
					tempType = originalTempType;
					uploadTeam(site.getId());
				} else {
					Site site = saveSite(markerStyle, locStr);
					// For types 2 and 4, saveSite writes nothing and only returns the filled Site;
					// the upload methods do the storing and finish the screen themselves.
					if (tempType >= 2 && tempType != 6) {
						if (tempType == 2) {
							updateTeamPoint(site);
						} else if (tempType == 4) {
							// The cloud upload needs cloud access. Without it a dialog offers
							// payment and the screen stays open with nothing saved.
							if (showVipDialog()) {
								return;
							}
							// The cloud request needs a folder id, and "0" is sent when none is
							// chosen.
							site.setFolderUUid(TextUtils.isEmpty(saveFolderUUid) ? "0" : saveFolderUUid);
							updateCloudPoint(site);
						}
					} else {
						// Local, line and area saves return at once with the name, coordinate
						// string, icon and ";"-joined image names for the caller.
						Intent intent = new Intent();
						intent.putExtra("name", site.getName());
						intent.putExtra("sloc", locStr);
						if (1 == tempType) {
							//线路返回线路数据.
							intent.putExtra("id", lineMarkId);
						} else {
							intent.putExtra("id", site.getId());
						}
						intent.putExtra("markerStyle", markerStyle);
						intent.putExtra("imgPaths", site.getMemo());
						SiteAddActivity.this.setResult(RESULT_OK, intent);
						finish();
					}
				}
			}
		});

		btnPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				capture();
			}
		});

		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The placeholder image starts a capture only while editMemo is empty.
				if ("".equals(editMemo.getText().toString())) {
					capture();
				}
			}
		});

		//是否保存文件夹
		chkSave.setOnCheckedChangeListener((buttonView, isChecked) -> {

			if (isChecked) {
				clStorage.setVisibility(View.VISIBLE);
			} else {
				clStorage.setVisibility(View.GONE);
			}
		});

		imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
			@Override
			public void click(int position) {
				new AlertDialog.Builder(SiteAddActivity.this).setMessage(getString(R.string.select_action)).setTitle(getString(R.string.hint_txt)).setNegativeButton(getString(R.string.look), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Entries containing "upload" are treated as remote and shown as they are.
						// Other entries are names resolved to a local path, and the browser is not
						// opened when that path is empty or the file is gone.
						String cur = imageAdapter.getItemData(position);
						ArrayList<String> tmp = new ArrayList<>();
						if (cur.contains("upload")) {
							tmp.add(cur);
						} else {
							String imgPath = FileTools.getSiteImgPath(cur);
							if (TextUtils.isEmpty(imgPath)) {
								ToastUtils.showToast(R.string.get_image_fail);
								return;
							}
							File file = new File(imgPath);
							if (!file.exists()) {
								ToastUtils.showToastLong(R.string.image_is_null);
								return;
							}
							tmp.add(imgPath);
						}
						// Remembered so that onActivityResult REQUEST_CODE_EDIT_IMG can remove
						// this entry before adding the edited image.
						currentPosition = position;
						ImageBrowserActivity.start(getActivity(), REQUEST_CODE_EDIT_IMG, tmp, 0, true, true);
					}

				}).setNeutralButton(getString(R.string.re_photo), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Re-taking goes through the normal capture path, which adds a new image
						// at the front rather than replacing the tapped one.
						capture();
					}
				}).setPositiveButton(getString(R.string.delete_image), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteHint(position);
					}
				}).show();
			}
		});

		tvAddDesc.setOnClickListener(v -> {
			// Adds an empty row to the ordinary remark list; this button is hidden for line points
			// and custom-category points.
			normalDescAdapter.addItem();
		});

		ivQr1.setOnClickListener(v -> {
			// qrPosition is set before the scanner starts, because the result handler only learns
			// which field to fill from this field.
			qrPosition = 0;
			goQrcode();
		});
		ivQr2.setOnClickListener(v -> {
			qrPosition = 1;
			goQrcode();
		});
		ivQr3.setOnClickListener(v -> {
			qrPosition = 2;
			goQrcode();
		});
	}

	private void goQrcode() {
		// Without camera permission, a dialog first explains why. The scanner then opens only
		// after the combined request is granted; a denial in either form sends the user to the app
		// settings.
		if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.CAMERA)) {
			mDialog.showOperationDialog(StringUtils.getString(R.string.permission_title),
					StringUtils.getString(R.string.dialog_per_qrcode),
					StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.open_permission),
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(
									new Consumer<Permission>() {
										@Override
										public void accept(Permission permission) throws Throwable {
											if (permission.granted) {
												Intent intent = new Intent(SiteAddActivity.this, CaptureActivity.class);
												startActivityForResult(intent, REQUEST_CODE_CAPTURE_LOGIN_QRCODE);
											} else if (permission.shouldShowRequestPermissionRationale) {
												PermissionUtils.openSettingActivity(getActivity(),
														getString(R.string.qrcode_permissions));
											} else {
												PermissionUtils.openSettingActivity(getActivity(),
														getString(R.string.qrcode_permissions));
											}
										}
									},
									new Consumer<Throwable>() {
										@Override
										public void accept(Throwable throwable) throws Throwable {
										}
									});
						}
					}, true, 3);
		} else {
			Intent intent = new Intent(this, CaptureActivity.class);
			startActivityForResult(intent, REQUEST_CODE_CAPTURE_LOGIN_QRCODE);
		}
	}


	private boolean showVipDialog() {
		// Returns true when cloud access is not open, after showing a dialog that links to the
		// payment page; callers stop when it returns true.
		boolean isVip = UserManager.getInstance(getContext()).isOpenCloud();
		if (!isVip) {
			mDialog.showOperationDialog(StringUtils.getString(R.string.dialog_title_hint),
					StringUtils.getString(R.string.dialog_msg_time_limit_vip),
					StringUtils.getString(R.string.cancel),
					StringUtils.getString(R.string.go_pay_svip),
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							CommonActivity.startPageByVip(getContext());
						}
					}, true);
		}
		return !isVip;
	}

	private void initNormalDescAdapter() {
		rvDesc.setAdapter(normalDescAdapter);
		ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
		// Thin 1 dp dividers for the ordinary remark list; the custom list uses 8 dp.
		colorItemDecoration.setColor(getResources().getColor(R.color.team_main_bg));
		colorItemDecoration.setLineWidth(com.lib.comm.utils.DensityUtil.dip2px(1));
		rvDesc.addItemDecoration(colorItemDecoration);
		// A row's QR tap maps to qrPosition 3 + row, so row 0 becomes 3. The result handler sends
		// every position of 3 or more to customDescEntity rather than to a description field.
		normalDescAdapter.setOnQrClickListener(new ResultListener<CustomDescEntity>() {
			@Override
			public void onCallback(int position, CustomDescEntity data) {
				customDescEntity = data;
				qrPosition = 3 + position;
				goQrcode();
			}
		});
	}


	private void initCustomDescAdapter() {
		rvDesc.setAdapter(descAdapter);
		ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
		colorItemDecoration.setColor(getResources().getColor(R.color.team_main_bg));
		colorItemDecoration.setLineWidth(com.lib.comm.utils.DensityUtil.dip2px(8));
		rvDesc.addItemDecoration(colorItemDecoration);
	}

	private void initData(Intent intent) {
		Site site = new Site();
		// Missing extras give id 0 (new point), type 0 (local points) and lineId -1.
		id = intent.getIntExtra("id", 0);
		tempType = intent.getIntExtra("type", 0);
		lineId = intent.getIntExtra("lineId", -1);
		mWorkOrderType = intent.getIntExtra(PARAM_KEY_WORK_ORDER_TYPE, -1);
		// Work orders hide the marker-style row, so the icon from the intent or the last-used
		// preference is kept.
		if (isWorkOrder()) {
			llMarkerStyle.setVisibility(View.GONE);
			lineMarkerStyle.setVisibility(View.GONE);

		}
		if (id > 0) {
			isAddData = false;
			// Line and area points keep their parent id in the site's line id, so lineId or areaId
			// is taken from the loaded record for the later update.
			if (1 == tempType) {
				site = LineDatabase.getInstance(getContext()).getSiteById(id);
				lineId = (int) site.getLineId();
			} else if (6 == tempType) {
				site = AreaDatabase.getInstance(getContext()).getSiteById(id);
				areaId = (int) site.getLineId();
			} else if (2 == tempType) {
				tvTitle.setText(R.string.edit_location);
				site = TeamDatabase.getInstance(getContext()).getSiteById(id);

				// Team and local points may carry a custom category as a JSON object in
				// customDesc. When it parses, it becomes mCustomMarkInfo and its name becomes the
				// title; a JSON array there means ordinary remark rows instead, which are read
				// further down.
				Point pointById = TeamDatabase.getInstance(getContext()).getPointById(id);
				if (pointById != null && !TextUtils.isEmpty(pointById.getCustomDesc())) {
					try {
						if (JsonUtils.isJSONObject(pointById.getCustomDesc())) {
							CustomMarkItemInfo infoHistory = JsonUtils.fromJson(pointById.getCustomDesc(), CustomMarkItemInfo.class);
							mCustomMarkInfo = infoHistory;
							if (mCustomMarkInfo != null) {
								tvTitle.setText(mCustomMarkInfo.getName());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Editing an existing team point cannot switch or configure its category, so the
				// right title action is hidden.
				tvTitleRight.setVisibility(View.GONE);

			} else if (4 == tempType) {
				site = CloudDatabase.getInstance(getContext()).getSiteById(id);
			} else {
				site = PointDatabase.getInstance(getContext()).getSiteById(id);
				Point point = PointDatabase.getInstance(getContext()).pointDao().selectById(id);
				if (point != null && !TextUtils.isEmpty(point.getCustomDesc())) {
					try {
						if (JsonUtils.isJSONObject(point.getCustomDesc())) {
							CustomMarkItemInfo infoHistory = JsonUtils.fromJson(point.getCustomDesc(), CustomMarkItemInfo.class);
							mCustomMarkInfo = infoHistory;
							if (mCustomMarkInfo != null) {
								tvTitle.setText(mCustomMarkInfo.getName());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			saveFolderUUid = site.getFolderUUid();
			String temp = site.getName();
			if (temp != null && !temp.equals("")) {
				editName.setText(temp);
				oldName = temp;
			}
		} else {
			// New point: the fields come from intent extras, and accuracy and satellite count come
			// from the live fix held in MainFrmtActivity, rounded to two places.
			cbAutoNumber.setVisibility(View.VISIBLE);
			isAddData = true;
			tvTitleRight.setVisibility(View.VISIBLE);
			site.setLocation(intent.getStringExtra("editLocation"));
			site.setName(intent.getStringExtra("editName"));
			site.setDesc(intent.getStringExtra("desc"));
			site.setCategory(intent.getIntExtra("category", 0));
			site.setMemo(intent.getStringExtra("imgPath"));
			site.setMarkerStyle(intent.getIntExtra("markerStyle", 0));

			site.setAccuracy("" + StringTools.nround(MainFrmtActivity.accuracy, 2));
			site.setSatelliteCount("" + MainFrmtActivity.useTotal);
			// An icon of 0 from the intent is treated as unset and replaced by the last-used icon
			// preference.
			if (site.getMarkerStyle() == 0) {
				site.setMarkerStyle(settings.getInt("P_LAST_MARKSTYLE", 0));
			}
			saveFolderUUid = getIntent().getStringExtra("curFolder");
			Parcelable parcelableExtra = intent.getParcelableExtra("DATA");
			// A custom category passed in under "DATA" fixes the title, stores the category as
			// customDesc and saves into the folder named after the category, as FolderManager's
			// getDefaultFolder returns it.
			if (parcelableExtra != null && parcelableExtra instanceof CustomMarkItemInfo) {
				tvTitleRight.setVisibility(View.GONE);
				mCustomMarkInfo = (CustomMarkItemInfo) parcelableExtra;
				tvTitle.setText(mCustomMarkInfo.getName());

				site.setCustomDesc(JsonUtils.toJson(mCustomMarkInfo));
				//自定义分类保存到以分类名称命名的固定文件夹中.
				saveFolderUUid = FolderManager.getInstance().getDefaultFolder(mCustomMarkInfo.getName()).getUuid();
			} else if (2 == tempType) {
				//用团队自定义分类名称来固定保存文件夹.

				List<CustomMarkItemInfo> infoList = loadCurrentTeamCustomMark();
				if (infoList != null && infoList.size() > 0) {
					int customMarkerId = AppPreferences.getLastCustomMarkerId();
					CustomMarkItemInfo infoLast = null;
					// When a category id was stored, folder choice is locked even if the category
					// was not found. With no stored id the screen falls back to an ordinary point
					// with all description and QR inputs shown.
					if (customMarkerId > 0) {
						for (CustomMarkItemInfo infoItem : infoList) {
							if (customMarkerId == infoItem.getId()) {
								infoLast = infoItem;
							}
						}
						//上次选的自定义分类可能已被删除.
						if (infoLast != null) {
							mCustomMarkInfo = infoLast;
							tvTitle.setText(mCustomMarkInfo.getName());
							site.setCustomDesc(JsonUtils.toJson(mCustomMarkInfo));
							//自定义分类保存到以分类名称命名的固定文件夹中.
							saveFolderUUid = FolderManager.getInstance().getDefaultFolder(mCustomMarkInfo.getName()).getUuid();
						}
						//自定义分类,不能修改保存路径.
						ivScanFolder.setVisibility(View.GONE);
					} else {
						mCustomMarkInfo = null;
						tvTitle.setText(R.string.add_site);
						editDesc.setVisibility(View.VISIBLE);
						editDesc2.setVisibility(View.VISIBLE);
						editDesc3.setVisibility(View.VISIBLE);
						tvAddDesc.setVisibility(View.VISIBLE);
						ivScanFolder.setVisibility(View.VISIBLE);
						ivQr1.setVisibility(View.VISIBLE);
						ivQr2.setVisibility(View.VISIBLE);
						ivQr3.setVisibility(View.VISIBLE);
					}
					tvTitleRight.setVisibility(View.VISIBLE);
					tvTitleRight.setText(R.string.setting);
				} else {
					tvTitleRight.setVisibility(View.GONE);
				}
			}

			// A stored auto title wins over the intent name and ticks the auto-number box, which
			// also keeps the remembered last name below from overwriting it.
			String autoTitle = AppPreferences.getSiteAutoTitle();
			if (!TextUtils.isEmpty(autoTitle)) {
				editName.setText(StringUtils.autoAddOne2(autoTitle));
				cbAutoNumber.setChecked(true);
			} else {
				String temp = site.getName();
				if (temp != null && !temp.equals("")) {
					editName.setText(temp);
					oldName = temp;
				}
			}
		}
		// markerStyle must be set before showRecentMarkStyle, which checks the matching radio or
		// shows the icon on the "more" button.
		markerStyle = site.getMarkerStyle();
		showRecentMarkStyle();
		// Custom category: its own watermark is used only when present and switched on; otherwise
		// the local watermark settings are filled with this point's remark, name and location.
		if (isCustomMarkSite()) {
			initCustomDescAdapter();
			CustomInfo customInfo = mCustomMarkInfo.getCustom();
			if (customInfo != null) {
				watermarkEntity = customInfo.getCustomWatermark();
			}
			if (watermarkEntity == null || !watermarkEntity.isNeedOpen()) {
				watermarkEntity = WatermarkEntity.getLocalEntity(this);
				watermarkEntity.setRemark1(site.getDesc());
				watermarkEntity.setTitle(site.getName());
				watermarkEntity.setSysLocation(site.getLocation());
			}
		} else {
			watermarkEntity = WatermarkEntity.getLocalEntity(this);
			watermarkEntity.setRemark1(site.getDesc());
			watermarkEntity.setTitle(site.getName());
			watermarkEntity.setSysLocation(site.getLocation());

			// Only ordinary points fall back to the last used folder; custom categories keep their
			// fixed folder.
			if (TextUtils.isEmpty(saveFolderUUid)) {
				saveFolderUUid = getLastFolderUuid();
			}
			initNormalDescAdapter();
		}
		// 展开缩放
		if (settings.getBoolean("P_SITE_SHOW_MORE_INFO", false)) {
			layInfoMore.setVisibility(View.VISIBLE);
			btnInfoMore.setText(R.string.site_pack);
		} else {
			layInfoMore.setVisibility(View.GONE);
			btnInfoMore.setText(R.string.site_more);
		}
		// Per-store layout: line points show the "also save as point" box with its folder row
		// hidden; team points show the folder row only for a new point without a category; area
		// points hide the description, extra info and icon rows.
		if (1 == tempType) {
			tvTitleRight.setVisibility(View.GONE);
			chkSave.setVisibility(View.VISIBLE);
			clStorage.setVisibility(View.GONE);
			btnInfoMore.setVisibility(View.VISIBLE);
			tvAddDesc.setVisibility(View.GONE);
		} else if (2 == tempType) {
			if (id != 0) {
				clStorage.setVisibility(View.GONE);
			} else if (isCustomMarkSite()) {
				clStorage.setVisibility(View.GONE);
			} else {
				clStorage.setVisibility(View.VISIBLE);
			}
		} else if (6 == tempType) {
			tvTitleRight.setVisibility(View.GONE);
			clStorage.setVisibility(View.GONE);
			editDesc.setVisibility(View.GONE);
			btnInfoMore.setVisibility(View.GONE);
			layInfoMore.setVisibility(View.GONE);
			llMarkerStyle.setVisibility(View.GONE);
			lineMarkerStyle.setVisibility(View.GONE);
		}

		// "flag_view" opens the page read-only by hiding the bottom bar that holds the save
		// button.
		if (intent.getBooleanExtra("flag_view", false)) {
			findViewById(R.id.layButtom).setVisibility(View.GONE);
		}
		// The photo folder is created up front because the system camera writes straight into a
		// file in it.
		imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
		// 判断是否存在照片存储的路径，没有就创建一个
		File myCaptureFile = new File(imgRootPath);
		if (!myCaptureFile.exists()) {
			myCaptureFile.mkdirs();
		}

		String loc = site.getLocation();
		setLocView(loc);

		// For a new point the remembered last name is stored on the Site, which feeds nothing
		// further here, but it is shown only when the auto-number box did not already set a name.
		if (id == 0) {
			//新增站点时,加载上次保存的名称.
			String temp = getLastSiteName();
			if (temp != null) {
				site.setName(temp);
				if (!cbAutoNumber.isChecked()) {
					editName.setText(temp);
				}
			}
		}

		// customDesc holds either a custom category as a JSON object, whose remark list fills
		// descAdapter, or a JSON array of ordinary remark rows for normalDescAdapter. A parse
		// failure is logged and leaves both lists unchanged.
		String desc = site.getCustomDesc();
		if (!TextUtils.isEmpty(site.getCustomDesc())) {
			try {
				if (JsonUtils.isJSONObject(desc)) {
					CustomMarkItemInfo infoHistory = JsonUtils.fromJson(site.getCustomDesc(), CustomMarkItemInfo.class);
					CustomInfo customInfo = infoHistory.getCustom();
					if (customInfo != null && customInfo.getCustomRemark() != null) {
						descAdapter.setListData(customInfo.getCustomRemark());
					}
				} else {
					List<CustomDescEntity> descEntities = new Gson().fromJson(desc, new TypeToken<List<CustomDescEntity>>() {
					}.getType());
					if (descEntities != null) {
						normalDescAdapter.setDataList(descEntities);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (isCustomMarkSite()) {
			editDesc.setVisibility(View.GONE);
			editDesc2.setVisibility(View.GONE);
			editDesc3.setVisibility(View.GONE);
			tvAddDesc.setVisibility(View.GONE);
			ivQr1.setVisibility(View.GONE);
			ivQr2.setVisibility(View.GONE);
			ivQr3.setVisibility(View.GONE);
		} else {
			editDesc.setText(site.getDesc());
			editDesc2.setText(site.getDesc2());
			editDesc3.setText(site.getDesc3());
		}

		editAccuracy.setText(site.getAccuracy());
		editSatelliteCount.setText(site.getSatelliteCount());

		categoryId = site.getCategory();

		// The memo stores image names joined by ";"; "a.jpg;b.jpg" shows two photos.
		String temp = site.getMemo();
		if (temp != null && !temp.equals("")) {
			String[] paths = temp.split(";");
			imageAdapter.setDataList(Arrays.asList(paths));
		}
		// When payment is closed for review, the custom-category entry point in the title bar is
		// hidden in every mode.
		if (UserManager.getInstance(getContext()).isAuditingClosePay()) {
			tvTitleRight.setVisibility(View.GONE);
		}
	}

	private List<CustomMarkItemInfo> loadCurrentTeamCustomMark() {
		// Reads the current user's stored categories as a JSON list and keeps those whose group id
		// equals the current team id. It returns an empty list when nothing is stored or the JSON
		// does not parse.
		int curTeamId = TeamManager.getInstance(Utils.getContext()).getCurTeamId();
		List<CustomMarkItemInfo> customMarks = new ArrayList<>();

		int userId = UserManager.getInstance(getContext()).getUserId();
		String customInfoStr = StorageMaster.readCustomMark(getContext(), userId);
		if (!TextUtils.isEmpty(customInfoStr)) {
			try {
				List<CustomMarkItemInfo> tempList = new Gson().fromJson(customInfoStr, new TypeToken<List<CustomMarkItemInfo>>() {
				}.getType());
				for (CustomMarkItemInfo itemInfo : tempList) {

					if (itemInfo.getGroupId() == curTeamId) {
						customMarks.add(itemInfo);
					}
				}

			} catch (JsonParseException e) {
				Log.e("xxx", e.getMessage());
				e.printStackTrace();
			}
		}
		return customMarks;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper holds the fragment manager for its dialogs; it is released here so it is not
		// held after the activity is destroyed.
		if (dialogHelper != null) {
			dialogHelper.clearFragmentManager();
		}
	}

	private BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> getListAdapter() {
		// Every holder gets itemListener, which is read when a holder is created; by then the
		// field initializer has already run.
		return new BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder>() {
			@Override
			public RemarkItemViewHolder onCreateContentViewHolder() {
				return new RemarkItemViewHolder(this, null, itemListener, null, true);
			}
		};
	}

	private ResultListener<RemarkItemInfo> itemListener = new ResultListener<RemarkItemInfo>() {
		@Override
		public void onCallback(int position, RemarkItemInfo data) {
			// Only items with content type 1 react to a tap, by opening the date-time picker.
			if (data.getContentType() == 1) {
				onYearMonthDayTime(position, data);
			}
		}
	};

	public void onYearMonthDayTime(int currentPosition, RemarkItemInfo data) {
		DatimePicker picker = new DatimePicker(this);
		DatimeWheelLayout wheelLayout = picker.getWheelLayout();
		picker.setOnDatimePickedListener(new OnDatimePickedListener() {
			@Override
			public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
				// Each part is padded to two digits, so month 3, hour 9 and second 0 come out as
				// 03, 09 and 00.
				String result = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day) + " " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
				data.setContent(result);
				descAdapter.updateListItem(currentPosition, data);

			}
		});
		wheelLayout.setDateMode(0);
		wheelLayout.setTimeMode(0);
		// Picks are limited to the span from now to ten years ahead.
		wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
		wheelLayout.setDateLabel("年", "月", "日");
		wheelLayout.setTimeLabel("时", "分", "秒");
		picker.show();
	}

	private boolean isCustomMarkSite() {
		return mCustomMarkInfo != null;
	}

	private boolean isWorkOrder() {
		return mWorkOrderType == 1 || mWorkOrderType == 2;
	}

	/***
	 * 先取最近用过的5个.
	 */
	private void showRecentMarkStyle() {
		// The recent list is stored as "!"-separated icon numbers. Entries that are not numbers
		// are skipped, and missing entries are filled with the smallest unused numbers from 0 up:
		// "7!3" becomes [7,3,0,1,2].
		String recent = settings.getString("P_RECENT_MARKSTYLE", null);
		if (!TextUtils.isEmpty(recent)) {
			String[] arr = recent.split("!");
			for (String s : arr) {
				try {
					int t = Integer.parseInt(s);
					markList.add(t);
				} catch (Exception ignored) {
				}
			}
		}
		if (markList.size() < 5) {
			int i = 0;
			do {
				if (!markList.contains(i)) {
					markList.add(i);
				}
				i++;
			} while (markList.size() != 5);
		}

		// Assumes radioGroup1 has at least five children, which are all RadioButtons; child i
		// shows icon markList[i].
		for (int i = 0; i < 5; i++) {
			int n = markList.get(i);
			RadioButton radioButton = (RadioButton) radioGroup1.getChildAt(i);
			radioButton.setTag(n);
			if (n == markerStyle) {
				radioButton.setChecked(true);
			}
			radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(n, this), null);
		}
		// An icon outside the recent list leaves no radio checked and is shown on the "more"
		// button instead.
		if (!markList.contains(markerStyle)) {
			radioGroup1.clearCheck();
			btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(markerStyle, this), null);
		}
	}


	/**
	 * 转换坐标格式
	 */
	private String getLocationStr() {
		// Spaces and double quotes are removed, and a full-width comma is treated as a comma,
		// before the text is split into latitude, longitude and an optional altitude.
		String locs = editLocation.getText().toString().replace(" ", "").replace("，", ",").replace("\"", "");
		if ("".equals(locs)) {
			ToastUtils.showToast(R.string.location_not_null);
			return null;
		} else {
			String[] tmpa = locs.split(",");
			if (tmpa.length < 2) {
				ToastUtils.showToast(R.string.location_input_deletion);
				return null;
			}
			if (tmpa.length > 3) {
				ToastUtils.showToast(R.string.location_input_error);
				return null;
			}
			// Two parts get an altitude of 0 added. "34.7,113.6," also splits into two parts,
			// becomes "34.7,113.6,,0", and the ",," collapse turns it into "34.7,113.6,0". The
			// normalised text is written back to the field.
			if (tmpa.length == 2) {
				locs = locs + ",0";
			}
			locs = locs.replace(",,", ",");
			editLocation.setText(locs);
		}
		String gps = GPSFormatUtil.locsToGps(locs);
		if (TextUtils.isEmpty(gps)) {
			ToastUtils.showToastLong(R.string.location_input_error);
			return null;
		}
		double px = 0, py = 0;
		try {
			String[] corr = gps.split(",");
			px = Double.parseDouble(corr[0]);
			py = Double.parseDouble(corr[1]);
			// A first value beyond ±85 cannot be a latitude, so the pair is read as longitude
			// first and swapped: if locsToGps gives "116.4,39.9,0", the result is "39.9,116.4,0".
			// A parse error leaves px and py at 0, which passes both range checks.
			if (px > 85 || px < -85) {
				px = Double.parseDouble(corr[1]);
				py = Double.parseDouble(corr[0]);
			}
			gps = px + "," + py;
			if (corr.length > 2) {
				gps += "," + corr[2];
			}
		} catch (Exception ignored) {
		}
		// The final range check uses the osmdroid tile system of the map view, and the toast names
		// whichever of latitude or longitude failed.
		TileSystem tileSystem = MapView.getTileSystem();
		if (!tileSystem.isValidLatitude(px)) {
			ToastUtils.showToastLong(R.string.location_input_lat_err);
			return null;
		}

		if (!tileSystem.isValidLongitude(py)) {
			ToastUtils.showToastLong(R.string.location_input_lon_err);
			return null;
		}
		return gps;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the folder label and any fallback to the root are refreshed
		// after returning from a picker.
		freshSaveFolderView();
	}

	void freshSaveFolderView() {
		// Cloud folders may need loading from the server first; the label is filled in once
		// loading completes, and a toast is shown if it fails.
		if (4 == tempType) {
			if (ServerFolderManager.getInstance(getContext()).isInited()) {
				freshServerFolder();
			} else {
				ServerFolderManager.getInstance(getContext()).loadAllFolder(new ServerFolderManager.OnInitListener() {
					@Override
					public void onInited() {
						freshServerFolder();
					}

					@Override
					public void onInitFailed() {
						ToastUtils.showToast(R.string.get_folder_fail);
					}
				});
			}
		} else if (2 == tempType && id == 0 && !isCustomMarkSite()) {
			freshTeamFolder();
		} else {
			if (TextUtils.isEmpty(saveFolderUUid)) {
				saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
			}
			if (FolderManager.getInstance().getFolderById(saveFolderUUid) == null) {
				//文件夹已不存在时改用根目录.
				saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
			}
			tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
		}
	}

	private void freshTeamFolder() {
		if (TextUtils.isEmpty(saveFolderUUid)) {
			saveFolderUUid = TeamServerFolderManager.getInstance(getContext()).getRoot().getUuid();
		}
		if (TeamServerFolderManager.getInstance(getContext()).getFolderById(saveFolderUUid) == null) {
			//文件夹已不存在时改用根目录.
			saveFolderUUid = TeamServerFolderManager.getInstance(getContext()).getRoot().getUuid();
		}
		tvSaveFolder.setText(TeamServerFolderManager.getInstance(getContext()).getFolderPathByUUid(saveFolderUUid));

	}

	private void freshServerFolder() {
		if (TextUtils.isEmpty(saveFolderUUid)) {
			saveFolderUUid = ServerFolderManager.getInstance(getContext()).getRoot().getUuid();
		}
		if (ServerFolderManager.getInstance(getContext()).getFolderById(saveFolderUUid) == null) {
			//文件夹已不存在时改用根目录.
			saveFolderUUid = ServerFolderManager.getInstance(getContext()).getRoot().getUuid();
		}
		tvSaveFolder.setText(ServerFolderManager.getInstance(getContext()).getFolderPathByUUid(saveFolderUUid));

	}

	/**
	 * 信息展开\收缩
	 */
	public void onClickInfoMore(View v) {
		// packed is true when the block ends up expanded; that value is stored so the next screen
		// opens the same way.
		boolean packed = false;
		if (layInfoMore.getVisibility() == View.VISIBLE) {
			layInfoMore.setVisibility(View.GONE);
			btnInfoMore.setText(R.string.site_more);
		} else {
			layInfoMore.setVisibility(View.VISIBLE);
			btnInfoMore.setText(R.string.site_pack);
			packed = true;
		}
		settings.edit().putBoolean("P_SITE_SHOW_MORE_INFO", packed).apply();
	}

	public void onClickClose(View v) {
		// isSave is set when a capture starts or a photo is deleted or edited; while it is true,
		// leaving asks for confirmation first.
		if (isSave) {
			showtips();
		} else {
			imgFile = null;
			finish();
		}
	}

	public void onClickMore(View v) {
		Intent intent = new Intent();
		intent.setClass(this, IconSelectorActivity.class);
		intent.putExtra("markerStyle", markerStyle);
		// The icon selector's choice comes back under request code 103.
		startActivityForResult(intent, 103);
	}

	private void setLocView(String loc) {
		if (loc != null && !loc.equals("")) {
			String[] allLoc = loc.split(",");
			// With the DMS display option on, plain decimal values are shown as degrees, minutes
			// and seconds; text already containing "°" is left as it is. Any third part (altitude)
			// is appended unchanged.
			if (MainFrmtActivity.isdms && !loc.contains("°")) {
				try {
					if (allLoc.length > 1) {
						loc = StringTools.convertDMS(Double.parseDouble(allLoc[0])) + "," + StringTools.convertDMS(Double.parseDouble(allLoc[1]));
					}
				} catch (Exception ignored) {
				}

				if (allLoc.length > 2) {
					loc += "," + allLoc[2];
				}
			} else {
				if (allLoc.length > 1) {
					loc = String.format("%s,%s", GPSFormatUtil.formatGPS(allLoc[0]), GPSFormatUtil.formatGPS(allLoc[1]));
				}

				if (allLoc.length > 2) {
					loc += "," + allLoc[2];
				}
			}
			editLocation.setText(loc);
		}
	}

	public void onClickRef(View v) {
		// Takes the latest fix from MainFrmtActivity's static fields, not a fresh location
		// request, and shows it in the current display format.
		double lat = MainFrmtActivity.latitude;
		double lon = MainFrmtActivity.longitude;
		double alt = MainFrmtActivity.altitude;
		double accuracy = MainFrmtActivity.accuracy;
		int useTotal = MainFrmtActivity.useTotal;
		String locs = lat + "," + lon + "," + alt;
		setLocView(locs);
		editAccuracy.setText(String.valueOf(StringTools.nround(accuracy, 2)));
		editSatelliteCount.setText(String.valueOf(useTotal));
		ToastUtils.showToast(R.string.location_update_current);
	}

	/**
	 * 拍照
	 */
	private void capture() {
		// From Android 11 on, capturing needs all-files access. The dialog opens that settings
		// page with request code 101, which onActivityResult does not handle, so the user has to
		// tap capture again after granting it.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
			if (!Environment.isExternalStorageManager()) {
				mDialog.showOperationDialog(getString(R.string.hint_txt),
						getString(R.string.high_system_read_file_msg),
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent();
								intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
								Uri uri = Uri.parse("package:" + getApplicationContext().getPackageName());
								intent.setData(uri);
								startActivityForResult(intent, 101);
							}
						});
				return;
			}
		}
		if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			// The system camera is used only when its preference is on and the category does not
			// use its own watermark; otherwise the in-app camera takes the photo.
			if (PreferencesActivity.getBoolean(this, "P_USE_SYSTEM_CAMERA", false)) {
				if (isCustomMarkSite() && mCustomMarkInfo.isOpenCustomWatermark()) {
					captureWithCustomCamera();
				} else {
					captureWithSystemCamera();
				}
			} else {
				captureWithCustomCamera();
			}
		} else {
			dialogHelper.showOperationDialog(StringUtils.getString(R.string.permission_title),
					StringUtils.getString(R.string.dialog_per_take),
					StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.open_permission),
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							requestMultPermissions();
						}
					}, true, 3);
		}
	}

	private void requestMultPermissions() {
		// requestEachCombined emits one Permission covering both requests, which is granted only
		// when every one is granted. Any denial sends the user to the app settings.
		getRxPermissions().requestEachCombined(Manifest.permission.CAMERA,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(
						new Consumer<Permission>() {
							@Override
							public void accept(Permission permission) throws Throwable {
								if (permission.granted) {
									if (PreferencesActivity.getBoolean(SiteAddActivity.this, "P_USE_SYSTEM_CAMERA", false)) {
										if (isCustomMarkSite() && mCustomMarkInfo.isOpenCustomWatermark()) {
											captureWithCustomCamera();
										} else {
											captureWithSystemCamera();
										}
									} else {
										captureWithCustomCamera();
									}
								} else if (permission.shouldShowRequestPermissionRationale) {
									PermissionUtils.openSettingActivity(getActivity(),
											getString(R.string.take_need_camera_per));
								} else {
									PermissionUtils.openSettingActivity(getActivity(),
											getString(R.string.take_need_camera_per));
								}
							}
						},
						new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Throwable {
							}
						});
	}

	/**
	 * 使用系统相机
	 */
	private void captureWithSystemCamera() {
		isSave = true;
		String siteName = editName.getText().toString();
		// 从editText中获取坐标
		double px = 0, py = 0;
		double pz = 0;
		String locs = editLocation.getText().toString();
		//先把经纬度格式转成标准格式.
		if (locs.contains(":") || locs.contains("°") || locs.contains("′") || locs.contains("″") || locs.contains("：")) {
			locs = locs.replace("°", ":").replace("。", ":").replace("′", ":").replace("\'", ":").replace("″", "").replace("：", ":");
			try {
				String[] corr = locs.split(",");
				double A = Location.convert(corr[0]);
				double B = Location.convert(corr[1]);
				locs = StringTools.nround(A, MainFrmtActivity.P_DATA_ACCURACY) + "," + StringTools.nround(B, MainFrmtActivity.P_DATA_ACCURACY) + "," + corr[2];
			} catch (Exception ignored) {
			}
		}
		try {
			String[] tmp = locs.split(",");
			px = Double.parseDouble(tmp[0]);
			py = Double.parseDouble(tmp[1]);
			if (tmp.length > 2) {
				pz = Double.parseDouble(tmp[2]);
			}
		} catch (Exception ignored) {
		}
		// The photo number is the count of images already in the list plus one.
		String index = "" + (imageAdapter.getItemCount() + 1);
		Date date = new Date();
		String time = com.lib.railway.utils.StringTools.sdf_ymdhm.format(date);
		String fullTime = com.lib.railway.utils.StringTools.sdf_full.format(date);
		// The file name carries name, coordinates, photo number and time: name "A" at 34.5,
		// 113.25, 100 m as third photo gives "A_34.50000000-113.25000000-100.00_3_<time>.jpg"
		// before transformName adjusts it.
		String imgName = String.format("%s_%.8f-%.8f-%.2f_%s_%s.jpg", siteName, px, py, pz, index, time);
		// 水印内容
		if (PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN", true) || PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN_TITLE", true)) {
			StringBuilder wmText = new StringBuilder();
			if (PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN_TITLE", true)) {
				wmText.append(String.format("名称：%s\n", siteName));
			}
			if (PreferencesActivity.getBoolean(this, "P_IS_IMG_SHUIYIN", true)) {
				if (PreferencesActivity.getBoolean(this, "P_IS_DMS", false)) {
					wmText.append(String.format(getString(R.string.lon_fill) + "\n", StringTools.convertDMS(py)));
					wmText.append(String.format(getString(R.string.lat_fill) + "\n", StringTools.convertDMS(px)));

				} else {
					wmText.append(String.format(getString(R.string.lon_fill) + "\n", py));
					wmText.append(String.format(getString(R.string.lat_fill) + "\n", px));
				}
				wmText.append(String.format(getString(R.string.alt_fill) + "\n", pz));
			}
			wmText.append(getString(R.string.time_title)).append(fullTime);
			waterMarkText = wmText.toString();
		} else {
			waterMarkText = null;
		}
		imgName = FileTools.transformName(imgName);
		imgFile = new File(imgRootPath, imgName);
		// The file path is registered with MediaStore and the returned content URI is given to the
		// camera as EXTRA_OUTPUT, so the photo is written to imgFile.
		ContentValues value = new ContentValues(1);
		value.put(MediaStore.Images.ImageColumns.DATA, imgFile.getAbsolutePath());
		Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
		Log.d(TAG, "uri=" + uri);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, ACTIVITY_GET_CAMERA_IMAGE);
	}

	private String getPlace() {
		// Cuts the address down to start at the city: city "C" and address "PCroad" give "C" plus
		// the text after "C", "Croad". With no city it drops everything up to the province mark.
		// If the split finds nothing after the city, the exception is logged and the full address
		// is returned.
		String districtStr = GpsService.city;
		String locAddress = GpsService.locAddress;
		if (TextUtils.isEmpty(locAddress)) {
			return "";
		}
		try {
			if (TextUtils.isEmpty(districtStr)) {
				if (locAddress.contains("省")) {
					locAddress = locAddress.substring(locAddress.indexOf("省") + 1);
				}
			} else {
				locAddress = districtStr + locAddress.split(districtStr)[1];
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "-->" + e.getMessage());
		}
		return locAddress;
	}

	private void captureWithCustomCamera() {
		isSave = true;

		// 从editText中获取坐标
		String locs = getLocationStr();
		String time = StringTools.sdf_full.format(new Date());
		Intent intent = new Intent(getContext(), Camera2Activity.class);
		watermarkEntity.setSysLocation(locs);
		watermarkEntity.setTitle(editName.getText().toString());
		watermarkEntity.setPlace(GpsService.locAddress);
		// Custom categories fill the three watermark remark lines from their first three remark
		// items; ordinary points use the three description fields.
		if (isCustomMarkSite()) {
			List<RemarkItemInfo> listData = descAdapter.getListData();
			if (listData != null) {
				if (listData.size() >= 1) {
					watermarkEntity.setRemark1(listData.get(0).getContent());
				}
				if (listData.size() >= 2) {
					watermarkEntity.setRemark2(listData.get(1).getContent());
				}
				if (listData.size() >= 3) {
					watermarkEntity.setRemark3(listData.get(2).getContent());
				}
			}
			// When the category brings its own watermark, the camera is told not to use the
			// locally saved watermark history.
			if (mCustomMarkInfo.isOpenCustomWatermark()) {
				intent.putExtra("USE_LOCAL_HISTORY_WATERMARK", false);
			}
		} else {
			watermarkEntity.setRemark1(editDesc.getText().toString());
			watermarkEntity.setRemark2(editDesc2.getText().toString());
			watermarkEntity.setRemark3(editDesc3.getText().toString());
		}
		watermarkEntity.setSysTime(time);
		intent.putExtra("entity", watermarkEntity);
		startActivityForResult(intent, 1001);
	}

	private boolean isNullDesc() {
		// For custom categories the remarks count as empty when every item's content is empty,
		// which includes an empty list.
		if (!isCustomMarkSite()) {
			return normalDescAdapter.isNull();
		} else {
			boolean allNull = true;
			List<RemarkItemInfo> dataList = descAdapter.getListData();
			for (RemarkItemInfo info : dataList) {
				if (!TextUtils.isEmpty(info.getContent())) {
					allNull = false;
				}
			}
			return allNull;
		}
	}

	private Site saveSite(int checkId, String locs) {
		// Commas, ampersands and angle brackets in the name are replaced by their full-width
		// forms; an empty name becomes the save time.
		String siteName = editName.getText().toString().replace(",", "，").replace("&", "＆").replace("<", "＜").replace(">", "＞");
		String saveTime = MyConstants.SDF.format(new Date());
		if (TextUtils.isEmpty(siteName)) {
			siteName = saveTime;
		}
		// 获取坐标
		double px = 0, py = 0, pz = 0;
		// Coordinates are parsed from the "lat,lon[,alt]" string that getLocationStr returned; a
		// missing altitude leaves pz at 0.
		String[] corr = locs.split(",");
		try {
			px = Double.parseDouble(corr[0]);
			py = Double.parseDouble(corr[1]);
			if (corr.length > 2) {
				pz = Double.parseDouble(corr[2]);
			}
		} catch (Exception e) {
		}
		Site site = new Site();
		site.setMarkerStyle(checkId);
		site.setName(siteName);
		site.setLocation(locs);
		// saveExif writes the coordinates into each local photo and returns the ";"-joined image
		// names stored as the memo.
		site.setMemo(saveExif(locs, siteName));
		site.setSaveTime(saveTime);
		String desc = editDesc.getText().toString().replace(",", "，");
		site.setDesc(desc);
		String desc2 = editDesc2.getText().toString().replace(",", "，");
		site.setDesc2(desc2);
		String desc3 = editDesc3.getText().toString().replace(",", "，");
		site.setDesc3(desc3);
		String accuracy = editAccuracy.getText().toString().replace(",", "，");
		site.setAccuracy(accuracy);
		String satelliteCount = editSatelliteCount.getText().toString().replace(",", "，");
		site.setSatelliteCount(satelliteCount);

		site.setLat(px);
		site.setLon(py);
		site.setAlt(pz);


		// customDesc is set only when some remark has text. For a custom category, the edited
		// remarks replace the category's list only when both lists are the same length, and the
		// whole category is then stored as JSON.
		if (!isNullDesc()) {
			if (isCustomMarkSite()) {
				List<RemarkItemInfo> tempList = descAdapter.getListData();
				CustomInfo customInfo = mCustomMarkInfo.getCustom();
				if (customInfo != null) {
					List<RemarkItemInfo> customRemark = customInfo.getCustomRemark();
					if (customRemark != null && customRemark.size() == tempList.size()) {
						customInfo.setCustomRemark(tempList);
					}
				}
				String json = JsonUtils.toJson(mCustomMarkInfo);
				site.setCustomDesc(json);
			} else {
				String json = JsonUtils.toJson(normalDescAdapter.getDataList());
				site.setCustomDesc(json);
			}
		}


		// Area points are only updated in place under their area id; this path never inserts.
		if (6 == tempType) {
			site.setId(id);
			site.setLineId(areaId);
			AreaDatabase.getInstance(getContext()).updateAreaPoint(site, "p");
			return site;
		}

		// Team and cloud points are not stored here: the id is copied so site2Point can find an
		// existing record, and the upload methods do the writing.
		if (2 == tempType || 4 == tempType) {

			site.setId(id);
			return site;
		} else if (1 == tempType) {
			// 往线路里添加
			if (-1 == lineId) {
				Toast.makeText(getContext(), "线路异常，添加失败", Toast.LENGTH_SHORT).show();
				return site;
			}
			MyOverlayItem mainActivity = new MyOverlayItem();
			// 组织参数
			mainActivity.id = id;
			mainActivity.mid = lineId;
			mainActivity.pType = "p";
			mainActivity.lat = px;
			mainActivity.lon = py;
			mainActivity.alt = pz;
			// The current speed comes from the GPS service location only when a location exists;
			// otherwise the speed field is left unset.
			if (GpsService.location != null) {
				mainActivity.speed = GpsService.location.getSpeed();
			}
			mainActivity.time = saveTime;
			mainActivity.content = siteName;
			mainActivity.markerStyle = checkId;
			mainActivity.desc = desc;
			mainActivity.desc2 = site.getDesc2();
			mainActivity.desc3 = site.getDesc3();
			mainActivity.photoPath = site.getMemo();
			// 保存到线路点数据中
			TraceDBHelper traceDBHelper = new TraceDBHelper(getContext());
			try {
				// An edit updates the line point in place and a new one is inserted; either way
				// lineMarkId records the id to return. Database errors here are swallowed.
				if (id > 0) {
					traceDBHelper.updatePoint(mainActivity);
					lineMarkId = id;
				} else {
					int pid = traceDBHelper.insertPoint(lineId, mainActivity);
					lineMarkId = pid;
				}

			} catch (Exception ignored) {
			}
			// With the box ticked, the same data is also inserted as a new local point; setting
			// the field id to 0 makes the code below insert rather than update.
			if (!chkSave.isChecked()) {
				return site;
			} else {
				// 如果选中,同步保存一个点
				id = 0;
			}
		}
		DBHelper dbSite = null;
		site.setFolderUUid(TextUtils.isEmpty(saveFolderUUid) ? "0" : saveFolderUUid);
		try {
			dbSite = new DBHelper(this);
			int pointId;
			if (id > 0) {
				site.setId(id);
				dbSite.update(site);
				pointId = id;
			} else {
				pointId = dbSite.save(site);
				// For a new point, the parent folders of the target folder are made visible up to
				// the root so the new point can be seen in the folder tree.
				FolderVisibaleController.getInstance(getContext()).setParentFolderVisiableToRoot(site.getFolderUUid());
			}
			if (isCustomMarkSite()) {
				PointDao pointDao = PointDatabase.getInstance(Utils.getContext()).pointDao();
				Point point = pointDao.selectById(pointId);
				if (point != null) {
					// Points with a custom category are marked with work type 10 after they are
					// written.
					point.setWorkType(10);
					pointDao.update(point);
				}
			}
			// Every local insert or update is queued for sync through TeamManager with the value
			// 1.
			TeamManager.getInstance(getContext()).addSyncData(getContext(), pointId, 1);
			// Only a first save remembers the name and, for ordinary points, the folder; custom
			// categories keep their own fixed folder and do not overwrite it.
			if (0 == this.id) {
				//首次保存点时,记住名称和文件夹,方便下次使用.
				saveLastSiteName(site.getName());
				if (!isCustomMarkSite()) {
					saveLastFolderUuid(site.getFolderUUid());
				}
			}
			if (cbAutoNumber.isChecked()) {
				AppPreferences.saveSiteAutoTitle(site.getName());
			}
			UserManager.getInstance(getContext()).totalLocalData();
		} catch (Exception e) {
			// A failed write only shows a toast; the Site is still returned and the caller
			// continues with it.
			ToastUtils.showToast(R.string.site_save_error);
		} finally {
			if (dbSite != null) {
				dbSite.close();
			}
		}
		return site;
	}

	/**
	 * 保存exif信息
	 *
	 * @param locs 经纬度
	 */
	private String saveExif(String locs, String title) {
		String temp = "";
		String[] corr = locs.split(",");
		double px = 0, py = 0, pz = 0;
		try {
			// py and px are parsed before the altitude, so a location without a third part still
			// gets latitude and longitude written, with the altitude left at 0.
			py = Double.parseDouble(corr[1]);
			px = Double.parseDouble(corr[0]);
			pz = Double.parseDouble(corr[2]);
		} catch (Exception e) {
			Log.e(TAG, "解析坐标错误.", e);
		}
		for (String source : imageAdapter.getDataList()) {
			if (source != null) {
				try {
					if (source.startsWith("http://")) {
						//不是本地文件.
						if (!TextUtils.isEmpty(temp)) {
							temp += ";" + source;
						} else {
							temp = source;
						}
						continue;
					}
					String imgPath = imgRootPath + "/" + source;
					// The name is added to the list before the EXIF write, so a photo whose EXIF
					// update fails still stays attached to the point.
					if (!TextUtils.isEmpty(temp)) {
						temp += ";" + source;
					} else {
						temp = source;
					}
					ExifInterface exif = new ExifInterface(imgPath);
					exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, StringTools.gpsExifInfoConvert(px));
					exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, StringTools.gpsExifInfoConvert(py));
					// The altitude is cut to whole units and written as "<n>/1000", so 52.7 gives
					// "52/1000". The reference is "0" only for values above 0, and the hemisphere
					// letters follow the sign of latitude and longitude.
					int alt = (int) pz;
					exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, alt + "/1000");
					exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, alt > 0 ? "0" : "1");
					exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, px > 0 ? "N" : "S");
					exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, py > 0 ? "E" : "W");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, title);
						exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "GPS工具箱");
					}
					exif.saveAttributes();
					exif = new ExifInterface(imgPath);
					String data = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
				} catch (Exception e) {
					Log.e(TAG, "写入exif信息错误.", e);
				}
			}
		}
		return temp;
	}

	/**
	 * 提示删除已拍的照片
	 */
	private void deleteHint(final int count) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this).setTitle("删除照片");
		dialog.setNegativeButton("取消", null);
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The list entry is removed even when deleteImage keeps the file, and the change
				// marks the page as unsaved.
				String imgUrl = imageAdapter.getItemData(count);
				if (imgUrl != null) {
					deleteImage(imgUrl);
					imageAdapter.remove(count);
					isSave = true;
				}
			}
		});
		dialog.show();
	}

	/**
	 * 删除已拍的照片
	 */
	private void deleteImage(final String name) {
		if (TextUtils.isEmpty(name)) {
			return;
		}
		// Remote images are only dropped from the list; nothing is deleted from the server.
		if (name.startsWith("http")) {
			return;
		}
		// Runs on the disk executor because it counts references in two databases before deleting.
		AppExecutors.getInstance().diskIO().execute(new Runnable() {
			@Override
			public void run() {
				File file = new File(imgRootPath + "/" + name);
				if (!file.exists()) {
					return;
				}
				int lineHasImgCount = LineDatabase.getInstance(Utils.getContext()).linePointDao().hasImg(name);
				int pointHasImgCount = PointDatabase.getInstance(Utils.getContext()).pointDao().hasImg(name);
				//只被一个点引用时才删除文件.
				if (pointHasImgCount + lineHasImgCount == 1) {
					file.delete();
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super stops the back key from closing the screen while
		// the confirmation dialog is shown.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && isSave) {
			showtips();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showtips() {
		new AlertDialog.Builder(this).setTitle("提示信息").setMessage("照片已经发生变化,您还没有保存,是否继续退出?").setNegativeButton("继续退出", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).setPositiveButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();
	}

	public void onClickHelp(View v) {
		final CustomDialog dialog = new CustomDialog(this);
		dialog.setCancelable(true);
		dialog.setTitle("经纬度格式");
		dialog.setMessage("WGS84(例:34.777631)或 度分秒(例:34°46′39.4716″ 或 34:46:39.4716)格式,使用逗号分割.");
		dialog.setOnYesListener("确定", new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void onClickBrowser(View v) {
		Intent intent = new Intent();
		// 搜索jpg、png等所有图像格式
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

		// 开启多选功能
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Picture"), 102);
	}

	public void onClickCategory(View v) {
		Intent intent = new Intent();
		intent.setClass(this, SiteCategoryActivity.class);
		// The category screen returns under request code 101, which onActivityResult does not
		// handle.
		startActivityForResult(intent, 101);
	}

	private void initSpinner() {
		List<CharSequence> items = new ArrayList<>();
		// Position 0 is always the default category, so stored categories start at position 1;
		// index counts from 1 for that reason.
		items.add("默认分类");
		DBHelper db = new DBHelper(this);
		listCategory = db.queryCategoryAll();
		db.close();
		// A new point uses the last stored category id. When no category matches, p stays 0 and
		// the spinner stays on the default entry.
		if (id < 1) {
			categoryId = settings.getInt("categoryId", 0);
		}
		int index = 0;
		int p = 0;
		for (Map<String, Object> list : listCategory) {
			index++;
			items.add(list.get("name").toString());
			int cid = (Integer) list.get("id");
			if (categoryId == cid) {
				p = index;
			}
		}
		ArrayAdapter<CharSequence> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(dataAdapter);
		if (p != 0) {
			spinner1.setSelection(p);
		}
	}

	// 处理各页面返回的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
		switch (requestCode) {
			case 103: // 接收选择的图标
				try {
					markerStyle = data.getIntExtra("markerStyle", 0);
					// A recent icon in the first five places checks its radio and clears the
					// "more" button icon; any other icon clears the radios and shows it on the
					// "more" button.
					if (markList.contains(markerStyle)) {
						int index = markList.indexOf(markerStyle);
						if (index > 4) {
							radioGroup1.clearCheck();
							btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(markerStyle, this), null);
						} else {
							RadioButton radioButton = (RadioButton) radioGroup1.getChildAt(index);
							radioButton.setChecked(true);
							btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
						}
					} else {
						radioGroup1.clearCheck();
						btnIcMore.setCompoundDrawablesWithIntrinsicBounds(null, null, MainFrmtActivity.getIconsDrawable(markerStyle, this), null);
					}
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
			case ACTIVITY_GET_CAMERA_IMAGE: // 接受摄像头拍摄的照片
				try {
					if (resultCode == RESULT_OK) {
						// If the camera wrote no file, a toast is shown and the method returns at
						// once, skipping super.onActivityResult.
						if (!FileUtils.isFileExists(imgFile)) {
							ToastUtils.showToastByImagePath();
							return;
						}
						// With watermark text set, the photo is added only after ImageTaskNew1 has
						// drawn the text in the background; without it, the name is added at once.
						if (!TextUtils.isEmpty(waterMarkText)) {
							new ImageTaskNew1(waterMarkText, false, imgFile).execute();
							isSave = true;
						} else {
							imageAdapter.addImageToFirst(imgFile.getName());
						}
					} else {
						// A cancelled capture deletes the file that was prepared for it.
						imgFile.delete();
					}
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
			case 102: // 接受相册图片
				try {
					if (resultCode == RESULT_OK) {
						List<String> pathList = new ArrayList<>();
						ClipData clipData = data.getClipData();
						// Multiple picks arrive as ClipData and a single pick as getData; each URI
						// is turned into a file path with PickUtils before copying.
						if (clipData != null) {
							for (int i = 0; i < clipData.getItemCount(); i++) {
								ClipData.Item item = clipData.getItemAt(i);
								Uri uri = item.getUri();
								String path = PickUtils.getPath(uri, this);
								pathList.add(path);
							}
						} else {
							Uri uri = data.getData();
							String path = PickUtils.getPath(uri, this);
							pathList.add(path);
						}
						if (pathList.size() > 0) {
							copyImage(pathList);
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
			case REQUEST_CODE_EDIT_IMG:
				try {

					// The edited entry is removed first, then the browser's result is added to the
					// front; a path containing ";" is not added, so the entry is then only
					// removed. This runs whatever the result code is, and missing data ends in the
					// logged catch.
					ArrayList<String> pathList = data.getStringArrayListExtra("path");
					if (pathList != null) {
						isSave = true;
						imageAdapter.remove(currentPosition);
						String path = ImageUtil.getEditImagePath(pathList);
						if (!path.contains(";")) {
							imageAdapter.addImageToFirst(path);
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
			case REQUEST_CODE_PICK_LOCAL_FOLDER:
				try {
					if (resultCode == RESULT_OK) {
						saveFolderUUid = data.getStringExtra("folderUUid");
						// A cloud folder choice is remembered apart from local folders so that
						// getLastFolderUuid returns it for the next cloud point.
						if (4 == tempType) {
							AppPreferences.saveLastCloudFolderUuid(saveFolderUUid);

						}
						freshSaveFolderView();
					}
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
			case REQUEST_CODE_SWITCH_CUSTOM_MARK:
				//重新返回来,需要重新加载自定义分类详情.
				try {
					// initData runs again with the original launch intent so the newly chosen
					// custom category is loaded.
					initData(getIntent());
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
			case 1001:
				try {
					if (resultCode == RESULT_OK && data != null) {
						// The in-app camera returns a full path; only the file name is kept, like
						// every other entry in the image list.
						String imgPath = data.getStringExtra("path");
						String pathName = new File(imgPath).getName();
						imageAdapter.addImageToFirst(pathName);
					}
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
			case REQUEST_CODE_CAPTURE_LOGIN_QRCODE:
				try {
					if (resultCode == RESULT_OK) {
						String value = data.getStringExtra("result");
						if (TextUtils.isEmpty(value)) {
							ToastUtils.showToastLong(R.string.qrcode_fail);
							return;
						} else {
							// The scan text is appended to what the target field already holds;
							// positions of 3 or more go to the remark row saved in
							// customDescEntity, and the list is redrawn.
							if (qrPosition == 0) {
								String old = editDesc.getText().toString();
								editDesc.setText(old + value);
							} else if (1 == qrPosition) {
								String old = editDesc2.getText().toString();
								editDesc2.setText(old + value);
							} else if (2 == qrPosition) {
								String old = editDesc3.getText().toString();
								editDesc3.setText(old + value);
							} else {

								String old = customDescEntity.getDesc();
								customDescEntity.setDesc(old + value);
								normalDescAdapter.notifyDataSetChanged();

							}
						}
					}
				} catch (Exception e) {
					Log.e(TAG, "onActivityResult error.", e);
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public String getAbsoluteImagePath(Uri uri) {
		String imagePath = null;
		String[] proj = {MediaStore.Images.Media.DATA};
		// Looks up the file path behind a content URI through the MediaStore DATA column; it
		// returns null when the cursor has no rows.
		Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
		int column_index;
		if (cursor.moveToFirst()) {
			column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			imagePath = cursor.getString(column_index);
		}
		cursor.close();
		return imagePath;
	}

	/**
	 * 添加水印
	 */
	private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
		TextView markView;
		private File file;
		private boolean isBoxUser = false;
		int screenWidth;
		String text;
		int screenHeight;

		public ImageTaskNew1(String text, boolean isBoxUser, File file) {
			this.text = text;
			this.isBoxUser = isBoxUser;
			this.file = file;
			markView = new TextView(getContext());
			ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			markView.setLayoutParams(ll);
			// Screen size is read once here; the watermark text is laid out as if on the screen
			// and then scaled to the photo's width.
			screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;  //宽像素
			screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;  //高像素
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				markView.setTextColor(Color.WHITE);
				markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				markView.setText(text);
				markView.setPadding(30, 0, 0, 30);
				// The label may be at most screen-width wide and any height; after layout its size
				// gives the bitmap the text is drawn into.
				markView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
				Bitmap icon1 = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(),
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(icon1);
				markView.draw(canvas);
				canvas.setBitmap(null);
				int watermarkWidth = icon1.getWidth();
				int watermarkHeight = icon1.getHeight();

				Bitmap originalImage = com.lib.railway.utils.ImageUtil.getOriginBitmap(file.getAbsolutePath());
				int originHeight = originalImage.getHeight();
				int originWidth = originalImage.getWidth();
				// The watermark is scaled by photo width divided by screen width and placed at the
				// bottom-left. With a 1080-px screen, a 4000×3000 photo and a 540×200 label: ratio
				// 3.70, height 740.7, top at (3000−740.7)/3000 ≈ 0.753, size 540/1080 = 0.5.
				float originRatio = originWidth * 1.0f / screenWidth;
				float watermarkFinalHeight = watermarkHeight * originRatio;
				WatermarkPosition watermarkPosition = new WatermarkPosition(0,
						(originHeight - watermarkFinalHeight) / originHeight);
				WatermarkImage watermarkImage = new WatermarkImage(icon1, watermarkPosition);
				watermarkImage.setImageAlpha(255);
				watermarkImage.setSize(watermarkWidth * 1.0f / screenWidth);
				WatermarkBuilder watermarkBuilder = WatermarkBuilder
						.create(getApplicationContext(), originalImage)
						.loadWatermarkImage(watermarkImage);
				Bitmap watermark = watermarkBuilder.getWatermark().getOutputImage();
				try {
					// The watermarked bitmap overwrites the original file as a JPEG at quality
					// 100.
					FileOutputStream out = new FileOutputStream(file);
					if (watermark.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
						out.flush();
						out.close();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				//释放资源
				try {
					icon1.recycle();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				try {
					watermark.recycle();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				// Any failure, including a photo that cannot be decoded, turns into false;
				// onPostExecute then shows a toast.
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (pd != null) {
				pd.dismiss();
			}
			if (!result) {
				Toast.makeText(SiteAddActivity.this, "添加水印失败.", Toast.LENGTH_SHORT).show();
			}
			// The image is added even when watermarking failed, so the photo without the watermark
			// is kept.
			imageAdapter.addImageToFirst(imgFile.getName());
		}
	}

	/**
	 * Copies the picked images into imgRootPath on an IO thread. A file with the same name that is
	 * already there is reused. The new names are then added to the adapter's list.
	 */
	private void copyImage(final List<String> pathList) {
		// The file copy runs on an IO thread. doOnNext cannot replace the emitted value, so it
		// rewrites the same list in place: the paths are swapped for the new file names, and the
		// main-thread subscriber receives that list. A copy error ends in the empty error handler
		// and nothing is added.
		Observable.just(pathList).subscribeOn(Schedulers.io()).doOnNext(new io.reactivex.functions.Consumer<List<String>>() {
			@Override
			public void accept(List<String> list) throws Exception {
				List<String> imgList = new ArrayList<>();
				for (String path : list) {
					File oldFile = new File(path);
					File newFile = new File(imgRootPath, oldFile.getName());
					if (!newFile.exists()) {
						FileTools.copy(oldFile.getPath(), newFile.getPath());
					}
					imgList.add(newFile.getName());
				}
				list.clear();
				list.addAll(imgList);
			}
		}).observeOn(AndroidSchedulers.mainThread()).
				subscribe(new io.reactivex.functions.Consumer<List<String>>() {
							@Override
							public void accept(List<String> list) throws Exception {
								imageAdapter.setDataList(list);
							}
						}, new io.reactivex.functions.Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
							}
						},
						new Action() {
							@Override
							public void run() throws Exception {

							}
						});
	}

	private Point site2Point(Site sSite) {
		Point point = null;
		// Team points reuse the stored record when the id is known. A custom category with no
		// record gets a new UUID and the category's folder, and its customDesc is always set.
		if (2 == tempType) {
			point = TeamDatabase.getInstance(getContext()).pointDao().selectById(sSite.getId());
			if (isCustomMarkSite()) {
				if (point == null) {
					point = new Point();
					point.setUuid(UUID.randomUUID().toString());
					point.setFolderUuid(mCustomMarkInfo.getFolderId());
				}
				point.setCustomDesc(sSite.getCustomDesc());
			}
		} else if (4 == tempType) {
			point = CloudDatabase.getInstance(getContext()).pointDao().selectById(sSite.getId());
			// A cloud point found by id is moved to the folder chosen on this screen.
			if (point != null) {
				point.setFolderUuid(sSite.getFolderUUid());
			}
		}
		// Any point not found gets a random UUID and the site's folder, so a new point is
		// identified by UUID and not by id.
		if (point == null) {
			point = new Point();
			point.setFolderUuid(sSite.getFolderUUid());
			point.setUuid(UUID.randomUUID().toString());
		}
		point.setTime(sSite.getSaveTime());
		point.setName(sSite.getName());
		point.setLat(sSite.getLat());
		point.setLon(sSite.getLon());
		point.setAlt(sSite.getAlt());

		point.setImgs(sSite.getMemo());
		point.setMarkerStyle(sSite.getMarkerStyle());
		point.setDesc(sSite.getDesc());
		point.setDesc2(sSite.getDesc2());
		point.setDesc3(sSite.getDesc3());
		point.setCustomDesc(sSite.getCustomDesc());

		return point;
	}

	private void updateTeamPoint(Site sSite) {
		//1,上传图片
		//2,调用上传点接口.
		//3,保存数据,跳转数据列表或详情页.

		//显示加载框
		ProgressMsgDialog progressMsgDialog = new ProgressMsgDialog(this);
		progressMsgDialog.show(getString(R.string.dialog_saving));
		Point point = site2Point(sSite);
		// The original ";"-joined local image names, kept for the local copy saved after a
		// successful new upload.
		String originStrImgs = point.getImgs();
		Observable.just(point).subscribeOn(Schedulers.io()).doOnNext(new io.reactivex.functions.Consumer<Point>() {
			@Override
			public void accept(Point point) throws Exception {
				// ext carries the step result through the chain: "yes" to start, "no" when an
				// image fails, then the save step writes "yes", "no2" or the server message for
				// the main-thread handler.
				point.setExt("yes");
				String firstImgs = point.getImgs();
				if (TextUtils.isEmpty(firstImgs)) {
					return;
				}
				String[] origins = firstImgs.split(";");
				String blunkStrUrl = "";
				String repStrFileIds = "";
				try {
					for (String origin : origins) {

						if (TextUtils.isEmpty(origin)) {
							continue;
						}
						// Images already on the server are not uploaded again. The image host
						// prefix is removed, the path is sent to get its file id, and the URL is
						// kept as it is.
						if (origin.startsWith("http://")) {
							GetFileIdByUrlReqBody byUrlReqBody = new GetFileIdByUrlReqBody();
							byUrlReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
							byUrlReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
							String oneImg = origin.replace("http://img-bucket.example/", "");
							byUrlReqBody.setFile_url(oneImg);
							Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().getTeamFileIdByUrl(byUrlReqBody.buildHttpBody());
							Response<BaseRespBody<IdBody>> response = call.execute();
							BaseRespBody<IdBody> body = response.body();
							if (body != null && body.getCode() == 200) {
								int id = body.getData().getId();
								if (TextUtils.isEmpty(repStrFileIds)) {
									repStrFileIds = "" + id;
								} else {
									repStrFileIds += "," + id;
								}
							}
							if (TextUtils.isEmpty(blunkStrUrl)) {
								blunkStrUrl = origin;
							} else {
								blunkStrUrl += ";" + origin;
							}

						} else {
							String imgPath = FileTools.getSiteImgPath(origin);
							if (TextUtils.isEmpty(imgPath)) {
								continue;
							}
							File file = new File(imgPath);
							if (!file.exists()) {
								continue;
							}
							LogUtils.d("xxx", " sub  upload ,file exist! path== " + imgPath);
							RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), "" + UserManager.getInstance(getContext()).getUserId());
							RequestBody requestBodyToken = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());

							RequestBody requestBodyImg = RequestBody.create(MediaType.parse("application/octet-stream"), file);
							String fileName = file.getName();
							String pre = fileName.substring(0, fileName.lastIndexOf("."));
							String last = fileName.substring(fileName.lastIndexOf("."));
							MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(pre, "utf-8") + last, requestBodyImg);

							Call<BaseRespBody<OssUpFileRespBody>> call = HttpServiceManager.getInstance().getGpsToolServer().teamOssFileUpload(requestBody, requestBodyToken, part);
							Response<BaseRespBody<OssUpFileRespBody>> response = call.execute();
							BaseRespBody<OssUpFileRespBody> body = response.body();
							if (body != null && body.getCode() == 200) {
								OssUpFileRespBody fileRespBody = body.getData();
								String backupImgPath = fileRespBody.getFile_path();
								String fileId = fileRespBody.getFile_id();
								if (TextUtils.isEmpty(repStrFileIds)) {
									repStrFileIds = fileId;
								} else {
									repStrFileIds += "," + fileId;
								}

								if (TextUtils.isEmpty(blunkStrUrl)) {
									blunkStrUrl = "http://img-bucket.example/" + backupImgPath;
								} else {
									blunkStrUrl += ";" + "http://img-bucket.example/" + backupImgPath;
								}

								LogUtils.d("xxx", "-上传成功-img->" + pre);
							} else {
								// One failed upload marks the point "no" but the loop goes on with
								// the rest, and the failed image is left out of both lists.
								point.setExt("no");
								continue;
							}
						}

					}
				} catch (Exception e) {
					point.setExt("no");
					Log.wtf("xxx", e);
					return;
				}
				// Until the server save, backupTime temporarily holds the ";"-joined image URLs
				// and imgs holds the ","-joined file ids that the server request expects.
				point.setBackupTime(blunkStrUrl);
				point.setImgs(repStrFileIds);
			}
		}).doOnNext(new io.reactivex.functions.Consumer<Point>() {
			@Override
			public void accept(Point point) throws Exception {
				// Only "no" blocks the save. A point whose image uploads all succeeded reaches
				// this stage as "yes".
				if (point.getExt().equals("no")) {
					return;
				}
				try {
					SaveTeamPointReq saveTeamPointReq = new SaveTeamPointReq();
					saveTeamPointReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
					saveTeamPointReq.setToken(UserManager.getInstance(getContext()).getUserToken());
					saveTeamPointReq.setUuid(point.getUuid());
					saveTeamPointReq.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
					saveTeamPointReq.setFolder_id(point.getFolderUuid());
					saveTeamPointReq.setVisible(1);
					if (DateUtils.checkFullTime(point.getTime())) {
						saveTeamPointReq.setTime(point.getTime());
					} else {
						saveTeamPointReq.setTime(DateUtils.getDateEN());
					}
					saveTeamPointReq.setLat(point.getLat());
					saveTeamPointReq.setLon(point.getLon());
					saveTeamPointReq.setAlt(point.getAlt());
					saveTeamPointReq.setImgs(point.getImgs());
					saveTeamPointReq.setDesc(point.getDesc());
					saveTeamPointReq.setDesc2(point.getDesc2());
					saveTeamPointReq.setDesc3(point.getDesc3());
					// A custom category sends its JSON as info with work type 10; a work order is
					// applied afterwards, so it ends with work type 2.
					if (isCustomMarkSite()) {
						saveTeamPointReq.setInfo(point.getCustomDesc());
						point.setWorkType(10);
						saveTeamPointReq.setWorkType(point.getWorkType());
					}
					saveTeamPointReq.setAccuracy(point.getAccuracy());
					saveTeamPointReq.setSateliteCount(point.getSateliteCount());
					boolean isFav = point.isFavorite();
					saveTeamPointReq.setFavorite(isFav ? 1 : 0);
					saveTeamPointReq.setMarkerStyle(point.getMarkerStyle());
					saveTeamPointReq.setGroup_id(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
					saveTeamPointReq.setIs_move(2);
					saveTeamPointReq.setInfo(point.getCustomDesc());
					if (isWorkOrder()) {
						point.setWorkType(2);
						saveTeamPointReq.setWorkType(point.getWorkType());
					}

					// If this point is already linked to the current team, the server id from that
					// link is sent so the server changes that record.
					TeamRelation relation = TeamDatabase.getInstance(getContext()).relationDao().selectByUuidAndTeamid(point.getUuid(), "" + TeamManager.getInstance(getContext()).getCurTeamId(), 1);
					if (relation != null) {
						saveTeamPointReq.setId(relation.getServerId());
					}
					RequestBody requestBody;
					String errorMsg = null;
					boolean isSuccess;
					// A new point is saved into the chosen team folder, sending its UUID and
					// numeric id, or "0" for both when the folder is not known. An edit goes
					// through the change call. A null response body makes getMsg throw, which the
					// outer catch turns into "no2".
					if (isAddData) {
						FolderRespBody folderRespBody = TeamServerFolderManager.getInstance(getContext()).getFolderById(saveFolderUUid);
						if (folderRespBody != null) {
							saveTeamPointReq.setFolder_id(folderRespBody.getUuid());
							saveTeamPointReq.setP_id(String.valueOf(folderRespBody.getId()));
						} else {
							saveTeamPointReq.setFolder_id("0");
							saveTeamPointReq.setP_id("0");
						}
						saveTeamPointReq.setTypeSelectUp();
						requestBody = saveTeamPointReq.buildHttpBody();
						Call<BaseRespBody<DataIdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().saveTeamPointSync(requestBody);
						Response<BaseRespBody<DataIdBody>> response = call.execute();
						BaseRespBody<DataIdBody> dataIdBodyBaseRespBody = response.body();
						if (dataIdBodyBaseRespBody != null && dataIdBodyBaseRespBody.getCode() == 200) {
							isSuccess = true;
						} else {
							isSuccess = false;
							errorMsg = dataIdBodyBaseRespBody.getMsg();
						}
					} else {
						requestBody = saveTeamPointReq.buildHttpBody();
						Call<BaseRespBody<Object>> call = HttpServiceManager.getInstance().getGpsToolServer().changeTeamPointSync(requestBody);
						Response<BaseRespBody<Object>> response = call.execute();
						BaseRespBody<Object> dataIdBodyBaseRespBody = response.body();
						if (dataIdBodyBaseRespBody != null && dataIdBodyBaseRespBody.getCode() == 200) {
							isSuccess = true;
						} else {
							isSuccess = false;
							errorMsg = dataIdBodyBaseRespBody.getMsg();
						}
					}

					if (isSuccess) {
						//本地也保存一份,同步到服务器成功了.本地的uuid不变.
						point.setExt("" + TeamManager.getInstance(getContext()).getCurTeamId());
						point.setImgs(point.getBackupTime());
						point.setBackupTime("");
						try {
							//--本地保存记录,添加标记--->
							TeamDatabase.getInstance(getContext()).savePointByUuid(point);
							if (isAddData) {
								point.setImgs(originStrImgs);
								point.setFolderUuid("0");
								PointDatabase.getInstance(getContext()).save(point);
							}
						} catch (Exception e) {
							LogUtils.e("xxx", "保存异常----->" + e.getMessage());
						}
						point.setExt("yes");
					} else {
						point.setExt(errorMsg);
					}

				} catch (Exception e) {
					point.setExt("no2");
					LogUtils.e("xxx", "上传异常-----------------" + e.getMessage());
				}
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Point>() {
			@Override
			public void accept(Point point) throws Exception {

				// "yes" returns the point id and closes. "no" and "no2" show fixed messages, and
				// any other value is the server's message; the dialog then closes after 1.5 s and
				// the screen stays open.
				if (point.getExt().equals("yes")) {
					progressMsgDialog.cancel();
					Intent intent = new Intent();
					intent.putExtra("point_id", point.getId());
					setResult(RESULT_OK, intent);
					finish();
				} else if (point.getExt().equals("no")) {
					progressMsgDialog.fail("图片上传失败！");
					progressMsgDialog.cancel(1500);

				} else if (point.getExt().equals("no2")) {
					progressMsgDialog.fail(getString(R.string.save_fail));
					progressMsgDialog.cancel(1500);
				} else {
					progressMsgDialog.fail(point.getExt());
					progressMsgDialog.cancel(1500);
				}
			}
		}, new io.reactivex.functions.Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				// An error escaping the chain only closes the dialog and logs; no message is
				// shown.
				LogUtils.d("xxx", "" + throwable.toString());
				progressMsgDialog.cancel();

			}
		}, new Action() {
			@Override
			public void run() throws Exception {
			}
		});
	}

	private void updateCloudPoint(Site sSite) {
		//1,上传图片
		//2,调用上传点接口.
		//3,保存数据,跳转数据列表或详情页.

		//显示加载框
		ProgressMsgDialog progressMsgDialog = new ProgressMsgDialog(this);
		progressMsgDialog.show(getString(R.string.dialog_saving));
		Point point = site2Point(sSite);
		String originStrImgs = point.getImgs();
		Observable.just(point).subscribeOn(Schedulers.io()).doOnNext(new io.reactivex.functions.Consumer<Point>() {
			@Override
			public void accept(Point point) throws Exception {
				point.setExt("yes");
				String firstImgs = point.getImgs();
				if (TextUtils.isEmpty(firstImgs)) {
					return;
				}
				String[] origins = firstImgs.split(";");
				String blunkStrUrl = "";
				String repStrFileIds = "";
				try {
					for (String origin : origins) {

						if (TextUtils.isEmpty(origin)) {
							continue;
						}
						if (origin.startsWith("http://")) {
							GetFileIdByUrlReqBody byUrlReqBody = new GetFileIdByUrlReqBody();
							byUrlReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
							byUrlReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
							String oneImg = origin.replace("http://img-bucket.example/", "");
							byUrlReqBody.setFile_url(oneImg);
							Call<BaseRespBody<IdBody>> call = HttpServiceManager.getInstance().getGpsToolServer().getFileIdByUrl(byUrlReqBody.buildHttpBody());
							Response<BaseRespBody<IdBody>> response = call.execute();
							BaseRespBody<IdBody> body = response.body();
							if (body != null && body.getCode() == 200) {
								// Unlike the team upload, a file id of 0 is not added to the id
								// list, though the URL is still kept.
								int id = body.getData().getId();
								if (id != 0) {
									if (TextUtils.isEmpty(repStrFileIds)) {
										repStrFileIds = "" + id;
									} else {
										repStrFileIds += "," + id;
									}
								}
							}
							if (TextUtils.isEmpty(blunkStrUrl)) {
								blunkStrUrl = origin;
							} else {
								blunkStrUrl += ";" + origin;
							}

						} else {
							String imgPath = FileTools.getSiteImgPath(origin);
							if (TextUtils.isEmpty(imgPath)) {
								continue;
							}
							File file = new File(imgPath);
							if (!file.exists()) {
								continue;
							}
							LogUtils.d("xxx", " sub  upload ,file exist! path== " + imgPath);
							RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), "" + UserManager.getInstance(getContext()).getUserId());
							RequestBody requestBodyToken = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());

							RequestBody requestBodyImg = RequestBody.create(MediaType.parse("application/octet-stream"), file);
							String fileName = file.getName();
							String pre = fileName.substring(0, fileName.lastIndexOf("."));
							String last = fileName.substring(fileName.lastIndexOf("."));
							MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(pre, "utf-8") + last, requestBodyImg);

							Call<BaseRespBody<OssUpFileRespBody>> call = HttpServiceManager.getInstance().getGpsToolServer().ossFileUpload(requestBody, requestBodyToken, part);
							Response<BaseRespBody<OssUpFileRespBody>> response = call.execute();
							BaseRespBody<OssUpFileRespBody> body = response.body();
							if (body != null && body.getCode() == 200) {
								OssUpFileRespBody fileRespBody = body.getData();
								String backupImgPath = fileRespBody.getFile_path();
								String fileId = fileRespBody.getFile_id();
								if (TextUtils.isEmpty(repStrFileIds)) {
									repStrFileIds = fileId;
								} else {
									repStrFileIds += "," + fileId;
								}

								if (TextUtils.isEmpty(blunkStrUrl)) {
									blunkStrUrl = "http://img-bucket.example/" + backupImgPath;
								} else {
									blunkStrUrl += ";" + "http://img-bucket.example/" + backupImgPath;
								}

								LogUtils.d("xxx", "-上传成功-img->" + pre);
							} else {
								point.setExt("no");
								continue;
							}
						}

					}
				} catch (Exception e) {
					point.setExt("no");
					Log.wtf("xxx", e);
					return;
				}
				point.setBackupTime(blunkStrUrl);
				point.setImgs(repStrFileIds);
			}
		}).doOnNext(new io.reactivex.functions.Consumer<Point>() {
			@Override
			public void accept(Point point) throws Exception {
				if (point.getExt().equals("no")) {
					return;
				}
				try {
					SavePointReqBody req = new SavePointReqBody();
					req.setUser_id(UserManager.getInstance(getContext()).getUserId());
					req.setToken(UserManager.getInstance(getContext()).getUserToken());
					req.setUuid(point.getUuid());
					req.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
					req.setFolder_id(point.getFolderUuid());
					req.setVisible(1);
					if (DateUtils.checkFullTime(point.getTime())) {
						req.setTime(point.getTime());
					} else {
						req.setTime(DateUtils.getDateEN());
					}
					req.setLat(point.getLat());
					req.setLon(point.getLon());
					req.setAlt(point.getAlt());
					req.setImgs(point.getImgs());
					req.setDesc(point.getDesc());
					req.setDesc2(point.getDesc2());
					req.setDesc3(point.getDesc3());
					req.setAccuracy(point.getAccuracy());
					req.setSateliteCount(point.getSateliteCount());
					boolean isFav = point.isFavorite();
					req.setFavorite(isFav ? 1 : 0);
					req.setMarkerStyle(point.getMarkerStyle());
					req.setIs_move(2);
					req.setInfo(point.getCustomDesc());
					RequestBody requestBody = req.buildHttpBody();
					BaseRespBody<Object> dataIdBodyBaseRespBody;
					// A new point uses the save call and an edit the change call; both return the
					// same body type, so one success check covers both.
					if (isAddData) {
						Call<BaseRespBody<Object>> call = HttpServiceManager.getInstance().getGpsToolServer().savePointSync(requestBody);
						Response<BaseRespBody<Object>> response = call.execute();
						dataIdBodyBaseRespBody = response.body();
					} else {
						Call<BaseRespBody<Object>> call = HttpServiceManager.getInstance().getGpsToolServer().changePointSync(requestBody);
						Response<BaseRespBody<Object>> response = call.execute();
						dataIdBodyBaseRespBody = response.body();
					}
					if (dataIdBodyBaseRespBody != null && dataIdBodyBaseRespBody.getCode() == 200) {
						//本地也保存一份,同步到服务器成功了.本地的uuid不变.
						point.setImgs(point.getBackupTime());
						point.setBackupTime("");
						//本地保存记录,添加标记--->
						CloudDatabase.getInstance(getContext()).savePointByUuid(point);
						if (isAddData) {
							point.setImgs(originStrImgs);
							point.setFolderUuid("0");
							PointDatabase.getInstance(getContext()).save(point);
						}
						//--本地保存记录---<
						point.setExt("yes");
					} else {
						point.setExt("no2");
					}

				} catch (Exception e) {
					point.setExt("no2");
					LogUtils.e("xxx", "上传异常------------" + e.getMessage());
				}
			}
		}).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Point>() {
			@Override
			public void accept(Point point) throws Exception {

				if (point.getExt().equals("yes")) {
					progressMsgDialog.cancel();
					Intent intent = new Intent();

					// The result carries the same keys as a local save, plus type 4, so the caller
					// can tell a cloud point apart.
					intent.putExtra("name", point.getName());
					intent.putExtra("sloc", point.getLocationStr());
					intent.putExtra("markerStyle", point.getMarkerStyle());
					intent.putExtra("imgPaths", point.getImgs());
					intent.putExtra("id", (int) point.getId());
					intent.putExtra("type", 4);
					setResult(RESULT_OK, intent);
					finish();
				} else if (point.getExt().equals("no")) {
					progressMsgDialog.fail("图片上传失败！");
					progressMsgDialog.cancel(1500);

				} else if (point.getExt().equals("no2")) {
					progressMsgDialog.fail(getString(R.string.save_fail));
					progressMsgDialog.cancel(1500);
				}
			}
		}, new io.reactivex.functions.Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				LogUtils.d("xxx", "" + throwable.toString());
				progressMsgDialog.cancel();

			}
		}, new Action() {
			@Override
			public void run() throws Exception {
			}
		});
	}

	private void uploadTeam(int points) {
		// Reads the point that saveSite has just written locally and uploads it as the only item
		// into saveFolderUUid of the current team. The team folder cache is cleared first.
		Point point = PointDatabase.getInstance(getContext()).pointDao().selectById(points);
		TeamServerFolderManager.getInstance(getContext()).clear();
		new UploadTeamManager(getContext()).upload(Collections.<LocalDataEntity>singleton(new LocalDataEntity(point)), saveFolderUUid,
				String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()),
				new UploadTeamManager.OnUploadListener() {
					private String failMsg;
					int progress = 0;
					int failed = 0;
					int total = 0;

					@Override
					public void onPreInit() {
						showLoadingView(getString(R.string.save_ing));
					}


					@Override
					public void onStart(int sTotal) {
						total = sTotal;
					}

					@Override
					public void onProgress() {
						// Progress and total are only counted; onFinish decides success on the
						// failure count alone.
						progress++;
					}

					@Override
					public void onProgressFailed(String msg) {
						if (!TextUtils.isEmpty(msg)) {
							failMsg = msg;
						}
						failed++;
					}

					@Override
					public void onError(String msg) {
						dismissLoadingView();
						Log.e("app", msg);
						ToastUtils.showToast(msg);
					}

					@Override
					public void onFinish() {
						dismissLoadingView();
						// One failed item keeps the screen open with a failure toast. Otherwise
						// the local point id is returned with isLocal set, so the caller knows it
						// is a local record.
						if (failed > 0) {
							ToastUtils.showToast(R.string.save_fail);
						} else {
							ToastUtils.showToast(R.string.save_success);
							point.setExt("" + TeamManager.getInstance(getContext()).getCurTeamId());
							Intent intent = new Intent();
							intent.putExtra("point_id", point.getId());
							intent.putExtra("isLocal", true);
							setResult(RESULT_OK, intent);
							finish();
						}
					}
				});
	}

	private boolean checkCustomMarkCompliant() {
		if (isCustomMarkSite()) {
			// Stops at the first required remark with empty content and names it in the toast;
			// ordinary points always pass.
			List<RemarkItemInfo> dataList = descAdapter.getListData();
			for (RemarkItemInfo info : dataList) {
				if (info.isMust() && TextUtils.isEmpty(info.getContent())) {
					ToastUtils.showToast(info.getTitle() + " 备注是必填项，请填写或选择");
					return false;
				}
			}
		}
		return true;
	}
}
