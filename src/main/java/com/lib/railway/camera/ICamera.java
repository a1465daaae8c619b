package com.lib.railway.camera;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * Camera backend, implemented by Camera1Impl and Camera2Impl. CameraManager calls every method
 * except openCamera only after openCamera returned true. It stops the preview before
 * setDisplayOrientation, setPreviewSize, setPreviewTexture and setPreviewDisplay. It calls focus,
 * zoom and flash only while previewing.
 */
public interface ICamera {

    /**
     * # 获取摄像头旋转角度
     */
    int getCameraOrientation();

    /**
     * # 获取支持的预览分辨率
     * @return
     */
    List<CameraSize> getSupportedPreviewSizes();

    /**
     * # 根据显示方向获取宽高比例相近的“不带缩放”的分辨率大小
     * @param displayOrientation
     * @param ratio
     * @return
     */
    List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio);

    /**
     * #打开指定摄像头
     * @param mCameraId
     */
    boolean openCamera(CameraId mCameraId);

    /**
     * #设置旋转角度
     * @param displayOrientation
     */
    void setDisplayOrientation(int displayOrientation);

    /**
     * #设置预览尺寸
     * @param size
     */
    void setPreviewSize(CameraSize size);

    /**
     * #预览设置图像接收器
     * @param texture
     */
    void setPreviewTexture(SurfaceTexture texture);

    /**
     * #预览设置视图接收器
     * @param holder
     */
    void setPreviewDisplay(SurfaceHolder holder);

    /**
     * #聚焦
     * @param x
     * @param y
     * @param width
     * @param height
     */
    void focusOn(double x, double y, int width, int height );

    /**
     * #放大
     */
    void focusZoomIn();

    /**
     * #缩小
     */
    void focusZoomOut();

    /**
     * #开始预览
     */
    void startPreview();

    /**
     * #停止预览
     */
    void stopPreview();

    /**
     * #关闭摄像头
     */
    void closeCamera();

    /**
     * # 闪光灯开关
     */
    void switchFlash();

}
