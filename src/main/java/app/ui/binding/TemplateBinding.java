/*
 * Collects a screen's views from the caller: two toolbars, a search field and a search view, a
 * RecyclerView inside a SwipeRefreshLayout, two progress bars, two floating buttons, ad areas, and
 * two nested bindings. No lookups or null checks happen, and each field holds its argument. With
 * twenty-seven positional arguments whose order differs from the field order, the call site alone
 * decides which view lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalvomex.storymaker.searchview.SearchView;
import com.jalvomex.storymaker.utils.AdLayoutView;

public final class TemplateBinding {
  public final AdLayoutView nativeTemplate;

  public final EditText etSearch;

  public final FloatingActionButton fab;

  public final FloatingActionButton fabSort;

  public final ImageView ivSearch;

  public final ImageView ibBack;

  public final ImageView ivSearchToolbar;

  public final LinearLayout llNoSearch;

  public final LinearLayout llToolbarCategory;

  public final LinearLayout layoutTryMore;

  public final LinearLayout rootLayout;

  public final LinearLayout adZone;

  public final NoInternetBinding layoutNoInternet;

  public final NotFoundBinding layoutNotFound;

  public final ProgressBar pbLoading;

  public final ProgressBar pbLoadMore;

  public final RecyclerView rvVideoList;

  public final RelativeLayout rlAdZone;

  public final SearchView searchView;

  public final SwipeRefreshLayout swipeVideoList;

  public final TextView tvRetryMore;

  public final Toolbar toolbarSearch;

  public final View separator;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * Many arguments share a type: fab and fabSort, then ibBack, ivSearch and ivSearchToolbar, then
   * toolbar and toolbarSearch. A misplaced argument among these compiles and binds the wrong view.
   */
  public TemplateBinding(LinearLayout rootLayout, LinearLayout adZone,
                         EditText etSearch, FloatingActionButton fab,
                         FloatingActionButton fabSort, ImageView ibBack,
                         ImageView ivSearch, ImageView ivSearchToolbar, NoInternetBinding layoutNoInternet,
                         LinearLayout layoutTryMore, NotFoundBinding layoutNotFound,
                         LinearLayout llNoSearch, LinearLayout llSearch,
                         LinearLayout llToolbarCategory, AdLayoutView nativeTemplate, ProgressBar pbLoadMore,
                         ProgressBar pbLoading, RelativeLayout rlAdZone,
                         RecyclerView rvVideoList, SearchView searchView, View separator,
                         SwipeRefreshLayout swipeVideoList, Toolbar toolbar, TextView toolbarTitle,
                         Toolbar toolbarSearch, TextView tvNoResultDescription, TextView tvRetryMore) {
    // nativeTemplate is argument 15, an AdLayoutView.
    this.nativeTemplate = nativeTemplate;
    this.etSearch = etSearch;
    this.fab = fab;
    this.fabSort = fabSort;
    this.ivSearch = ivSearch;
    this.ibBack = ibBack;
    this.ivSearchToolbar = ivSearchToolbar;
    this.llNoSearch = llNoSearch;
    this.llToolbarCategory = llToolbarCategory;
    this.layoutTryMore = layoutTryMore;
    this.rootLayout = rootLayout;
    // adZone is argument 2 and rlAdZone argument 18; they differ in type, LinearLayout versus
    // RelativeLayout.
    this.adZone = adZone;
    // layoutNoInternet holds the NoInternetBinding and layoutNotFound holds the NotFoundBinding. Go
    // by the type when deciding which one to show.
    this.layoutNoInternet = layoutNoInternet;
    this.layoutNotFound = layoutNotFound;
    // pbLoadMore is passed before pbLoading, as arguments 16 and 17, although pbLoading is
    // assigned first here; both are ProgressBar.
    this.pbLoading = pbLoading;
    this.pbLoadMore = pbLoadMore;
    this.rvVideoList = rvVideoList;
    this.rlAdZone = rlAdZone;
    // searchView is the imported searchview package class, not the platform SearchView, and is
    // held separately from the etSearch EditText.
    this.searchView = searchView;
    this.swipeVideoList = swipeVideoList;
    // toolbarTitle is argument 24 and tvRetryMore argument 27; both are TextView, with
    // tvNoResultDescription, another TextView, between them.
    this.toolbarTitle = toolbarTitle;
    // toolbarSearch is argument 25 and toolbar argument 23; both are Toolbar.
    this.toolbarSearch = toolbarSearch;
    this.tvRetryMore = tvRetryMore;
    this.separator = separator;
    this.toolbar = toolbar;
  }
}
