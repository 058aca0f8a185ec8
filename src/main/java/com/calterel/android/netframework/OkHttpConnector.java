/*
 * Runs blocking HTTP requests over OkHttp and turns each response into a ResponseData.
 * execObjRequest builds an OkHttp Request from RequestData, picks the shared client or a
 * per-timeout client, registers the Call under the request uuid so cancelCall can reach it,
 * executes it, then converts the response through the optional stream parser or
 * parseDefaultResponseData. RequestData's innerFlag and innerData select the mode: execFileRequest
 * sets 8 with a path and callback for downloads, uploadFile sets 4 with a callback for multipart
 * uploads, and 16 posts the JSON object. MyInterceptor routes each call through the registered
 * IInterceptor list.
 */
package com.calterel.android.netframework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.calterel.android.netframework.interfaces.IHttpConnector;
import com.calterel.android.netframework.interfaces.IInterceptor;
import com.calterel.android.netframework.interfaces.IStreamParser;
import com.calterel.android.netframework.interfaces.callbacks.NetProgressCallBack;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.apache.http.NameValuePair;

/**
 * 使用okhttpv3的实现类, 实现IHttpConnector接口
 */

public class OkHttpConnector implements IHttpConnector<OkHttpClient> {

    /**
     * Chunk size in bytes for download reads in response2File and for upload reads in
     * FileUploadRequestBody.writeTo.
     */
    public static final int BUFFER_LENGTH = 1024; // 缓冲区字节数

    /**
     * Minimum rise in whole percent before a progress callback fires. With 1, a callback fires
     * whenever the integer percent has risen since the last report, and a jump from 3 to 7 reports
     * only 7.
     */
    public static final int ACCURACY = 1; // 校准精度(进度差)

    protected static final String POST = "POST";

    protected static final String GET = "GET";
    /**
     * Shared client for requests without a custom timeout. getOkHttpClient replaces it once with
     * an interceptor-wrapped copy.
     */
    protected OkHttpClient mOkHttpClient = null;

    /**
     * Holds the Call of each in-flight request keyed by uuid, guarded by locking on the map
     * itself. Two requests with the same uuid share one entry: the later put replaces the earlier,
     * and whichever finishes first removes it.
     */
    HashMap<String, Call> mCallCacheMap = new HashMap<>();// uuid，Call的映射缓存

    /**
     * Optional parser tried before the default conversion in buildMyResp; null means only the
     * default conversion runs.
     */
    protected IStreamParser mStreamParser = null;

    /**
     * Logging interceptor, created only in debuggable mode by initInterceptor; execObjRequest
     * hands it the client about to run each call.
     */
    private LogInterceptor interceptor;
    /**
     * 初始化拦截器标识
     */
    private volatile boolean initInterceptorAlready = false;

    /**
     * Returned directly by interceptors(), so callers add to this very list, and MyInterceptor
     * reads it on each call.
     */
    protected List<IInterceptor> mIntercepters = new LinkedList<>();

    @Override
    public void setStreamParser(IStreamParser streamParser) {
        mStreamParser = streamParser;
    }

    @Override
    public List<IInterceptor> interceptors() {
        return mIntercepters;
    }

    /**
     * Builds the shared client with a 15 s connect timeout and 30 s read and write timeouts.
     * Interceptors are attached later, on first use without a custom timeout.
     */
    protected OkHttpConnector() {
        mOkHttpClient = createOkhttpClient();
    }

    protected OkHttpClient createOkhttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> ResponseData<T> execObjRequest(RequestData req, Class<T> clazz) {
        ResponseData<T> resp = null;
        // Stays -900 when no response arrived, so the error responses built in the catch blocks
        // carry it as their HTTP code.
        int responseCode = -900;
        Response response;
        try {

            final Request okReq = buildOkhttpReq(req);
            // A connect timeout of -1 selects the shared client; any other value builds a fresh
            // client for this call.
            OkHttpClient okHttpClient = getOkHttpClient(req.getConnectTimeout());

            if (interceptor != null) {
                interceptor.setClient(okHttpClient);
            }
            final String url = okReq.url().toString();
            Call call = okHttpClient.newCall(okReq);
            // Registered before execute() so cancelCall can cancel the call while execute()
            // blocks.
            synchronized (mCallCacheMap) {
                mCallCacheMap.put(req.getReqUuid(), call); // 缓存Call
            }
            response = call.execute();
            responseCode = response.code();
            // Writes back the URL actually sent, which may include encryption parameters and GET
            // parameters appended in buildOkhttpReq.
            req.setUrl(url);// 最后的真正请求地址
            resp = buildMyResp(response, clazz, req);
            resp.fromUrl = url;
            resp.fromReq = req;// 设置
        } catch (NullPointerException e) {
            printLogError(e);
            resp = ResponseData.createErrorResp(responseCode, -3001, req, e);
        } catch (Exception e) {
            printLogError(e);
            resp = ResponseData.createErrorResp(responseCode, -2000, req, e);
        } finally {
            // Removed on success and failure alike, so cancelCall returns false once the call has
            // finished.
            synchronized (mCallCacheMap) {
                mCallCacheMap.remove(req.getReqUuid()); // 移除
            }
        }
        return resp;
    }

    protected <T> ResponseData<T> buildMyResp(Response resp, Class<T> clazz, RequestData req) throws IOException {
        ResponseData<T> myResp;
        int code = resp.code(); // 服务器返回的响应码
        if (resp.isSuccessful()) {
            myResp = null;
            if (mStreamParser != null) {
                // 先使用自定义的的解析器解析, 解析不为空再下一步..
                // 解析返回的给定类型的对象
                myResp = mStreamParser.parseStream2Data(resp.body().byteStream(), clazz, req);
            }
            if (myResp == null) { // 上一步解析结果为空,则使用默认的解析方案
                myResp = parseDefaultResponseData(resp, clazz, req);
            }
            // Set on whichever parser result came back, including an error ResponseData from
            // parseDefaultResponseData. OkHttp reports contentLength as -1 when the length is
            // unknown.
            myResp.responseCode = code;
            myResp.setUuid(req.getReqUuid());
            myResp.contentLength = resp.body().contentLength();
            // 添加header
            Headers headers = resp.headers();
            for (int i = 0, size = headers.size(); i < size; i++) {
                myResp.addHeader(headers.name(i), headers.value(i));
            }
        } else {
            // The body is closed here because nothing else reads it on this path. The error
            // carries the HTTP code and -2001.
            resp.body().close();
            myResp = ResponseData.createErrorResp(code, -2001,
                    req, new Exception("请求失败，response.isSuccessful() returns false"));
        }
        return myResp;
    }

    /**
     * 根据请求响应的信息构建出对应类型的ResponseData
     */
    @SuppressWarnings("unchecked")
    protected <T> ResponseData<T> parseDefaultResponseData(Response resp, Class<T> clazz, RequestData req) throws IOException {
        int statusCode = resp.code();
        ResponseData<T> myResp;
        // Checks run in this order: String, InputStream, File, Bitmap, then any other type.
        // isAssignableFrom asks whether clazz is a supertype, so Object.class or Closeable.class
        // also land in the InputStream branch, not the generic one.
        if (clazz == String.class) {
            myResp = new ResponseData<T>();
            // string() reads the whole body into memory and closes it.
            myResp.data = (T) resp.body().string();
            myResp.dataCode = 0;
        } else if (clazz.isAssignableFrom(InputStream.class)) {
            // is
            myResp = new ResponseData<T>();
            // The body stays open, so whoever receives this stream must close it.
            myResp.data = (T) resp.body().byteStream();
            myResp.dataCode = 0;
        } else if (clazz.isAssignableFrom(File.class)) {
            // 传入的是文件路径, 即下载文件
            Object[] objOne = (Object[]) req.innerData;
            String filePath = (String) objOne[0];
            NetProgressCallBack progressCallBack = (NetProgressCallBack) objOne[1];

            // 准备文件
            File file = new File(filePath);
            // Starts true, so a missing file goes straight to writing. An existing file must be
            // deleted first; if the delete fails, a -3008 error is returned and nothing is
            // written.
            boolean fileExist = true;
            // 文件已存在的话则先删除
            if (file.exists()) {
                fileExist = file.delete();
            }
            if (fileExist) { // 文件不存在的情况或者删除操作正常非可继续保存
                response2File(resp, progressCallBack, file);
                myResp = new ResponseData<T>();
                myResp.data = (T) file;
                myResp.dataCode = 0;
            } else {
                myResp = ResponseData.createErrorResp(statusCode,
                        -3008, "文件覆盖（删除）失败", req);
            }
        } else if (clazz.isAssignableFrom(Bitmap.class)) {
            // Bitmap返回
            myResp = new ResponseData<T>();
            // decodeStream returns null for bytes it cannot decode as an image, so data can be
            // null while dataCode is 0.
            myResp.data = (T) BitmapFactory.decodeStream(resp.body().byteStream());
            resp.body().close();
            myResp.dataCode = 0;
        } else {
            // 其它类型的数据返回
            myResp = HttpTool.getBasicFunction().buildObjFromString(resp.body().string(), clazz, req);
            if (myResp == null) {
                myResp = ResponseData.createErrorResp(statusCode,
                        -3008, req,
                        new Exception("HttpTool.getBasicFunction().buildObjFromString(response.body().string(), clazz, req); returns null"));
            }
        }
        return myResp;
    }


    /**
     * 把请求的结果写到文件里
     *
     * @param response
     * @param progressCallBack
     * @param file
     * @throws IOException
     */
    protected void response2File(Response response, NetProgressCallBack progressCallBack,
                                 File file) throws IOException {
        // 文件长度
        final long totalLength = response.body().contentLength();
        BufferedSource source = response.body().source();

        // Buffered writes reach the file when this sink is closed after the loop.
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(file));// sink.

        // 进度
        long accumulatedLength = 0; // 累计已完成字节数
        int buffLength = 0; // 每次读取的字节数

        byte[] buffers = new byte[BUFFER_LENGTH]; // 缓冲区大小

        int prePercent = 0; // 之前的之前的百分比进度
        int nowPercent = 0; // 当前的百分比进度

        // Each read returns up to 1024 bytes, and -1 at the end of the body.
        while ((buffLength = source.read(buffers)) != -1) {
            bufferedSink.write(buffers, 0, buffLength);
            // 累积已完成的字节数
            accumulatedLength += buffLength;
            // 计算出进度条应显示的位置
            nowPercent = (int) (100 * accumulatedLength / totalLength);

            // Example: with totalLength 4096, a first chunk of 1024 gives 100*1024/4096 = 25, so
            // 25 is reported and becomes prePercent. Multiplying before dividing keeps small
            // fractions from rounding down to 0.
            if ((nowPercent - prePercent) >= ACCURACY) {
                prePercent = nowPercent;
                if (progressCallBack != null) {
                    progressCallBack.onProgress(nowPercent);
                }
            }

        }
        // 关闭文件等IO操作流
        closeStreamSilently(source, bufferedSink);

    }


    protected OkHttpClient getOkHttpClient(int timeout) {
        OkHttpClient client = mOkHttpClient;
        // -1 means no custom timeout. A value such as 5 gives a new client with a 5 s connect
        // timeout and fresh interceptors on every call, and the shared client is left untouched.
        if (timeout != -1) { // 使用的是定制请求超时时间
            client = createOkhttpClient(); // 重新创建一个client
            client = initInterceptor(client.newBuilder().connectTimeout(timeout, TimeUnit.SECONDS).build());
        } else {
            // 使用共享的client, 只初始化一次拦截器
            if (!initInterceptorAlready) {
                // Double-checked locking on the volatile flag: the first caller wraps the shared
                // client with interceptors and stores it, and later callers skip the lock.
                synchronized (OkHttpConnector.class) {
                    if (!initInterceptorAlready) {
                        client = initInterceptor(client);
                        mOkHttpClient = client;
                        initInterceptorAlready = true;
                    }
                }
            }
        }
        return client;
    }

    protected OkHttpClient initInterceptor(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        // LogInterceptor is added as a network interceptor only in debuggable mode, and each such
        // build replaces the interceptor field.
        if (HttpTool.getBasicFunction().isDebuggable()) {
            interceptor = new LogInterceptor();
            builder.addNetworkInterceptor(interceptor);
        }

        // MyInterceptor is added as an application interceptor on every client built here, so
        // registered IInterceptors see every request.
        client = builder.addInterceptor(new MyInterceptor(this)).build();

        return client;
    }

    /**
     * 对给定的url进行追加query处理
     */
    protected String addQueryUrl(String url, String queryPathWithSlash) {
        StringBuilder sb = new StringBuilder(url);
        if (hasQuery(url)) { // 判断给定的url是否有Query参数
            // 有的话直接追加参数
            if (url.endsWith("&")) {
                sb.append(queryPathWithSlash);
            } else {
                sb.append("&").append(queryPathWithSlash);
            }
        } else {
            // 连接加上资源路径, 然后加上参数
            if (url.endsWith("?")) {
                sb.append(queryPathWithSlash);
            } else {
                sb.append("?").append(queryPathWithSlash);
            }
        }
        return sb.toString();
    }

    /**
     * @param url 判断给定的url是否有query
     */
    protected boolean hasQuery(String url) {
        try {
            URL temp = new URL(url);
            String query = temp.getQuery();
            // A query made only of whitespace counts as no query.
            return query != null && !TextUtils.isEmpty(query.trim());
        } catch (MalformedURLException e) {
            // The MalformedURLException is rethrown unchanged without a throws clause, so
            // execObjRequest catches it and reports it with -2000.
            throw sneakyThrow(e);
        }
    }

    /**
     * 划分出去让子类可以借鉴..改造成自己需要的请求体.
     */
    protected Request buildOkhttpReq(RequestData req) {
        // first.
        final String url = req.getUrl();
        final List<NameValuePair> requestParams = req.getRequestParams();
        final List<NameValuePair> headers = req.getHeaders();
        String method = req.getRequestMethod();

        Request request = null;
        Request.Builder builder = new Request.Builder();

        // second.
        // add headers. 添加请求头信息
        if (!isCollectionEmpty(headers)) {
            for (NameValuePair head : headers) {
                // header() replaces any earlier value of the same name, so with duplicate names
                // the last pair in the list wins.
                builder.header(head.getName(), head.getValue());
            }
        }
        // adjust param.
        switch (req.innerFlag) {
            case 4:
                // 上传文件强制使用POST请求
                method = POST;
                // Written back so the request data itself reports POST for uploads.
                req.setRequestMethod(method);// 强制post
                break;

            default:
                break;
        }
        String reqUrl = url;
        // 后台加密校验操作! 把加密的参数加在url后面
        if (HttpTool.getBasicFunction().isEncryptEnable(req)) { // 判断是否可进行加密处理
            // The encrypted string is added to the URL first, so in a GET URL it comes before the
            // request parameters.
            String encrypt = RequestEncrypter.encrypt(req);
            reqUrl = addQueryUrl(url, encrypt);
        }

        // Flag 16 always posts the JSON text, whatever the method, and skips the GET and POST
        // branches.
        if (req.innerFlag == 16) {
            // 以json作为请求体提交
            request = builder.post(RequestBody.create(MediaType.parse("application/json"), req.jsonObject.toJSONString()))
                    .url(reqUrl)
                    .addHeader("content-type", "application/json")
                    .addHeader("cache-control", "no-cache")
                    .build();
        } else if (GET.equalsIgnoreCase(method)) {
            // GET(url 参数)
            String paramUrl = getParameter(requestParams);
            // Empty parameters leave the URL unchanged, so no "?" is added.
            builder.url(paramUrl.length() > 0 ? addQueryUrl(reqUrl, paramUrl) : reqUrl);
            request = builder.build();
        }
        // A method matches only one of GET and POST, so at most one of these branches builds the
        // request.
        if (req.innerFlag != 16 && POST.equalsIgnoreCase(method)) {
            // POST(url body 参数)
            builder.url(reqUrl);
            // Flag 0 is a plain request and flag 8 comes from execFileRequest; both send the
            // parameters as a form body. String.valueOf turns a null value into "null".
            if (req.innerFlag == 0 || req.innerFlag == 8) {
                // 普通的请求
                FormBody.Builder formBuilder = new FormBody.Builder();// 添加参数
                // 加个判空
                if (!isCollectionEmpty(requestParams)) {
                    for (NameValuePair param : requestParams) {
                        final Object valueObj = param.getValue();
                        formBuilder.add(param.getName(), String.valueOf(valueObj));
                    }
                    // post() changes the builder itself; the Request built on this line is
                    // discarded and rebuilt below.
                    builder.post(formBuilder.build()).build();
                }
                request = builder.build();
            } else if (req.innerFlag == 4) {
                // 上传文件(formData)
                String contentType = req.getUploadFileContentType();
                builder.header("Connection", "Keep-Alive");
                builder.header("Charset", "UTF-8");
                /**
                 * 按约定请求header里Content-Type的类型目前只支持两种： 1、普通的ContentType类型，则按MultipartFormat封装; 2、需要按照oss标准来传则Content-Type为空.
                 */
                if (req.isNeedYNFormat()) {
                    // Only YN-format uploads get this header, which uses the same boundary as the
                    // head and tail written by FileUploadRequestBody.
                    builder.header("Content-Type", "multipart/form-data;boundary=" + FileUploadRequestBody.boundary);
                }
                request = builder.post(new FileUploadRequestBody(req, contentType)).build();
            }
        }
        // Stays null for any other method unless the flag is 16; okReq.url() in execObjRequest
        // then throws a NullPointerException, reported with -3001.
        return request;
    }

    /**
     * Returns {@code false} only if {@code obj} is a non-empty collection, map or array, {@code true} otherwise.
     */
    protected boolean isCollectionEmpty(Object obj) {
        if (obj == null)
            return true;
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).size() <= 0;
        } else if (obj instanceof Map) {
            return ((Map<?, ?>) obj).size() <= 0;
        } else if (obj.getClass().isArray()) {
            return Array.getLength(obj) <= 0;
        } else {
            return true;
        }
    }

    /**
     * Closes multi stream without throwing any exception even if it occurred because we don't want all stream should be
     * closed and in some stream if exception occurred it will not affect another stream.
     */
    protected boolean closeStreamSilently(Closeable... closeables) {
        final int length = closeables.length;
        for (int i = 0; i < length; i++) {
            Closeable closeable = closeables[i];
            // Null entries are skipped, so callers can pass streams that were never opened.
            if (closeable == null)
                continue;
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
        // Always returns true, whatever happened while closing.
        return true;
    }

    /**
     * 取消某个请求.
     */
    @Override
    public boolean cancelCall(String reqUuid) {
        boolean isCancel = false;
        Call call;
        // The lookup holds the map's lock, but cancel() runs outside it. The result is true only
        // while the call is registered. A cancelled execute() throws, and execObjRequest returns
        // that as a -2000 error.
        synchronized (mCallCacheMap) {
            call = mCallCacheMap.get(reqUuid);
        }
        if (call != null) {
            call.cancel();
            isCancel = true;
        } else {
            isCancel = false;
        }
        return isCancel;
    }

    /**
     * @return 连接器的okhttp对象
     */
    @Override
    public OkHttpClient getClient() {
        return mOkHttpClient;
    }

    /**
     * 下载文件到给定路径.
     */
    @Override
    public ResponseData<File> execFileRequest(RequestData req, String saveFilePath, NetProgressCallBack progressCallBack) {
        // parseDefaultResponseData's File branch reads this {path, callback} pair. Flag 8 makes a
        // POST send its parameters as a form.
        req.innerData = new Object[]{saveFilePath, progressCallBack};
        req.innerFlag = 8;
        return execObjRequest(req, File.class);
    }

    /**
     * 上传文件.
     */
    @Override
    public <T> ResponseData<T> uploadFile(RequestData req, Class<T> clazz, NetProgressCallBack progressCallBack) {
        // Flag 4 forces POST with a FileUploadRequestBody, whose constructor reads this callback
        // for upload progress.
        req.innerFlag = 4;
        req.innerData = progressCallBack;
        return execObjRequest(req, clazz);
    }

    /**
     * 从请求的参数中获取url参数.
     */
    protected String getParameter(List<NameValuePair> params) {
        // [(a,1),(b,2)] gives "a=1&b=2". Values are URL-encoded, so "a&b" is sent as "a%26b";
        // names are joined as they are. No parameters give "".
        String paramString = "";
        try {
            if (params != null && params.size() > 0) {
                // 字符串构造器
                StringBuilder paramBuilder = new StringBuilder();
                // 构造参数
                for (NameValuePair param : params) {
                    paramBuilder.append(param.getName()).append('=').append(Uri.encode(String.valueOf(param.getValue())))
                            .append('&');
                }
                // 删除多余的&
                paramBuilder.setLength(paramBuilder.length() - 1);
                // 得出参数的字符串
                paramString = paramBuilder.toString();
            }
        } catch (Exception e) {
            // On any failure the partly built string is dropped and "" is returned, so the URL
            // goes out without parameters.
            printLogError(e);
        }
        return paramString;
    }

    /**
     * @param t 异常
     */
    protected static void printLogError(Throwable t) {
        if (HttpTool.getBasicFunction() != null) {
            HttpTool.getBasicFunction().printErrorInfo(t);
        }
    }

    /**
     * 不经声明地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes
        // without being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * okhttp拦截器
     */
    static class MyInterceptor implements Interceptor {
        private final OkHttpConnector connector;

        public MyInterceptor(OkHttpConnector connector) {
            this.connector = connector;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = null;
            // 拦截器在这里!
            final Request request = chain.request();
            // The list is read on each request, so interceptors registered later apply to later
            // calls.
            final List<IInterceptor> interceptors = this.connector.interceptors();
            if (interceptors.size() > 0) {
                IInterceptor interceptor = interceptors.get(0);
                // The chain starts at index 0 over the whole list, and the result is cast to an
                // OkHttp Response, so the first interceptor must return one.
                IInterceptor.Chain mChain = new IInterceptor.Chain(chain, 0, interceptors);
                response = (Response) interceptor.intercept(mChain);
            } else {
                // With no interceptors registered, the request goes on unchanged.
                response = chain.proceed(request); // 直接请求
            }
            return response;
        }

    }

    /**
     * 上传文件的请求体.
     */
    @SuppressWarnings("NullableProblems")
    public static class FileUploadRequestBody extends RequestBody {

        /**
         * buildOkhttpReq uses the same value in its Content-Type header, so the header and the
         * body share one delimiter.
         */
        public static final String boundary = "*****";

        private final RequestData requestData;
        protected File file;
        private final String end = "\r\n";
        private final String twoHyphens = "--";
        protected String contentType;

        protected NetProgressCallBack callBack;

        /**
         * Read once at construction and used as the progress denominator in writeTo.
         */
        protected final long totalLength; // 文件长度
        private final String filename; // 名称
        private final boolean needYNFormat; // 遵循约定的上传格式.
        private String bodyHead; // 拼接的请求体头部
        private String bodyTail; // 拼接的请求体尾部

        /**
         * 构造
         *
         * @param req         请求
         * @param contentType 内容类型
         */
        public FileUploadRequestBody(RequestData req, String contentType) {
            final String filePath = req.getUploadFilePath();
            needYNFormat = req.isNeedYNFormat();
            this.file = new File(filePath);
            // 取出文件名
            this.filename = filePath.substring(filePath.lastIndexOf("/") + 1);
            this.requestData = req;
            // The cast relies on uploadFile having stored the callback in innerData.
            this.callBack = (NetProgressCallBack) req.innerData;
            this.contentType = contentType;
            this.totalLength = file.length();// 文件长度
            // Head and tail exist only in YN format; otherwise the body is the raw file bytes and
            // both stay null.
            if (needYNFormat) {
                StringBuilder sb = new StringBuilder();
                sb.append(twoHyphens).append(boundary).append(end);
                sb.append("Content-Disposition: form-data; name=\"upload_pic\";filename=\"").append(filename).append("\"").append(end).append(end);
                bodyHead = sb.toString();
                sb.setLength(0);
                sb.append(end).append(twoHyphens).append(boundary).append(twoHyphens).append(end);
                // For a.jpg the head is "--*****", CRLF, the Content-Disposition line naming
                // a.jpg, then a blank line. The tail is CRLF, "--*****--", CRLF.
                bodyTail = sb.toString();
            }
        }

        /**
         * 获取请求体的多媒体类型
         *
         * @return
         */
        @Override
        public MediaType contentType() {
            // A null or empty content type yields null, so the body declares no media type of its
            // own.
            return TextUtils.isEmpty(this.contentType) ? null : MediaType.parse(this.contentType);
        }

        /**
         * 获取请求体的长度
         *
         * @return 请求长度
         * @throws UnsupportedEncodingException
         */
        @Override
        public long contentLength() throws UnsupportedEncodingException {
            int headerSize = 0;
            if (needYNFormat) {
                String headerStr = this.bodyHead;
                final String tailStr = this.bodyTail;
                // Counted in UTF-8, the encoding writeTo uses, so non-ASCII filenames still match
                // the bytes sent. Example: for a.jpg the head is 79 bytes and the tail 13, so a
                // 1000-byte file gives 1092.
                byte[] b1 = headerStr.getBytes("utf-8");
                byte[] b2 = tailStr.getBytes("utf-8");
                headerSize = b1.length + b2.length;
            }
            return this.file == null ? headerSize : (headerSize + file.length());
        }

        /**
         * 写入文件
         *
         * @param sink
         * @throws IOException
         */
        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            if (needYNFormat) {
                sink.writeUtf8(this.bodyHead); // 首部...
            }

            Source source = null;
            try {
                source = Okio.source(this.file);
                long readLength = 0;
                long currentTimes = 0;
                int nowPercent, prePercent = 0;
                // Each pass moves up to 1024 file bytes into the sink's buffer, and flush pushes
                // them on. Progress counts only file bytes, not the head or tail.
                while ((readLength = source.read(sink.buffer(), BUFFER_LENGTH)) != -1) {
                    sink.flush();
                    currentTimes += readLength;
                    // 计算出进度条应显示的位置
                    nowPercent = (int) (100 * currentTimes / totalLength);
                    if ((nowPercent - prePercent) >= ACCURACY) {
                        prePercent = nowPercent;
                        if (callBack != null) {
                            callBack.onProgress(nowPercent);
                        }
                    }
                }
                if (needYNFormat) {
                    sink.writeUtf8(this.bodyTail);
                }
            } finally {
                // Closes the file source even when writing fails; the sink belongs to OkHttp and
                // is left open.
                Util.closeQuietly(source);
            }
        }

    }

}
