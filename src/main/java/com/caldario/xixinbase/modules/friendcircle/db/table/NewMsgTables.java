/*
 * Builds two CREATE TABLE statements once, in a static initialiser. The main table stores a
 * message blob under a text key, msg_id. The child table adds post_time and userid as text, plus
 * an isRead flag that defaults to 1.
 */
package com.caldario.xixinbase.modules.friendcircle.db.table;

import android.provider.BaseColumns;

public class NewMsgTables implements BaseColumns {
	public static String CREATE_MAIN_MSG_TABLE;
	public static String CREATE_CHILD_MSG_TABLE;
	
	static {
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table fc_main_new_msg_table (");
		buffer.append("msg_id varchar(100) primary key UNIQUE,");
		buffer.append("msg_data BLOB)");
		CREATE_MAIN_MSG_TABLE = buffer.toString();
		
		// A fresh buffer keeps the first statement's text out of the second statement.
		buffer = new StringBuffer();
		buffer.append("create table fc_child_new_msg_table (");
		buffer.append("msg_id varchar(100) primary key UNIQUE,");
		buffer.append("post_time varchar(20) ,");
		buffer.append("userid varchar(20) ,");
		buffer.append("msg_data BLOB ,");
		buffer.append("isRead integer default 1)");
		CREATE_CHILD_MSG_TABLE = buffer.toString();
	}
	
}
