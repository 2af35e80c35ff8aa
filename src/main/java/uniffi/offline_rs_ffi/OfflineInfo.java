/*
 * Holds a bundle id plus a sub-path and a request mode, both wrapped in SimpleOptional. The
 * setters are private, and equals and hashCode work field by field.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;
import java.util.Objects;

public final class OfflineInfo {
  private String bundleId;
  /**
   * The SimpleOptional reference itself may also be null; equals and hashCode accept that.
   */
  private SimpleOptional<String> subPath;
  private SimpleOptional<OfflineRequestMode> requestMode;

  public OfflineInfo(String bundleId, SimpleOptional<String> subPath, SimpleOptional<OfflineRequestMode> requestMode) {
    this.bundleId = bundleId;
    this.subPath = subPath;
    this.requestMode = requestMode;
  }

  public final String getBundleId() {
    return this.bundleId;
  }

  public final SimpleOptional<String> getSubPath() {
    return this.subPath;
  }

  public final SimpleOptional<OfflineRequestMode> getRequestMode() {
    return this.requestMode;
  }

  private void setBundleId(String bundleId) {
    this.bundleId = bundleId;
  }

  private void setSubPath(SimpleOptional<String> subPath) {
    this.subPath = subPath;
  }

  private void setRequestMode(SimpleOptional<OfflineRequestMode> requestMode) {
    this.requestMode = requestMode;
  }

  /**
   * Compares the three fields with Objects.equals. For subPath and requestMode the result rests on
   * SimpleOptional's own equals, and a null field equals only another null.
   */
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OfflineInfo)) {
      return false;
    }
    OfflineInfo obj = (OfflineInfo)other;
    boolean _equal = true;
    if (!Objects.equals(this.bundleId, obj.bundleId)) {
      _equal = false;
    }
    if (!Objects.equals(this.subPath, obj.subPath)) {
      _equal = false;
    }
    if (!Objects.equals(this.requestMode, obj.requestMode)) {
      _equal = false;
    }
    return _equal;
  }

  /**
   * Consistent with equals because it folds the same three fields. Example: with all fields null
   * the value goes 31, then 961, then 29791.
   */
  public final int hashCode() {
    int _hash = 1;
    _hash = 31 * _hash + Objects.hashCode(this.bundleId);
    _hash = 31 * _hash + Objects.hashCode(this.subPath);
    _hash = 31 * _hash + Objects.hashCode(this.requestMode);
    return _hash;
  }
}
