// Stand-in for the native remote-cache client library and the cache server behind it, which
// can't be had here. It implements the JNI natives that HotrodJNI and HotrodJNI2 declare, in
// memory, in this process; nothing is sent over a network.
#include <jni.h>
#include <netdb.h>
#include <sys/socket.h>

#include <algorithm>
#include <chrono>
#include <cstdint>
#include <cstring>
#include <list>
#include <map>
#include <memory>
#include <mutex>
#include <set>
#include <stdexcept>
#include <string>
#include <type_traits>
#include <vector>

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

// Runs body and turns a C++ failure into a pending Java exception; R() is returned then.
template <typename R, typename F>
static R guard(JNIEnv* env, F body) {
  try {
    return body();
  } catch (const JavaError& e) {
    env->ThrowNew(env->FindClass(e.javaClass), e.message.c_str());
  } catch (const std::invalid_argument& e) {
    env->ThrowNew(env->FindClass("java/lang/IllegalArgumentException"), e.what());
  } catch (const std::out_of_range& e) {
    env->ThrowNew(env->FindClass("java/lang/IndexOutOfBoundsException"), e.what());
  } catch (const std::exception& e) {
    env->ThrowNew(env->FindClass("java/lang/RuntimeException"), e.what());
  }
  return R();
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

static std::string str(JNIEnv* env, jstring s) {
  if (s == nullptr) throw nullRef("String");
  const char* chars = env->GetStringUTFChars(s, nullptr);
  std::string result(chars);
  env->ReleaseStringUTFChars(s, chars);
  return result;
}

static jstring jstr(JNIEnv* env, const std::string& s) { return env->NewStringUTF(s.c_str()); }

// A java.math.BigInteger crossing as an unsigned 64-bit number.
static uint64_t u64(JNIEnv* env, jobject big) {
  if (big == nullptr) throw nullRef("BigInteger");
  jclass c = env->GetObjectClass(big);
  return (uint64_t)env->CallLongMethod(big, env->GetMethodID(c, "longValue", "()J"));
}

static jobject bigInteger(JNIEnv* env, uint64_t v) {
  jclass c = env->FindClass("java/math/BigInteger");
  jobject signedValue = env->CallStaticObjectMethod(c, env->GetStaticMethodID(c, "valueOf", "(J)Ljava/math/BigInteger;"), (jlong)v);
  if ((int64_t)v >= 0) return signedValue;
  jobject two64 = env->CallObjectMethod(env->CallStaticObjectMethod(c, env->GetStaticMethodID(c, "valueOf", "(J)Ljava/math/BigInteger;"), (jlong)1),
                                        env->GetMethodID(c, "shiftLeft", "(I)Ljava/math/BigInteger;"), 64);
  return env->CallObjectMethod(signedValue, env->GetMethodID(c, "add", "(Ljava/math/BigInteger;)Ljava/math/BigInteger;"), two64);
}

#define UNPAREN(...) __VA_ARGS__
// A member native over the object behind handle h, seen as type T and named self; the body
// returns the result. params holds the further parameters, each after a comma.
#define MEMBER_FN(ret, T, name, params, ...)                                       \
  JNI_FN(ret, T##_1##name)(JNIEnv * env, jclass, jlong h, jobject UNPAREN params) { \
    return guard<ret>(env, [&]() -> ret {                                       \
      T& self = ref<T>(h, #T);                                                     \
      __VA_ARGS__                                                                  \
    });                                                                            \
  }
#define DELETE_FN(T) \
  JNI_FN(void, delete_1##T)(JNIEnv*, jclass, jlong h) { delete ptr<T>(h); }
#define UPCAST_FN(T, Base) \
  JNI_FN(jlong, T##_1SWIGUpcast)(JNIEnv*, jclass, jlong h) { return handle(static_cast<Base*>(ptr<T>(h))); }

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
  return guard<jlong>(env, [&] { return (jlong)ref<RelayBytes>(h, "RelayBytes").length(); });
}

JNI2_FN(jlong, new_1JniTest)(JNIEnv*, jclass) {
  return handle(new RelayBytes());
}

JNI2_FN(void, setJvmBytes)(JNIEnv* env, jclass, jlong h, jbyteArray bytes) {
  guard<void>(env, [&] {
    RelayBytes& r = ref<RelayBytes>(h, "RelayBytes");
    if (bytes == nullptr) throw nullRef("byte[]");
    r.jvm = env->GetByteArrayElements(bytes, nullptr);
    r.jvmLength = env->GetArrayLength(bytes);
  });
}

JNI2_FN(void, releaseJvmBytes)(JNIEnv* env, jclass, jlong h, jbyteArray bytes) {
  guard<void>(env, [&] {
    RelayBytes& r = ref<RelayBytes>(h, "RelayBytes");
    if (r.jvm == nullptr || bytes == nullptr) return;
    env->ReleaseByteArrayElements(bytes, r.jvm, JNI_ABORT);
    r.jvm = nullptr;
    r.jvmLength = 0;
  });
}

JNI2_FN(void, readNative)(JNIEnv* env, jclass, jlong h, jbyteArray out) {
  guard<void>(env, [&] {
    RelayBytes& r = ref<RelayBytes>(h, "RelayBytes");
    if (out == nullptr) throw nullRef("byte[]");
    size_t n = std::min(r.length(), (size_t)env->GetArrayLength(out));
    env->SetByteArrayRegion(out, 0, (jsize)n, reinterpret_cast<const jbyte*>(r.data()));
  });
}

// ---- Configuration: the values a client is built from ----

struct ServerConfiguration {
  std::string host;
  int port;
};

struct ConnectionPoolConfiguration {
  int exhaustedAction = 1;  // ExhaustedAction.WAIT
  bool lifo = true;
  int maxActive = -1, maxTotal = -1, maxWait = -1, maxIdle = -1, minIdle = 1;
  int numTestsPerEvictionRun = 3, timeBetweenEvictionRuns = 120000, minEvictableIdleTime = 1800000;
  bool testOnBorrow = false, testOnReturn = false, testWhileIdle = true;
};

struct SslConfiguration {
  bool enabled = false;
  std::string serverCAPath, serverCAFile, clientCertificateFile, sniHostName;
};

struct FailOverRequestBalancingStrategy;
typedef FailOverRequestBalancingStrategy* (*BalancingStrategyProducer)();

struct Configuration {
  std::string protocolVersion = "2.8";
  ConnectionPoolConfiguration connectionPool;
  int connectionTimeout = 60000, socketTimeout = 60000;
  int keySizeEstimate = 64, valueSizeEstimate = 512, maxRetries = 10;
  bool forceReturnValues = false, tcpNoDelay = true;
  std::vector<ServerConfiguration> servers;
  std::map<std::string, std::vector<ServerConfiguration>> clusters;
  SslConfiguration ssl;
  BalancingStrategyProducer balancingStrategyProducer = nullptr;
};

struct ConfigurationBuilder;

struct ConfigurationChildBuilder {
  ConfigurationBuilder* parent;
  explicit ConfigurationChildBuilder(ConfigurationBuilder* p) : parent(p) {}
  virtual ~ConfigurationChildBuilder() = default;
};

struct ConnectionPoolConfigurationBuilder : ConfigurationChildBuilder {
  using ConfigurationChildBuilder::ConfigurationChildBuilder;
  ConnectionPoolConfiguration values;
};

struct SslConfigurationBuilder : ConfigurationChildBuilder {
  using ConfigurationChildBuilder::ConfigurationChildBuilder;
  SslConfiguration values;
  void validate() const {
    if (values.enabled && values.serverCAFile.empty() && values.serverCAPath.empty())
      throw std::invalid_argument("SSL is enabled but neither serverCAFile nor serverCAPath is set");
  }
};

struct ServerConfigurationBuilder {
  ServerConfiguration values{"127.0.0.1", 11222};
};

struct ClusterConfigurationBuilder {
  std::string name;
  std::list<ServerConfigurationBuilder> servers;
};

struct NearCacheConfigurationBuilder {};
struct SecurityConfigurationBuilder {};

// Holds the plain values in `values`, and the child builders that it hands out (their
// addresses stay the same for the builder's life).
struct ConfigurationBuilder {
  Configuration values;
  ConnectionPoolConfigurationBuilder connectionPool{this};
  SslConfigurationBuilder ssl{this};
  NearCacheConfigurationBuilder nearCache;
  SecurityConfigurationBuilder security;
  std::list<ServerConfigurationBuilder> servers;
  std::list<ClusterConfigurationBuilder> clusters;

  // Adds the servers of list, or none of them when one is refused.
  ConfigurationBuilder& addServers(const std::string& list) {
    std::list<ServerConfigurationBuilder> parsed;
    size_t start = 0;
    while (start <= list.size()) {
      size_t end = std::min(list.find(';', start), list.size());
      std::string server = list.substr(start, end - start);
      start = end + 1;
      if (server.empty()) continue;
      ServerConfigurationBuilder& added = parsed.emplace_back();
      size_t colon = server.rfind(':');
      added.values.host = server.substr(0, colon);
      if (colon == std::string::npos) continue;
      std::string port = server.substr(colon + 1);
      if (port.empty() || port.size() > 5 || port.find_first_not_of("0123456789") != std::string::npos)
        throw std::invalid_argument("Invalid port '" + port + "' in server '" + server + "'");
      added.values.port = std::stoi(port);
    }
    servers.splice(servers.end(), parsed);
    return *this;
  }

  Configuration* create() const {
    Configuration* c = new Configuration(values);
    c->connectionPool = connectionPool.values;
    c->ssl = ssl.values;
    for (const ServerConfigurationBuilder& s : servers) c->servers.push_back(s.values);
    for (const ClusterConfigurationBuilder& cluster : clusters) {
      std::vector<ServerConfiguration>& target = c->clusters[cluster.name];
      for (const ServerConfigurationBuilder& s : cluster.servers) target.push_back(s.values);
    }
    return c;
  }

  ConfigurationBuilder& read(const Configuration& c) {
    values = c;
    values.servers.clear();  // the servers and clusters are kept by their builders below
    values.clusters.clear();
    connectionPool.values = c.connectionPool;
    ssl.values = c.ssl;
    servers.clear();
    for (const ServerConfiguration& s : c.servers) servers.emplace_back().values = s;
    clusters.clear();
    for (const auto& [name, list] : c.clusters) {
      ClusterConfigurationBuilder& cluster = clusters.emplace_back();
      cluster.name = name;
      for (const ServerConfiguration& s : list) cluster.servers.emplace_back().values = s;
    }
    return *this;
  }
};

DELETE_FN(ServerConfiguration)
JNI_FN(jlong, new_1ServerConfiguration)(JNIEnv* env, jclass, jstring host, jint port) {
  return guard<jlong>(env, [&] { return handle(new ServerConfiguration{str(env, host), port}); });
}
MEMBER_FN(jstring, ServerConfiguration, getHost, (), return jstr(env, self.host);)
MEMBER_FN(jint, ServerConfiguration, getPort, (), return self.port;)

DELETE_FN(Configuration)
DELETE_FN(ConfigurationBuilder)
DELETE_FN(ConfigurationChildBuilder)
DELETE_FN(ConnectionPoolConfigurationBuilder)
DELETE_FN(SslConfigurationBuilder)
DELETE_FN(ServerConfigurationBuilder)
DELETE_FN(ClusterConfigurationBuilder)
DELETE_FN(NearCacheConfigurationBuilder)
DELETE_FN(SecurityConfigurationBuilder)

JNI_FN(jlong, new_1ConfigurationBuilder)(JNIEnv*, jclass) { return handle(new ConfigurationBuilder()); }

static ConfigurationBuilder& parentOf(ConfigurationChildBuilder& child) {
  if (child.parent == nullptr) throw nullRef("ConfigurationBuilder");
  return *child.parent;
}

// A member that ConfigurationBuilder and ConfigurationChildBuilder both have: the child's
// reaches its parent. The body works on the builder b.
#define BUILDER_FN(ret, name, params, ...)                                                   \
  MEMBER_FN(ret, ConfigurationBuilder, name, params, ConfigurationBuilder& b = self; __VA_ARGS__) \
  MEMBER_FN(ret, ConfigurationChildBuilder, name, params, ConfigurationBuilder& b = parentOf(self); __VA_ARGS__)
#define BUILDER_SET(name, jtype) \
  BUILDER_FN(jlong, name, (, jtype v), b.values.name = v; return handle(&b);)

BUILDER_SET(connectionTimeout, jint)
BUILDER_SET(socketTimeout, jint)
BUILDER_SET(keySizeEstimate, jint)
BUILDER_SET(valueSizeEstimate, jint)
BUILDER_SET(maxRetries, jint)
BUILDER_SET(forceReturnValues, jboolean)
BUILDER_SET(tcpNoDelay, jboolean)
BUILDER_FN(jlong, protocolVersion, (, jstring v), b.values.protocolVersion = str(env, v); return handle(&b);)
BUILDER_FN(jlong, balancingStrategyProducer, (, jlong producer),
           b.values.balancingStrategyProducer = reinterpret_cast<BalancingStrategyProducer>(producer);
           return handle(&b);)
BUILDER_FN(jlong, addServers, (, jstring list), return handle(&b.addServers(str(env, list)));)
BUILDER_FN(jlong, addServer, (), return handle(&b.servers.emplace_back());)
BUILDER_FN(jlong, connectionPool, (), return handle(&b.connectionPool);)
BUILDER_FN(jlong, ssl, (), return handle(&b.ssl);)
BUILDER_FN(jlong, build, (), b.ssl.validate(); return handle(b.create());)

MEMBER_FN(jlong, ConfigurationBuilder, create, (), return handle(self.create());)
MEMBER_FN(void, ConfigurationBuilder, validate, (), self.ssl.validate();)
MEMBER_FN(jlong, ConfigurationBuilder, read, (, jlong c, jobject),
          return handle(&self.read(ref<Configuration>(c, "Configuration")));)
MEMBER_FN(jlong, ConfigurationBuilder, nearCache, (), return handle(&self.nearCache);)
MEMBER_FN(jlong, ConfigurationBuilder, security, (), return handle(&self.security);)
MEMBER_FN(jlong, ConfigurationBuilder, addCluster, (, jstring name),
          ClusterConfigurationBuilder& cluster = self.clusters.emplace_back();
          cluster.name = str(env, name);
          return handle(new ClusterConfigurationBuilder(cluster));)  // by value: the caller owns the copy

JNI_FN(jlong, new_1ConfigurationChildBuilder)(JNIEnv*, jclass, jlong b, jobject) {
  return handle(new ConfigurationChildBuilder(ptr<ConfigurationBuilder>(b)));
}

// ---- Connection pool ----

DELETE_FN(ConnectionPoolConfiguration)
JNI_FN(jlong, new_1ConnectionPoolConfiguration)(JNIEnv*, jclass, jint exhaustedAction, jboolean lifo,
    jint maxActive, jint maxTotal, jint maxWait, jint maxIdle, jint minIdle, jint numTestsPerEvictionRun,
    jint timeBetweenEvictionRuns, jint minEvictableIdleTime, jboolean testOnBorrow, jboolean testOnReturn,
    jboolean testWhileIdle) {
  return handle(new ConnectionPoolConfiguration{exhaustedAction, (bool)lifo, maxActive, maxTotal, maxWait,
      maxIdle, minIdle, numTestsPerEvictionRun, timeBetweenEvictionRuns, minEvictableIdleTime,
      (bool)testOnBorrow, (bool)testOnReturn, (bool)testWhileIdle});
}
#define POOL_GET(getter, jtype, field) MEMBER_FN(jtype, ConnectionPoolConfiguration, getter, (), return self.field;)
POOL_GET(getExhaustedAction, jint, exhaustedAction)
POOL_GET(isLifo, jboolean, lifo)
POOL_GET(getMaxActive, jint, maxActive)
POOL_GET(getMaxTotal, jint, maxTotal)
POOL_GET(getMaxWait, jint, maxWait)
POOL_GET(getMaxIdle, jint, maxIdle)
POOL_GET(getMinIdle, jint, minIdle)
POOL_GET(getNumTestsPerEvictionRun, jint, numTestsPerEvictionRun)
POOL_GET(getTimeBetweenEvictionRuns, jint, timeBetweenEvictionRuns)
POOL_GET(getMinEvictableIdleTime, jint, minEvictableIdleTime)
POOL_GET(isTestOnBorrow, jboolean, testOnBorrow)
POOL_GET(isTestOnReturn, jboolean, testOnReturn)
POOL_GET(isTestWhileIdle, jboolean, testWhileIdle)

UPCAST_FN(ConnectionPoolConfigurationBuilder, ConfigurationChildBuilder)
JNI_FN(jlong, new_1ConnectionPoolConfigurationBuilder)(JNIEnv*, jclass, jlong b, jobject) {
  return handle(new ConnectionPoolConfigurationBuilder(ptr<ConfigurationBuilder>(b)));
}
#define POOL_SET(name, jtype) \
  MEMBER_FN(jlong, ConnectionPoolConfigurationBuilder, name, (, jtype v), self.values.name = v; return handle(&self);)
POOL_SET(exhaustedAction, jint)
POOL_SET(lifo, jboolean)
POOL_SET(maxActive, jint)
POOL_SET(maxTotal, jint)
POOL_SET(maxWait, jint)
POOL_SET(maxIdle, jint)
POOL_SET(minIdle, jint)
POOL_SET(numTestsPerEvictionRun, jint)
POOL_SET(timeBetweenEvictionRuns, jint)
POOL_SET(minEvictableIdleTime, jint)
POOL_SET(testOnBorrow, jboolean)
POOL_SET(testOnReturn, jboolean)
POOL_SET(testWhileIdle, jboolean)
MEMBER_FN(void, ConnectionPoolConfigurationBuilder, validate, (), )
MEMBER_FN(jlong, ConnectionPoolConfigurationBuilder, create, (),
          return handle(new ConnectionPoolConfiguration(self.values));)
MEMBER_FN(jlong, ConnectionPoolConfigurationBuilder, read, (, jlong c, jobject),
          self.values = ref<ConnectionPoolConfiguration>(c, "ConnectionPoolConfiguration");
          return handle(&self);)

// ---- SSL ----

DELETE_FN(SslConfiguration)
JNI_FN(jlong, new_1SslConfiguration_1_1SWIG_10)(JNIEnv* env, jclass, jboolean enabled, jstring caPath,
    jstring caFile, jstring certificate, jstring sniHostName) {
  return guard<jlong>(env, [&] {
    return handle(new SslConfiguration{(bool)enabled, str(env, caPath), str(env, caFile), str(env, certificate),
                                       str(env, sniHostName)});
  });
}
JNI_FN(jlong, new_1SslConfiguration_1_1SWIG_11)(JNIEnv* env, jclass, jlong h, jobject) {
  return guard<jlong>(env, [&] { return handle(new SslConfiguration(ref<SslConfiguration>(h, "SslConfiguration"))); });
}
MEMBER_FN(jboolean, SslConfiguration, enabled, (), return self.enabled;)
MEMBER_FN(jstring, SslConfiguration, serverCAPath, (), return jstr(env, self.serverCAPath);)
MEMBER_FN(jstring, SslConfiguration, serverCAFile, (), return jstr(env, self.serverCAFile);)
MEMBER_FN(jstring, SslConfiguration, clientCertificateFile, (), return jstr(env, self.clientCertificateFile);)
MEMBER_FN(jstring, SslConfiguration, sniHostName, (), return jstr(env, self.sniHostName);)

UPCAST_FN(SslConfigurationBuilder, ConfigurationChildBuilder)
JNI_FN(jlong, new_1SslConfigurationBuilder)(JNIEnv*, jclass, jlong b, jobject) {
  return handle(new SslConfigurationBuilder(ptr<ConfigurationBuilder>(b)));
}
#define SSL_SET(name, field, value) \
  MEMBER_FN(jlong, SslConfigurationBuilder, name, UNPAREN field, self.values.value; return handle(&self);)
SSL_SET(enable, (), enabled = true)
SSL_SET(disable, (), enabled = false)
SSL_SET(enabled, (, jboolean v), enabled = v)
SSL_SET(serverCAPath, (, jstring v), serverCAPath = str(env, v))
SSL_SET(serverCAFile, (, jstring v), serverCAFile = str(env, v))
SSL_SET(clientCertificateFile, (, jstring v), clientCertificateFile = str(env, v))
SSL_SET(sniHostName, (, jstring v), sniHostName = str(env, v))
MEMBER_FN(jstring, SslConfigurationBuilder, getSniHostName, (), return jstr(env, self.values.sniHostName);)
MEMBER_FN(void, SslConfigurationBuilder, validate, (), self.validate();)
MEMBER_FN(jlong, SslConfigurationBuilder, create, (), return handle(new SslConfiguration(self.values));)
MEMBER_FN(jlong, SslConfigurationBuilder, read, (, jlong c, jobject),
          self.values = ref<SslConfiguration>(c, "SslConfiguration");
          return handle(&self);)

// ---- Containers: a std container behind each proxy, as SWIG wraps them ----

// How an element crosses JNI: ints and strings by value, native objects by handle. An element
// handed in is kept as a copy; one handed out is a handle to the element inside the container.
template <typename T>
struct Cross {
  static T in(JNIEnv*, jlong h) { return ref<T>(h, "element"); }
  static jlong out(JNIEnv*, const T& v) { return handle(const_cast<T*>(&v)); }
};
template <>
struct Cross<int> {
  static int in(JNIEnv*, jint v) { return v; }
  static jint out(JNIEnv*, int v) { return v; }
};
template <>
struct Cross<std::string> {
  static std::string in(JNIEnv* env, jstring s) { return str(env, s); }
  static jstring out(JNIEnv* env, const std::string& s) { return jstr(env, s); }
};

typedef std::shared_ptr<RelayBytes> RelayPtr;
static RelayPtr relayPtr(const std::string& bytes) { return std::make_shared<RelayBytes>(RelayBytes{bytes}); }
template <>
struct Cross<RelayPtr> {
  static RelayPtr in(JNIEnv*, jlong h) {
    const RelayPtr& p = ref<RelayPtr>(h, "shared_ptr<RelayBytes>");
    return p ? relayPtr(p->bytes()) : p;
  }
  static jlong out(JNIEnv*, const RelayPtr& v) { return handle(const_cast<RelayPtr*>(&v)); }
};

// Orders byte keys by their bytes, so that equal bytes find the same entry.
struct ByBytes {
  bool operator()(const RelayPtr& a, const RelayPtr& b) const {
    if (!a || !b) return !a && b;
    return a->bytes() < b->bytes();
  }
};

struct InetSocketAddress {
  std::string hostname;
  int port = 0;
  std::set<std::string> addresses;
  bool operator<(const InetSocketAddress& o) const {
    return hostname < o.hostname || (hostname == o.hostname && port < o.port);
  }
};

typedef std::map<std::string, std::string> MapType;
typedef std::vector<ServerConfiguration> ServerConfigurationVector;
typedef std::map<std::string, ServerConfigurationVector> ServerConfigurationMap;
typedef std::vector<std::string> StringVectorReturn;
typedef std::vector<int> IntegerVectorReturn;
typedef std::vector<InetSocketAddress> InetSocketAddressvectorReturn;
typedef std::vector<RelayPtr> VectorReturn;
typedef std::set<RelayPtr, ByBytes> SetReturn;
typedef std::map<RelayPtr, RelayPtr, ByBytes> MapReturn;

template <typename C>
static typename C::iterator found(C& c, const typename C::key_type& key) {
  auto it = c.find(key);
  if (it == c.end()) throw std::out_of_range("key not found");
  return it;
}

// The members of a vector of T; extra is the proxy object that follows an element's handle.
#define VECTOR_FNS(Name, T, J, extra)                                                      \
  DELETE_FN(Name)                                                                          \
  JNI_FN(jlong, new_1##Name##_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new Name()); }  \
  JNI_FN(jlong, new_1##Name##_1_1SWIG_11)(JNIEnv * env, jclass, jlong n) {                 \
    return guard<jlong>(env, [&] { return handle(new Name(n)); });                         \
  }                                                                                        \
  MEMBER_FN(jlong, Name, size, (), return self.size();)                                    \
  MEMBER_FN(jlong, Name, capacity, (), return self.capacity();)                            \
  MEMBER_FN(void, Name, reserve, (, jlong n), self.reserve(n);)                            \
  MEMBER_FN(jboolean, Name, isEmpty, (), return self.empty();)                             \
  MEMBER_FN(void, Name, clear, (), self.clear();)                                          \
  MEMBER_FN(void, Name, add, (, J x UNPAREN extra), self.push_back(Cross<T>::in(env, x));) \
  MEMBER_FN(J, Name, get, (, jint i), return Cross<T>::out(env, self.at(i));)              \
  MEMBER_FN(void, Name, set, (, jint i, J x UNPAREN extra), self.at(i) = Cross<T>::in(env, x);)

// The members shared by maps and sets, keyed by K.
#define KEYED_FNS(Name, K, JK)                                                             \
  DELETE_FN(Name)                                                                          \
  JNI_FN(jlong, new_1##Name##_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new Name()); }  \
  JNI_FN(jlong, new_1##Name##_1_1SWIG_11)(JNIEnv * env, jclass, jlong h, jobject) {        \
    return guard<jlong>(env, [&] { return handle(new Name(ref<Name>(h, #Name))); });       \
  }                                                                                        \
  MEMBER_FN(jlong, Name, size, (), return self.size();)                                    \
  MEMBER_FN(jboolean, Name, empty, (), return self.empty();)                               \
  MEMBER_FN(void, Name, clear, (), self.clear();)                                          \
  MEMBER_FN(void, Name, del, (, JK key), self.erase(found(self, Cross<K>::in(env, key)));) \
  MEMBER_FN(jboolean, Name, has_1key, (, JK key), return self.count(Cross<K>::in(env, key)) > 0;)

#define MAP_FNS(Name, K, JK, V, JV, extra)                                                 \
  KEYED_FNS(Name, K, JK)                                                                   \
  MEMBER_FN(JV, Name, get, (, JK key), return Cross<V>::out(env, found(self, Cross<K>::in(env, key))->second);) \
  MEMBER_FN(void, Name, set, (, JK key, JV x UNPAREN extra),                               \
            self[Cross<K>::in(env, key)] = Cross<V>::in(env, x);)

VECTOR_FNS(ServerConfigurationVector, ServerConfiguration, jlong, (, jobject))
VECTOR_FNS(StringVectorReturn, std::string, jstring, ())
VECTOR_FNS(IntegerVectorReturn, int, jint, ())
VECTOR_FNS(InetSocketAddressvectorReturn, InetSocketAddress, jlong, (, jobject))
VECTOR_FNS(VectorReturn, RelayPtr, jlong, ())
MAP_FNS(MapType, std::string, jstring, std::string, jstring, ())
MAP_FNS(ServerConfigurationMap, std::string, jstring, ServerConfigurationVector, jlong, (, jobject))
MAP_FNS(MapReturn, RelayPtr, jlong, RelayPtr, jlong, ())
KEYED_FNS(SetReturn, RelayPtr, jlong)
MEMBER_FN(jlong, SetReturn, get, (, jlong key), return Cross<RelayPtr>::out(env, *found(self, Cross<RelayPtr>::in(env, key)));)
MEMBER_FN(void, SetReturn, insert, (, jlong key), self.insert(Cross<RelayPtr>::in(env, key));)

// ---- InetSocketAddress ----

DELETE_FN(InetSocketAddress)
JNI_FN(jlong, new_1InetSocketAddress_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new InetSocketAddress()); }
JNI_FN(jlong, new_1InetSocketAddress_1_1SWIG_11)(JNIEnv* env, jclass, jstring host, jint port) {
  return guard<jlong>(env, [&] { return handle(new InetSocketAddress{str(env, host), port}); });
}
JNI_FN(jlong, new_1InetSocketAddress_1_1SWIG_12)(JNIEnv* env, jclass, jlong h, jobject) {
  return guard<jlong>(env, [&] { return handle(new InetSocketAddress(ref<InetSocketAddress>(h, "InetSocketAddress"))); });
}
MEMBER_FN(jstring, InetSocketAddress, getHostname, (), return jstr(env, self.hostname);)
MEMBER_FN(jint, InetSocketAddress, getPort, (), return self.port;)
MEMBER_FN(jboolean, InetSocketAddress, isEmpty, (), return self.hostname.empty();)
// Resolves the host name into the numeric addresses that this machine finds for it.
MEMBER_FN(jlong, InetSocketAddress, getAddresses, (),
  addrinfo* found = nullptr;
  int failure = getaddrinfo(self.hostname.c_str(), nullptr, nullptr, &found);
  if (failure != 0) throw std::runtime_error("Cannot resolve " + self.hostname + ": " + gai_strerror(failure));
  self.addresses.clear();
  for (addrinfo* a = found; a != nullptr; a = a->ai_next) {
    char numeric[NI_MAXHOST];
    if (getnameinfo(a->ai_addr, a->ai_addrlen, numeric, sizeof numeric, nullptr, 0, NI_NUMERICHOST) == 0)
      self.addresses.insert(numeric);
  }
  freeaddrinfo(found);
  return handle(&self.addresses);)

// ---- Exceptions: native objects that keep what they were made with ----

struct Exception {
  std::string message;
  virtual ~Exception() = default;
};
struct HotRodClientException : Exception {
  uint64_t messageId = 0;
  int16_t status = 0;
};
struct TransportException : HotRodClientException {
  std::string host;
  int port = 0, errnum = 0;
};
struct RemoteNodeSuspectException : HotRodClientException {};
struct InvalidResponseException : HotRodClientException {};
struct InternalException : HotRodClientException {};
struct UnsupportedOperationException : HotRodClientException {};

// Makes a T from what its constructor was given; an absent message leaves it empty.
template <typename T>
static jlong newException(JNIEnv* env, jstring message, jobject messageId = nullptr, jshort status = 0) {
  return guard<jlong>(env, [&] {
    std::unique_ptr<T> e(new T());
    if (message != nullptr) e->message = str(env, message);
    if constexpr (std::is_base_of_v<HotRodClientException, T>) {
      if (messageId != nullptr) e->messageId = u64(env, messageId);
      e->status = status;
    }
    return handle(e.release());
  });
}

DELETE_FN(Exception)
DELETE_FN(HotRodClientException)
DELETE_FN(TransportException)
DELETE_FN(RemoteNodeSuspectException)
DELETE_FN(InvalidResponseException)
DELETE_FN(InternalException)
DELETE_FN(UnsupportedOperationException)
UPCAST_FN(HotRodClientException, Exception)
UPCAST_FN(TransportException, HotRodClientException)
UPCAST_FN(RemoteNodeSuspectException, HotRodClientException)
UPCAST_FN(InvalidResponseException, HotRodClientException)
UPCAST_FN(InternalException, HotRodClientException)
UPCAST_FN(UnsupportedOperationException, HotRodClientException)

JNI_FN(jlong, new_1Exception_1_1SWIG_10)(JNIEnv* env, jclass, jstring m) { return newException<Exception>(env, m); }
JNI_FN(jlong, new_1Exception_1_1SWIG_11)(JNIEnv* env, jclass) { return newException<Exception>(env, nullptr); }
JNI_FN(jlong, new_1HotRodClientException_1_1SWIG_10)(JNIEnv* env, jclass, jstring m) {
  return newException<HotRodClientException>(env, m);
}
JNI_FN(jlong, new_1HotRodClientException_1_1SWIG_11)(JNIEnv* env, jclass, jstring m, jobject id, jshort status) {
  return newException<HotRodClientException>(env, m, id, status);
}
JNI_FN(jlong, new_1RemoteNodeSuspectException)(JNIEnv* env, jclass, jstring m, jobject id, jshort status) {
  return newException<RemoteNodeSuspectException>(env, m, id, status);
}
JNI_FN(jlong, new_1InvalidResponseException)(JNIEnv* env, jclass, jstring m) {
  return newException<InvalidResponseException>(env, m);
}
JNI_FN(jlong, new_1InternalException)(JNIEnv* env, jclass, jstring m) { return newException<InternalException>(env, m); }
JNI_FN(jlong, new_1UnsupportedOperationException)(JNIEnv* env, jclass) {
  return newException<UnsupportedOperationException>(env, nullptr);
}
JNI_FN(jlong, new_1TransportException)(JNIEnv* env, jclass, jstring host, jint port, jstring m, jint errnum) {
  return guard<jlong>(env, [&] {
    std::unique_ptr<TransportException> e(new TransportException());
    e->host = str(env, host);
    e->port = port;
    e->message = str(env, m);
    e->errnum = errnum;
    return handle(e.release());
  });
}
MEMBER_FN(jstring, Exception, what, (), return jstr(env, self.message);)
MEMBER_FN(jstring, HotRodClientException, what, (), return jstr(env, self.message);)
MEMBER_FN(jstring, TransportException, getHost, (), return jstr(env, self.host);)
MEMBER_FN(jstring, TransportException, getHostCString, (), return jstr(env, self.host);)
MEMBER_FN(jint, TransportException, getPort, (), return self.port;)
MEMBER_FN(jint, TransportException, getErrnum, (), return self.errnum;)

// ---- Event marshaller: values to and from native char vectors ----

struct EventMarshaller {
  virtual ~EventMarshaller() = default;
};
struct JBasicEventMarshaller : EventMarshaller {};

// An int crosses as its four bytes, most significant first.
static std::vector<char>* marshallInt(int v) {
  std::vector<char>* bytes = new std::vector<char>(4);
  for (int i = 0; i < 4; i++) (*bytes)[i] = (char)((uint32_t)v >> (24 - 8 * i));
  return bytes;
}
static void unmarshallInt(const std::vector<char>& bytes, int& v) {
  uint32_t u = 0;
  for (char b : bytes) u = (u << 8) | (uint8_t)b;
  v = (int)u;
}

#define MARSHALLER_FNS(T)                                                                            \
  DELETE_FN(T)                                                                                       \
  MEMBER_FN(jlong, T, marshall_1_1SWIG_10, (, jstring m), (void)self;                                \
            std::string value = str(env, m); return handle(new std::vector<char>(value.begin(), value.end()));) \
  MEMBER_FN(jlong, T, marshall_1_1SWIG_11, (, jint v), (void)self; return handle(marshallInt(v));)   \
  MEMBER_FN(void, T, unmarshall_1_1SWIG_10, (, jlong b, jlong out), (void)self;                      \
            const std::vector<char>& bytes = ref<std::vector<char>>(b, "vector<char>");              \
            ref<std::string>(out, "string").assign(bytes.begin(), bytes.end());)                     \
  MEMBER_FN(void, T, unmarshall_1_1SWIG_11, (, jlong b, jlong out), (void)self;                      \
            unmarshallInt(ref<std::vector<char>>(b, "vector<char>"), ref<int>(out, "int"));)

MARSHALLER_FNS(EventMarshaller)
MARSHALLER_FNS(JBasicEventMarshaller)
UPCAST_FN(JBasicEventMarshaller, EventMarshaller)
JNI_FN(jlong, new_1JBasicEventMarshaller)(JNIEnv*, jclass) { return handle(new JBasicEventMarshaller()); }

// ---- Failover balancing: round robin over the servers, skipping the failed ones ----

struct FailOverRequestBalancingStrategy {
  std::vector<InetSocketAddress> servers;
  size_t next = 0;
  const InetSocketAddress& nextServer(const std::set<InetSocketAddress>& failed) {
    for (size_t tried = 0; tried < servers.size(); tried++) {
      const InetSocketAddress& candidate = servers[next++ % servers.size()];
      if (failed.count(candidate) == 0) return candidate;
    }
    throw std::runtime_error("No server available: all " + std::to_string(servers.size()) + " have failed");
  }
};

DELETE_FN(FailOverRequestBalancingStrategy)
MEMBER_FN(void, FailOverRequestBalancingStrategy, setServers, (, jlong servers),
          self.servers = ref<std::vector<InetSocketAddress>>(servers, "vector<InetSocketAddress>");
          self.next = 0;)
MEMBER_FN(jlong, FailOverRequestBalancingStrategy, nextServer, (, jlong failed),
          return handle(&self.nextServer(ref<std::set<InetSocketAddress>>(failed, "set<InetSocketAddress>")));)

// ---- The in-process server: caches by name, each a map of byte keys to entries ----

struct Entry {
  std::string value;
  uint64_t version;
  int64_t created, lastUsed;    // milliseconds since the epoch
  int64_t lifespan, maxIdle;    // milliseconds; 0 is no limit
  bool expired(int64_t now) const {
    return (lifespan > 0 && now >= created + lifespan) || (maxIdle > 0 && now >= lastUsed + maxIdle);
  }
};

struct CacheData {
  std::map<std::string, Entry> entries;
  uint64_t hits = 0, misses = 0, stores = 0, removes = 0;
};

struct Server {
  std::mutex mutex;
  std::map<std::string, std::shared_ptr<CacheData>> caches;
  uint64_t lastVersion = 0;
};

static Server& server() {
  static Server instance;
  return instance;
}

static int64_t nowMs() {
  return std::chrono::duration_cast<std::chrono::milliseconds>(
      std::chrono::system_clock::now().time_since_epoch()).count();
}

// A lifespan or maxIdle in milliseconds, from an amount in the unit of a TimeUnit's swigValue().
static int64_t toMs(JNIEnv* env, jobject amount, jint unit) {
  uint64_t n = u64(env, amount);
  switch (unit) {
    case 0: return n * 1000;                  // SECONDS
    case 1: return n;                         // MILLISECONDS
    case 2: return n == 0 ? 0 : std::max<uint64_t>(1, n / 1000000);  // NANOSECONDS
    case 3: return n == 0 ? 0 : std::max<uint64_t>(1, n / 1000);     // MICROSECONDS
    case 4: return n * 60000;                 // MINUTES
    case 5: return n * 3600000;               // HOURS
    case 6: return n * 86400000;              // DAYS
    default: return 0;                        // DEFAULT, INFINITUM: no limit
  }
}

struct Expiry {
  int64_t lifespan = 0, maxIdle = 0;
  Expiry() = default;
  Expiry(JNIEnv* env, jobject life, jint lifeUnit, jobject idle, jint idleUnit)
      : lifespan(life ? toMs(env, life, lifeUnit) : 0), maxIdle(idle ? toMs(env, idle, idleUnit) : 0) {}
};

enum { FORCE_RETURN_VALUE = 1, DEFAULT_LIFESPAN = 2, DEFAULT_MAXIDLE = 4 };

static RelayBytes& relay(jlong h) { return ref<RelayBytes>(h, "RelayBytes"); }
static jlong ownedRelay(const std::string& bytes) { return handle(new RelayBytes{bytes}); }

static bool operator<(const RelayBytes& a, const RelayBytes& b) { return a.bytes() < b.bytes(); }
typedef std::map<RelayBytes, RelayBytes> RelayBytesMap;

struct RemoteCache {
  std::string name;
  std::shared_ptr<const Configuration> configuration;
  std::shared_ptr<CacheData> data;
  bool forceReturnValue = false;
  int flags = 0;
  std::list<std::unique_ptr<RemoteCache>> flagged;  // the caches withFlags handed out
  std::list<jlong> listeners;  // the client listeners added, by handle

  RemoteCache(const RemoteCache& other)
      : name(other.name), configuration(other.configuration), data(other.data),
        forceReturnValue(other.forceReturnValue), flags(other.flags) {}
  RemoteCache(std::string n, std::shared_ptr<const Configuration> c, bool force)
      : name(std::move(n)), configuration(std::move(c)), forceReturnValue(force) {
    std::shared_ptr<CacheData>& shared = server().caches[name];
    if (!shared) shared = std::make_shared<CacheData>();
    data = shared;
  }

  bool returnsPrevious() const {
    return forceReturnValue || configuration->forceReturnValues || (flags & FORCE_RETURN_VALUE);
  }

  // The live entry under key, or null; an expired one is dropped.
  Entry* live(const std::string& key, int64_t now) {
    auto it = data->entries.find(key);
    if (it == data->entries.end()) return nullptr;
    if (it->second.expired(now)) {
      data->entries.erase(it);
      return nullptr;
    }
    return &it->second;
  }

  void store(const std::string& key, const std::string& value, Expiry expiry, int64_t now) {
    if (flags & DEFAULT_LIFESPAN) expiry.lifespan = 0;
    if (flags & DEFAULT_MAXIDLE) expiry.maxIdle = 0;
    data->entries[key] = Entry{value, ++server().lastVersion, now, now, expiry.lifespan, expiry.maxIdle};
    data->stores++;
  }

  // The previous value as a write hands it back: only when return values are forced.
  jlong previous(const Entry* e) const { return e && returnsPrevious() ? ownedRelay(e->value) : 0; }

  // Writes value under key when there is an entry (replace), there is none (putIfAbsent) or
  // always (put); expected, when given, must equal the entry's value.
  enum Condition { ALWAYS, IF_ABSENT, IF_PRESENT };
  jlong write(Condition when, const RelayBytes& key, const RelayBytes* expected, const RelayBytes& value,
              Expiry expiry) {
    std::lock_guard<std::mutex> lock(server().mutex);
    int64_t now = nowMs();
    std::string k = key.bytes();
    Entry* e = live(k, now);
    jlong result = previous(e);
    bool matches = when == ALWAYS || (when == IF_ABSENT) == (e == nullptr);
    if (matches && expected != nullptr) matches = e->value == expected->bytes();
    if (matches) store(k, value.bytes(), expiry, now);
    return result;
  }

  jlong put(const RelayBytes& k, const RelayBytes& v, Expiry x) { return write(ALWAYS, k, nullptr, v, x); }
  jlong putIfAbsent(const RelayBytes& k, const RelayBytes& v, Expiry x) { return write(IF_ABSENT, k, nullptr, v, x); }
  jlong replace(const RelayBytes& k, const RelayBytes& v, Expiry x) { return write(IF_PRESENT, k, nullptr, v, x); }
  jlong replaceIf(const RelayBytes& k, const RelayBytes& old, const RelayBytes& v, Expiry x) {
    return write(IF_PRESENT, k, &old, v, x);
  }

  // The live entry under key as a read finds it: a hit that uses it now, or a miss.
  Entry* read(const RelayBytes& key) {
    int64_t now = nowMs();
    Entry* e = live(key.bytes(), now);
    if (e == nullptr) {
      data->misses++;
      return nullptr;
    }
    data->hits++;
    e->lastUsed = now;
    return e;
  }

  jlong get(const RelayBytes& key) {
    std::lock_guard<std::mutex> lock(server().mutex);
    Entry* e = read(key);
    return e ? ownedRelay(e->value) : 0;
  }

  void erase(const std::string& key) {
    data->entries.erase(key);
    data->removes++;
  }

  jlong remove(const RelayBytes& key) {
    std::lock_guard<std::mutex> lock(server().mutex);
    std::string k = key.bytes();
    Entry* e = live(k, nowMs());
    jlong result = previous(e);
    if (e != nullptr) erase(k);
    return result;
  }

  // Replaces the entry under key with value, or removes it when value is null, only when the
  // entry's version is the given one.
  bool writeVersioned(const RelayBytes& key, uint64_t version, const RelayBytes* value, Expiry expiry) {
    std::lock_guard<std::mutex> lock(server().mutex);
    int64_t now = nowMs();
    std::string k = key.bytes();
    Entry* e = live(k, now);
    if (e == nullptr || e->version != version) return false;
    if (value != nullptr) store(k, value->bytes(), expiry, now);
    else erase(k);
    return true;
  }

  void putAll(const RelayBytesMap& entries, Expiry expiry) {
    std::lock_guard<std::mutex> lock(server().mutex);
    int64_t now = nowMs();
    for (const auto& [key, value] : entries) store(key.bytes(), value.bytes(), expiry, now);
  }

  // Copies of at most max live entries (all of them when max is 0 or less), handed to add.
  template <typename F>
  void each(int max, F add) {
    std::lock_guard<std::mutex> lock(server().mutex);
    purge();
    int n = 0;
    for (const auto& [key, entry] : data->entries) {
      if (max > 0 && n++ == max) break;
      add(key, entry.value);
    }
  }

  // Drops the expired entries and returns how many are left.
  size_t purge() {
    int64_t now = nowMs();
    for (auto it = data->entries.begin(); it != data->entries.end();)
      it = it->second.expired(now) ? data->entries.erase(it) : std::next(it);
    return data->entries.size();
  }

  bool containsValue(const RelayBytes& value) {
    std::lock_guard<std::mutex> lock(server().mutex);
    purge();
    std::string v = value.bytes();
    for (const auto& entry : data->entries)
      if (entry.second.value == v) return true;
    return false;
  }
};
typedef RemoteCache RemoteCache_1jb_1jb;  // the JNI name of RemoteCache_jb_jb's members

struct RemoteCacheManager {
  std::shared_ptr<const Configuration> configuration;
  std::map<std::pair<std::string, bool>, std::unique_ptr<RemoteCache>> caches;

  RemoteCache* cache(const std::string& name, bool force) {
    std::lock_guard<std::mutex> lock(server().mutex);
    std::unique_ptr<RemoteCache>& c = caches[{name, force}];
    if (!c) c.reset(new RemoteCache(name, configuration, force));
    return c.get();
  }
};

DELETE_FN(RemoteCacheManager)
JNI_FN(jlong, new_1RemoteCacheManager)(JNIEnv* env, jclass, jlong c, jobject) {
  return guard<jlong>(env, [&] {
    return handle(new RemoteCacheManager{std::make_shared<Configuration>(ref<Configuration>(c, "Configuration")), {}});
  });
}
JNI_FN(jlong, getJniRelayCache)(JNIEnv* env, jclass, jlong m, jobject, jboolean force) {
  return guard<jlong>(env, [&] { return handle(ref<RemoteCacheManager>(m, "RemoteCacheManager").cache("", force)); });
}
JNI_FN(jlong, getJniRelayNamedCache)(JNIEnv* env, jclass, jlong m, jobject, jstring name, jboolean force) {
  return guard<jlong>(env, [&] {
    return handle(ref<RemoteCacheManager>(m, "RemoteCacheManager").cache(str(env, name), force));
  });
}

DELETE_FN(RemoteCache_1jb_1jb)
JNI_FN(jlong, new_1RemoteCache_1jb_1jb)(JNIEnv* env, jclass, jlong h, jobject) {
  return guard<jlong>(env, [&] { return handle(new RemoteCache(ref<RemoteCache>(h, "RemoteCache"))); });
}
#define CACHE_FN(ret, name, params, ...) MEMBER_FN(ret, RemoteCache_1jb_1jb, name, params, __VA_ARGS__)
CACHE_FN(jstring, getName, (), return jstr(env, self.name);)
CACHE_FN(jstring, getVersion, (), return jstr(env, "in-process stand-in 1.0");)
CACHE_FN(jstring, getProtocolVersion, (), return jstr(env, self.configuration->protocolVersion);)
CACHE_FN(jlong, withFlags, (, jint flags),
         std::lock_guard<std::mutex> lock(server().mutex);
         RemoteCache* view = self.flagged.emplace_back(new RemoteCache(self)).get();
         view->flags |= flags;
         return handle(view);)
CACHE_FN(jlong, get, (, jlong k, jobject), return self.get(relay(k));)
CACHE_FN(jlong, remove, (, jlong k, jobject), return self.remove(relay(k));)
CACHE_FN(jboolean, containsKey, (, jlong k, jobject),
         std::lock_guard<std::mutex> lock(server().mutex);
         return self.live(relay(k).bytes(), nowMs()) != nullptr;)
CACHE_FN(jboolean, containsValue, (, jlong v, jobject), return self.containsValue(relay(v));)
CACHE_FN(jobject, size, (), std::lock_guard<std::mutex> lock(server().mutex); return bigInteger(env, self.purge());)
CACHE_FN(jboolean, isEmpty, (), std::lock_guard<std::mutex> lock(server().mutex); return self.purge() == 0;)
CACHE_FN(void, clear, (), std::lock_guard<std::mutex> lock(server().mutex); self.data->entries.clear();)

// The overloads of a write that takes an expiry in seconds: lifespan and maxIdle, lifespan, none.
// n0..n2 number them as SWIG does.
#define SECONDS_FNS(ret, name, method, n0, n1, n2, params, ...)                                          \
  CACHE_FN(ret, name##_1_1SWIG_1##n0, (UNPAREN params, jobject life, jobject idle),                   \
           return self.method(__VA_ARGS__, Expiry(env, life, 0, idle, 0));)                            \
  CACHE_FN(ret, name##_1_1SWIG_1##n1, (UNPAREN params, jobject life),                                  \
           return self.method(__VA_ARGS__, Expiry(env, life, 0, nullptr, 0));)                         \
  CACHE_FN(ret, name##_1_1SWIG_1##n2, params, return self.method(__VA_ARGS__, Expiry());)
// All five overloads: those in seconds, then lifespan in a unit (n3) and both in units (n4).
#define EXPIRY_FNS(ret, name, method, n0, n1, n2, n3, n4, params, ...)                                  \
  SECONDS_FNS(ret, name, method, n0, n1, n2, params, __VA_ARGS__)                                      \
  CACHE_FN(ret, name##_1_1SWIG_1##n3, (UNPAREN params, jobject life, jint lifeUnit),                   \
           return self.method(__VA_ARGS__, Expiry(env, life, lifeUnit, nullptr, 0));)                  \
  CACHE_FN(ret, name##_1_1SWIG_1##n4, (UNPAREN params, jobject life, jint lifeUnit, jobject idle, jint idleUnit), \
           return self.method(__VA_ARGS__, Expiry(env, life, lifeUnit, idle, idleUnit));)

#define KEY_VALUE (, jlong k, jobject, jlong v, jobject)
EXPIRY_FNS(jlong, put, put, 0, 1, 2, 3, 4, KEY_VALUE, relay(k), relay(v))
EXPIRY_FNS(jlong, putIfAbsent, putIfAbsent, 0, 1, 2, 3, 4, KEY_VALUE, relay(k), relay(v))
EXPIRY_FNS(jlong, replace, replace, 0, 1, 2, 3, 4, KEY_VALUE, relay(k), relay(v))
EXPIRY_FNS(jlong, replace, replaceIf, 5, 6, 7, 8, 9, (, jlong k, jobject, jlong old, jobject, jlong v, jobject),
           relay(k), relay(old), relay(v))
EXPIRY_FNS(void, putAll, putAll, 0, 1, 2, 3, 4, (, jlong m), ref<RelayBytesMap>(m, "map<RelayBytes, RelayBytes>"))

// ---- Versions and metadata ----

struct VersionedValue {
  int64_t version = 0;  // 0: no entry, no version
};
// Times and limits in milliseconds, as the server keeps them.
struct MetadataValue : VersionedValue {
  int64_t created = 0, lifespan = 0, lastUsed = 0, maxIdle = 0;
};
typedef std::pair<RelayPtr, VersionedValue> VersionPairReturn;
typedef std::pair<RelayPtr, MetadataValue> MetadataPairReturn;

DELETE_FN(VersionedValue)
JNI_FN(jlong, new_1VersionedValue)(JNIEnv*, jclass) { return handle(new VersionedValue()); }
MEMBER_FN(jlong, VersionedValue, version_1get, (), return self.version;)
MEMBER_FN(void, VersionedValue, version_1set, (, jlong v), self.version = v;)

#define RELAY_PTR(h) ref<RelayPtr>(h, "shared_ptr<RelayBytes>")
DELETE_FN(VersionPairReturn)
JNI_FN(jlong, new_1VersionPairReturn_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new VersionPairReturn()); }
JNI_FN(jlong, new_1VersionPairReturn_1_1SWIG_11)(JNIEnv* env, jclass, jlong first, jlong second, jobject) {
  return guard<jlong>(env, [&] {
    return handle(new VersionPairReturn(RELAY_PTR(first), ref<VersionedValue>(second, "VersionedValue")));
  });
}
JNI_FN(jlong, new_1VersionPairReturn_1_1SWIG_12)(JNIEnv* env, jclass, jlong p, jobject) {
  return guard<jlong>(env, [&] { return handle(new VersionPairReturn(ref<VersionPairReturn>(p, "VersionPairReturn"))); });
}
MEMBER_FN(jlong, VersionPairReturn, first_1get, (), return handle(&self.first);)
MEMBER_FN(void, VersionPairReturn, first_1set, (, jlong v), self.first = RELAY_PTR(v);)
MEMBER_FN(jlong, VersionPairReturn, second_1get, (), return handle(&self.second);)
MEMBER_FN(void, VersionPairReturn, second_1set, (, jlong v, jobject), self.second = ref<VersionedValue>(v, "VersionedValue");)

DELETE_FN(MetadataPairReturn)
MEMBER_FN(jlong, MetadataPairReturn, first_1get, (), return handle(&self.first);)
MEMBER_FN(jlong, MetadataPairReturn, second_1get, (), return handle(static_cast<VersionedValue*>(&self.second));)

JNI_FN(jboolean, isNull)(JNIEnv* env, jclass, jlong p) {
  return guard<jboolean>(env, [&] { return !RELAY_PTR(p); });
}
JNI_FN(jlong, dereference)(JNIEnv* env, jclass, jlong p) {
  return guard<jlong>(env, [&] {
    const RelayPtr& bytes = RELAY_PTR(p);
    if (!bytes) throw nullRef("RelayBytes");
    return ownedRelay(bytes->bytes());
  });
}

// The value and version of the entry a read finds under key, and the rest of its metadata where
// the pair keeps it; a null value and version 0 when there is none.
template <typename Pair>
static jlong readPair(RemoteCache& cache, const RelayBytes& key) {
  std::lock_guard<std::mutex> lock(server().mutex);
  std::unique_ptr<Pair> result(new Pair());
  if (Entry* e = cache.read(key)) {
    result->first = relayPtr(e->value);
    result->second.version = e->version;
    if constexpr (std::is_same_v<Pair, MetadataPairReturn>) {
      result->second.created = e->created;
      result->second.lifespan = e->lifespan;
      result->second.lastUsed = e->lastUsed;
      result->second.maxIdle = e->maxIdle;
    }
  }
  return handle(result.release());
}
CACHE_FN(jlong, getWithVersion, (, jlong k, jobject), return readPair<VersionPairReturn>(self, relay(k));)
CACHE_FN(jlong, getWithMetadata, (, jlong k, jobject), return readPair<MetadataPairReturn>(self, relay(k));)
SECONDS_FNS(jboolean, replaceWithVersion, writeVersioned, 0, 1, 2, (, jlong k, jobject, jlong v, jobject, jobject version),
            relay(k), u64(env, version), &relay(v))
CACHE_FN(jboolean, removeWithVersion, (, jlong k, jobject, jobject version),
         return self.writeVersioned(relay(k), u64(env, version), nullptr, Expiry());)

// ---- Bulk reads: copies of the live entries ----

static jlong bulk(RemoteCache& cache, int max) {
  MapReturn* out = new MapReturn();
  cache.each(max, [&](const std::string& k, const std::string& v) { (*out)[relayPtr(k)] = relayPtr(v); });
  return handle(out);
}
CACHE_FN(jlong, getBulk_1_1SWIG_10, (), return bulk(self, 0);)
CACHE_FN(jlong, getBulk_1_1SWIG_11, (, jint max), return bulk(self, max);)
CACHE_FN(jlong, keySet, (), SetReturn* out = new SetReturn();
         self.each(0, [&](const std::string& k, const std::string&) { out->insert(relayPtr(k)); });
         return handle(out);)
CACHE_FN(jlong, entrySet, (), auto* out = new std::set<std::pair<RelayBytes, RelayBytes>>();
         self.each(0, [&](const std::string& k, const std::string& v) { out->emplace(RelayBytes{k}, RelayBytes{v}); });
         return handle(out);)
CACHE_FN(jlong, values, (), auto* out = new std::vector<RelayBytes>();
         self.each(0, [&](const std::string&, const std::string& v) { out->push_back(RelayBytes{v}); });
         return handle(out);)

// Hotrod's keySet and keys: the keys of a native map or set, in a new vector.
template <typename K, typename V>
static const K& keyOf(const std::pair<const K, V>& element) { return element.first; }
static const RelayPtr& keyOf(const RelayPtr& element) { return element; }
#define KEYS_FN(name, C, V)                                                           \
  JNI_FN(jlong, name)(JNIEnv * env, jclass, jlong h, jobject) {                       \
    return guard<jlong>(env, [&] {                                                    \
      std::unique_ptr<V> out(new V());                                                \
      for (const auto& element : ref<C>(h, #C)) out->push_back(keyOf(element));       \
      return handle(out.release());                                                   \
    });                                                                               \
  }

// ---- Server info ----

typedef std::map<InetSocketAddress, std::vector<int>> SegPerServer;
struct CacheTopologyInfo {
  SegPerServer segmentPerServer;
};
enum { SEGMENTS = 256 };

KEYS_FN(keySet_1_1SWIG_10, SegPerServer, InetSocketAddressvectorReturn)
KEYS_FN(keySet_1_1SWIG_11, MapReturn, VectorReturn)
KEYS_FN(keySet_1_1SWIG_12, MapType, StringVectorReturn)
KEYS_FN(keys, SetReturn, VectorReturn)

// Counters kept for real, with the number of live entries.
CACHE_FN(jlong, stats, (),
         std::lock_guard<std::mutex> lock(server().mutex);
         const CacheData& d = *self.data;
         return handle(new MapType{{"entries", std::to_string(self.purge())}, {"hits", std::to_string(d.hits)},
                                   {"misses", std::to_string(d.misses)}, {"stores", std::to_string(d.stores)},
                                   {"removes", std::to_string(d.removes)}});)
// The in-process server always answers.
CACHE_FN(void, ping, (), (void)self;)
// The configured servers, with the segments dealt out among them in turn.
CACHE_FN(jlong, getCacheTopologyInfo, (),
         std::unique_ptr<CacheTopologyInfo> info(new CacheTopologyInfo());
         const std::vector<ServerConfiguration>& servers = self.configuration->servers;
         for (int s = 0; !servers.empty() && s < SEGMENTS; s++) {
           const ServerConfiguration& owner = servers[s % servers.size()];
           info->segmentPerServer[InetSocketAddress{owner.host, owner.port}].push_back(s);
         }
         return handle(info.release());)
DELETE_FN(CacheTopologyInfo)
DELETE_FN(SegPerServer)
MEMBER_FN(jlong, CacheTopologyInfo, getSegmentPerServer, (), return handle(new SegPerServer(self.segmentPerServer));)

// ---- What the stand-in server can't serve ----

// The stand-in server has no script engine: a script's result is always an empty byte vector.
CACHE_FN(jlong, execute, (, jstring, jlong, jobject), (void)self; return handle(new std::vector<unsigned char>());)
// Nor a query engine: a query's response is always empty.
struct QueryResponse {};
CACHE_FN(jlong, query_1_1SWIG_10, (, jlong), (void)self; return handle(new QueryResponse());)
CACHE_FN(jlong, query_1_1SWIG_11, (, jlong, jlong), (void)self; return handle(new std::vector<unsigned char>());)
// Nor an event source: listeners are only kept in a list, and removed again; no event reaches them.
CACHE_FN(void, addClientListener_1_1SWIG_10, (, jlong listener, jlong, jlong, jlong),
         std::lock_guard<std::mutex> lock(server().mutex); self.listeners.push_back(listener);)
CACHE_FN(void, addClientListener_1_1SWIG_11, (, jlong listener, jlong, jlong),
         std::lock_guard<std::mutex> lock(server().mutex); self.listeners.push_back(listener);)
CACHE_FN(void, removeClientListener, (, jlong listener),
         std::lock_guard<std::mutex> lock(server().mutex); self.listeners.remove(listener);)
