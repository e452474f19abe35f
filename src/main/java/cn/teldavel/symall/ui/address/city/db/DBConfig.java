/*
 * Constants for the city database: the asset file names and the table and column names used to
 * build SQL in DBManager.
 */
package cn.teldavel.symall.ui.address.city.db;

public class DBConfig {

    /**
     * DBManager deletes a file with this name from the database directory before it copies
     * DB_NAME_V1.
     */
    public static final String LAST_DB_NAME_V1 = "city_infoV2.db";
    /**
     * This name is both the asset copied out by DBManager and the file every query opens through
     * LATEST_DB_NAME.
     */
    public static final String DB_NAME_V1 = "city_infoV3.db";
    public static final String LATEST_DB_NAME = DB_NAME_V1;

    public static final String TABLE_NAME = "area";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PINYIN = "pinyin";
    public static final String COLUMN_FIRST_PINYIN = "first_pinyin";
    public static final String COLUMN_IS_HOT = "is_hot";
    public static final String COLUMN_TIMES = "times";
    public static final String COLUMN_HISTORY_STATUS = "history_status";
    public static final String COLUMN_LNG = "lng";
    public static final String COLUMN_LAT = "lat";
}
