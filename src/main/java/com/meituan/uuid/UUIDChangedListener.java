// Stand-in for the UUID SDK's change listener (outside SDK not in the tree, not the original): told when the install's UUID is set.
package com.meituan.uuid;

public interface UUIDChangedListener {
    void notifyChanged(String oldUUID, String currentUUID);
}
