/*
 * Holds the result for one searched PowerPoint: the point itself plus whichever related records
 * the caller loaded. These can be a box with its items and customers, a pole with its physical
 * pole, point and pictures, a changer, high-customer records or a supply point. Each typed setter
 * also stores its main entity in value, so the last of those setters called decides what getName
 * and getSimpleName describe, while earlier typed fields stay set. Line and network are kept apart
 * and never become the value.
 */
package com.lib.highvoltage.beans;

import com.lib.comm.utils.DateUtils;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;

import java.util.List;
import java.util.Locale;

public class SearchNode {
	private PowerPoint point;
    /**
     * Shared slot written by every typed setter; a later call overwrites an earlier one.
     */
    private Object value;
    private PowerLine line;
    private PowerNetwork network;

	private PowerBox box;
	private List<PowerBoxItem> boxItems;
	private List<PowerCustomer> customers;
	private PowerChanger changer;

	private PowerPole pole;
	private List<PowerPicture> polePictures;
	private PowerPhyPole phyPole;
	private PowerPoint phyPoint;
	private SupplyEntity supplyPoint;

	private PowerHighCustomerPoint highCustomerPoint;
	private PowerHighCustomerStation highCustomerStation;

	/**
	 * The item and customer lists are kept as given and may be null; only the box becomes the
	 * value.
	 */
	public void setBox(PowerBox box, List<PowerBoxItem> items, List<PowerCustomer> customers) {
		this.box = box;
		this.boxItems = items;
		this.customers = customers;
		this.value = box;
	}
	
	public void setChanger(PowerChanger changer) {
		this.changer = changer;
		this.value = changer;
	}
	
	/**
	 * The point passed here is stored as phyPoint, separate from the searched point that getLat
	 * and the other position getters read.
	 */
	public void setPole(PowerPole pole, PowerPoint point, PowerPhyPole phyPole, List<PowerPicture> pictures) {
		this.pole = pole;
		this.phyPoint = point;
		this.phyPole = phyPole;
		this.polePictures = pictures;
		this.value = pole;
	}

	public void setHighCustomerPoint(PowerHighCustomerPoint highCustomerPoint) {
		this.highCustomerPoint = highCustomerPoint;
		this.value = highCustomerPoint;
	}

	public void setHighCustomerStation(PowerHighCustomerStation highCustomerStation) {
		this.highCustomerStation = highCustomerStation;
		this.value = highCustomerStation;
	}

	public void setSupplyPoint(SupplyEntity supplyPoint) {
		this.supplyPoint = supplyPoint;
		this.value = supplyPoint;
	}

	public PowerBox getBox() {
		return box;
	}
	
	public List<PowerBoxItem> getBoxItems() {
		return boxItems;
	}

	public List<PowerCustomer> getCustomers() {
		return customers;
	}
	
	public PowerChanger getChanger() {
		return changer;
	}
	
	public PowerPole getPole() {
		return pole;
	}
	
	public List<PowerPicture> getPolePictures() {
		return  polePictures;
	}
	
	public PowerPoint getPhyPoint() {
		return phyPoint;
	}

	public PowerPhyPole getPhyPole() {
		return phyPole;
	}
	
	public PowerHighCustomerPoint getHighCustomerPoint() {
		return highCustomerPoint;
	}

	public PowerHighCustomerStation getHighCustomerStation() {
		return highCustomerStation;
	}
	
	/**
	 * Only the point is required; every other field stays null until its setter runs.
	 */
	public SearchNode(PowerPoint point){
		this.point = point;
	}

	public PowerLine getLine() {
		return line;
	}

	public void setLine(PowerLine line) {
		// Does not change value; getName uses this line as a name prefix.
		this.line = line;
	}

	public PowerNetwork getNetwork() {
		return network;
	}

	public void setNetwork(PowerNetwork network) {
		this.network = network;
	}

	public int getType() {
		return point.getType();
	}

	public PowerPoint getPoint() {
		return point;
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

	public long getTimestamp() {
		return point.getLocalTime();
	}

	public Object getValue() {
		return value;
	}
	
	//地理位置
	public String getLocationStr(){
		StringBuilder sb = new StringBuilder();
		// Locale.ROOT keeps the decimal dot regardless of device language.
		return sb.append(String.format(Locale.ROOT,"纬度：%.8f° 经度：%.8f° 海拔：%.2f",
				point.getLat(),point.getLon(),point.getAlt())).toString();
	}

	//时间字符串
	public String getTimeStr(){
		return DateUtils.getDateEN(getTimestamp());
	}

	//节点名称
	public String getName(){
        // Changers and supply points are named alone. For every other value, the line set by
        // setLine (null if never set) is prefixed to the value's name.
        if (value instanceof PowerChanger) return PowerDaoEntityUtils.getName(value);
		else if (value instanceof SupplyEntity) return ((SupplyEntity)value).getName();
		StringBuilder sb = new StringBuilder();
		return sb.append(String.format(Locale.ROOT,"%s%s",PowerDaoEntityUtils.getName(line),PowerDaoEntityUtils.getName(value))).toString();
	}

    //简要名称
    public String getSimpleName(){
        return PowerDaoEntityUtils.getName(value);
    }
}
