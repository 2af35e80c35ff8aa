/*
 * Describes one sub tag that Gson maps from snake_case JSON keys; its type constants name text,
 * image, separator and rich text. Sizes, spacing, padding and line counts arrive as raw strings
 * that nothing here parses or checks, and fields from BaseTagInfo are inherited.
 */
package com.sankuai.waimai.platform.widget.tag.api;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Map;

/**
 * 子标（文案、图片、分割符）信息
 */
public class SubTagInfo extends BaseTagInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("type")
    public int type;
    @SerializedName("height")
    public String height;
    @SerializedName("width")
    public String width;
    @SerializedName("text")
    public String text;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("font_size")
    public String fontSize;
    @SerializedName("font_weight")
    public String fontWeight;
    @SerializedName("line_space")
    public String lineSpace;
    @SerializedName("left_space")
    public String leftSpace;
    @SerializedName("right_space")
    public String rightSpace;
    @SerializedName("url")
    public String url;
    @SerializedName("category_id")
    public long categoryId;
    @SerializedName("line_numbers")
    public String lineNumbers;
    /**
     * Gson fills both exposure maps from JSON objects, and when a key is absent the field stays
     * null rather than empty.
     */
    @SerializedName("view_expose_info")
    public Map<String, String> viewExposeInfo;
    @SerializedName("click_expose_info")
    public Map<String, String> clickExposeInfo;
    @SerializedName("horizontal_padding")
    public String horizontalPadding;
    @SerializedName("vertical_padding")
    public String verticalPadding;


    static {
        Paladin.record(-1123070721913701924L);
    }

    /**
     * TYPE_DEFAULT and TYPE_TEXT share the value 0, so a tag whose JSON omits type keeps its int
     * at 0 and matches both.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_SPLIT = 2;
    public static final int TYPE_RICH_TEXT = 3;

}
