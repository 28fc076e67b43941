package android.support.v4.a;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Stand-in for the support library's dialog fragment, which no registry serves under this name:
 * the framework's DialogFragment does the work.
 */
public class o extends DialogFragment
{
    /** Shows this fragment's dialog through manager under tag. */
    public void a(z manager, String tag)
    {
        show(manager.manager, tag);
    }

    /** Makes the dialog that this fragment shows. */
    public Dialog c(Bundle savedInstanceState)
    {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return c(savedInstanceState);
    }

    /** Sets whether the fragment shows as a dialog. */
    public void b(boolean showsDialog)
    {
        setShowsDialog(showsDialog);
    }
}
