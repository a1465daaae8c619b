// Stand-in for androidwm-light's watermark position: the top-left corner of a watermark as
// fractions (0..1) of the background's width and height.
package com.watermark.androidwm_light.bean;

public class WatermarkPosition {
    private double positionX;
    private double positionY;

    public WatermarkPosition(double positionX, double positionY) {
        this.positionX = positionX;
        this.positionY = positionY;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }
}
