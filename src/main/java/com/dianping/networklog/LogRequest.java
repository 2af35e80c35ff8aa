package com.dianping.networklog;

/**
 * One item of the LoganThread queue: a line to write (writeAction), days to upload (sendAction)
 * or a flush of the open file.
 */
public class LogRequest {

    public enum Action {
        WRITE, SEND, FLUSH
    }

    public Action action;
    public WriteAction writeAction;
    public SendAction sendAction;

    /**
     * A write or send needs its action; a flush needs nothing more.
     */
    public boolean isValid() {
        if (action == null) {
            return false;
        }
        switch (action) {
            case WRITE:
                return writeAction != null;
            case SEND:
                return sendAction != null;
            default:
                return true;
        }
    }

    @Override
    public String toString() {
        return "LogRequest{action=" + action
                + (writeAction != null ? ", writeAction=" + writeAction : "")
                + (sendAction != null ? ", sendAction=" + sendAction : "")
                + "}";
    }
}
