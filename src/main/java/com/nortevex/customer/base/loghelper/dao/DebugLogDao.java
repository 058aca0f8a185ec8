/*
 * Stores debug log rows through an ORMLite Dao from the shared OrmDatabaseHelper. Besides insert,
 * count, a 20-row batch read and delete, it can drop a single row with deleteFirstDebugLog. Every
 * method catches SQLException and prints it only in debug builds, returning null, zero or nothing
 * on failure.
 */
package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.DebugLogBean;

import java.sql.SQLException;
import java.util.List;

public class DebugLogDao {
    private Dao<DebugLogBean, Integer> dao;

    public DebugLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            // If getDao throws, dao stays null and the methods below cannot work.
            dao = helper.getDao(DebugLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void insert(DebugLogBean debugLogBean) {
        try {
            dao.create(debugLogBean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public List<DebugLogBean> getLogs() {
        List<DebugLogBean> debugLogList = null;
        try {
            // Limited to 20 rows and unordered, so repeated calls may return any 20; null on
            // failure.
            debugLogList = dao.queryBuilder().limit(20L).query();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return debugLogList;
    }

    public long getCount() {
        long count = 0;
        try {
            // A failed count also yields 0.
            count = dao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void delete(List<DebugLogBean> debugLogList) {
        try {
            dao.delete(debugLogList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void deleteFirstDebugLog() {
        try {
            // Select and delete run as two separate steps: one row, no ordering, so the database
            // decides which row counts as first, and an empty table yields an empty list to
            // delete.
            List<DebugLogBean> logList = dao.queryBuilder().limit(1L).query();
            dao.delete(logList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
