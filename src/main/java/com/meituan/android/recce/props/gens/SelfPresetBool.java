package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Prop: self-preset-bool (132)
 */
public class SelfPresetBool implements Prop {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-3034187834130082051L);
    }

    /**
     * The index id of this property
     */
    public static final int INDEX_ID = 132;

    /**
     * The kebab case of this property
     * <pre>
     *     self-preset-bool
     * </pre>
     */
    public static final String NAME = "self-preset-bool";

    /**
     * The lower camel case of this property
     * <pre>
     *     selfPresetBool
     * </pre>
     */
    public static final String LOWER_CASE_NAME = "selfPresetBool";

    /**
     * Not final: code outside this class may assign it at run time.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create a new property instance
     */
    public static Prop prop() {
        // A new instance per call; with no instance fields, any instance serves.
        return new SelfPresetBool();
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
        // getBool() runs first, so a failed read never reaches the visitor.
        visitor.visitSelfPresetBool(view, reader.getBool());
    }
}
