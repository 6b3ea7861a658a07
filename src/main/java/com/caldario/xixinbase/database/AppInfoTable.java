/*
 * Describes the app_info_table SQLite table. getColumns gives a query projection and getCreateSql
 * gives the create statement, which is built once when the class loads and shared by every call.
 */
package com.caldario.xixinbase.database;

import android.provider.BaseColumns;

public class AppInfoTable implements BaseColumns
{

    public static String[] getColumns()
    {
        // A cursor from this projection follows this order, where RESERVE comes before APP_TYPE,
        // not the order in the create statement, so read columns by name or by this array.
        return new String[] {_ID, "APP_ID", "ICON", "APP_NAME", "TYPE", "URL", 
        	"APP_START_NAME", "INTRO", "RESERVE", "APP_TYPE"};
    }

    public static String getCreateSql()
    {
        return createSql;
    }

    private static String createSql = new StringBuffer().append("create table app_info_table(")
            .append("_id integer primary key autoincrement,").append("APP_ID integer,")
            .append("ICON varchar(500),").append("APP_NAME varchar(100),")
            .append("TYPE varchar(50),").append("URL varchar(500),")
            .append("APP_START_NAME varchar(100),").append("INTRO varchar(500),")
            .append("APP_TYPE integer,").append("RESERVE varchar(500))").toString();
}
