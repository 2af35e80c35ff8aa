/*
 * Runs the URL fallback and retry policy for a network image load, and leaves the actual request
 * to subclasses through execNetworkFetch and abortNetworkFetch. The constructor takes the ImageUri
 * from the session and picks a URL completed for the session's max width and height; when that URL
 * differs from the origin URL, the origin is pushed onto backupUrls. After a failure, retry
 * fetches the same requireUrl again, and attemptNextUrlIfExist pops a fallback, resets the retry
 * count and fetches again. Methods guarded by PatchProxy run a patched implementation instead when
 * one is installed.
 */
package com.dianping.imagemanager.image.loader;

import android.text.TextUtils;

import com.dianping.imagemanager.utils.CodeLogUtils;
import com.dianping.imagemanager.utils.ImageUri;
import com.dianping.imagemanager.utils.downloadphoto.urlcompleter.UrlCompletionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.EmptyStackException;
import java.util.Stack;

public abstract class NetworkFetcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * retryTimes goes 0→1→2→3, so one URL is fetched at most four times, the first try plus three
     * retries, before retry returns false.
     */
    public static final int MAX_RETRY_TIMES = 3;
    public NetworkSession session;
    public String requireUrl;
    /**
     * Fallback URLs are popped last-in first-out. The stack is created lazily, so it stays null
     * when the completed URL matched the origin.
     */
    public Stack<String> backupUrls;
    public int retryTimes;
    public boolean isBackupUrl;
    public ImageUri imageUri;

    public NetworkFetcher(NetworkSession session) {
        if (PatchProxy.isSupport
                (new Object[]{session}, this, changeQuickRedirect,
                        false, "3bf1f247ec88f9f0b44eec3bf37cdabf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{session}, this, changeQuickRedirect,
                    false, "3bf1f247ec88f9f0b44eec3bf37cdabf");
            return;
        }
        this.retryTimes = 0;
        // session must be set before the completion call below, because that call reads its max
        // width and height.
        this.session = session;
        imageUri = session.getImageUri();
        setRequireTargetWithCompletion(imageUri);
    }

    // 设置拼接了详细参数的url
    public void setRequireTargetWithCompletion(ImageUri imageUri) {
        if (PatchProxy.isSupport
                (new Object[]{imageUri}, this, changeQuickRedirect,
                        false, "8b1f4c34cba92a90a0550f296fa0dd95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUri}, this, changeQuickRedirect,
                    false, "8b1f4c34cba92a90a0550f296fa0dd95");
            return;
        }
        String completedUrl = UrlCompletionHelper.completeUrl(imageUri, session.getMaxWidth(),
                session.getMaxHeight());
        // Example: if completion gives back the origin URL itself, nothing is pushed and only that
        // URL is tried; otherwise the origin becomes the fallback.
        if (!TextUtils.isEmpty(completedUrl) && !completedUrl.equals(imageUri.getOriginUri())) {
            // 若拼接为空或和原url相同,直接用即可
            // 除此之外,优先用拼接参数过的url加载,失败再转去用原始url加载
            if (backupUrls == null) {
                backupUrls = new Stack<>();
            }
            backupUrls.push(imageUri.getOriginUri());
        }
        setRequireUrl(completedUrl);
    }

    public void setRequireUrl(String url) {
        this.requireUrl = url;
    }

    public String getRequireUrl() {
        return this.requireUrl;
    }

    // 获取下一个可用的url
    private String getNextUrl() {
        if (PatchProxy.isSupport
                (new Object[]{}, this, changeQuickRedirect,
                        false, "1f9fa6dcbe28194715f15a44a82a7528", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "1f9fa6dcbe28194715f15a44a82a7528");
        }
        try {
            // The size check avoids the exception in the usual case; the catch only logs, and null
            // is returned.
            if (backupUrls != null && backupUrls.size() > 0) {
                return backupUrls.pop();
            }
        } catch (EmptyStackException e) {
            CodeLogUtils.e(NetworkFetcher.class, "getNextUrl, fetcher=" + this.hashCode()
                    + ", backupUrls = " + backupUrls + ", requireUrl = " + requireUrl);
        }
        return null;
    }

    // 重新尝试下一个url, 返回true,表示本次disp, loader不用结束
    public boolean attemptNextUrlIfExist() {
        if (PatchProxy.isSupport
                (new Object[]{}, this, changeQuickRedirect,
                        false, "ff434126e7a6c4818c8bba77a1bf2fb0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "ff434126e7a6c4818c8bba77a1bf2fb0");
        }
        String nextUrl = getNextUrl();
        // A null or empty next URL means no fallback remains, so false tells the caller the load
        // can end.
        if (!TextUtils.isEmpty(nextUrl)) {
            CodeLogUtils.i(NetworkFetcher.class, "require failed, fetcher=" + this.hashCode()
                    + ", url=" + requireUrl + ", try to require next url = " + nextUrl);
            // reset retryTime
            this.retryTimes = 0;
            this.setRequireUrl(nextUrl);
            // Lets subclasses tell a fallback attempt apart; the shown code never sets it back to
            // false.
            isBackupUrl = true;
            // Returning true means a new fetch was issued here, so the caller should not finish
            // the load.
            this.execNetworkFetch();
            return true;
        }
        return false;
    }

    public boolean retry() {
        // Retries keep requireUrl unchanged; moving to another URL is left to
        // attemptNextUrlIfExist.
        if (retryTimes < MAX_RETRY_TIMES) {
            retryTimes++;
            this.execNetworkFetch();
            return true;
        }
        return false;
    }

    public abstract void execNetworkFetch();

    public abstract void abortNetworkFetch();

}
