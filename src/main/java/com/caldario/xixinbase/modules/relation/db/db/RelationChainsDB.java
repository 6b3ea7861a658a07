/*
 * Reads class and family group data from the relation-chain database and returns raw Cursors,
 * which the caller must iterate and close. The public entry points open a readable database first
 * and then run their query under the "SYNC_TAG" lock. No query method calls dispose, so the
 * database stays open while the caller reads the Cursor. logOut closes everything and clears the
 * references.
 */
package com.caldario.xixinbase.modules.relation.db.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.modules.relation.db.dao.GroupDetailDao;
import com.caldario.xixinbase.modules.relation.db.dao.GroupInfoDao;
import com.caldario.xixinbase.modules.relation.db.dao.UserInfoDao;
import com.caldario.xixinbase.modules.relation.db.helper.RelationChainsHelper;

public class RelationChainsDB {

    private static final String SYNC_TAG = "SYNC_TAG";
    private static SQLiteDatabase db;
    private static Context mContext;
    private static RelationChainsHelper helper;

    public static void setContext(Context ctx) {
	mContext = ctx;
    }

    private static void getWritableDB() {
	if (helper == null) {
	    helper = new RelationChainsHelper(mContext);
	}
	db = helper.getWritableDatabase();
    }

    private static void getReadableDB() {
	if (helper == null) {
	    helper = new RelationChainsHelper(mContext);
	}
	db = helper.getReadableDatabase();
    }

    /**
     * Locks on the class rather than on SYNC_TAG, so it does not hold off the query methods.
     */
    private static synchronized void dispose() {
	if (db != null) {
	    db.close();
	}
	if (helper != null) {
	    helper.close();
	}
    }

    /**
     * Expects db to be opened already by the caller. It joins each GROUP_DETAIL row to the
     * USER_INFO row with the same user id, adding the user name and avatar columns to all
     * group-detail columns.
     */
    private static Cursor getGroupMemberByTypeAndId(int groupType, long groupId) {
	synchronized (SYNC_TAG) {
	    Cursor c;
	    String sql = "select g.* , u."
		    + UserInfoDao.Properties.UserName.columnName + ", u."
		    + UserInfoDao.Properties.Avatar.columnName
		    + " from USER_INFO as u join GROUP_DETAIL as g where u."
		    + UserInfoDao.Properties.UserId.columnName + " = g."
		    + GroupDetailDao.Properties.UserId.columnName + " and g."
		    + GroupDetailDao.Properties.GroupType.columnName + " = ? and g."
		    + GroupDetailDao.Properties.GroupId.columnName + " = ?";
	    c = db.rawQuery(sql, new String[] { groupType + "", groupId + "" });
	    return c;
	}
    }

    // 4: class group type
    public static Cursor getClassMember(long gid) {
	getReadableDB();
	return getGroupMemberByTypeAndId(4, gid);
    }

    public static Cursor getClasses() {
	return getGroupList(4);
    }

    /**
     * 获取群列表
     * 
     * @return
     */
    private static Cursor getGroupList(int qunType) {
	Cursor c;
	synchronized (SYNC_TAG) {

	    getReadableDB();
	    String sql = "select * from GROUP_INFO"
		    + " where "
		    + GroupInfoDao.Properties.QunType.columnName
		    + " = ?";
	    c = db.rawQuery(sql, new String[] { qunType + "" });
	    return c;
	}
    }

    // 9: family group type
    public static Cursor getFamilylist() {
	getReadableDB();
	// Returns family members through the member join with a fixed group id, not a list of groups.
	return getGroupMemberByTypeAndId(9, 2);
    }

    /**
     * This closes the database and helper and drops the references. The next call creates a new
     * helper from mContext.
     */
    public static void logOut() {
	synchronized (SYNC_TAG) {
	    // Closing first means the old connection is not left open after its reference is dropped.
	    dispose();
	    db = null;
	    helper = null;
	}
    }
}
