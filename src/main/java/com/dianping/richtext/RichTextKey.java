package com.dianping.richtext;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON keys of the rich text models: each short key (the serialized name) maps to its long
 * alternate, as declared on the model fields.
 */
public class RichTextKey {
    public static final String TYPE = "tp";

    public static final Map<String, String> keyMaps = new HashMap<>();

    static {
        keyMaps.put("tp", "type");
        keyMaps.put("lk", "link");
        keyMaps.put("la", "linkaction");
        keyMaps.put("h", "height");
        keyMaps.put("w", "width");
        keyMaps.put("in", "imagename");
        keyMaps.put("u", "url");
        keyMaps.put("al", "alignment");
        keyMaps.put("cr", "cornerradius");
        keyMaps.put("bw", "borderwidth");
        keyMaps.put("pd", "padding");
        keyMaps.put("pdr", "paddingright");
        keyMaps.put("pdb", "paddingbottom");
        keyMaps.put("sc", "startcolor");
        keyMaps.put("bc", "bordercolor");
        keyMaps.put("pdl", "paddingleft");
        keyMaps.put("pdt", "paddingtop");
        keyMaps.put("ec", "endcolor");
        keyMaps.put("rl", "richtextlist");
        keyMaps.put("ls", "linespacing");
        keyMaps.put("go", "gradientorientation");
        keyMaps.put("rc", "rectcorner");
        keyMaps.put("va", "verticalalignment");
        keyMaps.put("tst", "textstyle");
        keyMaps.put("st", "strikethrough");
        keyMaps.put("ul", "underline");
        keyMaps.put("bgc", "backgroundcolor");
        keyMaps.put("tc", "textcolor");
        keyMaps.put("te", "text");
        keyMaps.put("ke", "kerning");
        keyMaps.put("fn", "fontname");
        keyMaps.put("ts", "textsize");
    }
}
