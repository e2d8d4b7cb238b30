/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves: the
 * activities' base, a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
