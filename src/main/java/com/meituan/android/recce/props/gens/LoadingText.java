/*
 * Defines the loading-text prop, whose accept reads a string from the binary reader and hands it,
 * with the view, to visitLoadingText. The class keeps no state beyond its static constants.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class LoadingText implements Prop {
    public static final int INDEX_ID = 177;

    public static final String NAME = "loading-text";

    /**
     * Same name as NAME, written in camel case.
     */
    public static final String LOWER_CASE_NAME = "loadingText";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Prop prop() {
        return new LoadingText();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitLoadingText(view, reader.getString());
    }

    static {
        Paladin.record(3319423693181569447L);
    }
}
