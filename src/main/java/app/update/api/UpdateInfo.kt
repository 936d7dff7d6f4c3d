package app.update.api

import app.update.model.VersionRule

/**
 * 版本信息描述接口 服务端返回的最新版本号
 **/
interface UpdateInfo {
    val packageName: String        // 包名
    val versionCode: Long          // 版本号或版本代码

    /***检查更新页面**/
    val title: String              // 标题描述
    val description: String        // 更新文案描述

    //应用市场更新
    val storeUrl: String           // 应用市场链接

    //直接下载更新
    val downloadUrl: String        // 下载链接(直接下载时）
    val fileName: String           // 文件名（直接下载时）
    val checksum: String?          // 校验值

    //策略设置
    val policy: VersionRule       // 版本管理策略
    val isEnabled: Boolean         // 是否启用更新检查
    val isForce: Boolean            // 是否强制更新
}
