/*
 * Shows 100 thumbnail drawables in a three-column grid, loads a banner ad only when a network
 * connection is reported, and preloads a full-screen interstitial ad. A tap on a grid cell is
 * turned into a callback by the nested touch listener. That callback stores the tapped adapter
 * position in the static selectedPosition and starts Rd_DisplayActivity, so the static field and
 * the two public static image arrays are the state shared with other screens. For positions 10, 40
 * and 80 the interstitial is shown first when loaded, and the display screen opens only after it
 * closes. onDestroy tears the banner down.
 */
package com.Garroto.center.RingDesigns_GoldandDiamondRingsPictures2020;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.core.callbacks.OnAdClosed;

import unnamed.BaseActivity;
import unnamed.ImageGridAdapter;
import unnamed.ImageItem;

public class Rd_DesignActivity extends BaseActivity {

    /**
     * Index i holds rd_thumb(i+1), so index 0 is rd_thumb1 and index 99 is rd_thumb100; this array
     * is the data handed to the grid adapter.
     */
    public static ImageItem[] thumbImages = {
            new ImageItem(R.drawable.rd_thumb1),
            new ImageItem(R.drawable.rd_thumb2),
            new ImageItem(R.drawable.rd_thumb3),
            new ImageItem(R.drawable.rd_thumb4),
            new ImageItem(R.drawable.rd_thumb5),
            new ImageItem(R.drawable.rd_thumb6),
            new ImageItem(R.drawable.rd_thumb7),
            new ImageItem(R.drawable.rd_thumb8),
            new ImageItem(R.drawable.rd_thumb9),
            new ImageItem(R.drawable.rd_thumb10),
            new ImageItem(R.drawable.rd_thumb11),
            new ImageItem(R.drawable.rd_thumb12),
            new ImageItem(R.drawable.rd_thumb13),
            new ImageItem(R.drawable.rd_thumb14),
            new ImageItem(R.drawable.rd_thumb15),
            new ImageItem(R.drawable.rd_thumb16),
            new ImageItem(R.drawable.rd_thumb17),
            new ImageItem(R.drawable.rd_thumb18),
            new ImageItem(R.drawable.rd_thumb19),
            new ImageItem(R.drawable.rd_thumb20),
            new ImageItem(R.drawable.rd_thumb21),
            new ImageItem(R.drawable.rd_thumb22),
            new ImageItem(R.drawable.rd_thumb23),
            new ImageItem(R.drawable.rd_thumb24),
            new ImageItem(R.drawable.rd_thumb25),
            new ImageItem(R.drawable.rd_thumb26),
            new ImageItem(R.drawable.rd_thumb27),
            new ImageItem(R.drawable.rd_thumb28),
            new ImageItem(R.drawable.rd_thumb29),
            new ImageItem(R.drawable.rd_thumb30),
            new ImageItem(R.drawable.rd_thumb31),
            new ImageItem(R.drawable.rd_thumb32),
            new ImageItem(R.drawable.rd_thumb33),
            new ImageItem(R.drawable.rd_thumb34),
            new ImageItem(R.drawable.rd_thumb35),
            new ImageItem(R.drawable.rd_thumb36),
            new ImageItem(R.drawable.rd_thumb37),
            new ImageItem(R.drawable.rd_thumb38),
            new ImageItem(R.drawable.rd_thumb39),
            new ImageItem(R.drawable.rd_thumb40),
            new ImageItem(R.drawable.rd_thumb41),
            new ImageItem(R.drawable.rd_thumb42),
            new ImageItem(R.drawable.rd_thumb43),
            new ImageItem(R.drawable.rd_thumb44),
            new ImageItem(R.drawable.rd_thumb45),
            new ImageItem(R.drawable.rd_thumb46),
            new ImageItem(R.drawable.rd_thumb47),
            new ImageItem(R.drawable.rd_thumb48),
            new ImageItem(R.drawable.rd_thumb49),
            new ImageItem(R.drawable.rd_thumb50),
            new ImageItem(R.drawable.rd_thumb51),
            new ImageItem(R.drawable.rd_thumb52),
            new ImageItem(R.drawable.rd_thumb53),
            new ImageItem(R.drawable.rd_thumb54),
            new ImageItem(R.drawable.rd_thumb55),
            new ImageItem(R.drawable.rd_thumb56),
            new ImageItem(R.drawable.rd_thumb57),
            new ImageItem(R.drawable.rd_thumb58),
            new ImageItem(R.drawable.rd_thumb59),
            new ImageItem(R.drawable.rd_thumb60),
            new ImageItem(R.drawable.rd_thumb61),
            new ImageItem(R.drawable.rd_thumb62),
            new ImageItem(R.drawable.rd_thumb63),
            new ImageItem(R.drawable.rd_thumb64),
            new ImageItem(R.drawable.rd_thumb65),
            new ImageItem(R.drawable.rd_thumb66),
            new ImageItem(R.drawable.rd_thumb67),
            new ImageItem(R.drawable.rd_thumb68),
            new ImageItem(R.drawable.rd_thumb69),
            new ImageItem(R.drawable.rd_thumb70),
            new ImageItem(R.drawable.rd_thumb71),
            new ImageItem(R.drawable.rd_thumb72),
            new ImageItem(R.drawable.rd_thumb73),
            new ImageItem(R.drawable.rd_thumb74),
            new ImageItem(R.drawable.rd_thumb75),
            new ImageItem(R.drawable.rd_thumb76),
            new ImageItem(R.drawable.rd_thumb77),
            new ImageItem(R.drawable.rd_thumb78),
            new ImageItem(R.drawable.rd_thumb79),
            new ImageItem(R.drawable.rd_thumb80),
            new ImageItem(R.drawable.rd_thumb81),
            new ImageItem(R.drawable.rd_thumb82),
            new ImageItem(R.drawable.rd_thumb83),
            new ImageItem(R.drawable.rd_thumb84),
            new ImageItem(R.drawable.rd_thumb85),
            new ImageItem(R.drawable.rd_thumb86),
            new ImageItem(R.drawable.rd_thumb87),
            new ImageItem(R.drawable.rd_thumb88),
            new ImageItem(R.drawable.rd_thumb89),
            new ImageItem(R.drawable.rd_thumb90),
            new ImageItem(R.drawable.rd_thumb91),
            new ImageItem(R.drawable.rd_thumb92),
            new ImageItem(R.drawable.rd_thumb93),
            new ImageItem(R.drawable.rd_thumb94),
            new ImageItem(R.drawable.rd_thumb95),
            new ImageItem(R.drawable.rd_thumb96),
            new ImageItem(R.drawable.rd_thumb97),
            new ImageItem(R.drawable.rd_thumb98),
            new ImageItem(R.drawable.rd_thumb99),
            new ImageItem(R.drawable.rd_thumb100)

    };

    /**
     * Built in the same 1-to-100 order as thumbImages, so rd_indexN sits at index N-1 just as
     * rd_thumbN does; this class never reads it, but being public static it can be read from
     * elsewhere.
     */
    public static ImageItem[] indexImages = {
            new ImageItem(R.drawable.rd_index1),
            new ImageItem(R.drawable.rd_index2),
            new ImageItem(R.drawable.rd_index3),
            new ImageItem(R.drawable.rd_index4),
            new ImageItem(R.drawable.rd_index5),
            new ImageItem(R.drawable.rd_index6),
            new ImageItem(R.drawable.rd_index7),
            new ImageItem(R.drawable.rd_index8),
            new ImageItem(R.drawable.rd_index9),
            new ImageItem(R.drawable.rd_index10),
            new ImageItem(R.drawable.rd_index11),
            new ImageItem(R.drawable.rd_index12),
            new ImageItem(R.drawable.rd_index13),
            new ImageItem(R.drawable.rd_index14),
            new ImageItem(R.drawable.rd_index15),
            new ImageItem(R.drawable.rd_index16),
            new ImageItem(R.drawable.rd_index17),
            new ImageItem(R.drawable.rd_index18),
            new ImageItem(R.drawable.rd_index19),
            new ImageItem(R.drawable.rd_index20),
            new ImageItem(R.drawable.rd_index21),
            new ImageItem(R.drawable.rd_index22),
            new ImageItem(R.drawable.rd_index23),
            new ImageItem(R.drawable.rd_index24),
            new ImageItem(R.drawable.rd_index25),
            new ImageItem(R.drawable.rd_index26),
            new ImageItem(R.drawable.rd_index27),
            new ImageItem(R.drawable.rd_index28),
            new ImageItem(R.drawable.rd_index29),
            new ImageItem(R.drawable.rd_index30),
            new ImageItem(R.drawable.rd_index31),
            new ImageItem(R.drawable.rd_index32),
            new ImageItem(R.drawable.rd_index33),
            new ImageItem(R.drawable.rd_index34),
            new ImageItem(R.drawable.rd_index35),
            new ImageItem(R.drawable.rd_index36),
            new ImageItem(R.drawable.rd_index37),
            new ImageItem(R.drawable.rd_index38),
            new ImageItem(R.drawable.rd_index39),
            new ImageItem(R.drawable.rd_index40),
            new ImageItem(R.drawable.rd_index41),
            new ImageItem(R.drawable.rd_index42),
            new ImageItem(R.drawable.rd_index43),
            new ImageItem(R.drawable.rd_index44),
            new ImageItem(R.drawable.rd_index45),
            new ImageItem(R.drawable.rd_index46),
            new ImageItem(R.drawable.rd_index47),
            new ImageItem(R.drawable.rd_index48),
            new ImageItem(R.drawable.rd_index49),
            new ImageItem(R.drawable.rd_index50),
            new ImageItem(R.drawable.rd_index51),
            new ImageItem(R.drawable.rd_index52),
            new ImageItem(R.drawable.rd_index53),
            new ImageItem(R.drawable.rd_index54),
            new ImageItem(R.drawable.rd_index55),
            new ImageItem(R.drawable.rd_index56),
            new ImageItem(R.drawable.rd_index57),
            new ImageItem(R.drawable.rd_index58),
            new ImageItem(R.drawable.rd_index59),
            new ImageItem(R.drawable.rd_index60),
            new ImageItem(R.drawable.rd_index61),
            new ImageItem(R.drawable.rd_index62),
            new ImageItem(R.drawable.rd_index63),
            new ImageItem(R.drawable.rd_index64),
            new ImageItem(R.drawable.rd_index65),
            new ImageItem(R.drawable.rd_index66),
            new ImageItem(R.drawable.rd_index67),
            new ImageItem(R.drawable.rd_index68),
            new ImageItem(R.drawable.rd_index69),
            new ImageItem(R.drawable.rd_index70),
            new ImageItem(R.drawable.rd_index71),
            new ImageItem(R.drawable.rd_index72),
            new ImageItem(R.drawable.rd_index73),
            new ImageItem(R.drawable.rd_index74),
            new ImageItem(R.drawable.rd_index75),
            new ImageItem(R.drawable.rd_index76),
            new ImageItem(R.drawable.rd_index77),
            new ImageItem(R.drawable.rd_index78),
            new ImageItem(R.drawable.rd_index79),
            new ImageItem(R.drawable.rd_index80),
            new ImageItem(R.drawable.rd_index81),
            new ImageItem(R.drawable.rd_index82),
            new ImageItem(R.drawable.rd_index83),
            new ImageItem(R.drawable.rd_index84),
            new ImageItem(R.drawable.rd_index85),
            new ImageItem(R.drawable.rd_index86),
            new ImageItem(R.drawable.rd_index87),
            new ImageItem(R.drawable.rd_index88),
            new ImageItem(R.drawable.rd_index89),
            new ImageItem(R.drawable.rd_index90),
            new ImageItem(R.drawable.rd_index91),
            new ImageItem(R.drawable.rd_index92),
            new ImageItem(R.drawable.rd_index93),
            new ImageItem(R.drawable.rd_index94),
            new ImageItem(R.drawable.rd_index95),
            new ImageItem(R.drawable.rd_index96),
            new ImageItem(R.drawable.rd_index97),
            new ImageItem(R.drawable.rd_index98),
            new ImageItem(R.drawable.rd_index99),
            new ImageItem(R.drawable.rd_index100)

    };
    public RecyclerView recyclerView;
    public ImageGridAdapter adapter;

    /**
     * Holds the 0-based adapter position of the last tapped cell and is written before every
     * launch of Rd_DisplayActivity; no Intent extras are sent, so this static field is the only
     * way the tapped position leaves this screen.
     */
    public static int selectedPosition;

    public BannerView bannerView ;
    public LinearLayout bannerContainer;

    /**
     * Returns true only when an active network exists and is connected or still connecting; with
     * no active network, as in airplane mode, getActiveNetworkInfo gives null and the result is
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Created and told to load in onCreate, so at tap time it may or may not be ready; the click
     * handler checks isAdLoaded rather than assuming it.
     */
    public Interstitial interstitialAd;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, since the views only exist once this layout
        // is inflated.
        setContentView(R.layout.rd_activity_design);

        bannerView = findViewById(R.id.banner);
        bannerContainer = findViewById(R.id.baannnerbottom);

        // The check runs once here; if the connection comes back later, the banner is not loaded
        // again while this activity lives.
        if (isNetworkAvailable()) {
            bannerView.loadAd(new BannerAdRequest());
            bannerContainer.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the empty ad area takes no space in the layout when
            // offline.
            bannerContainer.setVisibility(View.GONE);
        }


        // The placement id comes from a string resource, so changing it needs no code change.
        interstitialAd = new Interstitial(this,getResources().getString(R.string.placement_id_appnext));
        interstitialAd.loadAd();

        // The back image calls onBackPressed, so it behaves exactly like the system back button.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Three columns means position p sits in row p/3 and column p%3, both 0-based; position 10
        // is row 3, column 1, the middle cell of the fourth row.
        recyclerView = findViewById(R.id.recyclerView);

        // create an adapter
        adapter = new ImageGridAdapter(thumbImages);
        // set layoutManger
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // set adapter
        recyclerView.setAdapter(adapter);

        // open the tapped picture
        recyclerView.addOnItemTouchListener(new TapItemTouchListener(this,
                new TapItemTouchListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {

                        // Logs every tapped position at error level, which makes taps visible in
                        // logcat under default filters.
                        Log.e("@@@@@", position + "");
                        // items 10, 40 and 80 show the interstitial first when it is loaded
                        if(position == 10 || position == 40 || position == 80){
                            // Stored before the ad branch so the value is already in place when
                            // the closed callback starts the display screen later; positions are
                            // 0-based, so 10, 40 and 80 are the 11th, 41st and 81st cells.
                            selectedPosition = position;
                            // If the ad has not finished loading, the display screen opens at
                            // once, so a tap on these cells is never dropped.
                            if (interstitialAd.isAdLoaded()){
                                interstitialAd.showAd();

                                // The callback is registered right after showAd; the display
                                // screen starts only when the user closes the ad, not when it
                                // appears.
                                interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivity(new Intent(getApplicationContext(), Rd_DisplayActivity.class));
                                    }
                                });
                            }else{
                                // Same launch as the other positions; selectedPosition was already
                                // set above.
                                startActivity(new Intent(getApplicationContext(), Rd_DisplayActivity.class));
                            }
                        }
                        else {
                            // Every other position skips the ad and opens the display screen
                            // directly.
                            selectedPosition = position;
                            startActivity(new Intent(getApplicationContext(), Rd_DisplayActivity.class));
                        }

                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called regardless of whether an ad was ever loaded, because bannerView is always looked
        // up in onCreate even when offline.
        bannerView.destroy();
    }

    /**
     * Turns a single tap over a RecyclerView child into a callback carrying that child's adapter
     * position. Being a static nested class, it holds no reference to the activity; only the
     * listener passed in does.
     */
    public static class TapItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Item click listener interface.
         */
        public interface OnItemClickListener {
            /**
             * position comes from getChildAdapterPosition, which can be RecyclerView.NO_POSITION
             * (-1) when the child has no current adapter position.
             */
            void onItemClick(View view, int position);
        }

        public OnItemClickListener listener;
        /**
         * Classifies the raw touch stream so that only a completed tap fires the callback.
         */
        public GestureDetector gestureDetector;

        public TapItemTouchListener(Context context, OnItemClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context,
                    new GestureDetector.SimpleOnGestureListener() {
                        // Returning true makes gestureDetector.onTouchEvent report true only for
                        // the up event of a tap; down events and scrolls use the default false
                        // results, so drags through the grid do not trigger clicks.
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            // Finds the child under the touch point; this is null when the touch lands on empty
            // space, for example past the last item in a short final row.
            View childView = view.findChildViewUnder(e.getX(), e.getY());

            // The && chain short-circuits, so the detector is only fed events that land on a child
            // while a listener is set; a gesture that starts over empty space never gives it a
            // down event.
            if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }

            // Always returns false, so the RecyclerView keeps its own scrolling and item handling;
            // this listener only watches events and never claims them.
            return false;
        }

        /**
         * Left empty because onInterceptTouchEvent never returns true, and RecyclerView routes
         * events here only after an intercept.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        }

        /**
         * Nothing to do, because this listener never holds on to a gesture that a child could ask
         * it to release.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
