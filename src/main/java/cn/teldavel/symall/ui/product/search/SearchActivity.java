/*
 * Search entry screen. Typing asks the server for keyword suggestions and lists them. Submitting a
 * word by the editor action, the search button or a tapped suggestion records it in a local SQLite
 * table and opens SearchListActivity. Each resume reloads the embedded web fragment with the 12
 * most recent stored words plus warehouse and member id. The database is opened in initData and
 * closed in onDestroy, so insertSQL and loadData work only between those two calls.
 */
package cn.teldavel.symall.ui.product.search;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.adapter.product.SearchAdapter;
import cn.teldavel.symall.core.SQLiteHelper;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.product.SearchWordVo;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.util.EditTextUtils;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class SearchActivity extends SYActivity implements View.OnClickListener, TextWatcher {
	private final static String TAG = SearchActivity.class.getSimpleName();
	private EditText et_search;
	private SearchAdapter searchAdapter;
	private SQLiteDatabase sq;
	private SYWebFragment frg_web;
	private ListView lv_relevance;
	private SYRequest req_searchKey;
	/**
	 * Non-success codes are ignored, and the request is built without an error listener, so a
	 * failed lookup leaves the previous suggestions on screen.
	 */
	private SYListener resp_searchKey = new SYListener() {

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			if (code.equals("000000")) {

				Type type = new TypeToken<List<SearchWordVo>>() {
				}.getType();
				List<SearchWordVo> searchList = JsonUtil.getData(result.get("items"), type);
				searchAdapter.setData(searchList);
			}
		}
	};

	@Override
	protected void initData() {
		setContentView(R.layout.search);
		req_searchKey = new SYRequest("http://api.shop.example/router.do?service=mobile.searchWord.list.get&version=2.0",
				resp_searchKey, null);
		SQLiteHelper sqhelper = new SQLiteHelper(this);
		sq = sqhelper.getWritableDatabase();
		findView();
	}

	/** 初始化控件 */
	private void findView() {
		findViewById(R.id.head_back).setOnClickListener(this);
		findViewById(R.id.bt_searchGoods).setOnClickListener(this);
		et_search = (EditText) findViewById(R.id.et_search);
		et_search.addTextChangedListener(this);
		ImageButton img_clear = (ImageButton) findViewById(R.id.ib_clear);
		EditTextUtils.cleaner(et_search, img_clear, 0);
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only IME_NULL is handled, which the framework reports for the Enter key;
				// returning false lets default editor handling run as well.
				if (actionId == EditorInfo.IME_NULL) {

					String text = v.getText().toString().trim();
					if (StringUtils.isNull(text)) {
						SYUtil.showToast(R.string.search_fail);
					} else {
						insertSQL(text);
						searchGoods(text);
					}
				}
				return false;
			}
		});

		lv_relevance = (ListView) findViewById(R.id.lv_history);
		searchAdapter = new SearchAdapter(SearchActivity.this, null);
		lv_relevance.setAdapter(searchAdapter);
		lv_relevance.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The word is read back from the row's tv_name view rather than from the adapter's
				// data, then recorded and searched like typed text.
				TextView tv = (TextView) view.findViewById(R.id.tv_name);
				String text = tv.getText().toString().trim();
				insertSQL(text);
				searchGoods(text);
			}
		});

		frg_web = (SYWebFragment) getSupportFragmentManager().findFragmentById(R.id.frg_web);
		// The web fragment's progress bar is hidden so the history page loads without it.
		frg_web.setProgressBarVisibility(false);
	}

	private void loadData() {
		StringBuffer sb_url = new StringBuffer("http://m.shop.example/search-history.html");
		// Newest first and capped at 12, the same limit insertSQL trims the table to.
		Cursor cursor = sq.rawQuery("SELECT * FROM search_history ORDER BY search_time DESC LIMIT 12", null);
		StringBuffer sb_history = new StringBuffer();
		while (cursor.moveToNext()) {
			String word = cursor.getString(cursor.getColumnIndex("word"));
			// Words are joined with commas and the trailing comma is removed below, e.g. "tea" and
			// "cup" give "tea,cup".
			sb_history.append(word).append(",");
		}
		cursor.close();
		if (sb_history.length() > 0)
			sb_history.deleteCharAt(sb_history.length() - 1);
		// The joined history is URL-encoded so commas and non-ASCII words survive in the query;
		// warehouse and memberId are appended as they are.
		sb_url.append("?").append("historys=").append(URLEncoder.encode(sb_history.toString())).append("&")
				.append("warehouse=").append(SYApplication.getMid()).append("&").append("memberId=")
				.append(SYApplication.memberId);
		frg_web.loadUrl(sb_url.toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume picks up words saved by searches made before leaving for the
		// result screen.
		loadData();

		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sq.close();
	}

	@Override
	public void afterTextChanged(Editable edit) {
		String content = edit.toString().trim();
		// An empty box hides the suggestions without a request; each non-empty change sends one
		// with the trimmed text.
		if (TextUtils.isEmpty(content)) {
			lv_relevance.setVisibility(View.GONE);
		} else {
			lv_relevance.setVisibility(View.VISIBLE);
			// The same request object is reused, so searchKey is overwritten with the latest text
			// each time.
			req_searchKey.put("searchKey", content);
			VolleyUtil.addToRequestQueue(req_searchKey);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.bt_searchGoods:
			// Blank input only shows a toast; nothing is stored and no results screen opens.
			String text = et_search.getText().toString().trim();
			if (StringUtils.isNull(text)) {
				SYUtil.showToast(R.string.search_fail);
			} else {
				insertSQL(text);
				searchGoods(text);
			}
			break;
		default:
			break;
		}

	}

	private void searchGoods(String text) {
		// The keyword travels as an extra under SearchListActivity.LIST_KEYWORD, which that
		// activity reads in initView.
		Intent intent = new Intent(this, SearchListActivity.class);
		intent.putExtra(SearchListActivity.LIST_KEYWORD, text);
		startActivity(intent);
	}

	// 插入搜索记录
	public void insertSQL(String text) {
		// Delete-then-insert keeps each word once and moves a repeated word to the newest time;
		// the last statement keeps only the 12 newest rows. Example: with 12 rows, searching the
		// stored word "tea" removes its old row and re-adds it with the current local time,
		// leaving 12. A new word makes 13, and the oldest by search_time is dropped.
		if (!TextUtils.isEmpty(text)) {
			sq.execSQL("DELETE FROM search_history WHERE word=?", new Object[] { text });
			sq.execSQL("INSERT INTO search_history (word,search_time) values (?,datetime('now','localtime'))", new Object[] { text });
			sq.execSQL("DELETE FROM search_history WHERE _id NOT IN (SELECT _id FROM search_history ORDER BY search_time DESC LIMIT 12)");
		}
	}

}
