/*
 * Lets the user lay one photo over a chosen background frame to make a double-exposure picture.
 * initViews decodes the photo named by the "path" extra and fits it to the screen. It softens the
 * photo's edges with applyBlurMask and shows it half transparent over the first frame from the
 * assets "frames" folder. Two seek bars then set the photo's opacity and edge blur. The photo can
 * be replaced through the ad gate and SelectImageActivity, whose result arrives in
 * onActivityResult with request and result code 2. Done snapshots the square blendFrame into the
 * static resultBitmap and opens OverlayActivity.
 */
package com.android.doubleexposure;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.ads.AdHelper;
import app.ads.AdLoaderHelper;
import app.ads.picker.AdGate;
import app.ui.base.BaseButterKnifeActivity;
import app.ui.touch.ImageTouchListener;
import app.ui.util.BitmapLoader;
import app.core.utils.FileUtils;
import app.ui.click.ClickGuard;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

public class BlendActivity extends BaseButterKnifeActivity {

    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.btnDone)
    public ImageView btnDone;
    @BindView(R.id.ivBlendBG)
    public ImageView ivBlendBG;
    @BindView(R.id.ivBlend)
    public ImageView ivBlend;
    @BindView(R.id.blendFrame)
    public FrameLayout blendFrame;

    /*BITMAP*/
    public static Bitmap resultBitmap;
    /**
     * Shared statically, this holds the fitted but unblurred photo, so every blur change redraws
     * from it rather than from an image that is already blurred.
     */
    public static Bitmap blendBitmap;

    /*IMAGE FRAMES*/
    public String[] frameNames;
    public AssetManager assets;
    public LayoutInflater layoutInflater;
    @BindView(R.id.horizontal_linear_layout)
    public LinearLayout horizontal_linear_layout;
    @BindView(R.id.hscrollview)
    public HorizontalScrollView hscrollview;

    @BindView(R.id.seekOpacity)
    public SeekBar seekOpacity;
    @BindView(R.id.seekBelnd)
    public SeekBar seekBelnd;
    @BindView(R.id.seekLay)
    public LinearLayout seekLay;

    //blend mask
    public int blurRadius = 30;
    /**
     * Set from the "path" extra. When the extra is absent it stays empty, no photo is decoded, and
     * the blend view receives the null that applyBlurMask returns for a null bitmap.
     */
    public String imagePath = "";
    /**
     * These are the limits the photo is fitted to in initViews: the full screen width, and the
     * screen height minus 100dp.
     */
    public int imageMaxWidth;
    public int imageMaxHeight;
    public int screenHeight;
    public int screenWidth;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blend;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {


        AdLoaderHelper.loadAdmobBanner(this,
                findViewById(R.id.banner_container));



        if (getIntent() != null && getIntent().hasExtra("path")) {
            imagePath = getIntent().getStringExtra("path");
        }
        // When initViews runs on the UI thread, runOnUiThread executes the block at once, so
        // blendBitmap is already decoded and fitted when the blur mask below is applied.
        if (!ClickGuard.isEmpty(imagePath))
            runOnUiThread(new Runnable() {
                public void run() {
                   blendBitmap = BitmapFactory.decodeFile(imagePath);
                    Log.e("bitmap","blendBitmap: 000 "+blendBitmap);

                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    imageMaxWidth = dm.widthPixels;
                    int height = dm.heightPixels;
                    // Example: a 2340 px tall screen at density 3 loses 300 px, which leaves an
                    // imageMaxHeight of 2040 px.
                    imageMaxHeight = height - (int) (100 * Resources.getSystem().getDisplayMetrics().density);
                    screenWidth = dm.widthPixels;
                    screenHeight = dm.heightPixels;

                    // decodeFile returns null when the file cannot be decoded. A successful decode
                    // is fitted to the limits; the null case is reloaded through BitmapLoader
                    // and then fitted.
                    if (blendBitmap != null) {
                        blendBitmap = BitmapLoader.scaleBitmap(blendBitmap, imageMaxWidth, imageMaxHeight);
                    } else {

                        // The reload asks BitmapLoader for an image bounded by the larger of the
                        // two limits, for example 2040 for a 1080 x 2040 area.
                        try {

/** Have To Resize it without any analysis of Image Orientation*/
                            blendBitmap = BitmapLoader.loadResized(FileUtils.getContentUri(BlendActivity.this, new File(imagePath)), BlendActivity.this, (imageMaxWidth > imageMaxHeight ? imageMaxWidth : imageMaxHeight));

                            Log.e("texting" , blendBitmap.getWidth() + " "+imageMaxWidth + " Resizing Image  "+ blendBitmap.getHeight()+" "+imageMaxHeight);
                            // Rescales when either side exceeds its limit or when both sides fall
                            // short. An image that is within both limits and matches one of them
                            // exactly is left as is. Example: 1200 x 900 against 1080 x 2040 is
                            // rescaled because 1200 > 1080.
                            if ((blendBitmap != null && ((blendBitmap.getWidth() > imageMaxWidth || blendBitmap.getHeight() > imageMaxHeight) || ((blendBitmap.getWidth() < imageMaxWidth && blendBitmap.getHeight() < imageMaxHeight))))) {
                                blendBitmap = BitmapLoader.scaleBitmap(blendBitmap, imageMaxWidth, imageMaxHeight);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


            Log.e("bitmap","blendBitmap: 111 "+blendBitmap);

        //set init image to blend
        ivBlend.setImageBitmap(applyBlurMask(blendBitmap, 30));
        //set init opacity
        ivBlend.setAlpha(0.5f);
        //set blend image touch
        ivBlend.setOnTouchListener(new ImageTouchListener());

        //set frame to square
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Makes the blend frame a square as wide as the screen, so the snapshot taken on Done is
        // square.
        ViewGroup.LayoutParams layoutParams = blendFrame.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        blendFrame.setLayoutParams(layoutParams);


        //init frame list
        layoutInflater = LayoutInflater.from(BlendActivity.this);
        assets = getAssets();
        try {
            frameNames = assets.list("frames");
            // Each thumbnail gets its list index as its view id, so the click handler can map the
            // tapped view back to its name in frameNames.
            for (int i = 0; i < frameNames.length; i++) {
                View inflate = layoutInflater.inflate(R.layout.item_frames, null);
                ImageView ivItem = inflate.findViewById(R.id.ivItem);
                ivItem.setScaleType(ImageView.ScaleType.FIT_XY);
                ivItem.setId(i);
                // Thumbnails are loaded at 200 x 200 px, while a tap loads the full-size frame
                // into the background view.
                Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/frames/" + frameNames[i])).override(200, 200).into(ivItem);
                ivItem.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/frames/" + frameNames[v.getId()])).into(ivBlendBG);
                    }
                });
                horizontal_linear_layout.addView(inflate);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Shows the first listed frame as the initial background.
        Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/frames/" + frameNames[0])).into(ivBlendBG);


        //seekbar opacity
        seekOpacity = findViewById(R.id.seekOpacity);
        seekOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha is progress / 255; for example, progress 128 gives about 0.50. A progress
                // of 10 or less is ignored, so the last larger value stays in effect.
                if (progress > 10) {
                    ivBlend.setAlpha((float) progress / 255);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //seekbar blend
        seekBelnd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Redraws from the unblurred blendBitmap with the new radius and ignores values of
                // 0 and 1. The radius is kept in blurRadius so that a photo picked later gets the
                // same blur.
                if (progress > 1) {
                    ivBlend.setImageBitmap(applyBlurMask(blendBitmap, progress));
                    blurRadius = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    @OnClick({R.id.btnBack, R.id.btnDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnDone:
                // Renders blendFrame, background frame and blended photo together, into its
                // drawing cache and stores that bitmap in the static resultBitmap. OverlayActivity
                // is then started with no extras.
                blendFrame.setDrawingCacheEnabled(true);
                blendFrame.buildDrawingCache();
                resultBitmap = blendFrame.getDrawingCache();
                startActivity(new Intent(BlendActivity.this, OverlayActivity.class));
                break;
        }
    }

    /**
     * Returns a copy of the bitmap whose edges fade out. A rectangle inset by blurMaskSize on
     * every side is drawn with a blur of the same radius, and SRC_IN then keeps the source only
     * where that mask has alpha. Example: for a 1000 x 800 bitmap and size 30, the mask runs from
     * (30,30) to (970,770) and the blur softens a band around that border. A null bitmap gives
     * null.
     */
    public static Bitmap applyBlurMask(Bitmap bitmap, int blurMaskSize) {
        if (bitmap == null) {
            return null;
        }
        // The output has the same size and config as the input and starts fully transparent.
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(blurMaskSize, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        path.moveTo(blurMaskSize, blurMaskSize);
        path.lineTo(canvas.getWidth() - blurMaskSize, blurMaskSize);
        path.lineTo(canvas.getWidth() - blurMaskSize, canvas.getHeight() - blurMaskSize);
        path.lineTo(blurMaskSize, canvas.getHeight() - blurMaskSize);
        path.lineTo(blurMaskSize, blurMaskSize);
        path.close();
        canvas.drawPath(path, paint);

        // From here on, the paint draws the source only where the mask already drawn has alpha,
        // scaled by that alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.2f, 0.2f, paint);
        return outputBitmap;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one openImagePicker uses. The picker must also return result code
        // 2, with the path in "mPath".
        if (requestCode == 2 && resultCode == 2) {
            String path = data.getStringExtra("mPath");
            if (!ClickGuard.isEmpty(path)) {
                try {
                    blendBitmap = BitmapFactory.decodeFile(path);

                    // An undecodable file shows a toast and returns before the view is updated.
                    if (blendBitmap == null) {
                        Toast.makeText(this, "Image is empty select another one", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    /** If Bitmap is Set Then Resize it and Set it*/
                    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();// getting height and width of Device.
                    Bitmap bitmap = blendBitmap;
                    //Calculating Maximum Width and Maximum Height, the height 50dp less than the screen.
                    int maxWidth = displaymetrics.widthPixels;
                    // The height limit here is 50dp less than the screen, not the 100dp used in
                    // initViews.
                    int maxHeight = displaymetrics.heightPixels - (int) (50 * getResources().getDisplayMetrics().density);
                    int bWidth = bitmap.getWidth();
                    int bHeight = bitmap.getHeight();
                    float newImageWidth = maxWidth;
                    float newImageHeight = maxHeight;

                    //scale to fit inside the maximum size, keeping the aspect ratio
                    if (bHeight != maxHeight || bWidth != maxWidth) {
                        // Takes the smaller of the two ratios so that both sides fit. Example: a
                        // 4000 x 3000 image on a 1080 x 2190 area gives ratios 0.27 and 0.73, so
                        // it becomes 1080 x 810. Images smaller than the area are enlarged in the
                        // same way.
                        float scale = (float) maxWidth / (float) bWidth;
                        float heightScale = (float) maxHeight / (float) bHeight;
                        if (scale >= heightScale) {
                            scale = heightScale;
                        }
                        newImageHeight = scale * (float) bHeight;
                        newImageWidth = (float) bWidth * scale;
                    }
                    blendBitmap = Bitmap.createScaledBitmap(bitmap, (int) newImageWidth, (int) newImageHeight, true);
                    // Uses the radius currently set on the slider, not the initial 30.
                    ivBlend.setImageBitmap(applyBlurMask(blendBitmap, blurRadius));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void openImagePicker() {
        startActivityForResult(new Intent(this,SelectImageActivity.class),2);
    }

    /**
     * Shows the frame strip and hides the slider panel; INVISIBLE keeps the hidden panel's space
     * in the layout.
     */
    public void BG(View view) {

        hscrollview.setVisibility(View.VISIBLE);
        seekLay.setVisibility(View.INVISIBLE);

    }

    /**
     * Every outcome of the ad gate (proceed, skip or failure) ends by opening the image
     * picker.
     */
    public AdGate.GateListener pickImageCallback = new AdGate.GateListener() {
        @Override
        public void onProceed() {
            openImagePicker();
        }
        @Override
        public void onSkipped() {
            openImagePicker();
        }
        @Override
        public void onFailed() {
            openImagePicker();
        }
    };

    /**
     * Marks SelectImageActivity as active before the ad gate runs. Whatever the gate reports,
     * pickImageCallback then opens the picker.
     */
    public void album(View view) {
        SelectImageActivity.isActive = true;
        AdGate.getInstance().show(BlendActivity.this,pickImageCallback);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Clearing the flag first means a later restart without an ad does not reopen the picker.
        if (AdHelper.returnFromAd) {
            AdHelper.returnFromAd = false;
            openImagePicker();
        }
    }

    /**
     * The opposite of BG: shows the slider panel and hides the frame strip.
     */
    public void seek(View view) {

        seekLay.setVisibility(View.VISIBLE);
        hscrollview.setVisibility(View.INVISIBLE);

    }
}
