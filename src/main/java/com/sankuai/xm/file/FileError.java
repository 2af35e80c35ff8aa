/*
 * Defines numeric codes for file transfer failures and a lookup that turns a code into text.
 * Success is 0, and the failures run consecutively from 11001 to 11018 with no gaps, so a new code
 * would take 11019.
 */
package com.sankuai.xm.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class FileError {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same value as TASK_OK in FileConstants, so a zero result means success in both code
     * sets.
     */
    public static final int ERROR_OK = 0;

    public static final int ERROR_GET_DOWNLOAD_URL_FAIL = 11001; // 获取下载地址失败
    public static final int ERROR_DOWNLOAD_FILE_FAIL = 11002; // 下载文件失败
    public static final int ERROR_FINISH_DOWNLOAD_FAIL = 11003; // 通知服务器下载完成失败
    public static final int ERROR_REMOVE_CACHE_FAIL = 11004; // 删除缓存文件失败
    public static final int ERROR_CHECK_FILE_LENGTH_FAIL = 11005; // 检查文件长度失败
    public static final int ERROR_DIVIDE_UPLOAD_BLOCK_FAIL = 11006; // 切分文件失败
    public static final int ERROR_GENERATE_UPLOAD_MANIFEST_FAIL = 11007; // 生成分块文件ManifastID失败
    public static final int ERROR_GET_UPLOAD_TEMP_URL_FAIL = 11008; // 获取上传临时url失败
    public static final int ERROR_UPLOAD_BLOCK_FAIL = 11009;    // 上传block失败
    public static final int ERROR_CREATE_FILE_FAIL =  11010; //创建临时文件失败

    public static final int ERROR_LOCAL_FILE_NOT_EXIST = 11011;
    public static final int ERROR_LOCAL_FILE_SIZE_IS_ZERO = 11012;
    public static final int ERROR_SERVER_FILE_NOT_EXIST = 11013;
    public static final int ERROR_CALC_MD5_FAILED = 11014;
    public static final int ERROR_UPLOAD_SINGLE_FILE_FAILED = 11015;
    public static final int ERROR_UPLOAD_PART_INIT_FAILED = 11016;
    public static final int ERROR_NET_NOT_AVAILABLE = 11017;
    public static final int ERROR_SERVER_FILE_ERROR_LEN = 11018;

    static {
        Paladin.record(491583307012175809L);
    }

    /**
     * Returns the same generic text for every argument, including ERROR_OK, so it gives no wording
     * specific to a code.
     */
    public static String getMessage(int arg) {
        return "File error";
    }
}
