/*
 * Fetches a list of version strings from a remote endpoint and shows them as clickable rows, using
 * the base adapter's list and search filtering. loadData posts a fixed JSON payload asynchronously
 * and reads the "body" array of the reply. It passes the strings to setItems on the UI thread, and
 * parse or network failures go to onLoadFailed on the UI thread instead. Each row is a
 * VersionViewHolder that inflates a one-TextView layout, shows one string and attaches the shared
 * click listener.
 */
package com.meituan.msc.dev.devtools.lockversion.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.extern.NetworkCallFactoryManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.ab;
import com.sankuai.meituan.retrofit2.ad;
import com.sankuai.meituan.retrofit2.ae;
import com.sankuai.meituan.retrofit2.f;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BundleVersionAdapter extends LockVersionAdapter<String> {
    static {
        Paladin.record(4448865173370893105L);
    }

    public BundleVersionAdapter(View.OnClickListener itemClickListener, EditText search, VersionFilter filter) {
        // No progress bar is passed, so the base class's show and hide progress steps do nothing
        // for this adapter.
        super(itemClickListener, null, search, filter);
    }

    @Override
    public void loadData() {
        Request.Builder reqBuilder = new Request.Builder();
        reqBuilder.header("Content-Type", "application/json");
        reqBuilder.method("POST");

        JSONObject requestParams = new JSONObject();
        // Set only if every put succeeds, since it is assigned after the put chain inside the try.
        String params = null;
        try {
            requestParams
                    .put("platform", "Android")
                    .put("app", "group")
                    .put("bundleName", "mscsdk_base_test");
            params = requestParams.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = ad.a(ae.a("Content-Type: application/json"), params, "");
        reqBuilder.url("https://devtools.example/config/msc/bundleVersions");
        reqBuilder.body(requestBody);
        com.sankuai.meituan.retrofit2.raw.c.a callFactory = NetworkCallFactoryManager.selectCallFactory(false);
        ab baseCall = new ab(callFactory, new ArrayList<>());
        baseCall.f = (reqBuilder.build());
        baseCall.enqueue(new f<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Falls back to the error body, so a non-success reply is still parsed if its text
                // is a JSON object carrying a "body" array.
                ResponseBody body = null;
                if (response.body() != null) {
                    body = response.body();
                } else {
                    body = response.errorBody();
                }
                if (body != null) {
                    JSONObject jsonBody = null;
                    try {
                        jsonBody = new JSONObject(body.string());
                        JSONArray jsonArray = jsonBody.optJSONArray("body");
                        if (jsonArray != null) {
                            // Each array element becomes one row; for example, a body of
                            // ["1.0.0","1.0.1"] yields two items in that order.
                            final List versions = new ArrayList();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                versions.add(jsonArray.getString(i));
                            }
                            // Posting to the UI thread keeps the list change and
                            // notifyDataSetChanged on the thread RecyclerView requires.
                            TaskExecutor.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setItems(versions);
                                }
                            });
                        }
                    } catch (JSONException | IOException e) {
                        // Covers a reply that is not a JSON object and an error while reading the
                        // body text. Both end in a toast and an emptied list.
                        TaskExecutor.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onLoadFailed(e.toString());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures take the same path as parse failures: a toast with the
                // throwable's text, then an empty list.
                TaskExecutor.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onLoadFailed(t.toString());
                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return createHolder(parent, viewType);
    }

    private VersionViewHolder createHolder(ViewGroup parent, int viewType) {
        return VersionViewHolder.create(parent.getContext(), itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VersionViewHolder holder1 = (VersionViewHolder) holder;
        // Position indexes the filtered list, not the full one, so it always matches getItemCount.
        String item = getItem(position);
        holder1.bind(item);
    }

    public static final class VersionViewHolder extends RecyclerView.ViewHolder {
        public final View.OnClickListener clickListener;
        public final TextView textView;

        public static VersionViewHolder create(Context context, View.OnClickListener clickListener) {
            // Inflating with a null parent means the layout_* attributes on the row's root element
            // are not applied.
            View rootView = LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.msc_item_base_version), null);
            return new VersionViewHolder(rootView, clickListener);
        }

        private VersionViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            textView = (TextView) itemView.findViewById(R.id.tv_base_version);
        }

        private void bind(String text) {
            textView.setText(text);
            // The listener is attached to the TextView rather than itemView, so the clicked view
            // it receives is the one holding the version text.
            textView.setOnClickListener(clickListener);
        }
    }
}
