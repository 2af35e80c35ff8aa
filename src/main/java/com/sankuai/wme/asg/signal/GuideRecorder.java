/*
 * Collects JSON messages in memory and later writes them all to a text file in the public
 * Downloads directory. A lazily created shared instance owns actionList, so every recordData call
 * on that instance appends to the same list. onSave then writes whatever has built up so far. Each
 * message is wrapped in a small envelope before it is stored, and each save rewrites the whole
 * file from the list's string form.
 */
package com.sankuai.wme.asg.signal;

import android.os.Environment;
import android.util.Log;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideRecorder {
    public static final String TAG = "GuideRecorder";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static GuideRecorder sInstance;

    static {
        b.a("586e6749447666b0336a3e98624541c3");
    }

    public static GuideRecorder getInstance() {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // accessDispatch and the body below is skipped; the same guard opens each method here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a832d76d3d9da4941c062e6e648c7b19", 4611686018427387904L)) {
            return (GuideRecorder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a832d76d3d9da4941c062e6e648c7b19");
        }

        // Creates the instance on the first call; later calls return the same object and therefore
        // the same actionList.
        if (sInstance == null) {
            sInstance = new GuideRecorder();
        }
        return sInstance;
    }

    /**
     * Entries are only ever appended and onSave does not clear the list, so each save includes
     * every message recorded since the instance was created.
     */
    public ArrayList actionList = new ArrayList();

    public void recordData(JSONObject message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "d298efb69cdc17bc3ac7a094d782322d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "d298efb69cdc17bc3ac7a094d782322d");
            return;
        }

        Log.e(TAG, "---->>message: " + message);
        try {
            // Wraps the message as {"data": message, "cmd": "data"}; if put throws JSONException,
            // the trace is printed and nothing is added.
            JSONObject jsonData = new JSONObject();
            jsonData.put("data", message);
            jsonData.put("cmd", "data");
            Log.e(TAG, "---->>jsonObject: " + jsonData);

            actionList.add(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void onSave() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b880fd40766c0a86984f18dbc5fa705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b880fd40766c0a86984f18dbc5fa705");
            return;
        }

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/filter.txt";

        // ArrayList.toString joins each entry's JSON text with ", " inside brackets, so one
        // recorded message yields [{...}] and two yield [{...}, {...}].
        writeSDFile(path, actionList.toString());
    }

    public void writeSDFile(String strFilePath, String strBuffer) throws IOException {
        if (PatchProxy.isSupport(new Object[]{strFilePath, strBuffer}, this, changeQuickRedirect, false, "30c96be5876a0218f85d1753422c8772", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strFilePath, strBuffer}, this, changeQuickRedirect, false, "30c96be5876a0218f85d1753422c8772");
            return;
        }
        File file = new File(strFilePath);
        // Opening without an append flag truncates any existing file at this fixed path, so each
        // save replaces the previous one. The finally block closes the stream even if write
        // throws, and errors from opening, writing or closing reach the caller.
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            outputStream.write(strBuffer.getBytes());
        } finally {
            outputStream.close();
        }
    }
}
