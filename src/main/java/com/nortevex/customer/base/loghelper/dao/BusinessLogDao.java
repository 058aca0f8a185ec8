/*
 * Wraps an ORMLite Dao for business log rows, obtained from the shared OrmDatabaseHelper. Each
 * method catches SQLException, prints it only in debug builds and falls back to null, zero or no
 * effect, so callers never see the error. A batch read with getLogs can later be passed to delete,
 * which removes those rows by id.
 */
package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.BusinessLogBean;

import java.sql.SQLException;
import java.util.List;

public class BusinessLogDao {
    private Dao<BusinessLogBean, Integer> dao;

    public BusinessLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            // If this lookup fails, dao stays null, and every method below depends on it being
            // set.
            dao = helper.getDao(BusinessLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void insert(BusinessLogBean businessLogBean) {
        try {
            dao.create(businessLogBean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public List<BusinessLogBean> getLogs() {
        List<BusinessLogBean> businessLogList = null;
        try {
            // At most 20 rows, with no ordering, so the database picks which ones; null means the
            // query failed, not an empty table.
            businessLogList = dao.queryBuilder().limit(20L).query();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return businessLogList;
    }

    public long getCount() {
        long count = 0;
        try {
            // Zero is returned both for an empty table and for a failed count.
            count = dao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void delete(List<BusinessLogBean> businessLogList) {
        try {
            dao.delete(businessLogList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
