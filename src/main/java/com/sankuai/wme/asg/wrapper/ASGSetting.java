/*
 * Base set of abilities the host app provides to the SDK: page navigation, logging, screen
 * capture, voice, and metric reporting. Subclasses must implement getPageUrl, openPage and
 * getAppWebView, while the other hooks default to no-ops or plain Activity handling. Each report
 * method builds a MetricMonitorService from SmartGuideSDK's config (cat ID and UUID) and its app,
 * then sends it. Some of them also write a Statistics event on the "ASG" channel. These methods
 * therefore rely on SmartGuideSDK.getInstance() already holding a config.
 */
package com.sankuai.wme.asg.wrapper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.networklog.Logan;
import com.meituan.android.common.statistics.Statistics;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK提供的能力设置(SDK提供的能力,通常业界通用的操作)
 */

abstract public class ASGSetting {

    //获取页面Url
    abstract public String getPageUrl();

    /**
     * Numeric script type codes, 501 and 502. They are static but not final, so every reader
     * shares one assignable value.
     */
    public static int SCRIPT_TYPE_WEB_ELEMENT = 501;
    public static int SCRIPT_TYPE_WEB_ELEMENT_REFER = 502;

    /**
     * 页面跳转
     *
     * @param mActivity 容错
     * @param router    页面标识
     * @return 处理是否成功
     */
    abstract public boolean openPage(Activity mActivity, String router);

    /**
     * 退出页面
     *
     * @param mActivity 容错
     * @return 处理是否成功
     */
    public boolean popPage(Activity mActivity) {
        // Finishes the activity only when it exists and is not already finishing. A second call on
        // the same activity therefore returns false.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            return true;
        }
        return false;
    }

    /**
     * 回退页面
     *
     * @param mActivity 容错
     * @return 处理是否成功
     */
    public boolean goBackPage(Activity mActivity) {
        // By default this does exactly what popPage does. Subclasses can override either one
        // independently.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
            return true;
        }
        return false;
    }

    /**
     * 打印log
     */
    public void loganPrint(String tag, String type, String msg) {
        // Formats the entry as type + ":" + msg, so type "step" and msg "ok" log "step:ok", with
        // the fixed second argument 4.
        Logan.w(type + ":" + msg, 4);
    }

    /**
     * 获取预加载js
     *
     * @return js列表
     */
    public String[] preLoadList() {
        // Returns a new empty array, never null. Callers get no preload scripts unless a subclass
        // overrides this.
        return new String[]{};
    }

    /**
     * 替换js
     *
     * @return renameList
     */
    public String[] changeNameList() {
        // Like preLoadList, this returns a new empty array, so no renaming happens unless a
        // subclass overrides it.
        return new String[]{};
    }

    /**
     * 语音播报
     */
    public void speak(String text, String key) {
    }

    /**
     * 请求动态内容接口
     */
    public void requestDynamicContent(String requestName, String requestParams, DynamicDataCallBack back) {
    }

    /**
     * The default body does nothing, so the callback receives neither onResult nor onError unless
     * a subclass overrides this.
     */
    public void locateElement(String appToken, String selector, boolean isUseCache, ElementLocationCallback back) {

    }

    /**
     * No-op by default; a subclass decides what stopping means.
     */
    public void stop() {
    }

    /**
     * 拦截弹窗
     */
    public void interceptPopup(boolean open) {

    }

    /**
     * Renders the window's decor view into an ARGB_8888 bitmap sized to the view's current width
     * and height, at 4 bytes per pixel. For example, 1080x1920 needs 8,294,400 bytes. It returns
     * null when the activity is null or finishing, or when any step throws. One such case is
     * createBitmap rejecting a zero width or height on a view that has not been laid out yet.
     */
    public Bitmap capture(Activity mActivity, ICaptureCallBack back) {
        if (null != mActivity && !mActivity.isFinishing()) {
            View view;
            Bitmap mFloat;
            try {
                view = mActivity.getWindow().getDecorView();
                mFloat = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas mCanvas = new Canvas(mFloat);
                // A new ARGB bitmap starts fully transparent, so the white fill makes uncovered
                // areas white in the capture.
                mCanvas.drawColor(Color.WHITE);
                view.draw(mCanvas);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return mFloat;
        } else {
            return null;
        }
    }

    abstract public WebView getAppWebView(Activity mActivity);


    /**
     * Sends nothing unless all three arguments are non-null. The event uses asgType and
     * mindEntryId in the positions where the other reports pass fixed ID strings.
     */
    public void reportClickRaptor(String asgId, String asgType, String mindEntryId) {
        if (asgId == null || asgType == null || mindEntryId == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("asgId", asgId);
        map.put("platform", "Android");
        Statistics.getChannel("ASG").writeModelClick("ASG", asgType, map, mindEntryId);

    }

    /**
     * Records one script run in two places: a MetricMonitorService value named ASGExecuteSuccess
     * and a Statistics view event carrying the same fields. The method returns early for a null or
     * empty asgId. The mindEntryId and mindClickType entries are added only when they are
     * non-empty, while asgType is added even when it is null.
     */
    public void reportRaptor(String asgId, int done_count, int code, String asgType, String mindEntryId, String mindClickType) {
        if (TextUtils.isEmpty(asgId))
            return;
        float number = 0;
        // Codes 0 and -2 both count as success; they equal IPlayCallBack.SUCCESS and
        // ERR_PLAY_FAIL_CANCEL. Any other code, such as -3, gives 0.
        if (code == 0 || code == -2) {
            number = 1;
        }
        MetricMonitorService metricMonitorService = new MetricMonitorService(SmartGuideSDK.getInstance().getSmartConfig().getCatID(),
                SmartGuideSDK.getInstance().getApp(),
                SmartGuideSDK.getInstance().getSmartConfig().getUUid());
        metricMonitorService.addValues("ASGExecuteSuccess", Collections.singletonList(number));
        metricMonitorService.addTags("asgId", asgId);
        metricMonitorService.addTags("platform", "Android");
        // Numbers become strings through concatenation, so a count of 3 becomes the tag "3".
        metricMonitorService.addTags("completeCount", done_count + "");
        metricMonitorService.addTags("code", code + "");
        metricMonitorService.addTags("asgType", asgType);
        if (!TextUtils.isEmpty(mindEntryId)) {
            metricMonitorService.addTags("mindEntryId", mindEntryId);
        }
        if (!TextUtils.isEmpty(mindClickType)) {
            metricMonitorService.addTags("mindClickType", mindClickType);
        }
        metricMonitorService.send();

        Map<String, Object> map = new HashMap<>();
        map.put("asgId", asgId);
        map.put("platform", "Android");
        map.put("completeCount", done_count + "");
        map.put("code", code + "");
        map.put("asgType", asgType);
        // asgSuccess is stored as the float itself (1.0 or 0.0), unlike completeCount and code,
        // which are stored as strings.
        map.put("asgSuccess", number);
        if (!TextUtils.isEmpty(mindEntryId)) {
            map.put("mindEntryId", mindEntryId);
        }
        if (!TextUtils.isEmpty(mindClickType)) {
            map.put("mindClickType", mindClickType);
        }
        Statistics.getChannel("ASG").writeModelView("ASG", "b_waimai_e_pbtar6sd_mc", map, "c_waimai_e_ole7l0y7");
    }


    /**
     * Sends ASGRegRadio with 1 on success and 0 otherwise, tagged with the regType and reg
     * strings. Unlike the other overloads, it does no emptiness check on asgId.
     */
    public void reportRaptor(String asgId, String regType, String reg, boolean success) {
        float number = 1;
        if (!success) {
            number = 0;
        }

        MetricMonitorService metricMonitorService = new MetricMonitorService(SmartGuideSDK.getInstance().getSmartConfig().getCatID(),
                SmartGuideSDK.getInstance().getApp(),
                SmartGuideSDK.getInstance().getSmartConfig().getUUid());
        metricMonitorService.addValues("ASGRegRadio", Collections.singletonList(number));
        metricMonitorService.addTags("asgId", asgId);
        metricMonitorService.addTags("platform", "Android");
        metricMonitorService.addTags("regType", regType);
        metricMonitorService.addTags("reg", reg);
        metricMonitorService.send();

    }


    /**
     * Writes a click event with fixed ID strings. asgId goes into the map as given, even when it
     * is null.
     */
    public void reportASGStartRaptor(String asgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("asgId", asgId);
        map.put("platform", "Android");
        Statistics.getChannel("ASG").writeModelClick("ASG", "b_waimai_e_yy91a2of_mc", map, "c_waimai_e_ole7l0y7");
    }

    //imageURL: 图片的URL
    // rect[2] 或 rect[3] 为0时视为失败
    public void reportRaptor(String asgId, long time, String imageURL, int[] rect) {
        // Both the ID and the image URL must be non-empty, and rect must hold at least four
        // entries, before indexes 2 and 3 can be read. Two monitors are sent under the same metric
        // name, ASGImgProcSuccess, with identical tags. The first carries 1 or 0 for the outcome.
        // The pixels tag joins the SDK width and height with a literal plus sign, so 1080 and 1920
        // give "1080+1920".
        if (TextUtils.isEmpty(asgId) || TextUtils.isEmpty(imageURL))
            return;
        if (null == rect || rect.length < 4)
            return;
        float isSuccess = 1.0f;
        if (rect[2] == 0 || rect[3] == 0) {
            isSuccess = 0f;
        }


        MetricMonitorService metricMonitorService = new MetricMonitorService(SmartGuideSDK.getInstance().getSmartConfig().getCatID(),
                SmartGuideSDK.getInstance().getApp(),
                SmartGuideSDK.getInstance().getSmartConfig().getUUid());
        metricMonitorService.addValues("ASGImgProcSuccess", Collections.singletonList(isSuccess));
        metricMonitorService.addTags("asgId", asgId);
        metricMonitorService.addTags("duration", String.valueOf(time));
        metricMonitorService.addTags("platform", "Android");
        metricMonitorService.addTags("imageURL", imageURL);
        metricMonitorService.addTags("pixels", SmartGuideSDK.getInstance().getWidth() + "+" + SmartGuideSDK.getInstance().getHeight());

        metricMonitorService.send();

        // This second monitor carries the duration as its value instead of the outcome, so a time
        // of 250 is sent as 250.0.
        MetricMonitorService metricTime = new MetricMonitorService(SmartGuideSDK.getInstance().getSmartConfig().getCatID(),
                SmartGuideSDK.getInstance().getApp(),
                SmartGuideSDK.getInstance().getSmartConfig().getUUid());
        metricTime.addValues("ASGImgProcSuccess", Collections.singletonList((float) time));
        metricTime.addTags("asgId", asgId);
        metricTime.addTags("duration", String.valueOf(time));
        metricTime.addTags("platform", "Android");
        metricTime.addTags("imageURL", imageURL);
        metricTime.addTags("pixels", SmartGuideSDK.getInstance().getWidth() + "+" + SmartGuideSDK.getInstance().getHeight());

        metricTime.send();

    }

    /**
     * Returns early when asgId or node is empty. It then sends ASGFlutterSearch with 1 or 0 and
     * the node string as the nodeReg tag.
     */
    public void reportFlutterSearchRaptor(String asgId, String node, boolean success) {
        if (TextUtils.isEmpty(asgId) || TextUtils.isEmpty(node))
            return;

        float isSuccess = 1.0f;
        if (!success) {
            isSuccess = 0f;
        }
        // 对于查询节点，需要上报当前、查询是否成功（成功次数/失败次数）
        // 当前查询可以使用正则来表示
        MetricMonitorService metricMonitorService = new MetricMonitorService(SmartGuideSDK.getInstance().getSmartConfig().getCatID(),
                SmartGuideSDK.getInstance().getApp(),
                SmartGuideSDK.getInstance().getSmartConfig().getUUid());
        metricMonitorService.addValues("ASGFlutterSearch", Collections.singletonList(isSuccess));
        metricMonitorService.addTags("asgId", asgId);
        metricMonitorService.addTags("platform", "Android");
        metricMonitorService.addTags("nodeReg", node);
        metricMonitorService.send();

    }

    /**
     * Always sends ASGAutoImageURL with 1 or 0. The isSuccess tag is String.valueOf of that float,
     * so it reads "1.0" or "0.0". The density tag key is spelled "denisity".
     */
    public void reportRaptor(boolean isSuccess, String asgId, String imageURL, String litttlePicURL, int density, String rect) {
        float number = 0;
        if (isSuccess) {
            number = 1;
        }

        MetricMonitorService metricMonitorService = new MetricMonitorService(SmartGuideSDK.getInstance().getSmartConfig().getCatID(),
                SmartGuideSDK.getInstance().getApp(),
                SmartGuideSDK.getInstance().getSmartConfig().getUUid());
        metricMonitorService.addValues("ASGAutoImageURL", Collections.singletonList(number));
        metricMonitorService.addTags("isSuccess", String.valueOf(number));
        metricMonitorService.addTags("denisity", String.valueOf(density));
        metricMonitorService.addTags("imageURL", imageURL);
        metricMonitorService.addTags("pixels", SmartGuideSDK.getInstance().getWidth() + "+" + SmartGuideSDK.getInstance().getHeight());
        metricMonitorService.addTags("litttlePicURL", litttlePicURL);
        metricMonitorService.addTags("asgId", asgId);
        metricMonitorService.send();

        // The failure path reuses the same monitor instance instead of creating a new one. It adds
        // an ASGAutoImageURLOnlyFail value of 0 plus the rect and ASGSmartManager.sn tags, then
        // sends again.
        if (!isSuccess) {
            metricMonitorService.addValues("ASGAutoImageURLOnlyFail", Collections.singletonList(number));
            metricMonitorService.addTags("isSuccess", String.valueOf(number));
            metricMonitorService.addTags("denisity", String.valueOf(density));
            metricMonitorService.addTags("imageURL", imageURL);
            metricMonitorService.addTags("rect", rect);
            metricMonitorService.addTags("asgId", asgId);
            metricMonitorService.addTags("pixels", SmartGuideSDK.getInstance().getWidth() + "+" + SmartGuideSDK.getInstance().getHeight());
            metricMonitorService.addTags("litttlePicURL", litttlePicURL);
            metricMonitorService.addTags("sn",ASGSmartManager.sn);
            metricMonitorService.send();
        }
    }
}
