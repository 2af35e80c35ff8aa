/*
 * Map projection contract: conversions between LatLng, screen points, projected meters and OpenGL
 * points, plus view size, visible region and scale at a zoom level.
 */
package com.meituan.mtmap.mtsdk.core.interfaces;

import android.graphics.PointF;

import com.meituan.mtmap.mtsdk.api.model.LatLng;
import com.meituan.mtmap.mtsdk.api.model.VisibleRegion;

//地理坐标、OpenGL坐标、屏幕坐标与投影米坐标之间的转换
public interface IProjection {
    PointF toProjectedMetersForLatLng(LatLng latLng);

    LatLng fromProjectedMeters(PointF point);

    PointF toScreenLocation(LatLng latLng);

    LatLng fromScreenLocation(PointF screenLocation);

    double getProjectedMetersPerPixel(double zoom);

    /**
     * Unlike getProjectedMetersPerPixel, this also takes a latitude, so ground distance per pixel
     * can differ between latitudes at one zoom.
     */
    double getMetersPerPixelAtLatitude(double latitude, double zoom);

    int getScreenWidth();

    int getScreenHeight();

    float getWidth();

    float getHeight();

    VisibleRegion getVisibleRegion();

    PointF toOpenGLLocation(LatLng latLng);
}
