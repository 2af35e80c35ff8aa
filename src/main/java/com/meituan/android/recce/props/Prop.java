package com.meituan.android.recce.props;

import android.view.View;

import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.gens.PropVisitor;

/**
 * One common prop: reads its value from the reader and hands it to the matching visit method.
 */
public interface Prop {

    void accept(View view, BinReader reader, PropVisitor visitor);
}
