/*
 * Callback contract for reporting which bottom menu index was chosen.
 */
package cn.teldavel.symall.ui.index.frg;

public interface OnMenuCheckedListener {
    void onChecked(int index);
}
