/*
 * Shows the pictures from GalleryService in a three-column grid inside the main activity, with an
 * empty-state panel when there are none. onCreateView loads the list and builds the grid.
 * resetGalleryView reloads the same list in place and refreshes the adapter. Both end in
 * checkGallery, which sets the panel's visibility.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.GalleryAdapter;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.RespGallery;
import jallatro.oishikusushi.models.realm.GalleryService;

import java.util.ArrayList;

/**
 * Grid of the stored gallery pictures; a tap opens the slideshow at the same position, so the
 * list keeps the order of GalleryService.findAll() that the slideshow reads.
 */
public class GalleryFragment extends BaseFragment<MainActivity> {

    @BindView(R.id.rv_gallery)
    RecyclerView rvGallery;
    @BindView(R.id.rl_empty_view_gallery)
    RelativeLayout rlEmptyView;
    @BindView(R.id.tv_empty_gallery)
    TextView tvEmptyTitle;
    @BindView(R.id.tv_empty_subtitle_gallery)
    TextView tvEmptySubtitle;

    @BindString(R.string.h2_empty_title_gallery)
    String emptyGalleryTitle;
    @BindString(R.string.h2_empty_subtitle_gallery)
    String emptyGallerySub;

    private GalleryService galleryService;
    private GalleryAdapter galleryAdapter;
    /**
     * The same list instance is passed to the adapter and refilled in place, never replaced.
     */
    private ArrayList<RespGallery> arrayList = new ArrayList<>();

    public GalleryFragment() {
    }

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The service is created with the view, so it is null until onCreateView first runs;
        // resetGalleryView's getView check keeps it from being used before then.
        galleryService = new GalleryService();
        getBaseActivity().loadLocale();
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);

        // The list field survives a rebuild of the view, so it is cleared first to avoid showing
        // each picture twice.
        arrayList.clear();
        arrayList.addAll(galleryService.findAll());
        LogHelper.log("gal", "size gallery >> " + arrayList.size());

        galleryAdapter = new GalleryAdapter(getBaseActivity(), arrayList);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the grid's own
        // size.
        rvGallery.setHasFixedSize(true);
        // Three columns: seven pictures fill two full rows and one cell of a third.
        rvGallery.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvGallery.setAdapter(galleryAdapter);

        // Sets the empty-state texts and, through checkGallery, the panel's first visibility.
        initEmptyViews();
        return view;
    }

    /**
     * Reloads the pictures from the store after the home screen fetched the merchant again. A
     * gallery whose view is not made yet loads them when it is.
     */
    public void resetGalleryView() {
        // With no view there is no grid to refresh, and before the first onCreateView the service
        // and adapter are still null; the next onCreateView loads the current pictures anyway.
        if (getView() == null) {
            return;
        }
        arrayList.clear();
        arrayList.addAll(galleryService.findAll());
        // notifyDataSetChanged redraws every cell, since the reload can change any position.
        galleryAdapter.notifyDataSetChanged();
        checkGallery();
    }

    private void initEmptyViews() {
        tvEmptyTitle.setText(emptyGalleryTitle);
        tvEmptySubtitle.setText(emptyGallerySub);
        checkGallery();
    }

    /**
     * Any picture hides the empty panel; zero pictures show it.
     */
    private void checkGallery() {
        if (arrayList.size() > 0) {
            rlEmptyView.setVisibility(View.GONE);
        } else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
