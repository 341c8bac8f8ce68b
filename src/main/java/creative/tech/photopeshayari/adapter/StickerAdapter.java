/*
 * Supplies sticker cells for a grid, each showing the drawable whose id a Dailogmodel holds. Every
 * cell is sized from the full screen rather than from its parent, so the cell size does not change
 * with the grid's column count or width.
 */
package creative.tech.photopeshayari.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import creative.tech.photopeshayari.R;
import creative.tech.photopeshayari.model.Dailogmodel;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    ImageView stickerImage;
    RelativeLayout stickerLayout;
    Context context;
    ArrayList<Dailogmodel> stickers;

    public StickerAdapter(Context con,ArrayList<Dailogmodel> sticker) {
        context=con;
        stickers=sticker;
    }

    @Override
    public int getCount() {
        return stickers.size();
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
        // Display metrics are read on every call and give the whole screen size in pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screen_Width = dm.widthPixels;
        int screen_Height = dm.heightPixels;

        LayoutInflater layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1=layoutInflater.inflate(R.layout.sticker_item,null);
        stickerLayout=view1.findViewById(R.id.rl_sticker);
        // Each cell is a third of the screen width and a quarter of its height, minus 10 px each;
        // on a 1080×1920 screen that is 350×470 px.
        ViewGroup.LayoutParams params= new ViewGroup.LayoutParams(screen_Width/3-10,screen_Height/4-10);
        stickerLayout.setLayoutParams(params);
        stickerImage=view1.findViewById(R.id.s_image);
        stickerImage.setImageResource(stickers.get(i).getEmojiid());
        return view1;
    }

}
