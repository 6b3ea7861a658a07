/*
 * Holds only the create statement for skin_table. This class offers no column list, so queries
 * must name the skinId, skinName and other skin columns themselves.
 */
package com.caldario.xixinbase.database;

import android.provider.BaseColumns;

public class SkinTable implements BaseColumns
{

    public static String getCreateSql()
    {
        return createSql;
    }

    private static String createSql = new StringBuffer().append("create table skin_table(")
            .append("_id integer primary key autoincrement,").append("skinId integer,")
            .append("skinName varchar(50),").append("skinUrl varchar(500),")
            .append("skinPreview varchar(500),").append("skinSize double,")
            .append("skinIsCurrent integer)").toString();
}
