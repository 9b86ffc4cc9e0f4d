/*
 * Pages full screen through the saved creations listed in MyCreationActivity.creationItems, and
 * lets the user share or delete the one showing. initViews copies the non-null entries into the
 * static mediaPaths, converts the incoming position into an index of that list, and builds the
 * pager. A page-change listener keeps currentPosition on the visible page. Delete asks for
 * confirmation through ShowMediaDeleteListener and ShowMediaDismissListener. deleteCurrentMedia
 * removes the file, updates both lists, and then rebuilds the pager or closes the screen when
 * nothing is left.
 */
package com.android.doubleexposure;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.adshelper.utils.AppOpenManager;
import com.android.utils.CustomViewPager;

import app.ads.AdLoaderHelper;
import app.ui.base.BaseButterKnifeActivity;
import app.ui.listeners.ShowMediaDeleteListener;
import app.ui.listeners.ShowMediaDismissListener;
import app.ui.click.ClickGuard;
import app.core.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class ShowMediaActivity extends BaseButterKnifeActivity {
    /**
     * Static and shared with the pager adapter. It is the non-null entries of
     * MyCreationActivity.creationItems.
     */
    public static ArrayList<String> mediaPaths = new ArrayList<>();
    /**
     * The index into mediaPaths used by delete, share and the pager.
     */
    public int currentPosition = 0;
    @BindView(R.id.ivBackMedia)
    public ImageView ivBack;
    @BindView(R.id.ivDelete)
    public ImageView ivDelete;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.mImgPath)
    public ImageView mImgPath;
    public MediaPagerAdapter pagerAdapter;
    @BindView(R.id.viewpager)
    public CustomViewPager viewpager;

    /**
     * Keeps the list reference it is given, so it reads mediaPaths as it stands; setupPager
     * creates a new adapter after each change.
     */
    public class MediaPagerAdapter extends PagerAdapter {
        public LayoutInflater inflater;
        public Context context;
        public ArrayList<String> paths;


        public MediaPagerAdapter(Context context, ArrayList<String> list) {
            this.context = context;
            this.paths = list;
        }


        @Override
        public int getCount() {
            return this.paths.size();
        }

        /**
         * Each page is an ImageView showing the path at its position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(context);
            // The stored path string is parsed as a URI exactly as it is.
            page.setImageURI(Uri.parse(paths.get(position)));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are the ImageViews themselves, so removing the object removes the page, and
            // isViewFromObject is an identity check.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Acts only when the file exists and is actually deleted; otherwise both lists and the screen
     * stay unchanged and no message appears.
     */
    public static void deleteCurrentMedia(ShowMediaActivity activity){

        try {
            if (MyCreationActivity.creationItems != null && MyCreationActivity.creationItems.size() > 0) {
                File file = new File(mediaPaths.get(activity.currentPosition));
                if (file.exists() && file.delete()) {
                    MyCreationActivity.refreshNeeded = true;
                    // Removed by value, so the first equal entry in creationItems goes wherever
                    // the ad slots put it; refreshNeeded marks MyCreationActivity for reloading.
                    MyCreationActivity.creationItems.remove(mediaPaths.get(activity.currentPosition));
                    // The size check keeps the index removal within bounds.
                    if (activity.currentPosition < mediaPaths.size()) {
                        mediaPaths.remove(activity.currentPosition);
                    }
                    ClickGuard.showToast(activity, "Deleted Successfully!");
                    // The media scan broadcast lets the system media index drop the deleted file.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    // Removing the last item closes the screen. Otherwise the pager is rebuilt,
                    // and setupPager moves the position back if it now points past the end.
                    if (mediaPaths.isEmpty()) {
                        activity.finish();
                    } else {
                        activity.setupPager();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public final void setupPager() {
        this.pagerAdapter = new MediaPagerAdapter(this, mediaPaths);
        if (pagerAdapter != null) {
            this.viewpager.setAdapter(pagerAdapter);
            // For example, with three paths and index 2 showing, deleting it leaves two, so the
            // position moves to 1, the new last page.
            if (this.currentPosition >= mediaPaths.size()) {
                this.currentPosition--;
            }
            this.viewpager.setCurrentItem(this.currentPosition);
            // Each listener copies the selected page into currentPosition, which delete and share
            // both use.
            this.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    ShowMediaActivity.this.currentPosition = position;
                }
            });
        }
    }

    @OnClick({R.id.ivBackMedia, R.id.ivShare, R.id.ivDelete})
    public void onViewClicked(View view) {
        // Back, delete and share each return early while ClickGuard reports that clicks are
        // blocked.
        switch (view.getId()) {
            case R.id.ivBackMedia:
                if (ClickGuard.isClickBlocked()) {
                    return;
                }
                finish();
                break;
            case R.id.ivDelete:
                if (ClickGuard.isClickBlocked()) {
                    return;
                }
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null, false);
                    TextView titleView = dialogView.findViewById(R.id.tvTitleDialog);
                    TextView messageView = dialogView.findViewById(R.id.tvMessage);
                    titleView.setText("Warning!");
                    messageView.setText("Are you sure you want to Delete Media Permanently?");
                    TextView yesView = dialogView.findViewById(R.id.tvYes);
                    TextView noView = dialogView.findViewById(R.id.tvNo);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // Yes goes to ShowMediaDeleteListener and No to ShowMediaDismissListener, each
                    // given this activity and the dialog.
                    yesView.setOnClickListener(new ShowMediaDeleteListener(this, dialog));
                    noView.setOnClickListener(new ShowMediaDismissListener(this, dialog));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Shares mediaPaths at currentPosition as a content URI with any MIME type.
            case R.id.ivShare:
                try {
                    if (ClickGuard.isClickBlocked()) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    File file = new File(mediaPaths.get(this.currentPosition));
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getContentUri(this, file));
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_media)));
                    AppOpenManager.isAdInProgress = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_media;
    }

    @Override
    public void initViews(Bundle bundle) {
        FrameLayout adplaceholder =  findViewById(R.id.fl_adplaceholder);
        AdLoaderHelper.loadAdmobNativeAd(this, adplaceholder);
        Intent intent = getIntent();
        // Without a position extra, the first entry is shown.
        if (intent != null && getIntent().hasExtra("position")) {
            this.currentPosition = getIntent().getIntExtra("position", 0);
        }
        // mImgPath shows the raw creationItems entry at the given position, before the ad slots
        // are filtered out.
        this.mImgPath.setImageURI(Uri.parse(MyCreationActivity.creationItems.get(this.currentPosition)));
        this.ivShare.setVisibility(View.VISIBLE);
        this.ivDelete.setVisibility(View.VISIBLE);
        if (MyCreationActivity.creationItems != null && MyCreationActivity.creationItems.size() > 0) {
            // mediaPaths is static, so it is emptied before refilling; otherwise entries from an
            // earlier opening would remain.
            mediaPaths.clear();
            // For example, creationItems a, null, b, c yields mediaPaths a, b, c, so an incoming
            // position 2, which is b, becomes index 1 below.
            for (int i = 0; i < MyCreationActivity.creationItems.size(); i++) {
                if (MyCreationActivity.creationItems.get(i) != null) {
                    mediaPaths.add(MyCreationActivity.creationItems.get(i));
                }
            }
            // The given position counts the ad slots of creationItems; the pager has none.
            this.currentPosition = mediaPaths.indexOf(MyCreationActivity.creationItems.get(this.currentPosition));
            setupPager();
        }
    }
}
