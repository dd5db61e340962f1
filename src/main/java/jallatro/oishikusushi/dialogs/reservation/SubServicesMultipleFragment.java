/*
 * Shows a dialog of service categories with checkable services, keeps the user's picks, and on
 * submit asks a booking API for specialists and then for their availability. onCreateDialog loads
 * the categories, builds one adapter group per category, and restores earlier picks either from
 * the stored selection or from the products text of an existing reservation. Each tap updates
 * arrChecked and arrStrChecked and rewrites the stored selection. submitSubCategories reports the
 * picks to the listener and starts two chained requests, and each outcome reaches the listener
 * through onSpecialist and onScheduledTime. Both requests run on a shared Retrofit instance whose
 * base URL is switched before each call and switched back in the response handlers.
 */
package jallatro.oishikusushi.dialogs.reservation;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jallatro.oishikusushi.R;
import jallatro.oishikusushi.adapter.reservation.MultiCheckServicesAdapter;
import jallatro.oishikusushi.base.BaseActivity;
import jallatro.oishikusushi.helper.ApiServiceHelper;
import jallatro.oishikusushi.helper.AppConstant;
import jallatro.oishikusushi.helper.LogHelper;
import jallatro.oishikusushi.interfaces.OnApiRequestListener;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.realm.MerchantInfoService;
import jallatro.oishikusushi.models.realm.reservation.ReservationAllService;
import jallatro.oishikusushi.models.realm.reservation.ResvPerMerchantCategoryService;
import jallatro.oishikusushi.models.realm.reservation.SelectSubCategoryService;
import jallatro.oishikusushi.models.realm.reservation.SpecialistAvailabilityService;
import jallatro.oishikusushi.models.reservation.FilterSubServices;
import jallatro.oishikusushi.models.reservation.InterestId;
import jallatro.oishikusushi.models.reservation.MultiCheckServices;
import jallatro.oishikusushi.models.reservation.RespResvThisMonth;
import jallatro.oishikusushi.models.reservation.RespService;
import jallatro.oishikusushi.models.reservation.RespSpecialistAvailability;
import jallatro.oishikusushi.singletons.RetrofitSingleton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own API listener, so replies to both request ids arrive in onApiRequestSuccess or
 * onApiRequestFailed.
 */
public class SubServicesMultipleFragment extends DialogFragment implements OnApiRequestListener {

    @BindView(R.id.tv_title_header)
    TextView tvTitleHeader;

    @BindView(R.id.rv_sub_services_listing)
    RecyclerView recyclerView;
    /**
     * Group h of the adapter is built from arrayList entry h, so a group index doubles as an index
     * into arrayList.
     */
    private MultiCheckServicesAdapter multiCheckServicesAdapter;
    private List<MultiCheckServices> list = new ArrayList<>();

    @BindView(R.id.btn_sub_categories)
    Button btnSubmitSubCategories;
    private InterestId interestId;
    private FilterSubServices filterSubServices = new FilterSubServices();
    private OnSelectCategoryListener onSelectCategoryListener;
    /**
     * Categories loaded from the store, in the same order as the adapter groups.
     */
    private ArrayList<RespService> arrayList = new ArrayList<>();
    /**
     * Selected services with their group and child positions; the whole list is saved after each
     * tap and read on submit.
     */
    private ArrayList<InterestId> arrChecked = new ArrayList<>();
    /**
     * Names of the selected services, used only to rebuild the reservation's products text;
     * remove(Object) drops just the first equal name.
     */
    private ArrayList<String> arrStrChecked = new ArrayList<>();

    private View view;
    private StringBuilder categoryList, categoryId;

    private ReservationAllService reservationAllService;

    private ApiServiceHelper apiServiceHelper;
    private MultiCheckServices multiCheckServices;
    private BaseActivity baseActivity;
    private int color;
    /**
     * Date text given to newInstance; it is parsed only after the specialist request succeeds.
     */
    private String date;
    /**
     * When non-null, initial picks are read from this object's products text and each tap rewrites
     * that text.
     */
    private RespResvThisMonth respResvThisMonth;
    private ResvPerMerchantCategoryService resvPerMerchantCategoryService;
    private MerchantInfoService merchantInfoService;
    private SelectSubCategoryService selectSubCategoryService;
    private RetrofitSingleton retrofitSingleton;
    /**
     * Total minutes from the specialist reply, passed to both success callbacks.
     */
    private int time;
    private StringBuilder products;

    /**
     * A null respResvThisMonth makes the dialog restore picks from the stored selection and parse
     * date with getSDFNewFormat or getSDFDateFull.
     */
    public static SubServicesMultipleFragment newInstance(String date, RespResvThisMonth respResvThisMonth) {
        SubServicesMultipleFragment dialog = new SubServicesMultipleFragment();
        dialog.date = date;
        dialog.respResvThisMonth = respResvThisMonth;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the keyboard hidden and applies the dialog animation style to the window built in
        // onCreateDialog.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because it becomes the content of the Dialog built at the end;
        // binding must happen before the views are styled below.
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_sub_services, null);
        ButterKnife.bind(this, view);
        baseActivity = (BaseActivity) getActivity();
        resvPerMerchantCategoryService = new ResvPerMerchantCategoryService();
        merchantInfoService = new MerchantInfoService();
        selectSubCategoryService = new SelectSubCategoryService();
        reservationAllService = new ReservationAllService();
        apiServiceHelper = new ApiServiceHelper(this);
        retrofitSingleton = RetrofitSingleton.getInstance();
        // If the app colour cannot be read, the error is printed and the header and button keep
        // their layout colours.
        try {
            color = baseActivity.getColorApp();
            tvTitleHeader.setBackgroundColor(color);
            btnSubmitSubCategories.setBackgroundColor(color);
        }catch (Exception e){
            e.printStackTrace();
        }
        arrayList.clear();
        // The same literal "11" is also sent as the merchant id in both API calls.
        arrayList.addAll(resvPerMerchantCategoryService.findAllByMerchantId("11"));

        // the group index is appended to the title so the click listener can find the category again
        for (int i = 0; i < arrayList.size(); i++) {
            // For example, a category named Nails at index 2 gets the title "Nails 2".
            multiCheckServices = new MultiCheckServices(arrayList.get(i).getName() + " " + i, arrayList.get(i).getServices());
            list.add(this.multiCheckServices);
        }

        LogHelper.log("mn", "size >>> " + list.size());

        multiCheckServicesAdapter = new MultiCheckServicesAdapter(getContext(), list);
        LogHelper.log("mn", "filterSubServices.getInterests().size()  >> " + filterSubServices.getInterests().size());
        // Passes every group index to expandGroup, from last to first.
        for (int i = multiCheckServicesAdapter.getGroups().size() - 1; i >= 0; i--) {
            multiCheckServicesAdapter.expandGroup(i);
        }

        // Re-checks each stored parent and child position through checkService, so the stored
        // positions must still match the current category order.
        if(respResvThisMonth == null && selectSubCategoryService.findAll().size() > 0){
            for(InterestId interestId : selectSubCategoryService.findAll()){
                checkService(interestId.getParentPosition(), interestId.getChildPosition());
            }
        }

        // Runs on each child tap: after and before split the group title at a space, and the after
        // part must parse as the arrayList index. An exception at any step is printed and the rest
        // of that tap's work is skipped.
        multiCheckServicesAdapter.setChildClickListener((view, checked, group, pos) -> {
            try {
                String title = group.getTitle();
                String after = baseActivity.after(title, " ");
                String before = baseActivity.before(title, " ");
                LogHelper.log("mnb", "after text >>>>>>>> " + after);

                int parents = Integer.valueOf(after);
                LogHelper.log("mnb", "group >>> " + group.getTitle() + " >>> checked >>> " + checked + " >>> id >> " + pos);
                String strName = arrayList.get(parents).getServices().get(pos).getName();
                String strServiceID = arrayList.get(parents).getServices().get(pos).getId();
                LogHelper.log("mnb", "parent >>>> " + parents + " " + "group >>> " + group.getTitle() + " >>> checked >>> " + checked + " >>> id >> " + pos);
                // A check appends both an InterestId, carrying the category name from the title,
                // and the service name.
                if (checked) {
                    LogHelper.log("mnb", "service selected >>> " + arrayList.get(parents).getServices().get(pos).getName());
                    interestId = new InterestId(strName, strServiceID, before, checked, parents, pos);
                    arrChecked.add(interestId);
                    arrStrChecked.add(arrayList.get(parents).getServices().get(pos).getName());
                } else {
                    // An uncheck removes only the first entry with the same group and child
                    // positions.
                    Iterator<InterestId> iterator = this.arrChecked.iterator();
                    while (iterator.hasNext()) {
                        InterestId checkedId = iterator.next();
                        if (checkedId.getParentPosition() == parents && checkedId.getChildPosition() == pos) {
                            iterator.remove();
                            break;
                        }
                    }
                    this.arrStrChecked.remove(arrayList.get(parents).getServices().get(pos).getName());
                }

                // For an existing reservation, products becomes every selected name followed by ",
                // ", for example "Cut, Wash, ". ONCHANGE_SERVICE tells the next dialog that the
                // text has this form.
                if(respResvThisMonth != null){
                    respResvThisMonth.setProducts("");
                    StringBuilder stringBuilder = new StringBuilder();
                    for(String strSelected : arrStrChecked){
                        stringBuilder.append(strSelected + ", ");
                    }
                    AppConstant.ONCHANGE_SERVICE = true;
                    LogHelper.log("mnb","string builder >>>>>>>>>>>> " + stringBuilder.toString());
                    LogHelper.log("mnb","id <<< >>>  " + respResvThisMonth.getId());
                    respResvThisMonth.setProducts(stringBuilder.toString());
                    products = stringBuilder;
                    LogHelper.log("mnb"," respResvThisMonth. >>>>>>>>>>>> " + respResvThisMonth.getProducts() );
                }

                // Replaces the whole stored selection, so the store matches arrChecked after each
                // completed tap.
                selectSubCategoryService.deleteAll();
                selectSubCategoryService.saveAll(arrChecked);
                LogHelper.log("mnb"," selectSubCategoryService. >>>>>>>>>>>> " + selectSubCategoryService.findAll().size());

                LogHelper.log("mnb", "arrChecked size >>> " + arrChecked.size());
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        if(respResvThisMonth != null){
            multiCheckServicesAdapter.notifyDataSetChanged();
            String product = "";
            // The flag is cleared here. Text written by a tap is used as is; other text ending in
            // a space loses its last two characters, so "Cut, Wash, " becomes "Cut, Wash".
            if(AppConstant.ONCHANGE_SERVICE){
                AppConstant.ONCHANGE_SERVICE = false;
                product = respResvThisMonth.getProducts();
                LogHelper.log("mnb","product >>>>>>>>>>>>... "  + product);
            }else if(respResvThisMonth.getProducts().endsWith(" ")) {
                String newProduct = respResvThisMonth.getProducts().substring(0,respResvThisMonth.getProducts().length() - 2);
                product = newProduct;
            } else {
                product = respResvThisMonth.getProducts();
            }
            // "Cut, Wash, " splits into "Cut" and "Wash", because split drops trailing empty
            // strings; "Cut,Wash" gives the same result.
            List<String> items = Arrays.asList(product.split(",[ ]*"));
            LogHelper.log("mnb" , "product >>> " + items.size());
            // Compares every service of every group with every product name. Each match is checked
            // through checkService, so a name found in two groups is checked in both.
            for (int h = 0; h < multiCheckServicesAdapter.getGroups().size(); h++) {
                for (int q = 0; q < arrayList.get(h).getServices().size(); q++) {
                    LogHelper.log("mnb","size >>> >>> " + h);
                    for(String s : items){
                        LogHelper.log("mnb","product s >>> " + s + ">>>");
                        if (arrayList.get(h).getServices().get(q).getName().equals(s)){
                            checkService(h, q);
                        }
                    }
                }
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(multiCheckServicesAdapter);
        recyclerView.getAdapter().notifyDataSetChanged();
        // A titleless Dialog holding the inflated view, full width with wrapped height; a tap
        // outside closes it.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** Checks the service and counts it among the chosen ones, as a tap on it does. */
    private void checkService(int parent, int pos) {
        String name = arrayList.get(parent).getServices().get(pos).getName();
        multiCheckServicesAdapter.checkChild(true, parent, pos);
        arrChecked.add(new InterestId(name, arrayList.get(parent).getServices().get(pos).getId(), arrayList.get(parent).getName(), true, parent, pos));
        arrStrChecked.add(name);
    }

    public void setOnSelectCategoryListener(OnSelectCategoryListener onSelectCategoryListener) {
        this.onSelectCategoryListener = onSelectCategoryListener;
    }

    @OnClick(R.id.btn_sub_categories)
    public void submitSubCategories() {
        // A fresh FilterSubServices on each submit keeps repeated submits from piling up
        // interests.
        filterSubServices = new FilterSubServices();
        LogHelper.log("mn", "arrChecked >>> " + arrChecked.size());
        // With nothing selected, a toast is shown and no request is made, so the trims below never
        // run on empty builders.
        if (arrChecked.size() > 0) {
            categoryId = new StringBuilder();
            categoryList = new StringBuilder();
            for (InterestId interestId : arrChecked) {
                interestId.getServiceName();
                LogHelper.log("zxc", "id " + interestId.getServiceIds());
                filterSubServices.getInterests().add(interestId);
                categoryList.append(interestId.getServiceName()).append(",");
                categoryId.append(interestId.getServiceIds()).append(",");
            }
            LogHelper.log("zxc", "categoryId >> " + categoryId);
            LogHelper.log("zxc", "categoryList >> " + categoryList);
            LogHelper.log("zxc", "filterSubServices >> " + filterSubServices.getInterests().size());
            LogHelper.log("zxc", "baseActivity.getCurrentDate() >> " + baseActivity.getCurrentDate());

            // Drops the trailing comma: Cut and Wash give "Cut,Wash," and then "Cut,Wash".
            // categoryId itself keeps its comma when it is handed to the listener.
            String list = categoryList.toString().substring(0, categoryList.toString().length() - 1);
            // The listener must be set before submit; this call and the response handlers use it
            // without a null check.
            onSelectCategoryListener.onSelectedCategory("" + list, filterSubServices, categoryId);

            // The booking base URL must be set before the request, since the Retrofit instance is
            // shared.
            retrofitSingleton.changeBaseUrlDistance("https://bookings.example/admin/");
            apiServiceHelper.getSpecialistPerServiceReservation("get_specialist_per_service_", "11", categoryId.toString().substring(0, categoryId.length() - 1), baseActivity.getCurrentDate());
        } else {
            baseActivity.showToast("Error! You need to select Sub Categories.");
        }
    }

    /**
     * Nothing is shown while a request starts.
     */
    @Override
    public void onApiRequestStart(String requestId) {

    }

    @Override
    public void onApiRequestSuccess(String requestId, Object response) {
        // The request ids match the strings passed in submitSubCategories and in the chained
        // availability call.
        if (requestId.equals("get_specialist_per_service_")) {
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                // The total minutes are kept for the callbacks, and the specialist goes into the
                // global AppConstant.SPECIALIST.
                time = baseActivity.arrGetSpecialistPerService(universalModel).getTotalMins();
                AppConstant.SPECIALIST = baseActivity.arrGetSpecialistPerService(universalModel).getSpecialist();

                retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
                // For a reservation the date is parsed with getSDFDate; otherwise getSDFNewFormat
                // is tried, then getSDFDateFull. If every parse fails, formattedDate stays empty
                // and the request goes out with empty dates.
                String formattedDate = "";
                if(respResvThisMonth != null){
                    try {
                        LogHelper.log("res", "date  >>> " + date);
                        Date newDate = baseActivity.getSDFDate().parse(date);
                        formattedDate = baseActivity.getDateFormatter(newDate);
                        LogHelper.log("res", "date reserve >>> " + formattedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        Date newDate = baseActivity.getSDFNewFormat().parse(date);
                        formattedDate = baseActivity.getDateFormatter(newDate);
                    } catch (ParseException e) {
                        try {
                            e.printStackTrace();
                            Date newDate = baseActivity.getSDFDateFull().parse(date);
                            formattedDate = baseActivity.getDateFormatter(newDate);
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                // Switches back to the booking URL for the availability call, with formattedDate
                // as both ends of a one-day range.
                retrofitSingleton.changeBaseUrlDistance("https://bookings.example/admin/");
                apiServiceHelper.getSpecialistAvailabityReservation("get_specialist_availability_", "11", "", "3", "0", formattedDate, formattedDate);
                // onSpecialist fires right after the availability request is sent, before its
                // reply arrives.
                onSelectCategoryListener.onSpecialist(true, time);
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
                onSelectCategoryListener.onSpecialist(false, 0);
            }
        } else if (requestId.equals("get_specialist_availability_")) {
            UniversalModel universalModel = (UniversalModel) response;
            if (universalModel.getRespcode().equals(AppConstant.API_SUCCESS)) {
                ArrayList<RespSpecialistAvailability> list = new ArrayList<>();
                list.clear();
                list.addAll(baseActivity.arrGetSpecialistAvailibilty(universalModel));
                // The stored availability rows are deleted and replaced with this reply's rows.
                SpecialistAvailabilityService specialistAvailabilityService = new SpecialistAvailabilityService();
                specialistAvailabilityService.deleteAll();
                specialistAvailabilityService.saveAll(list);
                retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
                onSelectCategoryListener.onScheduledTime(true, time);
            } else if (universalModel.getRespcode().equals(AppConstant.API_ERROR)) {
                retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
                onSelectCategoryListener.onScheduledTime(false, 0);
            }
        }
    }

    @Override
    public void onApiRequestFailed(String requestId, Throwable t) {
        // A failure of either request ends here, and both callbacks report false with zero minutes
        // whichever request failed.
        t.printStackTrace();
        LogHelper.log("err", "dialog >>> specialist per service >> " + t.toString());
        retrofitSingleton.changeBaseUrlDistance("https://loyalty.example/");
        onSelectCategoryListener.onScheduledTime(false, 0);
        onSelectCategoryListener.onSpecialist(false, 0);
    }

    /**
     * onSelectedCategory fires on submit before any request, onSpecialist after the first reply,
     * and onScheduledTime after the second reply or any failure.
     */
    public interface OnSelectCategoryListener {

        void onScheduledTime(boolean isSuccess, int time);

        void onSpecialist(boolean isSuccess, int time);

        void onSelectedCategory(String finalCategory, FilterSubServices filterSubServices, StringBuilder categoryId);
    }

}
