/*
 * Shows a take-out search screen: a search field above a three-column grid of up to 15 recent
 * keywords stored in the SQLite table take_out_search_history. The database is opened in
 * initDataAndEvent and closed in onDestroy, and every history query and write goes through it.
 * Every search, whether from the keyboard's search action, the search button or a tapped history
 * chip, goes through search(), which starts TakeOutSearchResultActivity with the keyword,
 * warehouse and tagKey and then saves the keyword. Because onResume rebuilds the history list, a
 * keyword saved before leaving shows first when the user returns.
 */
package cn.teldavel.symall.ui.take_out.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SQLiteHelper;
import cn.teldavel.symall.ui.take_out.search.adapter.TakeOutSearchAdapter;
import cn.teldavel.symall.ui.take_out.search.result.TakeOutSearchResultActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.view.ClearAbleEditText;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

public class TakeOutSearchActivity extends BaseActivity {

    /**
     * Open from initDataAndEvent until onDestroy; used by the history read, save and clear
     * methods.
     */
    public SQLiteDatabase sqLiteDatabase;
    @BindView(R.id.et_search)
    ClearAbleEditText etSearch;
    @BindView(R.id.iv_recently_search_clear)
    ImageView ivRecentlySearchClear;
    @BindView(R.id.layout_recently)
    LinearLayout layoutRecently;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;

    private TakeOutSearchAdapter takeOutSearchAdapter;

    private String keyword;
    /**
     * Passed through unchanged to the result screen; onNewIntent does not refresh it, so it keeps
     * the value from the first launch intent.
     */
    private String warehouse;
    /**
     * Stays null unless the launch intent carries a "tagKey" extra, and is then forwarded as null.
     */
    private String tagKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_search;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // A writable handle is needed because saving and clearing history run DELETE and INSERT
        // statements.
        sqLiteDatabase = new SQLiteHelper(mContext).getWritableDatabase();
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("keyword");
            etSearch.setText(keyword);
            if (!TextUtils.isEmpty(keyword))
                etSearch.setSelection(keyword.length());
            warehouse = getIntent().getStringExtra("warehouse");
            if (getIntent().hasExtra("tagKey")) {
                tagKey = getIntent().getStringExtra("tagKey");
            }
        }
        if (!TextUtils.isEmpty(keyword)) etSearch.setSelection(keyword.length());
        if (!TextUtils.isEmpty(keyword)) etSearch.setFocusable(true);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            keyword = intent.getStringExtra("keyword");
            etSearch.setText(keyword);
            if (!TextUtils.isEmpty(keyword)) etSearch.setSelection(keyword.length());
            if (!TextUtils.isEmpty(keyword)) etSearch.setFocusable(true);
        }
    }

    private void init() {

        // The null check keeps the adapter from being created more than once.
        if (takeOutSearchAdapter == null) takeOutSearchAdapter = new TakeOutSearchAdapter();
        // Three columns match the adapter, which sizes each chip to a third of the screen width.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvSearchHistory.setLayoutManager(layoutManager);
        rvSearchHistory.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable
            .grid_white_8dp));
        rvSearchHistory.setAdapter(takeOutSearchAdapter);

        takeOutSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter
            .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped chip's word becomes the search term, and saving it moves that word to
                // the top of the history.
                keyword = (String) adapter.getData().get(position);
                search(keyword);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here shows a keyword saved just before the result screen opened once the user
        // comes back.
        initRecentlyView();
    }

    /**
     * 最近搜素
     */
    private void initRecentlyView() {
        String preSearchProducts = getRecentlySearchProducts();
        // The IME search key passes null so that search() reads the current text from the field.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(null);
                    return true;
                }
                return false;
            }
        });
        // An empty string means the table has no rows: the whole section is hidden and the grid is
        // cleared.
        if (preSearchProducts.length() <= 0) {
            layoutRecently.setVisibility(View.GONE);
            takeOutSearchAdapter.setNewData(null);
            return;
        }
        layoutRecently.setVisibility(View.VISIBLE);

        // Rebuilds the newest-first word list from the comma-joined string.
        String arrays[] = preSearchProducts.split(",");
        List<String> list = Arrays.asList(arrays);
        takeOutSearchAdapter.setNewData(list);
    }

    private String getRecentlySearchProducts() {
        Cursor c = sqLiteDatabase.rawQuery("SELECT * FROM take_out_search_history " +
            "ORDER BY search_time DESC LIMIT 15", null);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            sb.append(c.getString(c.getColumnIndex("word")));
            sb.append(",");
        }
        c.close();
        // Drops the trailing comma, so the rows "tea" and "rice" give "tea,rice", and no rows give
        // "".
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        String preSearch = sb.toString();
        return preSearch;
    }

    /**
     * 保存搜索内容
     */
    public void saveSearchKeyword(String keyword) {
        // Empty or null keywords are never stored.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        //先删除
        sqLiteDatabase.execSQL("DELETE FROM take_out_search_history WHERE word=?", new Object[]{keyword});
        //再插入
        sqLiteDatabase.execSQL("INSERT INTO take_out_search_history " +
                "(word,search_time) values (?,datetime('now','localtime'))",
            new Object[]{keyword});

        //删除15条以后的数据
        sqLiteDatabase.execSQL("DELETE FROM take_out_search_history WHERE _id NOT IN (SELECT " +
            "_id FROM take_out_search_history ORDER BY search_time DESC LIMIT 15)");
    }

    /**
     * 清空搜索历史
     */
    private void clearSearchHistory() {
        sqLiteDatabase.execSQL("DELETE FROM take_out_search_history");
        // Re-reading the now empty table hides the recent-search section.
        initRecentlyView();
    }

    private void search(String keyword) {
        // A null or empty argument falls back to the field's text, and a toast is shown if that is
        // empty too.
        if (TextUtils.isEmpty(keyword)) {
            keyword = etSearch.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                MyUtil.showToast("请您输入需要搜索的商品名称!");
                return;
            }
        }
        Intent intent = new Intent(mContext, TakeOutSearchResultActivity.class);
        // The result screen receives the term under "key", not "keyword".
        intent.putExtra("key", keyword);
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("tagKey", tagKey);
        startActivity(intent);
        // Puts the chosen word into the field so that a chip tap leaves the field showing what was
        // searched.
        etSearch.setText(keyword);
        saveSearchKeyword(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sqLiteDatabase.close();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_recently_search_clear})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search(null);
                break;
            case R.id.iv_recently_search_clear:
                // Clearing asks for confirmation first; only the positive button deletes the
                // history.
                SyCommonDialog.Builder builder = new SyCommonDialog.Builder(this);
                builder.setContent("确定清空历史搜索吗?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        clearSearchHistory();
                    }
                });
                builder.create().show();
                break;
        }
    }
}
