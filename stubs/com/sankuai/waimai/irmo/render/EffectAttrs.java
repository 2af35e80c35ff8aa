/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

/** The attributes a page sets on an effect view. */
public class EffectAttrs {
    public String bundleName;
    public String effectUrl;
    public String effectJson;
    public boolean autoplay;

    /** Takes the attributes it knows; others are ignored. */
    public void setAttr(String attr, Object value) {
        if ("effectUrl".equals(attr)) {
            effectUrl = value == null ? null : String.valueOf(value);
        } else if ("effectJson".equals(attr)) {
            effectJson = value == null ? null : String.valueOf(value);
        } else if ("autoplay".equals(attr)) {
            autoplay = value instanceof Boolean ? (Boolean) value : "true".equals(String.valueOf(value));
        }
    }
}
