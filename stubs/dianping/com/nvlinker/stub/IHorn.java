/*
 * Stand-in for the maker's NVLinker library (package dianping.com.nvlinker, not served by any
 * registry), written from the project's callers.
 * The host app's remote-config client as NVLinker hands it to libraries.
 */
package dianping.com.nvlinker.stub;

public interface IHorn {
    void register(String type, IHornCallback callback);

    /**
     * The cached config of the type, or null.
     */
    String accessCache(String type);
}
