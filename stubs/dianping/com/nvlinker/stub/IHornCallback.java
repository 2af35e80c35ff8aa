/*
 * Stand-in for the maker's NVLinker library (package dianping.com.nvlinker, not served by any
 * registry), written from the project's callers.
 * Callback of a remote-config (Horn) type: whether a config came, and its text.
 */
package dianping.com.nvlinker.stub;

public interface IHornCallback {
    void onChanged(boolean enable, String result);
}
