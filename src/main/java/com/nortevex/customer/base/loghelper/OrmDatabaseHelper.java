/*
 * Opens one SQLite database file shared by every log kind, with one table per log bean and one
 * cached DAO per bean class. Callers get the single instance through getHelper and then ask it for
 * DAOs. Repeated getDao calls for the same class return the cached object until close empties the
 * cache. A version change discards every stored log, because upgrade drops and rebuilds all tables
 * instead of migrating them.
 */
package com.nortevex.customer.base.loghelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.bean.BusinessLogBean;
import com.nortevex.customer.base.loghelper.bean.CrashLogBean;
import com.nortevex.customer.base.loghelper.bean.DebugLogBean;
import com.nortevex.customer.base.loghelper.bean.HttpReqLogBean;
import com.nortevex.customer.base.loghelper.bean.LocalLogBean;
import com.nortevex.customer.base.loghelper.bean.OpsLogBean;
import com.nortevex.customer.base.loghelper.bean.OtherErrorLogBean;
import com.nortevex.customer.base.loghelper.bean.UserBehaviorLogBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 日志数据库，保存各类待上传的日志
 */

public class OrmDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this value makes the next open run onUpgrade, which wipes all stored logs.
     */
    private static final int VERSION = 1;

    public static final String LOG_DB_NAME = "customer_log.db";

    /**
     * DAO cache keyed by the bean class's simple name, so each bean class is turned into a DAO
     * once per open helper.
     */
    private Map<String, Dao> daos = new HashMap<String, Dao>();

    private static OrmDatabaseHelper instance;

    private OrmDatabaseHelper(Context context) {
        super(context, LOG_DB_NAME, null, VERSION);
    }
    
    /**
     * The method is synchronized, so only one caller at a time can reach the creation step; later
     * calls return the same instance whatever context they pass.
     */
    public static synchronized OrmDatabaseHelper getHelper(Context context) {
        // Taking the application context keeps the long-lived singleton from holding on to an
        // activity or other short-lived context.
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (OrmDatabaseHelper.class) {
                if (instance == null) {
                    instance = new OrmDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs when the database file is first created; a failure on any table skips the tables after
     * it, and the error is printed only in debug builds.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CrashLogBean.class);
            TableUtils.createTable(connectionSource, HttpReqLogBean.class);
            TableUtils.createTable(connectionSource, DebugLogBean.class);
            TableUtils.createTable(connectionSource, LocalLogBean.class);
            TableUtils.createTable(connectionSource, OtherErrorLogBean.class);
            TableUtils.createTable(connectionSource, OpsLogBean.class);
            TableUtils.createTable(connectionSource, BusinessLogBean.class);
            TableUtils.createTable(connectionSource, UserBehaviorLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops every log table, with errors such as a missing table ignored, then rebuilds them
     * through onCreate, so pending logs are lost on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion,
            int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, CrashLogBean.class, true);
            TableUtils.dropTable(connectionSource, HttpReqLogBean.class, true);
            TableUtils.dropTable(connectionSource, DebugLogBean.class, true);
            TableUtils.dropTable(connectionSource, LocalLogBean.class, true);
            TableUtils.dropTable(connectionSource, OtherErrorLogBean.class, true);
            TableUtils.dropTable(connectionSource, OpsLogBean.class, true);
            TableUtils.dropTable(connectionSource, BusinessLogBean.class, true);
            TableUtils.dropTable(connectionSource, UserBehaviorLogBean.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        // A stored null is treated like a miss, so the DAO is fetched again and the entry
        // overwritten.
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    /**
     * 释放资源
     */
    @Override
    public void close() {
        // Clearing the cache after closing makes the next getDao ask the parent helper again
        // instead of reusing DAOs tied to the closed connection.
        super.close();
        daos.clear();
    }

}
