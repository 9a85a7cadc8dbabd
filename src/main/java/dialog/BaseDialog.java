/*
 * Base for dialogs. The constructor asks the subclass for a layout id, inflates it into rootView
 * and puts it on an AlertDialog builder. findView finds child views of that layout.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnovo.umniah.faisaly.R;

public abstract class BaseDialog <T extends BaseDialog>{

    public View rootView;

    public BaseDialog(Context context){
        // getLayoutId runs before the subclass constructor body, so overrides must not use
        // subclass fields.
        int layoutId = getLayoutId();
        buildDialog(new AlertDialog.Builder(context), layoutId);
    }

    public final void buildDialog(AlertDialog.Builder builder, int id){
        rootView = LayoutInflater.from(builder.getContext()).inflate(id, null);
        builder.setView(rootView);
        builder.create();
        ImageView icon = (ImageView) findView(R.id.ld_icon);
        TextView title = (TextView) findView(R.id.ld_title);
        TextView message = (TextView) findView(R.id.ld_message);
        TextView topTitle = (TextView) findView(R.id.ld_top_title);
    }

    public <ViewClass extends View> ViewClass findView(int id){
        // The cast is unchecked, so a wrong type fails only at the caller's assignment.
        return (ViewClass) rootView.findViewById(id);
    }

    public abstract int getLayoutId();
}
