/*
 * Supplies rows to a HomeHeadlineView. The view asks for a count, inflates a row through getView
 * and fills it from a map with setItem. Each row shows the map's "title". On click, a row calls
 * the registered HeadlineClickListener. If none is set, it passes the map to
 * IndexActivity.interceptAction when "action" is an http(s) link, and that cast needs the row's
 * context to be an IndexActivity.
 */
package cn.teldavel.symall.ui.shopping.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.view.HomeHeadlineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHeadlineAdapter {

    private List<Map<String, Object>> adResponseList;

    private HeadlineClickListener headlineClickListener;

    public void setData(List<Map<String, Object>> adResponseList) {
        if (this.adResponseList == null) {
            this.adResponseList = new ArrayList<>();
        }
        // The list is kept by reference, so later changes the caller makes to it show here.
        this.adResponseList = adResponseList;
    }

    public int getCount() {
        return (adResponseList != null) ? adResponseList.size() : 0;
    }

    public Map<String, Object> getItem(int pos) {
        // There is no bounds or null check, so callers must keep pos below getCount.
        return adResponseList.get(pos);
    }


    public View getView(HomeHeadlineView Headline) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // here.
        return LayoutInflater.from(Headline.getContext()).inflate(R.layout.home_headline_list, null);
    }


    public void setItem(View view, final Map<String, Object> map) {
        TextView tvLabel = (TextView) view.findViewById(R.id.tv_label);
        TextView tvHeadline = (TextView) view.findViewById(R.id.tv_headline);
        final Map<String, Object> data = new HashMap<>();
        // The click handler works on this copy, so later edits to the caller's map don't change
        // where a tap goes.
        data.putAll(map);
        // "title" must be present, or toString throws NullPointerException. A title like "A--B"
        // shows only "B", since the label is hidden either way; "A--" shows an empty headline.
        String title = map.get("title").toString();
        if (title.indexOf("--") != -1) {
            String[] titles = title.split("--", -1);
            tvLabel.setText(titles[0]);
            tvHeadline.setText(titles[1]);
            tvLabel.setVisibility(View.GONE);
        } else {
            tvHeadline.setText(title);
            tvLabel.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headlineClickListener == null) {
                    // A missing action becomes the text "null". That passes the empty check but
                    // fails the http test below.
                    String action = String.valueOf(data.get("action"));
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }

                    // Numeric actions stop here; only http or https links go on to the activity.
                    boolean isNumeric = StringUtil.isNumber(action);
                    if (isNumeric) {
                        return;
                    }

                    if (!action.startsWith("https") && !action.startsWith("http")) {
                        return;
                    }
                    ((IndexActivity) view.getContext()).interceptAction(data, view.getContext());
                } else {
                    // A registered listener takes over every tap and receives no row data.
                    headlineClickListener.onClick();
                }
            }
        });
    }

    public HomeHeadlineAdapter setHeadlineClickListener(HeadlineClickListener headlineClickListener) {
        this.headlineClickListener = headlineClickListener;
        return this;
    }

    public interface HeadlineClickListener {
        void onClick();
    }

}
