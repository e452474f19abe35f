/*
 * Defines how the mall point screen and its presenter talk. The presenter fetches one month for a
 * card number, and the view receives that month with a flag saying whether more can be loaded.
 */
package cn.teldavel.symall.ui.group_member.point.detail.frg.mall;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class MallPointContract {

	public interface IMallPointView extends IBaseView {
		void showMallPointMonth(MallPointMonth pointMonth, boolean hasNext);
	}

	public interface IMallPointPresenter extends IPresenter {
		void getMallPointByMonth(String cardNo, String month);
	}

}
