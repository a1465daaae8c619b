package com.zaldalio.gpstoolbox.newest.event;

/**
 * Asks the main screen to switch to the tab of that index.
 */
public class MainSwitchEvent {
    private final int index;

    public MainSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
