/*
 * Filter with two modes fixed by the constructor. Mode 0 narrows a UserListAdapter's allItems by a
 * case-insensitive substring of name and publishes the list into displayedItems. Mode 1 runs a
 * CursorAdapter's query and swaps in the returned cursor. As android.widget.Filter does,
 * performFiltering runs on a worker thread and publishResults on the UI thread. The no-argument
 * constructor leaves source null, so source must be set before any filtering.
 */
package app.camera;

import android.database.Cursor;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import androidx.cursoradapter.widget.CursorAdapter;

public final class ResultFilter extends Filter {
    public final int mode;
    /**
     * For mode 0 it is set by the adapter constructor; for mode 1 it must be a CursorAdapter
     * assigned from outside.
     */
    public Filterable source;

    public ResultFilter() {
        mode = 1;
    }

    /**
     * In mode 1 the CursorAdapter renders the result cursor's row as text. Mode 0 uses Filter's
     * default, which gives "" for null and toString otherwise.
     */
    public CharSequence convertResultToString(Object r) {
        switch (mode) {
            case 1 -> {
                Cursor cursor = (Cursor) r;
                CursorAdapter adapter = (CursorAdapter) source;
                return adapter.convertToString(cursor);
            }
            default -> {
                return super.convertResultToString(r);
            }
        }
    }

    public ResultFilter(UserListAdapter adapter) {
        mode = 0;
        source = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        switch (mode) {
            case 0 -> {
                UserListAdapter adapter = (UserListAdapter) source;
                FilterResults results = new FilterResults();
                List<UserItem> filteredList;
                // A null or empty constraint publishes allItems itself, not a copy, so
                // displayedItems then shares that list.
                if (constraint != null && constraint.length() != 0) {
                    // Both sides are lowercased with the default locale, so "Cam" matches a name
                    // such as "Webcam 1".
                    String filterPattern = constraint.toString().toLowerCase();
                    filteredList = new ArrayList<>();
                    List<UserItem> allItems = adapter.allItems;
                    for (UserItem item : allItems) {
                        if (item.name.toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                } else {
                    filteredList = adapter.allItems;
                    results.values = filteredList;
                    results.count = filteredList.size();
                }
                return results;
            }
            default -> {
                CursorAdapter adapter = (CursorAdapter) source;
                Cursor cursor = null;
                String query;
                // A null constraint becomes an empty query string.
                if (constraint == null) {
                    query = "";
                } else {
                    query = constraint.toString();
                }
                {
                    // Any RuntimeException from the query leaves cursor null, which gives count 0
                    // and null values.
                    try {
                        Cursor newCursor = adapter.runQueryOnBackgroundThread(query);
                        if (newCursor != null) {
                            newCursor.getCount(); // Trigger a count to load window
                            cursor = newCursor;
                        }
                    } catch (RuntimeException e) {
                        cursor = null;
                    }
                }
                FilterResults filterResults = new FilterResults();
                if (cursor != null) {
                    filterResults.count = cursor.getCount();
                    filterResults.values = cursor;
                } else {
                    filterResults.count = 0;
                    filterResults.values = null;
                }
                return filterResults;
            }
        }
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        switch (mode) {
            case 0 -> {
                UserListAdapter adapter = (UserListAdapter) source;
                adapter.displayedItems = (List) results.values;
                adapter.notifyDataSetChanged();
            }
            default -> {
                CursorAdapter adapter = (CursorAdapter) source;
                Cursor oldCursor = adapter.getCursor();
                Object newCursor = results.values;
                // A null result or the same cursor leaves the adapter unchanged; changeCursor
                // closes the previous cursor.
                if (newCursor != null && newCursor != oldCursor) {
                    adapter.changeCursor((Cursor) results.values);
                }
            }
        }
    }
}
