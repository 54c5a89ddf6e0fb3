/*
 * Lists a provider's services, lets the user tick several, and orders the ticked ones.
 * onCreateView binds the views, reads the service list and the provider id and name from the
 * arguments, and calls intRV. intRV either sets up the adapter, with row taps opening
 * ServiceActivity for that service, or shows the empty state and hides the order button.
 * completeOrder turns the adapter's static ChecksPostions back into services and opens
 * SubmitOrderActivity, or shows a toast when nothing is ticked.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServicesPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.ModelPackage.UserSelectedServices.SelectedServices;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum.ServiceActivity;
import com.bravador.efforts.UserPackage.SubmitOrderPackage.SubmitOrderActivity;
import com.bravador.efforts.Utils.ISUserLogin;

import java.util.ArrayList;
import java.util.List;

public class UserServicesFragment extends Fragment {
    @BindView(R.id.rvProviderServices)
    RecyclerView rvProviderServices;
    @BindView(R.id.NoServices)
    LinearLayout NoServices;
    UserServicesAdapter servicesAdapter;
    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.completeOrder)
    Button completeOrder;
    /**
     * Taken from the arguments. It is the same list the adapter shows, so checked positions index
     * straight into it.
     */
    private List<Service> serviceList;

    /**
     * Taken from the "id" and "ProviderName" arguments and forwarded both to ServiceActivity and
     * into SelectedServices.
     */
    String ProviderID;
    String ProviderName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_provider_services, container, false);
        ButterKnife.bind(this, rootView);
        // The arguments must exist and hold the list under the key "servuces", exactly as spelled,
        // because intRV calls size() on it.
        serviceList = (List<Service>) getArguments().getSerializable("servuces");
        ProviderID = getArguments().getString("id");
        ProviderName = getArguments().getString("ProviderName");

        // Must run after ButterKnife.bind, because intRV uses the bound RecyclerView, empty view
        // and button.
        intRV();
        return rootView;
    }


    private void intRV() {
        // With an empty list no adapter is created, and only the NoServices layout stays visible.
        if (serviceList.size() > 0) {
            linearLayoutManager = new LinearLayoutManager(getContext());
            servicesAdapter = new UserServicesAdapter(serviceList, getActivity());
            rvProviderServices.setLayoutManager(linearLayoutManager);
            rvProviderServices.setAdapter(servicesAdapter);
            // The extra keys "service", "providerId" and "providerName" must match what
            // ServiceActivity.getData reads.
            // ServiceActivity needs a signed-in user, so a guest is asked to register first.
            servicesAdapter.OpenServicePage(position -> {
                if (ISUserLogin.isUserLogin(getContext())) {
                    Intent intent = new Intent(getActivity(), ServiceActivity.class);
                    intent.putExtra("service", serviceList.get(position));
                    intent.putExtra("providerId", ProviderID);
                    intent.putExtra("providerName", ProviderName);
                    startActivity(intent);
                }
            });
        } else {
            NoServices.setVisibility(View.VISIBLE);
            completeOrder.setVisibility(View.GONE);
            rvProviderServices.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.completeOrder)
    public void completeOrder() {
        // Each stored position indexes serviceList. For example, ticking row 2 and then row 0
        // orders service 2 first and service 0 second.
        if (UserServicesAdapter.ChecksPostions.size() > 0) {
            // The order screen opens only when isUserLogin returns true; the ticked positions stay
            // as they are either way.
            if (ISUserLogin.isUserLogin(getContext())) {
                List<Service> list = new ArrayList<>();
                for (int i = 0; i < UserServicesAdapter.ChecksPostions.size(); i++) {
                    list.add(serviceList.get(UserServicesAdapter.ChecksPostions.get(i)));
                }

                Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
                intent.putExtra("selected_services", new SelectedServices(list, ProviderID, ProviderName));
                startActivity(intent);
            }
        } else {
            // Shown when no box is ticked, instead of opening the order screen.
            Toast.makeText(getContext(), getString(R.string.pleaseChooseServiceFirst), Toast.LENGTH_SHORT).show();
        }
    }
}
