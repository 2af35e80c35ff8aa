/*
 * Registers this library's native pieces with React Native as a ReactPackage. createNativeModules
 * builds seven bridge modules, passing the ReactApplicationContext to all but the margin manager,
 * and then starts class preloading through PreloadClassManager. createViewManagers builds
 * sixty-one view managers, each made with a no-argument constructor, and never reads its context.
 * Both methods make a new list and new instances on every call, so nothing is shared between
 * calls. The only shared state is the static changeQuickRedirect field, which injectPreload hands
 * to PatchProxy to choose whether its own body runs or the call is dispatched elsewhere.
 */
package com.dianping.gcmrnmodule;

import android.content.Context;

import com.dianping.gcmrnmodule.components.horizontalScrollBarrier.MRNModuleScrollBarrierManager;
import com.dianping.gcmrnmodule.components.imageview.GCMRNImageViewManager;
import com.dianping.gcmrnmodule.components.textview.MRNModuleTextViewManager;
import com.dianping.gcmrnmodule.components.touchBarrier.MRNModuleTouchBarrierManager;
import com.dianping.gcmrnmodule.components.touchbackground.MRNModuleTouchViewManager;
import com.dianping.gcmrnmodule.managers.MRNModuleAnchorManager;
import com.dianping.gcmrnmodule.managers.MRNModuleEventsManager;
import com.dianping.gcmrnmodule.managers.MRNModuleMarginManager;
import com.dianping.gcmrnmodule.managers.MRNModuleNavigationManager;
import com.dianping.gcmrnmodule.managers.MRNModuleRefreshManager;
import com.dianping.gcmrnmodule.managers.MRNModuleWhiteBoardManager;
import com.dianping.gcmrnmodule.managers.MRNModulesPageManager;
import com.dianping.gcmrnmodule.utils.PreloadClassManager;
import com.dianping.gcmrnmodule.wrapperviews.MRNModuleViewManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.module.MRNModuleHoverViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.module.MRNModulePopViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.module.MRNModuleSectionsContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.modulecontainer.MRNModuleModuleContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.scrollcell.MRNModuleScrollCellAttachViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.section.MRNModuleCellsContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.section.MRNModuleFooterCellContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.section.MRNModuleHeaderCellContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.section.MRNModuleSectionFooterViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.section.MRNModuleSectionHeaderViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.tab.MRNModuleTabSlideBarContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.tabmodule.MRNTabModuleTabModulesContainerWrapperManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.tabmodule.MRNTabModuleTabViewContainerWrapperManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.tabmodule.MRNTabModuleTabsModulesContainerWrapperManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleBackgroundViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleDragRefreshViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleEmptyViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleLoadingFailViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleLoadingMoreFailViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleLoadingMoreViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleLoadingViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleMaskViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModulePageBackgroundViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModulePageMaskViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleViewsContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.items.cellitems.grid.MRNModuleGridCellItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.cellitems.hover.MRNModuleHoverCellItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.cellitems.normal.MRNModuleNormalCellItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.cellitems.scroll.MRNModuleScrollCellItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.cellitems.tab.MRNModuleTabCellItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.modules.MRNContainerModuleItemWrapperManager;
import com.dianping.gcmrnmodule.wrapperviews.items.modules.MRNModuleItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.modules.MRNModulesVCItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.modules.MRNModulesVCPageManager;
import com.dianping.gcmrnmodule.wrapperviews.items.modules.MRNScrollTabModuleItemWrapperManager;
import com.dianping.gcmrnmodule.wrapperviews.items.modules.MRNTabModuleItemWrapperManager;
import com.dianping.gcmrnmodule.wrapperviews.items.sectionitems.grid.MRNModuleGridSectionItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.sectionitems.normal.MRNModuleSectionItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.sectionitems.waterfall.MRNModuleWaterfallSectionItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.MRNModuleFixedMarginViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.MRNModuleReusableViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.MRNModuleViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.attach.MRNModuleScrollCellAttachViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.dragrefresh.MRNModuleDragRefreshViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.extra.MRNModuleExtraViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.extrareuse.MRNModuleExtraReusableViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.griditem.MRNModuleGridItemViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.headerfooter.MRNModuleHeaderFooterViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.hover.MRNModuleHoverViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.pop.MRNModulePopViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.tab.MRNModuleTabViewItemManager;
import com.dianping.gcmrnmodule.wrapperviews.modulevc.MRNModulesVCExtraViewsContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.reuse.MRNModuleReuseViewContainerManager;
import com.dianping.gcmrnmodule.wrapperviews.reuse.MRNModuleReuseViewsContainerManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Two factory methods give the React Native host the bridge modules and view managers it asks for;
 * the class keeps no per-instance state.
 */
public class MRNModulePackage implements ReactPackage {
    /**
     * Never assigned in this class, so it starts as null; every PatchProxy call here reads it
     * along with the method's arguments and this instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs the preload only when PatchProxy.isSupport returns false; otherwise the same argument
     * array goes to PatchProxy.accessDispatch, and because the method is void the dispatch result
     * is dropped.
     */
    private void injectPreload(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "358893bd23c7a1a6641ed8a3afe84a69", 4611686018427387904L)) {
            // Reaches the preloader through its getInstance singleton and passes the bridge's
            // context, so every package instance that calls this goes through the same manager.
            PreloadClassManager.getInstance().preloadInLaunchTask(context);
        } else {
            // The string key matches the one given to isSupport just above, so the check and the
            // dispatch refer to the same method.
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "358893bd23c7a1a6641ed8a3afe84a69");
        }
    }

    static {
        // Static initializer: it runs once, when the class is first initialized and before any
        // instance exists, and passes a fixed constant to Paladin.record.
        Paladin.record(-7361433924838871452L);
    }

    /**
     * Called by the host with the bridge context; each call returns a new list holding seven fresh
     * module instances, and the list order follows the add calls.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // The margin manager is the only module here built without the context.
        modules.add(new MRNModuleMarginManager());
        // Every module from here to the anchor manager is given the same reactContext that the
        // host passed in.
        modules.add(new MRNModuleWhiteBoardManager(reactContext));
        modules.add(new MRNModulesPageManager(reactContext));
        modules.add(new MRNModuleNavigationManager(reactContext));
        modules.add(new MRNModuleEventsManager(reactContext));
        modules.add(new MRNModuleRefreshManager(reactContext));
        modules.add(new MRNModuleAnchorManager(reactContext));
        // Preloading starts only after all seven modules are built and before the list is
        // returned, and it runs again on every call. If it throws, the exception leaves this
        // method and the caller gets no list.
        injectPreload(reactContext);
        return modules;
    }

    /**
     * Builds the view managers for the bridge; reactContext is never read, so every manager gets a
     * no-argument constructor and the result does not depend on which context is passed.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The list is named modules, but it holds ViewManager instances; the adds below run in a
        // fixed order, and the blank lines split them into groups.
        List<ViewManager> modules = new ArrayList<>();
        // First group: module and section items, the generic view item and view, normal, scroll
        // and grid cells, and the containers for background, empty, loading, loading-more,
        // failure, mask and page-level views.
        modules.add(new MRNModuleItemManager());
        modules.add(new MRNModuleHeaderFooterViewItemManager());
        modules.add(new MRNModuleSectionItemManager());
        modules.add(new MRNModuleWaterfallSectionItemManager());
        modules.add(new MRNModuleSectionsContainerManager());
        modules.add(new MRNModuleViewItemManager());
        modules.add(new MRNModuleViewManager());
        modules.add(new MRNModuleNormalCellItemManager());
        modules.add(new MRNModuleCellsContainerManager());
        modules.add(new MRNModuleBackgroundViewContainerManager());
        modules.add(new MRNModuleEmptyViewContainerManager());
        modules.add(new MRNModuleLoadingFailViewContainerManager());
        modules.add(new MRNModuleLoadingMoreFailViewContainerManager());
        modules.add(new MRNModuleLoadingMoreViewContainerManager());
        modules.add(new MRNModuleLoadingViewContainerManager());
        modules.add(new MRNModulePageBackgroundViewContainerManager());
        modules.add(new MRNModulePageMaskViewContainerManager());
        modules.add(new MRNModuleMaskViewContainerManager());
        modules.add(new MRNModuleScrollCellAttachViewContainerManager());
        modules.add(new MRNModuleScrollCellItemManager());
        modules.add(new MRNModuleGridCellItemManager());
        modules.add(new MRNModuleViewContainerManager());
        modules.add(new MRNModuleViewsContainerManager());

        // Second group: scroll-cell attach and grid-item view items, plus containers for module,
        // header and footer cells, section header and footer views, and the tab slide bar.
        modules.add(new MRNModuleScrollCellAttachViewItemManager());
        modules.add(new MRNModuleGridItemViewItemManager());
        modules.add(new MRNModuleModuleContainerManager());
        modules.add(new MRNModulesVCItemManager());
        modules.add(new MRNModuleFooterCellContainerManager());
        modules.add(new MRNModuleHeaderCellContainerManager());
        modules.add(new MRNModuleSectionFooterViewContainerManager());
        modules.add(new MRNModuleSectionHeaderViewContainerManager());
        modules.add(new MRNModuleTabSlideBarContainerManager());

        // Third group: fixed-margin and extra view items, hover and pop containers and items,
        // hover and tab cells, the VC extra-views container, grid sections and the reusable view
        // items.
        modules.add(new MRNModuleFixedMarginViewItemManager());
        modules.add(new MRNModuleExtraViewItemManager());
        modules.add(new MRNModuleHoverViewContainerManager());
        modules.add(new MRNModulePopViewContainerManager());
        modules.add(new MRNModuleHoverViewItemManager());
        modules.add(new MRNModulePopViewItemManager());
        modules.add(new MRNModuleHoverCellItemManager());
        modules.add(new MRNModuleTabCellItemManager());
        modules.add(new MRNModuleTabViewItemManager());
        modules.add(new MRNModulesVCExtraViewsContainerManager());
        modules.add(new MRNModuleGridSectionItemManager());
        modules.add(new MRNModuleReusableViewItemManager());
        modules.add(new MRNModuleExtraReusableViewItemManager());

        // Fourth group: tab-module and container-module wrappers, the modules VC page, the reuse
        // containers, and standalone components for text, touch background, touch and scroll
        // barriers, and images.
        modules.add(new MRNTabModuleItemWrapperManager());
        modules.add(new MRNTabModuleTabModulesContainerWrapperManager());
        modules.add(new MRNTabModuleTabsModulesContainerWrapperManager());
        modules.add(new MRNTabModuleTabViewContainerWrapperManager());
        modules.add(new MRNContainerModuleItemWrapperManager());
        modules.add(new MRNScrollTabModuleItemWrapperManager());
        modules.add(new MRNModulesVCPageManager());
        modules.add(new MRNModuleReuseViewContainerManager());
        modules.add(new MRNModuleReuseViewsContainerManager());
        modules.add(new MRNModuleTextViewManager());
        modules.add(new MRNModuleTouchViewManager());
        modules.add(new MRNModuleTouchBarrierManager());
        modules.add(new MRNModuleScrollBarrierManager());
        // The image view manager is the only one added here whose name has the GC prefix; it is
        // built with no arguments like the rest.
        modules.add(new GCMRNImageViewManager());

        // The drag-refresh item and its container are added as a pair, and they close the list.
        modules.add(new MRNModuleDragRefreshViewItemManager());
        modules.add(new MRNModuleDragRefreshViewContainerManager());

        // The caller gets a new list on each call; the managers are not cached or reused between
        // calls.
        return modules;
    }
}
