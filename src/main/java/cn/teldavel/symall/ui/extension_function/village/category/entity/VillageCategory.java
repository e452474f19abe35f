/*
 * Category record parsed from the category response's items list, holding id, name and logo; each
 * setter returns this so that calls can be chained.
 */
package cn.teldavel.symall.ui.extension_function.village.category.entity;

public class VillageCategory {

    private long id;
    private String name;
    private String logo;

    public long getId() {
        return id;
    }

    public VillageCategory setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public VillageCategory setName(String name) {
        this.name = name;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public VillageCategory setLogo(String logo) {
        this.logo = logo;
        return this;
    }
}
