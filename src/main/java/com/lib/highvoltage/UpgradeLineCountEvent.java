package com.lib.highvoltage;

/**
 * Posted when so many lines changed on the server that loading them waits for the user.
 */
public class UpgradeLineCountEvent {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
