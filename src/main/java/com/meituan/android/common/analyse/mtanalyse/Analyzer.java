/*
 * Stores analytics events in a local database and uploads them in batches over HTTP. logEvent
 * builds an Event with a seconds timestamp and JSON-serialized values, inserts it, notifies the
 * EventListeners, then asks the ReportStrategy list whether to upload. A yes starts one
 * EventReportTask, and the mIsReporting flag stops a second one from starting. Every report task
 * runs in the background and posts a form body of type and JSON content, where interceptors fill
 * shared fields. The body is gzipped above a size threshold, and the post counts as success only
 * when the reply JSON has status 200. onStart and onStop count live activities so that "start" and
 * "quit" are logged only at the first start and the last stop.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.AnalyseModernAsyncTask;
import android.text.TextUtils;

import com.meituan.android.common.analyse.mtanalyse.bean.EventWrapper;
import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.android.common.analyse.mtanalyse.interfaces.AnalyseInterceptor;
import com.meituan.android.common.analyse.mtanalyse.interfaces.JsonSerializer;
import com.meituan.android.common.analyse.mtanalyse.interfaces.ReportStrategy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Analyzer {


    public interface AnalyzerFactory {
        Analyzer getAnalyzer(Context context);
    }

    private static final String DB_NAME = "meituan_analyse.db";
    private static final String DEBUG_URL = "http://192.168.2.228/data/collect.json";
    private static final String URL = "http://mreport.analytics.example/data/collect.json";

    /**
     * Each query in EventReportTask reads at most this many rows, so one POST carries at most 100
     * events.
     */
    public static final int MAX_REPORT_EVENT_AMOUNT = 100;

    private DbController dbController;
    private List<AnalyseInterceptor> mInterceptors;
    private List<ReportStrategy> mReportStrategies;
    private Set<EventListener> mEventListeners;
    private Set<StartQuitEventListener> mStartQuitEventListeners;
    private JsonSerializer mJsonSerializer;
    private HttpClient mHttpClient;
    /**
     * Set by compareAndSet in report() and cleared in EventReportTask.onPostExecute, so at most
     * one event upload loop runs at a time.
     */
    private AtomicBoolean mIsReporting;
    /**
     * Ids of events that were uploaded but could not be deleted. The list outlives a task, so the
     * next run retries the delete or skips those rows by id.
     */
    private List<Long> mFailedList;
    private boolean mIsDebug;
    /**
     * Number of started but not yet stopped activities; mStartTime holds the seconds timestamp of
     * the last "start" event and is sent as "st" with the matching "quit".
     */
    private int mActivitysAlive;
    private int mStartTime;

    public Analyzer(Context context, JsonSerializer jsonSerializer, HttpClient httpClient) {
        dbController = new DbController(DbOpenHelper.getInstance(context, DB_NAME));
        mInterceptors = new ArrayList<>();
        mReportStrategies = new ArrayList<>();
        mEventListeners = new HashSet<>();
        mStartQuitEventListeners = new HashSet<>();

        mJsonSerializer = jsonSerializer;
        mHttpClient = httpClient;

        mIsReporting = new AtomicBoolean(false);
        mFailedList = new ArrayList<>();
        // The defaults are added first, so interceptors and strategies added later are run after
        // them; an interceptor that writes a key already set can replace the earlier value.
        addDefaultInterceptors(context);
        addDefaultReportStrategies(context);
    }

    public void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    private void addDefaultInterceptors(Context context) {
        mInterceptors.add(new DeviceInfoInterceptor(context));
        mInterceptors.add(new AppInfoInterceptor(context));
    }

    /**
     * Being public, a second call appends another copy of each default strategy.
     */
    public void addDefaultReportStrategies(Context context) {
        mReportStrategies.add(new QuitEventReportStrategy());
        mReportStrategies.add(new CountReportStrategy(dbController));
        mReportStrategies.add(new OrderEventReportStrategy());
    }

    public void addInterceptors(List<AnalyseInterceptor> interceptors) { //可重载
        mInterceptors.addAll(interceptors);
    }

    public void addReportStrategies(List<ReportStrategy> reportStrategies) { //可重载
        mReportStrategies.addAll(reportStrategies);
    }

    public void addReportStrategie(ReportStrategy reportStrategie) { //可重载
        mReportStrategies.add(reportStrategie);
    }

    /**
     * Listeners live in a HashSet, so registering the same one twice has no effect and
     * notification order is unspecified; null is rejected with IllegalArgumentException.
     */
    public void registerEventListener(EventListener eventListener){
        if(eventListener == null){
            throw new IllegalArgumentException();
        }

        mEventListeners.add(eventListener);
    }

    public void unRegisterEventListener(EventListener eventListener){
        if(eventListener == null){
            throw new IllegalArgumentException();
        }

        mEventListeners.remove(eventListener);
    }

    public void registerStartQuitEventListener(StartQuitEventListener eventListener){
        if(eventListener == null){
            throw new IllegalArgumentException();
        }

        mStartQuitEventListeners.add(eventListener);
    }

    public void unregisterStartQuitEventListener(StartQuitEventListener eventListener){
        if(eventListener == null){
            throw new IllegalArgumentException();
        }

        mStartQuitEventListeners.remove(eventListener);
    }


    /**
     * Only the first of overlapping starts logs "start". Example: A starts (0 to 1, logged), B
     * starts (1 to 2, nothing), A stops (2 to 1), B stops (1 to 0, "quit" logged with st).
     */
    public void onStart(Activity activity){
        if (mActivitysAlive == 0) {
            Event event = logEvent("start", null);
            mStartTime = event.getTm();
            for(StartQuitEventListener listener : mStartQuitEventListeners){
                listener.onStart(event,activity);
            }
        }
        mActivitysAlive++;
    }

    public void onStop(Activity activity){
        mActivitysAlive--;
        if (mActivitysAlive == 0) {
            // "st" ties this quit event to the start time recorded by onStart.
            Map<String, Object> valMap = new HashMap<>();
            valMap.put("st", mStartTime);
            Event event = logEvent("quit", valMap);
            for(StartQuitEventListener listener : mStartQuitEventListeners){
                listener.onQuit(event,activity);
            }
        }
    }

    private void onEventLogged(Event event) {
        for(EventListener eventListener : mEventListeners){
            eventListener.onEventLogged(event);
        }
        // The || short-circuits, so once one strategy answers yes, the later strategies'
        // needReport is not called for this event.
        boolean needReport = false;
        for (ReportStrategy reportStrategie : mReportStrategies) {
            needReport = needReport || reportStrategie.needReport(event);
        }
        // The event was inserted before this point, so the upload it triggers includes it.
        if (needReport) {
            report();
        }
    }

    /**
     * Info reports skip the database: one POST with the given type and no retry on failure.
     */
    public void reportInfo(Map<String, Object> valueMap, String type) {
        new InfoReportTask(valueMap, type).exe();
    }

    public Event logEvent(String name, Map<String, Object> valMap) {
        // Events named "MPT" in any letter case are dropped, neither stored nor reported, and null
        // is returned; a null or empty name passes through.
        if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("MPT")) {
            return null;
        }
        Event event = createEvent(name, valMap);
        dbController.insert(event);
        onEventLogged(event);
        return event;
    }

    private Event createEvent(String name, Map<String, Object> valMap) {
        Event event = new Event();
        event.setNm(name);
        // Seconds since the epoch, cut to int. Example: 12,345,678 ms gives 12,345.
        event.setTm((int) (System.currentTimeMillis() / 1000));
        // A null map is stored as an empty string, not serialized.
        if (valMap == null) {
            event.setVal("");
        } else {
            event.setVal(mJsonSerializer.serialize(valMap));
        }
        return event;
    }

    private void report() {
        // Only the caller that flips false to true starts a task; others return at once.
        if (mIsReporting.compareAndSet(false, true)) {
            new EventReportTask().exe();
        }
    }

    public Map<String, Object> getContent() {
        HashMap<String, Object> content = new HashMap<>();
        if (mInterceptors != null) {
            for (AnalyseInterceptor interceptor : mInterceptors) {
                interceptor.process(content);
            }
        }
        return content;
    }


    private class EventReportTask extends ReportTask {
        /**
         * Holds the current batch so that getContent, called from httpPost, can include it; it is
         * replaced on each pass of the loop.
         */
        private List<Event> events;

        public EventReportTask() {
            super("stat");
        }

        @Override
        public Boolean doInBackground(Void... params) {
            String session = null;
            String[] args = null;
            // Loop: read up to 100 rows, post them, delete them on success, and go on while rows
            // remain. It exits on an empty query, a failed post, a failed delete or an empty
            // table.
            while (true) {
                // Events already reported but not deleted are retried; if that fails, they are skipped by id
                if (mFailedList != null && mFailedList.size() > 0) {
                    // Example: mFailedList is [5, 6, 7]. If the delete fails, the query becomes
                    // "_id > 7" and skips those rows; if it works, the list is cleared and the
                    // query starts from the first row. The chosen filter stays in effect on later
                    // passes.
                    if (!dbController.deleteById(mFailedList)) {
                        session = "_id > ?";
                        args = new String[]{String.valueOf(mFailedList.get(mFailedList.size() - 1))};
                    } else {
                        mFailedList.clear();
                        args = null;
                        session = null;
                    }
                }
                List<Event> events = dbController.query(session, args, MAX_REPORT_EVENT_AMOUNT);
                if (events == null || events.size() == 0) {
                    break;
                }
                this.events = events;
                boolean isSucceed = httpPost();
                if (isSucceed) {
                    // If the delete fails, the batch ids are added to mFailedList without
                    // duplicates and the loop stops; the next run handles them.
                    if (!dbController.delete(events)) {
                        for (int i = 0; i < events.size(); ++i) {
                            Event event = events.get(i);
                            Long id = event.getId();
                            if (!mFailedList.contains(id)) {
                                mFailedList.add(id);
                            }
                        }
                        break;
                    }
                    if (dbController.count() <= 0) {
                        break;
                    }
                } else {
                    break;
                }
            }
            // Returns true whatever the outcome; success is not used here, and the flag is cleared
            // in onPostExecute.
            return true;
        }

        @Override
        public Map<String, Object> getContent() {
            Map<String, Object> content = super.getContent();
            List<EventWrapper> list = new ArrayList<>();
            if (events != null) {
                for (Event event : events) {
                    list.add(new EventWrapper(event));
                }
            }
            // Put after the interceptor fields, so "evs" replaces any interceptor entry with that
            // key.
            content.put("evs", list);
            return content;
        }

        @Override
        public void onPostExecute(Boolean isSucceed) {
            super.onPostExecute(isSucceed);
            // Clearing the flag after the loop ends lets the next report() start a new task.
            mIsReporting.set(false);
        }
    }

    private class InfoReportTask extends ReportTask {
        private Map<String, Object> info;

        public InfoReportTask(Map<String, Object> valMap, String type) {
            super(type);
            this.info = valMap;
        }

        @Override
        public Map<String, Object> getContent() {
            Map<String, Object> content = super.getContent();
            // Caller values are put after the interceptor fields and so replace entries with the
            // same key.
            if (info != null) {
                content.putAll(info);
            }
            return content;
        }
    }

    private class ReportTask extends AnalyseModernAsyncTask<Void, Void, Boolean> {
        private String type;

        public ReportTask(String type) {
            this.type = type;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            return httpPost();
        }

        /**
         * Posts the form fields "type" and "content". Any exception, network or JSON, is swallowed
         * and gives false. The finally block consumes the response body whether or not parsing
         * worked.
         */
        public boolean httpPost() {
            boolean isSucceed = false;
            HttpResponse response = null;
            HttpEntity entity = null;
            HttpPost post = new HttpPost((mIsDebug) ? DEBUG_URL : URL);
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("type", type));
            // getContent is overridable, so each subclass adds its own fields here.
            params.add(new BasicNameValuePair("content", mJsonSerializer.serialize(getContent())));

            try {
                HttpEntity entityTmp = new UrlEncodedFormEntity(params, "UTF-8");
                post.setEntity(new GzipCompressingEntity(entityTmp));
                response = mHttpClient.execute(post);

                if (response != null) {
                    entity = response.getEntity();
                    JSONObject json = new JSONObject(EntityUtils.toString(entity));
                    // Success is read from the JSON "status" field, not the HTTP status code; a
                    // missing field yields 0 from optInt, so false.
                    isSucceed = (200 == json.optInt("status"));
                }
            } catch (Exception e) {
            } finally {
                if (entity != null) {
                    try {
                        entity.consumeContent();
                    } catch (IOException e) {
                    }
                }
            }
            return isSucceed;
        }

        public Map<String, Object> getContent() {
            HashMap<String, Object> content = new HashMap<String, Object>();
            for (AnalyseInterceptor interceptor : mInterceptors) {
                interceptor.process(content);
            }
            return content;
        }

        public void exe() {
            // Runs on THREAD_POOL_EXECUTOR, not the default executor.
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Compresses the body in the constructor only when the wrapped length exceeds COMPRESS_SIZE;
     * otherwise every method delegates. Example: a 20,000-byte form is gzipped, a 5,000-byte one
     * is sent unchanged.
     */
    static class GzipCompressingEntity extends HttpEntityWrapper {
        private byte[] compressedBytes;
        public static final int COMPRESS_SIZE = 10240;

        public GzipCompressingEntity(final HttpEntity entity) throws IOException {
            super(entity);
            // A length of -1, meaning unknown, is not above the threshold, so such bodies stay
            // uncompressed. The compressed copy is held fully in memory.
            if (wrappedEntity.getContentLength() > COMPRESS_SIZE) {
                InputStream in = wrappedEntity.getContent();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                GZIPOutputStream out = new GZIPOutputStream(baos);
                byte[] buffer = new byte[4096];
                int len;
                while (-1 != (len = in.read(buffer))) {
                    out.write(buffer, 0, len);
                }
                // close() writes the gzip trailer; reading the bytes before closing would yield an
                // incomplete stream.
                out.close();
                compressedBytes = baos.toByteArray();
            }
        }

        /**
         * Encoding, content and length all reflect the compressed bytes when they exist, so the
         * request headers match what writeTo sends.
         */
        @Override
        public Header getContentEncoding() {
            return compressedBytes == null ? super.getContentEncoding() : new BasicHeader("Content-Encoding", "gzip");
        }

        @Override
        public InputStream getContent() throws IOException, IllegalStateException {
            return compressedBytes == null ? super.getContent() : new ByteArrayInputStream(compressedBytes);
        }

        @Override
        public long getContentLength() {
            return compressedBytes == null ? super.getContentLength() : compressedBytes.length;
        }

        /**
         * Writes the buffered compressed bytes, rejecting a null stream with
         * IllegalArgumentException.
         */
        @Override
        public void writeTo(OutputStream out) throws IOException {
            if (compressedBytes == null) {
                super.writeTo(out);
            } else {
                if (out == null) {
                    throw new IllegalArgumentException("Output stream may not be null");
                }
                out.write(this.compressedBytes);
                out.flush();
            }
        }
    }
}
