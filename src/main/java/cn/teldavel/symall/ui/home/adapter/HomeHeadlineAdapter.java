/*
 * Supplies rows to a HomeHeadlineView. It holds a list of headline maps, inflates a row layout on
 * request and fills a given row from a map. A title of the form label--headline is split on "--",
 * and only the text between the first and second "--" is shown. Row clicks go to a registered
 * HeadlineClickListener if one is set; otherwise the map's action is passed to IndexActivity only
 * when it begins with http.
 */
package cn.teldavel.symall.ui.home.adapter;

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
        if(this.adResponseList ==null){
            this.adResponseList =new ArrayList<>();
        }
        this.adResponseList = adResponseList;
    }


    /**
     * Returns 0 before any data is set, or after null is set.
     */
    public int getCount() {
        return adResponseList !=null?adResponseList.size():0;
    }


    public Map<String, Object> getItem(int position) {
        return adResponseList.get(position);
    }



    public View getView(HomeHeadlineView view) {
        // The row is inflated with a null parent, so it is not attached to any view.
        return LayoutInflater.from(view.getContext()).inflate(R.layout.home_headline_list,null);
    }


     public void setItem(View view, final Map<String, Object> item) {
        TextView tvLabel = view.findViewById(R.id.tv_label);
        TextView tvHeadline = view.findViewById(R.id.tv_headline);

         final Map<String,Object> params = new HashMap<>();
         params.putAll(item);
        // Each item must carry a non-null title.
        final String title = item.get("title").toString();
        if(title.indexOf("--")!=-1){
            // Limit -1 keeps empty parts, e.g. "Sale--" yields "Sale" and "", so split[1] always
            // exists when the title contains "--".
            String[] split = title.split("--", -1);
            tvLabel.setText(split[0]);
            tvHeadline.setText(split[1]);
            tvLabel.setVisibility(View.GONE);
        }else{
            tvHeadline.setText(title);
            tvLabel.setVisibility(View.GONE);
        }
         view.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Without a listener, the click ignores empty, numeric and non-http actions, and
                 // in every other case needs the row's context to be an IndexActivity.
                 if(headlineClickListener==null){
                     String action =String.valueOf(params.get("action"));
                     if(TextUtils.isEmpty(action)){
                         return;
                     }
                     if(StringUtil.isNumber(action)){
                         return;
                     }
                     if(!(action.startsWith("https")||action.startsWith("http"))){
                         return;
                     }
                     ((IndexActivity)view.getContext()).interceptAction(params,view.getContext());
                 }else{
                     headlineClickListener.onClick();
                 }

             }
         });
    }


    public HomeHeadlineAdapter setHeadlineClickListener(HeadlineClickListener headlineClickListener) {
        this.headlineClickListener = headlineClickListener;
        // Returns this so that calls can be chained.
        return this;
    }

    public interface HeadlineClickListener {
        void onClick();
    }
}
