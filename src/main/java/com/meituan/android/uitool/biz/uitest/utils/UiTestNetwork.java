/*
 * Sends the HTTP requests of a UI-check tool. There are two multipart POST uploads of image bytes
 * with text form fields, one signed GET whose JSON body is parsed into a PxeMarkPicModel, and a
 * blocking byte download. The asynchronous methods do their network work on a Jarvis executor and
 * post results to a Handler on the main looper, so callbacks run on the UI thread. The static
 * debugEnabled flag picks the dev or production host for the signed requests. Each multipart body
 * is built by encodeFormFields for the text parts, then a file part and the closing boundary, all
 * using the shared BOUNDARY.
 */
package com.meituan.android.uitool.biz.uitest.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.mark.PxeMarkPicModel;
import com.meituan.android.uitool.biz.mark.PxeMarkUploadModel;
import com.meituan.android.uitool.biz.uitest.base.ScreenshotUploader;
import com.sankuai.android.jarvis.Jarvis;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 网络库
 *
 */
public final class UiTestNetwork {
    public static final String INGEE_DEV_HOST = "http://ingee.st.example";
    public static final String INGEE_HOST = "https://ingee.example";
    public static final String ADD_IMAGE_URL = "http://monitor.dev.example/api/uicheck/addImage";
    /**
     * Generated once when the class loads and shared by every multipart request in the process;
     * the same value must appear in the Content-Type header and in every part delimiter of a body.
     */
    public static final String BOUNDARY = UUID.randomUUID().toString();
    public static final String BOUNDARY_PREFIX = "--";
    public static final String LINE_END = "\r\n";
    public static final String CHARSET = "utf-8"; // 设置编码
    /**
     * Used for both connect and read timeouts on the two upload requests; fetchMarkPicModel sets
     * neither, and downloadBytes sets only a 3-second connect timeout.
     */
    public static final int TIMEOUT_MS = 8000; //超时8s

    /**
     * Callbacks are posted to the main looper, so both methods run on the UI thread;
     * uploadScreenshot passes null to onSuccess and to onFailure for a non-200 status, and the
     * caught exception otherwise.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(Throwable e);
    }

    /**
     * Used only by uploadImage; onFailure carries no cause, so a non-200 status and an exception
     * look the same to the caller.
     */
    public interface UploadCallback {
        void onSuccess(ScreenshotUploader result);

        void onFailure();
    }

    static {
        // Runs once, when the class is first loaded, before any other static use.
        Paladin.record(-8547289208700409809L);
    }

    /**
     * 是否开启debug模式
     */
    public static boolean debugEnabled = false;
    /** Whether the design id was entered with the "000" prefix; the fetch dialog shows it again. */
    public static boolean zeroPrefixed = false;

    /**
     * Only stored and returned here; nothing in this class reads it when building a request.
     */
    public static boolean isZeroPrefixed() {
        return zeroPrefixed;
    }

    public static void setZeroPrefixed(boolean prefixed) {
        zeroPrefixed = prefixed;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Sends the image as multipart data on the Jarvis executor. The Handler targets the main
     * looper, so this can be called from any thread and the callback still runs on the UI thread.
     * A null image throws inside the try, and onFailure follows.
     */
    public static boolean uploadImage(final byte[] image, final String user, final UploadCallback callback) {
        //1. 获得传入的参数  2. 创建一个 handler  3. 执行该方法
        final Handler handler = new Handler(Looper.getMainLooper());
        // The request runs asynchronously, so the method returns false at once whatever the
        // outcome; the real result arrives only through the callback.
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // 表单参数
                    Map<String, String> imgParams = new HashMap<>();
                    imgParams.put("name", "rd");
                    imgParams.put("user", user);
                    // 声明一个url
                    URL imageUrl = new URL(ADD_IMAGE_URL);
                    // 创建http连接
                    HttpURLConnection imgConn = (HttpURLConnection) imageUrl.openConnection();

                    imgConn.setDoInput(true);//允许输入流
                    imgConn.setDoOutput(true);//允许输出流
                    imgConn.setUseCaches(false);//不允许使用缓存
                    imgConn.setRequestMethod("POST");  //请求方式
                    imgConn.setReadTimeout(TIMEOUT_MS);   //读取超时
                    imgConn.setConnectTimeout(TIMEOUT_MS); //连接超时
                    imgConn.setRequestProperty("Connection", "Keep-Alive");  //设置各种请求头
                    imgConn.setRequestProperty("Charset", CHARSET);  //设置编码
                    imgConn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY); //设置内容type

                    // Body order matters: text parts first, then the image part, then the closing
                    // boundary with a trailing "--"; the server needs that last delimiter to know
                    // the body ended.
                    DataOutputStream os = new DataOutputStream(imgConn.getOutputStream());
                    // The form fields are encoded as UTF-8 bytes.
                    os.write(encodeFormFields(imgParams).getBytes(CHARSET));  //写入 表单字段

                    // Each part opens with "--" plus BOUNDARY; the header lines end with a blank
                    // line before the raw bytes start.
                    os.writeBytes(BOUNDARY_PREFIX + BOUNDARY + LINE_END);
                    os.writeBytes("Content-Disposition:form-data;name=\"image\";filename=\"rd.png\"" + LINE_END);
                    os.writeBytes("Content-Type: image/jpg" + LINE_END);
                    os.writeBytes("Content-Transfer-Encoding: 8bit" + LINE_END);
                    os.writeBytes(LINE_END);
                    // Raw image bytes are written unchanged, and the LINE_END after them separates
                    // the data from the next delimiter.
                    os.write(image, 0, image.length); //写入图片流数据
                    os.writeBytes(LINE_END);
                    // 以 "--" 结尾,表示为消息体的结束边界
                    os.writeBytes(BOUNDARY_PREFIX + BOUNDARY + BOUNDARY_PREFIX + LINE_END);
                    os.flush();
                    os.close();

                    //获取从服务端发来的流
                    if (imgConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        StringBuilder result = new StringBuilder();
                        BufferedReader in = new BufferedReader(new InputStreamReader(imgConn.getInputStream()));
                        String line;

                        while ((line = in.readLine()) != null) {
                            result.append(line);
                        }
                        in.close();

                        // A response without a "message" string or an integer "code" makes the
                        // getters throw JSONException, which reaches the catch below and ends in
                        // onFailure.
                        final ScreenshotUploader uploader = new ScreenshotUploader();
                        JSONObject json = new JSONObject(result.toString());
                        uploader.message = json.getString("message");
                        uploader.code = json.getInt("code");

                        // With a null callback the parsed result is dropped; the request is still
                        // sent.
                        if (callback != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(uploader);
                                }
                            });
                        }
                    } else {
                        // Any status other than 200 skips reading the body entirely.
                        if (callback != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFailure();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any exception here, network or JSON, is printed and reported through
                    // onFailure.
                    e.printStackTrace();
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure();
                            }
                        });
                    }
                }
            }
        });
        return false;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        UiTestNetwork.debugEnabled = debugEnabled;
    }

    public static boolean getDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Builds one text part per map entry and leaves the closing delimiter to the caller. For
     * {"name":"rd"} the result is "--" + BOUNDARY + CRLF, the Content-Disposition, Content-Type
     * and Content-Transfer-Encoding lines, an empty line, "rd", then CRLF. An empty map gives an
     * empty string. HashMap order is not fixed, so the parts can appear in any order.
     */
    public static String encodeFormFields(Map<String, String> formFields) {
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> field : formFields.entrySet()) {
            encoded.append(BOUNDARY_PREFIX);
            encoded.append(BOUNDARY);
            encoded.append(LINE_END);
            encoded.append("Content-Disposition: form-data; name=\"" + field.getKey() + "\"" + LINE_END);
            // The charset named here is written as a literal, not taken from CHARSET.
            encoded.append("Content-Type: text/plain; charset=" + "utf-8" + LINE_END);
            encoded.append("Content-Transfer-Encoding: 8bit" + LINE_END);
            encoded.append(LINE_END);
            encoded.append(field.getValue());
            encoded.append(LINE_END);
        }
        return encoded.toString();
    }

    /**
     * Same multipart layout as uploadImage, but the request is signed, the host depends on
     * debugEnabled, and the file part is named "screenshot".
     */
    public static void uploadScreenshot(final PxeMarkUploadModel model, final ResultCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        //上传iamge
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    String uploadUrl = String.format("%s/api/open/onion/image/%s/visualTest", isDebugEnabled() ? INGEE_DEV_HOST : INGEE_HOST, model.id);
                    Map<String, String> map = new HashMap<>();
                    map.put("id", "" + model.id);
                    map.put("mis", model.mis);
                    map.put("machine_type", model.machine_type);
                    // The marks are sent as a single text field holding their Gson JSON
                    // serialization.
                    map.put("marks", new Gson().toJson(model.marks));

                    URL upload = new URL(uploadUrl);
                    HttpURLConnection req = (HttpURLConnection) upload.openConnection();
                    req.setDoInput(true);
                    req.setDoOutput(true);
                    req.setUseCaches(false);
                    req.setRequestMethod("POST");
                    //auth
                    Map<String, String> requestProperties = RequestSigner.buildAuthHeaders("POST", uploadUrl);
                    // Headers from RequestSigner are computed from the method and the full URL and
                    // applied before the other request properties are set.
                    for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                        req.setRequestProperty(entry.getKey(), entry.getValue());
                    }

                    req.setReadTimeout(TIMEOUT_MS);
                    req.setConnectTimeout(TIMEOUT_MS);
                    req.setRequestProperty("Connection", "Keep-Alive");
                    req.setRequestProperty("Charset", CHARSET);
                    req.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                    DataOutputStream os = new DataOutputStream(req.getOutputStream());
                    // The form text is encoded with String.getBytes() using the platform default
                    // charset, unlike uploadImage, which passes CHARSET.
                    os.write(encodeFormFields(map).getBytes());

                    os.writeBytes(BOUNDARY_PREFIX + BOUNDARY + LINE_END);
                    os.writeBytes("Content-Disposition:form-data;name=\"screenshot\";filename=\"rd.png\"" + LINE_END);
                    os.writeBytes("Content-Type: image/jpg" + LINE_END);
                    os.writeBytes("Content-Transfer-Encoding: 8bit" + LINE_END);
                    os.writeBytes(LINE_END);
                    os.write(model.screenshot, 0, model.screenshot.length); //写入图片流数据
                    os.writeBytes(LINE_END);
                    os.writeBytes(BOUNDARY_PREFIX + BOUNDARY + BOUNDARY_PREFIX + LINE_END);
                    os.flush();
                    os.close();

                    // Only the status is checked; the response body is never read, so success
                    // carries no data.
                    int responseCode = req.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(null);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null Throwable marks a non-200 reply, which lets the caller
                                // tell it apart from an exception passed in the catch below.
                                callback.onFailure(null);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asynchronous signed GET that fetches the detail for a design id and delivers it parsed; any
     * failure along the way reaches the callback as the caught exception.
     */
    public static void fetchMarkPicModel(final String id, final String mis, final ResultCallback<PxeMarkPicModel> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                StringBuilder stringBuilder = new StringBuilder();
                String graphicUrl = String.format("%s/api/open/onion/image/%s/detail?mis=%s", isDebugEnabled() ? INGEE_DEV_HOST : INGEE_HOST, id, mis);
                try {
                    URL url = new URL(graphicUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    //auth
                    Map<String, String> requestProperties = RequestSigner.buildAuthHeaders("GET", graphicUrl);
                    for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }

                    // There is no explicit status check here: HttpURLConnection.getInputStream
                    // throws IOException for error statuses, which sends control to the catch.
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = buffer.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    buffer.close();
                    connection.disconnect();
                    // Gson returns null for an empty body, so onSuccess can receive null;
                    // malformed JSON throws JsonSyntaxException and ends in onFailure.
                    final PxeMarkPicModel markPicModel = new Gson().fromJson(stringBuilder.toString(), PxeMarkPicModel.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(markPicModel);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread. It returns the whole
     * response body, or null when the URL is malformed or any I/O fails.
     */
    public static byte[] downloadBytes(String address) {
        byte[] outputBytes = null;
        InputStream input = null;
        try {
            URL url = new URL(address);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.setRequestMethod("GET");
            // Only the connect timeout is bounded at 3 seconds; reads use the connection's default
            // timeout.
            connection.setConnectTimeout(3 * 1000);
            connection.setUseCaches(true);
            connection.connect();
            // An error status makes getInputStream throw IOException, so the result stays null.
            input = connection.getInputStream();
            outputBytes = readStream(input);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream may already be closed by readStream; closing it again here covers the
            // path where readStream threw first.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outputBytes;
    }

    /**
     * Reads until end of stream in 512-byte chunks and then closes the input. For a 1300-byte
     * body, the reads return 512, 512 and 276 bytes, then -1, and the result is 1300 bytes long.
     */
    private static byte[] readStream(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        int len = 0;
        // read may return fewer bytes than the buffer holds, so only len bytes are copied each
        // time.
        while ((len = input.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }
        input.close();
        output.close();
        return output.toByteArray();
    }
}
