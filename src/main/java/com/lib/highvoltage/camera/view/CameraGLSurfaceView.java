package com.lib.highvoltage.camera.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 本类作为相机预览视图的渲染代理, 渲染工作交给 GLRenderer
 */
public class CameraGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    private GLRenderer rendererProxy;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blocked so the view stays its own renderer; callers must pass a GLRenderer.
     */
    @Deprecated
    @Override
    public void setRenderer(Renderer renderer) {
        throw new IllegalStateException("使用 setGLRenderer() 替代.");
    }

    /**
     * The proxy is stored before super.setRenderer starts the GL thread, so the first callbacks
     * already see it. GLSurfaceView accepts setRenderer only once per view.
     */
    public void setRenderer(GLRenderer renderer) {
        this.rendererProxy = renderer;
        super.setRenderer(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, touches get the default handling.
        if (onGestureEventListener == null) {
            return super.onTouchEvent(event);
        }

        // Single finger: only DOWN is reported as a tap, with the view size so the listener can
        // scale the point. Every single-pointer event is consumed so the rest of the gesture keeps
        // arriving.
        if (event.getPointerCount() == 1) {
            //点击
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onGestureEventListener.onTouchPoint(event.getX(), event.getY(), getWidth(), getHeight());
            }
            return true;
        }
        // Two or more fingers: POINTER_DOWN sets the baseline spacing. Each MOVE reports the
        // change since the last event, then becomes the new baseline, so deltas are incremental:
        // 200 → 230 reports zoom-in 30. Equal spacing reports nothing.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                mOldDistance = getFingerSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float newDist = getFingerSpacing(event);
                if (newDist > mOldDistance) {
                    onGestureEventListener.onGestureZoomIn(newDist - mOldDistance);
                } else if (newDist < mOldDistance) {
                    onGestureEventListener.onGestureZoomOut(mOldDistance - newDist);
                }
                mOldDistance = newDist;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Finger spacing at the last pinch event; only meaningful after a POINTER_DOWN.
     */
    private float mOldDistance;

    /**
     * 计算两点之间距离
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private OnGestureEventListener onGestureEventListener;

    public interface OnGestureEventListener {
        /**
         * 点击相机位置
         */
        void onTouchPoint(float x, float y, int vw, int vh);

        /**
         * 放大手势
         */
        void onGestureZoomIn(float detalDistance);

        /**
         * 缩小手势
         */
        void onGestureZoomOut(float detalDistance);

    }

    public void setOnGestureEventListener(OnGestureEventListener onGestureEventListener) {
        this.onGestureEventListener = onGestureEventListener;
    }

    /**
     * The callbacks below run on the GL thread. They do nothing until a GLRenderer is set.
     */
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


        /**
         * Called when the surface is created or recreated.
         * <p>
         * Called when the rendering thread
         * starts and whenever the EGL context is lost. The EGL context will typically
         * be lost when the Android device awakes after going to sleep.
         * <p>
         * Since this method is called at the beginning of rendering, as well as
         * every time the EGL context is lost, this method is a convenient place to put
         * code to create resources that need to be created when the rendering
         * starts, and that need to be recreated when the EGL context is lost.
         * Textures are an example of a resource that you might want to create
         * here.
         * <p>
         * Note that when the EGL context is lost, all OpenGL resources associated
         * with that context will be automatically deleted. You do not need to call
         * the corresponding "glDelete" methods such as glDeleteTextures to
         * manually delete these lost resources.
         * <p>
         *
         * @param gl     the GL interface. Use <code>instanceof</code> to
         *               test if the interface supports GL11 or higher interfaces.
         * @param config the EGLConfig of the created surface. Can be used
         *               to create matching pbuffers.
         */
        void onSurfaceCreated(GL10 gl, EGLConfig config, CameraGLSurfaceView view);

        /**
         * Called when the surface changed size.
         * <p>
         * Called after the surface is created and whenever
         * the OpenGL ES surface size changes.
         * <p>
         * Typically you will set your viewport here. If your camera
         * is fixed then you could also set your projection matrix here:
         * <pre class="prettyprint">
         * void onSurfaceChanged(GL10 gl, int width, int height) {
         *     gl.glViewport(0, 0, width, height);
         *     // for a fixed camera, set the projection too
         *     float ratio = (float) width / height;
         *     gl.glMatrixMode(GL10.GL_PROJECTION);
         *     gl.glLoadIdentity();
         *     gl.glFrustumf(-ratio, ratio, -1, 1, 1, 10);
         * }
         * </pre>
         *
         * @param gl     the GL interface. Use <code>instanceof</code> to
         *               test if the interface supports GL11 or higher interfaces.
         * @param width
         * @param height
         */
        void onSurfaceChanged(GL10 gl, int width, int height, CameraGLSurfaceView view);

        /**
         * Called to draw the current frame.
         * <p>
         * This method is responsible for drawing the current frame.
         * <p>
         * The implementation of this method typically looks like this:
         * <pre class="prettyprint">
         * void onDrawFrame(GL10 gl) {
         *     gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
         *     //... other gl calls to render the scene ...
         * }
         * </pre>
         *
         * @param gl the GL interface. Use <code>instanceof</code> to
         *           test if the interface supports GL11 or higher interfaces.
         */
        void onDrawFrame(GL10 gl);
    }


}
