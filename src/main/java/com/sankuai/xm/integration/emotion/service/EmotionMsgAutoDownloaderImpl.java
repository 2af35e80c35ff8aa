/*
 * Downloads the sticker of custom emotion messages: supportAutoDownload accepts only
 * CustomEmotionMessage, and autoDownload gets EmotionService, builds a local path from the package
 * and emotion ids, and fetches the sticker to that path only when no file exists there.
 */
package com.sankuai.xm.integration.emotion.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.service.AbstractService;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.im.message.MessageAutoDownloader;
import com.sankuai.xm.im.message.bean.CustomEmotionMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.service.EmotionService;

public class EmotionMsgAutoDownloaderImpl extends AbstractService implements MessageAutoDownloader {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8897682172970925712L);
    }

    @Override
    public boolean supportAutoDownload(IMMessage message) {
        // Every other type, and null, gives false, since instanceof is false for null.
        return (message instanceof CustomEmotionMessage);
    }

    @Override
    public void autoDownload(IMMessage message) {
        Object[] args = {message};
        ChangeQuickRedirect redirect = EmotionMsgAutoDownloaderImpl.changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "12ce590369ddd7cd18895b3cbd3abf51",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "12ce590369ddd7cd18895b3cbd3abf51");
            return;
        }
        // The check is repeated here, so other message types passed in directly are ignored
        // without error.
        if (message instanceof CustomEmotionMessage) {
            CustomEmotionMessage customMsg = (CustomEmotionMessage) message;

            EmotionService emotionService = ServiceManager.getService(EmotionService.class);
            // With no registered EmotionService there is no path or fetch, so the call just
            // returns.
            if (emotionService == null) {
                return;
            }

            String iconPath = emotionService.makePath(customMsg.getPackageId(), customMsg.getId(), 4);
            // An existing file means the sticker is already stored, so repeated calls do not fetch
            // again.
            if (FileUtils.isFileExist(iconPath)) {
                return;
            }

            // The ids and size argument match the makePath call, so the file is written where the
            // existence check looks.
            emotionService.fetchSticker(customMsg.getPackageId(), customMsg.getId(), 4, iconPath, null);
        }
    }
}
