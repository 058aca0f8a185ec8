/*
 * Runs typed HTTP requests as AsyncTasks, keeps the running ones in a map keyed by request UUID so
 * they can be looked up or cancelled, and reports each result to an IControlListener. A request
 * goes through CtrlHttpTask.exec (network check, pre-processing, registration), doInBackground
 * (HttpTool call plus an optional DoInBackCallback), then onPostExecute (post-processing,
 * listener, group notice, finalResponse). Cancellation and the no-network case build error
 * responses and send them down the same onPostExecute path, so listeners see one flow.
 * MultiTasksGroup counts finished tasks and posts to the static handler when the count reaches
 * zero.
 */
package com.calterel.android.netframework.control;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.calterel.android.netframework.HttpTool;
import com.calterel.android.netframework.RequestData;
import com.calterel.android.netframework.ResponseData;
import com.calterel.android.netframework.interfaces.callbacks.NetProgressCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 控制类，该类实现了大部分的异步通信流程
 */
public class BasicControl implements INetControl {
    /**
     * Message code that MultiTasksGroup posts with its listener as msg.obj once its pending count
     * reaches zero.
     */
    public static final int GROUP_ALL_TASKS_OVER = 4096;
    /**
     * Built with the no-argument Handler constructor when the class initializes, so it delivers on
     * the Looper of the thread that first loads BasicControl.
     */
    protected static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // If obj is null or not an IMultiTaskListener, the message is dropped without a
                // call.
                case GROUP_ALL_TASKS_OVER:
                    // 多个任务全部结束
                    if (msg.obj != null && msg.obj instanceof IMultiTaskListener) {
                        ((IMultiTaskListener) msg.obj).onTasksAllOver();
                    }
                    break;

                default:
                    break;
            }

        }
    };
    /**
     * key=reqUuid ,value:CtrlHttpTask
     **/
    private HashMap<String, CtrlTask> mTasks = new HashMap<>();

    /**
     * Tasks whose key was null were never put in the map, so this loop does not reach them.
     */
    @Override
    public void cancelAllTasks() {
        for (Map.Entry<String, CtrlTask> taskSet : mTasks.entrySet()) {
            CtrlTask task = taskSet.getValue();
            cancelTaskAndCall(task);
        }
        mTasks.clear();
    }

    /**
     * Returns true only when the task exists, was not already cancelled, and both the HTTP call
     * cancel and the AsyncTask cancel report success.
     */
    private boolean cancelTaskAndCall(CtrlTask task) {
        boolean result = (task != null);
        if (result) {
            result = !task.isCancelled();
            if (result) {
                // Both cancels always run, because each result is computed before being combined
                // with &=, so a failed call cancel still leads to the AsyncTask being interrupted.
                boolean cancelResult = HttpTool.cancelCall(task.getTaskKey());
                result &= cancelResult;
                cancelResult = task.cancel(true);
                result &= cancelResult;
            }
        }
        return result;
    }


    /**
     * The returned key is the request UUID after pre-processing, or null when the network check
     * fails, because setTaskKey is then never reached.
     */
    @Override
    public <T> String execReqInTask(RequestData memberData, IControlListener<T> mListener, Class<T> genericClazz) {
        CtrlHttpTask<T> exec = new CtrlHttpTask<T>(mListener, genericClazz);
        exec.exec(memberData);
        return exec.getTaskKey();
    }


    @Override
    public <T> String execReqInTaskWithCallback(RequestData memberData, IControlListener<T> mListener, Class<T> genericClazz, DoInBackCallback<T> callback) {
        CtrlHttpTask<T> exec = new CtrlHttpTask<T>(mListener, genericClazz);
        exec.setDoInBackCallback(callback);
        exec.exec(memberData);
        return exec.getTaskKey();
    }

    /**
     * Base AsyncTask that registers itself in the outer mTasks map under its key while it runs and
     * removes itself when onPostExecute runs.
     */
    public abstract class CtrlTask<T, V> extends AsyncTask<V, Integer, T> {

        public String getTaskKey() {
            return mTaskKey;
        }

        protected void setTaskKey(String key) {
            mTaskKey = key;
        }

        private String mTaskKey;

        /**
         * setTaskKey must be called before this, since registration reads the key.
         */
        @SuppressLint("NewApi")
        protected void exec(V... params) {
            // Registering before execution means the map entry already exists when onPostExecute
            // later removes it.
            addTaskToMap();
            // Uses the subclass executor on API 11 and above; when getExecutor returns null,
            // execute() falls back to AsyncTask's default executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getExecutor() != null) {
                executeOnExecutor(getExecutor(), params);
            } else {
                execute(params);
            }
        }

        @Override
        protected void onPostExecute(T result) {
            this.removeTaskFromMap();
        }

        private void addTaskToMap() {

            // A null key skips registration; a key already in the map throws, so two live tasks
            // can never share one request UUID.
            if (mTaskKey != null) {
                if (mTasks.get(mTaskKey) != null) {
                    throw new RuntimeException("Task的Key不能重复");
                }
                mTasks.put(mTaskKey, this);
            }
        }

        protected void removeTaskFromMap() {
            if (mTaskKey != null) {
                mTasks.remove(mTaskKey);
            }
        }

    }

    /**
     * 使用RequestData与ControlListener封装成为CtrlHttpTask提交执行
     * 并返回CtrlHttpTask对象
     * 该方法并不阻塞线程，返回结果将通过监听器传递
     *
     * @param reqData  请求参数
     * @param listener 处理结果监听器
     * @return 任务对象
     */
    protected <T> CtrlHttpTask<T> execReqWithTask(RequestData reqData, IControlListener<T> listener, Class<T> genericClazz) {
        CtrlHttpTask<T> exec = new CtrlHttpTask<T>(listener, genericClazz);
        exec.exec(reqData);
        return exec;
    }


    /**
     * 使用RequestData与ControlListener封装成为CtrlHttpTask提交执行
     * 并返回CtrlHttpTask对象
     * 该方法并不阻塞线程，返回结果将通过监听器传递
     *
     * @param reqData  请求参数
     * @param listener 处理结果监听器
     * @param callBack 后台回调
     * @return 任务对象
     */
    protected <T> CtrlHttpTask<T> execReqWithTaskCallback(RequestData reqData, IControlListener<T> listener, Class<T> genericClazz, DoInBackCallback<T> callBack) {
        CtrlHttpTask<T> exec = new CtrlHttpTask<T>(listener, genericClazz);
        exec.setDoInBackCallback(callBack);
        exec.exec(reqData);
        return exec;
    }

    /**
     * 取消任务
     *
     * @param taskId 任务id
     */
    public void cancelTask(String taskId) {
        CtrlTask task = mTasks.remove(taskId);
        cancelTaskAndCall(task);
    }

    public CtrlTask getTask(String taskId) {
        CtrlTask task = mTasks.get(taskId);
        return task;
    }

    /**
     * 一个控制处理流程类
     * 实现与监听器交互及请求连接配置调用流程
     * 可自行配置线程池
     *
     * @param <T>
     * @see INetControl
     */
    public class CtrlHttpTask<T> extends CtrlTask<ResponseData<T>, RequestData> {
        /**
         * The stage records how far the task has got and decides in onCancelled whether a cancel
         * error response is sent.
         */
        public final int STAGE_EXECUTE = 1;
        public final int STAGE_PREEXECUTE = 2;
        public final int STAGE_DO_IN_BACKGROUND = 3;
        public final int STAGE_POSTEXECUTE = 4;
        /**
         * Has the same value 4 as STAGE_POSTEXECUTE.
         */
        public final int STAGE_CANCELLED = 4;
        /**
         * Set by MultiTasksGroup; when non-null, it is told the task key once the task finishes.
         */
        MultiTasksGroup group = null;
        public IControlListener<T> mControlListener;
        private Class<T> mGenericClazz;
        private DoInBackCallback doInBackgroundCallback;
        private int stage;
        /**
         * Remains null until the network check passes, so error responses built earlier carry no
         * request.
         */
        private RequestData executedReq;

        public CtrlHttpTask(IControlListener<T> listener, Class<T> genericClazz) {
            this.mControlListener = listener;
            this.mGenericClazz = genericClazz;
        }

        public int getTaskStage() {
            return stage;
        }

        /**
         * AsyncTask skips this after a cancel, so onCancelled and the no-network path call it
         * directly through errorProcess to give the listener a result anyway.
         */
        @Override
        protected final void onPostExecute(ResponseData<T> resp) {
            stage = STAGE_POSTEXECUTE;
            printLogInfo("进入方法onPostExecute");
            try {
                super.onPostExecute(resp);
                // A null result comes from doInBackground catching an exception; it becomes an
                // error response with codes -900 and -3001 so the listener never receives null.
                if (resp == null) {
                    resp = ResponseData.createErrorResp(-900, -3001, executedReq, new Exception("onPostExecute: result is null"));
                }
                // A null from post-processing keeps the current response; any exception is logged
                // and the unprocessed response is still delivered.
                ResponseData<T> processPostResp = HttpTool.getBasicFunction().postProcessResp(resp);
                if (processPostResp != null) {
                    resp = processPostResp;
                }

            } catch (Exception e) {
                HttpTool.getBasicFunction().printErrorInfo(e);
            }
            try {
                if (mControlListener != null) {
                    mControlListener.onControlResponse(resp);
                }
            } catch (Exception e) {
                HttpTool.getBasicFunction().printErrorInfo(e);
            } finally {
                // The finally block means group counting and finalResponse happen even when the
                // listener throws.
                onTaskFinalOver(resp);
            }
        }

        /**
         * The group is notified before the listener's finalResponse.
         */
        private void onTaskFinalOver(ResponseData<T> resp) {
            if (group != null) {
                group.publishTaskOver(getTaskKey(), resp);
            }
            if (mControlListener != null) {
                mControlListener.finalResponse();
            }
        }

        /**
         * Each call returns a new callback that forwards progress into this task's
         * publishProgress.
         */
        public NetProgressCallBack getProgressCallback() {
            return new ControlProgressCallback();
        }

        public class ControlProgressCallback implements NetProgressCallBack {

            @Override
            public void onProgress(int progress) {
                // publishProgress moves the value to the UI thread, where onProgressUpdate hands
                // it to the listener.
                publishProgress(progress);
            }
        }

        /**
         * Any exception is logged and turns into a null result, which onPostExecute replaces with
         * an error response.
         */
        @Override
        protected final ResponseData<T> doInBackground(RequestData... params) {
            stage = STAGE_DO_IN_BACKGROUND;
            ResponseData<T> result = null;
            try {
                // Only the first parameter is used; exec always passes exactly one request.
                result = doInBackground(params[0]);
            } catch (Exception e) {
                HttpTool.getBasicFunction().printErrorInfo(e);
            }
            return result;
        }

        protected ResponseData<T> doInBackground(RequestData reqData) {
            // When the inner flag is 4, a progress callback is stored as inner data before the
            // call; otherwise no progress is published.
            if (reqData.getInnerFlag() == 4) {
                reqData.setInnerData(getProgressCallback());
            }
            ResponseData<T> result = HttpTool.execObjRequest(reqData, mGenericClazz);
            // Runs on the background thread; if it throws, the error is logged and the HTTP result
            // is still returned.
            if (doInBackgroundCallback != null) {
                try {
                    doInBackgroundCallback.processResp(result);
                } catch (Exception e) {
                    HttpTool.getBasicFunction().printErrorInfo(e);
                }
            }
            return result;
        }

        /**
         * Runs on the caller's thread; a failed network check skips AsyncTask entirely and
         * delivers a -1001 error synchronously through onPostExecute.
         */
        public final void exec(RequestData reqData) {
            stage = STAGE_EXECUTE;
            if (netCheck()) {
                // If pre-processing throws or returns null, the original request is sent
                // unchanged.
                try {
                    // 预处理
                    RequestData processedReqData = HttpTool.getBasicFunction().preProcessReq(reqData);
                    if (processedReqData != null) {
                        reqData = processedReqData;
                    }
                } catch (Exception e) {
                    HttpTool.getBasicFunction().printErrorInfo(e);
                }
                // The key comes from the possibly replaced request, so a pre-processor that
                // changes the UUID changes the returned key.
                setTaskKey(reqData.getReqUuid());
                executedReq = reqData;
                super.exec(reqData);
            } else {
                // On this path onPreExecute never runs, so the listener gets onControlResponse and
                // finalResponse without a prior beforeResponse.
                errorProcess(-1001, getNoNetWorkMessage());
            }
        }

        /**
         * Wraps an error code and message in a response with -900 and passes it through
         * onPostExecute, so post-processing, the listener and the group all see it.
         */
        private void errorProcess(int errorCode, String msg) {
            ResponseData<T> createErrorResp = ResponseData.createErrorResp(-900, errorCode, msg, executedReq);
            onPostExecute(createErrorResp);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mControlListener != null) {
                mControlListener.onProgress(values[0]);
            }
        }

        /**
         * Called by AsyncTask instead of onPostExecute after cancel(true), on the UI thread.
         */
        @Override
        protected void onCancelled() {
            printLogInfo("task " + getTaskKey() + " is cancelled");
            // Every stage value this class assigns (1 to 4) is listed, so a cancelled task sends a
            // -3003 "request cancelled" response.
            switch (stage) {
                case STAGE_CANCELLED:
                case STAGE_DO_IN_BACKGROUND:
                case STAGE_EXECUTE:
                case STAGE_PREEXECUTE:
                    errorProcess(-3003,
                            "请求取消");
                    break;
            }
        }

        /**
         * Runs on the thread that called execute before the background work, so beforeResponse
         * precedes every other listener callback.
         */
        @Override
        protected final void onPreExecute() {
            stage = STAGE_PREEXECUTE;
            if (mControlListener != null) {
                mControlListener.beforeResponse();
            }
        }

        public void setDoInBackCallback(DoInBackCallback callBack) {
            doInBackgroundCallback = callBack;
        }
    }

    private boolean netCheck() {
        boolean flag = HttpTool.getBasicFunction().hasNetworkCheck();
        return flag;
    }

    /**
     * 配置异步线程线程池
     *
     * @return Executor 线程池
     */
    protected Executor getExecutor() {
        // Returning null makes CtrlTask.exec use execute(); subclasses override this to supply
        // their own thread pool.
        return null;
    }

    protected String getNoNetWorkMessage() {
        return "No network";
    }

    private void printLogInfo(String string) {
        HttpTool.getBasicFunction()
                .printLogInfo(BasicControl.class.getSimpleName(), string);
    }

    /**
     * Counts down finished tasks and posts GROUP_ALL_TASKS_OVER once the count reaches zero; the
     * count is fixed at construction and not changed by addTask.
     */
    public class MultiTasksGroup {
        private final IMultiTaskListener listener;
        private int tasksCount;
        private List<CtrlHttpTask> tasks;

        public MultiTasksGroup(IMultiTaskListener listener,
                               CtrlHttpTask... tasks) {
            this.listener = listener;
            this.tasks = new ArrayList<>(Arrays.asList(tasks));
            // With three tasks the count starts at 3, and the third publishTaskOver brings it to 0
            // and fires the listener.
            tasksCount = tasks.length;
            // Every given task is linked to the group.
            if (tasksCount > 0) {
                for (int i = 0; i < tasksCount; i++) {
                    CtrlHttpTask httpTask = tasks[i];
                    httpTask.group = this;
                }
            }
        }

        /**
         * The caller must later link exactly tasksCount tasks that finish with a key, or the
         * listener never fires.
         */
        public MultiTasksGroup(IMultiTaskListener listener, final int tasksCount) {
            this.listener = listener;
            this.tasksCount = tasksCount;
        }

        /**
         * Links the task without raising the count, so with the array constructor an added task
         * makes the listener fire one task early.
         */
        public void addTask(CtrlHttpTask task) {
            if (tasks == null) {
                tasks = new ArrayList<>();
            }
            task.group = this;
            tasks.add(task);
        }

        public void publishTaskOver(String taskKey, ResponseData responseData) {
            // Tasks stopped by the network check have a null key and are not counted, so a group
            // holding one waits indefinitely.
            if (taskKey == null) {
                return;
            }
            // Locks on the class, so decrements from every group are serialized against each
            // other.
            synchronized (MultiTasksGroup.class) {
                tasksCount--;
                // Only the exact transition to zero posts the message; further calls push the
                // count negative and post nothing.
                if (tasksCount == 0) {
                    handler.obtainMessage(BasicControl.GROUP_ALL_TASKS_OVER, listener).sendToTarget();
                    tasks = null;
                }
            }
        }
    }
}
