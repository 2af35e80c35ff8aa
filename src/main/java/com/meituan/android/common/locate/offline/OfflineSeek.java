/*
 * Estimates a device position from local binary lookup files stored in the app's files directory
 * under an offline folder, by looking up nearby cell towers and Wi-Fi access points and fusing the
 * hits. getOfflineResult picks the files using the geohash of a rough prior position and calls the
 * two getOfflineLocation overloads, which binary-search sorted fixed-size records. It hands each
 * hit, with its signal strength, to FullyConnetedComponent for the final estimate. getLocation
 * decodes a matched record into an Android Location, and getTrainTime reads the timestamp from a
 * file's header. A synchronized static slot also holds a start location for offline use.
 */
package com.meituan.android.common.locate.offline;

import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.Bundle;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.Geohash;
import com.meituan.android.common.locate.model.MTCellInfo;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class OfflineSeek {
    private static final String TAG = "OfflineSeek ";
    /**
     * Every lookup file is laid out as a 4-byte head, a 1-byte version, an 8-byte timestamp, then
     * fixed-size records, then a 4-byte tail, so the record area starts at byte 13.
     */
    private static final int VERSION_LENGTH = 1; //byte
    private static final int TIMESTAMP_LENGTH = 8; //byte
    private static final int HEAD_LENGTH = 4; //byte

    private static final int LAT_LENGTH = 4; //byte
    private static final int LON_LENGTH = 4; //byte
    private static final int RADIUS_LENGTH = 2; //byte
    private static final int TAIL_LENGTH = 4; //byte

    private static final int LAC_LENGTH = 2; //byte
    private static final int CID_LENGTH = 4; //byte
    /**
     * GSM records are 2 + 4 + 4 + 4 + 2 = 16 bytes: LAC, CID, latitude, longitude and radius, in
     * that order, as startGsmSeek and getLocation read them.
     */
    private static final int GSM_BODY_LENGTH = LAC_LENGTH + CID_LENGTH + LAT_LENGTH + LON_LENGTH + RADIUS_LENGTH;

    private static final int SID_LENGTH = 2; //byte
    private static final int NID_LENGTH = 2; //byte
    private static final int BID_LENGTH = 2; //byte
    /**
     * CDMA records are 2 + 2 + 2 + 4 + 4 + 2 = 16 bytes: SID, NID and BID, then the same position
     * fields, so every format puts the position at byte 6.
     */
    private static final int CDMA_BODY_LENGTH = SID_LENGTH + NID_LENGTH + BID_LENGTH + LAT_LENGTH + LON_LENGTH + RADIUS_LENGTH;

    private static final int MAC_LENGTH = 6; //byte
    /**
     * Wi-Fi records are 6 + 4 + 4 + 2 = 16 bytes, keyed by the access point MAC.
     */
    private static final int WIFI_BODY_LENGTH = MAC_LENGTH + LAT_LENGTH + LON_LENGTH + RADIUS_LENGTH;

    /**
     * Upper bounds on binary-search probes; when one is reached the search stops and reports no
     * match. The cell limit applies to both cell searches and the smaller one only to Wi-Fi.
     */
    private static final int MAX_CELL_SEEK_TIMES = 1000;
    private static final int MAX_SEEK_TIMES = 26;

    private Context context;
    private static OfflineSeek instance = null;
    /**
     * Shared across threads through the synchronized static setter and getter; stays null until a
     * location passes LocationUtils.locCorrect.
     */
    private static MtLocation offlineStartLocation = null;

    public OfflineSeek(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates one shared instance; the context passed on the first call is kept and later
     * arguments are ignored. The constructor is public as well, so other instances can still be
     * created.
     */
    public static synchronized OfflineSeek getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineSeek(context);
        }
        return instance;
    }

    /**
     * Returns null when nothing could be fused or anything fails, since every exception is caught
     * and logged. lat and lng only choose which files to read; they are not part of the result.
     */
    public Location getOfflineResult(List<MTCellInfo> cellInfos, List<ScanResult> wifiList, double lat, double lng) {
        LogUtils.d("OfflineSeek enter getOfflineResult");
        Location mLocation = null;
        try {
            // Cell files are bucketed by a precision-6 geohash and Wi-Fi files by a precision-7
            // one, which is a finer cell, so Wi-Fi lookups cover a smaller area around the prior
            // position.
            String geoHashStr6 = Geohash.from(lat, lng, 6).toBase32String();
            String geoHashStr7 = Geohash.from(lat, lng, 7).toBase32String();
            String wifiPath =
                    context.getFilesDir().getAbsolutePath() + "/offline/" + geoHashStr7 + ".wifi.bin";
            FullyConnetedComponent fullyConnetedComponent = new FullyConnetedComponent();
            File dir = new File(context.getFilesDir().getAbsolutePath() + "/offline");
            File[] listFiles = dir.listFiles();
            // The directory listing is only logged; it does not affect which files are opened.
            StringBuilder stringBuilder = new StringBuilder();
            if (listFiles != null) {
                for (File file : listFiles) {
                    String fileName = file.getName();
                    stringBuilder.append(fileName).append("\n");
                }
                LogUtils.d("OfflineSeek current file: " + stringBuilder.toString());
            }
            for (MTCellInfo info : cellInfos) {
                String radioType = info.radio_type;
                // Each cell is looked up in the file for its own radio type, e.g. a gsm cell in
                // the geohash6.gsm.bin file.
                String filePath =
                        context.getFilesDir().getAbsolutePath() + "/offline/" + geoHashStr6 + "." + radioType + ".bin";
                Location temp = getOfflineLocation(info, filePath);
                if (temp == null) {
                    continue;
                }
                int conf = 1;
                // extraInfo is the pipe-separated string lat|lng|accuracy|confidence|trainTime;
                // confidence is fixed at 1, and trainTime is an empty string when the header
                // cannot be read.
                String extraInfo =
                        temp.getLatitude() + "|" + temp.getLongitude() + "|" + temp.getAccuracy()
                                + "|" + conf + "|" + getTrainTime(filePath);
                int sig = (int) info.rss;
                // Cells are added with type 1 and Wi-Fi points with type 0; the cell's signal is
                // its rss truncated to int.
                fullyConnetedComponent.addPoint(1, extraInfo, sig);
                LogUtils.d("OfflineSeek add cell location");
            }
            int wifiSize = wifiList.size();
            if (wifiSize != 0) {
                int count = 0;
                for (ScanResult result : wifiList) {
                    // count rises for every scan result examined, matched or not, so this caps
                    // lookups at 50, not matches.
                    if (count == 50) {//wifi最多参与50个
                        break;
                    }
                    Location temp = getOfflineLocation(result, wifiPath);
                    if (temp == null) {
                        count++;
                        continue;
                    }
                    int conf = 1;
                    String extraInfo =
                            temp.getLatitude() + "|" + temp.getLongitude() + "|" + temp.getAccuracy()
                                    + "|" + conf + "|" + getTrainTime(wifiPath);
                    fullyConnetedComponent.addPoint(0, extraInfo, result.level);
                    LogUtils.d("OfflineSeek add wifi location");
                    count++;
                }
            }
            try {
                mLocation = fullyConnetedComponent.doGetPos();
                // The fix is stamped with the current wall-clock time. If doGetPos throws, or
                // returns null so that setTime throws, the catch below resets the result to null.
                mLocation.setTime(System.currentTimeMillis());
                LogUtils.d("OfflineSeek doGetPos: " + mLocation.getLongitude() + " " + mLocation.getLatitude());
                OfflineLogUtils.getInstance(context).d(mLocation);
            } catch (Exception e) {
                LogUtils.d("OfflineSeek doGetPos failed: " + e.getMessage());
                mLocation = null;
            }
        } catch (Throwable e) {
            LogUtils.d("OfflineSeek getOfflineResult " + e.getMessage());
        }
        return mLocation;
    }

    // find cellInfo 's location from .bin file which name by radio type
    private Location getOfflineLocation(MTCellInfo cellInfo, String path) {
        // Any open or read failure, including a missing file, is logged and yields null; the
        // finally block closes the file on every path.
        RandomAccessFile raf = null;
        Location mLocation = null;
        try {
            raf = new RandomAccessFile(path, "r");
            long fileLength = raf.length();
            if (raf.length() == 0) {
                LogUtils.d("OfflineSeek getOfflineLocation file length is 0 " + path);
                return mLocation;
            }
            LogUtils.d("OfflineSeek  getOfflineLocation file: " + path);
            LogUtils.d("OfflineSeek  cellInfo : " + cellInfo.radio_type + " lac:" + cellInfo.lac
                    + " cid:" + cellInfo.cid + " sid:" + cellInfo.sid + " nid:" + cellInfo.nid
                    + " bid:" + cellInfo.bid);
            long seekLength = raf.length() - TAIL_LENGTH;
            int record_length;
            // Any radio type other than gsm is treated as the CDMA layout and searched by SID, NID
            // and BID.
            if ("gsm".equals(cellInfo.radio_type)) {
                record_length = GSM_BODY_LENGTH;
            } else {
                record_length = CDMA_BODY_LENGTH;
            }

            // Rejects files whose record area is not a whole number of records. The subtraction
            // removes 4 + 1 + 8 + 4 = 17 framing bytes: a 65-byte file leaves 48 bytes, three
            // 16-byte records, and passes, while a 70-byte file leaves 53 and is rejected.
            if ((fileLength - TAIL_LENGTH - VERSION_LENGTH - TIMESTAMP_LENGTH - TAIL_LENGTH)
                    % record_length != 0) {
                LogUtils.d("OfflineSeek cell bin content error: " + path);
                return mLocation;
            }
            // The search window runs from the first record at byte 13 to the tail offset. Both
            // ends stay at 13 plus a multiple of the record length, so each probe lands on a
            // record boundary.
            long start = HEAD_LENGTH + VERSION_LENGTH + TIMESTAMP_LENGTH;
            long end = seekLength;
            if ("gsm".equals(cellInfo.radio_type)) {
                mLocation = startGsmSeek(cellInfo, start, end, raf, record_length);
            } else {
                mLocation = startCdmaSeek(cellInfo, start, end, raf, record_length);
            }
        } catch (Exception e) {
            LogUtils.d("getOfflineLocation cellInfo exception: " + e.getMessage());
        } finally {
            closeQuietly(raf);
        }
        return mLocation;
    }

    /**
     * Binary search over records sorted by SID, then NID, then BID, each read as an unsigned
     * 16-bit value. A mismatch on an earlier key moves the window without looking at the later
     * keys.
     */
    private Location startCdmaSeek(MTCellInfo cellInfo, long start, long end, RandomAccessFile raf, int record_length)
            throws IOException {
        byte[] buf = new byte[record_length];
        int lookupCount = 0;
        while (start <= end) {
            lookupCount++;
            if (lookupCount > MAX_CELL_SEEK_TIMES) {
                LogUtils.d("OfflineSeek cdma seek over times");
                return null;
            }
            // The probe is the middle record counted in whole records. With start 13 and end 77
            // there are (77 - 13) / 16 = 4 records in the span; half is 2, so the probe reads at
            // 13 + 32 = 45.
            raf.seek(start + (end - start) / record_length / 2 * record_length);
            raf.readFully(buf);
            byte[] sidBytes = new byte[2];
            System.arraycopy(buf, 0, sidBytes, 0, 2);
            // Masking with 0xFFFF turns the signed short into the range 0 to 65535, so a stored
            // 0xFFFF compares as 65535 rather than -1.
            int currentSid = 0x0000FFFF & LocationUtils.getShortFrom2Ba(sidBytes);
            if (cellInfo.sid == currentSid) {
                byte[] nidBytes = new byte[2];
                System.arraycopy(buf, 2, nidBytes, 0, 2);
                int currentNid = 0x0000FFFF & LocationUtils.getShortFrom2Ba(nidBytes);
                if (cellInfo.nid == currentNid) {
                    byte[] bidBytes = new byte[2];
                    System.arraycopy(buf, 4, bidBytes, 0, 2);
                    int currentBid = 0x0000FFFF & LocationUtils.getShortFrom2Ba(bidBytes);
                    if (cellInfo.bid == currentBid) {
                        return getLocation(buf, "cdma");
                    } else if (cellInfo.bid < currentBid) {
                        // Moving end or start one record past the probe shrinks the window, so the
                        // same record is never read twice.
                        end = start + (end - start) / record_length / 2 * record_length - record_length;
                    } else {
                        start = start + (end - start) / record_length / 2 * record_length + record_length;
                    }
                } else if (cellInfo.nid < currentNid) {
                    end = start + (end - start) / record_length / 2 * record_length - record_length;
                } else {
                    start = start + (end - start) / record_length / 2 * record_length + record_length;
                }
            } else if (cellInfo.sid < currentSid) {
                end = start + (end - start) / record_length / 2 * record_length - record_length;
            } else {
                start = start + (end - start) / record_length / 2 * record_length + record_length;
            }
        }
        return null;
    }

    /**
     * Same search as startCdmaSeek, but keyed by LAC as an unsigned 16-bit value, then by CID as a
     * 32-bit int read from bytes 2 to 5.
     */
    private Location startGsmSeek(MTCellInfo cellInfo, long start, long end, RandomAccessFile raf, int recordLength)
            throws IOException {
        byte[] buf = new byte[recordLength];
        int lookupCount = 0;
        while (start <= end) {
            lookupCount++;
            if (lookupCount > MAX_CELL_SEEK_TIMES) {
                LogUtils.d("OfflineSeek gsm seek over times");
                return null;
            }
            raf.seek(start + (end - start) / recordLength / 2 * recordLength);
            raf.readFully(buf);
            byte[] lacBytes = new byte[2];
            System.arraycopy(buf, 0, lacBytes, 0, 2);
            int currLac = 0x0000FFFF & LocationUtils.getShortFrom2Ba(lacBytes);
            if (cellInfo.lac == currLac) {
                LogUtils.d("OfflineSeek targetLac = currlac " + currLac);
                byte[] cidBytes = new byte[4];
                System.arraycopy(buf, 2, cidBytes, 0, 4);
                // CID is not masked, so the ordering comparisons use its signed value.
                int currCid = LocationUtils.getIntFrom4Ba(cidBytes);
                if (cellInfo.cid == currCid) {
                    LogUtils.d("OfflineSeek targetCid = currcid " + currCid);
                    return getLocation(buf, "gsm");
                } else if (cellInfo.cid < currCid) {
                    end = start + (end - start) / recordLength / 2 * recordLength - recordLength;
                } else {
                    start = start + (end - start) / recordLength / 2 * recordLength + recordLength;
                }
            } else if (cellInfo.lac < currLac) {
                end = start + (end - start) / recordLength / 2 * recordLength - recordLength;
            } else {
                start = start + (end - start) / recordLength / 2 * recordLength + recordLength;
            }
        }
        return null;
    }

    /**
     * Decodes the position fields shared by every record type and fills a Location; radio_type is
     * used only for logging.
     */
    private Location getLocation(byte[] all, String radio_type) {
        LogUtils.d("OfflineSeek enter getLocation");
        Location location = null;
        // every record keeps its lat/lng/radius after the first 6 key bytes
        int start = 6;
        byte[] latbyte = new byte[4];
        byte[] lngbyte = new byte[4];
        byte[] radbyte = new byte[2];
        System.arraycopy(all, start, latbyte, 0, 4);
        System.arraycopy(all, start + 4, lngbyte, 0, 4);
        System.arraycopy(all, start + 8, radbyte, 0, 2);
        location = new Location("gears");
        // Accuracy comes from the 2-byte radius read as a signed short.
        location.setAccuracy(LocationUtils.getShortFrom2Ba(radbyte));
        // Stored coordinates are integers in units of 1/1,200,000 degree, so 48000000 decodes to
        // 40.0. The pair converted by gps2Mars becomes the location, while the raw decoded values
        // are kept in the extras as gpslat and gpslng.
        double[] latlng = LocationUtils.gps2Mars(
                new double[]{LocationUtils.getIntFrom4Ba(latbyte) / 1.2E06,
                        LocationUtils.getIntFrom4Ba(lngbyte) / 1.2E06});
        location.setLatitude(latlng[0]);
        location.setLongitude(latlng[1]);
        Bundle mBundle = new Bundle();
        mBundle.putDouble("gpslat", LocationUtils.getIntFrom4Ba(latbyte) / 1.2E06);
        mBundle.putDouble("gpslng", LocationUtils.getIntFrom4Ba(lngbyte) / 1.2E06);
        LogUtils.d("SystemLocator geoHashStr7: " + Geohash.from(latlng[0], latlng[1], 7).toBase32String()
                + " lat:" + latlng[0] + "lng:" + latlng[1]);
        // Reverse-geocoded address fields are added when available. A failure while filling them
        // is logged, any fields put before it stay in the bundle, and the location is still
        // returned.
        LocationUtils.GeoCoderInfo geoCoderInfo = LocationUtils.getReGeoInfo(location);
        if (geoCoderInfo != null) {
            try {
                mBundle.putString("address", geoCoderInfo.getFullInfo());
                mBundle.putString("country", geoCoderInfo.getCountry());
                mBundle.putString("province", geoCoderInfo.getProvince());
                mBundle.putString("city", geoCoderInfo.getCity());
                mBundle.putString("district", geoCoderInfo.getDistrict());
                LogUtils.d("SystemLocator load address is: ");
                LogUtils.d("OfflineSeek regeo info: " + geoCoderInfo.getFullInfo());
            } catch (Exception e) {
                LogUtils.d("OfflineSeek put regeo info exception: " + e.getMessage());
            }
        }
        location.setExtras(mBundle);
        LogUtils.d("OfflineSeek getLocation: " + radio_type);
        return location;
    }

    /**
     * Wi-Fi counterpart of the cell lookup. It needs no separate empty-file check, because an
     * empty file gives (0 - 17) % 16 = -1 and fails the size test.
     */
    private Location getOfflineLocation(ScanResult scanResult, String path) {
        Location mLocation = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(path, "r");
            long fileLength = raf.length();
            long seekLength = raf.length() - TAIL_LENGTH;
            if ((fileLength - TAIL_LENGTH - VERSION_LENGTH - TIMESTAMP_LENGTH - TAIL_LENGTH)
                    % WIFI_BODY_LENGTH != 0) {
                LogUtils.d("OfflineSeek wifi bin content error: " + path);
                return mLocation;
            }
            int record_length = WIFI_BODY_LENGTH;
            LogUtils.d("OfflineSeek getOfflineLocation file: " + path);
            int lookupCount = 0;
            long start = HEAD_LENGTH + VERSION_LENGTH + TIMESTAMP_LENGTH;
            long end = seekLength;
            byte[] buf = new byte[record_length];
            while (start <= end) {
                lookupCount++;
                // Unlike the cell searches, reaching the limit breaks out of the loop and falls
                // through to the null result.
                if (lookupCount > MAX_SEEK_TIMES) {
                    LogUtils.d("OfflineSeek wifi seek over times");
                    break;
                }
                raf.seek(start + (end - start) / record_length / 2 * record_length);
                raf.readFully(buf);
                byte[] macbyte = new byte[6];
                System.arraycopy(buf, 0, macbyte, 0, 6);
                // Both MACs are stripped of colons and parsed as hexadecimal into a long, so
                // ordering follows the 48-bit numeric value; e.g. 00:00:00:00:01:00 is 256. A
                // BSSID that does not parse throws, and the lookup returns null.
                String cMac = LocationUtils.getMacFrom6Ba(macbyte).replace(":", "");
                String tMac = scanResult.BSSID.replace(":", "");
                long cMacl = Long.valueOf(cMac, 16);
                long tMacl = Long.valueOf(tMac, 16);
                if (tMacl == cMacl) {
                    return getLocation(buf, "wifi");
                } else if (tMacl < cMacl) {
                    end = start + (end - start) / record_length / 2 * record_length - record_length;
                } else {
                    start = start + (end - start) / record_length / 2 * record_length + record_length;
                }
            }
        } catch (Exception e) {
            LogUtils.d("getOfflineLocation wifiInfo exception: " + e.getMessage());
        } finally {
            closeQuietly(raf);
        }
        return mLocation;
    }

    //train time info is recorded in "VERSION" and "TIMESTAMP" area
    public static String getTrainTime(String path) {
        // Returns the header timestamp as a decimal string, or an empty string if the file cannot
        // be opened or is shorter than 13 bytes.
        String trainTime = "";
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(path, "r");
            // The timestamp sits right after the 4-byte head and the 1-byte version, at byte 5.
            long currentPos = HEAD_LENGTH + VERSION_LENGTH;
            raf.seek(currentPos);
            byte[] time = new byte[TIMESTAMP_LENGTH];
            raf.readFully(time);
            long timeStamp = LocationUtils.getLongFrom8Ba(time);
            LogUtils.d("OfflineSeek getTrainTime: " + timeStamp + path);
            trainTime = Long.toString(timeStamp);
        } catch (Exception e) {
            LogUtils.d("OfflineSeek getFileTrainTime exception: " + e.getMessage());
        } finally {
            closeQuietly(raf);
        }
        return trainTime;
    }

    /**
     * Errors from close are swallowed, so cleanup in finally blocks cannot replace the method's
     * result.
     */
    private static void closeQuietly(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A location rejected by LocationUtils.locCorrect leaves the previously stored start location
     * unchanged.
     */
    public static synchronized void updateOfflineStartLocation(Location location) {
        if (LocationUtils.locCorrect(location)) {
            offlineStartLocation = new MtLocation(location);
        }
    }

    public static synchronized MtLocation getOfflineStartLocation() {
        return offlineStartLocation;
    }
}
