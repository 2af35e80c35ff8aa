// Stand-in for the Mach engine's container (com.sankuai.waimai.mach.container.MachContainer; not the original): loads a template bundle, builds a Mach with the subclass's builder settings and renders data into the host view.
package com.sankuai.waimai.mach.container;

import android.app.Activity;
import android.view.ViewGroup;

import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.load.LoadConfig;
import com.sankuai.waimai.mach.manager.load.LoadException;
import com.sankuai.waimai.mach.manager.load.TemplateLoader;

import java.util.Map;

public class MachContainer {

    public final Activity activity;
    public final String containerName;
    /** The Mach of the first render; null before it. */
    public Mach mach;
    public ViewGroup containerView;
    public String group;
    public String biz;
    private MachContainerListener listener = new MachContainerListenerAdapter();
    private ContainerUpdateListener updateListener;

    public MachContainer(Activity activity, String containerName) {
        this.activity = activity;
        this.containerName = containerName;
    }

    /** The view the Mach is rendered into, and the group and business the templates belong to. */
    public void init(ViewGroup containerView, String group, String biz) {
        this.containerView = containerView;
        this.group = group;
        this.biz = biz;
    }

    public void setContainerListener(MachContainerListener listener) {
        this.listener = listener != null ? listener : new MachContainerListenerAdapter();
    }

    public void setUpdateListener(ContainerUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /** Hook: subclasses add their settings to the builder of the Mach made here. */
    public void configureBuilder(Mach.Builder builder) {
    }

    /** Hook: called once the Mach exists, before its first render. */
    public void onMachReady(Mach mach) {
    }

    /** Hook: an event sent from the template. */
    public void onReceiveEvent(String key, Map<String, Object> params) {
    }

    /** Hook: the hosting activity is gone. */
    public void onActivityDestroyed() {
    }

    /** Hook: report the exposure of the nodes now visible. */
    public void reportVisibleViews() {
    }

    public boolean isVisible() {
        return containerView != null && containerView.isShown();
    }

    /** Releases the Mach. */
    public void onDestroy() {
        if (mach != null) {
            mach.release();
            mach = null;
        }
    }

    public void loadBundle(LoadConfig config, final BundleLoadCallback callback) {
        listener.onMachBundleWillLoad();
        TemplateLoader.load(biz, config, new TemplateLoader.LoadCallback() {
            @Override
            public void onSuccess(CacheItem cacheItem) {
                listener.onMachBundleLoadSuccess();
                callback.onLoadSuccess(cacheItem);
            }

            @Override
            public void onFailure(LoadException e) {
                listener.onMachBundleLoadFailure();
                callback.onLoadFailure(e);
            }
        });
    }

    /**
     * Renders the data with the bundle. The first call builds the Mach into the container view;
     * later calls reuse it with the given bundle. width and height are the size the card is laid
     * out at.
     */
    public void renderBundle(CacheItem bundle, Map<String, Object> data, int width, int height) {
        if (bundle == null || data == null) {
            listener.onInputParamsError();
            return;
        }
        if (mach == null) {
            Mach.Builder builder = new Mach.Builder();
            builder.context = activity;
            configureBuilder(builder);
            mach = builder.build();
            mach.initWithBundle(activity, containerView, bundle);
            onMachReady(mach);
            listener.onMachViewAttached();
        } else {
            mach.reloadBundle(bundle);
        }
        mach.render(data);
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }
}
