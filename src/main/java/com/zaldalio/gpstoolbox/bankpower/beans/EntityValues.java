package com.zaldalio.gpstoolbox.bankpower.beans;

/**
 * One asset line of a request or record: its kind (type), its area, quantity or description (data) and its value.
 */
public class EntityValues {

    private int type;
    private String data;
    private double value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
