/*
 * Declares the Retrofit calls to the template server. InternetClient.getClient builds the Retrofit
 * that creates them, resolving each relative path against the stored base address. The home calls
 * return category lists for each kind. The template, search and liked calls all answer with
 * ResponseTemplatesCat, whose list of the asked kind is filled.
 */
package com.jalvomex.storymaker.utils;

import com.jalvomex.storymaker.model.Response4KTemplates;
import com.jalvomex.storymaker.model.ResponseIncrement;
import com.jalvomex.storymaker.model.ResponseMVTemplates;
import com.jalvomex.storymaker.model.ResponseTemplatesCat;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The template server's API. excludeIds lists the ids already shown ("12, 7, 30"); an answer
 * holds the next templates not among them, and an empty list at the end.
 */
public interface InternetInterfaces {

    /**
     * The header is named "headers"; MyUtil.getHeaders supplies the API key as its value.
     */
    @GET("api/mv/home")
    Call<ResponseMVTemplates> getCategoriesWithTemplates(@Header("headers") String headers);

    @GET("api/4k/home")
    Call<Response4KTemplates> get4kCategoriesWithTemplates(@Header("headers") String headers);

    /**
     * Shares its path with searchMvTemplates. Retrofit leaves out a query parameter passed as
     * null, so one call can list a category with or without a search term.
     */
    @GET("api/mv/templates")
    Call<ResponseTemplatesCat> getMvCategoryTemplates(@Header("api_key") String apiKey, @Query("category_id") int categoryId,
                                                      @Query("sort") String sortBy, @Query("exclude_ids") String excludeIds,
                                                      @Query("search") String search);

    @GET("api/4k/templates")
    Call<ResponseTemplatesCat> get4kCategoryTemplates(@Header("api_key") String apiKey, @Query("category_id") String categoryId,
                                                      @Query("sort") String sortBy, @Query("search") String search);

    /**
     * page is sent as text here, while search4kTemplates takes an int.
     */
    @GET("api/mv/templates")
    Call<ResponseTemplatesCat> searchMvTemplates(@Header("api_key") String apiKey, @Query("search") String search,
                                                 @Query("exclude_ids") String excludeIds, @Query("page") String page);

    @GET("api/4k/templates")
    Call<ResponseTemplatesCat> search4kTemplates(@Header("api_key") String apiKey, @Query("search") String search,
                                                 @Query("page") int page, @Query("exclude_ids") String excludeIds);

    @GET("api/4k/liked")
    Call<ResponseTemplatesCat> getLikedTemplates(@Header("api_key") String apiKey, @Query("ids") String ids);

    /**
     * Form-encoded, so the id is sent in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("api/like")
    Call<ResponseIncrement> likeTemplate(@Header("token") String token, @Field("id") int templateId);
}
