/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.instance.MPInstance;

import java.io.Serializable;
import java.util.Map;

/**
 * A fragment showing one page in an MPContainer. The page is named by the arguments
 * "biz" and "bundle_name"; "bundle_params" holds the data handed to it.
 */
public class MPBaseFragment extends Fragment {
    public MPContainer mpContainer;
    /** The engine page this fragment shows; made in onCreate (no bundle assets dir is known). */
    public MPInstance machProInstance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        machProInstance = new MPInstance((String) null);
        machProInstance.bundleName = getBundleName();
        if (getActivity() != null) {
            mpContainer = new MPContainer(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mpContainer == null) {
            mpContainer = new MPContainer(inflater.getContext());
        }
        return mpContainer;
    }

    public String getBundleName() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString("bundle_name");
    }

    public MachMap getMachData() {
        Bundle arguments = getArguments();
        Serializable params = arguments == null ? null : arguments.getSerializable("bundle_params");
        if (params instanceof MachMap) {
            return (MachMap) params;
        }
        if (params instanceof Map) {
            MachMap data = new MachMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
                data.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            return data;
        }
        return null;
    }

    /** Called once the page's bundle has loaded; subclasses add their own steps. */
    public void onBundleLoadSuccess(CacheData data) {
    }
}
