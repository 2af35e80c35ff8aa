/*
 * Keeps a local file of location records for later upload: d() adds one JSON record per call,
 * built from a Location plus current Wi-Fi and cell data, until the file reaches its size cap, and
 * uploadLog() sends the whole file gzipped in one POST and then trims or deletes it. Both paths go
 * through readLogFile() and writeFile(), which are static synchronized and so share the class lock
 * with the trimming block in uploadLog(). The file and its directory live in static fields that
 * the constructor sets from the Context's files directory.
 */
package com.meituan.android.common.locate.offline;

import android.content.Context;
import android.location.Location;

import com.meituan.android.common.locate.provider.RadioInfoProvider;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.locate.util.ReporterUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class OfflineLogUtils {
    /**
     * Cap in bytes (51200). d() checks it before writing, so the last record written may carry the
     * file somewhat past it.
     */
    private static final int MAX_FILE_SIZE = 50 * 1024;// 50k
    /**
     * Static, so every instance and the static read and write helpers use the same file; each
     * constructor call with a Context reassigns it.
     */
    private static File log;
    private static String path = "";
    private static OfflineLogUtils instance;
    private static final String BASEURL = "https://apimobile.example/locate/v2/sdk/error";
    private static final String TAG = "OfflineLogUtils ";
    private RadioInfoProvider radioInfoProvider;
    private WifiInfoProvider wifiInfoProvider;

    /**
     * A null Context leaves the file fields as they were and both providers null, so d() then
     * writes records with only the location fields.
     */
    public OfflineLogUtils(Context _context) {
        if (_context != null) {
            path = _context.getFilesDir().getPath();
            log = new File(path + "/offline.log");
            if (!log.exists()) {
                try {
                    log.createNewFile();
                    LogUtils.d(TAG + "create log file success");
                } catch (IOException e) {
                    LogUtils.d(TAG + "create log file exception: " + e.getMessage());
                }
            }
            this.radioInfoProvider = new RadioInfoProvider(_context);
            this.wifiInfoProvider = WifiInfoProvider.getSingleton(_context);
        }
    }

    /**
     * Only the first call's Context is used; later calls return the same object whatever they
     * pass.
     */
    public static synchronized OfflineLogUtils getInstance(Context _context) {
        if (instance == null) {
            instance = new OfflineLogUtils(_context);
        }
        return instance;
    }

    /**
     * Recreates the file if it was deleted, for example by a finished upload, then skips the
     * record entirely once the file is at or past the cap.
     */
    public void d(Location location) {
        if (log == null) {
            log = new File(path + "/offline.log");
        }
        if (!log.exists()) {
            try {
                log.createNewFile();
                LogUtils.d(TAG + "create offline log file success");
            } catch (IOException e) {
                LogUtils.d(TAG + "create Offline log failed");
            }
        }
        if (log.length() >= MAX_FILE_SIZE) {
            LogUtils.d(TAG + "offline log file is full");
            return;
        }
        JSONObject out = new JSONObject();
        try {
            out.put("lat", location.getLatitude());
            out.put("lon", location.getLongitude());
            out.put("accuracy", location.getAccuracy());
            out.put("time", location.getTime());
            // The address defaults to an empty string when the extras bundle or its key is
            // missing.
            String address = location.getExtras() != null ? location.getExtras().getString("address", "") : "";
            out.put("address", address);

            JSONObject wifiAll = new JSONObject();
            if (wifiInfoProvider != null) {
                wifiInfoProvider.addWifiInfoForLocate(wifiAll);
                // getJSONArray throws if the provider added no "wifi_towers" key. The catch below
                // then keeps the fields already put, skips the cell data, and the record is still
                // written.
                out.put("wifi_towers", wifiAll.getJSONArray("wifi_towers"));
            }
            JSONObject cellAll = new JSONObject();
            if (radioInfoProvider != null) {
                radioInfoProvider.addCellInfoForLocate(cellAll);
                out.put("cell_towers", cellAll.getJSONArray("cell_towers"));
            }
        } catch (Exception e) {
            LogUtils.d(TAG + "d exception: " + e.getMessage());
        }
        // An empty file is opened without append, which truncates it. Otherwise the record is
        // added after the existing bytes with no separator.
        boolean append = false;
        if (log.length() != 0) { // not first
            append = true;
        }
        try {
            // The UTF-8 JSON bytes pass through LocationUtils' ba2hex and then hex2ba before being
            // written.
            byte[] content = LocationUtils.hex2ba(LocationUtils.ba2hex(out.toString().getBytes("UTF-8")));
            writeFile(log, content, append);
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG + e.getMessage());
        }
    }

    /**
     * Sends a snapshot of the whole file as one gzipped POST and clears only what was sent, so
     * records added during the request survive.
     */
    public void uploadLog(HttpClient httpClient) {
        try {
            HttpPost httpRequest = new HttpPost(BASEURL);
            httpRequest.addHeader("gzipped", "1");
            // The snapshot length is kept so the later trim knows how many bytes the server
            // received.
            byte[] data = readLogFile();
            if (data == null || data.length == 0) {
                LogUtils.d(TAG + "log content is null");
                return;
            }
            byte[] content = ReporterUtils.gz(data);
            httpRequest.setEntity(new ByteArrayEntity(content));
            HttpResponse response = httpClient.execute(httpRequest);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String result = EntityUtils.toString(response.getEntity(), "UTF-8");
                // Only a 200 reply whose body contains "success" clears the file. Any other reply
                // leaves it for the next attempt.
                if (result.contains("success")) {
                    LogUtils.d(TAG + " uploadLog success");
                    // The class lock keeps writes from d() (through writeFile) from landing
                    // between the re-read and the rewrite. Example: 1000 bytes sent and 1300 now
                    // present, so the last 300 bytes are written back and the file holds only
                    // them.
                    synchronized (OfflineLogUtils.class) {
                        byte[] current = readLogFile();
                        if (current != null && current.length > data.length) {
                            writeFile(log, Arrays.copyOfRange(current, data.length, current.length), false);
                        } else {
                            log.delete();
                        }
                    }
                    LogUtils.d(TAG + "uploadLog file is deleted");
                }
            }
        } catch (Throwable e) {
            // Network, gzip and file errors are all swallowed here. The file stays untouched
            // unless the trim step already ran.
            LogUtils.d(TAG + "uploadLog exception: " + e.getMessage());
        }
    }

    /**
     * Returns null when the file is absent or empty, or when allocating the buffer runs out of
     * memory. The buffer is sized from the length seen at entry.
     */
    public static synchronized byte[] readLogFile() {
        if (log == null || !log.exists() || log.length() == 0) {
            LogUtils.d(TAG + "offline log file doesn't exist or length is 0");
            return null;
        }
        FileInputStream _file = null;
        BufferedInputStream _buff = null;
        DataInputStream _in = null;
        byte[] data = null;
        try {
            _file = new FileInputStream(log);
            _buff = new BufferedInputStream(_file);
            _in = new DataInputStream(_buff);
            data = new byte[(int) log.length()];
            _in.read(data);
            _in.close();
        } catch (OutOfMemoryError e) {
            System.gc();
            LogUtils.d("readLogFile OOM");
        } catch (Throwable e) {
            LogUtils.d("readLogFile exception: " + e.getMessage());
        } finally {
            if (_in != null) {
                try {
                    _in.close();
                } catch (IOException e1) {
                    LogUtils.d("readLogFile exception: " + e1.getMessage());
                }
            }
            if (_buff != null) {
                try {
                    _buff.close();
                } catch (IOException e2) {
                    LogUtils.d("readLogFile exception: " + e2.getMessage());
                }
            }
            if (_file != null) {
                try {
                    _file.close();
                } catch (IOException e3) {
                    LogUtils.d("readLogFile exception: " + e3.getMessage());
                }
            }
        }
        return data;
    }

    /**
     * Returns false on any failure, which is logged under ReporterUtils. With append false the
     * file is truncated first, which uploadLog relies on when it writes back the unsent tail.
     */
    public static synchronized boolean writeFile(File file, byte[] data, boolean append) {
        boolean ret = true;
        FileOutputStream _output = null;
        DataOutputStream _out = null;
        try {
            _output = new FileOutputStream(file, append);
            _out = new DataOutputStream(_output);
            _out.write(data);
            _out.close();
        } catch (Throwable e) {
            LogUtils.log(com.meituan.android.common.locate.util.ReporterUtils.class, e);
            ret = false;
        } finally {
            if (_out != null) {
                try {
                    _out.close();
                } catch (IOException e1) {
                    LogUtils.log(com.meituan.android.common.locate.util.ReporterUtils.class, e1);
                }
            }
            if (_output != null) {
                try {
                    _output.close();
                } catch (IOException e2) {
                    LogUtils.log(com.meituan.android.common.locate.util.ReporterUtils.class, e2);
                }
            }
        }
        return ret;
    }
}
