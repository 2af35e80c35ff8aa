package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: shadow-offset (209)
 */
public class ShadowOffset implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-2229695454734921034L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 209;

    /**
     * The kebab case of this property
     * <pre>
     *     shadow-offset
     * </pre>
     */
    public static final String NAME = "shadow-offset";

    /**
     * The lower camel case of this property
     * <pre>
     *     shadowOffset
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "shadowOffset";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new Prop object for the "shadow-offset" property.
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new ShadowOffset();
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
        // Read with getVecDouble(), unlike the single floats of the other shadow props; no length
        // check here.
        visitor.visitShadowOffset(view, reader.getVecDouble());
    }
}
