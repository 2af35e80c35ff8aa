/*
 * Defines the include-font-padding prop with its id and names. In accept it reads one boolean from
 * the binary reader and passes it with the target view to visitIncludeFontPadding.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class IncludeFontPadding implements Prop {
    public static final int INDEX_ID = 183;

    public static final String NAME = "include-font-padding";

    /**
     * Camel-case spelling of the hyphenated NAME.
     */
    public static final String LOWER_CASE_NAME = "includeFontPadding";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a fresh instance on each call; there is no per-instance state.
     */
    public static Prop prop() {
        return new IncludeFontPadding();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitIncludeFontPadding(view, reader.getBool());
    }

    static {
        Paladin.record(5225456254034584574L);
    }
}
