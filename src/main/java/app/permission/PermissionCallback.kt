/*
 * Receives one success flag as the result of a permission request.
 */
package app.permission

interface PermissionCallback {

  /** 申请结果 */
  fun onResult(success: Boolean)
}
