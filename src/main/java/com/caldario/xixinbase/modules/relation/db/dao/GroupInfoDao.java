/*
 * Maps the seven stored fields of GroupInfo to GROUP_INFO for greenDAO. Every column other than
 * _id is nullable, and boxed fields carry NULL in both directions. Loading builds entities through
 * the no-argument constructor and the shared readEntity, so server-only fields of a loaded group
 * stay at their defaults.
 */
package com.caldario.xixinbase.modules.relation.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * GROUP_INFO 表：本地保存的群、讨论组、班级和好友/家人分组。成员在 GROUP_DETAIL 表。
 */
public class GroupInfoDao extends AbstractDao<GroupInfo, Long> {

	public static final String TABLENAME = "GROUP_INFO";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property GroupId = new Property(1, Long.class, "groupId", false, "GROUP_ID");
		public final static Property GroupName = new Property(2, String.class, "groupName", false, "GROUP_NAME");
		public final static Property GroupAvatar = new Property(3, String.class, "groupAvatar", false, "GROUP_AVATAR");
		public final static Property QunType = new Property(4, Integer.class, "qunType", false, "QUN_TYPE");
		public final static Property ClassType = new Property(5, Integer.class, "classType", false, "CLASS_TYPE");
		public final static Property GroupDesc = new Property(6, String.class, "groupDesc", false, "GROUP_DESC");
	}

	public GroupInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	static void createTable(SQLiteDatabase db) {
		// No NOT NULL constraints, unlike GROUP_DETAIL, so a group can be stored with only some of
		// its fields known.
		db.execSQL("CREATE TABLE IF NOT EXISTS '" + TABLENAME + "' ('_id' INTEGER PRIMARY KEY ,"
				+ "'GROUP_ID' INTEGER,'GROUP_NAME' TEXT,'GROUP_AVATAR' TEXT,'QUN_TYPE' INTEGER,"
				+ "'CLASS_TYPE' INTEGER,'GROUP_DESC' TEXT);");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, GroupInfo entity) {
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// Each value is bound only when present; any slot left unbound after clearBindings is
		// written as NULL.
		Long groupId = entity.getGroupId();
		if (groupId != null) {
			stmt.bindLong(2, groupId);
		}
		String groupName = entity.getGroupName();
		if (groupName != null) {
			stmt.bindString(3, groupName);
		}
		String groupAvatar = entity.getGroupAvatar();
		if (groupAvatar != null) {
			stmt.bindString(4, groupAvatar);
		}
		Integer qunType = entity.getQunType();
		if (qunType != null) {
			stmt.bindLong(5, qunType);
		}
		Integer classType = entity.getClassType();
		if (classType != null) {
			stmt.bindLong(6, classType);
		}
		String groupDesc = entity.getGroupDesc();
		if (groupDesc != null) {
			stmt.bindString(7, groupDesc);
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected GroupInfo readEntity(Cursor cursor, int offset) {
		GroupInfo entity = new GroupInfo();
		// Both readEntity forms share the column logic, so a new column needs handling in one
		// place only.
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, GroupInfo entity, int offset) {
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		// setGroupId, setQunType and setClassType take primitives, so a NULL column is skipped
		// rather than passed; when refreshing an existing entity, the old value then stays.
		if (!cursor.isNull(offset + 1)) {
			entity.setGroupId(cursor.getLong(offset + 1));
		}
		entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setGroupAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		if (!cursor.isNull(offset + 4)) {
			entity.setQunType(cursor.getInt(offset + 4));
		}
		if (!cursor.isNull(offset + 5)) {
			entity.setClassType(cursor.getInt(offset + 5));
		}
		entity.setGroupDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	}

	@Override
	protected Long updateKeyAfterInsert(GroupInfo entity, long rowId) {
		// The rowid becomes the key, so later updates of this object target the inserted row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(GroupInfo entity) {
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
