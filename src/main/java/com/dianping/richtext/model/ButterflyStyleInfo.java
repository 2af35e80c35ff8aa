/*
 * Style block of the rich-text model, read by Gson from short or long keys: alignment, corners,
 * border, paddings, gradient colours, line spacing and vertical alignment, plus an array of
 * content elements. All fields are boxed, so absent keys stay null. toRichTextString converts it
 * through RichTextModelUtils unless a Robust patch replaces the method.
 */
package com.dianping.richtext.model;

import com.dianping.richtext.RichTextModelUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 富文本模型中style的封装
 */
public class ButterflyStyleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1550708799927204337L);
    }
    @SerializedName(value = "al", alternate = "alignment")
    public Integer alignment;
    @SerializedName(value = "cr", alternate = "cornerradius")
    public Integer cornerradius;
    @SerializedName(value = "bw", alternate = "borderwidth")
    public Integer borderwidth;
    @SerializedName(value = "pd", alternate = "padding")
    public Double padding;
    @SerializedName(value = "pdr", alternate = "paddingright")
    public Double paddingright;
    @SerializedName(value = "pdb", alternate = "paddingbottom")
    public Double paddingbottom;
    /**
     * Colours are kept as strings here; no parsing happens in this class.
     */
    @SerializedName(value = "sc", alternate = "startcolor")
    public String startcolor;
    @SerializedName(value = "bc", alternate = "bordercolor")
    public String bordercolor;
    @SerializedName(value = "pdl", alternate = "paddingleft")
    public Double paddingleft;
    @SerializedName(value = "pdt", alternate = "paddingtop")
    public Double paddingtop;
    @SerializedName(value = "ec", alternate = "endcolor")
    public String endcolor;
    /**
     * Entries are typed as ButterflyContentInfo; their type field tells text (0) from image (1).
     */
    @SerializedName(value = "rl", alternate = "richtextlist")
    public ButterflyContentInfo[] richtextlist;
    @SerializedName(value = "ls", alternate = "linespacing") //行间距
    public Integer linespacing;
    @SerializedName(value = "go", alternate = "gradientorientation") //渐变色的方向
    public Integer gradientorientation;
    @SerializedName(value = "rc", alternate = "rectcorner") //圆角风格
    public Integer rectcorner;
    @SerializedName(value = "va",alternate = "verticalalignment") //元素垂直的对齐方式
    public Integer verticalalignment;

    public String toRichTextString() {
        // If a Robust patch is installed for this method, its result is returned and the default
        // conversion below is skipped.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3c5d48b7643f2b430fccce2273c883b", 4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3c5d48b7643f2b430fccce2273c883b");
        }
        return RichTextModelUtils.toRichTextString(this);
    }

}
