/*
 * Wraps one power bracket as a stack entry and rewrites its point id or its own id when that id is
 * replaced, after the superclass handles the same change.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerBracket;

public class StackItemBracket extends StackItem {
    private PowerBracket bracket;

    public PowerBracket getBracket() {
        return bracket;
    }

    public void setBracket(PowerBracket bracket) {
        this.bracket = bracket;
    }

    @Override
    public void onFixPointId(long oldId, long newId) {
        super.onFixPointId(oldId, newId);
        if (bracket != null && bracket.getPointId() == oldId) {
            bracket.setPointId(newId);
        }
    }

    @Override
    public void onFixBracketId(long oldId, long newId) {
        super.onFixBracketId(oldId, newId);

        // Only a bracket whose current id equals oldId is renamed; an unset bracket or another id
        // leaves it unchanged.
        if (bracket != null && bracket.getId() == oldId) {
            this.bracket.setId(newId);
        }
    }
}
