/*
 * Callback pair that receives the requests and responses delivered through ISYAPI.handleIntent.
 */
package cn.teldavel.sdk.openapi;

import cn.teldavel.sdk.modelbase.BaseRequest;
import cn.teldavel.sdk.modelbase.BaseResponse;

public interface ISYAPIEventHandler {
    void onReq(BaseRequest req);
    void onResp(BaseResponse resp);
}
