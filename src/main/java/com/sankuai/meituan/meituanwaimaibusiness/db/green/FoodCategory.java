package com.sankuai.meituan.meituanwaimaibusiness.db.green;

/**
 * A food category (tag) of the old food screens, as kept in the local food database.
 */
public class FoodCategory {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
