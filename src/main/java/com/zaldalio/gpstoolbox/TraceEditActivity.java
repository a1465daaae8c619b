/*
 * Edits an existing GPS line or creates a new one. onCreate reads the intent extras: "type"
 * selects the store (1 team, 2 cloud, any other value the local databases), and an "id" of 0 means
 * a new line. For an existing line it fills the form from the stored TraceMain. The save folder is
 * picked through PickLocalFolderActivity and shown by freshSaveFolderView. onClickSave checks the
 * input, then either loads or builds a Line. It posts that Line to the team or cloud server, or
 * saves it locally and returns a result intent to the caller.
 */
package com.zaldalio.gpstoolbox;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mummyding.colorpickerdialog.ColorPickerDialog;
import com.github.mummyding.colorpickerdialog.OnColorChangedListener;
import com.zaldalio.gpstoolbox.adapter.LineTypeAdapter;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.PickLocalFolderActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamLineReq;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.SPMainUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.UUID;

/**
 * The fields id, type, lineType, saveFolderUUid and showLastFolder are set in onCreate, changed by
 * the folder picker result and read again in onClickSave.
 */
public class TraceEditActivity extends BaseActivity {
	private static final String TAG = "TraceEditActivity";
    private ProgressMsgDialog msgDialog;

    EditText editContent, editStartTime, editEndTime, editDesc, editDesc2, editMi;
	EditText edt_line_width;
	/**
	 * A value of 0 marks a new line; otherwise it is the "id" extra. It decides whether
	 * onClickSave looks up a row and how freshSaveFolderView formats the folder label.
	 */
	int id;
	TextView editColor;
	Button btnSave, btnDelete;
	ConstraintLayout clSaveFolder;
	/**
	 * 1 means the team store, 2 the cloud store, and anything else the local databases; it is also
	 * sent back unchanged as the "line_type" result extra.
	 */
	private int type;

	/**
	 * The fixed palette passed to ColorPickerDialog in onClickColor.
	 */
	int[] colors = new int[]{Color.YELLOW, Color.BLACK, Color.BLUE, Color.GRAY, Color.GREEN,
			Color.CYAN, Color.RED, Color.DKGRAY, Color.LTGRAY, Color.MAGENTA,
			Color.rgb(100, 22, 33), Color.rgb(82, 182, 2), Color.rgb(122, 32, 12),
			Color.rgb(82, 12, 2), Color.rgb(89, 23, 200), Color.rgb(13, 222, 23),
			Color.rgb(222, 22, 2), Color.rgb(2, 22, 222)
	};
	Spinner spinner1;
	/**
	 * Starts from the "line_type" extra, is overwritten by the stored record's type when editing,
	 * and becomes the type of any Line that onClickSave creates; the spinner position is stored
	 * separately as the Line's lineType.
	 */
	private int lineType = 0;
	ImageView ivScanFolder;
	TextView tvSaveFolder;
	/**
	 * The folder the line is saved in; freshSaveFolderView replaces an empty or unknown value with
	 * the root folder's uuid.
	 */
	String saveFolderUUid;
	/**
	 * Writes under the key "lastSiteName" in the default shared preferences; apply() commits the
	 * write asynchronously.
	 */
	private void saveLastSiteName(String lastName) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferences.edit().putString("lastSiteName", lastName).apply();
	}

	private boolean checkSaveLastSiteName() {
		return PreferencesActivity.getBoolean(getContext(), "P_IS_REMENBER_LAST_SITE_NAME", false);
	}

	/**
	 * Returns null whenever the remember preference is off, and that preference defaults to false.
	 */
	private String  getLastSiteName() {
		if(!checkSaveLastSiteName()) {
			return null;
		}
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		return preferences.getString("lastSiteName", null);
	}

	/**
	 * Written by onClickSave for new lines or showLastFolder flows, and read back by onCreate when
	 * showLastFolder is true.
	 */
	private void  saveLastFolderUuid(String folderUuid) {
		SPMainUtils.saveString(this, "lastFolderUuid", folderUuid);
	}

	private String  getLastFolderUuid() {
		return SPMainUtils.getStringValue(this, "lastFolderUuid");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView installs the content,
		// otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.trace_edit_layout);

		msgDialog = new ProgressMsgDialog(this);

		editContent = findViewById(R.id.editContent);
		editStartTime = findViewById(R.id.editStartTime);
		editEndTime = findViewById(R.id.editEndTime);
		editDesc = findViewById(R.id.editDesc);
		editDesc2 = findViewById(R.id.editDesc2);
		editMi = findViewById(R.id.editMi);

		btnSave = findViewById(R.id.btnSave);
		btnDelete = findViewById(R.id.btnDelete);
		clSaveFolder = findViewById(R.id.cl_save_folder);
		spinner1 = (Spinner)findViewById(R.id.spinner1);
		spinner1.setAdapter(new LineTypeAdapter(TraceEditActivity.this));
		editColor = findViewById(R.id.editColor);
		edt_line_width = findViewById(R.id.edt_line_width);

		editContent.setSelectAllOnFocus(true);

		tvSaveFolder = findViewById(R.id.tv_save_folder);
		ivScanFolder = findViewById(R.id.iv_scan_folder);
		// Passes the current folder to the picker; its answer arrives in onActivityResult under
		// REQUEST_CODE_PICK_LOCAL_FOLDER.
		ivScanFolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getBaseContext(), PickLocalFolderActivity.class);
				intent.putExtra("currentFolderUUid", saveFolderUUid);
				startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_FOLDER);
			}
		});
		editContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// For a new line the folder label ends with the typed name, so it is rebuilt on
				// every keystroke.
				if(id == 0) {
					freshSaveFolderView();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		type = getIntent().getIntExtra("type", 0);
		lineType = getIntent().getIntExtra("line_type", 0);

		String desc;
		String startTime;
		TraceMain traceMain = null;

		// With no usable id this is a new line: the start time is now, the name gets a
		// manual-measure or auto-trace prefix plus a timestamp, and the width defaults to 3.
		if (getIntent() == null || getIntent().getIntExtra("id", 0) == 0) {
			// 传起始时间进来
			startTime = StringTools.sdf_full.format(new Date());

			if(lineType == 1) {
				editContent.setText("手动测量_" + DateUtils.getDateMillisecondEN());
			} else {
				editContent.setText("自动追踪_" + DateUtils.getDateMillisecondEN());
			}
			editStartTime.setText(startTime);


			edt_line_width.setText("3");

			id = 0;
		} else {
			id = getIntent().getIntExtra("id", 0);
			// showLastFolder is only read on the edit path, so for new lines it keeps its default
			// of false.
			showLastFolder = getIntent().getBooleanExtra("showLastFolder", false);

			// Team and cloud lines hide the folder row, because only the local branch of
			// onClickSave applies the picked folder to an existing line.
			if (1 == type) {
				traceMain = TeamDatabase.getInstance(getContext()).getMainById(id);
				clSaveFolder.setVisibility(View.GONE);
				edt_line_width.setText(traceMain.lineWidth + "");
			} else if (2 == type) {
				traceMain = CloudDatabase.getInstance(getContext()).getMainById(id);
				clSaveFolder.setVisibility(View.GONE);
				edt_line_width.setText(traceMain.lineWidth + "");
			} else {
				// Local lines are read from two stores: TraceDBHelper supplies the form fields and
				// is closed at once, while LineDatabase supplies the folder and width. If no Line
				// row exists, the width field stays empty and onClickSave falls back to width 1.
				TraceDBHelper traceDBHelper = new TraceDBHelper(this);
				traceMain = traceDBHelper.getMainById(id);
				traceDBHelper.close();
				Line line = LineDatabase.getInstance(getContext()).lineDao().selectById(id);
				if(line != null) {
					saveFolderUUid = line.getFolderUuid();
					edt_line_width.setText(line.getLineWidth() + "");
				}
			}
			// The stored record's type replaces the value from the intent extra.
			lineType = traceMain.type;
			// This replaces the line's own folder with the most recently used one.
			if(showLastFolder) {
				saveFolderUUid = getLastFolderUuid();
			}
			// A stored colour of 0 is replaced by a fixed ARGB default before it is painted onto
			// editColor.
			if (traceMain.color == 0) {
				traceMain.color = 0xee3e84f7;
			}

			editContent.setText(traceMain.memo);
			editStartTime.setText(traceMain.beginTime);
			editEndTime.setText(traceMain.endTime);

			editMi.setText(traceMain.mi);
			spinner1.setSelection(traceMain.lineType);
			desc = traceMain.desc;
			editDesc.setText(desc);

			// editColor's background is the only place the chosen colour is kept; onClickSave
			// reads it back as a ColorDrawable.
			editColor.setBackgroundColor(traceMain.color);

			editDesc2.setText(traceMain.desc1);
		}

		// The delete button stays hidden unless the caller passes "showDelete" = true.
		if (getIntent() != null
				&& getIntent().getBooleanExtra("showDelete", false)) {
			btnDelete.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This runs on every start, so the label matches saveFolderUUid after onCreate has set it.
		freshSaveFolderView();
	}

	public static final int REQUEST_CODE_PICK_LOCAL_FOLDER = 233;
	boolean showLastFolder;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If the picker is cancelled, the current folder is kept.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_PICK_LOCAL_FOLDER:
				saveFolderUUid = data.getStringExtra("folderUUid");
				freshSaveFolderView();
		}
	}

	/**
	 * Resolves saveFolderUUid to a folder that exists (empty or unknown becomes root) and writes
	 * it back. For a new line it shows the path plus the name and a slash, e.g. a path "A/" and
	 * name "walk" give "A/walk/", because onClickSave creates a folder named after the line inside
	 * the chosen one.
	 */
	void freshSaveFolderView() {
		if(TextUtils.isEmpty(saveFolderUUid)) {
			saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
		}
		Folder folder = FolderManager.getInstance().getFolderById(saveFolderUUid);
		if(folder == null) {
			saveFolderUUid = FolderManager.getInstance().getRoot().getUuid();
		}
		//如果是新建的
		if(id == 0) {
			tvSaveFolder.setText(String.format("%s%s/", FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid), editContent.getText().toString()));
			return;
		}

		tvSaveFolder.setText(FolderManager.getInstance().getFolderPathByUUid(saveFolderUUid));
	}

	/**
	 * The picked colour is painted onto editColor, and that is where onClickSave reads it from.
	 */
	public void onClickColor(View v) {
		new ColorPickerDialog(this, colors).setOnColorChangedListener(new
																			  OnColorChangedListener() {
																				  @Override
																				  public void onColorChanged(int newColor) {
																					  Toast.makeText(getApplicationContext(), "Color " + newColor, Toast.LENGTH_SHORT).show();
																					  editColor.setBackgroundColor(newColor);
																					  Log.d(TAG, "editColor=" + newColor);
																				  }
																			  }).build().show();
	}

	public void onClickSave(View v) {
		final String name = editContent.getText().toString();
		// The empty-name check comes before the double-click guard, so the warning appears on
		// every tap.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, "抱歉，线路名称不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}

		if (UIUtils.isDoubleClick()) {
			return;
		}

		try {
			// The parse only checks the input and its result is discarded; the end time may be
			// empty, but a non-empty one must parse too.
			MyConstants.SDF.parse(editStartTime.getText().toString());

			if (!"".equals(editEndTime.getText().toString()))
				MyConstants.SDF.parse(editEndTime.getText().toString());

		} catch (Exception e1) {
			Toast.makeText(this, "抱歉，日期格式有误！\nyyyy-MM-dd HH:mm:ss", Toast.LENGTH_LONG).show();
			return;
		}

		ColorDrawable mcolor_bg = (ColorDrawable) editColor.getBackground();

		// Falls back to 1 when the field is empty or not an integer, e.g. "" or "3.5" both give
		// width 1.
		int width = 1;
		try {
			width = Integer.parseInt(edt_line_width.getText().toString());
		} catch (NumberFormatException ex) {
		}

		Line localLine = null;
		// An existing id is looked up in the store chosen by type, and only local rows take the
		// picked folder.
		if(id > 0) {
			if (1 == type) {
				localLine = TeamDatabase.getInstance(getContext()).lineDao().selectById(id);
			} else if (2 == type) {
				localLine = CloudDatabase.getInstance(getContext()).lineDao().selectById(id);
			} else {
				localLine = LineDatabase.getInstance(getContext()).lineDao().selectById(id);
				if (localLine != null) {
					localLine.setFolderUuid(saveFolderUUid);//保存用户选择的文件夹id
				}
			}
		}
		// If no Line is found, a new one gets a random uuid and lineType. A folder named after the
		// line is created inside the selected folder and the line is placed in it. If createFolder
		// returns false, setFolderUuid is not called.
		if(localLine == null) {
			localLine = new Line();
			localLine.setUuid(UUID.randomUUID().toString());
			localLine.setType(lineType);
			//没有找到的数据看看要不要新建文件夹
			String lineName = editContent.getText().toString();
			Folder toCreateFolder = new Folder();
			toCreateFolder.setUuid(UUID.randomUUID().toString());
			toCreateFolder.setName(lineName);
			toCreateFolder.setSaveTime(DateUtils.getDateEN());
			Folder saveFolder = FolderManager.getInstance().getFolderById(saveFolderUUid);

			if(FolderManager.getInstance().createFolder(saveFolder, toCreateFolder)) {
				saveFolderUUid = toCreateFolder.getUuid();
				localLine.setFolderUuid(saveFolderUUid);
			}
		}

		// The name, times and distance only overwrite the record when the field is non-empty,
		// while both descriptions are always written, even when empty.
		if (!TextUtils.isEmpty(editContent.getText().toString())) {
			localLine.setName(editContent.getText().toString());
		}
		localLine.setLineWidth(width);
		// The colour is stored as a string; the local branch below parses it back with
		// Color.parseColor and uses 0 if that fails.
		localLine.setLineColor(UIUtils.colorAsAndroidString(mcolor_bg.getColor()));
		if (!TextUtils.isEmpty(editStartTime.getText().toString())) {
			localLine.setBeginTime(editStartTime.getText().toString());
		}

		if (!TextUtils.isEmpty(editEndTime.getText().toString())) {
			localLine.setEndTime(editEndTime.getText().toString());
		}
		if (!TextUtils.isEmpty(editMi.getText().toString())) {
			localLine.setDistanceStr(editMi.getText().toString());
		}
		localLine.setDesc(editDesc.getText().toString());
		localLine.setDesc2(editDesc2.getText().toString());
		localLine.setLineType(spinner1.getSelectedItemPosition());
		// Remembers the folder so the next showLastFolder edit can reuse it through
		// getLastFolderUuid.
		if(id == 0 || showLastFolder) {
			saveLastFolderUuid(localLine.getFolderUuid());
		}

		// The team and cloud saves finish the activity inside their network callbacks, while the
		// local save is synchronous and finishes right away.
		if (1 == type) {
			saveLine(localLine);
		} else if (2 == type) {
			saveServerLine(localLine);
		} else {
			LineDatabase.getInstance(getContext()).save(localLine);
			//以下是为了刷新上一级界面而设置数据到intent的
			Intent intent = new Intent();
			intent.putExtra("line_id", (int) localLine.getId());
			int color = 0;
			try {
				color = Color.parseColor(localLine.getLineColor());
			} catch (Exception ex) {
			}
			intent.putExtra("mainLineColor", color);

			// This carries the store type, not the Line's own type.
			intent.putExtra("line_type", type);
			UserManager.getInstance(getContext()).totalLocalData();
			Log.d(TAG, "spinner1.getSelectedItemPosition()=" + spinner1.getSelectedItemPosition());
			// Passes the id field, which is 0 for a new line, along with the code 2.
			TeamManager.getInstance(getContext()).addSyncData(getContext(), id, 2);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * After confirmation this deletes through TraceDBHelper.deleteMain(id) whatever the type is,
	 * and finishes without setting a result.
	 */
	public void onClickDelete(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确定要删除此线路？");

		builder.setTitle("提示");

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TraceDBHelper dbHelper = new TraceDBHelper(TraceEditActivity.this);
				dbHelper.deleteMain(id);
				dbHelper.close();
				Toast.makeText(TraceEditActivity.this, "线路已删除！", Toast.LENGTH_SHORT).show();
				finish();
			}
		});

		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

	public void onClickClose(View v) {
		finish();
	}

	/**
	 * Sends the line to the team endpoint. An empty name is sent as a single space. Times that
	 * fail checkFullTime are replaced with the current date on both the Line and the request. The
	 * group is the current team.
	 */
	private void saveLine(Line localLine) {
		SaveTeamLineReq saveLineReq = new SaveTeamLineReq();
		saveLineReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
		saveLineReq.setToken(UserManager.getInstance(getContext()).getUserToken());
		saveLineReq.setUuid(localLine.getUuid());
		saveLineReq.setName(TextUtils.isEmpty(localLine.getName()) ? " " : localLine.getName());
		saveLineReq.setFolder_id(localLine.getFolderUuid());
		saveLineReq.setVisible(1);
		saveLineReq.setType(localLine.getType());
		if (!DateUtils.checkFullTime(localLine.getBeginTime())) {
			localLine.setBeginTime(DateUtils.getDateEN());
		}
		saveLineReq.setStart_time(localLine.getBeginTime());
		if (!DateUtils.checkFullTime(localLine.getEndTime())) {
			localLine.setEndTime(DateUtils.getDateEN());
		}
		saveLineReq.setEnd_time(localLine.getEndTime());
		saveLineReq.setDistance(localLine.getDistance());
		saveLineReq.setLine_color(localLine.getLineColor());
		saveLineReq.setLine_width(localLine.getLineWidth());
		saveLineReq.setExt(localLine.getExt());
		saveLineReq.setDesc(localLine.getDesc());
		saveLineReq.setImgs("");
		saveLineReq.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId() + "");
		saveLineReq.setIs_move(2);
		// If a relation already exists for this uuid and team (code 2), the request carries its
		// server id.
		TeamRelation relation = TeamDatabase.getInstance(getContext()).relationDao().selectByUuidAndTeamid(localLine.getUuid(), TeamManager.getInstance(getContext()).getCurTeamId() + "", 2);
		if(relation != null) {
			saveLineReq.setId(relation.getServerId());
		}
		// The dialog is shown before the request, and every outcome below cancels it.
		msgDialog.show(getString(R.string.dialog_saving));
		HttpServiceManager.getInstance()
				.getGpsToolServer()
				.changeTeamLine(saveLineReq.buildHttpBody())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<BaseRespBody<Object>>() {
					@Override
					public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
						if (objectBaseRespBody != null) {
							// Only code 200 counts as success: the Line is saved into TeamDatabase
							// by uuid and a result is returned. Any other code, a null body or an
							// error shows a failure and closes the dialog after 1500 ms, leaving
							// the form open.
							if (objectBaseRespBody.getCode() == 200) {
								msgDialog.cancel();
								// ext is set to the team id only after success; the request itself
								// carried the earlier ext.
								localLine.setExt(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
								TeamDatabase.getInstance(getContext()).saveLineByUuid(localLine);
								Intent intent = new Intent();
								intent.putExtra("line_id", (int) localLine.getId());
								//设置线路类型数据
								intent.putExtra("line_type", type);
								setResult(RESULT_OK, intent);
								finish();
							} else {
								msgDialog.fail(objectBaseRespBody.getMsg());
								msgDialog.cancel(1500L);
							}
						} else {
							msgDialog.fail(getString(R.string.save_fail));
							msgDialog.cancel(1500L);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						msgDialog.fail(throwable.getMessage());
						msgDialog.cancel(1500L);
					}
				}, new Action() {
					@Override
					public void run() throws Exception {

					}
				});
	}

	/**
	 * Works like saveLine but posts an AddLineReqBody to saveLineSyncs, with no group id and no
	 * server-id lookup. On success it saves into CloudDatabase, while ext is still set to the
	 * current team id.
	 */
	private void saveServerLine(Line localLine) {
		AddLineReqBody saveLineReq = new AddLineReqBody();
		saveLineReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
		saveLineReq.setToken(UserManager.getInstance(getContext()).getUserToken());
		saveLineReq.setUuid(localLine.getUuid());
		saveLineReq.setName(TextUtils.isEmpty(localLine.getName()) ? " " : localLine.getName());
		saveLineReq.setFolder_id(localLine.getFolderUuid());
		saveLineReq.setVisible(1);
		saveLineReq.setType(localLine.getType());
		if (!DateUtils.checkFullTime(localLine.getBeginTime())) {
			localLine.setBeginTime(DateUtils.getDateEN());
		}
		saveLineReq.setStart_time(localLine.getBeginTime());
		if (!DateUtils.checkFullTime(localLine.getEndTime())) {
			localLine.setEndTime(DateUtils.getDateEN());
		}
		saveLineReq.setEnd_time(localLine.getEndTime());
		saveLineReq.setDistance(localLine.getDistance());
		saveLineReq.setLine_color(localLine.getLineColor());
		saveLineReq.setLine_width(localLine.getLineWidth());
		saveLineReq.setExt(localLine.getExt());
		saveLineReq.setDesc(localLine.getDesc());
		saveLineReq.setImgs("");
		saveLineReq.setIs_move(2);
		msgDialog.show(getString(R.string.dialog_saving));
		HttpServiceManager.getInstance()
				.getGpsToolServer()
				.saveLineSyncs(saveLineReq.buildHttpBody())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<BaseRespBody<Object>>() {
					@Override
					public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
						if (objectBaseRespBody != null) {
							if (objectBaseRespBody.getCode() == 200) {
								msgDialog.cancel();
								localLine.setExt(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
								CloudDatabase.getInstance(getContext()).saveLineByUuid(localLine);
								Intent intent = new Intent();
								intent.putExtra("line_id", (int) localLine.getId());
								//设置线路类型数据
								intent.putExtra("line_type", type);
								setResult(RESULT_OK, intent);
								finish();
							} else {
								msgDialog.fail(objectBaseRespBody.getMsg());
								msgDialog.cancel(1500L);
							}
						} else {
							msgDialog.fail(getString(R.string.save_fail));
							msgDialog.cancel(1500L);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						msgDialog.fail(throwable.getMessage());
						msgDialog.cancel(1500L);
					}
				}, new Action() {
					@Override
					public void run() throws Exception {

					}
				});
	}
}
