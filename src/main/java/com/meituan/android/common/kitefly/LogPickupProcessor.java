/*
 * Serializes each incoming log object into one file per calendar day, in the kitefly_pickup folder
 * under the app cache directory. A write to an existing day file appends to it. A write that
 * creates a new day file also registers it once with a static, file-count-limited cache, which is
 * created by the first processor constructed. Appends go through a stream subclass that writes no
 * new stream header, so the file's first writer supplies the only header.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.common.kitefly.utils.FileCountLimitedDiscCache;
import com.meituan.android.common.kitefly.utils.Logw;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogPickupProcessor extends LogProcessor {
    /**
     * Shared by all instances and set only when it is still null, so later processors built with
     * another context keep the first cache directory.
     */
    public static FileCountLimitedDiscCache limitFileCaches;


    public LogPickupProcessor(Context context, LogCacher logCacher, LogUploader logUploader) {
        super(context, logCacher, logUploader);
        if(null == limitFileCaches){
            File cacheDir = new File(mContext.getCacheDir() + "/kitefly_pickup");
            limitFileCaches = new FileCountLimitedDiscCache(cacheDir);
        }
    }

    @Override
    public boolean process(Log log) {
        return justcachingLogsFile(log);
    }


    private boolean justcachingLogsFile(Log log) {
        boolean success = false;
        String dateString = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // Every call on the same calendar day produces the same name, so all of that day's
            // logs land in one file.
            dateString = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA).format(new Date());
            Logw.i("FLY_DEBUG","current time " + dateString);
            //每天的日志写入以日期命名的文件
            File file = new File(mContext.getCacheDir() + "/kitefly_pickup", dateString + ".txt");

            // This must be read before getOOS, because getOOS creates the file; checked afterwards
            // it would always be true and no new day file would ever be registered.
            boolean isExist = file.exists();
            objectOutputStream = getOOS(file);
            objectOutputStream.writeObject(log);
            objectOutputStream.flush();
            if (null != limitFileCaches && !isExist) {//如果这个文件本来就是存在的，那就不存入cache
                limitFileCaches.put(dateString, file);
            }
            // Reached only if the write and flush both succeeded; any Throwable on the way is
            // printed and false is returned.
            success = true;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != objectOutputStream) {
                try {
                    // A failed close is printed but does not change the returned result.
                    objectOutputStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }

    private ObjectOutputStream getOOS(File file) throws IOException {
        ObjectOutputStream oos;
        // An existing file already holds a header from its first writer, so the file is opened for
        // append with a header-less stream; a second header inside the file would be read as
        // object data.
        if (file.exists()) {

            oos = new AppendingObjectOutputStream(new FileOutputStream(file, true));
        } else {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // A new file gets a normal stream, which writes the single header at its start.
            oos = new ObjectOutputStream(new FileOutputStream(file));
        }
        return oos;
    }

    private static class AppendingObjectOutputStream extends ObjectOutputStream {
        public AppendingObjectOutputStream(OutputStream out) throws IOException {
            super(out);
        }

        // 追加写入时不再写流头
        @Override
        public void writeStreamHeader() throws IOException {
            // The ObjectOutputStream constructor calls this in place of writing the magic header;
            // reset() writes only a reset marker and clears the handle table.
            reset();
        }
    }
}
