/*
 * A Mach component that renders an icon glyph as text in an AppCompatTextView. createView first
 * makes sure IconFontManager is initialized with the component's context. It then applies the
 * typeface of the font registered as wm_b_iconfont, if there is one. Attribute updates set the
 * glyph name, size, color or font. Glyph and font changes go through updateText, which looks the
 * glyph name up in the current font's map and puts the resulting character on the view.
 */
package com.sankuai.wme.machpro.iconfont;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.CssValueParser;

public class IconFontComponent extends MPComponent {
    public static final String KEY_COLOR = "color";
    public static final String KEY_FONT_NAME = "fontName";
    public static final String KEY_SIZE = "size";
    public static final String KEY_TYPE = "type";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ARGB text color. The constructor sets it to -16777216 (0xFF000000, opaque black), and the
     * same value is passed to parseColor as its default.
     */
    public int color;
    public IconFont iconFont;
    public String glyphName;

    static {
        Paladin.record(3450160815614697002L);
    }

    /**
     * The lookup uses the fixed name wm_b_iconfont, which matches only if a loaded glyph file
     * declared that font name. With no match, the view keeps its default typeface and iconFont
     * stays null.
     */
    @Override
    public View createView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3522afaa61be804a8201b9a858af8fe4", 4611686018427387904L)) {
            return (AppCompatTextView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3522afaa61be804a8201b9a858af8fe4");
        }
        if (!IconFontManager.getInstance().initialized) {
            IconFontManager.getInstance().initialize(this.mMachContext.getContext());
        }
        AppCompatTextView appCompatTextView = new AppCompatTextView(this.mMachContext.getContext());
        this.iconFont = IconFontManager.getInstance().getFont("wm_b_iconfont");
        IconFont iconFont2 = this.iconFont;
        if (iconFont2 != null) {
            appCompatTextView.setTypeface(iconFont2.typeface);
        }
        return appCompatTextView;
    }

    public IconFontComponent(MPContext context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93be10027f5ed29b03b1cf16394bb221", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93be10027f5ed29b03b1cf16394bb221");
            return;
        }
        this.color = -16777216;
    }

    private AppCompatTextView createTextView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3522afaa61be804a8201b9a858af8fe4", 4611686018427387904L)) {
            return (AppCompatTextView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3522afaa61be804a8201b9a858af8fe4");
        }
        if (!IconFontManager.getInstance().initialized) {
            IconFontManager.getInstance().initialize(this.mMachContext.getContext());
        }
        AppCompatTextView appCompatTextView = new AppCompatTextView(this.mMachContext.getContext());
        this.iconFont = IconFontManager.getInstance().getFont("wm_b_iconfont");
        IconFont iconFont2 = this.iconFont;
        if (iconFont2 != null) {
            appCompatTextView.setTypeface(iconFont2.typeface);
        }
        return appCompatTextView;
    }

    @Override // com.sankuai.waimai.machpro.component.MPComponent
    public void updateAttribute(String str, Object obj) {
        Object[] objArr = {str, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bc3e7f42d908a38d0b3127842595e81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bc3e7f42d908a38d0b3127842595e81");
        } else if (!TextUtils.isEmpty(str) && this.mView != null) {
            char attrIndex = 65535;
            // Keys are matched by String.hashCode first and then confirmed with equals. This gives
            // 0 for type, 1 for size, 2 for color and 3 for fontName; any other key keeps 65535
            // and goes to the superclass.
            int hashCode = str.hashCode();
            if (hashCode != 3530753) {
                if (hashCode != 3575610) {
                    if (hashCode != 94842723) {
                        if (hashCode == 365443962 && str.equals("fontName")) {
                            attrIndex = 3;
                        }
                    } else if (str.equals("color")) {
                        attrIndex = 2;
                    }
                } else if (str.equals("type")) {
                    attrIndex = 0;
                }
            } else if (str.equals("size")) {
                attrIndex = 1;
            }
            // Branch 0 stores the glyph name, with "" as the conversion default, and refreshes the
            // text. Branch 1 applies the parseDimension result as raw pixels (COMPLEX_UNIT_PX), so
            // the TextView adds no sp scaling.
            if (attrIndex == 0) {
                this.glyphName = CssValueParser.toString(obj, "");
                updateText();
            } else if (attrIndex == 1) {
                ((AppCompatTextView) this.mView).setTextSize(TypedValue.COMPLEX_UNIT_PX, CssValueParser.parseDimension(obj));
            } else if (attrIndex == 2) {
                this.color = CssValueParser.parseColor(CssValueParser.toString(obj, ""), -16777216);
                ((AppCompatTextView) this.mView).setTextColor(this.color);
            } else if (attrIndex != 3) {
                super.updateAttribute(str, obj);
            } else {
                // The font name defaults to wm_b_iconfont. An unknown name clears glyphName so
                // that updateText shows empty text, while the view keeps whatever typeface it
                // already had.
                String fontName = CssValueParser.toString(obj, "wm_b_iconfont");
                this.iconFont = IconFontManager.getInstance().getFont(fontName);
                if (this.iconFont == null) {
                    this.glyphName = "";
                } else {
                    ((AppCompatTextView) this.mView).setTypeface(this.iconFont.typeface);
                }
                updateText();
            }
        }
    }

    /**
     * With a glyph name, a font and a glyph map, the view shows the mapped character. A name
     * missing from the map makes get return null, which TextView shows as empty text. In every
     * other case the raw glyph name is shown as plain text, for example before any font has been
     * found. requestLayout follows because the text width can change.
     */
    private void updateText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a4d5972c11828e0a51738026892eb957", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a4d5972c11828e0a51738026892eb957");
            return;
        }
        if (!StringUtils2.isEmpty(this.glyphName) && this.iconFont != null && this.iconFont.glyphs != null && this.mView != null) {
            ((AppCompatTextView) this.mView).setText(this.iconFont.glyphs.get(this.glyphName));
        } else {
            ((AppCompatTextView) this.mView).setText(this.glyphName);
        }
        requestLayout();
    }
}
