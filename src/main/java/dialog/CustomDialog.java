/*
 * Concrete dialog that supplies dialog_custom as the layout BaseDialog inflates.
 */
package dialog;

import android.content.Context;

import com.galnovo.umniah.faisaly.R;

public class CustomDialog extends BaseDialog<CustomDialog>{

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
       return R.layout.dialog_custom;
    }
}
