/*
 * Shows a text badge on a view until it is closed. close stores false under "tips" plus the view
 * id in default shared preferences, and show checks that flag first, so a closed tip stays hidden
 * later. Views with the same id share one flag.
 */
package com.zaldalio.gpstoolbox.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.readystatesoftware.viewbadger.BadgeView;

public class TipsHelper {
	String sid;
	public BadgeView badge;
	SharedPreferences settings;

	
	private Context ctx;
	private View view;

	public TipsHelper(View view) {
		this.view = view;
		ctx = view.getContext();
		settings = PreferenceManager.getDefaultSharedPreferences(ctx);
		sid = "tips"+view.getId();
		badge = new BadgeView(ctx, view);
	}

	public void show(String tips) {
		if (settings.getBoolean(sid, true)) {
			badge.setText(tips);
			badge.setBadgePosition(2);
			badge.show();
		}
	}

	public void close() {
		if (badge != null) {
			// commit writes synchronously before the badge is hidden.
			settings.edit().putBoolean(sid, false).commit();
			badge.hide();
		}
	}
}
