/*
 * Unpacks an offline bundle zip: the entry "bundle.json" is read as a JSON array of resource
 * descriptors, and every other entry's name is taken as a decimal index into that array. Each
 * resolved descriptor is stamped with scope, group and a default time, and its config is
 * collected. Its entry stream goes to the callback only if the callback asks for it, and onFinish
 * then receives every collected config. Closing the ZipFile in finally also closes the entry
 * streams, so onRes must consume its stream before returning.
 */
package com.dianping.titans.service;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;

public final class OffBundleParser
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "knb_obpr";

    public OffBundleParser()
    {
        if (PatchProxy.isSupport( new Object[0],  this, changeQuickRedirect, false, "47f5b89f0d48dbd26341a6a55b5052d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0],  this, changeQuickRedirect, false, "47f5b89f0d48dbd26341a6a55b5052d9", new Class[0], Void.TYPE);
        }

    }

    /**
     * Throws if the archive cannot be opened or lacks "bundle.json", and Integer.parseInt throws
     * NumberFormatException for any other entry whose name is not a plain integer (for example
     * "res/"), which aborts the whole parse before onFinish.
     */
    public static void parse(String scope, String group, File f, ICallback cb) throws Exception
    {
        if (PatchProxy.isSupport( new Object[] { scope, group, f, cb },  null, changeQuickRedirect, true, "0effa74e012a4cd7d365eb358cb541d7", 4611686018427387904L, new Class[] {String.class, String.class, File.class, ICallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[] { scope, group, f, cb },  null, changeQuickRedirect, true, "0effa74e012a4cd7d365eb358cb541d7", new Class[] {String.class, String.class, File.class, ICallback.class}, Void.TYPE);
            return;
        }

        ZipFile zf = null;

        try {

            // Taken once, so every descriptor without a stamp in the same bundle gets the
            // identical time.
            long now = System.currentTimeMillis();

            zf = new ZipFile(f);

            Enumeration<? extends ZipEntry> entries = zf.entries();

            if(entries == null) {
                throw new RuntimeException("no entry");

            } else {

                ArrayList<ZipEntry> zipEntries = new ArrayList<>();

                InputStream infoStream = null;

                while(entries.hasMoreElements()) {

                    ZipEntry en = entries.nextElement();

                    // The info entry is only opened here; the remaining entries are kept and
                    // processed after the descriptor array is parsed.
                    if("bundle.json".equals(en.getName())) {
                        infoStream = zf.getInputStream(en);
                    } else {
                        zipEntries.add(en);
                    }

                }

                if(infoStream == null) {
                    throw new RuntimeException("no info");
                }

                ByteArrayOutputStream baos = new ByteArrayOutputStream(10 * 1024);

                FileUtil.copyStreamWithClose(infoStream, baos);

                // Decodes with the platform default charset.
                JSONArray infoArray = new JSONArray(new String(baos.toByteArray()));

                if(KNBWebManager.isDebug()) {
                    Log.e(TAG, "info: " + infoArray);
                }

                List<CacheInfo> serviceConfigs = new ArrayList<>(infoArray.length());

                for(ZipEntry en : zipEntries) {

                    String name = en.getName();

                    // Entry "2" maps to the array element at index 2; a descriptor that comes back
                    // null is skipped and contributes no config.
                    NetResult.OffBundleResInfo info = Util.fromJson(infoArray.optString(Integer.parseInt(name)), NetResult.OffBundleResInfo.class);

                    if(info == null) {
                        continue;
                    }

                    // A stamp of 0 counts as unset and is replaced by the parse start time.
                    if(info.stamp == 0) {
                        info.stamp = now;
                    }

                    info.scope = scope;
                    info.group = group;

                    // The config is added before the isResNeed check, so onFinish also lists
                    // resources the callback declined.
                    serviceConfigs.add(info.asServiceConfig());

                    if(cb.isResNeed(info)) {
                        cb.onRes(info, zf.getInputStream(en));

                    } else {

                        if(KNBWebManager.isDebug()) {
                            Log.e(TAG, "dropped: " + name);
                        }

                    }

                }

                // Reached only when every entry was processed without an exception.
                cb.onFinish(serviceConfigs);

            }

        } finally {

            if(zf != null) {
                // Close failures are swallowed so they cannot replace an exception thrown from the
                // try block.
                try {
                    zf.close();
                } catch(Throwable e) {

                }
            }

        }
    }

    /**
     * Per entry, isResNeed is called, then onRes only when it returned true; onFinish is called
     * once after all entries.
     */
    interface ICallback
    {
        /**
         * If the resource already exists, you can return false directly.
         */
        boolean isResNeed(NetResult.OffBundleResInfo info);

        void onRes(NetResult.OffBundleResInfo info, InputStream ins);

        void onFinish(List<CacheInfo> confs);
    }
}
