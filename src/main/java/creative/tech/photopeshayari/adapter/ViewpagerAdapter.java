/*
 * Backs a ViewPager with one page per string, each a viewpager_item layout showing that text.
 * instantiateItem adds the inflated view to the container and returns that same view as the page
 * key, which is why isViewFromObject compares by identity and destroyItem can cast the key back to
 * a View and remove it.
 */
package creative.tech.photopeshayari.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import creative.tech.photopeshayari.R;

public class ViewpagerAdapter extends PagerAdapter {
    Context context;
    String[] texts;
    public ViewpagerAdapter(Context con, String[] shayariTexts) {
        this.context=con;
        this.texts=shayariTexts;


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

return texts.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles count from zero, so the first page is titled "Shayari 0".
        return "Shayari "+position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view= LayoutInflater.from(context).inflate(R.layout.viewpager_item,container,false);
        TextView viewpagerText=view.findViewById(R.id.viewpager_item);
       viewpagerText.setText(texts[position]);
        Log.i("name", "onClick: "+position);
        container.addView(view);
        return view;
    }




    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
