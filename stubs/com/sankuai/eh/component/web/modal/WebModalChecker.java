// Stand-in for com.sankuai.eh.component.web.modal.WebModalChecker of the EH web container (not the original): its modal page container (EHModalFragment) is not in the tree, so no URL is taken as a modal URL.
package com.sankuai.eh.component.web.modal;

public final class WebModalChecker {
    private WebModalChecker() {
    }

    /** Whether the URL opens in the modal container; never, since that container is absent. */
    public static boolean isModalUrl(String url) {
        return false;
    }
}
