/*
 * A screen for picking saved sites, either from an expandable list grouped by category or from a
 * keyword search, that hands the chosen site ids back to the caller. The starting selection is
 * read from the comma-separated "site_trace_ids" preference into idList. refresh() loads
 * categories on a worker thread into tempList and signals mHandler, which moves them into dataList
 * for the expandable adapter. Search results go through QueryTask and search() into lmsResult.
 * Every checkbox, row click and button edits the shared idList (and idListGroup for category
 * checkboxes), and onClickOk returns idList as the "idList" extra.
 */
package com.zaldalio.gpstoolbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.filebrowser.DensityUtil;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.SiteCategory;
import com.zaldalio.gpstoolbox.utils.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteListSelectActivity extends BaseActivity {

	protected static final String LOG_TAG = "SiteListSelectActivity";

	/**
	 * Category list, shown while no search is active; listResult takes its place during a search.
	 */
	private ExpandableListView listHot;
	/**
	 * The adapter holds this same list instance, so it is refilled in place and never reassigned
	 * once initList has created it.
	 */
	private List<SiteCategory> dataList;
	/**
	 * Written by the refresh worker thread and consumed and cleared by message 50 on the main
	 * thread.
	 */
	private List<SiteCategory> tempList;
	private ExpandableAdapter adapter;
	private LinearLayout empty_layout;
	private TextView txtSelSize;
	private View layTopAction;
	/**
	 * Filter flag for category loading: initDataList passes 1 to the site query when set and 2
	 * otherwise.
	 */
	private boolean isFav = false;

	/**
	 * Selected site ids, shared by both lists and returned in onClickOk; held as Integer objects,
	 * so removals must pass a boxed value to remove by value and not by index.
	 */
	private ArrayList<Integer> idList = new ArrayList<Integer>();
	/**
	 * Ids of categories whose group checkbox is ticked; only drives the group checkbox state.
	 */
	private ArrayList<Integer> idListGroup = new ArrayList<Integer>();	

	ListView listResult;
	ArrayList<Map<String, Object>> lmsResult = new ArrayList<Map<String, Object>>();
	SimpleAdapter resultAdapter;
	private EditText etKey;

	/**
	 * Runs on the thread that created the activity, so list and view updates from background loads
	 * are made here; it does nothing once the activity is destroyed.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (SiteListSelectActivity.this.isDestroyed()) {
				return;
			}

			try {

				if (msg.what == 50) {
					// tempList is handed over and nulled, so a message 50 that arrives with no
					// fresh load leaves dataList unchanged.
					if (tempList != null) {
						dataList.clear();
						dataList.addAll(tempList);
						tempList.clear();
						tempList = null;
					}

					if (dataList.size() > 0) {
						empty_layout.setVisibility(View.GONE);
						// The last group is the default category that initDataList appends, so
						// that group opens after each load.
						listHot.expandGroup(dataList.size() - 1);
					} else {
						empty_layout.setVisibility(View.VISIBLE);
					}

					Log.d(LOG_TAG, "msg.what=50 dataList.size()=" + dataList.size());
					adapter.notifyDataSetChanged();
				} else if (msg.what == 51) {
					// Falls back to this fixed message when the sender supplies no text in
					// msg.obj.
					String err = "抱歉，发生内部错误，请重试！";
					if (msg.obj != null) {
						err = msg.obj.toString();
					}

					Toast.makeText(SiteListSelectActivity.this, err, Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				Log.w(LOG_TAG, "fragment is null error.", ex);
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.site_list_select_activity);
		empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
		layTopAction = findViewById(R.id.layTopAction);
		txtSelSize = (TextView) findViewById(R.id.txtSelSize);
		initButtons();
		initList();
		
		String strIds=PreferenceManager.getDefaultSharedPreferences(this).getString("site_trace_ids", "");
		// For "3,7," the parts are "3" and "7" and the trailing empty piece is skipped; an empty
		// preference yields one empty part and no ids. A non-numeric part makes parseInt throw out
		// of onCreate.
		for(String s:strIds.split(",")){
			if(!TextUtils.isEmpty(s)){
			    idList.add(Integer.parseInt(s));
			}
		}
		
		txtSelSize.setText(""+idList.size());
		refresh();
		
		initResultList();
	}

	private void initResultList(){
		etKey=(EditText)findViewById(R.id.etKey);
		listResult = (ListView) findViewById(R.id.listResult);

		// Each key in the row maps supplies the view at the same position in the id array; "id" is
		// bound to the checkbox, so the binder receives the site id as the checkbox's data.
		resultAdapter = new SimpleAdapter(this, lmsResult, R.layout.site_list_item_layout,
				new String[] { "txtTitle", "txtContent", "txtSaveTime", "imgShowPhoto","flagImg","id" }, new int[] { R.id.txtTitle,
						R.id.txtContent, R.id.txtSaveTime, R.id.imgShowPhoto,R.id.flagImg,R.id.checkBox });

		resultAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {

			@Override
			public boolean setViewValue(View view, Object data, String textRepresentation) {
				// Returning true tells SimpleAdapter the view has been bound; false leaves the
				// default binding, which sets text on the TextViews and the resource id in
				// "flagImg" on its ImageView.
				if (view instanceof CheckBox) {

					CheckBox chkBox = (CheckBox) view;
					// The tag carries the site id, so the click listener knows which site to
					// toggle even after the row view is reused.
					chkBox.setTag(data);
					chkBox.setChecked(idList.contains(data));
					chkBox.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							CheckBox buttonView = (CheckBox) view;
							Integer itemID = (Integer) buttonView.getTag();
							// By the time onClick runs, the checkbox has already toggled, so
							// isChecked is the new state.
							boolean isChecked = buttonView.isChecked();
							Log.d(LOG_TAG, "buttonView.getTag()=" + itemID + ", isChecked=" + isChecked);
							if (isChecked && !idList.contains(itemID)) {
								idList.add(itemID);
							} else if (idList.contains(itemID)) {
								idList.remove(itemID);
							}
							if (idList.size() > 0) {
								// The action bar is animated in only on the first selection, while
								// it is still hidden; later selections just update the count.
								if (layTopAction.getVisibility() == View.GONE) {
									layTopAction.setVisibility(View.VISIBLE);
									Animation anim = AnimationUtils.loadAnimation(SiteListSelectActivity.this, R.anim.anim_show_in);
									layTopAction.setAnimation(anim);
									anim.startNow();
								}

								txtSelSize.setText("" + idList.size());
							} else {
								layTopAction.setVisibility(View.GONE);
							}
						}
					});
					
					chkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							
						}
					});

					return true;
				} else if (view.getId() == R.id.imgShowPhoto) {
					ImageView imgShow = (ImageView) view;
					// "imgShowPhoto" holds a Boolean built in search(): true when the site has a
					// non-empty memo.
					boolean isPhoto = (Boolean) data;
					if (isPhoto) {
						imgShow.setVisibility(View.VISIBLE);
					} else {
						imgShow.setVisibility(View.GONE);
					}

					return true;
				} else {
					return false;
				}
			}

		});

		listResult.setAdapter(resultAdapter);

		// Tapping a result row toggles its id and redraws the list so the checkbox follows; the
		// count label and action bar are not updated here.
		listResult.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Integer selId = (Integer)lmsResult.get(position).get("id");

				if (idList.contains(selId)) {
					idList.remove(selId);
				} else {
					idList.add(selId);
				}
				
				resultAdapter.notifyDataSetChanged();
			}
		});
	}
	
	public void onClickSearch(View v) {
		String key=etKey.getText().toString();

		// An empty keyword starts no search and leaves the current list showing.
		if (!TextUtils.isEmpty(key)) {
			QueryTask task = new QueryTask();
			task.execute(new String[] { key });
		}
	}
	
	/**
	 * Leaves search mode: shows the category list again, clears the keyword and reloads the
	 * categories.
	 */
	public void onClickCancelSearch(View v) {
		listHot.setVisibility(View.VISIBLE);
		listResult.setVisibility(View.GONE);
		etKey.setText("");
		refresh();
	}
	
	class QueryTask extends AsyncTask<String, Integer, Boolean> {

		@Override
		protected void onPreExecute() {
			listHot.setVisibility(View.GONE);
			listResult.setVisibility(View.VISIBLE);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			try {
				// search() rebuilds lmsResult on the main thread. The adapter is only told about it in
				// onPostExecute.
				search(params[0]);
				return true;
			} catch (Exception ex) {
				Log.e(LOG_TAG, "", ex);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			resultAdapter.notifyDataSetChanged();
			
			// The keyboard is hidden only when there is at least one result, so it stays up for
			// retyping after an empty search.
			if(lmsResult.size()>0){
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(etKey.getWindowToken(), 0);
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {

		}

		@Override
		protected void onCancelled() {

		}
	}
	
	/**
	 * Runs on the QueryTask worker thread; the rows are built into a local list so lmsResult is
	 * not touched off the main thread.
	 */
	private void search(String key) {		
		DBHelper dbHelper = new DBHelper(SiteListSelectActivity.this);
		List<Site> sites = dbHelper.getSite(key);
		dbHelper.close();
		
		final ArrayList<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		
		for (Site e: sites) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("txtTitle", e.getName());
			item.put("txtContent", e.getLocation());
			item.put("txtSaveTime", e.getSaveTime());
			// A null or empty memo gives false, which hides the photo marker in the row.
			item.put("imgShowPhoto", e.getMemo()!=null&&!e.getMemo().equals(""));
			item.put("id", e.getId());
			
			int exImgId=R.drawable.ic_fav_0;
			// Marker styles 0 to 4 each pick their own icon, and any other value, such as 7, falls
			// back to ic_fav_0; getChildView uses the same mapping.
			switch(e.getMarkerStyle()){
			case 0:
				exImgId=R.drawable.ic_fav_0;
				break;
			case 1:
				exImgId=R.drawable.ic_fav_1;
				break;
			case 2:
				exImgId=R.drawable.ic_fav_2;
				break;
			case 3:
				exImgId=R.drawable.ic_fav_3;
				break;
			case 4:
				exImgId=R.drawable.ic_fav_4;
				break;
			default:
				exImgId = R.drawable.ic_fav_0;
				break;
			}	
			
			item.put("flagImg",exImgId); 

			result.add(item);
		}
		// lmsResult is the list the result ListView reads, so it is refilled on the main thread;
		// this runs before onPostExecute, which is posted to the same thread afterwards.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				lmsResult.clear();
				lmsResult.addAll(result);
			}
		});
	}

	/**
	 * Runs on the refresh worker thread and returns the stored categories with their sites
	 * attached, so the main thread only swaps lists.
	 */
	private List<SiteCategory> initDataList() {
		List<SiteCategory> dataList = new ArrayList<SiteCategory>();
		DBHelper dbHelper = new DBHelper(SiteListSelectActivity.this);
		List<SiteCategory> lstCatogory = dbHelper.queryCategoryAllObj();

		// A default category with id 0 is appended after the stored ones, so a completed load has
		// at least one group and that group is last.
		SiteCategory category = new SiteCategory();
		category.setId(0);
		category.setName("默认分类");
		lstCatogory.add(category);

		for (SiteCategory obj : lstCatogory) {
			// Uses the same helper for every category, so it is closed only after the loop ends.
			List<Site> listSite = dbHelper.querySiteByCategoryId(obj.getId(),(isFav ? 1 : 2), null);

			obj.setListSite(listSite);
			
		}
		dbHelper.close();

		Log.d(LOG_TAG, "initDataList dataList size=" + lstCatogory.size());
		return lstCatogory;
	}

	public void refresh() {
		// Waits 300 ms on the handler, then loads on a fresh thread, because the database queries
		// must not run on the main thread; message 50 then applies the result there.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				new Thread() {
					public void run() {
						tempList = initDataList();
						mHandler.sendEmptyMessage(50);
					};
				}.start();
			}
		}, 300L);
	}

	private void initList() {
		dataList = new java.util.ArrayList<SiteCategory>();
		listHot = (ExpandableListView) findViewById(R.id.listHot);
		// The adapter keeps this list reference, which is why message 50 refills dataList in
		// place.
		adapter = new ExpandableAdapter(this, dataList);
		listHot.setAdapter(adapter);
		listHot.setOnChildClickListener(new ListOnItemClick());
	}

	private void initButtons() {
		View btnSelAll = findViewById(R.id.btnSelAll);
		// The button's tag records whether everything is selected.
		btnSelAll.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// All sites are selected only when the tag is set and is not "1"; a null tag or
				// "1" takes the clearing branch and stores "0", so the next click selects
				// everything.
				if (v.getTag() != null && !v.getTag().equals("1")) {
					idList.clear();
					idListGroup.clear();
					
					// Every site id and every category id is added, so each group checkbox is
					// shown ticked as well.
					for (SiteCategory group : dataList) {
						for(Site item:group.getListSite()){
							idList.add(item.getId());
						}
						
						idListGroup.add(group.getId());
					}

					v.setTag("1");
				} else {
					idList.clear();
					idListGroup.clear();
					v.setTag("0");
					layTopAction.setVisibility(View.GONE);
				}

				adapter.notifyDataSetChanged();
				txtSelSize.setText("" + idList.size());
			}
		});

		View btnDone = findViewById(R.id.btnDone);
		btnDone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the action bar but keeps the current selection.
				layTopAction.setVisibility(View.GONE);
			}
		});

		View btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				idList.clear();
				idListGroup.clear();
				v.setTag("0");
				layTopAction.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
			}
		});

		final Button btnFav = (Button) findViewById(R.id.btnFav);

		// The icon size is 32 dp converted to pixels; setCompoundDrawables draws only with
		// explicit bounds, hence setBounds below.
		final int hw=DensityUtil.dip2px(this, 32.0F);
		btnFav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The icon is chosen for the state after the flip: when isFav is set it shows the
				// off star, then isFav becomes false.
				if (isFav) {
					Drawable imgFavOff = ContextCompat.getDrawable(SiteListSelectActivity.this, R.drawable.btn_star_off_focused_holo_dark);
					imgFavOff.setBounds(0, 0, hw, hw);
					btnFav.setCompoundDrawables(imgFavOff, null, null, null);
				} else {
					Drawable imgFavOn = ContextCompat.getDrawable(SiteListSelectActivity.this, R.drawable.btn_star_on_focused_holo_dark);
					imgFavOn.setBounds(0, 0, hw, hw);
					btnFav.setCompoundDrawables(imgFavOn, null, null, null);
				}

				isFav = !isFav;

				// Reloads the categories so the site query uses the new filter value.
				refresh();
			}
		});

	}
	
	/**
	 * Returns the current selection to the caller with RESULT_OK and closes the screen.
	 */
	public void onClickOk(View v){
		Intent intent = new Intent();
		intent.putIntegerArrayListExtra("idList", idList);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	public void onClickClose(View v){
		// Closing also confirms, so the caller gets the selection either way.
		onClickOk(v);
	}

	/**
	 * Holder for one row's views, kept in the row's tag so recycled rows skip findViewById; group
	 * rows fill only txtTitle, checkBox and txtContent, the last holding the size label.
	 */
	public class ViewCache {
		public TextView txtContent;
		public TextView txtTitle;
		public ImageView imgShowPhoto;
		public CheckBox checkBox;
		public ImageView imgFav;
		public ImageView flagImg;
		public TextView txtSaveTime;
	}

	/**
	 * Reads categories and their site lists by position from the shared list; child and group ids
	 * come from the site and category ids, matching hasStableIds.
	 */
	private class ExpandableAdapter extends BaseExpandableListAdapter {

		private List<SiteCategory> group;
		private Context ctx;

		ExpandableAdapter(Context ctx, List<SiteCategory> group) {
			this.ctx = ctx;
			this.group = group;
		}

		public void setGroupList(List<SiteCategory> group) {
			this.group = group;
		}

		public List<SiteCategory> getGroupList() {
			return this.group;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return group.get(groupPosition).getListSite().get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return group.get(groupPosition).getListSite().get(childPosition).getId();
		}

		@Override
		public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			ViewCache viewCache;
			// Inflates only when there is no recycled view; otherwise it reuses the holder stored
			// in the recycled view's tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(ctx).inflate(R.layout.site_list_item_layout, null);

				viewCache = new ViewCache();
				viewCache.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
				viewCache.txtContent = (TextView) convertView.findViewById(R.id.txtContent);
				viewCache.txtSaveTime = (TextView) convertView.findViewById(R.id.txtSaveTime);
				viewCache.imgShowPhoto = (ImageView) convertView.findViewById(R.id.imgShowPhoto);
				viewCache.imgFav = (ImageView) convertView.findViewById(R.id.imgFav);
				viewCache.flagImg= (ImageView) convertView.findViewById(R.id.flagImg);
				viewCache.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				convertView.setTag(viewCache);

			} else {
				viewCache = (ViewCache) convertView.getTag();
			}

			final Site site = (Site) getChild(groupPosition, childPosition);

			viewCache.txtTitle.setText(site.getName());

			viewCache.txtSaveTime.setText(site.getSaveTime());
			
			// The tag and listener are reset on each bind, since a recycled checkbox may still
			// hold another site's id.
			viewCache.checkBox.setTag(site.getId());
			viewCache.checkBox.setChecked(idList.contains(site.getId()));
			viewCache.checkBox.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					CheckBox buttonView = (CheckBox) v;
					Integer itemID = (Integer) buttonView.getTag();
					boolean isChecked = buttonView.isChecked();
					Log.d(LOG_TAG, "buttonView.getTag()=" + itemID + ", isChecked=" + isChecked);
					if (isChecked && !idList.contains(itemID)) {
						idList.add(itemID);
					} else if (idList.contains(itemID)) {
						idList.remove(itemID);
					}

					if (idList.size() > 0) {
						if (layTopAction.getVisibility() == View.GONE) {
							layTopAction.setVisibility(View.VISIBLE);
							Animation anim = AnimationUtils.loadAnimation(SiteListSelectActivity.this, R.anim.anim_show_in);
							layTopAction.setAnimation(anim);
							anim.startNow();
						}
						
						txtSelSize.setText(""+idList.size());
					} else {
						layTopAction.setVisibility(View.GONE);
					}
				}
			});

			int exImgId=R.drawable.ic_fav_0;
			switch(site.getMarkerStyle()){
			case 0:
				exImgId=R.drawable.ic_fav_0;
				break;
			case 1:
				exImgId=R.drawable.ic_fav_1;
				break;
			case 2:
				exImgId=R.drawable.ic_fav_2;
				break;
			case 3:
				exImgId=R.drawable.ic_fav_3;
				break;
			case 4:
				exImgId=R.drawable.ic_fav_4;
				break;
			default:
				exImgId = R.drawable.ic_fav_0;
			}	
			
			viewCache.flagImg.setImageResource(exImgId);			

			if (site.getIsFav() == 1) {
				viewCache.imgFav.setImageResource(R.drawable.btn_star_on_focused_holo_dark);
			} else {
				viewCache.imgFav.setImageResource(R.drawable.btn_star_off_focused_holo_dark);
			}

			// The new value is written to the database first, then the in-memory Site is flipped
			// so the star and toast match it without a reload.
			viewCache.imgFav.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					ImageView imgFav = (ImageView) v;
					DBHelper dbHelp = new DBHelper(SiteListSelectActivity.this);
					dbHelp.updateFav(site.getId(), (site.getIsFav() == 1 ? 0 : 1));
					if (site.getIsFav() == 1) {
						site.setIsFav(0);
					} else {
						site.setIsFav(1);
					}

					if (site.getIsFav() == 1) {
						imgFav.setImageResource(R.drawable.btn_star_on_focused_holo_dark);
						Toast.makeText(SiteListSelectActivity.this, "加入收藏", Toast.LENGTH_SHORT).show();
					} else {
						imgFav.setImageResource(R.drawable.btn_star_off_focused_holo_dark);
						Toast.makeText(SiteListSelectActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
					}
				}
			});

			String strLngLat = site.getLocation();

			// When the global DMS flag is set, the first two comma-separated fields are converted,
			// and any third field is appended unchanged; for "30.5,114.3,20" the result is
			// convertDMS(30.5) + "," + convertDMS(114.3) + ",20".
			if (MainFrmtActivity.isdms) {
				String[] latLng = strLngLat.split(",");
				// A parse failure is ignored and leaves the stored text in place.
				try {
					if (latLng.length > 1) {
						strLngLat = StringTools.convertDMS(Double.parseDouble(latLng[0])) + ","
								+ StringTools.convertDMS(Double.parseDouble(latLng[1]));
					}
				} catch (Exception ex) {
				}

				if (latLng.length > 2)
					strLngLat += "," + latLng[2];
			} 

			viewCache.txtContent.setText(strLngLat);

			// 判断是否有图片备注
			if (TextUtils.isEmpty(site.getMemo())) {
				viewCache.imgShowPhoto.setVisibility(View.GONE);
			} else {
				viewCache.imgShowPhoto.setVisibility(View.VISIBLE);
			}

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return group.get(groupPosition).getListSite().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return group.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return group.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return group.get(groupPosition).getId();
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			ViewCache viewCache;
			if (convertView == null) {
				convertView = LayoutInflater.from(ctx).inflate(R.layout.site_list_group_item_layout, null);
				viewCache = new ViewCache();
				viewCache.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
				viewCache.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
				viewCache.txtContent = (TextView) convertView.findViewById(R.id.txtSize);

				convertView.setTag(viewCache);
			} else {
				viewCache = (ViewCache) convertView.getTag();
			}

			final SiteCategory group = (SiteCategory) getGroup(groupPosition);

			viewCache.txtTitle.setText(group.getName());
			viewCache.txtContent.setText("" + group.getListSite().size());
			viewCache.checkBox.setTag(group.getId());
			// The group box is ticked only if the category id is in idListGroup, not from whether
			// all its sites are selected.
			viewCache.checkBox.setChecked(idListGroup.contains(group.getId()));
			viewCache.checkBox.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					CheckBox buttonView = (CheckBox) v;
					Integer groupID = (Integer) buttonView.getTag();
					boolean isChecked = buttonView.isChecked();
					Log.d(LOG_TAG, "buttonView.getTag()=" + groupID + ", isChecked=" + isChecked);

					// Ticking adds each site of that category that is not already selected, so ids
					// selected elsewhere are not duplicated.
					if (isChecked && !idListGroup.contains(groupID)) {
						idListGroup.add(groupID);

						for (SiteCategory g : dataList) {
							if (g.getId() == groupID) {
								for(Site item:g.getListSite()){
									if(!idList.contains(item.getId())){
										idList.add(item.getId());
									} 									
								}
								
								break;
							}
						}
					} else if (idListGroup.contains(groupID)) {
						idListGroup.remove(groupID);

						for (SiteCategory g : dataList) {
							if (g.getId() == groupID) {
								for(Site item:g.getListSite()){
									// Boxed so that remove deletes by value rather than treating
									// the id as a list index.
									idList.remove(Integer.valueOf(item.getId()));
								}
								
								break;
							}
						}
					}

					if (idList.size() > 0) {
						if (layTopAction.getVisibility() == View.GONE) {
							layTopAction.setVisibility(View.VISIBLE);
							Animation anim = AnimationUtils.loadAnimation(SiteListSelectActivity.this, R.anim.anim_show_in);
							layTopAction.setAnimation(anim);
							anim.startNow();
						}
						
						txtSelSize.setText(""+idList.size());
					} else {
						layTopAction.setVisibility(View.GONE);
					}
					
					// Redraws the child rows so their checkboxes follow the group change.
					adapter.notifyDataSetChanged();
				}
			});

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// True is backed by the getGroupId and getChildId overrides, which return database
			// ids, not positions.
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	/**
	 * Tapping a category list row toggles that site's id and redraws the row's checkbox.
	 */
	public class ListOnItemClick implements OnChildClickListener {

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

			SiteCategory group = dataList.get(groupPosition);
			Site e = group.getListSite().get(childPosition);
			
			if (idList.contains(e.getId())) {
				// The cast boxes the id so remove deletes the value and not the element at that
				// index.
				idList.remove((Integer) e.getId());
			} else {
				idList.add(e.getId());
			}

			adapter.notifyDataSetChanged();
			// Returning false leaves the click unconsumed, so the list's default child-click
			// handling still runs.
			return false;
		}
	}
}
