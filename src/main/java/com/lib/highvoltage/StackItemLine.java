/*
 * StackItem holding one line. It adds no id rewriting beyond the base point, network and line
 * handling.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerLine;

public class StackItemLine extends StackItem {
    private  PowerLine line;

    public PowerLine getLine() {
        return line;
    }

    public void setLine(PowerLine line) {
        this.line = line;
    }


}
