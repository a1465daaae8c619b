package com.zaldalio.gpstoolbox.constants;

/**
 * The action of a menu entry, run when the entry is clicked.
 */
public interface ClickRunnable {

    void clickRun();
}
