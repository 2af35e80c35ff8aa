/*
 * Wraps page and container lifecycle steps in paired performance trace spans: each before* method
 * opens a span in PerfTracer2 and the matching after* method closes it. A span is keyed by a
 * category string, a step name and the hashCode of the object passed in, so a before/after pair
 * only matches when both receive the same object. Three after* methods sit on the return path of
 * the traced step and hand its result back unchanged. Every method first asks PatchProxy whether
 * it should take the call over; if so, the tracing is skipped.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.page.BasePage;
import com.meituan.msc.modules.page.Page;
import com.meituan.msc.modules.page.PageManager;
import com.meituan.msc.modules.page.TabPage;
import com.meituan.msc.modules.page.view.PageViewWrapper;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Performance trace hooks placed before and after page lifecycle methods.
 */
public final class PageAspect {
    /**
     * Read by every method here and passed to PatchProxy; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded, with a fixed constant, so it always runs
        // before any hook in this class.
        Paladin.record(8238467656999390114L);
    }

    /**
     * Opens the onAppRoute span for this controller; afterOnAppRoute must get the same instance,
     * or the span keys will not match.
     */
    public static void beforeOnAppRoute(ContainerController controller) {
        Object[] args = {controller};
        // Copied into a local so the support check and the dispatch below use the same value even
        // if the static field is replaced between them.
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        // The string is this method's own key for PatchProxy; when isSupport says yes,
        // accessDispatch handles the call and returning here skips the trace begin.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "123fb3e85aa15eb853b6b68a611a20e2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "123fb3e85aa15eb853b6b68a611a20e2");
            return;
        }
        // A null controller fails here with NullPointerException because hashCode is called on it;
        // the same holds for the object argument of every hook below.
        PerfTracer2.begin("ContainerController", "onAppRoute", controller.hashCode());
    }

    /**
     * Closes the span opened by beforeOnAppRoute; category, name and id must equal the ones used
     * there, which is why the strings are repeated exactly.
     */
    public static void afterOnAppRoute(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0fe1e88d1b7b68aa6d87a1e92552e9de",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0fe1e88d1b7b68aa6d87a1e92552e9de");
            return;
        }
        PerfTracer2.end("ContainerController", "onAppRoute", controller.hashCode());
    }

    /**
     * Traces sendOnAppRouteReal as its own span under the same ContainerController category and
     * id, so only the step name keeps it apart from onAppRoute on one controller.
     */
    public static void beforeSendOnAppRouteReal(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d03455fd497388effd9ded539f61b10c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d03455fd497388effd9ded539f61b10c");
            return;
        }
        PerfTracer2.begin("ContainerController", "sendOnAppRouteReal", controller.hashCode());
    }

    /**
     * Ends the sendOnAppRouteReal span; its name string must stay identical to the one in
     * beforeSendOnAppRouteReal.
     */
    public static void afterSendOnAppRouteReal(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4e4fb055b3a13bb62a0243d3c3ba9f54",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4e4fb055b3a13bb62a0243d3c3ba9f54");
            return;
        }
        PerfTracer2.end("ContainerController", "sendOnAppRouteReal", controller.hashCode());
    }

    /**
     * PageViewWrapper spans are keyed by the wrapper, so loadPage running on two wrappers gives
     * two spans, told apart by their hashCode values.
     */
    public static void beforeLoadPage(PageViewWrapper wrapper) {
        Object[] args = {wrapper};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e56c70bfde24b5997d3e3ed60733d0e8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e56c70bfde24b5997d3e3ed60733d0e8");
            return;
        }
        PerfTracer2.begin("PageViewWrapper", "loadPage", wrapper.hashCode());
    }

    /**
     * Ends the loadPage span for the wrapper that was passed to beforeLoadPage.
     */
    public static void afterLoadPage(PageViewWrapper wrapper) {
        Object[] args = {wrapper};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b1032157770ad942fb6c949af86e4fe8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b1032157770ad942fb6c949af86e4fe8");
            return;
        }
        PerfTracer2.end("PageViewWrapper", "loadPage", wrapper.hashCode());
    }

    /**
     * Uses the same category and id as loadPage, so on one wrapper only the step name keeps the
     * two spans apart.
     */
    public static void beforeInitNavigationBar(PageViewWrapper wrapper) {
        Object[] args = {wrapper};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a75789839af51395aef02cc4b6dfc7b0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a75789839af51395aef02cc4b6dfc7b0");
            return;
        }
        PerfTracer2.begin("PageViewWrapper", "initNavigationBar", wrapper.hashCode());
    }

    /**
     * Ends the initNavigationBar span begun for this wrapper.
     */
    public static void afterInitNavigationBar(PageViewWrapper wrapper) {
        Object[] args = {wrapper};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7671370a410dbcca37860ba5e7962390",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "7671370a410dbcca37860ba5e7962390");
            return;
        }
        PerfTracer2.end("PageViewWrapper", "initNavigationBar", wrapper.hashCode());
    }

    /**
     * Takes a TabPage, so this span covers only tab switches; its id is the tab page's hashCode.
     */
    public static void beforeSwitchTab(TabPage page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "21675fcbddd342ef78f83c1d072f82db",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "21675fcbddd342ef78f83c1d072f82db");
            return;
        }
        PerfTracer2.begin("TabPage", "switchTab", page.hashCode());
    }

    /**
     * Ends the switchTab span for the same tab page.
     */
    public static void afterSwitchTab(TabPage page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c3372343ca9426c1d634936754e280ec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c3372343ca9426c1d634936754e280ec");
            return;
        }
        PerfTracer2.end("TabPage", "switchTab", page.hashCode());
    }

    /**
     * Opens loadUrl for a Page; the category is the fixed text Page, not the runtime class name
     * used by the onShow hooks.
     */
    public static void beforeLoadUrl(Page page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fc3348f540b3356e8361a3d4be2a2132",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "fc3348f540b3356e8361a3d4be2a2132");
            return;
        }
        PerfTracer2.begin("Page", "loadUrl", page.hashCode());
    }

    /**
     * Ends the loadUrl span keyed by the same page.
     */
    public static void afterLoadUrl(Page page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "05fa0ff52107ff35de1b12db69746c27",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "05fa0ff52107ff35de1b12db69746c27");
            return;
        }
        PerfTracer2.end("Page", "loadUrl", page.hashCode());
    }

    /**
     * loadContent shares category and id with loadUrl, so on one page the step name alone
     * separates their spans.
     */
    public static void beforeLoadContent(Page page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "07cfd4468d3a213014d62dd3931db0aa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "07cfd4468d3a213014d62dd3931db0aa");
            return;
        }
        PerfTracer2.begin("Page", "loadContent", page.hashCode());
    }

    /**
     * Ends the loadContent span begun for this page.
     */
    public static void afterLoadContent(Page page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3ab162a8bb29bf0b71eb176e20eb49ff",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3ab162a8bb29bf0b71eb176e20eb49ff");
            return;
        }
        PerfTracer2.end("Page", "loadContent", page.hashCode());
    }

    /**
     * Keyed by the PageManager, since no page is passed in here; afterCreateBasePage closes it
     * with the same manager, not with the page it receives.
     */
    public static void beforeCreateBasePage(PageManager pageManager) {
        Object[] args = {pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "68c788beb61a07ef263664505bb553cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "68c788beb61a07ef263664505bb553cf");
            return;
        }
        PerfTracer2.begin("PageManager", "createBasePage", pageManager.hashCode());
    }

    /**
     * Sits on the return path of createBasePage: it receives the created page, ends the span keyed
     * by the manager and returns the page unchanged, so the caller still gets the same object.
     */
    public static BasePage afterCreateBasePage(BasePage page, PageManager pageManager) {
        Object[] args = {page, pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "89d9493be50666eba742f8084695a970",
                4611686018427387904L)) {
            // When a patch takes over, its dispatch result is cast to BasePage and returned
            // instead of the page passed in.
            return (BasePage) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "89d9493be50666eba742f8084695a970");
        }
        PerfTracer2.end("PageManager", "createBasePage", pageManager.hashCode());
        return page;
    }

    /**
     * Opens the addPage span for this manager.
     */
    public static void beforeAddPage(PageManager pageManager) {
        Object[] args = {pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "66c1979e54bc47ed12efa4b41e530109",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "66c1979e54bc47ed12efa4b41e530109");
            return;
        }
        PerfTracer2.begin("PageManager", "addPage", pageManager.hashCode());
    }

    /**
     * Ends the addPage span for the same manager; unlike createBasePage, no result passes through
     * this hook.
     */
    public static void afterAddPage(PageManager pageManager) {
        Object[] args = {pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "198099b7e5eed7581c8865138505e07f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "198099b7e5eed7581c8865138505e07f");
            return;
        }
        PerfTracer2.end("PageManager", "addPage", pageManager.hashCode());
    }

    /**
     * Opens removePages for this manager; afterRemovePages closes it.
     */
    public static void beforeRemovePages(PageManager pageManager) {
        Object[] args = {pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "01a2abe2021b9aef7982cfd30ae468f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "01a2abe2021b9aef7982cfd30ae468f1");
            return;
        }
        PerfTracer2.begin("PageManager", "removePages", pageManager.hashCode());
    }

    /**
     * Receives removePages' boolean result, ends the span and returns that result unchanged, so
     * the caller sees the same outcome.
     */
    public static boolean afterRemovePages(boolean ret, PageManager pageManager) {
        // The boolean goes into the args array as a Byte, 1 for true and 0 for false; for example,
        // ret false becomes Byte 0.
        Object[] args = {new Byte(ret ? (byte) 1 : (byte) 0), pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a1701ad2f21a7c8c0b942980a9df91d1",
                4611686018427387904L)) {
            // A dispatched result is unboxed from Boolean, so a null result here would throw
            // NullPointerException on unboxing.
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a1701ad2f21a7c8c0b942980a9df91d1");
        }
        PerfTracer2.end("PageManager", "removePages", pageManager.hashCode());
        return ret;
    }

    /**
     * Uses the page's runtime simple class name as the category, so pages of different classes get
     * spans under different categories while sharing the step name onShow.
     */
    public static void beforeOnShow(BasePage page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "93fda2652df59e640802f14ce16d8a29",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "93fda2652df59e640802f14ce16d8a29");
            return;
        }
        PerfTracer2.begin(page.getClass().getSimpleName(), "onShow", page.hashCode());
    }

    /**
     * Recomputes the category from the page itself, so it matches beforeOnShow as long as the same
     * page instance is passed.
     */
    public static void afterOnShow(BasePage page) {
        Object[] args = {page};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9075df7f6d73928f5a544d2ffc2e5104",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9075df7f6d73928f5a544d2ffc2e5104");
            return;
        }
        PerfTracer2.end(page.getClass().getSimpleName(), "onShow", page.hashCode());
    }

    /**
     * Opens the showPage span for this manager.
     */
    public static void beforeShowPage(PageManager pageManager) {
        Object[] args = {pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b1dec78c9460c9f6b0cbbafbbc696387",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b1dec78c9460c9f6b0cbbafbbc696387");
            return;
        }
        PerfTracer2.begin("PageManager", "showPage", pageManager.hashCode());
    }

    /**
     * Passes showPage's returned Page through unchanged after ending the span; page is never
     * dereferenced here, so a null page is returned as is, while pageManager must not be null.
     */
    public static Page afterShowPage(Page page, PageManager pageManager) {
        Object[] args = {page, pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c8bc020b262fef97fb824be11f545764",
                4611686018427387904L)) {
            return (Page) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "c8bc020b262fef97fb824be11f545764");
        }
        PerfTracer2.end("PageManager", "showPage", pageManager.hashCode());
        return page;
    }

    /**
     * Opens preloadPage under the same PageManager category as the other manager steps.
     */
    public static void beforePreloadPage(PageManager pageManager) {
        Object[] args = {pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "630eac701d612ec9386d744d85c98640",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "630eac701d612ec9386d744d85c98640");
            return;
        }
        PerfTracer2.begin("PageManager", "preloadPage", pageManager.hashCode());
    }

    /**
     * Ends preloadPage; like every span here, it is matched only by category, name and the
     * manager's hashCode.
     */
    public static void afterPreloadPage(PageManager pageManager) {
        Object[] args = {pageManager};
        ChangeQuickRedirect changeQuickRedirect = PageAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8e6e49f056827500ddf5c0031d0bfe0f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8e6e49f056827500ddf5c0031d0bfe0f");
            return;
        }
        PerfTracer2.end("PageManager", "preloadPage", pageManager.hashCode());
    }
}
