package app.camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import anim.AnimationEndListener;
import common.ActivityRef;

import com.belvalin.citycam.MainActivity;
import com.belvalin.citycam.SelectedUserActivity;

/**
 * The variant decides how owner and item are cast when a click arrives. A type that does not match
 * the variant throws ClassCastException only at click time.
 */
public final class CameraClickHandler implements View.OnClickListener {

    // Selects which click branch runs
    public final int variant;
    public final Object owner;
    public final Object item;

    public CameraClickHandler(int kind, Object obj, Object obj2) {
        this.variant = kind;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.variant;
        Object obj = this.item;
        Object obj2 = this.owner;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj2;
                // While the activity is not yet loaded, the image spins one full turn over one
                // second. Once loaded, the click does nothing.
                if (!mainActivity.isLoaded) {
                    ((ImageView) obj).animate().rotationYBy(360.0f).setDuration(1000L).setListener(new AnimationEndListener(2, this));
                    return;
                }
                return;
            default:
                UserListAdapter cameraListHolder = (UserListAdapter) obj2;
                ActivityRef activityRef = cameraListHolder.clickListener;
                UserItem cameraEntry = (UserItem) obj;
                Context context = (MainActivity) activityRef.activity;
                // Any other variant opens the detail screen with the entry under the "data" extra.
                // That putExtra overload needs the entry to be Serializable or Parcelable.
                Intent putExtra = new Intent(context, SelectedUserActivity.class).putExtra("data", cameraEntry);
                context.startActivity(putExtra);
                return;
        }
    }
}
