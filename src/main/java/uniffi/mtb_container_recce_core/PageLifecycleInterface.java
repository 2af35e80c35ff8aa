/*
 * Declares the page events that PageLifecycle forwards to native code, each taking a Page2;
 * onBackPressed returns a Boolean and onCreate returns an ObjectHandle.
 */
package uniffi.mtb_container_recce_core;

public interface PageLifecycleInterface {

    Boolean onBackPressed(Page2 page);

    void onShown(Page2 page);

    void onHidden(Page2 page);

    void onForeground(Page2 page);

    void onBackground(Page2 page);

    ObjectHandle onCreate(Page2 page);

    void onDestroy(Page2 page);
}
