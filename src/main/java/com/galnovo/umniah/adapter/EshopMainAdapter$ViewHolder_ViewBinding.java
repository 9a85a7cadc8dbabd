/*
 * Wires the three views of an EshopMainAdapter row into its holder's fields and clears them again.
 * The constructor does the lookups once per holder, and unbind releases them.
 */
package com.galnovo.umniah.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovo.umniah.faisaly.R;

public class EshopMainAdapter$ViewHolder_ViewBinding implements Unbinder {
   private EshopMainAdapter.ViewHolder target;

   public EshopMainAdapter$ViewHolder_ViewBinding(EshopMainAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup fails if the row layout lacks that id. The pairing is imageView3 to imageView,
      // textViewTournemnt to textViewCount, and textViewCount to textView.
      target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView'", ImageView.class);
      target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textViewTournemnt, "field 'textViewCount'", TextView.class);
      target.textView = Utils.findRequiredViewAsType(source, R.id.textViewCount, "field 'textView'", TextView.class);
   }

   @Override
   public void unbind() {
      EshopMainAdapter.ViewHolder target = this.target;
      if (target == null) {
         return;
      }
      // Nulling the target first makes a second unbind call stop at the early return.
      this.target = null;
      target.imageView = null;
      target.textViewCount = null;
      target.textView = null;
   }
}
