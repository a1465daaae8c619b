/*
 * Holds the pending StackItem entries of a commit flow as a last-in, first-out stack, with a set
 * of their load point ids for fast membership checks. push and pop keep the two in step, so
 * contains tells whether an item pushed with that id is still stacked. The fix methods walk every
 * stacked item and let each one rewrite an old id to a new one for points, devices, networks, and
 * the line references held by networks.
 */
package com.lib.gas;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public class CommitStack {

    private final Stack<StackItem> stack;
    /**
     * Because this is a set, two items that share a load point id leave one entry, and popping
     * either of them removes it.
     */
    private final Set<Long> keys;

    public CommitStack() {
        this.stack = new Stack<>();
        this.keys = new HashSet<>();
    }

    /**
     * Returns early for oldId 0 or an unchanged id; otherwise visits items from bottom to top. An
     * exception is printed and ends the walk, leaving later items unchanged.
     */
    public void fixPointId(long oldId, long newId){
        if(oldId==0){
            return;
        }
        if(oldId == newId){
            return;
        }
        try {
            Iterator<StackItem> iterator = stack.iterator();
            while(iterator.hasNext()){
                StackItem next = iterator.next();
                next.onFixPointId(oldId,newId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fixDeviceId(long oldId, long newId){
        if(oldId==0){
            return;
        }
        if(oldId == newId){
            return;
        }
        try {
            Iterator<StackItem> iterator = stack.iterator();
            while(iterator.hasNext()){
                StackItem next = iterator.next();
                next.onFixDeviceId(oldId,newId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fixNetworkId(long oldId, long newId){
        if(oldId==0){
            return;
        }
        if(oldId == newId){
            return;
        }
        try {
            Iterator<StackItem> iterator = stack.iterator();
            while(iterator.hasNext()){
                StackItem next = iterator.next();
                next.onFixNetworkId(oldId,newId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fixNetworkByLineId(long oldId, long newId){
        if(oldId==0){
            return;
        }
        if(oldId == newId){
            return;
        }
        try {
            Iterator<StackItem> iterator = stack.iterator();
            while(iterator.hasNext()){
                StackItem next = iterator.next();
                next.onFixNetworkByLineId(oldId,newId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean contains(long key){
        return keys.contains(key);
    }

    public StackItem push(StackItem item) {
        stack.push(item);
        keys.add(item.getLoadPointId());
        return item;
    }

    /**
     * Throws EmptyStackException when the stack is empty; check empty first.
     */
    public synchronized StackItem pop() {
        StackItem obj = stack.pop();
        keys.remove(obj.getLoadPointId());
        return obj;
    }

    public synchronized StackItem peek() {
        return stack.peek();
    }

    public boolean empty() {
        return stack.empty();
    }

    /**
     * Returns the 1-based distance from the top, matched by equals, or -1 when the object is
     * absent.
     */
    public synchronized int search(Object o) {
        return stack.search(o);
    }
}
