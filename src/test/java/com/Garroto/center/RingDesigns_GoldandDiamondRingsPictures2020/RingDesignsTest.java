/*
 * Robolectric tests that drive the app as a user would. They launch whatever activity the manifest
 * names as launcher, tap grid cells with real touch events, and check the next started activity
 * and the drawable it shows. The helpers build on each other: cell scrolls and lays out, tapCell
 * taps a cell's centre, and assertDisplays checks the started display screen. goOffline has to run
 * before launch, because the tests expect the screen to settle its ads while it starts.
 */
package com.Garroto.center.RingDesigns_GoldandDiamondRingsPictures2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RingDesignsTest {

    /** Starts the activity that the manifest names as the launcher, as the device does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest means a wrong launcher entry fails here, and
        // gallery() then fails its cast if that entry is not Rd_DesignActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the lifecycle through resume and makes the window visible, so the grid is
        // laid out before any assertion.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    static Rd_DesignActivity gallery() throws Exception {
        return (Rd_DesignActivity) launch().get();
    }

    static void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tests expect the banner hidden and no interstitial shown.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    static int drawable(String name) {
        Context context = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for an unknown name, so a missing drawable turns into a mismatch
        // against 0.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    static int shownResId(View imageView) {
        // The shadow records the resource id a drawable was created from, which setImageResource
        // sets.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** Scrolls the grid to the position and returns its cell, laid out. */
    static View cell(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        // Idling the main looper runs the pending layout pass; without it, findViewByPosition can
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    /** A single tap: DOWN and UP at one point, dispatched to the RecyclerView. */
    static void tap(RecyclerView recyclerView, float x, float y) {
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down, well under the long-press timeout, so the gesture counts as a
        // tap.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapCell(RecyclerView recyclerView, int position) {
        View cell = cell(recyclerView, position);
        // Cell x and y are relative to the RecyclerView, the same frame the dispatched events use,
        // so this hits the cell's centre.
        tap(recyclerView, cell.getX() + cell.getWidth() / 2f, cell.getY() + cell.getHeight() / 2f);
    }

    /** The next screen the gallery started must be the display, showing rd_index{number}. */
    static void assertDisplays(Activity gallery, int number) {
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Rd_DisplayActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started intents, so the display is built by hand from the
        // captured Intent.
        Rd_DisplayActivity display = Robolectric.buildActivity(Rd_DisplayActivity.class, started).setup().get();
        assertEquals(drawable("rd_index" + number), shownResId(display.findViewById(R.id.imgDisplay)));
    }

    @Test
    public void launchShowsThumbnailsInOrderInThreeColumns() throws Exception {
        RecyclerView recyclerView = gallery().recyclerView;
        assertEquals(3, ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(100, recyclerView.getAdapter().getItemCount());
        assertTrue(recyclerView.getChildCount() >= 6);
        for (int i = 0; i < 6; i++) {
            View child = recyclerView.getChildAt(i);
            assertEquals(i, recyclerView.getChildAdapterPosition(child));
            // Thumbnails are one-based: position i shows rd_thumb(i+1).
            assertEquals(drawable("rd_thumb" + (i + 1)), shownResId(child));
            // Column from the centre: on a 1080 px grid, cell 4's centre at 540 gives 540*3/1080 =
            // 1.5, truncated to 1, which equals 4 % 3.
            assertEquals(i % 3, (int) ((child.getX() + child.getWidth() / 2f) * 3 / recyclerView.getWidth()));
            // Row is y over cell height, which assumes equal heights: cell 4 at y 330 with height
            // 330 gives row 1.
            assertEquals(i / 3, (int) (child.getY() / child.getHeight()));
        }
    }

    @Test
    public void backControlLeavesTheGallery() throws Exception {
        Rd_DesignActivity gallery = gallery();
        gallery.findViewById(R.id.imgBack).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void tapOnAThumbnailOpensItsPicture() throws Exception {
        Rd_DesignActivity gallery = gallery();
        tapCell(gallery.recyclerView, 57);
        // Position 57 is the one-based picture 58.
        assertDisplays(gallery, 58);
    }

    @Test
    public void tapOnEmptySpaceOpensNothing() throws Exception {
        Rd_DesignActivity gallery = gallery();
        View last = cell(gallery.recyclerView, 99);
        // 100 items in three columns leave position 99 alone in the first column of the last row,
        // since 99 % 3 = 0.
        assertEquals(0, (int) last.getX());
        // Five sixths of the width is the centre of the empty third column in that row.
        tap(gallery.recyclerView, gallery.recyclerView.getWidth() * 5 / 6f, last.getY() + last.getHeight() / 2f);
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void bannerShowsAnAdOnlineAndGoesWithTheScreen() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Rd_DesignActivity gallery = (Rd_DesignActivity) controller.get();
        assertEquals(View.VISIBLE, gallery.bannerContainer.getVisibility());
        assertEquals("Ad", gallery.bannerView.getText().toString());
        controller.destroy();
        // Empty text after destroy shows that the screen released the banner as it went away.
        assertEquals("", gallery.bannerView.getText().toString());
    }

    @Test
    public void bannerIsHiddenOffline() throws Exception {
        goOffline();
        ActivityController<? extends Activity> controller = launch();
        assertEquals(View.GONE, ((Rd_DesignActivity) controller.get()).bannerContainer.getVisibility());
        controller.destroy();
    }

    @Test
    public void gatedPictureOpensOnlyWhenTheAdCloses() throws Exception {
        Rd_DesignActivity gallery = gallery();
        // Position 10 is one the tests expect the gallery to gate behind the full-screen ad.
        tapCell(gallery.recyclerView, 10);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        // Close dismisses the dialog, and idling then delivers the dismiss callback that has to
        // start the display.
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertDisplays(gallery, 11);
    }

    @Test
    public void gatedPictureOpensAtOnceWithoutAnAd() throws Exception {
        goOffline();
        Rd_DesignActivity gallery = gallery();
        tapCell(gallery.recyclerView, 10);
        // With no network no ad loads, so no dialog appears and the display starts straight from
        // the tap.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertDisplays(gallery, 11);
    }
}
