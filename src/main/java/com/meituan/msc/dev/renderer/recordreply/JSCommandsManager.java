/*
 * Records the JS commands sent during a page and replays them later, keeping one manager per key
 * in the static managers map. setAction binds a manager to a react context and page id and picks
 * the mode. In RECORD mode commands are queued until a STOP_RECORD_ACTION broadcast sets stopped.
 * Page id, CSS text, commands and user view states are then written to fixed files. In REPLAY mode
 * those files are read back, the recorded page id is rewritten to the current one, and pollCommand
 * hands commands out in order.
 */
package com.meituan.msc.dev.renderer.recordreply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.FileIOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;

public class JSCommandsManager extends BroadcastReceiver {
    public static final String ACTION_PARAM_KEY = "msc_js_commands_action";
    public static final String ACTION_RECORD = "record";
    public static final String ACTION_REPLAY = "replay";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String COMMANDS_FILE = "msc_commands.txt";
    public static final String COMMAND_REPLY_FINISH = "commandReplyFinish";
    public static final String CSS_CONTENT_FILE = "msc_css_content.txt";
    public static JSCommandsManager lastManager;
    public static final String LOG_TAG = "JSCommands";
    public static final String PAGE_ID_FILE = "msc_pageId.txt";
    public static final String STOP_RECORD_ACTION = "msc_stop_record_commands";
    public static final String USER_STATE_FILE = "msc_user_state.txt";
    /**
     * The static methods that fill or walk it are synchronized on the class; release is not, so it
     * relies on the concurrent map alone.
     */
    public static final Map<String, JSCommandsManager> managers;

    static {
        Paladin.record(1167568474298916028L);
        managers = new ConcurrentHashMap();
    }

    public final Gson gson;
    public JSCommandAction action;
    public String cssContent;
    public volatile boolean dirty;
    public final String key;
    /**
     * Shared by both modes. enqueueCommand fills it while recording, readRendererCommandsFromFile
     * fills it for replay, and pollCommand drains it. Saving iterates without removing, so
     * recorded commands stay queued after a save.
     */
    public final Queue<JSCommand> pendingCommands;
    /**
     * Written to PAGE_ID_FILE when saving; during replay it is the id the recorded one is
     * rewritten to.
     */
    public int pageId;
    public ReactApplicationContext reactContext;
    /**
     * Volatile because onReceive sets it while enqueueCommand may read it on another thread; this
     * class never resets it.
     */
    public volatile boolean stopped;
    public UserStateProvider userStateProvider;
    /**
     * Set in this class only by readRendererCommandsFromFile, and null until a replay read
     * happens.
     */
    public List<ViewRecord> userStates;

    /**
     * Called by the runnable that onReceive posts to the UI thread. Despite its name it only
     * forwards to saveInBackground, which does the file work on a new thread.
     */
    public static void saveOnUiThread(JSCommandsManager jSCommandsManager) {
        jSCommandsManager.saveInBackground();
    }

    private JSCommandsManager(String key) {
        this.pendingCommands = new ConcurrentLinkedQueue();
        this.cssContent = null;
        this.dirty = false;
        this.key = key;
        // Both adapters are registered for JSCommand, so writing goes through JSCommandSerializer
        // and reading through JSCommandDeserializer, keeping params as a JSON string on each line.
        // ViewRecord uses Gson's default field mapping.
        this.gson = new GsonBuilder().registerTypeAdapter(JSCommand.class, new JSCommandSerializer()).registerTypeAdapter(JSCommand.class, new JSCommandDeserializer()).create();
    }

    public static synchronized JSCommandsManager getOrCreate(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ec90ede470e6a1deb7aa38959f1d3c3e", 4611686018427387904L)) {
            return (JSCommandsManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ec90ede470e6a1deb7aa38959f1d3c3e");
        }
        Map<String, JSCommandsManager> map = managers;
        // Check-then-put is atomic only because the method is synchronized. The same key returns
        // the same instance until release removes it.
        if (!map.containsKey(key)) {
            map.put(key, new JSCommandsManager(key));
        }
        return map.get(key);
    }

    public static synchronized JSCommandsManager findByContext(ReactApplicationContext reactApplicationContext) {
        Object[] objArr = {reactApplicationContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f21bf9349a01691404f166fa353750b3", 4611686018427387904L)) {
            return (JSCommandsManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f21bf9349a01691404f166fa353750b3");
        } else if (reactApplicationContext == null) {
            return null;
        } else {
            for (Map.Entry<String, JSCommandsManager> entry : managers.entrySet()) {
                // Identity comparison; if several managers share one context, the first met in the
                // map's unordered iteration wins.
                if (entry.getValue().reactContext == reactApplicationContext) {
                    return entry.getValue();
                }
            }
            return null;
        }
    }

    /** The manager recording or replaying for context (its page's react context or that context's base), or null. */
    public static synchronized JSCommandsManager getInstance(Context context) {
        if (context == null) {
            return null;
        }
        for (JSCommandsManager manager : managers.values()) {
            // Managers whose setAction has not run yet have no reactContext and are skipped rather
            // than matched.
            if (manager.reactContext != null && (manager.reactContext == context || manager.reactContext.getBaseContext() == context)) {
                return manager;
            }
        }
        return null;
    }

    private String getKey() {
        return this.key;
    }

    private void setUserStateProvider(UserStateProvider provider) {
        this.userStateProvider = provider;
    }

    private void setAction(ReactApplicationContext reactApplicationContext, JSCommandAction jSCommandAction, int pageId) {
        Object[] objArr = {reactApplicationContext, jSCommandAction, Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7193ba9974fe51dc7096eb8eb1ce7cf", 4611686018427387904L)) {
            ReporterLogger.d(LOG_TAG, "setAction: ", jSCommandAction);
            // Fields are assigned before the mode branch because readRendererCommandsFromFile
            // rewrites recorded ids to this.pageId and would otherwise use the old value.
            this.reactContext = reactApplicationContext;
            this.action = jSCommandAction;
            this.pageId = pageId;
            if (jSCommandAction == JSCommandAction.RECORD) {
                // The receiver is registered only in RECORD mode, which is why release unregisters
                // only recording managers. A NONE action just stores the fields.
                reactApplicationContext.registerReceiver(this, new IntentFilter(STOP_RECORD_ACTION));
            } else if (jSCommandAction == JSCommandAction.REPLAY) {
                // Reads synchronously on the calling thread and appends to pendingCommands without
                // clearing what is already queued.
                readRendererCommandsFromFile();
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7193ba9974fe51dc7096eb8eb1ce7cf");
        }
    }

    private JSCommandAction getAction() {
        return this.action;
    }

    public void enqueueCommand(JSCommand jSCommand) {
        Object[] objArr = {jSCommand};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "281b61356563f4cf0054cde5cc484ab1", 4611686018427387904L)) {
            // Once stopped, new commands are dropped, so the queue no longer grows while the save
            // iterates it.
            if (!this.stopped) {
                this.pendingCommands.add(jSCommand);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "281b61356563f4cf0054cde5cc484ab1");
        }
    }

    private boolean isStopped() {
        return this.stopped;
    }

    public JSCommand pollCommand() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26faa0a7cc889b54def5274e95cdcbd2", 4611686018427387904L)) {
            return (JSCommand) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26faa0a7cc889b54def5274e95cdcbd2");
        }
        // Returns null when the queue is empty; each command comes out once, in the order it was
        // added.
        return this.pendingCommands.poll();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReporterLogger.d(LOG_TAG, "onReceive: msc_stop_record_commands");
        // Set before saving, so enqueueCommand stops adding before the background write starts.
        this.stopped = true;
        // Either branch ends with saveInBackground running on the UI thread, so the user-state
        // snapshot is always taken there.
        if (UiThreadUtil.isOnUiThread()) {
            saveInBackground();
        } else {
            UiThreadUtil.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    JSCommandsManager.saveOnUiThread(JSCommandsManager.this);
                }
            });
        }
    }

    private void saveInBackground() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27d54487fff143d17657f7ce2b3c79e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27d54487fff143d17657f7ce2b3c79e7");
            return;
        }
        UserStateProvider provider = this.userStateProvider;
        // States are read on the current thread before the worker starts. A missing provider
        // yields null, which makes the save skip the user-state file and leave any earlier one in
        // place.
        final List<ViewRecord> states = provider == null ? null : provider.getUserStates();
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                JSCommandsManager.this.saveRendererCommandsToFile(states);
            }
        }).start();
    }

    public static void release(Context context, String key) {
        Object[] objArr = {context, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "654042b1d516f9ec3e4b5b584380359e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "654042b1d516f9ec3e4b5b584380359e");
        } else if (!TextUtils.isEmpty(key)) {
            JSCommandsManager jSCommandsManager = managers.get(key);
            if (jSCommandsManager != null && jSCommandsManager.action == JSCommandAction.RECORD) {
                context.unregisterReceiver(jSCommandsManager);
                managers.remove(key);
            }
        }
    }

    public static JSCommandAction parseAction(Uri uri) {
        String actionValue;
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "41aa62eb2d8a8bb473a7cb0bc70f99b4", 4611686018427387904L)) {
            return (JSCommandAction) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "41aa62eb2d8a8bb473a7cb0bc70f99b4");
        }
        // A null uri maps to the empty string and so to NONE. A uri without the parameter gives
        // null from getQueryParameter, which equalsIgnoreCase also rejects. Matching ignores case,
        // so msc_js_commands_action=Replay yields REPLAY.
        if (uri == null) {
            actionValue = "";
        } else {
            actionValue = uri.getQueryParameter(ACTION_PARAM_KEY);
        }
        if (ACTION_RECORD.equalsIgnoreCase(actionValue)) {
            return JSCommandAction.RECORD;
        }
        if (ACTION_REPLAY.equalsIgnoreCase(actionValue)) {
            return JSCommandAction.REPLAY;
        }
        return JSCommandAction.NONE;
    }

    private File getCacheFile(String fileName) {
        Object[] objArr = {fileName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dca0f1048281964e99bc87e2468a505", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dca0f1048281964e99bc87e2468a505");
        }
        // Every manager resolves to this same directory and the same fixed file names, so the key
        // plays no part in where data goes and each save overwrites the last.
        File requestExternalFilePath = CIPStorageCenter.requestExternalFilePath(MSCEnvHelper.getContext(), "msc_command_replay", "commands");
        if (!requestExternalFilePath.exists()) {
            requestExternalFilePath.mkdirs();
        }
        return new File(requestExternalFilePath, fileName);
    }

    public final void saveRendererCommandsToFile(List<ViewRecord> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d80e4f3034317c23369dc8e3996cb0bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d80e4f3034317c23369dc8e3996cb0bd");
            return;
        }
        ReporterLogger.d(LOG_TAG, "saveRendererCommandsToFile");
        // Page id 12 is written as the text 12, which replay later uses as the pattern to replace.
        FileIOUtils.writeToFile(getCacheFile(PAGE_ID_FILE), this.pageId + "", false);
        FileIOUtils.writeToFile(getCacheFile(CSS_CONTENT_FILE), this.cssContent, false);
        // Truncates and rewrites the command file. Gson's compact output keeps each command on one
        // line, so readLine can parse them back one at a time.
        try (FileWriter fileWriter = new FileWriter(getCacheFile(COMMANDS_FILE))) {
            for (JSCommand jSCommand : this.pendingCommands) {
                fileWriter.write(gson.toJson(jSCommand) + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Skipped when no provider existed, so a user-state file from an earlier save is left as
        // is.
        if (list != null) {
            try (FileWriter userStateWriter = new FileWriter(getCacheFile(USER_STATE_FILE))) {
                for (ViewRecord viewRecord : list) {
                    userStateWriter.write(gson.toJson(viewRecord) + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final void readRendererCommandsFromFile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e18a3c26bad7baaa078ea16add63830", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e18a3c26bad7baaa078ea16add63830");
            return;
        }
        ReporterLogger.d(LOG_TAG, "readRendererCommandsFromFile");
        // The id saved by the last recording, used as the text to search for in every line read
        // below.
        String recordedPageId = FileIOUtils.readFromFile(getCacheFile(PAGE_ID_FILE));
        this.cssContent = FileIOUtils.readFromFile(getCacheFile(CSS_CONTENT_FILE));
        // Example: recorded id 12 and current pageId 37, so a line holding "params":"[12]" is
        // parsed as if it read [37]. replaceAll treats the recorded id as a regular expression and
        // replaces every match anywhere in the line.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(getCacheFile(COMMANDS_FILE)))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                // End of file ends the loop. A missing commands file throws FileNotFoundException,
                // caught below, leaving the queue unchanged.
                if (readLine == null) {
                    break;
                }
                // Recorded lines refer to the old page id; point them at the current page.
                this.pendingCommands.add(gson.fromJson(readLine.replaceAll(recordedPageId, this.pageId + ""), JSCommand.class));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Replaced on every read, so user states from an earlier read are discarded, even though
        // commands are appended.
        this.userStates = new ArrayList();
        try (BufferedReader userStateReader = new BufferedReader(new FileReader(getCacheFile(USER_STATE_FILE)))) {
            while (true) {
                String readLine2 = userStateReader.readLine();
                if (readLine2 != null) {
                    this.userStates.add(gson.fromJson(readLine2.replaceAll(recordedPageId, this.pageId + ""), ViewRecord.class));
                } else {
                    return;
                }
            }
        } catch (IOException e) {
            // A missing user-state file is caught here, leaving userStates as an empty list rather
            // than null.
            e.printStackTrace();
        }
    }

    private List<ViewRecord> getUserStates() {
        return this.userStates;
    }

    private String getCssContent() {
        return this.cssContent;
    }

    private void setCssContent(String cssContent) {
        this.cssContent = cssContent;
    }

    private int getPageId() {
        return this.pageId;
    }

    class JSCommandDeserializer implements JsonDeserializer<JSCommand> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public JSCommandDeserializer() {
        }

        @Override
        public JSCommand deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            Object[] objArr = {jsonElement, type, jsonDeserializationContext};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95bd9c68f4f88cb7c322ca762afd756e", 4611686018427387904L)) {
                return (JSCommand) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95bd9c68f4f88cb7c322ca762afd756e");
            }
            // Reverses JSCommandSerializer: params arrive as a JSON string and are parsed into a
            // JSONArray.
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            JSCommand jSCommand = new JSCommand();
            jSCommand.module = asJsonObject.get("module").getAsString();
            jSCommand.method = asJsonObject.get("method").getAsString();
            String asString = asJsonObject.get("params").getAsString();
            try {
                // A malformed params string is printed and leaves params null, while module and
                // method stay set.
                jSCommand.params = new JSONArray(asString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jSCommand;
        }
    }

    class JSCommandSerializer implements JsonSerializer<JSCommand> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public JSCommandSerializer() {
        }

        @Override
        public JsonElement serialize(JSCommand jSCommand, Type type, JsonSerializationContext jsonSerializationContext) {
            Object[] objArr = {jSCommand, type, jsonSerializationContext};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "856152cb8c1d63b0b52273dc44e1da1c", 4611686018427387904L)) {
                return (JsonElement) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "856152cb8c1d63b0b52273dc44e1da1c");
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("module", jSCommand.module);
            jsonObject.addProperty("method", jSCommand.method);
            // The array [1,2] is written as the string value "[1,2]" rather than as a nested
            // array, which the deserializer reads back with getAsString.
            jsonObject.addProperty("params", jSCommand.params.toString());
            return jsonObject;
        }
    }
}
