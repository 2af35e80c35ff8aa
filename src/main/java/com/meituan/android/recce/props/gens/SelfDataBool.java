package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: self-data-bool (137)
 * <br>
 * This property is used for boolean data.
 */
public class SelfDataBool implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-6330647450753807108L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 137;

    /**
     * The kebab case of this property
     * <pre>
     *     self-data-bool
     * </pre>
     */
    public static final String NAME = "self-data-bool";

    /**
     * The lower camel case of this property
     * <pre>
     *     selfDataBool
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "selfDataBool";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new SelfDataBool();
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
        // getBool() runs before the visitor call, so a failed read never reaches the visitor.
        visitor.visitSelfDataBool(view, reader.getBool());
    }
}
