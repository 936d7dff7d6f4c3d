/*
 * Keeps remote configuration as a two-level map of section to item to JSON element. The map is
 * loaded from a cache file at init and replaced section by section after each successful fetch.
 * init stores the setting and loads the cache and the saved signature on a background task, then
 * opens initLock; requestConfig and getOrCreateFunctionConfig block until that happens.
 * requestConfig starts a ConfigRequest whose callback applies the reply, writes the cache and
 * signature files and clears currentRequest. sections and functionCache are guarded by lock, and
 * fetch and per-item listeners are told of results through TaskRunner.post.
 */
package app.config

import android.annotation.SuppressLint
import android.content.Context
import android.os.ConditionVariable
import remoteconfig.settings.BooleanCallback
import remoteconfig.settings.ConfigCallback
import remoteconfig.settings.RemoteConfigSetting
import f.m.feature.loader.EditorHelper
import f.m.feature.loader.log.PLog
import app.util2.NetworkUtils
import app.util2.TaskRunner
import com.pellerix.feature.network.okhttp.ResponseCallback
import com.pellerix.feature.remoteconfig.ipc.RemoteConfigIpc
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * 远程配置管理器
 *
 * 负责管理应用的远程配置，包括配置的获取、缓存、更新和分发
 * 支持按功能模块分层管理配置，实现配置的灵活使用
 */
object RemoteConfigManager {

    /** 配置更新时间字段名 */
    private const val TIME_KEY = "utime"

    /**
     * 全局配置对象
     * 使用 @SuppressLint("StaticFieldLeak") 忽略静态Context引用的泄漏警告
     */
    @SuppressLint("StaticFieldLeak")
    var appConfig: RemoteConfigSetting? = null

    /** 初始化状态标记，使用volatile确保多线程可见性 */
    @Volatile
    private var initialized = false

    /** 远程配置缓存文件 */
    private var remoteCacheFile: File? = null

    /** 配置更新签名文件 */
    private var signatureFile: File? = null

    /** 当前配置请求，用于避免重复请求 */
    private var currentRequest: ConfigRequest? = null

    /** 初始化条件变量，用于线程同步 */
    private var initLock = ConditionVariable()

    /** 同步锁对象，用于保护共享数据的并发访问 */
    private var lock = Any()

    /**
     * 配置数据存储结构
     * 第一层key: 配置section名称
     * 第二层key: 配置item名称
     * 值: 配置的JSON元素
     */
    private var sections = HashMap<String, Map<String, JsonElement>>()

    /**
     * 函数配置缓存
     * 第一层key: 功能名称
     * 第二层key: 配置项key
     * 值: RemoteConfig对象
     */
    private val functionCache = HashMap<String, HashMap<String, RemoteConfig>>()

    /** 函数配置更新监听器集合 */
    private val functionUpdateListeners by lazy { HashMap<String, ArrayList<ConfigCallback>>() }

    /** 配置请求结果监听器集合 */
    private val fetchListeners by lazy { ArrayList<BooleanCallback>() }

    /** 当前配置更新签名 */
    private var updateSignature = ""

    /**
     * 获取最后更新时间
     * @return 配置的最后更新时间戳，如果未更新过则返回-1
     */
    var lastUpdateTime = -1L
        /**
         * Stays -1 while sections is empty; a section without a numeric utime counts as 0, so any
         * loaded data gives at least 0.
         */
        private set

    /** Gson对象，用于配置的JSON序列化和反序列化 */
    @JvmStatic
    val gson = Gson()

    /**
     * 读取JSON元素的更新时间
     * @param jsonElement 包含更新时间的JSON元素
     * @return 更新时间的时间戳，如果解析失败则返回0
     */
    private fun readUpdateTime(jsonElement: JsonElement?): Long {
        // Reads an item-level time: only a JSON object with a numeric "utime" member counts, so a
        // string "123", an array or a JSON null all give 0.
        var time = 0L
        jsonElement?.apply {
            if (isJsonObject) {
                asJsonObject.get(TIME_KEY)?.apply {
                    if (isJsonPrimitive && asJsonPrimitive.isNumber)
                        time = asJsonPrimitive.asLong
                }
            }
        }
        return time
    }

    /**
     * 构建配置更新签名
     * 用于判断配置是否需要重新请求
     * @return 包含所有section更新时间的签名字符串
     */
    private fun buildSignature(): String {
        // Each entry has the form section_time. For example, section a with utime 5 and section b
        // with none give "a_5,b_0". The order follows HashMap iteration, so it is not sorted.
        val params = mutableListOf<String>()

        synchronized(lock) {
            sections.forEach { (key, value) ->
                params.add("${key}_${readSectionUpdateTime(value)}")
            }
        }

        if (params.isEmpty())
            return ""

        return params.joinToString(",")
    }

    /**
     * 读取配置section的更新时间
     * @param section 配置section的Map结构
     * @return 该section的最后更新时间戳
     */
    private fun readSectionUpdateTime(section: Map<String, JsonElement>?): Long {
        if (section == null)
            return 0L

        // The section time comes from a "utime" entry placed directly in the section map, unlike
        // readUpdateTime, which looks inside a single item's object.
        val utime = section[TIME_KEY]

        if (utime != null && utime.isJsonPrimitive && utime.asJsonPrimitive.isNumber)
            return utime.asJsonPrimitive.asLong

        return 0L
    }

    /**
     * 判断配置项是否发生变更
     * @param old 旧的配置JSON元素
     * @param new 新的配置JSON元素
     * @return true表示配置发生变更，false表示未变更
     */
    private fun isChanged(old: JsonElement?, new: JsonElement): Boolean {
        // A key missing from the old section always counts as changed.
        if (old == null)
            return true

        // Values that are not objects are never reported as changed, even when their content
        // differs. Objects are compared only by utime, so {"utime":1,"v":2} replaced by
        // {"utime":1,"v":3} gives false.
        if (!old.isJsonObject || !new.isJsonObject)
            return false

        // 通过更新时间判断配置是否变更
        return readUpdateTime(old) != readUpdateTime(new)
    }

    /**
     * 通知函数配置更新
     * @param sectionKey 配置section的key
     * @param configKey 配置项的key
     */
    private fun notifyFunctionUpdated(sectionKey: String, configKey: String) {
        // Keys join section and config with a NUL separator, so "ab"+"c" and "a"+"bc" stay apart;
        // the list is copied so callbacks may remove themselves.
        functionUpdateListeners[sectionKey + "\u0000" + configKey]?.let {
            // Runs after applyRemoteConfig has cleared functionCache, so this builds a fresh
            // RemoteConfig from the new sections and caches it.
            val config = getOrCreateFunctionConfig(sectionKey, configKey)

            // 通知所有监听器配置已更新
            it.toList().forEach { callback ->
                callback.onConfigResult(sectionKey, configKey, config)
            }
        }
    }

    /**
     * 解析配置数据
     * @param data 配置的JSON字符串
     * @return 解析后的配置Map结构，解析失败返回null
     */
    private fun parseConfig(data: String): Map<String, Map<String, JsonElement>>? {
        // The TypeToken subclass keeps the generic type, so Gson builds nested maps of JsonElement
        // rather than raw maps.
        val type = ConfigTypeToken().type

        try {
            return gson.fromJson<Map<String, Map<String, JsonElement>>>(data, type)
        } catch (e: Exception) {
            // A parse exception is logged and reported with the whole input as item_name, and the
            // caller gets null. applyRemoteConfig still posts onResult(true) to fetch listeners in
            // that case, with no item notifications.
            PLog.errorWithThrowable("config", "gson parse error!", e)
            EditorHelper.getEditor(ConfigEventNames.DATA_PARSE_FAIL)
                .add("reason", e.toString())
                .add("item_name", data)
                .report()
        }

        return null
    }

    /**
     * 更新最后更新时间
     * 遍历所有section，找出最新的更新时间
     */
    private fun updateLastUpdateTime() {
        // Takes the largest section time. For example, utimes 5, missing and 9 give 9, and no
        // sections leave it at -1.
        var lastTime = -1L

        synchronized(lock) {
            sections.forEach { (_, value) ->
                lastTime = Math.max(readSectionUpdateTime(value), lastTime)
            }

            lastUpdateTime = lastTime
        }
    }

    /**
     * 创建本地缓存文件
     * @return 缓存文件对象
     */
    private fun createCacheFile(context: Context): File {
        val root = try {
            // getExternalFilesDir can return null or throw; both cases fall back to the internal
            // filesDir.
            context.getExternalFilesDir(null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: context.filesDir

        val configDir = File(root, "config")

        if (!configDir.exists()) {
            configDir.mkdirs()
        }

        // Holds the merged sections as JSON; it is rewritten after each successful fetch and read
        // back at init.
        return File(configDir, "remote_local_cache.conf")
    }

    /**
     * 创建签名记录文件
     * @return 签名文件对象
     */
    private fun createSignatureFile(context: Context): File {
        // Uses the same directory choice as createCacheFile, so both files share one config
        // folder.
        val root = try {
            context.getExternalFilesDir(null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: context.filesDir

        val configDir = File(root, "config")

        if (!configDir.exists()) {
            configDir.mkdirs()
        }

        // Holds the configId of the last successful fetch, which init reads back into
        // updateSignature.
        return File(configDir, "conf_update_signature")
    }

    /**
     * 应用远程配置
     * 解析配置数据并更新内存中的配置数据
     * @param remoteConfigString 从服务器获取的配置JSON字符串
     */
    fun applyRemoteConfig(remoteConfigString: String) {
        // Merging is done per section: each section in the reply replaces the stored one whole,
        // and sections absent from the reply are left untouched.
        val newConfigs = parseConfig(remoteConfigString)

        // sectionKeys and configKeys are parallel lists: index i pairs one section with one
        // changed item key.
        val sectionKeys = mutableListOf<String>()
        val configKeys = mutableListOf<String>()

        // 合并新旧配置，并记录变更的section和key
        if (newConfigs != null && !newConfigs.isEmpty()) {
            synchronized(lock) {
                newConfigs.forEach { (section, value) ->
                    val oldSection = sections[section]

                    // 检查每个配置项是否变更
                    value.forEach { (key, newValue) ->
                        if (oldSection == null || isChanged(oldSection[key], newValue)) {
                            // A new section reports all of its items. An existing section reports
                            // items that are new or whose utime differs (see isChanged).
                            sectionKeys.add(section)
                            configKeys.add(key)
                        }
                    }

                    // 检查需要删除的配置项
                    oldSection?.forEach { (key, _) ->
                        if (value[key] == null) {
                            // Items dropped from a section are reported too; a later lookup gives
                            // them a RemoteConfig holding null.
                            sectionKeys.add(section)
                            configKeys.add(key)
                        }
                    }

                    // The functionCache.clear that follows drops every cached RemoteConfig, so
                    // later lookups read the new values.
                    sections[section] = value
                }

                // 清空函数配置缓存
                functionCache.clear()
            }

            // 更新最后更新时间
            updateLastUpdateTime()
        }

        // 通知监听器
        TaskRunner.instance.post {
            // 通知配置获取成功
            fetchListeners.toList().forEach { it.onResult(true) }

            // 通知配置项更新
            if (configKeys.isNotEmpty()) {
                // For example, a reply {a:{x:{utime:2}}} over a stored {a:{x:{utime:1},y:…}}
                // notifies (a,x) and (a,y); a section appears once per changed key.
                sectionKeys.forEachIndexed { index, section -> notifyFunctionUpdated(section, configKeys[index]) }
            }
        }
    }

    /**
     * 初始化远程配置管理器
     * @param setting 远程配置设置对象，包含配置源和上下文信息
     */
    fun init(setting: RemoteConfigSetting) {
        // 防止重复初始化
        if (initialized)
            return

        // appConfig is set before the background load so ConfigRequest.create can read it; both
        // files are chosen on the calling thread.
        appConfig = setting

        // 创建缓存文件
        remoteCacheFile = createCacheFile(setting.context)
        // 创建签名文件
        signatureFile = createSignatureFile(setting.context)

        // 在后台线程中进行初始化
        TaskRunner.instance.execute {
            PLog.debug("config", "background init")

            // 从缓存文件加载配置
            val cacheFile = remoteCacheFile
            // A missing, empty or unparsable cache leaves sections empty, and the load still
            // completes.
            if (cacheFile != null && cacheFile.exists()) {
                val data = ConfigFileIo.readFile(cacheFile)

                if (data.isNotEmpty()) {
                    val config = parseConfig(data)

                    if (config != null && !config.isEmpty()) {
                        synchronized(lock) {
                            // The cached contents replace memory whole, unlike the per-section
                            // merge in applyRemoteConfig.
                            sections.clear()
                            sections.putAll(config)
                            functionCache.clear()
                        }

                        // 更新最后更新时间
                        updateLastUpdateTime()
                    }
                }
            }

            // 读取签名文件
            val signature = signatureFile
            if (signature != null && signature.exists())
                // The saved identifier makes requestConfig send per-section times only while the
                // current configId still matches it.
                updateSignature = ConfigFileIo.readFile(signature)

            // 标记初始化完成
            initialized = true
            // Opening the ConditionVariable releases every waiting caller. It stays open, so later
            // block() calls return at once.
            initLock.open()

            // 通知IPC请求配置更新
            RemoteConfigIpc.requestFetch()
        }
    }

    /**
     * 通知配置请求已停止
     * 用于处理请求失败或网络不可用等情况
     */
    fun onStop() {
        // Listeners get false on a posted task; the list is copied first so a listener may remove
        // itself during the call.
        TaskRunner.instance.post {
            fetchListeners.toList().forEach {
                it.onResult(false)
            }
        }
    }

    /**
     * 添加配置请求结果监听器
     * @param listener 监听器对象
     */
    fun addFetchListener(listener: BooleanCallback) {
        // The same listener object is only added once.
        if (fetchListeners.contains(listener)) return
        fetchListeners.add(listener)
    }

    /**
     * 添加函数配置更新监听器
     * @param sectionKey 配置section的key
     * @param configKey 配置项的key
     * @param callback 配置更新回调
     */
    fun addFunctionUpdateListener(sectionKey: String, configKey: String, callback: ConfigCallback) {
        // Uses the same NUL-joined key as notifyFunctionUpdated. The list for a key is created on
        // first use and stays in the map even when it is empty.
        val key = sectionKey + "\u0000" + configKey
        val listeners = functionUpdateListeners[key] ?: ArrayList<ConfigCallback>().also {
            functionUpdateListeners[key] = it
        }

        if (listeners.contains(callback)) return

        listeners.add(callback)
    }

    /**
     * 清空所有缓存的配置数据
     * 包括内存中的配置和文件缓存
     */
    fun clearCache() {
        // lastUpdateTime goes back to -1, as before any load.
        synchronized(lock) {
            sections.clear()
            functionCache.clear()
            lastUpdateTime = -1L
        }

        // The files are deleted now along with memory, and updateSignature keeps its value.
        signatureFile?.delete()
        // updateSignature keeps its value, so the next requestConfig can still send
        // buildSignature's output, which is now empty because sections is empty.
        remoteCacheFile?.delete()
    }

    /**
     * 移除配置请求结果监听器
     * @param listener 要移除的监听器对象
     */
    fun removeFetchListener(listener: BooleanCallback) {
        fetchListeners.remove(listener)
    }

    /**
     * 移除函数配置更新监听器
     * @param sectionKey 配置section的key
     * @param configKey 配置项的key
     * @param callback 要移除的配置更新回调
     */
    fun removeFunctionUpdateListener(sectionKey: String, configKey: String, callback: ConfigCallback) {
        functionUpdateListeners[sectionKey + "\u0000" + configKey]?.remove(callback)
    }

    /**
     * 请求配置更新
     * 向服务器发送配置请求，获取最新的配置数据
     */
    fun requestConfig() {
        // 等待初始化完成
        if (!initialized) {
            // Blocks the caller, such as the PeriodicRefresher handler thread, until init's
            // background load opens initLock.
            initLock.block()
        }

        // 检查是否有正在进行的请求
        if (currentRequest != null) return

        // Only one fetch runs at a time. A non-null currentRequest makes the call return without
        // notifying anyone; ConfigFetchCallback clears it.
        appConfig?.apply {
            // 检查网络是否可用
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // With no network, listeners get onResult(false) and no request is made.
                onStop()
                return
            }

            val identifier = configId?.getIdentifier() ?: ""

            // 构建请求参数
            var params = ""

            // 如果配置标识与本地签名一致，则发送详细的更新签名
            if (identifier == updateSignature)
                // For example, a saved signature "v7" with configId "v7" sends the section times;
                // a mismatch sends an empty string.
                params = buildSignature()

            // 创建配置请求回调
            val callback = ConfigFetchCallback(identifier, System.currentTimeMillis())

            // 创建并执行配置请求
            currentRequest = ConfigRequest.create(params, callback)
            // The callback recorded the start time above, which is used for wait_time in the
            // reports.
            currentRequest?.prepare()
        } ?: run {
            onStop()
        }
    }

    /**
     * 获取或创建函数配置对象
     * 确保每个功能和配置项只创建一次
     * @param functionKey 功能名称
     * @param configKey 配置项key
     * @return RemoteConfig对象
     */
    fun getOrCreateFunctionConfig(functionKey: String, configKey: String): RemoteConfig {
        // 等待初始化完成
        if (!initialized) {
            // Uses the same wait as requestConfig, so a call made before init's load finishes
            // blocks.
            initLock.block()
        }

        synchronized(lock) {
            // Lookup and insert both happen under lock, so concurrent callers get the same
            // RemoteConfig for a key until functionCache is next cleared.
            val localFunctionCache = functionCache[functionKey] ?: HashMap<String, RemoteConfig>().also {
                functionCache[functionKey] = it
            }

            // An item absent from sections still gets a RemoteConfig with a null element, and that
            // object is cached as well.
            return localFunctionCache[configKey] ?: RemoteConfig(
                functionKey,
                configKey,
                sections[functionKey]?.get(configKey)
            ).also {
                localFunctionCache[configKey] = it
            }
        }
    }

    /**
     * 配置请求回调类
     * 处理配置请求的成功和失败情况
     */
    private class ConfigFetchCallback(
        private val configId: String,  // 当前请求的配置ID
        private val startTime: Long    // 请求开始时间
    ) : ResponseCallback<String> {

        /**
         * 配置请求失败回调
         */
        override fun onError(ex: Exception?, extra: Any?) {
            // Logs the error, reports IPC failure, sends false to fetch listeners and reports
            // wait_time, then clears currentRequest so a later requestConfig can fetch again.
            PLog.errorWithThrowable("config", "update config fail", ex)

            // 通知IPC更新失败
            RemoteConfigIpc.notifyUpdateFailed()

            // 通知停止配置请求
            onStop()

            // 统计请求失败事件
            EditorHelper.getEditor(ConfigEventNames.REQUEST_FAIL)
                .add("wait_time", (System.currentTimeMillis() - startTime).toString())
                .add("reason", "request_error_${ex.toString()}")
                .report()

            currentRequest = null
        }

        /**
         * 配置请求成功回调
         */
        override fun onSuccess(data: String?, extra: Any?, isCache: Boolean) {
            // The apply, the cache write and the signature save run on a background task. The
            // success report and the currentRequest reset below run right away, before that task
            // finishes.
            if (data != null) {
                PLog.debug("config", "update config succ! data = $data")

                TaskRunner.instance.execute {
                    // 应用远程配置
                    applyRemoteConfig(data)

                    // 通知IPC缓存并通知配置更新成功
                    RemoteConfigIpc.cacheAndNotifySuccess(data)

                    // 将配置保存到文件
                    remoteCacheFile?.let {
                        // Serialized under lock so the written JSON comes from one consistent map;
                        // this writes the merged sections, not the raw reply.
                        val configJson = synchronized(lock) { gson.toJson(sections) }
                        ConfigFileIo.writeFile(configJson, it)
                    }

                    // 更新配置签名
                    updateSignature = configId

                    // The identifier is written after the cache file has been written.
                    signatureFile?.let {
                        ConfigFileIo.writeFile(updateSignature, it)
                    }
                }

                EditorHelper.getEditor(ConfigEventNames.REQUEST_SUCC)
                    .add("wait_time", (System.currentTimeMillis() - startTime).toString())
                    .add("vid_size", data.length.toString())
                    .report()
            } else {
                // A null body is handled like an error: IPC failure, false to fetch listeners and
                // a fail report with reason data_empty.
                PLog.error("config", "update config succ! but data is empty！！！")
                RemoteConfigIpc.notifyUpdateFailed()
                onStop()

                EditorHelper.getEditor(ConfigEventNames.REQUEST_FAIL)
                    .add("wait_time", (System.currentTimeMillis() - startTime).toString())
                    .add("reason", "data_empty")
                    .report()
            }

            // Reached in both branches, so a null body also allows the next request.
            currentRequest = null
        }
    }

    /** 类型转换辅助类 */
    internal class ConfigTypeToken : TypeToken<Map<String, Map<String, JsonElement>>>()
}
