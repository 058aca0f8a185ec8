/*
 * Keeps local log rows in the database through an ORMLite Dao from the shared OrmDatabaseHelper,
 * offering insert, a 20-row batch read, count and delete of a given list. SQL failures are caught
 * in each method, printed only when Globals.Debuggable is set, and turned into null, zero or no
 * change.
 */
package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.LocalLogBean;

import java.sql.SQLException;
import java.util.List;

public class LocalLogDao {
    private Dao<LocalLogBean, Integer> dao;

    public LocalLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            // On failure dao stays null, and every later call relies on it.
            dao = helper.getDao(LocalLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void insert(LocalLogBean localLogBean) {
        try {
            dao.create(localLogBean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public List<LocalLogBean> getLogs() {
        List<LocalLogBean> localLogList = null;
        try {
            // Reads at most 20 rows with no ordering; null means the query threw.
            localLogList = dao.queryBuilder().limit(20L).query();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return localLogList;
    }

    public long getCount() {
        long count = 0;
        try {
            // Returns 0 when counting fails as well as when there are no rows.
            count = dao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void delete(List<LocalLogBean> localLogList) {
        try {
            dao.delete(localLogList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
