/*
 * Shows a debug list of mismatches between the module configuration and the global agent registry,
 * for one of three checks chosen by the integer fragment argument "wrongType". onCreateView builds
 * the title bar and list, then posts initData to the main looper. initData loads the config from
 * the new cache file, or from the raw resource when that is empty, and runs the chosen check into
 * agentMap. It then copies agentMap into dataList, which WrongListAdapter renders. The upload
 * button turns the same agentMap into JSON and sends it through CommonShieldLogger in fixed-size
 * chunks, so it reports whatever the last initData run produced.
 */
package com.dianping.shield.debug;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.eunomia.ModuleHelper;
import com.dianping.eunomia.ModulesConfig;
import com.dianping.model.KV;
import com.dianping.shield.AgentRegisterKey;
import com.dianping.shield.AgentsRegisterMapping;
import com.dianping.shield.bridge.CommonShieldLogger;
import com.dianping.shield.framework.ShieldConfigInfo;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugAgentWrongListFragment extends Fragment {

    /**
     * Selects the check in initData and the log title and tag on upload; values 1, 2 and 3 are
     * handled, and any other value matches no case.
     */
    private int wrongType;
    /**
     * Read from the "wronghint" argument and shown at the top of every row; when it is empty,
     * onBindViewHolder hides the hint and both label views.
     */
    private String wrongHint;
    private WrongListAdapter wrongListAdapter;
    private View rootView;
    private RecyclerView recyclerView;
    private ModulesConfig modulesConfig;
    private HashMap<AgentRegisterKey, ShieldConfigInfo> globalAgentMap;
    /**
     * Backs the adapter; each Pair is a row's key text and detail text, and an empty detail makes
     * the row show only the key in red.
     */
    private List<Pair<String, String>> dataList = new ArrayList<>();
    /**
     * Result of the selected check, keyed by agent key or message text; also the payload of the
     * upload button.
     */
    private HashMap<String, String> agentMap;
    /**
     * Bound to the main looper, so posted work such as initData runs on the UI thread after the
     * current call returns.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView loadingHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
        // The list and title bar are set up before initData is posted, because initData reads
        // loadingHint, recyclerView and wrongListAdapter.
        rootView = inflater.inflate(b.a(R.layout.shield_debug_wrong_list_layout), container, false);
        loadingHint = rootView.findViewById(R.id.loading_text);
        initRecyclerview(rootView);
        initTitleBar(rootView);
        // Posting defers config loading and the check until after onCreateView has returned the
        // root view; the work still runs on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        return rootView;
    }

    private void initData() {
        modulesConfig = ModuleHelper.getInstance().loadFromNewCacheFile();
        if (modulesConfig == null || modulesConfig.configs == null || modulesConfig.configs.length == 0) {
            modulesConfig = ModuleHelper.getInstance().loadFromNewRaw(getContext());
        }
        // Setting the no-data text does not return: check 1 reads only the global agent map, so it
        // can still yield rows when no config loaded.
        if (modulesConfig == null || modulesConfig.configs == null || modulesConfig.configs.length == 0) {
            loadingHint.setText("没有数据哦");
        }

        // Bundle.getInt returns 0 for a missing "wrongType" key, which matches no case below.
        Bundle bundle = getArguments();
        globalAgentMap = AgentsRegisterMapping.getInstance().getGlobalAgentMap();
        wrongHint = bundle.getString("wronghint");
        wrongType = bundle.getInt("wrongType");
        switch (wrongType) {
            case 1:
                //本地path路径映射成class类不对
                agentMap = checkClassPathAgentMap(globalAgentMap);
                break;
            case 2:
                //接口有key下发 本地无映射
                agentMap = checkAgentMap();
                break;
            case 3:
                //本地注册了，接口没有下发该key
                agentMap = checkRegisterAgentNotConfigMap(globalAgentMap);
                break;
        }

        // The loading hint is hidden only by the posted refresh, which is queued once per entry.
        // An empty result queues nothing, so the hint is switched to the no-data text. Each queued
        // refresh redraws the whole list.
        dataList.clear();
        for (Map.Entry<String, String> diffMap : agentMap.entrySet()) {
            // Rows follow HashMap iteration order, so they are not sorted by key.
            dataList.add(new Pair<String, String>(diffMap.getKey(), diffMap.getValue()));
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    wrongListAdapter.notifyDataSetChanged();
                    loadingHint.setVisibility(View.GONE);
                }
            });
        }
        if (dataList.isEmpty()) {
            loadingHint.setText("没有数据哦");
        }
    }

    /**
     * The adapter reads dataList directly, so initData only has to fill the list and notify; a
     * LinearLayoutManager stacks the rows vertically.
     */
    private void initRecyclerview(View view) {
        recyclerView = ((RecyclerView) view.findViewById(R.id.wrong_recyclerview));
        recyclerView.addItemDecoration(new MyItemDecoration());
        wrongListAdapter = new WrongListAdapter();
        recyclerView.setAdapter(wrongListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initTitleBar(View view) {
        ImageView backButton = view.findViewById(R.id.debug_backBtn);
        TextView uploadButton = view.findViewById(R.id.debug_upload);
        TextView debug_title = view.findViewById(R.id.debug_title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog items have no click listener; it only tells the user, and it is shown
                // before the log chunks are written.
                new AlertDialog.Builder(getContext())
                        .setItems(new String[]{"配置错误信息已上报"}, null).show();
                String title = "";
                String tag = "";
                // For a wrongType outside 1 to 3, title and tag stay empty strings and the upload
                // still runs.
                switch (wrongType) {
                    case 1:
                        title = "本地path路径映射成class错误";
                        tag = "ClassMappingError";
                        break;
                    case 2:
                        title = "接口有key下发 本地无映射";
                        tag = "LocalNoContentMappingError";
                        break;
                    case 3:
                        title = "本地注册 接口没有key下发";
                        tag = "RemoteNokeyMappingError";
                        break;
                }
                CommonShieldLogger logger = new CommonShieldLogger();
                String info = uploadString(tag);
                // the log is uploaded in chunks of perLength characters
                int perLength = 8000;
                // Example: a 17000-character info gives 17000 / 8000 = 2.125, rounded up to 3
                // chunks covering [0, 8000), [8000, 16000) and [16000, 17000).
                double num = Math.ceil((double) info.length() / perLength);
                for (int i = 0; i < num; i++) {
                    String infoSubString = null;
                    if (i < num) {
                        // The end index is capped at info.length(), so the last chunk may be
                        // shorter than perLength.
                        infoSubString = info.substring(perLength * i, info.length() > perLength * (i + 1) ? perLength * (i + 1) : info.length());
                    }
                    // Chunk indexes start at 0 and are put into both the message and the title, so
                    // the receiver can put the pieces back in order.
                    logger.codeLogError(DebugAgentWrongListFragment.this.getClass(), tag + "第" + i + "个" + infoSubString, title + "第" + i + "个");
                }
            }
        });
    }

    /**
     * Wraps agentMap under the tag as the only key; a JSONException is printed and swallowed, and
     * the object's current text is returned.
     */
    private String uploadString(String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(tag, agentMap);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 本地注册了，而接口没有下发的agent
     */
    private HashMap<String, String> checkRegisterAgentNotConfigMap(HashMap<AgentRegisterKey, ShieldConfigInfo> globalAgentMap) {
        HashMap<String, String> notConfigMap = new HashMap<>();
        List<ConfigData> configDataList;
        if (modulesConfig != null) {
            KV[] localConfigs = modulesConfig.isPresent ? modulesConfig.configs : new KV[]{};
            if (localConfigs.length > 0) {
                configDataList = ConfigUtil.getConfigList(localConfigs);
                for (Map.Entry<AgentRegisterKey, ShieldConfigInfo> entry : globalAgentMap.entrySet()) {
                    boolean flag = false;
                    for (ConfigData configData : configDataList) {
                        String key = configData.key;
                        String agentList = configData.agentList;
                        if (!TextUtils.isEmpty(agentList)) {
                            List<String> agentNameList = Arrays.asList(agentList.split(","));
                            for (String mapAgent : agentNameList) {
                                if (TextUtils.equals(entry.getKey().key, mapAgent)) {
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!flag) {
                        // The canonical class name wins when agentClass is set; otherwise the
                        // registered path string is used as the detail.
                        String value = entry.getValue().agentClass != null ? entry.getValue().agentClass.getCanonicalName() : entry.getValue().agentPath;
                        notConfigMap.put(entry.getKey().key, value);
                    }
                }
            }
        }
        return notConfigMap;
    }

    /**
     * 接口下发了key, 本地没有注册
     */
    private HashMap<String, String> checkAgentMap() {
        List<ConfigData> configDataList;
        HashMap<String, String> configToNativeMap = new HashMap<>();
        if (modulesConfig != null) {
            KV[] localConfigs = modulesConfig.isPresent ? modulesConfig.configs : new KV[]{};
            if (localConfigs.length > 0) {
                configDataList = ConfigUtil.getConfigList(localConfigs);
                for (ConfigData configData : configDataList) {
                    String key = configData.key;
                    String agentList = configData.agentList;
                    if (!TextUtils.isEmpty(agentList)) {
                        List<String> agentNameList = Arrays.asList(agentList.split(","));
                        for (String agentName : agentNameList) {
                            ShieldConfigInfo info = AgentsRegisterMapping.getInstance().getAgent(agentName);
                            boolean flag = false;
                            if (info != null && (info.agentClass != null || !TextUtils.isEmpty(info.agentPath))) {
                                flag = true;
                            }
                            // A list entry that is exactly "|" is never reported, whatever the
                            // registry lookup returned.
                            if (!"|".equals(agentName)) {
                                if (!flag) {
                                    configToNativeMap.put("配置(" + key + ")中:\n" + agentName + "未找到本地映射", "");
                                }
                            }
                        }
                    }
                }
            }
        }
        return configToNativeMap;
    }

    /**
     * 本地映射存在，class找不到
     */
    private HashMap<String, String> checkClassPathAgentMap(HashMap<AgentRegisterKey, ShieldConfigInfo> globalDeclareAgentNotNull) {
        HashMap<String, String> hashMap = new HashMap<>();
        for (Map.Entry<AgentRegisterKey, ShieldConfigInfo> entry : globalDeclareAgentNotNull.entrySet()) {
            String path = "";
            try {
                path = TextUtils.isEmpty(entry.getValue().agentPath) ? "" : entry.getValue().agentPath;
                Class.forName(path);
            } catch (Exception ex) {
                hashMap.put(entry.getKey().key, path + "映射失败");
            }
        }
        return hashMap;
    }

    /**
     * Splits every agent name in the config into names whose lower-cased form contains "picasso"
     * and all others. Each goes into a map with an empty value, so duplicates collapse. The JSON
     * text of each group is kept only in local variables.
     */
    private void nativeConfigMap() {
        HashMap<String, String> otherMap = new HashMap<>();
        HashMap<String, String> picassoMap = new HashMap<>();
        if (modulesConfig != null) {
            KV[] localConfigs = modulesConfig.isPresent ? modulesConfig.configs : new KV[]{};
            if (localConfigs.length > 0) {
                List<ConfigData> configDataList = ConfigUtil.getConfigList(localConfigs);
                for (ConfigData configData : configDataList) {
                    String key = configData.key;
                    String agentList = configData.agentList;
                    if (!TextUtils.isEmpty(agentList)) {
                        List<String> agentNameList = Arrays.asList(agentList.split(","));
                        for (String agentName : agentNameList) {
                            if (agentName.toLowerCase().contains("picasso")) {
                                picassoMap.put(agentName, "");
                            } else {
                                otherMap.put(agentName, "");
                            }
                        }
                    }
                }
            }
        }

        JSONObject picassoObject = new JSONObject(picassoMap);
        JSONObject otherObject = new JSONObject(otherMap);
        String picassoString = picassoObject.toString();
        String otherString = otherObject.toString();
    }

    public class WrongListAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private WrongListAdapter() {
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row has no layout params from the list;
            // onBindViewHolder sets full-width, wrap-content params on every bind.
            View view = LayoutInflater.from(getActivity()).inflate(b.a(R.layout.shield_debug_wrong_config_itemview), null);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            myViewHolder.wrongHint = view.findViewById(R.id.wrong_hint);
            myViewHolder.keyValue = view.findViewById(R.id.key_value);
            // The layout's default key color and size are captured once per holder, so a recycled
            // row that was painted red and enlarged can be reset.
            myViewHolder.defaultKeyColors = myViewHolder.keyValue.getTextColors();
            myViewHolder.defaultKeySize = myViewHolder.keyValue.getTextSize();
            myViewHolder.keyName = view.findViewById(R.id.key);
            myViewHolder.moduleName = view.findViewById(R.id.module_path_name);
            myViewHolder.moduleValue = view.findViewById(R.id.module_path_value);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only the hidden state is set here; the views are never made visible again in code,
            // which works because wrongHint stays fixed for the fragment's life.
            if (TextUtils.isEmpty(wrongHint)) {
                holder.keyName.setVisibility(View.GONE);
                holder.moduleName.setVisibility(View.GONE);
                holder.wrongHint.setVisibility(View.GONE);
            } else {
                holder.wrongHint.setText(wrongHint);
            }
            holder.keyValue.setText(dataList.get(position).first);
            if (!TextUtils.isEmpty(dataList.get(position).second)) {
                holder.moduleValue.setText(dataList.get(position).second);
                holder.moduleValue.setVisibility(View.VISIBLE);
                holder.keyValue.setTextColor(holder.defaultKeyColors);
                // getTextSize returns pixels, so the saved size is restored with COMPLEX_UNIT_PX
                // to avoid scaling it a second time.
                holder.keyValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultKeySize);
            } else {
                holder.keyValue.setTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark));
                // The single-argument setTextSize is in sp, so rows without detail get a 16sp red
                // key.
                holder.keyValue.setTextSize(16f);
                holder.moduleValue.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * The view fields and the saved default key colors and size are filled in by
     * onCreateViewHolder, not by this constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView wrongHint;
        public TextView keyName;
        public TextView keyValue;
        public TextView moduleName;
        public TextView moduleValue;
        public ColorStateList defaultKeyColors;
        public float defaultKeySize;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MyItemDecoration extends RecyclerView.ItemDecoration {

        public MyItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a 2-pixel gap below every row and no other offset, which acts as a divider
            // between entries.
            outRect.set(0, 0, 0, 2);
        }
    }
}
