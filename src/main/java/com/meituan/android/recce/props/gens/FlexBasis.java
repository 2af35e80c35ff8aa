/*
 * Decodes the "flex-basis" prop (index 15) as a unit byte followed by a float. It wraps them in a
 * YGValueData for visitFlexBasis, using the same layout as End.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.robust.ChangeQuickRedirect;

public class FlexBasis implements Prop {

    public static final String NAME = "flex-basis";
    /**
     * Despite the field name, this holds the camel-case spelling, while NAME keeps the hyphenated
     * form.
     */
    public static final String LOWER_CASE_NAME = "flexBasis";
    public static final int INDEX_ID = 15;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9130947537020469882L);
    }

    public static Prop prop() {
        return new FlexBasis();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The unit byte comes first in the stream, so this order of reads must be kept, even
        // though YGValueData takes the value first.
        byte unit = reader.getByte();
        float value = reader.getFloat();
        visitor.visitFlexBasis(view, new YGValueData(value, unit));
    }
}
