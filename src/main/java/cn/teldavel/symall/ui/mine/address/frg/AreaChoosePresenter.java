/*
 * Loads the child areas of a parent id for the area picker. getCity shows a loading dialog and
 * subscribes to the address service. It then reads the result's "items" field as a list of Area. A
 * non-empty list goes to the view's showCity. An empty or missing list calls finish, which closes
 * the picker because the chosen area has no further level.
 */
package cn.teldavel.symall.ui.mine.address.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.address.ReceiverAddressServiceManager;
import cn.teldavel.symall.ui.mine.address.frg.entity.Area;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AreaChoosePresenter extends BasePresenter<AreaChooseContract.IAreaChooseView> implements AreaChooseContract.IAreaChoosePresenter{

    private ReceiverAddressServiceManager addressServiceManager;

    public AreaChoosePresenter(FragmentActivity activity, AreaChooseContract.IAreaChooseView view) {
        super(activity, view);
        addressServiceManager = new ReceiverAddressServiceManager();
    }

    @Override
    public void getCity(String parentId) {
        // Every callback below clears the dialog, so it closes on success, on error or on
        // completion.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(addressServiceManager.getCity(parentId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                MyUtil.clearLoadDialog();
                // An unsuccessful response, or an empty result map, reaches neither showCity nor
                // finish, so the view stays as it was.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> data = apiResponse.getResult();
                    if (null != data && data.size() > 0) {
                        // A TypeToken keeps the generic element type, so Gson can build Area
                        // objects rather than plain maps.
                        Type listType = new TypeToken<List<Area>>(){}.getType();
                        List<Area> areaList = JsonUtil.getData(data.get("items"), listType);
                        if (null != areaList && areaList.size() > 0) {
                            mView.showCity(areaList);
                        } else {
                            mView.finish();
                        }
                    }
                }
            }
        }));
    }

}
