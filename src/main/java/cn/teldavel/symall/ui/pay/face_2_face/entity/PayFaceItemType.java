/*
 * Describes the payment source shown on the confirm dialog: name and value fill its two labels,
 * code becomes the selected asset number, and assetType goes with it into the password payment.
 * The card choice dialog rewrites code, value and assetType in place when the user picks another
 * source.
 */
package cn.teldavel.symall.ui.pay.face_2_face.entity;

import java.io.Serializable;

public class PayFaceItemType implements Serializable {

  private String code;
  private String name;
  private String value;
  private String assetType;

  public String getCode() {
    return code;
  }

  public PayFaceItemType setCode(String code) {
    this.code = code;
    return this;
  }

  public String getName() {
    return name;
  }

  public PayFaceItemType setName(String name) {
    this.name = name;
    return this;
  }

  public String getValue() {
    return value;
  }

  public PayFaceItemType setValue(String value) {
    this.value = value;
    return this;
  }

  public String getAssetType() {
    return assetType;
  }

  public PayFaceItemType setAssetType(String assetType) {
    this.assetType = assetType;
    return this;
  }
}
