/*
 * Lets the user pick a site category from a spinner and reports its numeric id. The constructor
 * binds the spinner to a string list, then initData() fills the list with one fixed first entry
 * followed by every category name read through DBHelper. On OK, the spinner position is mapped
 * back to listCategory, shifted by one for the fixed entry, and the listener receives that row's
 * id, or 0 for the fixed entry.
 */
package com.zaldalio.gpstoolbox.newest.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.DBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class SiteCategorySelectDialog {
	Activity context;
	AlertDialog dialog = null;
	View view;
	TextView tvTitle;
	Spinner spinner1;
	/**
	 * Spinner labels: index 0 is the fixed entry, and index n+1 matches listCategory index n.
	 */
	List<String> list = new ArrayList<String>();  
	ArrayAdapter<String> adapter;
	private OnSelectedListener onSelectedListener;
	/**
	 * Rows from queryCategoryAll(); the OK handler expects an Integer under "id", and initData()
	 * needs a non-null "name".
	 */
	private List<Map<String, Object>> listCategory;
	
	public SiteCategorySelectDialog(Activity activity){
		this.context = activity;
		view = LayoutInflater.from(activity).inflate(R.layout.dialog_site_category_select, null);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		spinner1 = (Spinner) view.findViewById(R.id.spinner1);
		
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
				if(onSelectedListener != null){
					int category_id = 0;
					// Position 0 is the fixed entry and keeps id 0; e.g. position 3 reads
					// listCategory.get(2).
					if(spinner1.getSelectedItemPosition() > 0){
						int i = spinner1.getSelectedItemPosition()-1;
						// A row without "id" throws NullPointerException when the value is
						// unboxed; it is caught here and the id stays 0.
						try {
							Map<String, Object> map = listCategory.get(i);
							if(map != null)
								category_id = (Integer) map.get("id");
						} catch (NullPointerException e) {
						}
					}
					onSelectedListener.onSelected(category_id);
				}
			}
		});
		
		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		
		dialog = new AlertDialog.Builder(activity)
				.setView(view)
				.setCancelable(false)
				.create();
		
		//初始化下拉框适配器
		adapter = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item,list);
		//下拉框选项
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//绑定适配器到下拉框组件
		spinner1.setAdapter(adapter);
		// Must run after the adapter is attached, since initData() ends by calling
		// notifyDataSetChanged() on it.
		initData();
	}
	
	public void setOnSelectedListener(OnSelectedListener onSelectedListener){
		this.onSelectedListener = onSelectedListener;
	}
	
	private void initData(){
		list.clear();
		list.add("默认分类");
		DBHelper dBHelper = new DBHelper(context);
		// The helper is closed right after the query; the rows stay in listCategory for the OK
		// handler.
		listCategory = dBHelper.queryCategoryAll();
		dBHelper.close();
		for (Map<String, Object> map : listCategory) {
			// toString() needs every row to carry a non-null "name".
			list.add(map.get("name").toString());
		}
		adapter.notifyDataSetChanged();
	}
	
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	
	public void show(){
		if(!context.isFinishing() && !dialog.isShowing()){
			dialog.show();
		}
	}
	
	public void cancel(){
		if(dialog != null && dialog.isShowing()){
			try {
				dialog.cancel();
			} catch (IllegalArgumentException | NullPointerException e) {
			}
		}
	}
	
	public interface OnSelectedListener{
		public void onSelected(int site_category_id);
	}
}
