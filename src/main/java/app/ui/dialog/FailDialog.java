/*
 * Shows a failure message with an OK button that closes the dialog through dismissSafely.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellerix.voice.R;

public class FailDialog extends BaseDialog {

    public TextView messageView;
    public String message;

    public FailDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View root = dialog.getLayoutInflater().inflate(R.layout.pay_dialog_note_fail, null);
        messageView = (TextView) root.findViewById(R.id.dialog_content);
        // This runs inside the BaseDialog constructor, before any caller can assign message, so it
        // sets the field's default value (null). Later changes to message don't reach messageView.
        this.messageView.setText(this.message);
        Button button2 = (Button) root.findViewById(R.id.dialog_ok_Btn);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FailDialog.this.dismissSafely();
            }
        });
        return root;
    }
}
