/*
 * Starts a page from a PageConfig and reports back through a PageResultCallback.
 */
package uniffi.mtb_container_recce_core;

public interface PageContext {
    public void start(PageConfig pageConfig, PageResultCallback pageResultCallback);

}
