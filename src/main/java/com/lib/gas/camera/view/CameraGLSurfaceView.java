/*
 * Acts as its own GLSurfaceView renderer and forwards each GL callback to a GLRenderer proxy,
 * passing this view along with it. It also turns touches into callbacks: a single-finger press
 * becomes a tap point, and two-finger movement becomes zoom-in or zoom-out steps. Callers must use
 * setRenderer(GLRenderer), because the inherited overload throws.
 */
package com.lib.gas.camera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 自定义 GLSurfaceView
 */
public class CameraGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private GLRenderer rendererProxy;
    private OnGestureEventListener onGestureEventListener;
    private float mOldDistance;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Deprecated
    @Override
    public void setRenderer(Renderer renderer) {
        // Blocking this overload keeps callers from replacing the view itself as the renderer,
        // which would cut off the proxy.
        throw new IllegalStateException("使用 setGLRenderer() 替代.");
    }

    public void setRenderer(GLRenderer renderer) {
        this.rendererProxy = renderer;
        // The proxy is stored before registration, so the GL callbacks find it set. GLSurfaceView
        // accepts a renderer only once, so this method can be called only once per view.
        super.setRenderer(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (onGestureEventListener == null) {
            return super.onTouchEvent(event);
        }

        // Every single-finger event is consumed, but only ACTION_DOWN is reported. The view size
        // is sent with it so the listener can scale the coordinates.
        if (event.getPointerCount() == 1){
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                onGestureEventListener.onTouchPoint(event.getX(), event.getY(), getWidth(), getHeight());
            }
            return true;
        }

        // The action is masked because ACTION_POINTER_DOWN carries the pointer index in its upper
        // bits.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Records the starting distance when another finger lands; later moves are
                // measured against it.
                mOldDistance = getFingerSpacing(event);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float newDist = getFingerSpacing(event);
                // The change is always reported as a positive amount. For example, going from 200
                // to 230 calls onGestureZoomIn(30), and the baseline then moves, so each move
                // reports only its own step.
                if (newDist > mOldDistance) {
                    // zoom in
                    onGestureEventListener.onGestureZoomIn(newDist - mOldDistance);
                } else if (newDist < mOldDistance) {
                    // zoom out
                    onGestureEventListener.onGestureZoomOut(mOldDistance - newDist);
                }
                mOldDistance = newDist;
                break;
            }
        }
        // Multi-finger events are also passed to the base class after they are handled here.
        return super.onTouchEvent(event);
    }

    /**
     * 触碰两点间距离
     */
    private static float getFingerSpacing(MotionEvent event) {
        // Reads pointers 0 and 1; this path is reached only when more than one pointer is down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setOnGestureEventListener(OnGestureEventListener onGestureEventListener) {
        this.onGestureEventListener = onGestureEventListener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (rendererProxy != null) {
            rendererProxy.onSurfaceCreated(gl, config, this);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (rendererProxy != null) {
            rendererProxy.onSurfaceChanged(gl, width, height, this);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (rendererProxy != null) {
            rendererProxy.onDrawFrame(gl);
        }
    }

    public interface GLRenderer {

        void onSurfaceCreated(GL10 gl, EGLConfig config, CameraGLSurfaceView glSurfaceView);
        void onSurfaceChanged(GL10 gl, int width, int height, CameraGLSurfaceView gl10);
        void onDrawFrame(GL10 gl);

    }

    public interface OnGestureEventListener {
        void onGestureZoomIn(float scale);
        void onGestureZoomOut(float scale);
        void onTouchPoint(float x, float y, int width, int height);
    }

}
