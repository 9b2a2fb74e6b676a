/*
 * Handles two kinds of view clicks, chosen by variant. On the main screen it spins an image while
 * the activity is not loaded. In the user list it opens SelectedUserActivity for the tapped item.
 * owner and item are untyped and are cast per variant, so the constructor's kind must match the
 * objects passed in.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import anim.AnimationEndListener;
import common.ActivityRef;

import com.belvalin.citycam.MainActivity;
import com.belvalin.citycam.SelectedUserActivity;

public final class CameraClickHandler implements View.OnClickListener {

    // Selects which click branch runs
    public final int variant;
    public final Object owner;
    public final Object item;

    public CameraClickHandler(int kind, Object owner, Object item) {
        this.variant = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.variant;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) owner;
                // Once isLoaded is true the click does nothing. Until then each click adds a full
                // 360-degree turn over one second.
                if (!mainActivity.isLoaded) {
                    ((ImageView) item).animate().rotationYBy(360.0f).setDuration(1000L).setListener(new AnimationEndListener(2, this));
                    return;
                }
                return;
            default:
                UserListAdapter adapter = (UserListAdapter) owner;
                ActivityRef activityRef = adapter.clickListener;
                UserItem camera = (UserItem) item;
                // The adapter's ActivityRef must hold a MainActivity, and the UserItem is passed
                // whole under the "data" extra.
                Context context = (MainActivity) activityRef.activity;
                Intent intent = new Intent(context, SelectedUserActivity.class).putExtra("data", camera);
                context.startActivity(intent);
                return;
        }
    }
}
