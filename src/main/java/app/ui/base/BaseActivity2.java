/*
 * Base activity that marks every window it creates as secure, so Android blocks screenshots and
 * screen recording of it and blanks it in the recent-apps list.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.Logger;

public class BaseActivity2 extends AppCompatActivity {

    public static final Logger.LogTag logger = new Logger.LogTag("BaseFragmentActivity");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
