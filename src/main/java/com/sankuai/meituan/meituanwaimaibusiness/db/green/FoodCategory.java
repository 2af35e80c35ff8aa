package com.sankuai.meituan.meituanwaimaibusiness.db.green;

/**
 * A food category (tag) of the old food screens, as kept in the local food database.
 */
public class FoodCategory {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
