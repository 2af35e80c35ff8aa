package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: self-data-number (147)
 */
public class SelfDataNumber implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(5149226637414192582L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 147;

    /**
     * The kebab case of this property
     * <pre>
     *     self-data-number
     * </pre>
     */
    public static final String NAME = "self-data-number";

    /**
     * The lower camel case of this property
     * <pre>
     *     selfDataNumber
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "selfDataNumber";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // A new instance per call; the class keeps no per-instance state.
        return new SelfDataNumber();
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
        visitor.visitSelfDataNumber(view, reader.getFloat());
    }
}
