/*
 * Wraps a PowerPoint together with the entity placed at it and the lines hooked to it, so that one
 * object gives coordinates, labels, visibility and sync state. Position and timestamp always come
 * from the point. Name, visibility and the upload and verify checks first look at the runtime
 * class of the attached value. The value is set after construction through setValue, and lines are
 * added one at a time through addHookLine, so callers decide which entity and which lines a node
 * carries.
 */
package com.lib.highvoltage.beans;

import com.lib.comm.utils.DateUtils;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.power.beans.PowerTrans;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PowerNode {
	private PowerPoint point;
    /**
     * Entity attached at the point: one of the power bean types or null. The methods below branch
     * on its runtime class.
     */
    private Object value;

	/**
	 * Never null, because the constructor creates it. addHookLine skips null but keeps duplicates,
	 * and getName reads only the first entry.
	 */
	private List<PowerLine> hookLines;

	public PowerNode(PowerPoint point){
		this.point = point;
		this.hookLines = new ArrayList<>();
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

	/**
	 * Uses the point's local time, not the attached entity's.
	 */
	public long getTimestamp() {
		return point.getLocalTime();
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public List<PowerLine> getHookLines() {
		return hookLines;
	}

	public void addHookLine(PowerLine line){
		if (line == null) return;
		hookLines.add(line);
	}

	/**
	 * When the value is a line, visibility is stored on the line itself and the point's flag is
	 * ignored. changeVisiable writes to the same target, which keeps the two methods in step.
	 */
	public boolean isVisiable(){
		if (value instanceof PowerLine) return ((PowerLine) value).isVisible();
		return point.isVisible();
	}

	public void changeVisiable(boolean visiable){
		if (value instanceof PowerLine) ((PowerLine) value).setVisible(visiable);
		else point.setVisible(visiable);
	}

	//地理位置
	public String getLocationStr(){
		StringBuilder sb = new StringBuilder();
		// Locale.ROOT keeps a dot as the decimal separator whatever the device language. For
		// example, latitude 30.5 and altitude 12.3 print as 30.50000000 and 12.30.
		return sb.append(String.format(Locale.ROOT,"纬度：%.8f° 经度：%.8f° 海拔：%.2f",
				point.getLat(),point.getLon(),point.getAlt())).toString();
	}

	//时间字符串
	public String getTimeStr(){
		return DateUtils.getDateEN(getTimestamp());
	}

	//节点名称
	public String getName(){
        // A changer's label comes from the changer alone. Other values are prefixed with the name
        // of the first hooked line, or with whatever getName returns for null when no line is
        // hooked.
        if (value instanceof PowerChanger) return PowerDaoEntityUtils.getName(value);
		PowerLine line = hookLines.isEmpty() ? null : hookLines.get(0);
		StringBuilder sb = new StringBuilder();
		return sb.append(String.format(Locale.ROOT,"%s%s",PowerDaoEntityUtils.getName(line),PowerDaoEntityUtils.getName(value))).toString();
	}

    //简要名称
    public String getSimpleName(){
        return PowerDaoEntityUtils.getName(value);
    }

	public boolean isWaitUpload() {
		// True unless both the entity and the point have serverTime equal to localTime. For
		// example, an entity at 100/100 with a point at 100/200 gives true. With a null value only
		// the point is checked, and any other value class gives false.
		if (value instanceof PowerBox)
			return !(((PowerBox) value).getServerTime() == ((PowerBox) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerChanger)
			return !(((PowerChanger) value).getServerTime() == ((PowerChanger) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerPole)
			return !(((PowerPole) value).getServerTime() == ((PowerPole) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerLine)
			return !(((PowerLine) value).getServerTime() == ((PowerLine) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerDistributor)
			return !(((PowerDistributor) value).getServerTime() == ((PowerDistributor) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerBreakPoint)
			return !(((PowerBreakPoint) value).getServerTime() == ((PowerBreakPoint) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerRingDistributor)
			return !(((PowerRingDistributor) value).getServerTime() == ((PowerRingDistributor) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerSwitcher)
			return !(((PowerSwitcher) value).getServerTime() == ((PowerSwitcher) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerBracket)
			return !(((PowerBracket) value).getServerTime() == ((PowerBracket) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerHighCustomerPoint)
			return !(((PowerHighCustomerPoint) value).getServerTime() == ((PowerHighCustomerPoint) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerHighCustomerStation)
			return !(((PowerHighCustomerStation) value).getServerTime() == ((PowerHighCustomerStation) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value instanceof PowerTrans)
			return !(((PowerTrans) value).getServerTime() == ((PowerTrans) value).getLocalTime() && point.getServerTime() == point.getLocalTime());
		else if (value == null)
			return !(point.getServerTime() == point.getLocalTime());
		return false;
	}

	public boolean isWaitVertify() {
		// Each branch reduces to serverTime != 0 and verifyStatus == 0. So serverTime 0 gives
		// false, serverTime 5 with status 0 gives true, and status 1 gives false. A null value, a
		// line, or any other class gives false.
		if (value instanceof PowerBox)
			return !(((PowerBox) value).getServerTime() == 0 || ((PowerBox) value).getVerifyStatus() != 0);
		else if (value instanceof PowerChanger)
			return !(((PowerChanger) value).getServerTime() == 0 || ((PowerChanger) value).getVerifyStatus() != 0);
		else if (value instanceof PowerPole)
			return !(((PowerPole) value).getServerTime() == 0 || ((PowerPole) value).getVerifyStatus() != 0);
		else if (value instanceof PowerDistributor)
			return !(((PowerDistributor) value).getServerTime() == 0 || ((PowerDistributor) value).getVerifyStatus() != 0);
		else if (value instanceof PowerBreakPoint)
			return !(((PowerBreakPoint) value).getServerTime() == 0 || ((PowerBreakPoint) value).getVerifyStatus() != 0);
		else if (value instanceof PowerRingDistributor)
			return !(((PowerRingDistributor) value).getServerTime() == 0 || ((PowerRingDistributor) value).getVerifyStatus() != 0);
		else if (value instanceof PowerSwitcher)
			return !(((PowerSwitcher) value).getServerTime() == 0 || ((PowerSwitcher) value).getVerifyStatus() != 0);
		else if (value instanceof PowerBracket)
			return !(((PowerBracket) value).getServerTime() == 0 || ((PowerBracket) value).getVerifyStatus() != 0);
		else if (value instanceof PowerHighCustomerPoint)
			return !(((PowerHighCustomerPoint) value).getServerTime() == 0 || ((PowerHighCustomerPoint) value).getVerifyStatus() != 0);
		else if (value instanceof PowerHighCustomerStation)
			return !(((PowerHighCustomerStation) value).getServerTime() == 0 || ((PowerHighCustomerStation) value).getVerifyStatus() != 0);
		else if (value instanceof PowerTrans)
			return !(((PowerTrans) value).getServerTime() == 0 || ((PowerTrans) value).getVerifyStatus() != 0);
		return false;
	}
}
