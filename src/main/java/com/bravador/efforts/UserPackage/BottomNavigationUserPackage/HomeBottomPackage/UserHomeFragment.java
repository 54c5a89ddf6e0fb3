package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.ModelPackage.UserHomeResponse.Provider;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Models.DepartmentsResponse.Category;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage.NotificationsFragment;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.FilterBottomSheet.FilterBottomsheet;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.UserServiceDetailsActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.IInternetUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ParentFragment;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Class for getting home data from server and displaying provider details
 *
 */
public class UserHomeFragment extends ParentFragment implements IHomeView, FilterBottomsheet.FilterInerface {

    //binding the view elements
    @BindView(R.id.at_search)
    AutoCompleteTextView at_search;

    @BindView(R.id.rv_providers)
    RecyclerView rv_providers;

    @BindView(R.id.iv_grid)
    ImageView iv_grid;

    @BindView(R.id.iv_list)
    ImageView iv_list;

    @BindView(R.id.viewtype)
    LinearLayout viewtype;

    @BindView(R.id.tvNotificationsCount)
    TextView tvNotificationsCount;

    //Declaring local globals
    AutoCompleteAdapter autoCompleteAdapter;
    HomeProvidersAdapter homeProvidersAdapter;
    List<Category> departmentsLis;

    //public static in order to be accessible from the static introduction method
    public static ImageView iv_notification, iv_filter;
    public static LinearLayout ll_searchHint;

    //Declaring the Presenter
    UserHomePresenter UserHomePresenter;

    String query = null;
    String filter = null;

    /**
     * Held in a static field so setIntroduction, which is static, can reach the hosting activity;
     * it is overwritten each time the view is inflated.
     */
    private static Context context;

    // declaring the showcase view ids
    private static final String SHOWCASE_USER_ID = "userComIntro";
    /**
     * The showcase sequence id differs by account type, so a client and a provider each get their
     * own one-time introduction on the same device.
     */
    private static final String SHOWCASE_PROVIDER_ID = "providerComIntro";

    //globals used to handle pagination
    boolean Loading = false;
    boolean Waiting = false; //true from a next-page request until its answer, so a drag meanwhile asks for no page again
    GridLayoutManager mLinearLayoutManager;
    List<Provider> ProvidersList; //holds the providers data

    public List<String> list_autocomplete;

    //inflating and returning the fragment view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false); //inflating the view

        // binding the view
        ButterKnife.bind(this, view);

        // finding views by their id
        iv_filter = view.findViewById(R.id.iv_filter);
        iv_notification = view.findViewById(R.id.iv_notification);
        ll_searchHint = view.findViewById(R.id.ll_searchHint);
        // Must be assigned before setupUI and before any call to setIntroduction, which casts this
        // context to Activity.
        context = getActivity();

        // setupUI creates the presenter, adapter and layout manager, so it has to run before
        // getDataAfterInternetCheck uses them.
        setupUI(); //calling the setup ui method for presenting the ui classes

        getDataAfterInternetCheck(); //get data from services after making an internet Check

        return view; //returning the view again after inflating
    }

    /**
     * method to tell the activity to which menu to select, when the fragment starts
     */
    @Override
    public void onResume() {
        super.onResume();
        // The cast depends on the account type: clients are hosted in HomeClientActivity and
        // providers in HomeProviderActivity, and a mismatch would throw ClassCastException.
        if (((SharedPrefManager.getInstance(getActivity())).getIsUser())) {
            ((HomeClientActivity) getActivity()).switchBottomMenu(getString(R.string.home));
        } else {
            ((HomeProviderActivity) getActivity()).switchBottomMenu(getString(R.string.home));

        }
    }


    /**
     * Method to be called when the providers response is received from the server
     *
     * @param response the response received from the server
     * @param status   status which is active or inactive (only for the provider not the client)
     */
    @Override
    public void OnHomeResponse(List<Provider> response, String status) {
        Waiting = false;
        hideProgressDialog(); //hiding the progress bar
        hideLoadMoreProgress(); // hiding progress bar for the load more condition

        // The status is stored even on an empty page, so the saved provider status always follows
        // the latest response.
        setStaus(status);// setting the status received from the server (active or inactive)

        viewtype.setVisibility(View.VISIBLE); //making the view type visible by toggling from gone to visible

        // Pages are appended, never replaced; a caller that starts a new search or filter has to
        // clear the adapter first. A null or empty page shows the empty view but leaves the rows
        // already loaded in place.
        if (response != null && response.size() > 0) //checking if the responses are not empty
            homeProvidersAdapter.addmore(response); //if not empty then add the received providers to the adapter
        else v_empty.setVisibility(View.VISIBLE); //if empty then show the empty view

    }

    /**
     * Changing the value of active or in active which is set on Data Class
     *
     * @param status status of the provider, active or in active
     */
    public void setStaus(String status) {
        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getContext()); //creating an instance of the sharedPrefManager class
        // Without a logged-in user there is no stored data to update, so the status is dropped.
        if (sharedPrefManager.getLoginStatus()) //checking for the login status
        {
            Data data = sharedPrefManager.getUserData(); // getting the stored user data
            data.setProvider_status(status); //set the value of the provider status
            sharedPrefManager.setUserData(data); //saving the updated user data
        }
    }

    /**
     * Method for changing the representation of the Recycler View as per the grid or list selection
     *
     * @param view the view which is pressed
     */
    @OnClick({R.id.iv_list, R.id.iv_grid})
    public void HandleClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_list: //list button is chosen

                //making the grid to not selected and the list is selected
                iv_grid.setImageResource(R.drawable.grid_notselected);
                iv_list.setImageResource(R.drawable.ic_format_list_bulleted_black_24dp);

                //setting the type and number of spans of the recycler view as per the grid or list
                homeProvidersAdapter.Changetype(1);
                mLinearLayoutManager.setSpanCount(1);
                break;

            case R.id.iv_grid:
                iv_grid.setImageResource(R.drawable.grid_selected); // making the grid button to be selected
                iv_list.setImageResource(R.drawable.ic_format_list_bulleted);//making the  list button to not be selected

                //setting the type and number of spans of the recycler view as per the grid or list
                homeProvidersAdapter.Changetype(2);
                mLinearLayoutManager.setSpanCount(2);
                break;
        }
    }

    /**
     * Setting the autocomplete suggestions of the search text view (Autocomplete text view)
     *
     * @param list of all the result of the filter query from the server
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onSearch(List<String> list) {
        autoCompleteAdapter = new AutoCompleteAdapter(getContext(), list); //creating an instance of the auto complete adapter
        // A threshold of 1 shows suggestions after a single character, e.g. typing "a" already
        // opens the dropdown.
        at_search.setThreshold(1); //showing suggestions starting from the first typed character
        at_search.setAdapter(autoCompleteAdapter); //setting the auto complete adapter to the auto complete text view
    }

    /**
     * Setting the user Interface of the view
     */
    @Override
    public void setupUI() {
        super.setupUI(); //calling the super setup ui method


        // Registers the retry action with the parent so the no-internet view reloads through
        // getDataAfterInternetCheck.
        onRetryClick(); //calling the no internet retry click


        UserHomePresenter = new UserHomePresenter(this); // creating an istance of the home presenter to pass the interface


        if (SharedPrefManager.getInstance(getActivity()).getIsUser()) { //checking if the login is of type user or of type provider


            iv_notification.setVisibility(View.GONE); //hiding the notification view

        } else {
            iv_notification.setVisibility(View.VISIBLE); // making the notification view shown because it is a provider

            // Only providers see the notification icon, so the count is requested and observed
            // only for them.
            checkNotificationsMessageCount(); // checking for the message notification response

            observeNotificationsMessagesCount(); // observing any changes on the response form the server for the message notification
        }

        //setting the visibility of the view type to be gone
        viewtype.setVisibility(View.GONE);

        list_autocomplete = new ArrayList<>(); //new instances of the lists
        ProvidersList = new ArrayList<>();
        //creating an instance of the home providers adapter
        homeProvidersAdapter = new HomeProvidersAdapter(ProvidersList, getContext());

        //creating an instance of the grid layout manager
        mLinearLayoutManager = new GridLayoutManager(getContext(), 2);
        // Starts in two-column grid mode, which matches the selected state of the grid button.
        rv_providers.setHasFixedSize(true);
        rv_providers.setLayoutManager(mLinearLayoutManager);
        rv_providers.setAdapter(homeProvidersAdapter);

        //Scrolling more (pagination)
        rv_providers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    Loading = true; //the user started scrolling, so more data may be loaded
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward or zero scroll can ask for the next page; scrolling up never
                // triggers a request.
                if (dy >= 0) {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (Loading && !Waiting) {
                        // Fires when the last item is visible, e.g. 6 visible plus a first visible
                        // position of 14 reaches a total of 20.
                        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                            // Uses <= so the request is still sent while the current page equals
                            // the total page count.
                            if (mPaginate.getCurrentPage()<= mPaginate.getTotal_pages()) {
                                // Cleared before the request so further scroll callbacks don't
                                // send it again while it is in flight.
                                Loading = false;
                                Waiting = true;
                               if(query!=null) {
                                   UserHomePresenter.getProviders(token, language, mPaginate, true, query, filter);
                               } else {
                                   UserHomePresenter.getProviders(token, language, mPaginate, true, null, filter);
                               }

                            }

                        }
                    }

                }
            }
        });


        //Opening the provider details item
        homeProvidersAdapter.OpenItemClick(new HomeProvidersAdapter.RecycleProviderClickInterface() {
            @Override
            public void OnItemClickProviderListener(int provider_id) { //calling the on item click listener and passing the provider id
                if (SharedPrefManager.getInstance(getContext()).getIsUser()) {
                    Intent intent = new Intent(getContext(), UserServiceDetailsActivity.class); //starting the UserServiceDetails Activity
                    intent.putExtra("ProviderID", String.valueOf(provider_id)); //passing the provider ID as intent to the activity
                    startActivity(intent); //starting the intent

                } else
                    Toast.makeText(getActivity(), getResources().getString(R.string.sign_in_as_client), Toast.LENGTH_SHORT).show(); //toast in case the logged in account is a provider
            }
        });


        //Search text watcher
        at_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each typed character sends an autocomplete request; clearing the text shows the
                // search hint again.
                if (s.length() > 0) {
                    ll_searchHint.setVisibility(View.GONE);

                        UserHomePresenter.getAutoComplete(token, language, at_search.getText().toString());



                } else {
                    ll_searchHint.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        at_search.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        at_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is consumed; other editor actions return false so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                    query = v.getText().toString();

                    // An empty query is ignored but the search action is still consumed, so
                    // nothing is requested and the keyboard stays open.
                    if (query != null && query.length() > 0) {


                        // A fresh paginator starting at page 1 with total 0 resets pagination for
                        // the new query, so old page state is not reused.
                        mPaginate = new Paginate();
                        mPaginate.setCurrentPage(1);
                        mPaginate.setTotal(0);

                        ProvidersList = new ArrayList<>();
                        // The adapter is emptied before the request because OnHomeResponse appends
                        // rather than replaces.
                        homeProvidersAdapter.deltedata();

                        InputMethodManager in = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        UserHomePresenter.getProviders(token, language, mPaginate, false, query, filter);

                    }

                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void showProgressDialog() {
        //hiding the viewtype and showing the parent fragment's progress dialog
        viewtype.setVisibility(View.GONE);
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showLoadMoreProgress() {
        super.showLoadMoreProgress();
    }

    @Override
    public void hideLoadMoreProgress() {
        super.hideLoadMoreProgress();
    }

    @Override
    public void getErrorMessage(String error, Throwable e) {
        Waiting = false;
        super.getErrorMessage(error, e);
    }


    @Override
    public void onDepartmentsResponse(List<Category> departmentsResponse) {
        //assigning the data response
        departmentsLis = departmentsResponse;


    }

    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                getDataAfterInternetCheck();
            }
        });
    }

    FilterBottomsheet filterBottomsheet;

    /**
     * Method for showing the bottom sheet of the departments and the capabilities
     */
    @OnClick(R.id.iv_filter)
    public void onFilterClick() {
        // Departments are loaded lazily: the first click requests them, and the presenter opens
        // the sheet once onDepartmentsResponse has filled the list.
        if (departmentsLis != null && departmentsLis.size() > 0) {

            filterBottomsheet = new FilterBottomsheet(this);
            filterBottomsheet.setStyle(R.style.AppModalStyle, R.style.AppBottomSheetDialogTheme);
            filterBottomsheet.show(getFragmentManager(), "FilterBottomsheet");
            // The data is set after show, so the sheet gets the department list only after it has
            // been attached.
            filterBottomsheet.setData(departmentsLis);

        } else {
            showLoadingDialog();
            UserHomePresenter.getDepartments(language);
        }
    }

    /**
     * Get the data form the server after checking the internet service
     */
    public void getDataAfterInternetCheck() {
        // The RecyclerView is hidden while offline so the no-internet view takes its place.
        if (ParentClass.isConnected(getContext(), v_noInternet)) {
            rv_providers.setVisibility(View.VISIBLE);
            //getting the provider details
            UserHomePresenter.getProviders(token, language, mPaginate, false, null, filter);
        } else
            rv_providers.setVisibility(View.GONE);
    }

    /**
     * Method that fired when pressing the done button from the filter bottom sheet
     *
     * @param departmentId the selected filter id
     */
    @Override
    public void done(int departmentId) {

        // The sheet is dismissed first; filterBottomsheet is always set here because onFilterClick
        // creates it before it can report done.
        filterBottomsheet.dismiss();

        // Old results are cleared because the new filtered page is appended by OnHomeResponse; the
        // current search query is kept and combined with the filter.
        ProvidersList = new ArrayList<>();
        homeProvidersAdapter.deltedata();

        filter = String.valueOf(departmentId);
        UserHomePresenter.getProviders(token, language, mPaginate, false, query, filter);

    }

    /**
     * Method to be called when iv_notification is clicked by the user
     */
    @OnClick(R.id.iv_notification)
    public void onViewClicked() {
        ReplaceFragment.getInstance(getContext())
                .replaceFragment(new NotificationsFragment(), R.id.providerContainer,
                        getResources().getString(R.string.notification));
    }


    /**
     * showcase view instructions
     */
    public static void setIntroduction() {
        ShowcaseConfig config = new ShowcaseConfig();
        // A 500 ms delay between showcase steps.
        config.setDelay(500);


        MaterialShowcaseSequence sequence;
        // Depends on the static context and views from the most recent onCreateView; calling it
        // before the fragment is inflated would use null targets.
        if (((SharedPrefManager.getInstance(context)).getIsUser())) {
            sequence = new MaterialShowcaseSequence((Activity) context, SHOWCASE_USER_ID);
        } else {
            sequence = new MaterialShowcaseSequence((Activity) context, SHOWCASE_PROVIDER_ID);
        }

        sequence.setConfig(config);

        sequence.addSequenceItem(iv_filter, context.getResources().getString(R.string.here_you_can_filter_service_providers), context.getResources().getString(R.string.next));


        //show notification icon for providers
        if (!SharedPrefManager.getInstance(context).getIsUser())

            sequence.addSequenceItem(iv_notification, context.getResources().getString(R.string.here_you_can_view_your_notifications), context.getResources().getString(R.string.next));


        sequence.addSequenceItem(new MaterialShowcaseView.Builder((Activity) context)
                .setTarget(ll_searchHint)
                .setDismissText(context.getResources().getString(R.string.done))
                .setContentText(context.getResources().getString(R.string.search_for_service_providers))
                .setDismissOnTouch(true)
                .withOvalShape()
                .build()
        );

        sequence.start();
    }

    /**
     * Method to Check for the Notification Messages Count
     */
    public void checkNotificationsMessageCount() {

        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getContext());

        if (sharedPrefManager.getLoginStatus()) {
            // The count request uses a "Bearer " token taken from the stored user data.
            String token = "Bearer " + sharedPrefManager.getUserData().getToken();

            String localization = ParentClass.getLocalization(UserHomeFragment.this.getContext());
            UserHomePresenter.getMeesageNotificaionCount(token, localization);
        }
    }

    /**
     * Method to observe any change on the Notification Messages Count
     */
    public void observeNotificationsMessagesCount() {
        // Observed with the fragment's view as lifecycle owner, so each view's observer goes with
        // that view.
        UserHomePresenter.getMeesageNotificaionCountResbonse().observe(getViewLifecycleOwner(), new Observer<NotificationMessagesCount>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(NotificationMessagesCount notificationMessagesCounts) {
                // A count of zero or less hides the badge instead of showing "0".
                if (notificationMessagesCounts.getNotificationsCount() > 0) {

                    tvNotificationsCount.setVisibility(View.VISIBLE);

                    tvNotificationsCount.setText(notificationMessagesCounts.getNotificationsCount().toString());

                } else
                    tvNotificationsCount.setVisibility(View.GONE);
            }
        });
    }

}
