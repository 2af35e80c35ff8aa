package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: self-define-number (145)
 */
public class SelfDefineNumber implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-1089211913844857230L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 145;

    /**
     * The kebab case of this property
     * <pre>
     *     self-define-number
     * </pre>
     */
    public static final String NAME = "self-define-number";

    /**
     * The lower camel case of this property
     * <pre>
     *     selfDefineNumber
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "selfDefineNumber";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // A new instance per call; the class keeps no per-instance state.
        return new SelfDefineNumber();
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
        // The float is read first and passed unchanged; no range check or default is applied here.
        visitor.visitSelfDefineNumber(view, reader.getFloat());
    }
}
