/*
 * Pairs one TownshipListBody with a list of TownshipUserListBody members that this object owns.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

import java.util.ArrayList;
import java.util.List;

public class StatisticalEntity {

    private TownshipListBody body;
    private List<TownshipUserListBody> memberList = new ArrayList<>();

    public List<TownshipUserListBody> getMemberList() {
        return memberList;
    }

    /**
     * Copies the entries into the owned list instead of keeping the caller's list. Because clear
     * runs first, a null argument leaves the list empty before addAll throws.
     */
    public void setMemberList(List<TownshipUserListBody> memberList) {
        this.memberList.clear();
        this.memberList.addAll(memberList);
    }

    public TownshipListBody getBody() {
        return body;
    }

    public void setBody(TownshipListBody body) {
        this.body = body;
    }

}
