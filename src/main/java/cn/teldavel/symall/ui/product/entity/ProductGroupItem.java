/*
 * Serializable class with no fields, so its instances carry no data.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductGroupItem implements Serializable {
}
