/*
 * Holds the UI layer's fixed values, grouped as nested classes of public static final fields:
 * permission request codes, a settings key, broadcast action strings and their status codes,
 * message view limits, recall time windows and error numbers. Nothing is computed, so callers read
 * the fields directly through the nested class names.
 */
package com.sankuai.xm.imui;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.IMConstant;

public class UIConst {

    static {
        // Runs once, when the class is first initialized.
        Paladin.record(4374436243369155912L);
    }

    @Deprecated
    public class ChatValidStatus extends IMConstant.ChatValidStatus {
        public ChatValidStatus() {
        }
    }

    @Deprecated
    public class PermissionCode {
        /**
         * The codes run from 100 to 105 and skip 103; each is distinct so a permission result can
         * be matched to the request that made it.
         */
        public static final int REQUEST_CODE_VIDEO_PERMISSION = 100;
        public static final int REQUEST_CODE_CAMERA_PERMISSION = 101;
        public static final int REQUEST_CODE_AUDIO_PERMISSION = 102;
        public static final int REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION = 104;
        public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 105;

        public PermissionCode() {
        }
    }


    public class CommonKey {
        public static final String IM_ENVIROMENT = "xm_sdk_env";

        public CommonKey() {
        }
    }

    public class BroadcastType {
        public static final String CONNECT_STATUS = "com.sankuai.xm.XM_CONNECT_STATUS";
        public static final String REMOTE_SYNC = "com.sankuai.xm.XM_REMOTE_SYNC";
        public static final String SESSION_LIST_CHANGE = "com.sankuai.xm.XM_SESSION_LIST_CHANGE";

        public BroadcastType() {
        }
    }

    public class SessionBroadcast {
        /**
         * These share the values 0 and 1 with SyncBroadcast, so a receiver must know which
         * broadcast a status came from before reading it.
         */
        public static final short STATUS_CHANGED = 0;
        public static final short STATUS_DELETED = 1;

        public SessionBroadcast() {
        }
    }

    public class SyncBroadcast {
        public static final short STATUS_START = 0;
        public static final short STATUS_FINISH = 1;

        public SyncBroadcast() {
        }
    }

    public class MsgView {
        public static final int MAX_TEXT_LENGTH = 500;
        /**
         * The fold length is smaller than the 500 maximum, so text can be folded well before it
         * reaches that limit.
         */
        public static final int MAX_FOLD_LENGTH = 200;
        public static final String TEXT_MSG_IS_CLICK_UNFOLD = "TEXT_MSG_IS_CLICK_UNFOLD";
        public static final String TAG_CUSTOM_WIDTH = "XM_SDK_CUSTOM_MAX_WIDTH";
        public static final String CANCEL_RE_EDIT_PREFIX = "Cancel_Re_Edit_";

        public MsgView() {
        }
    }

    public class MsgMenu {
        /**
         * Read as milliseconds, 600000 is 10 minutes and 604800000 is 7 × 24 × 3600 × 1000, or 7
         * days, which still fits in an int.
         */
        public static final int CANCEL_TIME_SLOT = 600000;
        public static final int ADMIN_CANCEL_TIME_SLOT = 604800000;

        public MsgMenu() {
        }
    }


    @Deprecated
    public class ErroNo {
        /**
         * Failure is -1 and success is 0, while specific errors start at 10001; ERR_UNKNOW sits
         * apart at 10100.
         */
        public static final int ERR_FAIL = -1;
        public static final int ERR_OK = 0;
        public static final int ERR_TEXT_EMPTY = 10001;
        public static final int ERR_TEXT_TOO_LONG = 10002;
        public static final int ERR_LOCAL_FILE_NOT_EXISTS = 10003;
        public static final int ERR_SEND_TOO_FREQUENTLY = 10004;
        public static final int ERR_FILE_TOO_LARGE = 10005;
        public static final int ERR_FILE_FORMAT = 10006;
        public static final int ERR_NOT_LOGIN = 10007;
        public static final int ERR_NO_LOCAL_DATA = 10008;
        public static final int ERR_DB_NOT_READY = 10009;
        public static final int ERR_UNSUPPORT_MSG_TYPE = 10010;
        public static final int ERR_NO_PERMISSION = 10017;
        public static final int ERR_DB_ACTION_FAIL = 10019;
        public static final int ERR_TIME_OUT = 10020;
        public static final int ERR_UNKNOW = 10100;

        public ErroNo() {
        }
    }

}
