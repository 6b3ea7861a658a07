/*
 * Caches groups, group memberships, user profiles and public accounts in a per-login-user SQLite
 * database, using greenDAO DAOs held by a lazily built singleton. initContext must run before the
 * first getInstance, because getInstance opens a file named DB_NAME plus the current login user
 * number from preferences. The family queries also need that context, to open a separate family.db
 * under the app's files directory. Group rows are looked up by qun type plus group id.
 * GROUP_DETAIL rows link a group type and id to a user id, and the raw SQL queries join them to
 * USER_INFO to return members with names and avatars. logOut clears the singleton and closes the
 * database, so the next getInstance opens the file for whichever user is then logged in.
 */
package com.caldario.xixinbase.modules.relation.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupDetail;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.dao.DaoMaster;
import com.caldario.xixinbase.modules.relation.db.dao.DaoSession;
import com.caldario.xixinbase.modules.relation.db.dao.GroupDetailDao;
import com.caldario.xixinbase.modules.relation.db.dao.GroupInfoDao;
import com.caldario.xixinbase.modules.relation.db.dao.PublicAccountInfoDao;
import com.caldario.xixinbase.modules.relation.db.dao.UserInfoDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class RelationDB {
	/**
	 * This is a prefix: the login user number is appended, so user number 7 opens relationDB7.
	 */
	public static final String DB_NAME = "relationDB";
	/**
	 * Static application context set by initContext; both the greenDAO helper and the family.db
	 * queries read it.
	 */
	private static Context mContext;
	/**
	 * Null until the first getInstance, and null again after logOut.
	 */
	private static RelationDB instance;
	/**
	 * All four DAOs come from one DaoSession created in getInstance, so they share the same open
	 * SQLiteDatabase.
	 */
	private GroupInfoDao groupInfoDao;
	private GroupDetailDao groupDetailDao;
	private UserInfoDao userInfoDao;
	private PublicAccountInfoDao publicDao;

	private RelationDB() {

	}

	/**
	 * Synchronized so two threads cannot both see a null instance and open two helpers. The DAOs
	 * are filled in before the instance is returned. With no stored login user number, the default
	 * 0 opens relationDB0.
	 */
	public static synchronized RelationDB getInstance() {
		if (instance == null) {
			instance = new RelationDB();
			// 每个登录用户使用各自的数据库
			int i = AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0);
			// greenDAO's DevOpenHelper drops and recreates all tables when the schema version
			// changes, so cached rows do not survive a schema upgrade.
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
					mContext, DB_NAME + i, null);
			// getWritableDatabase creates the file and its tables on first use.
			SQLiteDatabase db = helper.getWritableDatabase();
			DaoSession daoSession = new DaoMaster(db).newSession();
			instance.groupInfoDao = daoSession.getGroupInfoDao();
			instance.groupDetailDao = daoSession.getGroupDetailDao();
			instance.userInfoDao = daoSession.getUserInfoDao();
			instance.publicDao = daoSession.getPublicAccountInfoDao();
		}
		return instance;
	}

	/**
	 * Must be called before the first getInstance and before queryFamilys or queryFamilyRelation,
	 * since all of them read mContext.
	 */
	public static void initContext(Context context) {
		mContext = context;
	}

	/**
	 * Deletes every group row whose qun type is among the arguments; deleteGroupInfos(1, 3)
	 * removes rows of types 1 and 3. GROUP_DETAIL member rows are left in place.
	 * executeDeleteWithoutDetachingEntities runs a plain SQL delete without evicting already
	 * loaded entities from the session cache.
	 */
	public void deleteGroupInfos(int... qunTypes) {
		if (groupInfoDao != null) {
			// The varargs are boxed into a list because in() takes objects.
			List<Integer> types = new ArrayList<Integer>();
			for (int type : qunTypes) {
				types.add(type);
			}
			groupInfoDao.queryBuilder()
					.where(GroupInfoDao.Properties.QunType.in(types))
					.buildDelete().executeDeleteWithoutDetachingEntities();
		}
	}

	/**
	 * Removes one group row by qun type and id; its member rows stay.
	 */
	public void deleteGroupInfo(int qunType, long groupId) {
		if (groupInfoDao != null) {
			groupInfoDao
					.queryBuilder()
					.where(GroupInfoDao.Properties.QunType.eq(qunType),
							GroupInfoDao.Properties.GroupId.eq(groupId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
		}
	}

	/**
	 * Works as an upsert. unique() gives null when no row matches, and then the whole argument is
	 * inserted. Otherwise only name and avatar are copied onto the stored row, so other fields of
	 * the argument are not written. unique() throws if more than one row matches.
	 */
	public void insertGroupInfo(GroupInfo group) {
		GroupInfo groupInfo = groupInfoDao
				.queryBuilder()
				.where(GroupInfoDao.Properties.QunType.eq(group.getQunType()),
						GroupInfoDao.Properties.GroupId.eq(group.getGroupId()))
				.unique();
		if (groupInfo == null) {
			groupInfoDao.insert(group);
		} else {
			groupInfo.setGroupName(group.getGroupName());
			groupInfo.setGroupAvatar(group.getGroupAvatar());
			groupInfoDao.update(groupInfo);
		}
	}

	/**
	 * Shares the instance lock with updateUserInfo, addMember and insertPublicAccount.
	 */
	public synchronized void deleteGroupDetail(int groupType, long groupId) {
		groupDetailDao
				.queryBuilder()
				.where(GroupDetailDao.Properties.GroupType.eq(groupType),
						GroupDetailDao.Properties.GroupId.eq(groupId))
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/**
	 * Each member's profile is upserted first, and then a GROUP_DETAIL row is inserted under the
	 * group's qun type and class id. Reading members back therefore needs the class id, as
	 * queryGroupInfo uses. Calling this twice for the same group adds a second row per member
	 * unless deleteGroupDetail runs first. A null member list does nothing.
	 */
	public void insertGroupDetails(GroupInfo group, boolean isEmpty) {
		List<UserInfo> members = group.getMembers();
		if (members != null) {
			for (UserInfo userInfo : members) {
				updateUserInfo(userInfo, isEmpty);
				// The null key leaves the row id to be assigned on insert.
				GroupDetail groupDetail = new GroupDetail(null,
						group.getQunType(), group.getClassId(),
						userInfo.getUserId(), userInfo.getUserRole(),
						userInfo.getDutieStr(), userInfo.getNameCard());
				groupDetailDao.insert(groupDetail);
			}
		}
	}

	/**
	 * 更新用户信息 如果数据库中没有就添加
	 * 
	 * @param userInfo
	 * @param isEmpty
	 *            昵称和头像是否有变化
	 */
	public synchronized void updateUserInfo(UserInfo userInfo, boolean isEmpty) {
		// Looks up by user id alone.
		BaseUserInfo user = userInfoDao
				.queryBuilder()
				.where(UserInfoDao.Properties.UserId.eq(userInfo.getUserId()))
				.unique();
		// A new user is inserted whole. An existing one gets only name and avatar overwritten, and
		// only when isEmpty is true; other stored columns stay as they are.
		if (user == null) {
			userInfoDao.insert(userInfo);
		} else if (isEmpty) {
			user.setUserName(userInfo.getUserName());
			user.setAvatar(userInfo.getAvatar());
			userInfoDao.update(user);
		}
	}

	/**
	 * 查找数据库中的班级，兴趣和扇子群等
	 * 
	 * @param qunType
	 * @return
	 */
	public List<GroupInfo> queryGroupsByTypes(int... qunType) {
		// Boxes the varargs into Integer[] for in(); for example (1, 2) becomes {1, 2}.
		Integer[] types = new Integer[qunType.length];
		int i = 0;
		for (int type : qunType) {
			types[i] = type;
			++i;
		}
		return groupInfoDao.queryBuilder()
				.where(GroupInfoDao.Properties.QunType.in(types)).list();
	}

	/**
	 * 查找数据库中的班级
	 * 
	 * @param qunType
	 * @return
	 */
	public List<GroupInfo> queryGroupsByTypes(Integer[] classTypes,
			int... qunType) {
		Integer[] types = new Integer[qunType.length];
		int i = 0;
		for (int type : qunType) {
			types[i] = type;
			++i;
		}
		// The two conditions are ANDed: the qun type must be in types and the class type in
		// classTypes.
		QueryBuilder<GroupInfo> groupInfo = groupInfoDao.queryBuilder()
				.where(GroupInfoDao.Properties.QunType.in(types),
						GroupInfoDao.Properties.ClassType.in(classTypes));
		return groupInfo.list();
	}

	/**
	 * 从数据库中获取一个Group
	 * 
	 * @param qunType
	 * @param groupId
	 */
	public GroupInfo queryGroupInfo(int qunType, long groupId) {
		// Once the group row is found, its members are loaded by qun type and class id and
		// attached. The result is null when no group matches.
		GroupInfo groupInfo = groupInfoDao
				.queryBuilder()
				.where(GroupInfoDao.Properties.QunType.eq(qunType),
						GroupInfoDao.Properties.GroupId.eq(groupId)).unique();
		if (groupInfo != null) {
			List<UserInfo> members = queryGroupAllUser(groupInfo.getQunType(),
					groupInfo.getClassId());
			groupInfo.setMembers(members);
		}
		return groupInfo;
	}

	/**
	 * 填充群详情
	 * 
	 * @param groupInfos
	 */
	public void setMembers(List<GroupInfo> groupInfos) {
		// Runs one join query per group, so N groups cost N queries. Members are set in place on
		// the passed objects.
		for (GroupInfo groupInfo : groupInfos) {
			List<UserInfo> members = queryGroupAllUser(groupInfo.getQunType(),
					groupInfo.getClassId());
			groupInfo.setMembers(members);
		}
	}

	/**
	 * 查询家庭的Id
	 * 
	 * @param relationSex
	 *            查询条件的性别
	 * @param familySex
	 *            家庭性别
	 * @return
	 */
	public List<Integer> queryFamilys(int relationSex, int familySex) {
		// The file is opened read-write because OPEN_READONLY is not set. It must already exist,
		// since without CREATE_IF_NECESSARY openDatabase throws. It is opened and closed on every
		// call.
		SQLiteDatabase familyDb = SQLiteDatabase.openDatabase(mContext
				.getFilesDir() + "/family.db", null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		List<Integer> familys = new ArrayList<Integer>();
		if (familyDb.isOpen()) {
			// Both values are bound as strings. DISTINCT lists each family id once even when
			// several relation rows match.
			Cursor fcursor = familyDb
					.rawQuery(
							"SELECT DISTINCT FAMILY_ID FROM FAMILY_RELATION WHERE RELATION_SEX = ? and FAMILY_SEX = ?",
							new String[] { relationSex + "", familySex + "" });
			while (fcursor.moveToNext()) {
				familys.add(fcursor.getInt(fcursor
						.getColumnIndex("FAMILY_ID")));
			}
			fcursor.close();
			familyDb.close();
		}
		return familys;
	}

	/**
	 * Returns the first matching family id, or 0 when nothing matches or the database is not open.
	 */
	public int queryFamilyRelation(int relationId, int familySex) {
		int familyId = 0;
		SQLiteDatabase familyDb = SQLiteDatabase.openDatabase(mContext
				.getFilesDir() + "/family.db", null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		if (familyDb.isOpen()) {
			Cursor fcursor = familyDb
					.rawQuery(
							"SELECT FAMILY_ID FROM FAMILY_RELATION WHERE RELATION_ID = ?  and FAMILY_SEX = ?",
							new String[] { relationId + "", familySex + "" });
			// The count check keeps moveToFirst off an empty cursor. If several rows match, only
			// the first returned row is used.
			if (fcursor.getCount() > 0) {
				fcursor.moveToFirst();
				familyId = fcursor.getInt(fcursor.getColumnIndex("FAMILY_ID"));
			}
			fcursor.close();
			familyDb.close();
		}
		return familyId;
	}

	/**
	 * 从指定群类型中随机获取用户
	 * 
	 * @param num
	 * @param type
	 * @return
	 */
	public List<UserInfo> queryRandomUserInfo(int num, int... type) {
		// Joins GROUP_DETAIL to USER_INFO on user id and appends an in-list with one placeholder
		// per type. With type {1, 4} and num 5, the loop adds "and g.<group type> in ( ? , ? )
		// order by random() limit 5", and args becomes {"1", "4"}. num is concatenated into the
		// text rather than bound.
		String sql = "select g.* , u."
				+ UserInfoDao.Properties.UserName.columnName
				+ ", u."
				+ UserInfoDao.Properties.Avatar.columnName
				+ " from USER_INFO as u join GROUP_DETAIL as g where u."
				+ UserInfoDao.Properties.UserId.columnName
				+ " = g."
				+ GroupDetailDao.Properties.UserId.columnName;
		String[] args = new String[type.length];
		int i = 0;
		for (int type1 : type) {
			args[i] = type1 + "";
			if (i != 0) {
				sql += ", ? ";
			} else {
				sql += " and g." + GroupDetailDao.Properties.GroupType.columnName + " in ( ? ";
			}
			++i;
			if (i == type.length) {
				sql += ") order by random() limit " + num;
			}
		}
		// If mapping the cursor throws, the exception is printed and null is returned. The finally
		// block closes the cursor either way.
		Cursor c = groupDetailDao.getDatabase().rawQuery(sql, args);
		List<UserInfo> users = null;
		try {
			users = groupDetailDao.loadUserInfoByDetail(c);
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			c.close();
		}
		return users;
	}

	/**
	 * 查询班级所有的人,联动UserInfo表
	 * 
	 * @return
	 */
	public List<UserInfo> queryGroupAllUser(int groupType, long groupId) {
		// Members of one group, with group type and group id both bound as parameters.
		String sql = "select g.* , u."
				+ UserInfoDao.Properties.UserName.columnName
				+ ", u."
				+ UserInfoDao.Properties.Avatar.columnName
				+ " from USER_INFO as u join GROUP_DETAIL as g where u."
				+ UserInfoDao.Properties.UserId.columnName
				+ " = g."
				+ GroupDetailDao.Properties.UserId.columnName
				+ " and g."
				+ GroupDetailDao.Properties.GroupType.columnName
				+ " = ? and g."
				+ GroupDetailDao.Properties.GroupId.columnName
				+ " = ?";
		Cursor c = groupDetailDao.getDatabase().rawQuery(
				sql,
				new String[] { groupType + "", groupId + "" });
		List<UserInfo> users = null;
		try {
			users = groupDetailDao.loadUserInfoByDetail(c);
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			c.close();
		}
		return users;
	}

	/**
	 * Same join as queryGroupAllUser, narrowed to the given roles.
	 */
	public List<UserInfo> queryUserInfoByUserRole(int groupType, long groupId,
			int... userRole) {
		StringBuilder sql = new StringBuilder();
		sql.append("select g.* , u." + UserInfoDao.Properties.UserName.columnName
				+ ", u." + UserInfoDao.Properties.Avatar.columnName);
		sql.append(" from USER_INFO as u join GROUP_DETAIL as g ");
		sql.append("where u." + UserInfoDao.Properties.UserId.columnName
				+ " = g." + GroupDetailDao.Properties.UserId.columnName);
		// args holds the roles first and then group type and group id, matching the placeholder
		// order in the SQL. For roles {2, 3}, type 1 and id 100, args is {"2", "3", "1", "100"}.
		String[] args = new String[userRole.length + 2];
		int i = 0;
		for (int role : userRole) {
			args[i] = role + "";
			if (i != 0) {
				sql.append(", ? ");
			} else {
				sql.append(" and g." + GroupDetailDao.Properties.UserRole.columnName + " in ( ? ");
			}
			++i;
			if (i == userRole.length) {
				sql.append(")");
			}
		}
		sql.append(" and g." + GroupDetailDao.Properties.GroupType.columnName +
				" = ? and g." + GroupDetailDao.Properties.GroupId.columnName
				+ " = ?");
		args[userRole.length] = groupType + "";
		args[userRole.length + 1] = groupId + "";
		Cursor c = groupDetailDao.getDatabase().rawQuery(sql.toString(), args);
		List<UserInfo> users = null;
		try {
			users = groupDetailDao.loadUserInfoByDetail(c);
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			c.close();
		}
		return users;
	}

	/**
	 * Counts join rows for one user in one group whose role is among those given, and returns true
	 * when the count is above 0. The parameter order (type, user, group) differs from the SQL
	 * order, so args is filled as roles, type, group id, user id.
	 */
	public boolean isUserSomeRoleInGroup(int groupType, int userId,
			long groupId, int... userRole) {
		StringBuilder sql = new StringBuilder();
		sql.append("select count(*)");
		sql.append(" from USER_INFO as u join GROUP_DETAIL as g ");
		sql.append("where u." + UserInfoDao.Properties.UserId.columnName
				+ " = g." + GroupDetailDao.Properties.UserId.columnName);
		String[] args = new String[userRole.length + 3];
		int i = 0;
		for (int role : userRole) {
			args[i] = role + "";
			if (i != 0) {
				sql.append(", ? ");
			} else {
				sql.append(" and g." + GroupDetailDao.Properties.UserRole.columnName + " in ( ? ");
			}
			++i;
			if (i == userRole.length) {
				sql.append(")");
			}
		}
		sql.append(" and g." + GroupDetailDao.Properties.GroupType.columnName +
				" = ? and g." + GroupDetailDao.Properties.GroupId.columnName
				+ " = ?")
				.append(" and u." + UserInfoDao.Properties.UserId.columnName
						+ " = ?");
		args[userRole.length] = groupType + "";
		args[userRole.length + 1] = groupId + "";
		args[userRole.length + 2] = userId + "";

		Cursor c = groupDetailDao.getDatabase().rawQuery(sql.toString(), args);
		boolean issome = false;
		// count(*) always yields exactly one row, so moveToFirst lands on it. A failure while
		// reading leaves the result false.
		c.moveToFirst();
		try {
			issome = c.getInt(0) > 0;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return issome;
	}

	/**
	 * 联动两个表来显示成员
	 * 
	 * @param userId
	 * @param groupType
	 * @return
	 */
	public List<UserInfo> queryUserInfo(int userId, int groupType) {
		// Lists every membership of one user in groups of one type, each row carrying the user's
		// name and avatar. The user id placeholder comes before the type, matching the argument
		// array.
		String select = "select g.* , u."
				+ UserInfoDao.Properties.UserName.columnName + ", u."
				+ UserInfoDao.Properties.Avatar.columnName;
		String where = " from USER_INFO as u join GROUP_DETAIL as g ";
		String join = "where u." + UserInfoDao.Properties.UserId.columnName
				+ " = g." + GroupDetailDao.Properties.UserId.columnName;
		String arg = " and g." + GroupDetailDao.Properties.UserId.columnName
				+ " = ? and g." + GroupDetailDao.Properties.GroupType.columnName
				+ " = ?";
		Cursor c = groupDetailDao.getDatabase().rawQuery(select + where + join
				+ arg, new String[] { userId + "", groupType + "" });
		List<UserInfo> users = null;
		try {
			users = groupDetailDao.loadUserInfoByDetail(c);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return users;
	}

	/**
	 * insertInTx writes the whole list in one transaction. Unlike insertPublicAccount, it does not
	 * check for existing rows with the same public id.
	 */
	public void insertPublicAccountInfo(List<PublicAccountInfo> publicAccounts) {
		publicDao.insertInTx(publicAccounts);
	}

	/**
	 * Uses list() instead of unique(), so several rows with the same user id give the first one
	 * rather than an exception. Returns null when there is none.
	 */
	public BaseUserInfo queryUserInfoAll(int userId) {
		List<BaseUserInfo> baseUserInfos = userInfoDao.queryBuilder()
				.where(UserInfoDao.Properties.UserId.eq(userId)).list();
		if (baseUserInfos == null || baseUserInfos.isEmpty()) {
			return null;
		} else {
			return baseUserInfos.get(0);
		}
	}

	/**
	 * Ids with no stored user are simply missing from the result.
	 */
	public List<BaseUserInfo> queryUserInfosAll(List<Integer> userIds) {
		return userInfoDao.queryBuilder()
				.where(UserInfoDao.Properties.UserId.in(userIds)).list();
	}

	/**
	 * 查询此群是否存在
	 * 
	 * @param qunType
	 * @param qunId
	 * @return
	 */
	public boolean isExistGroup(int qunType, long qunId) {
		// count() answers without loading the entity.
		return groupInfoDao
				.queryBuilder()
				.where(GroupInfoDao.Properties.QunType.eq(qunType),
						GroupInfoDao.Properties.GroupId.eq(qunId)).count() > 0;
	}

	/**
	 * True when a GROUP_DETAIL row links this user to this group.
	 */
	public boolean isExist(int groupType, long groupId, int userId) {
		return groupDetailDao.queryBuilder()
				.where(GroupDetailDao.Properties.GroupType.eq(groupType),
						GroupDetailDao.Properties.GroupId.eq(groupId),
						GroupDetailDao.Properties.UserId.eq(userId)).count() > 0;
	}

	/**
	 * 此用户是否在某些群里
	 * 
	 * @param userId
	 * @param type
	 * @return
	 */
	public int[] isExist(int userId, int... type) {
		// Gives the group type of each matching detail row, one entry per row, so a user in two
		// groups of type 1 yields {1, 1}. When nothing matches it returns null, not an empty
		// array.
		List<Integer> types = new ArrayList<Integer>();
		for (int type1 : type) {
			types.add(type1);
		}
		List<GroupDetail> groupDetails = groupDetailDao
				.queryBuilder()
				.where(GroupDetailDao.Properties.GroupType.in(types),
						GroupDetailDao.Properties.UserId.eq(userId)).list();
		int[] groupTypes;
		if (groupDetails != null && !groupDetails.isEmpty()) {
			groupTypes = new int[groupDetails.size()];
			int i = 0;
			for (GroupDetail groupDetail : groupDetails) {
				groupTypes[i] = groupDetail.getGroupType();
				++i;
			}
		} else {
			groupTypes = null;
		}
		return groupTypes;
	}

	/**
	 * 添加一个用户
	 * 
	 * @param groupType
	 * @param groupId
	 * @param userInfo
	 */
	public synchronized void addMember(int groupType, long groupId,
			UserInfo userInfo) {
		// Deleting first means repeated adds leave exactly one detail row for this user in this
		// group. Afterwards the profile is upserted with isEmpty true, so name and avatar are
		// refreshed.
		deleteMember(groupType, groupId, userInfo.getUserId());
		GroupDetail groupDetail = new GroupDetail(null, groupType, groupId,
				userInfo.getUserId(), userInfo.getUserRole(),
				userInfo.getDutieStr(), userInfo.getNameCard());
		groupDetailDao.insert(groupDetail);
		updateUserInfo(userInfo, true);
	}

	/**
	 * 删除一个用户
	 * 
	 * @param groupType
	 * @param groupId
	 * @param userId
	 */
	public void deleteMember(int groupType, long groupId, int userId) {
		groupDetailDao
				.queryBuilder()
				.where(GroupDetailDao.Properties.GroupType.eq(groupType),
						GroupDetailDao.Properties.GroupId.eq(groupId),
						GroupDetailDao.Properties.UserId.eq(userId))
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/**
	 * A null argument leaves that field as it is. Nothing is written and false is returned when
	 * the group is not stored.
	 */
	public boolean modifyGroup(int qunType, long qunId, String name,
			String avatar, String description) {
		GroupInfo group = groupInfoDao
				.queryBuilder()
				.where(GroupInfoDao.Properties.QunType.eq(qunType),
						GroupInfoDao.Properties.GroupId.eq(qunId)).unique();
		if (group != null) {
			if (name != null)
				group.setGroupName(name);
			if (avatar != null)
				group.setGroupAvatar(avatar);
			if (description != null)
				group.setGroupDesc(description);
			groupInfoDao.update(group);
		}
		return group != null;
	}

	/**
	 * Writes nameCard even when it is null. Returns whether the member row was found.
	 */
	public boolean modifyGroupMember(int groupType, long qunId, int userId,
			String nameCard) {
		GroupDetail groupDetail = groupDetailDao
				.queryBuilder()
				.where(GroupDetailDao.Properties.GroupType.eq(groupType),
						GroupDetailDao.Properties.GroupId.eq(qunId),
						GroupDetailDao.Properties.UserId.eq(userId)).unique();
		if (groupDetail != null) {
			groupDetail.setNameCard(nameCard);
			groupDetailDao.update(groupDetail);
		}
		return groupDetail != null;
	}

	/**
	 * Returns false and writes nothing when no account has this public id.
	 */
	public boolean modifyPublicAccountMsgStus(long publicId, int msgStus) {
		PublicAccountInfo publicAccountInfo = publicDao
				.queryBuilder()
				.where(PublicAccountInfoDao.Properties.PublicId.eq(publicId))
				.unique();
		if (publicAccountInfo != null) {
			publicAccountInfo.setMsgStus(msgStus);
			publicDao.update(publicAccountInfo);
		}
		return publicAccountInfo != null;
	}

	/**
	 * 返回关注
	 * 
	 * @param newPublicAccountInfo
	 * @return
	 */
	public boolean modifyPublicAccount(PublicAccountInfo newPublicAccountInfo) {
		// A stored account is replaced by the new object. The stored row id, message status and
		// menu JSON are kept, so update() targets the existing row and those local settings
		// survive. With no stored row, the account is inserted only when its follow type is 1, and
		// then true is returned; otherwise the method returns false. The null check comes before
		// == because == unboxes the Integer.
		PublicAccountInfo publicAccountInfo = publicDao
				.queryBuilder()
				.where(PublicAccountInfoDao.Properties.PublicId
						.eq(newPublicAccountInfo.getPublicId())).unique();
		if (publicAccountInfo != null) {
			newPublicAccountInfo.setId(publicAccountInfo.getId()); // 就数据库的ID
			newPublicAccountInfo.setMsgStus(publicAccountInfo.getMsgStus()); // 就数据库的推送消息模式
			newPublicAccountInfo.setMenuJson(publicAccountInfo.getMenuJson());
			publicDao.update(newPublicAccountInfo);
		} else if (newPublicAccountInfo.getFollowType() != null
				&& newPublicAccountInfo.getFollowType() == 1) {
			publicDao.insert(newPublicAccountInfo);
			return true;
		}
		return publicAccountInfo != null;
	}

	/**
	 * Returns the first stored account with this public id, or null when the list is empty.
	 */
	public PublicAccountInfo queryPublicAccountInfoByPublicId(long publicId) {
		List<PublicAccountInfo> list = publicDao
				.queryBuilder()
				.where(PublicAccountInfoDao.Properties.PublicId.eq(publicId))
				.list();
		if (list != null && list.isEmpty()) {
			return null;
		} else {
			return list.get(0);
		}
	}

	/**
	 * Removes every row with this public id.
	 */
	public void deletePublicAccountByPublicId(long publicId) {
		publicDao
				.queryBuilder()
				.where(PublicAccountInfoDao.Properties.PublicId.eq(publicId))
				.buildDelete().executeDeleteWithoutDetachingEntities();
	}

	/**
	 * 
	 * @param publicAccount
	 */
	public synchronized void insertPublicAccount(PublicAccountInfo publicAccount) {
		// Works as an upsert by public id. A stored row keeps its id and menu JSON, while the
		// listed fields, including message status and last time, are overwritten from the
		// argument. Synchronizing keeps the lookup and insert together, so two synchronized
		// callers cannot insert the same id twice and make later unique() calls throw.
		PublicAccountInfo storedAccount = publicDao
				.queryBuilder()
				.where(PublicAccountInfoDao.Properties.PublicId.eq(publicAccount
						.getPublicId())).unique();
		if (storedAccount == null) {
			publicDao.insert(publicAccount);
		} else {
			storedAccount.setPublicName(publicAccount.getPublicName()); // 查询集合就没有
			storedAccount.setAvatar(publicAccount.getAvatar());
			storedAccount.setScopes(publicAccount.getScopes()); // 数据库不同以服务器返回来的为准
			storedAccount.setMsgStus(publicAccount.getMsgStus());
			storedAccount.setType(publicAccount.getType());
			storedAccount.setIntroduce(publicAccount.getIntroduce());
			// 设置时间
			storedAccount.setLastTime(publicAccount.getLastTime());
			publicDao.update(storedAccount);
		}
	}

	/**
	 * 更新公众号菜单
	 * 
	 * @param publicId
	 * @param menuJson
	 *            菜单数据
	 */
	public void updatePublicAccountMenu(long publicId, String menuJson) {

		// Does nothing when the account is not stored.
		PublicAccountInfo publicAccount = publicDao
				.queryBuilder()
				.where(PublicAccountInfoDao.Properties.PublicId.eq(publicId))
				.unique();
		if (publicAccount != null) {
			publicAccount.setMenuJson(menuJson);
			publicDao.update(publicAccount);
		}
	}

	/**
	 * 删除所有公共信息
	 */
	public void delPublicAccountInfoAll() {
		// Empties the public account table; groups and users are untouched.
		if (publicDao != null) {
			publicDao.deleteAll();
		}
	}

	/**
	 * 查询关注的信息。
	 */
	public List<PublicAccountInfo> queryPublicAccounts(int type) {
		if (publicDao == null) {
			return null;
		} else {
			// Builds type = ? AND (follow type IS NULL OR follow type IN (0, 2)), because whereOr
			// adds its OR group ANDed to the where condition. For example, a type-1 row with
			// follow type 1 is excluded.
			return publicDao
					.queryBuilder()
					.where(PublicAccountInfoDao.Properties.Type.eq(type))
					.whereOr(
							PublicAccountInfoDao.Properties.FollowType.isNull(),
							PublicAccountInfoDao.Properties.FollowType
									.in(new Integer[] { 0, 2 })).list();
		}
	}

	/**
	 * The instance is cleared so the next getInstance builds a new helper for the login user
	 * number current at that time. Closing the database makes any DAO still held through this old
	 * instance fail on use.
	 */
	public void logOut() {
		instance = null;
		groupDetailDao.getDatabase().close();
	}

	/**
	 * 根据群ID修改数据库中群头像
	 * 
	 * @param groupid
	 *            群Id
	 * @param avatar
	 *            头像路径
	 */
	public void updataGroupAvatar(long groupid, String avatar) {
		// Matches by group id alone, whatever the qun type, and does nothing when no row is found.
		if (groupInfoDao != null) {
			GroupInfo groupInfo = groupInfoDao.queryBuilder()
					.where(GroupInfoDao.Properties.GroupId.eq(groupid))
					.unique();
			if (groupInfo != null) {
				groupInfo.setGroupAvatar(avatar);
				groupInfoDao.update(groupInfo);
			}
		}
	}

	/**
	 * 根据用户ID修改数据库中用户头像
	 * 
	 * @param uid
	 *            用户Id
	 * @param avatar
	 *            头像路径
	 */
	public void updataUserAvatar(long uid, String avatar) {
		// Updates only a stored user; an unknown id changes nothing.
		if (userInfoDao != null) {
			BaseUserInfo baseUserInfo = userInfoDao.queryBuilder()
					.where(UserInfoDao.Properties.UserId.eq(uid)).unique();
			if (baseUserInfo != null) {
				baseUserInfo.setAvatar(avatar);
				userInfoDao.update(baseUserInfo);
			}
		}

	}

	/**
	 * 根据公众号ID修改数据库中公众号头像
	 * 
	 * @param publicid
	 *            公众号Id
	 * @param avatar
	 *            头像路径
	 */
	public void updataPublicAccountAvatar(long publicid, String avatar) {
		// Updates only a stored account; an unknown public id changes nothing.
		if (publicDao != null) {
			PublicAccountInfo publicAccountInfo = publicDao.queryBuilder()
					.where(PublicAccountInfoDao.Properties.PublicId.eq(publicid))
					.unique();
			if (publicAccountInfo != null) {
				publicAccountInfo.setAvatar(avatar);
				publicDao.update(publicAccountInfo);
			}
		}
	}

	/**
	 * True when the user has a detail row with role value 2 in any group of any type.
	 */
	public boolean isTeacher(int userId) {
		QueryBuilder<GroupDetail> qb = groupDetailDao.queryBuilder().where(
				GroupDetailDao.Properties.UserId.eq(userId),
				GroupDetailDao.Properties.UserRole.eq(2));

		if (qb == null) {
			return false;
		} else {
			return qb.count() != 0;
		}
	}
}
