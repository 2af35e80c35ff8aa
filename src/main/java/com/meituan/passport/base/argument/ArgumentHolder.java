/*
 * Holds one keyed bag of arguments that can sit under a parent ArgumentStore. Attach stores this
 * holder's ArgumentData in the parent under argumentKey, adopting any data already there, so both
 * then share one object. Lookups try the local map, then the parent; puts and removes touch only
 * the local map.
 */
package com.meituan.passport.base.argument;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

public final class ArgumentHolder implements ArgumentStore {

    public String argumentKey;

    public boolean detached = false;

    // the parent store
    public ArgumentStore parent;

    // the values owned by this holder
    public ArgumentData arguments = new ArgumentData();

    static {
        Paladin.record(5718829457723624145L);
    }

    /**
     * argumentKey names the entry this holder occupies in its parent.
     */
    public ArgumentHolder(String argumentKey) {
        this.argumentKey = argumentKey;
    }

    private void attach(final ArgumentStore store) {
        // hold the parent
        this.parent = store;

        if (store.hasArgument(this.argumentKey)) {
            ArgumentData data = store.getArgument(this.argumentKey);
            // keep the values collected before attaching
            if (this.arguments != null) {
                // Local values are copied over the parent's, so on a shared key the value
                // collected before attaching wins.
                data.values.putAll(this.arguments.values);
            }
            // From here the holder writes into the parent's own ArgumentData object, so later
            // putArgument calls show through the parent's entry too.
            this.arguments = data;
        }

        // put self(with old data) to parent
        store.putArgument(this.argumentKey, this.arguments);
    }

    private void detachFromParent() {
        if (this.detached || !this.hasParent()) {
            return;
        }

        // Only the parent's entry is removed; the parent reference stays, so lookups still fall
        // back to it.
        this.parent.removeArgument(this.argumentKey);
    }

    private boolean hasParent() {
        return this.parent != null;
    }

    @Override
    public <T> T getArgument(final String key) {
        // get only from local
        T value = (T) this.arguments.values.get(key);
        // A key stored with a null value counts as absent here and is looked up in the parent.
        if (value == null && this.hasParent()) {
            // then get from parent
            return this.parent.getArgument(key);
        }
        return value;
    }

    @Override
    public <T> T getArgument(String key, T defaultValue) {
        T value = this.getArgument(key);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    /**
     * get all arguments of self
     */
    @Override
    public ArgumentData getArgument() {
        return this.arguments;
    }

    @Override
    public void putArgument(String key, Object value) {
        this.arguments.values.put(key, value);
    }

    @Override
    public void removeArgument(final String key) {
        this.arguments.values.remove(key);

    }

    @Override
    public boolean hasArgument(String key) {
        // This is true when the key resolves locally or through the parent, since it goes through
        // the fallback lookup.
        return this.getArgument(key) != null;
    }

    private void markDetached() {
        this.detached = true;
    }

    private void putToParent(String key, Object value) {
        // put to its parent
        if (this.hasParent()) {
            this.parent.putArgument(key, value);

        }
    }

    private void mergeArguments(Map<String, Object> arguments) {
        if (arguments == null) {
            return;
        }

        this.arguments.values.putAll(arguments);
    }

    private void replaceArguments(final ArgumentData arguments) {
        if (arguments == null) {
            return;
        }

        this.arguments = arguments;
    }
}
