/*
 * Fragment base whose onDestroy only defers to the platform implementation.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

public class DestroyAwareFragment extends Fragment {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
