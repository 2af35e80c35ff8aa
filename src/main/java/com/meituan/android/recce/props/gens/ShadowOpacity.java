package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: shadow-opacity (210)
 */
public class ShadowOpacity implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-1145097807487139673L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 210;

    /**
     * The kebab case of this property
     * <pre>
     *     shadow-opacity
     * </pre>
     */
    public static final String NAME = "shadow-opacity";

    /**
     * The lower camel case of this property
     * <pre>
     *     shadowOpacity
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "shadowOpacity";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new Prop object for the "shadow-opacity" property.
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new ShadowOpacity();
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
        // The float is passed as read; nothing here limits it to any range.
        visitor.visitShadowOpacity(view, reader.getFloat());
    }
}
