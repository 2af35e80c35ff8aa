package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A data message ({@link IMConstant.Message#TYPE_DATA}): business bytes of a data type, delivered
 * to listeners and never shown in a conversation.
 */
public class DataMessage extends IMMessage {

    private int dataType;
    private byte[] data;

    public DataMessage() {
        super(IMConstant.Message.TYPE_DATA);
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
