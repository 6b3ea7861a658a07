/*
 * Describes favorite_table: getColumns lists the projection with _id from BaseColumns first, and
 * getCreateSql returns a create statement built once at class load.
 */
package com.caldario.xixinbase.database;

import android.provider.BaseColumns;

public class FavoriteTable implements BaseColumns
{

    public static String[] getColumns()
    {
        return new String[] {_ID, "contentType", "creatTime", "filePath", "fileUrl", 
        	"fileName", "fileSize", "Reserve"};
    }

    public static String getCreateSql()
    {
        return createSql;
    }

    /**
     * SQLite does not enforce varchar lengths, and declaring a type such as long only sets the
     * column's affinity, so longer strings and other value types are still stored.
     */
    private static String createSql = new StringBuffer().append("create table favorite_table(")
            .append("_id integer primary key autoincrement,").append("contentType integer,")
            .append("creatTime long,").append("filePath varchar(500),")
            .append("fileUrl varchar(500),").append("fileName varchar(100),")
            .append("fileSize integer,").append("Reserve varchar(500))").toString();
}
