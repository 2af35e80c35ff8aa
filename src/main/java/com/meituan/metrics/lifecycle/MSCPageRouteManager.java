/*
 * Tracks MSC page lifecycle events to decide which page the shared PageFpsSampler singleton
 * measures. First load stores a nickname built from appId and query-free path; first load or a
 * later resume then queues the page if config enables that nickname. The head of the static
 * pageQueue is the page being sampled, and later pages wait behind it. Pausing the head tells the
 * sampler to exit and registers a callback that later removes the page and starts the next head,
 * while pausing any other page just drops it. The static queue and nickname map are shared by
 * every instance and are emptied only by reset2.
 */
package com.meituan.metrics.lifecycle;

import android.text.TextUtils;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.sampler.PageFpsSampler;
import com.meituan.msc.lib.interfaces.AppRuntime;
import com.meituan.msc.lib.interfaces.IMSCPageRouteListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * MSC页面路由管理，按pageId队列控制页面FPS采样。
 */
public class MSCPageRouteManager implements IMSCPageRouteListener {
    public static final String TAG = "MSCPageRouteManager";

    // pageId的队列，队首为当前采样的页面
    public static final List<Integer> pageQueue = Collections.synchronizedList(new LinkedList<Integer>());
    // 记录每个pageId和pageNickName的映射关系
    public static final Map<Integer, String> pageNicknames = new HashMap<>();
    // 暂存退出时注册的回调（方便之后移除回调）
    public PageFpsSampler.FpsCallback exitCallback;

    @Override
    public final void onMSCPageCreate(int pageId) {
        // Only logs; nothing is queued until first load records the nickname that the enable check
        // reads.
        XLog.d("RCF_F", TAG, " onMSCPageCreate: pageId=", pageId);
    }

    @Override
    public final void onMSCPageResume(int pageId) {
        XLog.d("RCF_F", TAG, "onMSCPageResume: pageId=", pageId);

        // 如果 pageNicknames 中已有 pageId，说明这个页面已经走过 onMSCPageFirstLoad，现在回来了，重新进入采样
        if (pageNicknames.containsKey(pageId)) {
            enterPage(pageId);
        }
    }

    @Override
    public final void onMSCPageFirstLoad(int pageId, AppRuntime data) {
        XLog.d("RCF_F", TAG, "onMSCPageFirstLoad: pageId=", pageId, "param=", data);

        // 构建页面昵称 → 将页面昵称写入 pageNicknames（通过 id 就能拿到对应的页面昵称了）
        String pageNickname = buildPageNickname(data);

        // Overwrites any earlier nickname for this pageId, and from now on onMSCPageResume treats
        // the page as known.
        pageNicknames.put(pageId, pageNickname);

        enterPage(pageId);
    }

    @Override
    public final void onMSCPagePause(int pageId, int operationType) {
        XLog.d("RCF_F", TAG, "onMSCPagePause: pageId=", pageId, " reason=", operationType);

        // operationType is only logged; every pause reason is handled the same way.
        exitPage(pageId);

    }

    @Override
    public final void onMSCPageDestroy(int pageId) {
        // Only logs; nickname entries stay until reset2, and queue entries leave only through
        // pause handling.
        XLog.d("RCF_F", TAG, "onMSCPageDestroy: pageId=", pageId);
    }

    private void enterPage(int pageId) {
        boolean enable = MetricsConfigManager.getInstance().isPageEnabled(pageNicknames.get(pageId));
        XLog.d("RCF_F", TAG, "----------handleMSCPageEnter: pageId=", pageId, " enable=", enable, " pageQueue=", pageQueue);
        // Disabled pages are never queued, so they never reach the sampler.
        if (!enable) {
            return;
        }
        // Sampling starts only when the queue was empty; otherwise the page waits until
        // finishPageSampling promotes it to the head.
        if (pageQueue.isEmpty()) {
            pageQueue.add(pageId);
            startSampling(pageId);
        } else {
            pageQueue.add(pageId);
        }
    }

    // 仅当退出的页面是pageQueue.get(0)时才处理退出，否则仅从pageQueue中删除即可
    private void exitPage(int pageId) {
        boolean enable = MetricsConfigManager.getInstance().isPageEnabled(pageNicknames.get(pageId));
        XLog.d("RCF_F", TAG, "----------handleMSCPageExit: pageId=", pageId, " enable=", enable, " pageQueue=", pageQueue);
        // A disabled page was not queued on enter, so there is nothing to remove.
        if (!enable || pageQueue.isEmpty()) {
            return;
        }
        // The Integer head is unboxed, so this compares values; with [3, 7], pausing 7 removes it
        // by value and leaves [3], while pausing 3 keeps it at the head until the sampler's exit
        // callback fires.
        if (pageQueue.get(0) == pageId) {
            scheduleExitSampling(pageId);
        } else {
            // 从pageQueue中删除该页面
            pageQueue.remove(Integer.valueOf(pageId));
        }
    }

    private void startSampling(int pageId) {
        XLog.d("RCF_F", TAG, "----------onMSCPageEnter: pageId=", pageId);
        // onPageEnter takes no pageId, so the queue head is what identifies the sampled page.
        PageFpsSampler.getInstance().onPageEnter();
    }

    private void scheduleExitSampling(int pageId) {
        XLog.d("RCF_F", TAG, "----------onMSCPageExit: pageId=", pageId, " lastPageNickname=", pageNicknames.get(pageId),  " pageQueue=", pageQueue);
        // 通知采样器当前页面退出
        PageFpsSampler.getInstance().onPageExit();
        // 注册监听，回调finishPageSampling，将pageId从pageQueue中删除  (注意保存回调)
        PageFpsSampler.getInstance().removeExitSamplingCallback(exitCallback);
        // The old callback is removed first, so this manager has at most one exit callback
        // registered, and the lambda captures the pageId that was the head.
        exitCallback = () -> finishPageSampling(pageId);
        PageFpsSampler.getInstance().addExitSamplingCallback(exitCallback);
    }

    private void finishPageSampling(int pageId) {
        XLog.d("RCF_F", TAG, "----------onPageFpsRecordFinish_forExit: pageId=", pageId, " pageQueue=", pageQueue);

        // 从callback中删除，避免重复执行
        PageFpsSampler.getInstance().removeExitSamplingCallback(exitCallback);

        // The head stays queued until this point, so getCurrentPageNickname still reports it while
        // the sampler finishes; with [3, 9], finishing 3 leaves [9] and starts sampling 9, and an
        // empty queue does nothing.
        if (pageQueue.size() == 1) {
            pageQueue.remove(Integer.valueOf(pageId));
        } else if (pageQueue.size() > 1) {
            pageQueue.remove(Integer.valueOf(pageId));
            // 队列中的下一个页面开始采样
            startSampling(pageQueue.get(0));
        }
    }

    private static String buildPageNickname(AppRuntime data) {
        PageInfo pageInfo = PageInfo.proxyAppRuntime(data);
        // 去掉pagePath中的query
        String pagePath = pageInfo.pagePath;
        // With appId "abc" and pagePath "pages/index?id=1", the nickname becomes
        // "abc/pages/index".
        if (pagePath != null && pagePath.contains("?")) {
            pagePath = pagePath.substring(0, pagePath.indexOf("?"));
        }
        // 构建页面昵称
        String pageNickname = "";
        // If either part is empty the result is the empty string, which is still stored and used
        // for the enable check.
        if (!TextUtils.isEmpty(pageInfo.appId) && !TextUtils.isEmpty(pagePath)) {
            pageNickname = pageInfo.appId + "/" + pagePath;
        }
        return pageNickname;
    }

    // 获取当前页面昵称
    public static String getCurrentPageNickname() {
        // Null when nothing is queued or the head has no recorded nickname.
        String pageNickname = null;
        if (!pageQueue.isEmpty()) {
            pageNickname = pageNicknames.get(pageQueue.get(0));
        }
        return pageNickname;
    }

    // 清空页面昵称映射和pageId队列
    public static void reset2() {
        XLog.d("RCF_F", TAG, "----------reset()");
        // After clearing, a resume is ignored until that page's first load records it again.
        pageNicknames.clear();
        pageQueue.clear();
    }
}
