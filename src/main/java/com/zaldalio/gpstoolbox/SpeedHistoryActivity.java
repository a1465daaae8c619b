/*
 * Shows saved speed snapshots as a list and lets the user add, delete, map or share them. Records
 * come from SpeedDBHelper and become maps that hold display text plus the HisLocation itself under
 * "entity". The context menu and item click both find that entity by row position, so dataList
 * must stay in the same order as the adapter rows. initList rebuilds the data and the adapter, and
 * runs both in onCreate and after each save. New snapshots are built from SpeedAtvitity's static
 * fields.
 */
package com.zaldalio.gpstoolbox;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.db.SpeedDBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.HisLocation;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存历史记录
 * 
 */
public class SpeedHistoryActivity extends BaseActivity {
	private static String TAG = "HistoryActivity";
	// 列表节点
	private ListView listHot;
	/**
	 * Each map carries txtTitle, txtContent, txtSaveTime and the entity, and index i here is row i
	 * of listHot.
	 */
	private List<Map<String, Object>> dataList;
	private SimpleAdapter adapter;
	private Button btnRefresh;
	private Button btnNew;
	private LinearLayout empty_layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 必须要调用的方法
		super.onCreate(savedInstanceState);
		// 设置画面显示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Android needs requestWindowFeature to run before setContentView, or it throws.
		setContentView(R.layout.speed_history_list);
		// 绑定事件

		btnRefresh = (Button) this.findViewById(R.id.btnRefresh);
		btnRefresh.setOnClickListener(new BtnRefreshOnClickListener());

		// 绑定事件-新增
		btnNew = (Button) this.findViewById(R.id.btnNew);
		btnNew.setOnClickListener(new BtnNewOnClickListener());
		// This must run before initList, because initDataList sets empty_layout's visibility and
		// would hit a null field otherwise.
		empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
		// 初始化列表
		initList();
		initAd();
	}

	
	/**
	 * 初始化广告
	 */
	private void initAd() {
		// 版本不用去掉广告的时候
		if (MainFrmtActivity.IS_CLOSE_MM) {
			// When IS_CLOSE_MM is true, no banner is loaded into AdLinearLayout.
			return;
		}
		LinearLayout container_ll_ = (LinearLayout) findViewById(R.id.AdLinearLayout);
		ADPlatformManager.getInstance(getContext()).showBanner(getActivity(), container_ll_);
	}

	public void onClickClose(View v) {
		this.finish();
	}

	// 初始化历史列表
	private void initList() {
		// 初始化数据
		dataList = this.initDataList();
		// 实例化ListView
		listHot = (ListView) this.findViewById(R.id.listHot);
		// 注册事件
		listHot.setOnItemClickListener(new ListOnItemClick());
		// Only txtTitle and txtContent are bound to views; the adapter ignores the other keys in
		// each map.
		adapter = new SimpleAdapter(SpeedHistoryActivity.this, dataList, R.layout.speed_history_list_item_layout,
				new String[] { "txtTitle", "txtContent" }, new int[] { R.id.txtTitle, R.id.txtContent });
		// 显示数据
		listHot.setAdapter(adapter);
		// Registering the list makes a long press on a row open the menu built in
		// onCreateContextMenu.
		registerForContextMenu(listHot);
	}

	// 初始化列表中的数据
	private List<Map<String, Object>> initDataList() {
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		// 取得数据
		// 建立数据库连接
		SpeedDBHelper conn = new SpeedDBHelper(this);
		// 查询所有数据
		List<HisLocation> list = conn.queryAll();
		// 关闭数据库连接
		conn.close();
		// 如果数据集不为空-循环读取集合中的元素
		for (HisLocation his : list) {
			Map<String, Object> map = new HashMap<String, Object>();
			// 放入控件需要显示的内容
			map.put("txtTitle", his.getTime());
			// For example, speed "3.5" and maximum "8.0" give "速度:3.5 m/s, 最高:8.0 m/s"; both
			// values are strings as saved by BtnNewOnClickListener.
			map.put("txtContent", "速度:" + his.getSpeed() + " m/s, 最高:" + his.getSpeedMax() + " m/s");
			// 放入其他数据
			map.put("txtSaveTime", his.getTime());
			// 放入实体类
			map.put("entity", his);
			dataList.add(map);
		}
		// 赞无数据时显示提示层
		if (dataList.size() > 0) {
			// The hint layer is shown only when the query returned no records.
			empty_layout.setVisibility(View.GONE);
		} else {
			empty_layout.setVisibility(View.VISIBLE);
		}
		return dataList;
	}

	// 加载上下文菜单
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// 设置菜单标题
		menu.setHeaderTitle("选择操作");

		// The switch in onContextItemSelected matches on item ids 1 to 4. The order values 10, 12,
		// 13 and 0 put 查看地图 (id 4) at the top.
		menu.add(0, 1, 10, "清除选定项");
		menu.add(0, 2, 12, "全部清除");

		menu.add(0, 3, 13, "返回");
		menu.add(0, 4, 0, "查看地图");
	}

	// 处理上下文菜单
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// cmi.position is the long-pressed row, and it indexes dataList directly because that list
		// backs the adapter.
		AdapterView.AdapterContextMenuInfo cmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		Log.d("tag", cmi.position + "");
		// 实体类
		HisLocation entity = (HisLocation) dataList.get(cmi.position).get("entity");
		// id
		int id = entity.getId();
		// 建立数据库连接
		SpeedDBHelper conn = new SpeedDBHelper(this);

		// The connection opened above is closed after the switch in every case. Id 3 has no case,
		// so it only closes the connection.
		switch (item.getItemId()) {
		case 1:
			// 根据id删除数据
			conn.delete(id);
			// 删除当前数据列表中的数据
			dataList.remove(cmi.position);
			// 更新数据缓存
			adapter.notifyDataSetChanged();
			break;
		// Each record in dataList is deleted by its id, one call at a time. The shared list is
		// then cleared in place so the adapter shows no rows.
		case 2:
			// 清除所有
			// 执行逻辑删除
			for (Map<String, Object> map : dataList) {
				// 实体类
				HisLocation e = (HisLocation) map.get("entity");
				// id
				conn.delete(e.getId());
			}
			// 清除数据列表
			dataList.clear();
			// 更新数据缓存
			adapter.notifyDataSetChanged();
			break;

		case 4:
			try {
				// The location is stored as "lat,lon", so it drops straight into the geo query
				// with a label. If no app can handle the intent, startActivity throws and a toast
				// is shown instead.
				String uri = "geo:0,0?q=" + entity.getLocation() + ",测速点&hl=zh&z=15";
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
				startActivity(i);
			}catch (Exception e){
				try {
					Toast.makeText(this, "对不起，请首先安装地图应用。", Toast.LENGTH_SHORT).show();
				}catch (Exception e2){
					Log.e(TAG, "view photo error.", e2);
				}
			}
			break;
		}
		// 关闭数据库连接
		conn.close();
		return super.onContextItemSelected(item);
	}

	/**
	 * 点击新建
	 *
	 */
	public class BtnNewOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// When IS_CLOSE_MM is false and SHOWMM is "1", the save is blocked and the non-VIP
			// dialog is shown.
			if (!MainFrmtActivity.IS_CLOSE_MM && MainFrmtActivity.SHOWMM.equals("1")) {
				UserManager.getInstance(getBaseActivity()).showNoVipDialog(getBaseActivity());
				return;
			}

			// A null preLocation means no fix has been received yet, so nothing is saved.
			// Otherwise the distance and speeds are copied from SpeedAtvitity as strings, and the
			// coordinates are rounded to P_DATA_ACCURACY places. The entity is then saved, and
			// initList rebuilds the list so the new row appears.
			if (SpeedAtvitity.preLocation == null) {
				Toast.makeText(SpeedHistoryActivity.this, "正等待连接卫星,请稍候重试.", Toast.LENGTH_SHORT).show();
				return;
			}
			// 实体类
			HisLocation e = new HisLocation();
			// 行程
			e.setDistance("" + SpeedAtvitity.totalDistance);
			// 经纬位置
			e.setLocation(StringTools.nround(SpeedAtvitity.preLocation.getLatitude(), MainFrmtActivity.P_DATA_ACCURACY) + "," + StringTools.nround(SpeedAtvitity.preLocation.getLongitude(), MainFrmtActivity.P_DATA_ACCURACY));
			// 地址名称
			e.setSiteName("");
			// 瞬时速度
			e.setSpeed("" + SpeedAtvitity.nowSpeed);
			// 平均速度
			e.setSpeedAverage("");
			// 最大速度
			e.setSpeedMax("" + SpeedAtvitity.maxSpeed);
			// 保存时间
			e.setTime(StringTools.sdf_full.format(new Date()));
			// 实例化数据库工具
			SpeedDBHelper conn = new SpeedDBHelper(SpeedHistoryActivity.this);
			// 保存数据
			conn.save(e);
			// 关闭数据库连接
			conn.close();
			// 重新调用刷新
			initList();

			// 提示完成
			Toast.makeText(SpeedHistoryActivity.this, "速度信息保存完成.", Toast.LENGTH_SHORT).show();

		}

	}



	/**
	 * 保存帮助
	 *
	 */
	public class BtnRefreshOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			String btn_str = "关闭";
			String msg_str = "";
			// When SHOWMM is "1", the help text gains the activation note and the positive button
			// turns into an activation link.
			if (MainFrmtActivity.SHOWMM.equals("1")) {
				btn_str = "免费激活";
				msg_str = "本功能只针对激活用户开放.请点击[免费激活]按钮进行软件激活.\n";
			}

			new AlertDialog.Builder(SpeedHistoryActivity.this).setTitle("保存帮助").setMessage(msg_str + "\n当连接GPS卫星之后,可以随时将数据进行保存." + "\n\n删除记录方法:在列表上长按2秒钟将弹出菜单,选择删除项目." + "\n")
					.setPositiveButton(btn_str, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// With any other SHOWMM value, the button reads 关闭 and pressing it
							// only dismisses the dialog.
							if (!MainFrmtActivity.SHOWMM.equals("1")) {
								return;
							}
							CommonActivity.startPageByVip(getContext());
						}
					}).setNegativeButton("取消", null).show();

		}

	}

	// 返回按钮事件监听
	public class BtnReturnOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			SpeedHistoryActivity.this.finish();
		}
	}

	// 自定义列表项事件
	public class ListOnItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// 取得实体类
			final HisLocation his = (HisLocation) dataList.get(position).get("entity");

			final EditText editInfo = new EditText(SpeedHistoryActivity.this);

			// The EditText can be edited, so its text can be changed before sharing.
			editInfo.setText("时间:" + his.getTime() + "\n瞬时速度:" + his.getSpeed() + " m/s \n最高速度:" + his.getSpeedMax() + " m/s \n行进里程:" + his.getDistance() + " m \n经纬度:" + his.getLocation());

			new AlertDialog.Builder(SpeedHistoryActivity.this).setTitle("速度信息").setView(editInfo).setPositiveButton("分享", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					/** 标题 */
					intent.putExtra(Intent.EXTRA_SUBJECT, "测速数据");
					// The text is read when 分享 is pressed, so any edits the user made in the
					// dialog are what gets shared.
					intent.putExtra(Intent.EXTRA_TEXT, editInfo.getText().toString());

					startActivity(Intent.createChooser(intent, "选择分享方式"));
				}
			}).setNegativeButton("关闭", null).show();

		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
