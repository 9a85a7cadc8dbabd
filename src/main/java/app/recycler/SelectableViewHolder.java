/*
 * RecyclerView view holder with a selected flag that starts false and flips on each onClick call.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SelectableViewHolder<P,C> extends RecyclerView.ViewHolder implements View.OnClickListener{
    public boolean selected = false;
    public SelectableViewHolder(View v){
        super(v);
    }
    @Override
    public void onClick(View v) {
        if (selected){
            selected = false;
        } else {
            selected = true;
        }
    }
}
