/*
 * Stand-in for the maker's NVLinker library (package dianping.com.nvlinker, not served by any
 * registry), written from the project's callers.
 * The host app's monitor (metrics upload) service as NVLinker hands it to libraries.
 */
package dianping.com.nvlinker.stub;

public interface IMonitorService {
    void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
             int responseBytes, int responseTime, String ip, String extend);

    void pv4(long time, String command, int network, int tunnel, int code, int requestBytes,
             int responseBytes, int responseTime, String ip, String extend, int sampleRate);
}
