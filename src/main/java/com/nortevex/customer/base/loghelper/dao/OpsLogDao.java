/*
 * Stores ops log rows and tracks whether each one has been uploaded through an is_upload column.
 * getLogs selects only rows still marked STATUS_NOT_UPLOAD, and updateOpsLog writes a changed bean
 * back by id, so a row saved with STATUS_UPLOADED drops out of later getLogs results. haveTodayLog
 * looks for a row stamped with today's start timestamp. SQL errors are caught in every method and
 * printed only in debug builds.
 */
package com.nortevex.customer.base.loghelper.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.Where;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.OrmDatabaseHelper;
import com.nortevex.customer.base.loghelper.bean.OpsLogBean;
import com.nortevex.customer.base.utils.AppUtil;

import java.sql.SQLException;
import java.util.List;

public class OpsLogDao {
    private Dao<OpsLogBean, Integer> dao;
    /**
     * Column names passed to where.eq; they must match the columns declared on OpsLogBean.
     */
    private static final String IS_UPLOAD = "is_upload";
    private static final String COLLECT_TIME = "collect_time";

    /**
     * Values of the is_upload column; getLogs filters on STATUS_NOT_UPLOAD.
     */
    public static final int STATUS_NOT_UPLOAD = 0;
    public static final int STATUS_UPLOADED = 1;

    public OpsLogDao(Context context) {
        OrmDatabaseHelper helper = OrmDatabaseHelper.getHelper(context);
        try {
            dao = helper.getDao(OpsLogBean.class);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void insert(OpsLogBean opsLogBean) {
        try {
            dao.create(opsLogBean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public List<OpsLogBean> getLogs() {
        List<OpsLogBean> opsLogList = null;
        try {
            Where<OpsLogBean, Integer> where = dao.queryBuilder().where();
            // No limit here, unlike the 20-row batches in the other log DAOs, so every pending row
            // is loaded at once; null on failure.
            PreparedQuery<OpsLogBean> query = where.eq(IS_UPLOAD, STATUS_NOT_UPLOAD).prepare();
            opsLogList = dao.query(query);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return opsLogList;
    }

    public long getCount() {
        long count = 0;
        try {
            // Counts every row, uploaded or not, so it can exceed what getLogs returns.
            count = dao.countOf();
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void updateOpsLog(OpsLogBean bean) {
        try {
            // ORMLite matches the row by the bean's id and rewrites its columns; a bean whose id
            // matches no row changes nothing.
            dao.update(bean);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public boolean haveTodayLog() {
        boolean haveTodayLog = false;
        try {
            Where<OpsLogBean, Integer> where = dao.queryBuilder().where();
            // Only an exact match on the value from AppUtil.getTodayZeroTS() counts; a row stamped
            // with any other collect_time is not found.
            PreparedQuery<OpsLogBean> query = where.eq(COLLECT_TIME, AppUtil.getTodayZeroTS())
                    .prepare();
            List<OpsLogBean> opsLogList = dao.query(query);
            if (opsLogList != null && opsLogList.size() > 0) {
                haveTodayLog = true;
            }
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
        // False both when no row matches and when the query fails.
        return haveTodayLog;
    }

    public void deleteFirstLog() {
        try {
            // One row, no ordering, so the database decides which row is first.
            List<OpsLogBean> logList = dao.queryBuilder().limit(1L).query();
            dao.delete(logList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }

    public void delete(List<OpsLogBean> opsLogList) {
        try {
            dao.delete(opsLogList);
        } catch (SQLException e) {
            if (Globals.Debuggable) {
                e.printStackTrace();
            }
        }
    }
}
