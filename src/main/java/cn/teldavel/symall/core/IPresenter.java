package cn.teldavel.symall.core;

/**
 * MVP Presenter 标记接口，各 Contract 的 Presenter 接口都继承它
 */
public interface IPresenter {
}
