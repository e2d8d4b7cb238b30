/*
 * Stand-in for the SpotsDialog library, which no registry here serves: its Builder makes an
 * AlertDialog that shows a loading spinner.
 */
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SpotsDialog {

    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context).setView(new ProgressBar(context)).create();
        }
    }
}
