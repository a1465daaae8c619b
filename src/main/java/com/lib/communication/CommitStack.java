/*
 * A stack of StackItem entries with a set of their load point ids alongside, so contains answers
 * without a scan. push adds the item's id to the set and pop removes it. Each fix method sends an
 * id remapping from one value to another to every item on the stack, skipping a source id of 0 or
 * one equal to the target. Exceptions during a remapping are printed rather than thrown.
 */
package com.lib.communication;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class CommitStack{
    private final Stack<StackItem> stack=new Stack<>();
    /**
     * If two items share a load point id, popping one removes the id from the set while the other
     * is still stacked, and contains then returns false for it.
     */
    private final Set<Long> keys= new HashSet<>();

    public void fixPointId(long loadPointId, long targetPointId){
        // A source id of 0 means there is nothing to remap, and equal ids would map to themselves,
        // so both cases return at once.
        if(loadPointId == 0)
            return;
        if(loadPointId == targetPointId)
            return;
        try{
            // An exception ends the loop, so items after the failing one keep the old id.
            for (StackItem item : stack) {
                item.onFixPointId(loadPointId,targetPointId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fixDeviceId(long loadDeviceId, long targetDeviceId){
        if(loadDeviceId == 0)
            return;
        if(loadDeviceId == targetDeviceId)
            return;
        try{
            for (StackItem item : stack) {
                item.onFixDeviceId(loadDeviceId,targetDeviceId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fixNetworkId(long loadLineId, long targetLineId){
        if(loadLineId == 0)
            return;
        if(loadLineId == targetLineId)
            return;
        try{
            for (StackItem item : stack) {
                item.onFixNetworkId(loadLineId,targetLineId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void fixNetworkByLineId(long loadLineId, long targetLineId){
        if(loadLineId == 0)
            return;
        if(loadLineId == targetLineId)
            return;
        try{
            for (StackItem item : stack) {
                item.onFixNetworkByLineId(loadLineId,targetLineId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean contains(long loadPointId){

        return keys.contains(loadPointId);
    }

    public StackItem push(StackItem stackItem){
        stack.push(stackItem);
        keys.add(stackItem.getLoadPointId());
        return stackItem;
    }

    public synchronized StackItem pop(){
        // Popping an empty stack throws EmptyStackException before the key set is touched.
        StackItem stackItem = stack.pop();
        keys.remove(stackItem.getLoadPointId());
        return stackItem;
    }

    public synchronized StackItem peek(){
        return stack.peek();
    }

    public boolean empty(){
        return stack.empty();
    }

    public synchronized int search(Object o){
        // Returns the 1-based distance from the top as Stack.search does, or -1 if the object is
        // not on the stack.
        return stack.search(o);
    }

}
