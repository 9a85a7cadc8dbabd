/*
 * Binds a list of CategoryItem objects to vertical rows, each showing the category title and a
 * horizontal RecyclerView of that category's pictures served by a PictureAdapter. The list passed
 * to the constructor is used directly, so changes to it show once the adapter is notified.
 * onBindViewHolder either hides a row's views for one fixed category name or makes them visible
 * again and rebuilds the inner list, so a recycled holder does not carry the hidden state into
 * other rows.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;

import api.models.CategoryItem;

import java.util.List;

/**
 * Adapter for Categories Recycler View
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Caches the four views of item_vertical that onBindViewHolder toggles and fills.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView horizontalList;

        public TextView titleText;
        public RelativeLayout cardView;

        public LinearLayout itemLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            horizontalList = (RecyclerView) itemView.findViewById(R.id.rvHorizontal);
            titleText = (TextView) itemView.findViewById(R.id.tvTitle);
            cardView = (RelativeLayout) itemView.findViewById(R.id.cdView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.linearItem);
        }
    }

    public List<CategoryItem> categories;
    public Context context;
    /**
     * Holds whichever category was bound last; every bind overwrites it.
     */
    public CategoryItem currentCategory;

    public CategoryAdapter(Context context, List<CategoryItem> categories) {
        super();
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        currentCategory = categories.get(position);

        // A category whose name contains this Arabic text keeps its row, but all four child views
        // in it are gone.
        if (currentCategory.getCategoryName().contains("رياضات أخرى")) {
            holder.horizontalList.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.GONE);
            return;
        }

        // Visibility is restored because this holder may have been hidden when it last showed the
        // excluded category.
        holder.horizontalList.setVisibility(View.VISIBLE);
        holder.titleText.setVisibility(View.VISIBLE);
        holder.cardView.setVisibility(View.VISIBLE);
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.titleText.setText(currentCategory.getCategoryName());

        holder.horizontalList.setHasFixedSize(true);
        // A new horizontal layout manager and PictureAdapter are made on every bind, so the inner
        // list always matches the images of the current position.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.horizontalList.setLayoutManager(mLayoutManager);

        PictureAdapter imageAdapter = new PictureAdapter(context, categories.get(position).getImageModels());
        holder.horizontalList.setAdapter(imageAdapter);


    }


    @Override
    public int getItemCount() {
        return categories.size();
    }
}
