// Stand-in for the robot's native context library (libSKRobotSDK.so): contexts, listeners and
// servers are kept inside the calling process, shared by every SKRobotSDK instance.
#include <jni.h>
#include <algorithm>
#include <map>
#include <string>
#include <vector>

#define F(name) JNICALL Java_com_lordelin_SKRobotSDK_SKROBOT_1##name

struct Context {
    jint max, counter;
    std::vector<jbyte> value;
    std::vector<jobject> listeners;
};
static std::map<std::string, Context> contexts;
static std::map<std::string, jobject> servers;

static std::string str(JNIEnv *env, jstring s) {
    const char *c = env->GetStringUTFChars(s, 0);
    std::string r(c);
    env->ReleaseStringUTFChars(s, c);
    return r;
}

static Context *find(JNIEnv *env, jstring name) {
    auto it = contexts.find(str(env, name));
    return it == contexts.end() ? 0 : &it->second;
}

static jboolean write(JNIEnv *env, jstring name, jint len, jbyteArray data) {
    Context *c = find(env, name);
    if (!c || len < 0 || len > env->GetArrayLength(data) || len > c->max) return false;
    c->value.resize(len);
    env->GetByteArrayRegion(data, 0, len, c->value.data());
    c->counter++;
    for (size_t i = 0; i < c->listeners.size(); i++) {
        jobject o = c->listeners[i];
        jbyteArray copy = env->NewByteArray(len);
        env->SetByteArrayRegion(copy, 0, len, c->value.data());
        jmethodID m = env->GetMethodID(env->GetObjectClass(o), "ContextEvent", "([BIF)V");
        env->CallVoidMethod(o, m, copy, len, (jfloat) c->counter);
    }
    return true;
}

static jboolean writeString(JNIEnv *env, jstring name, jstring s) {
    jmethodID getBytes = env->GetMethodID(env->GetObjectClass(s), "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray bytes = (jbyteArray) env->CallObjectMethod(s, getBytes, env->NewStringUTF("UTF-8"));
    return write(env, name, env->GetArrayLength(bytes), bytes);
}

extern "C" {

JNIEXPORT jboolean F(RegisterEvent)(JNIEnv *env, jobject, jstring name, jobject o) {
    Context *c = find(env, name);
    if (!c) return false;
    c->listeners.push_back(env->NewGlobalRef(o));
    return true;
}

JNIEXPORT void F(RemoveAllEvent)(JNIEnv *env, jobject) {
    for (auto &e : contexts) {
        for (jobject o : e.second.listeners) env->DeleteGlobalRef(o);
        e.second.listeners.clear();
    }
}

JNIEXPORT jint F(RegContext)(JNIEnv *env, jobject, jstring name, jint init_value, jint max_value, jstring) {
    std::string n = str(env, name);
    if (n.empty() || contexts.count(n)) return 0xE70001BF;
    contexts[n] = Context{max_value, init_value};
    return 1;
}

JNIEXPORT jboolean F(WriteContextData)(JNIEnv *env, jobject, jstring name, jint len, jbyteArray data) {
    return write(env, name, len, data);
}

JNIEXPORT jboolean F(WriteContextString)(JNIEnv *env, jobject, jstring name, jstring s) {
    return writeString(env, name, s);
}

JNIEXPORT jboolean F(ReadContextData)(JNIEnv *env, jobject, jstring name, jbyteArray data) {
    Context *c = find(env, name);
    if (!c) return false;
    jint n = std::min((jint) c->value.size(), env->GetArrayLength(data));
    env->SetByteArrayRegion(data, 0, n, c->value.data());
    return true;
}

JNIEXPORT jint F(GetContextMaxLen)(JNIEnv *env, jobject, jstring name) {
    Context *c = find(env, name);
    return c ? c->max : 0;
}

JNIEXPORT jboolean F(RegContextServer)(JNIEnv *env, jobject, jstring name, jstring, jobject o) {
    std::string n = str(env, name);
    if (servers.count(n)) return false;
    servers[n] = env->NewGlobalRef(o);
    return true;
}

JNIEXPORT jstring F(UseContextServer)(JNIEnv *env, jobject, jstring name, jstring data, jstring, jshort pid) {
    auto it = servers.find(str(env, name));
    if (it == servers.end()) return 0;
    writeString(env, name, data);
    jobject o = it->second;
    jmethodID m = env->GetMethodID(env->GetObjectClass(o), "ContextServerEvent", "(Ljava/lang/String;S)Ljava/lang/String;");
    return (jstring) env->CallObjectMethod(o, m, name, pid);
}

}
