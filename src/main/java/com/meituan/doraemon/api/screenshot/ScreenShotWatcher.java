/*
 * Detects screenshots by watching the system image store rather than the screen. startWatch lazily
 * creates one instance that registers observers on the internal and external image URIs. Each
 * change runs on a worker thread, reads the newest image row, and obtains its size from the row or
 * from the file. The image must pass checkScreenShot's age, size and path-keyword tests before
 * every registered listener is called. stopWatch removes a listener, and when none remain it
 * unregisters both observers and drops the instance, so the next startWatch registers fresh ones.
 * Listener changes and notification synchronize on the class.
 */
package com.meituan.doraemon.api.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.util.ViewUtils;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.thread.MCThreadUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Monitor the screenshot for android OS
 * If we want to snapshot the screenshot event, we should call startWatch(listener) first, and call stopWatch(listener) when it is no longer needed
 */
public class ScreenShotWatcher {

    protected static final String TAG = "ScreenShotWatcher";

    /**
     * A path counts as a screenshot when its lowercased form contains any of these substrings,
     * e.g. "/sdcard/pictures/screenshots/screenshot_1.png" matches "screenshot".
     */
    private static final String[] KEYWORDS = new String[]{
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    /**
     * Bound to one image URI so the worker knows which store to query when a change arrives.
     */
    public class MediaContentObserver extends ContentObserver {
        private Uri mContentUri;

        public MediaContentObserver(Uri uri, Handler handler) {
            super(handler);
            mContentUri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            MCLog.i(TAG, mContentUri.toString());
            // Built with a null handler, onChange is not on a Handler's thread; the cursor query
            // and possible file decode are handed to MCThreadUtil's executor instead.
            MCThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    handleMediaContentChange(mContentUri);
                }
            });
        }
    }

    /**
     * Columns read from the newest row: the file path and the capture time in milliseconds used
     * for the 10-second window.
     */
    private static final String[] MEDIA_PROJECTIONS = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
    };

    /**
     * Exists only while at least one listener is registered; created in startWatch and cleared in
     * stopWatch.
     */
    private static volatile ScreenShotWatcher instance;

    /**
     * Created on the first addListener; a set, so adding the same listener twice keeps one entry
     * and one stopWatch removes it.
     */
    private Set<ScreenShotListener> listenerList;

    private ContentObserver mInternalObserver;

    private ContentObserver mExternalObserver;

    private void addListener(@NonNull ScreenShotListener listener) {
        if (listenerList == null) {
            listenerList = new HashSet<>();
        }
        listenerList.add(listener);
    }

    private void removeListener(@NonNull ScreenShotListener listener) {
        if (listenerList == null) {
            return;
        }
        listenerList.remove(listener);
    }

    private boolean hasListeners() {
        return listenerList != null && !listenerList.isEmpty();
    }

    /**
     * Registers with notifyForDescendants false, so only changes reported for these exact URIs
     * reach the observers.
     */
    private void init() {
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, null);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        //register the observer
        Context appContext = APIEnviroment.getInstance().getAppContext();
        appContext.getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        appContext.getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);
    }

    /**
     * Must be called with the same observer objects that init registered, which is why they are
     * kept in fields.
     */
    private void deinit() {
        //unregister the observer
        Context appContext = APIEnviroment.getInstance().getAppContext();
        appContext.getContentResolver().unregisterContentObserver(mInternalObserver);
        appContext.getContentResolver().unregisterContentObserver(mExternalObserver);
    }

    /**
     * Reads only the header through the content resolver. If the file cannot be opened, no decode
     * happens and the returned Point holds whatever the options held beforehand, which the
     * caller's 100-pixel test then sees.
     */
    private Point getImageSize(String imagePath) {
        Uri uri = Uri.fromFile(new File(imagePath));
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream inputStream = null;
        //This is to avoid the OutOfMemory Exception, only decode the boundary
        options.inJustDecodeBounds = true;
        try {
            inputStream = APIEnviroment.getInstance().getAppContext()
                    .getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (FileNotFoundException err) {
            //ignore the file not found err sometime
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }
        Point size = new Point();
        size.x = options.outWidth;
        size.y = options.outHeight;
        return size;
    }

    /**
     * Looks only at the newest row by DATE_ADDED, on the assumption that the change was caused by
     * the image just added.
     */
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Query the lastest a images which are just created by the user
            cursor = APIEnviroment.getInstance().getAppContext().getContentResolver()
                    .query(contentUri, MEDIA_PROJECTIONS, null, null,
                            MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            // A null cursor or an empty table ends handling with no callback.
            if (cursor == null) return;
            if (!cursor.moveToFirst()) return;
            // Get the path
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            // getColumnIndex gives -1 for a column the cursor does not contain; if either size
            // column is absent, the size comes from decoding the file.
            int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
            int heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
            String data = cursor.getString(dataIndex);
            if (data == null) return;
            long dateTaken = cursor.getLong(dateTakenIndex);
            int width = 0;
            int height = 0;
            if (widthIndex >= 0 && heightIndex >= 0) {
                width = cursor.getInt(widthIndex);
                height = cursor.getInt(heightIndex);
            } else {
                // On some phones the WIDTH and HEIGHT columns are unavailable, so decode the size from the file
                Point size = getImageSize(data);
                width = size.x;
                height = size.y;
            }
            // if the size of the image is less than 100x100, we ignore the files and assume it isn't the screenshot path
            if (width <= 100 || height <= 100) {
                return;
            }
            handleMediaRowData(data, dateTaken, width, height);
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String data, long dateTaken, int width, int height) {
        if (checkScreenShot(data, dateTaken, width, height)) {
            MCLog.i(TAG, data + " " + dateTaken);
            // Takes the class lock that startWatch and stopWatch hold, so the listener set cannot
            // change while callbacks run; iterating a copy lets a callback call stopWatch on this
            // thread without a ConcurrentModificationException.
            synchronized (ScreenShotWatcher.class) {
                for (ScreenShotListener listener : new HashSet<>(listenerList)) {
                    listener.onScreenshoted();  //inform all the callbacks
                }
            }
        } else {
            MCLog.i(TAG, "Not screenshot event");
        }
    }

    /**
     * Applies three tests in order: age, size against the screen, then path keywords; the first
     * failing test returns false.
     */
    private boolean checkScreenShot(String data, long dateTaken,
                                    int width, int height) {
        // Only images taken within the last 10s count as a screenshot event
        if (Math.abs(System.currentTimeMillis() - dateTaken) > 10 * 1000) {
            return false;
        }
        Context context = APIEnviroment.getInstance().getAppContext();
        int screenWidth = ViewUtils.getScreenWidthPixels(context);
        int screenHeight = ViewUtils.getScreenHeightPixels(context);
        // Images larger than the screen are not screenshots
        if (width > screenWidth && height > screenHeight || width > screenWidth && width > screenHeight) {
            return false;
        }

        if (TextUtils.isEmpty(data)) {
            return false;
        }
        // Lowercasing lets "Screenshot_01.png" match the lowercase keyword list.
        data = data.toLowerCase(Locale.getDefault());
        for (String keyWorld : KEYWORDS) {
            if (data.contains(keyWorld)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null listener is ignored, and the observers are registered only on the first call after no
     * instance exists.
     */
    public static synchronized void startWatch(ScreenShotListener listener) {
        if (listener == null) {
            return;
        }
        if (instance == null) {
            instance = new ScreenShotWatcher();
            instance.init();
        }
        instance.addListener(listener);
    }

    /**
     * Calls for a listener that was never added only remove nothing; unregistering happens once
     * the set is empty.
     */
    public static synchronized void stopWatch(ScreenShotListener listener) {
        if (listener == null || instance == null) {
            return;
        }
        instance.removeListener(listener);
        if (!instance.hasListeners()) {
            //no listeners remain, unregister the observers
            instance.deinit();
            // Clearing the instance makes the next startWatch create and register a new pair of
            // observers.
            instance = null;
        }
    }

}
