package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: shadow-color (208)
 */
public class ShadowColor implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-1346552391447920554L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 208;

    /**
     * The kebab case of this property
     * <pre>
     *     shadow-color
     * </pre>
     */
    public static final String NAME = "shadow-color";

    /**
     * The lower camel case of this property
     * <pre>
     *     shadowColor
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "shadowColor";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new ShadowColor();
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
        // Read as an int, not a float; the raw int goes to the visitor with no conversion here.
        visitor.visitShadowColor(view, reader.getInt());
    }
}
