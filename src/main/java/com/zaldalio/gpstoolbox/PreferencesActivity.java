/*
 * Settings screen built from the preferences XML resource, which also holds the shared table of
 * preference key names and static helpers that read the default SharedPreferences. onCreate first
 * inflates the preference tree, then marks the settings item as clicked. It wires the remove-ad
 * entry to a dialog and the P_IS_DMS checkbox to a static field in MainFrmtActivity. Finally
 * initAd may drop the remove-ad entry from its category, depending on MainFrmtActivity flags. The
 * screen stays on while shown, and resume and pause are forwarded to the analytics agent.
 */
package com.zaldalio.gpstoolbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.umeng.analytics.MobclickAgent;

 public class PreferencesActivity extends PreferenceActivity   {
	/**
	 * Each constant below is the key under which a value is stored in the default
	 * SharedPreferences, so changing a string's value leaves anything already saved under the old
	 * key unread.
	 */
	public final static String P_AREA_BG_TRAN = "P_AREA_BG_TRAN";

	public final static String P_IS_AUTO_RECORD = "P_IS_AUTO_RECORD";
	public final static String P_IS_REMENBER_LAST_SITE_NAME = "P_IS_REMENBER_LAST_SITE_NAME";
	public final static String P_IS_SCREEN_ON = "P_IS_SCREEN_ON";
	public final static String P_IS_SCREEN_ON_TRACE = "P_IS_SCREEN_ON_TRACE";
	
	
	public final static String P_LINE_TRACE_LOCK_SCREEN_SWITCH = "P_LINE_TRACE_LOCK_SCREEN_SWITCH";

	
	public final static String P_IS_IMG_SHUIYIN = "P_IS_IMG_SHUIYIN";
	public final static String P_IS_IMG_SHUIYIN_TITLE = "P_IS_IMG_SHUIYIN_TITLE";
	public final static String P_IS_DMS = "P_IS_DMS";

	public final static String P_SITE_ORDERBY= "P_SITE_ORDERBY";
	public final static String P_SITE_ORDERBY_Sort= "P_SITE_ORDERBY_Sort";
	public final static String P_LAST_MARKSTYLE = "P_LAST_MARKSTYLE";
	public final static String P_RECENT_MARKSTYLE = "P_RECENT_MARKSTYLE";
	
	public final static String P_TRACE_LINE_ID = "P_TRACE_LINE_ID";
	public final static String P_TRACE_AREA_ID = "P_TRACE_AREA_ID";
	 
	public final static String P_TRACE_POINT_TIME = "P_TRACE_POINT_TIME";
	public final static String P_TRACE_POINT_LEN = "P_TRACE_POINT_LEN";
	public static final String P_TRACE_START_END = "P_TRACE_START_END";
	public final static String P_GLOBAL_SCREEN_ON = "P_GLOBAL_SCREEN_ON";

	public final static String P_AREA_COMPANY = "P_AREA_COMPANY";
	public final static String P_DATA_XIAOSHUWEI = "P_DATA_XIAOSHUWEI";

	public final static String P_SHOW_MOVE_DIRECTION = "P_SHOW_MOVE_DIRECTION";
	public final static String P_SITE_SHOW_MORE_INFO = "P_SITE_SHOW_MORE_INFO";
	public final static String P_USE_SYSTEM_CAMERA = "P_USE_SYSTEM_CAMERA";

	public final static String P_ZOOM_LEVEL= "P_ZOOM_LEVEL";
	public final static String P_INTERVAL = "P_INTERVAL";
	public final static String P_REQUEST_LOC_INTERVAL = "P_REQUEST_LOC_INTERVAL";
	public final static String P_TRACE_HAND_LINE_ID = "P_TRACE_HAND_LINE_ID";

	public final static String P_IS_HIDE_GAME = "P_IS_HIDE_GAME";

	public final static String SETTING_NAME = "SPEED_SETTING_NAME";
	public final static String SAVE_IMG_WATERMARK_INFO = "SAVE_IMG_WATERMARK_INFO";
	public final static String SET_IMG_ARTWORK = "SET_IMG_ARTWORK";
    public final static String SET_BG_INDEX = "SET_BG_INDEX";
    public final static String SET_COMPASS_BG_INDEX = "SET_COMPASS_BG_INDEX";
    public final static String SET_COMPASS_THEME_INDEX = "SET_COMPASS_THEME_INDEX";

	public final static String SET_CAMERA_HD = "SET_CAMERA_HD";
	public final static String SET_CAMERA_SCALE = "SET_CAMERA_SCALE";
	public final static String SET_CAMERA_FLASH = "SET_CAMERA_FLASH";

	public final static String SET_IMG_MARK_OPEN = "SET_IMG_MARK_OPEN";
	public final static String SET_IMG_MARK_SIZE = "SET_IMG_MARK_SIZE";
	public final static String SET_IMG_MARK_BG = "SET_IMG_MARK_BG";
	public final static String SET_IMG_MARK_XY = "SET_IMG_MARK_XY";
	public final static String SET_IMG_MARK_TRAN = "SET_IMG_MARK_TRAN";
	public final static String SET_IMG_MARK_LOCATION = "SET_IMG_MARK_LOCATION";
	public final static String SET_IMG_MARK_DATE = "SET_IMG_MARK_DATE";
	public final static String SET_IMG_MARK_WEATHER = "SET_IMG_MARK_WEATHER";
	public final static String SET_IMG_MARK_PLACE = "SET_IMG_MARK_PLACE";
	public final static String SET_IMG_MARK_ALT = "SET_IMG_MARK_ALT";
	public final static String SET_IMG_MARK_NAME = "SET_IMG_MARK_NAME";
	public final static String SET_IMG_MARK_DESC1 = "SET_IMG_MARK_DESC1";
	public final static String SET_IMG_MARK_DESC2 = "SET_IMG_MARK_DESC2";
	public final static String SET_IMG_MARK_DESC3 = "SET_IMG_MARK_DESC3";
	public final static String SET_IMG_TEXT_TRAN = "SET_IMG_TEXT_TRAN";
	public final static String SET_IMG_SCENE_TRAN = "SET_IMG_SCENE_TRAN";
	public final static String SET_IMG_MARK_COLOR = "SET_IMG_MARK_COLOR";
	public final static String SET_IMG_MARK_DIR = "SET_IMG_MARK_DIR";
	public final static String SET_IMG_MARK_SCENE = "SET_IMG_MARK_SCENE";
	public final static String SET_IMG_WEEK = "SET_IMG_WEEK";
	public final static String SET_IMG_MARK_PITCH = "SET_IMG_MARK_PITCH";
	public final static String SET_IMG_MARK_BEARING = "SET_IMG_MARK_BEARING";
	public final static String SET_IMG_MARK_ACCURACY = "SET_IMG_MARK_ACCURACY";

	public final static String SET_GOOGLEMAP_URL = "SET_GOOGLEMAP_URL";
	public final static String SET_DNS_OPEN = "SET_DNS_OPEN";
	public final static String SET_TEAM_NET_PHONE = "SET_TEAM_NET_PHONE";
	public final static String SET_FORESTRY_UFG = "SET_FORESTRY_UFG";
	public final static String SET_FORESTRY_CAFD = "SET_FORESTRY_CAFD";
	public final static String SET_FORESTRY_SPECIES = "SET_FORESTRY_SPECIES";
	public final static String SET_FORESTRY_AAC = "SET_FORESTRY_AAC";
	public final static String SET_RING = "SET_RING";
	public final static String SET_IS_BEEP = "SET_IS_BEEP";
	public final static String SET_IS_MAX_KMH_ALERT = "SET_IS_MAX_KMH_ALERT";


	/**
	 * Kept as a field so initAd can remove this same entry from its category later; it is null
	 * when the XML defines no P_REMOVE_AD key.
	 */
	private  Preference pRemoveAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findPreference call, since lookups search only the tree inflated
		// here and return null before it.
		addPreferencesFromResource(R.xml.preferences);   
		
		SharedPreferences defaultShare = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		SharedPreferences.Editor editSetting= defaultShare.edit();  
		// Written as true each time the screen opens; apply updates the in-memory preferences at
		// once and saves to disk in the background.
		editSetting.putBoolean("is_menus_item_setting_clicked_0819", true);  
	    editSetting.apply();
		
		pRemoveAd =findPreference("P_REMOVE_AD");
		// Guarded because the XML may not contain this key.
		if(pRemoveAd!=null) {
			pRemoveAd.setTitle("免费激活软件");  
			pRemoveAd.setSummary("积分累计到达一定数量后，即可激活，并永久性的删除广告。");
			pRemoveAd.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					// Returning true marks the click as handled, so no further default handling
					// runs.
					UserManager.getInstance( PreferencesActivity.this).showNoVipDialog( PreferencesActivity.this);
					return true;
				}
			});
		
		}
		
        // Unlike the remove-ad entry, this lookup is not checked, so the XML must define P_IS_DMS
        // as a CheckBoxPreference for onCreate to complete.
        CheckBoxPreference isdms =(CheckBoxPreference) findPreference(P_IS_DMS);
		isdms.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference,Object newValue) {
				String str = String.valueOf(newValue);
				Boolean bs= (Boolean) newValue;
				// For a checkbox, newValue is a Boolean, so str is "true" or "false" and the cast
				// on the next line succeeds.
				Log.d("PreferencesActivity", str+","+bs);
				
				// Copying the value into the static field lets MainFrmtActivity see the change at
				// once without rereading preferences. Returning true lets the checkbox store the
				// new value; false would reject the change.
				MainFrmtActivity.isdms =(Boolean) newValue;
				return true;
			}
		});
		
		// Runs after pRemoveAd is assigned, because initAd removes that exact object.
		initAd();
	
		 
		setKeepScreenOn(true);
	}
	/**
	 * Sets the flag on the window's decor view, and a NullPointerException is swallowed so the
	 * call leaves the screen state unchanged instead of crashing.
	 */
	public void setKeepScreenOn(boolean but) {
		try {
			getWindow().getDecorView().setKeepScreenOn(but);
		} catch (NullPointerException e) { 
		}
	}

	/**
	 * The entry is removed when SHOWMM is anything but "1", or when IS_CLOSE_MM is true. For
	 * example, SHOWMM "0" removes it, and SHOWMM "1" with IS_CLOSE_MM false keeps it. If both
	 * conditions hold, the second removal finds nothing to remove.
	 */
	private void initAd() { 
		PreferenceGroup pg = (PreferenceGroup) findPreference(
	            "P_CATEGORY");
	    	// equals is called on SHOWMM itself, so that field must be non-null when this runs.
	    	if(! MainFrmtActivity.SHOWMM.equals("1" ) ){
			pg.removePreference(pRemoveAd);
			}
			if(MainFrmtActivity.IS_CLOSE_MM ){
				pg.removePreference(pRemoveAd);
			}
	}
	
	/**
	 * Static so other classes can read stored settings without an instance; the default is
	 * returned when the key has never been saved.
	 */
	public static boolean getBoolean(final Context context, final String key, final boolean defaultValue )
	{
		return PreferenceManager.getDefaultSharedPreferences( context ).getBoolean( key, defaultValue );
	}
	public static String getString(final Context context, final String key, String defaultValue )
	{
		return PreferenceManager.getDefaultSharedPreferences( context ).getString( key, defaultValue );
	}
	public static int getInteger(final Context context, final String key,int defaultValue )
	{
		// SharedPreferences throws ClassCastException if the key holds a non-int value, such as a
		// string saved by a list preference.
		return PreferenceManager.getDefaultSharedPreferences( context ).getInt( key, defaultValue );
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The analytics agent expects matching onResume and onPause calls per activity to measure
		// time spent on the screen.
		MobclickAgent.onResume(this );
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	 
}
