/*
 * Web page activity that reads its title, url, flag and an isWm query parameter from the launching
 * intent and configures the shared web fragment and header from them. initView first sets up the
 * header, then loads the url extra, and then loads the intent's data string if one is present.
 * That data string is loaded second, so it is also the one that gets the later visibility
 * settings. Resuming refreshes member status, and vote or order success events reload the page.
 */
package cn.teldavel.symall.ui;

import android.text.TextUtils;

import cn.teldavel.symall.core.SYWebActivity;
import cn.teldavel.symall.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class HtmlActivity extends SYWebActivity {

    private static final String TAG = "HtmlActivity";

    private boolean isWm = false;
    private String url;
    private String title = null;
    private String subTitle = null;
    private String titleStr;

    @Override
    public void initView() {
        setTopCartVisibility(false);
        if(getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
        }

        if(getIntent().hasExtra("subTitle")){
            subTitle = getIntent().getStringExtra("subTitle");
        }

        // The title extra takes priority, and subTitle is used only when title is missing or
        // empty.
        if(!TextUtils.isEmpty(title)){
            titleStr = title;
        }else{
            titleStr = subTitle;
        }

        url = getIntent().getStringExtra("url");

        webLoadUrl = getIntent().getBooleanExtra("webLoadUrl", true);

        String flag = getIntent().getStringExtra("flag");

        // A missing or empty flag hides the more button, but the flag is still passed to the
        // fragment unchanged.
        if(StringUtil.isEmpty(flag)){
            setMoreVisibility(false);
        }

        frg_web.setFlag(flag);
        setCartVisibility(true);
        setHeadTitle(titleStr);
        setShareVisibility(true);

        if (StringUtil.isNotEmpty(url)) {
            Map<String, Object> map = getParams(url);
            // The comparison is exact and case-sensitive, so for example "...?isWm=true" sets
            // isWm, while "isWm=TRUE" or "isWm=1" leave it false.
            if (map != null && map.containsKey("isWm"))
                isWm = "true".equals(String.valueOf(map.get("isWm")));

            frg_web.loadUrl(url);
        }

        // 获取Intent中传入的链接数据
        String dataStr = getIntent().getDataString();
        // A deep-link data string hides the cart and shows the more button, which overrides the
        // settings made above.
        if (StringUtil.isNotEmpty(dataStr)) {
            setCartVisibility(false);
            setMoreVisibility(true);
            frg_web.loadUrl(dataStr);
        }

        // The isWm check runs last, so it hides the cart even when the data-string branch was
        // taken.
        if(isWm)
            setCartVisibility(false);

        setWm(isWm);

    }

    /**
     * Splits the text after the first "?" into key/value pairs. For example, "p?a=1&b=&c" gives
     * {a:"1", b:""}, and c is skipped because it has no "=". It returns null when there is no "?"
     * or nothing follows it. It also returns null for "p?&", because splitting "&" yields no
     * elements.
     */
    private Map<String,Object> getParams(String str){
        if(!TextUtils.isEmpty(str)){
            if(str.contains("?")){
                String query = str.substring(str.indexOf("?") + 1);
                if(query.length() > 0){
                    String[] pairs = query.split("&");
                    if(pairs.length > 0){
                        Map<String,Object> map = new HashMap<>();
                        for(String s1 : pairs){
                            if(s1.contains("=")){
                                int index = s1.indexOf("=");
                                // A value is taken only when "=" is not the last character;
                                // otherwise the key maps to an empty string.
                                if((s1.length() - 1) > index){
                                    map.put(s1.substring(0,index),s1.substring(index+1,s1.length()));
                                }else{
                                    map.put(s1.substring(0,index),"");
                                }
                            }
                        }
                        return map;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status is refreshed on every resume, so it also runs when the user returns from another
        // screen.
        refreshMemberStatus();
    }

    /**
     * 刷新会员状态
     */
    private void refreshMemberStatus() {
        if (frg_web != null) {
           frg_web.refreshMemberStatus();
        }
    }


    /**
     * 通知所有Activity
     *
     * @param event
     */
    @Override
    public void notifyAllActivity(String event) {
        super.notifyAllActivity(event);

        // 投票成功或下单成功刷新当前页面
        if (("voteSuccess".equals(event) ||"OrderSuccess".equals(event))&& frg_web != null) {
            frg_web.refresh();
        }
    }
}
