/*
 * Holds the create statement and the column projection for the message table used by
 * MessageDataDBHelper.
 */
package com.caldario.xixinbase.modules.chat.schema;

public class MessageTable implements ChatDbColumns {
	/**
	 * Built once when the class loads. It must keep the same columns that onUpgrade adds, since
	 * fresh installs get this statement and older files get the ALTER steps.
	 */
	private static String createSql = new StringBuffer().append("create table ")
			.append("message_date_table").append("(")
			.append(_ID + " integer primary key autoincrement,")
			.append("msgID varchar(20),")
			.append("sessionID integer,")
			.append("userId integer,")
			.append("userName varchar(100),")
			.append("avatar varchar(500),")
			.append("msgType integer,")
			.append("contentType integer,")
			.append("msgContent varchar(500),")
			.append("mediaUrl varchar(500),")
			.append("mediaPath varchar(500),")
			.append("creatTime long,")
			.append("mediaDuration integer,")
            .append("msgSendStatus integer,")
            .append("mediaSize long,")
            .append("isRead integer,")//是否已读
            .append("errorType integer,")//错误类型
            .append("errorMsg varchar(500),")//错误详情
            .append("reserve varchar(500),")//备用字段
            .append("machineRoom varchar(100),")
            .append("title varchar(100),")
            .append("source varchar(100),")
            .append("description varchar(500),")
            .append("msgByteContent blob)").toString();
	
	public static String[] getColumns() {
		// The projection order differs from the create statement, for example errorMsg comes
		// before errorType here, so cursor column positions follow this array and not the table
		// definition.
		return new String[] { _ID, 
				"msgID",
                "sessionID", 
                "userId",
                "userName",
                "avatar", 
                "msgType",
                "contentType",
                "msgContent", 
                "mediaUrl",
                "mediaPath", 
                "creatTime",
                "mediaDuration",
                "msgSendStatus",
                "mediaSize",
                "isRead",
                "reserve",
                "errorMsg",
                "errorType",
                "machineRoom",
                "msgByteContent",
                "title",
                "source",
                "description" };
	}
	

	static {
		// Prints the create statement to standard output once, when the class is loaded.
		System.out.println(createSql);
	}

	public static String getCreateSql() {
		return createSql;
	}
}
