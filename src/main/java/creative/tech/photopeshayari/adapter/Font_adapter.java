/*
 * Adapts a list of Font entries for an AdapterView, rendering each as a row that shows the font's
 * name drawn in that font. getView inflates a fresh style_item row on every call and loads the
 * Typeface from the asset path stored in the Font, so that path must name a font file in the app's
 * assets.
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
import creative.tech.photopeshayari.model.Font;

import java.util.ArrayList;

public class Font_adapter extends BaseAdapter{
    TextView styleView;
    Context context;
    ArrayList<Font> fonts;
    public Font_adapter(Context context,ArrayList<Font> font){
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
        // Typeface.createFromAsset throws if no asset exists at this path.
        Typeface typeface=Typeface.createFromAsset(context.getAssets(),fonts.get(i).getTypeface());
        styleView.setTypeface(typeface);
        return view1;


    }
}
