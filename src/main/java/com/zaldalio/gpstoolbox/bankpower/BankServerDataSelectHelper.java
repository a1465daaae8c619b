/*
 * Holds process-wide selection state for server-side client data: the loaded ClientBody list and
 * the currently chosen entry. It is a lazily created singleton guarded by double-checked locking
 * on a private lock.
 */
package com.zaldalio.gpstoolbox.bankpower;

import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;

import java.util.ArrayList;
import java.util.List;

public class BankServerDataSelectHelper {

    private static BankServerDataSelectHelper instance;

    private static final Object lock = new Object();

    /**
     * Handed out directly by getBodyList, so callers share and can modify this same list.
     */
    private List<ClientBody> bodyList = new ArrayList<>();

    private ClientBody curBody;

    public static BankServerDataSelectHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BankServerDataSelectHelper();
                }
            }
        }
        return instance;
    }

    public void clearServerData() {
        bodyList.clear();
    }

    public void setServerData(List<ClientBody> data) {
        // Appends rather than replaces; call clearServerData first to swap in a fresh result.
        bodyList.addAll(data);
    }

    public List<ClientBody> getBodyList() {
        return bodyList;
    }

    public void setCurBody(ClientBody body) {
        this.curBody = body;
    }

    public ClientBody getCurBody() {
        return this.curBody;
    }
}
