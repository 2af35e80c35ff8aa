/*
 * Abstracts creating a YogaNode from a YogaConfig and disposing of it later.
 */
package com.meituan.android.recce.views;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaNode;

public interface IYogaFactory {

    YogaNode createYogaNode(YogaConfig config);

    void yogaNodeDispose(YogaNode node);

}
