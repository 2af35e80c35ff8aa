/*
 * Loads patches in a safe mode, either from a remote patch description or from local storage, by
 * handing the work to PatchUtils. It also offers two plain HTTP GET helpers: one returns a body as
 * text, the other saves a body to a file. A static flag records that a safe-mode remote patch was
 * started until closeSafeMode clears it. Callers query that flag through isSafeMode.
 */
package com.meituan.robust.assistant;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.RobustCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SafeModePatchManager {

    /**
     * Volatile so that a flag set on the patching thread is seen by other threads that call
     * isSafeMode.
     */
    private static volatile boolean isSafeMode = false;

    /**
     * 安全模式修复
     *
     * @return boolean
     */
    public static boolean handlePatchSafeMode(Context context, String patchId, String patchName, String responseFlag,
                                              long patchMd5, String reqParam, String patchPath,
                                              RobustCallBack robustCallBack,
                                              PatchExecutorStartEndCallBack statisticCallback) {
        try {
            if (context == null || context.getApplicationContext() == null) {
                if (PatchUtils.debug) {
                    System.out.println("[robust]SafeModePatchManager handlePatchSafeMode context 为空");
                }
                return false;
            }
            // The flag is raised before applyPatch runs, so it stays true even if applyPatch
            // throws; only closeSafeMode lowers it again.
            isSafeMode = true;
            PatchUtils.applyPatch(context.getApplicationContext(), patchId, patchName, responseFlag,
                    patchMd5, reqParam, patchPath, robustCallBack, statisticCallback);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * 本地补丁安全模式加载
     *
     * @return boolean
     */
    public static boolean applyPatchLocalInSafeMode(Context context, RobustCallBack tinkerManagerCallBack,
                                                    PatchExecutorStartEndCallBack statisticCallback) {
        try {
            if (context == null || context.getApplicationContext() == null) {
                if (PatchUtils.debug) {
                    System.out.println("[robust]SafeModePatchManager applyPatchLocalInSafeMode context 为空");
                }
                return false;
            }
            // The local path sets the async flag on PatchUtils instead of the safe-mode flag, so
            // isSafeMode is not changed here. The patch fields are passed as empty strings and 0L.
            PatchUtils.isLocalPatchAsync = true;
            PatchUtils.applyPatchInLocal(context.getApplicationContext(),
                    "", "", "", 0L, "", "", tinkerManagerCallBack, statisticCallback);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }


    /**
     * 关闭安全模式
     */
    public static void closeSafeMode() {
        isSafeMode = false;
        if (PatchUtils.debug) {
            System.out.println("[robust]SafeModePatchManager closeSafeMode 退出安全模式");
        }
    }

    /**
     * 是否安全模式
     */
    public static boolean isSafeMode() {
        return isSafeMode;
    }


    /**
     * Returns the whole body of a 200 response as one string, or throws IOException for any other
     * status. The reader, stream and connection are released in the finally block whatever the
     * outcome.
     */
    public static String getStringFromUrl(final String url) throws IOException {
        HttpURLConnection conn = null;
        InputStream is = null;
        String response = null;
        BufferedReader br = null;
        try {
            URL uRL = new URL(url);
            conn = (HttpURLConnection) uRL.openConnection();
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            if (PatchUtils.debug) {
                System.out.println("robust request response responseCode:" + responseCode + " url:" + url);
            }
            if (responseCode == 200) {
                is = conn.getInputStream();
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String tmp;
                StringBuilder s = new StringBuilder();
                // readLine drops line terminators, so the joined body has no newlines between its
                // lines.
                while ((tmp = br.readLine()) != null) {
                    s.append(tmp);
                }
                response = s.toString();
                if (PatchUtils.debug) {
                    // Only the debug log copy has "http" replaced; the returned response is left
                    // unchanged.
                    System.out.println("robust request response body:" + response.replace("http", "lala"));
                }
            } else {
                throw new IOException("request failed");
            }
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Throwable ignore) {
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignore) {
                }
            }

            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable ignore) {
                }
            }
        }
        return response;
    }

    /**
     * Returns true only after a 200 response has been fully copied into the file, or when the file
     * already exists and deleteOnExists is false. A null file, a non-200 status or any thrown
     * error gives false.
     */
    public static Boolean simpleDownload(String url, File f, boolean deleteOnExists) {
        if (f == null) {
            return false;
        }

        // An existing file is reused without checking its content unless the caller asks for it to
        // be deleted and fetched again.
        if (f.exists()) {
            if (deleteOnExists) {
                f.delete();
            } else {
                return true;
            }
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL uRL = new URL(url);
            conn = (HttpURLConnection) uRL.openConnection();
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                byte[] buffer = new byte[1024 * 4];
                int len = 0;
                is = conn.getInputStream();
                Log.d("robust", " download bytes size  " + is.available());
                Log.d("robust", " file path " + f.getAbsolutePath());
                fos = new FileOutputStream(f);
                // The body is copied in 4 KB chunks until read reports no more bytes.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                return true;
            }
        } catch (Throwable t) {
            // Errors are swallowed here and surface to the caller only as the false returned at
            // the end of the method.
            if (PatchUtils.debug) {
                System.out.println("[robust] ThrowableReporter report t:" + t.getMessage());
            }
        } finally {

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable thr) {
                //ignore
            }

            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable thr) {
                //ignore
            }

            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable thr) {
                    //ignore
                }

            }
        }
        // Reached after a non-200 status or a swallowed error, once the finally block has closed
        // the file stream, the input stream and the connection.
        return false;
    }
}
