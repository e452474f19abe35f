/*
 * Wraps the vote endpoints of a VoteApi built by RetrofitServiceManager, so presenters ask for
 * vote data without handling ids, tokens or threading themselves. Each method fills in what the
 * endpoint needs, mostly the current member id read from CoreApplication at call time, then
 * composes the call with SchedulersCompat.applyIoSchedulers and returns the Observable. Nothing
 * here subscribes; the request is driven by whoever subscribes to the returned Observable. The
 * only shared state is the one VoteApi created in the constructor.
 */
package cn.teldavel.symall.ui.vote;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import okhttp3.RequestBody;

import rx.Observable;

public class VoteServiceManager {

    /**
     * Created once per manager in the constructor and reused by every method; each new
     * VoteServiceManager builds its own instance.
     */
    private VoteApi voteApi;

    public VoteServiceManager() {
        // The API object comes from RetrofitServiceManager.getInstance(), so every manager shares
        // that one Retrofit setup.
        voteApi = RetrofitServiceManager.getInstance().create(VoteApi.class);
    }

    /**
     * 查询会员报名投票订单状态
     */
    public Observable<ApiResponse> getVoteOrder(String voteItemId) {
        // The member id is read at call time, not cached, so a login change between calls is
        // picked up on the next request.
        return voteApi.getVoteOrder(CoreApplication.getSyMemberId(), voteItemId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 提交支付后生成会员投票活动报名支付记录
     */
    public Observable<ApiResponse> payVoteOrder(String memberId, String voteItemId, String voteAidId, int quantity,
                                                String paymentPluginId) {
        // Unlike the other calls, the member id here comes from the caller rather than from
        // CoreApplication.
        return voteApi.payVoteOrder(memberId, voteItemId, voteAidId, quantity, paymentPluginId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 抵消券投票
     */
    public Observable<ApiResponse> voteByIntegral(String voteItemId, String voteAidId, int quantity) {
        // Same argument layout as payVoteOrder, minus the payment plugin, with the member id taken
        // from CoreApplication.
        return voteApi.voteByIntegral(CoreApplication.getSyMemberId(), voteItemId, voteAidId, quantity)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取投票活动首页内容
     */
    public Observable<ApiResponse> getVoteHome(long voteActId) {
        // Here the member id goes before the activity id; the argument order must follow VoteApi's
        // signature, which differs from getVoteList.
        return voteApi.getVoteHome(CoreApplication.getSyMemberId(), voteActId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取投票活动作品列表
     */
    public Observable<ApiResponse> getVoteList(long voteActId, String keyWord, int currentPage) {
        // Read into a local only to pass it in second position, after voteActId, as
        // VoteApi.getVoteList expects.
        String memberId = CoreApplication.getSyMemberId();

        return voteApi.getVoteList(voteActId, memberId, keyWord, currentPage)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 投票
     */
    public Observable<ApiResponse> vote(long voteActId, long id) {
        // Voting sends three caller-identifying values: the member id, the session token and a
        // device id.
        String memberId = CoreApplication.getSyMemberId();
        String token = CoreApplication.getSyToken();
        // The device id is derived from the application instance, not from an activity, so it is
        // the same whichever screen votes.
        String smartDeviceId = DeviceUtil.getDeviceId(CoreApplication.getInstance());

        return voteApi.vote(voteActId, id, memberId, token, smartDeviceId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 投票排行
     */
    public Observable<ApiResponse> getVoteRank(long voteActId) {
        // Ranking and instructions depend only on the activity id; no member data is sent.
        return voteApi.getVoteRank(voteActId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 投票说明
     */
    public Observable<ApiResponse> getVoteInstruction(long voteActId) {
        return voteApi.getVoteInstruction(voteActId).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 投票详情
     */
    public Observable<ApiResponse> voteDetail(long voteActId, long id) {
        String memberId = CoreApplication.getSyMemberId();

        // Detail is requested with the member id, so the response can differ per logged-in member.
        return voteApi.voteDetail(voteActId, id, memberId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 投票记录
     */
    public Observable<ApiResponse> voteRecordList(long voteItemId, int currentPage) {
        // Paged by currentPage with no member id, so every member sees the same record pages.
        return voteApi.voteRecordList(voteItemId, currentPage)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 获取报名首页信息
     */
    public Observable<ApiResponse> enrollHome(String voteActId) {
        // Unlike getVoteHome, the activity id arrives as a String, as ActEnrollActivity reads it
        // from its Intent.
        String memberId = CoreApplication.getSyMemberId();

        return voteApi.enrollHome(memberId, voteActId)
                .compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

    /**
     * 报名
     */
    public Observable<ApiResponse> enroll(RequestBody body) {
        // The body is passed through unchanged; the caller must already have built the full
        // multipart form, including its signature fields.
        return voteApi.enroll(body).compose(SchedulersCompat.<ApiResponse>applyIoSchedulers());
    }

}
