/*
 * Callback that receives an int change code together with the current CameraPosition. The accepted
 * codes are listed as constants and gathered in the source-only MapChange annotation, so lint can
 * flag other ints passed where @MapChange is expected.
 */
package com.sankuai.meituan.mapsdk.core.interfaces;

import android.support.annotation.IntDef;

import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnMapChangedListener {
    int MAP_CHANGE_REASON_0 = 0;
    int MAP_CHANGE_REASON_1 = 1;
    int MAP_CHANGE_REASON_2 = 2;
    int MAP_CHANGE_REASON_3 = 3;
    int MAP_CHANGE_REASON_4 = 4;
    int MAP_CHANGE_REASON_5 = 5;
    int MAP_CHANGE_REASON_6 = 6;
    int MAP_CHANGE_REASON_7 = 7;
    int MAP_CHANGE_REASON_8 = 8;
    int MAP_CHANGE_REASON_9 = 9;
    int MAP_CHANGE_REASON_10 = 10;
    int MAP_CHANGE_REASON_11 = 11;
    int MAP_CHANGE_REASON_14 = 14;
    int MAP_CHANGE_REASON_15 = 15;
    int MAP_CHANGE_REASON_16 = 16;
    int MAP_CHANGE_REASON_30 = 30;
    int MAP_CHANGE_REASON_31 = 31;
    int MAP_CHANGE_REASON_32 = 32;
    int MAP_CHANGE_REASON_33 = 33;
    int MAP_CHANGE_REASON_34 = 34;

    /**
     * 地图状态发生变化
     *
     * @param type 地图状态发生的不同类型, 详见{@link OnMapChangedListener}
     * @param position 地图当前中心点地理坐标、缩放级别以及俯仰角
     */
    void onMapChanged(@MapChange int type, CameraPosition position);

    /**
     * With RetentionPolicy.SOURCE the annotation is dropped after compilation. An implementation
     * of onMapChanged therefore gets a plain int at runtime, with no check against this list.
     */
    @IntDef({OnMapChangedListener.MAP_CHANGE_REASON_0,
            OnMapChangedListener.MAP_CHANGE_REASON_1,
            OnMapChangedListener.MAP_CHANGE_REASON_2,
            OnMapChangedListener.MAP_CHANGE_REASON_3,
            OnMapChangedListener.MAP_CHANGE_REASON_4,
            OnMapChangedListener.MAP_CHANGE_REASON_5,
            OnMapChangedListener.MAP_CHANGE_REASON_6,
            OnMapChangedListener.MAP_CHANGE_REASON_7,
            OnMapChangedListener.MAP_CHANGE_REASON_8,
            OnMapChangedListener.MAP_CHANGE_REASON_9,
            OnMapChangedListener.MAP_CHANGE_REASON_10,
            OnMapChangedListener.MAP_CHANGE_REASON_11,
            OnMapChangedListener.MAP_CHANGE_REASON_14,
            OnMapChangedListener.MAP_CHANGE_REASON_15,
            OnMapChangedListener.MAP_CHANGE_REASON_16,
            OnMapChangedListener.MAP_CHANGE_REASON_30,
            OnMapChangedListener.MAP_CHANGE_REASON_31,
            OnMapChangedListener.MAP_CHANGE_REASON_32,
            OnMapChangedListener.MAP_CHANGE_REASON_33,
            OnMapChangedListener.MAP_CHANGE_REASON_34})
    @Retention(RetentionPolicy.SOURCE)
    @interface MapChange {

    }
}
