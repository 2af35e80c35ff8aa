/*
 * Page contract: start and finish with info text, plus a Releasable timeout.
 */
package uniffi.mtb_container_recce_core;

public interface Page2 {
    public void start(String info);
    public void setTimeout(Releasable fun, Long timeout);
    public void finish(String info);

}
