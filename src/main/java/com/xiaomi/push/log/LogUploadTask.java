/*
 * Background task that zips the log files for a date range into a ".logcache" folder under the
 * app's external files directory. When it finishes, it records the zip with its owning LogManager
 * and asks the manager to schedule the next task. runInBackground must run before onPostExecute,
 * because logFile is set only there.
 */
package com.xiaomi.push.log;

import com.xiaomi.channel.commonutils.file.FileUtil;

import java.io.File;
import java.util.Date;

class LogUploadTask extends LogManager.BaseTask {
   File logFile;

   LogUploadTask(LogManager manager, int keepDays, Date startDate, Date endDate, String tag, String remark, boolean isAsync) {
      // The inner base class needs an enclosing LogManager instance, supplied by this qualified
      // super call.
      manager.super();
      this.owner = manager;
      this.keepDays = keepDays;
      this.startDate = startDate;
      this.endDate = endDate;
      this.tag = tag;
      this.remark = remark;
      // The isAsync argument is kept as the upload flag and later passed into the LogFileRecord.
      this.upload = isAsync;
   }

   @Override
   public void runInBackground() {
      if (FileUtil.isExternalAvailable()) {
         try {
            File cacheDir = new File(this.owner.context.getExternalFilesDir(null) + "/.logcache");
            cacheDir.mkdirs();
            // mkdirs can fail, so zipping only happens when the folder actually exists.
            if (cacheDir.isDirectory()) {
               LogZipper zipper = new LogZipper();
               zipper.setKeepDays(this.keepDays);
               this.logFile = zipper.zip(this.owner.context, this.startDate, this.endDate, cacheDir);
            }
         } catch (NullPointerException ignored) {
         }

      }
   }

   @Override
   public void onPostExecute() {
      // The record is added only when a zip file was produced; a swallowed NullPointerException or
      // missing external storage leaves logFile null.
      if (this.logFile != null && this.logFile.exists()) {
         this.owner.tasks.add(this.owner.new LogFileRecord(this.tag, this.remark, this.logFile, this.upload));
      }

      // The next task is scheduled with no delay whether or not a file was produced.
      this.owner.scheduleNext(0L);
   }

   final LogManager owner;
   final int keepDays;
   final Date startDate;
   final Date endDate;
   final String tag;
   final String remark;
   final boolean upload;
}
