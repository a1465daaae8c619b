/*
 * Holds one t_power_family row as a mutable bean. Its getters and setters pass values through
 * unchanged, and id is also a public field.
 */
package com.zaldalio.gpstoolbox.farmers.db;

/**
 * A family member of a farmer client, stored in t_power_family.
 */
public class FarmerFamilyMember {

    public static final String TABLE_NAME = "t_power_family";

    public long id;

    /**
     * Refers to the owning client; it is a long, like FarmerClient.id.
     */
    private long clientId;

    private String name;

    private String cardId;

    /**
     * The kinship text and kinshipId are set separately; nothing here keeps them consistent.
     */
    private String kinship;

    private int kinshipId;

    /**
     * Starts at 1, not 0, so a member created without a setType call carries type 1.
     */
    private int type = 1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getKinship() {
        return kinship;
    }

    public void setKinship(String kinship) {
        this.kinship = kinship;
    }

    public int getKinshipId() {
        return kinshipId;
    }

    public void setKinshipId(int kinshipId) {
        this.kinshipId = kinshipId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
