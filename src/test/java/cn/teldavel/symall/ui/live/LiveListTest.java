package cn.teldavel.symall.ui.live;

import android.content.Intent;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.live.list.LiveListActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LiveListTest extends AppTestBase {

    @Test
    public void showsCategoriesAndLives() {
        launch(new Intent(app(), LiveListActivity.class));
        find("美食");
        find("生鲜源头直采");
    }

    /** A category list the server refuses leaves the error page. */
    @Test
    public void refusedCategoriesShowTheErrorPage() {
        StubServer.answer("mobile.live.category.list", REFUSED);
        launch(new Intent(app(), LiveListActivity.class));
        assertTrue(find("加载失败").isShown());
    }

    /** A later live page the server refuses ends its load-more, and the next one asks for that page again. */
    @Test
    public void aRefusedLaterLivePageIsAskedAgain() throws Exception {
        answerChanged("mobile.live.info.list", "\"hasNext\": false", "\"hasNext\": true");
        launch(new Intent(app(), LiveListActivity.class));
        find("生鲜源头直采");
        RecyclerView list = (RecyclerView) find("rv_live_info");
        StubServer.answer("mobile.live.info.list", REFUSED);
        loadMore(list);
        String refused = StubServer.seen("pageNo");
        loadMore(list);
        assertEquals(refused, StubServer.seen("pageNo"));
    }

    /** A pull whose live page the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedLivePullEnds() {
        launch(new Intent(app(), LiveListActivity.class));
        find("生鲜源头直采");
        StubServer.answer("mobile.live.info.list", REFUSED);
        assertTrue(pullEnds((SmartRefreshLayout) find("refreshLayout")));
    }
}
