package com.sankuai.xm.im.message;

import com.sankuai.xm.base.service.IService;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * Service that fetches the files of received messages of the kinds it supports without the user
 * asking (e.g. custom emotion stickers).
 */
public interface MessageAutoDownloader extends IService {
    boolean supportAutoDownload(IMMessage message);

    void autoDownload(IMMessage message);
}
