/*
 * Loads a product's reviews page by page into a ListView. onCreate builds one POST request with
 * the product id and a page size of 20, then queues it. The success listener appends each page to
 * the adapter. While the server reports hasNext, it bumps pageNo inside that same request object,
 * which the EndlessList hook re-queues. Footers show the loading, finished or disconnected state,
 * and an empty first page becomes a single placeholder review.
 */
package cn.teldavel.symall.ui.product.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.teldavel.symall.adapter.product.ProductCommentAdapter;
import cn.teldavel.symall.core.EndlessList;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.product.ProductReviewResponse;
import cn.teldavel.symall.util.JsonUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentFragment extends SYFragment {
	private SYRequest req_comment;
	/**
	 * Page number for the next request; starts at 1, and the first request sends no pageNo field.
	 */
	private int pageNo = 1;
	private ProductCommentAdapter adapter;

	private EndlessList endlessList;

	private SYListener re_params = new SYListener() {
		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			clearDialog();

			TypeToken<List<ProductReviewResponse>> typeToken=new TypeToken<List<ProductReviewResponse>>(){};
			Type type=typeToken.getType();
			List<ProductReviewResponse> comments = JsonUtil.getData(result.get("items"), type);
			Object obj_hasNext = result.get("hasNext");
			boolean hasNext = Boolean.parseBoolean(obj_hasNext.toString());

			// For null or empty items on page 1, a placeholder entry with a "no reviews" text
			// replaces the list; on later pages the footer is only set to finished.
			if (comments == null||comments.size()<1) {
				if (pageNo == 1) {
					ProductReviewResponse empty = new ProductReviewResponse();
					empty.setContent("该商品暂无评论");

					comments = new ArrayList<ProductReviewResponse>();
					comments.add(empty);

					adapter.setDatas(comments);
				} else {
					endlessList.setFinishFooter();
				}
				return;
			}

			adapter.addDatas(comments);

			// Example: page 1 returns 20 items with hasNext true, so pageNo becomes 2 and the
			// request now carries pageNo=2.
			if (hasNext) {
				pageNo++;
				req_comment.put("pageNo", pageNo + "");
				endlessList.setLoadFooter();
				endlessList.loadNext();
			} else {
				endlessList.setFinishFooter();
			}
		}
	};
	private Response.ErrorListener err_params = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError err) {
			clearDialog();

			// Failure leaves pageNo unchanged, so a later load through OnLoadData resends the same
			// page.
			endlessList.setDisconFooter();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageNo = 1;
		long productId = getArguments().getLong("productId");
		req_comment = new SYRequest(Request.Method.POST,
				"http://api.shop.example/router.do?service=mobile.productReview.list.get&version=2.0", re_params,
				err_params);


		req_comment.put("productId", productId + "");
		req_comment.put("pageSize", "20");


		mRequestQueue.add(req_comment);
		showDialog();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView lv = new ListView(mContext);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lv.setLayoutParams(lp);

		adapter = new ProductCommentAdapter(mContext);

		// OnLoadData re-adds the shared req_comment, so it fetches whatever pageNo the last
		// response stored in it.
		endlessList = new EndlessList(mContext, lv, adapter) {
			public void OnLoadData() {
				mRequestQueue.add(req_comment);
			}
		};

		return lv;
	}
}
