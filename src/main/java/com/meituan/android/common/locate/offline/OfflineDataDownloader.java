/*
 * Counts how often GPS fixes fall in each geohash area and downloads binary offline station data
 * for the busiest areas and their neighbours. The data is stored under the app's files directory.
 * onLocationGot turns the fix's GPS extras into a 6-character geohash for the cell type and a
 * 7-character one for wifi, and feeds each into its own hit-count map through downloadOfflineData.
 * That method ranks the map and passes the top areas to downloadByClient, which applies throttles
 * kept in SharedPreferences and queues nine requests on a thread pool. post builds and sends each
 * request and hands a successful body to writeBinToFile, which stores it and deletes it again if
 * its head or tail marker does not match.
 */
package com.meituan.android.common.locate.offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.model.Coordinate;
import com.meituan.android.common.locate.model.Geohash;
import com.meituan.android.common.locate.provider.LocateSdkVersionProvider;
import com.meituan.android.common.locate.util.LocateThreadPool;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class OfflineDataDownloader {
    /**
     * checkFileComplete accepts a file only if its first four bytes, decoded by
     * LocationUtils.getIntFrom4Ba, equal this value.
     */
    private static final int CHECK_HEAD_RESULT = 0x28c8;
    private static final String TAG = "OfflineDataDownloader ";

    /**
     * Static, so it is shared by every instance; any constructor call with a non-null context sets
     * it. It holds the "lastDownTime" and "DownloadedData" keys.
     */
    private static SharedPreferences preferences;
    private static OfflineDataDownloader instance;

    /**
     * Query parameters are appended straight after the trailing "?" in post.
     */
    private String Url;
    /**
     * 5 * 60 * 1000 = 300000 ms must pass between two batches started by downloadByClient.
     */
    private static final long MIN_DOWNLOAD_GAP = 5 * 60 * 1000L;
    /**
     * Daily cap on the persisted "DownloadedData" byte counter: 2 * 1024 * 1024 = 2097152 bytes.
     */
    private static final long DOWNLOAD_DATA_LIMIT = 2 * 1024 * 1024;
    /**
     * Once the offline folder holds 10485760 bytes or more, writeBinToFile stops storing new
     * files.
     */
    private static final long STORAGE_DATA_LIMIT = 10 * 1024 * 1024;

    /**
     * Hit counts per geohash: cellMap uses 6-character keys and wifiMap uses 7-character keys.
     * Nothing in this class removes entries, so the maps grow with each new area seen.
     */
    private HashMap<String, Integer> cellMap;
    private HashMap<String, Integer> wifiMap;
    private Context context;
    private HttpClient httpClient;

    /**
     * Lazy singleton guarded by the class lock. Later calls return the first instance and ignore
     * their arguments.
     */
    public static OfflineDataDownloader getInstance(Context context, HttpClient httpClient) {
        synchronized (OfflineDataDownloader.class) {
            if (instance == null) {
                instance = new OfflineDataDownloader(context, httpClient);
            }
            return instance;
        }
    }

    /**
     * With a null context only the maps are created, and this instance's context and client stay
     * unset.
     */
    public OfflineDataDownloader(Context context, HttpClient httpClient) {
        this.Url = "https://api.example/locate/v2/sdk/station?";
        cellMap = new HashMap<>();
        wifiMap = new HashMap<>();
        if (context == null) {
            LogUtils.d(TAG + "context is null");
            return;
        }
        this.context = context;
        this.httpClient = httpClient;
        preferences = context.getSharedPreferences("offline", Context.MODE_PRIVATE);
    }

    /**
     * 该方法会改变cellMap和wifiMap中的值
     *
     * @param type: gsm or cdma or wifi
     */
    public void onLocationGot(Location location, String type) {
        // Holding the instance lock keeps the two map updates and rankings of one fix from
        // interleaving with another fix or with a running post.
        synchronized (this) {
            if (location != null) {
                LogUtils.d(TAG + "onLocationGot");
                final int wifiPrecision = 7;
                Bundle bundle = location.getExtras();
                // Coordinates are read from the "gpslat"/"gpslng" extras rather than the
                // Location's own latitude and longitude; a missing key yields 0.
                double lat = bundle.getDouble("gpslat", 0);
                double lng = bundle.getDouble("gpslng", 0);
                // Cell data uses a coarser 6-character geohash, while wifi uses precision 7, so
                // each wifi area is smaller.
                String cellGeohash = Geohash.from(lat, lng, 6).toBase32String();
                String wifiGeohash = Geohash.from(lat, lng, wifiPrecision).toBase32String();
                LogUtils.d(TAG + "gpsLat: " + lat + " gpsLng: " + lng);
                // Cell data is requested with the caller's type, while the wifi lookup always uses
                // "wifi".
                downloadOfflineData(type, cellGeohash, cellMap);
                downloadOfflineData("wifi", wifiGeohash, wifiMap);
            }
        }
    }

    private void downloadOfflineData(String type, String cellGeoHash, HashMap<String, Integer> map) {
        LogUtils.d(TAG + "downloadOfflineData");
        // 查询Map中是否已经含有该cellGeoHash,如果是将其使用次数加一；否则的话设置为1
        if (map.containsKey(cellGeoHash)) {
            LogUtils.d(TAG + "containsKey: " + cellGeoHash);
            int cellUseTimes = map.get(cellGeoHash);
            cellUseTimes = cellUseTimes + 1;
            map.put(cellGeoHash, cellUseTimes);
            LogUtils.d(TAG + "geohash: " + cellGeoHash + " hit times: " + cellUseTimes);
        } else {
            map.put(cellGeoHash, 1);
            LogUtils.d(TAG + "hit " + cellGeoHash + " times " + 1);
            return;
        }

        // sort map by value
        LinkedHashMap<String, Integer> sortedMap = sortMapByValue(map);
        Iterator<String> iterator = sortedMap.keySet().iterator();
        // rank the top three entries
        for (int i = 0; iterator.hasNext() && i < 3; i++) {
            String geoHash = iterator.next();
            int useTimes = sortedMap.get(geoHash);
            LogUtils.d(TAG + "rank " + (i + 1) + " geoHash " + geoHash + " useTimes " + useTimes);
            if (useTimes > 0) {
                // The first call that passes the throttles stamps lastDownTime. The next ranked
                // areas in the same pass therefore fall inside the five-minute gap and return
                // without downloading.
                downloadByClient(httpClient, type, geoHash);
            }
        }
    }

    // 判断下载的数据量是否达到上限
    private boolean reachDownloadMax() {
        // The counter is raised in post after each response and reset in downloadByClient when a
        // new day begins.
        synchronized (this) {
            if (preferences.getLong("DownloadedData", 0) >= DOWNLOAD_DATA_LIMIT) {
                return true;
            }
            return false;
        }
    }

    private void downloadByClient(final HttpClient httpClient, final String type,
                                  final String cellGeoHash) {
        if (httpClient == null) {
            LogUtils.d(TAG + "client is null");
            return;
        }

        // The counter reset happens before the gap check, so the first attempt on a new day clears
        // it even if that attempt is then throttled.
        long lastDownTime = preferences.getLong("lastDownTime", 0);
        if (!LocationUtils.isSameDay(lastDownTime, System.currentTimeMillis())) {
            preferences.edit().putLong("DownloadedData", 0).apply();
        }

        // With no stored time the default of 0 makes the difference huge, so the first ever
        // attempt passes this check.
        if (System.currentTimeMillis() - lastDownTime < MIN_DOWNLOAD_GAP) {
            LogUtils.d(TAG + "gap is too short");
            return;
        }

        if (!LocationUtils.isWifiConnected(context)) {
            LogUtils.d(TAG + "wifi unconnected");
            return;
        }

        if (reachDownloadMax()) {
            LogUtils.d(TAG + "reachDownloadMax");
            return;
        }

        // The timestamp is written before any request runs, so a batch whose requests fail still
        // blocks the next batch for five minutes.
        preferences.edit().putLong("lastDownTime", System.currentTimeMillis()).apply();

        // the geohash itself plus its eight neighbours
        Geohash geohash = Geohash.from(cellGeoHash);
        Geohash[] adj = geohash.getAdjacent();
        final Geohash[] newGeoHash = new Geohash[9];
        newGeoHash[0] = geohash;
        for (int i = 0; i < adj.length; i++) {
            newGeoHash[i + 1] = adj[i];
        }

        // The requests run off the caller's thread. Each post takes the instance lock, so
        // onLocationGot waits while a request is in progress.
        LocateThreadPool.getInstance().submit(new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < newGeoHash.length; i++) {
                    Geohash tmp = newGeoHash[i];
                    // An empty type sends no requests for any of the nine cells.
                    if (!TextUtils.isEmpty(type)) {
                        post(httpClient, tmp.toBase32String(), type);
                    }
                }
            }
        });
    }

    /**
     * The URL carries the cell centre as location=lat,lng, a type code, the train time of an
     * existing file and client_source. The body is kept only when both the HTTP status and the
     * X-StatusCode header are 200.
     */
    private void post(HttpClient httpClient, String geoHash, String type) {
        synchronized (this) {
            try {
                // type(1=GSM/2=CDMA/3=WiFi)
                StringBuffer urlBuilder = new StringBuffer();
                urlBuilder.append(Url);

                Geohash currentGeohash = Geohash.from(geoHash);
                Coordinate coordinate = currentGeohash.getCenter();
                double lat = coordinate.getLatitude();
                double lng = coordinate.getLongitude();
                String sLat = lat + "";
                String sLng = lng + "";
                String tmpLat = sLat;
                String tmpLng = sLng;
                // keep at most six decimal places
                String[] latArray = sLat.split("\\.");
                String[] lngArray = sLng.split("\\.");
                if (latArray.length > 1) {
                    if (latArray[1].length() > 6) {
                        latArray[1] = latArray[1].substring(0, 6);
                    }
                    tmpLat = latArray[0] + "." + latArray[1];
                }
                if (lngArray.length > 1) {
                    if (lngArray[1].length() > 6) {
                        lngArray[1] = lngArray[1].substring(0, 6);
                    }
                    tmpLng = lngArray[0] + "." + lngArray[1];
                }

                urlBuilder.append("location=").append(tmpLat).append(",").append(tmpLng);
                if (!TextUtils.isEmpty(type)) {
                    // A non-empty type other than gsm, cdma or wifi adds no type parameter.
                    if ("gsm".equals(type)) {
                        urlBuilder.append("&type=1");
                    } else if ("cdma".equals(type)) {
                        urlBuilder.append("&type=2");
                    } else if ("wifi".equals(type)) {
                        urlBuilder.append("&type=3");
                    }
                }

                // add traintime
                if (isFileExist(geoHash, type)) {
                    urlBuilder.append("&traintime=")
                            .append(OfflineSeek.getTrainTime(
                                    context.getFilesDir().getAbsolutePath() + "/offline/" + geoHash + "." + type + ".bin"));
                }
                LocateSdkVersionProvider provider = LocateSdkVersionProvider.getInstance();
                String client_source = provider.getAppPackageName() + provider.getAppVersion();
                urlBuilder.append("&client_source=").append(client_source);

                LogUtils.d(TAG + "url: " + urlBuilder.toString());
                HttpGet httpGet = new HttpGet(urlBuilder.toString());
                httpGet.addHeader("X-Stream-Response", "1");
                httpGet.addHeader("parse", "false");

                try {
                    HttpResponse response = httpClient.execute(httpGet);
                    String statusCode_X = null;

                    // Two levels of status apply: the HTTP status line first, then the
                    // X-StatusCode response header.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        Header[] headers = response.getAllHeaders();
                        for (Header header : headers) {
                            LogUtils.d(TAG + " header name :" + header.getName() + "header value: " + header.getValue());
                            if ("X-StatusCode".equals(header.getName())) {
                                statusCode_X = header.getValue();
                            }
                        }

                        if ("200".equals(statusCode_X)) {
                            LogUtils.d(TAG + "download offline data success " + geoHash + " " + type);
                            InputStream inputStream = response.getEntity().getContent();
                            writeBinToFile(inputStream, geoHash, type);
                        } else {
                            LogUtils.d(TAG + "download offline data failed " + geoHash + " " + type + " " + statusCode_X);
                        }
                    } else {
                        LogUtils.d(TAG + "request offline data service failed");
                    }
                    // The daily counter is charged with the entity's declared length for every
                    // response that arrives, whether or not its data was stored.
                    long ReportedData = response.getEntity().getContentLength();

                    ReportedData += preferences.getLong("DownloadedData", 0);
                    preferences.edit().putLong("DownloadedData", ReportedData).apply();

                } catch (IOException e) {
                    LogUtils.d(TAG + "download exception: " + e.getMessage());
                }
            } catch (Throwable e) {
                LogUtils.d(TAG + "post exception: " + e.getMessage());
            }
        }
    }

    /**
     * Copies the response body into the cell's .bin file and then validates it.
     */
    private void writeBinToFile(InputStream inputStream, String geoHash, String type) {
        File offlineDir = new File(context.getFilesDir(), "offline");

        // The size limit is checked only when the folder already exists and before writing, so the
        // folder can exceed 10 MB by the size of the file being written.
        if (offlineDir.exists()) {
            // 检查offlinedir是否超过数据存储上限
            long folderSize = getTotalSizeOfFilesInDir(offlineDir);
            if (folderSize >= STORAGE_DATA_LIMIT) {
                LogUtils.d(TAG + "offline data has reached max");
                return;
            }
            // 检查这块缓存数据是否存在，如果存在的话，删除缓存文件
            File cacheBinFile = new File(offlineDir.getAbsolutePath() + "/" + geoHash + "." + type + ".bin");
            // A non-empty old file is deleted first; an empty one is left for the new stream to
            // overwrite.
            if (cacheBinFile.exists() && cacheBinFile.length() != 0) {
                cacheBinFile.delete();
                LogUtils.d(TAG + cacheBinFile.getAbsolutePath() + " has been deleted");
            }
        }

        FileOutputStream fileOutputStream = null;
        try {
            // getBinFile creates the folder and an empty file if they are missing.
            fileOutputStream = new FileOutputStream(getBinFile(geoHash, type));
            byte[] buffer = new byte[4096];
            int bytes = 0;
            // Copies the body in chunks of up to 4096 bytes until read returns -1 at end of
            // stream.
            while ((bytes = inputStream.read(buffer, 0, 4096)) != -1) {
                fileOutputStream.write(buffer, 0, bytes);
            }
            fileOutputStream.close();
            inputStream.close();
            LogUtils.d(TAG + "write bin to file success " + geoHash);
        } catch (Exception e) {
            LogUtils.d("write bin to file error " + geoHash);
        } finally {
            try {
                // Closing again here covers the paths where an exception skipped the closes inside
                // try.
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException ignored) {
            }
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }

        // Validation also runs after a failed write, so a partial file is deleted unless both of
        // its markers match.
        if (!checkFileComplete(geoHash, type)) {
            LogUtils.d(TAG + "checkFileComplete failed " + geoHash);
            File file = getBinFile(geoHash, type);
            file.delete();
        } else {
            LogUtils.d(TAG + "checkFileComplete success");
        }
    }

    private boolean isFileExist(String cellGeoHash, String type) {
        if (TextUtils.isEmpty(cellGeoHash)) {
            LogUtils.d(TAG + "getFile type is null");
            return false;
        }

        String fileName = context.getFilesDir().getAbsolutePath() + "/offline/" + cellGeoHash + "." + type + ".bin";
        File binFile = new File(fileName);
        if (binFile.exists()) {
            return true;
        }
        return false;
    }

    // the file is complete when it starts with CHECK_HEAD_RESULT and ends with Integer.MAX_VALUE
    private boolean checkFileComplete(String geoHash, String type) {
        // getBinFile creates the file if it is missing, so in practice this only fails when
        // creation failed or the geohash is empty.
        File file = getBinFile(geoHash, type);
        if (file == null || !file.exists()) {
            return false;
        }

        boolean isValid = false;
        boolean checkHead = false;
        boolean checkTail = false;
        byte[] headBytes = new byte[4];
        byte[] tailBytes = new byte[4];
        RandomAccessFile rFile = null;
        try {
            rFile = new RandomAccessFile(file, "r");
            rFile.read(headBytes, 0, 4);
            // For a file shorter than four bytes, such as an empty file, the seek goes negative
            // and throws. The catch below then leaves isValid false.
            rFile.seek(file.length() - 4);
            rFile.readFully(tailBytes);

            checkHead = CHECK_HEAD_RESULT == LocationUtils.getIntFrom4Ba(headBytes);
            checkTail = Integer.MAX_VALUE == LocationUtils.getIntFrom4Ba(tailBytes);
            isValid = checkHead && checkTail;
        } catch (Throwable ig) {
            LogUtils.d(TAG + "checkFileComplete exception: " + ig.getMessage() + "file name: " + file.getName());
        } finally {
            if (rFile != null) {
                try {
                    rFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return isValid;
    }

    /**
     * Recursively sums the lengths of all files beneath the folder. A directory whose listing
     * returns null adds 0.
     */
    private long getTotalSizeOfFilesInDir(final File file) {
        if (file.isFile()) {
            return file.length();
        }
        final File[] children = file.listFiles();
        long total = 0;
        if (children != null) {
            for (final File child : children) {
                total += getTotalSizeOfFilesInDir(child);
            }
        }
        return total;
    }

    /**
     * Has side effects: it creates the offline folder and an empty file when they do not exist. A
     * caller that only wants the path leaves an empty file behind.
     */
    private File getBinFile(String cellGeoHash, String type) {
        if (TextUtils.isEmpty(cellGeoHash)) {
            LogUtils.d(TAG + "getFile type is null");
            return null;
        }
        File offlineDir = new File(context.getFilesDir(), "offline");
        if (!offlineDir.exists()) {
            offlineDir.mkdir();
        }
        File binFile = new File(offlineDir, cellGeoHash + "." + type + ".bin");
        if (!binFile.exists()) {
            try {
                binFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return binFile;
    }

    /**
     * Returns a new LinkedHashMap whose iteration order is by descending value; oriMap itself is
     * not changed. A null or empty input gives an empty map.
     */
    public LinkedHashMap<String, Integer> sortMapByValue(Map<String, Integer> oriMap) {
        LinkedHashMap<String, Integer> sortedMap = new LinkedHashMap<String, Integer>();
        if (oriMap == null || oriMap.isEmpty()) {
            return sortedMap;
        }
        List<Map.Entry<String, Integer>> entryList =
                new ArrayList<Map.Entry<String, Integer>>(oriMap.entrySet());
        Collections.sort(entryList, new MapValueComparator());

        Iterator<Map.Entry<String, Integer>> iter = entryList.iterator();
        Map.Entry<String, Integer> tmpEntry = null;
        while (iter.hasNext()) {
            tmpEntry = iter.next();
            sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());
        }
        return sortedMap;
    }

    // sorts entries by value, descending
    class MapValueComparator implements Comparator<Map.Entry<String, Integer>> {

        @Override
        public int compare(Map.Entry<String, Integer> me1, Map.Entry<String, Integer> me2) {
            // Descending order: the result is positive when me2 is larger. For example, me1=3 and
            // me2=5 gives 5 - 3 = 2, so me2 sorts first.
            int me1value = 0;
            int me2value = 0;
            try {
                me1value = me1.getValue();
                me2value = me2.getValue();
            } catch (NumberFormatException e) {
                me1value = 0;
            }
            return me2value - me1value;
        }
    }
}
