/*
 * The calls a presenter makes to switch a screen between loading, error with a message, and
 * content.
 */
package cn.teldavel.symall.core;

/**
 * MVP View 基础接口：加载中、出错、显示内容
 */
public interface IBaseView {
    void showLoading();

    void showError(String errMsg);

    void showContent();
}
