/*
 * Carries the template purchase check reply: whether the template can be bought and a content
 * string, held in private fields behind plain getters and setters.
 */
package com.sankuai.wme.decoration.poster.model;

import android.support.annotation.Keep;

@Keep
public class PosterTemplateBuyRecord {

    private boolean canBuy;
    private String content;


    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
