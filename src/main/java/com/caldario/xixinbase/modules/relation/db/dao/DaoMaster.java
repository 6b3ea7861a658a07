/*
 * Creates the four relation tables and registers their DAOs against one SQLiteDatabase; newSession
 * then builds a DaoSession from the registered configs. DevOpenHelper handles table creation on a
 * new file and drop-and-recreate on a version change.
 */
package com.caldario.xixinbase.modules.relation.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * 关系数据库（用户、群、群成员、公众号四张表）的入口。
 */
public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Passed to both SQLiteOpenHelper and AbstractDaoMaster; raising it makes onUpgrade run, which
	 * discards all data in the four tables.
	 */
	public static final int SCHEMA_VERSION = 1;

	/**
	 * 版本变化时删掉全部表重建，数据在下一次同步时重新拉取。
	 */
	public static class DevOpenHelper extends SQLiteOpenHelper {

		public DevOpenHelper(Context context, String name, CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			UserInfoDao.createTable(db);
			GroupInfoDao.createTable(db);
			GroupDetailDao.createTable(db);
			PublicAccountInfoDao.createTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// IF EXISTS lets the drops succeed even when a table was never created; onCreate then
			// builds all four tables again.
			db.execSQL("DROP TABLE IF EXISTS '" + UserInfoDao.TABLENAME + "'");
			db.execSQL("DROP TABLE IF EXISTS '" + GroupInfoDao.TABLENAME + "'");
			db.execSQL("DROP TABLE IF EXISTS '" + GroupDetailDao.TABLENAME + "'");
			db.execSQL("DROP TABLE IF EXISTS '" + PublicAccountInfoDao.TABLENAME + "'");
			onCreate(db);
		}
	}

	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		// Registration order does not matter, but each DAO used by DaoSession must be registered
		// here or its config lookup returns null.
		registerDaoClass(UserInfoDao.class);
		registerDaoClass(GroupInfoDao.class);
		registerDaoClass(GroupDetailDao.class);
		registerDaoClass(PublicAccountInfoDao.class);
	}

	@Override
	public DaoSession newSession() {
		// Session scope: within one session, loading the same key returns the same cached entity
		// object.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		return new DaoSession(db, type, daoConfigMap);
	}
}
