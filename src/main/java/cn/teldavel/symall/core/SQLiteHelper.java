/*
 * Opens symall.db and creates the three search-history tables the first time the database is made:
 * product searches with a type, take-out searches, and product searches within a take-out
 * merchant. Each row stores the word and its search time.
 */
package cn.teldavel.symall.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史数据库
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "symall.db";
    /**
     * Android compares this with the stored version to decide whether onUpgrade runs.
     */
    private static final int DB_VERSION = 1;

    public SQLiteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file is first created. IF NOT EXISTS makes repeated statements
     * harmless.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 商品搜索历史，type 为搜索类型
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, type INTEGER DEFAULT 0, search_time TEXT)");
        // 外卖搜索历史
        db.execSQL("CREATE TABLE IF NOT EXISTS take_out_search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, search_time TEXT)");
        // 外卖商户内商品搜索历史
        db.execSQL("CREATE TABLE IF NOT EXISTS merchant_search_product_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, search_time TEXT)");
    }

    /**
     * Called only when DB_VERSION is raised above the stored version. At version 1 it is not
     * reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
