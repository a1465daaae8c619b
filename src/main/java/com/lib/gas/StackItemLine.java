/*
 * Stack entry that adds a GasLine and keeps the base id fix-ups unchanged.
 */
package com.lib.gas;

import com.lib.gas.model.beans.GasLine;

public class StackItemLine extends StackItem {

    private GasLine line;

    public GasLine getLine() {
        return line;
    }

    public void setLine(GasLine line) {
        this.line = line;
    }
}
