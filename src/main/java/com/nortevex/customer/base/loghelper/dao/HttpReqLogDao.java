package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.HttpReqLogBean;

import java.sql.SQLException;
import java.util.List;

/**
 * Stores HTTP request log rows through an ORMLite Dao taken from the shared OrmDatabaseHelper,
 * with insert, a 20-row batch read, count and delete by the beans' ids. Each SQLException is
 * caught and printed only in debug builds, leaving null, zero or no change as the result.
 */
public class HttpReqLogDao {
    private Dao<HttpReqLogBean, Integer> dao;

    public HttpReqLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            // The other methods need dao to be set; a failure here is only printed.
            dao = helper.getDao(HttpReqLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void insert(HttpReqLogBean logBean) {
        try {
            dao.create(logBean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public List<HttpReqLogBean> getLogs() {
        List<HttpReqLogBean> logList = null;
        try {
            // Returns no more than 20 rows, unordered; null signals a failed query.
            logList = dao.queryBuilder().limit(20L).query();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return logList;
    }

    public long getCount() {
        long count = 0;
        try {
            // 0 both when empty and when the count fails.
            count = dao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void delete(List<HttpReqLogBean> logList) {
        try {
            dao.delete(logList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
