/*
 * One card entry with a numeric id, a display name and an image string; it is handed to goBuy when
 * tapped. Setters return this so that calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.home.entity;

public class GiftCardItem {

  private long id;

  private String name;

  private String image;

  public long getId() {
    return id;
  }

  public GiftCardItem setId(long id) {
    this.id = id;
    return this;
  }

  public String getName() {
    return name;
  }

  public GiftCardItem setName(String name) {
    this.name = name;
    return this;
  }

  public String getImage() {
    return image;
  }

  public GiftCardItem setImage(String image) {
    this.image = image;
    return this;
  }
}
