/*
 * Holds the data for the self-pick-up home screen: a current pick-up point wrapped together with a
 * show flag, and the list of nearby points. Every setter returns the object itself, so calls can
 * be chained. Only SelfPickUpItem implements Serializable, so a single point can be written with
 * Java serialization while SelfPickUpHomeInfo and CurrentItem cannot.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.entity;

import java.io.Serializable;
import java.util.List;

public class SelfPickUpHomeInfo {
  /**
   * Null until set; getCurrent returns it unchanged, so callers must handle null.
   */
  private CurrentItem current;
  /**
   * getNearbys returns this same list rather than a copy, so changes made by callers show up here.
   */
  private List<SelfPickUpItem> nearbys;

  public CurrentItem getCurrent() {
    return current;
  }

  public SelfPickUpHomeInfo setCurrent(CurrentItem current) {
    this.current = current;
    return this;
  }

  public List<SelfPickUpItem> getNearbys() {
    return nearbys;
  }

  public SelfPickUpHomeInfo setNearbys(List<SelfPickUpItem> nearbys) {
    this.nearbys = nearbys;
    return this;
  }

  /**
   * Pairs a pick-up point with a show flag; nothing ties the flag to self, so a point may exist
   * while show is false, and self may be null while show is true.
   */
  public static class CurrentItem{
    private SelfPickUpItem self;
    private boolean show;

    public SelfPickUpItem getSelf() {
      return self;
    }

    public CurrentItem setSelf(SelfPickUpItem self) {
      this.self = self;
      return this;
    }

    public boolean isShow() {
      return show;
    }

    public CurrentItem setShow(boolean show) {
      this.show = show;
      return this;
    }
  }

  /**
   * One pick-up point; distance is held as text and the adapter shows it exactly as stored.
   */
  public static class SelfPickUpItem implements Serializable {
    private long id;
    private String name;
    private String address;
    private String logo;
    private String distance;
    private String mid;
    /**
     * The adapter shows a row's tag only when this flag is true.
     */
    private boolean nearest;

    public long getId() {
      return id;
    }

    public SelfPickUpItem setId(long id) {
      this.id = id;
      return this;
    }

    public String getName() {
      return name;
    }

    public SelfPickUpItem setName(String name) {
      this.name = name;
      return this;
    }

    public String getAddress() {
      return address;
    }

    public SelfPickUpItem setAddress(String address) {
      this.address = address;
      return this;
    }

    public String getLogo() {
      return logo;
    }

    public SelfPickUpItem setLogo(String logo) {
      this.logo = logo;
      return this;
    }

    public String getDistance() {
      return distance;
    }

    public SelfPickUpItem setDistance(String distance) {
      this.distance = distance;
      return this;
    }

    public String getMid() {
      return mid;
    }

    public SelfPickUpItem setMid(String mid) {
      this.mid = mid;
      return this;
    }

    public boolean isNearest() {
      return nearest;
    }

    public SelfPickUpItem setNearest(boolean nearest) {
      this.nearest = nearest;
      return this;
    }

    /**
     * Includes every field, so a logged item shows all of its values, including id and mid.
     */
    @Override
    public String toString() {
      return "SelfPickUpItem{" +
              "id=" + id +
              ", name='" + name + '\'' +
              ", address='" + address + '\'' +
              ", logo='" + logo + '\'' +
              ", distance='" + distance + '\'' +
              ", mid='" + mid + '\'' +
              ", nearest=" + nearest +
              '}';
    }
  }
}
