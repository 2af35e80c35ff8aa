/*
 * Finds the on-screen pixel rectangle of a guide target described by a RectDataBean, choosing a
 * strategy from its node type. Web targets are found by running a JavaScript script in the host
 * WebView. Flutter targets are found by asking the host's locateElement. Native and RN targets are
 * found by searching views with AsgTextFinder. AI targets are found by matching a downloaded image
 * against a screenshot. Web and Flutter results arrive in dp and are converted to px. The AI path
 * works on an IO thread and posts its outcome to the UI thread. Outcomes go to FindRectCallBack as
 * onSuccess with bean.getReg() and a RectF, or onError with mErrorBackString as a prefix.
 */
package com.sankuai.wme.asg.monitor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.debug.ASGDebugUtils;
import com.sankuai.wme.asg.model.FindRectCallBack;
import com.sankuai.wme.asg.model.RectDataBean;
import com.sankuai.wme.asg.record.bitmap.ConfigTransformation;
import com.sankuai.wme.asg.util.AsgTextFinder;
import com.sankuai.wme.asg.util.AsgThreadManager;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.util.SmartDensityUtil;
import com.sankuai.wme.asg.util.SmartElementUtil;
import com.sankuai.wme.asg.wrapper.ASGConfig;
import com.sankuai.wme.asg.wrapper.ASGSetting;
import com.sankuai.wme.asg.wrapper.ElementLocationCallback;
import com.sankuai.wme.asg.wrapper.OnDataCallBack;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

public class FindElement {
    public String mNodeType;
    public String mNodeReg;
    public String mNodeRef;
    public String mNodeHelp;

    public RectDataBean bean;
    public ASGConfig mAsgSmartConfig;

    public String ERROR_STRING = "Find Element -";
    public String mErrorBackString;

    public FindElement(RectDataBean bean) {
        this.bean = bean;
        this.mNodeType = bean.nodeType;
        this.mNodeReg = bean.nodeReg;
        this.mNodeRef = bean.nodeRef;
        this.mNodeHelp = bean.nodeHelp;
        // Every error message starts with this prefix, e.g. "Find Element -web" for a web node, so
        // logs show which strategy failed.
        this.mErrorBackString = ERROR_STRING + mNodeType;
        // The config is read once here, and every strategy later takes its user ability from this
        // instance.
        mAsgSmartConfig = SmartGuideSDK.getInstance().getSmartConfig();
    }

    public void findElement(Context context, Activity currentActivity, FindRectCallBack findRectCallBack){
        SLog.i("start Find" + mNodeType + mNodeReg);
        // Type names are matched case-insensitively, and "native" and "rn" share one path.
        if ("web".equalsIgnoreCase(mNodeType)) {
            // 在 WebView 中找元素
            findElementForWeb(currentActivity, context, findRectCallBack);
        } else if ("flutter".equalsIgnoreCase(mNodeType)) {
            findElementForFlutter(context, findRectCallBack);
        } else if ("native".equalsIgnoreCase(mNodeType)||"rn".equalsIgnoreCase(mNodeType)) {
            // Native 界面中找元素
            findElementForNativeOrRN(currentActivity,findRectCallBack);
        } else if ("ai".equalsIgnoreCase(mNodeType)) {
            // 在截图中通过图片匹配找元素
            findElementForAI(context, currentActivity, findRectCallBack);
        } else {
            // Unknown types fail at once, on the calling thread.
            findRectCallBack.onError(mErrorBackString + "暂时不支持的类型");
        }
    }

    /**
     * Reports the error itself and returns false, so callers only need to return.
     */
    private boolean checkNodeRegValid(FindRectCallBack findRectCallBack) {
        if (TextUtils.isEmpty(mNodeReg)) {
            findRectCallBack.onError(mErrorBackString + "nodeReg 为空");
            return false;
        }
        return true;
    }

    private boolean checkTargetImgValid(String targetImageUrl, FindRectCallBack findRectCallBack) {
        if (TextUtils.isEmpty(targetImageUrl)) {
            findRectCallBack.onError(mErrorBackString + "targetImageUrl 为空");
            return false;
        }
        return true;
    }

    /**
     * 在 WebView 中找元素
     */
    private void findElementForWeb(Activity topActivity, final Context context, final FindRectCallBack callBack) {
        // 1、检查 nodeReg
        if (!checkNodeRegValid(callBack)) {
            return;
        }

        // 2. 获取要执行的 js 脚本
        String scriptContent = ASGSmartManager.getInstance().getScriptContent(ASGSetting.SCRIPT_TYPE_WEB_ELEMENT);
        // An empty remote script falls back to the built-in one, so a script always runs.
        if (TextUtils.isEmpty(scriptContent)) {
            scriptContent = SmartElementUtil.FETCH_ELEMENT_IN_WEB;
            SLog.i("run reqScript in local... ");
        } else {
            SLog.i("run reqScript in horn... ");
        }

        // Every "#ASG_PARAM1#" placeholder is replaced with nodeReg as raw text, with no escaping.
        final String fetchElementInWeb = scriptContent.replace("#ASG_PARAM1#", mNodeReg);
        // 将 nodeReg 传入脚本，执行js脚本，寻找到 dom 元素
        evaluateJS(mAsgSmartConfig.getUserAbility().getAppWebView(topActivity), fetchElementInWeb, new OnDataCallBack() {
            @Override
            public void onError(String error) {
                SLog.i(mNodeReg + " - onError: " + error);
                callBack.onError(mErrorBackString + mNodeReg + error);
            }

            @Override
            public void onDataReceived(String result) {
                SLog.i(mNodeReg + " - onDataReceived: " + result);
                try {
                    // 寻找经过引导的 webview 在屏幕中的位置
                    final int[] outLocation = getWebPosition(mAsgSmartConfig.getUserAbility().getAppWebView(topActivity));
                    int PositionX = outLocation[0];
                    int PositionY = outLocation[1];

                    // The value from evaluateJavascript is a JSON-encoded string, so the text from
                    // the first "{" to the last "}" is cut out and Java-unescaped before parsing.
                    // A result without braces makes substring throw, which the catch below
                    // reports.
                    String json = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
                    JSONObject jsonObject = new JSONObject(StringEscapeUtils.unescapeJava(json));
                    // js 脚本返回 dp 值，换算成 px 后加上 webview 在屏幕中的偏移
                    int currentX = (int) jsonObject.optDouble("x");
                    int currentY = (int) jsonObject.optDouble("y");
                    int currentWidth = (int) jsonObject.optDouble("width");
                    int currentHeight = (int) jsonObject.optDouble("height");

                    // Only x and y get the WebView's screen offset. Width and height are sizes, so
                    // they are only scaled.
                    currentX = PositionX + SmartDensityUtil.dip2px(context, currentX);
                    currentY = PositionY + SmartDensityUtil.dip2px(context, currentY);
                    currentWidth = SmartDensityUtil.dip2px(context, currentWidth);
                    currentHeight = SmartDensityUtil.dip2px(context, currentHeight);

                    RectF nRectF = new RectF(currentX, currentY, currentX + currentWidth, currentY + currentHeight);

                    SLog.i("init currentX: " + currentX + " | currentY： " + currentY);
                    callBack.onSuccess(bean.getReg(), nRectF);
                } catch (Exception e) {
                    callBack.onError(mErrorBackString + "- onDataReceived: Error");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 执行 js 脚本，找到 html 标签
     */
    private void evaluateJS(WebView appWebView, final String fetchElementInWeb, final OnDataCallBack onDataCallBack) {
        if (appWebView == null) {
            if (onDataCallBack!=null){
                onDataCallBack.onError(mErrorBackString +"This activity will destroy ...");
            }
            return;
        }

        try {
            // The script result arrives later through the ValueCallback. Only exceptions thrown by
            // the call itself are caught here.
            appWebView.evaluateJavascript(fetchElementInWeb, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (onDataCallBack!=null){
                        onDataCallBack.onDataReceived(value);
                    }
                }
            });
        }catch (Exception e){
            if (onDataCallBack!=null){
                onDataCallBack.onError(mErrorBackString +e.getLocalizedMessage());
            }
        }
    }
    /**
     * 寻找经过引导的 webview 在屏幕中的位置
     * @return 位置
     */
    private int[] getWebPosition(WebView appWebView) {
        // Stays {0,0} when the WebView is null or the lookup throws.
        int[] outLocation = new int[2];
        if (appWebView == null) {
            return outLocation;
        }
        try {
            appWebView.getLocationOnScreen(outLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outLocation;
    }

    /**
     * 在 flutter 界面找元素
     */
    private void findElementForFlutter(final Context context, final FindRectCallBack callBack) {
        // 1、检查 nodeReg
        if (!checkNodeRegValid(callBack)) {
            return;
        }
        // An empty nodeRef is passed as null rather than as an empty string.
        boolean needTouch= bean.nodeTouchable;
        SLog.i("[runLocateElement]: " + mNodeReg + "-" + mNodeRef);
        mAsgSmartConfig.getUserAbility().locateElement(mNodeReg, TextUtils.isEmpty(mNodeRef) ? null : mNodeRef, needTouch ,new ElementLocationCallback() {
            @Override
            public void onError() {
                SLog.i("[runLocateElement] onError: " + mNodeReg + "-" + mNodeRef);
                // Both failure paths report the Flutter search with false, and success reports it
                // with true.
                mAsgSmartConfig.getUserAbility().reportFlutterSearchRaptor(bean.asgId, mNodeReg,false);
                callBack.onError(mErrorBackString + mNodeReg +" - locate element error");
            }

            @Override
            public void onResult(RectF rect) {
                if (rect == null) {
                    SLog.i("[runLocateElement] onResult: rect is Null");
                    mAsgSmartConfig.getUserAbility().reportFlutterSearchRaptor(bean.asgId, mNodeReg,false);
                    callBack.onError(mErrorBackString + mNodeReg + " - rect is Null");
                } else {
                    SLog.i("[runLocateElement] onResult: " + rect.toString() + " | " + mNodeReg + "-" + mNodeRef);
                    try {
                        float left = rect.left;
                        float top = rect.top;
                        float right = rect.right;
                        float bottom = rect.bottom;

                        // All four edges are scaled from dp to px, and no screen offset is added,
                        // unlike the web path.
                        left = SmartDensityUtil.dip2px(context, left);
                        top = SmartDensityUtil.dip2px(context, top);
                        right = SmartDensityUtil.dip2px(context, right);
                        bottom = SmartDensityUtil.dip2px(context, bottom);

                        RectF nRect = new RectF(left, top, right, bottom);
                        //通知业务方flutter搜索raptor
                        mAsgSmartConfig.getUserAbility().reportFlutterSearchRaptor(bean.asgId, mNodeReg,true);
                        callBack.onSuccess(bean.getReg(), nRect);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 在 安卓的 Native 层找元素
     */
    private void findElementForNativeOrRN(Activity currentActivity, final FindRectCallBack callBack) {
        // 1、检查 nodeReg
        if (!checkNodeRegValid(callBack)) {
            return;
        }
        // With no nodeHelp a single match is looked up; otherwise several matches are merged.
        if(TextUtils.isEmpty(mNodeHelp)) {
            boolean animatedScroll = bean.animatedScroll;
            int[] location = AsgTextFinder.startFindWithReference(mNodeReg, mNodeRef, currentActivity, animatedScroll);
            SLog.i("[runLocateElementOnAndroid] result: " + Arrays.toString(location) + " | " + mNodeReg + "-" + mNodeRef);
            // The location is read as [x, y, width, height]. It is rejected only when both width
            // and height are 0, so a match with zero width but nonzero height still succeeds.
            if (location == null || (location[3] == 0 && location[2] == 0)) {// 与0比较坐标就好
                callBack.onError(mErrorBackString + "result is null or zero");
            } else {
                callBack.onSuccess(bean.getReg(), new RectF(location[0], location[1], location[0] + location[2], location[1] + location[3]));
            }
        }else{
            boolean animatedScroll = bean.animatedScroll;
            ArrayList<int[]> locations = AsgTextFinder.startFindWithReference(mNodeReg,mNodeRef,mNodeHelp,currentActivity,animatedScroll);
            if (locations.size()==0){
                callBack.onError(mErrorBackString + "result is null or zero");
                return;
            }
            int[] location = locations.get(0);
            SLog.i("[runLocateElementOnAndroid] result: " + locations.toString() + " | " + mNodeReg + "-" + mNodeRef);
            if (location == null || (location[3] == 0 && location[2] == 0)) {// 与0比较坐标就好
            callBack.onError(mErrorBackString + "result is null or zero");
            } else {
                // 合并所有结果的外接矩形
                int resultLeft = location[0];
                int resultTop = location[1];
                int resultRight = location[0]+location[2];
                int resultBottom = location[1]+location[3];
                for (int index=1;index<locations.size();index++){
                    int[] locationTemp = locations.get(index);
                    resultLeft = Math.min(resultLeft,locationTemp[0]);
                    resultTop = Math.min(resultTop,locationTemp[1]);
                    resultRight = Math.max(resultRight,locationTemp[0]+locationTemp[2]);
                    resultBottom = Math.max(resultBottom,locationTemp[1]+locationTemp[3]);
                }
                callBack.onSuccess(bean.getReg(), new RectF(resultLeft, resultTop, resultRight , resultBottom));
            }
        }
    }

    /**
     * 在 ai 捕获之后的图片中找元素
     */
    private void findElementForAI(final Context context, final Activity topActivity, final FindRectCallBack callBack) {
        // 1、检查 targetImageUrl
        final String targetImageUrl = bean.targetImageUrl;
        // AI lookup needs an image URL instead of nodeReg.
        if (!checkTargetImgValid(targetImageUrl,callBack)) {
            return;
        }
        SLog.i("start capture targetImageUrl: " + targetImageUrl);
        // The screenshot is taken on the calling thread before the IO work is queued, so it shows
        // the screen at the time of the request.
        final Bitmap bigImage = mAsgSmartConfig.getUserAbility().capture(topActivity,null);
        if (bigImage == null) {
            callBack.onError(mErrorBackString+"bigImage is null");
            return;
        }
        AsgThreadManager.getInstance().postIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only URLs starting with "http" are loaded. This error is raised on the IO
                    // thread, not posted to the UI thread.
                    if (!targetImageUrl.startsWith("http")) {
                        callBack.onError("targetImageURL error");
                        return;
                    }
                    // 同步加载目标图片
                    Bitmap targetBitmap = Picasso.with(topActivity).load(targetImageUrl)
                            .transform(new ConfigTransformation()).get();
                    long start = System.currentTimeMillis();
                    // Both densities are truncated to int, so a density of 2.75 is passed as 2.
                    int[] result = AIFindManager.getInstance().find(context, bigImage, targetBitmap, (int) topActivity.getResources().getDisplayMetrics().density, (int) bean.srcDisplayDensity(), 2);
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    // Timing and result are reported whether or not a match was found.
                    mAsgSmartConfig.getUserAbility().reportRaptor(bean.asgId,duration,targetImageUrl,result);
                    SLog.i("start capture result: " + Arrays.toString(result));
                    // The match is read as [x, y, width, height] and needs both width and height
                    // nonzero, which is stricter than the native path.
                    if (result != null && result[2] != 0 && result[3] != 0) {
                        SLog.i("[runLocateElement] onResult: " + Arrays.toString(result) + " | " + mNodeReg + "-" + mNodeRef);
                        final float resultLeft = result[0];
                        final float resultTop = result[1];
                        final float resultRight = result[0]+result[2];
                        final float resultBottom = result[1]+result[3];
                        final RectF nRectF = new RectF(resultLeft, resultTop, resultRight , resultBottom);
                        try {
                            AsgThreadManager.getInstance().postUI(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onSuccess(bean.getReg(), nRectF);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Only in the test environment is the screenshot uploaded for debugging a
                        // failed match.
                        if (ASGSmartManager.isTestEnv) {
                            ASGDebugUtils.uploadBitMap(bigImage,targetImageUrl,context,false);
                        }
                        AsgThreadManager.getInstance().postUI(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onError(mErrorBackString+"result is null or zero");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Exceptions such as a failed download are reported directly from the IO
                    // thread.
                    callBack.onError(mErrorBackString+"ai 查找捕获异常");
                    e.printStackTrace();
                }
            }
        });
    }
}
