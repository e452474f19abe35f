package cn.teldavel.symall.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.message.chat.customer_service.CustomerServiceActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTestBase {

    @Before
    public void signIn() {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
    }

    @Test
    public void messageCentreShowsSystemAndChatContacts() {
        launch(new Intent(app(), MessageActivity.class));
        find("订单已发货");
        click("互动消息");
        find("绿源生鲜");
    }

    /** The chat with merchant M001 (绿源生鲜), as its merchant page opens it. */
    private void openChat() {
        launch(new Intent(app(), CustomerServiceActivity.class).putExtra("receiverImUserId", "im_m001")
                .putExtra("merchantCode", "M001").putExtra("receiverName", "绿源生鲜"));
    }

    @Test
    public void chatSendsText() {
        openChat();
        text("et_send_msg", "还有货吗");
        click("tv_send_msg");
        assertEquals(1, StubServer.calls("mobile.im.msg.send"));
    }

    @Test
    public void chatShowsTheSentTextAsTyped() {
        openChat();
        text("et_send_msg", "1+1袋 100%");
        click("tv_send_msg");
        assertEquals("", ((TextView) find("et_send_msg")).getText().toString());
        find("1+1袋 100%");
    }

    @Test
    public void messagePopUpOffersNoDelete() {
        openChat();
        longClick("您好，今天下午发货");
        find("复制");
        assertThrows(IllegalArgumentException.class, () -> find("删除"));
    }

    @Test
    public void noChatContactsShowsTheEmptyHint() {
        StubServer.answer("mobile.im.contact.list", "{\"code\":\"000000\",\"result\":{\"hasNext\":false,\"items\":[]}}");
        launch(new Intent(app(), MessageActivity.class));
        click("互动消息");
        assertTrue(find("暂无消息").isShown());
    }

    /** An interact message pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedInteractMessageRefreshEnds() {
        launch(new Intent(app(), MessageActivity.class));
        click("互动消息");
        find("绿源生鲜");
        StubServer.answer("mobile.im.contact.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_interact_message").getParent();
        assertTrue(pullEnds(refresh));
    }

    /** A system message list the server refuses leaves the error page. */
    @Test
    public void refusedSystemMessagesShowTheErrorPage() {
        StubServer.answer("mobile.message.list.get", REFUSED);
        launch(new Intent(app(), MessageActivity.class));
        assertTrue(find("加载失败").isShown());
    }

    /** An interact message list the server refuses leaves the error page with its retry. */
    @Test
    public void refusedInteractMessagesShowTheErrorPage() {
        StubServer.answer("mobile.im.contact.list", REFUSED);
        launch(new Intent(app(), MessageActivity.class));
        click("互动消息");
        assertTrue(find("加载失败").isShown());
    }

    /** A chat's order list the server refuses leaves the error page with its retry. */
    @Test
    public void refusedChatOrderListShowsTheErrorPage() {
        StubServer.answer("mobile.im.msg.orders", REFUSED);
        openChat();
        click("iv_more_type");
        click("订单");
        assertTrue(find("加载失败").isShown());
    }

    /** A pull for older chat messages that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedChatHistoryPullEnds() throws Exception {
        answerChanged("mobile.im.msg.history", "\"hasNext\": false", "\"hasNext\": true");
        openChat();
        find("您好，今天下午发货");
        StubServer.answer("mobile.im.msg.history", REFUSED);
        assertTrue(pullEnds((SmartRefreshLayout) find("refreshLayout")));
    }

    @Test
    public void orderListHidesTheChatBelowIt() {
        openChat();
        click("iv_more_type");
        click("订单");
        View sheet = (View) find("iv_close").getParent();
        assertOpaque(sheet);
    }
}
