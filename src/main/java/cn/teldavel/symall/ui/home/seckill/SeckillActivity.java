/*
 * Lists seckill goods page by page and keeps a countdown bar for the current session. Every resume
 * resets to page 1 and sends the shared POST request. The response fills or extends the adapter,
 * and on page 1 it also installs a fresh CountDownFragment built from the same response. When more
 * pages exist, pageNo is advanced before the list's load-next hook calls querySeckill again, and
 * when the countdown ends onCountFinished reloads from page 1.
 */
package cn.teldavel.symall.ui.home.seckill;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.home.SecKillAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.home.SecKillResponse;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 秒杀专场
 */
public class SeckillActivity extends SYActivity implements AdapterView.OnItemClickListener,
        CountDownFragment.OnCountListener{

    private static final String TAG = SeckillActivity.class.getSimpleName();
    private static final int PAGE_SIZE = 15;
    private EndlessList endlessList;
    private SYRequest req_seckill;
    /**
     * 1-based page to request next; it is reset to 1 on resume and when the countdown ends, and
     * advanced only after a response reports more data.
     */
    private int pageNo;

    @Override
    protected void initData() {
        setContentView(R.layout.sec_kill);

        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.head_title)).setText(R.string.sec_kill);

        ListView lv_goods = (ListView) findViewById(R.id.lv_goods);
        lv_goods.setOnItemClickListener(this);
        SecKillAdapter adapter = new SecKillAdapter(this);
        // EndlessList calls OnLoadData when it wants another page; querySeckill then reads the
        // pageNo that the previous response already advanced.
        endlessList = new EndlessList(this, lv_goods, adapter) {
            @Override
            public void OnLoadData() {
                querySeckill();
            }
        };

        // One request object is reused for all pages; querySeckill overwrites its pageNo and
        // pageSize before each send.
        req_seckill = new SYRequest(Request.Method.POST,
                "http://api.mall.example/router.do?service=mobile.home.secKill.get&version=2.0",
                resp_seckill, error_seckill);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        querySeckill();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    private void querySeckill(){
        // Page 1 means a full reload, so the old rows and footer are cleared and a loading
        // indicator is shown.
        if (pageNo == 1) {
            showLoading();
            endlessList.removeFooter();
            ((SecKillAdapter)endlessList.getAdapter()).clearData();
        }
        // For the third page this sends pageNo "3" and pageSize "15".
        req_seckill.put("pageNo", "" + pageNo);
        req_seckill.put("pageSize", "" + PAGE_SIZE);
        VolleyUtil.addToRequestQueue(req_seckill);
    }


    private SYListener resp_seckill = new SYListener() {
        @Override
        public void onResponse(String code, String msg,
                               Map<String, Object> result) {
            dismissLoading();
            // The loading indicator is dismissed first so it never stays up, but the list is not
            // touched once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            // Any other code shows the server message and leaves the list as it was.
            if (code.equals("000000")) {
                SecKillResponse data = JsonUtil.getData(result,
                        SecKillResponse.class);

                SecKillAdapter adapter = (SecKillAdapter)endlessList.getAdapter();
                if(pageNo == 1){
                    adapter.setData(data.getItems());
                    CountDownFragment frg_countdown = CountDownFragment.getInstance(data);
                    // commitAllowingStateLoss lets the replace go through even if the response
                    // arrives after the activity has saved its state.
                    getSupportFragmentManager().beginTransaction().
                            replace(R.id.fl_count_bar, frg_countdown).commitAllowingStateLoss();
                } else {
                    adapter.addDatas(data.getItems());
                }

                if (data.isHasNext()) {
                    // Incrementing before loadNext means the next querySeckill asks for the
                    // following page rather than repeating this one.
                    pageNo++;
                    endlessList.setLoadFooter();
                    endlessList.loadNext();
                } else {
                    endlessList.setFinishFooter();
                }
            } else {
                toast(msg);
            }
        }
    };

    private Response.ErrorListener error_seckill = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError arg0) {
            dismissLoading();
            SYUtil.showToast(R.string.server_failed);
        }
    };


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this, GoodsActivity.class);
        // Passes the adapter's row id as the product id.
        intent.putExtra("productId", id);
        startActivity(intent);
    }

    @Override
    public void onCountFinished() {
        // Reloading page 1 also replaces the countdown bar with one built from the new response.
        if (!isFinishing()) {
            pageNo = 1;
            querySeckill();
        }
    }
}
