/*
 * Holds, in one process-wide instance, a list of ClientBody entries and a separately chosen
 * current entry, so different screens can share the server data and the selection.
 */
package com.zaldalio.gpstoolbox.farmers;

import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;

import java.util.ArrayList;
import java.util.List;

public class FarmerServerDataSelectHelper {
    private static final Object lock = new Object();
    private List<ClientBody> bodyList = new ArrayList<>();
    private ClientBody curBody;

    private static FarmerServerDataSelectHelper instance;

    /**
     * Creates the instance on first use, taking the lock only while it is still null.
     */
    public static FarmerServerDataSelectHelper getInstance(){
        if (instance == null){
            synchronized (lock){
                if (instance == null){
                    instance = new FarmerServerDataSelectHelper();
                }
            }
        }
        return instance;
    }

    public void clearServerData(){
        bodyList.clear();
    }

    /**
     * Appends rather than replaces, so call clearServerData first to avoid keeping earlier
     * entries.
     */
    public void setServerData(List<ClientBody> list){
        bodyList.addAll(list);
    }

    /**
     * Returns the live list, so changes made by a caller alter the shared data.
     */
    public List<ClientBody> getBodyList(){
        return bodyList;
    }

    /**
     * Not checked against bodyList, and it stays set after clearServerData.
     */
    public void setCurBody(ClientBody body){
        this.curBody = body;
    }

    public ClientBody getCurBody(){
        return curBody;
    }
}
