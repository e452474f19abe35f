/*
 * Binds each experience tag string to a checkbox row and records every bound checkbox by adapter
 * position, so a caller can read which tags are checked through getCheckBoxSparseArray.
 */
package cn.teldavel.symall.ui.order.comment.adapter;

import android.util.SparseArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.teldavel.symall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 评价体验标签适配器类
 */
public class CommentExperienceAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    /**
     * Keyed by adapter position; binding the same position again replaces the stored checkbox with
     * the one just bound.
     */
    private SparseArray<CheckBox> checkBoxSparseArray = new SparseArray<>();

    public CommentExperienceAdapter(){
        super(R.layout.order_comment_experience_item);
    }

    @Override
    protected void convert(final BaseViewHolder holder, String item) {

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_experience_item);
        holder.setText(R.id.cb_experience_item, item);
        //check进行监听和选中
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the checked state into the selected state, so drawables keyed on
                // selection follow the check.
                checkBox.setChecked(isChecked);
                checkBox.setSelected(isChecked);
            }
        });
        //保存所有的checkbox
        checkBoxSparseArray.put(holder.getAdapterPosition(), checkBox);
    }

    public SparseArray<CheckBox> getCheckBoxSparseArray(){
        return checkBoxSparseArray;
    }
}
