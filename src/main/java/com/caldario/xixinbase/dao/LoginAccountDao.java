/*
 * Keeps login accounts (account, pwd and header) in login_account_table. Static methods open the
 * shared LoginAccountHelper database, run one statement and close it. Each public method is
 * synchronized on the class and also locks SYNC_TAG, so these operations run one at a time. The
 * account column is the key: save checks for it and routes to updateAccount or an insert, and
 * delete and update match on it. This database has a fixed file name, so the stored accounts are
 * shared across login users.
 */
package com.caldario.xixinbase.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caldario.xixinbase.bean.LoginAccount;
import com.caldario.xixinbase.database.LoginAccountTable;
import com.caldario.xixinbase.helper.LoginAccountHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginAccountDao {

    private static SQLiteDatabase database;
    private static LoginAccountHelper helper;
    private static Context context;
    /**
     * Lock object for the synchronized blocks; string literals are interned, so any other code
     * that locks the same literal shares this lock.
     */
    private static final String SYNC_TAG = "SYNC_TAG";
    /**
     * Must run before the first open, since the helper is created from this Context only while
     * helper is null.
     */
    public static void setContext(Context context) {
        LoginAccountDao.context = context;
    }

    private synchronized static void openWritable() {
        if(helper == null) {
            helper = new LoginAccountHelper(context);
        }
        database = helper.getWritableDatabase();
    }

    private synchronized static void openReadable() {
        if(helper == null) {
            helper = new LoginAccountHelper(context);
        }
        database = helper.getReadableDatabase();
    }

    public static synchronized void close(){
        database.close();
        helper.close();
    }

    /**
     * Builds the three stored columns; an update writes all three, so a null field overwrites the
     * stored value with NULL.
     */
    private static ContentValues buildValues(LoginAccount loginAccount){
        ContentValues values = new ContentValues();
        values.put("account", loginAccount.getAccount());
        values.put("pwd", loginAccount.getPwd());
        values.put("header", loginAccount.getHeader());
        return values;
    }

    private static LoginAccount readAccount(Cursor cursor){
        LoginAccount loginAccount = new LoginAccount();
        loginAccount.setAccount(cursor.getString(cursor.getColumnIndex("account")));
        loginAccount.setPwd(cursor.getString(cursor.getColumnIndex("pwd")));
        loginAccount.setHeader(cursor.getString(cursor.getColumnIndex("header")));
        return loginAccount;
    }

    /**
     * Upserts by account. An existing row is rewritten through updateAccount, which reopens and
     * closes the database itself; otherwise a new row is inserted. Calling updateAccount while
     * already holding the class lock and SYNC_TAG works because Java monitors are reentrant.
     */
    public synchronized static void save(LoginAccount loginAccount){
        synchronized(SYNC_TAG) {
            openWritable();
            Cursor cursor = database.query("login_account_table",
                    new String[] { "account" }, "account = ?",
                    new String[] { loginAccount.getAccount() }, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.close();
                updateAccount(loginAccount);
            } else {
                cursor.close();
                database.insert("login_account_table", null, buildValues(loginAccount));
                close();
            }
        }
    }
    
    public synchronized static void deleteByAccount(String account){
        synchronized(SYNC_TAG) {
            openWritable();
            database.delete("login_account_table", "account = ?",
                    new String[] { account });
            close();
        }
    }

    public synchronized static void updateAccount(LoginAccount loginAccount){
        synchronized (SYNC_TAG) {
            openWritable();
            database.update("login_account_table", buildValues(loginAccount),
                    "account = ?", new String[] { loginAccount.getAccount() });
            close();
        }
    }

    /**
     * Returns every stored account in the order the query yields them, or an empty list when the
     * table has no rows.
     */
    public synchronized static List<LoginAccount> listAccounts(){
        synchronized (SYNC_TAG) {
            List<LoginAccount> account_list = new ArrayList<LoginAccount>();
            openReadable();
            Cursor cursor = database.query("login_account_table",
                    LoginAccountTable.getColumns(), null, null, null, null, null);
            while (cursor.moveToNext()) {
                account_list.add(readAccount(cursor));
            }
            cursor.close();
            close();
            return account_list;
        }
    }


    /**
     * Drops the cached references without closing them; the next open constructs a new helper from
     * the saved Context.
     */
    public static synchronized void clearInstances(){
        database = null;
        helper = null;
    }

}
