/*
 * Lists the benefits of one reward tier. Each row shows a check or uncheck icon chosen by the
 * benefit's status level, and shows the benefit's description, falling back to a not-available
 * string when it is empty. The listener receives each row's icon after the icon is set, so
 * setOnItemListener must be called before any row is bound.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.Benefit;

import io.realm.RealmList;

public class BenefitsContentAdapter  extends RecyclerView.Adapter<BenefitsContentAdapter.BenefitsContentViewHolder> {

    private Context context;
    private RealmList<Benefit> list;
    /**
     * Scratch holder for the benefit currently being bound, overwritten on each bind.
     */
    private Benefit benefit;
    private OnItemListener onItemListener;

    // data is passed into the constructor
    public BenefitsContentAdapter(Context context, RealmList<Benefit> list) {
        this.context = context;
        this.list = list;
    }

    // inflates the cell layout from xml when needed
    @Override
    public BenefitsContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_benefits_adapter, parent, false);
        return new BenefitsContentViewHolder(view);
    }


    // binds the data to the views in each cell
    @Override
    public void onBindViewHolder(BenefitsContentViewHolder holder, int position) {
        benefit = list.get(position);
        LogHelper.log("ee", "new benefit status adapter>> "+benefit.getStatusLevel());

        // A nonzero status level shows the check mark and zero shows the uncheck mark.
        // BenefitsAdapter copies the tier's status level into every benefit, so all rows of one
        // tier show the same icon.
        if (benefit.getStatusLevel() != 0) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check_mark_custom));
        } else {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uncheck_mark_custom));
        }

        // Dereferenced without a check, so a missing listener throws NullPointerException here.
        onItemListener.onLoad(holder.imageView);
        // An empty description shows notAvailable, and a null description throws
        // NullPointerException.
        holder.tvBenefit.setText(benefit.getDescription().isEmpty() ? holder.notAvailable : benefit.getDescription());
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // Backed directly by the RealmList passed in, with no copy made.
        return list.size();
    }

    public class BenefitsContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_benefit_adapter) TextView tvBenefit;
        @BindView(R.id.iv_icon) ImageView imageView;

        @BindString(R.string.not_available) String notAvailable;

        public BenefitsContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemListener{
        void onLoad(ImageView imageView);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
