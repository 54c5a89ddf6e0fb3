/*
 * Keeps the role choice for MainActivity and restyles its views through the activity's bound
 * fields. switchRole styles the chosen tile white with a check mark and the other gray, then
 * records the choice. selectRoleAndNext refuses with a toast until switchRole has run at least
 * once. After that it starts the auth activity for the recorded role.
 */
package com.bravador.efforts.Shared.MainPackage;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bravador.efforts.AuthPackage.AuthProviderPachage.AuthProviderActivity;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

public class MainPresenter implements MainViewPresenter {
    private MainActivity context;
    /**
     * Meaningful only once isSelect is true; its default false would otherwise route to the
     * provider screen.
     */
    private boolean isUser;
    /**
     * Starts false and only switchRole sets it, to true; nothing resets it afterward.
     */
    private boolean isSelect = false;

    MainPresenter(MainActivity context) {
        this.context = context;
    }

    @Override
    public void switchRole(boolean isUser) {
        // Example: switchRole(false) gives the provider tile the white shape, the ic_user icon,
        // white text and a visible check, while the user tile gets the gray shape, the gray icon,
        // gray text and its check set to GONE.
        if (isUser) {
            context.relUser.setBackground(context.getResources().getDrawable(R.drawable.shape_circulare_white));
            context.relProvider.setBackground(context.getResources().getDrawable(R.drawable.shape_circulare_gray));
            context.imgUser.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user));
            context.imgProvider.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_gray));
            context.txtUser.setTextColor(context.getResources().getColor(R.color.colorWhite));
            context.txtProvider.setTextColor(context.getResources().getColor(R.color.colorGray));
            context.imgCheckUser.setVisibility(View.VISIBLE);
            context.imgCheckProvider.setVisibility(View.GONE);
        } else {
            context.relProvider.setBackground(context.getResources().getDrawable(R.drawable.shape_circulare_white));
            context.relUser.setBackground(context.getResources().getDrawable(R.drawable.shape_circulare_gray));
            context.imgProvider.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user));
            context.imgUser.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_gray));
            context.txtProvider.setTextColor(context.getResources().getColor(R.color.colorWhite));
            context.txtUser.setTextColor(context.getResources().getColor(R.color.colorGray));
            context.imgCheckProvider.setVisibility(View.VISIBLE);
            context.imgCheckUser.setVisibility(View.GONE);

        }
        // Set after the restyle; a later call simply overwrites isUser, so the last tapped tile
        // wins.
        isSelect = true;
        this.isUser = isUser;

    }

    @Override
    public void selectRoleAndNext() {
        // Example: tapping next before any tile shows the toast and returns without starting an
        // activity.
        if (!isSelect) {
            Toast.makeText(context, context.getResources().getString(R.string.select_the_type_of_user), Toast.LENGTH_SHORT).show();
            return;
        }

        // isUser true opens the client's access screen; false opens the provider's.
        if (isUser) {
            Intent intent = new Intent(context, AuthUserActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, AuthProviderActivity.class);
            context.startActivity(intent);
        }
    }
}
