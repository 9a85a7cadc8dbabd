package app.home;

import android.view.View;

/**
 * Forwards a factor row tap to the adapter's callback as the factor id in string form.
 */
public class FactorClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final int position;

    public FactorClickListener(ItemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Exceptions are swallowed, so a tap past the end of items or a callback that is not a
        // TeamStandingsAdapter2 does nothing.
        try {
            // Rows without a factor id do nothing on tap.
            if (adapter.items.get(position).getFactor_id() != null) {
                ((TeamStandingsAdapter2) adapter.callback).loadStandings(adapter.items.get(position).getFactor_id() + "");
            }
        } catch (Exception e) {
        }
    }
}
