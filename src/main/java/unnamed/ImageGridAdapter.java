/*
 * Feeds a RecyclerView grid from an ImageItem array. Each cell is a plain ImageView built in code,
 * as wide as its column and of fixed height, and binding only swaps its drawable resource. The
 * adapter keeps the array it was given, not a copy, and sizes itself by its length, so a null
 * array fails in getItemCount and edits to the array show only after the view is notified.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One grid cell a picture: the cell at position i shows the drawable of items[i].
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {

    public ImageItem[] items;

    public ImageGridAdapter(ImageItem[] items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 120 dp converted to pixels and truncated; for example, density 2.75 gives 330 px.
        int height = (int) (120 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imageView.setImageResource(items[position].imageId);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
