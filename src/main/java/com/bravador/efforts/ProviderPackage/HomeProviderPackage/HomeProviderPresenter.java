package com.bravador.efforts.ProviderPackage.HomeProviderPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.Utils.ReplaceFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class HomeProviderPresenter implements HomeProviderViewPresenter {
  private final String SHOWCASE_ID = "providerIntro";
  private HomeProviderActivity context;
  public String preTitle = "";
  ImageView btnFilter;
  public TextView txtTitle;
  public MutableLiveData<NotificationMessagesCount> data = new MutableLiveData<>();




  HomeProviderPresenter(HomeProviderActivity context) {
    this.context = context;
    setToolbar();
    setFragment(new UserHomeFragment(), context.getResources().getString(R.string.home));
  }

  @Override
  public void setFragment(Fragment fragment, String title) {
    if (!preTitle.equals(title)) {
      context.switchBottomMenu(title);
      ReplaceFragment.getInstance(context).replaceFragment(fragment, context.providerContainer.getId(), title);
      preTitle = title;
    }
  }

  @Override
  public void initView() {
  }

  @Override
  public void setToolbar() {
    context.setSupportActionBar(context.toolbar);

    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.home_toolbar, null);

    txtTitle = mCustomView.findViewById(R.id.txtTitle);
    btnFilter = mCustomView.findViewById(R.id.btnFilter);

    context.toolbar.addView(mCustomView);
  }

  public void introductoryApp() {
    ShowcaseConfig config = new ShowcaseConfig();
    config.setDelay(500L);

    MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(context, SHOWCASE_ID);
    sequence.setConfig(config);

    sequence.addSequenceItem(context.Home, context.getResources().getString(R.string.here_you_can_browse_among), context.getResources().getString(R.string.next));

    sequence.addSequenceItem(context.Orders, context.getResources().getString(R.string.here_you_can_manage_new_requests), context.getResources().getString(R.string.next));

    sequence.addSequenceItem(context.More, context.getResources().getString(R.string.here_you_can_customize_the_application), context.getResources().getString(R.string.next));

    sequence.addSequenceItem(context.Chat, context.getResources().getString(R.string.here_you_can_easily_access_your_previous), context.getResources().getString(R.string.next));

    sequence.addSequenceItem(new MaterialShowcaseView.Builder(context)
            .setTarget(context.Notifications)
            .setDismissText(context.getResources().getString(R.string.next))
            .setContentText(context.getResources().getString(R.string.browse_the_services_you_joined))
            .setDismissOnTouch(true)
            .withCircleShape()
            .setListener(new IShowcaseListener() {
              @Override
              public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                UserHomeFragment.setIntroduction();
              }

              @Override
              public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

              }
            })
            .build());

    sequence.start();

  }



  public void getMeesageNotificaionCount(String Authorization,String localization) {

      ApiUtils.getBottomNavigationNetwork().getBotificationMessageCount(Authorization,localization).enqueue(new Callback<NotificationMessagesCount>() {
        @Override
        public void onResponse(Call<NotificationMessagesCount> call, Response<NotificationMessagesCount> response) {
          if (response.isSuccessful()&&response.body().getStatus()) {
              data.setValue(response.body());
          }
        }

        @Override
        public void onFailure(Call<NotificationMessagesCount> call, Throwable t) {
        }
      });



  }

  public LiveData<NotificationMessagesCount> getMeesageNotificaionCountResbonse(){
    return  data;

  }


}
