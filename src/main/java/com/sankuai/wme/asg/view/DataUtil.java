/*
 * Static helpers that turn guide configuration, given as RectDataBean fields or JSON, into
 * highlight rectangles, image URLs, image sizes and button actions. The rectangle builders expand
 * a reference rect or point by inner insets and clamp every edge to at least 10 pixels.
 * getLightRectF and getFakeImageRectF first convert their insets through SmartDensityUtil.dip2px.
 * Both image helpers call isUserAndroid, whose screen-ratio test decides which platform block of
 * "imageUrl" is read. Missing JSON fields fall back to empty strings, zero or null instead of
 * throwing.
 */
package com.sankuai.wme.asg.view;

import android.graphics.RectF;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.model.ASGBackTitleTheme;
import com.sankuai.wme.asg.model.ASGBtnAction;
import com.sankuai.wme.asg.model.ActionItem;
import com.sankuai.wme.asg.model.OceansInfo;
import com.sankuai.wme.asg.model.RectDataBean;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.FakeImageClass;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.util.SmartDensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataUtil {

    static {
        Paladin.record(-3235126705285508188L);
    }

    public static String TAG = "DataUtil";

    /**
     * 为了适配手机，嵌套的新矩形框
     */
    public static RectF getLightRectF(RectF parentRectF, RectDataBean rectDataBean) {
        // With a null bean or a null parent rect, all four edges stay 0, giving an empty rect at
        // the origin.
        float left = 0.0f;
        float top = 0.0f;
        float right = 0.0f;
        float bottom = 0.0f;
        if (rectDataBean != null && parentRectF != null) {
            float dis_left = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerLeft);
            float dis_right = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerRight);
            float dis_top = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerTop);
            float dis_bottom = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerBottom);

            float nodeXOffset = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.nodeXOffset);
            float nodeYOffset = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.nodeYOffset);

            // Parent coordinates and offsets are each truncated to int before they are added, so
            // fractions are dropped.
            int xx = (int) parentRectF.left + (int) nodeXOffset;
            int yy = (int) parentRectF.top + (int) nodeYOffset;

            // Width and height grow by the converted insets on each side. Example: with insets of
            // 8px, zero offsets and parent (100,200,300,260), newWidth is 216 and newHeight is 76,
            // giving left 92, top 192, right 308, bottom 268.
            float newWidth = (parentRectF.right - parentRectF.left) + dis_left + dis_right;
            float newHeight = (parentRectF.bottom - parentRectF.top) + dis_top + dis_bottom;
            // Right and bottom are measured from the clamped left and top, so a clamp to 10 shifts
            // the box rather than shrinking it.
            top = Math.max(yy - dis_top, 10);
            left = Math.max(xx - dis_left, 10);

            right = Math.max(left + newWidth, 10);
            bottom = Math.max(top + newHeight, 10);
            SLog.d("getLightRectF", "left: " + left +  " | top: " + top
                    + " | newWidth: " + newWidth + " | newHeight: " + newHeight);

            // A positive leftRightSpace overrides the horizontal edges: the box spans the display
            // width minus that margin on both sides, and the computed top and bottom are kept.
            if (rectDataBean.leftRightSpace > 0) {
                left = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.leftRightSpace);
                right =  SmartDensityUtil.getDisplayWidthPixels(SmartGuideSDK.getInstance().getApp()) - left;
            }
        }

        return new RectF(left, top, right, bottom);
    }

    /**
     * 根据数据区构造高亮区
     */
    public static RectF getRectF(JSONObject data, int xx, int yy) {

        float left = 0.0f;
        float rightX = 0.0f;
        float topY = 0.0f;
        float bottomY = 0.0f;

        if (data != null) {
            // Insets arrive as strings and are used as raw pixels with no density conversion;
            // missing or unparseable values become 0 through str2Float.
            String leftStr = data.optString("innerLeft");
            String rightStr2 = data.optString("innerRight");
            String topStr = data.optString("innerTop");
            String bottomStr = data.optString("innerBottom");
            float leftX = str2Float(leftStr);
            float rightX2 = str2Float(rightStr2);
            float topY2 = str2Float(topStr);
            float bottomY2 = str2Float(bottomStr);

            // Edges are offsets from the point (xx, yy), each clamped to 10. For xx 50 and
            // innerLeft "60", left is max(-10, 10) = 10.
            left = Math.max((float) xx - leftX, 10);
            topY = Math.max((float) yy - topY2, 10);
            rightX = Math.max((float) xx + rightX2, 10);
            bottomY = Math.max((float) yy + bottomY2, 10);
        }

        return new RectF(left, topY, rightX, bottomY);
    }

    public static String getImageUrlFromJSON(JSONObject data) {

        String result = "";

        if (data == null) {
            return result;
        }

        JSONObject imahgeUrl = data.optJSONObject("imageUrl");
        if (imahgeUrl != null) {
            // When the ratio test is true, the "ios" URL is preferred and "android" is the
            // fallback; otherwise only "android" is read. A null data or a missing imageUrl yields
            // the empty string.
            if (isUserAndroid()) {
                result = imahgeUrl.optString("ios", "");
                if (TextUtils.isEmpty(result)) {
                    result = imahgeUrl.optString("android", "");
                }
            } else {
                result = imahgeUrl.optString("android", "");
            }
        }

        SLog.i(TAG, "imageUrl: " + result);

        return result;
    }

    /**
     * Returns true when the height-to-width ratio from SmartGuideSDK is closer to 2.16 than to
     * 2.0. Example: 2340 by 1080 gives about 2.167, which is 0.167 from 2.0 but 0.007 from 2.16,
     * so the result is true; 1920 by 960 gives 2.0 and false.
     */
    public static boolean isUserAndroid() {

        float androidSize = 2.0F;

        float iphoneSize = 2.16F;

        float size = (float) SmartGuideSDK.getInstance().getHeight() / (float) SmartGuideSDK.getInstance().getWidth();

        return Math.abs(androidSize - size) > Math.abs(iphoneSize - size);
    }

    /**
     * 获取图片的宽高信息
     */
    public static FakeImageClass getImageClassFromJSON(JSONObject data) {

        FakeImageClass imageClass = null;

        if (data == null) {
            return null;
        }

        JSONObject iphoneInfo = null;
        JSONObject androidInfo = null;

        // Only the info block matching the URL getImageUrlFromJSON picks is read: "iOSInfo" when
        // the ratio check is true and an "ios" URL is set, otherwise "androidInfo". If that block
        // is absent, null is returned even when the other block exists.
        JSONObject imahgeUrl = data.optJSONObject("imageUrl");
        if (imahgeUrl != null) {
            if (isUserAndroid() && !TextUtils.isEmpty(imahgeUrl.optString("ios", ""))) {
                iphoneInfo = imahgeUrl.optJSONObject("iOSInfo");
            } else {
                androidInfo = imahgeUrl.optJSONObject("androidInfo");
            }
        }

        // Only one of the two blocks can be set above, so this picks whichever was read.
        JSONObject object = androidInfo != null ? androidInfo : iphoneInfo;

        if(object != null) {
            imageClass = new FakeImageClass();
            // A missing width or height reads as 0, and a size of 0 makes getFakeImageRectF skip
            // scaling.
            imageClass.width = object.optInt("width");
            imageClass.height = object.optInt("height");
        }

        return imageClass;
    }

    /**
     * Parses every object in "actions", skipping entries that are not objects, but returns only
     * the first parsed item. Returns null when data is null or no object entry exists. Theme,
     * button action and tracking info stay null on an item when their sub-objects are absent.
     */
    public static ActionItem getButtonValue(JSONObject data) {

        ActionItem result = null;

        if (data == null) {
            return null;
        }

        List<ActionItem> actionItems = new ArrayList<>();

        JSONArray actions = data.optJSONArray("actions");
        if (actions != null && actions.length() > 0) {
            for (int i = 0; i < actions.length(); ++i) {
                JSONObject temp = actions.optJSONObject(i);
                if (temp != null ) {
                    ActionItem itemTemp = new ActionItem();
                    itemTemp.title = temp.optString("title");
                    JSONObject theme = temp.optJSONObject("theme");
                    if (theme != null) {
                        ASGBackTitleTheme robotTheme = new ASGBackTitleTheme();
                        robotTheme.theme = theme.optString("theme");
                        robotTheme.bgColor = theme.optString("bgColor");
                        robotTheme.textColor = theme.optString("textColor");
                        robotTheme.borderColor = theme.optString("borderColor");
                        itemTemp.theme = robotTheme;
                    }
                    JSONObject btnAction = temp.optJSONObject("btnAction");
                    if (btnAction != null) {
                        ASGBtnAction action = new ASGBtnAction();
                        action.type = btnAction.optString("type");
                        action.asgId = btnAction.optString("asgId");
                        action.pageUrl = btnAction.optString("pageUrl");
                        itemTemp.btnAction = action;
                    }

                    JSONObject oceansInfo = temp.optJSONObject("oceansInfo");
                    if (oceansInfo != null) {
                        OceansInfo info = new OceansInfo();
                        info.bid = oceansInfo.optString("bid");
                        info.cid = oceansInfo.optString("cid");
                        itemTemp.oceansInfo = info;
                    }

                    actionItems.add(itemTemp);
                }
            }
        }

        if (actionItems.size() > 0) {
            result = actionItems.get(0);
        }

        return result;
    }

    /**
     * Returns 0 for null, empty or unparseable text and logs the parse error; "1.5" gives 1.5.
     */
    public static float str2Float(String floatStr) {
        float result = 0.0f;
        try {
            if (!TextUtils.isEmpty(floatStr)) {
                result = Float.valueOf(floatStr);
            }
        } catch (Exception e) {
            SLog.e(e);
        }
        return result;
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection beans) {
        return  beans == null || beans.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        return  map == null || map.isEmpty();
    }

    /**
     * rectDataBean is dereferenced without a check, so it must not be null; imageClass may be
     * null.
     */
    public static RectF getFakeImageRectF(float radioWidth, float radioHeight, RectDataBean rectDataBean, FakeImageClass imageClass) {
        float left;
        float rightX;
        float topY;
        float bottomY;
        float width = radioWidth;
        float height = radioHeight;

        float dis_left = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerLeft);
        float dis_right = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerRight);
        float dis_top = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerTop);
        float dis_bottom = SmartDensityUtil.dip2px(SmartGuideSDK.getInstance().getApp(), rectDataBean.innerBottom);

        // With a known image size, insets are scaled on each axis by the ratio of drawn size to
        // image size. Example: radioWidth 540 and image width 1080 give wRadio 0.5; nodeRadioX 0.5
        // puts nodeX at 270, and a converted inset of 40 makes left 250.
        if (imageClass != null && imageClass.width > 0 && imageClass.height > 0) {
            float wRadio = radioWidth / imageClass.width;

            float hRadio = radioHeight / imageClass.height;

            // The node is placed by fractions of the drawn width and height, not by absolute
            // coordinates.
            float nodeX = width * rectDataBean.nodeRadioX;
            float nodeY = height * rectDataBean.nodeRadioY;

            left = Math.max(nodeX - (dis_left) * wRadio, 10);
            topY= Math.max(nodeY - (dis_top) * hRadio, 10);
            rightX = Math.max(nodeX + (dis_right) * wRadio, 10);
            bottomY = Math.max(nodeY + (dis_bottom) * hRadio, 10);
        } else {
            float nodeX = width * rectDataBean.nodeRadioX;
            float nodeY = height * rectDataBean.nodeRadioY;

            left = Math.max(nodeX - (dis_left), 10);
            topY= Math.max(nodeY - (dis_top), 10);
            rightX = Math.max(nodeX + (dis_right), 10);
            bottomY = Math.max(nodeY + (dis_bottom), 10);
        }

        return new RectF(left, topY, rightX, bottomY);
    }
}
