/*
 * Serializable holder for one amount fragment, kept as a single name string; the setter returns
 * the same object so calls chain.
 */
package cn.teldavel.symall.ui.pay.face_2_face.entity;

import java.io.Serializable;

public class PayFaceItemOrderAmount implements Serializable {

  private String name;

  public String getName() {
    return name;
  }

  public PayFaceItemOrderAmount setName(String name) {
    this.name = name;
    return this;
  }
}
