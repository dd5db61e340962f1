/*
 * Shows reservation categories as expandable rows, each holding its services as child rows,
 * through the project's expandable RecyclerView adapter. Category rows show a name and description
 * on the app color. Service rows show a name, a description and a price button. The context must
 * be a MainActivity, which supplies the app color, the app name and price formatting. setExpanded
 * calls the OnItemListener with no null check, so it must be set before any category's expanded
 * state changes.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.customviews.expandableRecyclerView.ChildViewHolder;
import jallatro.oishikusushi.customviews.expandableRecyclerView.ExpandableRecyclerAdapter;
import jallatro.oishikusushi.customviews.expandableRecyclerView.ParentViewHolder;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.ReservationResponse;
import jallatro.oishikusushi.models.ReservationServices;
import jallatro.oishikusushi.models.realm.MerchantInfoService;

import java.util.List;

public class SalonServicesAdapter extends ExpandableRecyclerAdapter<ReservationResponse, ReservationServices, SalonServicesAdapter.SalonCategoryViewHolder, SalonServicesAdapter.SalonServicesViewHolder> {

    private MainActivity mainActivity;
    private MerchantInfoService merchantInfoService;
    /**
     * One inflater built from the constructor's context serves both row types.
     */
    private LayoutInflater mInflator;
    private Context context;
    private OnItemListener onItemListener;

    public SalonServicesAdapter(Context context, List<ReservationResponse> parentList) {
        super(parentList);
        mInflator = LayoutInflater.from(context);
        // The cast throws unless the context is a MainActivity.
        mainActivity = (MainActivity) context;
        merchantInfoService = new MerchantInfoService();
    }

    @NonNull
    @Override
    public SalonCategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View view = mInflator.inflate(R.layout.content_category_service, parentViewGroup, false);
        return new SalonCategoryViewHolder(view);
    }

    @NonNull
    @Override
    public SalonServicesViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View view = mInflator.inflate(R.layout.content_services_salon, childViewGroup, false);
        return new SalonServicesViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(@NonNull SalonCategoryViewHolder parentViewHolder, int parentPosition, @NonNull ReservationResponse parent) {
        // Parent binding is done by the holder itself, which reads the category object directly.
        parentViewHolder.bind(parent);

    }

    @Override
    public void onBindChildViewHolder(@NonNull SalonServicesViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull ReservationServices child) {
        childViewHolder.bind(child);
    }

    public class SalonCategoryViewHolder extends ParentViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.tv_category_description)
        TextView tvCategoryDescription;
        @BindView(R.id.ll_salon_category)
        LinearLayout llSalonCategory;

        public SalonCategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ReservationResponse reservationResponse) {
            try {
                // Every bind paints the category background in the app color, so recycled rows
                // always take it.
                llSalonCategory.setBackgroundColor(mainActivity.getColorApp());
                tvCategoryName.setText(reservationResponse.getName());
                tvCategoryDescription.setText(reservationResponse.getDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void setExpanded(boolean expanded) {
            super.setExpanded(expanded);
            // Runs on every change of expanded state. It hands the listener the category name view
            // and the new state.
            onItemListener.onImageChange(tvCategoryName, expanded);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);

        }
    }

    public class SalonServicesViewHolder extends ChildViewHolder {
        @BindView(R.id.tv_subcategory_name)
        TextView tvSubCategoryName;
        @BindView(R.id.tv_subcategory_description)
        TextView tvSubCategoryDesc;
        @BindView(R.id.btn_cost)
        Button btnCost;
        @BindString(R.string.not_available)
        String notAvailable;

        public SalonServicesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(ReservationServices reservationServices) {
            try {
                // An empty name shows the not-available string. A null name throws instead, and
                // the catch below hides the price button.
                tvSubCategoryName.setText(reservationServices.getName().isEmpty() ? notAvailable : reservationServices.getName());
                // A null or empty description becomes an empty string, so the text is always reset
                // on bind.
                tvSubCategoryDesc.setText(reservationServices.getDescription() == null || reservationServices.getDescription().isEmpty() ? "" : reservationServices.getDescription());
                // This app hides zero prices and shows the rest as a starting price
                if (mainActivity.getAppName().equals("Example Beauty Lounge")) {
                    // An empty price counts as "0.00". If getDecimal returns "0", the button is
                    // hidden. Otherwise it shows the formatted price with a trailing "+", so a
                    // formatted "45" becomes "$45+".
                    if (mainActivity.getDecimal(Double.parseDouble(reservationServices.getPrice().isEmpty() ? "0.00" : reservationServices.getPrice())).equals("0")){
                        btnCost.setVisibility(View.GONE);
                    }else {
                        btnCost.setVisibility(View.VISIBLE);
                        btnCost.setText("$" + mainActivity.getDecimal(Double.parseDouble(reservationServices.getPrice().isEmpty() ? "0.00" : reservationServices.getPrice())) + "+");
                    }
                } else {
                    btnCost.setVisibility(View.VISIBLE);
                    // For any other app name the button always shows, with no "+", even when the
                    // price is zero.
                    btnCost.setText("$" + mainActivity.getDecimal(Double.parseDouble(reservationServices.getPrice().isEmpty() ? "0.00" : reservationServices.getPrice())));
                }
                // Reached only when the price parsed. The button then takes the app color.
                btnCost.setBackgroundColor(mainActivity.getColorApp());
            } catch (Exception e) {
                LogHelper.log("err", "error >>> " + e.toString());
                e.printStackTrace();
                // A null or non-numeric price, or a null name, ends here, and the price button is
                // hidden.
                btnCost.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Called with a category's name view and whether that category is now expanded.
     */
    public interface OnItemListener {
        void onImageChange(TextView textView, boolean b);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
