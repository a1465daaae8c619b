/*
 * Keeps a LIFO stack of StackItem entries together with a set of their load point ids, so callers
 * can check in constant time whether a point id is already queued. push and pop update both
 * collections in step. The fix*Id methods walk the queued items and hand each one an old-to-new id
 * pair, so each item can rewrite the ids it holds. A zero old id, or an old id equal to the new
 * one, returns before any item is visited.
 */
package com.lib.railway;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class CommitStack {

    /**
     * Stack extends Vector, so the loops in the fix methods visit items from the oldest push up to
     * the top.
     */
    private final Stack<StackItem> stack = new Stack<>();
    /**
     * Holds the load point ids of stacked items; if two items share an id, the set holds it once
     * and popping either item removes it.
     */
    private final Set<Long> keys = new HashSet<>();

    /**
     * An old id of 0 returns at once, and so does an old id equal to the new one; in both cases no
     * item is visited.
     */
    public void fixPointId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        // An exception from any item ends the loop, so items after it keep their old ids; the
        // trace is printed and the method returns normally.
        try {
            for ( StackItem item : stack ) {
                item.onFixPointId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Same guards and loop as fixPointId, but calls onFixChangerId, which does nothing in the base
     * StackItem, so only subclasses that override it react; the methods below follow the same
     * pattern.
     */
    public void fixChangerId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixChangerId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixPhyPoleId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixPhyPoleId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixPoleId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixPoleId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixDistributorId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixDistributorId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixRingDistributorId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixRingDistributorId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixSwitcherId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixSwitcherId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixBreakPointId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixBreakPointId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixBracketId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixBracketId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    public void fixBoxId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixBoxId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Calls onFixNetworkId, which in the base StackItem replaces the network's own id when it
     * equals oldId.
     */
    public void fixNetworkId( long oldId, long newId ) {
        if ( oldId == 0 ) {
            return;
        }
        if ( oldId == newId ) {
            return;
        }
        try {
            for ( StackItem item : stack ) {
                item.onFixNetworkId( oldId, newId );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Looks in keys rather than the stack, so the answer depends on the load point ids recorded at
     * push time.
     */
    public boolean contains( long id ) {
        return keys.contains( id );
    }

    /**
     * The item's load point id is read here, so it should be set before pushing; the same item is
     * returned so the call can be chained.
     */
    public StackItem push( StackItem item ) {
        stack.push( item );
        keys.add( item.getLoadPointId() );
        return item;
    }

    /**
     * Stack.pop throws EmptyStackException on an empty stack before keys is touched; otherwise it
     * removes the popped item's current load point id from keys.
     */
    public synchronized StackItem pop() {
        StackItem item = stack.pop();
        keys.remove( item.getLoadPointId() );
        return item;
    }

    public synchronized StackItem peek() {
        return stack.peek();
    }

    public boolean empty() {
        return stack.empty();
    }

    /**
     * Returns the 1-based distance from the top, matched with equals, or -1 if the object is
     * absent.
     */
    public synchronized int search( Object o ) {
        return stack.search( o );
    }

}
