/*
 * Binds each guide post into a list row with a three-column image grid, a four-column
 * related-product grid, a wrapped row of "#name" product tags, the date, store and like count, an
 * expandable text body and a like button. Every bind builds fresh nested image and product
 * adapters, while all rows share the two spacing decorations. The expanded or collapsed state of
 * the text is kept per adapter position in a sparse array, so a recycled row comes back in the
 * state the user left it. Taps on tags, product cells and the like button are passed to the
 * hosting GuideTalkActivity.
 */
package cn.teldavel.symall.ui.home.guide_talk.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.guide_talk.GuideTalkActivity;
import cn.teldavel.symall.ui.home.guide_talk.entity.GuideProduct;
import cn.teldavel.symall.ui.home.guide_talk.entity.GuidePublish;
import cn.teldavel.symall.view.FlowLinearLayout;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.textview.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuideContentAdapter extends BaseQuickAdapter<GuidePublish, BaseViewHolder> {
    /**
     * Set only when the given activity is a GuideTalkActivity; every click handler below calls
     * through it.
     */
    private GuideTalkActivity guideTalkActivity;
    /**
     * Created on the first bind, then reused by every row's image grid.
     */
    private GridSpacingItemDecoration imageItemDecoration = null;
    private GridSpacingItemDecoration productItemDecoration = null;

    /**
     * Maps adapter position to whether that post's text is expanded. An entry is added as true on
     * a position's first bind and is then updated by the expand listener.
     */
    private SparseArray<Boolean> booleanSparseArray;


    public GuideContentAdapter(Activity activity) {
        super(R.layout.guide_talk_content_item);
        if (activity instanceof GuideTalkActivity) {
            guideTalkActivity = (GuideTalkActivity) activity;
        }
        booleanSparseArray = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, GuidePublish item) {
        // Captured once, so the listeners below act on the position this row had when it was
        // bound.
        final int position = helper.getAdapterPosition();
        List<String> publishPictures = item.getPublishPictures();
        List<GuideProduct> products = item.getProducts();

        RecyclerView rvContentImage = (RecyclerView) helper.getView(R.id.rv_content_image);
        GuideTalkImageAdapter imageAdapter = new GuideTalkImageAdapter(guideTalkActivity);
        rvContentImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Removing the decoration before adding it keeps a recycled RecyclerView from holding the
        // same decoration twice, which would apply its offsets twice.
        if (imageItemDecoration == null) {
            // Three columns with spacing 10 and edges included, matching the three-span
            // GridLayoutManager above.
            rvContentImage.addItemDecoration(imageItemDecoration = new GridSpacingItemDecoration(3, 10, true));
        } else {
            rvContentImage.removeItemDecoration(imageItemDecoration);
            rvContentImage.addItemDecoration(imageItemDecoration);
        }
        rvContentImage.setAdapter(imageAdapter);
        imageAdapter.setNewData(publishPictures);

        RecyclerView rvRelatedProduct = (RecyclerView) helper.getView(R.id.rv_content_related_product);
        GuideTalkProductAdapter productAdapter = new GuideTalkProductAdapter(guideTalkActivity);
        rvRelatedProduct.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The four-column product grid shares its decoration across rows in the same way.
        if (productItemDecoration == null) {
            rvRelatedProduct.addItemDecoration(productItemDecoration = new GridSpacingItemDecoration(4, 10, true));
        } else {
            rvRelatedProduct.removeItemDecoration(productItemDecoration);
            rvRelatedProduct.addItemDecoration(productItemDecoration);
        }
        rvRelatedProduct.setAdapter(productAdapter);
        productAdapter.setNewData(products);

        // The tag row repeats the product list as clickable text, and it hides itself when there
        // are no products.
        initFlowLayout((FlowLinearLayout) helper.getView(R.id.layout_product), products);

        ImageView ivArrow = (ImageView) helper.getView(R.id.iv_arrow);
        // The arrow shows only when there is at least one product, the same test initFlowLayout
        // uses.
        if (products != null && products.size() > 0) {
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_time, item.getPublishDate())
                .setText(R.id.tv_guide_store, item.getStoreName())
                .setText(R.id.tv_praise_count, item.getLikePoint());

        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvContentStatus = (TextView) helper.getView(R.id.tv_content_status);

        // The plain content views stay hidden; the expandable view below shows the text.
        tvContent.setVisibility(View.GONE);
        tvContentStatus.setVisibility(View.GONE);
        String publishContent = item.getPublishContent();
        tvContent.setText(publishContent);
        ExpandableTextView textView = (ExpandableTextView) helper.getView(R.id.expandable_text);

        if (booleanSparseArray == null) {
            textView.setText(publishContent);
            booleanSparseArray.put(position, true);
        } else {
            // The first bind of a position defaults it to expanded, and later binds reuse whatever
            // the listener stored. For example, collapsing post 2 puts (2, false), so the next
            // bind of position 2 passes false.
            if(booleanSparseArray.indexOfKey(position) < 0) {
                booleanSparseArray.put(position, true);
            }
            textView.setText(publishContent, booleanSparseArray.get(position));
        }

        textView.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                // The new state is stored, and the whole list is redrawn so each visible row
                // re-reads its state from the array.
                booleanSparseArray.put(position, isExpanded);
                notifyDataSetChanged();
            }
        });

        ImageView ivPraise = (ImageView) helper.getView(R.id.iv_praise);
        ivPraise.setImageResource(item.isLike() ? R.drawable.praise_already : R.drawable.praise_cancel);
        ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position, and the activity decides what liking that post does.
                guideTalkActivity.praiseOperation(position);
            }
        });

    }

    /**
     * Rebuilds the tag row from scratch. removeAllViews clears the tags of the item this recycled
     * row showed before, then one inflated view per product is added in list order.
     */
    private void initFlowLayout(FlowLinearLayout flowLayout, List<GuideProduct> products) {
        if (products == null || products.size() <= 0) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        flowLayout.removeAllViews();
        for (int i = 0; i < products.size(); i++) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.guide_talk_product_item, null);
            TextView textView = inflate.findViewById(R.id.tv_guide_product_item);
            GuideProduct product = products.get(i);
            textView.setText("#" + product.getProductName());
            // The product rides on the view as its tag, so the click handler can tell which
            // product was tapped.
            textView.setTag(product);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuideProduct guideProduct = (GuideProduct) v.getTag();
                    String productId = guideProduct.getId();
                    guideTalkActivity.gotoDetail(productId);
                }
            });
            flowLayout.addView(inflate);
        }
    }
}
