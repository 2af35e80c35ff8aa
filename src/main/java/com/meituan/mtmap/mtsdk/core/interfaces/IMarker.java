package com.meituan.mtmap.mtsdk.core.interfaces;

import com.meituan.mtmap.mtsdk.api.model.BitmapDescriptor;
import com.meituan.mtmap.mtsdk.api.model.LatLng;
import com.meituan.mtmap.mtsdk.api.model.animation.Animation;

import java.util.List;

public interface IMarker extends IPointLayer {

  /**
   * Anchor fractions as passed to setAnchor: U is horizontal, V is vertical.
   */
  float getAnchorU();

  float getAnchorV();

  /**
   * 设置Marker点位置
   *
   * @param position Marker点位置
   */
  void setPosition(LatLng position);

  /**
   * 获取Marker点位置
   *
   * @return marker点位置
   */
  LatLng getPosition();

  /**
   * 设置Marker点标题
   *
   * @param title Marker点标题
   */
  void setTitle(String title);

  /**
   * 获取Marker点标题
   *
   * @return Marker点标题
   */
  String getTitle();

  /**
   * 设置Marker点描述
   *
   * @param snippet Marker点描述
   */
  void setSnippet(String snippet);

  /**
   * 获取Marker点描述
   *
   * @return Marker点描述
   */
  String getSnippet();

  /**
   * 设置Marker点图标
   *
   * @param icon Marker点图标
   */
  void setIcon(BitmapDescriptor icon);

  /**
   * 获取Marker点图标
   *
   * @return Marker点图标
   */
  BitmapDescriptor getIcon();

  /**
   * Marker图标序列
   *
   * @param icons Marker图标List
   */
  void setIcons(List<BitmapDescriptor> icons);

  /**
   * Marker图标序列
   *
   * @return Marker图标List
   */
  List<BitmapDescriptor> getIcons();

  /**
   * 设置Marker图标序列的切换周期
   *
   * @param duration 周期
   */
  void setPeriod(int duration);

  /**
   * Icon switching period, as passed to setPeriod.
   */
  int getPeriod();

  /**
   * 设置Marker点是否支持拖动
   *
   * @param draggable 是否支持拖动
   */
  void setDraggable(boolean draggable);

  /**
   * Marker点是否支持拖动
   *
   * @return Marker点是否支持拖动
   */
  boolean isDraggable();

  /**
   * 设置Marker点是否覆盖
   *
   * @param allowOverlap true: 不做避让， false: 做避让
   */
  void setAllowOverlap(boolean allowOverlap);

  /**
   * 获取Marker点是否覆盖
   *
   * @return Marker点是否覆盖
   */
  boolean isAllowOverlap();

  /**
   * 设置文本是否允许被覆盖
   *
   * @param ignorePlacement false: 不允许被覆盖 true: 允许被覆盖
   */
  void setIgnorePlacement(boolean ignorePlacement);

  /**
   * 获取文本是否允许被覆盖
   *
   * @return 返回文字是否可被覆盖 false: 不允许被覆盖 true: 允许被覆盖
   */
  boolean isIgnorePlacement();

  /**
   * 设置锚点
   *
   * @param anchorU 水平方向百分比
   * @param anchorV 垂直方向百分比
   */
  void setAnchor(float anchorU, float anchorV);

  /**
   * 设置动画
   *
   * @param animation 动画
   */
  void setAnimation(Animation animation);

  /**
   * 开始执行动画
   *
   * @return 是否开始执行动画
   */
  boolean startAnimation();

  /**
   * 设置旋转角度
   *
   * @param rotateAngle 角度
   */
  void setRotateAngle(float rotateAngle);

  /**
   * 获取旋转角度
   *
   * @return 角度
   */
  float getRotateAngle();

  /**
   * 设置Marker是否为平面
   *
   * @param flat 是否为平面
   */
  void setFlat(boolean flat);

  /**
   * Whether the marker is flat, as passed to setFlat.
   */
  boolean isFlat();
  /**
   * 设置是否启用InfoWindow
   *
   * @param infoWindowEnable 是否启用InfoWindow
   */
  void setInfoWindowEnable(boolean infoWindowEnable);

  /**
   * InfoWindow是否启用
   *
   * @return 是否启用InfoWindow
   */
  boolean isInfoWindowEnable();

  /**
   * 设置InfoWindow的偏移
   *
   * @param offsetX X方向偏移
   * @param offsetY Y方向偏移
   */
  void setInfoWindowOffset(int offsetX, int offsetY);

  /**
   * 刷新InfoWindow的内容
   */
  void refreshInfoWindow();

  /**
   * 设置InfoWindow是否保持显示
   *
   * @param infoWindowAlwaysShow true：保持打开的InfoWindow false: 响应点击事件的展开的InfoWindow
   */
  void setInfoWindowAlwaysShow(boolean infoWindowAlwaysShow);

  /**
   * 获取是否保持打开的infoWindow
   *
   * @return true: 保持打开的InfoWindow false: 响应点击事件的展开的InfoWindow
   */
  boolean isInfoWindowAlwaysShow();

  /**
   * 设置InfoWindow是否显示
   */
  void setInfoWindowVisible(boolean visibility);

  /**
   * 查看infoWindow是否显示
   *
   * @return true：显示 false： 不显示
   */
  boolean isInfoWindowShown();

  /**
   * x and y are screen coordinates, unlike the LatLng used by setPosition.
   */
  boolean containScreenLocation(float x, float y);

  /**
   * These return the offsets passed to setInfoWindowOffset.
   */
  int getInfoWindowOffsetX();

  int getInfoWindowOffsetY();

  void setToTop();

  /**
   * getScale returns the value passed here.
   */
  void setScale(float scale);

  float getScale();

  /**
   * Places the marker in integer screen pixels instead of a LatLng; compare setPosition.
   */
  void setPositionByPixels(int x, int y);
}
