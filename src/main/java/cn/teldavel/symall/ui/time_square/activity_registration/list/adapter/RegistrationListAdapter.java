/*
 * Binds each RegistrationInfo into a list row: the date, a title prefixed by an icon chosen from
 * the status, an image with a placeholder, and an optional description line. The description is
 * built by joining the names of the item's RegistrationCountDesc entries. convert builds the
 * joined text, the end offset of each segment and the red flags, then setDescText applies one
 * foreground color span per segment. The base adapter calls convert for each bound row with its
 * holder and item.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.RegistrationCountDesc;
import cn.teldavel.symall.ui.time_square.activity_registration.list.entity.RegistrationInfo;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.textview.ImageTagTextView;
import cn.teldavel.symall.utils.CommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RegistrationListAdapter extends BaseQuickAdapter<RegistrationInfo, BaseViewHolder> {

    /**
     * Every row inflates the same item layout.
     */
    public RegistrationListAdapter() {
        super(R.layout.time_square_registration_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegistrationInfo item) {
        ImageTagTextView tvTitle = (ImageTagTextView) helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_date, item.getActivityTime());
        String status = item.getStatus();
        String content = item.getTitle();
        // TextUtils.equals tolerates a null status, which falls through to the last branch.
        if (TextUtils.equals(RegistrationInfo.registration_status_enroll, status)) {
            tvTitle.insertDrawable(R.drawable.hdbm_bmz_ico, content);
        } else if (TextUtils.equals(RegistrationInfo.registration_status_notice, status)) {
            tvTitle.insertDrawable(R.drawable.hdbm_ygz_ico, content);
        } else if (TextUtils.equals(RegistrationInfo.registration_status_going, status)) {
            tvTitle.insertDrawable(R.drawable.hdbm_jxz_ico, content);
        } else {
            // Any status other than the three constants passes 0 as the drawable id.
            tvTitle.insertDrawable(0, content);
        }
        GlideImageLoader.loadImageWithPlaceHolder((RoundCornerImageView) helper.getView(R.id.iv_image), item.getImage(), R.drawable.ad_def);
        TextView tvRegistrationCountDesc = (TextView) helper.getView(R.id.tv_registration_count_desc);
        // A null or empty list leaves the description hidden.
        List<RegistrationCountDesc> list = item.getEnrollInfo();
        // Rows are reused, so the description is hidden first and shown only when this item has one.
        tvRegistrationCountDesc.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            // Index i records whether entry i is flagged red; these flags drive the color choice
            // for each segment.
            SparseBooleanArray array = new SparseBooleanArray();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                RegistrationCountDesc mode = list.get(i);
                array.append(i, mode.isRed());
                sb.append(mode.getName());
            }
            String desc = sb.toString();
            if (!TextUtils.isEmpty(desc)) {
                tvRegistrationCountDesc.setVisibility(View.VISIBLE);
                // End offset of each name within the joined text
                List<Integer> inList = new ArrayList<>();
                int location = 0;
                // For the names "ab" and "cde", desc is "abcde" and the offsets are 2 then 5,
                // giving the segments [0,2) and [2,5).
                for (int i = 0; i < array.size(); i++) {
                    String one = list.get(i).getName();
                    location += one.length();
                    inList.add(location);
                }
                try {
                    // The red flags and the two resource colors go to CommonUtil.segmentColors,
                    // whose result supplies the colors that setDescText cycles through.
                    setDescText(tvRegistrationCountDesc, desc, inList, CommonUtil.segmentColors(array, mContext.getResources().getColor(R.color.base_font_666666),
                            mContext.getResources().getColor(R.color.base_font_red)));
                } catch (Exception e) {
                    // An exception while building the colored text is only logged, so binding of
                    // the row continues.
                    LogUtil.e("Exception", e.getMessage());
                }
            }
        }

    }

    // Colors each segment of the text in turn with the given colors
    private void setDescText(TextView textView, String desc, List<Integer> list, Integer... ints) {
        SpannableStringBuilder style = new SpannableStringBuilder(desc);
        // Segment i runs from the previous end offset (0 for the first) to list.get(i) and takes
        // ints[i % ints.length]. Passing no colors makes i % ints.length throw ArithmeticException.
        for (int i = 0; i < list.size(); i++) {
            int colorIndex = i % ints.length;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ints[colorIndex]);
            if (i == 0) {
                style.setSpan(colorSpan, 0, list.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                style.setSpan(colorSpan, list.get(i - 1), list.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The styled text replaces whatever a reused row showed before.
        textView.setText(style);
    }
}
