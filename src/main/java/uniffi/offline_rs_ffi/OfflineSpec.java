/*
 * Holds five values describing an offline item: name, label, version, source and path. The setters
 * are private, so the public API only reads them after construction. equals and hashCode both
 * cover all five fields through null-tolerant Objects helpers, so two specs with equal fields,
 * nulls included, are equal and hash alike.
 */
package uniffi.offline_rs_ffi;

public final class OfflineSpec {
  private String name;
  private String label;
  private String version;
  private OfflineSource source;
  private String path;

  public OfflineSpec(
      String name,
      String label,
      String version,
      OfflineSource source,
      String path) {
    this.name = name;
    this.label = label;
    this.version = version;
    this.source = source;
    this.path = path;
  }
    public final String getName() {
    return this.name;
  }

  public final String getLabel() {
    return this.label;
  }

  public final String getVersion() {
    return this.version;
  }

  public final OfflineSource getSource() {
    return this.source;
  }

  public final String getPath() {
    return this.path;
  }

  private void setName(String name) {
    this.name = name;
  }

  private void setLabel(String label) {
    this.label = label;
  }

  private void setVersion(String version) {
    this.version = version;
  }

  private void setSource(OfflineSource source) {
    this.source = source;
  }

  private void setPath(String path) {
    this.path = path;
  }

  @Override
  public final boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false; the class is final, so no
    // subclass can make equality one-sided.
    if (!(obj instanceof OfflineSpec)) {
      return false;
    }
    OfflineSpec other = (OfflineSpec) obj;
    return java.util.Objects.equals(this.name, other.name) && java.util.Objects.equals(this.label, other.label) && java.util.Objects.equals(this.version, other.version) && java.util.Objects.equals(this.source, other.source) && java.util.Objects.equals(this.path, other.path);
  }

  @Override
  public final int hashCode() {
    // Uses the same fields as equals, keeping equal specs at equal hashes.
    return java.util.Objects.hash(this.name, this.label, this.version, this.source, this.path);
  }
}
