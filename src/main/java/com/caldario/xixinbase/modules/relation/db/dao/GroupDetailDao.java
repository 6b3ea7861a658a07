/*
 * Maps GroupDetail to GROUP_DETAIL for greenDAO and also turns a cursor over membership rows
 * joined with user names into UserInfo objects. Property ordinals fix the column order, which both
 * bindValues (1-based bind slots) and readEntity (offset-based cursor indexes) must follow.
 * Entities are keyed by the nullable _id, written back to the entity after insert.
 */
package com.caldario.xixinbase.modules.relation.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupDetail;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * GROUP_DETAIL 表：群成员关系，每个用户在每个群（类型 + 群号）中一行。
 */
public class GroupDetailDao extends AbstractDao<GroupDetail, Long> {

	public static final String TABLENAME = "GROUP_DETAIL";

	public static class Properties {
		/**
		 * Ordinal 0 is the key; each ordinal is the cursor position relative to offset in
		 * readEntity and one less than the bind slot in bindValues.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property GroupType = new Property(1, int.class, "groupType", false, "GROUP_TYPE");
		public final static Property GroupId = new Property(2, long.class, "groupId", false, "GROUP_ID");
		public final static Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
		public final static Property UserRole = new Property(4, int.class, "userRole", false, "USER_ROLE");
		public final static Property DutieStr = new Property(5, String.class, "dutieStr", false, "DUTIE_STR");
		public final static Property NameCard = new Property(6, String.class, "nameCard", false, "NAME_CARD");
	}

	public GroupDetailDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	static void createTable(SQLiteDatabase db) {
		// IF NOT EXISTS lets onCreate run on an existing file; the four INTEGER NOT NULL columns
		// match the primitive fields that bindValues always binds.
		db.execSQL("CREATE TABLE IF NOT EXISTS '" + TABLENAME + "' ('_id' INTEGER PRIMARY KEY ,"
				+ "'GROUP_TYPE' INTEGER NOT NULL ,'GROUP_ID' INTEGER NOT NULL ,'USER_ID' INTEGER NOT NULL ,"
				+ "'USER_ROLE' INTEGER NOT NULL ,'DUTIE_STR' TEXT,'NAME_CARD' TEXT);");
	}

	/**
	 * 读取成员查询的结果：GROUP_DETAIL 的全部列（g.*）加上 USER_INFO 的 USER_NAME 和 AVATAR，每行一个用户。
	 * 游标由调用方关闭。
	 */
	public List<UserInfo> loadUserInfoByDetail(Cursor cursor) {
		List<UserInfo> users = new ArrayList<UserInfo>();
		// Indexes are looked up by name once, before the loop; getColumnIndex returns -1 for a
		// column the query did not select.
		int userId = cursor.getColumnIndex(Properties.UserId.columnName);
		int userRole = cursor.getColumnIndex(Properties.UserRole.columnName);
		int dutieStr = cursor.getColumnIndex(Properties.DutieStr.columnName);
		int nameCard = cursor.getColumnIndex(Properties.NameCard.columnName);
		int userName = cursor.getColumnIndex(UserInfoDao.Properties.UserName.columnName);
		int avatar = cursor.getColumnIndex(UserInfoDao.Properties.Avatar.columnName);
		// moveToNext continues from the cursor's current position, so a fresh cursor is read from
		// its first row; an empty result gives an empty list, never null.
		while (cursor.moveToNext()) {
			UserInfo user = new UserInfo();
			user.setUserId(cursor.getInt(userId));
			user.setUserRole(cursor.getInt(userRole));
			user.setDutieStr(cursor.getString(dutieStr));
			user.setNameCard(cursor.getString(nameCard));
			user.setUserName(cursor.getString(userName));
			user.setAvatar(cursor.getString(avatar));
			users.add(user);
		}
		return users;
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, GroupDetail entity) {
		stmt.clearBindings();
		Long id = entity.getId();
		// A null id leaves slot 1 unbound, so SQLite assigns the rowid on insert.
		if (id != null) {
			stmt.bindLong(1, id);
		}
		stmt.bindLong(2, entity.getGroupType());
		stmt.bindLong(3, entity.getGroupId());
		stmt.bindLong(4, entity.getUserId());
		stmt.bindLong(5, entity.getUserRole());
		String dutieStr = entity.getDutieStr();
		// Null text is skipped rather than bound; after clearBindings the slot is NULL.
		if (dutieStr != null) {
			stmt.bindString(6, dutieStr);
		}
		String nameCard = entity.getNameCard();
		if (nameCard != null) {
			stmt.bindString(7, nameCard);
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected GroupDetail readEntity(Cursor cursor, int offset) {
		// Columns are read in Properties order from offset, which is nonzero when these columns
		// follow others in a wider query.
		return new GroupDetail(cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.getInt(offset + 1), cursor.getLong(offset + 2), cursor.getInt(offset + 3),
				cursor.getInt(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	}

	@Override
	protected void readEntity(Cursor cursor, GroupDetail entity, int offset) {
		// Refresh copies back only the row id and name card, the two fields GroupDetail lets
		// change.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setNameCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	}

	@Override
	protected Long updateKeyAfterInsert(GroupDetail entity, long rowId) {
		// The rowid becomes the entity's id, so later updates and deletes of this object find its
		// row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(GroupDetail entity) {
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
