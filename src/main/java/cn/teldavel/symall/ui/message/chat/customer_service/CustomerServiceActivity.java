/*
 * Runs a customer-service chat screen: it loads paged message history through the presenter,
 * receives live messages from the IM push connection, and sends text, product, order and image
 * messages. Every send goes through sendMsg to the presenter, and sendMsgSuccess builds the local
 * copy from the action and content fields saved at send time, so only one pending send is tracked.
 * After the first history page arrives, messageList is the adapter's own data list, so later sent
 * and received messages are appended to it and handed back through setNewData. The push connection
 * is connected or bound in chat() on every resume and retried from the connection callbacks, while
 * bindSuccess follows the bind results. Photos come from the camera or the album after a
 * permission check, are uploaded as multipart, and the message the server returns is then sent
 * like any other.
 */
package cn.teldavel.symall.ui.message.chat.customer_service;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.Constants;
import cn.teldavel.symall.net.ParamsInterceptor;
import cn.teldavel.symall.ui.message.MessageActivity;
import cn.teldavel.symall.ui.message.chat.customer_service.adapter.MessageTypeAdapter;
import cn.teldavel.symall.ui.message.chat.customer_service.adapter.ServiceMessageAdapter;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageProduct;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageResult;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.ServiceInteractMessage;
import cn.teldavel.symall.ui.message.chat.customer_service.frg.MessageOrderFragment;
import cn.teldavel.symall.ui.message.chat.helper.ChatUiHelper;
import cn.teldavel.symall.ui.message.popup.MsgActionPopWindow;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.BitmapUtil;
import cn.teldavel.symall.utils.CameraUtil2;
import cn.teldavel.symall.utils.CommonUtil;
import cn.teldavel.symall.utils.DateUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.ImageUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.permission.PermissionCallBack;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.utils.upload.UploadUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldavel.cim.sdk.CIMListenerManager;
import com.teldavel.cim.sdk.model.Message;
import com.teldavel.cim.sdk.model.ReplyBody;
import com.teldavel.cim.sdk.model.SentBody;
import com.teldavel.cim.sdk.web_socket.CimPushManager;
import com.tbruyelle.rxpermissions.Permission;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客服
 */

public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenter> implements
        CustomerServiceContract.ICustomerServiceView {

    /**
     * Adapter for the chat list; showServiceInteractMsgList makes its data list the same object as
     * messageList.
     */
    private ServiceMessageAdapter messageAdapter;

    /**
     * Grid of attachment actions (camera, album, order); it is created only once, in
     * setMsgTypeView.
     */
    private MessageTypeAdapter messageTypeAdapter;

    /**
     * Starts as an empty list; after the first history response it is the adapter's data list, so
     * adding to it changes what the adapter shows.
     */
    private List<ServiceInteractMessage> messageList;

    /**
     * Orders and their paging flag as last given to showOrderList; both are passed unchanged to
     * each new MessageOrderFragment.
     */
    private List<MessageOrder> messageOrderList;

    private boolean hasNext;

    /**
     * The order picker currently shown, if any; closeOrderFragment clears it only after dismissing
     * a visible one.
     */
    private MessageOrderFragment orderFragment;

    EditText etSendMsg;
    LinearLayout llContent;
    TextView tvSendMsg;
    ImageView ivMoreType;
    ImageView ivCloseType;
    LinearLayout llBottomContent;
    RecyclerView rvMessageHistory;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvMessageType;

    /**
     * Sender id, read once at startup from the "imUserId" preference and passed to every presenter
     * call for history, sending and recall.
     */
    private String sendImUserId;
    //接收者名称
    private String receiverName;

    /**
     * Set by the caller's "needBack" extra; when true, back() returns the last message to the
     * caller as RESULT_OK data.
     */
    private boolean needBack;
    RoundCornerImageView ivMsgProduct;
    TextView tvCustomerServiceName;
    TextView tvMsgProductName;
    TextView tvMsgProductPrice;
    FrameLayout flShowMessage;
    LinearLayout llMessageProduct;
    /**
     * Entry mode from the "flag" extra; only FLAG_PRODUCT causes a product lookup, both during
     * setup and in onNewIntent.
     */
    private String flag;
    public static final String FLAG_ORDER = "order";
    public static final String FLAG_PRODUCT = "product";
    /**
     * Merchant whose chat this is; it is used for the product lookup, the order picker and the
     * merchant page.
     */
    private String merchantCode;
    /**
     * Set to -1 when the intent has no "productId" extra.
     */
    private long productId;
    /**
     * Action and content of the fetched product card, kept so sendProductMsg can send them
     * unchanged when the send-product view is tapped.
     */
    private String productAction;
    private String productContent;

    private ChatUiHelper chatUiHelper;

    //发送消息时当前操作
    private String action;
    private String content;

    /**
     * True once a pull-to-refresh asks for older messages; showServiceInteractMsgList then
     * prepends the page instead of replacing the list, and errors or lack of network reset it.
     */
    private boolean isLoadRecord;
    /**
     * Paging cursor: the id of the oldest loaded message, sent with each history request; it is
     * null on the first request.
     */
    private String lastMsgId;

    private LinearLayoutManager linearLayoutManager;

    private MsgActionPopWindow msgActionPopWindow;
    /**
     * Adapter position captured on long-press; recallSuccess writes the changed message back at
     * this index.
     */
    private int recallPosition;
    /**
     * The message waiting for a recall reply; recallSuccess marks it as "repeal".
     */
    private ServiceInteractMessage message;
    //接收者id
    private String receiverImUserId;
    //发送者id
    private String imUserId;

    public static final String TAG = CustomerServiceActivity.class.getSimpleName();

    /**
     * Set by onConnectFinished and by "client_bind" replies, and cleared when the connection
     * closes; chat() skips binding while it is true.
     */
    private boolean bindSuccess;//是否可以发送信息

    @Override
    protected CustomerServicePresenter getPresenter() {
        return new CustomerServicePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // The flag stays null when the extra is missing, so none of the product-specific steps
        // run.
        if (getIntent() != null && getIntent().hasExtra("flag")) {
            flag = getIntent().getStringExtra("flag");
        }
        // The product card starts hidden and only shows after getProductSuccess.
        flShowMessage.setVisibility(View.GONE);
        messageList = new ArrayList<>();
        // The sender id is taken once here; imUserId is read from the same key later, in chat()
        // and onConnectFinished.
        sendImUserId = SharedPreferencesUtil.getString("imUserId");
        receiverImUserId = getIntent().getStringExtra("receiverImUserId");
        needBack = getIntent().getBooleanExtra("needBack", false);
        receiverName = getIntent().getStringExtra("receiverName");
        tvCustomerServiceName.setText(receiverName);
        messageAdapter = new ServiceMessageAdapter();
        // Vertical and not reversed, so the oldest message is on top and the last index is the
        // newest one.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvMessageHistory.setLayoutManager(linearLayoutManager);
        rvMessageHistory.setAdapter(messageAdapter);
        messageAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View v, int position) {
                ServiceInteractMessage item = messageAdapter.getData().get(position);
                // Recall is offered only within 2 * 60 * 1000 = 120000 ms of sending: a message
                // sent 90 s ago can be recalled, one sent 150 s ago cannot.
                item.setCanCancel(System.currentTimeMillis() - item.getSendTime() <= 2 * 60 * 1000);
                showPopupMsgAction(item, v, position);
                return false;
            }
        });

        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Message content is a JSON string; for image messages its "path" key holds the
                // picture shown in the photo viewer, and image messages without that key do
                // nothing.
                ServiceInteractMessage message = messageAdapter.getData().get(position);
                String content = message.getContent();
                Map map = FastJsonUtil.stringToMap(content);
                if ("image".equals(message.getAction())) {
                    if (map != null) {
                        if (map.containsKey("path")) {
                            String imagePath = String.valueOf(map.get("path"));
                            ActivityUtil.getInstance().stepToPhotoActivity(mContext, imagePath, 0, false);
                        }
                    }
                } else if ("product".equals(message.getAction())) {
                    // Product and order content is parsed into entities; goProduct and goOrder
                    // return at once when parsing gives null.
                    MessageProduct messageProduct = FastJsonUtil.toBean(content, MessageProduct.class);
                    goProduct(messageProduct);
                } else if ("order".equals(message.getAction())) {
                    MessageOrder messageOrder = FastJsonUtil.toBean(content, MessageOrder.class);
                    goOrder(messageOrder);
                }
            }
        });

        // Registration happens before any connection is made, so push callbacks reach this screen;
        // finish() removes it again.
        CIMListenerManager.registerMessageListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadRecord = true;
                getMessageHistoryList();
            }
        });
        setMsgTypeView();
        getMessageHistoryList();
        // merchantCode must be read before getProduct, because the presenter's product lookup uses
        // it.
        merchantCode = getIntent().getStringExtra("merchantCode");
        if (FLAG_PRODUCT.equals(flag)) {
            productId = getIntent().getLongExtra("productId", -1);
            getProduct();
        }

        if (!TextUtils.isEmpty(merchantCode)) {
            getOrderList();
        }

        // Binds the input views last, after the adapter and listeners exist.
        initChatUi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, only the flag and product are refreshed; history and
        // receiver stay as they were, and a missing productId becomes -1.
        if (intent != null) {
            if (intent.hasExtra("flag")) {
                flag = intent.getStringExtra("flag");
            }
            if (FLAG_PRODUCT.equals(flag)) {
                productId = intent.getLongExtra("productId", -1);
                getProduct();
            }
        }
    }

    /**
     * ChatUiHelper takes over the input row: send button, more/close buttons, edit text and the
     * attachment panel under it.
     */
    private void initChatUi() {
        chatUiHelper = ChatUiHelper.with(mContext);
        chatUiHelper.bindContentLayout(llContent)
                .bindSendView(tvSendMsg)
                .bindMoreView(ivMoreType)
                .bindCloseView(ivCloseType)
                .bindEditText(etSendMsg)
                .bindBottomLayout(llBottomContent);


        //点击空白区域关闭键盘
        rvMessageHistory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the attachment panel and keyboard, then shows the send
                // button only when text has been typed and the more button otherwise.
                chatUiHelper.hideBottomLayout(false);
                chatUiHelper.hideSoftInput();
                etSendMsg.clearFocus();
                if (TextUtils.isEmpty(String.valueOf(etSendMsg.getText()))) {
                    ivMoreType.setVisibility(View.VISIBLE);
                    tvSendMsg.setVisibility(View.GONE);
                } else {
                    ivMoreType.setVisibility(View.GONE);
                    tvSendMsg.setVisibility(View.VISIBLE);
                }

                ivCloseType.setVisibility(View.GONE);
                // Returning false lets the RecyclerView still scroll on the same touch.
                return false;
            }
        });


        //监听聊天内容区域大小改变，区域变小时使RecycleView显示最新的一条信息
        rvMessageHistory.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The bottom moving up means the list got shorter (for example because the
                // keyboard opened); -1 as the old bottom is ignored.
                if (oldBottom != -1 && oldBottom > bottom) {
                    // Posting waits for the new layout before scrolling, and an empty adapter is
                    // skipped so the index never becomes -1.
                    rvMessageHistory.post(new Runnable() {
                        @Override
                        public void run() {
                            if (messageAdapter.getItemCount() > 0) {
                                rvMessageHistory.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * The id goes through BigDecimal.intValue, so the extra is a whole-number string; a value of
     * 1024.0 becomes "1024".
     */
    private void goProduct(MessageProduct messageProduct) {
        if (messageProduct == null) return;
        BigDecimal b1 = new BigDecimal(messageProduct.getProductId());
        int productId = b1.intValue();
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", String.valueOf(productId));
        intent.putExtra("merchantCode", merchantCode);
        startActivity(intent);
    }

    /**
     * Same conversion as goProduct, passed as the "orderId" string extra.
     */
    private void goOrder(MessageOrder messageOrder) {
        if (messageOrder == null) return;
        BigDecimal b1 = new BigDecimal(messageOrder.getOrderId());
        int orderId = b1.intValue();
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("orderId", String.valueOf(orderId));
        startActivity(intent);
    }

    /**
     * Any popup already open is closed first, so at most one is showing.
     */
    private void showPopupMsgAction(ServiceInteractMessage item, View v, int position) {
        closeActionPopWindow();
        // Kept for recallSuccess, which writes the changed item back at this index.
        recallPosition = position;
        msgActionPopWindow = new MsgActionPopWindow(mContext, item, new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                switch (clickedView.getId()) {
                    case R.id.ll_recall://撤回
                        recallMessage(item);
                        break;
                    case R.id.ll_copy://复制长按的消息文本
                        // For copy, the long-pressed child view is cast to TextView, so copy
                        // relies on that view being the text view.
                        TextView textView = (TextView) v;
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("etMsg", String.valueOf(textView.getText()));
                        clipboard.setPrimaryClip(clip);
                        closeActionPopWindow();
                        MyUtil.showToast("复制成功!");
                        break;
                    case R.id.ll_delete://删除
                        MyUtil.showToast("delete");
                        break;
                }
            }
        });
        // Text messages always allow copy and allow recall only when they are your own and still
        // within the recall window.
        if ("chat".equals(item.getAction())) {
            if (item.isSelf()) {//自己
                msgActionPopWindow.setCopyVisible(true);
                msgActionPopWindow.setRecallVisible(item.isCanCancel());
            } else {//对方
                msgActionPopWindow.setCopyVisible(true);
                msgActionPopWindow.setRecallVisible(false);
            }
            msgActionPopWindow.showAtLocation(v);
        } else {
            // Other message types cannot be copied, and the popup appears only when recall is
            // allowed, so a long-press after the window shows nothing.
            msgActionPopWindow.setRecallVisible(item.isCanCancel());
            msgActionPopWindow.setCopyVisible(false);
            if (item.isCanCancel()) {
                msgActionPopWindow.showAtLocation(v);
            }
        }
    }

    private void getProduct() {
        // With no network the lookup is skipped silently and the product card stays hidden.
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.getProduct(productId, merchantCode);
        }
    }

    @Override
    public void getProductSuccess(MessageResult messageResult) {
        // Shows the product card and keeps its action and content for sendProductMsg; the name,
        // image and price are filled only when the content parses.
        flShowMessage.setVisibility(View.VISIBLE);
        llMessageProduct.setVisibility(View.VISIBLE);
        productAction = messageResult.getAction();
        productContent = messageResult.getContent();
        MessageProduct messageProduct = FastJsonUtil.toBean(productContent, MessageProduct.class);
        if (messageProduct != null) {
            GlideImageLoader.loadImageWithPlaceHolder(mContext, ivMsgProduct, messageProduct.getImg(), R.drawable.def_img_goods, R.drawable.def_img_goods);
            tvMsgProductName.setText(messageProduct.getName());
            CommonUtil.setPrice(tvMsgProductPrice, new RelativeSizeSpan(1.0f), messageProduct.getPrice());
        }
        // Hides only the outer card after 10 * 1000 = 10000 ms; the null check covers a view that
        // has gone away in the meantime.
        flShowMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flShowMessage != null) {
                    flShowMessage.setVisibility(View.GONE);
                }
            }
        }, 10 * 1000);
    }


    private void getOrderList() {
    }


    @Override
    public void showOrderList(List<MessageOrder> messageOrderList, boolean hasNext) {
        this.messageOrderList = messageOrderList;
        this.hasNext = hasNext;
    }

    /**
     * Labels come from the string array and icons from the typed array; the icon resource ids are
     * the grid data.
     */
    private void setMsgTypeView() {
        List<Integer> dataList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.message_type);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.message_type_resId);
        List<String> list = Arrays.asList(stringArray);
        for (int i = 0; i < typedArray.length(); i++) {
            int resId = typedArray.getResourceId(i, 0);
            dataList.add(resId);
        }
        // The TypedArray is recycled once all ids have been read.
        typedArray.recycle();
        //补齐到3的整数倍，填满网格的最后一行
        if (dataList.size() > 0) {
            // With 4 icons, num is 1 and length is 4 + 3 - 1 = 6, so the values 4 and 5 are added
            // as filler cells; with 3 or 6 icons nothing is added.
            int num = dataList.size() % 3;
            if (dataList.size() % 3 > 0) {
                int length = dataList.size() + 3 - num;
                for (int i = dataList.size(); i < length; i++) {
                    dataList.add(i);
                }
            }

        }
        // The adapter is created once, so calling this again keeps the first labels.
        if (messageTypeAdapter == null) {
            messageTypeAdapter = new MessageTypeAdapter(list, dataList);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvMessageType.setLayoutManager(gridLayoutManager);
        rvMessageType.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
        rvMessageType.setAdapter(messageTypeAdapter);
        messageTypeAdapter.setNewData(dataList);
        messageTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each cell carries its icon resource id as its tag, and that id picks the action;
                // any other tag does nothing.
                int resId = (int) view.getTag();
                switch (resId) {
                    case R.drawable.tab_photograph://拍照
                        openCamera();
                        break;
                    case R.drawable.tab_photo://相册
                        openAlbum();
                        break;
                    case R.drawable.tab_indent://订单
                        showOrderListFragment();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 打开相册前先申请存储权限
     */
    private void openAlbum(){
        requestStoragePermission();
    }

    /**
     * The callback is registered with PermissionUtil before the request, so the result reaches
     * this screen; a refusal shows the storage hint dialog instead of the album.
     */
    private void requestStoragePermission() {

        PermissionUtil.getInstance(this, new PermissionCallBack() {
            @Override
            public void onPermissionResult(boolean resultState) {
                if (resultState) {
                    CameraUtil2.openAlbum(mContext);
                } else {
                    CoreApplication.getInstance()
                            .showMessageOKCancel(mContext, getString(R.string.permission_read_external_hint),false);
                }
            }

            @Override
            public void onPermissionResult(Permission permission) {

            }
        });
        PermissionUtil.requestPermission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void openCamera() {
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        // Runtime permission is requested only on Android 6.0 and later; on earlier versions the
        // camera opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestCameraPermission();
        } else {
            CameraUtil2.openCamera(this, "sendImage");
        }
    }

    private void requestCameraPermission() {
        // A granted request opens the camera tagged "sendImage"; a refusal shows the camera hint
        // dialog.
        PermissionUtil.getInstance(this, new PermissionCallBack() {
            @Override
            public void onPermissionResult(boolean resultState) {
                if (resultState) {
                    CameraUtil2.openCamera(mContext, "sendImage");
                } else {
                    CoreApplication.getInstance()
                            .showMessageOKCancel(mContext, getString(R.string.permission_camera_hint),false);
                }
            }

            @Override
            public void onPermissionResult(Permission permission) {

            }
        });
        PermissionUtil.requestPermission("android.permission.CAMERA");
    }

    /**
     * 展示订单列表
     */
    private void showOrderListFragment() {
        // Each time the picker opens, any visible one is closed first and a new fragment is built
        // from the cached orders.
        closeOrderFragment();
        orderFragment = MessageOrderFragment.newInstance(merchantCode, messageOrderList, hasNext);
        orderFragment.setChooseOrderCallback(new MessageOrderFragment.ChooseOrderCallback() {
            @Override
            public void chooseOrder(MessageOrder messageOrder) {
                if (messageOrder != null) {
                    // Choosing an order fetches its message form; getOrderSuccess then sends it,
                    // and sendMsgSuccess closes this fragment.
                    getOrder(messageOrder.getOrderId());
                }
            }
        });
        orderFragment.showAllowingStateLoss(getSupportFragmentManager(), "MessageOrderFragment");
    }

    private void closeOrderFragment() {
        // A fragment that is not visible is not dismissed, and its reference is kept.
        if (orderFragment != null && orderFragment.isVisible()) {
            orderFragment.dismiss();
            orderFragment = null;
        }
    }

    private void getOrder(long orderId) {
        // The order is looked up with the current member id, and nothing happens without a
        // network.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getOrder(orderId, CoreApplication.getSyMemberId());
        }
    }

    @Override
    public void getOrderSuccess(MessageResult messageResult) {
        // Sets action and content here, and sendMsg sets them again before the request.
        action = messageResult.getAction();
        content = messageResult.getContent();
        sendOrderMsg(action, content);
    }

    private void sendOrderMsg(String action, String content) {
        sendMsg(action, content);
    }

    /**
     * lastMsgId is null on the first call, which asks for the newest page; later pulls pass the
     * oldest loaded id.
     */
    private void getMessageHistoryList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getMessageInteractList(sendImUserId, receiverImUserId, lastMsgId);
        } else {
            // Without a network, a pending pull is ended as failed so the refresh indicator stops.
            if (isLoadRecord) {
                isLoadRecord = false;
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    public void showServiceInteractMsgList(List<ServiceInteractMessage> messageList, boolean hasNext) {
        // On a normal load the page replaces the list and the view jumps to the newest message; on
        // a pull it is inserted at index 0 above the current items.
        if (!isLoadRecord) {
            this.messageList.clear();
            messageAdapter.setNewData(messageList);
            if (messageAdapter.getItemCount() > 0) {
                rvMessageHistory.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        } else {
            messageAdapter.addData(0, messageList);
        }
        // From here on, the field and the adapter share one list.
        this.messageList = messageAdapter.getData();
        // Pull-to-refresh is turned off once the server reports no older page.
        refreshLayout.setEnabled(hasNext);
        refreshLayout.finishRefresh(true);
        if (this.messageList.size() > 0) {
            // The first item is the oldest one, so its id becomes the cursor for the next pull.
            lastMsgId = this.messageList.get(0).getMsgId();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Removing the listener here stops push callbacks from reaching a finishing screen.
        CIMListenerManager.removeMessageListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connection is checked on every resume, so a connection lost while in the background
        // is re-established.
        chat();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Registers again on return from the stopped state.
        CIMListenerManager.registerMessageListener(this);
    }

    /**
     * When connected but not bound, it binds the stored imUserId; when not connected, it connects,
     * and onConnectFinished or onConnectFailed call back into this method.
     */
    private void chat() {
        if (CimPushManager.isConnected(this)) { //进行IM消息推送的绑定
            if (!bindSuccess) {
                LogUtil.e(TAG, SharedPreferencesUtil.getString("imUserId"));
                imUserId = SharedPreferencesUtil.getString("imUserId");
                CimPushManager.bindAccount(this, imUserId);
            }
        } else {
            CimPushManager.connect(this, "wss://im.shop.example");//连接WebSocket服务器
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        // Builds a list item from the push message and appends it to the shared list.
        super.onMessageReceived(message);
        if (message != null) {
            LogUtil.e(TAG, "收到消息" + message.getContent());
            ServiceInteractMessage serviceInteractMessage = new ServiceInteractMessage();
            String msgId = message.getId();
            String content = message.getContent();
            String extra = message.getExtra();
            // Sender name and portrait come from the JSON extra; when a key is missing,
            // String.valueOf gives the text "null".
            Map map = FastJsonUtil.stringToMap(extra);
            if (map != null) {
                String nickName = String.valueOf(map.get("nickname"));
                String portrait = String.valueOf(map.get("portrait"));
                serviceInteractMessage.setName(nickName);
                serviceInteractMessage.setPortrait(portrait);
            }
            long sendTime = message.getTimestamp();
            serviceInteractMessage.setMsgId(msgId);
            serviceInteractMessage.setContent(content);
            serviceInteractMessage.setSendTime(sendTime);
            serviceInteractMessage.setAction(message.getAction());
            // Sets the time text from the push timestamp, while sendMsgSuccess formats local sends
            // as HH:mm.
            serviceInteractMessage.setFormatSendTime(DateUtil.longToDateHour(sendTime));
            messageList.add(serviceInteractMessage);
            // The shared list is handed back to the adapter and a full refresh is forced before
            // scrolling to the newest entry.
            messageAdapter.setNewData(messageList);
            messageAdapter.notifyDataSetChanged();
            rvMessageHistory.scrollToPosition(messageAdapter.getItemCount() - 1);

            //告知服务器接收了消息
            readMessage(msgId);
        }
    }

    /**
     * Sends a read receipt under imUserId, the id used for binding.
     */
    private void readMessage(String msgId) {
        CimPushManager.readMessage(mContext, imUserId, msgId);
    }

    @Override
    public void onReplyReceived(ReplyBody body) {
        LogUtil.e(TAG, "接收回复消息");
        if (body == null) return;
        // Only the bind reply changes state; code "200" means bound, any other code clears
        // bindSuccess.
        if ("client_bind".equals(body.getKey())) {
            bindSuccess = body.getCode().equals("200");
        }
    }

    @Override
    public void onSendFinished(SentBody body) {
        LogUtil.e(TAG, "发送消息成功\n" + body.get("content"));
    }

    @Override
    public void onConnectFinished(boolean bindSuccess) {
        LogUtil.e(TAG, "连接成功\n是否绑定成功 = " + bindSuccess);
        // Takes over the bind result and reloads imUserId so readMessage and later binds use the
        // current value.
        this.bindSuccess = bindSuccess;
        imUserId = SharedPreferencesUtil.getString("imUserId");
        // When binding failed, chat() runs again and, since the socket is up, tries bindAccount.
        if (!bindSuccess) {
            chat();
        }
    }

    @Override
    public void onConnectionClosed() {
        LogUtil.e(TAG, "连接关闭");
        bindSuccess = false;
    }

    @Override
    public void onConnectFailed() {
        LogUtil.e(TAG, "连接服务器失败，请检查当前设备是否能连接上服务器IP和端口");
        // Retries at once by calling chat(), which starts a new connect when not connected.
        chat();
    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    @Override
    public void showError(String errorMsg) {
        // Only a pending pull is finished as failed; other errors change nothing on screen.
        if (isLoadRecord) {
            refreshLayout.finishRefresh(false);
            isLoadRecord = false;

        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Click handler for the title bar and input row views, dispatched by view id.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_go_merchant:
                goMerchant();
                break;
            case R.id.tv_send_msg:
                sendChatMsg();
                break;
            case R.id.tv_send_product:
                sendProductMsg();
                break;
        }
    }

    private void goMerchant() {
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        intent.putExtra("merchantCode", merchantCode);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * When needBack is set, the newest message becomes the result; non-text messages get a short
     * preview text in a "content" JSON object, and finish() runs in every case.
     */
    private void back() {
        if (needBack) {
            if (messageAdapter != null) {
                List<ServiceInteractMessage> list = messageAdapter.getData();
                if (list.size() > 0) {
                    ServiceInteractMessage message = list.get(list.size() - 1);
                    if (message != null) {
                        Intent intent = new Intent(mContext, MessageActivity.class);
                        Bundle bundle = new Bundle();
                        Map<String, Object> map = new HashMap<>();
                        // The preview is written into the same message object the list holds, just
                        // before finish().
                        if ("image".equals(message.getAction())) {
                            map.put("content", "[图片]");
                            message.setContent(FastJsonUtil.mapToString(map));
                        } else if ("repeal".equals(message.getAction())) {
                            // A recalled message reads differently depending on whether it was
                            // your own.
                            if (message.isSelf()) {
                                map.put("content", "你撤回了一条消息");
                            } else {
                                map.put("content", "对方撤回了一条消息");
                            }
                            message.setContent(FastJsonUtil.mapToString(map));
                        } else if ("product".equals(message.getAction())) {
                            map.put("content", "[商品]");
                            message.setContent(FastJsonUtil.mapToString(map));
                        } else if ("order".equals(message.getAction())) {
                            map.put("content", "[订单]");
                            message.setContent(FastJsonUtil.mapToString(map));
                        }
                        // Passed as a Serializable extra under "message" for the calling screen.
                        bundle.putSerializable("message", message);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                    }
                }
            }
        }
        finish();
    }

    private void sendChatMsg() {
        // An empty field does nothing; text made only of whitespace (for example "   ") shows a
        // toast and clears the field.
        CharSequence msgCharSequence = etSendMsg.getText();
        String msg = String.valueOf(msgCharSequence);
        if (TextUtils.isEmpty(msg)) {
            return;
        } else if (TextUtils.isEmpty(msg.trim())) {
            MyUtil.showToast("不能发空白消息!");
            etSendMsg.setText(null);
            return;
        }
        sendMsg("chat", msg);
    }

    private void sendMsg(String action, String content) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // action and content are kept so sendMsgSuccess can build the local copy of the
            // message. Only one send is tracked at a time: a second send before the reply
            // overwrites them. For "chat", the encoded text is sent and kept, and the field keeps
            // the text as typed.
            this.action = action;
            if ("chat".equals(action)) {
                content = StringUtil.encode(content);
            }
            this.content = content;
            mPresenter.sendMessageInteract(sendImUserId, receiverImUserId, content, action);
        }
    }

    @Override
    public void sendMsgSuccess(String serviceMsgId) {
        ServiceInteractMessage message = new ServiceInteractMessage();
        String content = null;
        // Text is stored locally as a JSON object with a "content" key, so it has the same shape
        // as other content fields read through that key. It stays encoded, as in the history,
        // since the adapter decodes it.
        if ("chat".equals(this.action)) {
            Map<String, Object> map = new HashMap<>();
            map.put("content", this.content);
            content = FastJsonUtil.mapToString(map);
        } else if ("product".equals(this.action)) {
            content = this.content;
            flShowMessage.setVisibility(View.GONE);
            llMessageProduct.setVisibility(View.GONE);
        } else if ("order".equals(this.action)) {
            content = this.content;
            closeOrderFragment();
        } else if ("image".equals(this.action)) {
            content = this.content;
        }
        // The id returned by the server lets this copy be recalled like history messages.
        message.setMsgId(serviceMsgId);
        message.setContent(content);
        message.setSelf(true);
        message.setAction(this.action);
        // Your portrait is taken from the first own message in the list, so it stays null if none
        // has been loaded yet.
        message.setPortrait(getSendPortrait(messageList));
        // The send time is local, and the recall window on long-press is measured from it.
        message.setSendTime(System.currentTimeMillis());
        message.setFormatSendTime(DateUtil.formatToString(new Date(), "HH:mm"));
        // Appended to the shared list, then the view moves to it and the input is cleared for
        // every action type.
        messageList.add(message);
        messageAdapter.setNewData(messageList);
        messageAdapter.notifyDataSetChanged();
        rvMessageHistory.scrollToPosition(messageAdapter.getItemCount() - 1);
        etSendMsg.setText(null);
    }

    /**
     * Sends the cached product card; both values are null if getProductSuccess has not run.
     */
    private void sendProductMsg() {
        sendMsg(productAction, productContent);
    }

    /**
     * Returns the portrait of the earliest own message in the list, or null for a null or empty
     * list or when none is yours.
     */
    private String getSendPortrait(List<ServiceInteractMessage> messageList) {
        String portrait = null;
        if (messageList != null && messageList.size() > 0) {
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).isSelf()) {
                    portrait = messageList.get(i).getPortrait();
                    break;
                }
            }
        }
        return portrait;
    }

    /**
     * The popup is closed even without a network; the message is only stored for recallSuccess
     * when a request is actually sent.
     */
    private void recallMessage(ServiceInteractMessage message) {
        closeActionPopWindow();
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            this.message = message;
            if (message != null) {
                String msgId = message.getMsgId();
                mPresenter.recallMessage(sendImUserId, receiverImUserId, msgId);
            }

        }
    }

    @Override
    public void recallSuccess() {
        // Recall changes only the action to "repeal", which the adapter and back() show as a
        // recall notice.
        message.setAction("repeal");
        messageList.set(recallPosition, message);
        messageAdapter.notifyDataSetChanged();
    }

    private void closeActionPopWindow() {
        if (msgActionPopWindow != null && msgActionPopWindow.isShowing()) {
            msgActionPopWindow.dismiss();
            msgActionPopWindow = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the product bar when the screen stops, so returning from another screen shows it
        // again only after a new product lookup.
        if (llMessageProduct != null) {
            llMessageProduct.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; both sources are downscaled through
        // getSmallBitmap before uploading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CameraUtil2.REQUEST_CAMERA://拍照
                    // The camera writes to CameraUtil2.oriCameraImagePath, which is read back
                    // here.
                    File imageFile = new File(CameraUtil2.oriCameraImagePath);
                    Bitmap bitmap = BitmapUtil.getSmallBitmap(CameraUtil2.oriCameraImagePath);
                    uploadImage(bitmap);
                    break;
                case CameraUtil2.REQUEST_ALBUM://相册
                    //获得图片的uri
                    Uri uri = data.getData();
                    // The album returns a content uri, which is turned into a file path for
                    // BitmapUtil.
                    String realFilePath = ImageUtil.getPath(mContext,uri);

                    Bitmap bitmap2 = BitmapUtil.getSmallBitmap(realFilePath);
                    uploadImage(bitmap2);
                    break;

            }
        }
    }

    /**
     * Writes the bitmap as a JPEG named after the current time, uploads it, and sends the message
     * the server returns through sendMsg, so the local copy arrives through sendMsgSuccess as an
     * "image" action.
     */
    private void uploadImage(Bitmap bitmap){
        try {
            String date = DateUtil.formatToString(new Date(), "yyyy-MM-dd HH:mm:ss");
            // Compressing can throw IOException, which happens before the loading dialog is shown,
            // so that failure leaves no dialog open.
            String imgPath = BitmapUtil.compressImage(bitmap, Constants.APP_CACHE_IMAGE_PATH, date+".jpg", 64);
            File file = new File(imgPath);
            List<File> files = new ArrayList<>();
            files.add(file);
            MyUtil.showLoadDialog(mContext);
            String url = "https://api.shop.example/router.do?service=mobile.im.msg.image&version=2.0";
            // The upload runs on a new thread and its result is delivered on the main thread, so
            // the callbacks can touch views and call sendMsg.
            UploadUtil.sendMultipart(url, new ParamsInterceptor().getParamWithSignature(), "image", files)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e(TAG, "onCompleted");
                            MyUtil.clearLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(TAG, e.getMessage());
                            MyUtil.clearLoadDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            LogUtil.e(TAG, "s:" + s);
                            // A successful response carries the message under result.item; it is
                            // converted back to JSON and parsed into a MessageResult.
                            ApiResponse apiResponse = FastJsonUtil.toBean(s, ApiResponse.class);
                            if (apiResponse != null && apiResponse.isSuccess()) {
                                Map<String, Object> map = apiResponse.getResult();
                                if (map != null && map.size() > 0) {
                                    MessageResult messageResult = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), MessageResult.class);
                                    if (messageResult != null) {
                                        // The image message then goes through the normal send
                                        // path, with its action and content as the server gave
                                        // them.
                                        sendMsg(messageResult.getAction(), messageResult.getContent());
                                    }
                                }
                            }
                        }
                    });
        } catch (IOException e) {
            // A compression failure is only printed; nothing is uploaded.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so the result can be set; the method returns false for
        // every key and does not call super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return false;
    }
}
