/*
 * Shows one picture full screen: the drawable of the Rd_DesignActivity.indexImages entry at the
 * position that activity stored statically before starting this screen.
 */
package com.Garroto.center.RingDesigns_GoldandDiamondRingsPictures2020;

import android.os.Bundle;
import android.widget.ImageView;

import unnamed.BaseActivity;

public class Rd_DisplayActivity extends BaseActivity {

    public ImageView imgDisplay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rd_activity_display);

        // the Intent carries no extras: the tapped position is left in Rd_DesignActivity.selectedPosition
        imgDisplay = findViewById(R.id.imgDisplay);
        // A position outside indexImages throws ArrayIndexOutOfBoundsException here, inside
        // onCreate.
        imgDisplay.setImageResource(Rd_DesignActivity.indexImages[Rd_DesignActivity.selectedPosition].imageId);
    }
}
