/*
 * Polls for an on-screen element described by a LayerBean and reports its rectangle through an
 * ASGSearchManagerCallBack. search stores the layer, callback and context, resets the success and
 * failure budgets from defaults or the smart config, and then calls find. For searchable nodes,
 * find runs FindElement, whose callbacks schedule the next find through delayFind on
 * AsgThreadManager every delayTimer milliseconds; "cal" nodes get a computed rect once, without
 * polling. Polling ends when either budget reaches zero, when cancleSearch clears mLayerBean, or
 * when the URL check fails. All search state lives on the shared singleton, so a new search
 * replaces the layer and callback of any running one.
 */
package com.sankuai.wme.asg.util;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.model.ASGSmartConfig;
import com.sankuai.wme.asg.model.FindRectCallBack;
import com.sankuai.wme.asg.model.LayerBean;
import com.sankuai.wme.asg.model.RectDataBean;
import com.sankuai.wme.asg.monitor.FindElement;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.view.DataUtil;
import com.sankuai.wme.asg.wrapper.CaptureManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 元素寻找管理
public class ASGSearchManager {

    static {
        Paladin.record(-8189612332976896289L);
    }

    /**
     * Replaced on every search and set to null by cancleSearch, so results that arrive after a
     * cancel are dropped where it is null-checked.
     */
    public ASGSearchManagerCallBack mcallBack;
    /**
     * Current target; find and delayFind both return early while it is null, which is how polling
     * stops.
     */
    public LayerBean mLayerBean;
    public Context mContex;
    public Integer mFailRetryCount = 10;//兜底异常的次数 10次
    public Integer mSuccessRetryCount = 10;//兜底因为回调带来的性能问题 10次
    /**
     * Set to 0 only when search receives a different LayerBean object than the current one; a
     * repeated search with the same object keeps its value.
     */
    public Integer currentSearchCount;//当前的次数（每次次数增长后 兜底部分置空）
    public static ASGSearchManager sInstance;

    public final int DEFAULT_FAIL_RETRY_COUNT = 10;//兜底异常的次数 10次
    /**
     * Number of failures after which find tries the backup rect once; with a starting budget of
     * 10, the backup is used on the pass where mFailRetryCount is 8.
     */
    public final int BACKUP_USE = 2;//其他失败2次后 搜索逻辑有修改就变动
    /**
     * Starting failure budget of the current search, kept so find can tell how many failures have
     * happened since the search began.
     */
    private int mMaxFailRetryCount = DEFAULT_FAIL_RETRY_COUNT;//本次搜索的失败重试总次数

    /**
     * Only ever overwritten by a positive trySpaceTime, so a value taken from one search's config
     * carries over to later searches.
     */
    public Integer delayTimer = 500;//轮询间隔，默认500毫秒

    /**
     * Creates the shared instance lazily, with a second null check inside the lock so concurrent
     * first calls build a single object.
     */
    public static ASGSearchManager getInstance() {
        if (sInstance == null) {
            synchronized (CaptureManager.class) {
                if (sInstance == null) {
                    sInstance = new ASGSearchManager();
                }
            }
        }

        return sInstance;
    }


    /**
     * Starts or restarts polling for layerBean; the failure budget takes smartConfig.maxTryCount
     * when that is positive, while the success budget always starts at DEFAULT_FAIL_RETRY_COUNT.
     */
    public void search(Context context, LayerBean layerBean, ASGSearchManagerCallBack callBack) {
        mcallBack = callBack;
        this.mContex = context;
        //置空重试次数
        if (layerBean != mLayerBean) {
            currentSearchCount = 0;
            mLayerBean = layerBean;
        }
        //失败成功都是用同一个的
        mSuccessRetryCount = DEFAULT_FAIL_RETRY_COUNT;
        mFailRetryCount = DEFAULT_FAIL_RETRY_COUNT;
        if (ASGSmartManager.getInstance().getSmartConfig() != null) {
            ASGSmartConfig smartConfig = ASGSmartManager.getInstance().getSmartConfig();
            if (smartConfig != null && smartConfig.maxTryCount > 0) {
                mFailRetryCount = smartConfig.maxTryCount;
            }

            if (smartConfig != null && smartConfig.trySpaceTime > 0) {
                delayTimer = smartConfig.trySpaceTime;
            }
        }
        // Records the budget before any failure so the backup-rect check in find has a fixed
        // reference point.
        mMaxFailRetryCount = mFailRetryCount;
        // The first attempt runs on the caller's thread; later attempts run through
        // AsgThreadManager.
        find();
    }

    //取消搜索
    public void cancleSearch() {
        // Clearing the layer makes any already scheduled find return at once, and makes pending
        // FindElement callbacks skip their result handling.
        mLayerBean = null;
        mcallBack = null;
    }

    /**
     * Schedules the next find after timer milliseconds; nothing is scheduled once the layer is
     * cleared, which ends the polling loop.
     */
    private void delayFind(Integer timer) {
        if (mLayerBean != null) {
            SLog.i("delayIntervalUpdatePage run  --- nodeReg : " + mLayerBean.nodeReg + "timer:" + timer.toString());
            AsgThreadManager.getInstance().postDelay(new Runnable() {
                @Override
                public void run() {
                    find();
                }
            }, timer);
        }
    }

    /**
     * 判断当前页面URL是否匹配目标URL
     *
     * @param targetURL
     * @return
     */
    private boolean checkURL(String targetURL) {
        // The target is compiled as a regular expression and matched with find, so it only has to
        // occur somewhere in the page URL; for example, a target of order/detail matches any page
        // URL containing that text. An empty target or an empty page URL counts as a match.
        String pageURL = SmartGuideSDK.getInstance().getSmartConfig().getUserAbility().getPageUrl();
        SLog.i("PageURL" + pageURL + "targetURL:" + targetURL);
        if (!TextUtils.isEmpty(targetURL) && !TextUtils.isEmpty(pageURL)) {
            // 验证匹配是否正确
            Pattern pattern = Pattern.compile(targetURL);
            Matcher matcher = pattern.matcher(pageURL);
            if (matcher.find()) {
                return true;
            }
            return false;
        } else {
            //空逻辑跳过
            return true;
        }
    }


    private void find() {
        // Both budgets must be positive; once either reaches zero this check fails and no further
        // attempt is scheduled.
        if (mLayerBean != null && mFailRetryCount > 0 && mSuccessRetryCount > 0) {
            SLog.i("intervalUpdatePage run  --- layerBean : " + mLayerBean.toString());

            RectDataBean rectDataBean;
            // The backup rect is used only on the pass where the fail budget equals the starting
            // budget minus 2, that is after two failures.
            if (mLayerBean.rectDataBean.nodeType.equalsIgnoreCase("ai") && mFailRetryCount == mMaxFailRetryCount - BACKUP_USE && mLayerBean.backupRectDataBean != null) {
                // Applies only to ai-type primary rects that have a backup; for example, with
                // maxTryCount 5 this is the pass where the budget is 3.
                rectDataBean = mLayerBean.backupRectDataBean;
            } else {
                rectDataBean = mLayerBean.rectDataBean;
            }


            if (rectDataBean != null) {
                //if (rectDataBean.asgId == null), 使用layerbean中的asgid（有的时候是rectDataBean中没有的）
                if (rectDataBean.asgId == null) {
                    // Fills a missing asgId by writing into the bean itself, so the value persists
                    // for later passes.
                    rectDataBean.asgId = mLayerBean.asgId;
                }

                //url 验证通过不通过
                if (!TextUtils.isEmpty(rectDataBean.targetURL) && !checkURL(rectDataBean.targetURL)) {
                    SLog.i("fail because URL cant match");
                    // Reports the failure and returns without calling delayFind, so a URL mismatch
                    // ends polling after a single report.
                    mcallBack.onFail(FailReason.URL, "fail because URL cant match", mFailRetryCount);
                    return;
                }

                //定点寻找服务
                if (rectDataBean.needSearch()) {
                    // FindElement searches the current top activity and answers through the
                    // callbacks below, each of which schedules the next pass.
                    new FindElement(rectDataBean).findElement(SmartGuideSDK.getInstance().getApp(), SmartGuideSDK.getInstance().getTopActivity(), new FindRectCallBack() {
                        @Override
                        public void onSuccess(String nodeReg, RectF rect) {
                            // Results whose reg differs from the current layer are ignored, for
                            // example after a new search or a cancel. Polling continues either
                            // way.
                            // A hit from the backup rect of this layer counts as a hit for the layer.
                            if (mLayerBean != null && (rectDataBean == mLayerBean.backupRectDataBean ||
                                    mLayerBean.rectDataBean.getReg().equalsIgnoreCase(nodeReg))) {

                                //此处讨论区域变化是否足够大，是否需要重新绘制
                                mSuccessRetryCount = mSuccessRetryCount - 1;
                                // Each matching hit has already spent one unit of the success
                                // budget, so with the default of 10, polling stops after ten hits
                                // even if nothing changed.
                                RectF lightRectF = DataUtil.getLightRectF(rect, mLayerBean.rectDataBean);
                                // The found rect is converted using the primary rect data and
                                // compared with the layer's stored lightRectF against the
                                // configured cover percent; only a large enough change reaches
                                // onResult, which receives the raw rect rather than the converted
                                // one.
                                boolean needRefresh = AsgUtil.needRefresh(mLayerBean.lightRectF, lightRectF, ASGSmartManager.getInstance().noDrawCoverPercent());

                                if (needRefresh) {
                                    if (mcallBack != null) {
                                        mcallBack.onResult(mLayerBean.rectDataBean.getReg(), rect);
                                    }
                                } else {
                                    SLog.i("ASG:元素没发生改变");
                                }
                            } else {
                                SLog.i("ASG:presearch Call back");
                            }

                            // Reschedules whether or not the result matched or was reported.
                            delayFind(delayTimer);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            SLog.e(errorMessage);
                            // onFail fires only on the attempt that brings the budget to exactly
                            // zero, so it is reported once, and it passes DEFAULT_FAIL_RETRY_COUNT
                            // rather than the configured budget; the following delayFind still
                            // schedules a pass, which then stops at the budget check.
                            mFailRetryCount--;
                            if (mFailRetryCount == 0 && mcallBack != null) {
                                mcallBack.onFail(FailReason.CANTSEARCH, errorMessage, DEFAULT_FAIL_RETRY_COUNT);
                            }
                            delayFind(delayTimer);
                        }
                    });

                } else {
                    // cal算法：计算假图片矩形
                    if (mLayerBean != null && mLayerBean.rectDataBean.nodeType.equalsIgnoreCase("cal")) {
                        // Derives a rect from the display size, the rect data and an image class
                        // parsed from the layer's rectData, reports it once with an empty reg and
                        // does not reschedule; a node type that is neither searchable nor cal
                        // produces no callback at all.
                        int displayHeightPixels = SmartDensityUtil.getDisplayHeightPixels(mContex);
                        RectF calculatedRectViewRect = DataUtil.getFakeImageRectF(SmartDensityUtil.getDisplayWidthPixels(mContex), displayHeightPixels, rectDataBean, DataUtil.getImageClassFromJSON(mLayerBean.rectData));
                        //不走重试机制。
                        if (mcallBack != null) {
                            mcallBack.onResult("", calculatedRectViewRect);
                        }
                    }
                }
            }
        }
    }
}
