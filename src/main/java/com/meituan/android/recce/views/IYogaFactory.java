package com.meituan.android.recce.views;

import com.facebook.yoga.b;
import com.facebook.yoga.f;

/**
 * Pairs creating a node from a config with disposing of that node.
 */
public interface IYogaFactory {

    f createYogaNode(b config);

    void yogaNodeDispose(f node);

}
