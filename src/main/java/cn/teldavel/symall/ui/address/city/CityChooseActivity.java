/*
 * Shows a city picker. One RecyclerView lists every city from DBManager, with four header rows
 * (current, located, history, hot) inserted at the top. A second RecyclerView shows search
 * matches, and a side index bar scrolls the main list. initDataAndEvent reads the intent extras,
 * wires the listeners, builds both lists and prepares BdLocationUtil. locate() later starts
 * positioning, and every state change reaches CityAdapter through updateLocateState. A search tap
 * or chooseLocateCity ends in chooseCity, which sets a result intent picked by the flag extra and
 * finishes.
 */
package cn.teldavel.symall.ui.address.city;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.address.add_or_edit.AddOrEditAddressActivity;
import cn.teldavel.symall.ui.address.choose.IndexChooseAddressActivity;
import cn.teldavel.symall.ui.address.city.adapter.CityAdapter;
import cn.teldavel.symall.ui.address.city.adapter.CitySearchAdapter;
import cn.teldavel.symall.ui.address.city.adapter.decoration.CitySectionItemDecoration;
import cn.teldavel.symall.ui.address.city.db.DBManager;
import cn.teldavel.symall.ui.address.city.entity.CityHistoryInfo;
import cn.teldavel.symall.ui.address.city.entity.CityHotInfo;
import cn.teldavel.symall.ui.address.city.entity.CityInfo;
import cn.teldavel.symall.ui.address.city.entity.CityLocatedInfo;
import cn.teldavel.symall.ui.address.city.entity.CityLocateState;
import cn.teldavel.symall.ui.address.entity.LocateInfo;
import cn.teldavel.symall.ui.extension_function.village.self_pick_up.VillageSelfPickUpHomeActivity;
import cn.teldavel.symall.util.location.BdLocationListener;
import cn.teldavel.symall.util.location.BdLocationUtil;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.permission.PermissionUtil;
import cn.teldavel.symall.view.recyclerview.DividerItemDecoration;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;
import cn.teldavel.symall.widget.edit_text.clear.ClearTextListener;

import com.baidu.location.BDLocation;

import java.util.List;

/**
 * 城市选择Activity
 */

public class CityChooseActivity extends BaseActivity {


    /**
     * The three values chooseCity compares against. A caller passes one of them as the "flag"
     * extra to pick the activity class named in the result intent.
     */
    public static final String flag_choose = "chooseCity";
    public static final String flag_change = "changeCity";
    public static final String flag_self_pick_up_change = "selfPickUpChangeCity";

    ClearCommonEditText cetCity;
    FrameLayout flCity;
    RecyclerView rvCity;
    CitySideIndexBar barCitySideIndex;
    TextView tvOverlayCharacter;
    FrameLayout flCitySearch;
    RecyclerView rvCitySearch;
    FrameLayout flCitySearchEmpty;


    private List<CityInfo> mAllCities;
    /**
     * Shown in the first list row. It is replaced by the "currentCity" extra, or by a fixed
     * placeholder text when that extra is present but empty.
     */
    private String currentCity = "郴州市";
    /**
     * Defaults to flag_change, so without a "flag" extra the result intent names
     * IndexChooseAddressActivity.
     */
    private String flag = "changeCity";

    private BdLocationUtil bdLocationUtil;
    private CityAdapter cityAdapter;
    private CitySearchAdapter citySearchAdapter;
    private DBManager dbManager;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private LinearLayoutManager cityLayoutManager;
    private List<CityInfo> searchCityInfoList;


    //  定位状态：123 定位中，132 定位成功，321 定位失败
    private int cityLocateState = CityLocateState.FAILURE;       //  缓存locate
    private boolean hasLocated = false;                     //  是否已经开启过定位服务




    /**
     * The steps depend on order. getCityLocatedInfo must set cityLocateState before CityAdapter is
     * built, because the adapter receives that value as its initial state. setListener's callbacks
     * use dbManager and citySearchAdapter, which are assigned further down, but those callbacks
     * only fire on user input after this method returns.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        //  1、设置数据
        if (getIntent().hasExtra("currentCity")) {
            currentCity = getIntent().getStringExtra("currentCity");
            if (TextUtils.isEmpty(currentCity)) {
                currentCity = "尚未选择";
            }
        }
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getStringExtra("flag");
        }


        //  2、设置监听器
        setListener();

        //  3、设置RecyclerView
        //  查询数据库
        dbManager = new DBManager(this);
        // History and hot lists stay separate and go only to the decoration and adapter.
        // mAllCities alone receives the header rows.
        List<CityInfo> historyCityInfoList = dbManager.getHistoryCities();
        List<CityInfo> hotCityInfoList = dbManager.getHotCities();
        mAllCities = dbManager.getAllCities();


        //  3.A、首先向所有城市中添加几个item(当前、定位、历史、热门)
        CityLocatedInfo cityLocatedInfo = getCityLocatedInfo();
        // Indices 0 to 3 become fixed header rows, so real cities start at index 4. The side bar's
        // star label scrolls to index 0.
        mAllCities.add(0, new CityInfo(currentCity, "", "", false));
        mAllCities.add(1, cityLocatedInfo);
        mAllCities.add(2, new CityHistoryInfo("历史"));
        mAllCities.add(3, new CityHotInfo("热门"));

        //  3.B、设置LayoutManager
        cityLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvCity.setLayoutManager(cityLayoutManager);
        rvCity.setHasFixedSize(true);
        //  3.C、设置Decoration
        CitySectionItemDecoration decoration = new CitySectionItemDecoration(mContext, mAllCities, historyCityInfoList);
        decoration.setOverlayTextView(tvOverlayCharacter, barCitySideIndex);
        rvCity.addItemDecoration(decoration, 0);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this);
        rvCity.addItemDecoration(dividerItemDecoration, 1);

        //  3.D、为rvCity设置Adapter
        cityAdapter = new CityAdapter(mContext, mAllCities, historyCityInfoList, hotCityInfoList, cityLocateState);
        rvCity.setAdapter(cityAdapter);


        //  4、设置RecyclerView城市检索
        citySearchAdapter = new CitySearchAdapter();
        rvCitySearch.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvCitySearch.addItemDecoration(new DividerItemDecoration(this));
        rvCitySearch.setAdapter(citySearchAdapter);
        // A tapped search hit is recorded in history by its _id before it is returned, so it is
        // included in the history list the next time this screen is built.
        citySearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            CityInfo cityInfo = citySearchAdapter.getData().get(position);
            dbManager.updateCityHistory(cityInfo.get_id());
            chooseCity(cityInfo);
        });


        //  5、定位设置
        bdLocationUtil = new BdLocationUtil(mContext, new BdLocationListener() {
            @Override
            public void locatedSuccess(BDLocation location) {
                String locateCity = mSharedPreferencesUtil.getCityName(location);
                updateLocateState(locateCity, CityLocateState.SUCCESS);
                mSharedPreferencesUtil.putLocatedInfo(location);
            }

            @Override
            public void locatedFailure() {
                locateFailed();
            }
        });

    }

    /**
     * Builds the located row from the cached "locatedInfo" JSON and sets cityLocateState as a side
     * effect. An empty string, or an empty city, keeps the retry label and FAILURE. JSON that
     * parses to null keeps the label and leaves cityLocateState unchanged. A non-empty cached city
     * gives a row with that name, its lat/lng, and SUCCESS.
     */
    private CityLocatedInfo getCityLocatedInfo() {
        CityLocatedInfo cityLocatedInfo = new CityLocatedInfo("重新定位");

        String locatedStr = (String) mSharedPreferencesUtil.get("locatedInfo", "");
        if (TextUtils.isEmpty(locatedStr)) {
            cityLocateState = CityLocateState.FAILURE;
            return cityLocatedInfo;
        }

        LocateInfo locatedInfo = FastJsonUtil.toBean(locatedStr, LocateInfo.class);

        if (locatedInfo != null) {
            String city = locatedInfo.getCity();
            if (TextUtils.isEmpty(city)) {
                cityLocateState = CityLocateState.FAILURE;
                return cityLocatedInfo;
            }

            cityLocatedInfo.setName(city);
            cityLocatedInfo.setLat(locatedInfo.getLat());
            cityLocatedInfo.setLng(locatedInfo.getLng());
            cityLocateState = CityLocateState.SUCCESS;
        }


        return cityLocatedInfo;
    }


    /**
     * Non-empty text hides the full list and shows search results. Clearing the text restores the
     * full list and empties the search adapter.
     */
    private void setListener() {
        cetCity.setClearTextListener(new ClearTextListener() {
            @Override
            public void clearText() {
                flCity.setVisibility(View.VISIBLE);
                flCitySearch.setVisibility(View.GONE);
                citySearchAdapter.setNewData(null);
            }

            @Override
            public void getClearText(String text) {
                flCity.setVisibility(View.GONE);
                flCitySearch.setVisibility(View.VISIBLE);
                // Each text change queries DBManager directly. A null or empty result shows
                // flCitySearchEmpty instead of rvCitySearch.
                searchCityInfoList = dbManager.searchCity(text);
                if (searchCityInfoList != null && searchCityInfoList.size() > 0) {
                    flCitySearchEmpty.setVisibility(View.GONE);
                    rvCitySearch.setVisibility(View.VISIBLE);
                    citySearchAdapter.setNewData(searchCityInfoList);
                } else {
                    flCitySearchEmpty.setVisibility(View.VISIBLE);
                    rvCitySearch.setVisibility(View.GONE);
                }

            }
        });

        barCitySideIndex.setOverlayTextView(tvOverlayCharacter);
        // Maps a touched index label to a list position. The star label jumps to the top.
        // Otherwise the first row in list order whose section starts with the label's first
        // character wins, header rows included; for example "A" scrolls to the first row whose
        // section begins with A.
        CitySideIndexBar.OnIndexTouchedChangedListener listener = s -> {
            if (TextUtils.isEmpty(s))
                return;

            if (s.equals("★")) {
                if (cityLayoutManager != null) {
                    cityLayoutManager.scrollToPositionWithOffset(0, 0);
                    return;
                }
            }

            if (mAllCities != null && mAllCities.size() > 0) {
                for (int index = 0; index < mAllCities.size(); index++) {
                    if (TextUtils.equals(s.substring(0, 1), mAllCities.get(index).getSection().substring(0, 1))) {
                        if (cityLayoutManager != null) {
                            cityLayoutManager.scrollToPositionWithOffset(index, 0);
                            return;
                        }
                    }
                }
            }
        };
        barCitySideIndex.setOnIndexChangedListener(listener);
    }


    /**
     * Positioning starts only if the network and permission checks in checkLocationPermission
     * pass.
     */
    public void locate() {
        checkLocationPermission();
    }

    public void checkLocationPermission() {
        //  权限设置
        PermissionUtil permissionUtil = PermissionUtil.getInstance(mContext);
        boolean hasLocationPermission = permissionUtil.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // With no network nothing happens and no message is shown. With network but hasPermissions
        // returning false, only a toast appears.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (hasLocationPermission) {
                startLocate();
            } else {
                MyUtil.showToast("定位权限尚未开启,请打开权限!");
            }
        }

    }

    /**
     * 更新定位状态
     *
     * @param text        text
     * @param locateState locateState
     */
    private void updateLocateState(String text, int locateState) {
        // FAILURE and LOCATING always get fixed labels whatever text is passed. Only SUCCESS shows
        // text, so updateLocateState(city, SUCCESS) displays city. The new row carries a name
        // only, no coordinates.
        String cityName = text;
        if (locateState == CityLocateState.FAILURE)
            cityName = "重新定位";
        else if (locateState == CityLocateState.LOCATING)
            cityName = "正在定位...";

        CityLocatedInfo cityLocatedInfo = new CityLocatedInfo(cityName);
        cityAdapter.updateLocateState(cityLocatedInfo, locateState);
    }

    /**
     * Shows the locating label first. It then starts the helper on the first call and restarts it
     * on later calls; hasLocated records which case applies.
     */
    private void startLocate() {
        updateLocateState("正在定位...", CityLocateState.LOCATING);
        if (!hasLocated) {
            bdLocationUtil.startLocate();
            hasLocated = true;
        } else {
            bdLocationUtil.reStartLocate();
        }
    }

    /**
     * The failure label appears 2000 ms after failure is reported, so the locating label stays
     * visible at least that long.
     */
    private void locateFailed() {
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> updateLocateState("重新定位", CityLocateState.FAILURE), 2000);
    }


    /**
     * Looks the city up again by name, so chooseCity receives the database record rather than the
     * header-row object.
     */
    public void chooseLocateCity(CityInfo cityInfo) {
        CityInfo city = dbManager.getCity(cityInfo.getName());
        chooseCity(city);
    }

    /**
     * A flag other than the three constants sets no result, so the caller gets the default
     * RESULT_CANCELED. finish() runs in every case.
     */
    public void chooseCity(CityInfo cityInfo) {
        //  根据来源页面，把选中的城市信息作为结果返回
        Intent intent = null;
        if (flag_change.equals(flag)) {
            intent = new Intent(mContext, IndexChooseAddressActivity.class);
        } else if (flag_choose.equals(flag)) {
            intent = new Intent(mContext, AddOrEditAddressActivity.class);
        } else if (flag_self_pick_up_change.equals(flag)) {
            intent = new Intent(mContext, VillageSelfPickUpHomeActivity.class);
        }
        if (intent != null) {
            intent.putExtra("cityInfo", cityInfo);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }


    /**
     * Package-private so the binding class in this package can call it. Only the back button is
     * routed here.
     */
    void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * @return layoutId
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    /**
     * @return 状态栏颜色
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * @return 是否使用黑色状态栏字体
     */
    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
