/*
 * Stand-in for the maker's NVLinker library (package dianping.com.nvlinker, not served by any
 * registry), written from the project's callers.
 * The Luban remote module config as NVLinker hands it to libraries.
 */
package dianping.com.nvlinker.stub;

import com.google.gson.JsonObject;

import java.util.Map;

public interface ILuban {
    JsonObject get(String module);

    JsonObject get(String module, Map<String, String> params);
}
