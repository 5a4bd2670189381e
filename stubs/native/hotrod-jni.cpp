// Stand-in for the native remote-cache client library and the cache server behind it, which
// can't be had here. It implements the JNI natives that HotrodJNI and HotrodJNI2 declare, in
// memory, in this process; nothing is sent over a network.
#include <jni.h>

#include <algorithm>
#include <cstring>
#include <stdexcept>
#include <string>

#define JNI_FN(ret, name) extern "C" JNIEXPORT ret JNICALL Java_org_infinispan_client_hotrod_jni_HotrodJNI_##name
#define JNI2_FN(ret, name) extern "C" JNIEXPORT ret JNICALL Java_org_infinispan_client_hotrod_jni_HotrodJNI2_##name

// A C++ failure that crosses into Java as an exception of the named class.
struct JavaError {
  const char* javaClass;
  std::string message;
};

static JavaError nullRef(const char* what) {
  return {"java/lang/NullPointerException", std::string(what) + " reference is null"};
}

// Runs body and turns a C++ failure into a pending Java exception; fallback is returned then.
template <typename R, typename F>
static R guard(JNIEnv* env, R fallback, F body) {
  try {
    return body();
  } catch (const JavaError& e) {
    env->ThrowNew(env->FindClass(e.javaClass), e.message.c_str());
  } catch (const std::out_of_range& e) {
    env->ThrowNew(env->FindClass("java/lang/IndexOutOfBoundsException"), e.what());
  } catch (const std::exception& e) {
    env->ThrowNew(env->FindClass("java/lang/RuntimeException"), e.what());
  }
  return fallback;
}

template <typename F>
static void guardVoid(JNIEnv* env, F body) {
  guard(env, 0, [&] { body(); return 0; });
}

template <typename T>
static T* ptr(jlong handle) { return reinterpret_cast<T*>(handle); }

template <typename T>
static T& ref(jlong handle, const char* what) {
  if (handle == 0) throw nullRef(what);
  return *ptr<T>(handle);
}

template <typename T>
static jlong handle(T* p) { return reinterpret_cast<jlong>(p); }

// ---- RelayBytes: bytes either owned natively or borrowed from a Java array ----

struct RelayBytes {
  std::string own;
  jbyte* jvm = nullptr;
  size_t jvmLength = 0;

  const char* data() const { return jvm ? reinterpret_cast<const char*>(jvm) : own.data(); }
  size_t length() const { return jvm ? jvmLength : own.size(); }
  std::string bytes() const { return std::string(data(), length()); }
};

JNI_FN(jlong, new_1RelayBytes)(JNIEnv*, jclass) { return handle(new RelayBytes()); }

JNI_FN(void, delete_1RelayBytes)(JNIEnv*, jclass, jlong h) { delete ptr<RelayBytes>(h); }

JNI_FN(jlong, RelayBytes_1getLength)(JNIEnv* env, jclass, jlong h, jobject) {
  return guard(env, (jlong)0, [&] { return (jlong)ref<RelayBytes>(h, "RelayBytes").length(); });
}

JNI2_FN(jlong, new_1JniTest)(JNIEnv*, jclass) {
  return handle(new RelayBytes());
}

JNI2_FN(void, setJvmBytes)(JNIEnv* env, jclass, jlong h, jbyteArray bytes) {
  guardVoid(env, [&] {
    RelayBytes& r = ref<RelayBytes>(h, "RelayBytes");
    if (bytes == nullptr) throw nullRef("byte[]");
    r.jvm = env->GetByteArrayElements(bytes, nullptr);
    r.jvmLength = env->GetArrayLength(bytes);
  });
}

JNI2_FN(void, releaseJvmBytes)(JNIEnv* env, jclass, jlong h, jbyteArray bytes) {
  guardVoid(env, [&] {
    RelayBytes& r = ref<RelayBytes>(h, "RelayBytes");
    if (r.jvm == nullptr || bytes == nullptr) return;
    env->ReleaseByteArrayElements(bytes, r.jvm, JNI_ABORT);
    r.jvm = nullptr;
    r.jvmLength = 0;
  });
}

JNI2_FN(void, readNative)(JNIEnv* env, jclass, jlong h, jbyteArray out) {
  guardVoid(env, [&] {
    RelayBytes& r = ref<RelayBytes>(h, "RelayBytes");
    if (out == nullptr) throw nullRef("byte[]");
    size_t n = std::min(r.length(), (size_t)env->GetArrayLength(out));
    env->SetByteArrayRegion(out, 0, (jsize)n, reinterpret_cast<const jbyte*>(r.data()));
  });
}
