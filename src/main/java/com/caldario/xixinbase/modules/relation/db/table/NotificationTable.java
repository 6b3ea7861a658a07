/*
 * Defines the notification table's name, column names and CREATE TABLE statement, and
 * NotificationHelper.onCreate executes whatever getCreateSql returns. The _ID column comes from
 * BaseColumns and serves as the autoincrement key.
 */
package com.caldario.xixinbase.modules.relation.db.table;

import android.provider.BaseColumns;

public class NotificationTable implements BaseColumns {

    public static final String TABLE_NAME = "notification_table";

    public static final String IS_HANDELN = "isHandeln";

    public static final String MSG_TYPE = "msgType";

    public static final String MSG_ID = "msgId";

    public static final String MSG_TITLE = "msgTitle";

    public static final String MSG_DESC = "msgDesc";

    public static final String MSG_TIME = "msgTime";

    public static final String SEND_URER_INFO = "sendUserInfo";

    public static final String RECEIVE_USER_INFO = "receiveUserInfo";

    public static final String IS_READ = "isRead";

    public static final String GROUP_TYPE = "groupType";

    /**
     * The statement is held in a mutable static, so setCreateSql only affects a database whose
     * file has not yet been created; an existing file keeps its table.
     */
    private static String createSql = "create table " + TABLE_NAME + "("
            + _ID + " integer primary key autoincrement," 
            + MSG_ID + " varchar(50)," 
            + MSG_TYPE + " integer," 
            + IS_HANDELN + " integer,"
            + MSG_TITLE + " text," 
            + MSG_DESC + " text," 
            + MSG_TIME + " text,"
            + SEND_URER_INFO + " text," 
            + RECEIVE_USER_INFO + " text," 
            + GROUP_TYPE + " integer," 
            + IS_READ
            + " integer)";

    public static String[] getColumns() {
        // IS_READ comes before GROUP_TYPE here, the reverse of their order in the CREATE
        // statement, so cursors built from this projection should be read by column name or by
        // this array's positions.
        String[] stratches = { _ID, MSG_ID, MSG_TYPE, IS_HANDELN, MSG_TITLE,
                MSG_DESC, MSG_TIME, SEND_URER_INFO, RECEIVE_USER_INFO, IS_READ,
                GROUP_TYPE };
        return stratches;

    }
    
    static {
        // Runs once when the class loads and prints the statement to standard output.
        System.out.println(createSql);
    }

    public static String getCreateSql() {
        return createSql;
    }

    public static void setCreateSql(String createSql) {
        NotificationTable.createSql = createSql;
    }
    
    
}
