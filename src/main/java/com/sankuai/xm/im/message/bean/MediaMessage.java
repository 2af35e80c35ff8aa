package com.sankuai.xm.im.message.bean;

/**
 * Base of the messages that carry a file (audio, video, image, file): the local path of the file
 * and what is to be done with it before sending ({@link com.sankuai.xm.im.IMConstant.Message}
 * OPERATION_*).
 */
public class MediaMessage extends IMMessage {

    private String path;
    private int operationType;

    public MediaMessage(int msgType) {
        super(msgType);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
