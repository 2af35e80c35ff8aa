/*
 * Decides which download requests run and in what order. needDownload drops requests whose message
 * is seven days old or older unless they are real-time, the comparator orders pending requests,
 * and at most three run at once. One shared instance is built in the static block and returned by
 * getInstance.
 */
package com.sankuai.xm.im.transfer.download;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.SessionProcessor;

import java.util.Comparator;

public class WIFIDownloadStrategy implements IDownloadStrategy {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static WIFIDownloadStrategy instance;

    public SortByPriority mSortByPriority = new SortByPriority();

    static {
        Paladin.record(-8535899941615541752L);
        instance = new WIFIDownloadStrategy();
    }

    public static WIFIDownloadStrategy getInstance() {
        return instance;
    }

    @Override
    public boolean needDownload(DownloadRequest request) {
        boolean needDownload = false;
        // A null request yields false, and a request with no message is always downloaded.
        if (request != null) {
            if (request.getMessage() == null) {
                needDownload = true;
            } else {
                long now = System.currentTimeMillis();
                // 604800000 ms is seven days. A message with sts six days back gives about
                // 518400000, which is under the limit, so it downloads. At eight days it passes
                // only as real-time, and a future sts always passes.
                if ((request.getPriority() == DownloadConstant.DownloadPriority.PRIORITY_REAL_TIME)
                        || (now <= request.getMessage().getSts())
                        || (now - request.getMessage().getSts() < 604800000L)) {
                    needDownload = true;
                }
            }
        }
        return needDownload;
    }

    @Override
    public Comparator getComparator() {
        return mSortByPriority;
    }

    @Override
    public int getMaxConcurrentCount() {
        return 3;
    }

    public class SortByPriority implements Comparator<DownloadRequest> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 排序原则：
         * 1. 优先级高的优先;
         * 2. 当前会话中的优先;
         * 3. 时间倒序
         */
        @Override
        public int compare(DownloadRequest request1, DownloadRequest request2) {
            // 两个请求都有消息时才判断是否在当前会话中
            boolean silent1 = false, silent2 = false;
            // Session lookups run only when both requests have messages. Otherwise both flags stay
            // false and this step never decides the order.
            if (request1.getMessage() != null && request2.getMessage() != null) {
                SessionProcessor processor = IMClient.getInstance().getSessionProcessor();
                silent1 = processor.isInSession(SessionId.obtain(request1.getMessage()));
                silent2 = processor.isInSession(SessionId.obtain(request2.getMessage()));
            }
            // 时间
            long time = request1.getTamp() - request2.getTamp();
            // 优先级
            if (request1.getPriority() < request2.getPriority()) {
                return 1;   // 值越大优先级越高
            } else if (request1.getPriority() > request2.getPriority()) {
                return -1;
            }
            // 当前会话中的消息优先
            if (silent1 && !silent2) {
                return -1;
            } else if (!silent1 && silent2) {
                return 1;
            }
            // 时间
            if (time > 0) {
                return -1;
            } else if (time < 0) {
                return 1;
            }
            return 0;
        }
    }
}
