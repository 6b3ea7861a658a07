/*
 * Maps BaseUserInfo to USER_INFO for greenDAO, converting between the entity's primitive _id,
 * where 0 marks an unsaved user, and the nullable Long key that greenDAO works with.
 */
package com.caldario.xixinbase.modules.relation.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.caldario.xixinbase.bean.BaseUserInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * USER_INFO 表：每个联系人一行（编号、名字、头像）。行号存在 BaseUserInfo 的 _id 里，0 表示尚未入库。
 */
public class UserInfoDao extends AbstractDao<BaseUserInfo, Long> {

	public static final String TABLENAME = "USER_INFO";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
		public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
		public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
	}

	public UserInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	static void createTable(SQLiteDatabase db) {
		// USER_ID is NOT NULL, which holds because bindValues always binds the primitive userId.
		db.execSQL("CREATE TABLE IF NOT EXISTS '" + TABLENAME + "' ('_id' INTEGER PRIMARY KEY ,"
				+ "'USER_ID' INTEGER NOT NULL ,'USER_NAME' TEXT,'AVATAR' TEXT);");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, BaseUserInfo entity) {
		stmt.clearBindings();
		// An id of 0 leaves the key slot unbound, so SQLite assigns a new rowid on insert.
		if (entity.get_id() != 0) {
			stmt.bindLong(1, entity.get_id());
		}
		stmt.bindLong(2, entity.getUserId());
		String userName = entity.getUserName();
		if (userName != null) {
			stmt.bindString(3, userName);
		}
		String avatar = entity.getAvatar();
		if (avatar != null) {
			stmt.bindString(4, avatar);
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected BaseUserInfo readEntity(Cursor cursor, int offset) {
		BaseUserInfo entity = new BaseUserInfo();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, BaseUserInfo entity, int offset) {
		// A NULL key reads back as 0, the same unsaved marker that bindValues and getKey test.
		entity.set_id(cursor.isNull(offset) ? 0 : cursor.getLong(offset));
		entity.setUserId(cursor.getInt(offset + 1));
		entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
	}

	@Override
	protected Long updateKeyAfterInsert(BaseUserInfo entity, long rowId) {
		// Stores the rowid so the entity no longer counts as unsaved: getKey and bindValues now
		// see a nonzero id.
		entity.set_id(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(BaseUserInfo entity) {
		// Returning null for 0 tells greenDAO the entity has no key yet, matching the nullable
		// Long key the other DAOs use.
		return entity == null || entity.get_id() == 0 ? null : entity.get_id();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
