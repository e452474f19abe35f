/*
 * Serializable name/value pair that the confirm dialog renders as one row of its order description
 * list; setters return this so calls can be chained.
 */
package cn.teldavel.symall.ui.pay.face_2_face.entity;

import java.io.Serializable;

public class PayFaceItemOrderDesc implements Serializable {

  private String name;
  private String value;

  public String getName() {
    return name;
  }

  public PayFaceItemOrderDesc setName(String name) {
    this.name = name;
    return this;
  }

  public String getValue() {
    return value;
  }

  public PayFaceItemOrderDesc setValue(String value) {
    this.value = value;
    return this;
  }
}
