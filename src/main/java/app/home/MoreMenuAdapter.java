/*
 * Lists FragmentTab entries as icon-and-title rows in the more_menu_item layout and gives a gray
 * background to the row whose position equals MoreMenuFragment.defaultCount. Taps go to
 * MainMenuClickListener, which reads items, context and listener from this adapter, updates
 * defaultCount and calls the listener.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.faisaly.R;

import java.util.List;

import api.models.FragmentTab;
import app.home2.MoreMenuFragment;

public class MoreMenuAdapter extends RecyclerView.Adapter<MoreMenuAdapter.MenuViewHolder> {
    public List<FragmentTab> items;
    public Context context;
    public OnMainMenuClickListener listener;

    public MoreMenuAdapter(Context context, List<FragmentTab> items) {
        this.items = items;
        this.context = context;

        // The listener is set only when the context is a LandingActivity. With any other context,
        // taps still update defaultCount but call no listener.
        if (context instanceof LandingActivity)
            listener = (LandingActivity) context;


    }



    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuViewHolder holder, final int position) {
        holder.titleText.setText(items.get(position).getText());
        holder.icon.setImageResource(items.get(position).getImg());
        holder.itemView.setOnClickListener(new MainMenuClickListener(this, position));
        // Both branches set a color because holders are recycled. Without the transparent case, a
        // row that was once highlighted would stay gray after scrolling.
        if (position == MoreMenuFragment.defaultCount) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.alpha_gray));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }

    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView icon;

        public MenuViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.img);
            titleText = itemView.findViewById(R.id.txt);
        }
    }
}
