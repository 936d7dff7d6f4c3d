/*
 * Holds the shared action string "uploadLog" used for log-upload requests.
 */
package com.lib.im

object UploadLogConfig {
  const val UPLOAD_LOG_ACTION = "uploadLog"
}
