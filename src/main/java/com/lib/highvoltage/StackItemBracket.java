/*
 * StackItem holding one bracket. Besides the base point and network fixes, it rewrites the
 * bracket's point id when that point changes and the bracket's own id when the bracket id changes.
 * Each rewrite happens only when the stored value equals the old id.
 */
package com.lib.highvoltage;

import com.lib.highvoltage.power.beans.PowerBracket;

public class StackItemBracket extends StackItem {
    private PowerBracket bracket;

    public PowerBracket getBracket() {
        return bracket;
    }

    public void setBracket(PowerBracket bracket) {
        this.bracket = bracket;
    }

    @Override
    public void onFixPointId(long oldPointId, long newPointId) {
        super.onFixPointId(oldPointId, newPointId);
        if (bracket!=null && bracket.getPointId()==oldPointId){
            bracket.setPointId(newPointId);
        }
    }

    @Override
    public void onFixBracketId(long oldBracketId, long newBracketId) {
        super.onFixBracketId(oldBracketId, newBracketId);
        if(bracket!=null && bracket.getId()==oldBracketId){
            bracket.setId(newBracketId);
        }
    }
}
