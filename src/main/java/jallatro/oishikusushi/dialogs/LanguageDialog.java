/*
 * Lists the available languages in a centred dialog with Cancel and Apply buttons, and changes the
 * app locale when Apply is pressed. onCreateDialog inflates and binds the layout. It loads every
 * language from LanguageService into arrayList, which the adapter shares, then shows either the
 * list or an empty-state panel. Apply reads the language code from LanguageService, passes it to
 * BaseActivity.setNewLocale, and closes the dialog. The dialog must be hosted by a BaseActivity.
 */
package jallatro.oishikusushi.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.adapter.LanguageAdapter;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.models.language.Language;
import jallatro.oishikusushi.models.realm.LanguageService;

import java.util.ArrayList;

public class LanguageDialog extends DialogFragment {

    private Dialog mDialog;
    private BaseActivity baseActivity;

    @BindView(R.id.rl_empty_view_language)
    RelativeLayout rlEmptyLanguage;
    @BindView(R.id.rv_language)
    RecyclerView rvLanguage;
    private ArrayList<Language> arrayList = new ArrayList<>();
    private LanguageAdapter languageAdapter;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_apply)
    Button btnApply;

    @BindView(R.id.tv_empty_language)
    TextView tvEmptyLang;
    @BindView(R.id.tv_empty_subtitle_language)
    TextView tvEmptySubLang;

    private LinearLayoutManager mLinearLayoutManager;

    private LanguageService languageService;

    public static LanguageDialog newInstance() {
        LanguageDialog fragment = new LanguageDialog();
        return fragment;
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
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_language_selection, null);
        ButterKnife.bind(this, view);

        // Throws ClassCastException if the hosting activity is not a BaseActivity. The cast is
        // kept in a field because the Apply handler needs it after onCreateDialog returns.
        baseActivity = (BaseActivity) getActivity();
        languageService = new LanguageService();
        arrayList.clear();
        // The adapter receives this same list, so it shows exactly what findAll returned at the
        // time the dialog was built.
        arrayList.addAll(languageService.findAll());

        languageAdapter = new LanguageAdapter(getContext(), arrayList);
        rvLanguage.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLanguage.setLayoutManager(mLinearLayoutManager);
        rvLanguage.setAdapter(languageAdapter);

        initEmptyViews();

        mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        // set width/height
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return mDialog;
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id. mDialog is set in
     * onCreateDialog, which has always run before a button can be clicked.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_apply})
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                mDialog.dismiss();
                break;

            case R.id.btn_apply:
                LogHelper.log("lang", "lang code selected " + languageService.getLanguageCode(true));
                // The code is fetched once for the log and again for the call, so both reads go to
                // LanguageService separately.
                baseActivity.setNewLocale(languageService.getLanguageCode(true), true);
                mDialog.dismiss();
                break;
        }
    }

    private void initEmptyViews() {
        // The texts come from the activity's base context resources, so they follow that context's
        // configuration.
        tvEmptyLang.setText(baseActivity.getBaseContext().getResources().getString(R.string.empty_title_language));
        tvEmptySubLang.setText(baseActivity.getBaseContext().getResources().getString(R.string.empty_subtitle_language));
        checkPromo();
    }

    /**
     * Shows the empty panel when findAll returned nothing, and otherwise hides it and refreshes
     * the adapter with the loaded list.
     */
    private void checkPromo() {
        if (arrayList.size() > 0) {
            rlEmptyLanguage.setVisibility(View.GONE);
            rvLanguage.getAdapter().notifyDataSetChanged();
        } else {
            rlEmptyLanguage.setVisibility(View.VISIBLE);
        }
    }

    public interface SetClickListener {
        void onLoad(EditText confirmPassEdt, Button confirmReset, Button cancelButton);

        void onClickDone(String confirmPassword);
    }

    private SetClickListener setClickListener;

    /**
     * click listener
     */
    public void setClickListener(LanguageDialog.SetClickListener listener) {
        this.setClickListener = listener;
    }
}
