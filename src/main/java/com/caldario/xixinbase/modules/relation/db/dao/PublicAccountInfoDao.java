/*
 * Maps PublicAccountInfo to PUBLIC_ACCOUNT_INFO, eleven nullable columns including MENU_JSON, the
 * menu JSON that PublicAccountMenu parses. Writes go through two helpers that skip nulls; reads
 * set every field and turn SQL NULL into a Java null, so a stored entity comes back with the same
 * nulls.
 */
package com.caldario.xixinbase.modules.relation.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * PUBLIC_ACCOUNT_INFO 表：关注的公众号及其菜单 JSON。
 */
public class PublicAccountInfoDao extends AbstractDao<PublicAccountInfo, Long> {

	public static final String TABLENAME = "PUBLIC_ACCOUNT_INFO";

	public static class Properties {
		/**
		 * Ordinals 0 to 10 give cursor positions from offset; bind slots are the ordinal plus one.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property PublicId = new Property(1, Long.class, "publicId", false, "PUBLIC_ID");
		public final static Property PublicName = new Property(2, String.class, "publicName", false, "PUBLIC_NAME");
		public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
		public final static Property Scopes = new Property(4, String.class, "scopes", false, "SCOPES");
		public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
		public final static Property Introduce = new Property(6, String.class, "introduce", false, "INTRODUCE");
		public final static Property MsgStus = new Property(7, Integer.class, "msgStus", false, "MSG_STUS");
		public final static Property MenuJson = new Property(8, String.class, "menuJson", false, "MENU_JSON");
		public final static Property LastTime = new Property(9, Long.class, "lastTime", false, "LAST_TIME");
		public final static Property FollowType = new Property(10, Integer.class, "followType", false, "FOLLOW_TYPE");
	}

	public PublicAccountInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	static void createTable(SQLiteDatabase db) {
		// No NOT NULL constraints: any column, including PUBLIC_ID, may be stored as NULL.
		db.execSQL("CREATE TABLE IF NOT EXISTS '" + TABLENAME + "' ('_id' INTEGER PRIMARY KEY ,"
				+ "'PUBLIC_ID' INTEGER,'PUBLIC_NAME' TEXT,'AVATAR' TEXT,'SCOPES' TEXT,'TYPE' INTEGER,"
				+ "'INTRODUCE' TEXT,'MSG_STUS' INTEGER,'MENU_JSON' TEXT,'LAST_TIME' INTEGER,"
				+ "'FOLLOW_TYPE' INTEGER);");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, PublicAccountInfo entity) {
		stmt.clearBindings();
		// Number columns go through one helper, which accepts both Integer and Long values; a null
		// id leaves the key to SQLite.
		bindLong(stmt, 1, entity.getId());
		bindLong(stmt, 2, entity.getPublicId());
		bindString(stmt, 3, entity.getPublicName());
		bindString(stmt, 4, entity.getAvatar());
		bindString(stmt, 5, entity.getScopes());
		bindLong(stmt, 6, entity.getType());
		bindString(stmt, 7, entity.getIntroduce());
		bindLong(stmt, 8, entity.getMsgStus());
		bindString(stmt, 9, entity.getMenuJson());
		bindLong(stmt, 10, entity.getLastTime());
		bindLong(stmt, 11, entity.getFollowType());
	}

	/**
	 * Skipping null leaves the slot NULL after clearBindings; longValue keeps Long values exact
	 * and widens Integer ones.
	 */
	private static void bindLong(SQLiteStatement stmt, int index, Number value) {
		if (value != null) {
			stmt.bindLong(index, value.longValue());
		}
	}

	/**
	 * Same null rule for the text columns, MENU_JSON included, so an unset menu is stored as NULL,
	 * not as an empty string.
	 */
	private static void bindString(SQLiteStatement stmt, int index, String value) {
		if (value != null) {
			stmt.bindString(index, value);
		}
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected PublicAccountInfo readEntity(Cursor cursor, int offset) {
		PublicAccountInfo entity = new PublicAccountInfo();
		readEntity(cursor, entity, offset);
		return entity;
	}

	@Override
	protected void readEntity(Cursor cursor, PublicAccountInfo entity, int offset) {
		// Every field is assigned, null included, so refreshing an existing entity replaces all
		// in-memory values with the row's.
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setPublicId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setPublicName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setScopes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setIntroduce(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setMsgStus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
		entity.setMenuJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setLastTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
		entity.setFollowType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
	}

	@Override
	protected Long updateKeyAfterInsert(PublicAccountInfo entity, long rowId) {
		// The rowid becomes the entity's id so that later updates find this row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(PublicAccountInfo entity) {
		return entity == null ? null : entity.getId();
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
