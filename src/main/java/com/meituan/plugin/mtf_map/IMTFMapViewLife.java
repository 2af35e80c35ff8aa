package com.meituan.plugin.mtf_map;

import android.os.Bundle;

/**
 * 地图 View 生命周期接口
 * 用于管理地图 View 的生命周期事件
 */
public interface IMTFMapViewLife {

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * State written to outState is what onCreate receives as savedInstanceState.
     */
    void onSaveInstanceState(Bundle outState);
}
