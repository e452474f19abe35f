/*
 * Holds one registration entry shown in the user's registration list: activity ID, title,
 * registration and activity times, address, number and ended flag. Every setter returns this, so
 * an entry can be filled in one chained expression.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.mine.entity;

public class RegistrationMineItem {
  // 活动ID
  private long id;
  // 活动标题
  private String title;
  // 报名时间
  private String enrollTime;
  // 活动时间
  private String activityTime;
  // 活动地点
  private String address;
  // 活动邀请编号
  private String enrollNo;
  // 活动是否结束(已结束),true - 已结束; false - 未结束
  private boolean over;

  public long getId() {
    return id;
  }

  /**
   * Returning this allows chains such as new
   * RegistrationMineItem().setId(1).setTitle(t).setOver(true).
   */
  public RegistrationMineItem setId(long id) {
    this.id = id;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public RegistrationMineItem setTitle(String title) {
    this.title = title;
    return this;
  }

  public String getEnrollTime() {
    return enrollTime;
  }

  public RegistrationMineItem setEnrollTime(String enrollTime) {
    this.enrollTime = enrollTime;
    return this;
  }

  public String getActivityTime() {
    return activityTime;
  }

  public RegistrationMineItem setActivityTime(String activityTime) {
    this.activityTime = activityTime;
    return this;
  }

  public String getAddress() {
    return address;
  }

  public RegistrationMineItem setAddress(String address) {
    this.address = address;
    return this;
  }

  public String getEnrollNo() {
    return enrollNo;
  }

  public RegistrationMineItem setEnrollNo(String enrollNo) {
    this.enrollNo = enrollNo;
    return this;
  }

  /**
   * Read by the adapter to disable the number view and show the status icon.
   */
  public boolean isOver() {
    return over;
  }

  /**
   * over defaults to false, so an entry whose flag is never set is shown as an activity that has
   * not ended.
   */
  public RegistrationMineItem setOver(boolean over) {
    this.over = over;
    return this;
  }
}
