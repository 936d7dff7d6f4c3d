/*
 * Decides whether a version code matches a rule whose fields Gson fills from the max_verc,
 * min_verc and vercs keys, and renders the rule as text. An explicit code list is checked first,
 * and the bounds apply only when that list is empty.
 */
package app.update.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class VersionRule {

    @SerializedName("max_verc")
    var maxVersionCode: Long = 0

    @SerializedName("min_verc")
    var minVersionCode: Long = 0

    @SerializedName("vercs")
    val versionCodes: ArrayList<Long> = ArrayList()

    /**
     * A non-empty list decides alone and the bounds are ignored; with no list, min 100 and max 0,
     * code 99 gives false and code 100 gives true.
     */
    fun isVersionAllowed(versionCode: Long): Boolean {
        return if (versionCodes.isNotEmpty()) {
            // an explicit list of allowed version codes wins
            versionCodes.contains(versionCode)
        } else {
            if (maxVersionCode == 0L && minVersionCode > 0L) {
                // only a lower bound
                (versionCode < minVersionCode).not()
            } else if (maxVersionCode > 0L && minVersionCode == 0L) {
                // only an upper bound
                (versionCode > maxVersionCode).not()
            } else {
                // both bounds, inclusive
                (minVersionCode <= versionCode && maxVersionCode >= versionCode)
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{")
        sb.append("max_verc=$maxVersionCode \n")
        sb.append("min_verc=$minVersionCode \n")
        sb.append("[")
        for (code in versionCodes) {
            sb.append("$code,")
        }
        // drop the trailing comma
        if (versionCodes.isNotEmpty()) {
            sb.deleteCharAt(sb.lastIndex)
        }
        sb.append("]")
        sb.append("}")
        return sb.toString()
    }
}
