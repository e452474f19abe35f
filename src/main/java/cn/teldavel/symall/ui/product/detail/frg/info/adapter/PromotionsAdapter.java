/*
 * Fills a list of order promotions, one row per promotion showing its type name, end time and
 * conditions. For each condition it adds a grey text line. When the condition has gifts, it also
 * adds a row of gift views whose images load through the Volley ImageLoader. Each row is built
 * fresh in getView and filled by bindData.
 */
package cn.teldavel.symall.ui.product.detail.frg.info.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.product.entity.ProductOrderPromotion;
import cn.teldavel.symall.ui.product.entity.ProductOrderPromotionCondition;
import cn.teldavel.symall.ui.product.entity.ProductOrderPromotionGift;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class PromotionsAdapter extends BaseAdapter {
  private List<ProductOrderPromotion> mList;
  /**
   * Holds the condition list of whichever row was bound last; it is only read inside bindData.
   */
  private List<ProductOrderPromotionCondition> conditionResponses;
  private Context context;
  private ImageLoader mImageLoader;

  public PromotionsAdapter(Context context, List<ProductOrderPromotion> mList) {
    this.context = context;
    this.mList = mList;
    mImageLoader = VolleyUtil.getImageLoader();
  }

  @Override
  public int getCount() {
    return mList == null ? 0 : mList.size();
  }

  @Override
  public Object getItem(int position) {
    return mList == null ? null : mList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return mList == null ? 0 : position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated on every call and convertView is not reused, so bindData always adds
    // conditions to an empty container. Inflating with a null parent means the root's layout
    // params from the XML are not applied.
    ViewHolder viewHodler = new ViewHolder();
    View view = LayoutInflater.from(context).inflate(R.layout.pop_promotions_content_item, null);
    viewHodler.typeName = (TextView) view.findViewById(R.id.promotions_type_name_tv);
    viewHodler.activeTime = (TextView) view.findViewById(R.id.promotions_active_time);
    viewHodler.conditionsView = (LinearLayout) view.findViewById(R.id.layout_promotions_condition_content);
    bindData(viewHodler, position);
    return view;
  }

  class ViewHolder {
    TextView typeName;
    TextView activeTime;
    LinearLayout conditionsView;
  }

  private void bindData(ViewHolder viewHolder, int position) {
    conditionResponses = mList.get(position).getOrderPromotionConditions();// 根据position找对应的list
    // A promotion with a null or empty condition list returns before any text is set, so its row
    // keeps the layout's default text and shows no conditions.
    if (conditionResponses == null || conditionResponses.size() == 0) return;
    // 拿到该条数据
    String typeName = mList.get(position).getOrderPromotionTypeName();
    String activeTime = mList.get(position).getEndTime();
    viewHolder.typeName.setText(typeName);
    viewHolder.activeTime.setText(activeTime);

    // Example: for two conditions where only the first has gifts, the container receives text,
    // gift row, text, three children in that order.
    for (int i = 0; i < conditionResponses.size(); i++) {
      String conditionName = conditionResponses.get(i).getConditionName();
      TextView textView = new TextView(context);
      textView.setText(conditionName);
      textView.setTextSize(12);
      // Padding is in pixels, 10 above and 10 below, while the text size of 12 is in scaled
      // pixels.
      textView.setPadding(0, 10, 0, 10);
      textView.setTextColor(Color.parseColor("#626262"));
      List<ProductOrderPromotionGift> orderPromotionGifts = conditionResponses.get(i).getOrderPromotionGifts();
      LinearLayout giftLayout = null;
      if (orderPromotionGifts != null && orderPromotionGifts.size() != 0) {
        // A default LinearLayout is horizontal, so the gifts of one condition sit side by side.
        giftLayout = new LinearLayout(context);
        for (int j = 0; j < orderPromotionGifts.size(); j++) {
          String giftName = orderPromotionGifts.get(j).getGiftName();
          String giftImgUrl = orderPromotionGifts.get(j).getMediumImage();
          String giftPrice = orderPromotionGifts.get(j).getGiftPrice();
          View v = LayoutInflater.from(context).inflate(R.layout.product_detail_promotions_gift, null);
          NetworkImageView networkImageView = (NetworkImageView) v.findViewById(R.id.promotions_gift_img);
          // The image is fetched from giftImgUrl through the shared Volley loader obtained in the
          // constructor.
          networkImageView.setImageUrl(giftImgUrl, mImageLoader);
          TextView tvGiftName = (TextView) v.findViewById(R.id.promotions_gift_name_tv);
          tvGiftName.setText(giftName);
          TextView tvGiftPrice = (TextView) v.findViewById(R.id.promotions_gift_price_tv);
          tvGiftPrice.setText(giftPrice);
          giftLayout.addView(v);
        }
      }
      // The condition text is added before its gifts, so each gift row appears under its own
      // condition.
      viewHolder.conditionsView.addView(textView);
      if (giftLayout != null) {
        viewHolder.conditionsView.addView(giftLayout);
      }
    }
  }
}
