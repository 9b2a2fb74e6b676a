/*
 * Pads the view's top by the status bar height and fills it with the black color resource, so
 * content starts below the status bar. The insets are returned unchanged, so they still reach the
 * children.
 */
package app.camera;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;

import com.belvalin.citycam.R;
import com.belvalin.citycam.SelectedUserActivity;

public final class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final SelectedUserActivity activity;

    public StatusBarInsetsListener(SelectedUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets statusInset = insets.getInsets(WindowInsets.Type.statusBars());

        int color = ContextCompat.getColor(activity, R.color.black);
        view.setBackgroundColor(color);

        view.setPadding(0, statusInset.top, 0, 0);
        return insets;
    }
}
