package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: self-usual (126)
 */
public class SelfUsual implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-7831843844120690463L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 126;

    /**
     * The kebab case of this property
     * <pre>
     *     self-usual
     * </pre>
     */
    public static final String NAME = "self-usual";

    /**
     * The lower camel case of this property
     * <pre>
     *     selfUsual
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "selfUsual";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new SelfUsual();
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
        // The value is read as a string, not a number or bool; no null or empty check happens
        // here.
        visitor.visitSelfUsual(view, reader.getString());
    }
}
