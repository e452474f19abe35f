/*
 * Binds search-result addresses into list rows and fills in the place name, distance and address
 * text. When the place name starts with the current keyword, that leading part is highlighted in a
 * fixed color. The keyword must be set before rows with non-empty names bind.
 */
package cn.teldavel.symall.ui.address.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.entity.SearchAddress;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchAddressAdapter extends BaseQuickAdapter<SearchAddress, BaseViewHolder> {

    /**
     * Prefix matched against each place name; a null value throws once a non-empty name is bound,
     * because startsWith and length are called on it.
     */
    private String keyWord;

    public SearchAddressAdapter() {
        super(R.layout.address_search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAddress item) {

        String placeName = item.getPlaceName();

        TextView tv_name = helper.getView(R.id.tv_name);
        if(!TextUtils.isEmpty(placeName)){
            SpannableString ss = new SpannableString(placeName);
            if(placeName.startsWith(getKeyWord())){
                if(placeName.length() >= getKeyWord().length()){
                    // For keyword "Park" and name "Park Road", characters 0 to 4 are colored, and
                    // the exclusive flags leave text added at either edge uncolored.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2741")),0 ,getKeyWord().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_name.setText(ss);
                }else{
                    tv_name.setText(placeName);
                }
            }else{
                tv_name.setText(placeName);
            }
        }else{
            tv_name.setText(placeName);
        }


        helper.setText(R.id.tv_distance, item.getDistance())
                .setText(R.id.tv_address, item.getAddress());

        // Registers the row layout as a child view, so taps reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.layout_search_address);
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }


}
