package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter.FeatureThemeAdapter;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdInitializer;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.InterstitialAdManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.RewardAdManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.FragmentThemeBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.h.ApiResponse;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.h.ThemeInfo;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.ShapeProvider;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.api.ThemeApiService;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.network.RetrofitClient;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Grid of downloadable themes combined with previews already saved on the device. Depending on
 * AdPolicy, a download can wait behind an interstitial or a video ad.
 */
public final class FeatureFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView. Nearly every method reads it without a check, so they may only run
     * while the fragment's view exists.
     */
    private @Nullable
    FragmentThemeBinding binding;
    private FeatureThemeAdapter themeAdapter;
    /**
     * Filled from the theme API. Cleared at the start of every loadThemes call, before the network
     * check.
     */
    private ArrayList<ThemeInfo> themes = new ArrayList<>();
    /**
     * Rebuilt on each loadPreviews call. The adapter receives this same list instance.
     */
    private ArrayList<ThemeInfo> previews = new ArrayList<>();

    private @Nullable
    ThemeApiService apiService;

    /**
     * Interstitial preloaded for the next download. ThemeAdLoadCallback stores it when showAd is
     * false, and ThemeAdDismissCallback clears it once it has been shown.
     */
    private @Nullable
    InterstitialAd interstitialAd;

    private AdInitializer interstitialLoader;
    private RewardAdManager rewardedAd;
    /**
     * Only created when AdPolicy allows ads. While it is null, showAdThenDownload does nothing.
     */
    private InterstitialAdManager adGate;

    /**
     * These static accessors give the separate callback classes access to private members and
     * methods of the fragment.
     */
    public static final void startDownload(FeatureFragment fragment, String previewUrl, String keyUrl, String themeUrl, int position, View view) {
        fragment.downloadTheme(previewUrl, keyUrl, themeUrl, position, view);
    }

    public static final FragmentThemeBinding getBinding(FeatureFragment fragment) {
        return fragment.binding;
    }

    public static final InterstitialAd getInterstitialAd(FeatureFragment fragment) {
        return fragment.interstitialAd;
    }

    public static final RewardAdManager getRewardedAd(FeatureFragment fragment) {
        return fragment.rewardedAd;
    }

    public static final void requestAdThenDownload(FeatureFragment fragment, boolean showAd, String previewUrl, String keyUrl, String themeUrl, int position, View view) {
        fragment.showAdThenDownload(showAd, previewUrl, keyUrl, themeUrl, position, view);
    }

    public static final void refreshGrid(FeatureFragment fragment) {
        fragment.setupRecyclerView();
    }

    public static final void setInterstitialAd(FeatureFragment fragment, InterstitialAd ad) {
        fragment.interstitialAd = ad;
    }

    // Preview, theme and key images are downloaded one after another.
    private void downloadTheme(String previewUrl, String keyUrl, String themeUrl, int position, View view) {
        // Shows the progress overlay. Every onError body below hides it again, as does the last
        // onDownloadComplete body.
        binding.ivDownloadLy.setVisibility(View.VISIBLE);
        // All three images go under one hidden folder at the external storage root, in the
        // subfolders Preview, Theme and Key.
        final File baseDir = new File(Environment.getExternalStorageDirectory(), ".PhotoPatternLock");

        if (!baseDir.mkdirs()) {
            baseDir.mkdirs();
        }

        // Files are named by list position. For example, position 3 gives Preview/3.png,
        // Theme/3.png and Key/3.png, so another download for that position targets the same paths.
        DownloadRequest request = PRDownloader.download(previewUrl, new File(baseDir.getAbsolutePath(), "Preview").getAbsolutePath(), position + ".png").build();

        request.setOnStartOrResumeListener(EmptyPreviewStartListener.INSTANCE);

        request.setOnPauseListener(EmptyPreviewPauseListener.INSTANCE);

        request.setOnCancelListener(EmptyPreviewCancelListener.INSTANCE);

        request.setOnProgressListener(EmptyPreviewProgressListener.INSTANCE);
        // The theme request is built only inside this onDownloadComplete body, and the key request
        // only inside the next one. An onError body at any step starts no later file.
        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                File file2 = new File(baseDir.getAbsolutePath(), "Theme");
                DownloadRequest request2 = PRDownloader.download(themeUrl, file2.getAbsolutePath(), position + ".png").build();
                request2.setOnStartOrResumeListener(EmptyThemeStartListener.INSTANCE);
                request2.setOnPauseListener(EmptyThemePauseListener.INSTANCE);
                request2.setOnCancelListener(EmptyThemeCancelListener.INSTANCE);
                request2.setOnProgressListener(EmptyThemeProgressListener.INSTANCE);

                request2.start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        File file3 = new File(baseDir.getAbsolutePath(), "Key");
                        DownloadRequest request3 = PRDownloader.download(keyUrl, file3.getAbsolutePath(), position + ".png").build();
                        request3.setOnStartOrResumeListener(EmptyKeyStartListener.INSTANCE);
                        request3.setOnPauseListener(EmptyKeyPauseListener.INSTANCE);
                        request3.setOnCancelListener(EmptyKeyCancelListener.INSTANCE);
                        request3.setOnProgressListener(EmptyKeyProgressListener.INSTANCE);
                        request3.start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                // Posts the plain string "update" on the default EventBus after
                                // the key step reaches onDownloadComplete.
                                EventBus.getDefault().post("update");

                                if (isAdded()) {
                                    Toast.makeText(getActivity(), "Download Successfully", Toast.LENGTH_LONG).show();
                                }
                                binding.ivDownloadLy.setVisibility(View.GONE);
                                // Hides the item view handed in by the adapter once all three
                                // steps have reached onDownloadComplete.
                                view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Error error) {
                                onLaterStepFailed(baseDir, position);
                            }
                        });
                    }

                    @Override
                    public void onError(Error error) {
                        onLaterStepFailed(baseDir, position);
                    }
                });

            }

            @Override
            public void onError(Error error) {
                // Each step shows this message while the fragment is in its activity. An onError on
                // the theme or key step also deletes the preview saved by the first step.
                if (isAdded()) {
                    Toast.makeText(requireActivity(), "Please Allow Internet", Toast.LENGTH_LONG).show();
                }
                binding.ivDownloadLy.setVisibility(View.GONE);
            }

        });
    }

    /**
     * The theme or key step failed: the preview saved by the first step is deleted, so a theme
     * without its key is not kept as installed, and the overlay is hidden.
     */
    private void onLaterStepFailed(File baseDir, int position) {
        new File(new File(baseDir, "Preview"), position + ".png").delete();
        if (isAdded()) {
            Toast.makeText(getActivity(), "Please Allow Internet", Toast.LENGTH_LONG).show();
        }
        binding.ivDownloadLy.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless the fragment is added. Without a network, themes stays empty and the
     * no-internet image replaces the grid.
     */
    private void loadThemes() {
        if (isAdded()) {
            themes.clear();
            FragmentActivity requireActivity = requireActivity();

            if (ShapeProvider.isNetworkAvailable(requireActivity)) {
                Retrofit mRetrofit = RetrofitClient.INSTANCE.getRetrofit();
                // If getRetrofit returns null, apiService and the call are null, so no request is
                // enqueued and no callback ever runs.
                apiService = mRetrofit != null ? mRetrofit.create(ThemeApiService.class) : null;

                binding.ivLoading.setVisibility(View.VISIBLE);
                ThemeApiService mThemeService = apiService;

                Call<ApiResponse> call = mThemeService != null ? mThemeService.getThemes() : null;
                if (call != null) {
                    call.enqueue(new Callback<ApiResponse>() {
                        @Override
                        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                            // A successful response fills the grid. Any other status is shown as a
                            // failure; either way nothing is touched once the fragment has left.
                            if (isAdded() && response.isSuccessful()) {
                                binding.ivLoading.setVisibility(View.GONE);
                                // A null data list throws here through checkNotNull.
                                List<ThemeInfo> mList = response.body().getData();
                                Intrinsics.checkNotNull(mList);
                                Iterator<ThemeInfo> iterator = mList.iterator();
                                while (iterator.hasNext()) {
                                    ArrayList<ThemeInfo> list = getThemeList();
                                    ThemeInfo item = iterator.next();
                                    Intrinsics.checkNotNull(item);
                                    // Each item is copied into a new ThemeInfo with the same
                                    // preview, index, theme and key values.
                                    list.add(new ThemeInfo(item.getPreview(), item.getIndex(), item.getTheme(), item.getKey()));
                                }

                                binding.ivNoInternetImage.setVisibility(View.GONE);
                                binding.ivThemeRecyclerview.setVisibility(View.VISIBLE);
                                // Builds a new adapter, which also rereads the Preview folder from
                                // disk.
                                refreshGrid(FeatureFragment.this);
                            } else {
                                onFailure(call, new HttpException(response));
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponse> call, Throwable th) {
                            // The isAdded check keeps a late failure from touching views after the
                            // fragment is gone.
                            if (isAdded()) {
                                binding.ivLoading.setVisibility(View.GONE);
                                binding.ivThemeRecyclerview.setVisibility(View.GONE);
                                binding.ivNoInternetImage.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            } else {
                binding.ivNoInternetImage.setVisibility(View.VISIBLE);
                binding.ivThemeRecyclerview.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Saved previews sorted oldest first. Each entry carries only the file path as its preview,
     * and its other fields are null. If the folder is missing, the list comes back empty. If
     * listFiles returns null, the sort throws and the catch returns the list as it stands.
     */
    private ArrayList<ThemeInfo> loadPreviews() {
        previews.clear();

        try {
            File externalStorage = android.os.Environment.getExternalStorageDirectory();
            File mainFolder = new File(externalStorage, ".PhotoPatternLock");
            File folder = new File(mainFolder, "Preview");
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                // Ascending by lastModified, so the most recently written preview comes last.
                Arrays.sort(files, FileModifiedComparator.INSTANCE);
                for (File file : files) {
                    ArrayList<ThemeInfo> arrayList = previews;
                    String absolutePath = file.getAbsolutePath();
                    arrayList.add(new ThemeInfo(absolutePath, null, null, null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return previews;
    }

    private void setListeners() {
        binding.ivDownloadLy.setOnClickListener(this);

    }

    /**
     * showAd is handed to the callback. With true, the ad is shown as soon as it loads and
     * the download runs after it closes. With false, the ad is only stored and nothing is
     * downloaded, which is why preload calls can pass empty URLs, -1 and a null view. Nothing is
     * requested once the fragment has left its activity.
     */
    final void showAdThenDownload(boolean showAd, String previewUrl, String keyUrl, String themeUrl, int position, View view) {
        if (adGate != null && isAdded()) {
            adGate.loadAd(requireActivity(), new ThemeAdLoadCallback(this, showAd, previewUrl, keyUrl, themeUrl, position, view));
        }

    }

    private void setupRecyclerView() {
        // Two-column grid.
        binding.ivThemeRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ArrayList<ThemeInfo> previewList = loadPreviews();
        ThemeDownloadAction action = new ThemeDownloadAction(this);
        // A new adapter is built on every refresh, over the same themes list and the freshly
        // rebuilt previews list.
        themeAdapter = new FeatureThemeAdapter(requireContext(), themes, previewList, action);
        binding.ivThemeRecyclerview.setAdapter(themeAdapter);
    }

    public final ArrayList<ThemeInfo> getThemeList() {
        return this.themes;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }


    @Override
    public void onClick(View view) {
        if (view == binding.ivDownloadLy) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment returns the root itself.
        FragmentThemeBinding inflate = FragmentThemeBinding.inflate(inflater, container, false);
        this.binding = inflate;
        Intrinsics.checkNotNull(inflate);
        return inflate.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // loadThemes and setListeners both depend on binding, which onCreateView has already set.
        loadThemes();

        setListeners();

        FragmentActivity requireActivity = requireActivity();
        // When the policy disallows ads, adGate and rewardedAd stay null. ThemePermissionListener
        // checks the same policy and then downloads directly.
        boolean shouldShowAd = new AdPolicy(requireActivity).shouldShowAd();
        if (shouldShowAd) {
            adGate = new InterstitialAdManager();

            interstitialLoader = new AdInitializer();
            AdInitializer adInitializer = interstitialLoader;
            if (adInitializer != null) {
                FragmentActivity requireActivity2 = requireActivity();
                // Requests a video ad. ThemeAdLoadCallback shows one only when Tapdaq reports that
                // a video is ready.
                adInitializer.loadVideoAd(requireActivity2);
            }
            rewardedAd = new RewardAdManager();
            // Preload only. With showAd false, the loaded interstitial is stored in interstitialAd
            // and the placeholder arguments are never downloaded.
            showAdThenDownload(false, "", "", "", -1, null);
        }
    }


}
