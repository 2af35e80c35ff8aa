/*
 * Holds a name, a region wrapped in SimpleOptional, a version and a path. The setters are private,
 * and equals and hashCode work field by field.
 */
package uniffi.offline_rs_ffi;

import com.belnonex.lib.SimpleOptional;
import java.util.Objects;

public final class OfflineResourceRequest {
  private String name;
  private SimpleOptional<Region> region;
  private String version;
  private String path;

  /**
   * Stores the arguments as given, with no null checks, so any field, including region itself, may
   * be null.
   */
  public OfflineResourceRequest(String name, SimpleOptional<Region> region, String version, String path) {
    this.name = name;
    this.region = region;
    this.version = version;
    this.path = path;
  }

  public final String getName() {
    return this.name;
  }

  public final SimpleOptional<Region> getRegion() {
    return this.region;
  }

  public final String getVersion() {
    return this.version;
  }

  public final String getPath() {
    return this.path;
  }

  private void setName(String name) {
    this.name = name;
  }

  private void setRegion(SimpleOptional<Region> region) {
    this.region = region;
  }

  private void setVersion(String version) {
    this.version = version;
  }

  private void setPath(String path) {
    this.path = path;
  }

  /**
   * Checks all four fields without stopping at the first mismatch. Region equality depends on
   * SimpleOptional's equals, and null fields match only null.
   */
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof OfflineResourceRequest)) {
      return false;
    }
    OfflineResourceRequest obj = (OfflineResourceRequest)other;
    boolean _equal = true;
    if (!Objects.equals(this.name, obj.name)) {
      _equal = false;
    }
    if (!Objects.equals(this.region, obj.region)) {
      _equal = false;
    }
    if (!Objects.equals(this.version, obj.version)) {
      _equal = false;
    }
    if (!Objects.equals(this.path, obj.path)) {
      _equal = false;
    }
    return _equal;
  }

  /**
   * Uses the same four fields in the same order as equals, so equal requests share a hash.
   * Example: with all fields null the value goes 31, 961, 29791 and 923521.
   */
  public final int hashCode() {
    int _hash = 1;
    _hash = 31 * _hash + Objects.hashCode(this.name);
    _hash = 31 * _hash + Objects.hashCode(this.region);
    _hash = 31 * _hash + Objects.hashCode(this.version);
    _hash = 31 * _hash + Objects.hashCode(this.path);
    return _hash;
  }
}
