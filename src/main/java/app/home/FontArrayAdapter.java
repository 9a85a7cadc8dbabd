/*
 * Spinner adapter that draws each item, both in the closed spinner and in its drop-down list, with
 * the arabic_regular.ttf typeface fetched once from FontCache in the constructor.
 */
package app.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fonts.FontCache;

import java.util.List;

/**
 * Array adapter with font for the spinner
 */
public class FontArrayAdapter extends ArrayAdapter<String> {

    public Typeface typeface;

    public FontArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        typeface = FontCache.getTypeface("arabic_regular.ttf", getContext());
    }

    /**
     * The cast expects the row layout's root to be a TextView, as ArrayAdapter's default text
     * binding does; the same holds for getView.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }
}
