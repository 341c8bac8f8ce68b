/*
 * Fills a list of background thumbnails and marks one chosen entry with a white frame. The
 * selected index comes from the constructor and can be moved with setposition; getView compares
 * each row's index against it, so the list must be redrawn after setposition before the highlight
 * moves. Each image comes from the Listbgmodel's thumb resource id; the card id is not read here.
 */
package creative.tech.photopeshayari.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.activity.ImageEditingActivity;
import creative.tech.photopeshayari.model.Listbgmodel;

import java.util.ArrayList;

public class Listadapter extends BaseAdapter {
    FrameLayout frameLayout;
    ImageView thumbView;
    /**
     * Index of the highlighted row; a value outside 0 to size-1 highlights no row.
     */
    int selectedPosition;
    Context context;
    ArrayList<Listbgmodel> backgrounds;

    public Listadapter(ImageEditingActivity con,ArrayList<Listbgmodel> bgs,int position) {
        context=con;
        this.backgrounds=bgs;
        selectedPosition=position;
    }

    @Override
    public int getCount() {
        return backgrounds.size();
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
        View view1=layoutInflater.inflate(R.layout.listbg_item,null);
        frameLayout=view1.findViewById(R.id.frame);
        thumbView=view1.findViewById(R.id.listimage);
        thumbView.setImageResource(backgrounds.get(i).getThambid());
        if(i==selectedPosition){
            frameLayout.setBackgroundResource(R.color.white);
        }
        else {
            // Resource id 0 removes any background, leaving unselected rows unframed.
            frameLayout.setBackgroundResource(0);
        }
        return view1;
    }

    public void setposition(int pos){
        this.selectedPosition=pos;
    }
}
