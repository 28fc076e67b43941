/*
 * Wraps an existing Dialog in a support DialogFragment so that a FragmentManager can show it.
 * Cancel events are passed to an optional listener.
 */
package com.google.android.gms.c;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.c.b.ay;

public class g extends DialogFragment {
  private Dialog dialog = null;
  private DialogInterface.OnCancelListener cancelListener = null;

  public static g a(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
    g dialogFragment = new g();

    Dialog d = ay.a(dialog, "Cannot display null dialog");
    // Clears any cancel and dismiss listeners already on the dialog before the fragment takes it
    // over.
    d.setOnCancelListener(null);
    d.setOnDismissListener(null);
    dialogFragment.dialog = d;

    if (cancelListener != null) {
      dialogFragment.cancelListener = cancelListener;
    }

    return dialogFragment;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // With no dialog stored, setShowsDialog(false) is called before returning null.
    if (dialog == null) {
      setShowsDialog(false);
    }

    return dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // Cancellation is forwarded only when a listener was supplied; otherwise it is ignored, since
    // super is not called.
    if (cancelListener != null) {
      cancelListener.onCancel(dialogInterface);
    }

  }
}
