/*
 * Collects preview settings into a PreviewParams through chained setters, then hands them, with a
 * list of MediaInfo items, to whatever IMediaPreviewer the ServiceManager provides. Typical use is
 * create(context), any setters, then previewImage(list). Each setter returns the builder itself,
 * and all of them write into the single PreviewParams made in the constructor.
 */
package com.sankuai.xm.integration.mediapreviewer;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.log.MLog;

import java.util.List;

public class MediaPreviewBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-64365945376643096L);
    }

    public Context mContext;
    /**
     * Created once per builder and passed as is to the previewer, so setters called later still
     * change this same object.
     */
    public final PreviewParams mParams;

    public MediaPreviewBuilder(Context context) {
        mParams = new PreviewParams();
        mContext = context;
    }

    public MediaPreviewBuilder setMsgUuid(String msgUuid) {
        mParams.msgUuid = msgUuid;
        return this;
    }

    public MediaPreviewBuilder setSessionId(String sessionId) {
        mParams.sessionId = sessionId;
        return this;
    }

    public MediaPreviewBuilder setCurrentIndex(int index) {
        mParams.currentIndex = index;
        return this;
    }

    public void previewImage(List<MediaInfo> uris) {
        // When PatchProxy reports a replacement for this method, the call is forwarded through
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{uris}, this, changeQuickRedirect, false, "618168bb2ebeab3a39faceb5e5b9fb9b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{uris}, this, changeQuickRedirect, false, "618168bb2ebeab3a39faceb5e5b9fb9b");
            return;
        }
        IMediaPreviewer mediaPreviewer = ServiceManager.getService(IMediaPreviewer.class);
        if (mediaPreviewer == null) {
            mediaPreviewer = ServiceManager.getService(IMediaPreviewer.class);
        }
        // Without a registered previewer nothing opens; the user gets a toast and a warning is
        // logged instead.
        if (mediaPreviewer != null) {
            mediaPreviewer.previewImage(mContext, mParams, uris);
        } else {
            ToastUtils.showToast(mContext, R.string.xm_sdk_image_preview_no_service);
            MLog.w("MediaPreviewBuilder", "previewImage:: media previewer proxy is not available.");
        }
    }

    public static MediaPreviewBuilder create(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e4edd72c0e02f599a593041d3e5958f5", 6917529027641081856L)) {
            return (MediaPreviewBuilder) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e4edd72c0e02f599a593041d3e5958f5");
        }
        return new MediaPreviewBuilder(context);
    }
}
