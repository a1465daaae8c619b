package com.zaldalio.gpstoolbox.newest.event;

/**
 * Posted by the team sync service: show is true while team data is being synced.
 */
public class TeamSyncHintEvent {
    private final boolean show;

    public TeamSyncHintEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
