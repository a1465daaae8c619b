package com.zaldalio.gpstoolbox.bankpower.beans;

/**
 * One server setting of the bank and farmer forms: whether the field named by key must be filled in.
 */
public class BankConfigBody {

    private String key;
    private boolean need;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isNeed() {
        return need;
    }

    public void setNeed(boolean need) {
        this.need = need;
    }
}
