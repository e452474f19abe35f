/*
 * Shows one brand-guide category as a vertical tag list next to a paged merchant list, which
 * BrandFragmentPresenter fills. The category and an optional tag id come in the arguments; setup
 * works out the selected tag and asks for page 1. Tapping a tag moves the selection and starts
 * again at page 1, and reaching the end of the list asks for the next page when the last reply
 * said there is one. Replies come back through showBrandGuideMerchantList, showLoading,
 * showContent and showError, which share pageNo, isLoad and hasNext to decide whether to replace
 * or append rows and how to undo a failed page.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.time_square.brand_guide.entity.BrandGuideItem;
import cn.teldavel.symall.ui.time_square.brand_guide.entity.BrandGuideTag;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.adapter.BrandMerchantAdapter;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.adapter.BrandTagAdapter;
import cn.teldavel.symall.ui.time_square.brand_guide.frg.entity.BrandGuideMerchant;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;
import java.util.Objects;

public class BrandFragment extends BaseMVPFragment<BrandFragmentPresenter> implements BrandFragmentContract.IBrandFragmentView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rv_merchant)
    RecyclerView rvMerchant;

    private View noMoreView;


    /**
     * This is the category item's own tag list, and selection flags are changed in place on its
     * elements.
     */
    private List<BrandGuideTag> tagList;

    private BrandGuideTag selectedTag;
    private BrandTagAdapter tagAdapter;
    private boolean isOnCreate;

    private String categoryCode;
    /**
     * Tag id sent with each request; after setup it holds the resolved tag's id, not necessarily
     * the argument.
     */
    private String tagId;
    /**
     * Page requested or last shown, counted from 1; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNo = 1;

    /**
     * True while a load-more request is pending, so that the reply or the error ends the adapter's
     * load-more state.
     */
    private boolean isLoad;
    /**
     * Whether the last reply reported another page; the load-more listener checks it before asking
     * for one.
     */
    private boolean hasNext;

    private BrandMerchantAdapter merchantAdapter;

    /**
     * The category goes in as a Serializable under "data" and the tag to preselect under "tagId";
     * a null or empty tagId falls back to the flags the tags already carry.
     */
    public static BrandFragment newInstance(BrandGuideItem guideItem, String tagId) {
        Bundle args = new Bundle();
        BrandFragment fragment = new BrandFragment();
        args.putSerializable("data", guideItem);
        args.putString("tagId", tagId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_square_brand_guide;
    }

    @Override
    protected BrandFragmentPresenter getPresenter() {
        return new BrandFragmentPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        isOnCreate = true;

        tagAdapter = new BrandTagAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvTag.setLayoutManager(layoutManager);
        rvTag.setAdapter(tagAdapter);

        // Clears every flag, marks the tapped tag, redraws the tags, then reloads the merchants
        // from page 1 for that tag.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            clearTagSelectedStatus(tagList);
            selectedTag = tagAdapter.getData().get(position);
            selectedTag.setSelected(true);
            tagList.set(position, selectedTag);
            tagAdapter.notifyDataSetChanged();

            initList();
        });


        merchantAdapter = new BrandMerchantAdapter();
        merchantAdapter.disableLoadMoreIfNotFullPage(rvMerchant);
        RecyclerView.LayoutManager merchantManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvMerchant.setLayoutManager(merchantManager);
        DividerItemDecoration merchantDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        merchantDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.divider_10_transparent_vertical)));
        rvMerchant.addItemDecoration(merchantDecoration);
        rvMerchant.setAdapter(merchantAdapter);
        // Example: with page 2 shown and hasNext true, pageNo becomes 3 and that page is
        // requested; with hasNext false the adapter shows its end state instead.
        merchantAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                isLoad = true;
                pageNo++;
                getList();
            } else merchantAdapter.loadMoreEnd(true);
        }, rvMerchant);
        merchantAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BrandGuideMerchant guideMerchant = merchantAdapter.getData().get(position);
            if (guideMerchant == null) return;
            goMerchant(guideMerchant.getCode());
        });


        // Footer shown under the list once the last page has arrived; it is inflated against the
        // list's parent, without attaching, so that its layout params apply.
        noMoreView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvMerchant.getParent(), false);

        // Reads the arguments that newInstance stores, so the fragment must be created through it.
        tagId = getArguments().getString("tagId");
        BrandGuideItem guideItem = (BrandGuideItem) getArguments().getSerializable("data");
        if (guideItem != null) {
            categoryCode = guideItem.getCode();
            tagList = guideItem.getTags();
            // getTag also rewrites the flags in tagList before the adapter receives it, so the
            // tags open with one of them highlighted.
            selectedTag = getTag(tagList, tagId);
            tagAdapter.setNewData(tagList);
        }

        // Replaces the argument with the resolved tag's id, so an empty or unmatched id still
        // requests the highlighted tag.
        if (selectedTag != null) tagId = selectedTag.getId();

        // The first request runs with pageNo 1 and isLoad false, so its reply replaces the list.
        getList();
    }

    /**
     * Picks the tag to select: by id when tagId is non-empty, otherwise the first tag already
     * flagged. Example: for tags A, B, C and tagId "B", index is 1, all flags are cleared and B is
     * flagged. If no tag matches, A is flagged and returned. It returns null only for a null or
     * empty list.
     */
    private BrandGuideTag getTag(List<BrandGuideTag> tagList, String tagId) {
        BrandGuideTag tag = null;
        if (tagList == null || tagList.size() <= 0) return tag;
        int index = -1;
        for (int i = 0, size = tagList.size(); i < size; i++) {
            BrandGuideTag guideTag = tagList.get(i);
            // An empty tagId keeps the selection that the data already carries.
            boolean matches = TextUtils.isEmpty(tagId) ? guideTag.isSelected() : tagId.equals(guideTag.getId());
            if (matches) {
                index = i;
                tag = guideTag;
                break;
            }
        }

        if (tag == null) {
            tag = tagList.get(0);
            tag.setSelected(true);
            tagList.set(0, tag);
        } else {
            clearTagSelectedStatus(tagList);
            tag.setSelected(true);
            tagList.set(index, tag);
        }

        return tag;
    }

    /**
     * 清空标签选中状态
     * */
    private void clearTagSelectedStatus(List<BrandGuideTag> tagList) {
        if (tagList == null || tagList.size() <= 0) return;
        for (int i = 0, size = tagList.size(); i < size; i++) {
            BrandGuideTag guideTag = tagList.get(i);
            guideTag.setSelected(false);
        }
    }

    /**
     * When offline nothing is requested, and a pending load-more is failed.
     */
    private void getList() {
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.getList(TimeSquareFragment.time_square_code, categoryCode, tagId, pageNo);
        else if (isLoad) showError("");
    }

    /**
     * Called after a tag tap; resetting pageNo to 1 makes the reply replace the list instead of
     * appending to it.
     */
    private void initList() {
        tagId = selectedTag.getId();
        pageNo = 1;
        getList();
    }

    /**
     * Applies one page: it ends a pending load-more, replaces the data for page 1 and appends it
     * otherwise, then keeps load-more on only while hasNext holds and shows the no-more footer
     * when it does not.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void showBrandGuideMerchantList(List<BrandGuideMerchant> merchantList, boolean hasNext) {
        this.hasNext = hasNext;
        // Removing the footer first stops it from being added twice when more than one final reply
        // arrives.
        merchantAdapter.removeFooterView(noMoreView);
        if (isLoad) {
            isLoad = false;
            merchantAdapter.loadMoreComplete();
        }

        if (pageNo == 1) merchantAdapter.setNewData(merchantList);
        else merchantAdapter.addData(merchantList);

        merchantAdapter.setEnableLoadMore(hasNext);

        if (!hasNext) {
            merchantAdapter.addFooterView(noMoreView);
        }
    }

    /**
     * 去商铺
     */
    private void goMerchant(String merchantCode) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
            intent.putExtra("merchantCode", merchantCode);
            mContext.startActivity(intent);
        }
    }

    /**
     * While layoutProgress is not in its content state, loading takes over the whole layout;
     * otherwise a dialog from the presenter covers the list, so paging and tag switches keep the
     * current rows visible.
     */
    @Override
    public void showLoading() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        } else mPresenter.showLoadDialog();
    }

    /**
     * Mirrors showLoading and clears whichever indicator it chose.
     */
    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) layoutProgress.showContent();
        else mPresenter.clearLoadDialog();
    }

    /**
     * Ends what the request started: the full-page loading (with a retry) or the dialog over the
     * list, and a pending load-more, whose page step is undone so its retry asks for the same page.
     */
    @Override
    public void showError(String msg) {
        if (!layoutProgress.isContent()) layoutProgress.showError(v -> getList());
        else mPresenter.clearLoadDialog();
        if (isLoad) {
            isLoad = false;
            // Example: a failed request for page 3 sets pageNo back to 2, so the adapter's retry
            // raises it to 3 again.
            pageNo--;
            merchantAdapter.loadMoreFail();
        }
    }
}
