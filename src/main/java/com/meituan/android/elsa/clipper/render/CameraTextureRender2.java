/*
 * Draws a texture into an offscreen surface and hands that surface's texture to a callback,
 * keeping its GL state in a CameraTextureRender whose fields it fills in directly.
 * onSurfaceCreated compiles the shader program and uploads the vertex and texture-coordinate
 * buffers. onSurfaceChanged sizes the surface and looks up the attribute and sampler locations.
 * onDrawFrame asks the RenderListener for the texture to draw, then draws it with a rotation and
 * an aspect-fill crop. Frame size and rotation come from setPreviewSize and setRotation, and
 * drawing happens only while a listener is set and rendering is enabled.
 */
package com.meituan.android.elsa.clipper.render;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.meituan.android.edfu.edfupreviewer.api.RenderListener;
import com.meituan.android.edfu.edfupreviewer.eglcore.ShaderUtils;
import com.meituan.android.edfu.edfupreviewer.surface.OffscreenSurface;
import com.meituan.android.edfu.edfupreviewer.surface.PreviewRenderer;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.utils.GlUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class CameraTextureRender2 implements PreviewRenderer {
  public static ChangeQuickRedirect changeQuickRedirect;
  public PreviewRenderer.Callback callback;
  public Context context;
  public EGLContext eglContext;
  /**
   * Volatile, so a value written by setRenderEnabled on another thread is seen by the next
   * onDrawFrame.
   */
  public volatile boolean enabled = true;
  public RenderListener frameListener = null;
  public CameraTextureRender renderer;
  public OffscreenSurface surfaceHelper;
  /**
   * Holds the texture id last returned by the listener's processTexture, and it is copied into
   * renderer before each draw.
   */
  public int textureId;
  /**
   * When true, onDrawFrame samples from the flipped texture-coordinate buffer instead of the
   * normal one.
   */
  public boolean mirrored;

  static {
    Paladin.record(3263417815780540341L);
  }

  public CameraTextureRender2(Context context) {

    this.context = context;
    surfaceHelper = new OffscreenSurface();
    renderer = new CameraTextureRender(context);
  }

  @Override
  public final EGLContext getEglContext() {
    return eglContext;
  }

  @Override
  public final int getOutputTexture() {
    // The listener processes this same surface texture, and the callback receives it after each
    // frame.
    return surfaceHelper.textureId;
  }

  @Override
  public final float[] getTransformMatrix() {
    return null;
  }

  @Override
  public final void onSurfaceCreated(EGLContext eglContext) {
    // Every call here issues GL commands, so a GL context must be current on this thread; the
    // offscreen surface is created before the listener and callback are notified.
    surfaceHelper.create();
    CameraTextureRender renderer2 = renderer;
    renderer2.programId = ShaderUtils.createProgram("attribute vec4 av_Position; attribute vec2 af_Position; varying vec2 v_texPosition; uniform mat4 mvpMatrix; void main() {     v_texPosition = af_Position;     gl_Position = mvpMatrix * av_Position; }",
        "precision mediump float; varying vec2 v_texPosition; uniform sampler2D sTexture; void main() {   gl_FragColor = texture2D(sTexture, vec2(v_texPosition.x, v_texPosition.y)); } ");
    GLES20.glUseProgram(renderer2.programId);
    int[] bufferIds = new int[5];
    GLES20.glGenBuffers(5, bufferIds, 0);
    // Each float takes 4 bytes, so an 8-float array needs 32 bytes; position(0) rewinds after put
    // so that glBufferData reads from the first element.
    renderer2.positionBuffer = ByteBuffer.allocateDirect(renderer2.positionCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(renderer2.positionCoords);
    ((Buffer) renderer2.positionBuffer).position(0);
    renderer2.positionVbo = bufferIds[0];
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, renderer2.positionVbo);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, renderer2.positionCoords.length * 4, renderer2.positionBuffer, GLES20.GL_DYNAMIC_DRAW);
    renderer2.texCoordBuffer = ByteBuffer.allocateDirect(renderer2.texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(renderer2.texCoords);
    ((Buffer) renderer2.texCoordBuffer).position(0);
    renderer2.texCoordVbo = bufferIds[3];
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, renderer2.texCoordVbo);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, renderer2.texCoords.length * 4, renderer2.texCoordBuffer, GLES20.GL_DYNAMIC_DRAW);
    renderer2.flippedTexCoordBuffer = ByteBuffer.allocateDirect(renderer2.flippedTexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(renderer2.flippedTexCoords);
    ((Buffer) renderer2.flippedTexCoordBuffer).position(0);
    renderer2.flippedTexCoordVbo = bufferIds[4];
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, renderer2.flippedTexCoordVbo);
    GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, renderer2.flippedTexCoords.length * 4, renderer2.flippedTexCoordBuffer, GLES20.GL_DYNAMIC_DRAW);
    // Unbinds the array buffer so that later GL calls do not touch the last uploaded VBO.
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    renderer2.mvpMatrixLocation = GLES20.glGetUniformLocation(renderer2.programId, "mvpMatrix");
    Matrix.setIdentityM(renderer2.identityMatrix, 0);
    GlUtil.checkGlError("CameraTextureRender create ");
    if (frameListener != null) {
      frameListener.onSurfaceCreated();
    }
    // The context is stored only after the program and buffers exist, so getEglContext returns
    // null until this point.
    this.eglContext = eglContext;
    if (this.callback != null) {
      this.callback.onEglContextCreated(this.eglContext);
    }
  }

  @Override
  public final void onSurfaceChanged(int width, int height) {
    surfaceHelper.setSize(width, height, true);
    CameraTextureRender renderer2 = renderer;
    renderer2.viewWidth = width;
    renderer2.viewHeight = height;
    renderer2.viewWidth = width;
    renderer2.viewHeight = height;
    GLES20.glViewport(0, 0, width, height);
    // The locations are looked up here, not in onSurfaceCreated, so a draw is only valid after
    // onSurfaceChanged has run at least once following onSurfaceCreated.
    renderer2.positionAttribLocation =
        GLES20.glGetAttribLocation(renderer2.programId, "av_Position");
    renderer2.texCoordAttribLocation =
        GLES20.glGetAttribLocation(renderer2.programId, "af_Position");
    renderer2.textureLocation =
        GLES20.glGetUniformLocation(renderer2.programId, "sTexture");
    GlUtil.checkGlError("CameraTextureRenderonChange");
    if (frameListener != null) {
      frameListener.onSurfaceChanged(width, height);
    }
    GLES20.glViewport(0, 0, width, height);
  }

  private void setMirrored(boolean mirrored) {
    this.mirrored = mirrored;
  }

  @Override
  public final void onDrawFrame(int inputTexture, float[] transformMatrix) {
    // With no listener, or with rendering disabled, nothing is drawn, but the callback below still
    // receives the surface texture.
    if (frameListener != null && enabled) {
      // The listener gets the offscreen texture id and returns the id of the texture to draw into
      // it.
      textureId = frameListener.processTexture(surfaceHelper.textureId);
      renderer.textureId = textureId;

      surfaceHelper.beginFrame();

      CameraTextureRender renderer2 = renderer;
      int mirrorFlag = mirrored ? 1 : 0;
      // The mirror flag is boxed as bytes for the dispatch arguments; when PatchProxy does not
      // report support, the body below runs inline with the same values.
      Object[] args = {new Byte((byte) 0), new Byte((byte) mirrorFlag)};
      ChangeQuickRedirect patchRedirect = CameraTextureRender.changeQuickRedirect;
      if (PatchProxy.isSupport(args, renderer2, patchRedirect, false, "7660bda589c7fa4b3a742a216ebfb1a8",
          4611686018427387904L)) {
        PatchProxy.accessDispatch(args, renderer2, patchRedirect, false, "7660bda589c7fa4b3a742a216ebfb1a8");
      } else {
        renderer2.mirrored = mirrorFlag != 0;
        // flipped is forced to false, so the flipped coordinate buffer is chosen only when
        // mirrored is true.
        renderer2.flipped = false;
        // Clears to white with zero alpha, so any area the quad does not cover stays transparent.
        GLES20.glClearColor(1.0F, 1.0F, 1.0F, 0.0F);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(renderer2.programId);
        GLES20.glViewport(0, 0, renderer2.viewWidth, renderer2.viewHeight);
        // The frame size comes from setPreviewSize and the view size from onSurfaceChanged; a zero
        // value in either would make the ratios below infinite or NaN, so the draw is skipped and
        // an error is logged instead.
        if (renderer2.frameWidth > 0 && renderer2.frameHeight > 0 && renderer2.viewWidth > 0 && renderer2.viewHeight > 0) {
          Matrix.setIdentityM(renderer2.projectionMatrix, 0);
          Matrix.setIdentityM(renderer2.rotationMatrix, 0);
          Matrix.setIdentityM(renderer2.combinedMatrix, 0);
          int rotation = renderer2.rotation;
          // Rotates about the z axis by the degrees passed to setRotation.
          Matrix.rotateM(renderer2.rotationMatrix, 0, rotation, 0.0F, 0.0F, 1.0F);
          int viewWidth = renderer2.viewWidth;
          int viewHeight = renderer2.viewHeight;
          int frameHeight = renderer2.frameHeight;
          int frameWidth = renderer2.frameWidth;
          float viewRatio = (float) viewWidth / viewHeight;
          float frameRatio = (float) frameWidth / frameHeight;
          float left;
          float right;
          float bottom;
          float top;
          // Shrink the projection on one axis so the frame fills the view, cropping the overflow
          if (frameRatio > viewRatio) {
            // Example: view 1080x1920 (ratio 0.5625) and frame 1280x720 (ratio 1.778) give left =
            // -0.316 and right = 0.316, so only vertex x values in that range reach the viewport
            // width and the sides are cropped.
            left = -viewRatio / frameRatio;
            right = -left;
            bottom = -1.0F;
            top = 1.0F;
          } else {
            // Example: view ratio 0.5625 and frame 480x1280 (ratio 0.375) give top = 0.375 /
            // 0.5625 = 0.667, so only vertex y values within ±0.667 fill the height.
            top = 1.0F / viewRatio * frameRatio;
            bottom = -top;
            left = -1.0F;
            right = 1.0F;
          }
          Matrix.orthoM(renderer2.projectionMatrix, 0, left, right, bottom, top, 1.0F, -1.0F);
          // Projection times rotation, so vertices are rotated first and then cropped by the
          // projection.
          Matrix.multiplyMM(renderer2.combinedMatrix, 0, renderer2.projectionMatrix, 0, renderer2.rotationMatrix, 0);
          GLES20.glEnableVertexAttribArray(renderer2.positionAttribLocation);
          GLES20.glEnableVertexAttribArray(renderer2.texCoordAttribLocation);
          GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, renderer2.positionVbo);
          // Each vertex has two floats, tightly packed from offset 0 in the bound VBO.
          GLES20.glVertexAttribPointer(renderer2.positionAttribLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
          if (!renderer2.flipped && !renderer2.mirrored) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, renderer2.texCoordVbo);
          } else {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, renderer2.flippedTexCoordVbo);
          }
          GLES20.glVertexAttribPointer(renderer2.texCoordAttribLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
          GLES20.glUniformMatrix4fv(renderer2.mvpMatrixLocation, 1, false, renderer2.combinedMatrix, 0);
          GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
          GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
          GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, renderer2.textureId);
          // Points the sampler at texture unit 0, which matches the glActiveTexture call above.
          GLES20.glUniform1i(renderer2.textureLocation, 0);
          // Draws vertexCount vertices as a triangle strip using the combined matrix and the
          // chosen coordinates.
          GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, renderer2.vertexCount);
          GLES20.glDisableVertexAttribArray(renderer2.positionAttribLocation);
          GLES20.glDisableVertexAttribArray(renderer2.texCoordAttribLocation);
          GlUtil.checkGlError("CameraTextureRenderonDraw");
        } else {
          ClipperLogger.logError("CameraTextureRender",
              "texture size error !!!" + renderer2.frameWidth + "  " + renderer2.frameHeight + "  " + renderer2.viewWidth + "  " + renderer2.viewHeight);
        }
      }
      surfaceHelper.endFrame();
      surfaceHelper.restore();
    }
    // The callback fires on every call, including frames where nothing was drawn.
    if (callback != null) {
      callback.onFrameRendered(surfaceHelper.textureId);
    }
  }

  @Override
  public final void setRotation(int rotation) {
    // Takes degrees and applies them on the next onDrawFrame.
    renderer.rotation = rotation;
    ClipperLogger.logInfo("CameraTextureRender", "setRotation rotation " + rotation);
  }

  @Override
  public final void setPreviewSize(boolean fitCenter, int previewWidth, int previewHeight, int frameHeight, int frameWidth) {
    CameraTextureRender renderer2 = renderer;
    // These are the frame dimensions that onDrawFrame's size check and aspect crop read.
    renderer2.frameHeight = frameHeight;
    renderer2.frameWidth = frameWidth;
  }

  @Override
  public final void setRenderListener(RenderListener listener) {
    frameListener = listener;
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void onResume() {
  }

  @Override
  public final void setCallback(PreviewRenderer.Callback callback) {
    this.callback = callback;
  }

  @Override
  public final void setRenderEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
