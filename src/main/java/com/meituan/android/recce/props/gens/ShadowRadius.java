package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: shadow-radius (211)
 */
public class ShadowRadius implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(9221140975167950688L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 211;

    /**
     * The kebab case of this property
     * <pre>
     *     shadow-radius
     * </pre>
     */
    public static final String NAME = "shadow-radius";

    /**
     * The lower camel case of this property
     * <pre>
     *     shadowRadius
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "shadowRadius";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates a new Prop object representing a "shadow-radius" prop.
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new ShadowRadius();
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
        // The float is passed as read; nothing here rejects negative values.
        visitor.visitShadowRadius(view, reader.getFloat());
    }
}
