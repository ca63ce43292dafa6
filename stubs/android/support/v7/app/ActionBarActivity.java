// Stand-in for appcompat-v7's ActionBarActivity, which no registry serves: an Activity whose
// Toolbar becomes the platform action bar. Only the members the app calls.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the platform ActionBar, not appcompat's own ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
