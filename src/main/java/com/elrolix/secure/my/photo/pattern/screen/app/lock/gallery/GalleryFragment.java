/*
 * Shows the preview images found under .PhotoPatternLock/Preview on external storage in a
 * two-column grid and, when one is tapped, stores the theme image and key file with the same name
 * in Prefs. When AdPolicy allows ads, a tap first goes through an interstitial. That is either a
 * preloaded one cached in interstitialAd, or one loaded on demand through ThemeAdListener, with a
 * rewarded video as fallback through RewardedCallback; these routes end in saveSelectedImage. The
 * three folder loaders share the single imageList field, so each call discards the previous
 * result. While started, the fragment listens on EventBus for "update" and rescans the previews.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.ThemeAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdInitializer;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.InterstitialAdManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.RewardAdManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.FragmentInstalledThemeBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.h.ThemeInfo;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.ShapeProvider;
import com.tapdaq.sdk.Tapdaq;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class GalleryFragment extends Fragment {
    /**
     * View binding, set in onCreateView and cleared in onDestroyView; it is null outside that
     * span, and the methods below read it directly.
     */
    private FragmentInstalledThemeBinding binding;
    /**
     * Shared result buffer of loadThemeFiles, loadKeyFiles and loadPreviewFiles: each clears and
     * refills it and returns this same object, so a list a caller holds changes on the next load.
     */
    private ArrayList<ThemeInfo> imageList = new ArrayList<>();
    private ThemeAdapter adapter;
    /**
     * Display size in pixels, null until onViewCreated; setupRecyclerView and saveSelectedImage
     * unbox these values, so they must run after it.
     */
    private Integer screenHeight;
    private Integer screenWidth;
    /**
     * Created only when AdPolicy allows ads; while it is null, showAdThenOpen does nothing.
     */
    private InterstitialAdManager adHelper;
    /**
     * A preloaded interstitial waiting for the next tap; ThemeAdListener.onAdLoaded sets it on a
     * preload, and it is cleared once it shows or fails to show.
     */
    private InterstitialAd interstitialAd;
    private AdInitializer adLoader;
    /**
     * Rewarded-video fallback used by ThemeAdListener when an interstitial requested by a tap
     * fails to load.
     */
    private RewardAdManager rewardAdHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            FragmentActivity activity = (FragmentActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = FragmentInstalledThemeBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy;
        // getBinding returns null from here on.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Receives the "update" event while registered with EventBus, between onStart and
     * onStop. It reads binding directly, so it relies on the view still existing.
     */
    @Subscribe
    public final void onMessageEvent(String event) {
        if ("update".equals(event)) {
            // The folder is scanned twice in this branch; previewFiles and the second call's
            // result are the same imageList object, refilled by the second scan.
            ArrayList<ThemeInfo> previewFiles = loadPreviewFiles();
            if (previewFiles.isEmpty()) {
                binding.ivNoImage.setVisibility(View.VISIBLE);
                binding.ivInstalledRecyclerview.setVisibility(View.GONE);
            } else {
                binding.ivNoImage.setVisibility(View.GONE);
                binding.ivInstalledRecyclerview.setVisibility(View.VISIBLE);
                ThemeAdapter themeAdapter = adapter;
                if (themeAdapter != null) {
                    themeAdapter.updateThemes(loadPreviewFiles());
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop confines events to the started state; the
        // pair must stay balanced, because EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Resources myResources = context.getResources();
        DisplayMetrics displayMetrics = myResources.getDisplayMetrics();
        // Kept for the adapter and for saveSelectedImage, which scales the chosen image to the
        // screen's width and height.
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        FragmentActivity requireActivity = requireActivity();
        // The ad objects exist only when AdPolicy allows ads; otherwise adHelper stays null and
        // showAdThenOpen becomes a no-op.
        if (new AdPolicy(requireActivity).shouldShowAd()) {
            this.adHelper = new InterstitialAdManager();
            this.adLoader = new AdInitializer();
            AdInitializer adInitializer = adLoader;
            if (adInitializer != null) {
                FragmentActivity requireActivity2 = requireActivity();
                adInitializer.initialize(requireActivity2);
            }
            this.rewardAdHelper = new RewardAdManager();
            // Preload an interstitial without showing it
            showAdThenOpen(false, "");
        }
        // Must follow the assignment of screenHeight, which the adapter constructor unboxes.
        setupRecyclerView();
    }

    /**
     * Lists .PhotoPatternLock/Theme as entries that carry only the theme path, oldest modification
     * first. A missing folder gives an empty list; if listFiles returns null, Arrays.sort throws,
     * the catch prints it and the cleared list is returned.
     */
    private ArrayList<ThemeInfo> loadThemeFiles() {
        imageList.clear();
        try {
            File extDir = Environment.getExternalStorageDirectory();
            File thmFolder = new File(extDir, ".PhotoPatternLock");
            File folder = new File(thmFolder, "Theme");
            if (folder.isDirectory()) {
                File[] fileList = folder.listFiles();
                Arrays.sort(fileList, ThemeFileComparator.comparator);
                for (File file : fileList) {
                    ArrayList<ThemeInfo> list = imageList;
                    String previewPath = "";
                    String themePath = file.getAbsolutePath();
                    list.add(new ThemeInfo(previewPath, Integer.valueOf(-1), themePath, null, 8, null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Loads an interstitial. If isPurchased is true, the ad is shown once loaded and path is saved
     * afterwards; if false, the ad is only cached. Does nothing when ads are off or the fragment
     * has left its activity.
     */
    final void showAdThenOpen(boolean isPurchased, String path) {
        InterstitialAdManager adManager = adHelper;
        // isAdded guards requireActivity, which throws once the fragment is detached.
        if (adManager != null && isAdded()) {
            FragmentActivity activity = this.requireActivity();
            adManager.loadAd(activity, new ThemeAdListener(this, isPurchased, path));
        }

    }

    /**
     * The same scan for .PhotoPatternLock/Key, giving entries with an empty theme path and the key
     * file's path.
     */
    private final ArrayList<ThemeInfo> loadKeyFiles() {
        imageList.clear();
        try {
            File extDir = Environment.getExternalStorageDirectory();
            File thmFolder = new File(extDir, ".PhotoPatternLock");
            File folder = new File(thmFolder, "Key");
            if (folder.isDirectory()) {
                File[] fileList = folder.listFiles();
                Arrays.sort(fileList, KeyFileComparator.comparator);
                for (File file : fileList) {
                    ArrayList<ThemeInfo> list = imageList;
                    String previewPath = "";
                    String keyPath = file.getAbsolutePath();
                    list.add(new ThemeInfo(previewPath, Integer.valueOf(-1), "", keyPath));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * The same scan for .PhotoPatternLock/Preview; these entries carry only the preview path, and
     * they are what the grid shows and what a tap reports.
     */
    private final ArrayList<ThemeInfo> loadPreviewFiles() {
        imageList.clear();
        try {
            File extDir = Environment.getExternalStorageDirectory();
            File thmFolder = new File(extDir, ".PhotoPatternLock");
            File folder = new File(thmFolder, "Preview");
            if (folder.isDirectory()) {
                File[] fileList = folder.listFiles();
                Arrays.sort(fileList, PreviewFileComparator.comparator);
                for (File file : fileList) {
                    ArrayList<ThemeInfo> list = imageList;
                    String previewPath = file.getAbsolutePath();
                    list.add(new ThemeInfo(previewPath, null, null, null, 14, null));
                }
                Log.e("TAG", "getThemeFromSdcard: " + imageList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Chooses between the empty placeholder and the grid, then builds the adapter from the
     * previews, the screen height and a click callback, laid out in two columns.
     */
    private void setupRecyclerView() {
        ArrayList<ThemeInfo> previewFiles = loadPreviewFiles();
        if (previewFiles.isEmpty()) {
            binding.ivNoImage.setVisibility(View.VISIBLE);
            binding.ivInstalledRecyclerview.setVisibility(View.GONE);
        } else {
            binding.ivNoImage.setVisibility(View.GONE);
            binding.ivInstalledRecyclerview.setVisibility(View.VISIBLE);

        }
        Context requireContext = requireContext();
        // The adapter receives the shared imageList object, which later loads clear and refill.
        adapter = new ThemeAdapter(requireContext, loadPreviewFiles(), screenHeight.intValue(), new Function1() {
            @Override
            public Object invoke(Object o) {
                onItemClick((String) o);
                return Unit.INSTANCE;
            }

            // Three cases: with ads off the selection is saved at once; a cached interstitial is
            // shown and its callback decides when to save; with no cached ad, one is loaded on
            // demand and ThemeAdListener shows it and saves after it closes.
            public final void onItemClick(final String path) {
                FragmentActivity activity = GalleryFragment.this.requireActivity();
                if (new AdPolicy(activity).shouldShowAd()) {
                    if (interstitialAd != null) {
                        interstitialAd.show(GalleryFragment.this.requireActivity());
                        if (interstitialAd != null) {
                            // The callback is attached right after show(); it sends both dismissal
                            // and failure to saveSelectedImage, so the tap leads to a save either
                            // way.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    GalleryFragment.this.saveSelectedImage(path);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // The ad that failed is dropped and the selection is saved
                                    // without it.
                                    GalleryFragment.this.interstitialAd = null;
                                    GalleryFragment.this.saveSelectedImage(path);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    // Clearing the field means a tap that comes before the preload
                                    // started here finishes takes the load-on-demand path.
                                    GalleryFragment.this.interstitialAd = null;
                                    GalleryFragment.this.showAdThenOpen(false, "");
                                }
                            });
                        }
                    } else {
                        GalleryFragment.this.showAdThenOpen(true, path);
                    }
                } else {
                    GalleryFragment.this.saveSelectedImage(path);
                }

            }
        });
        binding.ivInstalledRecyclerview.setAdapter(adapter);
        binding.ivInstalledRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    /**
     * Matches by file name: the theme and key files named like the tapped preview are stored. The
     * names must be equal, so tapping 0.png does not pick 10.png. Nothing is stored once the
     * fragment has left its activity.
     */
    private final void saveSelectedImage(final String path) {
        if (!isAdded()) {
            return;
        }
        // Store the theme image whose name matches as the background, encoded as Base64 JPEG
        int themeCount = loadThemeFiles().size();
        for (int i = 0; i < themeCount; ++i) {
            // Each iteration rescans the Theme folder, so index i points into a fresh list and
            // stays valid only while the folder's contents stay the same between scans.
            String str = loadThemeFiles().get(i).getTheme();
            // Example: path .../Preview/3.png matches .../Theme/3.png; the extension is part of
            // the name, so Theme/3.jpg would not match.
            if (new File(str).getName().equals(new File(path).getName())) {
                Context context = this.requireContext();
                ContentResolver resolver = context.getContentResolver();
                Uri uri = Uri.fromFile(new File(loadThemeFiles().get(i).getTheme()));
                Bitmap source = ShapeProvider.getBitmap(resolver, uri);
                // Scaled to the screen's width and height.
                Bitmap bitmap = Bitmap.createScaledBitmap(source, screenWidth, screenHeight, false);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG setting; flag 0 of Base64.encodeToString is
                // DEFAULT, which inserts line breaks into the output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] bytes = stream.toByteArray();
                String encoded = Base64.encodeToString(bytes, 0);
                context = this.requireContext();
                // The int 21 goes under "bg" next to the encoded image under "bgg"; both are
                // written for each theme file that matches.
                Prefs.INSTANCE.putInt(context, "bg", 21);
                context = this.requireContext();
                Prefs.INSTANCE.putString(context, "bgg", encoded);
            }
        }
        // Store the path of the key image whose name matches
        int keyCount = loadKeyFiles().size();
        for (int i = 0; i < keyCount; ++i) {
            String str = loadKeyFiles().get(i).getKey();
            if (new File(str).getName().equals(new File(path).getName())) {
                Context context = this.requireContext();
                // Stores the key file's path, not its contents, under "Key".
                Prefs.INSTANCE.putString(context, "Key", loadKeyFiles().get(i).getKey());
            }
        }
    }

    /**
     * Returns null once onDestroyView has run.
     */
    private final FragmentInstalledThemeBinding getBinding() {
        FragmentInstalledThemeBinding current = this.binding;
        return current;
    }

    /**
     * Carries InterstitialAdManager results back to the fragment. showAd true means a tap is
     * waiting on this ad and imagePath is what gets saved; false means a preload for later taps.
     */
    public static final class ThemeAdListener implements InterstitialAdManager.InterstitialListener {
        final GalleryFragment galleryFragment;
        final boolean showAd;
        final String imagePath;

        ThemeAdListener(GalleryFragment fragment, boolean show, String path) {
            this.galleryFragment = fragment;
            this.showAd = show;
            this.imagePath = path;
        }

        @Override
        public void onAdFailedToLoad() {
            // Only tap-triggered loads fall back, while the fragment is still in its activity. A
            // failed preload has no fallback and no retry.
            if (showAd && galleryFragment.isAdded()) {
                // Fall back to a rewarded video when one is ready
                if (Tapdaq.getInstance().isVideoReady(galleryFragment.requireActivity(), "")) {
                    RewardAdManager rewardAdManager = galleryFragment.rewardAdHelper;
                    if (rewardAdManager != null) {
                        FragmentActivity activity = galleryFragment.requireActivity();
                        rewardAdManager.showRewardedVideo(activity, new RewardedCallback(this));
                    }
                } else {
                    galleryFragment.saveSelectedImage(imagePath);
                }
            }
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            // A load that finishes after the fragment has left its activity is discarded: it is
            // neither shown nor cached.
            if (!galleryFragment.isAdded()) {
                return;
            }
            if (showAd) {
                interstitialAd.show(galleryFragment.requireActivity());
            } else {
                galleryFragment.interstitialAd = interstitialAd;
            }
        }

        @Override
        public void onAdClosed() {
            if (showAd) {
                galleryFragment.saveSelectedImage(imagePath);
            }
            // After each close, a new interstitial is preloaded for the next tap.
            galleryFragment.showAdThenOpen(false, "");
        }
    }

    /**
     * Listener for the rewarded-video fallback of a tap; it reaches the fragment and the path
     * through the ThemeAdListener it wraps.
     */
    public static final class RewardedCallback implements RewardAdManager.RewardListener {
        final ThemeAdListener listener;
        /**
         * Set once the reward is earned, so that onRewardClosed does not save a second time.
         */
        private boolean saved;

        RewardedCallback(ThemeAdListener l) {
            this.listener = l;
        }

        /**
         * Both onRewardEarned and onRewardClosed save, but a rewarded video that is watched and then
         * closed saves once: the close skips what the reward has already saved.
         */
        @Override
        public void onRewardEarned() {
            saved = true;
            listener.galleryFragment.saveSelectedImage(listener.imagePath);
        }

        @Override
        public void onRewardClosed() {
            if (!saved) {
                listener.galleryFragment.saveSelectedImage(listener.imagePath);
            }
        }
    }
}
