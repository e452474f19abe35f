package cn.teldavel.symall.scan;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

/**
 * Scan screen contract: the presenter asks the server about scanned text, and the view receives
 * the classified result.
 */
public class CaptureContract {
    public interface ICaptureView extends IBaseView {
        /**
         * 扫码完毕以后进行的除了跳转的其他操作，都尽量在实现接口的界面去完成
         * @param scanType      扫码类型
         * @param scanResult    扫码结果
         */
        void scanSuccessful(String scanType, String scanResult);
    }

    public interface ICapturePresenter extends IPresenter {
        /**
         *  扫码结果
         * @param deviceId  设备ID
         * @param scanWord  扫码信息
         */
        void getScanResult(String deviceId, String scanWord);
    }
}
