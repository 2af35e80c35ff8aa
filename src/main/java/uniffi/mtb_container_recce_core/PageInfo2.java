/*
 * Value holding a page name plus optional items and extras strings. The constructor sets the
 * fields and getters read them; the setters are private, so values stay as built. Unlike
 * PageConfig it is not AutoCloseable.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;

public final class PageInfo2 {

    private String name;
    private SimpleOptional<String> items;
    private SimpleOptional<String> extras;

    public PageInfo2(final String name, final SimpleOptional<String> items, final SimpleOptional<String> extras) {
        this.name = name;
        this.items = items;
        this.extras = extras;
    }

    public final String getName() {
        return name;
    }

    public final SimpleOptional<String> getItems() {
        return items;
    }

    public final SimpleOptional<String> getExtras() {
        return extras;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setItems(SimpleOptional<String> items) {
        this.items = items;
    }

    private void setExtras(SimpleOptional<String> extras) {
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another PageInfo2 whose name, items and extras are equal by
        // Objects.equals; a null field matches only null.
        return 
            (other instanceof PageInfo2) 
                &&
 
                (java.util.Objects.equals(this.name, ((PageInfo2) other).name) && java.util.Objects.equals(this.items, ((PageInfo2) other).items) && java.util.Objects.equals(this.extras, ((PageInfo2) other).extras))
        ;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal infos share a hash code.
        return java.util.Objects.hash(name, items, extras);
    }

}
