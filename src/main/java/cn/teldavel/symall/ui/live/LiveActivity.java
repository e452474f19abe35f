/*
 * Live-room screen: it takes a LiveInfo from the launching intent, shows one of four state layouts
 * (notice, living, load error, end) over a full-screen cover image, and pulls the RTMP stream with
 * TXLivePlayer when the room is living. Data requests go through LivePresenter in a chain:
 * getLiveInfo leads to showLiveHomeInfo, which calls getLiveProductList, which leads to
 * showProductUiInfo and then the selling-product banner. The activity is also a CIM message
 * listener: it joins the IM room on resume, appends chat messages, applies live "data" updates to
 * the watch count and product list, and queues "notify" broadcasts that NotifyMsgHandler plays one
 * at a time. State shared across these paths includes liveStatus, pullSuccess, liveProductList,
 * bindSuccess and the notify queue with its readIndex.
 */
package cn.teldavel.symall.ui.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.live.adapter.LiveMsgAdapter;
import cn.teldavel.symall.ui.live.entity.LiveHomeInfo;
import cn.teldavel.symall.ui.live.entity.LiveMessage;
import cn.teldavel.symall.ui.live.entity.LiveProduct;
import cn.teldavel.symall.ui.live.entity.LiveProductUiInfo;
import cn.teldavel.symall.ui.live.list.entity.LiveInfo;
import cn.teldavel.symall.ui.live.product.ProductFragment;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.StatusBarUtils;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.RoundImageView;
import cn.teldavel.symall.widget.ilike.ILikeView;

import com.teldavel.cim.sdk.CIMListenerManager;
import com.teldavel.cim.sdk.model.ReplyBody;
import com.teldavel.cim.sdk.model.SentBody;
import com.teldavel.cim.sdk.web_socket.CimPushManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 直播界面
 *
 */
public class LiveActivity extends BaseActivity<LivePresenter> implements LiveContract.ILiveView {

    /**
     * Log tag passed to every LogUtil call in this class.
     */
    public static final String TAG = LiveActivity.class.getSimpleName();

    /*直播未开始*/
    public static final String LIVE_STATE_NOTICE = "notice";
    /*直播中*/
    public static final String LIVE_STATE_LIVING = "living";
    /*拉流失败*/
    public static final String LIVE_STATE_LOAD_ERROR = "loadError";
    /*直播已结束*/
    public static final String LIVE_STATE_END = "end";

    FrameLayout flLiveAnnouncement;                         //直播框
    ImageView ivLiveBg;                                     //直播背景
    TXCloudVideoView txCloudVideoView;                      //视频容器
    ImageView ivSellingProduct;                             //直播上架中的商品图片
    LinearLayout llSellingProduct;                          //直播上架中的布局
    RoundImageView rivLiveAnchor;                           //主播头像
    TextView tvAnchorName;                                  //主播名称
    RecyclerView rvLiveMsg;                                 //直播间聊天和用户操作消息
    RelativeLayout rlLiveTop;                               //顶部布局


    /*直播加载失败*/
    LinearLayout llLiveLoadError;                           //直播加载失败或无网络布局
    /*直播结束*/
    FrameLayout llLiveEnd;                                  //直播结束布局
    /**
     * Set from room info at load time, then overwritten by every "browseCount" data message,
     * always with the "人观看" suffix appended.
     */
    TextView tvWatchNumber;                                 //直播上部观看人数
    /**
     * Filled only when room info reports the end state, for the end layout; tvLikeCount is the one
     * that tracks likes during the live.
     */
    TextView tvLikeNumber;                                  //点赞数
    /**
     * Its selected state and left drawable mirror the follow state: not followed shows
     * collectDrawable, followed shows no drawable.
     */
    TextView tvCollectStatus;                               //关注状态
    /**
     * Hidden whenever the count text is empty or "0"; the same check sets hasNoProduct, which
     * blocks the product sheet.
     */
    TextView tvProductCount;                                //商品数
    TextView tvLikeCount;                                   //点赞数
    /**
     * Shows one notify broadcast at a time; NotifyMsgHandler hides it, sets the next text and
     * slides it in from the left.
     */
    TextView tvLiveNotify;                                  //广播显示

    /*直播状态公告*/
    TextView tvAnnouncementTitle;                           //标题
    /**
     * Shares the status description with tvLiveTime, which receives the same text in the end
     * layout.
     */
    TextView tvAnnouncementDesc;                            //描述

    /*直播结束对应的视图*/
    TextView tvEndTitle;                                    //直播结束标题
    /**
     * Receives the status description from room info, not a separately formatted time.
     */
    TextView tvLiveTime;                                    //直播时间
    TextView tvEndWatchNumber;                              //观看人数
    TextView tvCommentNumber;                               //评论数
    /**
     * Written through CommonUtil.setPrice with a "¥" prefix and a size span of 1.0, which keeps
     * the prefix at normal size.
     */
    TextView tvSellingPrice;                                //直播中商品价格
    /**
     * Stays hidden until a non-null room info result arrives in showLiveHomeInfo.
     */
    LinearLayout llAnchorInfo;                              //主播信息
    /**
     * Given six like images in initDataAndEvent, and animated by addFavor on each tap of the like
     * button.
     */
    ILikeView liveLikeView;                                 //直播点赞View


    /*直播ID*/
    private String livedId;
    /*房间ID*/
    private String roomId;
    /*直播状态*/
    private String liveStatus;
    /*直播封面图片*/
    private String liveImage;
    /*拉流地址*/
    private String mVideoPath;
    /*腾讯视频*/
    private TXLivePlayer mLivePlayer;
    /*拉流是否成功*/
    private boolean pullSuccess = true;
    /*直播信息*/
    private LiveHomeInfo liveHomeInfo;
    /*当前直播上架商品*/
    private LiveProduct sellingProduct;
    /*直播间商品信息*/
    private LiveProductUiInfo liveProductUiInfo;
    /*商品列表*/
    private List<LiveProduct> liveProductList;
    /*直播列表信息*/
    private LiveInfo liveInfo;
    /*是否没有商品*/
    private boolean hasNoProduct;
    /*关注图标*/
    private Drawable collectDrawable;
    /*直播中聊天信息消息适配器*/
    private LiveMsgAdapter liveMsgAdapter;
    /*直播中消息 实体类*/
    private List<LiveMessage> liveMessageList;
    /*发送的消息内容*/
    private String sendContent;

    /*直播商品信息弹窗*/
    private ProductFragment productFragment;
    /*评论输入弹框*/
    private LiveInputFragment liveInputFragment;


    /*上架商品显示处理*/
    private MyHandler myHandler;
    /*用于存放可滚动的通知*/
    private List<String> notifyMsgList;
    /*阅读顺序*/
    private int readIndex = -1;
    /*通知Handler*/
    private NotifyMsgHandler notifyMsgHandler;
    /*绑定成功*/
    private boolean bindSuccess;


    /**
     * One step of the notify carousel. It schedules message 1 on notifyMsgHandler after 800 ms.
     * Each step therefore waits 800 ms here plus the 1200 ms postDelayed in NotifyMsgHandler.
     * Example: a first broadcast appears about 800 ms after it arrives, and each later one follows
     * about 2000 ms after the previous one.
     */
    private Runnable notifyMsgRunner = new Runnable() {
        @Override
        public void run() {
            // notifyMsgHandler is created in onMessageReceived before this runner is first posted,
            // so the field is set by the time the runner runs.
            Message message = notifyMsgHandler.obtainMessage();
            message.what = 1;
            notifyMsgHandler.sendMessageDelayed(message, 800);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @Override
    public int getEventDispatchOrder() {
        return 0;
    }

    @Override
    protected LivePresenter getPresenter() {
        // The presenter gets this activity as its view, so results come back through
        // showLiveHomeInfo, showProductUiInfo, loveSuccess, collectSuccess and sendMsgSuccess.
        return new LivePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Loaded once here and reused whenever the merchant is shown as not followed.
        collectDrawable = ContextCompat.getDrawable(mContext, R.drawable.icon_live_concern);

        // Registered here and removed in finish; onRestart registers again.
        CIMListenerManager.registerMessageListener(this);

        // The transparent status bar colour is applied only on API 23 and above; the
        // StatusBarUtils light-bar call that follows runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        }
        StatusBarUtils.setLightStatusBar(mContext, false, false);
        // Everything below depends on the "liveInfo" extra. Without it, livedId, roomId and
        // liveStatus stay null, no state layout is chosen, and later requests are sent with a null
        // live id.
        liveInfo = (LiveInfo) getIntent().getSerializableExtra("liveInfo");
        if (liveInfo != null) {
            livedId = liveInfo.getId();
            roomId = liveInfo.getImRoomId();
            liveStatus = liveInfo.getLiveStatus();
            liveImage = liveInfo.getImage();
            mVideoPath = liveInfo.getPullUrl();
            // The screen is kept on only when the room is already living at launch; a stream that
            // turns living later through event 2003 does not add this flag.
            if (LIVE_STATE_LIVING.equals(liveStatus)) {
                //直播中禁止屏幕锁定
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // The cover becomes visible when its URL is non-empty, and Glide loads it with a
            // placeholder. setLiveStatusView then hides it again for the living and end states.
            setLiveBg(liveImage);
            GlideImageLoader.loadImageWithPlaceHolder(mContext, ivLiveBg, liveImage, R.drawable.def_live_li, R.drawable.def_live_li);
            setLiveStatusView(liveStatus);
        }

        //设置屏幕宽高
        FrameLayout.LayoutParams flLiveBg = (FrameLayout.LayoutParams) ivLiveBg.getLayoutParams();
        // The cover image is sized to the full screen in pixels, with matching max width and
        // height, so it fills the area behind the video view.
        flLiveBg.width = DeviceUtil.getScreenPixelsWidth(mContext);
        flLiveBg.height = DeviceUtil.getScreenPixelsHeight(mContext);
        ivLiveBg.setLayoutParams(flLiveBg);
        ivLiveBg.setMaxWidth(DeviceUtil.getScreenPixelsWidth(mContext));
        ivLiveBg.setMaxHeight(DeviceUtil.getScreenPixelsHeight(mContext));

        //顶部布局下移状态栏高度
        FrameLayout.LayoutParams flLiveTop = (FrameLayout.LayoutParams) rlLiveTop.getLayoutParams();
        // Pushes the top bar below the transparent status bar, plus a 12 margin, so the bar is not
        // drawn under the system icons.
        flLiveTop.topMargin = StatusBarUtils.getStatusBarHeight(mContext) + 12;
        rlLiveTop.setLayoutParams(flLiveTop);
        //聊天列表
        if (null == liveMsgAdapter) {
            liveMsgAdapter = new LiveMsgAdapter();
        }
        rvLiveMsg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // A transparent divider drawable adds spacing between chat messages without drawing a
        // line.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_5_transparent_vertical));
        rvLiveMsg.addItemDecoration(dividerItemDecoration);
        rvLiveMsg.setAdapter(liveMsgAdapter);

        //点赞View
        liveLikeView.addLikeImages(new Integer[]{R.drawable.img_like1, R.drawable.img_like2, R.drawable.img_like3, R.drawable.img_like4, R.drawable.img_like5, R.drawable.img_like6});

        // Order: first the welcome call, then the stream starts only when the intent said living,
        // then the room info request, whose result may still switch the state layout.
        liveWelcome();
        if (LIVE_STATE_LIVING.equals(liveStatus)) {
            //直播中走拉流逻辑，直播中无公告。
            startTxVideo();
        }
        getLiveInfo();
    }

    /**
     * Sends the welcome call only when the network is available; otherwise the call is skipped
     * without retry.
     */
    private void liveWelcome() {
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.liveWelcome(CoreApplication.getSyMemberId(), livedId);
        }
    }

    /**
     * 腾讯直播拉流
     */
    private void startTxVideo() {
        // The cover stays visible until the first video packet (event 2003) switches the layout to
        // the video view. Each call creates a new TXLivePlayer bound to the same video view.
        ivLiveBg.setVisibility(View.VISIBLE);
        mLivePlayer = new TXLivePlayer(mContext);
        mLivePlayer.setPlayerView(txCloudVideoView);
        // RENDER_MODE_FULL_FILL_SCREEN 将图像等比例铺满整个屏幕，多余部分裁剪掉，此模式下画面不变形
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // Of all the events below, only -2301 and 2003 change state; every other handled code is
        // only logged with its description.
        mLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                switch (event) {
                    // Pull failed after a network disconnect. If the room was living, the
                    // load-error layout is shown, the player stops, pullSuccess becomes false, and
                    // room info is fetched again, whose result may switch the layout to the end
                    // state. Otherwise the same player retries the same URL through reloadLive.
                    case -2301:
                        LogUtil.e(TAG, "网络断开，拉流失败");//网络断开，拉流失败
                        if (LIVE_STATE_LIVING.equals(liveStatus)) {
                            setLiveStatusView(LIVE_STATE_LOAD_ERROR);
                            mLivePlayer.stopPlay(true);
                            pullSuccess = false;
                            getLiveInfo();
                        } else {
                            mLivePlayer.stopPlay(true);
                            reloadLive();
                        }
                        break;
                    case 2012:
                        LogUtil.e(TAG, "用于接收夹在音视频流中的消息");
                        break;
                    case 2107:
                        LogUtil.e(TAG, "当前视频帧不连续，可能丢帧");//当前视频帧不连续，可能丢帧
                        break;
                    case 2006:
                        LogUtil.e(TAG, "视频播放结束");//视频播放结束
                        break;
                    case 2007:
                        LogUtil.e(TAG, "视频播放 loading，如果能够恢复，之后会有 BEGIN 事件");//视频播放 loading，如果能够恢复，之后会有 BEGIN 事件
                        break;
                    case 2104:
                        LogUtil.e(TAG, "网络来包不稳：可能是下行带宽不足，或由于主播端出流不均匀");
                        break;
                    case 2105:
                        LogUtil.e(TAG, "当前视频播放出现卡顿");
                        break;
                    case 3002:
                        LogUtil.e(TAG, "RTMP 服务器连接失败（仅播放 RTMP 地址时会抛送）");//RTMP 服务器连接失败（仅播放 RTMP 地址时会抛送）
                        break;
                    case 3003:
                        LogUtil.e(TAG, "RTMP 服务器握手失败（仅播放 RTMP 地址时会抛送）");//RTMP 服务器握手失败（仅播放 RTMP 地址时会抛送）
                        break;
                    case 2001:
                        LogUtil.e(TAG, "已连接服务器");//已连接服务器
                        break;
                    case 2002:
                        LogUtil.e(TAG, "已经连接服务器，开始拉流（仅播放 RTMP 地址时会抛送）");//已经连接服务器，开始拉流（仅播放 RTMP 地址时会抛送）
                        break;
                    case 2003:
                        LogUtil.e(TAG, "网络接收到首个可渲染的视频数据包（IDR）");//网络接收到首个可渲染的视频数据包（IDR）
                        // The first renderable video packet marks the room as living, shows the
                        // video view over a hidden cover, and sets pullSuccess so that
                        // showProductUiInfo may show the selling banner.
                        liveStatus = LIVE_STATE_LIVING;
                        setLiveStatusView(liveStatus);
                        pullSuccess = true;
                        break;
                    case 2004:
                        LogUtil.e(TAG, "视频播放开始，如果有转菊花什么的这个时候该停了");//视频播放开始，如果有转菊花什么的这个时候该停了
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                bundle.getString("SERVER_IP");
            }
        });
        // Playback config: the cache adjusts automatically between 1 and 5 seconds, and a failed
        // connection is retried 2 times, 1 second apart.
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        // 缓存策略，自动模式
        mPlayConfig.setAutoAdjustCacheTime(true);
        //设置自动调整缓存时间的最小值
        mPlayConfig.setMinAutoAdjustCacheTime(1.0f);
        //设置自动调整缓存时间的最大值
        mPlayConfig.setMaxAutoAdjustCacheTime(5.0f);
        //连接失败的重连次数
        mPlayConfig.setConnectRetryCount(2);
        //重连间隔，单位：秒
        mPlayConfig.setConnectRetryInterval(1);
        //配置参数
        mLivePlayer.setConfig(mPlayConfig);
        // 设置视频播放地址
        mLivePlayer.startPlay(mVideoPath, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    /**
     * Restarts the same URL on the existing player; it does nothing if no player has been created
     * yet.
     */
    private void reloadLive() {
        if (mLivePlayer != null) {
            mLivePlayer.startPlay(mVideoPath, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        }
    }

    /**
     * 直播状态视图切换
     *
     * @param liveState 直播状态
     */
    private void setLiveStatusView(String liveState) {
        // An empty state leaves the current layout untouched. Otherwise every overlay and the
        // video view are first reset to hidden, and then only the matching branch shows its
        // layout. Example: "loadError" shows the error layout and the cover, while the video stays
        // hidden. An unknown string leaves only the cover, which is visible when its URL is
        // non-empty.
        if (TextUtils.isEmpty(liveState)) {
            return;
        }
        txCloudVideoView.setVisibility(View.GONE);
        // Resets the cover's visibility from the cover URL before the branches below override it
        // for specific states.
        setLiveBg(liveImage);
        flLiveAnnouncement.setVisibility(View.GONE);
        llLiveLoadError.setVisibility(View.GONE);
        llLiveEnd.setVisibility(View.GONE);
        if (LIVE_STATE_NOTICE.equals(liveState)) {
            flLiveAnnouncement.setVisibility(View.VISIBLE);
            ivLiveBg.setVisibility(View.VISIBLE);
        } else if (LIVE_STATE_LIVING.equals(liveState)) {
            ivLiveBg.setVisibility(View.GONE);
            txCloudVideoView.setVisibility(View.VISIBLE);
        } else if (LIVE_STATE_LOAD_ERROR.equals(liveState)) {
            llLiveLoadError.setVisibility(View.VISIBLE);
            ivLiveBg.setVisibility(View.VISIBLE);
        } else if (LIVE_STATE_END.equals(liveState)) {
            llLiveEnd.setVisibility(View.VISIBLE);
            ivLiveBg.setVisibility(View.GONE);
        }
    }

    /**
     * 设置显示背景视图
     *
     * @param bgImageUrl 图片URL
     */
    private void setLiveBg(String bgImageUrl) {
        // An empty or null URL hides the cover; any other value shows it, whether or not the image
        // has loaded.
        if (TextUtils.isEmpty(bgImageUrl)) {
            ivLiveBg.setVisibility(View.GONE);
        } else {
            ivLiveBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Only the message listener is removed here; the player, handlers and room exit are
        // handled in onDestroy.
        CIMListenerManager.removeMessageListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. It either joins the IM room or starts a connection whose callbacks
        // call enterRoom again.
        enterRoom();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Registers the listener again when the activity comes back to the foreground after being
        // stopped.
        CIMListenerManager.registerMessageListener(this);
    }


    /**
     * 获取直播信息
     */
    private void getLiveInfo() {
        // Uses the one-argument network check, unlike liveWelcome and getLiveProductList, which
        // pass false as a second argument.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getLiveInfo(livedId, CoreApplication.getSyMemberId());
        }
    }

    @Override
    public void showLiveHomeInfo(LiveHomeInfo liveHomeInfo) {
        // A null result leaves the anchor area hidden and does not request the product list.
        if (liveHomeInfo == null) {
            return;
        }
        //主播信息 显示
        llAnchorInfo.setVisibility(View.VISIBLE);
        this.liveHomeInfo = liveHomeInfo;
        //主播头像 和 昵称 以及 观看人数
        String merchantLogo = liveHomeInfo.getMerchantLogo();
        GlideImageLoader.loadImageWithPlaceHolder(mContext, rivLiveAnchor, merchantLogo, R.drawable.def_live_photo, R.drawable.def_live_photo);
        tvAnchorName.setText(liveHomeInfo.getMerchantName());
        tvWatchNumber.setText(liveHomeInfo.getBrowerCount() + "人观看");
        tvCollectStatus.setText(liveHomeInfo.getCollectName());
        tvCollectStatus.setSelected(liveHomeInfo.isCollect());

        // Followed merchants show no icon; unfollowed ones show collectDrawable on the left,
        // matching collectSuccess.
        if (liveHomeInfo.isCollect()) {
            tvCollectStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvCollectStatus.setCompoundDrawablesWithIntrinsicBounds(collectDrawable, null, null, null);
        }

        setProductCount(liveHomeInfo.getProductCount());

        setLoveCount(liveHomeInfo.getLoveCount());

        // Server message history replaces the local list, and the view scrolls to the newest
        // entry. An empty or null history leaves the adapter as it was.
        liveMessageList = liveHomeInfo.getMsgs();
        if (liveMessageList != null && liveMessageList.size() > 0) {
            liveMsgAdapter.setNewData(liveMessageList);
            rvLiveMsg.scrollToPosition(liveMessageList.size() - 1);
        }


        //直播状态公告
        liveStatus = liveHomeInfo.getLiveStatus();
        tvAnnouncementTitle.setText(liveHomeInfo.getLiveStatusName());
        tvAnnouncementDesc.setText(liveHomeInfo.getLiveStatusDesc());

        // In the end state, the end layout is filled with name, description, viewer, comment and
        // like counts, and is then shown.
        if (LIVE_STATE_END.equals(liveHomeInfo.getLiveStatus())) {
            tvEndTitle.setText(liveHomeInfo.getLiveStatusName());
            tvLiveTime.setText(liveHomeInfo.getLiveStatusDesc());
            tvEndWatchNumber.setText(liveHomeInfo.getBrowerCount());
            tvCommentNumber.setText(liveHomeInfo.getCommentCount());
            tvLikeNumber.setText(liveHomeInfo.getLoveCount());
            setLiveStatusView(LIVE_STATE_END);
        }
        // Requested only after liveStatus has been updated above, so the product result is checked
        // against the server's status.
        getLiveProductList();

    }

    /**
     * 设置商品数显示
     *
     * @param productCount 商品数
     */
    private void setProductCount(String productCount) {
        tvProductCount.setText(productCount);
        // Example: "3" sets hasNoProduct false and shows the badge. Null, "" or "0" set it true,
        // hide the badge and make showProductFragment return early.
        hasNoProduct = TextUtils.isEmpty(productCount) || "0".equals(productCount);
        tvProductCount.setVisibility(hasNoProduct ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置点赞数
     *
     * @param loveCount 点赞数
     */
    private void setLoveCount(String loveCount) {
        tvLikeCount.setText(loveCount);
        // Same visibility rule as the product count: the badge is hidden for null, empty or "0".
        tvLikeCount.setVisibility(TextUtils.isEmpty(loveCount) || "0".equals(loveCount) ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取直播间商品列表
     */
    private void getLiveProductList() {
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            // The third argument, CoreApplication.getMid(), is the same value later sent as
            // "warehouse" to the product detail screen.
            mPresenter.getLiveProductList(livedId, CoreApplication.getSyMemberId(), CoreApplication.getMid());
        }
    }

    @Override
    public void showProductUiInfo(LiveProductUiInfo liveProductUiInfo) {
        // Stored even when null or not living, so the product sheet opens with the latest result.
        // The list and count are taken only while living, and the banner only after a successful
        // pull.
        this.liveProductUiInfo = liveProductUiInfo;
        if (LIVE_STATE_LIVING.equals(liveStatus) && liveProductUiInfo != null) {
            liveProductList = liveProductUiInfo.getItems();
            setProductCount(liveProductUiInfo.getProductCount());
            if (pullSuccess)
                showSellingProduct(getSellingProduct(liveProductList));
        }
    }

    /**
     * 获取上架中的商品
     *
     * @param liveProductList 商品列表
     * @return 上架中的商品，没有则为 null
     */
    private LiveProduct getSellingProduct(List<LiveProduct> liveProductList) {
        // Returns the first product whose isSelling is true, scanning in list order. It returns
        // null for a null or empty list or when nothing is selling.
        LiveProduct sellingProduct = null;
        if (liveProductList != null && liveProductList.size() > 0) {
            Iterator<LiveProduct> liveProductIterator = liveProductList.iterator();
            while (liveProductIterator.hasNext()) {
                LiveProduct next = liveProductIterator.next();
                if (next.isSelling()) {
                    sellingProduct = next;
                    break;
                }
            }
        }
        return sellingProduct;
    }

    /**
     * 展示上架中的商品
     *
     * @param liveProduct 直播中上架商品
     */
    private void showSellingProduct(LiveProduct liveProduct) {
        // With no selling product the banner is hidden, and the previous sellingProduct value is
        // kept.
        if (liveProduct == null) {
            llSellingProduct.setVisibility(View.GONE);
            return;
        }
        sellingProduct = liveProduct;
        String price = liveProduct.getPrice();
        CommonUtil.setPrice(tvSellingPrice, new RelativeSizeSpan(1.0f), price, "¥");
        GlideImageLoader.loadImageWithPlaceHolder(mContext, ivSellingProduct, liveProduct.getImage(), R.drawable.def_image, R.drawable.def_image);
        // A new handler is created for every banner. Timeline: the banner appears 2 s after this
        // call and MyHandler hides it 5 s later, about 7 s in total.
        myHandler = new MyHandler();
        //延时加载
        myHandler.postDelayed(() -> {
            Message msg = myHandler.obtainMessage();
            msg.what = 0;
            myHandler.sendMessage(msg);
        }, 2000);
    }

    /**
     * Message 0 shows the banner and schedules message 8 through the current myHandler field;
     * message 8 hides it. Nothing happens once the banner view is null.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (llSellingProduct != null) {
                if (msg.what == 0) {
                    llSellingProduct.setVisibility(View.VISIBLE);
                    myHandler.postDelayed(() -> {
                        Message msg1 = myHandler.obtainMessage();
                        msg1.what = 8;
                        myHandler.sendMessage(msg1);
                    }, 5000);
                } else if (msg.what == 8) {
                    llSellingProduct.setVisibility(View.GONE);
                    myHandler.removeMessages(msg.what);
                }
            }

        }
    }

    /**
     * 商品详情
     */
    private void goDetail(LiveProduct liveProduct) {
        // Opens the product detail with the product id and the getMid value as warehouse, only
        // when the network is available. The banner that triggers this becomes visible only after
        // showSellingProduct has set sellingProduct.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", liveProduct.getId());
            intent.putExtra("warehouse", CoreApplication.getMid());
            startActivity(intent);
        }
    }

    /**
     * 显示商品列表
     */
    private void showProductFragment() {
        // Does nothing when the last count showed no products. Otherwise any visible sheet is
        // dismissed, and a new one is built from the latest liveProductUiInfo.
        if (hasNoProduct) {
            return;
        }
        if (productFragment != null && productFragment.isVisible()) {
            productFragment.dismiss();
            productFragment = null;
        }
        productFragment = ProductFragment.newInstance(liveProductUiInfo);
        // showAllowingStateLoss lets the sheet open even after the activity's state has been
        // saved.
        productFragment.showAllowingStateLoss(getSupportFragmentManager(), "ProductFragment");
    }

    /**
     * 添加爱心表情动画
     */
    private void addFavor() {
        // The heart animation plays right away; the like badge is updated only when the presenter
        // reports the new count through loveSuccess.
        if (liveLikeView != null) {
            liveLikeView.addFavor();
            liveLove();
        }
    }

    private void liveLove() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.liveLove(livedId);
        }
    }

    @Override
    public void loveSuccess(String loveCount) {
        setLoveCount(loveCount);
    }

    /**
     * 显示输入聊天框
     */
    private void showInputFragment() {
        // Any visible input dialog is replaced by a new one. Its callback sends the text and then
        // dismisses and clears the dialog.
        if (liveInputFragment != null && liveInputFragment.isVisible()) {
            liveInputFragment.dismiss();
            liveInputFragment = null;
        }
        liveInputFragment = new LiveInputFragment();
        liveInputFragment.setInputMsgSendCallback(content -> {
            sendMessage(content);
            if (liveInputFragment != null && liveInputFragment.isVisible()) {
                liveInputFragment.dismiss();
                liveInputFragment = null;
            }
        });
        liveInputFragment.showAllowingStateLoss(getSupportFragmentManager(), "LiveInputFragment");
    }

    /**
     * 关注商铺
     */
    private void collect() {
        // The follow request needs the merchant code from room info, so taps before room info
        // arrives are ignored.
        if (liveHomeInfo == null) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.collectMerchant(CoreApplication.getSyMemberId(), liveHomeInfo.getMerchantCode());
        }
    }

    @Override
    public void collectSuccess() {
        // Sets the fixed followed label and removes the icon, the same look showLiveHomeInfo gives
        // a followed merchant.
        tvCollectStatus.setText("已关注");
        tvCollectStatus.setSelected(true);
        tvCollectStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    void onClick(View view) {
        // Routes taps on the top bar, banner, product, like, message and follow views by view id.
        switch (view.getId()) {
            case R.id.iv_close:
                //关闭直播
                finish();
                break;
            case R.id.ll_selling_product:
                //上架商品
                goDetail(sellingProduct);
                break;
            case R.id.rl_live_product:
                //商品 列表
                showProductFragment();
                break;
            case R.id.rl_live_like:
                //点赞
                addFavor();
                break;
            case R.id.tv_send_msg:
                //发送消息
                showInputFragment();
                break;
            case R.id.tv_collect_status:
                //收藏 商铺
                collect();
                break;
            default:
                break;
        }
    }

    void onLoadErrorClick(View view) {
        switch (view.getId()) {
            // With network available, this switches to the living layout, which shows the video
            // view and hides the cover, and then starts a fresh player on the same URL.
            case R.id.tv_live_reload:
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    setLiveStatusView(LIVE_STATE_LIVING);
                    startTxVideo();
                }
                break;
            case R.id.tv_live_other:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 发送消息
     */
    private void sendMessage(String content) {
        // The text is kept in sendContent so that formMsg can echo it locally once the presenter
        // reports success. Without network the text is dropped.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            sendContent = content;

            mPresenter.liveSendMessage(CoreApplication.getSyMemberId(), content, livedId);
        }
    }

    @Override
    public void sendMsgSuccess() {
        // The sent message appears only after the server accepts it, not as soon as the user taps
        // send.
        formMsg();
    }

    /**
     * 消息对象生成
     */
    private void formMsg() {
        // Builds the same shape an incoming chat has: content as a JSON object with "content",
        // extra with "nickname" and "portrait". The extra map stays empty when no login info is
        // available.
        Map contentMap = new HashMap();
        contentMap.put("content", sendContent);
        Map extraMap = new HashMap();
        LoginMemberItem loginMemberItem = CoreApplication.getLoginMemberInfo();
        if (loginMemberItem != null) {
            extraMap.put("nickname", loginMemberItem.getNickName());
            extraMap.put("portrait", loginMemberItem.getPortraitPath());
        }
        String content = FastJsonUtil.mapToString(contentMap);
        String extra = FastJsonUtil.mapToString(extraMap);
        LiveMessage message = new LiveMessage();
        message.setContent(content);
        message.setExtra(extra);
        showLiveMessage(message);
    }

    /** Adds a message to the chat list, which a live without message history starts empty. */
    private void showLiveMessage(LiveMessage message) {
        // The adapter is reset with the whole list on each add, and the view scrolls to the new
        // last item.
        if (liveMessageList == null) {
            liveMessageList = new ArrayList<>();
        }
        liveMessageList.add(message);
        liveMsgAdapter.setNewData(liveMessageList);
        rvLiveMsg.scrollToPosition(liveMessageList.size() - 1);
    }


   /**
    * When connected but not yet bound, the client enters roomId as the stored IM user. When not
    * connected, it connects; onConnectFinished and onConnectFailed then call back here, so each
    * failed connection starts another attempt.
    */
   private void enterRoom() {
       if (CimPushManager.isConnected(this)) {
           if (!bindSuccess) {
               LogUtil.e(TAG, SharedPreferencesUtil.getString("imUserId"));
               CimPushManager.enterRoom(this, SharedPreferencesUtil.getString("imUserId"), roomId);
           }
       } else {
           // Opens the websocket connection to the IM endpoint; the room is entered later from the
           // connect callbacks.
           CimPushManager.connect(this, "wss://im.example");
       }
   }


    @Override
    public void onNetworkChanged(NetworkInfo info) {
    }

    @Override
    public void onMessageReceived(com.teldavel.cim.sdk.model.Message message) {
        // Dispatches on the message action: "chat", "data" or "notify". Other actions and null
        // messages are ignored.
        if (message != null) {
            LogUtil.e(TAG, "收到消息" + message.getContent());
            if ("chat".equals(message.getAction())) {
                //聊天消息
                LiveMessage liveMessage = new LiveMessage();
                liveMessage.setContent(message.getContent());
                liveMessage.setExtra(message.getExtra());
                showLiveMessage(liveMessage);
            } else if ("data".equals(message.getAction())) {
                //直播间 取值
                Map contentMap = FastJsonUtil.stringToMap(message.getContent());
                if (contentMap != null && contentMap.size() > 0) {
                    String type = String.valueOf(contentMap.get("type"));
                    String value = String.valueOf(contentMap.get("value"));
                    if ("browseCount".equals(type)) {
                        tvWatchNumber.setText(value + "人观看");
                    } else if ("productExplain".equals(type)) {
                        //求讲解 / 讲解中
                        if (liveProductList != null && liveProductList.size() > 0) {
                            LiveProduct willSellingProduct = null;
                            int index = -1;
                            for (int i = 0; i < liveProductList.size(); i++) {
                                LiveProduct liveProduct = liveProductList.get(i);
                                liveProduct.setSelling(false);
                                liveProduct.setIsSellingName("求讲解");
                                if (value.equals(liveProduct.getId())) {
                                    willSellingProduct = liveProduct;
                                    index = i;
                                }
                            }
                            if (willSellingProduct == null) {
                                return;
                            }
                            willSellingProduct.setIsSellingName("讲解中");
                            willSellingProduct.setSelling(true);
                            liveProductList.set(index, willSellingProduct);
                            // liveProductUiInfo is set whenever liveProductList is, because the
                            // list is taken from it in showProductUiInfo.
                            liveProductUiInfo.setItems(liveProductList);
                            setProductCount(String.valueOf(liveProductList.size()));
                            showSellingProduct(willSellingProduct);
                        }

                    } else if ("productRemove".equals(type)) {
                        // Product removal: the last product whose id equals value is removed, and
                        // the count is updated. When the list becomes empty, setProductCount(null)
                        // hides the badge and blocks the product sheet.
                        if (liveProductList != null && liveProductList.size() > 0) {
                            LiveProduct removeProduct = null;
                            int index = -1;
                            for (int i = 0; i < liveProductList.size(); i++) {
                                LiveProduct liveProduct = liveProductList.get(i);
                                if (value.equals(liveProduct.getId())) {
                                    removeProduct = liveProduct;
                                    index = i;
                                }
                            }
                            if (removeProduct == null)
                                return;
                            liveProductList.remove(index);
                            if (liveProductList != null && liveProductList.size() > 0) {
                                liveProductUiInfo.setItems(liveProductList);
                                liveProductUiInfo.setProductCount(String.valueOf(liveProductList.size()));
                                setProductCount(String.valueOf(liveProductList.size()));
                            } else {
                                setProductCount(null);
                            }
                        }
                    }
                }
            } else if ("notify".equals(message.getAction())) {
                // Notify: non-empty content is appended to the queue, which is created on first
                // use.
                if (notifyMsgList == null) {
                    notifyMsgList = new ArrayList<>();
                }
                Map contentMap = FastJsonUtil.stringToMap(message.getContent());
                if (contentMap != null && contentMap.size() > 0) {
                    String content = String.valueOf(contentMap.get("content"));
                    if (!TextUtils.isEmpty(content)) {
                        notifyMsgList.add(content);
                    }
                    if (notifyMsgList.size() <= 0) {
                        return;
                    }
                    if (notifyMsgHandler == null) {
                        notifyMsgHandler = new NotifyMsgHandler();
                    }
                    // A readIndex of -1 means no carousel is running. Starting one sets it to 0
                    // and posts the runner; while a carousel runs, new entries are only appended
                    // and are picked up in order.
                    if (readIndex == -1) {
                        readIndex += 1;
                        notifyMsgHandler.post(notifyMsgRunner);
                    }


                }
            }
        }
    }

    @Override
    public void onReplyReceived(ReplyBody replyBody) {
        LogUtil.e(TAG, "接收回复消息");
        if (replyBody == null) {
            return;
        }
        // Only the "client_bind" reply changes state: code "200" marks the room as bound, and any
        // other code clears it so the next enterRoom tries again.
        if ("client_bind".equals(replyBody.getKey())) {
            if ((replyBody.getCode()).equals("200")) {
                bindSuccess = true;
            } else {
                bindSuccess = false;
            }
        }
    }

    @Override
    public void onSendFinished(SentBody sentBody) {
        // Only logs the sent content; sending chat goes through the presenter, not through this
        // callback.
        LogUtil.e(TAG, "发送消息成功\n" + sentBody.get("content"));
    }

    @Override
    public void onConnectFinished(boolean bindSuccess) {
        LogUtil.e(TAG, "连接成功\n是否绑定成功 = " + bindSuccess);
        // When binding failed, enterRoom runs again, and since the connection is up, it enters the
        // room.
        this.bindSuccess = bindSuccess;
        if (!bindSuccess) {
            enterRoom();
        }

    }

    @Override
    public void onConnectionClosed() {
        LogUtil.e(TAG, "连接关闭");
        // Clearing the flag makes the next enterRoom, for example on resume, enter the room again.
        bindSuccess = false;
    }

    @Override
    public void onConnectFailed() {
        LogUtil.e(TAG, "连接服务器失败，请检查当前设备是否能连接上服务器IP和端口");
        // Calls enterRoom again, which starts a new connection because none is up.
        enterRoom();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    /**
     * 滑入效果
     *
     * @param view     对象
     * @param duration 播放时长
     */
    public void slideInLeft(View view, int duration) {
        // The horizontal start is the view's x minus its width, sliding to 0. Example: x 0 and
        // width 300 start the text 300 px to the left and slide it into place.
        Animation slideIn = new TranslateAnimation(view.getX() - view.getWidth(), 0, 0, view.getX());
        slideIn.setDuration(duration);
        view.startAnimation(slideIn);
    }

    @Override
    protected void onDestroy() {
        // Teardown: stop the notify carousel, drop the banner handler, stop the stream and release
        // the video view. Then the stored IM user enters with a null room id before the superclass
        // runs.
        if (notifyMsgHandler != null) {
            notifyMsgHandler.removeCallbacks(notifyMsgRunner);
            notifyMsgHandler.removeMessages(1);
            notifyMsgHandler = null;
        }
        if (myHandler != null) {
            myHandler.removeMessages(0);
            myHandler = null;
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        if (txCloudVideoView != null) {
            txCloudVideoView.onDestroy();
        }
        String id = SharedPreferencesUtil.getString("imUserId");
        CimPushManager.enterRoom(mContext, id, null);
        super.onDestroy();
    }

    /**
     * Each pass hides the text first. Once readIndex reaches the queue size, the queue is cleared
     * and readIndex returns to -1 so the next broadcast restarts the carousel. Example with 2
     * items: the first pass shows item 0, the second shows item 1, and the third hides the text
     * and resets the queue.
     */
    @SuppressLint("HandlerLeak")
    private class NotifyMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tvLiveNotify != null) tvLiveNotify.setVisibility(View.GONE);
            if (notifyMsgList != null && notifyMsgList.size() > 0) {
                if (readIndex >= notifyMsgList.size()) {
                    if (notifyMsgHandler != null) {
                        notifyMsgHandler.removeCallbacks(notifyMsgRunner);
                    }
                    readIndex = -1;
                    notifyMsgList.clear();
                    notifyMsgList = null;
                    return;
                }
                String content = notifyMsgList.get(readIndex);
                tvLiveNotify.setText(content);
                tvLiveNotify.setVisibility(View.VISIBLE);
                slideInLeft(tvLiveNotify, 1200);
                readIndex += 1;
                // This holds on every path, because the guard above keeps readIndex below the size
                // before the increment. The runner is therefore always rescheduled, and the final
                // pass does the cleanup.
                if (readIndex <= notifyMsgList.size())
                    notifyMsgHandler.postDelayed(notifyMsgRunner, 1200);
            }
        }
    }
}
