/*
 * Renders frames that arrive in a SurfaceTexture through a chain of GPU filters, as a subclass of
 * EglRenderThread that overrides its setup, draw and teardown hooks. onSetup creates the streaming
 * texture and its SurfaceTexture, and the frame listeners count each arriving frame in
 * pendingFrames under the inherited lock. drawFrame consumes one counted frame, runs queued tasks,
 * then draws the texture through the current chain. Filter changes are not applied directly:
 * applyFilter queues a FilterSetupTask in runQueue, and that task rebuilds the chain during the
 * next drawFrame that has a frame to show.
 */
package com.sankuai.meituan.video.filter.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.filter.FilterManager;
import com.sankuai.meituan.video.filter.gpuimage.PassThroughFilter;
import com.sankuai.meituan.video.filter.gpuimage.Filter2;
import com.sankuai.meituan.video.filter.gpuimage.FilterGroup;
import com.sankuai.meituan.video.filter.gpuimage.LookupFilter;
import com.sankuai.meituan.video.filter.gpuimage.ShaderLoader;
import com.sankuai.wme.utils.AppLogger;

import java.util.LinkedList;
import java.util.Queue;

public final class FilterRenderer extends EglRenderThread {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Output size copied from the constructor's width and height; FilterSetupTask passes these to
     * the rebuilt chain's onOutputSizeChanged.
     */
    public int width2;
    public int height2;
    public FilterManager filterManager;
    /**
     * Tasks posted from any thread and run in order by drainQueue inside drawFrame; every access
     * synchronizes on this queue.
     */
    public Queue<Runnable> runQueue;
    /**
     * Frames signalled by onFrameAvailable but not yet latched by updateTexImage; read and written
     * only while holding the inherited lock.
     */
    public int pendingFrames;
    public Context context;

    static {
        Paladin.record(-5921895359228642123L);
    }

    public FilterRenderer(Context context, SurfaceTexture surfaceTexture, int i, int i2, EglRenderThread.FrameCallback frameCallback, int i3) {
        super(surfaceTexture, i, i2, i3, frameCallback);
        Object[] objArr = {context, surfaceTexture, Integer.valueOf(i), Integer.valueOf(i2), frameCallback, Integer.valueOf(i3)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call is handed to accessDispatch and none of the
        // fields below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f11d3467acba551c6fb88019d36061e8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f11d3467acba551c6fb88019d36061e8");
            return;
        }
        this.filterManager = new FilterManager();
        this.runQueue = new LinkedList();
        this.pendingFrames = 0;
        this.context = context;
        this.height2 = i2;
        this.width2 = i;
    }

    /**
     * Performs the same steps as onSetup: creates a texture, wraps it in a SurfaceTexture sized to
     * the inherited width and height, registers a frame listener and hands the SurfaceTexture to
     * the callback.
     */
    private void initBuffers() {
        this.configBuffer = new int[1];
        GLES20.glGenTextures(1, this.configBuffer, 0);
        GLES20.glBindTexture(36197, this.configBuffer[0]);
        this.textureId = this.configBuffer[0];
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        this.texture = new SurfaceTexture(this.configBuffer[0]);
        this.texture.setDefaultBufferSize(this.width, this.height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.texture.setOnFrameAvailableListener(new SdkFrameListener(this), this.renderHandler);
        } else {
            this.texture.setOnFrameAvailableListener(new LegacyFrameListener(this));
        }
        this.callback.onTextureReady(this.texture);
    }

    /**
     * Looks up the named filter and, if found, wraps a LookupFilter built from the lookup fragment
     * shader and that filter's bitmap in a one-member FilterGroup, then queues it. An unknown name
     * returns without touching the current chain, and the chain is only rebuilt later inside
     * drawFrame.
     */
    public final void applyFilter(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02c622866f6c03e5be7c82eb944e59e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "02c622866f6c03e5be7c82eb944e59e8");
            return;
        }
        FilterManager.FilterModel findFilter = this.filterManager.findFilter(str);
        if (findFilter == null) {
            return;
        }
        Bitmap filterBitmap = findFilter.getFilterBitmap(this.context);
        String loadFromResource = ShaderLoader.loadShader(this.context, R.raw.great_lookup_fragment_shader);
        LookupFilter lookupFilter = new LookupFilter(loadFromResource);
        // A failure in setBitmaps is only printed; the filter is still installed.
        try {
            lookupFilter.setBitmaps(null, filterBitmap, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.addFilter(lookupFilter);
        // Repeats setFilter's body inline, including its patch check, so gpuFilter is set and the
        // setup task is queued.
        Object[] objArr2 = {filterGroup};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "20a74582392ea2157a6b5aa820ff5722", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "20a74582392ea2157a6b5aa820ff5722");
            return;
        }
        this.gpuFilter = filterGroup;
        post(new FilterSetupTask(this, filterGroup));
    }

    /**
     * Records the filter as current and queues a FilterSetupTask; the chain itself is rebuilt on
     * the next drawn frame.
     */
    private void setFilter(Filter2 filter2) {
        Object[] objArr = {filter2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20a74582392ea2157a6b5aa820ff5722", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20a74582392ea2157a6b5aa820ff5722");
            return;
        }
        this.gpuFilter = filter2;
        post(new FilterSetupTask(this, filter2));
    }

    /**
     * Instance form of the static initFilterChain below, with identical steps; it issues GL calls,
     * so it needs the GL context current on the calling thread.
     */
    private void initFilterChain(int i, int i2, Filter2 filter2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), filter2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ce54a24fe9d4ca3f4addeb6fe63bf65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ce54a24fe9d4ca3f4addeb6fe63bf65");
            return;
        }
        if (this.filterRenderer != null) {
            this.filterRenderer.destroy();
            this.filterRenderer = null;
        }
        this.filterRenderer = new FilterGroup();
        this.filterRenderer.addFilter(new PassThroughFilter());
        if (filter2 instanceof FilterGroup) {
            for (Filter2 filter22 : ((FilterGroup) filter2).filters) {
                this.filterRenderer.addFilter(filter22);
            }
        } else {
            this.filterRenderer.addFilter(filter2);
        }
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(2929);
        this.filterRenderer.init();
        GLES20.glUseProgram(this.filterRenderer.getProgram());
        this.filterRenderer.onOutputSizeChanged(i, i2);
    }

    private void post(Runnable runnable) {
        synchronized (this.runQueue) {
            this.runQueue.add(runnable);
        }
    }

    /**
     * Returns false without drawing when no frame is pending or updateTexImage throws; otherwise
     * latches exactly one frame and draws it. Example: two onFrameAvailable calls raise
     * pendingFrames to 2, so the next two calls each latch a frame and return true, and a third
     * returns false.
     */
    @Override
    public final boolean drawFrame() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77c28dcc78afcb030335ef95d8f1fc63", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "77c28dcc78afcb030335ef95d8f1fc63")).booleanValue();
        }
        synchronized (this.lock) {
            if (this.pendingFrames <= 0) {
                return false;
            }
            try {
                this.texture.updateTexImage();
                // Decremented only after updateTexImage succeeds, so a failed latch leaves the
                // count unchanged and that frame is tried again on the next call.
                this.pendingFrames--;
            } catch (RuntimeException e) {
                e.printStackTrace();
                AppLogger.logThrowableWithTag(e);
                return false;
            }
        }
        GLES20.glClear(16640);
        // Queued filter changes run here, on the drawing thread, before drawing; because this
        // comes after the pending check, a queued change waits until a frame arrives.
        drainQueue(this.runQueue);
        // Until a filter has been applied the chain is null, so the frame is latched but nothing
        // is drawn.
        if (this.filterRenderer != null) {
            this.filterRenderer.onDraw(this.textureId, this.vertexBuffer, this.textureBuffer);
        }
        return true;
    }

    /**
     * Releases the SurfaceTexture, detaches its listener, informs the callback and deletes the GL
     * texture created in onSetup.
     */
    @Override
    public final void onCleanup() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f20872b71b6595341b725db7d7cadd10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f20872b71b6595341b725db7d7cadd10");
            return;
        }
        this.texture.release();
        this.texture.setOnFrameAvailableListener(null);
        this.texture = null;
        if (this.callback != null) {
            this.callback.onTextureReleased(this.texture);
        }
        GLES20.glDeleteTextures(1, this.configBuffer, 0);
    }

    /**
     * Deletes the chain's program and destroys the chain; does nothing when no filter was ever
     * installed.
     */
    @Override
    public final void onDeinit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ed1f335151643cd6d4f354095d9526b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ed1f335151643cd6d4f354095d9526b");
            return;
        }
        if (this.filterRenderer == null) {
            return;
        }
        GLES20.glDeleteProgram(this.filterRenderer.getProgram());
        this.filterRenderer.destroy();
    }

    /**
     * Returns the SurfaceTexture created in onSetup, or null once onCleanup has run.
     */
    @Override
    public final SurfaceTexture getOutputTexture() {
        return this.texture;
    }

    /**
     * Runs and removes every queued task in FIFO order while holding the queue's lock, so a post
     * from another thread blocks until the drain ends; a task that posts again is run in the same
     * drain because the lock is reentrant.
     */
    private void drainQueue(Queue<Runnable> queue) {
        synchronized (this.runQueue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    /**
     * Rebuilds the renderer's chain: a PassThroughFilter first, then the given filter, with a
     * FilterGroup flattened into its members. Example: a group holding one LookupFilter yields the
     * chain PassThroughFilter, LookupFilter. The chain is then initialised, its program made
     * current and its output size set to the given width and height. It must run where the GL
     * context is current, which is why it is reached through FilterSetupTask from drainQueue.
     */
    public static void initFilterChain(FilterRenderer filterRenderer, int i, int i2, Filter2 filter2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), filter2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, filterRenderer, changeQuickRedirect2, false, "1ce54a24fe9d4ca3f4addeb6fe63bf65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, filterRenderer, changeQuickRedirect, false, "1ce54a24fe9d4ca3f4addeb6fe63bf65");
            return;
        }
        // The previous chain is destroyed before the replacement is built.
        if (filterRenderer.filterRenderer != null) {
            filterRenderer.filterRenderer.destroy();
            filterRenderer.filterRenderer = null;
        }
        filterRenderer.filterRenderer = new FilterGroup();
        filterRenderer.filterRenderer.addFilter(new PassThroughFilter());
        // Only one level is flattened; groups nested inside the group are added as they are.
        if (filter2 instanceof FilterGroup) {
            for (Filter2 filter22 : ((FilterGroup) filter2).filters) {
                filterRenderer.filterRenderer.addFilter(filter22);
            }
        } else {
            filterRenderer.filterRenderer.addFilter(filter2);
        }
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(2929);
        filterRenderer.filterRenderer.init();
        GLES20.glUseProgram(filterRenderer.filterRenderer.getProgram());
        filterRenderer.filterRenderer.onOutputSizeChanged(i, i2);
    }

    /**
     * Creates the GL texture that frames are streamed into and wraps it in a SurfaceTexture whose
     * default buffer size is the inherited width and height; textureId keeps the texture name for
     * drawFrame.
     */
    @Override
    public final void onSetup() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a4f85d84a29fa5db93658cbf8ec4298", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a4f85d84a29fa5db93658cbf8ec4298");
            return;
        }
        this.configBuffer = new int[1];
        GLES20.glGenTextures(1, this.configBuffer, 0);
        GLES20.glBindTexture(36197, this.configBuffer[0]);
        this.textureId = this.configBuffer[0];
        // Filtering and edge wrap parameters for the texture bound above.
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        this.texture = new SurfaceTexture(this.configBuffer[0]);
        this.texture.setDefaultBufferSize(this.width, this.height);
        // From Lollipop the listener overload taking a Handler is used, so frame callbacks are
        // delivered through renderHandler; older versions use the single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.texture.setOnFrameAvailableListener(new SdkFrameListener(this), this.renderHandler);
        } else {
            this.texture.setOnFrameAvailableListener(new LegacyFrameListener(this));
        }
        // Hands the SurfaceTexture to the callback so a producer can start writing frames into it;
        // the listener is already set, so no early frame goes uncounted.
        this.callback.onTextureReady(this.texture);
    }

    /**
     * Post-increment helper used by the frame listeners; returns the count before the increment,
     * and callers must hold the renderer's lock.
     */
    public static int incrementPendingFrames(FilterRenderer filterRenderer) {
        int i = filterRenderer.pendingFrames;
        filterRenderer.pendingFrames = i + 1;
        return i;
    }
}
