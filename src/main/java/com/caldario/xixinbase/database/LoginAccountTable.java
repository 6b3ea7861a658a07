/*
 * Describes login_account_table, which holds the account, pwd and header strings: getColumns gives
 * the four-column projection and getCreateSql the create statement.
 */
package com.caldario.xixinbase.database;

import android.provider.BaseColumns;

public class LoginAccountTable implements BaseColumns 
{

    public static String[] getColumns() 
    {
        return new String[] {_ID, "account", "pwd", "header"};
    }

    public static String getCreateSql() 
    {
        return createSql;
    }

    /**
     * Built once when the class loads and returned unchanged by every getCreateSql call.
     */
    private static String createSql = new StringBuffer().append("create table login_account_table(")
            .append("_id integer primary key autoincrement,").append("account varchar(50),")
            .append("pwd varchar(50),").append("header varchar(500))").toString();
}
