/*
 * Stand-in for the maker's NVLinker library (package dianping.com.nvlinker, not served by any
 * registry), written from the project's callers.
 * The Quakerbird log collector as NVLinker hands it to libraries.
 */
package dianping.com.nvlinker.stub;

public interface IQuakerbird {
    void writeLog(String tag, boolean isReal, long logType, String log, long time, long keyId,
                  int spaceType, String[] userTags);
}
