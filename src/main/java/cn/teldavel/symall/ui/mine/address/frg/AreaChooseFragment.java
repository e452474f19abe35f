/*
 * Bottom-sheet dialog that picks a province, city, area and street one level at a time.
 * areaNameMap holds the chosen Area for each level, and a row of four tabs mirrors it. Picking a
 * list row stores the choice and asks the presenter for its children. showCity then adds the next
 * tab and refills the list, and an empty answer dismisses the dialog through finish. Clicking a
 * tab jumps back to that level by reloading the children of the level above it. The fields
 * areaIndex and selectedIndex track the deepest open tab and the tab being edited.
 */
package cn.teldavel.symall.ui.mine.address.frg;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.ui.mine.address.frg.adapter.AreaAdapter;
import cn.teldavel.symall.ui.mine.address.frg.entity.Area;
import cn.teldavel.symall.ui.mine.address.frg.entity.ReceiverArea;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaChooseFragment extends BaseDialogMVPFragment<AreaChoosePresenter> implements AreaChooseContract.IAreaChooseView,BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.layout_area_content)
    LinearLayout layoutAreaContent;
    @BindView(R.id.view_area_indicator)
    View viewIndicator;
    @BindView(R.id.layout_area_name)
    LinearLayout layoutAreaName;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    private AreaAdapter areaAdapter;
    private List<Area> areaList;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvArea;
    private TextView tvStreet;
    /**
     * Level key (0 province, 1 city, 2 area, 3 street) to the Area chosen at that level; the code
     * expects the keys to run without gaps from 0.
     */
    private Map<Integer, Area> areaNameMap;
    /**
     * Tab view for each level, keyed the same way as areaNameMap.
     */
    private SparseArray<TextView> textViewSparseArray;
    private ReceiverArea receiverArea;
    /**
     * Deepest level whose tab is currently shown.
     */
    private int areaIndex = 0;
    /**
     * Level whose options the list is showing; a row click fills this level.
     */
    private int selectedIndex = 0;
    private Area selectedArea;
    /**
     * Number of levels prefilled from receiverArea; resetReceiverArea clears from a given level up
     * to this count.
     */
    private int originalSize;
    /**
     * True only between a row click and the matching showCity, so only row clicks advance to a new
     * tab; tab clicks and the first load just refresh the list.
     */
    private boolean isRecycleViewAction = false;

    public static AreaChooseFragment newInstance() {
        return new AreaChooseFragment();
    }

    @NonNull
    @Override
    protected AreaChoosePresenter getPresenter() {
        return new AreaChoosePresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.address_area_choose_frg;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvProvince = (TextView) layoutAreaName.findViewById(R.id.tv_province);
        tvCity = (TextView) layoutAreaName.findViewById(R.id.tv_city);
        tvArea = (TextView) layoutAreaName.findViewById(R.id.tv_area);
        tvStreet = (TextView) layoutAreaName.findViewById(R.id.tv_street);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        areaNameMap = new HashMap<>();
        textViewSparseArray = new SparseArray<>();
        // Prefills one map entry per level whose id in receiverArea is non-empty; ids are parsed
        // with Long.parseLong, so a non-numeric id throws NumberFormatException.
        if (null != receiverArea) {
            if (!TextUtils.isEmpty(receiverArea.getProvinceId())) {
                Area area = new Area();
                area.setId(Long.parseLong(receiverArea.getProvinceId()));
                area.setName(receiverArea.getProvinceName());
                areaNameMap.put(0, area);
            }
            if (!TextUtils.isEmpty(receiverArea.getCityId())) {
                Area area = new Area();
                area.setId(Long.parseLong(receiverArea.getCityId()));
                area.setName(receiverArea.getCityName());
                areaNameMap.put(1, area);
            }
            if (!TextUtils.isEmpty(receiverArea.getAreaId())) {
                Area area = new Area();
                area.setId(Long.parseLong(receiverArea.getAreaId()));
                area.setName(receiverArea.getAreaName());
                areaNameMap.put(2, area);
            }
            if (!TextUtils.isEmpty(receiverArea.getStreetId())) {
                Area area = new Area();
                area.setId(Long.parseLong(receiverArea.getStreetId()));
                area.setName(receiverArea.getStreetName());
                areaNameMap.put(3, area);
            }
            originalSize = areaNameMap.size();
        }
        textViewSparseArray.put(0, tvProvince);
        textViewSparseArray.put(1, tvCity);
        textViewSparseArray.put(2, tvArea);
        textViewSparseArray.put(3, tvStreet);
        // Must run after both maps are filled, since it reads the prefilled levels to decide which
        // list to request first.
        initAreaNameLayout();

        areaAdapter = new AreaAdapter();
        rvArea.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvArea.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_eeeeee));
        rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The choice is stored before the request, so showCity can scroll to and highlight it, and
        // any deeper levels can be trimmed.
        selectedArea = areaList.get(position);
        isRecycleViewAction = true;
        areaNameMap.put(selectedIndex, selectedArea);
        getCity(String.valueOf(selectedArea.getId()));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math multiplies before dividing, so a 1920-pixel-tall device gives 3840 / 3 =
        // 1280 pixels.
        layoutParams.height = CoreApplication.DEVICE_HEIGHT * 2/3;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * With prefilled levels, shows their tabs and reopens the deepest level by loading its
     * parent's children. For example, with province, city and area filled, size is 3, so
     * selectedArea is entry 2 and the request uses entry 1's id. Without prefilled levels, it
     * opens a placeholder province tab and requests the top level with an empty id.
     */
    private void initAreaNameLayout() {
        if (null != areaNameMap && areaNameMap.size() > 0) {
            for (int i = 0; i < areaNameMap.size(); ++i) {
                TextView textView = textViewSparseArray.get(i);
                textView.setVisibility(View.VISIBLE);
                textView.setText(areaNameMap.get(i).getName());
            }
            selectedArea = areaNameMap.get(areaNameMap.size() - 1);
            Area parentArea = areaNameMap.get(areaNameMap.size() - 2);
            areaIndex = areaNameMap.size() - 1;
            selectedIndex = areaIndex;
            getCity(String.valueOf((int)parentArea.getId()));
        } else {
            areaIndex = 0;
            selectedIndex = 0;
            addView(0);
            getCity("");
        }
    }

    /**
     * Runs after every list load to rebind the tabs to the current selections. It stores each
     * tab's level as its view id, so the shared click handler can read the level back from
     * v.getId().
     */
    private void setAreaNameListener(final Map<Integer, Area> areaMap, SparseArray<TextView> textViewSparseArray) {
        for (int i = 0; i < textViewSparseArray.size(); ++i) {
            TextView textView = textViewSparseArray.get(i);
            textView.setId(i);
            if (areaMap.get(i) != null) {
                textView.setText(areaMap.get(i).getName());
                textView.setTag(areaMap.get(i));
                textView.setTextColor(Color.parseColor("#353535"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = v.getId();
                    selectedArea = areaNameMap.get(selectedIndex);
                    // Level 0 has no parent, so the empty id requests the top-level list again.
                    if (selectedIndex <= 0) {
                        getCity("");
                    } else {
                        Area parentArea = areaMap.get(selectedIndex - 1);
                        getCity(String.valueOf((int)parentArea.getId()));
                    }
                }
            });
        }
        // Highlights the tab being edited and slides the indicator under it.
        setIndexTextView(selectedIndex);
    }

    /**
     * Drops the selections and hides the tabs for every level deeper than index. For example,
     * removeView(1) clears keys 2 and 3 and hides the area and street tabs.
     */
    public void removeView(int index) {
        for (int i = index + 1; i < textViewSparseArray.size(); ++i) {
            if (areaNameMap.size() > 0) {
                areaNameMap.remove(i);
            }
            textViewSparseArray.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tab for a newly opened level with a placeholder prompt in red, until a row is
     * picked there.
     */
    public void addView(int index) {
        TextView textView = textViewSparseArray.get(index);
        textView.setVisibility(View.VISIBLE);
        textView.setText("请选择");
        textView.setTextColor(getResources().getColor(R.color.base_font_red));
    }

    /**
     * The active tab is red and all others dark grey; the indicator animation is started here.
     */
    private void setIndexTextView(int index) {
        for (int i = 0 ; i < textViewSparseArray.size(); ++i) {
            TextView textView = textViewSparseArray.get(i);
            if (index == i) {
                textView.setTextColor(getResources().getColor(R.color.base_font_red));
            } else {
                if (null != textView) {
                    textView.setTextColor(Color.parseColor("#3D4245"));
                }
            }
        }
        indicatorAnimator(textViewSparseArray.get(index)).start();
    }

    // Moves the indicator under the target tab and resizes it to the tab's width
    private AnimatorSet indicatorAnimator(final TextView target) {
        viewIndicator.setVisibility(View.GONE);
        // Both animations start from the indicator's current X and width, so each move goes from
        // the previous tab to the new one.
        final ObjectAnimator oa1 = ObjectAnimator.ofFloat(viewIndicator, "X", viewIndicator.getX(), target.getX());

        final ViewGroup.LayoutParams params = viewIndicator.getLayoutParams();
        ValueAnimator va = ValueAnimator.ofInt(params.width, target.getMeasuredWidth());

        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.width = (int) animation.getAnimatedValue();
                viewIndicator.setLayoutParams(params);
            }
        });

        AnimatorSet as = new AnimatorSet();
        as.setInterpolator(new FastOutSlowInInterpolator());
        as.playTogether(oa1, va);

        return as;
    }

    /**
     * Without a network connection nothing is requested, so the list and tabs keep their current
     * state.
     */
    private void getCity(String parentId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCity(parentId);
        }
    }

    @Override
    public void showCity(List<Area> areaList) {
        // After a row click on a level that has deeper tabs, those tabs are removed first. For
        // example, with areaIndex 3 and selectedIndex 1, tabs 2 and 3 are cleared, areaIndex
        // becomes 1, then tab 2 opens and becomes the edited level.
        if (isRecycleViewAction) {
            if (areaIndex > selectedIndex) {
                removeView(selectedIndex);
                areaIndex = selectedIndex;
            }
            addView(++areaIndex);
            selectedIndex = areaIndex;
            isRecycleViewAction = false;
        }
        this.areaList = areaList;
        areaAdapter.setSelectedArea(selectedArea);
        // Scrolls to the current choice for the edited level when one exists, or else to the top;
        // with an empty map it does not scroll at all.
        if (null != areaNameMap && areaNameMap.size() > 0) {
            if (areaNameMap.containsKey(selectedIndex)) {
                rvArea.scrollToPosition(getSelectedPosition(areaList, areaNameMap.get(selectedIndex).getId()));
            } else {
                rvArea.scrollToPosition(0);
            }
        }
        areaAdapter.setNewData(areaList);
        // Rebinding here keeps the tab names and tags in step with areaNameMap after each change.
        setAreaNameListener(areaNameMap, textViewSparseArray);
    }

    @Override
    public void finish() {
        isRecycleViewAction = false;
        dismiss();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(String error) {
    }

    /**
     * Clears receiverArea's id and name for each prefilled level from index onward.
     */
    private void resetReceiverArea(int index) {
        for (; index < originalSize; ++index) {
            resetArea(index);
        }
    }

    private void resetArea(int index) {
        if (index == 0) {
            receiverArea.setProvinceId("");
            receiverArea.setProvinceName("");
        }
        if (index == 1) {
            receiverArea.setCityId("");
            receiverArea.setCityName("");
        }
        if (index == 2) {
            receiverArea.setAreaId("");
            receiverArea.setAreaName("");
        }
        if (index == 3) {
            receiverArea.setStreetId("");
            receiverArea.setStreetName("");
        }
    }

    /**
     * Linear search for the first row with a matching id; returns 0 when none matches, so the list
     * scrolls to the top.
     */
    private int getSelectedPosition(List<Area> areaList, long id) {
        int selectedPosition = 0;
        for (int i = 0; i < areaList.size(); ++i) {
            if (id == areaList.get(i).getId()) {
                selectedPosition = i;
                break;
            }
        }
        return selectedPosition;
    }

    /**
     * Returns the live map, not a copy, so its entries hold the current level-by-level selection.
     */
    public Map<Integer, Area> getAreaNameMap() {
        return areaNameMap;
    }

    public void setAreaNameMap(Map<Integer, Area> areaNameMap) {
        this.areaNameMap = areaNameMap;
    }

    @OnClick(R.id.iv_close)
    void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            this.dismiss();
        }
    }

}
