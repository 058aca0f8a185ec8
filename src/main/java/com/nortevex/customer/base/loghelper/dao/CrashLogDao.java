/*
 * Gives the rest of the log helper insert, batch read, count and delete access to stored crash
 * logs through an ORMLite Dao from the shared OrmDatabaseHelper. SQL errors are caught in every
 * method and printed only when Globals.Debuggable is set, so a failure shows up as null, zero or
 * an unchanged table.
 */
package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.CrashLogBean;

import java.sql.SQLException;
import java.util.List;

/**
 * ORMLite 控制数据库对象
 */
public class CrashLogDao {

    private Dao<CrashLogBean, Integer> crashDao;

    public CrashLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            // A failed lookup leaves crashDao null; all later methods rely on it.
            crashDao = helper.getDao(CrashLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void insert(CrashLogBean crashLogBean) {
        try {
            crashDao.create(crashLogBean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public List<CrashLogBean> getCrashLogs() {
        List<CrashLogBean> crashLogList = null;
        try {
            // Up to 20 rows in whatever order the database returns them; null only when the query
            // throws.
            crashLogList = crashDao.queryBuilder().limit(20L).query();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return crashLogList;
    }

    public long getCount() {
        long count = 0;
        try {
            // Returns 0 if counting fails, the same as for no rows.
            count = crashDao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void delete(List<CrashLogBean> crashLogList) {
        try {
            // Rows are matched by the ids of the given beans.
            crashDao.delete(crashLogList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
