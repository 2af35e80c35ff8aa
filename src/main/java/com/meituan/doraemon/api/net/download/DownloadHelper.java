/*
 * Downloads a url into a local file. downloadFile checks the url and target path, makes sure the
 * target exists as a regular file, and enqueues a GET built by DownloadCallFactory with the given
 * headers. When a response arrives, the write is handed to MCThreadUtil.execute. writeFile2Disk
 * then streams the body to disk and may append an extension taken from the Content-Type header.
 * Outcomes reach the optional DownloadListener either as onFail with a message or as onSuccess
 * with the written file's absolute path and the HTTP status code.
 */
package com.meituan.doraemon.api.net.download;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class DownloadHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("b12f635c7a3eeab5524dcd611147b8fe");
    }

    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created the first time Holder is loaded, which getInstance triggers, so the instance is
         * built once.
         */
        private static DownloadHelper INSTANCE = new DownloadHelper();
    }

    public static DownloadHelper getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DownloadHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "10974a579e444fed1455445ff1e3d42f", 4611686018427387904L)) {
            return (DownloadHelper) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "10974a579e444fed1455445ff1e3d42f");
        }
        return Holder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private DownloadHelper() {
    }

    /**
     * The listener may be null, and then every failure ends the call silently. Checks and file
     * creation happen on the caller's thread, while the request and the disk write finish later.
     * Callbacks therefore come from the threads used by OkHttp or MCThreadUtil, not from the
     * caller.
     */
    public void downloadFile(String path, final DownloadListener listener, String filePath, final Map<String, String> headers) {
        Object[] objArr = {path, listener, filePath, headers};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ac017ac507193ff3cd32f428f41922c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ac017ac507193ff3cd32f428f41922c");
        } else if (TextUtils.isEmpty(path)) {
            if (listener != null) {
                listener.onFail("url is null");
            }
        } else if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onFail("filePath is null");
            }
        } else {
            final File file = new File(filePath);
            // A missing target is created before the request, so a path that cannot be created
            // fails here rather than after the download.
            if (!file.exists()) {
                try {
                    // Parent directories are made only when they are missing, and if mkdirs
                    // returns false nothing more is tried. When the parent already exists or the
                    // path has no parent, only createNewFile runs.
                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                        if (file.getParentFile().mkdirs()) {
                            if (!file.createNewFile()) {
                                if (listener != null) {
                                    listener.onFail("create file error");
                                }
                                return;
                            }
                        } else if (listener != null) {
                            listener.onFail("create file error");
                            return;
                        } else {
                            return;
                        }
                    } else if (!file.createNewFile()) {
                        if (listener != null) {
                            listener.onFail("create file error");
                            return;
                        }
                        return;
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onFail("create file error");
                        return;
                    }
                    return;
                }
            } else if (!file.isFile()) {
                if (listener != null) {
                    listener.onFail("filePath is invalid");
                    return;
                }
                return;
            }
            // Any exception thrown while building or enqueuing the call is reported with its
            // message. Once the call is enqueued, results come back only through the Callback.
            try {
                DownloadCallFactory.getInstance().buildCall(path, headers).enqueue(new Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Object[] objArr = {request, e};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "2017a04db174db02ac4b7ced7fcf8ab8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "2017a04db174db02ac4b7ced7fcf8ab8");
                            return;
                        }
                        // The IOException's message is passed as is and may be null.
                        if (listener != null) {
                            listener.onFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(final Response response) {
                        Object[] objArr = {response};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "11e05d234c142e680536e44268b9f61c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "11e05d234c142e680536e44268b9f61c");
                        } else {
                            // The body is copied through MCThreadUtil.execute rather than inside
                            // onResponse. The response is passed on whatever its status, and
                            // writeFile2Disk reports the code in onSuccess. For example, a 404
                            // body is still saved and reported through onSuccess with code 404.
                            MCThreadUtil.execute(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    Object[] objArr = new Object[0];
                                    ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect4, false, "63c00c3a509631d6d9a63a3fd371cbd8", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect4, false, "63c00c3a509631d6d9a63a3fd371cbd8");
                                        return;
                                    }
                                    DownloadHelper.this.writeFile2Disk(response, file, listener);
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                if (listener != null) {
                    listener.onFail(e.getMessage());
                }
            }
        }
    }

    /**
     * Chooses the output file, copies the body in 1024-byte chunks, flushes, and reports success
     * before closing the output. Close errors go through onFail, so a listener can receive onFail
     * after onSuccess.
     */
    private void writeFile2Disk(Response response, File file, DownloadListener listener) {
        File fileToWrite;
        IOException e;
        Object[] objArr = {response, file, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "074258c077edb8a33e996cab5d513186", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "074258c077edb8a33e996cab5d513186");
            return;
        }
        String contentType = response.header("Content-Type");
        // Only the media type before any ';' is looked up. For example, "image/png;
        // charset=binary" becomes "image/png", which MimeTypeMap maps to "png". A missing header
        // passes null to the lookup.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType == null ? null : contentType.split(";")[0].trim());
        String fileName = file.getName();
        // Without a name or an extension, derive one from the response's content type
        if (TextUtils.isEmpty(fileName)) {
            // This name has no directory part, so the File resolves relative to the process's
            // current directory.
            fileToWrite = new File(System.currentTimeMillis() + "." + extension);
        } else if (fileName.indexOf(46) == -1 && !TextUtils.isEmpty(extension)) {
            fileToWrite = new File(file.getAbsolutePath() + "." + extension);
        } else {
            fileToWrite = file;
        }
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(response.body().byteStream());
            bos = new BufferedOutputStream(new FileOutputStream(fileToWrite));
            // Copies until read returns -1 at end of stream. Each write uses len, so a short final
            // read of, say, 300 bytes writes only those 300 bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                int len = bis.read(buffer);
                if (len == -1) {
                    break;
                }
                bos.write(buffer, 0, len);
            }
            // Flushing before onSuccess pushes the buffered bytes into the FileOutputStream, so
            // the reported file holds the whole body by then.
            bos.flush();
            if (listener != null) {
                listener.onSuccess(fileToWrite.getAbsolutePath(), response.code());
            }
            // On success the output stream is closed here and the input stream after the try
            // block, so each is closed once.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e2) {
                    if (listener != null) {
                        listener.onFail(e2.getMessage());
                    }
                }
            }
        } catch (IOException e3) {
            // A read or write failure reports its message, and both streams are then closed below.
            // If onFail itself throws, the streams are still closed before that throwable is
            // rethrown.
            e = e3;
            if (listener != null) {
                try {
                    listener.onFail(e.getMessage());
                } catch (Throwable th2) {
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e4) {
                            if (listener != null) {
                                listener.onFail(e4.getMessage());
                            }
                        }
                    }
                    if (bis != null) {
                        try {
                            bis.close();
                        } catch (IOException e5) {
                            if (listener != null) {
                                listener.onFail(e5.getMessage());
                            }
                        }
                    }
                    throw th2;
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e6) {
                    if (listener != null) {
                        listener.onFail(e6.getMessage());
                    }
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e7) {
                    if (listener != null) {
                        listener.onFail(e7.getMessage());
                    }
                }
            }
            return;
        } catch (Throwable th3) {
            // Any other throwable, for example a RuntimeException thrown by the listener's
            // onSuccess, closes both streams and then propagates to whoever called writeFile2Disk.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e9) {
                    if (listener != null) {
                        listener.onFail(e9.getMessage());
                    }
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e10) {
                    if (listener != null) {
                        listener.onFail(e10.getMessage());
                    }
                }
            }
            throw th3;
        }
        // Reached only on the success path, where it closes the input stream after the output
        // stream was closed inside the try.
        if (bis != null) {
            try {
                bis.close();
            } catch (IOException e8) {
                if (listener != null) {
                    listener.onFail(e8.getMessage());
                }
            }
        }
    }
}
