package app.config

/**
 * 配置系统事件名称常量类
 *
 * 定义了配置系统中各种事件的统一标识符
 */
object ConfigEventNames {

    /**
     * 配置请求成功事件
     * 用于记录配置成功从服务器获取时的统计信息
     */
    const val REQUEST_SUCC = "config_request_succ"

    /**
     * 配置请求失败事件
     * 用于记录配置请求失败时的错误信息和等待时间
     */
    const val REQUEST_FAIL = "config_request_fail"

    /**
     * 配置数据解析失败事件
     * 用于记录配置JSON数据解析失败的错误信息
     */
    const val DATA_PARSE_FAIL = "config_data_parse_fail"

    /**
     * 文件IO异常事件
     * 用于记录配置文件读写操作中发生的异常
     */
    const val FILE_IO_EXCEPTION = "config_file_io_exception"

    /**
     * IPC通信异常事件
     * 用于记录进程间通信过程中发生的异常
     */
    const val IPC_EXCEPTION = "config_ipc_exception"
}
