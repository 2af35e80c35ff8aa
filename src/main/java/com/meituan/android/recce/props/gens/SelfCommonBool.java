package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: self-common-bool (133)
 * <br>
 * The value can be accessed using the "getBool" method
 * of the "reader" and visited by the "visitor" through the "visitSelfCommonBool" method.
 */
public class SelfCommonBool implements Prop {
    static {
        // Runs once, when the class is first loaded, before prop() or accept().
        Paladin.record(9168372153554914975L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 133;

    /**
     * The kebab case of this property
     * <pre>
     *     self-common-bool
     * </pre>
     */
    public static final String NAME = "self-common-bool";

    /**
     * The lower camel case of this property
     * <pre>
     *     selfCommonBool
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "selfCommonBool";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new SelfCommonBool();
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
        visitor.visitSelfCommonBool(view, reader.getBool());
    }
}
