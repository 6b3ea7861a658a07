/*
 * Describes file_downLoad_table for download records. getColumns returns an eleven-column
 * projection starting with _id, and getCreateSql returns the matching create statement, built once
 * at class load.
 */
package com.caldario.xixinbase.database;

import android.provider.BaseColumns;

public class FileDownloadTable implements BaseColumns
{

    public static String[] getColumns()
    {
        return new String[] {_ID, "FILE_ID", "ICON", "FILE_NAME", "STATUS",
                "PROGRESS", "SAVE_PATH", "LENGTH", "SIZE", "CATEGORY", "URL"};
    }

    public static String getCreateSql()
    {
        return createSql;
    }

	/**
	 * SIZE is declared as text while LENGTH is numeric, so code that sorts or compares sizes
	 * should use LENGTH; SQLite does not enforce the varchar limits.
	 */
	private static String createSql = new StringBuffer().append("create table file_downLoad_table(")
            .append("_id integer primary key autoincrement,").append("FILE_ID integer,")
            .append("ICON varchar(500),").append("FILE_NAME varchar(100),")
            .append("STATUS integer,").append("PROGRESS integer,")
            .append("SAVE_PATH varchar(200),").append("LENGTH long,")
            .append("SIZE varchar(50),").append("CATEGORY integer,")
            .append("URL varchar(500))").toString();
}
