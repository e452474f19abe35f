/*
 * Pairs the brand-guide screen's view and presenter interfaces: the presenter loads data for a
 * code, then hands the parsed list to showBrandGuideList.
 */
package cn.teldavel.symall.ui.time_square.brand_guide;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.time_square.brand_guide.entity.BrandGuideItem;

import java.util.List;

public class BrandGuideContract {
  public interface IBrandGuideView extends IBaseView {

    void showBrandGuideList(List<BrandGuideItem> list);

  }

  public interface IBrandGuidePresenter extends IPresenter {

    void getBrandGuideHome(String code);

  }
}
