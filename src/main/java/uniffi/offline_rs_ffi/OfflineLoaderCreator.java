/*
 * Declares the one operation for building an offline instance, optionally wired to a reporter.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;

public interface OfflineLoaderCreator {
  /**
   * Create an offline instance
   */
  IRecceOfflineInstance createOfflineInstance(SimpleOptional<OfflineReporter> reporter) throws OfflineException;
}
