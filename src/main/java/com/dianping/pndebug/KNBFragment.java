/*
 * Compares values from the KNB JS bridge with values from DefaultPrefetchProvider for a fixed set
 * of bridge methods and lists each comparison with the provider's call time. onActivityCreated
 * builds the list UI and runs knbCompare once on a single-thread executor, keeping the blocking
 * bridge waits off the main thread. For each method, knb invokes the bridge and waits up to a
 * second for its reply; each data key of that reply is then requested from the provider and the
 * two strings are compared. Rows for one method go back through the main-thread Handler, the only
 * place knbList and the adapter are changed.
 */
package com.dianping.pndebug;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dianping.prenetwork.DefaultPrefetchProvider;
import com.dianping.prenetwork.IPrefetchProvider;
import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.CommonJsHost;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.jshandler.CaptureJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.android.knb.KNBInitCallback;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class KNBFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MyAdapter mAdapter;
    public RecyclerView mRecyclerView;
    /**
     * Rows shown by the adapter; only Runnables posted to handler add to it, so it is changed on
     * the main thread alone.
     */
    public List<KNBItem> knbList;
    /**
     * Bridge method names queried in this order; set at the start of knbCompare.
     */
    public List<String> knbWhiteList;
    public ExecutorService mThreadExecutor;
    public Handler handler;

    /**
     * Static, so it holds the reply of the latest knb call only; knb clears it before each invoke
     * and the bridge callback sets it.
     */
    public static JSONObject knbResult;
    /**
     * Advanced by every knb call, giving each invoke its own callback id string.
     */
    public static int callbackId = 0;

    static {
        Paladin.record(-4177002514733343941L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.prefetch_knb_fragment), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        knbList = new ArrayList<>();
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.knb_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // A Handler built with no arguments binds to the looper of the thread running
        // onActivityCreated, the main thread, so posted Runnables run there.
        handler = new Handler();
        mThreadExecutor = Jarvis.newSingleThreadExecutor("network_prefetch");
        // knbCompare blocks up to a second per method, so it runs here rather than on the main
        // thread.
        mThreadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                knbCompare();
            }
        });
        // shutdown lets the already submitted knbCompare finish but accepts no further tasks, so
        // the executor ends once that task returns.
        mThreadExecutor.shutdown();
    }

    /**
     * One result row. spendTime stays 0 for a timeout row, because nothing is timed there.
     */
    static class KNBItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isEqual;
        public long spendTime;
        public String content;

    }

    private void knbCompare() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2c93f3ecc7107929da5cc4807cc14e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2c93f3ecc7107929da5cc4807cc14e7");
            return;
        }
        try {
            // Nine method names; each is invoked once, one after another, on the executor thread.
            knbWhiteList = Arrays.asList("getCityInfo", "getAppInfo", "getDeviceInfo", "getUserInfo", "getLocation", "getWifiInfo", "getNetworkType", "getNetworkTime", "getFingerprint");
            IPrefetchProvider prefetchProvider = new DefaultPrefetchProvider();
            for (String method : knbWhiteList) {
                // Rows for this method only; final so the posted Runnable can capture it, and
                // handed over whole once all of the method's keys are done.
                final List<KNBItem> items = new ArrayList<>();
                // Blocks up to 1000 ms; null means the bridge did not reply in time.
                JSONObject knbValues = knb(getActivity(), method);
                String errMsg;
                if (knbValues != null) {
                    Iterator iterator = knbValues.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        // Reply fields are skipped so that only data keys are compared. A reply
                        // with keys status, callbackId, a and b yields rows for a and b only.
                        if ("callbackId".equals(key) || "result".equals(key) || "status".equals(key) || "errorCode".equals(key)) {
                            continue;
                        }

                        String knbValue = knbValues.getString(key);
                        // Only the provider call is timed; the bridge wait in knb is not part of
                        // spendTime.
                        long startTime = System.currentTimeMillis();
                        String prefetchString = prefetchProvider.knb(getActivity(), method, key, null);
                        long endTime = System.currentTimeMillis();
                        KNBItem knbItem = new KNBItem();
                        knbItem.spendTime = endTime - startTime;
                        // A null provider result counts as a mismatch; it is logged with Log.e and
                        // later drawn in red.
                        if (prefetchString != null && prefetchString.equals(knbValue)) {
                            errMsg = "method:" + method + "  key:" + key + "  value:" + knbValue;
                            knbItem.content = errMsg;
                            knbItem.isEqual = true;
                            Log.i("knb", "GCPN KNB----" + errMsg);

                        } else {
                            errMsg = "method:" + method + "  key:" + key + " provider result:" + prefetchString + " knb result:" + knbValue;
                            knbItem.content = errMsg;
                            knbItem.isEqual = false;
                            Log.e("knb", "GCPN KNB----" + errMsg);
                        }
                        items.add(knbItem);
                    }
                } else {
                    // A timeout gives one row for the method, with isEqual false and spendTime
                    // left at 0, so it shows "time:0ms" in black.
                    KNBItem knbItem = new KNBItem();
                    errMsg = "method:" + method + "  Timeout";
                    knbItem.content = errMsg;
                    knbItem.isEqual = false;
                    Log.i("knb", "GCPN KNB----" + errMsg);
                    items.add(knbItem);
                }

                // Posted once per method, so rows appear grouped by method in query order;
                // notifyDataSetChanged redraws the whole list.
                handler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        knbList.addAll(items);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

        } catch (Exception e) {
            // The catch is outside the loop, so any exception stops the remaining methods from
            // being queried, while rows already posted stay shown.
            Log.e("knb", "GCPN----exception");
            e.printStackTrace();
        }
    }

    /**
     * Invokes one bridge method with empty parameters "{}" and waits up to 1000 ms for its
     * callback, returning the reply or null if none came. The calling thread is blocked for that
     * wait, which is why knbCompare runs on the executor.
     */
    public JSONObject knb(Activity activity, String method) {
        Object[] objArr = {activity, method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a0767339c4eabddbaa011555bac5f64b", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a0767339c4eabddbaa011555bac5f64b");
        }
        // When no JSB performer is set yet, the stored KNB init callback is run once with this
        // activity and then cleared, so later calls skip it.
        if (BridgeManager.getJSBPerformer() == null) {
            KNBInitCallback callback = KNBWebManager.getInitCallback();
            if (callback != null) {
                callback.init(activity);
                KNBWebManager.setInitCallback(null);
            }
        }

        // Host for the bridge, with getCapture left empty.
        CommonJsHost host = new CommonJsHost(activity) {
            @Override
            public void getCapture(String selector, CaptureJsHandler.BitmapCallbackListener listener) {
            }
        };
        // Count of one: the first callback releases the wait, and any later callback only
        // overwrites knbResult.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        // Cleared before invoking so a reply from an earlier call is not returned for this one.
        knbResult = null;
        BridgeManager manager = new BridgeManager(host, new JsCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void jsCallback(JSONObject jsonObject) {
                knbResult = jsonObject;
                countDownLatch.countDown();
            }
        });

        // Post-increment sends the current id and then advances it: the first call sends "0", the
        // next "1".
        manager.invoke(method, "{}", String.valueOf(callbackId++));
        try {
            // The boolean result of await is ignored; on timeout knbResult is still null unless a
            // reply has arrived by the time it is read. An interrupt is printed and the method
            // goes on to return knbResult.
            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The manager is destroyed after the wait whether or not a reply arrived.
        manager.destory();
        return knbResult;
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MyAdapter() {
            Object[] objArr = {KNBFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b11d5a9e4ca78173ee815b8bcddd425d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b11d5a9e4ca78173ee815b8bcddd425d");
                return;
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Object[] objArr = {parent, new Integer(viewType)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2e7dd4145ba907c155c17a2d064a741", 4611686018427387904L)) {
                return (MyViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2e7dd4145ba907c155c17a2d064a741");
            }
            return new MyViewHolder(LayoutInflater.from(KNBFragment.this.getContext()).inflate(Paladin.trace(R.layout.prefetch_knb_item), parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            Object[] objArr = {holder, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb5f1ca37d3ee2b31a27f22b62b5591e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb5f1ca37d3ee2b31a27f22b62b5591e");
                return;
            }
            // Rows are in the order their Runnables were posted.
            KNBItem knbItem = knbList.get(position);
            holder.tvContent.setText(knbItem.content);

            holder.tvTime.setText("time:" + knbItem.spendTime + "ms");
            // Provider calls over 10 ms show their time in opaque red, others in black: 11 ms is
            // red, 10 ms is black.
            if (knbItem.spendTime > 10) {
                holder.tvTime.setTextColor(0xffff0000);
            } else {
                holder.tvTime.setTextColor(0xff000000);
            }
            // Mismatches and timeouts show their text in red, matches in black. Each branch sets a
            // color because holders are reused and would otherwise keep an earlier row's color.
            if (knbItem.isEqual) {
                holder.tvContent.setTextColor(0xff000000);
            } else {
                holder.tvContent.setTextColor(0xffff0000);
            }
        }

        @Override
        public int getItemCount() {
            Object[] objArr = {};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aaaaca26ee7551080aabc3cf6328620", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aaaaca26ee7551080aabc3cf6328620");
            }
            // Row count is read straight from knbList, which grows as each method's rows are
            // posted.
            return knbList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView tvContent, tvTime;

            public MyViewHolder(View itemView) {
                super(itemView);
                Object[] objArr = {MyAdapter.this, itemView};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d394b3b2b6d051c21da75839c6a26c1", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d394b3b2b6d051c21da75839c6a26c1");
                    return;
                }
                // Both text views are found once per holder and reused on every bind.
                tvContent = (TextView) itemView.findViewById(R.id.content);
                tvTime = (TextView) itemView.findViewById(R.id.time);
            }
        }

    }

}
