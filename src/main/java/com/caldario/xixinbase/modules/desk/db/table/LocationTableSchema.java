/*
 * Supplies the create statement for location_data_table, built once when the class loads;
 * LocationDbHelper.onCreate runs it for each new database.
 */
package com.caldario.xixinbase.modules.desk.db.table;

import android.provider.BaseColumns;

public class LocationTableSchema implements BaseColumns {
	/**
	 * Builds one string with the _id autoincrement key that BaseColumns names, plus action,
	 * position, phone, distance, sender and time columns.
	 */
	private static String createTableSql = new StringBuffer("create table location_data_table (")
			.append("_id integer primary key autoincrement,").append("action_type integer,").append("latitude double,")
			.append("longitude double,").append("phone varchar(50),").append("distance integer,")
			.append("senderId long,").append("createTime long)").toString();
	
	public static String getCreateTableSql() {
		return createTableSql;
	}
	
}
