/*
 * Lets an implementer be handed a presenter whose type is fixed by the type parameter T.
 */
package com.sankuai.wme.framework;

public interface PresenterAware<T> {
    void setPresenter(T presenter);
}
