/*
 * Builds an editing screen over the blended image: a square frame sized to the screen width, a
 * strip of overlay thumbnails from the bok asset folder, a strip of filter thumbnails, and
 * stickers and text added on top. Sharing and sticker picking go through an ad gate: the caller
 * sets pendingAction and shows the gate, and then either the gate listener or onRestart calls
 * startPendingAction, which reads that value. Stickers returned from StickerActivity are added to
 * the frame and tracked, and the newest becomes current. Saving captures the frame's drawing cache
 * as a PNG under DCIM and keeps the file in savedFile for sharing.
 */
package com.android.doubleexposure;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import app.ads.AdHelper;
import app.ads.AdLoaderHelper;
import app.ads.picker.AdGate;
import app.gallery.ColorAdapter;
import app.gallery.FontAdapter;
import app.overlay.text.GridViewFactory;
import app.overlay.text.TextInputDialog;
import app.overlay.text.TextStickerView;
import app.sticker.StickerView;
import app.ui.base.BaseButterKnifeActivity;
import app.ui.click.ClickGuard;
import app.ui.listeners.AddTextClickListener;
import app.ui.listeners.FontItemClickListener;
import app.ui.listeners.OverlayActivityListener;
import app.ui.listeners.OverlayEditCallback;
import app.ui.listeners.PopupDismissListener;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Lays an overlay image, stickers and filters over BlendActivity.resultBitmap inside a square
 * frame. The done button saves that frame as a PNG.
 */
public class OverlayActivity extends BaseButterKnifeActivity {

    /**
     * Input to every filter. It is BlendActivity.resultBitmap, so each filter starts from the
     * unfiltered image rather than from the last filtered result.
     */
    public Bitmap sourceBitmap;
    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.btn_done)
    public ImageView btnDone;
    @BindView(R.id.iv_main)
    public ImageView ivMain;
    @BindView(R.id.iv_bok)
    public ImageView ivBok;

    /**
     * Asset path of the sticker last chosen in StickerActivity, passed directly to
     * AssetManager.open.
     */
    public static String assetPosition;
    @BindView(R.id.bok_frame)
    public FrameLayout bokFrame;
    /**
     * Decoded sticker bitmap; when a decode fails it keeps the previous sticker's bitmap.
     */
    public Bitmap bokBitmap;
    public int mode = 0;
    @BindView(R.id.hBok_lay)
    public LinearLayout hBokLay;
    @BindView(R.id.hscroll_bok)
    public HorizontalScrollView hscrollBok;
    @BindView(R.id.hFilter_lay)
    public LinearLayout hFilterLay;
    @BindView(R.id.hscroll_filter)
    public HorizontalScrollView hscrollFilter;
    /**
     * File written by the last save. Case 1 of startPendingAction passes its path to
     * ShareImageActivity, so it must be set before pendingAction becomes 1.
     */
    public static File savedFile;

    public LayoutInflater bokInflater, filterInflater;
    /**
     * File names under the bok asset folder; each overlay thumbnail's view id is its index in this
     * array.
     */
    public String[] bokNames;

    public AssetManager assetManager;
    /**
     * File names under filter_thumb; each filter thumbnail's view id is its index, which the click
     * handler maps to a filter.
     */
    public String[] filterNames;
    public AssetManager filterAssets;
    public GPUImage filterHelper;
    /**
     * Display width in pixels, which is also the side length of the square bokFrame.
     */
    public int screenWidth;

    /**
     * Every sticker added from StickerActivity, in the order it was added.
     */
    public ArrayList<View> stickerViews;
    /**
     * Sticker last put into edit mode; done, frame taps, view() and clearEditState take it out of
     * edit mode.
     */
    public StickerView currentStickerView;
    /**
     * Text sticker that done, frame taps, view() and clearEditState take out of edit mode, the
     * same way as currentStickerView.
     */
    public TextStickerView currentView;

    public EditText textInput;

    public int textColor = Color.BLACK;
    public static int highlightColor = Color.BLUE;
    public TextInputDialog textDialog;

    /**
     * Names under the fonts asset folder; if listing fails it stays null and is handed to
     * FontAdapter as is.
     */
    public static String[] fontNames;
    public static int selectedIndex;

    /**
     * Set just before an ad gate is shown, and -1 means nothing is pending.
     */
    public int pendingAction = -1;

    // 1: share the saved image, 2: pick a sticker
    public final void startPendingAction() {
        // Any value other than 1 or 2, including the initial -1, starts nothing. The gate
        // listener and onRestart both lead here.
        switch (pendingAction) {
            case 1:
                // Uses savedFile from the done button; for example, a save to Image-4821.png
                // shares that file's absolute path.
                startActivity(new Intent(OverlayActivity.this, ShareImageActivity.class).putExtra("path", savedFile.getAbsolutePath()));
                break;
            case 2:
                // Request code 11 is the value onActivityResult checks before adding a sticker.
                startActivityForResult(new Intent(OverlayActivity.this, StickerActivity.class), 11);
                break;
        }

    }

    /**
     * All three ad gate outcomes continue the same way, so the pending action runs whether or not
     * the gate finished.
     */
    public AdGate.GateListener gateListener = new AdGate.GateListener() {
        @Override
        public void onProceed() {
            continuePendingAction(OverlayActivity.this);
        }

        @Override
        public void onSkipped() {
            continuePendingAction(OverlayActivity.this);
        }

        @Override
        public void onFailed() {
            continuePendingAction(OverlayActivity.this);
        }
    };

    /**
     * Static bridge that each of the three gate callbacks uses to reach startPendingAction.
     */
    public static void continuePendingAction(OverlayActivity activity) {
        activity.startPendingAction();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 11 from the request-11 sticker picker adds a sticker; any other result,
        // a cancel included, changes nothing.
        if (requestCode == 11 && resultCode == 11) {
            AssetManager assetManager = getApplicationContext().getAssets();

            try {
                assetManager.list(StickerActivity.category);
            } catch (IOException e) {
                e.printStackTrace();
            }


            // The "position" extra holds the asset path itself, which is opened below without
            // further mapping.
            assetPosition = intent.getStringExtra("position");


            try {
                bokBitmap = BitmapFactory.decodeStream(getApplicationContext().getAssets().open(assetPosition));

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            final Bitmap bitmap = bokBitmap;
            // Each pick creates a new StickerView that fills the frame; later children of the
            // frame draw above earlier ones, so stickers stack in the order they were added.
            final StickerView stickerView = new StickerView(this);
            stickerView.setImageBitmap(bitmap);
            stickerView.setOperationListener(new OverlayEditCallback(this, stickerView, bitmap));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            bokFrame.addView(stickerView, lp);


            stickerViews.add(stickerView);


            // The previous current sticker and text leave edit mode before the new sticker becomes
            // current.
            if (currentStickerView != null) {

                currentStickerView.setInEdit(false);
            }

            if (currentView != null) {
                currentView.setInEdit(false);
            }

            currentStickerView = stickerView;


            stickerView.setInEdit(true);
        }
    }


    @OnClick({R.id.btn_back, R.id.btn_done, R.id.bok_frame})
    public void onViewClicked(View view) {
        // Taps on back, done and the frame all arrive here through the binding and are told apart
        // by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_done:

                // Edit mode is turned off before the capture, so the saved image shows the current
                // sticker and text out of edit mode.
                if (currentStickerView != null) {
                    currentStickerView.setInEdit(false);
                }

                if (currentView != null) {
                    currentView.setInEdit(false);
                }

                // The drawing cache renders bokFrame and its children at the frame's layout size,
                // for example 1080 by 1080 on a screen 1080 pixels wide.
                bokFrame.setDrawingCacheEnabled(true);
                bokFrame.buildDrawingCache();

                Bitmap bitmap = bokFrame.getDrawingCache();

                try {
                    FileOutputStream fOut = null;
                    // The target is a DoubleExposure folder under the public DCIM directory;
                    // mkdirs leaves an existing folder as it is.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "DoubleExposure");
                    file.mkdirs();

                    // The name is Image- plus a number from 0 to 9999, e.g. Image-4821.png. A name
                    // already in use is drawn again, so no earlier image is replaced.
                    do {
                        savedFile = new File(file, "Image-" + new Random().nextInt(10000) + ".png");
                    } while (savedFile.exists());

                    try {
                        fOut = new FileOutputStream(savedFile);
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.flush();
                        fOut.close();
                        // This point is reached only after the write succeeds; if writing fails, a
                        // toast is shown and the gate is not.
                        pendingAction = 1;
                        // Offline or with ads switched off, sharing starts at once. Otherwise the
                        // continuation depends on the gate's ad.
                        AdGate.getInstance().show(this, gateListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ClickGuard.showToast(this, "Image could not be saved");
                    } finally {
                        if (fOut != null) {
                            fOut.close();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.bok_frame:
                // A tap on the frame itself ends editing of the current sticker and text.
                if (currentStickerView != null) {

                    currentStickerView.setInEdit(false);
                }

                if (currentView != null) {
                    currentView.setInEdit(false);
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    public Point getScreenSize() {
        WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }


    public void overlay(View view) {
        // Shows the overlay strip and hides the filter strip; filterLay does the reverse, so only
        // one of the two strips is visible at a time.
        hscrollBok.setVisibility(View.VISIBLE);
        hscrollFilter.setVisibility(View.GONE);
    }

    public void filterLay(View view) {
        hscrollBok.setVisibility(View.GONE);
        hscrollFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a popup for new text with an input field, a colour list, a font grid, done and cancel
     * buttons, and a banner ad, then dims the activity behind it.
     */
    public void text(final View anchorView) {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.popup_layout_with_text, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        boolean focusable = true;

        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        AdLoaderHelper.loadAdmobBanner(this, popupView.findViewById(R.id.f_fl_ad_container));
        TextView cancel = popupView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new PopupDismissListener(this, popupWindow));
        // The popup's input field is stored on the activity and replaces the field from any
        // earlier popup, so code that holds the activity reaches the current popup's text.
        textInput = popupView.findViewById(R.id.textInput);
        TextView done = popupView.findViewById(R.id.done);
        done.setOnClickListener(new AddTextClickListener(this, popupWindow));

        RecyclerView colorRecycler = popupView.findViewById(R.id.colorRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorRecycler.setLayoutManager(layoutManager);
        ArrayList<Integer> colorArray = GridViewFactory.getColors();
        // Colour taps reach this activity through OverlayActivityListener, and font taps reach it
        // through FontItemClickListener below.
        final ColorAdapter adapter = new ColorAdapter(this, colorArray, new OverlayActivityListener(this));
        colorRecycler.setAdapter(adapter);

        GridView fontGridView = popupView.findViewById(R.id.fontGridView);
        fontGridView.setAdapter(new FontAdapter(fontNames, this));
        fontGridView.setOnItemClickListener(new FontItemClickListener(this));

        Context context = getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;

        popupWindow.setFocusable(true);
        // This replaces the MATCH_PARENT height with the display height minus 300 pixels; for
        // example, a display 1920 pixels tall gives 1620.
        popupWindow.setHeight(deviceHeight - 300);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setContentView(popupView);
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        View container = popupWindow.getContentView().getRootView();

        // Dim the activity behind the popup
        WindowManager wm = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        // This must run after showAtLocation, because only then is the popup attached to a window
        // whose root view carries WindowManager.LayoutParams.
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // dimAmount runs from 0, no dimming, to 1, fully dark; 0.3 darkens the activity lightly.
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    public void sticker(View view) {
        // pendingAction is set before the ad gate starts, so its listener opens StickerActivity.
        pendingAction = 2;
        AdGate.getInstance()
                .show(this, gateListener);
    }

    /**
     * Ends editing of the current sticker and text in the same way as clearEditState, but takes
     * the View parameter that a click handler receives.
     */
    public void view(View view) {
        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }

        if (currentView != null) {
            currentView.setInEdit(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overlay;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before the action runs, so a later restart that does not follow an
        // ad does not start the action again.
        if (AdHelper.returnFromAd) {
            AdHelper.returnFromAd = false;
            startPendingAction();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        AdLoaderHelper.loadAdmobBanner(this, findViewById(R.id.fl_ad_container));
        stickerViews = new ArrayList<>();
        // BlendActivity.resultBitmap must be set before this activity starts. It is the base
        // image and, below, the filter source.
        ivMain.setImageBitmap(BlendActivity.resultBitmap);
        Context context = getApplicationContext();
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams param = bokFrame.getLayoutParams();
        // Makes the frame square with the screen width as its side; a screen 1080 pixels wide
        // gives 1080 by 1080.
        param.width = screenWidth;
        param.height = param.width;
        bokFrame.setLayoutParams(param);
        fontNames = null;
        try {
            fontNames = getApplicationContext().getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }


// =============================================bok

        bokInflater = LayoutInflater.from(this);
        assetManager = getAssets();
        try {
            // Each asset in bok gets a thumbnail, and its index becomes the view id so the click
            // handler can find the asset again.
            bokNames = assetManager.list("bok");
            for (int i = 0; i < bokNames.length; i++) {
                View boklay = bokInflater.inflate(R.layout.item_for_hlist, null);
                ImageView bokImg = boklay.findViewById(R.id.iv_bok_item);
                bokImg.setScaleType(ImageView.ScaleType.FIT_XY);
                bokImg.setId(i);
                // Thumbnails are decoded at 200 by 200; the full asset is loaded only when its
                // thumbnail is tapped.
                Glide.with(this).load(Uri.parse("file:///android_asset/bok/" + bokNames[i])).override(200, 200).into(bokImg);
                bokImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // The first thumbnail clears the overlay
                        if (v.getId() == 0) {

                            // Resource id 0 leaves ivBok with no image.
                            ivBok.setImageResource(0);
                        } else {
                            // The view id serves as the array index; for example, id 3 loads
                            // bokNames[3] at full size into ivBok.
                            Glide.with(OverlayActivity.this).load(Uri.parse("file:///android_asset/bok/" + bokNames[v.getId()])).into(ivBok);
                        }
                    }
                });
                hBokLay.addView(boklay);


            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        //========================================Filter============================================
        filterInflater = LayoutInflater.from(this);
        filterAssets = getAssets();
        sourceBitmap = BlendActivity.resultBitmap;
        filterHelper = new GPUImage(getApplicationContext());
        try {
            // Filter thumbnails use the same scheme, with each thumbnail's index as its view id.
            filterNames = filterAssets.list("filter_thumb");
            for (int i = 0; i < filterNames.length; i++) {
                View filterlay = filterInflater.inflate(R.layout.item_for_hlist, null);
                ImageView filterImg = filterlay.findViewById(R.id.iv_bok_item);
                filterImg.setScaleType(ImageView.ScaleType.FIT_XY);
                filterImg.setId(i);

                Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/filter_thumb/" + filterNames[i])).override(200, 200).into(filterImg);

                filterImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Id 0 restores the original image, ids 1 to 8 pick a filter
                        if (v.getId() == 0) {
                            ivMain.setImageBitmap(BlendActivity.resultBitmap);
                            return;
                        } else {
                            final ProgressDialog dialog = new ProgressDialog(OverlayActivity.this);
                            dialog.setMessage("\tLoading...");
                            dialog.setCancelable(false);
                            dialog.show();


                            if (v.getId() == 1) {
                                filterHelper.setFilter(new GPUImageSepiaToneFilter());
                            } else if (v.getId() == 2) {
                                filterHelper.setFilter(new GPUImageGrayscaleFilter());
                            } else if (v.getId() == 3) {
                                filterHelper.setFilter(new GPUImageColorInvertFilter());
                            } else if (v.getId() == 4) {
                                float scaleFactor = 4.0f;
                                // The constructor argument is the blur size for this filter.
                                GPUImageGaussianBlurFilter lsf = new GPUImageGaussianBlurFilter(scaleFactor);
                                filterHelper.setFilter(lsf);
                            } else if (v.getId() == 5) {
                                filterHelper.setFilter(new GPUImageSketchFilter());
                            } else if (v.getId() == 6) {
                                filterHelper.setFilter(new GPUImageToonFilter());
                            } else if (v.getId() == 7) {
                                filterHelper.setFilter(new GPUImageEmbossFilter());
                            } else if (v.getId() == 8) {
                                filterHelper.setFilter(new GPUImagePosterizeFilter());
                            } else {
                                // When there are more thumbnails than filters, ids above 8 close
                                // the dialog and leave the image unchanged.
                                dialog.dismiss();
                                return;
                            }


                            // Filters always start from sourceBitmap; picking sepia and then
                            // grayscale gives grayscale of the unfiltered image, not of the sepia
                            // result.
                            ivMain.setImageBitmap(filterHelper.getBitmapWithFilterApplied(sourceBitmap));
                            dialog.dismiss();


                        }

                    }
                });
                hFilterLay.addView(filterlay);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


        // The text dialog is created in initViews, and its result listener holds a reference to
        // this activity.
        textDialog = new TextInputDialog(this);
        textDialog.resultListener = new TextInputCallback(this);
    }

    /**
     * The text dialog's result listener; the dialog loads the chosen font through activity.
     */
    public static class TextInputCallback implements TextInputDialog.ResultListener {

        public final OverlayActivity activity;

        public TextInputCallback(OverlayActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Ends editing of the current sticker and text, for callers that have no View to pass to
     * view().
     */
    public void clearEditState() {
        if (currentStickerView != null) {
            currentStickerView.setInEdit(false);
        }

        if (currentView != null) {
            currentView.setInEdit(false);
        }
    }
}
