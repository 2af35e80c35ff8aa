/*
 * Wraps a native document handle and forwards each operation to a matching static RendererNative
 * method, passing the handle first. A document is built from a nonzero handle and an optional
 * OnlineTrace. setUp hands native code the trace's recorder pointer, or 0 when there is none.
 * onDestroy releases native state and drops the trace reference.
 */
package com.meituan.android.msc.renderer;

import android.support.annotation.Keep;

import com.meituan.android.msc.renderer.trace.OnlineTrace;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

@Keep
public class MTDocument {

  /**
   * Set by the constructor to a nonzero value and not changed by any method in this class.
   */
  public long mNativePointer;
  public OnlineTrace mOnlineTrace;
  /**
   * Volatile, so a write on one thread is seen by reads on other threads without locking.
   */
  public volatile boolean hasAddCss = false;

  static {
    Paladin.record(-7329948374200554131L);
  }

  public MTDocument(long nativePointer, OnlineTrace onlineTrace) {
    // Rejects a zero handle up front, so the methods below start from a nonzero pointer; for
    // example, passing 0 throws before any field is set.
    if (nativePointer == 0) throw new IllegalStateException("native pointer is null");
    this.mNativePointer = nativePointer;
    this.mOnlineTrace = onlineTrace;
  }

  public long getNativePointerId() {
    return mNativePointer;
  }

  public OnlineTrace getOnlineTrace() {
    return mOnlineTrace;
  }

  public long getTraceRecorderPtr() {

    // Yields 0 when no trace was given or after onDestroy cleared it, which is the value setUp
    // then forwards.
    return mOnlineTrace != null ? mOnlineTrace.recorderPointer : 0;
  }

  public void setUp() {
    RendererNative.jni_DocumentSetUpJNI(mNativePointer, getTraceRecorderPtr());
  }
  
  public void setNativeCallBack(NativeCallback callback) {
    RendererNative.jni_DocumentSetNativeCallBackJNI(mNativePointer, callback);
  }
  
  public void setSize(final float widthPx, final float heightPx, final float density) {
    RendererNative.jni_DocumentSetSizeJNI(mNativePointer, widthPx, heightPx, density);
  }
  
  public void addCss(String css) {
  
    RendererNative.jni_DocumentAddCssJNI(mNativePointer, css);
  }
  
  public void createNode(long id, String name, long parentId, Map<String, Object> props) {
  
    RendererNative.jni_DocumentCreateNodeJNI(mNativePointer, id, name, parentId, props);
  }
  public void setChildren(long id, int[] children) {
    
    RendererNative.jni_DocumentSetChildrenJNI(mNativePointer, id, children);
  }
  /**
   * The five index arrays are passed through unchanged; this class does not check their lengths or
   * contents.
   */
  public void managerChildren(long id,
                              int[] insertChildNodeId,
                              int[] insertBeforeIndex,
                              int[] removeBeforeIndex,
                              int[] moveOldBeforeIndex,
                              int[] moveNewBeforeIndex) {
    RendererNative.jni_DocumentManagerChildrenJNI(mNativePointer, id,
            insertChildNodeId, insertBeforeIndex, removeBeforeIndex, moveOldBeforeIndex, moveNewBeforeIndex);
  }
  public void updateNode(long id, String name, Map<String, Object> props) {

    RendererNative.jni_DocumentUpdateNodeJNI(mNativePointer, id, name, props);
  }
  
  public void layoutRoot(boolean compute) {
    RendererNative.jni_DocumentLayoutRootJNI(mNativePointer, compute);
  }
  /**
   * Native teardown runs first; clearing the trace afterwards means getOnlineTrace returns null
   * and getTraceRecorderPtr returns 0 from then on.
   */
  public void onDestroy() {

    RendererNative.jni_DocumentOnDestroyJNI(mNativePointer);
    mOnlineTrace = null;

  }

  public void performBlockOnBlinkThread(Runnable runnable) {
    RendererNative.jni_performBlockOnBlinkThread(mNativePointer, runnable);
  }

  public void setWXSLoadScriptCallback(WXSLoadScriptCallback callback) {

    RendererNative.jni_setWXSLoadScriptCallback(mNativePointer, callback);


  }

  public void evaluateScript(String scriptFilePath, String scriptUrl) {
    RendererNative.jni_evaluateScript(mNativePointer, scriptFilePath, scriptUrl);
  }

  public void setWXSTransportCallback(WXSTransportEventCallback callback) {
    RendererNative.jni_setWXSTransportCallback(mNativePointer, callback);
  }

  /**
   * The fix flags and pixel sizes go to native code as given, with no checks here.
   */
  public void setWidthHeightFix(final long id, final boolean widthFix, final boolean heightFix, final float widthInPx, final float heightInPx) {
    RendererNative.jni_DocumentSetWidthHeightFixJNI(mNativePointer, id, widthFix, heightFix, widthInPx, heightInPx);
  }

  public void triggerWXSEvent(final String eventName, final long targetId, final Map<String, Object> data) {
    RendererNative.jni_triggerWXSEvent(mNativePointer, eventName, targetId, data);
  }
  
  public void triggerWXSPropChangeEvent(final String eventName, final long targetId, final Map<String, Object> data) {
    RendererNative.jni_triggerWXSPropChangeEvent(mNativePointer, eventName, targetId, data);
  }
}
