/*
 * Trims a folder (or a single file) back under a size limit when run as a timer task. It measures
 * used space against the limit. If the path is over the limit, it gathers every file beneath the
 * path, sorts them oldest first by modification time and deletes them until the overflow plus a 10
 * MiB margin is freed. The folder object is rebuilt from the stored path on each run, and
 * exceptions are logged rather than passed to the timer.
 */
package com.sankuai.xm.base.util;

import android.text.TextUtils;

import com.sankuai.xm.log.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.TimerTask;

/**
 * Des: 专门移除指定目录的最老文件
 */

public class RemoveOldFilesTask extends TimerTask {
    /**
     * Limit in the same unit as the measured used size; a negative result from
     * getFolderAvalibleCapacity means the path is over it.
     */
    private long mCapacity;
    private String mFolderPath;
    private File mFolder;

    /**
     * 目录清理
     * @param capacity 目录最大容量限制
     * @param path 目录路径
     */
    public RemoveOldFilesTask(long capacity, String path) {
        mCapacity = capacity;
        mFolderPath = path;
    }

    @Override
    public void run() {
        long ts = System.currentTimeMillis();
        if (TextUtils.isEmpty(mFolderPath)) {
            MLog.e("meituan_base", "RemoveOldFilesTask.run, folder path is null");
            return;
        }
        try {
            mFolder = new File(mFolderPath);
            long avalibleSpace = getFolderAvalibleCapacity();
            // A missing path yields 0 here, so nothing is deleted.
            if (avalibleSpace >= 0) {
                MLog.e("meituan_base", "RemoveOldFilesTask.run, ts=" + (System.currentTimeMillis() - ts) + ",avalibleSpace = " + avalibleSpace);
                return;
            }
            // Target is the overflow plus 10 MiB of headroom: a capacity of 100 MiB with 105 MiB
            // used gives -5 MiB available and a target of 15 MiB.
            long removeSize = 10*1024*1024 - avalibleSpace;

            ArrayList<File> allFile = getAllFileInFolder(mFolder);
            if (allFile == null || allFile.isEmpty()) {
                MLog.e("meituan_base", "RemoveOldFilesTask.run, ts=" + (System.currentTimeMillis() - ts) + ",folder is empty");
                return;
            }
            // Ascending by lastModified, so the oldest files are deleted first.
            Collections.sort(allFile, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    if (o1.lastModified() > o2.lastModified()) {
                        return 1;
                    } else if (o1.lastModified() == o2.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

            for (File f : allFile) {
                // .nomedia markers are kept and do not count toward the freed size; the target is
                // checked only after each deletion, so the last file deleted may overshoot it.
                if (!f.getName().endsWith(".nomedia")) {
                    removeSize -= f.length();
                    f.delete();
                    if (removeSize < 0) {
                        break;
                    }
                }
            }
            allFile.clear();
        } catch (Exception e) {
            MLog.e("meituan_base", "RemoveOldFilesTask.run,e=" + e.getMessage());
        }
        MLog.v("meituan_base", "RemoveOldFilesTask.run, ts=" + (System.currentTimeMillis() - ts) + "ms, path = " + mFolderPath);
        return;
    }

    private long getFolderAvalibleCapacity() {
        if (mFolder == null || !mFolder.exists()) return 0;
        long fileSize = 0;
        if (mFolder.isDirectory()) {
            fileSize = FileUtils.getFolderUsedSize(mFolder);
        } else {
            fileSize = mFolder.length();
        }

        return mCapacity - fileSize;
    }

    /**
     * Flattens the tree into plain files only, depth first; returns null when the folder is
     * missing or cannot be listed, and empty subfolders add nothing.
     */
    private ArrayList<File> getAllFileInFolder(File folder) throws Exception {
      if (folder == null || !folder.exists()) return null;
      File[] files = folder.listFiles();
      if (files == null) return null;
      ArrayList<File> fileList = new ArrayList<File>();
      for (File f : files) {
          if (f.isDirectory()) {
              ArrayList<File> allFile = getAllFileInFolder(f);
              if (allFile != null && !allFile.isEmpty()) {
                  fileList.addAll(allFile);
              }
          } else {
              fileList.add(f);
          }
      }
      return fileList;
    }
}
