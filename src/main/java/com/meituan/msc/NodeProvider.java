/*
 * Supplies the current list of ViewNode2 objects; implementations must return a non-null list.
 */
package com.meituan.msc;

import android.support.annotation.NonNull;

import com.meituan.msc.uimanager.ViewNode2;

import java.util.List;

/***
 * 获取node列表
 */
public interface NodeProvider {
    @NonNull
    List<ViewNode2> getNodes();
}
