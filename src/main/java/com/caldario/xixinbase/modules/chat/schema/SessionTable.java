/*
 * Holds the create statement and the column projection for the session history table used by
 * SessionHistoryDBHelper.
 */
package com.caldario.xixinbase.modules.chat.schema;

public class SessionTable implements ChatDbColumns {
	/**
	 * On a fresh table topMsg and newMsgNotify default to 0; the other columns have no default.
	 */
	private static String createSql = new StringBuffer().append(
			"create table " + "session_istory" + " (")
			.append(_ID + " integer primary key autoincrement,")
			.append("userId integer,")
			.append("userName varchar(50),")
			.append("avatar varchar(500),")
			.append("sessionType integer,")
			.append("msgType integer,")
			.append("contentType integer,")
			.append("msgContent varchar(500),")
			.append("creatTime long,")
			.append("modifyTime long,")
			.append("unreadMsg integer,")
			.append("isOnline integer,")
			.append("onlineType integer,")
			.append("institutionId integer,")
			.append("deletelStatus integer,")
			.append("topMsg long default 0,")
			.append("newMsgNotify integer default 0,") 
			.append("institutionName varchar(500),")
			.append("frienddelstatus integer)").toString();
	public static String[] getColumns() {
		// institutionName comes before institutionId and isOnline here, unlike in the create
		// order, so cursor positions follow this array.
		return new String[] { 
				_ID, 
				"userId",
				"userName", 
				"avatar",
				"sessionType", 
				"msgType",
				"contentType",
				"msgContent", 
				"creatTime",
				"modifyTime", 
				"unreadMsg",
				"institutionName",
				"institutionId",
				"isOnline", 
				"deletelStatus",
				"onlineType", 
				"topMsg",
				"newMsgNotify",
				"frienddelstatus"
				};
	}

	static {
		// Prints the create statement to standard output when the class is first loaded.
		System.out.println(createSql);
	}
	
	public static String getCreateSql(){
		return createSql;
	}
	
}
