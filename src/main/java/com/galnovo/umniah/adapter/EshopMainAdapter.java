/*
 * Shows a list of shop categories, each row with an image, a name and a product count, and opens
 * the next shop screen when a row is tapped. Binding fills the row and installs a tap handler that
 * shows the loading indicator and calls openCategory. openCategory asks EshopManager for the
 * category's children and, through two Handlers, either replaces the screen or just hides the
 * indicator. The context field is filled by the row holders when they are created, so a row must
 * exist before a tap reaches openCategory, and that context must be a LandingActivity.
 */
package com.galnovo.umniah.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovo.umniah.activities.LandingActivity;
import com.galnovo.umniah.connectivity.InternetChecker;
import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.fragments.wehdat_eshop.EshopCategoryFragment;
import com.galnovo.umniah.fragments.wehdat_eshop.EshopSubCategoryFragment;
import com.galnovo.umniah.managers.EshopManager;
import com.galnovo.umniah.models.eshop.CartItem;
import com.galnovo.umniah.models.eshop.EshopCustomModel;
import com.galnovo.umniah.utilities.LoadingHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EshopMainAdapter extends RecyclerView.Adapter<EshopMainAdapter.ViewHolder>
{

    private OnItemClickListener itemClickListener;

    private List<CartItem> items;

    /**
     * Set from the row view in every ViewHolder constructor, with each new holder overwriting it.
     * openCategory both passes it to the loader and casts it to LandingActivity.
     */
    private Context context;

    public EshopMainAdapter(List<CartItem> items)
    {
        this.items = items;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eshop_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        CartItem item = items.get(position);

        holder.textView.setText(item.getName());
        // The count sits inside parentheses with a fixed suffix word, so a count of 5 renders as
        // an opening parenthesis, 5, the suffix and a closing parenthesis.
        holder.textViewCount.setText("(  " + item.getCount() + " منتج   )");

        try
        {

            // Wrapped so that any exception from reading the id cannot stop the bind.
            Log.e("ID", "" + item.getId());
        }
        catch (Exception ignored)
        {
        }

        try
        {

            String image = item.getImageModels().getSrc().replace("//i0.wp.com/", "https://");
            Picasso.get().load(image).into(holder.imageView);
        }
        catch (Exception e)
        {
        }

        // The lambda captures this position's item, so a tap opens the category that was bound
        // here.
        holder.itemView.setOnClickListener(v ->
        {
            onItemClicked(item, v);
        });
    }

    /**
     * Handle item click
     *
     * @param item the selected item
     * @param v    the selected view
     */
    private void onItemClicked(CartItem item, View v)
    {
        String idz = item.getId() + "";
        // The indicator shown here is hidden by either Handler in openCategory, or right away when
        // there is no connection.
        LoadingHelper.show(context, LandingActivity.landingActivity);

        openCategory(true, idz);


    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Ids equal positions, matching getItemViewType.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.imageView3)
        ImageView imageView;

        @BindView(R.id.textViewTournemnt)
        TextView textViewCount;

        @BindView(R.id.textViewCount)
        TextView textView;

        ViewHolder(View itemView)
        {
            super(itemView);
            // Stores the row's context in the adapter-wide field that openCategory uses.
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Reports the tapped row's item to the listener if one is set; getAdapterPosition gives
         * the holder's current place in the list.
         */
        @Override
        public void onClick(View v)
        {
            if (itemClickListener != null)
            {
                int position = getAdapterPosition();
                itemClickListener.onItemClick(v, items.get(position));
            }
        }
    }

    /**
     * Interface for handling item clicks in this adapter
     */
    public interface OnItemClickListener
    {
        void onItemClick(View itemView, CartItem item);
    }

    /**
     * Loads the category's children. If there are none, it opens the category itself; otherwise it
     * opens its sub-category screen. Without a connection it only hides the loading indicator.
     */
    public void openCategory(boolean shouldAddToBackStack, String categoryId)
    {
        if (InternetChecker.isConnected())
        {
            // The loader gets a fixed "0" and the given category id. The first Handler receives
            // the loaded data, and the second only hides the indicator.
            new EshopManager().loadCategory(
                    context, "0", categoryId,
                    new Handler()
                    {
                        @Override
                        public void handleMessage(Message msg)
                        {
                            super.handleMessage(msg);

                            // Hides only while the indicator is up; both Handlers and the offline
                            // branch share this check.
                            if (LoadingHelper.isShowing())
                            {
                                LoadingHelper.hide();
                            }

                            // The result arrives as a serializable EshopCustomModel array under
                            // the key "CustomModel". A missing entry leaves models null, and the
                            // length check then throws.
                            EshopCustomModel[] models = (EshopCustomModel[]) msg.getData().getSerializable("CustomModel");

                            // No sub-categories: open the category itself
                            if (models.length == 0)
                            {
                                // Both branches replace the current screen and add it to the back
                                // stack, under different tags, passing the category id through
                                // unchanged.
                                Log.e("Empty", "e");
                                ((LandingActivity) context).replaceFragment(
                                        EshopCategoryFragment.newInstance("" + categoryId),
                                        "MediaMainFragment2",
                                        true);
                            }
                            else
                            {
                                ((LandingActivity) context).replaceFragment(
                                        EshopSubCategoryFragment.newInstance(categoryId),
                                        "SubMainCategoryFragment",
                                        true);
                            }
                        }
                    },
                    new Handler()
                    {
                        @Override
                        public void handleMessage(Message msg)
                        {
                            super.handleMessage(msg);

                            if (LoadingHelper.isShowing())
                            {
                                LoadingHelper.hide();
                            }
                        }
                    });
        }
        else if (LoadingHelper.isShowing())
        {
            LoadingHelper.hide();
        }
    }

}
