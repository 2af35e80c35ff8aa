/*
 * Adapts the inherited choose-and-upload handler so that logging and image upload go through
 * bridge classes. Each log method forwards its arguments unchanged to SeedLogProxy or IPCBridge.
 * uploadAndEncode packs the upload settings and file path into maps for CompressIpcHandler, then
 * calls notifyCallBack with the queue id, using the fields inherited from the parent.
 */
package com.sankuai.wme.knb.webprocess.ipc.handler;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.knb.handler.WaimaiBizPicChooseAndUploadHandler;
import com.sankuai.wme.knb.webprocess.ipc.CompressIpcHandler;
import com.sankuai.wme.knb.webprocess.ipc.IPCBridge;
import com.sankuai.wme.knb.webprocess.ipc.SeedLogProxy;

import java.io.File;
import java.util.HashMap;

@Keep
public class IPCWaimaiBizPicChooseAndUploadHandler extends WaimaiBizPicChooseAndUploadHandler {

    static {
        Paladin.record(-4551645321009056335L);
    }

    @Override
    public void saveLog(String tag, String message) {
        SeedLogProxy.getInstance().saveLog(tag, message);
    }

    @Override
    public void saveLog(String tag, String message, String key, String value) {
        SeedLogProxy.getInstance().saveLog(tag, message, key, value);
    }

    @Override
    public void saveUploadLog(Context context, String api, String pictureUrl, String queueId, String state) {
        IPCBridge.saveUploadLog(context, api, pictureUrl, queueId, state);
    }

    @Override
    public void saveLog(String tag, String viewCid, String bid, String key, String value, String... custom) {
        // This overload maps to savePmLogWithInfo on the proxy, not to saveLog.
        SeedLogProxy.getInstance().savePmLogWithInfo(tag, viewCid, bid, key, value, custom);
    }

    @Override
    public void uploadAndEncode(File imageFile) {
        startTime = System.currentTimeMillis();
        // The inherited upload and decoding listeners are passed in, so progress and results reach
        // them.
        CompressIpcHandler ipcHandler = new CompressIpcHandler(
                mUploadListener,
                mDecodingListener,
                false,
                openImageData.queueId,
                true);
        HashMap<String, String> accountData = new HashMap<String, String>();
        accountData.put("url", openImageData.serverApi);
        // maxUploadFileSize travels as decimal text, so 2048 becomes "2048".
        accountData.put("imgSize", String.valueOf(openImageData.maxUploadFileSize));
        HashMap<String, String> uploadData = null;
        // uploadData stays null when the path string is empty, and execute then receives null as
        // its third argument.
        if (!TextUtils.isEmpty(imageFile.toString())) {
            uploadData = new HashMap<String, String>();
            uploadData.put("imageFile", imageFile.toString());
        }

        ipcHandler.execute(accountData, null, uploadData);
        notifyCallBack(openImageData.queueId);
    }
}
