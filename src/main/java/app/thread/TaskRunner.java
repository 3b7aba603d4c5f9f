package app.thread;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltavik.romance.dialog.OldAppDialog;

import app.common.DelayUtils;

/**
 * Background work off the main thread (execute), and the two buttons of OldAppDialog:
 * action 0 closes it, any other action asks the system to uninstall the old app and closes it.
 */
public final class TaskRunner implements View.OnClickListener {
    public final OldAppDialog dialog;
    public final int action;

    public TaskRunner(OldAppDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    public static void execute(Runnable task) {
        DelayUtils.execute(task);
    }

    @Override
    public void onClick(View view) {
        if (action != 0) {
            // ACTION_DELETE with a "package:" URI opens the system uninstall prompt for
            // selectedPackage.
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + dialog.selectedPackage));
            // NEW_TASK lets the start work when the dialog's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialog.getContext().startActivity(intent);
        }
        // The dialog is dismissed for both actions, after any uninstall prompt has been started.
        dialog.dismiss();
    }
}
