package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.OtherErrorLogBean;

import java.sql.SQLException;
import java.util.List;

/**
 * Same pattern as the other log DAOs: errors are swallowed and only printed in debug builds.
 */
public class OtherErrorLogDao {
    private Dao<OtherErrorLogBean, Integer> dao;

    /**
     * If getDao fails the field stays null.
     */
    public OtherErrorLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            dao = helper.getDao(OtherErrorLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void insert(OtherErrorLogBean otherErrorLogBean) {
        try {
            dao.create(otherErrorLogBean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    /**
     * At most 20 rows in no set order; null when the query fails.
     */
    public List<OtherErrorLogBean> getLogs() {
        List<OtherErrorLogBean> otherErrorLogList = null;
        try {
            otherErrorLogList = dao.queryBuilder().limit(20L).query();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return otherErrorLogList;
    }

    public long getCount() {
        long count = 0;
        try {
            count = dao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void delete(List<OtherErrorLogBean> otherErrorLogList) {
        try {
            dao.delete(otherErrorLogList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
