/*
 * Downloads one image URL on a background thread into a "customer" folder under the app's external
 * pictures directory. The file gets a random UUID name and the extension given to the constructor.
 * On success, doInBackground posts a MESSAGE_BROWSE_FILE message carrying the file's Uri to the
 * handler and returns the absolute path; every failure returns an empty string. onPostExecute runs
 * on the UI thread and turns that string into a success or failure toast, and on success a media
 * scan broadcast through ImageSDCardUtil. The context is held weakly, so a pending task does not
 * keep it alive.
 */
package com.meituan.epassport.manage.utils.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.EPassportProviderUtils;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;

import okio.BufferedSink;
import okio.Okio;

public class ImageDownloadTask extends AsyncTask<String, Void, String> {

    public static final int MESSAGE_BROWSE_FILE = 1000;

    /**
     * One client instance is shared by every task.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();
    public WeakReference<Context> contextWeakReference;
    public String extName;
    public Handler handler;

    public ImageDownloadTask(Context context, Handler handler, String extName) {
        contextWeakReference = new WeakReference<>(context);
        this.extName = extName;
        this.handler = handler;
    }

    @Override
    public String doInBackground(String... urls) {
        if (urls == null) {
            return "";
        } else if (urls.length >= 1 && urls.length <= 1) {
            String url = urls[0];
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            Request request = new Request.Builder().url(url).build();
            try {
                if (!ImageSDCardUtil.isExternalStorageWritable()) {
                    return "";
                }
                // execute blocks, which is acceptable on this worker thread; a non-success status
                // closes the body before returning so the connection is released.
                Response response = CLIENT.newCall(request).execute();
                if (!response.isSuccessful()) {
                    response.body().close();
                    return "";
                }
                String fileName = UUID.randomUUID().toString();
                // The context may have been collected while the request ran; without it there is
                // no directory to write into.
                Context context = contextWeakReference.get();
                if (context == null) {
                    response.body().close();
                    return "";
                }
                File path = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/customer");
                if (!path.exists()) {
                    path.mkdirs();
                }
                // For example, with extName "jpg" this yields "<uuid>.jpg" inside the customer
                // folder.
                File file = new File(path, fileName + "." + extName);
                // The nested finally blocks close the sink first and then the response body, both
                // even when writeAll throws; that IOException is caught below and becomes an
                // empty-string result.
                try {
                    BufferedSink bufferedWriter = Okio.buffer(Okio.sink(file));
                    try {
                        bufferedWriter.writeAll(response.body().source());
                    } finally {
                        bufferedWriter.close();
                    }
                } finally {
                    response.body().close();
                }
                String s = file.getAbsolutePath();
                // This is sent from the worker thread before returning, so the handler can receive
                // it before onPostExecute shows its toast.
                sendMessage(file);
                return s;
            } catch (IOException e) {
                return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public void onPostExecute(String s) {
        if (contextWeakReference == null) {
            return;
        }
        Context context = contextWeakReference.get();
        if (context == null) {
            return;
        }
        // An empty string is the single signal for every failure path in doInBackground.
        if (!TextUtils.isEmpty(s)) {
            ToastUtil.showCenterToast(context, "下载成功");
            ImageSDCardUtil.sendNewImageAddBroadcast(context, s);
        } else {
            ToastUtil.showCenterToast(context, "下载失败");
        }
    }

    /**
     * Packs the file's provider Uri under the key "uri" for whatever handles MESSAGE_BROWSE_FILE;
     * the handler passed to the constructor must not be null.
     */
    private void sendMessage(File file) {
        Message msg = Message.obtain();
        msg.what = MESSAGE_BROWSE_FILE;
        Bundle b = new Bundle();
        b.putParcelable("uri", EPassportProviderUtils.getFileUri(file));
        msg.setData(b);
        handler.sendMessage(msg);
    }
}
