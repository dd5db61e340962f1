/*
 * Shows the user's transactions for one merchant in a scrolling list, first from the local store
 * and then from the server. onCreateView seeds arrayList from MyTransactionService and wires up
 * the adapter, the toolbar, scroll paging and swipe refresh. Paging and refresh both call
 * getMyTransaction with an offset and a page size of "10". Results return through the
 * OnApiRequestListener callbacks to setTransactions, which uses isPaginate and the swipe spinner's
 * state to decide whether to append or to wipe and replace the stored rows. A session-expired
 * error triggers a re-login followed by a fresh first-page request, and tapping a row opens
 * TransactionDetailsFragment.
 */
package jallatro.oishikusushi.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.activities.MainActivity;
import jallatro.oishikusushi.adapter.EndlessRecylerviewListener;
import jallatro.oishikusushi.adapter.TransactionAdapter;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.base.BaseFragment;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.RespTransaction;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.MyTransactionService;
import jallatro.oishikusushi.models.realm.UserInfoService;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.util.ArrayList;

public class TransactionFragment extends BaseFragment<MainActivity>
        implements OnApiRequestListener{


    @BindView(R.id.rv_transaction)RecyclerView rvTransaction;
    @BindView(R.id.rl_empty_view_transaction)RelativeLayout rlEmptyView;
    @BindView(R.id.swipe_refresh_layout_transaction)SwipeRefreshLayout swipe_refresh_layout_transaction;
    @BindView(R.id.tv_empty_transaction)TextView tvEmptyTitle;
    @BindView(R.id.toolbar_layout)View toolBarLayout;
    @BindView(R.id.tv_empty_subtitle_transaction)TextView tvEmptySubtitle;

    @BindString(R.string.your_transaction) String yourTransaction;
    @BindString(R.string.empty_title_transactions) String getEmptyTransactionTitle;
    @BindString(R.string.empty_subtitle_transactions) String emptyTransactionSub;
    @BindString(R.string.processing_data) String processing;
    @BindString(R.string.warn_invalid_session) String warnSession;
    @BindString(R.string.not_available) String notAvailable;

    /**
     * Toolbar and dialog color, also passed to the details screen. newInstance sets it, and
     * onCreateView overwrites it with getColorApp unless that call throws.
     */
    private int color;

    private String freebieId;
    private ApiServiceHelper apiServiceHelper;
    private TransactionAdapter transactionAdapter;
    private MyTransactionService myTransactionService;
    private MerchantInfoService merchantInfoService;
    private UserInfoService userInfoService;
    private LinearLayoutManager mLinearLayoutManager;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    private Bundle bundle;

    private String tabName;

    private RetrofitSingleton retrofitSingleton;

    /**
     * The list the adapter is built from. The fragment mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<RespTransaction> arrayList = new ArrayList<>();

    public static TransactionFragment newInstance(int color){
        TransactionFragment transactionFragment = new TransactionFragment();
        transactionFragment.color = color;
        return transactionFragment;
    }

    /**
     * True only while a scroll-triggered page request is outstanding. setTransactions and
     * onApiRequestFailed reset it, so the next scroll can request again.
     */
    private boolean isPaginate = false;

    public TransactionFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        myTransactionService = new MyTransactionService();
        merchantInfoService = new MerchantInfoService();
        userInfoService = new UserInfoService();
        retrofitSingleton = RetrofitSingleton.getInstance();



        getBaseActivity().loadLocale();

        View rootView = inflater.inflate(R.layout.fragment_transaction,null,false);

        // Binding has to happen before any @BindView field or @BindString value is touched below.
        ButterKnife.bind(this,rootView);
        apiServiceHelper = new ApiServiceHelper(this);

        LogHelper.log("de","merchant name >> "+getBaseActivity().getMerchantName());
        LogHelper.log("size","size >> "+arrayList.size());

        // Seeds the list from locally stored transactions whose merchant name matches
        // MERCHANT_ID's merchant, so cached rows show before any network reply.
        arrayList.clear();
        arrayList.addAll(myTransactionService.findAllMerchantName(merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID)));

        transactionAdapter = new TransactionAdapter(getContext(),arrayList);

        rvTransaction.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTransaction.setLayoutManager(mLinearLayoutManager);

        rvTransaction.setAdapter(transactionAdapter);

        try {
            // The try covers the color lookup and the toolbar setup. If either throws, the error
            // is only printed and color keeps the value from newInstance.
            color =getBaseActivity().getColorApp();
            getBaseActivity().initCustomActionBar(toolBarLayout,getString(R.string.your_transaction),true,false, new BaseActivity.OnActionBarListener() {
                @Override
                public void leftViewDone(boolean showLeftView, ImageView leftView) {
                    // The back action fires only when the activity reported the left view as
                    // shown.
                    leftView.setOnClickListener(view -> {
                        if(showLeftView) {
                            getBaseActivity().onBackPressed();
                        }

                    });
                }

                @Override
                public void centerViewDone(TextView centerView) {
                    centerView.setText(yourTransaction);
                    centerView.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                }

                @Override
                public void rightViewDone(View rightView, TextView centerView) {

                }
            },color);

        }catch (Exception ex){
            ex.printStackTrace();
        }

        // Each time the scroll listener asks for another page, a request is sent for ten more rows
        // from the server.
        rvTransaction.addOnScrollListener(new EndlessRecylerviewListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {

                LogHelper.log("ke","curr page tranmsaction "+current_page);

                // The offset grows ten per page. For example, current_page 2 gives pr = 20, so the
                // request asks for rows from offset "20" with limit "10".
                final int pr=current_page*10;
                // A page is requested only while the list size differs from
                // AppConstant.PAGE_COUNT. Setting isPaginate first lets setTransactions treat the
                // reply as an appended page.
                if(arrayList.size() != AppConstant.PAGE_COUNT) {
                    isPaginate = true;
                    LogHelper.log("page","page count "+pr);
                    LogHelper.log("page","page size "+arrayList.size());
                    apiServiceHelper.getMyTransaction("my_transactions_per_merchant",getBaseActivity().getSessionApp(), String.valueOf(pr),"10",AppConstant.MERCHANT_ID);
                    LogHelper.log("page","page "+current_page);

                }
            }
        });



        swipe_refresh_layout_transaction.setOnRefreshListener(()-> {
            // A swipe refresh always restarts at offset "0". The static reset is paired with each
            // offset-0 request here and in refresh.
            if(getBaseActivity().isNetworkAvailable()){
                retrofitSingleton.changeBaseUrlDistance("https://rewards-service.example/");

                apiServiceHelper.getMyTransaction("my_transactions_per_merchant",getBaseActivity().getSessionApp(), "0","10",AppConstant.MERCHANT_ID);
                EndlessRecylerviewListener.reset();
            }
            else{
                // With no network no API callback will arrive, so the spinner is stopped here or
                // it would keep spinning.
                getBaseActivity().noConnectionDialog("",color);
                swipe_refresh_layout_transaction.setRefreshing(false);
            }
        });


        // Row taps copy the tapped transaction's fields into the Bundle that
        // TransactionDetailsFragment receives as arguments.
        transactionAdapter.setLoadListener((int position) -> {

            TransactionDetailsFragment transactionDetailsFragment = new TransactionDetailsFragment();

            Bundle bundle = new Bundle();
            bundle.putString("title",transactionAdapter.getTransactionAt(position).getTitle());
            bundle.putString("description",transactionAdapter.getTransactionAt(position).getDescription());
            try{
                // Empty points or amount become "0.00". If either getter result throws, for
                // example a null on isEmpty, the catch skips the rest of this block, so "amount"
                // (or both keys) may be absent, while the keys set below are still filled.
                bundle.putString("points", transactionAdapter.getTransactionAt(position).getPointsEarned().isEmpty() ? "0.00" : transactionAdapter.getTransactionAt(position).getPointsEarned());
                bundle.putString("amount", transactionAdapter.getTransactionAt(position).getAmount().isEmpty() ? "0.00" : transactionAdapter.getTransactionAt(position).getAmount());
            }catch (Exception e){
                e.printStackTrace();
            }
            bundle.putString("type",transactionAdapter.getTransactionAt(position).getTransactionType());
            bundle.putString("date",transactionAdapter.getTransactionAt(position).getTransactionDate());
            bundle.putString("id",transactionAdapter.getTransactionAt(position).getTransactionId());
            bundle.putString("reason",transactionAdapter.getTransactionAt(position).getReason());
            bundle.putString("status",transactionAdapter.getTransactionAt(position).getStatus());
            bundle.putString("transactionStatus",transactionAdapter.getTransactionAt(position).getStatusComment());
            bundle.putString("freebie_id",transactionAdapter.getTransactionAt(position).getRewardIdFreebie());
            bundle.putString("tab","Transaction Details");
            bundle.putInt("color",color);
            transactionDetailsFragment.setArguments(bundle);


            // The details screen replaces the container fl_transaction under the tag "TRANSACTION
            // DETAILS WITH QR".
            getBaseActivity().navigateToFragment(transactionDetailsFragment,"TRANSACTION DETAILS WITH QR",R.id.fl_transaction,"");
        });

        rvTransaction.getAdapter().notifyDataSetChanged();

        initEmptyViews();

        return rootView;
    }

    /**
     * Runs on creation and after every setTransactions, so the empty state tracks the stored data.
     */
    private void initEmptyViews(){
        tvEmptyTitle.setText(getEmptyTransactionTitle);
        tvEmptySubtitle.setText(emptyTransactionSub);

        checkHistory();
    }


    private void checkHistory(){


        // Visibility is decided by the local store for this merchant, not by arrayList. The empty
        // view is hidden as soon as any matching row is stored.
        if(myTransactionService.findAllMerchantName(merchantInfoService.getMerchantName(AppConstant.MERCHANT_ID)).size()>0){
            rlEmptyView.setVisibility(View.GONE);
            rvTransaction.getAdapter().notifyDataSetChanged();
        }else {
            rlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the first page again without the swipe spinner. Because neither branch in
     * setTransactions applies then, the reply is only appended to arrayList.
     */
    public void refresh(){
        LogHelper.log("debug_claim","getBaseActivity().getSessionApp() 2 >>> [hidden]");
        apiServiceHelper.getMyTransaction("my_transactions_per_merchant",getBaseActivity().getSessionApp(), "0","10",AppConstant.MERCHANT_ID);
        EndlessRecylerviewListener.reset();
    }

    /**
     * During a swipe refresh this just stops the spinner. Otherwise it scrolls back to the top
     * before redrawing.
     */
    public void refreshList(){
        if(swipe_refresh_layout_transaction.isRefreshing()){
            swipe_refresh_layout_transaction.setRefreshing(false);
            rvTransaction.getAdapter().notifyDataSetChanged();
        }else {
            rvTransaction.smoothScrollToPosition(0);
            rvTransaction.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * mLinearLayoutManager is set in onCreateView, so this redraw does nothing before the view
     * exists.
     */
    public void paginate(){
        if(mLinearLayoutManager!=null) {
            rvTransaction.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Entry point for every successful transactions reply. The two branches below can add to the
     * store, and arrayList is appended in every case.
     */
    public void setTransactions(ArrayList<RespTransaction> respTransaction){

        LogHelper.log("size","isPaginate fragment >> "+isPaginate);
        // For a scroll-loaded page, the rows are stored as well as shown.
        if(isPaginate){
            isPaginate = false;

            myTransactionService.saveAll(respTransaction);
            paginate();
        }

        if(swipe_refresh_layout_transaction.isRefreshing()){
            arrayList.clear();
            myTransactionService.deleteAll();
            myTransactionService.saveAll(respTransaction);

            refreshList();
            swipe_refresh_layout_transaction.setRefreshing(false);
        }

        arrayList.addAll(respTransaction);
        LogHelper.log("size","array list size >> "+arrayList.size());
        LogHelper.log("size","array list size 1>> "+myTransactionService.findAll().size());

        // checkHistory redraws once the store holds matching rows. That redraw picks up the rows
        // just appended, since refreshList ran before the append.
        initEmptyViews();

    }


    @Override
    public void onApiRequestStart(String request_type) {
        // The progress dialog appears only for transaction requests. The re-login request shows
        // none of its own.
        if(request_type.equals("my_transactions_per_merchant")){
            getBaseActivity().showProgressDialog("", processing);
        }
    }

    @Override
    public void onApiRequestFailed(String request_type, Throwable throwable) {

        // Failure clears the dialog, the paging flag and the spinner together, so none stays stuck
        // after a network error.
        getBaseActivity().dismissProgressDialog();
        LogHelper.log("err","error >> "+throwable.toString());
        isPaginate = false;
        swipe_refresh_layout_transaction.setRefreshing(false);
        // The toast falls back to toString when the throwable has no message.
        getBaseActivity().showToast(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
    }

    @Override
    public void onApiRequestSuccess(String request_type, Object response) {

        // The dialog is dismissed before checking the request type, so every reply closes it.
        getBaseActivity().dismissProgressDialog();
        if(request_type.equals("my_transactions_per_merchant")){
            UniversalModelWithCount universalModel = (UniversalModelWithCount) response;

            // Only API_SUCCESS and API_ERROR are handled. Any other respcode leaves the screen
            // unchanged.
            if(universalModel.getRespcode().equals(AppConstant.API_SUCCESS)){
                LogHelper.log("response","result trans fragment>> "+universalModel.getRespmsg());
                setTransactions(getBaseActivity().transactionJson(universalModel));

            }else if(universalModel.getRespcode().equals(AppConstant.API_ERROR)){

                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().showToast(msg);
                // When the error message equals the invalid-session text, the app logs in again
                // with the stored mobile number instead of only showing the toast.
                if(msg.equals(warnSession)){
                    apiServiceHelper.getLoginCustomIntegration("login_custom_integration",userInfoService.getMobile(),AppConstant.MERCHANT_ID);
                }

            }
        }else if(request_type.equals("login_custom_integration")){

            UniversalModel universalModel = (UniversalModel) response;

            if(universalModel.getRespcode().equals(AppConstant.API_SUCCESS)){

                getBaseActivity().loginSession(universalModel,"GalleryFragment");

                apiServiceHelper.getMyTransaction("my_transactions_per_merchant",getBaseActivity().getSessionApp(), "0","10",AppConstant.MERCHANT_ID);

            }else if(universalModel.getRespcode().equals(AppConstant.API_ERROR)){

                String msg = (String) universalModel.getRespmsg();
                getBaseActivity().dismissProgressDialog();
                getBaseActivity().showToast(msg);
            }
        }

    }
}
