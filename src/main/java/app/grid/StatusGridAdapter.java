/*
 * Fills grid cells from the items list, one cell per StatusItem, each showing the title and an
 * image. Cells are reused through a ViewHolder kept in the view's tag. The image is a drawable
 * resource looked up by the item's image name and handed to a loading request. The caller must
 * assign items; while it is null the grid reports zero cells.
 */
package app.grid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import c.b.a.e;
import c.b.a.q.j;
import c.b.a.v.h;

import app.status.StatusItem;

import java.util.ArrayList;

import privaza.marathistatus.R;

public class StatusGridAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<StatusItem> items;

    public StatusGridAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        ViewHolder holder;
        if (convertView == null) {
            vi = activity.getLayoutInflater().inflate(R.layout.image_view_for_grid, null);
            holder = new ViewHolder();
            holder.titleText = vi.findViewById(R.id.griad_txt);
            holder.thumbnail = vi.findViewById(R.id.grid_img);
            vi.setTag(holder);
        } else {
            vi = convertView;
            holder = (ViewHolder) vi.getTag();
        }
        StatusItem item = items.get(position);
        holder.titleText.setText(item.title);
        // Load the item's drawable into the thumbnail
        e request = j.e.a(activity).a(Integer.valueOf(activity.getResources()
                .getIdentifier(
                        item.image,
                        "drawable",
                        activity.getPackageName()
                )));
        request.t = new c.b.a.t.e.a_2<>();
        request.a_8(c.b.a.p.i.b_2.ALL);
        request.k = R.drawable.a38;
        ImageView thumbnail = holder.thumbnail;
        h.a();
        if (thumbnail == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        // Unless request.y is set, the ImageView's scale type picks an extra call: CENTER_CROP
        // calls request.a(), the three FIT_ types call request.b(), and any other type adds
        // neither.
        if (!request.y && thumbnail.getScaleType() != null) {
            switch (thumbnail.getScaleType()) {
                case CENTER_CROP:
                    request.a();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    request.b();
                    break;
                default:
                    break;
            }
        }
        // glide.e.a builds an object from the thumbnail and the request's class d, and request.a
        // then receives it.
        c.b.a.h glide = request.c_4;
        Class transcodeClass = request.d;
        request.a(glide.e.a(thumbnail, transcodeClass));

        return vi;
    }

    /**
     * Holds one cell's child views in the cell's tag, so a recycled convertView skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        public TextView titleText;
        public ImageView thumbnail;
    }
}
