/*
 * Shows a full-screen dialog that pages through every gallery item loaded from GalleryService,
 * starting at the index passed in the "position" argument. A ViewPager backed by
 * FullScreenImageAdapter shows the images, and displayMetaInfo keeps the count label and title in
 * step with the selected page. The arrow images step forward or back with wrap-around, and the
 * close button or a touch outside dismisses the dialog.
 */
package jallatro.oishikusushi.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.adapter.FullScreenImageAdapter;
import jallatro.oishikusushi.customviews.ExtendedViewPager;
import jallatro.oishikusushi.models.RespGallery;
import jallatro.oishikusushi.models.realm.GalleryService;

import java.util.ArrayList;

public class SlideshowDialogFragment extends DialogFragment {

    private Dialog mDialog;

    @BindView(R.id.viewpager) ExtendedViewPager viewPager;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_arrow_prev) ImageView ivPrev;
    @BindView(R.id.iv_arrow_next) ImageView ivNext;

    @BindString(R.string.not_available) String notAvailable;
    @BindString(R.string.processing_data) String process;

    /**
     * The same list is handed to the adapter and read by displayMetaInfo, so both index the same
     * items.
     */
    private ArrayList<RespGallery> respGalleries = new ArrayList<>();
    private FullScreenImageAdapter fullScreenImageAdapter;
    /**
     * Stays 0 when there are no arguments or the lookup fails, because the exception is caught.
     */
    private int selectedPosition = 0;

    private GalleryService galleryService;

    public SlideshowDialogFragment() {
    }

    public static SlideshowDialogFragment newInstance() {
        SlideshowDialogFragment dialog = new SlideshowDialogFragment();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        getDialog().getWindow().setGravity(Gravity.CENTER);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        galleryService = new GalleryService();

        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_image_slider, null);
        ButterKnife.bind(this, view);

        try {
            // Clearing before addAll keeps a recreated dialog from doubling the list. getInt
            // returns 0 when the "position" key is missing.
            respGalleries.clear();
            respGalleries.addAll(galleryService.findAll());
            selectedPosition = getArguments().getInt("position");
        } catch (Exception e) {
            e.printStackTrace();
        }

        fullScreenImageAdapter = new FullScreenImageAdapter(getContext(), respGalleries);
        viewPager.setAdapter(fullScreenImageAdapter);

        // Runs before the page listener is attached, so the first page's labels must be set here;
        // onPageSelected does not fire for it.
        setCurrentItem(selectedPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                displayMetaInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Next/previous arrows wrap around at the ends of the gallery
        ivNext.setOnClickListener(v -> {
            // With 5 items, pressing next on index 4 gives 5 ≥ 5 and wraps to 0. Pressing previous
            // on index 0 gives -1 and wraps to 4.
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next >= viewPager.getAdapter().getCount() ? 0 : next, true);
        });

        ivPrev.setOnClickListener(v -> {
            int prev = viewPager.getCurrentItem() - 1;
            viewPager.setCurrentItem(prev < 0 ? viewPager.getAdapter().getCount() - 1 : prev, true);
        });

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the registration dialog, this one closes on an outside touch and fills the whole
        // screen.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return mDialog;
    }

    @OnClick({R.id.btn_close_slide, R.id.btn_download_slide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close_slide:
                mDialog.dismiss();
                break;
            case R.id.btn_download_slide:
                break;
        }
    }

    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        displayMetaInfo(selectedPosition);
    }

    /**
     * The label is 1-based: index 2 of 5 items reads "3 of 5". The count is written before the
     * lookup, so an index outside the list still updates the count. In that case the title keeps
     * its old text and the exception is only printed. An empty description shows the not-available
     * text.
     */
    private void displayMetaInfo(int position) {
        tvCount.setText((position + 1) + " of " + respGalleries.size());

        try {
            RespGallery gallery = respGalleries.get(position);
            tvTitle.setText(gallery.getDescription().isEmpty() ? notAvailable : gallery.getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
