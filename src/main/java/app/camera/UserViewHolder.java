/*
 * Holds a row's three TextViews, which UserListAdapter.onCreateViewHolder assigns after
 * construction.
 */
package app.camera;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView prefixText;
    public TextView phoneText;

    public UserViewHolder(View itemView) {
        super(itemView);
    }
}
