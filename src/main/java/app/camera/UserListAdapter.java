/*
 * RecyclerView adapter over UserItem lists. Rows are inflated from row_users and bound from
 * displayedItems. ResultFilter reads allItems and replaces displayedItems, then triggers
 * notifyDataSetChanged. displayedItems must be non-null before the first getItemCount call.
 */
package app.camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.ActivityRef;

import com.belvalin.citycam.R;

import java.util.ArrayList;
import java.util.List;

public final class UserListAdapter extends RecyclerView.Adapter implements Filterable {
    public List displayedItems;
    public ArrayList allItems;
    public ActivityRef clickListener;

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        UserItem item = (UserItem) displayedItems.get(position);
        String name = item.name;
        // The prefix is the name's first character; an empty name throws
        // StringIndexOutOfBoundsException here.
        String prefix = "" + name.charAt(0);
        // Every row shows the same fixed "$" text.
        viewHolder.phoneText.setText("$");
        viewHolder.nameText.setText(name);
        viewHolder.prefixText.setText(prefix);
        // A new CameraClickHandler with kind 1 is attached on each bind, replacing the listener a
        // recycled row had for its previous item.
        viewHolder.itemView.setOnClickListener(new CameraClickHandler(1, this, item));
    }

    public Filter getFilter() {
        // Each call returns a new ResultFilter, so no filter state is shared between calls.
        return new ResultFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.row_users, parent, false);
        UserViewHolder holder = new UserViewHolder(layout);
        holder.nameText = (TextView) layout.findViewById(R.id.tvUserName);
        holder.prefixText = (TextView) layout.findViewById(R.id.tvPrefix);
        holder.phoneText = (TextView) layout.findViewById(R.id.tvPhoneNumber);
        return holder;
    }
}
