/*
 * Shows the settings screen, built from an XML preference resource, in the default shared
 * preferences that the radiation screen reads. It also holds the key names used by other
 * activities, such as the keep-screen-on flag and the background index. After loading, it may
 * remove the two ad-related entries, depending on flags in MainFrmtActivity. The static helpers
 * read single values from the same default preferences.
 */
package com.zaldalio.gpstoolbox.radiation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;

public class RadiationPreferencesActivity extends PreferenceActivity {

	public static String P_IS_SCREEN_ON = "P_IS_SCREEN_ON";
	public static String P_IS_AUTO_RECORD = "P_IS_AUTO_RECORD";
	public static String P_IS_OPEN_GPSCOMPASS = "P_IS_OPEN_GPSCOMPASS";

	public static String P_INTERVAL = "P_INTERVAL";

    /**
     * Stores the child index of the view flipper: onFling in the main screen writes it and
     * initPreferences reads it.
     */
    public static final String SET_BG_INDEX = "SET_BG_INDEX";
    public static final String SET_COMPASS_BG_INDEX = "SET_COMPASS_BG_INDEX";
    public static final String SETTING_NAME = "SPEED_SETTING_NAME";
    public static final String SET_IS_BEEP = "SET_IS_BEEP";
    public static final String SET_RING = "SET_RING";
    public static final String SET_IS_MAX_KMH_ALERT = "SET_IS_MAX_KMH_ALERT";
    public static final String SET_COMPASS_THEME_INDEX = "SET_COMPASS_THEME_INDEX";
    
    private Preference pAd;
    private Preference pRemoveAd;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);
		
		pAd = findPreference("P_OPEN_AD");
        if (pAd != null) {
            // Returning true marks the click as handled, with no other action.
            pAd.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return true;
                }
            });
        }
        
        pRemoveAd = findPreference("P_REMOVE_AD");
        if (pRemoveAd != null) {
            pRemoveAd.setTitle("免费激活软件");
            pRemoveAd.setSummary("积分累计到达一定数量后，即可激活，并永久性的删除广告。");
            pRemoveAd.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Clicking this entry shows the user manager's dialog for non-VIP users.
                    UserManager.getInstance(RadiationPreferencesActivity.this).showNoVipDialog(RadiationPreferencesActivity.this);
                    return true;
                }
            });
        }
        
        initAd();
	}
	
	/**
	 * Either condition removes both entries: SHOWMM not equal to "1", or IS_CLOSE_MM being true.
	 * The category must exist in the XML, because p is used without a null check.
	 */
	private void initAd() {
        PreferenceGroup p = (PreferenceGroup) findPreference("P_CATEGORY");
        if(!MainFrmtActivity.SHOWMM.equals("1")) {
            p.removePreference(pAd);
            p.removePreference(pRemoveAd);
        }
        
        if(MainFrmtActivity.IS_CLOSE_MM) { 
            p.removePreference(pRemoveAd);
            p.removePreference(pAd);
        }
        
	}
	
	
	/**
	 * Reads a flag from the default shared preferences and returns defaultVal when the key is
	 * absent.
	 */
	public static boolean getBoolean(Context context, String key, boolean defaultVal) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, defaultVal);
	}
    
    public static String getString(Context context, String key, String defaultVal) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, defaultVal);
    }
    
}
