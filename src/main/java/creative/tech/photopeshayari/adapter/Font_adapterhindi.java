/*
 * Renders Fonthindi entries as list rows, each showing the entry's name in the typeface loaded
 * from its asset path. getView builds a new style_item row per call, sets the text first and then
 * applies the Typeface, so every entry's path must point to a font file present in assets.
 */
package creative.tech.photopeshayari.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.model.Fonthindi;

import java.util.ArrayList;

public class Font_adapterhindi extends BaseAdapter {
    TextView styleView;
    Context context;
    ArrayList<Fonthindi> fonts;
    public Font_adapterhindi(Context context,ArrayList<Fonthindi> font){
        this.context=context;
        this.fonts=font;

    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        LayoutInflater layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1=layoutInflater.inflate(R.layout.style_item,null);
        styleView =view1.findViewById(R.id.tv_style);
        styleView.setText(fonts.get(i).getName());
        // A missing or unreadable asset at this path makes createFromAsset throw.
        Typeface typeface=Typeface.createFromAsset(context.getAssets(),fonts.get(i).getTypeface());
        styleView.setTypeface(typeface);
        return view1;


    }
}
