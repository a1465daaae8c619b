/*
 * A GLSurfaceView that installs itself as its own renderer and forwards each GL callback to a
 * GLRenderer, passing itself to the create and change callbacks. Touches become gestures only
 * while an OnGestureEventListener is set. A single-finger press reports the point together with
 * the view size. A two-finger move reports the change in finger spacing since the previous event,
 * as zoom in or zoom out.
 */
package com.lib.communication.camera.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 带手势回调的 GLSurfaceView, 渲染转发给 GLRenderer.
 *
 */
public class CameraGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    private OnGestureEventListener onGestureEventListener;

    public interface GLRenderer {
        void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig, CameraGLSurfaceView myGLSurfaceView);

        void onSurfaceChanged(GL10 gl10, int width, int height, CameraGLSurfaceView glSurfaceView);

        void onDrawFrame(GL10 gl10);
    }

    /**
     * 触摸回调
     */
    public interface OnGestureEventListener {
        void onTouchPoint(float x, float y, int width, int height);

        void onGestureZoomIn(float scaleFactor);

        void onGestureZoomOut(float scaleFactor);
    }

    private GLRenderer rendererProxy;
    private float mOldDistance;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A plain Renderer is refused because the view must stay the registered renderer for
     * forwarding to work.
     */
    @Deprecated
    @Override
    public void setRenderer(Renderer renderer) {
        throw new IllegalStateException("使用 setGLRenderer() 替代.");
    }

    /**
     * GLSurfaceView accepts setRenderer only once and starts the GL thread there, so the proxy is
     * stored first and the first callbacks can reach it.
     */
    public void setRenderer(GLRenderer renderer) {
        // 自身作为 GLSurfaceView.Renderer, 回调转发给 rendererProxy
        this.rendererProxy = renderer;
        super.setRenderer(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onGestureEventListener == null) {
            return super.onTouchEvent(event);
        }
        // With one pointer, only the down event is reported, and every one-pointer event is
        // consumed without reaching GLSurfaceView.
        if (event.getPointerCount() == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onGestureEventListener.onTouchPoint(event.getX(), event.getY(), getWidth(), getHeight());
            }
            return true;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baseline spacing taken when the second finger lands; MOVE needs it before its
                // first comparison.
                mOldDistance = getFingerSpacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // 两头指，放大
                float newDistance = getFingerSpacing(event);
                // mOldDistance 变化值
                if (newDistance > mOldDistance) {
                    onGestureEventListener.onGestureZoomIn(newDistance - mOldDistance);
                } else if (newDistance < mOldDistance) {
                    // 两头指，缩小
                    onGestureEventListener.onGestureZoomOut(mOldDistance - newDistance);
                }
                // Moving the baseline makes each callback carry only the change since the previous
                // move, not the change since the fingers went down.
                mOldDistance = newDistance;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Straight-line distance between pointers 0 and 1; for example, (0,0) and (30,40) give 50. It
     * is only called from the branch with two or more pointers.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setOnGestureEventListener(OnGestureEventListener onGestureEventListener) {
        this.onGestureEventListener = onGestureEventListener;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // A null GLRenderer makes each GL callback do nothing.
        if (rendererProxy != null) {
            rendererProxy.onSurfaceCreated(gl10, eglConfig, this);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        if (rendererProxy != null) {
            rendererProxy.onSurfaceChanged(gl10, width, height, this);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if (rendererProxy != null) {
            rendererProxy.onDrawFrame(gl10);
        }
    }
}
