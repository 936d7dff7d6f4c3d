/*
 * Paging cursor: page starts at 0, page size at 1 and total count at 0.
 */
package com.lib.im.model

class PagingState {
    /** 当前页 */
    var page: Int = 0

    /** 每页条数 */
    var pageSize: Int = 1

    /** 总条数 */
    var count: Int = 0
}
