/*
 * Stand-in for libencrypter.so, the native request signer behind
 * com.calterel.android.netframework.RequestEncrypter.encrypt(RequestData). The original library is
 * not in the tree; this one lets the app and its tests run, and stubs/server checks its result.
 *
 * Result: the query text "sign=<hex>", where <hex> is RequestEncrypter.a(...) (SHA-1, lowercase
 * hex of the UTF-8 bytes) of the request's RequestData.gp() entries joined with '&'. gp() gives
 * the sorted, de-duplicated "name=value" strings of the url query and the body params.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_calterel_android_netframework_RequestEncrypter_encrypt(JNIEnv *env, jclass cls, jobject data)
{
    jclass reqCls = (*env)->GetObjectClass(env, data);
    jmethodID gp = (*env)->GetMethodID(env, reqCls, "gp", "()[Ljava/lang/String;");
    jmethodID digest = (*env)->GetStaticMethodID(env, cls, "a", "(Ljava/lang/String;)Ljava/lang/String;");
    if (gp == NULL || digest == NULL) {
        return NULL;
    }
    jobjectArray params = (jobjectArray) (*env)->CallObjectMethod(env, data, gp);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jsize count = (*env)->GetArrayLength(env, params);

    /* Joined as UTF-16 units, so Java's own UTF-8 encoding in a() sees the exact strings. */
    jsize total = 0;
    for (jsize i = 0; i < count; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, params, i);
        total += (*env)->GetStringLength(env, s) + (i > 0 ? 1 : 0);
        (*env)->DeleteLocalRef(env, s);
    }
    jchar *buf = (jchar *) malloc(sizeof(jchar) * (total + 1));
    if (buf == NULL) {
        return NULL;
    }
    jsize pos = 0;
    for (jsize i = 0; i < count; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, params, i);
        jsize len = (*env)->GetStringLength(env, s);
        if (i > 0) {
            buf[pos++] = '&';
        }
        (*env)->GetStringRegion(env, s, 0, len, buf + pos);
        pos += len;
        (*env)->DeleteLocalRef(env, s);
    }
    jstring joined = (*env)->NewString(env, buf, pos);
    free(buf);
    if (joined == NULL) {
        return NULL;
    }

    jstring hex = (jstring) (*env)->CallStaticObjectMethod(env, cls, digest, joined);
    if ((*env)->ExceptionCheck(env) || hex == NULL) {
        return NULL;
    }
    const char *hexChars = (*env)->GetStringUTFChars(env, hex, NULL);
    if (hexChars == NULL) {
        return NULL;
    }
    char out[64] = "sign=";
    int n = 5;
    for (const char *p = hexChars; *p != '\0' && n < (int) sizeof(out) - 1; p++) {
        out[n++] = *p;
    }
    out[n] = '\0';
    (*env)->ReleaseStringUTFChars(env, hex, hexChars);
    return (*env)->NewStringUTF(env, out);
}
