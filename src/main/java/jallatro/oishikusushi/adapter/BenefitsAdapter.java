/*
 * Shows one card per reward tier of a merchant in a RecyclerView, with a nested list of that
 * tier's benefits inside each card. onBindViewHolder picks a badge by position, loads merchant
 * logos and fills the point-range and required-points texts. It then copies the tier's benefits,
 * tagged with the tier's status level, into a RealmList and hands it to a new
 * BenefitsContentAdapter. The shared OnItemListener receives the card's text views, its background
 * picture and every benefit icon, so setOnItemListener must be called before the first bind. The
 * context must be a MainActivity, which also formats the numbers.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.Benefit;
import jallatro.oishikusushi.models.RespMerchantInfo;
import jallatro.oishikusushi.models.RespRewardBenefits;
import jallatro.oishikusushi.singletons.GlideSingleton;
import jallatro.oishikusushi.singletons.PicassoSingleton;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder>{

    private Context context;
    private List<RespRewardBenefits> list;
    private OnItemListener onItemListener;
    /**
     * The same context cast to MainActivity. The constructor throws ClassCastException for any
     * other context.
     */
    private MainActivity mainActivity;
    private String merchantName;
    /**
     * reqPoints and range are scratch values rewritten on every bind. They carry nothing from one
     * row to the next.
     */
    private String reqPoints;
    private String range;
    private List<RespMerchantInfo> respMsgMerchantBalList;
    private String rewardType;
    private PicassoSingleton picassoSingleton;
    private GlideSingleton glideSingleton;
    private LinearLayoutManager mLinearLayoutManager;

    // data is passed into the constructor
    public BenefitsAdapter(Context context, List<RespRewardBenefits> list, String merchantName, String rewardType,
                           List<RespMerchantInfo> respMsgMerchantBalList) {
        this.context = context;
        this.list = list;
        this.mainActivity = (MainActivity)context;
        this.merchantName = merchantName;
        this.rewardType = rewardType;
        this.respMsgMerchantBalList = respMsgMerchantBalList;
        picassoSingleton = PicassoSingleton.getInstance();
        glideSingleton = GlideSingleton.getInstance();
    }

    // inflates the cell layout from xml when needed
    @Override
    public BenefitsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_benefits, parent, false);
        return new BenefitsViewHolder(view);
    }


    // binds the data to the views in each cell
    @Override
    public void onBindViewHolder(BenefitsViewHolder holder, int position) {
        RespRewardBenefits data = list.get(position );

        LogHelper.log("ee", "status level >> "+data.getStatusLevel());
        RealmList<Benefit> realmBenefits = new RealmList<>();
        ArrayList<Benefit> arrayList = new ArrayList<>();
        // Blanked first, so that a recycled holder does not keep another tier's numbers if the try
        // block fails before they are set.
        holder.tvPoints.setText("");
        holder.tvReqPoints.setText("");

        try {
            // The badge is decoded at a fixed square size, using the _280sdp dimension for both
            // width and height.
            RequestOptions options = new RequestOptions()
                    .override(context.getResources().getDimensionPixelSize(R.dimen._280sdp), context.getResources()
                            .getDimensionPixelSize(R.dimen._280sdp));

            // Positions 0, 1 and 2 get the bronze, silver and gold badges, and every later
            // position gets the VIP badge.
            Glide.with(context)
                    .asBitmap()
                    .load(position == 0 ? R.drawable.img_bronze : position == 1 ? R.drawable.img_silver :
                            position == 2 ? R.drawable.img_gold : R.drawable.img_vip)
                    .apply(options)
                    .into(new BitmapImageViewTarget(holder.ivBenefitType) {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            holder.ivBenefitType.setImageBitmap(resource);
                        }
                    });

            // Every logo load targets the same holder.imageView. With an empty merchant list, the
            // view keeps whatever it showed before.
            for(RespMerchantInfo respMsgMerchantBal : respMsgMerchantBalList){
                String logoPath = "https://perks.example/public/pictures/905/";

                String imageUrl = logoPath+respMsgMerchantBal.getMerchantLogo();
                // The URL is evicted from Picasso's memory cache, and the request skips both the
                // memory and network caches, so the logo is fetched again on each bind.
                picassoSingleton.getPicasso().invalidate(imageUrl);
                picassoSingleton.getPicasso()
                        .load(imageUrl)
                        .error(R.drawable.app_logo)
                        .memoryPolicy(MemoryPolicy.NO_CACHE )
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .noFade()
                        .into(holder.imageView);
            }
            holder.tvMerchantName.setText(merchantName);
            holder.tvBenefitsLvl.setText(data.getRewardName());

            // Index of the following tier, whose goal point closes the upper end of this tier's
            // range.
            int nextPosition = position+1;
            // Both values go through Double.parseDouble, which throws on null or non-numeric text
            // and skips the rest of the try block. The text is localeFormat of the required
            // amount, a dash, the rounded conversion value, and " pt(s)".
            reqPoints = mainActivity.localeFormat(Double.parseDouble(data.getRequiredAmount()))+"-"+
                    mainActivity.getRoundOffValue(
                            Double.parseDouble(data.getAmountPointConversion()))+" pt(s)";

            // The last tier has no successor, so its texts are set here from its own goal point
            // alone. The successor lookup below throws for this tier, so these values are the ones
            // that stay on screen.
            if(position == (list.size()-1)){
                range = mainActivity.getDecimal(Double.parseDouble(data.getGoalPoint())) + " pt(s)";
                holder.tvPoints.setText(range);
                holder.tvReqPoints.setText(reqPoints);
            }

            int lastPosition = 3;

            // Only the tier at position 3 gets a white title. Other positions get the layout's
            // title color back.
            if (position == lastPosition) {
                try {
                    holder.tvBenefitsLvl.setTextColor(ContextCompat.getColor(context, R.color.white));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Restores the colors captured when the holder was created, so a holder recycled
                // from position 3 does not keep white title text.
                holder.tvBenefitsLvl.setTextColor(holder.defaultTitleColors);
            }

            arrayList.clear();
            realmBenefits.clear();

            LogHelper.log("ee", "realm size  existing>> "+data.getBenefits().size());

            // Each benefit is copied into a new Benefit carrying the tier's status level. A throw
            // in this loop, for example from parseInt on non-numeric text, skips the addAll below
            // and leaves the nested list empty.
            for(int key = 0; key < data.getBenefits().size(); key++){
                Benefit benefit = new Benefit();
                benefit.setId(data.getBenefits().get(key).getId());
                benefit.setStatusLevel(Integer.parseInt(data.getStatusLevel()));
                benefit.setRewardId(data.getBenefits().get(key).getRewardId());
                benefit.setDescription(data.getBenefits().get(key).getDescription());
                arrayList.add(benefit);
            }
            // Filled before the successor lookup below, so the last tier still gets its benefits
            // even though that lookup throws.
            realmBenefits.addAll(arrayList);

            LogHelper.log("ee", "realm size >> "+realmBenefits.size());
            // for the last item the next position is out of range; the exception is caught below
            LogHelper.log("ee", "eeee >> "+((mainActivity.getDecimalInt(Double.parseDouble(list.get(nextPosition).getGoalPoint())))-1));

            // The upper end is one below the next tier's goal as an int. For example, goals of
            // 1000 and 2500 end this range at 2499 when getDecimalInt returns the whole value.
            range = mainActivity.getDecimal(Double.parseDouble(data.getGoalPoint())) + "-" +
                    (mainActivity.getDecimalInt(Double.parseDouble(list.get(nextPosition).getGoalPoint()))-1) +" pt(s)";

            LogHelper.log("ee", "range >> "+range);

            holder.tvPoints.setText(range);
            holder.tvReqPoints.setText(reqPoints);
        } catch (Exception e){
            e.printStackTrace();
            LogHelper.log("err", "error range >> "+e.toString());
        }

        // Runs outside the try block and is dereferenced without a check, so it throws
        // NullPointerException if no listener was set.
        onItemListener.onLoad(holder.tvMerchantName, holder.tvPoints, holder.tvReqPoints);
        onItemListener.onLoadBackground(data.getPicture(), holder.ll_back);

        // A new nested adapter is built on every bind, backed by the unmanaged RealmList filled
        // above.
        BenefitsContentAdapter benefitsContentAdapter = new BenefitsContentAdapter(context, realmBenefits);
        holder.rvBenefits.setHasFixedSize(true);


        // A new manager is needed per nested list, because a LayoutManager cannot be attached to
        // two RecyclerViews at once. The field is simply overwritten on each bind.
        mLinearLayoutManager = new LinearLayoutManager(context);;
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvBenefits.setLayoutManager(mLinearLayoutManager);
        holder.rvBenefits.setAdapter(benefitsContentAdapter);
        holder.rvBenefits.getAdapter().notifyDataSetChanged();

        // BenefitsContentAdapter calls its listener without a null check. This assignment is in
        // place in time because nested rows bind on a later layout pass, after this method
        // returns.
        benefitsContentAdapter.setOnItemListener((view) -> {
            onItemListener.onLoadImageView(view);
        });

        LogHelper.log("ch", "size >> "+benefitsContentAdapter.getItemCount());
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one tier card's views. The fields are package-private so that the binding class can
     * assign them.
     */
    public class BenefitsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_benefits_level) TextView tvBenefitsLvl;
        @BindView(R.id.tv_points_system) TextView tvPoints;
        @BindView(R.id.tv_req_points_system) TextView tvReqPoints;
        @BindView(R.id.iv_benefit_type) ImageView ivBenefitType;
        @BindView(R.id.ll_back) LinearLayout ll_back;
        @BindView(R.id.tv_merchant_name_ben) TextView tvMerchantName;
        @BindView(R.id.rv_benefits_content) RecyclerView rvBenefits;
        @BindView(R.id.iv_company_logo_adapter) ImageView imageView;

        @BindString(R.string.not_available) String notAvailable;

        /**
         * Title colors read right after binding and before any bind changes them. They are used to
         * undo the white title given to position 3.
         */
        ColorStateList defaultTitleColors;

        public BenefitsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTitleColors = tvBenefitsLvl.getTextColors();
        }
    }

    /**
     * Callbacks for the host. onLoad and onLoadBackground run once per tier bind, and
     * onLoadImageView runs once per benefit row bind.
     */
    public interface OnItemListener{
        void onLoad(TextView tvMerchantName, TextView tvPoints, TextView tvReqPoints);

        void onLoadBackground(String imageUrl, LinearLayout llBack);

        void onLoadImageView(ImageView imageView);
    }

    /**
     * Must be called before the RecyclerView binds any row.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
