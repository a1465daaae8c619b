/*
 * StackItem holding one break point. After the base fixes run, a point id change updates the break
 * point's point id and a break point id change updates its own id. Each update happens only when
 * the stored value equals the old id; a null break point is skipped.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerBreakPoint;

public class StackItemBreakPoint extends StackItem {
    private  PowerBreakPoint breakPoint;

    public PowerBreakPoint getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(PowerBreakPoint breakPoint) {
        this.breakPoint = breakPoint;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (breakPoint!=null && breakPoint.getPointId()==oldPointId){
            breakPoint.setPointId(newPointId);
        }
    }

    @Override
    public void onFixBreakPointId(long oldBreakPointId, long newBreakPointId) {
        super.onFixBreakPointId(oldBreakPointId, newBreakPointId);
        if(breakPoint!=null && breakPoint.getId()==oldBreakPointId){
            breakPoint.setId(newBreakPointId);
        }
    }
}
