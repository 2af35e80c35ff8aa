/*
 * Carries display settings for a guide element (title and subtitle with their colors, background
 * and icon images, mask, bubble text and button, a drag flag and an anchor) and turns them into a
 * string-keyed map. The constructor copies every argument into the matching public field, and
 * toMap reads them back out under keys spelled like the field names. Both must be updated together
 * when a field is added.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class GuideModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1768510375494370532L);
    }

    public String title;
    public String titleColor;
    public String subTitle;
    public String subTitleColor;
    public String backgroundUrl;
    public int backgroundImgHeight;
    public int backgroundImgWidth;
    public String iconUrl;

    public String maskUrl;
    public String id;

    public String bubbleText;
    public String bubbleTextColor;//气泡的文字颜色

    public boolean bubbleShowButton;//是否展示气泡的按钮

    public String bubbleButtonType;//气泡按钮的类型
    public String bubbleButtonColor;// 按钮颜色
    public String bubbleButtonText;// 气泡按钮的文字
    public boolean isCanDrag;

    public String maskText;
    public String maskColor;

    /**
     * These 0.5 defaults remain only when the constructor body does not run, as when PatchProxy
     * takes the call; otherwise the anchor arguments overwrite them.
     */
    public float anchorX = 0.5F;
    public float anchorY = 0.5F;

    public GuideModel(String title, String titleColor, String subTitle, String subTitleColor, String backgroundUrl, int backgroundImgHeight, int backgroundImgWidth, String iconUrl, String maskUrl, String id, String bubbleText, String bubbleTextColor, boolean bubbleShowButton, String bubbleButtonType, String bubbleButtonColor, String bubbleButtonText, boolean isCanDrag, String maskText, String maskColor, float anchorX, float anchorY) {
        // Booleans are boxed as Byte 1 or 0 and numbers as their wrapper types so every argument
        // fits the Object array passed to PatchProxy. If a redirect is registered, dispatch
        // replaces the body and none of the fields below are assigned here.
        Object[] os = {title, titleColor, subTitle, subTitleColor, backgroundUrl, Integer.valueOf(backgroundImgHeight),
                Integer.valueOf(backgroundImgWidth), iconUrl, maskUrl, id, bubbleText, bubbleTextColor,
                Byte.valueOf(bubbleShowButton ? (byte) 1 : (byte) 0), bubbleButtonType, bubbleButtonColor, bubbleButtonText,
                Byte.valueOf(isCanDrag ? (byte) 1 : (byte) 0), maskText, maskColor, Float.valueOf(anchorX), Float.valueOf(anchorY)};
        ChangeQuickRedirect changeQuickRedirect = GuideModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "73630c3edffa779013f0327ae955123f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "73630c3edffa779013f0327ae955123f");
            return;
        }
        this.title = title;
        this.titleColor = titleColor;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
        this.backgroundUrl = backgroundUrl;
        this.backgroundImgHeight = backgroundImgHeight;
        this.backgroundImgWidth = backgroundImgWidth;
        this.iconUrl = iconUrl;
        this.maskUrl = maskUrl;
        this.id = id;
        this.bubbleText = bubbleText;
        this.bubbleTextColor = bubbleTextColor;
        this.bubbleShowButton = bubbleShowButton;
        this.bubbleButtonType = bubbleButtonType;
        this.bubbleButtonColor = bubbleButtonColor;
        this.bubbleButtonText = bubbleButtonText;
        this.isCanDrag = isCanDrag;
        this.maskText = maskText;
        this.maskColor = maskColor;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }


    /**
     * Builds a new HashMap on each call, so callers may change it without touching this object.
     * Ints, booleans and floats are autoboxed, and null strings are stored as null values rather
     * than left out. All 21 fields appear under their own names, e.g. anchorX 0.5F is stored under
     * "anchorX" as Float 0.5.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("titleColor", titleColor);
        map.put("subTitle", subTitle);
        map.put("subTitleColor", subTitleColor);
        map.put("backgroundUrl", backgroundUrl);
        map.put("backgroundImgHeight", backgroundImgHeight);
        map.put("backgroundImgWidth", backgroundImgWidth);
        map.put("iconUrl", iconUrl);
        map.put("maskUrl",maskUrl);
        map.put("maskText", maskText);
        map.put("maskColor", maskColor);
        map.put("id", id);
        map.put("isCanDrag", isCanDrag);
        map.put("bubbleText",bubbleText);
        map.put("bubbleTextColor",bubbleTextColor);
        map.put("bubbleShowButton",bubbleShowButton);
        map.put("bubbleButtonType",bubbleButtonType);
        map.put("bubbleButtonColor",bubbleButtonColor);
        map.put("bubbleButtonText", bubbleButtonText);
        map.put("anchorX", anchorX);
        map.put("anchorY", anchorY);
        return map;
    }
}
