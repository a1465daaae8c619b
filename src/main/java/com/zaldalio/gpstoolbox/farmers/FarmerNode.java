/*
 * Wraps a TPoint together with an optional record object and gives both a single view.
 * Coordinates, id and marker style always come from the point. Name, phone and images come from
 * whichever record class is held in value, chosen by instanceof checks in a fixed order. The
 * display type is copied from the point at construction and can be replaced later with one of the
 * TYPE_ constants.
 */
package com.zaldalio.gpstoolbox.farmers;

import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.db_new.TPoint;
import com.zaldalio.gpstoolbox.farmers.db.FarmerCheck;
import com.zaldalio.gpstoolbox.farmers.db.FarmerClient;
import com.zaldalio.gpstoolbox.farmers.db.FarmerCompany;
import com.zaldalio.gpstoolbox.farmers.db.FarmerIndividual;

public class FarmerNode {
    public static final int TYPE_LOCAL=0;//本地
    public static final int TYPE_SERVER=2;//服务器
    public static final int TYPE_SEARCH=1;//本地搜索
    /**
     * Holds one of several unrelated record classes, which is why it is typed Object; the getters
     * below test it against known classes, and the first match wins.
     */
    private Object value;

    private TPoint point;

    //缓存name
    private String name;

    //显示类型
    private int type;


    /**
     * The point must be non-null because its type is read here; a later setPoint does not refresh
     * type.
     */
    public FarmerNode(TPoint value) {
        this.point=value;
        this.type=value.getType();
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

    /**
     * Each of these delegates reads point, so they throw NullPointerException if setPoint(null)
     * was called.
     */
    public long getPointId(){
        return  point.getId();
    }

    public double getLat(){
        return point.getLat();
    }

    public double getLon(){
        return  point.getLon();
    }

    public double getAlt(){
        return  point.getAlt();
    }

    public int getMarkerStyle(){
        return point.getMarkerStyle();
    }

    /**
     * The record's own name takes priority over the cached one, so setName only matters when value
     * is null or of a class not listed here. For example, a FarmerCheck value falls through to the
     * cached name, which may be null.
     */
    public String getName(){
        if(value instanceof FarmerClient){
            return ((FarmerClient)value).getName();
        }else if(value instanceof ClientBody){
            return ((ClientBody)value).getName();
        }else if(value instanceof FarmerIndividual){
            return ((FarmerIndividual)value).getName();
        }else if(value instanceof FarmerCompany){
            return ((FarmerCompany)value).getCompanyName();
        }else if(value instanceof BankIndividualBody){
            return ((BankIndividualBody)value).getName();
        }else if(value instanceof BankCompanyBody){
            return ((BankCompanyBody)value).getName();
        }
        return  name;
    }

    /**
     * Each record class exposes its number under a different getter (telephone, mobile, phone,
     * tel); unmatched values give "" rather than null.
     */
    public String getPhone(){
        if(value instanceof FarmerClient){
            return ((FarmerClient)value).getTelephone();
        }else if(value instanceof ClientBody){
            return ((ClientBody)value).getMobile();
        }else if(value instanceof FarmerIndividual){
            return ((FarmerIndividual)value).getPhone();
        }else if(value instanceof FarmerCompany){
            return ((FarmerCompany)value).getPhone();
        }else if(value instanceof BankIndividualBody){
            return ((BankIndividualBody)value).getMobile();
        }else if(value instanceof BankCompanyBody){
            return ((BankCompanyBody)value).getTel();
        }
        return  "";
    }

    /**
     * Only four classes carry images; a ClientBody or a bank body yields "", the same as a null
     * value.
     */
    public String getImgs(){
        if(value instanceof FarmerClient){
            return ((FarmerClient)value).getImgs();
        }else if(value instanceof FarmerCheck){
            return ((FarmerCheck)value).getImgs();
        }else if(value instanceof FarmerIndividual){
            return ((FarmerIndividual)value).getImgs();
        }else if(value instanceof FarmerCompany){
            return ((FarmerCompany)value).getImgs();
        }
        return  "";
    }

    public void setName(String name){
        this.name=name;
    }

    /**
     * Uses Java's default double formatting with no rounding; lat 30.5, lon 114.2 and alt 20.0
     * give "30.5,114.2,20.0".
     */
    public String getLocation(){
        return  point.getLat()+","+point.getLon()+","+point.getAlt();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
