/*
 * Shows one CustomMap as four labelled text lines and turns a tap on the whole row, or on the
 * delete icon, into callbacks. onInflateContentView binds the views and keeps the root as
 * itemView. onBindContentView relies on those views: it fills the texts and sets both click
 * listeners again on every bind. Either listener may be null, and that click then does nothing.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.comm.db.CustomMap;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class CustomMapManageViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<CustomMap, CustomMapManageViewHolder>, CustomMap> {

	@BindView(R.id.tv_name) TextView tvName;
	@BindView(R.id.tv_agreement) TextView tvAgreement;
	@BindView(R.id.tv_host) TextView tvHost;
	@BindView(R.id.tv_url) TextView tvUrl;
	@BindView(R.id.iv_del) ImageView ivDel;
	
	/**
	 * Root of the inflated row, set in onInflateContentView; the row-tap listener is attached to
	 * it.
	 */
	View itemView;

	private ResultListener<CustomMap> listener;
	private ResultListener<CustomMap> delListener;

	public CustomMapManageViewHolder(BusinessBaseAdapter<CustomMap, CustomMapManageViewHolder> adapter,
									 ResultListener<CustomMap> listener,
									 ResultListener<CustomMap> delListener) {
		super(adapter);
		this.listener = listener;
		this.delListener = delListener;
	}

	@Override
	public void onBindContentView(int position, CustomMap data) {
		// Each line is the label plus a colon from StringUtils, followed by the value;
		// String.format prints a null value as the text "null".
		tvName.setText(String.format("%s%s", StringUtils.getStringColon(R.string.map_name), data.getName()));
		tvAgreement.setText(String.format("%s%s", StringUtils.getStringColon(R.string.agreement), data.getAgreement()));
		tvHost.setText(String.format("%s%s", StringUtils.getStringColon(R.string.host_name), data.getHost()));
		tvUrl.setText(String.format("%s%s", StringUtils.getStringColon(R.string.url), data.getUrl()));

		// Both listeners capture this bind's position and data and are replaced on every rebind,
		// so a recycled holder reports the item it currently shows.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(listener!=null){
					listener.onCallback(position,data);
				}
			}
		});
		ivDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (delListener!=null){
					delListener.onCallback(position,data);
				}
			}
		});
	}

	@Override
	public void onInflateContentView(View view) {
		ButterKnife.bind(this, view);
		this.itemView = view;
	}

	@Override
	public int onGetContentResId() {
		return R.layout.item_custom_map_manage;
	}
}
