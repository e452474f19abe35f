/*
 * Draws section headers for the city list. getItemOffsets reserves mSectionHeight pixels above
 * each row whose section differs from the previous row's, onDraw paints a band with the section
 * title into that gap, and onDrawOver paints a sticky header for the first visible row's section
 * at the top. When the next section pushes the sticky header up, the overlay TextView and side
 * index bar show the title.
 */
package cn.teldavel.symall.ui.address.city.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.city.CitySideIndexBar;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;

import java.util.List;

public class CitySectionItemDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private List<CityInfo> mAllCities;
    private final List<CityInfo> mHistoryCities;

    private final int mSectionHeight;
    private int mBgColor;
    private int mTextColor;
    private final TextPaint mTextPaint;
    private final Paint mBgPaint;
    private final Rect mBounds;

    private TextView mOverlayTextView;
    private CitySideIndexBar mCitySideIndexBar;

    /**
     * True while the next section is pushing the sticky header up; setHintText acts only then.
     */
    private boolean isShow = false;

    public CitySectionItemDecoration(Context context, List<CityInfo> data, List<CityInfo> historyCities) {
        mContext = context;
        mAllCities = data;
        mHistoryCities = historyCities;
        mSectionHeight = context.getResources().getDimensionPixelSize(R.dimen.space_size_40);
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_16);
        mTextColor = context.getResources().getColor(R.color.base_font_666666);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(mTextColor);

        mBgColor = context.getResources().getColor(R.color.base_bg);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);

        mBounds = new Rect();
    }


    /**
     * Sections starting with one of the three fixed characters of the located, hot and history
     * rows get a white band with black text, all others the base background with grey text; the
     * colours stay in the shared paints until the next call.
     */
    private void setTextPaint(String section) {
        String key = section.substring(0, 1);
        if (TextUtils.equals(key, "定") || TextUtils.equals(key, "热") || TextUtils.equals(key, "历")){
            mBgColor = mContext.getResources().getColor(R.color.white);
            mTextColor = mContext.getResources().getColor(R.color.base_font_black);
        } else {
            mBgColor = mContext.getResources().getColor(R.color.base_bg);
            mTextColor = mContext.getResources().getColor(R.color.base_font_666666);
        }

        mTextPaint.setColor(mTextColor);
        mBgPaint.setColor(mBgColor);
    }

    /**
     * True only when the history list has entries and the section equals the fixed history title
     * exactly; drawSection and getItemOffsets use it to decide whether index 2 gets a header.
     */
    public boolean ignoreHistoryItem(String section) {
        return !(mHistoryCities == null || mHistoryCities.size() == 0)
                && !TextUtils.isEmpty(section) && section.equals("历史访问");
    }

    /**
     * Must be called before the sticky header is first pushed, since setHintText dereferences both
     * views.
     */
    public void setOverlayTextView(TextView overlayTextView, CitySideIndexBar sideIndexBar) {
        mOverlayTextView = overlayTextView;
        mCitySideIndexBar = sideIndexBar;
    }

    public void setData(List<CityInfo> data) {
        mAllCities = data;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int parentLeft = parent.getPaddingLeft();
        int parentRight = parent.getWidth() - parent.getPaddingRight();

        int itemCount = parent.getChildCount();
        // Walks only attached children, looking up each one's section by layout position and
        // skipping positions outside the list.
        for (int i = 0; i < itemCount; i++) {
            View view = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (mAllCities == null || mAllCities.isEmpty()
                    || position > mAllCities.size() - 1 || position <= -1) {
                continue;
            }
            // A band is drawn only where a section starts, matching the gap getItemOffsets left;
            // index 0 is passed on but drawSection ignores it.
            if (position == 0) {
                drawSection(c, parentLeft, parentRight, view, params, position);
            } else {
                if (mAllCities.get(position).getSection() == null
                        || mAllCities.get(position).getSection().equals(
                        mAllCities.get(position - 1).getSection())) {
                    continue;
                }
                drawSection(c, parentLeft, parentRight, view, params, position);
            }
        }
    }

    private void drawSection(Canvas c, int parentLeft, int parentRight, View view,
                             RecyclerView.LayoutParams params, int position) {
        if (position == 0) {
            return;
        }
        if (position == 2 && !ignoreHistoryItem(mAllCities.get(position).getSection())) {
            return;
        }

        setTextPaint(mAllCities.get(position).getSection());

        // The band fills the reserved gap above the row and the baseline sits (mSectionHeight / 2
        // - text height / 2) above the row top; e.g. section 120 px and text bounds 40 px put the
        // baseline 40 px up, centring the text in the band.
        c.drawRect(parentLeft, view.getTop() - params.topMargin - mSectionHeight,
                parentRight, view.getTop() - params.topMargin, mBgPaint);

        mTextPaint.getTextBounds(mAllCities.get(position).getSection(), 0,
                mAllCities.get(position).getSection().length(), mBounds);

        c.drawText(mAllCities.get(position).getSection(),
                view.getPaddingLeft(),
                view.getTop() - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2),
                mTextPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Assumes a LinearLayoutManager; the header always shows the first visible row's section,
        // and nothing is drawn while index 0 is at the top.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();

        if (position <= 0) {
            return;
        }
        if (mAllCities == null || mAllCities.isEmpty()) {
            return;
        }
        String section = mAllCities.get(position).getSection();
        if (section == null) {
            return;
        }

        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        View view = holder.itemView;

        // Push the sticky header up when the next section reaches it
        boolean flag = false;
        // Only when the first visible row ends its section and its bottom (top + height) has risen
        // above mSectionHeight is the canvas shifted up by the difference; e.g. top -50, height
        // 100, section 120 gives a shift of -70. save and restore keep the shift from leaking.
        if ((position + 1) < mAllCities.size()) {
            if (section != null && !section.equals(mAllCities.get(position + 1).getSection())) {
                if ((view.getHeight() + view.getTop()) < mSectionHeight) {
                    c.save();
                    flag = true;
                    isShow = true;
                    c.translate(0, view.getHeight() + view.getTop() - mSectionHeight);
                } else {
                    isShow = false;
                }
            }
        }

        setHintText(section);

        // Uses whatever colours the last setTextPaint call left in the paints.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mSectionHeight, mBgPaint);

        mTextPaint.getTextBounds(section, 0, section.length(), mBounds);

        c.drawText(section, view.getPaddingLeft(),
                parent.getPaddingTop() + mSectionHeight
                        - (mSectionHeight / 2 - mBounds.height() / 2),
                mTextPaint);

        if (flag) {
            c.restore();
        }
    }

    private void setHintText(String title) {
        if (!isShow) {
            return;
        }
        mOverlayTextView.setVisibility(View.VISIBLE);
        mOverlayTextView.setText(title);
        mCitySideIndexBar.resetCharacter(title);
        // Hides the overlay one second later via a Handler on the current thread's looper; each
        // call schedules its own hide.
        new Handler().postDelayed(() -> mOverlayTextView.setVisibility(View.GONE), 1000);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (mAllCities == null || mAllCities.isEmpty()
                || position > mAllCities.size() - 1 || position <= -1) {
            return;
        }
        if (position == 0) {
            return;
        }
        // Mirrors onDraw and drawSection so each band has space: none at index 0, none at index 2
        // unless ignoreHistoryItem holds, none without a new section.
        if (position == 2 && !ignoreHistoryItem(mAllCities.get(position).getSection())) {
            return;
        }
        if (mAllCities.get(position).getSection() == null
                || mAllCities.get(position).getSection().equals(
                mAllCities.get(position - 1).getSection())) {
            return;
        }

        outRect.set(0, mSectionHeight, 0, 0);
    }

}
