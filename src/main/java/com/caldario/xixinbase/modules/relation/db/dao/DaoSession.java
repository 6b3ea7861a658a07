/*
 * Builds one DAO per relation table from the master's config map and exposes them through getters.
 * Each config is cloned before its identity scope is set, so sessions made from the same DaoMaster
 * keep separate entity caches while sharing one database.
 */
package com.caldario.xixinbase.modules.relation.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupDetail;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 一个数据库连接上的四个 DAO，共用同一个实体缓存。
 */
public class DaoSession extends AbstractDaoSession {

	private final UserInfoDao userInfoDao;
	private final GroupInfoDao groupInfoDao;
	private final GroupDetailDao groupDetailDao;
	private final PublicAccountInfoDao publicAccountInfoDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// Cloning keeps the master's configs unchanged, so setting this session's identity scope
		// does not affect sessions created before or after it.
		DaoConfig userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
		userInfoDaoConfig.initIdentityScope(type);
		DaoConfig groupInfoDaoConfig = daoConfigMap.get(GroupInfoDao.class).clone();
		groupInfoDaoConfig.initIdentityScope(type);
		DaoConfig groupDetailDaoConfig = daoConfigMap.get(GroupDetailDao.class).clone();
		groupDetailDaoConfig.initIdentityScope(type);
		DaoConfig publicAccountInfoDaoConfig = daoConfigMap.get(PublicAccountInfoDao.class).clone();
		publicAccountInfoDaoConfig.initIdentityScope(type);

		// Every DAO receives this session, so all four share its database connection.
		userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
		groupInfoDao = new GroupInfoDao(groupInfoDaoConfig, this);
		groupDetailDao = new GroupDetailDao(groupDetailDaoConfig, this);
		publicAccountInfoDao = new PublicAccountInfoDao(publicAccountInfoDaoConfig, this);

		// Entity classes are mapped to their DAOs so generic session calls can find the right one;
		// users are registered under BaseUserInfo, the type UserInfoDao reads and writes.
		registerDao(BaseUserInfo.class, userInfoDao);
		registerDao(GroupInfo.class, groupInfoDao);
		registerDao(GroupDetail.class, groupDetailDao);
		registerDao(PublicAccountInfo.class, publicAccountInfoDao);
	}

	public UserInfoDao getUserInfoDao() {
		return userInfoDao;
	}

	public GroupInfoDao getGroupInfoDao() {
		return groupInfoDao;
	}

	public GroupDetailDao getGroupDetailDao() {
		return groupDetailDao;
	}

	public PublicAccountInfoDao getPublicAccountInfoDao() {
		return publicAccountInfoDao;
	}
}
