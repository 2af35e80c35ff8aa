package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Prop: self-custom-number (144)
 */
public class SelfCustomNumber implements Prop {
    static {
        Paladin.record(-2073065024731033898L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 144;

    /**
     * The kebab case of this property
     * <pre>
     *     self-custom-number
     * </pre>
     */
    public static final String NAME = "self-custom-number";

    /**
     * The lower camel case of this property
     * <pre>
     *     selfCustomNumber
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "selfCustomNumber";

    /**
     * Not final; both methods read it again on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // No arguments, so the dispatch check is given an empty array.
        Object[] objArr = new Object[0];
        // Copied into a local once, so the check and the dispatch see the same value.
        ChangeQuickRedirect changeQuickRedirect = SelfCustomNumber.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c67f65119728b0a453ef30fb91a4853a", 4611686018427387904L)) {
            // When the check passes, this result is returned and no new SelfCustomNumber is made.
            return (Prop) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c67f65119728b0a453ef30fb91a4853a");
        }
        return new SelfCustomNumber();
    }

    /**
     * Accept a view and a reader, and visit the property
     *
     * @param view    the view to accept
     * @param reader  the reader to accept
     * @param visitor the visitor to visit
     */
    @Override
    public void accept(View view, final BinReader reader, final PropVisitor visitor) {
        // Arguments in declaration order: view, reader, visitor.
        Object[] objArr = {view, reader, visitor};
        ChangeQuickRedirect changeQuickRedirect = SelfCustomNumber.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "32bc390f881c8b01aea5e85767e36a96", 4611686018427387904L)) {
            // On this path the method neither reads from the reader nor calls the visitor.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "32bc390f881c8b01aea5e85767e36a96");
        } else {
            visitor.visitSelfCustomNumber(view, reader.getFloat());
        }
    }
}
