/*
 * Holds a width and height in pixels; the fields are public and can be changed after construction.
 */
package com.lib.railway.camera;

/**
 * A preview size in pixels.
 */
public class CameraSize {
    public int width;
    public int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
