package com.meituan.android.recce.views.input.props;

import android.view.View;

import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.gens.PropVisitor;

/**
 * One prop of this component: reads its value from the reader and hands it to the matching visit
 * method.
 */
public interface Property {

    void accept(View view, BinReader reader, PropVisitor visitor);
}
