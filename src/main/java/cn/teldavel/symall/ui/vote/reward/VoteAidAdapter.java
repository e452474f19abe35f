/*
 * Binds each vote aid to a row with its name, a "送N票" label and its image, and keeps one row
 * selected. It maps each adapter position to the row layout bound there, so setSelectedPosition
 * can switch the highlight on rows already on screen without rebinding. Rows bound later take
 * their state from selectedPosition in convert.
 */
package cn.teldavel.symall.ui.vote.reward;

import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.vote.reward.entity.VoteOrderItem;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * desc: 用户送道具列表适配器
 */
public class VoteAidAdapter extends BaseQuickAdapter<VoteOrderItem.VoteAid,BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private SparseArray<LinearLayout> linearLayoutSparseArray = new SparseArray<>();
    public VoteAidAdapter(){
        super(R.layout.vote_aid_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteOrderItem.VoteAid voteAid) {
        LinearLayout ll_aid = helper.getView(R.id.ll_vote_aid);
        ImageView logo = helper.getView(R.id.iv_vote_aid);
        String aid_value = "送"+voteAid.getPollCount()+"票";
        helper.setText(R.id.tv_aid_name,voteAid.getName())
                .setText(R.id.tv_aid_value,aid_value);
        GlideImageLoader.loadImageWithPlaceHolder(logo,voteAid.getImage(),R.drawable.pro_def_images);
        helper.addOnClickListener(R.id.iv_vote_aid);
        ll_aid.setSelected(selectedPosition == helper.getAdapterPosition());;
        // Recycled holders reuse layouts, so any entry still holding this layout under its old
        // position is removed. For example, a layout bound at 0 and then rebound at 7 leaves only
        // key 7.
        int staleIndex = linearLayoutSparseArray.indexOfValue(ll_aid);
        while (staleIndex >= 0) {
            linearLayoutSparseArray.removeAt(staleIndex);
            staleIndex = linearLayoutSparseArray.indexOfValue(ll_aid);
        }
        linearLayoutSparseArray.put(helper.getAdapterPosition(),ll_aid);
    }

    public void setSelectedPosition(int index){
        // Before any row is bound, the call is ignored and selectedPosition keeps its old value.
        if (linearLayoutSparseArray !=null && linearLayoutSparseArray.size()>0){
            this.selectedPosition = index;
            for (int i=0;i<linearLayoutSparseArray.size();i++){
                linearLayoutSparseArray.valueAt(i).setSelected(false);
            }

            // All tracked rows were cleared first, so at most the layout keyed at index ends up
            // selected.
            for (int i=0;i<linearLayoutSparseArray.size();i++){
                if (selectedPosition == linearLayoutSparseArray.keyAt(i)){
                    linearLayoutSparseArray.valueAt(i).setSelected(true);
                }
            }



        }
    }
}
