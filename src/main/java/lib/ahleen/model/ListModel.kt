/*
 * Holds one page of list results: the records, a total, whether more follow, and the last id.
 */
package lib.ahleen.model

import com.google.gson.annotations.SerializedName

/**
 列表结果数据模型
 */
class ListModel<T> {
    var recs: List<T>? = null

    var total = 0

    @SerializedName("has_more")
    var hasMore: Boolean = true

    @SerializedName("last_id")
    var lastId: String = ""
}
