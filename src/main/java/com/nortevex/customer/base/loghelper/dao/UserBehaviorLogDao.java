/*
 * Stores user behavior logs through an ORMLite Dao from the shared OrmDatabaseHelper. insert
 * reports how many rows it wrote, getLogs reads unordered batches of up to 20, and delete or
 * deleteFirstLog remove rows by id. Each SQLException is caught and printed only in debug builds,
 * and methods fall back to 0, null or no change.
 */
package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.UserBehaviorLogBean;
import com.nortevex.customer.base.utils.LogUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * ORMLite 控制数据库对象
 */
public class UserBehaviorLogDao {

    private Dao<UserBehaviorLogBean, Integer> dao;

    public UserBehaviorLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            // If this fails, dao stays null and every method below depends on it.
            dao = helper.getDao(UserBehaviorLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public int insert(UserBehaviorLogBean logBean) {
        int flag = 0;
        try {
            // create returns the number of rows inserted, 1 on success. flag stays 0 when it
            // throws, for example when a row with the same collect_time id already exists.
            flag = dao.create(logBean);
            if (Globals.Debuggable) {
                LogUtil.d("----insert----" + flag);
            }
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public List<UserBehaviorLogBean> getLogs() {
        List<UserBehaviorLogBean> logList = null;
        try {
            // At most 20 rows in database order; null means the query failed.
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
            // 0 also stands for a failed count.
            count = dao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void delete(List<UserBehaviorLogBean> logList) {
        try {
            dao.delete(logList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void deleteFirstLog() {
        try {
            // Selects a single unordered row and deletes it; an empty table gives an empty list to
            // delete.
            List<UserBehaviorLogBean> logList = dao.queryBuilder().limit(1L).query();
            dao.delete(logList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
