/*
 * Turns an array of category strings into list rows, one shayari_item row per string with the text
 * placed in its catagory_item TextView. The count is the array length, so an empty array yields an
 * empty list.
 */
package creative.tech.photopeshayari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import creative.tech.photopeshayari.R;

public class ShayaricatagoryAdapter extends BaseAdapter {
    Context context;
    String[] categories ;

    public ShayaricatagoryAdapter(Context con, String[] catagories){
        context=con;
        categories=catagories;
    }

    @Override
    public int getCount() {
        return categories.length;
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
        LayoutInflater lf =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1=lf.inflate(R.layout.shayari_item,null);
        TextView textView =view1.findViewById(R.id.catagory_item);
        textView.setText(categories[i]);
        return view1;
    }
}
