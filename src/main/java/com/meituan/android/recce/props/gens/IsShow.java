/*
 * Defines the is-show prop: accept decodes one boolean from the binary reader and delivers it with
 * the view to visitIsShow, and the class keeps only static constants.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class IsShow implements Prop {
    public static final int INDEX_ID = 91;

    public static final String NAME = "is-show";

    /**
     * Camel-case spelling of the hyphenated NAME: isShow versus is-show.
     */
    public static final String LOWER_CASE_NAME = "isShow";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Prop prop() {
        return new IsShow();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        visitor.visitIsShow(view, reader.getBool());
    }

    static {
        Paladin.record(7011223822624390606L);
    }
}
