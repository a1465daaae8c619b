/*
 * Mutable state for one commit flow: the context, whether the flow was broken off or finished, a
 * message and code, and a CommitStack created for each instance. Callers read and update these
 * fields through plain getters and setters; nothing here runs the flow itself.
 */
package com.lib.communication;

import android.content.Context;

public class RxjavaCommitFlow {

    private Context context;

    /**
     * The stack is created with the object, so this never returns null.
     */
    public CommitStack getStack() {
        return stack;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    // 标记流程是否被中断
    private boolean flowBreaked =false;

    public boolean isFlowBreaked() {
        return flowBreaked;
    }

    public void setFlowBreaked(boolean flowBreaked) {
        this.flowBreaked = flowBreaked;
    }

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    // 标记流程是否完成
    private boolean flowFinished = false;

    public boolean isFlowFinished() {
        return flowFinished;
    }

    public void setFlowFinished(boolean flowFinished) {
        this.flowFinished = flowFinished;
    }

    /**
     * Each flow object gets its own stack, so items pushed in one flow are not visible to another.
     */
    private CommitStack stack = new CommitStack();
}
