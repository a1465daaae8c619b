/*
 * Mutable state shared by the steps of a commit flow: the CommitStack of pending items, the
 * Android context, the broken and finished flags, and the last message and code. Nothing here
 * drives the flow; the steps read and set these fields.
 */
package com.lib.gas;

import android.content.Context;

public class RxjavaCommitFlow {

    private Context context;
    private CommitStack stack;
    private boolean flowBreaked = false;
    private boolean flowFinished = false;
    private String msg;
    private int code;

    public RxjavaCommitFlow() {
        // Each flow owns a fresh stack, and getStack returns that same instance.
        this.stack = new CommitStack();
    }

    public CommitStack getStack() {
        return stack;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isFlowBreaked() {
        return flowBreaked;
    }

    public void setFlowBreaked(boolean flowBreaked) {
        this.flowBreaked = flowBreaked;
    }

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

    public boolean isFlowFinished() {
        return flowFinished;
    }

    public void setFlowFinished(boolean flowFinished) {
        this.flowFinished = flowFinished;
    }
}
