/*
 * Lets the user browse the cloud folder tree and pick a destination folder. It then either returns
 * that folder's uuid to the caller, or moves or copies the items preselected in
 * LargeServerDataSelectHelper into it through synchronous server requests. onCreate reads the mode
 * flags and the preselected items, builds the views, then loads the folder tree. initData redraws
 * the child-folder list and the breadcrumb from currentFolder whenever it changes. The paste
 * button runs moveToFolder on an RxJava io thread, which calls one update method per item and
 * posts the success count to MainThreadHandler for display.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoCloudFolderIndexRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoCloudFolderRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.MutilProgressDialog;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolder;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.AddLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.ChangeFolderReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.ChangePointReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.lib.commui.nova.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MoveIntoServerFolderActivity extends BaseActivity {

	@BindView(R.id.layout_status_bar_back)
	ImageView layoutStatusBarBack;
	@BindView(R.id.layout_status_bar_title)
	TextView layoutStatusBarTitle;
	@BindView(R.id.layout_status_bar_right_menu_iv)
	ImageView layoutStatusBarRightMenuIv;
	@BindView(R.id.layout_status_bar_right_menu_tv)
	TextView layoutStatusBarRightMenuTv;
	@BindView(R.id.layout_status_bar_bottom_line)
	View layoutStatusBarBottomLine;
	@BindView(R.id.layout_status_bar_root)
	ConstraintLayout layoutStatusBarRoot;
	@BindView(R.id.toolbar_top_guideline)
	Guideline toolbarTopGuideline;
	@BindView(R.id.rl_top_toolbar)
	RelativeLayout rlTopToolbar;
	@BindView(R.id.ll_top_index_bar)
	LinearLayout llTopIndexBar;
	@BindView(R.id.iv_up)
	ImageView ivUp;
	@BindView(R.id.recylist_folder_index)
	RecyclerView recylistFolderIndex;
	@BindView(R.id.recy_cloud_datas)
	RecyclerView recyCloudDatas;
	@BindView(R.id.btn_create)
	Button btnCreate;
	@BindView(R.id.btn_paste)
	Button btnPaste;
	@BindView(R.id.ll_bottom_bar)
	LinearLayout llBottomBar;

	/**
	 * Lists only the subfolders of currentFolder; clicking a folder row navigates into it.
	 */
	MoveIntoCloudFolderRecyAdapter	adapter;
	/**
	 * Breadcrumb path from the root down to currentFolder, laid out horizontally; clicking an
	 * entry jumps back to that ancestor.
	 */
	MoveIntoCloudFolderIndexRecyAdapter	folderIndexAdapter;

	/**
	 * Shown while the folder tree loads and while a new folder is created.
	 */
	MutilProgressDialog	progressDialog;
	/**
	 * Shows progress for the move or copy and then the success or failure text set by
	 * MainThreadHandler.
	 */
	ProgressMsgDialog	downloadDialog;
	/**
	 * Created in onCreate, so its default constructor binds it to the UI thread's looper; the
	 * background move work reports through it.
	 */
	MainThreadHandler handler;
	/**
	 * Null until initData falls back to the root; all navigation goes through setCurrentFolder so
	 * the views are redrawn each time.
	 */
	private ServerFolder currentFolder;

	/**
	 * Read from the "select_cloud_folder" extra; when true the paste button only returns a folder
	 * uuid and no data is sent to the server.
	 */
	private boolean isSelectFolder = false;
	/**
	 * Read from "IS_MOVE_DATA", default true; false means copy. It picks the titles and messages
	 * and sets the is_move field of every request.
	 */
	private boolean isMove = true;

	/**
	 * Snapshot of the selection taken once in onCreate; these entities are dispatched by type in
	 * moveToFolder.
	 */
	ArrayList<CloudDataEntity>	preMoveListEntitys;
	/**
	 * Selected folders kept as uuids and resolved against the local folder tree only when the move
	 * runs.
	 */
	ArrayList<String>	preMoveFolderUuids;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_move_into_server_folder);
		// Binding must come before initView, which uses the bound views.
		ButterKnife.bind(this);
		handler = new MainThreadHandler();
		isSelectFolder = getIntent().getBooleanExtra("select_cloud_folder", false);

		isMove = getIntent().getBooleanExtra("IS_MOVE_DATA", true);
		preMoveListEntitys = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
		preMoveFolderUuids = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedFolderUUids();
		// initView must run first because loadData shows progressDialog, which initView creates.
		initView();
		loadData();
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		// onStart follows onCreate, so initData may run before loadAllFolder has finished and show
		// whatever the root holds at that point; onInited redraws once loading completes.
		initData();
	}
	private void initView(){
		progressDialog = new MutilProgressDialog(getActivity());
		downloadDialog = new ProgressMsgDialog(MoveIntoServerFolderActivity.this);
		if(isSelectFolder)
		{
			// Select mode uses its own title and button label whether or not isMove is set.
			layoutStatusBarTitle.setText("选择文件夹");
			btnPaste.setText(R.string.select);
		}else{
			if (isMove) {
				layoutStatusBarTitle.setText(R.string.move_data);
				btnPaste.setText(R.string.move);
				btnPaste.setBackgroundResource(R.drawable.selector_btn_bottom_blue);
			}else{
				layoutStatusBarTitle.setText(R.string.copy_data);
			}
		}
		recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
		recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.HORIZONTAL, false));
		recylistFolderIndex.setHasFixedSize(true);
		folderIndexAdapter = new MoveIntoCloudFolderIndexRecyAdapter();
		recylistFolderIndex.setAdapter(folderIndexAdapter);
		folderIndexAdapter.setOnItemClicklistener(new MoveIntoCloudFolderIndexRecyAdapter.OnItemClicklistener() {

			@Override
			public void onClickItem(ServerFolder entity) {
				setCurrentFolder(entity);
			}
		});

		//云数据
		recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
		recyCloudDatas.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
		recyCloudDatas.setHasFixedSize(true);
		ColorItemDecoration decoration = new ColorItemDecoration();
		decoration.setColor(Color.parseColor("#e1e1e1"));
		recyCloudDatas.addItemDecoration(decoration);

		adapter = new MoveIntoCloudFolderRecyAdapter();
		recyCloudDatas.setAdapter(adapter);
		adapter.setOnItemClickListener(new MoveIntoCloudFolderRecyAdapter.OnItemClickListener() {
			@Override
			public void onClickItem(CloudDataEntity entity) {
				// Only folder rows navigate; other entity types are ignored by a click.
				if (entity.getType() == CloudDataEntity.TYPE_FOLDER) {
					setCurrentFolder(entity.getServerFolder());
				}
			}

			@Override
			public void onLongClickItem(CloudDataEntity entity) {
			}

			@Override
			public void onSelectChanged() {
			}
		});
	}

	public void setCurrentFolder(ServerFolder entity) {
		this.currentFolder = entity;
		initData();
	}

	private void loadData(){
		progressDialog.show();
		// On success the views are redrawn from the loaded tree; on failure currentFolder stays as
		// it was and only a toast is shown.
		ServerFolderManager.getInstance(getContext()).loadAllFolder(new ServerFolderManager.OnInitListener() {
			@Override
			public void onInited() {
				initData();
				if (progressDialog != null) {
					progressDialog.cancel();
				}
			}

			@Override
			public void onInitFailed() {
				if (progressDialog != null) {
					progressDialog.cancel();
				}
				Toast.makeText(getContext(), "获取内容失败", Toast.LENGTH_LONG).show();
			}
		});
	}
	/**
	 * Rebuilds both lists from currentFolder and falls back to the root when nothing is selected
	 * yet; the null checks let it run safely before initView.
	 */
	private void initData() {
		//如果没有父目录，那么使用root的根目录
		if (currentFolder == null) {
			currentFolder = ServerFolderManager.getInstance(getBaseContext()).getRoot();
		}

		// [0]初始化底部的数据显示
		if(adapter!=null)
		{
			List<CloudDataEntity> entitys = new ArrayList<>();
			// Only child folders are turned into rows, since the destination must be a folder.
			for (ServerFolder folder : currentFolder.getChilds()) {
				entitys.add(new CloudDataEntity(folder));
			}
			adapter.replace(entitys);
			// The selected folder uuids are passed again on every redraw, together with the new
			// list.
			adapter.setPreMoveFolderUuids(preMoveFolderUuids);
		}

		//[1]初始化顶部的索引
		if(folderIndexAdapter!=null)
		{
			List<ServerFolder> folders = new ArrayList<>();
			ServerFolder folder = currentFolder;
			// Walks parent links up to the root, inserting each at index 0 so the root comes
			// first: with root > A > B and B current, the list becomes [root, A, B].
			while(true)
			{
				folders.add(0, folder);
				folder = folder.getParent();
				if (folder == null) {
					break;
				}
			}
			folderIndexAdapter.replace(folders);
		}
	}

	@OnClick({ R.id.layout_status_bar_back, R.id.btn_create, R.id.btn_paste })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_status_bar_back:
				finish();
				break;
			case R.id.btn_create:
				// Not cancelable, so only its two buttons close it.
				final InputDialog inputDialog = new InputDialog(getActivity());
				inputDialog.setTitle(StringUtils.getString(R.string.dialog_create_folder));
				inputDialog.setCancelable(false);
				inputDialog.setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						inputDialog.dismiss();
					}
				});
				inputDialog.setOnYesListener(StringUtils.getString(R.string.create_txt), new InputDialog.OnYesClicklister() {
					@Override
					public void onClickYes(String editText) {
						inputDialog.dismiss();
						// An empty name closes the dialog without creating anything.
						if (TextUtils.isEmpty(editText)) {
							return;
						}
						//创建远程文件夹
						createFolder(editText);
					}
				});
				inputDialog.show();
				inputDialog.requestFocus();
				break;
			case R.id.btn_paste:
				if(isSelectFolder)
				{
					Intent intent = new Intent();
					intent.putExtra("folderUUid", currentFolder.getUuid());
					setResult(Activity.RESULT_OK, intent);
					finish();
				}else{
					// Move or copy goes into the folder currently shown, not into a clicked row.
					moveToFolder(currentFolder);
				}
				break;
		}
	}

	private void createFolder(String name){
		// The new folder is created under currentFolder; the listener's onStart shows the progress
		// dialog.
		ServerFolderManager.getInstance(getContext()).createFolder(currentFolder, name, new ServerFolderManager.OnProgressListener() {
			@Override
			public void onStart() {
				progressDialog.show();
			}

			@Override
			public void onSuccess() {
				if (progressDialog != null) {
					progressDialog.cancel();
				}
				// Redraws from currentFolder's children after the creation succeeds.
				initData();
			}

			@Override
			public void onFailed() {
				if (progressDialog != null) {
					progressDialog.cancel();
				}
				Toast.makeText(getContext(), "创建失败", Toast.LENGTH_LONG).show();
			}
		});
	}

	private void moveToFolder(ServerFolder entity){
		// The dialog is shown on the UI thread before the work moves to the background.
		downloadDialog.show(StringUtils.getString(R.string.save_ing));
		// just emits the target synchronously, and observeOn moves doOnNext and the subscriber
		// onto the io scheduler, so the blocking execute() calls in the update methods run off the
		// UI thread.
		Observable.just(entity).observeOn(Schedulers.io()).doOnNext(new Consumer<ServerFolder>() {
			@Override
			public void accept(ServerFolder folder) throws Exception {
				// Counts every item whose update method returned true, including items that were
				// already in the target folder.
				int successCount = 0;
				for (CloudDataEntity entity : preMoveListEntitys) {
					// Entity types other than these four are skipped and not counted.
					switch (entity.getType()){
						case CloudDataEntity.TYPE_FOLDER:
							ServerFolder serverFolder = entity.getServerFolder();
							if(updateFolder(folder, serverFolder))
							{
								successCount++;
							}
							break;
						case CloudDataEntity.TYPE_POINT:
							PointRespBody pointRespBody = entity.getPoint();
							if(updatePoint(folder, pointRespBody))
							{
								successCount++;
							}
							break;
						case CloudDataEntity.TYPE_LINE:
							LineRespBody lineRespBody = entity.getLine();
							if(updateLine(folder, lineRespBody))
							{
								successCount++;
							}
							break;
						case CloudDataEntity.TYPE_AREA:
							AreaRespBody areaRespBody = entity.getArea();
							if(updateArea(folder, areaRespBody))
							{
								successCount++;
							}
							break;
					}
				}
				// Each uuid is looked up in the local tree at this moment; unknown uuids are
				// skipped, and a NullPointerException during one lookup or update is swallowed so
				// the remaining folders are still processed.
				for(String uuid:preMoveFolderUuids)
				{
					try{
						ServerFolder serverFolder = ServerFolderManager.getInstance(getApplicationContext()).getFolderById(uuid);
						if(serverFolder==null)
						{
							continue;
						}
						if(updateFolder(folder, serverFolder))
						{
							successCount++;
						}
					}catch (NullPointerException e)
					{

					}

				}
				// The count goes through the handler in arg1 so the dialog text is set on the UI
				// thread; for example, 3 of 4 items succeeding sends arg1 = 3.
				Message msg = Message.obtain();
				msg.what = MainThreadHandler.MSG_SUCCESS;
				msg.arg1 = successCount;
				handler.sendMessage(msg);
				try {
					// The pause keeps the result message visible for about 1.5 seconds before the
					// subscriber closes the dialog and finishes the activity.
					Thread.sleep(1500);
				} catch (InterruptedException e) {
				}
			}
		}).subscribe(new Consumer<ServerFolder>() {
			@Override
			public void accept(ServerFolder folder) throws Exception {
				// Runs only after doOnNext has returned, so after the pause.
				downloadDialog.cancel();
				finish();
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {

			}
		}, new Action() {
			@Override
			public void run() throws Exception {

			}
		});
	}

	/**
	 * Returns true if child already has parent as its parent, or if the server answers code 200
	 * within three attempts; otherwise returns false.
	 */
	boolean updateFolder(ServerFolder parent, ServerFolder child)
	{
		// A null parentId throws here; the exception is swallowed and the request is sent anyway.
		try{
			if(child.getParentId().equals(parent.getUuid()))
			{
				//同等路径，不用移动
				return true;
			}
		}catch (Exception e)
		{

		}
		// Counts failed attempts: an IOException, a null body or a code other than 200 each add
		// one, and the third failure ends the loop with false.
		int	count = 0;
		while(true) {
			try {
				ChangeFolderReqBody	changeFolderReqBody = new ChangeFolderReqBody();
				changeFolderReqBody.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
				changeFolderReqBody.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
				changeFolderReqBody.setName(child.getName());
				changeFolderReqBody.setUuid(child.getUuid());
				changeFolderReqBody.setParentId(parent.getUuid());
				changeFolderReqBody.setIs_default(child.getIsDefault()?1:0);
				changeFolderReqBody.setVisible(child.getVisible()?1:0);
				changeFolderReqBody.setTime(child.getTime());
				// Sends 0 when moving and 1 when copying.
				changeFolderReqBody.setIs_move(isMove?0:1);
				Response<BaseRespBody<Object>> resp = HttpServiceManager.getInstance().getGpsToolServer().changeFolderSync(changeFolderReqBody.buildHttpBody()).execute();
				BaseRespBody<Object> bodyResp = resp.body();
				if (bodyResp != null && bodyResp.getCode() == 200) {
					//修改本地 保存成功再修改本地数据
					if(isMove)
					{
						ServerFolder oldParent = child.getParent();
						if(oldParent!=null)
						{
							oldParent.removeChild(child);
						}
						child.setParent(parent);
					}
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			count++;
			if(count>=3)
			{
				break;
			}
		}
		return false;

	}

	/**
	 * Same rules as updateFolder: an unchanged folder_id returns true, and up to three attempts
	 * are made; no local data is changed on success.
	 */
	boolean updateArea(ServerFolder parent, AreaRespBody child)
	{
		try{
			if(child.getFolder_id().equals(parent.getUuid()))
			{
				//同等路径，不用移动
				return true;
			}
		}catch (Exception e)
		{

		}

		int	count = 0;
		while(true) {
			try {
				AddAreaReqBody addAreaReqBody = new AddAreaReqBody();
				addAreaReqBody.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
				addAreaReqBody.setToken(UserManager.getInstance(getBaseContext()).getUserToken());

				addAreaReqBody.setUuid(child.getUuid());
				addAreaReqBody.setName(child.getName());
				addAreaReqBody.setFolder_id(parent.getUuid());
				addAreaReqBody.setVisible(child.getVisible());

				addAreaReqBody.setStart_time(child.getStart_time());
				addAreaReqBody.setEnd_time(child.getEnd_time());
				// A null or unparsable area string is sent as 0; the stroke width below is handled
				// the same way.
				float areaValue = 0;
				try {
					areaValue = Float.parseFloat(child.getArea());
				} catch (NumberFormatException e) {
				} catch (NullPointerException e) {
				}
				addAreaReqBody.setArea(areaValue);
				addAreaReqBody.setStroke_color(child.getStroke_color());
				int lineWidth = 0;
				try {
					lineWidth = Integer.parseInt(child.getStroke_width());
				} catch (NumberFormatException e) {
				} catch (NullPointerException e) {
				}
				addAreaReqBody.setStroke_width(lineWidth);
				addAreaReqBody.setExt(child.getExt());
				addAreaReqBody.setDesc(child.getDesc());
				addAreaReqBody.setFill_color(child.getFill_color());
				addAreaReqBody.setExt(child.getExt());
				addAreaReqBody.setDesc(child.getDesc());
				// The imgs field is filled from the same ext value.
				String ext = child.getExt();
				addAreaReqBody.setImgs(ext);

				addAreaReqBody.setIs_move(isMove?0:1);
				Call<BaseRespBody<Object>> response = HttpServiceManager.getInstance().getGpsToolServer().changeAreaSync(addAreaReqBody.buildHttpBody());
				Response<BaseRespBody<Object>> bodyResp = response.execute();
				BaseRespBody<Object> resp = bodyResp.body();
				if (resp != null && resp.getCode() == 200) {
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			count++;
			if(count>=3)
			{
				break;
			}
		}
		return false;
	}

	/**
	 * Same pattern as updateArea for lines: it returns true when the line is already in parent,
	 * otherwise it makes up to three attempts and treats code 200 as success.
	 */
	boolean updateLine(ServerFolder parent, LineRespBody child)
	{
		try{
			if(child.getFolder_id().equals(parent.getUuid()))
			{
				//同等路径，不用移动
				return true;
			}
		}catch (Exception e)
		{

		}

		int	count = 0;
		while(true) {
			try {
				AddLineReqBody addLineReqBody = new AddLineReqBody();
				addLineReqBody.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
				addLineReqBody.setToken(UserManager.getInstance(getBaseContext()).getUserToken());

				addLineReqBody.setUuid(child.getUuid());
				addLineReqBody.setName(child.getName());
				addLineReqBody.setFolder_id(parent.getUuid());
				addLineReqBody.setVisible(child.getVisible());
				addLineReqBody.setType(child.getType());
				addLineReqBody.setStart_time(child.getStart_time());
				addLineReqBody.setEnd_time(child.getEnd_time());

				// A null or unparsable distance is sent as 0, and so is the line width below.
				float distanceValue = 0;
				try {
					distanceValue = Float.parseFloat(child.getDistance());
				} catch (NumberFormatException e) {
				} catch (NullPointerException e) {
				}
				addLineReqBody.setDistance(distanceValue);

				addLineReqBody.setLine_color(child.getLine_color());

				int lineWidth = 0;
				try {
					lineWidth = Integer.parseInt(child.getLine_width());
				} catch (NumberFormatException e) {
				} catch (NullPointerException e) {
				}
				addLineReqBody.setLine_width(lineWidth);
				addLineReqBody.setExt(child.getExt());
				addLineReqBody.setDesc(child.getDesc());
				String ext = child.getExt();
				addLineReqBody.setImgs(ext);

				addLineReqBody.setIs_move(isMove?0:1);
				Call<BaseRespBody<Object>> response = HttpServiceManager.getInstance().getGpsToolServer().changeLineSync(addLineReqBody.buildHttpBody());
				Response<BaseRespBody<Object>> bodyResp = response.execute();
				BaseRespBody<Object> resp = bodyResp.body();
				if (resp != null && resp.getCode() == 200) {
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			count++;
			if(count>=3)
			{
				break;
			}
		}
		return false;
	}

	/**
	 * Same pattern for points: an unchanged folder_id returns true, otherwise it makes up to three
	 * attempts and treats code 200 as success.
	 */
	boolean updatePoint(ServerFolder parent, PointRespBody child)
	{
		try{
			if(child.getFolder_id().equals(parent.getUuid()))
			{
				//同等路径，不用移动
				return true;
			}
		}catch (Exception e)
		{

		}
		int	count = 0;
		while(true) {
			try {
				ChangePointReqBody	changePointReqBody = new ChangePointReqBody();
				changePointReqBody.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
				changePointReqBody.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
				changePointReqBody.setName(child.getName());
				changePointReqBody.setFolder_id(parent.getUuid());
				changePointReqBody.setVisible(child.getVisible());

				changePointReqBody.setTime(child.getTime());
				changePointReqBody.setUuid(child.getUuid());
				changePointReqBody.setDesc(child.getDesc());
				changePointReqBody.setDesc2(child.getDesc2());
				changePointReqBody.setDesc3(child.getDesc3());

				// A null or unparsable accuracy is sent as 0.
				float accuracyValue = 0;
				try {
					accuracyValue = Float.parseFloat(child.getAccuracy());
				} catch (NumberFormatException e) {
				} catch (NullPointerException e) {
				}
				changePointReqBody.setAccuracy(accuracyValue);

				changePointReqBody.setSateliteCount(child.getSateliteCount());
				changePointReqBody.setVisible(child.getVisible());
				changePointReqBody.setTime(child.getTime());

				double latValue = 0;
				double lonValue = 0;
				double altValue = 0;
				// The three coordinates share one try, so a failure keeps the values parsed before
				// it: lat "31.2" and lon "x" send lat 31.2, lon 0 and alt 0.
				try {
					latValue = Double.parseDouble(child.getLat());
					lonValue = Double.parseDouble(child.getLon());
					altValue = Double.parseDouble(child.getAlt());
				} catch (NumberFormatException e) {
				} catch (NullPointerException e) {
				}
				changePointReqBody.setLat(latValue);
				changePointReqBody.setLon(lonValue);
				changePointReqBody.setAlt(altValue);
				changePointReqBody.setMarkerStyle(child.getMarkerStyle());
				changePointReqBody.setIs_move(isMove?0:1);
				Response<BaseRespBody<Object>> resp = HttpServiceManager.getInstance().getGpsToolServer().changePointSync(changePointReqBody.buildHttpBody()).execute();
				BaseRespBody<Object> bodyResp = resp.body();
				if (bodyResp != null && bodyResp.getCode() == 200) {
					return true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			count++;
			if(count>=3)
			{
				break;
			}
		}
		return false;
	}

	/**
	 * Receives the success count from the background move and turns it into the dialog's final
	 * message.
	 */
	public class MainThreadHandler extends Handler {
		public static final int MSG_SUCCESS = 1;

		@Override
		public void handleMessage(Message msg) {
			// Zero successes shows the move or copy failure text and leaves the result unset; for
			// example, arg1 = 2 shows the success text formatted with 2.
			if (msg.arg1>0) {
				String success = "";
				if(isMove)
				{
					success = StringUtils.format(StringUtils.getString(R.string.move_success_count), msg.arg1);
				}else {
					success = StringUtils.format(StringUtils.getString(R.string.copy_success_count), msg.arg1);
				}
				downloadDialog.success(success);
				// RESULT_OK here carries no data intent, unlike the select-mode result.
				setResult(Activity.RESULT_OK);
			} else {
				String fail = "";
				if (isMove) {
					fail = StringUtils.getString(R.string.move_fail);
				}
				else
				{
					fail = StringUtils.getString(R.string.copy_fail);
				}
				downloadDialog.fail(fail);
			}
		}
	}
}
