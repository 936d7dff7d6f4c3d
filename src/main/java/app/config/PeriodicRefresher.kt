/*
 * Reposts itself on ConfigFileIo.handler every intervalInSeconds seconds and calls
 * RemoteConfigManager.requestConfig on each run. start stores the interval and removes any pending
 * post before it schedules the first run. run schedules the next run itself, so the chain goes on
 * until stop removes it.
 */
package app.config

import f.m.feature.loader.log.PLog

/**
 * 周期性刷新器
 *
 * 负责按照指定的时间间隔周期性地触发配置请求
 * 实现了简单的定时任务管理功能
 */
class PeriodicRefresher : Runnable{

    /**
     * 刷新间隔，单位：秒
     * 每次执行完成后，都会按照这个间隔再次调度任务
     */
    private var intervalInSeconds = 0L

    /**
     * 启动周期性刷新任务
     * @param intervalInSeconds 刷新间隔，单位：秒
     */
    fun start(intervalInSeconds: Long) {
        // 记录刷新间隔
        this.intervalInSeconds = intervalInSeconds

        // 检查间隔参数的有效性
        if (intervalInSeconds <= 0) {
            // 无效的间隔参数，停止任务并记录错误日志
            stop()
            // A zero or negative interval cancels any running chain and posts nothing.
            PLog.error("config", "intervalInSeconds can't <= 0")
            return
        }

        // 先移除可能存在的旧任务
        ConfigFileIo.handler.removeCallbacks(this)

        // 调度首次刷新任务
        ConfigFileIo.handler.postDelayed(this, intervalInSeconds * 1000)
    }

    /**
     * 停止周期性刷新任务
     * 移除Handler中的任务回调
     */
    fun stop() {
        ConfigFileIo.handler.removeCallbacks(this)
    }

    /**
     * 任务执行方法
     * 执行配置请求并调度下一次任务
     */
    override fun run() {
        // 请求配置更新
        RemoteConfigManager.requestConfig()

        // 调度下一次任务
        ConfigFileIo.handler.postDelayed(this, intervalInSeconds * 1000)
    }
}
