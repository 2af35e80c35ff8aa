/*
 * Value type for a request described by a name, path, checksum, source and label. Because the
 * setters are private, outside code can only set these fields through the constructor. equals and
 * hashCode both use all five fields and tolerate nulls, so requests with equal values match as
 * keys in hash maps and sets.
 */
package uniffi.offline_rs;

import java.util.Objects;

public final class OfflineRequest {
    private String name;
    private String path;
    private String checksum;
    private OfflineSource source;
    private String label;

    public OfflineRequest(String name, String path, String checksum, OfflineSource source, String label) {
        this.name = name;
        this.path = path;
        this.checksum = checksum;
        this.source = source;
        this.label = label;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final OfflineSource getSource() {
        return this.source;
    }

    public final String getLabel() {
        return this.label;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setPath(String path) {
        this.path = path;
    }

    private void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    private void setSource(OfflineSource source) {
        this.source = source;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison asymmetric.
        if (!(other instanceof OfflineRequest)) return false;
        OfflineRequest obj = (OfflineRequest) other;
        return
            Objects.equals(this.name, obj.name) &&
            Objects.equals(this.path, obj.path) &&
            Objects.equals(this.checksum, obj.checksum) &&
            Objects.equals(this.source, obj.source) &&
            Objects.equals(this.label, obj.label);
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null fields, in line with the null-tolerant Objects.equals checks,
        // so equal requests always hash alike.
        return Objects.hash(name, path, checksum, source, label);
    }
}
