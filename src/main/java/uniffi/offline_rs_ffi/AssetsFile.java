/*
 * Holds an asset's name, path, hash, MIME type and cached flag. The setters are private, so
 * outside code sees the fields as read-only, and equality and hashing are field by field.
 */
package uniffi.offline_rs_ffi;

import java.util.Objects;

public final class AssetsFile {
  private String name;
  private String path;
  private String hash;
  private String mimeType;
  /**
   * Boxed, so it may be null; equals and hashCode treat null like any other value.
   */
  private Boolean cached;

  public AssetsFile(String name, String path, String hash, String mimeType, Boolean cached) {
    this.name = name;
    this.path = path;
    this.hash = hash;
    this.mimeType = mimeType;
    this.cached = cached;
  }

  public final String getName() {
    return this.name;
  }

  public final String getPath() {
    return this.path;
  }

  public final String getHash() {
    return this.hash;
  }

  public final String getMimeType() {
    return this.mimeType;
  }

  public final Boolean getCached() {
    return this.cached;
  }

  private void setName(String name) {
    this.name = name;
  }

  private void setPath(String path) {
    this.path = path;
  }

  private void setHash(String hash) {
    this.hash = hash;
  }

  private void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  private void setCached(Boolean cached) {
    this.cached = cached;
  }

  /**
   * Compares all five fields with Objects.equals, so two null fields count as equal. The flag is
   * kept rather than returning early, which gives the same answer.
   */
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AssetsFile)) {
      return false;
    }
    AssetsFile obj = (AssetsFile)other;
    boolean _equal = true;
    if (!Objects.equals(this.name, obj.name)) {
      _equal = false;
    }
    if (!Objects.equals(this.path, obj.path)) {
      _equal = false;
    }
    if (!Objects.equals(this.hash, obj.hash)) {
      _equal = false;
    }
    if (!Objects.equals(this.mimeType, obj.mimeType)) {
      _equal = false;
    }
    if (!Objects.equals(this.cached, obj.cached)) {
      _equal = false;
    }
    return _equal;
  }

  /**
   * Folds the same five fields with the 31-multiplier scheme, so equal objects hash alike.
   * Example: with all fields null the value goes 31, 961, 29791, 923521 and ends at 28629151.
   */
  public final int hashCode() {
    int _hash = 1;
    _hash = 31 * _hash + Objects.hashCode(this.name);
    _hash = 31 * _hash + Objects.hashCode(this.path);
    _hash = 31 * _hash + Objects.hashCode(this.hash);
    _hash = 31 * _hash + Objects.hashCode(this.mimeType);
    _hash = 31 * _hash + Objects.hashCode(this.cached);
    return _hash;
  }
}
