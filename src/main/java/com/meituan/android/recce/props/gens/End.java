/*
 * Decodes the "end" prop (index 205) as a unit byte followed by a float. It wraps the two in a
 * YGValueData and hands that, with the view, to visitEnd.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.robust.ChangeQuickRedirect;

public class End implements Prop {

    public static final String NAME = "end";
    public static final String LOWER_CASE_NAME = "end";
    public static final int INDEX_ID = 205;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9179908053454268750L);
    }

    public static Prop prop() {
        return new End();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The unit must be read before the value, because swapping the two calls would take each
        // field from the other's place in the stream.
        byte unit = reader.getByte();
        float value = reader.getFloat();
        // YGValueData takes the value first and the unit second, the reverse of the read order.
        visitor.visitEnd(view, new YGValueData(value, unit));
    }
}
