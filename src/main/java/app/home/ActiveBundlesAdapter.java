/*
 * Shows one row per active data bundle: its name, a renew-or-expire line with a reordered end
 * date, a circular usage ring, the used and total amounts, and a recurring or one-off icon.
 * onCreateViewHolder inflates the row and caches its views in BundleViewHolder. onBindViewHolder
 * then reads the DataPlanService at that position and fills those views.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.models.DataPlanService;
import com.galnovo.umniah.faisaly.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

public class ActiveBundlesAdapter extends RecyclerView.Adapter  {
    public Context context;
    public ArrayList<DataPlanService> bundles = new ArrayList<>();

    /**
     * The Activity argument is not stored, and the list is kept by reference rather than copied,
     * so later changes to it show once the adapter is notified.
     */
    public ActiveBundlesAdapter(Activity activity, Context context, ArrayList<DataPlanService> list) {
        this.context = context;
        this.bundles = list;
    }

    @Override
    public int getItemCount() {
        return bundles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        BundleViewHolder holder = (BundleViewHolder) h;
        // A null field, a short date or a non-numeric volume throws into the catch below, leaving
        // the row partly bound; the usage ring, amounts and icon are cleared first so a recycled
        // row shows nothing stale there.
        holder.progressBar.setProgress(0f);
        holder.percentageText.setText("");
        holder.minInfoText.setText("");
        holder.bundleIcon.setImageDrawable(null);
        try {
            holder.bundleName.setGravity(Gravity.CENTER);
            holder.bundleName.setText(bundles.get(position).getSERVICEANAME());
            // Only the exact value "REC" picks the renew text; any other recurring type, "NON_REC"
            // included, reads as expiring.
            if (bundles.get(position).getRECURINGTYPE().equals("REC")) {
                holder.renewText.setText(R.string.will_renew_);
            } else {
                holder.renewText.setText(R.string.will_expire);
            }
            // The end date is read as fixed character slices: characters 4–7, then 2–3, then 0–1,
            // joined by a backslash, so an eight-character "AABBCCCC" shows as "CCCC\BB\AA". A
            // value shorter than eight characters throws here and stops the rest of the binding.
            holder.renewText.append(": " + bundles.get(position).getENDDATE().substring(4, 8) + "\\" + bundles.get(position).getENDDATE().substring(2, 4) + "\\" + bundles.get(position).getENDDATE().substring(0, 2));
            int percentage = 0;
            // The ring stays at 0 unless the total is at least 1, which also keeps the division
            // away from zero. Used 250 of 1000 gives 25, and the int cast truncates, so 1 of 3
            // gives 33.
            if (Double.parseDouble(bundles.get(position).getTotal()) >= 1) {
                percentage = (int) ((Double.parseDouble(bundles.get(position).getUSEDVOLUME()) * 100.0f) / Double.parseDouble(bundles.get(position).getTotal()));
            }
            // Animates from the value just reset to 0 up to the percentage over 1500 ms.
            holder.progressBar.setProgressWithAnimation((float) percentage, 1500L);
            holder.percentageText.setText(bundles.get(position).getUSEDVOLUME() + "\n" + (context.getString(R.string.Used)));
            String total = bundles.get(position).getTotal();
            holder.minInfoText.setText(total + "\n" + bundles.get(position).getUnit());
            // Across these four checks the mandatory flag never changes the outcome: "REC" gets
            // rec_icon and "NON_REC" gets non_rec_icon either way, while any other type leaves the
            // icon cleared.
            if (bundles.get(position).getMANDATORYFLAG().equalsIgnoreCase("Y") && bundles.get(position).getRECURINGTYPE().equals("REC")) {
                holder.bundleIcon.setImageResource(R.drawable.rec_icon);
            }
            if (bundles.get(position).getMANDATORYFLAG().equalsIgnoreCase("Y") && bundles.get(position).getRECURINGTYPE().equals("NON_REC")) {
                holder.bundleIcon.setImageResource(R.drawable.non_rec_icon);
            }
            if (!bundles.get(position).getMANDATORYFLAG().equalsIgnoreCase("Y") && bundles.get(position).getRECURINGTYPE().equals("NON_REC")) {
                holder.bundleIcon.setImageResource(R.drawable.non_rec_icon);
            }
            if (!bundles.get(position).getMANDATORYFLAG().equalsIgnoreCase("Y") && bundles.get(position).getRECURINGTYPE().equals("REC")) {
                holder.bundleIcon.setImageResource(R.drawable.rec_icon);
            }
        }
        catch (Exception e){
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row takes its layout params
        // from the RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.new_adapter_active_bundles,parent,false);
        return new BundleViewHolder(view);
    }



    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class BundleViewHolder extends RecyclerView.ViewHolder {
        public CircularProgressBar progressBar;
        public TextView percentageText,minInfoText,bundleName, renewText;
        public ImageView bundleIcon;
        public BundleViewHolder(View itemView) {
            super(itemView);

            progressBar = (CircularProgressBar)itemView.findViewById(R.id.circularProgressbar);
            percentageText = (TextView)itemView.findViewById(R.id.percentageTextView);
            minInfoText =  (TextView)itemView.findViewById(R.id.minInfoTextView);
            bundleIcon =  (ImageView)itemView.findViewById(R.id.bundleIconImageView);
            bundleName =  (TextView)itemView.findViewById(R.id.bundleNameTextView);
            renewText =  (TextView)itemView.findViewById(R.id.renewTextView);
        }
    }
}
