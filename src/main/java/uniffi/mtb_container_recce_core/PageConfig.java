/*
 * Holds the settings for starting a page: optional PageLifecycle entries, a RouterMode, an enabled
 * flag, a name and the Page2 implementation. Values are fixed by the constructor and read through
 * public getters, because the setters are private. close hands every field to Closeables.closeAll.
 * equals and hashCode cover all five fields, so configs compare by value.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.Closeables;
import com.belnonex.lib.SimpleOptional;

public final class PageConfig implements AutoCloseable {

    private SimpleOptional<PageLifecycle> entries;
    private RouterMode routerMode;
    private Boolean enabled;
    private String name;
    private Page2 page;

    public PageConfig(final SimpleOptional<PageLifecycle> entries, final RouterMode routerMode, final Boolean enabled, final String name, final Page2 page) {
        this.entries = entries;
        this.routerMode = routerMode;
        this.enabled = enabled;
        this.name = name;
        this.page = page;
    }

    public final SimpleOptional<PageLifecycle> getEntries() {
        return entries;
    }

    public final RouterMode getRouterMode() {
        return routerMode;
    }

    public final Boolean getEnabled() {
        return enabled;
    }

    public final String getName() {
        return name;
    }

    public final Page2 getPage() {
        return page;
    }

    private void setEntries(SimpleOptional<PageLifecycle> entries) {
        this.entries = entries;
    }

    private void setRouterMode(RouterMode routerMode) {
        this.routerMode = routerMode;
    }

    private void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setPage(Page2 page) {
        this.page = page;
    }

    @Override
    public final void close() throws Exception{
        // Hands every field, including the Boolean and the String, to Closeables.closeAll; the
        // call is declared to throw Exception.
        Closeables.closeAll(entries, routerMode, enabled, name, page);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another PageConfig whose five fields are each equal by Objects.equals, so
        // two nulls count as equal; page is compared through its own equals.
        return 
            (other instanceof PageConfig) 
                &&
 
                (java.util.Objects.equals(this.entries, ((PageConfig) other).entries) && java.util.Objects.equals(this.routerMode, ((PageConfig) other).routerMode) && java.util.Objects.equals(this.enabled, ((PageConfig) other).enabled) && java.util.Objects.equals(this.name, ((PageConfig) other).name) && java.util.Objects.equals(this.page, ((PageConfig) other).page))
        ;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal configs get equal hash codes.
        return java.util.Objects.hash(entries, routerMode, enabled, name, page);
    }

}
