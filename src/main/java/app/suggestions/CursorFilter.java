/*
 * Filter that fetches search suggestions off the UI thread and publishes the resulting cursor back
 * to its host. The CursorHost interface is empty, yet the code casts the host to
 * SuggestionsAdapter and to CursorAdapter. The host must therefore be both, or these casts fail.
 */
package app.suggestions;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public class CursorFilter extends Filter {
    public interface CursorHost{
    }

    public CursorHost host;
    public CursorFilter(CursorHost client){
        host = client;
    }
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) host).convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) host;
        // A null constraint becomes an empty query rather than skipping the lookup.
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor = null;
        // Only query while the search view is shown
        if (adapter.mSearchView.getVisibility() == View.VISIBLE
                && adapter.mSearchView.getWindowVisibility() == View.VISIBLE) {
            try {
                // The query is capped at 50 suggestion rows.
                cursor = adapter.getSearchManagerSuggestions(adapter.mSearchable, query, 50);
                if (cursor != null) {
                    // Touch the cursor so the query runs on this thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                // Any runtime failure is logged and treated as having no results.
                cursor = null;
            }
        }
        FilterResults results = new FilterResults();
        // A hidden search view or a failed query leaves cursor null, which gives count 0 and null
        // values.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor current = ((CursorAdapter) host).mCursor;
        Object values = results.values;
        // The adapter's cursor is replaced only by a new, different cursor; null results keep the
        // current suggestions on screen.
        if (values != null && values != current) {
            ((SuggestionsAdapter) host).b((Cursor) values);
        }
    }

}
