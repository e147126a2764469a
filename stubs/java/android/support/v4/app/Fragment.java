// Stand-in for the support library, which no registry here serves (see README).
package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment, which no registry here serves: arouter-compiler
 * looks the type up while it makes the route tables, and ARouter's navigation checks for it and
 * would give it its arguments. The app's fragments are androidx ones.
 */
public class Fragment {

    /**
     * Drops the bundle, unlike the library's Fragment, which keeps it for getArguments.
     */
    public void setArguments(Bundle args) {
    }
}
