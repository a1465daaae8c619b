/*
 * A GLSurfaceView that registers itself as its own Renderer and forwards each GL callback to a
 * GLRenderer proxy, passing itself along on create and change. Touch input becomes callbacks on an
 * optional listener. A single-finger press reports a focus point with the view size, and a
 * two-finger pinch reports zoom-in or zoom-out amounts. These come from the change in spacing
 * between the first two pointers.
 */
package com.lib.railway.camera.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 扩展GLSurfaceView, 处理相机预览的手势事件, 设置Renderer
 */
public class CameraGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private GLRenderer rendererProxy;
    private OnGestureEventListener onGestureEventListener;
    /**
     * Spacing between the first two pointers at the previous pinch event; the baseline for the
     * next delta.
     */
    private float mOldDistance;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @Deprecated
    public void setRenderer(Renderer renderer) {
        // Blocks the standard entry point so rendering can only be installed through the
        // GLRenderer overload.
        throw new IllegalStateException("使用 setGLRenderer() 替代.");
    }

    public void setRenderer(GLRenderer renderer) {
        this.rendererProxy = renderer;
        // 代理
        super.setRenderer(this);
    }

    public interface GLRenderer {

        public void onSurfaceCreated(GL10 gl, EGLConfig config, CameraGLSurfaceView glSurfaceView);

        public void onSurfaceChanged(GL10 gl, int width, int height, CameraGLSurfaceView glSurfaceView);

        public void onDrawFrame(GL10 gl);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onGestureEventListener == null) return super.onTouchEvent(event);

        if (event.getPointerCount() == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {// 触摸聚焦
                onGestureEventListener.onTouchPoint(event.getX(), event.getY(), getWidth(), getHeight());
            }
            // Consuming single-pointer events keeps the rest of the gesture coming here; only
            // ACTION_DOWN triggers a focus callback.
            return true;
        } else {// 缩放
            // Masking strips the pointer index that ACTION_POINTER_DOWN carries in its upper bits.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    mOldDistance = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDistance = getFingerSpacing(event);
                    if (newDistance > mOldDistance) {
                        onGestureEventListener.onGestureZoomIn(newDistance - mOldDistance);
                    } else if (newDistance < mOldDistance) {
                        onGestureEventListener.onGestureZoomOut(mOldDistance - newDistance);
                    }
                    // The baseline moves each event, so deltas are incremental. Example: spacing
                    // 200 then 230 gives onGestureZoomIn(30), and a following 220 gives
                    // onGestureZoomOut(10).
                    mOldDistance = newDistance;
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 获取手指触摸位置的距离
     */
    private static float getFingerSpacing(MotionEvent event) {
        // Uses pointers 0 and 1 only. Example: dx 30 and dy 40 give a spacing of 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public interface OnGestureEventListener {

        void onTouchPoint(float x, float y, int width, int height);

        void onGestureZoomIn(float delta);

        void onGestureZoomOut(float delta);
    }

    public void setOnGestureEventListener(OnGestureEventListener listener) {
        this.onGestureEventListener = listener;
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Callbacks are no-ops until a proxy is set.
        if (rendererProxy != null)
            rendererProxy.onSurfaceCreated(gl, config, this);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (rendererProxy != null)
            rendererProxy.onSurfaceChanged(gl, width, height, this);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (rendererProxy != null)
            rendererProxy.onDrawFrame(gl);
    }
}
