package callbacks;

import android.app.Dialog;

/** Receives the exit dialog when it is dismissed. */
public interface ExitDialogDismissListener {
    void getExitDialogDismissState(Dialog dialog);
}
