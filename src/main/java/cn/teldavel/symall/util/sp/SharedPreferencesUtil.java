/*
 * Provides one preferences store, named after the application package and private to the app. It
 * adds helpers that read and write typed values, Java-serialized objects and location results. The
 * store lives in a static field set by the private constructor, so the static methods
 * getObjectFromShare, clear and getChooseAddress work only after getInstance has run once.
 * Location results are saved in two encodings: putLocatedInfo writes JSON text through put, while
 * the self pick-up and current address helpers write Base64 of serialized objects through
 * setObjectToShare. Each must be read back the same way it was written. All writes go through
 * apply, so they are queued rather than waited on.
 */
package cn.teldavel.symall.util.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.address.entity.LocateInfo;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.utils.FastJsonUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SharedPreferencesUtil {
    /**
     * Static so the static readers can reach it; it stays null until the first getInstance call.
     */
    private static SharedPreferences mSharedPreferences = null;
    public static SharedPreferencesUtil mInstance;

    private SharedPreferencesUtil() {
        //私有化构造函数
        String packageName = CoreApplication.getInstance().getPackageName();
        mSharedPreferences = CoreApplication.getInstance().getSharedPreferences(packageName, Context.MODE_PRIVATE);
        
    }
    
    /**
     * Double-checked locking: once the instance exists, the unlocked test skips the lock. The
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static SharedPreferencesUtil getInstance() {
        if (mInstance == null) {
	        synchronized (SharedPreferencesUtil.class) {
		        if (mInstance == null) {
			        mInstance = new SharedPreferencesUtil();
		        }
	        }
        }
        return mInstance;
    }



	//存储
    public void put(String key, Object object) {
        // The value's runtime simple class name picks the typed setter, so a null object throws
        // NullPointerException here. Types other than the five listed, such as Double, fall
        // through, and apply then commits nothing new.
        String type = object.getClass().getSimpleName();
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        switch (type) {
            case "Integer":
                editor.putInt(key, (Integer) object);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) object);
                break;
            case "String":
                editor.putString(key, (String) object);
                break;
            case "Float":
                editor.putFloat(key, (Float) object);
                break;
            case "Long":
                editor.putLong(key, (Long) object);
                break;
        }
        editor.apply();
    }

    //获取保存的数据
    public Object get(String key, Object defaultObject) {
        // The default's class decides which typed getter is used, so get("memberId", 0) returns an
        // Integer. A default of an unlisted type returns null. A default whose type differs from
        // the stored value makes the platform throw ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        switch (type) {
            case "Integer":
                return mSharedPreferences.getInt(key, (Integer) defaultObject);
            case "Boolean":
                return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
            case "String":
                return mSharedPreferences.getString(key, (String) defaultObject);
            case "Float":
                return mSharedPreferences.getFloat(key, (Float) defaultObject);
            case "Long":
                return mSharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * 获得int型SharedPreferences值
     *
     * @param key          键
     * @param defaultValue 该键对应值不存在时，默认的值
     * @return
     */
    public int getInt(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 获得int型SharedPreferences值
     *
     * @param key 键
     * @return
     */
    public int getInt(String key) {
        // -1 stands for a missing key, so callers can't tell it apart from a stored -1.
        return getInt(key, -1);
    }

    /**
     * 获得boolean型SharedPreferences值
     *
     * @param key          键
     * @param defaultValue 该键对应值不存在时，默认的值
     * @return
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获得boolean型SharedPreferences值
     *
     * @param key 键
     * @return
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * 获得float型SharedPreferences值
     *
     * @param key          键
     * @param defaultValue 该键对应值不存在时，默认的值
     * @return
     */
    public float getFloat(String key, float defaultValue) {
        return mSharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * 获得float型SharedPreferences值
     *
     * @param key 键
     * @return
     */
    public float getFloat(String key) {
        return getFloat(key, -1);
    }

    /**
     * 获得long长整型SharedPreferences值
     *
     * @param key          键
     * @param defaultValue 该键对应值不存在时，默认的值
     * @return
     */
    public long getLong(String key, Long defaultValue) {
        // The boxed default is unboxed for the platform call, so passing null throws
        // NullPointerException.
        return mSharedPreferences.getLong(key, defaultValue);
    }

    /**
     * 获得long长整型SharedPreferences值
     *
     * @param key 键
     * @return
     */
    public long getLong(String key) {
        return getLong(key, -1L);
    }

    /**
     * 获得String型SharedPreferences值
     *
     * @param key          键
     * @param defaultValue 该键对应值不存在时，默认的值
     * @return
     */
    public String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    /**
     * 获得String型SharedPreferences值
     *
     * @param key 键
     * @return
     */
    public String getString(String key) {
        // Null means the key is absent.
        return getString(key, null);
    }

    /**
     * 将序列化的对象保存到属性文件中
     * @param context 上下文
     * @param object 对象
     * @param key 键
     */
    public void setObjectToShare(Context context, Object object,
                                 String key) {
        // 创建字节输出流
        ByteArrayOutputStream baos = null;
        // 创建对象输出流，并封装字节流
        ObjectOutputStream oos = null;
        // A null object deletes the key instead of storing anything, so a later getObjectFromShare
        // returns null.
        if (object == null) {
            mSharedPreferences.edit().remove(key).apply();
        } else {
            try {
                // 初始化字节输出流
                baos = new ByteArrayOutputStream();
                // 初始化对象输出流，并对其封装
                oos = new ObjectOutputStream(baos);
                // 将对象写入字节流
                oos.writeObject(object);
            } catch (IOException e) {
                // If the object or anything it refers to can't be serialized, the write fails here
                // and the previously stored value stays untouched.
                e.printStackTrace();
                return;
            }
            // 将字节流序列化成String
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            try {
                baos.close();
                oos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(key, objectVal);
            editor.apply();
        }
    }

    /**
     *  获取保存的对象
     *
     * @param context 上下文
     * @param key 键
     * @return 反序列化的对象
     */
    public static Object getObjectFromShare(Context context, String key) {
        SharedPreferences sharedPreferences = mSharedPreferences;
        try {
            // 将之前序列化的字符串读取出来，并将其转换为字节流
            String wordBase64 = sharedPreferences.getString(key, "");
            // A missing key reads back as the empty default, which is treated the same as no
            // stored object.
            if (wordBase64 == null || wordBase64.equals("")) {
                return null;
            }
            byte[] base64 = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
            // 新建字节输入流对象，并封装
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 将字节流转换为对象
            Object readObject = ois.readObject();
            bais.close();
            ois.close();
            return readObject;
        } catch (Exception e) {
            // Any failure, such as text that isn't valid Base64 or a stored class that can't be
            // read, is logged and reported as null rather than thrown.
            e.printStackTrace();
            return null;
        }
    }

    //判断是否存在
    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    //移除指定数据
    public void remove(String key) {
        // Edits only when the key exists, so removing an absent key writes nothing.
        if (contains(key)) {
            mSharedPreferences.edit().remove(key).apply();
        }
    }

    //清除所有数据
    public static void clear() {
        // Empties the whole package-named store, including the token and address entries.
        mSharedPreferences.edit().clear().apply();
    }

    /**
     * 获取定位城市
     * @param bdLocation bdLocation
     * @return String
     */
    public String getCityName(BDLocation bdLocation){
        String city = bdLocation.getCity();
        String district = bdLocation.getDistrict();
        // A city containing 郴州 is replaced by its district; for example, city 郴州市 with district
        // 北湖区 returns 北湖区. A city containing 资兴 is replaced only when the district contains 黄草. If
        // either part is empty, the raw city is returned, and that may be null.
        if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(city)&& city.contains("郴州")){
            city = district;
        }else if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(city) && city.contains("资兴") && district.contains("黄草")){
            city = district;
        }
        return city;
    }

    /**
     * 存储自提定位信息
     * @param bdLocation bdLocation
     */
    public void putSelfPickUpLocatedInfo(BDLocation bdLocation){
        List<Poi> poiList = bdLocation.getPoiList();
        String placeName = null;
        // Only the first POI supplies the place name; with no POI list the name stays null.
        if (poiList != null && poiList.size() > 0){
            Poi poi = poiList.get(0);
            placeName = poi.getName();
        }
        LocateInfo locateInfo = new LocateInfo();
        locateInfo.setLat(String.valueOf(bdLocation.getLatitude()));
        locateInfo.setLng(String.valueOf(bdLocation.getLongitude()));
        locateInfo.setCity(getCityName(bdLocation));
        locateInfo.setPlaceName(placeName);
        // Stored as a serialized object, so it must be read with getObjectFromShare, not
        // getString.
        setObjectToShare(CoreApplication.getInstance(), locateInfo, SharedPreferencesParam.selfPickUp_location);
    }

    /**
     * 存储定位信息
     * @param bdLocation bdLocation
     */
    public void putLocatedInfo(BDLocation bdLocation){
        List<Poi> poiList = bdLocation.getPoiList();
        String placeName = null;
        if (poiList != null && poiList.size() > 0){
            Poi poi = poiList.get(0);
            placeName = poi.getName();
        }
        LocateInfo locateInfo = new LocateInfo();
        locateInfo.setLat(String.valueOf(bdLocation.getLatitude()));
        locateInfo.setLng(String.valueOf(bdLocation.getLongitude()));
        locateInfo.setCity(getCityName(bdLocation));
        locateInfo.setPlaceName(placeName);
        // Unlike the self pick-up entry, this one is JSON text and is read back as a String.
        put(SharedPreferencesParam.locatedInfo, FastJsonUtil.toJSONString(locateInfo));
    }

    /**
     * 根据定位结果存储当前地址
     * @param context 上下文
     * @param bdLocation 定位结果
     */
    public void putChooseAddress(Context context,BDLocation bdLocation){

        List<Poi> poiList = bdLocation.getPoiList();
        String placeName = null;
        if (poiList != null && poiList.size() > 0){
            Poi poi = poiList.get(0);
            placeName = poi.getName();
        }
        ChooseAddress chooseAddress = new ChooseAddress();
        chooseAddress.setLat(String.valueOf(bdLocation.getLatitude()));
        chooseAddress.setLng(String.valueOf(bdLocation.getLongitude()));
        chooseAddress.setPlaceName(placeName);
        // realCity keeps the raw city, while city gets the district substitution from getCityName.
        chooseAddress.setRealCity(bdLocation.getCity());
        chooseAddress.setCity(getCityName(bdLocation));
        chooseAddress.setLocateSuccess(true);

        // When the address carries a store, its code is written to the warehouse key before the
        // address itself is saved.
        StoreSuperMarket storeSuperMarket = chooseAddress.getStoreSuperMarket();
        if (storeSuperMarket != null){
            put(SharedPreferencesParam.warehouse,storeSuperMarket.getStoreCode());
        }

        setObjectToShare(context,chooseAddress,SharedPreferencesParam.currentAddress);
    }
    
    /**
     * 存储选择的地址
     *
     * @param context 上下文
     * @param chooseAddress 选择收货地址
     */
    public void putChooseAddress(Context context,ChooseAddress chooseAddress){

        // A null address skips the warehouse update and, through setObjectToShare, removes the
        // saved current address. The warehouse key keeps its previous value.
        if (chooseAddress != null){
            StoreSuperMarket storeSuperMarket = chooseAddress.getStoreSuperMarket();
            if (storeSuperMarket != null){
                put(SharedPreferencesParam.warehouse,storeSuperMarket.getStoreCode());
            }
        }

        setObjectToShare(context,chooseAddress,SharedPreferencesParam.currentAddress);
    }

    /**
     * 获取当前用户选择的地址
     *
     * @param context context
     * @return ChooseAddress 选择的地址
     */
    public static ChooseAddress getChooseAddress(Context context){
        Object chooseAddressObject = SharedPreferencesUtil.getObjectFromShare(context, SharedPreferencesParam.currentAddress);
        if (chooseAddressObject == null){
            return null;
        }else {
            // The cast assumes the currentAddress entry was written by one of the putChooseAddress
            // methods; any other object under that key throws ClassCastException.
            return (ChooseAddress)chooseAddressObject;
        }
    }

}
