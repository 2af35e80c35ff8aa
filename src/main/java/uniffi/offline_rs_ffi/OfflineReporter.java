/*
 * Callback contract with two report kinds, each taking a message, a string map and an optional
 * float duration.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;
import java.util.Map;

public interface OfflineReporter {
  void reportLx(String message, Map<String,String> path, SimpleOptional<Float> duration);
  void reportRaptor(String message, Map<String,String> path, SimpleOptional<Float> duration);
}
