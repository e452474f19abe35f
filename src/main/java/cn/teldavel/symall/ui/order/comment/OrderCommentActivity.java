/*
 * Shows the review screen for one ordered product. It reads the order id, product item and takeout
 * flag from the launching Intent, fills a three-column grid of experience tags from a string
 * array, and blocks emoji typed into the text box. Tapping the top bar's right action builds the
 * scores and review text and hands them to OrderCommentPresenter. The presenter calls back
 * publishSuccess, which shows a toast, returns RESULT_OK to the caller and closes the screen.
 */
package cn.teldavel.symall.ui.order.comment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.order.comment.adapter.CommentExperienceAdapter;
import cn.teldavel.symall.ui.order.comment.entity.CommentProductItem;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.CommonTopView;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderCommentActivity extends BaseActivity<OrderCommentPresenter> implements OrderCommentContract.IOrderCommentView {

    @BindView(R.id.view_top)
    CommonTopView viewTop;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.layout_comment_taste)
    LinearLayout layoutCommentTaste;
    @BindView(R.id.rating_bar_taste)
    RatingBar ratingBarTaste;
    @BindView(R.id.rating_bar_package)
    RatingBar ratingBarPackage;
    @BindView(R.id.rating_bar_delivery)
    RatingBar ratingBarDelivery;
    @BindView(R.id.rating_bar_product)
    RatingBar ratingBarProduct;
    @BindView(R.id.rv_experience)
    RecyclerView rvExperience;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    private String orderId;
    private String orderItemId;
    private String merchantCode;
    private CommentProductItem commentProductItem;
    /**
     * Read from the isWm extra. It decides both whether the taste row is shown and whether the
     * taste rating is sent.
     */
    private boolean isTakeOut = false; //是否为外卖订单
    private CommentExperienceAdapter experienceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected OrderCommentPresenter getPresenter() {
        return new OrderCommentPresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            // Null when the extra is absent. In that case no image is loaded, and orderItemId and
            // merchantCode stay null when publishing.
            commentProductItem = (CommentProductItem) getIntent().getSerializableExtra("commentProduct");
            isTakeOut = getIntent().getBooleanExtra("isWm", false);
            if (commentProductItem != null) {
                GlideImageLoader.loadImageWithPlaceHolder(ivProduct, commentProductItem.getProductImage(), R.drawable.take_out_hot_li_def, R.drawable.take_out_hot_li_def);
            }
            // The taste rating row is shown only for takeout orders. When it is hidden,
            // publishComment sends a fixed flavor score instead.
            layoutCommentTaste.setVisibility(isTakeOut?View.VISIBLE:View.GONE);
        }

        //设置经验标签
        experienceAdapter = new CommentExperienceAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvExperience.setLayoutManager(layoutManager);
        rvExperience.setAdapter(experienceAdapter);

        setListener();

        // Runs after the adapter is created; setExperienceData skips loading when
        // experienceAdapter is null.
        setExperienceData();
    }

    private void setExperienceData() {
        // Tags come from the comment_experience string array, one grid cell per entry.
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.comment_experience));
        if (experienceAdapter != null) {
            experienceAdapter.setNewData(strings);
        }
    }


    private void setListener() {
        viewTop.setRightCallBack(new CommonTopView.RightCallBack() {
            @Override
            public void actionRight(int id) {
                publishComment();
            }
        });

        //禁止输入表情
        etCommentContent.setFilters(new InputFilter[]{new InputFilter() {
            // Compiled once per filter instance and reused on every edit.
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                // The whole inserted text is scanned, not what is already in the box. Returning an
                // empty string drops the entire insertion, so a paste with a single match discards
                // all of it. Returning null keeps the insertion as typed.
                Matcher matcher = pattern.matcher(charSequence);
                if (matcher.find()) {
                    MyUtil.showToast("不支持输入表情符号");
                    return "";
                }
                return null;
            }
        }});
    }

    /*
         发表评论
     */
    private void publishComment() {
        String memberId = CoreApplication.getSyMemberId();
        if (commentProductItem != null) {
            orderItemId = commentProductItem.getOrderItemId();
            merchantCode = commentProductItem.getMerchantCode();
        }

        // getRating returns a float and the cast truncates, so 3.5 stars is sent as 3.
        int taste = (int) ratingBarTaste.getRating();
        int pack = (int) ratingBarPackage.getRating();
        int delivery = (int) ratingBarDelivery.getRating();
        String score = String.valueOf((int) ratingBarProduct.getRating());

        String tasteScore = String.valueOf(taste);
        String packScore = String.valueOf(pack);
        String shipScore = String.valueOf(delivery);
        // Non-takeout orders always send a flavorScore of 5, whatever the hidden taste bar holds.
        String flavorScore = isTakeOut?tasteScore:"5";
        boolean isAnonymous = cbAnonymous.isChecked();
        String content = "";
        String input = etCommentContent.getText().toString();
        // Joins tags and free text. With tags A and B checked, getExperience gives "A,B,". If the
        // box is empty, the last comma is cut, giving "A,B"; with input "good" the result is
        // "A,B,good". With no tag checked, getExperience gives an empty string, so content is just
        // the input.
        if (!TextUtils.isEmpty(getExperience()) && TextUtils.isEmpty(input)) {
            content = getExperience().substring(0, getExperience().lastIndexOf(","));
        } else {
            content = getExperience() + input;
        }

        // With no network the method returns without calling the presenter, so nothing is sent.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.publishComment(memberId,orderId,orderItemId,score,content,isAnonymous,merchantCode,flavorScore,packScore,shipScore);
        }
    }


    /**
     * 获取选中的经验标签
     */
    private String getExperience() {
        if (experienceAdapter == null) {
            return null;
        }

        // Checkboxes are read with get(i) for i from 0 to size-1, so the loop depends on the
        // array's keys being exactly those positions.
        SparseArray<CheckBox> checkBoxSparseArray = experienceAdapter.getCheckBoxSparseArray();
        if (checkBoxSparseArray == null || checkBoxSparseArray.size() <= 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        CheckBox checkBox;
        for (int i = 0; i < checkBoxSparseArray.size(); i++) {
            checkBox = checkBoxSparseArray.get(i);
            if (checkBox.isChecked()) {
                builder.append(checkBox.getText().toString());
                builder.append(",");
            }
        }

        // Each checked tag is followed by a comma, including the last one. publishComment strips
        // that final comma only when the text box is empty.
        return builder.toString();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Called by the presenter after an accepted response. RESULT_OK tells the launching screen
     * that a review was posted.
     */
    @Override
    public void publishSuccess() {
        MyUtil.showToast("发表评论成功!");
        setResult(RESULT_OK);
        finish();
    }
}
