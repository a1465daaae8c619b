/*
 * Lists saved radiation readings from DBHelper, saves the current reading from
 * RadiationMainActivity under a chosen place, shares one entry as text and deletes one or all
 * entries from a long-press menu. dataList holds one map per row with display strings plus the
 * HisLocation under "entity"; the adapter, item clicks and the context menu all index it by
 * position, so it must stay in step with the adapter. Saving rebuilds the whole list through
 * initList, while deleting edits dataList and notifies the adapter. Saving and the options menu
 * depend on MainFrmtActivity.SHOWMM and IS_CLOSE_MM.
 */
package com.zaldalio.gpstoolbox.radiation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.HisLocation;
import com.zaldalio.gpstoolbox.ad.ADPlatformManager;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.ShowMyAd;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadiationHistoryActivity extends BaseActivity {
	private static String historyLogTag="HistoryActivity";
	private Button btnHelp,btnNew;
	private ListView listHot;
	/**
	 * Same order as queryAll returns, newest first; list positions index straight into it.
	 */
	private List<Map<String, Object>> dataList;
	private SimpleAdapter adapter;
	private LinearLayout empty_layout;
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.radiation_history_list);
		btnNew = (Button) findViewById(R.id.btnNew);
		btnNew.setOnClickListener(new BtnNewOnClickListener());
		btnHelp = (Button) findViewById(R.id.btnHelp);

		// When SHOWMM is "1" the dialog adds an activation notice and relabels the positive
		// button; otherwise that button only closes.
		btnHelp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String msg = "";
				String okMsg = "关闭";
				if ((MainFrmtActivity.SHOWMM.equals("1"))) {
					okMsg = "免费激活";
					msg = "本功能只针对激活用户开放.请点击[免费激活]按钮进行软件激活.\n";
				}
				new AlertDialog.Builder(RadiationHistoryActivity.this)
						.setTitle("保存帮助")
						.setMessage(
								msg
										+ "\n请确保手机内置磁阻传感器，否则此功能无法正常运行.\n\n删除记录方法:在列表上长按2秒钟将弹出菜单,选择删除项目.\n")
						.setPositiveButton(okMsg,
								new DialogInterface.OnClickListener() {
									
									public void onClick(DialogInterface arg0,
											int arg1) {
										// Opens the VIP page only when SHOWMM is "1"; in every
										// other case the click just dismisses the dialog.
										if (!(MainFrmtActivity.SHOWMM.equals("1"))) return;
										CommonActivity.startPageByVip(getContext());
									}

								}).setNegativeButton("取消", null).show();
			}

		});

		// Must be found before initList, because initDataList sets its visibility.
		this.empty_layout = (LinearLayout)this.findViewById(R.id.empty_layout);
		initList();
		initAd();
	}

	private void initAd() {
		Log.d(historyLogTag,"initAd isCloseAd="+MainFrmtActivity.IS_CLOSE_MM);
		if (MainFrmtActivity.IS_CLOSE_MM)
			return;
		LinearLayout adLayout = (LinearLayout) this
				.findViewById(R.id.AdLinearLayout);
		ADPlatformManager.getInstance(getContext()).showBanner(this, adLayout);

	}
    public void onClickClose(View v) {
		this.finish();
	}
    /**
     * Rebuilds dataList and a new adapter on each call, which is how a saved entry appears after
     * the insert.
     */
    private void initList() {
		
		dataList = initDataList();
		listHot = (ListView) findViewById(R.id.listHot);
		listHot.setOnItemClickListener(new ListOnItemClick());
		// Only "txtTitle" and "txtContent" are bound to views; "txtSaveTime" and "entity" ride
		// along in the map unshown.
		adapter = new SimpleAdapter(this, dataList,
				R.layout.radiation_history_list_item_layout, new String[] { "txtTitle",
						"txtContent" }, new int[] { R.id.txtTitle, R.id.txtContent });
		listHot.setAdapter(adapter);
		registerForContextMenu(listHot);
		
	}private List<Map<String, Object>> initDataList()
	{
		
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		// The helper is opened by queryAll and closed at once, before the rows are converted.
		DBHelper db = new DBHelper(this);
		List<HisLocation> list = db.queryAll();
		db.close();
		for (HisLocation site : list) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("txtTitle", site.getLocation());
			// speedAverage holds the status text and speed the reading in uT, matching how
			// BtnNewOnClickListener fills them; a speed of 45.2 displays as "辐射值:45.2 uT".
			map.put("txtContent", "状态:"+site.getSpeedAverage()+", 辐射值:"+site.getSpeed()+" uT");
			map.put("txtSaveTime", site.getTime());
			map.put("entity", site);

			dataList.add(map);
		}
		// An empty table shows empty_layout instead of the list.
		if(dataList.size()>0)
			this.empty_layout.setVisibility(View.GONE);
		else
			this.empty_layout.setVisibility(View.VISIBLE);
		return dataList;
	}

	public class BtnNewOnClickListener implements OnClickListener {
		public void onClick(View v) {

			// While ads are active and SHOWMM is "1", saving is refused and the non-VIP dialog is
			// shown instead.
			if (!(MainFrmtActivity.IS_CLOSE_MM) && MainFrmtActivity.SHOWMM.equals("1")) {
		    	UserManager.getInstance(getActivity()).showNoVipDialog(getActivity());
	            return; 
	            }
			final String[] sites = { "卧室", "客厅", "书房", "办公室", "车里", "厨房", "机房",
					"其他地点" };
			new AlertDialog.Builder(RadiationHistoryActivity.this)
					.setTitle("选择地点").setItems(sites,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									// Values are read from RadiationMainActivity's static fields
									// at the moment a place is picked: speed from nowUT, status
									// from txtResult, max from maxUT.
									final HisLocation site = new HisLocation();
									site.setDistance("");									
									site.setLocation(sites[which]);
									site.setSiteName("");
									
									site.setSpeed(""
											+ RadiationMainActivity.nowUT);
									site.setSpeedAverage(""
											+ RadiationMainActivity.txtResult.getText());
									site.setSpeedMax(""
											+ RadiationMainActivity.maxUT);
									
									site.setTime(StringTools.sdf_full
											.format(new Date()));
									DBHelper db = new DBHelper(
											RadiationHistoryActivity.this);
									db.save(site);
									db.close();
									// Reloading puts the new row at the top, since it has the
									// highest id.
									RadiationHistoryActivity.this.initList();
									Toast.makeText(
											RadiationHistoryActivity.this,
											"辐射信息保存完成.", Toast.LENGTH_SHORT).show();

								}
							}).create().show();
		}
	}

	public class ListOnItemClick implements OnItemClickListener {
		public void onItemClick(AdapterView<?> listView, View view, int idx,
				long id) {

			// idx indexes dataList directly, valid because the adapter was built on this same
			// list.
			final HisLocation obj = (HisLocation) dataList.get(idx).get("entity");
			final EditText editInfo=new EditText(RadiationHistoryActivity.this);
			// The text goes into an editable field, so whatever the user changes there is what
			// gets sent.
			editInfo.setText("时间:"+obj.getTime()+"\n辐射值:"+obj.getSpeed()+" uT \n最大值:"+obj.getSpeedMax()+" uT \n状态:"+obj.getSpeedAverage()+" \n地点:"+obj.getLocation());
			
			new AlertDialog.Builder(RadiationHistoryActivity.this).setTitle("信息")
			.setView(editInfo)
					.setPositiveButton("发送", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// Plain text ACTION_SEND through a chooser lets the user pick any app
							// that accepts shared text.
							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("text/plain"); // 纯文本
							intent.putExtra(Intent.EXTRA_SUBJECT, "辐射测试数据");
							intent
									.putExtra(Intent.EXTRA_TEXT, editInfo.getText().toString());
							RadiationHistoryActivity.this.startActivity(Intent.createChooser(
									intent, "选择分享方式"));

						}
					}).setNegativeButton("关闭", null).show();
		}
		
	}

	// 创建Menu选项的菜单
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 2 is added only under the same ad and SHOWMM condition that blocks saving.
		if (!(MainFrmtActivity.IS_CLOSE_MM) && MainFrmtActivity.SHOWMM.equals("1")) {
			menu.add(0, 2, 1, "删除全部广告").setIcon(
					android.R.drawable.ic_menu_delete);

		}

		return true;
	}

	// 菜单项的选择的分支处理
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent intent = new Intent();

		switch (item.getItemId()) {

		case 2:

			CommonActivity.startPageByVip(getContext());
			break;

		case 3:

			ShowMyAd.showPhone(RadiationHistoryActivity.this);
			break;
		}
		
		return false;
	}

	/**
	 * Item ids Menu.FIRST+0 and +1 are handled in onContextItemSelected; Menu.FIRST+2 has no case
	 * there, so it only closes the menu.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("选择操作");
		// 第一组
		// groupId, itemId, order指定他们的顺序

		menu.add(0, Menu.FIRST + 0, 10, "清除选定项");
		
		menu.add(0, Menu.FIRST + 1, 12, "全部清除");


		menu.add(0, Menu.FIRST + 2, 13, "返回");

	}

	/**
	 * The long-pressed row's HisLocation is looked up before the switch, and one helper serves
	 * whichever branch runs.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item
				.getMenuInfo();
		Log.d("tag","" + menuInfo.position);
		final HisLocation obj = (HisLocation) dataList.get(menuInfo.position).get(
				"entity");
		int id=obj.getId();
		DBHelper db = new DBHelper(RadiationHistoryActivity.this);
		switch (item.getItemId()) {

		case Menu.FIRST + 0:

			// Row removed from the database first, then from dataList at the same position, and
			// the adapter is notified so the view updates without a reload.
			db.delete(id);
			dataList.remove(menuInfo.position);
			adapter.notifyDataSetChanged();
			break;
			
		case Menu.FIRST + 1:

			// One delete statement per entry, using ids from dataList rather than a fresh query.
			for (Map<String, Object> map : dataList) {
				db.delete(((HisLocation) map.get("entity")).getId());
			}
			dataList.clear();
			adapter.notifyDataSetChanged();

			break;	

		}
		// Safe for the "返回" item too, since close() does nothing when no operation opened the
		// handle.
		db.close();
		return super.onContextItemSelected(item);
	}

}
