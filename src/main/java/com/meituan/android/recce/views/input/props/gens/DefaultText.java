/*
 * Property for the default-text prop: prop() returns a new instance, and accept reads a string
 * from the BinReader and passes it to visitDefaultText. Both methods first check for a registered
 * redirect, and when one applies they use the dispatched call instead of their body.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultText implements Property {
    public static final String LOWER_CASE_NAME = "defaultText";
    public static final String NAME = "default-text";
    public static final int INDEX_ID = 1032;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8426113894060626837L);
    }

    public static Property prop() {
        Object[] proxyParams = {};
        ChangeQuickRedirect changeQuickRedirect = DefaultText.changeQuickRedirect;
        // A registered redirect supplies the returned Property in place of a new instance.
        if (PatchProxy.isSupport(proxyParams, null, changeQuickRedirect, true, "5de5211a84990429857db60ad9d17429", 4611686018427387904L)) {
            return (Property) PatchProxy.accessDispatch(proxyParams, null, changeQuickRedirect, true, "5de5211a84990429857db60ad9d17429");
        }
        return new DefaultText();
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        Object[] proxyParams = {view, reader, visitor};
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        // When redirected, the string is not read here, so the dispatched call decides how the
        // reader advances.
        if (PatchProxy.isSupport(proxyParams, this, changeQuickRedirect, false, "0d3393dd48f7183639172eda3b88f2d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(proxyParams, this, changeQuickRedirect, false, "0d3393dd48f7183639172eda3b88f2d5");
            return;
        }
        // On the input shadow node, visitDefaultText stores this string as the text and clamps the
        // selection to its length.
        visitor.visitDefaultText(view, reader.getString());
    }
}
