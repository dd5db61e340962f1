/*
 * Shows service categories as expandable groups whose children are checkable services, built on
 * the expandable-check RecyclerView library's CheckableChildRecyclerViewAdapter. The library turns
 * flat positions into a group and child index and calls the create and bind methods for each kind
 * of row. Group rows show text derived from the group title on the app colour, with an arrow that
 * flips as the group opens or closes. Child rows show the service name in black and its price in
 * the app colour. The library keeps the check state through the Checkable each child holder
 * returns. The context must be a MainActivity, whose helpers supply colours and formatting.
 */
package jallatro.oishikusushi.adapter.reservation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.reservation.MultiCheckServices;
import jallatro.oishikusushi.models.reservation.Service;

import java.util.List;

public class MultiCheckServicesAdapter extends CheckableChildRecyclerViewAdapter<MultiCheckServicesAdapter.CategoryServicesViewHolder, MultiCheckServicesAdapter.SubCategoryServicesViewHolder> {

    private LayoutInflater mInflator;
    private MainActivity mainActivity;
    private MerchantInfoService merchantInfoService;

    public MultiCheckServicesAdapter(Context context, @NonNull List<MultiCheckServices> groups) {
        super(groups);
        mInflator = LayoutInflater.from(context);
        // Throws ClassCastException unless the context is a MainActivity.
        mainActivity = (MainActivity) context;
        this.merchantInfoService = new MerchantInfoService();
    }

    @Override
    public SubCategoryServicesViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflator.inflate(R.layout.content_check_box, parent, false);
        return new SubCategoryServicesViewHolder(itemView);
    }

    @Override
    public void onBindCheckChildViewHolder(SubCategoryServicesViewHolder holder, int flatPosition, CheckedExpandableGroup group, int childIndex) {
        // Every item in a group must be a Service, or this cast throws.
        Service service = (Service)group.getItems().get(childIndex);
        LogHelper.log("mnb", "child >>>>> " + childIndex);
        int colorApp = mainActivity.getColorApp();
        String coloredBlack = mainActivity.getColoredSpanned(service.getName(), ContextCompat.getColor(mainActivity, R.color.black));
        // A leading space separates the price from the name. A price that is not numeric throws
        // NumberFormatException.
        String price = " $" + mainActivity.getDecimal(Double.parseDouble(service.getPrice()));
        String coloredPrice = mainActivity.getColoredSpanned(price, colorApp);
        // Both parts are colour-span HTML from getColoredSpanned, so Html.fromHtml renders the
        // name and price in their separate colours.
        holder.checkedTextView.setText(Html.fromHtml(coloredBlack + " " + coloredPrice));
        // setCheckMarkTintList exists only from API 21 on. Older devices keep the default check
        // mark colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            holder.checkedTextView.setCheckMarkTintList(ColorStateList.valueOf(colorApp));
    }

    @Override
    public CategoryServicesViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = mInflator.inflate(R.layout.content_header_sub_category, parent, false);
        return new CategoryServicesViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(CategoryServicesViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.llSalonCategory.setBackgroundColor(mainActivity.getColorApp());
        String title = group.getTitle();
        // The shown text is whatever MainActivity.before returns for the title and a single space.
        String before = mainActivity.before(title, " ");
        holder.tvCategoryName.setText(before);
    }

    /**
     * Opens a group by flat position. It toggles only when the group is collapsed, so calling it
     * on an open group does nothing instead of closing it.
     */
    public void expandGroup(int flatPos) {
        if (isGroupExpanded(flatPos))
            return;

        toggleGroup(flatPos);
    }

    public class SubCategoryServicesViewHolder extends CheckableChildViewHolder {

        @BindView(R.id.checked_text_item) CheckedTextView checkedTextView;

        public SubCategoryServicesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public Checkable getCheckable() {
            // Returning the CheckedTextView lets the library set and toggle its checked state when
            // the row is tapped.
            return checkedTextView;
        }
    }

    public class CategoryServicesViewHolder extends GroupViewHolder {

        @BindView(R.id.ll_category) LinearLayout llSalonCategory;
        @BindView(R.id.tv_category_name) TextView tvCategoryName;
        @BindView(R.id.iv_arrow) ImageView ivArrow;

        public CategoryServicesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The library calls this when the group opens. It only swaps the arrow icon to point up.
         */
        @Override
        public void expand() {
            animateExpand();
        }

        @Override
        public void collapse() {
            // The library calls this when the group closes, and the arrow is set back to point
            // down.
            animateCollapse();
        }

        private void animateExpand() { ivArrow.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_keyboard_arrow_up)); }

        private void animateCollapse() { ivArrow.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.ic_keyboard_arrow_down)); }
    }
}
