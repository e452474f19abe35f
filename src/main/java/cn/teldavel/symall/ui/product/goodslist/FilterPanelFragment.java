/*
 * A filter panel with two mutually exclusive collapsible lists: a fixed price-range list and a
 * brand list loaded from the server for the category given in the fragment arguments.
 * onActivityCreated installs the price adapter and queues the brand request. Its response builds
 * brandList and the brand adapter, which match row for row. Commit turns the two single-choice
 * positions into a price range and a brand id for the host, reset clears both selections, and
 * tapping the hidden area asks the host to close the panel.
 */
package cn.teldavel.symall.ui.product.goodslist;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.response.product.BrandResponses;
import cn.teldavel.symall.util.JsonUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterPanelFragment extends SYFragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private OnFliterPanelCheckListener listener;

	private ListView lv_brand;
	private ListView lv_price;

	private CheckBox cb_brand;
	private CheckBox cb_price;

	private ListAdapter brandAdapter;
	private ListAdapter priceAdapter;

	/**
	 * Parsed brands in the same order as the brand adapter's rows, so a checked row position
	 * indexes straight into this list. It stays null until a matching response arrives.
	 */
	private List<BrandResponses> brandList;

	private SYRequest req_brand;
	private SYListener re_brand = new SYListener() {

		@Override
		public void onResponse(String code, String message,
				Map<String, Object> data) {
			// With any other code the brand list gets no adapter, so no brand can be checked and
			// commit sends -1 as the brand id.
			if (code.equals("000000")) {
				Type type = new TypeToken<List<BrandResponses>>() {
				}.getType();

				brandList = JsonUtil.getData(data.get("items"), type);
				List<String> brands = new ArrayList<String>();
				// An empty or missing item list also leaves the adapter unset, which keeps
				// brandList and the visible rows consistent.
				if (brandList != null && brandList.size() > 0) {
					for (BrandResponses brandResponses : brandList) {
						brands.add(brandResponses.getName());
					}

					brandAdapter = new ArrayAdapter<String>(mContext,
							R.layout.list_item_singlechoice, brands);
					lv_brand.setAdapter(brandAdapter);
				}
			}
		}
	};
	private Response.ErrorListener err_brand = new Response.ErrorListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (OnFliterPanelCheckListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "未实现"
					+ OnFliterPanelCheckListener.class.getSimpleName() + "接口");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.filter, container, false);

		view.findViewById(R.id.rl_hidden).setOnClickListener(this);
		view.findViewById(R.id.btn_reset).setOnClickListener(this);
		view.findViewById(R.id.btn_commit).setOnClickListener(this);

		cb_brand = (CheckBox) view.findViewById(R.id.cb_brand);
		cb_price = (CheckBox) view.findViewById(R.id.cb_price);

		cb_brand.setOnCheckedChangeListener(this);
		cb_price.setOnCheckedChangeListener(this);

		lv_brand = (ListView) view.findViewById(R.id.lv_brand);
		lv_price = (ListView) view.findViewById(R.id.lv_price);

		lv_brand.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv_price.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		priceAdapter = new ArrayAdapter<String>(mContext,
				R.layout.list_item_singlechoice, new String[] { "0~20元",
						"20~50元", "50~100元", "100元及以上" });
		lv_price.setAdapter(priceAdapter);

		// getArguments must be non-null. A missing categoryId key yields 0, and that 0 is still
		// sent as the request parameter.
		long productCategoryId = getArguments().getLong("categoryId");

		req_brand = new SYRequest(
				"http://api.shop.example/router.do?service=mobile.brand.list.get&version=2.0",
				re_brand, err_brand);
		req_brand.put("productCategoryId", productCategoryId + "");
		mRequestQueue.add(req_brand);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_hidden:
			listener.onClosePanel();
			break;
		case R.id.btn_reset:
			// Re-attaching an adapter clears the list's single-choice check state, which is how
			// both selections are reset.
			lv_price.setAdapter(priceAdapter);
			lv_brand.setAdapter(brandAdapter);
			break;
		case R.id.btn_commit:
			int startPrice = 0;
			int endPrice = Integer.MAX_VALUE;
			// Positions follow the four labels in priceAdapter. With nothing checked the position
			// is -1, no case matches, and the range stays 0 to Integer.MAX_VALUE. For example,
			// checking the second row gives 20 to 50.
			switch (lv_price.getCheckedItemPosition()) {
			case 0:
				startPrice = 0;
				endPrice = 20;
				break;
			case 1:
				startPrice = 20;
				endPrice = 50;
				break;
			case 2:
				startPrice = 50;
				endPrice = 100;
				break;
			case 3:
				startPrice = 100;
				endPrice = Integer.MAX_VALUE;
				break;
			}

			long brandId = -1;
			int position_brand = lv_brand.getCheckedItemPosition();
			// A checked brand row only exists once the brand adapter was set from a non-empty
			// brandList, so this get stays within range.
			if (position_brand >= 0) {
				brandId = brandList.get(position_brand).getId();
			}

			listener.onSelect(startPrice, endPrice, brandId);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.cb_brand) {
			if (isChecked) {
				// Unchecking the other box re-enters this method with isChecked false, which only
				// hides that box's list again, so at most one list is ever shown.
				cb_price.setChecked(false);
				lv_brand.setVisibility(View.VISIBLE);
				lv_price.setVisibility(View.GONE);
			} else {
				lv_brand.setVisibility(View.GONE);
			}
		} else {
			if (isChecked) {
				cb_brand.setChecked(false);
				lv_price.setVisibility(View.VISIBLE);
				lv_brand.setVisibility(View.GONE);
			} else {
				lv_price.setVisibility(View.GONE);
			}
		}
	}

	public interface OnFliterPanelCheckListener {
		public void onClosePanel();

		public void onSelect(int startPrice, int endPrice, long brandId);
	}

}
