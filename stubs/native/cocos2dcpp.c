/* Stand-in for libcocos2dcpp, the game's cocos2d-x native library: it implements PayHelper's
   native methods by reporting each call on System.out; getSign returns an empty string. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

static void reportTag(JNIEnv *env, const char *name, jint tag)
{
    char text[64];
    snprintf(text, sizeof text, "%s %d", name, (int) tag);
    report(env, text);
}

JNIEXPORT void JNICALL Java_com_ralsator_pay_PayHelper_nativePaySuccess(JNIEnv *env, jclass cls, jint tag)
{
    reportTag(env, "nativePaySuccess", tag);
}

JNIEXPORT void JNICALL Java_com_ralsator_pay_PayHelper_nativePayFail(JNIEnv *env, jclass cls, jint tag)
{
    reportTag(env, "nativePayFail", tag);
}

JNIEXPORT void JNICALL Java_com_ralsator_pay_PayHelper_nativeCancelExit(JNIEnv *env, jclass cls)
{
    report(env, "nativeCancelExit");
}

JNIEXPORT jstring JNICALL Java_com_ralsator_pay_PayHelper_getSign(JNIEnv *env, jclass cls, jobject ctx)
{
    return (*env)->NewStringUTF(env, "");
}
