/*
 * Builds list rows from YouTubeContent6.ITEMS, each with a title and a YouTube thumbnail.
 * Thumbnail views initialize asynchronously with this adapter as listener. The video id travels in
 * the thumbnail view's tag, so the tag is set before initialize is called. onInitializationSuccess
 * caches each loader in mLoaders, getView uses the cached loader to load a new id when a row is
 * recycled, and release frees the cached loaders.
 */
package com.zennovan.zennovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.HashMap;
import java.util.Map;

public class VideoListAdapter6 extends BaseAdapter implements YouTubeThumbnailView.OnInitializedListener{
    /**
     * Keyed by thumbnail view. Entries are added only on successful initialization and removed
     * when setVideo throws.
     */
    private Map<View, YouTubeThumbnailLoader> mLoaders;
    private Context mContext;



    public VideoListAdapter6(Context mContext) {
        this.mContext = mContext;

        mLoaders = new HashMap<View, YouTubeThumbnailLoader>();
    }


    @Override
    public int getCount() {
        return  YouTubeContent6.ITEMS.size();
    }

    @Override
    public Object getItem(int position) {
        return YouTubeContent6.ITEMS.get(position);
    }

    /**
     * The position serves as the id, so ids follow list order, not the video.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        View view;
        YouTubeContent6.YouTubeVideo video = YouTubeContent6.ITEMS.get(position);
        if (convertview == null) {
            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_layout, parent, false);

            VideoHolder holder = new VideoHolder();
            holder.titleView = ((TextView) view.findViewById(R.id.textView_title));
            holder.titleView.setText(video.title);

            holder.thumbnailView = ((YouTubeThumbnailView) view
                    .findViewById(R.id.imageView_thumbnail));
            // Must precede initialize, since onInitializationSuccess reads this tag to choose the
            // video.
            holder.thumbnailView.setTag(video.id);
            holder.thumbnailView.initialize(mContext.getString(R.string.DEVELOPER_KEY),
                    this);

            // The row's tag holds the holder, separate from the thumbnail view's tag, which holds
            // the id.
            view.setTag(holder);
        } else {
            view = convertview;
            VideoHolder holder = (VideoHolder) view.getTag();
            // Null while this view's initialization is pending or after it failed.
            YouTubeThumbnailLoader loader = mLoaders.get(holder.thumbnailView);
            if (video != null) {
                holder.titleView.setText(video.title);
                // Blanks the old image: a row reused from position 0 for position 9 drops item 0's
                // thumbnail before item 9's loads.
                holder.thumbnailView.setImageBitmap(null);
                if (loader == null) {
                    // Loader not ready yet; it picks up the video id from the tag once initialized
                    holder.thumbnailView.setTag(video.id);
                } else {
                    try{
                        loader.setVideo(video.id);
                    }catch(IllegalStateException e) {
                        // The cached loader is no longer usable: drop it and initialize again
                        mLoaders.remove(holder.thumbnailView);
                        holder.thumbnailView.setTag(video.id);
                        holder.thumbnailView.initialize(mContext.getString(R.string.DEVELOPER_KEY),
                                this);

                    }
                }
            }
        }


        return view;
    }

    /** Releases every loader; the screen holding this adapter calls it when it is destroyed. */
    public void release() {
        for (YouTubeThumbnailLoader loader : mLoaders.values()) {
            loader.release();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView view,
                                        YouTubeThumbnailLoader loader) {
        mLoaders.put(view, loader);
        // The tag is read at callback time, so an id written by getView while initialization was
        // pending is the one loaded.
        loader.setVideo((String) view.getTag());

    }

    /**
     * Nothing is cached on failure, so later reuse of this view takes getView's loader-null path.
     */
    @Override
    public void onInitializationFailure(YouTubeThumbnailView view,
                                        YouTubeInitializationResult result) {
        String errorMessage = result.toString();
        Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
    }

    static class VideoHolder {
        TextView titleView;
        YouTubeThumbnailView thumbnailView;
    }
}
