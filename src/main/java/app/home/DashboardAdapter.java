/*
 * Shows usage figures as one circle per result, with a name, a progress ring, a main figure and,
 * for percentage results, a used/total line. Each bind first clears the row and then fills it
 * inside one try block. Any failure while reading a result therefore leaves the row blank or
 * partly filled instead of crashing the list.
 */
package app.home;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.umniah.faisaly.R;
import com.galnovo.umniah.models.DashBoardModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter {
   public Context context;
   public List<DashBoardModel.Result> results;

   public DashboardAdapter(Context context, List<DashBoardModel.Result> results) {
      this.context = context;
      this.results = results;
   }

   @Override
   public int getItemCount() {
      return this.results.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      DashboardAdapter.DashboardViewHolder dashboardHolder = (DashboardAdapter.DashboardViewHolder)holder;

      try {
         // Clearing first matters because holders are recycled. A row that fails halfway would
         // otherwise show another result's figures.
         dashboardHolder.progressBar.setProgress(0.0F);
         dashboardHolder.percentageView.setText("");
         dashboardHolder.minInfoView.setText("");
         dashboardHolder.circleNameView.setText("");
         // Looks the result up by the holder's current adapter position. If that position is -1,
         // the lookup throws and the row is left cleared.
         DashBoardModel.Result result = this.results.get(dashboardHolder.getAdapterPosition());
         TextView circleNameView = dashboardHolder.circleNameView;
         result.getProductNameEnglish();
         circleNameView.setText(result.getProductNameArabic());
         circleNameView.setGravity(21);
         StringBuilder builder;
         // Only a flag of "Y", in any letter case, selects the percentage layout. A null flag
         // throws here and is caught below.
         if (result.getHasPercentage().equalsIgnoreCase("Y")) {
            dashboardHolder.minInfoView.setVisibility(View.VISIBLE);
            // Restores the size captured from the layout, because the other branch shrinks this
            // view and a recycled holder would otherwise keep the smaller text.
            dashboardHolder.percentageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dashboardHolder.percentageTextSize);
            TextView percentageView = dashboardHolder.percentageView;
            builder = new StringBuilder();
            builder.append(result.getUsedPercentage());
            builder.append("%");
            percentageView.setText(builder.toString());
            // Parsed after the percentage text is set. For "40" the text reads 40% and the ring
            // animates to 40 over 750 ms. For "40.5" the text shows 40.5%, but parsing throws
            // here, so the ring stays at 0 and the used/total line stays empty.
            int percentage = Integer.parseInt(result.getUsedPercentage());
            CircularProgressBar progressBar = dashboardHolder.progressBar;
            progressBar.setProgressWithAnimation((float) percentage, 750L);
            TextView minInfoView = dashboardHolder.minInfoView;
            builder = new StringBuilder();
            builder.append(result.getUsed().toString());
            builder.append("/");
            builder.append(result.getTotal().toString());
            builder.append(" ");
            builder.append(result.getUnit().toString());
            minInfoView.setText(builder.toString());
         } else {
            dashboardHolder.minInfoView.setVisibility(8);
            dashboardHolder.percentageView.setText(result.getRemaining());
            // Without a unit argument this size is in scaled pixels, unlike the pixel size
            // restored in the other branch.
            dashboardHolder.percentageView.setTextSize(11.0F);
         }
      } catch (Exception e) {
         ;
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.new_adapter_dashboard_2, parent, false);
      return new DashboardAdapter.DashboardViewHolder(view);
   }

   public class DashboardViewHolder extends RecyclerView.ViewHolder {
      public CircularProgressBar progressBar;
      public TextView percentageView;
      public TextView minInfoView;
      public TextView circleNameView;
      /**
       * The text size of percentageView in pixels as the layout set it, read before any bind
       * changes it.
       */
      public float percentageTextSize;

      public DashboardViewHolder(View view) {
         super(view);
         this.progressBar = (CircularProgressBar)view.findViewById(R.id.circularProgressbar);
         this.percentageView = (TextView)view.findViewById(R.id.percentageTextView);
         this.percentageTextSize = this.percentageView.getTextSize();
         this.minInfoView = (TextView)view.findViewById(R.id.minInfoTextView);
         this.circleNameView = (TextView)view.findViewById(R.id.circleNameTextView);
      }
   }
}
