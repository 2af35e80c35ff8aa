package uniffi.mtb_container_recce_core;

/**
 * Page lifecycle callbacks; each one receives the Page the event applies to.
 */
public interface PageLifecycleInterface {

    Boolean onBackPressed(Page page);

    void onShown(Page page);

    void onHidden(Page page);

    void onForeground(Page page);

    void onBackground(Page page);

    ObjectHandle onCreate(Page page);

    void onDestroy(Page page);
}
