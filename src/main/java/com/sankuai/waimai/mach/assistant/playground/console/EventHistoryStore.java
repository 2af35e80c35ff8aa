/*
 * Keeps a disk-backed history of MachEvent entries, one file per event in an external storage
 * directory. Building the singleton lists the .event files and parses them on an AsyncTask: each
 * parsed file is recorded in fileByEntry as progress arrives, then all entries are appended to
 * entries at once and observers are notified. saveEvent and deleteEvent do their file I/O through
 * TaskExecutor and change entries, fileByEntry and the observers only after the disk step
 * succeeds. Each file holds the event name on its first line and the params as one JSON object on
 * the following line.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.sankuai.waimai.mach.utils.JsonUtil2;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventHistoryStore {

    public static final String EVENT_DIR_NAME = "mach_history_event";
    public static final String EVENT_FILE_SUFFIX = ".event";

    /**
     * Filled by the load, save and delete callbacks, not by callers directly; copyEntries gives
     * callers a snapshot instead.
     */
    public List<MachEvent> entries = new ArrayList<>();
    /**
     * Lookups rely on MachEvent's equals and hashCode, so an entry that is equal but not the same
     * object still finds its file.
     */
    public Map<MachEvent, File> fileByEntry = new HashMap<>();
    /**
     * Notified once after the initial load and once after each save or delete that changed state.
     */
    public DataSetObservable observable = new DataSetObservable();

    static {
        Paladin.record(-3969404139088618911L);
    }

    /**
     * The holder class is initialised on the first call, so that call also starts the disk scan
     * through the constructor.
     */
    public static EventHistoryStore getInstance() {
        return InstanceHolder.getInstance();
    }

    private EventHistoryStore() {
        loadHistory();
    }

    private static final class InstanceHolder {
        public static final EventHistoryStore INSTANCE = new EventHistoryStore();

        public static EventHistoryStore getInstance() {
            return INSTANCE;
        }
    }

    private void loadHistory() {
        File dir = getEventDir();
        if (!dir.exists()) {
            dir.mkdir();
        }

        EventFileFilter filter = new EventFileFilter(this);
        // listFiles returns null if the directory cannot be listed; doInBackground treats a null
        // array like an empty one.
        File[] files = dir.listFiles(filter);
        // AsyncTask.execute has to be called on the main thread, so the first getInstance call
        // should come from there.
        new EventLoadTask(new StoreLoadListener(this)).execute(files);
    }

    private static final class EventLoadTask extends AsyncTask<File, EventLoadTask.LoadProgress, List<MachEvent>> {

        interface LoadListener {
            void onEntryParsed(MachEvent entry, File file);
            void onEntriesLoaded(List<MachEvent> entries);
        }

        private static final class LoadProgress {
            public File file;
            public MachEvent entry;
            public LoadProgress(File file, MachEvent entry) {
                this.file = file;
                this.entry = entry;
            }
        }

        public LoadListener listener;

        private EventLoadTask(LoadListener listener) {
            this.listener = listener;
        }

        @Override
        protected List<MachEvent> doInBackground(File... params) {
            if (params == null || params.length == 0) {
                return Collections.emptyList();
            }

            List<MachEvent> result = new ArrayList<>();
            // Null or vanished files are skipped, and each parsed entry is published right away,
            // so fileByEntry is filled before onPostExecute adds the entries.
            for (File file : params) {
                if (file == null || !file.exists()) {
                    continue;
                }

                MachEvent entry = parseEvent(file);
                if (entry != null) {
                    result.add(entry);
                    publishProgress(new LoadProgress(file, entry));
                }
            }

            return result;
        }

        // The first line holds the event name, the remaining lines its parameters as JSON.
        private MachEvent parseEvent(File file) {
            Map<String, Object> params = new HashMap<>();
            FileReader fileReader = null;
            String name = null;
            try {
                // Any exception here, from an unreadable file or bad JSON, is swallowed; a name
                // read before the failure still yields an entry, with params left empty if the
                // JSON did not parse.
                fileReader = new FileReader(file);
                BufferedReader br = new BufferedReader(fileReader);
                name = br.readLine();

                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = br.readLine()) != null) {
                    // Lines are joined without separators, so for a file "click", "{"a":1}" the
                    // name is "click" and the params are {a=1}.
                    sb.append(line);
                }

                String json = sb.toString();
                if (!TextUtils.isEmpty(json)) {
                    params.putAll(JsonUtil2.parseJsonToMap(json));
                }
            } catch (Exception e) {
            } finally {
                closeQuietly(fileReader);
            }

            // An empty file or an empty first line gives no entry, and the loader skips the file.
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            MachEvent entry = new MachEvent();
            entry.name = name;
            entry.params = params;
            return entry;
        }

        @Override
        protected void onPostExecute(List<MachEvent> machEvents) {
            if (listener != null) {
                listener.onEntriesLoaded(machEvents);
            }
        }

        @Override
        protected void onProgressUpdate(LoadProgress... progress) {
            // publishProgress is always called with a single item, so only the first element is
            // read.
            if (listener != null && progress != null && progress[0] != null) {
                listener.onEntryParsed(progress[0].entry, progress[0].file);
            }
        }
    }

    private static final class StoreLoadListener implements EventLoadTask.LoadListener {

        private final EventHistoryStore store;

        public StoreLoadListener(EventHistoryStore eventHistoryStore) {
            store = eventHistoryStore;
        }

        @Override
        public void onEntryParsed(MachEvent entry, File file) {
            store.fileByEntry.put(entry, file);
        }

        @Override
        public void onEntriesLoaded(List<MachEvent> entries) {
            // Entries arrive in one batch after every file has been parsed, so observers see a
            // single change for the whole load.
            store.entries.addAll(entries);
            store.observable.notifyChanged();
        }
    }

    void deleteEvent(MachEvent entry) {
        // The file is null for an entry that is not mapped; the task then returns false and the
        // store is left unchanged.
        File file = this.fileByEntry.get(entry);
        DeleteEventTask task = new DeleteEventTask(this, file, entry);
        TaskExecutor.execute(task, null);
    }

    private static final class DeleteEventTask extends TaskExecutor.Task<Boolean> {

        private final EventHistoryStore store;
        private final File file;
        private final MachEvent entry;

        public DeleteEventTask(EventHistoryStore eventHistoryStore, File file, MachEvent entry) {
            this.store = eventHistoryStore;
            this.file = file;
            this.entry = entry;
        }

        @Override
        protected Boolean runInBackground() {
            if (file == null || !file.exists()) {
                return false;
            }

            return file.delete();
        }

        @Override
        protected void onComplete(Boolean value) {
            // Memory and observers are updated only when the file was actually deleted.
            if (value) {
                store.entries.remove(entry);
                store.fileByEntry.remove(entry);
                store.observable.notifyChanged();
            }
        }
    }

    void saveEvent(MachEvent entry) {
        // The duplicate check uses MachEvent.equals against the entries already loaded or saved.
        if (entries.contains(entry)) {
            return;
        }

        TaskExecutor.execute(new SaveEventTask(this, entry), null);
    }

    private static final class SaveEventTask extends TaskExecutor.Task<File> {

        private final EventHistoryStore store;
        private final MachEvent entry;

        public SaveEventTask(EventHistoryStore eventHistoryStore, MachEvent entry) {
            this.store = eventHistoryStore;
            this.entry = entry;
        }

        @Override
        protected File runInBackground() {
            // Null when the file could not be created, which makes onComplete a no-op.
            File eventFile = createEventFile(entry);
            if (eventFile == null) {
                return null;
            }

            FileWriter writer = null;
            try {
                writer = new FileWriter(eventFile);
                writer.write(entry.name);
                writer.write("\n");
                // Writes the layout parseEvent reads back: the name, a newline, then the params as
                // one JSON line.
                writer.write(new JSONObject(entry.params).toString());
                writer.flush();
            } catch (IOException e) {
                // On a write failure null is returned, so the entry is not added to the store.
                return null;
            } finally {
                closeQuietly(writer);
            }

            return eventFile;
        }

        @Override
        protected void onComplete(File value) {
            if (value != null) {
                store.entries.add(entry);
                store.fileByEntry.put(entry, value);
                store.observable.notifyChanged();
            }
        }
    }

    // Uses the first index not yet taken for this hash code and timestamp.
    private static File newEventFile(MachEvent entry) {
        File dir = getEventDir();
        // For an entry with hash code 42 saved at time T, the first candidate is 42_T_0.event,
        // then 42_T_1.event if that exists, and so on.
        String prefix = new File(dir, entry.hashCode() + "_" + new Date().getTime()).getPath();
        int number = 0;
        File file;
        do {
            file = new File(prefix + "_" + number + EVENT_FILE_SUFFIX);
            number++;
        } while (file.exists());

        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            // Null here is what tells SaveEventTask to give up.
            return null;
        }
    }

    public static File createEventFile(MachEvent entry) {
        return newEventFile(entry);
    }

    @NonNull
    public final List<MachEvent> copyEntries() {
        return new ArrayList<>(entries);
    }

    private static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null is ignored, and a failing close is printed rather than thrown, so a finally block does
     * not hide the method's own result.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered observers receive onChanged after each load, save or delete that changes the
     * store.
     */
    private void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    private void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
    
    private static File getEventDir() {
        // The history directory lives under the storage center's "wm_mach" area; mkdir creates
        // only this last level and its result is not checked.
        File dir = CIPStorageCenter.requestExternalFilePath(ContextHolder.getContext(), "wm_mach", EVENT_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    private static final class EventFileFilter implements FileFilter {

        private final EventHistoryStore store;

        public EventFileFilter(EventHistoryStore eventHistoryStore) {
            store = eventHistoryStore;
        }

        @Override
        public boolean accept(File pathname) {
            // Only the case-sensitive suffix is checked, so any file named this way in the
            // directory is parsed as an event.
            return pathname.getPath().endsWith(EVENT_FILE_SUFFIX);
        }
    }
}
