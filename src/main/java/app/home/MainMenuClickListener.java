/*
 * Handles taps on the more-menu rows. A row whose title contains a fixed text opens only when
 * AppUtils reports either of two packages on the adapter's context; otherwise an info dialog with
 * a fixed message appears. Every other row opens directly. Opening stores the position in
 * MoreMenuFragment.defaultCount, which MoreMenuAdapter reads to highlight the selected row, and
 * then passes the row's FragmentTab to the adapter's listener if one is set.
 */
package app.home;

import android.view.View;

import com.galnovo.umniah.utilities.AppUtils;
import com.galnovo.umniah.utilities.InfoDialogHelper;

import app.home2.MoreMenuFragment;

public class MainMenuClickListener implements View.OnClickListener {
    public final MoreMenuAdapter adapter;
    public final int position;

    public MainMenuClickListener(MoreMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // this menu entry is only available to club line subscribers
        if (adapter.items.get(position).getText().toString().contains("برنامج ون تو")) {
            boolean hasPrimaryPackage = AppUtils.hasAlfasilyPackage(adapter.context);
            boolean hasSecondaryPackage = AppUtils.hasAlwehdatPackage(adapter.context);
            if (hasPrimaryPackage || hasSecondaryPackage) {

                // defaultCount is set before the callback because the item handed over is read
                // back through it. With no listener, the selection is still recorded.
                MoreMenuFragment.defaultCount = position;
                if (adapter.listener != null)
                    adapter.listener.onMainMenuClicked(adapter.items.get(MoreMenuFragment.defaultCount));
            } else {
                InfoDialogHelper.showInfoDialogWithListener(adapter.context,
                        "\u0647\u0640\u0630\u0647 \u0627\u0644\u062e\u0640\u0627\u0635\u0640\u064a\u0640\u0629 \u0645\u0640\u062a\u0640\u0627\u062d\u0640\u0629 \u0641\u0640\u0642\u0640\u0637 \u0644\u0640\u062e\u0640\u0637\u0640\u0648\u0637 \u0627\u0644\u0627\u0646\u0640\u062f\u064a\u0640\u0629 \u0627\u0644\u0640\u0631\u064a\u0640\u0627\u0636\u0640\u064a\u0640\u0629",
                        (dialog, which) -> {
                    dialog.dismiss();
                });

            }
        } else {
            MoreMenuFragment.defaultCount = position;
            if (adapter.listener != null)
                adapter.listener.onMainMenuClicked(adapter.items.get(MoreMenuFragment.defaultCount));
        }


    }
}
