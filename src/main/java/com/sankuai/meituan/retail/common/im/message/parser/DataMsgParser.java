/*
 * Turns the first data message of a list into a DataMsgModel by decoding its bytes as UTF-8 JSON
 * and reading the required integer type. It passes the optional data string and that type to
 * MessageDataFactory to build the payload. Any missing input or parse failure yields null.
 */
package com.sankuai.meituan.retail.common.im.message.parser;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.im.message.model.MessageDataFactory;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.coredata.bean.DataMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

/**
 * 将数据消息解析为 {@link DataMsgModel}，只解析列表中的第一条消息
 */

public final class DataMsgParser implements MessageParser<List<DataMessage>, DataMsgModel> {

    /**
     * 数据模型：{
     * 　　"type"　:　0,
     * 　　"data"　:　{
     * 　　    ……
     * 　　})
     * 　　}
     */
    public static final String TYPE_KEY = "type";
    public static final String DATA_KEY = "data";

    @SuppressWarnings("unchecked")
    @Override
    public DataMsgModel parse(List<DataMessage> dataMsgs) {
        // A null or empty list, or a null first entry, returns null, and entries after the first
        // are ignored.
        if (CollectionUtils2.isEmpty(dataMsgs) || dataMsgs.get(0) == null) return null;
        return parseMessage(dataMsgs.get(0));
    }

    @SuppressWarnings("unchecked")
    private DataMsgModel parseMessage(@NonNull DataMessage dataMessage) {
        try {
            byte[] data;
            if ((data = dataMessage.getData()) == null) return null;
            JSONObject jsonObject = new JSONObject(new String(data, StandardCharsets.UTF_8));
            AppLogger.logVerbose("DataMsgReceiveManager::", "__parseItem::" + jsonObject.toString());
            if (!jsonObject.has(TYPE_KEY)) {//非法key判断
                AppLogger.logVerbose("DataMsgReceiveManager::", "__parseItem:: null 非法key");
                return null;
            }
            int type = jsonObject.getInt(TYPE_KEY);
            DataMsgModel dataMsgBody = new DataMsgModel();
            dataMsgBody.setType(type);
            // Without a data key the model is still returned, carrying only its type.
            if (jsonObject.has(DATA_KEY)) {
                // getString turns a nested JSON object into its text form, so the factory receives
                // a string either way.
                String dataObj = jsonObject.getString(DATA_KEY);
                dataMsgBody.setData(MessageDataFactory.getInstance().createData(type, dataObj));
            } else {
                AppLogger.logVerbose("DataMsgReceiveManager::", "__parseItem:: no data");
            }
            return dataMsgBody;
        } catch (Exception e) {
            AppLogger.logThrowable(e);
            AppLogger.logVerbose("DataMsgReceiveManager::", "error::" + e.toString());
            return null;
        }
    }
}
