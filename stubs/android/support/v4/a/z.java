package android.support.v4.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager, which no registry serves under this name:
 * it hands on the framework's fragment manager.
 */
public class z
{
    final FragmentManager manager;

    public z(FragmentManager manager)
    {
        this.manager = manager;
    }
}
