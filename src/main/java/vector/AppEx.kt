/*
 * Base Application that, on creation, publishes the subclass's refresh, swipe and nav configs to
 * package globals and initializes screen scaling and app utilities. It then works out which
 * process it runs in. Subclasses supply the configs and hook into a fixed order: onPreInit runs in
 * every process, then exactly one of onMainProcessInit or onSubProcessInit. resolveProcessName
 * lets a subclass name the process, and null falls back to defaultProcessName.
 */
package vector

import androidx.annotation.CallSuper
import androidx.multidex.MultiDexApplication
import vector.design.ui.nav.NavBar
import vector.display.ScaleManager
import vector.ext.defaultProcessName
import vector.refresh.LayoutConfig
import vector.refresh.RefreshConfig
import vector.refresh.SwipeConfig
import vector.util.AppUtils

abstract class AppEx : MultiDexApplication() {

    /**
     * 进程名
     */
    @get:JvmName("currentProcessName")
    var processName: String? = null
    /**
     * 是否为主进程
     */
    var isMainProcess = true

    abstract val appConfig: RefreshConfig
    open val listConfig: SwipeConfig get() = SwipeConfig.build {}
    abstract val navConfig: LayoutConfig

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        // This is set before initBaseInfo and the hooks, so code they run can read the global
        // appContext.
        appContext = applicationContext
        //初始化一些App的基础配置信息和App基础组件
        initBaseInfo()
        //初始化一些属性
        processName = resolveProcessName()
        if (processName == null) {
            processName = defaultProcessName(this)
        }
        // The main process is the one named after the package, and any other name counts as a
        // sub-process.
        isMainProcess = (packageName == processName)
        //预初始化，在主进程和子进程都应该被调用到
        onPreInit();
        //在主进程中初始化
        if (isMainProcess) {
            onMainProcessInit()
        } else {
            onSubProcessInit()
        }
    }


    /**
     * 在主进程中初始化
     */
    @CallSuper
    open fun onMainProcessInit() {

    }

    /**
     * 在子进程中时需要被调用
     */
    open fun onSubProcessInit() {

    }

    /**
     * 预初始化，在主进程和子进程都应该被调用到
     */
    open fun onPreInit() {}

    /**
     * 获取进程名称，null表示由程序内部自动获取
     */
    open fun resolveProcessName(): String? {
        return null
    }

    /**
     * 初始化App的基础配置信息和App基础组件
     */
    private fun initBaseInfo() {
        // The abstract config getters are read here during onCreate, so their values must not
        // depend on state that a subclass sets later.
        vector.appConfig = appConfig
        vector.listConfig = listConfig
        NavBar.setGlobalConfig(navConfig)
        ScaleManager.init(this)
        AppUtils.init(this)
    }
}
