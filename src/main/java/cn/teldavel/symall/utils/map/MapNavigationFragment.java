/*
 * Shows a bottom-anchored dialog that lists map apps in a grid and, when one is tapped, opens that
 * app with the destination coordinates and address, then closes. newInstance stores the
 * coordinates and address in the arguments, and initEventAndData reads them back into lat, lng and
 * destination before building the grid from two resource arrays. MapPlatformAdapter tags each item
 * with its icon's drawable id, and function picks the target app by that id. Baidu gets the
 * coordinates as stored; Gaode and Tencent get them converted with bdToGaoDe, which also
 * overwrites the shared destination.
 */
package cn.teldavel.symall.utils.map;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapNavigationFragment extends BaseDialogMVPFragment {

    @BindView(R.id.rv_navigation_map)
    RecyclerView rvNavigationMap;

    private MapPlatformAdapter platformAdapter;

    /**
     * Start as the argument values; goMapGaode and goMapTencent overwrite them with converted
     * coordinates.
     */
    private double lat, lng;

    private LatLng destination;

    private String destinationAddress;

    /**
     * Keys written here must match the ones initEventAndData reads; arguments are kept by the
     * framework when the fragment is re-created.
     */
    public static MapNavigationFragment newInstance(double lat, double lng, String destinationAddress) {

        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putString("destinationAddress", destinationAddress);
        MapNavigationFragment fragment = new MapNavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_navigation;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // A missing key leaves the field at 0.0, so destination can end up at (0, 0).
        if (getArguments().containsKey("lat")) {
            lat = getArguments().getDouble("lat");
        }
        if (getArguments().containsKey("lng")) {
            lng = getArguments().getDouble("lng");
        }
        destination = new LatLng(lat, lng);
        if (getArguments().containsKey("destinationAddress")) {
            destinationAddress = getArguments().getString("destinationAddress");
        }

        // Names and icons are paired by index, so both arrays must have the same length and order;
        // the adapter reads both lists by position.
        List<Integer> imageIds = new ArrayList<>();
        String[] mapPlatforms = getResources().getStringArray(R.array.map_platform_name);
        TypedArray images = getResources().obtainTypedArray(R.array.map_platform_image);
        List<String> platformNames = Arrays.asList(mapPlatforms);
        for (int i = 0; i < images.length(); i++){
            imageIds.add(images.getResourceId(i,0));
        }
        // The ids are already copied out, so the TypedArray can be released.
        images.recycle();

        // Created only once, so a repeated call reuses the same adapter.
        if (platformAdapter == null) {
            platformAdapter = new MapPlatformAdapter(platformNames,imageIds);
        }

        // At most four columns: 3 platforms give 3 columns in one row, 6 give 4 columns over two
        // rows.
        int spanCount = platformNames.size() > 4?4:platformNames.size();
        GridLayoutManager layoutManager = new GridLayoutManager(CoreApplication.getInstance(), spanCount);
        rvNavigationMap.setLayoutManager(layoutManager);

        rvNavigationMap.addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
        rvNavigationMap.setAdapter(platformAdapter);
        // The names become the adapter's items, but convert reads name and icon from its own lists
        // by position, not from the item.
        platformAdapter.setNewData(platformNames);
        // each item's tag holds the drawable id of its platform icon
        platformAdapter.setOnItemChildClickListener((adapter, view, position) -> function((Integer) view.getTag()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog is created, so its layout is set here:
        // pinned to the bottom, full width, wrapping its content, with a transparent background.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * An id matching none of the three cases does nothing and leaves the dialog open.
     */
    public void function(int imageId) {
        switch (imageId) {
            case R.drawable.map_baidu:
                goMapBaidu();
                break;
            case R.drawable.map_gaode:
                goMapGaode();
                break;
            case R.drawable.map_tencent:
                goMapTencent();
                break;
        }
    }

    @OnClick(R.id.tv_cancel)
    void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void goMapBaidu() {
        // If the app is not installed, a toast asks the user to install it and the dialog stays
        // open.
        if (!MapUtils.haveBaiduMap(mContext)) {
            MyUtil.showToast("请先安装百度地图!");
            return;
        }
        // Baidu gets the destination without conversion.
        MapUtils.openBaiduMap(mContext, destination,destinationAddress);
       dismiss();
    }

    private void goMapGaode() {
        if (!MapUtils.haveGaodeMap(mContext)) {
            MyUtil.showToast("请先安装高德地图!");
            return;
        }
        // convert the Baidu coordinates before handing them to another map
        lat = MapUtils.bdToGaoDe(destination.latitude, destination.longitude)[0];
        // Index 0 of the result is the latitude and index 1 the longitude.
        lng = MapUtils.bdToGaoDe(destination.latitude, destination.longitude)[1];
        // The converted point replaces the shared destination, so later code in this fragment sees
        // converted coordinates.
        destination = new LatLng(lat, lng);
        MapUtils.openGaodeMap(mContext,destination,destinationAddress);
        dismiss();
    }

    private void goMapTencent() {
        if (!MapUtils.haveTencentMap(mContext)) {
            MyUtil.showToast("请先安装腾讯地图!");
            return;
        }
        // Tencent uses the same conversion as Gaode.
        lat = MapUtils.bdToGaoDe(destination.latitude, destination.longitude)[0];
        lng = MapUtils.bdToGaoDe(destination.latitude, destination.longitude)[1];
        destination = new LatLng(lat, lng);
        MapUtils.openTentcentMap(mContext,destination,destinationAddress);
        dismiss();
    }
}
