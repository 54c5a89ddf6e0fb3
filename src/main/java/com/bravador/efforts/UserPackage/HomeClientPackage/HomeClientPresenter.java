package com.bravador.efforts.UserPackage.HomeClientPackage;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.UserOrdersFragment;
import com.bravador.efforts.Utils.ReplaceFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class HomeClientPresenter implements HomeClientViewPresenter {

    private final String SHOWCASE_ID = "userIntro";
    public static TextView txtTitle;
    ImageView btnFilter;
    String preTitle = "";
    private HomeClientActivity context;

    HomeClientPresenter(HomeClientActivity context) {
        this.context = context;

        if(context.getIntent().getBooleanExtra("isOrder", false)){
            setFragment(new UserOrdersFragment(), context.getResources().getString(R.string.orders));
        }else {
            setFragment(new UserHomeFragment(), context.getResources().getString(R.string.home));
        }
    }

    @Override
    public void initView() {

    }

    // Set toolbar

    @Override
    public void setToolbar() {

    }

    @Override
    public void setFragment(Fragment fragment, String title) {
        if (!preTitle.equals(title)) {
            // To switch menu status
            context.switchBottomMenu(title);
            // Switch fragments
            ReplaceFragment.getInstance(context).replaceFragment(fragment, context.clientContainer.getId(), title);
            // Remember the current title
            preTitle = title;
        }
    }

    public void introductoryApp(){
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500);
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(context, SHOWCASE_ID);
        sequence.setConfig(config);
        sequence.addSequenceItem( context.Home, context.getResources().getString(R.string.here_you_can_browse_among),context.getResources().getString(R.string.next));
        sequence.addSequenceItem( context.Orders, context.getResources().getString(R.string.here_you_can_manage_new_requests),context.getResources().getString(R.string.next));
        sequence.addSequenceItem( context.More, context.getResources().getString(R.string.here_you_can_customize_the_application),context.getResources().getString(R.string.next));
        sequence.addSequenceItem( context.Chat, context.getResources().getString(R.string.here_you_can_easily_access_your),context.getResources().getString(R.string.next));
        MaterialShowcaseView addShowCase = new MaterialShowcaseView.Builder(context)
                .setTarget(context.Notifications).setDismissText(context.getResources().getString(R.string.next)).setContentText(context.getResources().getString(R.string.here_you_can_view_your_notifications))
                .setDismissOnTouch(true)
                .withCircleShape()
                .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                        UserHomeFragment.setIntroduction();
                    }
                })
                .build();
        sequence.addSequenceItem(addShowCase);
        sequence.start();
    }

    public void reqProvider(String token, String lang){

        ApiUtils.getBottomNavigationNetwork().requestProvider(token,lang).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                if (response.isSuccessful()) {

                    if (response.body().getValue()){

                        context.setStaus();
                        Toast.makeText(context,response.body().getData(), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    public MutableLiveData<NotificationMessagesCount> data = new MutableLiveData<>();

    public void getMeesageNotificaionCount(String token, String lang){
      ApiUtils.getBottomNavigationNetwork().getBotificationMessageCount(token,lang).enqueue(new Callback<NotificationMessagesCount>() {
          @Override
          public void onResponse(Call<NotificationMessagesCount> call, Response<NotificationMessagesCount> response) {

              if(response.isSuccessful() && response.body().getStatus()){

                  data.setValue(response.body());
              }
          }

          @Override
          public void onFailure(Call<NotificationMessagesCount> call, Throwable t) {

          }
      });
    }

    public LiveData<NotificationMessagesCount> getMeesageNotificaionCountResbonse(){

        return data;
    }

}
