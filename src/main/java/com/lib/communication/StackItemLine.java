/*
 * Stack entry that adds a line record and keeps the base-class id fixes unchanged.
 */
package com.lib.communication;

import com.lib.communication.model.beans.CommLine;

public class StackItemLine extends StackItem {

    private CommLine line;

    public CommLine getLine() {
        return line;
    }

    public void setLine(CommLine line) {
        this.line = line;
    }
}
