/*
 * Loads data for a single video file off the main thread. The constructor keeps a context and a
 * path, and doInBackground returns MediaFileUtils.getVideoData for that path, or null when the
 * checks fail. loadVideo does the same privately, and both first defer to PatchProxy when it
 * reports a replacement.
 */
package com.sankuai.waimai.ugc.creator.task;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.utils.ActivityChecker;
import com.sankuai.waimai.ugc.creator.utils.MediaFileUtils;
import com.sankuai.waimai.ugc.creator.utils.task.BackgroundTask;

public abstract class VideoLoadTask extends BackgroundTask {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, unlike the weak reference in the clip task, and checked with
     * ActivityChecker.isValid before any load.
     */
    public Context context;
    /**
     * May be null or empty; either case makes the load return null without touching the file.
     */
    public String videoPath;

    public VideoLoadTask(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07e120376178c6ae987bec44776c478f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07e120376178c6ae987bec44776c478f");
            return;
        }
        this.context = context;
        this.videoPath = str;
    }

    private VideoData loadVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // TextUtils.isEmpty covers both a null and a zero-length path, so getVideoData is only
        // called with a non-empty path and a valid context.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a5e8731f8ca80172d9a3f48bcee96b0", 4611686018427387904L) ? (VideoData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a5e8731f8ca80172d9a3f48bcee96b0") : (ActivityChecker.isValid(this.context) && !TextUtils.isEmpty(this.videoPath)) ? MediaFileUtils.getVideoData(this.videoPath) : null;
    }

    @Override // com.sankuai.waimai.ugc.creator.utils.task.BackgroundTask
    public final Object doInBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Callers get null in both skip cases and cannot tell whether the context check or the
        // path check failed.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a5e8731f8ca80172d9a3f48bcee96b0", 4611686018427387904L) ? (VideoData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a5e8731f8ca80172d9a3f48bcee96b0") : (ActivityChecker.isValid(this.context) && !TextUtils.isEmpty(this.videoPath)) ? MediaFileUtils.getVideoData(this.videoPath) : null;
    }
}
