/*
 * Models one guide layer. refreshByJson fills its display settings and action buttons from an info
 * object and its nested data object. The highlight rectangle lightRectF, which no method here
 * assigns, drives the geometry getters; they return -1 while it is null, and canDraw, getUpperHalf
 * and getNoramlPosition build on them to decide whether and where the guide is drawn. needSearch
 * and needDelayDismiss both key off rectDataBean.nodeType, where cal marks a node that is not
 * searched. contentString turns desc, whose highlighted runs are wrapped in asg tags, into a
 * SpannableString colored with asgTextColor.
 */
package com.sankuai.wme.asg.model;

import android.graphics.Color;
import android.graphics.RectF;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.view.DataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class LayerBean extends SmartBean {

    static {
        Paladin.record(7960936858688091858L);
    }

    public String nodeReg;
    public String nodeType;
    public String nodeRef;
    public String desc;

    public RectDataBean rectDataBean;
    public RectDataBean backupRectDataBean;
    public JSONObject rectData;
    public List<ActionItem> actions;
    public String title;
    public boolean hasStatus = false;
    public String layerBgColor = "#FFD161";
    public String contentColor = "#000000";
    /**
     * ARGB color for highlighted desc runs. refreshByJson replaces it only with a non-empty
     * asgTextColor, and Color.parseColor in contentString throws on a string it cannot parse.
     */
    public String asgTextColor = "#FFFFCC33";
    public String backgroundColor;
    public String voice;
    public long showDuration = 0;

    public boolean yellowBorder = false;

    public boolean isPangu = false;
    public String partImageUrl;
    public boolean touchDismiss = false;
    public boolean floating = false;
    /**
     * Never null after refreshByJson, which falls back to a default theme when the JSON has none.
     */
    public ASGBackTitleTheme backTitleTheme;
    public ActionItem firstItem = null;
    public boolean isStep = false;
    public int handPosition;
    public boolean hasHand = true;
    public boolean playVideo = false;
    public boolean showAd = false;
    public String adUrl;
    public boolean isInterrupt = false;
    public String videoUrl;
    public boolean fullScreen = false;

    public String layoutStyle = "";
    public String imageUrl = "";
    public String asgId;
    public String negativeTitle = "";
    /**
     * Title of the first button. When it is empty or null, needThroughEvent reports that touches
     * should pass through to the views below.
     */
    public String positiveTitle = "";

    public String scriptName;

    /**
     * A positive value from JSON turns showDirectLine off in refreshByJson; a missing key parses
     * as NaN and leaves it alone.
     */
    public double radioY = 0;
    public double radioX = 0;
    /**
     * Highlight rectangle in pixels. The x, y, width, height and max getters truncate its float
     * edges to int and return -1 while it is null.
     */
    public RectF lightRectF;
    public boolean showDirectLine = true;
    public int directionLinePosition = 0;
    public int personPosition = 0;
    public boolean needDelayDismiss = false;
    public boolean animatedScroll = false;

    @Nullable
    public JSONObject message;

    //指导文字动画，默认false
    public boolean needCircular = false;

    /**
     * Drawable when full-screen, when no node search is needed, or when the searched node has a
     * nonzero width or height. A null lightRectF gives -1 sizes, which also count as nonzero, so
     * only a searched node with a zero-sized rectangle returns false.
     */
    public boolean canDraw() {
        if ("guide_full_screen".equalsIgnoreCase(layoutStyle)){
            return true;
        }else if (!this.needSearch() || this.getWidth() != 0 || this.getHeight() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Right edge is the truncated left plus the truncated width. For example, left 10.7 and right
     * 50.2 give 10 + 39 = 49, not the float edge.
     */
    public int getMaxX() {
        if (lightRectF == null) {
            return -1;
        }

        return getX() + getWidth();
    }

    /**
     * Bottom edge, built like getMaxX from the truncated top plus the truncated height.
     */
    public int getMaxY() {
        if (lightRectF == null) {
            return -1;
        }

        return getY() + getHeight();
    }

    public int getX() {
        if (lightRectF == null) {
            return -1;
        }

        return (int) lightRectF.left;
    }

    public int getY() {
        if (lightRectF == null) {
            return -1;
        }

        return (int) lightRectF.top;
    }

    /**
     * 返回光圈高度
     *
     * @return
     */
    public int getHeight() {
        if (lightRectF == null) {
            return -1;
        }

        return (int) (lightRectF.bottom - lightRectF.top);
    }

    /**
     * 返回光圈宽度
     *
     * @return
     */
    public int getWidth() {
        if (lightRectF == null) {
            return -1;
        }

        return (int) (lightRectF.right - lightRectF.left);
    }

    /**
     * 是否需要透传事件到下面的控件
     * @return
     */
    public boolean needThroughEvent(){
        return positiveTitle == null || positiveTitle.length() <= 0;
    }

    /**
     * 是否需要搜索节点
     * @return
     */
    public boolean needSearch(){
        // No rectDataBean or an empty nodeType means there is nothing to locate.
        if (rectDataBean == null || TextUtils.isEmpty(rectDataBean.nodeType)){
            return false;
        }

        // Any nodeType other than cal, compared ignoring case, requires a search; needDelayDismiss
        // returns true for exactly the cal case.
        String r = "cal";
        return !rectDataBean.nodeType.equalsIgnoreCase(r);
    }

    /**
     * Compares the gap above the highlight (its top) with the gap below it (screen height minus
     * bottom) and returns true when the top gap is smaller. For screen 2000, top 300 and bottom
     * 500, 300 < 1500 gives true. lightRectF must be non-null, since its bottom is read directly.
     */
    @Keep
    public boolean getUpperHalf() {
        boolean result = false;
        int screenHeight = SmartGuideSDK.getInstance().getHeight();
        if (getY() < (screenHeight - (int) this.lightRectF.bottom)) {
            result = true;
        }
        return result;
    }

    /**
     * Uses temp, the left margin minus the right margin, to place the highlight. If temp is within
     * half the width (integer-divided) of zero the result is center; otherwise its sign chooses
     * right or left. For screen 1080, left 100 and width 200, temp is 100 - 780 = -680, so left.
     * Needs a non-null lightRectF.
     */
    public ASGNormalPosition getNoramlPosition() {
        // This default stays when temp is 0 and the width is 0 or 1, because then no branch below
        // matches.
        ASGNormalPosition new_position = ASGNormalPosition.ASGNormalPositionLeft;
        float left = this.lightRectF.left;
        int screenWidth = SmartGuideSDK.getInstance().getWidth();
        float temp = left - (screenWidth - left - getWidth());

        if (Math.abs(temp) < getWidth() / 2) {
            new_position = ASGNormalPosition.ASGNormalPositionCenter;
        } else if (temp > 0) {
            new_position = ASGNormalPosition.ASGNormalPositionRight;
        } else if (temp < 0) {
            new_position = ASGNormalPosition.ASGNormalPositionLeft;
        }

        return new_position;
    }

    /**
     * Returns a bean holding only the field defaults; createMock below does the same.
     */
    public static LayerBean create() {
        LayerBean bean = new LayerBean();
        return bean;
    }

    public static LayerBean createMock() {
        LayerBean bean = new LayerBean();
        return bean;
    }

    /**
     * Copies one guide step into this bean. asgId, asgName, isStep, handPosition, the line and
     * person positions, showDirectLine and delayInfo.duration come from the top level, and
     * everything else from the nested data object. That object must be present, or the rectData
     * read throws NullPointerException. rectDataBean, lightRectF and the node strings are left
     * untouched. Missing string keys read as empty strings, and missing booleans as false unless a
     * default is given.
     */
    public void refreshByJson(JSONObject infoObject) {
        JSONObject dataObject = infoObject.optJSONObject("data");
        JSONObject delayInfoObject = infoObject.optJSONObject("delayInfo");
        long duration = 0;
        if (delayInfoObject != null) {
            // Without delayInfo, showDuration becomes 0.
            duration = delayInfoObject.optLong("duration");
        }
        JSONObject rectData = dataObject.optJSONObject("rectData");

        String asgId = infoObject.optString("asgId");
        String backgroundColor = dataObject.optString("backgroundColor");
        double radioY = dataObject.optDouble("radioY");
        String scriptName = infoObject.optString("asgName");
        String title = dataObject.optString("title");
        String desc = dataObject.optString("desc");
        String voice = dataObject.optString("voice");
        boolean playVideo = dataObject.optBoolean("playVideo");
        this.hasStatus = dataObject.optBoolean("hasStatus", false);
        boolean isInterrupt = dataObject.optBoolean("isInterrupt");
        String videoUrl = dataObject.optString("videoUrl");
        boolean showAd = dataObject.optBoolean("showAd");
        String adUrl = dataObject.optString("adUrl");
        int isStep = infoObject.optInt("isStep");
        String layoutStyle = dataObject.optString("layoutStyle");
        String imageUrl = DataUtil.getImageUrlFromJSON(dataObject);
        int handPosition = infoObject.optInt("handPosition");
        ArrayList<ActionItem> arrayList = new ArrayList<>();
        JSONArray actions = dataObject.optJSONArray("actions");
        if (actions != null && actions.length() > 0) {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject item = actions.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so actions can be shorter than
                // the JSON array. theme, btnAction and oceansInfo stay null on an item whose
                // sub-object is missing.
                if (item != null) {
                    ActionItem actionItem = new ActionItem();
                    actionItem.title = item.optString("title");
                    JSONObject theme = item.optJSONObject("theme");
                    if (theme != null) {
                        ASGBackTitleTheme asgBackTitleTheme = new ASGBackTitleTheme();
                        asgBackTitleTheme.theme = theme.optString("theme");
                        asgBackTitleTheme.bgColor = theme.optString("bgColor");
                        asgBackTitleTheme.textColor = theme.optString("textColor");
                        asgBackTitleTheme.borderColor = theme.optString("borderColor");
                        actionItem.theme = asgBackTitleTheme;
                    }

                    JSONObject btnAction = item.optJSONObject("btnAction");
                    if (btnAction != null) {
                        ASGBtnAction asgBtnAction = new ASGBtnAction();
                        asgBtnAction.type = btnAction.optString("type");
                        asgBtnAction.asgId = btnAction.optString("asgId");
                        asgBtnAction.pageUrl = btnAction.optString("pageUrl");
                        actionItem.btnAction = asgBtnAction;
                    }

                    JSONObject oceansJsonObject = item.optJSONObject("oceansInfo");
                    if (oceansJsonObject != null) {
                        OceansInfo oceansInfo = new OceansInfo();
                        oceansInfo.bid = oceansJsonObject.optString("bid");
                        oceansInfo.cid = oceansJsonObject.optString("cid");
                        actionItem.oceansInfo = oceansInfo;
                    }
                    arrayList.add(actionItem);
                }
            }
        }
        // Always replaced with a new list, which is empty when data has no actions.
        this.actions = arrayList;
        this.firstItem = DataUtil.getButtonValue(dataObject);

        // Feeds needThroughEvent: with no first button, touches pass through.
        String positiveTitle = this.firstItem == null ? "" : firstItem.title;

        int directionLinePosition = infoObject.optInt("directionLinePosition", 0);
        int personPosition = infoObject.optInt("personPosition", 0);
        boolean showDirectLine = infoObject.optBoolean("showDirectLine", true);
        boolean needDelayDismiss = dataObject.optBoolean("needDelayDismiss", false);

        boolean needCircular = dataObject.optBoolean("needCircular", false);

        boolean yellowBorder = dataObject.optBoolean("yellowBorder", false);
        boolean isPangu = dataObject.optBoolean("isPangu", false);
        String partImageUrl = dataObject.optString("partImageUrl","");
        boolean touchDismiss = dataObject.optBoolean("touchDismiss", false);
        this.floating = dataObject.optBoolean("floating", false);
        JSONObject jo = dataObject.optJSONObject("backTitleTheme");
        ASGBackTitleTheme asgBackTitleTheme = null;
        if (jo != null) {
            asgBackTitleTheme = new ASGBackTitleTheme();
            asgBackTitleTheme.theme = jo.optString("theme");
            asgBackTitleTheme.bgColor = jo.optString("bgColor");
            asgBackTitleTheme.textColor = jo.optString("textColor");
            asgBackTitleTheme.borderColor = jo.optString("borderColor");
        } else {
            // Without backTitleTheme in the JSON, only the theme name is set: gray for an empty,
            // guide_internal or guide_celebrate layoutStyle, dark for any other. Its colors stay
            // unset.
            asgBackTitleTheme = new ASGBackTitleTheme();
            if (TextUtils.isEmpty(layoutStyle)) {
                asgBackTitleTheme.theme = "gray";
            } else {
                if (layoutStyle.equalsIgnoreCase("guide_internal") || layoutStyle.equalsIgnoreCase("guide_celebrate")) {
                    asgBackTitleTheme.theme = "gray";
                } else {
                    asgBackTitleTheme.theme = "dark";
                }
            }
        }

        this.backTitleTheme = asgBackTitleTheme;

        String asgTextColor = dataObject.optString("asgTextColor");

        if (!TextUtils.isEmpty(asgTextColor)) {
            this.asgTextColor = asgTextColor;
        }

        this.scriptName = scriptName;
        this.playVideo = playVideo;
        // videoUrl and adUrl replace earlier values only when non-empty, so a later refresh
        // without them keeps the old URLs.
        if (videoUrl.length() > 0) {
            this.videoUrl = videoUrl;
        }
        this.showAd = showAd;
        if (adUrl.length() > 0) {
            this.adUrl = adUrl;
        }
        this.title = title;
        this.imageUrl = imageUrl;
        this.positiveTitle = positiveTitle;
        this.needCircular = needCircular;
        this.desc = desc;
        this.showDuration = duration;
        this.voice = voice;
        // Only the integer 1 counts as a step; 0, a missing key or any other number gives false.
        this.isStep = isStep == 1;
        this.layoutStyle = layoutStyle;
        this.handPosition = handPosition;
        this.isInterrupt = isInterrupt;
        this.showDirectLine = showDirectLine;
        // A positive radioY overrides the JSON showDirectLine to false; a missing radioY is NaN,
        // which fails the test.
        if ((this.radioY = radioY) > 0) {
            this.showDirectLine = false;
        }
        this.needDelayDismiss = needDelayDismiss;
        this.directionLinePosition = directionLinePosition;
        this.personPosition = personPosition;
        this.asgId = asgId;

        // The raw rectData object is stored as it is; rectDataBean is not rebuilt from it here.
        this.rectData = rectData;
        this.backgroundColor = backgroundColor;
        this.partImageUrl = partImageUrl;
        this.yellowBorder = yellowBorder;
        this.isPangu = isPangu;
        this.touchDismiss = touchDismiss;
    }

    @Override
    public String toString() {
        // Joins nodeReg and nodeType with no separator; null fields print as null.
        return "layerBean core:" + this.nodeReg + this.nodeType;
    }

    /**
     * 返回内容
     *
     * @return
     */
    public SpannableString contentString() {
        if (desc == null) {
            return new SpannableString("");
        } else {
            // Highlights are matched in the tagged desc, while the spans are placed on resultDes,
            // the text with its tags removed.
            List<String> list = highlightresultList();
            if (list != null && list.size() > 0) {
                SpannableString spannableString = new SpannableString(resultDes());
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i);
                    // The search runs over the tagged desc and starts after the previous highlight,
                    // so repeated segments are colored in order. Each earlier tag pair took 11 chars.
                    String tagged = "<asg>" + s + "<asg/>";
                    int tagStart = desc.indexOf(tagged, index);
                    // A highlight not found after index gets no span, and index stays where it
                    // was.
                    if (tagStart >= 0) {
                        index = tagStart + tagged.length();
                        // For desc Tap <asg>Save<asg/> then <asg>Exit<asg/>, the second tag starts
                        // at 25 in desc and at 25 - 11 = 14 in the stripped Tap Save then Exit,
                        // where Exit begins.
                        int start = tagStart - 11 * i;
                        // Parsed again for each span; an asgTextColor that cannot be parsed throws
                        // IllegalArgumentException.
                        int color = Color.parseColor(asgTextColor);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                        spannableString.setSpan(foregroundColorSpan, start, start + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                return spannableString;
            } else {
                return new SpannableString(desc);
            }
        }
    }

    /**
     * 返回高亮的内容
     *
     * @return
     */
    private List<String> highlightresultList() {
        // Only tags whose inner text has no < match, so such text keeps its tags and gets no
        // highlight. The substring call drops the 5-char opening tag and the 6-char closing tag.
        Pattern p = Pattern.compile("<asg>[^<]*<asg/>");
        Matcher m = p.matcher(desc);
        List<String> results = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String content = m.group();
            content = content.substring(5, content.length() - 6);
            results.add(content);
            m.appendReplacement(sb, Matcher.quoteReplacement(content));
        }
        m.appendTail(sb);
        return results;
    }

    /**
     * 返回去掉<asg>标签后的textview内容
     *
     * @return
     */
    private String resultDes() {
        // Replaces each tag pair with its inner text, and quoteReplacement keeps $ and backslashes
        // literal. It uses the same pattern as highlightresultList, so the matches of both line up
        // in order.
        Pattern p = Pattern.compile("<asg>[^<]*<asg/>");
        Matcher m = p.matcher(desc);
        List<String> results = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String content = m.group();
            content = content.substring(5, content.length() - 6);
            results.add(content);
            m.appendReplacement(sb, Matcher.quoteReplacement(content));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 返回高亮矩形的正中间点
     *
     * @return
     */
    public int[] getCenterPoint() {
        // Returns {0, 0} when lightRectF is null, otherwise its center truncated to int.
        int[] point = new int[2];
        if (lightRectF != null) {
            point[0] = (int) lightRectF.centerX();
            point[1] = (int) lightRectF.centerY();
        }
        return point;
    }

    /**
     * 是否需要智能移除asg
     * @return
     */
    public boolean needDelayDismiss(){
        // Unlike the same-named field, this reads no JSON flag. It returns true for
        // guide_full_screen or a cal nodeType, the same cal case that needSearch rejects.
        if ("guide_full_screen".equalsIgnoreCase(layoutStyle) ){
            return true;
        }else{
            return rectDataBean != null && !TextUtils.isEmpty(rectDataBean.nodeType) &&
                    rectDataBean.nodeType.equalsIgnoreCase("cal");
        }
    }
}
