/*
 * Value object holding the details for reaching a resource: its name, an optional region, a path
 * and a version. Only getters are public, since the setters are private, so outside code cannot
 * change an instance after construction. Equality and hashing compare all four fields.
 */
package uniffi.offline_rs;

import java.util.Objects;

/**
 * Details for accessing resource
 */
public final class ResourceLocation {
    private String name;

    /**
     * Region is optional, expressed through SimpleOptional; name, path and version are plain
     * Strings.
     */
    private com.belnonex.lib.SimpleOptional<Region> region;

    private String path;

    private String version;

    public ResourceLocation(String name, com.belnonex.lib.SimpleOptional<Region> region, String path, String version) {
        this.name = name;
        this.region = region;
        this.path = path;
        this.version = version;
    }

    public final String getName() {
        return this.name;
    }

    public final com.belnonex.lib.SimpleOptional<Region> getRegion() {
        return this.region;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getVersion() {
        return this.version;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setRegion(com.belnonex.lib.SimpleOptional<Region> region) {
        this.region = region;
    }

    private void setPath(String path) {
        this.path = path;
    }

    private void setVersion(String version) {
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ResourceLocation)) {
            return false;
        }

        ResourceLocation obj = (ResourceLocation) other;
        // Each field is compared with Objects.equals, so two null values count as equal; for
        // example, two locations with null paths and otherwise matching fields are equal.
        return (
            Objects.equals(this.name, obj.name) &&
            Objects.equals(this.region, obj.region) &&
            Objects.equals(this.path, obj.path) &&
            Objects.equals(this.version, obj.version)
        );
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields equals compares, so equal locations share a hash code.
        return Objects.hash(name, region, path, version);
    }
}
