/*
 * Lists languages as checkable rows and keeps the chosen one in LanguageService. On bind, a row is
 * checked and tinted with the accent colour only when its name equals the one
 * languageService.getLanguage(true) returns. Every other row is unchecked, tinted white and
 * written back as not selected. A tap clears every stored selection, flips the tapped row, stores
 * the new state for its id and refreshes the list, so each row re-reads its state from the
 * service.
 */
package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.language.Language;
import jallatro.oishikusushi.models.realm.LanguageService;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private Context context;
    private List<Language> list;
    /**
     * Holds the entry bound most recently; every bind overwrites it.
     */
    private Language language;
    private LanguageService languageService;
    private BaseActivity baseActivity;

    public LanguageAdapter(Context context, List<Language> list) {
        this.context = context;
        this.list = list;
        this.languageService = new LanguageService();
        // The cast requires a BaseActivity context.
        this.baseActivity = (BaseActivity) context;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_language, parent, false);
        return new LanguageHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        language = list.get(position);
        // This local shadows the field and holds only the display name.
        String language = this.language.getName();
        holder.tvLagunage.setText(language);

        // The stored selection is matched by name here, while all writes to the service go by id.
        if(list.get(position).getName().equals(languageService.getLanguage(true))){
            holder.tvLagunage.setChecked(true);
            // Tinting the check mark needs API 21, so on older devices only the checked state
            // changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.tvLagunage.setCheckMarkTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent)));
            }
        } else {
            holder.tvLagunage.setChecked(false);
            // Binding an unselected row also writes false for its id, so drawing the list changes
            // what is stored.
            languageService.updateLanguage(list.get(position).getId(), false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.tvLagunage.setCheckMarkTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            }
        }

        holder.tvLagunage.setOnClickListener(view -> {
            // Tapping a checked row leaves no language selected, while tapping an unchecked row
            // makes it the only selected language.
            if(holder.tvLagunage.isChecked()) {
                clearSelected(holder);
                holder.tvLagunage.setChecked(false);
                languageService.updateLanguage(list.get(position).getId(), false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.tvLagunage.setCheckMarkTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
                }
            } else {
                clearSelected(holder);
                holder.tvLagunage.setChecked(true);
                languageService.updateLanguage(list.get(position).getId(), true);
                LogHelper.log("serv", "id >>>> " + list.get(position).getId());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.tvLagunage.setCheckMarkTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class LanguageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checked_textview)
        CheckedTextView tvLagunage;
        @BindView(R.id.card_view)
        CardView cardView;

        public LanguageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void clearSelected(LanguageHolder holder){
        // The loop writes false for every id. The holder updates inside it only repeat the same
        // unchecked state on the tapped row.
        for(Language l : list){
            languageService.updateLanguage(l.getId(), false);
            holder.tvLagunage.setChecked(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.tvLagunage.setCheckMarkTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            }
        }
        // The rebind happens on the next layout pass, after this click handler has stored the new
        // state, so every row is redrawn from the updated service.
        notifyDataSetChanged();
    }
}
