/*
 * Collects the file module's shared codes: owner kinds, task result and state codes, task type
 * ranges, upload categories, transfer direction flags, the cache path, environment names and an
 * app id. Callers compare stored or returned values against these constants, so changing a value
 * changes how existing data and results are read.
 */
package com.sankuai.xm.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class FileConstants {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 acts as the "none/default" value here: NO_ID, OWNER_TYPE_DEFAULT and DEFAULT_FILE_SIZE
     * share it, while TASK_CONFLICT is also -1 but belongs to the separate task result set.
     */
    public static final int NO_ID = -1;

    public static final String LOG_TAG = "filesdk";

    public static final int OWNER_TYPE_DEFAULT = -1;
    public static final int OWNER_TYPE_SPACE_PERSONAL = 0;
    public static final int OWNER_TYPE_SPACE_GROUP = 1;
    public static final int OWNER_TYPE_CHAT_SINGLE = 2;
    public static final int OWNER_TYPE_CHAT_GROUP = 3;
    public static final int OWNER_TYPE_CHAT_PUB = 4;
    /**
     * Owner type values are not contiguous: 5 and 6 are unused here, and the micro app space jumps
     * to 100.
     */
    public static final int OWNER_TYPE_SPACE_COMPANY = 7;
    public static final int OWNER_TYPE_SPACE_MICRO_APP = 100;
    public static final long DEFAULT_FILE_SIZE = -1L;

    public static final int TASK_OK = 0;                // 执行成功
    public static final int TASK_CONFLICT = -1;         // 冲突
    public static final int TASK_INVALID_PARAM = -2;    // 无效参数
    public static final int TASK_INVALID_STATE = -3;    // TaskId匹配的Task的状态无效
    public static final int TASK_NOT_FOUND = -4;        // 找不到TaskId匹配的Task
    public static final int TASK_FILE_TOO_LARGE = -5;   // 文件过大

    public static final int STATE_STARTED = 1;
    public static final int STATE_RESUMED = 2;
    public static final int STATE_INIT = 3;
    public static final int STATE_SUSPENDED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_ERROR = 6;
    public static final int STATE_FINISHED = 7;

    /**
     * 核心模块任务类型范围
     */
    public static final int TASK_TYPE_DEFAULT = 0;
    /**
     * The core range holds 0 and 1; the common-module types that follow take 2 through 9, so the
     * two ranges don't overlap.
     */
    public static final int TASK_TYPE_CORE = 1;
    /**
     * common模块任务类型范围
     */
    public static final int TASK_TYPE_COMMON_IMAGE = 2;
    public static final int TASK_TYPE_COMMON_FILE = 3;
    public static final int TASK_TYPE_COMMON_AUDIO = 4;
    public static final int TASK_TYPE_COMMON_VIDEO = 5;
    public static final int TASK_TYPE_COMMON_THIRDPARTY_IMAGE = 6;
    public static final int TASK_TYPE_COMMON_THIRDPARTY_FILE = 7;
    public static final int TASK_TYPE_COMMON_EMOTION = 8;
    public static final int TASK_TYPE_COMMON_LOG = 9;

    /**
     * upload type
     */
    public static final String UPLOAD_TYPE_CHAT = "CHAT";
    /**
     * The constant named RHINO carries the string NORMAL, so the value sent is different from the
     * constant's name.
     */
    public static final String UPLOAD_TYPE_RHINO = "NORMAL";
    public static final String UPLOAD_TYPE_APPS_OPEN = "APPS_OPEN";

    // 文件上传块 20M
    public static final int UPLOAD_BLOCK_SIZE = 20 * 1024 * 1024;

    //im 文件上传块 30M
    public static final int UPLOAD_IM_BLOCK_SIZE = 30 * 1024 * 1024;

    //im 文件上传块 1M
    public static final int UPLOAD_IM_FILE_BLOCK_SIZE = 1 * 1024 * 1024;

    // 传输类型(上传/下载)
    public static final int TYPE_DOWNLOAD = 1;
    /**
     * The directions are distinct bits, 1 and 2, so they can be OR-ed into one mask; for example,
     * 1 | 2 = 3 stands for both directions.
     */
    public static final int TYPE_UPLOAD = 1 << 1;

    /**
     * The trailing slash lets a file name be appended directly to this relative path.
     */
    public static final String CACHE_PATH = ".cache/";

    public static final String ENVIRONMENT_DEVELOP = "develop";
    public static final String ENVIRONMENT_TEST = "test";
    public static final String ENVIRONMENT_STAGING = "staging";
    public static final String ENVIRONMENT_RELEASE = "release";

    /**
     * Ordinary int app id; RequestHelper receives app ids narrowed to short through
     * FileAgent.setAppId.
     */
    public static final int APP_ID_ELEPHANT = 1;

    static {
        Paladin.record(-743021331910729620L);
    }
}
