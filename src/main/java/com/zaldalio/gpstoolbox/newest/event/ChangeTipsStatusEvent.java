/*
 * Carries a hide flag for one kind of tip, named by a string key; buildEventByTeam fills in the
 * team key and isTeamTips checks for it.
 */
package com.zaldalio.gpstoolbox.newest.event;

public class ChangeTipsStatusEvent {

    private boolean hide;
    private String key;

    public ChangeTipsStatusEvent(String key, boolean hide) {
        this.key = key;
        this.hide = hide;
    }

    private static final String KEY_TEAM = "key_team";


    public static ChangeTipsStatusEvent buildEventByTeam(boolean hide) {
        return new ChangeTipsStatusEvent(KEY_TEAM, hide);
    }

    public boolean isTeamTips() {
        // Calling equals on the constant means a null key gives false instead of throwing.
        return KEY_TEAM.equals(key);
    }

    public boolean isHide() {
        return hide;
    }
}
