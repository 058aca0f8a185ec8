/*
 * Holds one HTTP request: its URL, method, headers, body parameters or JSON body, and upload-file
 * settings. The nested Builder fills these in. Its build step resolves a relative path against the
 * server URL and appends a query suffix on the first build only. JSON requests may copy their
 * string fields into the parameters, and other requests have duplicate parameters collapsed.
 * createObservable pre-processes the request, checks the network on the main thread, executes it
 * on an io thread and post-processes the response. gp gathers sorted "name=value" strings from
 * headers, URL query and parameters. HttpTool.getBasicFunction() supplies the hooks these steps
 * share.
 */
package com.calterel.android.netframework;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calterel.android.netframework.control.BaseNetSubcriber;
import com.calterel.android.netframework.interfaces.IReqParam;
import com.calterel.android.netframework.interfaces.callbacks.NetProgressCallBack;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
public class RequestData {

    /**
     * Values stored in innerFlag are 0, 4, 8 and 16; the zero-padded shift counts are octal
     * literals whose digits equal their decimal values. innerFlag is compared with ==, so a
     * request carries one kind only, and whichever of json or uploadFile the Builder calls last
     * wins.
     */
    protected static final int DEFAULT_REQ = 0x0000 << 0000;
    public static final int UPLOAD_FILE_REQ = 0x0001 << 0002;
    protected static final int DOWNLOAD_FILE_REQ = 0x0001 << 0003;
    protected static final int JSON_REQ = 0x0001 << 0004;

    public static final String GET = "GET";
    public static final String POST = "POST";

    /**
     * paramsArray appends this suffix to a key. trimParams keeps names ending with it out of
     * de-duplication, and gp skips any name containing both brackets.
     */
    protected static final String ARRAY_SUFFIX = "[]";
    /**
     * 请求的url
     */
    protected String url = "";

    /**
     * Joined to getServerUrl in baseBuild only while url is still empty, then set to null so a
     * rebuild does not join it again.
     */
    protected String pathUrl;
    /**
     * Set only by Builder.json, which also switches innerFlag to JSON_REQ.
     */
    protected JSONObject jsonObject;

    protected int flag;
    /**
     * 请求的参数
     */
    protected List<NameValuePair> requestParams = new ArrayList<>();
    protected List<NameValuePair> headerParams = new ArrayList<>();

    /**
     * Builder.method only accepts GET or POST, matched case-insensitively, and stores the caller's
     * spelling, so "post" is kept as "post".
     */
    protected String requestMethod = GET;

    public Object tag;
    /**
     * For upload requests, createObservable sets this to a progress callback on each subscription,
     * replacing any earlier value.
     */
    Object innerData;
    int innerFlag = DEFAULT_REQ;
    /**
     * -1 unless Builder.connectTimeout sets a value.
     */
    private int connectTimeout = -1;
    private boolean isBuilded;
    private boolean needYNFormat;
    /**
     * Set to a random UUID on a first build only; rebuild() keeps it, so a rebuilt request reports
     * the same id.
     */
    private String uuid;
    private String uploadFilePath;
    private String uploadFileContentType;

    private RequestData() {
    }

    public static Builder newBuilder() {
        return new Builder(new RequestData(), false);
    }

    /**
     * preProcessReq runs once, when the Observable is created rather than on each subscription. If
     * it throws or returns null, the request as passed is executed instead.
     */
    private static <T> Observable<ResponseData<T>> createObservable(
            final Class<T> clazz, final RequestData req) {
        RequestData finalReq = null;
        try {
            finalReq = HttpTool.getBasicFunction().preProcessReq(req);
        } catch (Exception e) {
            HttpTool.getBasicFunction().printErrorInfo(e);
        }
        final RequestData finalReq1 = finalReq;
        return Observable.create(
                new Observable.OnSubscribe<ResponseData<T>>() {
                    @Override
                    public void call(final Subscriber<? super ResponseData<T>> subscriber) {
                        RequestData req2 = req;
                        if (null != finalReq1) {
                            req2 = finalReq1;
                        }
                        // Progress is forwarded only to subscribers that are BaseNetSubcriber
                        // instances; other subscribers get no progress updates.
                        if(req2.getInnerFlag() == RequestData.UPLOAD_FILE_REQ) {
                            req2.setInnerData(new NetProgressCallBack() {
                                @Override
                                public void onProgress(int progress) {
                                    if(subscriber instanceof BaseNetSubcriber) {
                                        ((BaseNetSubcriber)subscriber).onProgress(progress);
                                    }
                                }
                            });
                        }
                        // Runs synchronously on the io thread chosen by the first subscribeOn and
                        // emits exactly one response before completing.
                        subscriber.onNext(HttpTool.execObjRequest(req2, clazz));
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This action runs on the main thread because of the later
                        // subscribeOn(mainThread()). The request itself still runs on io because
                        // the subscribeOn nearest the source decides where the source emits.
                        // Throwing here with code 16 stops the chain before the request is
                        // executed.
                        if (!HttpTool.getBasicFunction().hasNetworkCheck()) {
                            throw new NetException(16, "当前没有网络");
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).
                        map(new Func1<ResponseData<T>, ResponseData<T>>() {
                            @Override
                            public ResponseData<T> call(ResponseData<T> responseData) {
                                ResponseData<T> result = null;
                                try {
                                    // Runs on the main thread after observeOn. If the hook throws
                                    // or returns null, the unprocessed response is passed on.
                                    result = HttpTool.getBasicFunction().postProcessResp(responseData);
                                } catch (Exception e) {
                                    HttpTool.getBasicFunction().printErrorInfo(e);
                                }
                                return null == result ? responseData : result;
                            }
                        });
    }

    private static String addQueryUrl(String url, String query) throws MalformedURLException {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(query)) {
            if (hasQuery(url)) {
                if (url.endsWith("&")) {
                    url = url + query;
                } else {
                    url = url + '&' + query;
                }
            } else {
                if (url.endsWith("?")) {
                    url = url + query;
                } else {
                    url = url + '?' + query;
                }
            }
        }

        return url;
    }

    /**
     * A URL ending in a bare '?' or a whitespace-only query counts as having no query. new URL
     * throws MalformedURLException for text without a known scheme.
     */
    protected static boolean hasQuery(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        return null != query && !TextUtils.isEmpty(query.trim());
    }

    public String getReqUuid() {
        return this.uuid;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public String getUploadFileContentType() {
        return uploadFileContentType;
    }

    public boolean isNeedYNFormat() {
        return needYNFormat;
    }

    /**
     * The Builder wraps this same object, so its setters change this request in place. Its build()
     * then skips the UUID and suffix steps.
     */
    public Builder rebuild() {
        return new Builder(this, true);
    }

    public String getUrl() {
        return url;
    }

    /**
     * instead with Builder
     *
     * @see Builder#url(String)
     */
    @Deprecated
    public void setUrl(String url) {
        this.url = url;
    }

    public int getFlag() {
        return flag;
    }

    public List<NameValuePair> getRequestParams() {
        return requestParams;
    }

    /**
     * instead with Builder
     *
     * @see Builder#params(String, Serializable)
     */
    @Deprecated
    public void setRequestParams(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    public List<NameValuePair> getHeaders() {
        return headerParams;
    }

    /**
     * instead with Builder
     *
     * @see Builder#header(String, Serializable)
     */
    @Deprecated
    public void setHeaderParams(List<NameValuePair> headerParams) {
        this.headerParams = headerParams;
    }

    /**
     * instead with Builder
     *
     * @see Builder#params(String, Serializable)
     */
    @Deprecated
    public RequestData addParams(String key, Serializable value) {
        // Null values are ignored. An existing pair with the same name is removed first, but only
        // the first match, because containsParamKey stops there.
        if (value != null) {
            if (requestParams == null) {
                requestParams = new ArrayList<>();
            }
            NameValuePair pair = containsParamKey(key);
            if (pair != null) {
                requestParams.remove(pair);
            }
            requestParams.add(new BasicNameValuePair(key, value.toString()));
        }
        return this;
    }

    /**
     * instead with Builder
     *
     * @see com.calterel.android.netframework.RequestData.Builder#header(String,
     *      Serializable)
     */
    @Deprecated
    public RequestData addHeader(String key, Serializable value) {
        // Null values are ignored.
        if (value != null) {
            if (headerParams == null) {
                headerParams = new ArrayList<>();
            }
            NameValuePair pair = containsParamKey(key);
            if (pair != null) {
                headerParams.remove(pair);
            }
            headerParams.add(new BasicNameValuePair(key, value.toString()));
        }
        return this;
    }

    /**
     * Removes only the first pair with this name; repeated array entries such as several "u[]"
     * pairs keep the rest.
     */
    public void removeParam(String key) {
        NameValuePair pair = containsParamKey(key);
        if (requestParams == null) {
            requestParams = new ArrayList<>();
        }

        if (pair != null) {
            requestParams.remove(pair);
        }
    }

    /**
     * Returns the first pair whose name equals key exactly, or null for an empty key or empty
     * list.
     */
    public NameValuePair containsParamKey(String key) {
        if (TextUtils.isEmpty(key) || null == requestParams ||
                requestParams.isEmpty()) {
            return null;
        }

        for (NameValuePair pair : requestParams) {
            if (key.equals(pair.getName())) {
                return pair;
            }
        }
        return null;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    /**
     * instead with Builder#method
     */
    @Deprecated
    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setInnerData(Object data) {
        this.innerData = data;
    }

    public int getInnerFlag() {
        return innerFlag;
    }

    /**
     * Uses this request as it stands, without building it, so no suffix or UUID is added here.
     */
    public <T> Observable<ResponseData<T>> toObservable(Class<T> clazz) {
        return createObservable(clazz, this);
    }

    public String[] gp() {
        HashSet<String> result = new HashSet<>();
        ArrayList<String> encryptKeys = HttpTool.getBasicFunction().getEncryptKey(this);
        int mosaic = HttpTool.getBasicFunction().getMosaic(this);
        boolean isEncryptAll = encryptKeys == null || encryptKeys.size() == 0;
        //拼接页眉参数
        if(mosaic == 1) {
            // Headers bypass the encrypt-key filter because isEncryptAll is passed as true.
            addParams(result, null, true, headerParams);
        }
        //拼接 get方法 的参数
        try {
            // A URL that cannot be parsed leaves out only the query entries; headers and body
            // parameters are still collected.
            addGetParams(result, encryptKeys, isEncryptAll);
        } catch (Exception e) {
            HttpTool.getBasicFunction().printErrorInfo(e);
        }
        //拼接body参数
        if (requestParams != null && requestParams.size() > 0) {
            addParams(result, encryptKeys, isEncryptAll, requestParams);
        }
        String[] params = new String[result.size()];
        ArrayList<String> paramList = new ArrayList<>();
        paramList.addAll(result);
        // Natural String order, so entries sort by name first and then value, e.g. "a=1" before
        // "a=2" before "b=0".
        Collections.sort(paramList);
        paramList.toArray(params);
        return params;
    }

    /**
     * Pairs outside the key list are skipped unless all keys count, and bracketed array names are
     * skipped always. A blank value becomes "", so name " k " with value "  " yields "k=". The
     * whole string is trimmed, which also drops trailing spaces of the value.
     */
    private void addParams(HashSet<String> list, ArrayList<String> encryptKeys, boolean isEncryptAll,
                           List<NameValuePair> params) {
        for (NameValuePair pair : params) {
            //判断name必须在加密列表中，如果不全部加密的话
            if (!isEncryptAll && (null == encryptKeys || !encryptKeys.contains(pair.getName()))) {
                continue;
            }

            String value = pair.getValue();

            if(containsJObjOrJArray(pair)) {
                continue;
            }

            if (TextUtils.isEmpty(value)) {
                value = "";
            } else {
                value = TextUtils.isEmpty(value.trim()) ? "" : value;
            }
            String pairStr = (pair.getName().trim() + '=' + value).trim();
            list.add(pairStr);
        }
    }

    /**
     * Works on the raw query from URL.getQuery. The key is the text before the first '=', decoded
     * and trimmed, and the whole piece is then decoded for the entry. For example, "a%20b=c%26d"
     * is matched against key "a b" and adds "a b=c&d".
     */
    private void addGetParams(HashSet<String> list, ArrayList<String> encryptKeys,
                              boolean isEncryptAll) throws MalformedURLException {
        URL url1 = new URL(url);
        String query = url1.getQuery();
        if (null != query && !TextUtils.isEmpty(query.trim())) {
            String[] paramArr = query.split("&");
            String paramKey;
            String decodedParam;
            for (String param : paramArr) {
                try {
                    paramKey = param.split("=")[0];
                    paramKey = safeDecoded(paramKey).trim();
                } catch (Exception e) {
                    continue;
                }

                if (isEncryptAll || encryptKeys.contains(paramKey)) {
                    decodedParam = safeDecoded(param);
                    decodedParam = decodedParam.trim();
                    list.add(decodedParam);
                }
            }
        }
    }

    /**
     * True for names like "user[]" or "a[b]", where both brackets appear anywhere in the name.
     */
    private boolean containsJObjOrJArray(NameValuePair pair) {
        if (pair == null) {
            return false;
        }
        String name = pair.getName();
        return null != name && name.contains("[") && name.contains("]");
    }

    /**
     * Decodes as UTF-8, so '+' becomes a space. Text that fails to decode, such as "%zz", is
     * returned unchanged.
     */
    private String safeDecoded(String str) {
        String decodedParam;
        try {
            decodedParam = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
        return decodedParam;
    }

    /**
     * Setters write straight into the wrapped request, so the object returned by build() is the
     * same instance and later setter calls still change it.
     */
    public static class Builder {

        private RequestData req;
        /**
         * True when created through rebuild(); build() then keeps the existing UUID and does not
         * append the suffix a second time.
         */
        private boolean rebuild;

        private Builder() {

        }

        Builder(RequestData req, boolean rebuild) {
            this.req = req;
            this.rebuild = rebuild;
        }

        public static Builder newBuilder() {
            return new Builder(new RequestData(), false);
        }

        /**
         * set url
         */
        public Builder url(String url) {
            req.url = url;
            return this;
        }

        /**
         * if use json,you should not use params
         *
         * @param jsonObject
         * @return
         */
        public Builder json(JSONObject jsonObject) {
            // A null object is ignored and leaves innerFlag unchanged.
            if (null != jsonObject) {
                req.jsonObject = jsonObject;
                req.innerFlag = JSON_REQ;
            }
            return this;
        }

        public Builder json(String json) {
            if (!TextUtils.isEmpty(json)) {
                // A String argument selects this overload and a JSONObject argument the first one,
                // because Java picks the most specific overload. Empty text is ignored.
                json(JSON.parseObject(json));
            }
            return this;
        }

        public Builder json(Object obj) {
            if (obj != null) {
                // Other objects are serialized to JSON text with fastjson and parsed back into a
                // JSONObject.
                json(JSON.toJSONString(obj));
            }
            return this;
        }

        public Builder tag(Object tag) {
            req.tag = tag;
            return this;
        }

        public Builder flag(int flag) {
            req.flag = flag;
            return this;
        }

        public Builder pathUrl(String pathUrl) {
            if (null != pathUrl) {
                req.pathUrl = pathUrl.trim();
            }
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            req.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * set Request Method,GET as default
         */
        public Builder method(String method) {
            // Any other method string is ignored, so the previous method, GET by default, stays in
            // place.
            if (POST.equalsIgnoreCase(method) || GET.equalsIgnoreCase(method)) {
                req.requestMethod = method;
            }
            return this;
        }

        /**
         * add a header
         */
        public Builder header(String name, Serializable value) {
            // Appends even when a header with this name exists, unlike addHeader, which replaces
            // it.
            if (value != null && name != null) {
                if (req.headerParams == null) {
                    req.headerParams = new ArrayList<>();
                }
                req.headerParams.add(new BasicNameValuePair(name, value.toString()));
            }
            return this;
        }

        /**
         * add a params
         */
        public Builder params(String name, Serializable value) {
            if (value != null && name != null) {
                if (req.requestParams == null) {
                    req.requestParams = new ArrayList<>();
                }
                // Name and value are trimmed. Duplicate names are appended here and collapsed
                // later by trimParams during build.
                req.requestParams.add(new BasicNameValuePair(name.trim(), value.toString().trim()));
            }
            return this;
        }

        /**
         * add a list of params
         */
        public Builder paramsList(ArrayList<NameValuePair> list) {
            if (null != list) {
                if (req.requestParams == null) {
                    req.requestParams = new ArrayList<>();
                }
                // Pairs are added as given, without trimming or null checks on names or values.
                req.requestParams.addAll(list);
            }
            return this;
        }

        /**
         * use java.util.Map as params
         */
        public Builder paramsMap(Map<String, Object> map) {
            if (null != map) {
                if (req.requestParams == null) {
                    req.requestParams = new ArrayList<>();
                }
                String key;
                Object value;
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    key = entry.getKey();
                    value = entry.getValue();
                    // Array values are expanded into "key[]" entries by addIfArray, and null keys
                    // or values are skipped.
                    if (key != null && value != null && !addIfArray(key, value)) {
                        req.requestParams.add(new BasicNameValuePair(key, value.toString().trim()));
                    }
                }
            }
            return this;
        }

        /**
         * add param if value is array or object
         * @param key
         * @param obj
         * @return added or not
         */
        private boolean addIfArray(String key, Object obj) {
            boolean added = false;
            if(null != obj) {
                // Any array value is cast to Serializable[]; the cast succeeds for arrays such as
                // String[] or Integer[].
                if(obj.getClass().isArray()) {
                    paramsArray(key, (Serializable[]) obj);
                    added = true;
                }
            }

            return added;
        }

        /**
         * 以对象的字段作为参数
         * @param obj
         * @return
         */
        public Builder paramsObj(IReqParam obj) {
            if(null != obj) {
                ArrayList<NameValuePair> list = new ArrayList<>();
                // Only fields declared on the object's own class are read, not inherited ones.
                // Transient fields are skipped, but static fields are not filtered out.
                Field[] fields = obj.getClass().getDeclaredFields();
                for(Field field : fields) {
                    if(null != field) {
                        field.setAccessible(true);
                        if(Modifier.isTransient(field.getModifiers())) {
                            continue;
                        }
                        Object value = null;
                        try {
                            value = field.get(obj);
                            // A value equal to what getExcludeValue returns for its class is
                            // omitted. For example, if that returns 0 for Integer, an int field
                            // holding 0 is left out. Values are added untrimmed through
                            // paramsList.
                            if(value != null && !value.equals(obj.getExcludeValue(value.getClass()))) {
                                list.add(new BasicNameValuePair(field.getName(), value.toString()));
                            }
                        } catch (IllegalAccessException e) {
                            HttpTool.getBasicFunction().printErrorInfo(e);
                        }
                    }
                }

                paramsList(list);
            }
            return this;
        }

        /**
         * use "user[]" as params key,
         * change "user" into "user[]"
         * use as array
         */
        public Builder paramsArray(String key, Serializable... values) {
            if (null != values && key != null) {
                // Example: paramsArray("user", "a", null, "b") adds user[]=a and user[]=b. A key
                // already ending in "[]" becomes "user[][]".
                key = key + ARRAY_SUFFIX;
                if (values.length >= 1) {
                    for (Serializable value : values) {
                        if (value != null) {
                            params(key, value.toString());
                        }
                    }
                }
            }
            return this;
        }

        /**
         * use "user[]" as params key
         * change "user" into "user[]"
         * use as array
         */
        public Builder paramsArray(String key, ArrayList<Serializable> list) {
            if(null != list && key != null) {
                paramsArray(key, list.toArray(new Serializable[list.size()]));
            }
            return this;
        }

        /**
         * upload uploadFile
         */
        public Builder uploadFile(String filePath, String contentType, boolean isNeedYNFormat) {
            req.uploadFileContentType = contentType;
            req.uploadFilePath = filePath;
            // Overrides a JSON flag set earlier. createObservable looks for this flag to attach
            // the upload progress callback.
            req.innerFlag = UPLOAD_FILE_REQ;
            req.needYNFormat = isNeedYNFormat;
            return this;
        }

        /**
         * 构建request，同时添加后缀功能
         */
        public RequestData build() {
            // A first build gets a fresh UUID and the URL suffix. A rebuild skips both, so the
            // suffix is not appended twice to a URL that already has it.
            if (rebuild) {
                return build(false);
            }
            req.uuid = UUID.randomUUID().toString();
            return build(true);
        }

        /**
         * 构建request，同时添加后缀功能
         */
        public RequestData build(boolean isNeedAppend) {
            // The URL is resolved first. After that, JSON requests take their own branch and all
            // others go through parameter de-duplication.
            baseBuild(isNeedAppend);
            req.isBuilded = true;
            //如果是要上传json串
            if (req.innerFlag == RequestData.JSON_REQ) {
                if (req.jsonObject == null) {
                    return req;
                }

                // Only top-level String values are copied into requestParams, e.g. {"a":"x","b":2}
                // adds just a=x. gp can then see these values. JSON requests return before
                // trimParams, so these pairs are not de-duplicated.
                if (HttpTool.getBasicFunction().isEncryptEnable(req)) {
                    if (null == req.requestParams) {
                        req.requestParams = new ArrayList<>();
                    }

                    String key;
                    Object value;
                    for (Map.Entry<String, Object> entry : req.jsonObject.entrySet()) {
                        key = entry.getKey();
                        value = entry.getValue();
                        if (value == null || !(value instanceof String)) {
                            continue;
                        }
                        req.requestParams.add(
                                new BasicNameValuePair(key, value.toString().trim()));
                    }
                }

                return req;
            }

            //整理普通参数
            if (null != req.requestParams && req.requestParams.size() != 0) {
                return trimParams();
            }

            return req;
        }

        public <T> Observable<ResponseData<T>> buildObservable(Class<T> clazz) {
            // Builds first, so a Builder from newBuilder gets a UUID and suffix before
            // createObservable runs.
            return createObservable(clazz, build());
        }

        /**
         * Array-suffixed pairs are all kept in order, and other pairs are keyed by name with the
         * last value winning. If nothing collapsed, or there are no plain pairs, the list is left
         * untouched. Otherwise it is rebuilt with array pairs first and the plain pairs after them
         * in HashMap order. Example: [a=1, u[]=x, a=2] gives map {a=2}, whose size 1 differs from
         * 3-1=2, so the list becomes [u[]=x, a=2].
         */
        private RequestData trimParams() {

            Map<String, String> nameValPairs = new HashMap<>();
            //分离array参数
            int primaryCount = 0;
            ArrayList<NameValuePair> arrayPairs = new ArrayList<>();
            for (NameValuePair nameValuePair : req.requestParams) {
                if (nameValuePair.getName().endsWith(ARRAY_SUFFIX)) {
                    arrayPairs.add(nameValuePair);
                    primaryCount++;
                } else {
                    //去重
                    nameValPairs.put(nameValuePair.getName(), nameValuePair.getValue());
                }
            }

            if (nameValPairs.size() == 0 ||
                    nameValPairs.size() == req.requestParams.size() - primaryCount) {
                return req;
            }

            for (Map.Entry<String, String> entry : nameValPairs.entrySet()) {
                arrayPairs.add(new BasicNameValuePair(entry.getKey().trim(), entry.getValue().trim()));
            }

            req.requestParams = arrayPairs;
            return req;
        }

        private void baseBuild(boolean isNeedAppend) {

            if (req.pathUrl != null && TextUtils.isEmpty(req.url)) {
                req.url = HttpTool.getBasicFunction().getServerUrl(req) + req.pathUrl;
                req.pathUrl = null;
            }

            if (isNeedAppend) {
                try {
                    // A url that new URL rejects, such as one without a scheme, surfaces as a
                    // RuntimeException thrown from build().
                    req.url = addQueryUrl(req.url, HttpTool.getBasicFunction().getUrlSuffix(req));
                } catch (MalformedURLException e) {
                    throw new RuntimeException("url不合法", e);
                }
            }
        }
    }

}
