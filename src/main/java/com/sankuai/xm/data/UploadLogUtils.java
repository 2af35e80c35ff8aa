/*
 * Collects log files whose names carry a timestamp in a requested time range, appends them into
 * one text file in the MLog log directory, zips it and starts an upload of the zip; when MLog uses
 * Logan, it instead asks MLog to upload under a device and uid tag. uploadLogs calls
 * createLogZipFile, which clears the old text file and runs processLogs; processLogs picks files
 * through filterLogFile and filterByTime, then appends each one through copyToFile. The two fixed
 * file names in the log directory are reused by every run, and deleteUploadLogFile removes both.
 * Every method first asks PatchProxy.isSupport and, when it returns true, returns the result of
 * accessDispatch instead of running its own body. Failures are logged and turned into an
 * empty-string result rather than thrown.
 */
package com.sankuai.xm.data;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.file.FileAgent;
import com.sankuai.xm.log.LogFileCipher;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.login.AccountManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UploadLogUtils {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call below; it is never assigned in
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Merged plain-text output inside the log directory; it is deleted before each merge so that
     * appends start from an empty file.
     */
    private static final String UPLOAD_LOG_FILE_NAME = "logs.txt";
    /**
     * Zip of logs.txt in the same directory; its path is what createLogZipFile returns, and
     * uploadLogs uploads it under this same name.
     */
    private static final String UPLOAD_LOG_FILE_NAME_ZIP = "logs.zip";

    static {
        b.a("176bbc12ba4234029560831c1316f560");
    }

    /**
     * 日志上传
     *
     * @param keys      关键字列表
     * @param startTime 开始时间（毫秒）
     * @param endTime   结束时间（毫秒）
     * @param logLevel  日志级别
     * @return 返回上传的日志文件路径，使用Logan时返回上传标识，失败时返回空串
     */

    public static String uploadLogs(List<String> keys, long startTime, long endTime, int logLevel) {
        Object[] args = new Object[]{keys, new Long(startTime), new Long(endTime), new Integer(logLevel)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "5f9e43179ba83e5c347ab93f1647e2b3", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "5f9e43179ba83e5c347ab93f1647e2b3");
        }
        try {
            String zipFileToUpload;
            // With Logan the returned value is the tag passed to MLog.uploadLoganFiles rather than
            // a path: a device "abc" and uid 42 give "abc_42".
            if (MLog.isUseLogan()) {
                zipFileToUpload = AccountManager.getInstance().getDevice() + "_" + String.valueOf(AccountManager.getInstance().getUid());
                MLog.uploadLoganFiles(zipFileToUpload);
            } else {
                zipFileToUpload = createLogZipFile(keys, startTime, endTime);
                // An empty path means that no log fell in range or that zipping failed, so no
                // upload is started and the empty string goes back to the caller.
                if (TextUtils.isEmpty(zipFileToUpload)) {
                    return zipFileToUpload;
                }
                // The zip path is returned after this call without any result from the upload
                // being checked.
                FileAgent.getInstance().getCommonTransferManager().uploadCommonFile(zipFileToUpload, UPLOAD_LOG_FILE_NAME_ZIP, logLevel);
            }
            return zipFileToUpload;
        } catch (Exception e) {
            MLog.e(UploadLogUtils.class, "uploadLog::" + e.getMessage());
        }

        return "";
    }

    public static String createLogZipFile(List<String> keys, long startTime, long endTime) {
        Object[] args = new Object[]{keys, new Long(startTime), new Long(endTime)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "6fb18da8542a8bba6e6b891aef55187a", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "6fb18da8542a8bba6e6b891aef55187a");
        }
        final String logDir = MLog.getLogPath();
        try {
            // The old merged text is removed first because processLogs returns early, without
            // touching it, when no file matches; a stale logs.txt would otherwise pass the size
            // check below.
            FileUtils.deleteDir(new File(getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME)));
            File logDirFile = new File(logDir);
            processLogs(logDirFile, UPLOAD_LOG_FILE_NAME, keys, startTime, endTime);

            File logFile = new File(getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME));
            // A missing or empty text file means that processLogs wrote nothing for this range, so
            // no zip is made.
            if (logFile.exists() && logFile.length() > 0) {
                // The old zip is removed before zipping so that the existence and size check below
                // reflects this run only.
                FileUtils.deleteDir(new File(getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME_ZIP)));
                FileUtils.zipMultiFile(getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME_ZIP), getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME));
            } else {
                MLog.e("LogUtils", "uploadLog !logFile.exists() || logFile.length() <= 0");
                return "";
            }

            File zipFile = new File(getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME_ZIP));
            if (zipFile.exists() && zipFile.length() > 0) {
                return getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME_ZIP);
            } else {
                MLog.e("LogUtils", "uploadLog !zipFile.exists() || zipFile.length() <= 0");
                return "";
            }

        } catch (Exception e) {
            MLog.e(UploadLogUtils.class, "uploadLog::" + e.getMessage());
        }
        return "";
    }

    public static void deleteUploadLogFile() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "d3963aa52afedb28aeae49907aaed558", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "d3963aa52afedb28aeae49907aaed558");
            return;
        }
        // Failures to delete either file are only logged, and the method returns normally.
        final String logDir = MLog.getLogPath();
        try {
            FileUtils.deleteDir(new File(getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME)));
            FileUtils.deleteDir(new File(getLogFilePath(logDir, UPLOAD_LOG_FILE_NAME_ZIP)));
        } catch (Exception e) {
            MLog.e(UploadLogUtils.class, "uploadLog::" + e.getMessage());
        }
    }

    private static String getLogFilePath(String logDir, String fileName) {
        Object[] args = new Object[]{logDir, fileName};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "17dedf174583f1b65401ddbb08a8163c", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "17dedf174583f1b65401ddbb08a8163c");
        }
        // Joins with exactly one separator: "/data/logs" and "/data/logs/" both give
        // "/data/logs/logs.txt". A null logDir throws, which both callers catch and log.
        return logDir.endsWith(File.separator) ? (logDir + fileName) : (logDir + File.separator + fileName);
    }

    /**
     * 将所有日志合入到目标文件中
     */
    private static void processLogs(File logRootDir, String destFileName, List<String> keys, long startTime, long endTime) {
        Object[] args = new Object[]{logRootDir, destFileName, keys, new Long(startTime), new Long(endTime)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "8e5ac8e41ca417926ca5b5e7f712e08c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "8e5ac8e41ca417926ca5b5e7f712e08c");
            return;
        }
        // A missing directory, or one whose listFiles returns null or nothing, ends the merge with
        // no output file, which createLogZipFile then reports as empty.
        if (logRootDir == null || !logRootDir.exists()) {
            return;
        }

        // 按时间范围筛选日志文件
        File[] targetSubFiles = logRootDir.listFiles();
        if (targetSubFiles == null || targetSubFiles.length <= 0) {
            return;
        }

        // A reversed range is swapped, so (200, 100) is handled as 100 to 200.
        if (startTime > endTime) {
            long t = startTime;
            startTime = endTime;
            endTime = t;
        }

        List<File> logList = filterLogFile(targetSubFiles, startTime, endTime);
        if (logList.isEmpty()) {
            return;
        }

        // The target sits in the directory being scanned, but its name does not end in
        // -sdk-v2.txt, so filterLogFile never takes it as a source.
        File file = new File(logRootDir, destFileName);

        // 每次生成前删除旧的目标文件
        FileUtils.deleteDir(file);
        // The list comes back in ascending timestamp order, so the merged text runs from the
        // oldest file to the newest.
        for (int i = 0; i < logList.size(); i++) {
            copyToFile(logList.get(i), file);
        }
    }

    private static void copyToFile(File src, File dest) {
        Object[] args = new Object[]{src, dest};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "390c94f9dfd63177a38c02a7d996f7e0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "390c94f9dfd63177a38c02a7d996f7e0");
            return;
        }

        // The encryption flag is read at copy time and applies to each source file: either the
        // records are decoded and decrypted, or the bytes are copied as they are.
        if (MLog.isOpenEncrypt()) {
            copyToFileEncrypt(src, dest);
        } else {
            copyToFilePlain(src, dest);
        }
    }

    private static void copyToFilePlain(File src, File dest) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        Object[] args = new Object[]{src, dest};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "b46d9e9dadcc02f2e98bc5be8ea4ffc3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "b46d9e9dadcc02f2e98bc5be8ea4ffc3");
            return;
        }
        try {
            fis = new FileInputStream(src);
            // Append mode is what lets successive calls for several source files concatenate into
            // one destination.
            fos = new FileOutputStream(dest, true); //append数据

            inChannel = fis.getChannel();
            outChannel = fos.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (FileNotFoundException e) {
            MLog.e(UploadLogUtils.class, "copyToFile::" + e.getMessage());
        } catch (Exception e) {
            MLog.e(UploadLogUtils.class, "copyToFile::" + e.getMessage());
        } finally {
            // Channels are closed before their streams; an IOException from one close is logged,
            // and the closes after it are skipped.
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
                if (fis != null)
                    fis.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                MLog.e(UploadLogUtils.class, "copyToFile::" + e.getMessage());
            }
        }
    }

    private static void copyToFileEncrypt(File src, File dest) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        Object[] args = new Object[]{src, dest};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "754abdfe24439edcef265b80c8f0671b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "754abdfe24439edcef265b80c8f0671b");
            return;
        }
        try {
            fis = new FileInputStream(src);
            // Append mode lets each source file's decoded text follow the previous file's text in
            // dest.
            fos = new FileOutputStream(dest, true); //append数据

            inChannel = fis.getChannel();
            outChannel = fos.getChannel();

            LogFileCipher logFileCipher = LogFileCipher.getInstance();
            // The file starts with a one-byte header; the text "1", ignoring case, sets
            // hasRootKey, which is passed to every decrypt call for this file.
            ByteBuffer header = ByteBuffer.allocate(1);
            if (inChannel.read(header) > 0) {
                header.flip();
                byte[] headMemory = new byte[header.remaining()];
                header.get(headMemory);
                String headerStr = new String(headMemory);
                boolean hasRootKey = headerStr.equalsIgnoreCase("1");
                // Without that header flag, records are decoded only when LogFileCipher holds a
                // device-id AES key; otherwise one error line stands in for the whole file.
                if (hasRootKey || !TextUtils.isEmpty(LogFileCipher.getDeviceIdAesKey())) {
                    // Holds each record's length field; it is cleared after each conversion so
                    // that the next read refills it from the start.
                    ByteBuffer dataDecodeLen = ByteBuffer.allocate(LogFileCipher.getDataLenBytesCount());
                    ByteBuffer dataDecodeContent;

                    // Each pass handles one record: a length field, then that many content bytes,
                    // then a skip to the next marker. The loop stops when reading a length field
                    // returns no bytes, as at end of file.
                    while (inChannel.read(dataDecodeLen) > 0) {
                        int decodeContentLen = LogFileCipher.convertByteBufferToInt(dataDecodeLen);
                        dataDecodeLen.clear();
                        // A length of zero, a negative length or one above getMaxDataLenBytesCount
                        // is taken as corrupt: an error line is written, the content is not read,
                        // and the marker scan below resynchronises.
                        if (decodeContentLen > 0 && decodeContentLen <= LogFileCipher.getMaxDataLenBytesCount()) {
                            dataDecodeContent = ByteBuffer.allocate(decodeContentLen);
                            // When no content bytes can be read, nothing is written for this
                            // record.
                            if (inChannel.read(dataDecodeContent) > 0) {
                                String decodeContent = LogFileCipher.convertByteBufferToString(dataDecodeContent);
                                dataDecodeContent.clear();
                                // Empty content has nothing to decrypt; it falls through to
                                // the move past this record's tag below, like every record.
                                if (!TextUtils.isEmpty(decodeContent)) {
                                    String decrypt = logFileCipher.decrypt(decodeContent, hasRootKey);
                                    // A record that fails to decrypt is replaced by one error
                                    // line, and decoding goes on with the next record.
                                    if (!TextUtils.isEmpty(decrypt)) {
                                        outChannel.write(ByteBuffer.wrap(decrypt.getBytes()));
                                    } else {
                                        outChannel.write(ByteBuffer.wrap(new String("copyToFile::log file parse data error \n").getBytes()));
                                    }
                                }
                            }
                        } else {
                            outChannel.write(ByteBuffer.wrap(new String("copyToFile::log file parse data length error \n").getBytes()));
                        }
                        // Runs after every record, valid or not, leaving the channel just past the
                        // next "x-={" so that the next length field is read from there.
                        MoveToNextRepairTag(inChannel);
                    }
                } else {
                    outChannel.write(ByteBuffer.wrap(new String("copyToFile::log file can not get device id key \n").getBytes()));
                }
            } else {
                // A file with no header byte, such as an empty one, adds a single error line to
                // the merged output.
                outChannel.write(ByteBuffer.wrap(new String("copyToFile::log file read header error \n").getBytes()));
            }

        } catch (FileNotFoundException e) {
            MLog.e(UploadLogUtils.class, "copyToFile::" + e.getMessage());
        } catch (Exception e) {
            MLog.e(UploadLogUtils.class, "copyToFile::" + e.getMessage());
        } finally {
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
                if (fis != null)
                    fis.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                MLog.e(UploadLogUtils.class, "copyToFile::" + e.getMessage());
            }
        }
    }

    private static boolean MoveToNextRepairTag(FileChannel inChannel) {
        Object[] args = new Object[]{inChannel};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "6926ea8533c64981ce066a80f6708cb9", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "6926ea8533c64981ce066a80f6708cb9");
        }
        // Returns true with the channel positioned just after the four characters "x-={". Returns
        // false for a null channel, at end of file before a match, or on a read error, which is
        // printed.
        if (inChannel == null) {
            return false;
        }
        ByteBuffer buffer;
        final int bufferLen = "x-={".length();
        buffer = ByteBuffer.allocate(bufferLen);
        byte[] memory = new byte[bufferLen];
        String repairTag = "";

        try {
            // The first read takes up to four bytes; after that the limit of 1 makes each read add
            // a single byte to the sliding window.
            while (inChannel.read(buffer) > 0) {
                buffer.flip();
                int len = buffer.remaining();
                buffer.get(memory, 0, len);
                String temp = new String(memory, 0, len);
                buffer.clear();
                buffer.limit(1);

                repairTag = repairTag + temp;
                if (repairTag.equals("x-={")) {
                    return true;
                } else {
                    // Drops the oldest character so that the window holds three before the next
                    // byte: for input "zx-={", "zx-=" becomes "x-=", and reading "{" completes
                    // "x-={".
                    repairTag = repairTag.substring(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isContainKeys(String fileName, List<String> keyList) {
        Object[] args = new Object[]{fileName, keyList};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "ffd31a3307c549eeb73bceec11a5f58c", 6917529027641081856L)) {
            return (boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "ffd31a3307c549eeb73bceec11a5f58c");
        }
        // True when fileName contains any non-empty key; a null list gives false, and null or
        // empty keys are skipped.
        if (keyList == null) {
            return false;
        }
        for (String key : keyList) {
            if (!TextUtils.isEmpty(key) && fileName.contains(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 按时间过滤日志文件
     */
    private static List<File> filterLogFile(File[] childFiles, long startTime, long endTime) {
        Object[] args = new Object[]{childFiles, new Long(startTime), new Long(endTime)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "04c25ab073f5badb20cb8bcaa640937c", 6917529027641081856L)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "04c25ab073f5badb20cb8bcaa640937c");
        }
        List<File> newChildFiles = new ArrayList<>();
        if (childFiles == null)
            return newChildFiles;

        // Maps each parsed timestamp back to its file; when two names give the same timestamp, the
        // map keeps the one listed last, and that file is returned once for each copy of the time.
        Map<Long, File> cacheChildFiles = new HashMap<>();
        ArrayList<Long> timeList = new ArrayList<>();
        for (int i = 0; i < childFiles.length; i++) {
            String fileName = childFiles[i].getName();
            // Only names ending in -sdk-v2.txt are used; the text before the first '.' is split on
            // '-', and its first six fields are read as year, month, day, hour, minute and second.
            if (!TextUtils.isEmpty(fileName) && fileName.endsWith("-sdk-v2.txt")) {
                String[] timeArray = fileName.substring(0, fileName.indexOf('.')).split("-");
                // Names with fewer than six fields are skipped. A field that is not a number
                // becomes -1, which the lenient default Calendar rolls over rather than rejects.
                if (timeArray.length >= 6) {
                    int year = parseStringToInt(timeArray[0]);
                    // Calendar months count from 0, so the month field is reduced by one.
                    int month = parseStringToInt(timeArray[1]) - 1;
                    int dayOfMonth = parseStringToInt(timeArray[2]);
                    int hour = parseStringToInt(timeArray[3]);
                    int minute = parseStringToInt(timeArray[4]);
                    int second = parseStringToInt(timeArray[5]);

                    // Fields not set here, such as milliseconds and the time zone, come from the
                    // current time and locale, so a stamp can be up to 999 ms past the second in
                    // the name.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, dayOfMonth, hour, minute, second);

                    cacheChildFiles.put(calendar.getTimeInMillis(), childFiles[i]);
                    timeList.add(calendar.getTimeInMillis());
                }
            }
        }

        // Sorting gives filterByTime the ascending array it relies on.
        Long[] logTimeArray = timeList.toArray(new Long[timeList.size()]);
        Arrays.sort(logTimeArray);

        List<Long> timeSelectList = filterByTime(logTimeArray, startTime, endTime);
        for (long time : timeSelectList) {
            newChildFiles.add(cacheChildFiles.get(time));
        }

        return newChildFiles;
    }

    private static int parseStringToInt(String str) {
        Object[] args = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "60c365381860194ba2d25d45fc6a7aef", 6917529027641081856L)) {
            return (int) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "60c365381860194ba2d25d45fc6a7aef");
        }
        int result;
        try {
            // Text that is not a decimal int, null included, is logged and gives -1.
            result = Integer.parseInt(str);
        } catch (Exception e) {
            MLog.e(UploadLogUtils.class, "s2d::" + e.getMessage());
            result = -1;
        }
        return result;
    }

    private static List<Long> filterByTime(Long[] logTimeArray, long startTime, long endTime) {
        Object[] args = new Object[]{logTimeArray, new Long(startTime), new Long(endTime)};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect1, true, "7ffdba97d1cd9aad84b6978f36525bfe", 6917529027641081856L)) {
            return (List) PatchProxy.accessDispatch(args, null, changeQuickRedirect1, true, "7ffdba97d1cd9aad84b6978f36525bfe");
        }
        List<Long> timeList = new ArrayList<>();

        // Keeps the last stamp at or before startTime, since that file began before the range, and
        // every stamp up to the last one at or before endTime. For [100, 200, 300], the range 150
        // to 250 gives [100, 200].
        if (logTimeArray == null || logTimeArray.length == 0) {
            return timeList;
        }

        // A range that starts after the newest stamp, or ends before the oldest one, gives an
        // empty list.
        if (startTime > logTimeArray[logTimeArray.length - 1]) {
            return timeList;
        }
        if (endTime < logTimeArray[0]) {
            return timeList;
        }

        // A range that strictly encloses every stamp returns all of them, in order.
        if (startTime < logTimeArray[0]
                && endTime > logTimeArray[logTimeArray.length - 1]) {
            Collections.addAll(timeList, logTimeArray);
            return timeList;
        }

        // find intersection index
        int startIndex = -1;
        int endIndex = -1;
        // startIndex becomes the last index whose stamp is at most startTime, or -1 when even the
        // first stamp is later: for [100, 200, 300] and 150, the loop stops at 200 and sets 0.
        for (int i = 0; i < logTimeArray.length; i++) {
            if (logTimeArray[i] > startTime) {
                startIndex = i - 1;
                break;
            }

            if (logTimeArray[i] == startTime) {
                startIndex = i;
                break;
            }
        }
        // endIndex becomes the last index whose stamp is at most endTime, but it stays -1 when
        // endTime is above every stamp, because the loop never breaks.
        for (int i = 0; i < logTimeArray.length; i++) {
            if (logTimeArray[i] > endTime) {
                endIndex = i - 1;
                break;
            }

            if (logTimeArray[i] == endTime) {
                endIndex = i;
                break;
            }
        }

        // At most one index can still be -1 here: a start before the first stamp becomes 0, and an
        // end past the last stamp becomes the last index. For 50 to 250 over [100, 200, 300], this
        // gives [100, 200].
        if (startIndex != -1 || endIndex != -1) {
            if (startIndex == -1) {
                startIndex = 0;
            } else if (endIndex == -1) {
                endIndex = logTimeArray.length - 1;
            }
        }

        if (startIndex == -1 || endIndex == -1) {
            return timeList;
        } else {
            timeList.addAll(Arrays.asList(logTimeArray).subList(startIndex, endIndex + 1));
            return timeList;
        }
    }
}
