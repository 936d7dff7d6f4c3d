package vector.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    /** @see ViewModel.onCleared */
    final override fun onCleared() {
        // onCleared cannot be overridden, so subclasses do their cleanup by overriding release().
        release()
    }

    open fun onResume() { }

    /** called when ActivityResult will be called */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { }

    /** called when view model is not needed anymore */
    open fun release() { }
}
