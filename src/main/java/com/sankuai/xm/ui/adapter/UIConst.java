/*
 * Groups the chat UI's integer codes into nested classes: error numbers, permission request codes,
 * message and file status values, text length limits, and chat validity status taken from
 * IMConstant.ChatValidStatus. The classes hold only static constants and empty constructors, so
 * the values are read as, for example, UIConst.ErroNo.ERR_OK, without creating any object.
 */
package com.sankuai.xm.ui.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.IMConstant;

public class UIConst {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ERR_OK is 0 and ERR_FAIL is -1, while the specific failures run from 10001 to 10100 with
     * gaps (10011 to 10016 and 10018 are not defined here); a new code must not reuse a value
     * already listed.
     */
    public class ErroNo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int ERR_OK = 0;
        public static final int ERR_UNKNOW = 10100;
        public static final int ERR_FAIL = -1;
        public static final int ERR_LOCAL_FILE_NOT_EXISTS = 10003;
        public static final int ERR_FILE_TOO_LARGE = 10005;
        public static final int ERR_FILE_FORMAT = 10006;
        public static final int ERR_NO_LOCAL_DATA = 10008;
        public static final int ERR_DB_NOT_READY = 10009;
        public static final int ERR_DB_ACTION_FAIL = 10019;
        public static final int ERR_TIME_OUT = 10020;
        public static final int ERR_TEXT_EMPTY = 10001;
        public static final int ERR_TEXT_TOO_LONG = 10002;
        public static final int ERR_SEND_TOO_FREQUENTLY = 10004;
        public static final int ERR_NOT_LOGIN = 10007;
        public static final int ERR_UNSUPPORT_MSG_TYPE = 10010;
        public static final int ERR_NO_PERMISSION = 10017;

        public ErroNo() {
        }
    }

    /**
     * Six distinct request codes from 100 to 105, with video at 100; being distinct lets a
     * permission result be matched back to the request that made it.
     */
    public class PermissionCode {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int REQUEST_CODE_CAMERA_PERMISSION = 101;
        public static final int REQUEST_CODE_AUDIO_PERMISSION = 102;
        public static final int REQUEST_CODE_CALENDAR_PERMISSION = 103;
        public static final int REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION = 104;
        public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 105;
        public static final int REQUEST_CODE_VIDEO_PERMISSION = 100;

        public PermissionCode() {
        }
    }

    /**
     * Adds no constants of its own and exposes those of IMConstant.ChatValidStatus under the
     * UIConst name.
     */
    public class ChatValidStatus extends IMConstant.ChatValidStatus {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ChatValidStatus() {
        }

    }

    /**
     * Two text limits, 500 and 200; the shown size is below the maximum length.
     */
    public class MsgView {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int MAX_TEXT_LENGTH = 500;
        public static final int LONG_TEXT_SHOW_SIZE = 200;

        public MsgView() {
        }
    }

    /**
     * Codes rise from draft at 1 to delete at 13 and are mostly odd, with 0 for unknown; 900 and
     * 1000 stand apart from that range.
     */
    public class MsgStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int IM_MSG_STATUS_UNKNOWN = 0;
        public static final int IM_MSG_STATUS_DRAFT = 1;
        public static final int IM_MSG_STATUS_SENDING = 3;
        public static final int IM_MSG_STATUS_SENDFAIL = 4;
        public static final int IM_MSG_STATUS_SENDED = 5;
        public static final int IM_MSG_STATUS_RECEIVED = 7;
        public static final int IM_MSG_STATUS_READ = 9;
        public static final int IM_MSG_STATUS_PLAYED = 11;
        public static final int IM_MSG_STATUS_DELETE = 13;
        public static final int IM_MSG_STATUS_SEND_FAIL_BEGIN = 900;
        public static final int IM_MSG_STATUS_SEND_FORBIDDEN = 1000;

        public MsgStatus() {
        }
    }

    /**
     * Upload states take 1 to 4 and download states 11 to 15, with 0 as the default, so among
     * these constants any value of 11 or more is a download state.
     */
    public class FileStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int STATUS_DEFAULT = 0;
        public static final int STATUS_UPLOAD = 1;
        public static final int STATUS_UPLOADING = 2;
        public static final int STATUS_UPLOAD_SUCCESS = 3;
        public static final int STATUS_UPLOAD_FAIL = 4;
        public static final int STATUS_DOWNLOAD = 11;
        public static final int STATUS_DOWNLOADING = 12;
        public static final int STATUS_DOWNLOAD_FAIL = 13;
        public static final int STATUS_DOWNLOAD_SUCCESS = 14;
        public static final int STATUS_DOWNLOAD_CANCEL = 15;

        public FileStatus() {
        }
    }

    public UIConst() {
    }
}
