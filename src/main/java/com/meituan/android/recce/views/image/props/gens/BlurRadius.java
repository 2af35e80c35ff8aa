/*
 * Decodes the blurRadius property of an image view from a binary property stream. accept reads one
 * float from the reader and passes it to the visitor's visitBlurRadius. PropVisitorAcceptIndex
 * keeps one instance, made by prop(), at table position 4, which is INDEX_ID 1004 minus 1000.
 */
package com.meituan.android.recce.views.image.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.image.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BlurRadius implements Property {
    static {
        Paladin.record(-252264151967645309L);
    }

    public static final String NAME = "blur-radius";
    public static final String LOWER_CASE_NAME = "blurRadius";
    public static final int INDEX_ID = 1004;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy supplies the result. Otherwise
        // each call returns a new BlurRadius.
        return (Property) (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "6e76ceafbf19443bd0ad882b334c54ad", 4611686018427387904L)
                        ? PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                                "6e76ceafbf19443bd0ad882b334c54ad")
                        : new BlurRadius());
    }

    @Override
    public void accept(View v, BinReader reader, PropVisitor visitor) {
        Object[] objArr = {v, reader, visitor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "bd767bc28a53c9bf4310c9c8e70d6223", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "bd767bc28a53c9bf4310c9c8e70d6223");
        } else {
            // Consumes one float, which moves the reader past this property's value before the
            // next one is read.
            visitor.visitBlurRadius(v, reader.getFloat());
        }
    }
}
