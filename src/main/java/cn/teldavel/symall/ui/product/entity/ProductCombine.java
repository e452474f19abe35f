/*
 * Serializable class with no fields, so every instance holds no state.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductCombine implements Serializable {
}
