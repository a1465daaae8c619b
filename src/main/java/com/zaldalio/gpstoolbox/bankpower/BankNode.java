/*
 * Wraps a TPoint together with an optional attached value object and presents them as one map
 * node. Coordinates, id and marker style are read straight from the point. Name, phone and image
 * text are chosen by checking the runtime class of the value in a fixed order. Several client and
 * body classes are covered, and when none matches a fallback is used. The node type starts as the
 * point's type and can be overwritten with setType.
 */
package com.zaldalio.gpstoolbox.bankpower;

import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.db_new.BankCheck;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.db_new.BankCompany;
import com.zaldalio.gpstoolbox.db_new.BankIndividual;
import com.zaldalio.gpstoolbox.db_new.TPoint;

public class BankNode {
    /**
     * Values meant for the type field; the constructor takes the initial type from the point
     * instead of choosing one of these.
     */
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_SERVER = 2;

    private int type;
    private TPoint point;
    private String name;
    private Object value;

    /**
     * point must be non-null: the constructor calls point.getType() at once, and every coordinate
     * getter dereferences point as well.
     */
    public BankNode(TPoint point) {
        this.point = point;
        type = point.getType();
    }

    public TPoint getPoint() {
        return point;
    }

    public void setPoint(TPoint point) {
        this.point = point;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public long getPointId() {
        return point.getId();
    }

    public double getLat() {
        return point.getLat();
    }

    public double getLon() {
        return point.getLon();
    }

    public double getAlt() {
        return point.getAlt();
    }

    public int getMarkerStyle() {
        return point.getMarkerStyle();
    }

    /**
     * Checks the value's class in this order and uses each class's own accessor, with BankCompany
     * reading getCompanyName; when the value is null or of any other class, the name set through
     * setName is returned, which is null if setName was never called.
     */
    public String getName() {
        if (value instanceof BankClient) {
            return ((BankClient) value).getName();
        } else if (value instanceof ClientBody) {
            return ((ClientBody) value).getName();
        } else if (value instanceof BankIndividual) {
            return ((BankIndividual) value).getName();
        } else if (value instanceof BankCompany) {
            return ((BankCompany) value).getCompanyName();
        } else if (value instanceof BankIndividualBody) {
            return ((BankIndividualBody) value).getName();
        } else if (value instanceof BankCompanyBody) {
            return ((BankCompanyBody) value).getName();
        } else {
            return name;
        }
    }

    /**
     * The accessor differs per class (telephone, mobile, phone or tel); an unmatched or null value
     * gives an empty string rather than null.
     */
    public String getPhone() {
        if (value instanceof BankClient) {
            return ((BankClient) value).getTelephone();
        } else if (value instanceof ClientBody) {
            return ((ClientBody) value).getMobile();
        } else if (value instanceof BankIndividual) {
            return ((BankIndividual) value).getPhone();
        } else if (value instanceof BankCompany) {
            return ((BankCompany) value).getPhone();
        } else if (value instanceof BankIndividualBody) {
            return ((BankIndividualBody) value).getMobile();
        } else if (value instanceof BankCompanyBody) {
            return ((BankCompanyBody) value).getTel();
        } else {
            return "";
        }
    }

    /**
     * Only BankClient, BankCheck, BankIndividual and BankCompany carry images here; ClientBody and
     * the two Body classes fall through to the empty string.
     */
    public String getImgs() {
        if (value instanceof BankClient) {
            return ((BankClient) value).getImgs();
        } else if (value instanceof BankCheck) {
            return ((BankCheck) value).getImgs();
        } else if (value instanceof BankIndividual) {
            return ((BankIndividual) value).getImgs();
        } else if (value instanceof BankCompany) {
            return ((BankCompany) value).getImgs();
        } else {
            return "";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Joins latitude, longitude and altitude with commas using Java's double-to-string, so lat
     * 30.5, lon 114.25 and alt 20.0 give "30.5,114.25,20.0".
     */
    public String getLocation() {
        return point.getLat() + "," + point.getLon() + "," + point.getAlt();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
