package vector.ext

import android.widget.Toast
import androidx.annotation.StringRes
import vector.appContext

/**
 * A short toast of a string resource, shown through the application context.
 */
fun showToast(@StringRes id: Int) = Toast.makeText(appContext, id, Toast.LENGTH_SHORT).show()
