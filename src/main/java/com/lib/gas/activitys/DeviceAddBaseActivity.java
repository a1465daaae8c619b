/*
 * Backs one page that both collects a new point device (no id in the intent) and edits a stored
 * one, with subclasses supplying device type, layout, database lookups and persistence. onCreate
 * keeps the saved state, then initInputData loads or builds the GasPoint, the device record and
 * the GasNetwork topology row, pre-filling the region line and super node from SharedPreferences
 * or from a rotation bundle. Views are bound next, and text watchers write every edit straight
 * into gasPoint and mDevice. Region picks, super-node picks, camera shots and album picks return
 * through onActivityResult, which updates gasNetwork and refreshes the cached entities through
 * initNetworkEntity. save then either caches to the database or commits to the server through the
 * abstract hooks, or simply finishes when nothing changed.
 */
package com.lib.gas.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.gas.R;
import com.lib.gas.adapters.SpecialPhotoRcylAdapter;
import com.lib.gas.beans.SuperDeviceInfo;
import com.lib.gas.model.GasDaoEntityUtils;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.gas.utils.JsonPrinter;
import com.lib.gas.utils.SimpleTextWatcher;
import com.lib.gas.utils.StringTools;
import com.lib.gas.view.ExpandRecyclerView;
import com.lib.map.utils.ModuleSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 普点采集和编辑（统一页面）
 *
 * 请注意： 这里有两种模式： 采集无ID，编辑有ID，但他俩共用同一个UI页面，此页面主要用于执行： 采集和编辑两个功能;
 * 
 */
public abstract class DeviceAddBaseActivity extends BaseActivity {

	/**
	 * Preference key for whether the collapsible extra-info section is expanded; initTextWatcher
	 * reads it and onClickInfoMore writes it, so the choice carries over to the next page opened.
	 */
	public static final String P_SITE_SHOW_MORE_INFO = "P_SITE_SHOW_MORE_INFO";

	/**
	 * Preference key holding a JSON SuperDeviceInfo for the last newly created device; save writes
	 * it and initInputData reads it back to pre-fill the super node of a fresh network row.
	 */
	public static final String KEY_LAST_DEVICE_NAME = "last_device_name_by_communication";
	/**
	 * Preference key for the number of the last saved region line, used to preselect gasLine in
	 * collect mode and to pre-fill the super line.
	 */
	public static final String KEY_LAST_REGION_NUMBER = "last_region_number_by_communication";
	/**
	 * Request codes that onActivityResult switches on; the region and trans line codes share one
	 * handler.
	 */
	public static final int REQUEST_CODE_PICK_REGION_INFO = 10010;
	public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
	public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
	public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

	/**
	 * Device record edited by the form; an id of 0 means collect mode. Because the text watchers
	 * write into it directly, it always reflects the inputs at save time.
	 */
	private DeviceBaseInfo mDevice;
	private GasLine gasLine;

	/**
	 * Cache of the line and point referenced by gasNetwork's super ids; initNetworkEntity reloads
	 * them only when an id changes, and clearSuperHook nulls them.
	 */
	private  GasLine networkSuperLineEntity;
	private  GasPoint networkSuperPoint;
	private  Object networkSuperPointEntity;

	/**
	 * Once initInputData has run with an intent, both are non-null: gasPoint holds coordinates and
	 * gasNetwork holds the lineId, superLineId and superPointId links.
	 */
	private GasPoint gasPoint;
	private GasNetwork gasNetwork;

	private ProgressMsgDialog progressMsgDialog;
	/**
	 * Holds the onCreate bundle so the restore helpers, which initInputData calls, can read it.
	 */
	public Bundle mSavedInstanceState;

	View rootView;
	TextView layoutStatusBarTitle;
	ImageView layoutStatusBarBack;
	Button btnDelete;
	TextView tvDeviceInfoHead;
	ImageView ivDeviceIcon;
	TextView tvDeviceDesc;

	EditText edtDeviceName;
	EditText edtLocation;
	LinearLayout layInfoMore;
	Button btnInfoMore;
	EditText edtDesc;
	EditText edtDesc2;
	EditText edtDesc3;
	ExpandRecyclerView rcylPhotos;
	LinearLayout llSurperHookpointParent;

	TextView tvTansline;
	ImageView ivChooseTansline;
	TextView tvSuperHook;
	ImageView ivChooseSuperHook;

	Button btnUpload;

	/**
	 * capturingPhoto is the slot whose photo is being taken or picked, so the result can be
	 * written into it; it is saved by index across recreation.
	 */
	SpecialPhotoRcylAdapter boxPhotoAdapter;
	SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


	/**
	 * Needs findView to have run and mDevice to be loaded; it returns the collect title for an
	 * unsaved device and the edit title otherwise.
	 */
	protected String onGetPageTitleName() {
		tvDeviceInfoHead.setVisibility(View.GONE);
		if(mDevice.getId() == 0L){
			return "普点"+"采集";
		}
		return "普点"+"编辑";
	}

	/**
	 * Subclass hooks: the device type stored on new points, the preference key for the last device
	 * name, the layout, and the database operations for this device kind.
	 */
	protected abstract int onGetDeviceType();

	protected abstract String onGetKeyBySaveDeviceLastName();
	protected abstract int onGetLayoutId();

	protected abstract DeviceBaseInfo onDBSelectByPointId(long pointId);
	protected abstract DeviceBaseInfo onCreateDeviceObject();
	protected abstract void onDeleteDeviceByDB();
	protected abstract boolean onCheckUpdate();

	/**
	 * Both receive a callback that drives the progress dialog and finishes the activity on
	 * success.
	 */
	protected abstract void onCacheDeviceToDB(GasPoint newPoint, GasNetwork gasNetwork , ModuleDataSource.OnSaveCallback callback);
	protected abstract void onCommitDeviceToServer(GasPoint gasPoint, GasNetwork gasNetwork , ModuleDataSource.OnSaveCallback callback);


	/**
	 * Must run after setContentView; the layout from onGetLayoutId has to contain every id looked
	 * up here.
	 */
	void findView() {
		rootView  =  findViewById(R.id.rootView);
		layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
		layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
		btnDelete = findViewById(R.id.btnDelete);
		tvDeviceInfoHead = findViewById(R.id.tv_device_info_head);
		ivDeviceIcon = findViewById(R.id.iv_device_icon);
		tvDeviceDesc = findViewById(R.id.tv_device_desc);
 
		edtDeviceName =  findViewById(R.id.edt_device_name);
		edtLocation = findViewById(R.id.edt_location);
		layInfoMore = findViewById(R.id.layInfoMore);
		btnInfoMore = findViewById(R.id.btnInfoMore);
		edtDesc = findViewById(R.id.edt_desc);
		edtDesc2 = findViewById(R.id.edt_desc2);
		edtDesc3 = findViewById(R.id.edt_desc3);
		rcylPhotos = findViewById(R.id.rcyl_photos);
		llSurperHookpointParent = findViewById(R.id.ll_surper_hookpoint_parent);

		tvTansline = findViewById(R.id.tv_tansline);
		ivChooseTansline = findViewById(R.id.iv_choose_tansline);
		tvSuperHook = findViewById(R.id.tv_super_hook);
		ivChooseSuperHook = findViewById(R.id.iv_choose_super_hook);
		btnUpload  = findViewById(R.id.btnUpload);
	}

	/**更新ID==0的图标*/
	public void updateDeviceInfoHeadIcon(int drawableRes,String desc){
		ivDeviceIcon.setImageResource(drawableRes);
		// An empty desc uses INVISIBLE so the row keeps its space; otherwise the text is wrapped
		// in parentheses, e.g. "DN100" shows "(DN100)".
		if(TextUtils.isEmpty(desc)){
			tvDeviceDesc.setVisibility(View.INVISIBLE);
		}else{
			tvDeviceDesc.setText("("+ desc +")");
			tvDeviceDesc.setVisibility(View.VISIBLE);
		}
	}

	/*****   TextWatcher start   **************************************************************************************************/
	void initTextWatcher() {
		// The field is parsed as "lat,lon,alt"; for example "30.5,114.3,20.00" sets lat 30.5, lon
		// 114.3 and alt 20.0. Empty text leaves the point unchanged.
		edtLocation.addTextChangedListener(new SimpleTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				String txt = s.toString();
				if(TextUtils.isEmpty(txt)){
					return;
				}
				double lat =0D;
				double lon =0D,alt=0;
				try {
					String[] SArray = txt.split(",");
					lat = Double.parseDouble(SArray[0].trim());
					lon = Double.parseDouble(SArray[1].trim());
					alt = Double.parseDouble(SArray[2].trim());
				}catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e){
					gasPoint.setLat(lat);
					gasPoint.setLon(lon);
					gasPoint.setAlt(alt);
					return;
				}
				gasPoint.setLat(lat);
				gasPoint.setLon(lon);
				gasPoint.setAlt(alt);
			}
		});

		// Each description field writes its raw text into mDevice on every change, so no separate
		// read is needed at save time.
		edtDesc.addTextChangedListener(new SimpleTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				mDevice.setDesc(s.toString());
			}
		});

		edtDesc2.addTextChangedListener(new SimpleTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				mDevice.setDesc2(s.toString());
			}
		});

		edtDesc3.addTextChangedListener(new SimpleTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				mDevice.setDesc3(s.toString());
			}
		});

		edtDeviceName.addTextChangedListener(new SimpleTextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
				mDevice.setName(s.toString());
			}
		});

		//更多－折叠功能
		if(SPUtil.getBooleanValue(getContext(), P_SITE_SHOW_MORE_INFO)){
			// The initial expanded state comes from the stored preference, and the button label
			// matches it.
			layInfoMore.setVisibility(View.VISIBLE);
			btnInfoMore.setText("△收起");
		}else{
			layInfoMore.setVisibility(View.GONE);
			btnInfoMore.setText("▽更多");
		}
	}

	/**
	 * Toggles the section and persists the new state, so later openings of any page sharing this
	 * key start the same way.
	 */
	public void onClickInfoMore(View v){
		boolean show = false;
		if(layInfoMore.getVisibility()==View.VISIBLE){
			layInfoMore.setVisibility(View.GONE);
			btnInfoMore.setText("▽更多");
		}else{
			layInfoMore.setVisibility(View.VISIBLE);
			btnInfoMore.setText("△收起");
			show = true;
		}
		SPUtil.saveBoolean(getContext(), P_SITE_SHOW_MORE_INFO, show);
	}
	/*****   TextWatcher end   **************************************************************************************************/

	/*****   recycel view start   **************************************************************************************************/
	private void initPhotosRcylView() {
		// Photo slots are laid out in a vertical LinearLayoutManager on an ExpandRecyclerView.
		rcylPhotos.setItemAnimator(new DefaultItemAnimator());
		LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getBaseActivity());
		rcylPhotos.setLayoutManager(linearLayoutManager2);
		rcylPhotos.setHasFixedSize(true);

		boxPhotoAdapter = new SpecialPhotoRcylAdapter();
		rcylPhotos.setAdapter(boxPhotoAdapter);
		// An empty slot starts capture, but only once a name exists, because capturePhoto builds
		// the image file name and watermark title from it. A filled slot offers album, view or
		// retake.
		boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener(){
			public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
				if(TextUtils.isEmpty(entity.getImg())){
					if(  TextUtils.isEmpty( mDevice.getName())){
						ToastUtils.showToast("名称未填写");
						return;
					}
					capturePhoto(entity);
				}else{
					new AlertDialog.Builder(getActivity())
							.setMessage("请选择您想要的操作")
							.setTitle("提示信息")
							.setPositiveButton("相册", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Set before opening the album so the album result in
									// onActivityResult writes into this slot.
									capturingPhoto = entity;
									ImageUtils.startPhotoAlbum(DeviceAddBaseActivity.this);
								}
							})
							.setNegativeButton("查看", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									String imgName = entity.getImg();
									// Stored image names are relative to GPSToolBox/site on
									// external storage. An http name or an existing local file
									// opens the browser; a local name with no file shows the
									// damaged-file toast.
									String imgPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
									File imgFile = new File(imgPath);
									if(imgName!=null && !imgName.startsWith("http") && !imgFile.exists()){
										ToastUtils.showToast("文件已损坏");
										return;
									}
									// The browser receives the full paths of all slots plus the
									// tapped position, so it can page through every photo.
									ArrayList<String> imgsFullPath = boxPhotoAdapter.getImgsFullPath();
									Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
									intent.putStringArrayListExtra("imgs", imgsFullPath);
									intent.putExtra("position", position);
									startActivity(intent);
								}
							})
							.setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									capturePhoto(entity);
								}
							})
					.show();
				}

			}
		});
	}

	/**
	 * Rebuilds the photo slots: after recreation it uses the saved list, otherwise the device's
	 * stored images followed by one empty slot that acts as the add button.
	 */
	void initPhotoData(){
		// Cleared first so a repeated call does not duplicate slots.
		boxPhotoAdapter.clear();

		ArrayList<SpecialPhotoRcylAdapter.PhotoItem> tempData = onGetTempSpecialPhotoList();
		// The saved list is the adapter's full item list, empty slot included, so it returns
		// before another empty slot is appended.
		if(tempData!=null && tempData.size()!=0){
			Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
			boxPhotoAdapter.addAll(tempData);
			return;
		}

		String[] photoArray = mDevice.getImageArray();
		if(photoArray!=null){
			for (String img : photoArray) {
				SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem(img);
				boxPhotoAdapter.addToFirst(entity);
			}
		}
		//add final null;
		boxPhotoAdapter.add(new SpecialPhotoRcylAdapter.PhotoItem(null));
	}
	/*****   recycel view end   **************************************************************************************************/

	/*****   updateInfo start   **************************************************************************************************/
	private void showInfoVIew() {
		// setText fires the watchers, which write the same values back into mDevice.
		edtDeviceName.setText(mDevice.getName());
		edtDesc.setText(mDevice.getDesc());
		edtDesc2.setText(mDevice.getDesc2());
		edtDesc3.setText(mDevice.getDesc3());
	}

	/**
	 * Each label has three states: entity loaded shows its name in blue; an id set but no entity
	 * found shows "[id]" in red; no id shows nothing.
	 */
	private void showTransLineIAndSuperNetworkInfo() {
		if (gasLine == null) {
			if(gasNetwork!=null && gasNetwork.getLineId()!=0L){
				tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", gasNetwork.getLineId()));
				tvTansline.setTextColor(Color.RED);
			}else{
				tvTansline.setText(null);
			}
		}else{
			tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
			tvTansline.setText(gasLine.getName());
		}

		if (networkSuperLineEntity == null ) {
			if(gasNetwork!=null && gasNetwork.getSuperPointId()!=0L){
				tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", gasNetwork.getSuperLineId(), gasNetwork.getSuperPointId()));
				tvSuperHook.setTextColor(Color.RED);
			}else{
				tvSuperHook.setText(null);
			}
		}else{
			tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
			// When the super line is the selected region line, only the point name is shown;
			// otherwise the line name is prefixed. For example, line "A" plus point "P3" shows
			// "AP3" unless A is also the region.
			tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", (gasLine != null && gasLine.getId() == networkSuperLineEntity.getId())?"":networkSuperLineEntity.getName(), GasDaoEntityUtils.getName(networkSuperPointEntity)));
		}
	}

	/**
	 * Zeroes both super ids and nulls the caches first, because initNetworkEntity does not reload
	 * anything for a zero id and would otherwise keep the old entities.
	 */
	private void clearSuperHook(){
		if(gasNetwork == null){
			Log.e(TAG, "clearSuperHook null");
			return ;
		}
		gasNetwork.setSuperLineId(0L);
		gasNetwork.setSuperPointId(0L);
		networkSuperLineEntity = null;
		networkSuperPoint = null;
		networkSuperPointEntity = null;
		initNetworkEntity();
		showTransLineIAndSuperNetworkInfo();
	}
	/*****   updateInfo   end  **************************************************************************************************/


	/********   生命周期 start  ******************************************************************************************************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate savedInstanceState = "+ savedInstanceState);

		mSavedInstanceState = savedInstanceState;//!!! 必须放到initInputData()之前;

		// Runs before setContentView and findView, so it may touch data only, not views; initView
		// and the title depend on the mDevice it sets.
		initInputData(getIntent());

		setContentView(onGetLayoutId());
		progressMsgDialog = new ProgressMsgDialog(getActivity());

		// Order matters: views are bound, then listeners, then the adapter is created before
		// initPhotoData fills it.
		findView();
		initView();
		initTextWatcher();
		initPhotosRcylView();
		initPhotoData();
		// capturingPhoto is matched back by index into the restored slots; -1 or an out-of-range
		// index leaves it null.
		if(savedInstanceState!=null){
			int capturingIndex = savedInstanceState.getInt("capturingPhotoIndex", -1);
			if(capturingIndex>=0 && capturingIndex<boxPhotoAdapter.getItems().size()){
				capturingPhoto = boxPhotoAdapter.getItems().get(capturingIndex);
			}
		}

		// Extension point for subclasses, called last so all views and data are ready.
		onInitExtendView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Log.d(TAG, "onSaveInstanceState outState = "+ outState);
		// Without a network nothing is saved, including the photo list, so recreation rebuilds
		// from the database and the intent only.
		if(gasNetwork==null){
			Log.d(TAG, "onSaveInstanceState commNetwork == null");
			return;
		}
		long lineId = gasNetwork.getLineId();
		long superLineId = gasNetwork.getSuperLineId();
		long superPointId = gasNetwork.getSuperPointId();
		Log.d(TAG, "onSaveInstanceState lineId = "+ lineId + " superLineId = "+ superLineId + " superPointId = "+ superPointId);

		// These keys are read back by onGetSavedInstanceStateByCommNetwork,
		// onGetTempSpecialPhotoList and onCreate.
		outState.putLong("lineId", lineId);
		outState.putLong("superLineId", superLineId);
		outState.putLong("superPointId", superPointId);
		outState.putParcelableArrayList("specialPhotoList", onSaveSpecialPhotoList());
		// indexOf gives -1 when no slot is being captured, which onCreate ignores.
		outState.putInt("capturingPhotoIndex", boxPhotoAdapter.getItems().indexOf(capturingPhoto));
	}

	/**
	 * Returns the adapter's own item list for parceling; putParcelableArrayList requires PhotoItem
	 * to be Parcelable.
	 */
	private ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList(){
		Log.d(TAG, "onSaveSpecialPhotoList ");
		return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
	}

	/**
	 * Returns null on a fresh start, so initPhotoData falls back to the device's stored images.
	 */
	private ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onGetTempSpecialPhotoList(){
		Log.d(TAG, "onGetTempSpecialPhotoList mSavedInstanceState = "+ mSavedInstanceState);
		if(mSavedInstanceState!=null){
			ArrayList<SpecialPhotoRcylAdapter.PhotoItem> specialPhotoList = mSavedInstanceState.getParcelableArrayList("specialPhotoList");
			Log.d(TAG, "onGetTempSpecialPhotoList specialPhotoList = "+ specialPhotoList);
			return specialPhotoList;
		}
		return null;
	}

	/********   生命周期 end  ******************************************************************************************************/

	/**
	 * 用于@手机方向切换，Activity销毁重建恢复， 获取上次没有提交的临时数据;
	 * */
	public GasNetwork onGetSavedInstanceStateByCommNetwork(){
		// On a fresh start it returns null; otherwise it builds a GasNetwork carrying only the
		// three ids, with missing keys read as 0.
		Log.d(TAG, "onGetSavedInstanceStateByCommNetwork mSavedInstanceState = "+ mSavedInstanceState);
		GasNetwork commNetwork = null;
		if(mSavedInstanceState!=null){
			long lineId = mSavedInstanceState.getLong("lineId");
			long superLineId = mSavedInstanceState.getLong("superLineId");
			long superPointId = mSavedInstanceState.getLong("superPointId");
			Log.d(TAG, "onFixRotationScreenPowerLineAndNetworkData lineId = "+ lineId + " superLineId = "+ superLineId + " superPointId = "+ superPointId );
			commNetwork = new GasNetwork();
			commNetwork.setLineId(lineId);
			commNetwork.setSuperLineId(superLineId);
			commNetwork.setSuperPointId(superPointId);
		}
		return commNetwork;
	}


	/**
	 * 根据传入的id加载点位、设备和网络数据，无id时新建采集数据;
	 * */
	private void initInputData(Intent intent) {
		if(intent == null){
			return;
		}
		//获取用户传递的数据
		long id = intent.getLongExtra("id", 0L);
		long log_id = intent.getLongExtra("log_id", 0L);

		// A missing id and an id with no stored point are handled the same way: a new point is
		// built at the intent's coordinates, typed by the subclass and stamped with the current
		// local time.
		if(id!=0L){
			gasPoint = ModuleDataSource.getInstance(getContext()).getPointById(id);
		}

		if(gasPoint==null){
			Log.w(TAG, "initInputData commPoint == null ,  id="+ id);
			double lat = intent.getDoubleExtra("lat", 0D);
			double lon = intent.getDoubleExtra("lon", 0D);
			double alt = intent.getDoubleExtra("alt", 0D);
			float accuracy = intent.getFloatExtra("accuracy", 0);

			 gasPoint = new GasPoint();
			 gasPoint.setType(onGetDeviceType());
			 gasPoint.setLat(lat);
			 gasPoint.setLon(lon);
			 gasPoint.setAlt(alt);
			 gasPoint.setAccuracy(accuracy);
			 gasPoint.setLocalTime(System.currentTimeMillis());
		}
		
		// A device is looked up only for a stored point; a new point has id 0 and goes straight to
		// creation.
		if(gasPoint.getId() != 0L){
				mDevice = onDBSelectByPointId(gasPoint.getId());
		}

		// The new device's name comes from StringUtils.autoAddOne applied to the last name saved
		// under the subclass key.
		if(mDevice == null){
			Log.w(TAG, "initInputData mDevice == null ,  point_id="+ gasPoint.getId());
			mDevice = onCreateDeviceObject();
			mDevice.setLocalTime(System.currentTimeMillis());
			//设备名字－自动＋1
			String last_device_name = SPUtil.getStringValue(getContext(), onGetKeyBySaveDeviceLastName());
			mDevice.setName(StringUtils.autoAddOne(last_device_name));
		}
		// Always overwritten from the intent, and 0 when the extra is absent.
		mDevice.setLogId(log_id);

		// Not every point has a topology row, so a null result gets a new empty GasNetwork.
		gasNetwork = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointIdLimit(gasPoint.getId());//网络拓扑－不一定有数据的表；
		if(gasNetwork==null){
			gasNetwork = new GasNetwork();
			//自动补全上次提交的数据;
			if(onHasSuperNode()) {
				String lastDeviceSaveJson = SPUtil.getStringValue(getContext(), KEY_LAST_DEVICE_NAME);
				SuperDeviceInfo superDeviceInfo = JsonPrinter.fromJson(lastDeviceSaveJson, SuperDeviceInfo.class);
				long superPointId = ModuleDataSource.getInstance(getContext()).getPointId(superDeviceInfo);
				String superLineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
				GasLine superLine = ModuleDataSource.getInstance(getContext()).getLineByNumber(superLineNumber);
				Log.d(TAG, "initInputData superDeviceInfo "+ JsonPrinter.printf(superDeviceInfo) + " superPointId = "+ superPointId + " superLine = "+ JsonPrinter.printf(superLine));

				if(superPointId != 0L && superLine!=null ){
					gasNetwork.setSuperLineId(superLine.getId());
					gasNetwork.setSuperPointId(superPointId);
				}
			}
		}
		// Loads the entities for whatever ids the network now holds.
		initNetworkEntity();

		// In collect mode the last saved region line is preselected, replacing any line id already
		// on the network.
		if(mDevice.getId() == 0L){
			String superLineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
			GasLine superLine = ModuleDataSource.getInstance(getContext()).getLineByNumber(superLineNumber);
			if(superLine!=null ){
				gasLine = superLine;
				gasNetwork.setLineId(superLine.getId());
			}
		}

		// After recreation the bundle's ids replace everything set above, including the pre-fill.
		// If the saved line is not found, the method returns before initNetworkEntity, so the
		// super caches stay as loaded earlier.
		GasNetwork tempNetwork = onGetSavedInstanceStateByCommNetwork();//旋转界面，导致内部的数据请空，需要保存恢复;
		if(tempNetwork!=null){
			gasLine =  ModuleDataSource.getInstance(getContext()).commLineDao().selectById(tempNetwork.getLineId());
			//重新保存到正实体
			gasNetwork.setLineId(tempNetwork.getLineId());
			gasNetwork.setSuperLineId(tempNetwork.getSuperLineId());
			gasNetwork.setSuperPointId(tempNetwork.getSuperPointId());

			if(gasLine == null ){
				Log.d(TAG, "initInputData restoreCommNetwork gasLine == null, so return. ");
				return;
			}
			Log.d(TAG, "initInputData restorePowerNetwork = "+ JsonPrinter.printf(tempNetwork) + " powerLine = "+ JsonPrinter.printf(gasLine));
			initNetworkEntity();
		}
	}

	/**
	 * Reloads each cached entity only when it is missing or its id differs from gasNetwork's. A
	 * zero id leaves the current object as is, so callers that clear an id must null the cache
	 * too, as clearSuperHook does.
	 */
	void initNetworkEntity(){
		if(gasLine == null || gasLine.getId()!= gasNetwork.getLineId()){
			if(gasNetwork.getLineId()!=0L){
				gasLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(gasNetwork.getLineId());
			}
		}

		if(networkSuperLineEntity == null || networkSuperLineEntity.getId()!= gasNetwork.getSuperLineId()){
			if(gasNetwork.getSuperLineId()!=0L){
				networkSuperLineEntity = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(gasNetwork.getSuperLineId());
			}
		}

		if(networkSuperPoint == null || networkSuperPoint.getId()!= gasNetwork.getSuperPointId()){
			if(gasNetwork.getSuperPointId()!=0L){
				networkSuperPoint = ModuleDataSource.getInstance(getContext()).getPointById(gasNetwork.getSuperPointId());
				// The super point's device entity is resolved from the GasPoint and kept as
				// Object; it is only passed to GasDaoEntityUtils.getName.
				networkSuperPointEntity = ModuleDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
			}
		}
	}

	@Override
	protected void onStart() {
		// Runs on every return to the foreground, including after pickers, and rewrites the
		// location and text fields from the model objects.
		super.onStart();
		showLocationData();
		showInfoVIew();
		showTransLineIAndSuperNetworkInfo();
		if(gasNetwork!=null){
			// Distance is requested only when both super ids are set; the hook is empty here for
			// subclasses to override.
			if(gasNetwork.getSuperPointId()!=0L && gasNetwork.getSuperLineId()!=0L){
				onShowDistance(gasNetwork.getSuperPointId());
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//按空白处隐藏键盘
		KeyboardUtils.hideKeyboard(rootView);
		// Only touches that no child view consumed reach this method, so tapping blank space hides
		// the keyboard.
		return super.onTouchEvent(event);
	}

	/********   生命周期 end  ******************************************************************************************************/

	/********   业务／功能 start  ******************************************************************************************************/
	private void initView(){
		// Both branches set the same title text; only the delete button differs, shown only for a
		// stored device (id above 0).
		if(mDevice.getId()>0L){
			layoutStatusBarTitle.setText(onGetPageTitleName());
			btnDelete.setVisibility(View.VISIBLE);
		}else {
			layoutStatusBarTitle.setText(onGetPageTitleName());
			btnDelete.setVisibility(View.GONE);
		}
		// In personal-app mode the upload button is hidden, leaving only local save.
		if(ModuleSettings.getInstance().isGPSPersonalApp()){
			btnUpload.setVisibility(View.GONE);
		}

		layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		ivChooseTansline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onClickChooseTransline();
			}
		});

		ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A super node can be picked only after a region line is set.
				if(gasLine == null){
					ToastUtils.showToast("请先选择所属片区");
					return;
				}
				onClickChooseHookItem();
			}
		});

		tvSuperHook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing is offered whenever the label has text, including the red not-found
				// text, so an unresolved reference can also be removed.
				if(TextUtils.isEmpty(tvSuperHook.getText().toString())) return;
				ModuleSettings.getInstance().showOperationDialog(getSupportFragmentManager(),
						"操作提示",
						"是否清除上级节点？",
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								clearSuperHook();
							}
						});
			}
		});
	}

	/**
	 * Returns the live instance, so changes made by a caller affect the point that gets saved.
	 */
	public GasPoint getGasPoint() {
		return gasPoint;
	}

	public void onClickFreshLocation(View view) {
		// A null last fix is ignored; otherwise the fix replaces lat, lon, alt and accuracy, and
		// the rewritten field is re-parsed by the watcher to the same values.
		Location lastLocation = ModuleSettings.getInstance().getLocation();
		if(lastLocation == null){
			return;
		}
		gasPoint.setLat(lastLocation.getLatitude());
		gasPoint.setLon(lastLocation.getLongitude());
		gasPoint.setAlt(lastLocation.getAltitude());
		gasPoint.setAccuracy(lastLocation.getAccuracy());
		showLocationData();
		Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
	}

	void showLocationData(){
		// Lat and lon keep full precision through String.valueOf while alt is rounded to two
		// decimals, e.g. "30.5,114.3,20.00".
		String content = String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(gasPoint.getLat()), String.valueOf(gasPoint.getLon()), gasPoint.getAlt());
		edtLocation.setText(content);
	}



	/**
	 * Empty hook called with the super point id from onStart and after a hook pick.
	 */
	public void onShowDistance(long superPointId){
	}

 

	/***** 片区功能 start **************************************************************************************************/
	public void onClickSelectRegion(View view) {
		onClickChooseRegionInfo();
	}

	/**
	 * Both pickers open the same screen with the same extras; only the request code differs, and
	 * onActivityResult handles both codes identically.
	 */
	void onClickChooseRegionInfo() {
		Intent intent = new Intent(getContext(), GasLinesActivity.class);
		intent.putExtra("pick", true);
		intent.putExtra("type", 2);
		startActivityForResult(intent, REQUEST_CODE_PICK_REGION_INFO);
	}

	void onClickChooseTransline() {
		Intent intent = new Intent(getContext(), GasLinesActivity.class);
		intent.putExtra("pick", true);
		intent.putExtra("type", 2);
		startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
	}

	/**
	 * Opens the data list with KEY_MODE set; its result supplies the super line and point ids.
	 */
	void onClickChooseHookItem() {
		Intent intent = new Intent(getContext(), GasDatasActivity.class);
		int filterMode = 1;
		intent.putExtra("KEY_MODE", filterMode);
		startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
	}

	/**
	 * Returning false skips the super-node pre-fill in initInputData and stops save from recording
	 * the last device.
	 */
	public boolean onHasSuperNode(){
		return true;
	}
	/***** 片区功能 end **************************************************************************************************/

	/*****   功能区start  **************************************************************************************************/

	public void onClickDelete(View view){
		// The log_id extra decides the flow: non-zero shows the server-and-local delete prompt, 0
		// the local-only one.
		final long logId = getIntent().getLongExtra("log_id", 0);
		if(logId!=0L){
			showTipsDialog(StringUtils.getString(R.string.tips_delete_server_and_local_data), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					actionDeleteServerData(logId);
				}
			});
		}else{
			showTipsDialog(StringUtils.getString(R.string.tips_delete_local_data), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					actionDeleteLocalData();
				}
			});
		}
	}

	private void actionDeleteServerData(final long logId){
		ToastUtils.showToast("暂不支持");
	}

	private void actionDeleteLocalData(){
		// The delete runs on the disk IO executor; the main executor then shows the toast, returns
		// RESULT_OK with "deleted" set to true, and finishes.
		AppExecutors.getInstance().diskIO().execute(new Runnable() {
			@Override
			public void run() {
				onDeleteDeviceByDB();
				AppExecutors.getInstance().mainThread().execute(new Runnable() {
					@Override
					public void run() {
						ToastUtils.showToast("删除成功！");
						Intent intent = new Intent();
						intent.putExtra("deleted", true);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				});
			}
		});
	}

	/**
	 * The passed listener is attached to the delete button; cancel only dismisses the dialog.
	 */
	private void showTipsDialog(String text, final DialogInterface.OnClickListener negativeBtnClickListener){
		new AlertDialog.Builder(getActivity())
				.setMessage(text)
				.setTitle("提示信息")
				.setNegativeButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(negativeBtnClickListener!=null){
							negativeBtnClickListener.onClick(dialog, which);
						}
					}
				})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
	}

	/**
	 * Upload commits to the server; save caches locally. Both go through save, which decides
	 * whether anything needs writing.
	 */
	public void onClickUpload(View view) {
		save(false);
	}

	public void onClickSave(View view) {
		save(true);
	}

	/**
	 * A region line is required. The last name, region number and, for a new device, last-device
	 * preferences are written before the change check, so they update even when nothing else is
	 * saved.
	 */
	void save(boolean isBack) {
		if(gasLine ==null ){
			ToastUtils.showToast("还未设置归属片区");
			return;
		}

		SPUtil.saveString(getContext(), onGetKeyBySaveDeviceLastName(), mDevice.getName());
		SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, gasLine.getNumber());
		if(mDevice.getId()==0L && onHasSuperNode()){
			SPUtil.saveString(getContext(), KEY_LAST_DEVICE_NAME, JsonPrinter.toJson(new SuperDeviceInfo(onGetDeviceType(), mDevice.getName())));
		}

		// Every non-empty slot's image name is passed to mDevice.addImage, including images loaded
		// from the device itself.
		for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
			if(TextUtils.isEmpty(item.getImg())) continue;
			mDevice.addImage(item.getImg());
		}
		// Writes when checkUpdate or onCheckUpdate reports a change. For upload it also writes
		// when any of point, device or network has a local time that differs from its server time;
		// e.g. an unedited point with localTime 1000 and serverTime 0 is still committed, while
		// save would just finish.
		if(ModuleDataSource.getInstance(getContext()).checkUpdate(gasPoint) || onCheckUpdate() || ModuleDataSource.getInstance(getContext()).checkUpdate(gasNetwork)  ||
				(!isBack && !(gasPoint.getServerTime()==gasPoint.getLocalTime() && mDevice.getLocalTime()==mDevice.getServerTime() &&  gasNetwork.getLocalTime()==gasNetwork.getServerTime() ))){
			if(isBack){
				Log.i(TAG, "save onCacheDeviceToDB");
				// The callback shows progress, shows the error and dismisses after 3000 ms while
				// staying on the page, or closes the page on success.
				onCacheDeviceToDB(gasPoint, gasNetwork, new ModuleDataSource.OnSaveCallback() {
					@Override
					public void onProgressing() {
						progressMsgDialog.show("正在保存..");
					}

					@Override
					public void onError(String errMsg) {
						progressMsgDialog.fail(errMsg);
						progressMsgDialog.cancel(3000);
					}
					@Override
					public void onFinish() {
						progressMsgDialog.cancel();
						finish();
					}
				});
			}else{
				Log.i(TAG, "save onCommitDeviceToServer");
				onCommitDeviceToServer(gasPoint, gasNetwork, new ModuleDataSource.OnSaveCallback() {
					@Override
					public void onProgressing() {
						progressMsgDialog.show("正在提交..");
					}

					@Override
					public void onError(String errMsg) {
						progressMsgDialog.fail(errMsg);
						progressMsgDialog.cancel(3000);
					}
					@Override
					public void onFinish() {
						progressMsgDialog.cancel();
						finish();
					}
				});
			}
		}else{
			// No change was detected, so the page closes without writing.
			Log.i(TAG, "save 无更新，直接退出！！！    本次操作是缓存本地???--->"+ isBack);
			finish();
		}
	}

	/**
	 * Remembers the slot, then builds the watermark from the device name, the coordinates (lat and
	 * lon at six decimals) and the time. The file goes into GPSToolBox/site, named from the device
	 * name and the minute timestamp through transformName.
	 */
	public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity){
		capturingPhoto = entity;
		String locationText = String.format(Locale.ROOT, "%f,%f,%.2f", gasPoint.getLat(), gasPoint.getLon(), gasPoint.getAlt());
		Date date = new Date();
		String timeText = StringTools.sdf_ymdhm.format(date);
		String fullTimeText = StringTools.sdf_full.format(date);
		WatermarkConfig config = new WatermarkConfig();
		String imgName = StringUtils.transformName(String.format(Locale.ROOT, "%s_%s.jpg",mDevice.getName(), timeText));
		config.setTitle(mDevice.getName());
		config.setLocation(locationText);
		config.setSysTime(fullTimeText);
		config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + imgName);
		ModuleSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any exception while handling a result is printed and swallowed, and
		// super.onActivityResult still runs.
		try{
			switch (requestCode) {
				case REQUEST_CODE_PICK_REGION_INFO:
				case REQUEST_CODE_PICK_TRANS_LINE_INFO:
					if (resultCode != RESULT_OK) {
						return;
					}
					Log.d(TAG, "onActivityResult REQUEST_CODE_PICK_TRANS_LINE_INFO");
					//界面更新；
					String lineId = data.getStringExtra("number");
					String lineName = data.getStringExtra("name");
					// The line is looked up by the "number" extra; the name extra is read but not
					// used for the lookup.
					gasLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(lineId);
					gasNetwork.setLineId(gasLine.getId());
					initNetworkEntity();
					showTransLineIAndSuperNetworkInfo();
					break;
				case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
					if (resultCode != RESULT_OK) {
						return;
					}

					Log.d(TAG, "onActivityResult REQUEST_CODE_PICK_HOOK_ITEM_INFO");
					long superLineId = data.getLongExtra("result_key_line_id", 0L);
					long superPointId = data.getLongExtra("result_key_point_id", 0L);
					// Missing extras default to 0, which leaves the super node unset.
					gasNetwork.setSuperLineId(superLineId);
					gasNetwork.setSuperPointId(superPointId);
					initNetworkEntity();
					showTransLineIAndSuperNetworkInfo();
					onShowDistance(superPointId);
					break;
				// Album pick: the path comes from ImageUtils. Files outside the site folder are
				// copied in under the same name, so the slot stores only the name; for example
				// ".../DCIM/a.jpg" becomes "site/a.jpg" with "a.jpg" stored. On copy failure the
				// slot is left unchanged.
				case 3333:// 相册获取照片
					String photoPath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode,data);
					Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO path ="+ photoPath);
					String cacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
					if(!TextUtils.isEmpty(photoPath)){
						// An index of -1 means the path does not contain the site folder, so a
						// copy is needed.
						if(TextUtils.indexOf(photoPath, cacheRoot)==-1){//不在应用的目录里，需要复制
							String imgName = photoPath.substring(photoPath.lastIndexOf("/")+1);
							String imageNewPath = cacheRoot + File.separator + imgName;
							Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO imagePath = "+ photoPath + "   name = "+ imgName);
							boolean result = FileUtils.copy(photoPath, imageNewPath);
							Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO imageNewPath = "+ imageNewPath + "   name = "+ imgName + " copyResult = "+ result);
							if(result){
								capturingPhoto.setImg(imgName);
								boxPhotoAdapter.notifyDataSetChanged();
							}else{
								ToastUtils.showToast("照片复制失败，请稍后再试");
							}
						}else{
							String imgName = photoPath.substring(photoPath.lastIndexOf("/")+1);
							Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO path = "+ photoPath + "   name="+ imgName);
							capturingPhoto.setImg(imgName);
							boxPhotoAdapter.notifyDataSetChanged();
						}
					}
					break;
				// Camera result: only the file name after the last slash is kept. An empty slot,
				// the add button, gets a new item placed through addToFirst and stays in place for
				// further shots; a filled slot has its image replaced.
				case REQUEST_CODE_CAPTURE_PHOTO:
					if (resultCode != RESULT_OK) {
						return;
					}
					String imagePath = data.getStringExtra("path");
					String imgName = imagePath.substring(imagePath.lastIndexOf("/")+1);
					Log.d(TAG, "onActivityResult REQUEST_CODE_CAPTURE_PHOTO path="+ imagePath + "   name="+ imgName);
					if(TextUtils.isEmpty(capturingPhoto.getImg())){
						SpecialPhotoRcylAdapter.PhotoItem newItem = new SpecialPhotoRcylAdapter.PhotoItem(mDevice.getName(), imgName);
						boxPhotoAdapter.addToFirst(newItem);
					}else{
						capturingPhoto.setImg(imgName);
						boxPhotoAdapter.notifyDataSetChanged();
					}
					break;
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// Called after the switch, and after the catch, so handling in the parent class still sees
		// every result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*****   功能区end  **************************************************************************************************/

	protected void onInitExtendView(){}

}
