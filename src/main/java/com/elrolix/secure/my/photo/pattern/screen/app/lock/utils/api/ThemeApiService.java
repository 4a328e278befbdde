package com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.api;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.h.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The theme server API. Paths are relative to theme_api_base_url.
 */
public interface ThemeApiService {
    /**
     * Retrofit resolves "themes" against the base URL, which must end with "/".
     */
    @GET("themes")
    Call<ApiResponse> getThemes();
}
