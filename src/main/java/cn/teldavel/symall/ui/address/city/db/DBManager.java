/*
 * Copies a bundled SQLite city database from the app assets into the external cache directory and
 * runs the city queries against that copy. installDataBase must run first, because it sets the
 * static DB_PATH that every method builds its file path from. Most query methods pass their cursor
 * to gerCityArray, which turns the rows into CityInfo objects, closes the cursor and the database,
 * and sorts the result by the first letter of pinyin. Visit history is kept in the same table:
 * updateCityHistory writes history_status and times, and getHistoryCities reads them back.
 */
package cn.teldavel.symall.ui.address.city.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.teldavel.symall.ui.address.city.entity.CityInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBManager {

    /**
     * These four labels are the fixed first entries of the index list built by getFirstInitial.
     */
    public static final String character_star = "★";
    public static final String character_located = "定位";
    public static final String character_history = "历史";
    public static final String character_hot = "热门";

    /**
     * Static and set only by installDataBase, so it is shared by all DBManager instances and is
     * only valid after that call.
     */
    private static String DB_PATH;
    private static final int BUFFER_SIZE = 1024;

    private Context mContext;

    /**
     * 拷贝数据库到手机
     * @param context context
     */
    public static void installDataBase(Context context) {
        DB_PATH = context.getExternalCacheDir() + File.separator
                + "databases" + File.separator;
        // Copying follows the path assignment because copyDBFile reads DB_PATH.
        copyDBFile(context);
    }

    /**
     * 构造器
     * @param context 上下文
     */
    public DBManager(Context context) {
        this.mContext = context;
    }

    /**
     * 拷贝数据库到手机
     * @param context context
     */
    private static void copyDBFile(Context context) {
        File dirFile = new File(DB_PATH);
        // mkdirs also creates any missing parent folders of the databases directory.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File lastDbFile = new File(DB_PATH + DBConfig.LAST_DB_NAME_V1);
        // The file with the older name is removed on each install, so only the current database
        // file stays in the folder.
        if (lastDbFile.exists()) {
            lastDbFile.delete();
        }
        File saveFile = new File(DB_PATH + DBConfig.DB_NAME_V1);
        // The copy is made only if the file is absent, so an existing copy, including history
        // written by updateCityHistory, survives later installs.
        if (!saveFile.exists()) {
            try {
                InputStream inputStream = context.getResources().getAssets().open(DBConfig.DB_NAME_V1);
                FileOutputStream outputStream = new FileOutputStream(saveFile);
                byte[] buffer = new byte[BUFFER_SIZE];
                int length;
                // read returns -1 at end of stream, which ends the loop; only the length actually
                // read is written.
                while ((length = inputStream.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取所有的城市
     * @return 所有的城市
     */
    public List<CityInfo> getAllCities() {
        // A fresh database handle is opened per call; gerCityArray closes it.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        Cursor cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME, null);
        return gerCityArray(db, cursor);
    }

    /**
     * 获取热门城市
     * @return 热门城市
     */
    public List<CityInfo> getHotCities() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        // Only rows flagged with is_hot equal to 1 are returned, still sorted by pinyin initial.
        Cursor cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME + " where " + DBConfig.COLUMN_IS_HOT + " = 1", null);
        return gerCityArray(db, cursor);
    }

    /**
     * 搜索城市
     * @param search 搜索关键字
     * @return 搜索到的城市
     */
    public List<CityInfo> searchCity(String search) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        Cursor cursor;
        // The = test on first_pinyin is case-sensitive in SQLite while like is case-insensitive
        // for ASCII, so upper-casing mainly affects the initial match.
        if (!TextUtils.isEmpty(search)) {
            search = search.toUpperCase();
        }
        // With one character, "b" becomes "B" and matches first_pinyin = 'B' or a name starting
        // with B; an empty string binds "%" for the name, which matches every row with a name.
        if (TextUtils.isEmpty(search) || (search.length() <= 1)) {
            cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME + " where "
                    + DBConfig.COLUMN_FIRST_PINYIN + " = ? or " + DBConfig.COLUMN_NAME + " like ? "
                    , new String[]{search, search + "%"});
        } else {
            // Longer input matches anywhere in name or pinyin, for example "bei" binds "%BEI%" to
            // both columns.
            cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME + " where "
                    + DBConfig.COLUMN_NAME + " like ? or " + DBConfig.COLUMN_PINYIN + " like ? "
                    , new String[]{"%" + search + "%", "%" + search + "%"});
        }
        return gerCityArray(db, cursor);
    }

    /**
     * 获取历史城市
     * @return 历史城市
     */
    public List<CityInfo> getHistoryCities() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        // The times order and limit pick the six most recent history cities, but gerCityArray then
        // re-sorts them by pinyin initial; that sort is stable, so recency order remains only
        // within the same initial.
        Cursor cursor = db.rawQuery("select * from " + DBConfig.TABLE_NAME + " where " +
                DBConfig.COLUMN_HISTORY_STATUS + " = 1 order by " + DBConfig.COLUMN_TIMES + " desc limit 6 offset 0", null);
        return gerCityArray(db, cursor);
    }

    /**
     * 更新历史使用城市
     * @param id 城市id
     * @return 是否更新成功
     */
    public boolean updateCityHistory(int id) {
        // The transaction wraps a single update; endTransaction commits it because
        // setTransactionSuccessful was called first.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        //使用事务
        db.beginTransaction();
        ContentValues contentValues = new ContentValues();
        //修改历史记录状态
        contentValues.put(DBConfig.COLUMN_HISTORY_STATUS, 1);
        // Writing the current time makes this city the newest entry in the history query.
        contentValues.put(DBConfig.COLUMN_TIMES, System.currentTimeMillis());
        // update returns the number of changed rows, so an unknown id gives 0 and the method
        // returns false.
        int removeRowsHistory = db.update(DBConfig.TABLE_NAME, contentValues,
                DBConfig.COLUMN_ID + "=?", new String[]{id + ""});
        //成功
        db.setTransactionSuccessful();
        //事务结束
        db.endTransaction();
        //关闭数据库
        db.close();
        return removeRowsHistory > 0;
    }

    /**
     * 根据城市id获取城市Info
     * @param id 城市id
     * @return 城市Info
     */
    public CityInfo getCity(int id) {
        List<CityInfo> cities;
        // The int id is joined into the SQL text directly, so no bind argument is needed.
        String byName = "select * from " + DBConfig.TABLE_NAME + " where " + DBConfig.COLUMN_ID + " = " + id;
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        Cursor cursor = db.rawQuery(byName, null);
        // The list is already sorted by pinyin initial, so the first entry is returned; null means
        // no row has this id.
        if(!(cities = gerCityArray(db, cursor)).isEmpty()){
            int size = cities.size();
            return cities.get(0);
        }
        return null;
    }

    /**
     * 根据城市名称获取城市Info
     * @param name 城市名称
     * @return 城市Info
     */
    public CityInfo getCity(String name) {
        List<CityInfo> cities;
        // The name is used as a like pattern, so the match ignores ASCII case and any % or _ in
        // the name acts as a wildcard.
        String byName = "select * from " + DBConfig.TABLE_NAME + " where " + DBConfig.COLUMN_NAME + " like ?";
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        Cursor cursor = db.rawQuery(byName, new String[]{name});
        // When several rows match, the one returned is the first after sorting by pinyin initial;
        // null means none matched.
        if(!(cities = gerCityArray(db, cursor)).isEmpty()){
            int size = cities.size();
            return cities.get(0);
        }
        return null;
    }

    /**
     * 获取A-Z所有的首字母
     * @return 所有的首字母
     */
    public List<String> getFirstInitial() {
        // The result starts with the four fixed labels, then each distinct first_pinyin in
        // ascending order, for example ★, 定位, 历史, 热门, A, B.
        List<String> letters = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DBConfig.LATEST_DB_NAME, null);
        Cursor cursor = db.rawQuery("select distinct " + DBConfig.COLUMN_FIRST_PINYIN
                + " from " + DBConfig.TABLE_NAME + " order by " + DBConfig.COLUMN_FIRST_PINYIN + " asc", null);
        letters.add(DBManager.character_star);
        letters.add(DBManager.character_located);
        letters.add(DBManager.character_history);
        letters.add(DBManager.character_hot);
        while (cursor.moveToNext()) {
            String initial = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_FIRST_PINYIN));
            letters.add(initial);
        }
        // This method reads its own cursor instead of using gerCityArray, so it closes the cursor
        // and the database itself.
        cursor.close();
        db.close();
        return letters;
    }

    /**
     * 遍历城市
     * @param db 数据库
     * @param cursor 数据查询器
     * @return 城市列表
     */
    private List<CityInfo> gerCityArray(SQLiteDatabase db, Cursor cursor) {
        // Columns are looked up by name, so the query must select every column read here, as
        // select * does.
        List<CityInfo> cityArray = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(DBConfig.COLUMN_ID));
            String name = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_NAME));
            String pinyin = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_PINYIN));
            String firstPinyin = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_FIRST_PINYIN));
            int isHot = cursor.getInt(cursor.getColumnIndex(DBConfig.COLUMN_IS_HOT));
            // Latitude and longitude are read as strings and stored on CityInfo unchanged.
            String lat = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_LAT));
            String lng = cursor.getString(cursor.getColumnIndex(DBConfig.COLUMN_LNG));
            // Only an is_hot value of exactly 1 becomes true.
            CityInfo info = new CityInfo(name, pinyin, firstPinyin, isHot == 1);
            info.set_id(id);
            info.setLat(lat);
            info.setLng(lng);
            cityArray.add(info);
        }
        // Both cursor and database are closed here, so callers must not use either after this
        // call.
        cursor.close();
        db.close();
        // Sorting happens after the rows are read, so any SQL order by holds only between cities
        // with the same pinyin initial.
        Collections.sort(cityArray, new CityComparator());
        return cityArray;
    }

    /**
     * 城市比较
     */
    private static class CityComparator implements Comparator<CityInfo> {
        @Override
        public int compare(CityInfo lhs, CityInfo rhs) {
            return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
        }
    }
}
