/*
 * Keeps one shared instance, created on the first getInstance call. Each showConnectDialog builds
 * a fresh untitled Dialog and replaces the stored one, so dismiss acts only on the latest dialog
 * and needs a prior show. The four buttons read the listener when clicked, not when wired, so it
 * may be set before or after showing but must be set before any click.
 */
package con.lvxing.android.wangwangv1.shell.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import con.lvxing.android.wangwangv1.shell.R;

/**
 * The privacy consent dialog. Each click calls the listener that is set at that moment.
 */
public class PrivateDialog {
    private static PrivateDialog instance;
    private Dialog dialog;
    private OnTipItemClickListener listener;

    public static PrivateDialog getInstance() {
        if (instance == null) {
            instance = new PrivateDialog();
        }
        return instance;
    }

    public void showConnectDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wwlxj_dialog_private);
        // With cancelable off, the back key does not close the dialog; only dismiss does.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.dialog_privacy).setOnClickListener(v -> listener.userClick());
        dialog.findViewById(R.id.dialog_terms).setOnClickListener(v -> listener.termsClick());
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(v -> listener.cancelClick());
        dialog.findViewById(R.id.dialog_sure).setOnClickListener(v -> listener.sureClick());
        dialog.show();
    }

    public void setOnTipItemClickListener(OnTipItemClickListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTipItemClickListener {
        void cancelClick();

        void sureClick();

        void userClick();

        void termsClick();
    }
}
