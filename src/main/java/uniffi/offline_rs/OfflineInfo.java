/*
 * Value object naming the offline resource to look up: a name plus an optional variant and an
 * optional request mode. The setters are private, so once constructed the fields change only from
 * inside the class. Equality and hashing compare all three fields by value.
 */
package uniffi.offline_rs;

import java.util.Objects;

/**
 * Describes an offline resource to look up.
 */
public final class OfflineInfo {
    private String name;

    /**
     * Absence is expressed through the SimpleOptional wrapper, not through a null String.
     */
    private com.belnonex.lib.SimpleOptional<String> variant;

    private com.belnonex.lib.SimpleOptional<OfflineRequestMode> mode;

    public OfflineInfo(String name, com.belnonex.lib.SimpleOptional<String> variant, com.belnonex.lib.SimpleOptional<OfflineRequestMode> mode) {
        this.name = name;
        this.variant = variant;
        this.mode = mode;
    }

    public final String getName() {
        return this.name;
    }

    public final com.belnonex.lib.SimpleOptional<String> getVariant() {
        return this.variant;
    }

    public final com.belnonex.lib.SimpleOptional<OfflineRequestMode> getMode() {
        return this.mode;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setVariant(com.belnonex.lib.SimpleOptional<String> variant) {
        this.variant = variant;
    }

    private void setMode(com.belnonex.lib.SimpleOptional<OfflineRequestMode> mode) {
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof OfflineInfo)) {
            return false;
        }

        OfflineInfo obj = (OfflineInfo) other;
        return (
            Objects.equals(this.name, obj.name) &&
            Objects.equals(this.variant, obj.variant) &&
            Objects.equals(this.mode, obj.mode)
        );
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, so equal objects hash alike; a null field
        // contributes 0.
        return Objects.hash(name, variant, mode);
    }
}
