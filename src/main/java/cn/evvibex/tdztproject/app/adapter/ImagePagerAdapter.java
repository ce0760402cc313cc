package cn.evvibex.tdztproject.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.activities.BrowserActivity;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Banner pager: one image per banner, loaded from imageUrls. Tapping a banner opens its ad page
 * (adUrls) with its title (titles) in BrowserActivity. The three lists are parallel.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mImageUrls;
    /**
     * adUrls and titles need at least as many entries as imageUrls. Otherwise tapping a later
     * banner throws IndexOutOfBoundsException.
     */
    private List<String> mAdUrls;
    private List<String> mTitles;
    /**
     * With an infinite loop the pager reports a very large count and each position shows banner
     * (position % real size), so it can be swiped on forever.
     */
    private boolean isInfiniteLoop = false;

    public ImagePagerAdapter(Context context, List<String> imageUrls, List<String> adUrls, List<String> titles) {
        this.mContext = context;
        this.mImageUrls = imageUrls;
        this.mAdUrls = adUrls;
        this.mTitles = titles;
    }

    /**
     * Returns the adapter so this can be chained onto the constructor.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    @Override
    public int getCount() {
        int size = mImageUrls.size();
        // No banners means no pages, also in loop mode.
        return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : size;
    }

    private int getRealPosition(int position) {
        // Example: with 3 banners, page 7 shows banner 1 (7 % 3). This never runs with 0 banners,
        // because getCount is then 0.
        return isInfiniteLoop ? position % mImageUrls.size() : position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fixed when the page is made, so the click opens the ad of the banner this page shows.
        final int realPosition = getRealPosition(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(mContext).load(mImageUrls.get(realPosition))
                .placeholder(R.drawable.banner_default)
                .error(R.drawable.banner_default)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra("key", BrowserActivity.IMAGEAD);
                intent.putExtra("url", mAdUrls.get(realPosition));
                intent.putExtra("title", mTitles.get(realPosition));
                mContext.startActivity(intent);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the ImageView itself, which is also why isViewFromObject compares by
        // identity.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
