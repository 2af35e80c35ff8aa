/*
 * Contract for the view that hosts a map: lifecycle callbacks named after the Android ones, size
 * and context queries, and access to the native map, the map API and its renderer. Work reaches
 * threads through postMyGLThread, postGLThread, postToMainThread and sendMessage, and
 * getBlockingQueue exposes a queue that putToBlockingQueue fills with runnable names.
 */
package com.meituan.mtmap.mtsdk.core.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;

import com.meituan.mtmap.mtsdk.core.egl.MapRender;
import com.meituan.mtmap.mtsdk.core.utils.CustomLinkedBlockingQueue;
import com.meituan.mtmap.rendersdk.NativeMap;

import java.util.concurrent.BlockingQueue;

/**
 * 地图MapView接口
 */
public interface IMapView {

  void setDidOnDetachedFromWindow(boolean value);

  boolean isMapViewSizeReady();

  int getWidth();

  int getHeight();

  void onCreate(Bundle savedInstanceState);

  void onStart();

  void onResume();

  void onPause();

  void onLowMemory();

  void onStop();

  void onDestroy();

  void onSaveInstanceState(Bundle outState);

  Context getContext();

  void postMyGLThread(Runnable runnable);

  void postGLThread(final Runnable runnable);

  /**
   * The queue parameter is the blocking queue whose put reports interruption instead of throwing,
   * so implementations can enqueue without handling InterruptedException.
   */
  boolean postToMainThread(final CustomLinkedBlockingQueue<String> queue, final Runnable runnable);

  void sendMessage(final Message message);

  ViewGroup getViewGroup();

  NativeMap getNativeMap();

  IMap getMap();

  MapRender getMapRender();

  boolean isDestroyed();

  void putToBlockingQueue(final String runnableName);

  BlockingQueue<String> getBlockingQueue();
}
