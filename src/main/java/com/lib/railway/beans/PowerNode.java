/*
 * Wraps one surveyed point together with the equipment object attached to it, the lines hooked to
 * it and its image paths, so a list or map screen can ask a single object for its position,
 * display name, visibility and sync state. The runtime type of `value` drives most answers:
 * `getName`, `isVisiable`/`changeVisiable`, `isWaitUpload` and `isWaitVertify` each branch on it
 * and fall back to the `PowerPoint` otherwise. Pending upload is read from a mismatch between
 * server and local timestamps, and pending verification from a non-zero server time with a verify
 * status of 0.
 */
package com.lib.railway.beans;

import com.lib.comm.utils.DateUtils;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.utils.PowerDaoEntityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PowerNode {
    private PowerPoint point; //节点信息
    /**
     * Created empty in the constructor and only grown through addHookLine, which drops nulls;
     * getName reads only the first entry.
     */
    private List<PowerLine> hookLines; //挂接的线路
    /**
     * May be null or any equipment bean; methods below test it with instanceof, so an unlisted
     * type falls through to the point-based or false branches.
     */
    private Object value; //节点对应的值
    private List<String> imgs; //挂接的图片集合

    public PowerNode(PowerPoint point) {
        this.point = point;
        // Both lists start empty rather than null, so getters never hand back null and addAll/add
        // need no check.
        hookLines = new ArrayList<>();
        imgs = new ArrayList<>();
    }
    public int getType(){
        return point.getType();
    }
    public PowerPoint getPoint() {
        return point;
    }
    public long getPointId() {
        return point.getId();
    }
    public double getLat(){
        return point.getLat();
    }
    public double getLon(){
        return  point.getLon();
    }
    public double getAlt(){
        return point.getAlt();
    }
    public long getTimestamp(){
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
        if (line == null)  return;
        hookLines.add(line);
    }
    public void addImgs(List<String> img){
        if (img == null)  return;
        imgs.addAll(img);
    }
    public List<String> getImgs() {
        return imgs;
    }
    /**
     * When the node's value is a line, visibility belongs to that line, not to the point; every
     * other value type uses the point's own flag.
     */
    public boolean isVisiable(){
        if(value instanceof PowerLine){
            return ((PowerLine)value).isVisible();
        }
        return point.isVisible();
    }
    /**
     * Writes to the same object isVisiable reads, so a set followed by a read always agrees.
     */
    public void changeVisiable(boolean visiable){
        if(value instanceof PowerLine){
            ((PowerLine)value).setVisible(visiable);
        }else {
            point.setVisible(visiable);

        }
    }
    public String getLocationStr(){
        // Locale.ROOT keeps a dot as decimal separator whatever the device locale, e.g. lat 30.5
        // gives "30.50000000".
        String locationStr = String.format(Locale.ROOT,"纬度：%.8f° 经度：%.8f° 海拔：%.2f" ,point.getLat(),point.getLon(),point.getAlt());
        return locationStr;
    }
    public String getTimeStr(){

        final long timeStamp = getTimestamp();
        return DateUtils.getDateEN(timeStamp);
    }
    /**
     * A transformer value is named by itself alone; any other value gets the first hooked line's
     * name prefixed, e.g. line name "L1" and value name "P3" give "L1P3".
     */
    public String getName() {
        String nodeName = "";
        if (value instanceof PowerChanger) {
            return PowerDaoEntityUtils.getName(value);
        }
        PowerLine justOnePowerLine = null;
        // With no hooked lines, null is passed on to PowerDaoEntityUtils.getName for the line
        // part.
        if (!hookLines.isEmpty()) {
            justOnePowerLine = hookLines.get(0);
        }
        String lineName = PowerDaoEntityUtils.getName(justOnePowerLine);
        String valueName = PowerDaoEntityUtils.getName(value);
        nodeName = String.format(Locale.ROOT, "%s%s", lineName, valueName);
        return nodeName;
    }

    public String getSimpleName(){
        return PowerDaoEntityUtils.getName(value);
    }
    /**
     * Each branch is true when either the equipment's or the point's server time differs from its
     * local time, i.e. a local edit has not yet been matched by the server.
     */
    public boolean isWaitUpload(){
        //根据两个时间戳判断是否处于待上传
        if (value instanceof PowerBox) {
            return (((PowerBox)value).getServerTime() != ((PowerBox)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else  if(value instanceof PowerChanger){
            return (((PowerChanger)value).getServerTime() != ((PowerChanger)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        } else  if(value instanceof PowerPole){
            return (((PowerPole)value).getServerTime() != ((PowerPole)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else  if(value instanceof PowerLine){
            return (((PowerLine)value).getServerTime() != ((PowerLine)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else  if(value instanceof PowerDistributor){
            return (((PowerDistributor)value).getServerTime() != ((PowerDistributor)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else  if(value instanceof PowerBreakPoint){
            return (((PowerBreakPoint)value).getServerTime() != ((PowerBreakPoint)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else  if(value instanceof PowerRingDistributor){
            return (((PowerRingDistributor)value).getServerTime() != ((PowerRingDistributor)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else  if(value instanceof PowerSwitcher){
            return (((PowerSwitcher)value).getServerTime() != ((PowerSwitcher)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else  if(value instanceof PowerBracket){
            return (((PowerBracket)value).getServerTime() != ((PowerBracket)value).getLocalTime())
                    || (point.getServerTime() != point.getLocalTime());
        }else if (value == null) {
            return (point.getServerTime() != point.getLocalTime());
        }

        // Any value type not listed above is never reported as waiting.
        return false;
    }
    /**
     * Waiting for verification needs a non-zero server time, meaning the record reached the
     * server, and a verify status of 0.
     */
    public boolean isWaitVertify(){
        //根据verifyStatus判断
        if (value instanceof PowerBox) {
            return (((PowerBox)value).getServerTime() != 0)
                    && (((PowerBox)value).getVerifyStatus() == 0);
        }else  if(value instanceof PowerChanger){
            return (((PowerChanger)value).getServerTime() != 0)
                    && (((PowerChanger)value).getVerifyStatus() == 0);
        } else  if(value instanceof PowerPole){
            return (((PowerPole)value).getServerTime() != 0)
                    && (((PowerPole)value).getVerifyStatus() == 0);
        }else  if(value instanceof PowerDistributor){
            return (((PowerDistributor)value).getServerTime() != 0)
                    && (((PowerDistributor)value).getVerifyStatus() == 0);
        }else  if(value instanceof PowerBreakPoint){
            return (((PowerBreakPoint)value).getServerTime() != 0)
                    && (((PowerBreakPoint)value).getVerifyStatus() == 0);
        }else  if(value instanceof PowerRingDistributor){
            return (((PowerRingDistributor)value).getServerTime() != 0)
                    && (((PowerRingDistributor)value).getVerifyStatus() == 0);
        }else  if(value instanceof PowerSwitcher){
            return (((PowerSwitcher)value).getServerTime() != 0)
                    && (((PowerSwitcher)value).getVerifyStatus() == 0);
        }else  if(value instanceof PowerBracket){
            return (((PowerBracket)value).getServerTime() != 0)
                    && (((PowerBracket)value).getVerifyStatus() == 0);
        }
        // PowerLine values, null values and unlisted types are never reported as waiting for
        // verification.
        return false;
    }
}
